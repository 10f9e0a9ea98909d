package ctb.handlers;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBClientTicker;
import ctb.CTBPlayer;
import ctb.ClientProxy;
import ctb.items.ItemCompass;
import ctb.misc.KillFeedItem;
import ctb.misc.XPFeedItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

/**
 * The mod's text on the in-game HUD, drawn after the game's own: the held compass's bearing, the
 * kill feed (newest first) and the XP feed, the level-up notice, the nation on spawning and, in
 * Tactical View during a game, the bases in their holders' colours.
 */
@SideOnly(Side.CLIENT)
public class OverlayHandler {

	@SubscribeEvent
	public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
		Minecraft mc = Minecraft.func_71410_x();
		if (event.type != RenderGameOverlayEvent.ElementType.ALL || mc.field_71439_g == null) {
			return;
		}
		FontRenderer font = mc.field_71466_p;
		int width = event.resolution.func_78326_a();
		int height = event.resolution.func_78328_b();
		CTBPlayer ctbPlayer = CTBPlayer.get(mc.field_71439_g);

		ItemStack held = mc.field_71439_g.func_71045_bC();
		if (held != null && held.func_77973_b() instanceof ItemCompass) {
			font.func_78261_a(ItemCompass.bearing(), (width - font.func_78256_a(ItemCompass.bearing())) / 2, 2, ItemCompass.coloring());
		}

		// Top right: killer, weapon, victim.
		int y = 2;
		for (int i = CTBClientTicker.killfeed.size() - 1; i >= 0; i--) {
			KillFeedItem kill = CTBClientTicker.killfeed.get(i);
			String weapon = kill.item != null ? kill.item.func_82833_r() + " " : "";
			int x = width - 2 - font.func_78256_a(kill.killer + " " + weapon + kill.victim);
			x = font.func_78261_a(kill.killer + " ", x, y, ClientProxy.sideColor(kill.killerSide));
			if (kill.item != null) {
				x = font.func_78261_a(weapon, x, y, 0xFFFFFF);
			}
			font.func_78261_a(kill.victim, x, y, ClientProxy.sideColor(kill.victimSide));
			y += 10;
		}

		// Below the crosshair.
		y = height / 2 + 10;
		for (XPFeedItem xp : CTBClientTicker.xpfeed) {
			font.func_78261_a("+" + xp.xp + " " + xp.action, width / 2 + 10, y, 0xFFFFFF);
			y += 10;
		}

		if (ctbPlayer.levelUpTime > 0) {
			font.func_78261_a("Level Up!", (width - font.func_78256_a("Level Up!")) / 2, height / 2 - 30, 0xFFFFFF);
		}
		if (CTBClientTicker.showCountryTimer > 0) {
			String nation = CTBPlayer.getNationFullName(ctbPlayer.getNation());
			font.func_78261_a(nation, (width - font.func_78256_a(nation)) / 2, height / 4, 0xFFFFFF);
		}

		// Top left.
		if (CTBClientTicker.tactView && CTBDataHandler.hasGame()) {
			for (int i = 0; i < CTBDataHandler.bases.size(); i++) {
				CTBBase base = CTBDataHandler.bases.get(i);
				font.func_78261_a(base.name, 2, 2 + i * 10, ClientProxy.sideColor(base.side));
			}
		}
	}
}
