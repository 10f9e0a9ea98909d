/*
 * Block with a TileWave. When a player whose field_75098_d flag is false activates it, the block
 * sends that player a red chat line and arms the tile by setting readyForWaves and resetting wave
 * to 1. Players with the flag set get no effect. Activation reports handled in every case.
 */
package ctb.blocks;

import ctb.CTB;
import ctb.tileentity.TileWave;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

@Deprecated
public class BlockZombieSpawner2 extends BlockContainer
{
	
	public BlockZombieSpawner2(Material material)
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
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
		// The cast expects a TileWave here; a null tile skips the start.
		TileWave tw = (TileWave) world.func_147438_o(x, y, z);
		if(tw != null) {
		    	
		    	if(!player.field_71075_bZ.field_75098_d)
		    	{
		    		player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "WAVE MODE STARTED"));
		    		// Activating again while waves are running sets wave back to 1.
		    		tw.readyForWaves = true;
		    		tw.wave = 1;
		    	}
		
		}
    	return true;
    }
	
	@Override
	public void func_149651_a(IIconRegister iconRegister)
    {
        this.field_149761_L = iconRegister.func_94245_a("ctb:" + func_149739_a().substring(5));
    }
	
	@Override
    public TileEntity func_149915_a(World world, int idk)
    {
		return new TileWave();
    }

}
