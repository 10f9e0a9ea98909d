// Stand-in for Minecraft 1.7.10's BlockLiquid: water or lava.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class BlockLiquid extends Block
{
	public BlockLiquid(Material material)
	{
		super(material);
	}

	public BlockLiquid()
	{
		super(Material.field_151586_h);
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		return null;
	}

	/** Only a still liquid's source is hit, and only when liquids are asked for. */
	@Override
	public boolean func_149678_a(int meta, boolean hitLiquid)
	{
		return hitLiquid && meta == 0;
	}
}
