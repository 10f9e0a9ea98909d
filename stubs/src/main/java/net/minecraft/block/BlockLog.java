// Stand-in for Minecraft 1.7.10's BlockLog: a log, its direction in metadata bits 4 and 8.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLog extends Block
{
	public BlockLog(Material material)
	{
		super(material);
	}

	public BlockLog()
	{
		super(Material.field_151575_d);
	}
}
