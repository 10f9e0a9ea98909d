// Stand-in for the Discord RPC binding's DiscordRPC: there is no Discord client here; it only keeps the presence last sent.
package club.minnced.discord.rpc;

public class DiscordRPC
{
    public static final DiscordRPC INSTANCE = new DiscordRPC();
    private volatile DiscordRichPresence presence;

    /** Starts the connection to the Discord client: there is none here. */
    public void Discord_Initialize(String applicationId, DiscordEventHandlers handlers, boolean autoRegister, String steamId)
    {
    }

    public void Discord_UpdatePresence(DiscordRichPresence presence)
    {
        this.presence = presence;
    }

    /** Runs the callbacks of the Discord client's answers: there are none here. */
    public void Discord_RunCallbacks()
    {
    }

    /** Host: the presence last sent, or null. */
    public DiscordRichPresence getPresence()
    {
        return this.presence;
    }
}
