/*
 * An edible cure that takes 16 ticks to use and shows the eating action. Right-click starts the
 * use, and finishing it adds 4 food and 1.0 saturation. It also takes one item from the stack
 * unless the player is in creative, and removes the CTB.zombie potion effect if active. Stacks
 * hold at most 2.
 */
package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemCure extends Item {
	
	public ItemCure() {
		this.field_77777_bU = 2;
		this.func_77637_a(CTB.tabmisc);

		CTB.itemList.add(this);
	}
	
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister){
		this.field_77791_bV = iconRegister.func_94245_a("ctb:" + this.func_77658_a().substring(5));
	}
	
	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
		// func_77654_b runs when the use duration from func_77626_a runs out, not on the click
		// itself.
		player.func_71024_bL().func_75122_a(4, 1.0F);
		if(!player.field_71075_bZ.field_75098_d) 
			stack.field_77994_a--;
		// The effect is removed by its id, and only when the player currently has it.
		if(player.func_70644_a(CTB.zombie)) { player.func_82170_o(CTB.zombie.field_76415_H);}
		return stack;
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if(player.func_70644_a(CTB.zombie)){
		
		} else {
		}
		
		// Starts the eating use with the 16-tick duration, which later leads to func_77654_b.
		player.func_71008_a(stack, this.func_77626_a(stack));
		return stack;
	}
	
    public int func_77626_a(ItemStack par1ItemStack)
    {
        return 16;
    }
    
    @Override
    public EnumAction func_77661_b(ItemStack par1ItemStack)
    {
        return EnumAction.eat;
    }

    @Override
	public boolean func_77648_a(ItemStack par1ItemStack, EntityPlayer player, World world, int par4, int par5, int par6, int par7, float sx, float sy, float sz)
	{

        // Returning false means clicking a block gives no block interaction, so the click falls
        // through to the right-click use.
        return false;
	}

	

}
