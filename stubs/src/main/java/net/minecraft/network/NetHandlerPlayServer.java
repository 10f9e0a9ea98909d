// Stand-in for Minecraft 1.7.10's NetHandlerPlayServer: the server's end of a player's connection, naming the player; kicking drops him from the server.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer
{
	public EntityPlayerMP field_147369_b;

	public NetHandlerPlayServer(EntityPlayerMP player)
	{
		this.field_147369_b = player;
	}

	/** Connections closed by a kick, dropped when the network is next processed. */
	private static final List<NetHandlerPlayServer> closed = new ArrayList<NetHandlerPlayServer>();

	/** Disconnects the player with a reason: the connection closes now, and he is logged out as on leaving once the network is processed. */
	public void func_147360_c(String reason)
	{
		System.out.println("[host] " + field_147369_b.func_70005_c_() + " was kicked: " + reason);
		closed.add(this);
	}

	/** Logs out the players whose connections were closed. */
	public static void dropClosed()
	{
		MinecraftServer server = MinecraftServer.func_71276_C();
		while (!closed.isEmpty())
		{
			EntityPlayerMP player = closed.remove(0).field_147369_b;
			if (server != null && server.func_71203_ab().field_72404_b.contains(player))
				server.func_71203_ab().func_72367_e(player);
		}
	}
}
