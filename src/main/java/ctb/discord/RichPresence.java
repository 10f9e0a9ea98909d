/*
 * Starts Discord rich presence by initializing the library and launching the presence thread, then
 * forwards game state changes to that thread. updateState works only after start, since isRunning
 * checks whether start has set the library handle.
 */
package ctb.discord;

import club.minnced.discord.rpc.DiscordEventHandlers;
import club.minnced.discord.rpc.DiscordRPC;

public class RichPresence {
    private static final String CLIENT_ID = "YOUR_DISCORD_CLIENT_ID";

    private static PresenceThread thread;
    private static DiscordRPC discordRPC;

    public static void start() {
        discordRPC = DiscordRPC.INSTANCE;
        DiscordEventHandlers handlers = new DiscordEventHandlers();

        discordRPC.Discord_Initialize(CLIENT_ID, handlers, true, null);

        // The library is initialized before the thread starts, so the thread's first callback run
        // and update happen on an initialized library.
        thread = new PresenceThread(discordRPC);
        thread.start();
    }

    public static void updateState(DiscordState state) {
        if (!isRunning()) throw new UnsupportedOperationException("Discord RPC not initialized yet!");

        thread.setState(state);
    }

    public static boolean isRunning() {
        return discordRPC != null;
    }
}
