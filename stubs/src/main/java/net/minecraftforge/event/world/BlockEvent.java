// Stand-in for Forge's BlockEvent: posted when a player breaks or places a block; cancelling it stops the change.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class BlockEvent extends Event
{
	public final int x;
	public final int y;
	public final int z;
	public final World world;
	public final Block block;
	public final int blockMetadata;

	public BlockEvent(int x, int y, int z, World world, Block block, int blockMetadata)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.world = world;
		this.block = block;
		this.blockMetadata = blockMetadata;
	}

	public static class BreakEvent extends BlockEvent
	{
		private final EntityPlayer player;

		public BreakEvent(int x, int y, int z, World world, Block block, int blockMetadata, EntityPlayer player)
		{
			super(x, y, z, world, block, blockMetadata);
			this.player = player;
		}

		public EntityPlayer getPlayer()
		{
			return player;
		}
	}

	/** A block placed by a player: block and blockMetadata are what was placed. */
	public static class PlaceEvent extends BlockEvent
	{
		public final EntityPlayer player;
		public final ItemStack itemInHand;

		public PlaceEvent(int x, int y, int z, World world, Block block, int blockMetadata, EntityPlayer player, ItemStack itemInHand)
		{
			super(x, y, z, world, block, blockMetadata);
			this.player = player;
			this.itemInHand = itemInHand;
		}
	}
}
