// Stand-in for FML's FMLStateEvent: a lifecycle event the host passes to a mod's @Mod.EventHandler methods.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

public abstract class FMLStateEvent
{
	/** The physical side the game runs as. */
	public Side getSide()
	{
		return FMLCommonHandler.instance().getSide();
	}
}
