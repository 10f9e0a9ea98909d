/*
 * Crate block backed by a TileSupplyCrate, facing one of four metadata directions derived from the
 * placer's yaw. Its box depends on both the block instance and the metadata. CTB.gAmmoBox and
 * CTB.gAmmoBoxC use a small flat square, and every other crate uses a 0.6-high box half as wide
 * along one axis. The render type and func_149686_d both follow renderNormal(). The icon path maps
 * any name containing pistolbox or mk2box onto a shared texture.
 */
package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.loading.Settings;
import ctb.renders.tile.RenderTileInInventory;
import ctb.tileentity.TileSupplyCrate;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSupplyCrate extends BlockContainer {
	
	/**
	 * Crate type string given at construction and exposed as a public field.
	 */
	public String type;
	
	public BlockSupplyCrate(Material material, String crateType) {
		super(material);
		func_149647_a(CTB.tabmisc);
		type = crateType;
        CTB.blockList.add(this);
	}
	
    @Override
	public int func_149645_b()
    {
        // Render type is 0 when renderNormal() is true, otherwise RenderTileInInventory.renderId.
        return renderNormal()?0:RenderTileInInventory.renderId;
    }
    
			@Override
			public boolean func_149686_d()
            {
                return renderNormal();
            }
			@Override
			public boolean func_149662_c()
            {
                return false;
            }
    
    protected boolean renderNormal() {
    	// CTB.isServer() is tested first, so the client-only getRenderSetting() is never reached
    	// when it returns true.
    	return !CTB.isServer() && getRenderSetting();
    }
    
    @SideOnly(Side.CLIENT)
    private boolean getRenderSetting() {
    	return Settings.renderNormal;
    }
			
			@Override
			public AxisAlignedBB func_149668_a(World worldIn, int x, int y, int z)
		    {
				// Bounds are instance fields shared by every position of this block, so they are
				// recomputed from this position's metadata before the superclass builds the box.
				this.func_149719_a(worldIn, x, y, z);
				return super.func_149668_a(worldIn, x, y, z);
		    }
			
			@Override
			public void func_149719_a(IBlockAccess worldIn, int x, int y, int z)
		    {
				int m = worldIn.func_72805_g(x, y, z);
				
				// The two ammo-box instances ignore metadata and get a 0.6-wide, 0.2-high square
				// centred in the cell.
				if(this == CTB.gAmmoBox ||
						this == CTB.gAmmoBoxC) {
					this.func_149676_a(0.2F, 0.0F, 0.2F, 0.8F, 0.2F, 0.8F);
				} else
				{
					// Metadata 0 and 2 give a box narrow in x (0.25..0.75) and full in z. Metadata
					// 1 and 3 swap the axes.
					if(m == 0 || m == 2)
						this.func_149676_a(0.25F, 0.0F, 0.0F, 0.75F, 0.6F, 1.0F);
					else this.func_149676_a(0.0F, 0.0F, 0.25F, 1.0F, 0.6F, 0.75F);
				}
		    }
			
			@SideOnly(Side.CLIENT)
			@Override
			public AxisAlignedBB func_149633_g(World worldIn, int x, int y, int z)
		    {
				// Same bound refresh as the collision box, so the selection box matches the
				// facing.
				this.func_149719_a(worldIn, x, y, z);
		        return super.func_149633_g(worldIn, x, y, z);
		    }
			
			@Override
			public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
		    {
		        int m = 0;
		        // Same yaw mapping as BlockSpawnProtection: yaw 180 gives floor(2.5)=2, so a=2 and
		        // m=3.
		        int a = MathHelper.func_76128_c((double)(placer.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
		        if(a == 0) m=1;
				if(a == 1) m=2;
				if(a == 2) m=3;
				if(a == 3) m=0;
				world.func_72921_c(x, y, z, m, 3);
		    }
			
			@Override
		    public TileEntity func_149915_a(World world, int id) {
		        return new TileSupplyCrate();
		    }
				
			@SideOnly(Side.CLIENT)
			@Override
		    public void func_149651_a(IIconRegister iconRegister)
		    {
				String mn = func_149739_a().substring(5);
				// The mk2box check runs later and wins, so a name containing both substrings uses
				// mk2box.
				if(mn.contains("pistolbox")) mn = "pistolbox";
				if(mn.contains("mk2box")) mn = "mk2box";
		        this.field_149761_L = iconRegister.func_94245_a("ctb:decor/crates/" + mn);
		    }
}
