/*
 * Implements a single-stack parachute item. Using it does nothing when field_70153_n is an
 * EntityParachute or field_70122_E is set. Otherwise field_77994_a drops by one unless
 * field_75098_d is set; the server then spawns an EntityParachute for the player, and the client
 * plays ClientProxy's moving sound.
 */
package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.ClientProxy;
import ctb.entity.EntityParachute;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemParachute extends Item 
{	
	public ItemParachute()
	{
        this.field_77777_bU = 1;
        this.func_77637_a(CTB.tabmisc);
        CTB.itemList.add(this);
    }
	
	@Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) 
    {
		// only usable mid-air and when not already under a parachute
		if (player.field_70153_n instanceof EntityParachute || player.field_70122_E)
    	{
    		return stack;
    	}
    	if (!player.field_71075_bZ.field_75098_d)
    	{
    		--stack.field_77994_a;
    	}
    	// The entity is created only where field_72995_K is false; the other side only starts the
    	// sound.
    	if (!world.field_72995_K)
    	{
    		world.func_72838_d(new EntityParachute(world, player));
    	}
    	else
    	{
    		ClientProxy.playMovingSound(player);
    	}
    	return stack;
    }
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister)
	{
		this.field_77791_bV = iconRegister.func_94245_a("ctb:" + (this.func_77658_a().substring(5)));
	}
}
