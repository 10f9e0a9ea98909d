// Stand-in for the Discord RPC binding's DiscordRPC: there is no Discord client here; it only keeps the application id and the presence last sent.
package club.minnced.discord.rpc;

public class DiscordRPC
{
    public static final DiscordRPC INSTANCE = new DiscordRPC();
    private String applicationId;
    private DiscordEventHandlers handlers;
    private volatile DiscordRichPresence presence;
    private volatile int callbackRuns;

    public void Discord_Initialize(String applicationId, DiscordEventHandlers handlers, boolean autoRegister, String steamId)
    {
        this.applicationId = applicationId;
        this.handlers = handlers;
    }

    public void Discord_UpdatePresence(DiscordRichPresence presence)
    {
        this.presence = presence;
    }

    public void Discord_ClearPresence()
    {
        this.presence = null;
    }

    public void Discord_RunCallbacks()
    {
        ++this.callbackRuns;
    }

    public void Discord_Shutdown()
    {
        this.presence = null;
        this.applicationId = null;
    }

    /** Host: the presence last sent, or null. */
    public DiscordRichPresence getPresence()
    {
        return this.presence;
    }

    /** Host: the application id given at start, or null. */
    public String getApplicationId()
    {
        return this.applicationId;
    }
}
