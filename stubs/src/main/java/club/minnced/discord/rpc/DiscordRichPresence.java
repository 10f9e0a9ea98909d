// Stand-in for the Discord RPC binding's DiscordRichPresence: the presence shown for the player.
package club.minnced.discord.rpc;

public class DiscordRichPresence
{
    public String state;
    public String details;
    public long startTimestamp;
    public long endTimestamp;
    public String largeImageKey;
    public String largeImageText;
    public String smallImageKey;
    public String smallImageText;

    public DiscordRichPresence()
    {
    }
}
