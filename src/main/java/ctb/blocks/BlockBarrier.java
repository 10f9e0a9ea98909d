/*
 * Block that is invisible in normal play. It is drawn as a standard cube only on a client whose
 * player is holding the barrier item, and it reports every side as solid while staying non-opaque.
 */
package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockBarrier extends Block {
	
	public BlockBarrier(Material material) {
		super(Material.field_151577_b);
		this.func_149647_a(CTB.tabmisc);
		CTB.blockList.add(this);
	}
	
	@Override
	public int func_149645_b() {
    	// Servers never reach renderTexture, which reads the client player; returning -1 skips
    	// rendering entirely.
    	if (!CTB.isServer() && renderTexture()) return 0;
		return -1;
    }
	
	@SideOnly(Side.CLIENT)
	public boolean renderTexture() {
		EntityPlayer p = Minecraft.func_71410_x().field_71439_g;
		return p != null && p.func_70694_bm() != null && Block.func_149634_a(p.func_70694_bm().func_77973_b()) == CTB.barrier;
		
	}
	
	public boolean func_149686_d() {
		return false;
	}
	
	@Override
	public boolean func_149662_c() {
		return false;
	}
	
	@Override
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
    {
        return true;
    }
	
	@SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister)
    {
        // Strips the five-character "tile." prefix from the unlocalized name, so a name of
        // "tile.barrier" gives the icon "ctb:barrier".
        this.field_149761_L = iconRegister.func_94245_a("ctb:" + (this.func_149739_a().substring(5)));
    }
	
}
