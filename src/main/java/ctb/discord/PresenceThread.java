/*
 * Runs a background loop that, every two seconds, lets the Discord RPC library process its
 * callbacks and then sends a rich presence built from the latest game state. Another thread writes
 * the state through setState, and updatePresence reads it on each pass, reusing one presence
 * object. The loop ends once the thread is interrupted, including when the interrupt arrives
 * during the sleep.
 */
package ctb.discord;

import club.minnced.discord.rpc.DiscordRPC;
import club.minnced.discord.rpc.DiscordRichPresence;

import net.minecraft.client.Minecraft;

public class PresenceThread extends Thread {
    private DiscordRPC discordRPC;
    private DiscordRichPresence presence;

    /**
     * Null until setState is first called; while null, only the image fields are filled before
     * each send.
     */
    private DiscordState currentState;

    PresenceThread(DiscordRPC discordRPC) {
        this.discordRPC = discordRPC;
        this.setName("DISCORD-PRESENCE-THREAD");

        this.presence = new DiscordRichPresence();
    }

    public void run() {
        while(!Thread.currentThread().isInterrupted()) {
            discordRPC.Discord_RunCallbacks();
            updatePresence();

            try {
                Thread.sleep(2000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
                // Restore the flag so the loop can stop
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Fills the one presence object in place and sends it. Any field not set on this pass keeps
     * its earlier value, so a state with no matching case still shows the previous details text.
     */
    private void updatePresence() {
        presence.largeImageKey = "ctb2_logo";
        presence.largeImageText = Minecraft.func_71410_x().func_110432_I().func_111285_a();

        if (currentState != null) {
            switch (currentState) {
                case MainMenu:
                    presence.details = "In the Main Menu";
                    break;
                case Assault:
                    presence.details = "Playing Assault.";
                    break;
                case FinalStand:
                    presence.details = "Playing Final Stand.";
                    break;
                case Engagement:
                    presence.details = "Playing Engagement.";
                    break;
                case QuickSkirmish:
                    presence.details = "Playing a Quick Skirmish.";
                    break;
                case ZombieSurvival:
                    presence.details = "Playing Zombie Survival.";
                    break;
                case KingOfTheHill:
                    presence.details = "Playing King of the Hill.";
                    break;
                case Warzone:
                    presence.details = "Playing Warzone.";
                    break;
            }
        }

        discordRPC.Discord_UpdatePresence(presence);
    }

    void setState(DiscordState state) {
        this.currentState = state;
    }
}
