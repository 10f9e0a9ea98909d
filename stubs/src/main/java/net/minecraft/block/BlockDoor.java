// Stand-in for Minecraft 1.7.10's BlockDoor: a door block, two blocks high.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDoor extends Block
{
	public BlockDoor(Material material)
	{
		super(material);
	}

	public BlockDoor()
	{
		super(Material.field_151575_d);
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
}
