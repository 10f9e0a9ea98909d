// Stand-in for FML's FMLServerStartingEvent: sent as the server starts; mods register their commands here.
package cpw.mods.fml.common.event;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent extends FMLStateEvent
{
	private final MinecraftServer server;

	public FMLServerStartingEvent(MinecraftServer server)
	{
		this.server = server;
	}

	public MinecraftServer getServer()
	{
		return server;
	}

	public void registerServerCommand(ICommand command)
	{
		server.registerCommand(command);
	}
}
