/*
 * Thin one-sided barrier block. Its metadata, 0 to 3, is set on placement from the placer's yaw
 * and picks which face of the cell carries a 0.1-thick slab and which way living entities are
 * pushed. On the server, a living entity touching the bottom block of a stack is moved 0.65 along
 * one axis when its position lies in the 0.6-wide band next to the protected side. The other bound
 * queries reset the bounds to the full unit cube.
 */
package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSpawnProtection extends Block
{
	
	public BlockSpawnProtection(Material material)
    {
        super(Material.field_151577_b);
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
		// Metadata 0 gives a slab at x+0.9..1, 1 at z+0.9..1 and 2 at x+0..0.1. Any other value
		// falls to the last case, z+0..0.1. Each slab spans the full height.
		int m = world.func_72805_g(x, y, z);
		return m==0 ? AxisAlignedBB.func_72330_a(x + 0.9F, y + 0, z + 0, x + 1, y + 1, z + 1) :
				m==1 ? AxisAlignedBB.func_72330_a(x + 0, y + 0, z + 0.9F, x + 1, y + 1, z + 1) :
					m==2 ? AxisAlignedBB.func_72330_a(x + 0, y + 0, z + 0, x + 0.1F, y + 1, z + 1) :
					AxisAlignedBB.func_72330_a(x + 0, y + 0, z + 0, x + 1, y + 1, z + 0.1F);
    }

	@SuppressWarnings("rawtypes")
	@Override
	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity) {
		int m = world.func_72805_g(x, y, z);
		// Resets the shared bounds to the full cube before delegating to the superclass.
		this.func_149676_a(0F, 0F, 0F, 1F, 1F, 1F);
		super.func_149743_a(world, x, y, z, mask, list, entity);
	}
	
	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z) {
		this.func_149676_a(0F, 0F, 0F, 1F, 1F, 1F);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB func_149633_g(World world, int x, int y, int z)
	{
		int m = world.func_72805_g(x, y, z);
		return super.func_149633_g(world, x, y, z);
	}
	
	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity e)
	{
		int m = world.func_72805_g(x, y, z);
		// Pushing runs only where field_72995_K is false and only for EntityLivingBase instances.
		if(world.field_72995_K) return;
		if(!(e instanceof EntityLivingBase)) return;
		// Skipped when the block below is also a BlockSpawnProtection, so in a vertical stack only
		// the bottom block pushes.
		if(!(world.func_147439_a(x, y-1, z) instanceof BlockSpawnProtection))
		{
		// push living entities back out of the protected side, depending on facing
		if(m==0) if((double)e.field_70165_t < x+1 && (double)e.field_70165_t > x+0.4F)
		{
			((EntityLivingBase)e).func_70634_a((double)e.field_70165_t + 0.65F, (double)y, (double)e.field_70161_v);
		}
		if(m==2) if((double)e.field_70165_t > x && (double)e.field_70165_t < x+0.6F)
		{
			((EntityLivingBase)e).func_70634_a((double)e.field_70165_t - 0.65F, (double)y, (double)e.field_70161_v);
		}
			// Metadata 1 and 3 apply the same rule along z, keeping x unchanged.
			if(m==1) if((double)e.field_70161_v < z+1 && (double)e.field_70161_v > z+0.4F)
			{
				((EntityLivingBase)e).func_70634_a((double)e.field_70165_t, (double)y, (double)e.field_70161_v + 0.65F);
			}
			if(m==3) if((double)e.field_70161_v > z && (double)e.field_70161_v < z+0.6F)
			{
				((EntityLivingBase)e).func_70634_a((double)e.field_70165_t, (double)y, (double)e.field_70161_v - 0.65F);
			}
		}
	
    }
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        int m = 0;
        // Yaw is turned into quarter turns and rounded. Yaw 90 gives floor(1.5)=1, so a=1. The & 3
        // keeps the result in 0..3, also for negative yaws.
        int a = MathHelper.func_76128_c((double)(placer.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        // The mapping amounts to m = (a + 1) mod 4, so yaw 90 stores metadata 2.
        if(a == 0) m=1;
		if(a == 1) m=2;
		if(a == 2) m=3;
		if(a == 3) m=0;
		world.func_72921_c(x, y, z, m, 3);
    }
	
	@SideOnly(Side.CLIENT)
	@Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        this.field_149761_L = iconRegister.func_94245_a("ctb:" + func_149739_a().substring(5));
    }

}
