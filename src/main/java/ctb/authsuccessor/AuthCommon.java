package ctb.authsuccessor;

import cpw.mods.fml.common.network.IGuiHandler;

import ctb.authsuccessor.gui.GuiAuth;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * The sign-in mod's proxy and GUI handler. GUI id 0 is the register screen, 1 the login screen;
 * the server side has no container for either.
 */
public class AuthCommon implements IGuiHandler {

	/**
	 * The client's auth token: the password last sent from the sign-in screen, answered to that
	 * server's token request so a known player is logged in without the screen.
	 */
	public static String authToken = "";

	/** The server the auth token was sent to (null in single player); no other server is answered with it. */
	public static String authServer;

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		return new GuiAuth(ID);
	}
}
