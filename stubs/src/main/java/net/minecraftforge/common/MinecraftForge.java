// Stand-in for Forge's MinecraftForge: holds Forge's event bus, on which the game posts its events.
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class MinecraftForge
{
	public static final EventBus EVENT_BUS = new EventBus();
}
