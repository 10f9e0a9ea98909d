// Stand-in for Minecraft 1.7.10's BlockLadder: a ladder on a wall face.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLadder extends Block
{
	public BlockLadder(Material material)
	{
		super(material);
	}

	public BlockLadder()
	{
		super(Material.field_151594_q);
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
	public boolean isLadder(net.minecraft.world.IBlockAccess world, int x, int y, int z, net.minecraft.entity.EntityLivingBase entity)
	{
		return true;
	}
}
