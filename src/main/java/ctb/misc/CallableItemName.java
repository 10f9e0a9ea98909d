package ctb.misc;

import java.util.concurrent.Callable;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * Crash-report entry giving the display name of the stack being added.
 */
public class CallableItemName implements Callable<String>
{
	final InventoryPlayer inventory;
	final ItemStack stack;

	public CallableItemName(InventoryPlayer inventory, ItemStack stack)
	{
		this.inventory = inventory;
		this.stack = stack;
	}

	@Override
	public String call()
	{
		return stack.func_82833_r();
	}
}
