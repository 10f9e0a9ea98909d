// Stand-in for Forge's ChunkWatchEvent: posted when a player starts watching a chunk.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.ChunkCoordIntPair;

public class ChunkWatchEvent extends Event
{
	public final ChunkCoordIntPair chunk;
	public final EntityPlayerMP player;

	public ChunkWatchEvent(ChunkCoordIntPair chunk, EntityPlayerMP player)
	{
		this.chunk = chunk;
		this.player = player;
	}

	public static class Watch extends ChunkWatchEvent
	{
		public Watch(ChunkCoordIntPair chunk, EntityPlayerMP player)
		{
			super(chunk, player);
		}
	}
}
