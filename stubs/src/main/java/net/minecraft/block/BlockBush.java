// Stand-in for Minecraft 1.7.10's BlockBush: a plant block that stands on grass or dirt.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class BlockBush extends Block
{
	public BlockBush(Material material)
	{
		super(material);
	}

	public BlockBush()
	{
		super(Material.field_151585_k);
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

	@Override
	public boolean func_149742_c(World world, int x, int y, int z)
	{
		Block below = world.func_147439_a(x, y - 1, z);
		return super.func_149742_c(world, x, y, z) && (below == net.minecraft.init.Blocks.field_150349_c || below == net.minecraft.init.Blocks.field_150346_d);
	}
}
