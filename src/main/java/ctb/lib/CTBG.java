package ctb.lib;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBClientTicker;
import ctb.gui.GuiCTBMainMenu;

import java.io.File;
import java.io.IOException;

/**
 * What a client banned by a server does (PacketOpenGuiClient -1777 sets CTBClientTicker.banned,
 * and the ticker then runs ban() and checkCTBGuard() every tick). The ban marks the client as a
 * bad person, which stops the game on its next frame in a world, and the guard keeps a marker
 * file so the ban holds after a restart.
 */
@SideOnly(Side.CLIENT)
public class CTBG {

	public static File getGuardFile() {
		return new File(CTB.mcDir, "Call to Battle/ctbguard.dat");
	}

	public static void ban() {
		CTBClientTicker.banned = true;
		GuiCTBMainMenu.badPerson = true;
	}

	/**
	 * Writes the marker for a banned client, and bans a client that has one. Also run once at
	 * start by the client proxy.
	 */
	public static void checkCTBGuard() {
		File guard = getGuardFile();
		if (CTBClientTicker.banned && !guard.exists()) {
			if (!guard.getParentFile().exists()) {
				guard.getParentFile().mkdirs();
			}
			try {
				guard.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (guard.exists()) {
			ban();
		}
	}
}
