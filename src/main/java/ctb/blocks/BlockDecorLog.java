package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import net.minecraft.block.BlockLog;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/**
 * Log-shaped decoration (burned logs). Like a log, bits 4 and 8 of the metadata hold the axis the
 * trunk lies along, so fire and explosions can keep a burning log's direction (meta & 12).
 */
public class BlockDecorLog extends BlockLog
{
	boolean rnd = false;

	@SideOnly(Side.CLIENT)
	private IIcon topIcon;

	/**
	 * The material is always wood, as for every log; random is kept for the side texture.
	 */
	public BlockDecorLog(Material material, boolean random)
	{
		super();
		func_149647_a(CTB.tabmisc);
		rnd = random;
		CTB.blockList.add(this);
	}

	/**
	 * The axis comes from the clicked face: 0/1 upright, 2/3 along z (8), 4/5 along x (4).
	 */
	@Override
	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
	{
		int type = meta & 3;
		int axis = 0;

		switch (side)
		{
			case 0:
			case 1:
				axis = 0;
				break;
			case 2:
			case 3:
				axis = 8;
				break;
			case 4:
			case 5:
				axis = 4;
		}

		return type | axis;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		int axis = meta & 12;
		// The end faces are those the trunk points at.
		boolean end = axis == 0 && (side == 0 || side == 1) || axis == 4 && (side == 4 || side == 5) || axis == 8 && (side == 2 || side == 3);
		return end ? this.topIcon : this.field_149761_L;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		String name = func_149739_a().substring(5);
		this.field_149761_L = iconRegister.func_94245_a("ctb:decor/" + name);
		this.topIcon = iconRegister.func_94245_a("ctb:decor/" + name + "_top");
	}
}
