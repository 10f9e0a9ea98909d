package ctb.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Each completed use removes one box and gives every stack in rations. The use lasts 12 and plays
 * no animation.
 */
public class ItemRationBox extends CTB3DItem
{
	private ItemStack[] rations;
	public ItemRationBox(ItemStack[] r)
	{
		super();
		// The array is stored as passed, so later changes to it change what every box gives.
		this.rations = r;
	}

    @Override
	public ItemStack func_77654_b(ItemStack itemstack, World world, EntityPlayer player)
    {
        // The count drops on both sides, but rations are added only where world.field_72995_K is
        // false.
        --itemstack.field_77994_a;

        if(!world.field_72995_K)
        {
        	for(int i = 0; i < this.rations.length; i++)
        	{
        		ItemStack ration = this.rations[i].func_77946_l();
        		player.field_71071_by.func_70441_a(ration);
        		if(ration.field_77994_a > 0)
        		{
        			player.func_70099_a(ration, 0);
        		}
        	}
        }

        return itemstack;
    }

    /**
     * How long it takes to use or consume an item
     */
    @Override
	public int func_77626_a(ItemStack is)
    {
        return 12;
    }

    /**
     * returns the action that specifies what animation to play when the items is being used
     */
    @Override
	public EnumAction func_77661_b(ItemStack is)
    {
        return EnumAction.none;
    }

    /**
     * Called whenever this item is equipped and the right mouse button is pressed. Args: itemStack, world, entityPlayer
     */
    @Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player)
    {
        player.func_71008_a(itemstack, this.func_77626_a(itemstack));
        return itemstack;
    }
}
