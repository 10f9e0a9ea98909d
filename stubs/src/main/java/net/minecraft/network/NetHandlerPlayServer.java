// Stand-in for Minecraft 1.7.10's NetHandlerPlayServer: the server's end of a player's connection, naming the player; kicking drops him from the server.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer
{
	public EntityPlayerMP field_147369_b;

	public NetHandlerPlayServer(EntityPlayerMP player)
	{
		this.field_147369_b = player;
	}

	/** Disconnects the player with a reason: he is logged out as on leaving. */
	public void func_147360_c(String reason)
	{
		System.out.println("[host] " + field_147369_b.func_70005_c_() + " was kicked: " + reason);
		MinecraftServer server = MinecraftServer.func_71276_C();
		if (server != null && server.func_71203_ab().field_72404_b.contains(field_147369_b))
			server.func_71203_ab().func_72367_e(field_147369_b);
	}
}
