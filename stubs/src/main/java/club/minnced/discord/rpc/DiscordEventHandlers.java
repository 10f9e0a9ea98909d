// Stand-in for the Discord RPC binding's DiscordEventHandlers: the callbacks given at start (none are called here).
package club.minnced.discord.rpc;

public class DiscordEventHandlers
{
    public DiscordEventHandlers()
    {
    }
}
