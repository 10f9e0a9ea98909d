package ctb.items;

import ctb.misc.AddItemInv;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * Static entry to AddItemInv, which fills the inventory from its last slot backwards, so stacks
 * land past the hotbar while there is room.
 */
public class InventoryHelper
{
	public static boolean addItemStackPastHotbar(ItemStack stack, InventoryPlayer ip)
	{
		return addItemStackToBackInventory(stack, ip);
	}

	public static boolean addItemStackToBackInventory(ItemStack stack, InventoryPlayer ip)
	{
		return new AddItemInv().addItemStackToBackInventory(stack, ip);
	}
}
