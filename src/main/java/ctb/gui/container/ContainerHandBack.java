package ctb.gui.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A screen's own slots above the player's 36 slots; the item takeBack() takes out of the screen
 * goes back to the player when the screen closes.
 */
public abstract class ContainerHandBack extends Container
{
	public InventoryPlayer playerInv;

	/**
	 * The player's 27 main slots, then the hotbar below them.
	 */
	protected void bindPlayerInventory(InventoryPlayer inv)
	{
		for (int i = 0; i < 3; ++i)
		{
			for (int j = 0; j < 9; ++j)
			{
				this.func_75146_a(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
		for (int i = 0; i < 9; ++i)
		{
			this.func_75146_a(new Slot(inv, i, 8 + i * 18, 142));
		}
	}

	/**
	 * Takes the item to hand back on closing out of the screen's own slots.
	 */
	protected abstract ItemStack takeBack();

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}

	/**
	 * Shift-click does nothing; items are moved by hand.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		return null;
	}

	/**
	 * The taken item goes back to the player's inventory, or is dropped when it is full. Done on
	 * the server only.
	 */
	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		if (!player.field_70170_p.field_72995_K)
		{
			ItemStack stack = takeBack();
			if (stack != null)
			{
				if (!player.field_71071_by.func_70441_a(stack))
				{
					player.func_70099_a(stack, 0);
				}
			}
		}
	}
}
