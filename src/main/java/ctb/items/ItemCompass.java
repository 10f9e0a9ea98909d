/*
 * A held compass that turns the local player's head yaw into a bearing label and a text colour.
 * While the item sits in equipment slot 0 on the client, each update recomputes the static
 * bearingString and color. Other code can read them through bearing() and coloring(). The values
 * are static, so they are shared by every compass instance and keep their last value after the
 * item is put away.
 */
package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemCompass extends Item {

	/**
	 * Yaw normalised into the range 0 to 359.
	 */
	private static int bearingInt = 0;
	/**
	 * Either a cardinal name, or the bearing number in degrees when the bearing lies outside every
	 * cardinal window.
	 */
	private static String bearingString = "";
	/**
	 * RGB colour for the current label; white when no cardinal matches.
	 */
	private static int color = 0;

	public ItemCompass() {
		this.field_77777_bU = 1;
		this.func_77637_a(CTB.tabmisc);
		CTB.itemList.add(this);
	}


	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconRegister){
		this.field_77791_bV = iconRegister.func_94245_a("ctb:" + this.func_77658_a().substring(5));
	}
	
	 @SideOnly(Side.CLIENT)
	 public void onUpdateClient(ItemStack is, World world, EntityPlayer player, int slot, boolean isCurrentItem)
	    {
		// Only the local client player updates the shared state, so other players holding a
		// compass do not overwrite it.
		if (player == Minecraft.func_71410_x().field_71439_g) {
			// Adds 180 and takes the result mod 360, then fixes Java's negative remainder. For
			// example, yaw -90 gives 90 (East), yaw 190 gives 10 (North), and yaw -300 gives -120,
			// corrected to 240.
			bearingInt = (int) ((player.field_70759_as +180)%360)<0?360+(int) ((player.field_70759_as +180)%360):(int) ((player.field_70759_as +180)%360);
			bearingString = String.valueOf(bearingInt);
			// Each cardinal covers plus or minus 10 degrees; North wraps across 0, so it needs two
			// ranges.
			if ((bearingInt<=359 && 350<=bearingInt) || (10>=bearingInt && bearingInt>=0)) {
				bearingString = "North";
				color = 0xFE2D00;
			} else if (100>=bearingInt && bearingInt>=80) {
				bearingString = "East";
				color = 0xEFFE00;
			} else if (190>=bearingInt && bearingInt>=170) {
				bearingString = "South";
				color = 0x005FFE;
			} else if (280>=bearingInt && bearingInt>=260) {
				bearingString = "West";
				color = 0x24FE00;
			} else {
				color = 0xFFFFFF;
			}
		}
	    }

	@Override
	public ItemStack func_77659_a(ItemStack itemstack,World world, EntityPlayer entityplayer) {		
		return itemstack;
	}

	@Override
    public void func_77663_a(ItemStack stack, World world, Entity en, int slot, boolean isCurrentItem)
    {
	     // Runs only when this exact stack is the one in equipment slot 0.
	     if (en instanceof EntityPlayer && ((EntityPlayer)en).func_71124_b(0) != null && ((EntityPlayer)en).func_71124_b(0) == stack)
	        {
	    	 EntityPlayer player = (EntityPlayer)en;
	        if (world.field_72995_K) {
            this.onUpdateClient(stack, world, player, slot, isCurrentItem);
	        }
	        }
	    }
	 
	 public static String bearing() {
		 return bearingString;
	 }
	 
	 public static int coloring() {
		 return color;
	 }
}
