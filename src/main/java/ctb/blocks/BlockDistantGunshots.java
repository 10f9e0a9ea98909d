package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.tileentity.TileDistantGunshots;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Invisible sound source for far-off fighting. Its tile plays "ctb:<fName>Dist" in bursts.
 */
public class BlockDistantGunshots extends BlockContainer
{
	public BlockDistantGunshots(Material material)
	{
		super(material);
		func_149647_a(CTB.tabmisc);
		CTB.blockList.add(this);
	}

	@Override
	public int func_149645_b()
	{
		return -1;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		return null;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileDistantGunshots(this);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("ctb:" + func_149739_a().substring(5));
	}
}
