package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Shooting range target. The plain target is a full block with a bullseye on its faces; the
 * silhouette target is a thin upright board facing the player who placed it (meta 0 to 3).
 */
public class BlockTarget extends Block
{
	public boolean silhouette;

	@SideOnly(Side.CLIENT)
	private IIcon sideIcon;

	public BlockTarget(Material material, boolean silhouette)
	{
		super(material);
		this.silhouette = silhouette;
		func_149647_a(CTB.tabmisc);
		CTB.blockList.add(this);
	}

	@Override
	public boolean func_149686_d()
	{
		return !silhouette;
	}

	@Override
	public boolean func_149662_c()
	{
		return !silhouette;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		int m = MathHelper.func_76128_c((double)(placer.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
		world.func_72921_c(x, y, z, m, 3);
	}

	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		if (!silhouette)
		{
			this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
			return;
		}
		// A board 2/16 thick through the middle of the block, across the placer's view.
		int m = world.func_72805_g(x, y, z) & 3;
		if (m == 0 || m == 2)
			this.func_149676_a(0.0F, 0.0F, 0.4375F, 1.0F, 1.0F, 0.5625F);
		else
			this.func_149676_a(0.4375F, 0.0F, 0.0F, 0.5625F, 1.0F, 1.0F);
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		this.func_149719_a(world, x, y, z);
		return super.func_149668_a(world, x, y, z);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		// The face towards the placer and the one behind it show the target.
		int m = meta & 3;
		boolean front = (m == 0 || m == 2) ? (side == 2 || side == 3) : (side == 4 || side == 5);
		return front ? this.field_149761_L : this.sideIcon;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		String name = func_149739_a().substring(5);
		this.field_149761_L = iconRegister.func_94245_a("ctb:" + name);
		this.sideIcon = iconRegister.func_94245_a("ctb:" + name + "_side");
	}
}
