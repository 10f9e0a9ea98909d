package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.tileentity.TileMetalLadder;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Steel ladder fixed to a wall. As with a vanilla ladder, meta 2 to 5 names the face it hangs on
 * (2 north side, 3 south side, 4 west side, 5 east side), entities climb it, and it is drawn by the
 * chunk tile renderer from TileMetalLadder.
 */
public class BlockMetalLadder extends BlockContainer
{
	public BlockMetalLadder()
	{
		super(Material.field_151573_f);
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
	public boolean isLadder(IBlockAccess world, int x, int y, int z, EntityLivingBase entity)
	{
		return true;
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		this.func_149719_a(world, x, y, z);
		return super.func_149668_a(world, x, y, z);
	}

	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		this.setBoundsForMeta(world.func_72805_g(x, y, z));
	}

	/**
	 * A thin slab against the wall the ladder hangs on.
	 */
	public void setBoundsForMeta(int meta)
	{
		float f = 0.125F;

		if (meta == 2)
			this.func_149676_a(0.0F, 0.0F, 1.0F - f, 1.0F, 1.0F, 1.0F);
		else if (meta == 3)
			this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, f);
		else if (meta == 4)
			this.func_149676_a(1.0F - f, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		else if (meta == 5)
			this.func_149676_a(0.0F, 0.0F, 0.0F, f, 1.0F, 1.0F);
		else
			this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * The clicked side decides where the ladder hangs: clicking the south face of a wall (side 3)
	 * puts it on that face. Top and bottom clicks keep the item's meta, or face north.
	 */
	@Override
	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
	{
		if (side >= 2 && side <= 5)
			return side;
		return meta >= 2 && meta <= 5 ? meta : 2;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileMetalLadder();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("ctb:metalladder");
	}
}
