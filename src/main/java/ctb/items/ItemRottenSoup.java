/*
 * Rotten food whose stack size is capped at one. After the inherited eating steps run, it returns
 * a new stack of a fixed vanilla item in place of the eaten stack.
 */
package ctb.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemRottenSoup extends ItemRottenFood
{
	public ItemRottenSoup(int par1, float par3)
    {
        super(par1, par3, false);
        this.func_77625_d(1);
    }
	
	@Override
	public ItemStack func_77654_b(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
    {
        super.func_77654_b(par1ItemStack, par2World, par3EntityPlayer);
        return new ItemStack(Items.field_151054_z);
    }
}
