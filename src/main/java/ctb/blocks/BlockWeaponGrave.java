/*
 * Flat block with a TileWeaponGrave that stores the activating player's held stack. An ItemGun
 * stack goes into the tile's gun field, and an ItemCTBArmor stack whose field_77881_a is 0 goes
 * into helm. Its bounds are a 1/16-high slab, and its collision box has zero height.
 */
package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.items.ItemCTBArmor;
import ctb.items.ItemGun;
import ctb.tileentity.TileWeaponGrave;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockWeaponGrave extends BlockContainer
{
	
	public BlockWeaponGrave(Material material)
    {
        super(Material.field_151580_n);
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
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
		// The cast expects the tile at this position to be a TileWeaponGrave; a null tile is
		// handled below.
		TileWeaponGrave twg = (TileWeaponGrave) world.func_147438_o(x, y, z);

		// Returns true whenever the tile exists and the player holds a stack, even if the item is
		// neither kind and nothing is stored.
		if(twg != null && player.func_71045_bC() != null) {
			if(player.func_71045_bC().func_77973_b() instanceof ItemGun) {
				// The player's held stack is not changed by this method.
				twg.gun = player.func_71045_bC();
			}
			if(player.func_71045_bC().func_77973_b() instanceof ItemCTBArmor) {
				ItemCTBArmor ctba = (ItemCTBArmor) player.func_71045_bC().func_77973_b();
				if(ctba.field_77881_a == 0) {
					twg.helm = player.func_71045_bC();
				}
			}
			return true;
		}
		return false;
    }
	
	@SideOnly(Side.CLIENT)
	@Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        this.field_149761_L = iconRegister.func_94245_a("ctb:" + func_149739_a().substring(5));
    }
	
	@Override
    public TileEntity func_149915_a(World world, int idk)
    {
		return new TileWeaponGrave();
    }
	
	@Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
    {
        byte b0 = 0;
        float f = 0.0625F;
        // Upper y is y + b0 * f = y + 0, so the box spans the block's x and z bounds with zero
        // height.
        return AxisAlignedBB.func_72330_a((double)((float)x + this.field_149759_B), (double)((float)y + this.field_149760_C), (double)((float)z + this.field_149754_D), (double)((float)x + this.field_149755_E), (double)((float)y + (float)b0 * f), (double)((float)z + this.field_149757_G));
    }

    @Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
    {
        this.func_111047_d(world.func_72805_g(x, y, z));
    }

    protected void func_111047_d(int meta)
    {
        byte b0 = 0;
        // f = 1 * (1 + 0) / 16 = 0.0625, giving a slab one sixteenth high for every metadata,
        // since meta is not read.
        float f = (float)(1 * (1 + b0)) / 16.0F;
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, f, 1.0F);
    }

}
