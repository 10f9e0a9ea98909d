/*
 * Block with a TileShop tile entity whose activation opens one of two GUIs through CTB.instance,
 * depending on the activating player's field_75098_d flag. The constructor puts the block in
 * CTB.tabmisc and appends it to CTB.blockList. The icon name is func_149739_a() with its first
 * five characters dropped, under the ctb: domain.
 */
package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.tileentity.TileShop;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

@Deprecated
public class BlockShop extends BlockContainer
{
	
	public BlockShop(Material material)
    {
        super(Material.field_151577_b);
        func_149647_a(CTB.tabmisc);
        CTB.blockList.add(this);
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
	
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
		    	// With the flag set, GUI id 3 opens only when world.field_72995_K is false.
		    	// Without it, GUI id 4 opens on either side with no such check.
		    	if(player.field_71075_bZ.field_75098_d == true)
		    	{
		    		if(!world.field_72995_K)
		            {
		                player.openGui(CTB.instance, 3, world, x, y, z);
		            }
		    	}
		    	else if(player.field_71075_bZ.field_75098_d == false)
		    	{
		    		player.openGui(CTB.instance, 4, world, x, y, z);
		    	}
		
    	// Returns true in every branch, so the activation always counts as handled.
    	return true;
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
		// Each placed block gets its own new TileShop.
		return new TileShop();
    }

}
