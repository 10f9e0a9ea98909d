/*
 * Terrain block whose top face shows one of four icons chosen by metadata. Placement assigns a
 * random metadata from 0 to 3. Other faces use a base icon. Two constructor flags decide whether
 * the four top icons are numbered variants or copies of one texture, and whether the base icon is
 * the block's own texture or ctb:terrain/dirt. It also accepts plants, subject to a material
 * check.
 */
package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class BlockTerrain extends Block
{
	
	/**
	 * rnd loads numbered top variants _0 to _3, and al makes the other faces use the block's own
	 * texture instead of dirt.
	 */
	boolean rnd = false;
	boolean al = false;
	
	@SideOnly(Side.CLIENT)
    private IIcon[] kaicons;
	
	public BlockTerrain(Material material, boolean random, boolean all)
    {
        super(material);
        func_149647_a(CTB.tabmisc);
        rnd = random;
        al = all;
        CTB.blockList.add(this);
    }
	public BlockTerrain(Material material, boolean random)
    {
        // The delegated constructor already sets the tab and rnd, and al stays false, so the next
        // two lines reassign the same values.
        this(material, random, false);
        func_149647_a(CTB.tabmisc);
        rnd = random;
    }
	
	@SideOnly(Side.CLIENT)
	@Override
    public void func_149651_a(IIconRegister iconRegister)
    {
		// kaicons has four entries, matching the 0..3 range that placement writes.
		this.kaicons = new IIcon[4];

		this.field_149761_L = iconRegister.func_94245_a("ctb:terrain/dirt");

		// Both branches fill kaicons the same way; al only changes field_149761_L.
		if(al) {
			this.field_149761_L = iconRegister.func_94245_a("ctb:terrain/" + func_149739_a().substring(5));
			if(rnd) {
				for (int i = 0; i < kaicons.length; i++) {
	            	kaicons[i] = iconRegister.func_94245_a("ctb:terrain/" + func_149739_a().substring(5) + "_" + i);
	            }		
			} else {
				for (int i = 0; i < kaicons.length; i++) {
	            	kaicons[i] = iconRegister.func_94245_a("ctb:terrain/" + func_149739_a().substring(5));
	            }
			}
		} else {
			if(rnd) {
	            for (int i = 0; i < kaicons.length; i++) {
	            	kaicons[i] = iconRegister.func_94245_a("ctb:terrain/" + func_149739_a().substring(5) + "_" + i);
	            }
			} else {
				for (int i = 0; i < kaicons.length; i++) {
	            	kaicons[i] = iconRegister.func_94245_a("ctb:terrain/" + func_149739_a().substring(5));
	            }
			}
		}
    }
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
		// A new Random is made per placement, and the stored metadata is uniform in 0..3.
		Random rand = new Random();
		int m = rand.nextInt(4);
		world.func_72921_c(x, y, z, m, 3);
    }
	
	@SideOnly(Side.CLIENT)
	@Override
    public IIcon func_149691_a(int side, int meta)
    {
		while(meta > kaicons.length-1) meta -= 3;
		// The loop above lowers metadata above 3 in steps of 3, so 5 becomes 2. Side 1 then gets
		// kaicons[meta], and every other side gets the base icon.
		return meta < kaicons.length && side==1 ? kaicons[meta] : this.field_149761_L;
    }

	@Override
	public boolean canSustainPlant(IBlockAccess world, int x, int y, int z, net.minecraftforge.common.util.ForgeDirection direction, IPlantable plantable)
	{
		net.minecraft.block.Block plant = plantable.getPlant(world, x, y + 1, z);
		net.minecraftforge.common.EnumPlantType plantType = plantable.getPlantType(world, x, y + 1, z);

		// Only blocks built with Material.field_151577_b or field_151595_p sustain anything; every
		// other block refuses all plants.
		if(this.field_149764_J != Material.field_151577_b && this.field_149764_J != Material.field_151595_p) return false;

		if (plant == Blocks.field_150436_aH && this == Blocks.field_150436_aH)
		{
		    return true;
		}

		// Any BlockBush is accepted. Of the remaining plants, only those whose EnumPlantType is
		// Plains are.
		if(plantable instanceof BlockBush) return true;

		switch(plantType)
		{
		    case Plains: return true;
		}
		return false;
	}
	
}
