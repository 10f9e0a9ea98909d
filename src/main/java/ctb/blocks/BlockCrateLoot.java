package ctb.blocks;

import ctb.tileentity.TileCrateLoot;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Crate that fills itself from one LootTables tier the first time it is opened, then works as an
 * ordinary crate.
 */
public class BlockCrateLoot extends BlockCrate
{
	public String tier;

	public BlockCrateLoot(Material material, String tier)
	{
		super(material);
		this.tier = tier;
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		TileEntity te = world.func_147438_o(x, y, z);
		if (!world.field_72995_K && te instanceof TileCrateLoot)
		{
			TileCrateLoot loot = (TileCrateLoot) te;
			loot.tier = this.tier;
			loot.fill();
		}
		return super.func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileCrateLoot(tier);
	}
}
