// Stand-in for the Discord RPC binding's DiscordRichPresence: the presence shown for the player.
package club.minnced.discord.rpc;

public class DiscordRichPresence
{
    public String details;
    public String largeImageKey;
    public String largeImageText;

    public DiscordRichPresence()
    {
    }
}
