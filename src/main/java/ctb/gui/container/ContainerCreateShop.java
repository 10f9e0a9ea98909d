package ctb.gui.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The shop and buy point set-up screens' container (ids 3 and 5): one input slot holding the item to sell, then the player's 36 slots.
 * The input item is handed back when the screen closes.
 */
public class ContainerCreateShop extends Container
{
	public InventoryBasic input = new InventoryBasic("Shop", true, 1);
	public InventoryPlayer playerInv;

	public ContainerCreateShop(InventoryPlayer inv)
	{
		this.playerInv = inv;
		this.func_75146_a(new Slot(input, 0, 80, 35));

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

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		return null;
	}

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		if (!player.field_70170_p.field_72995_K)
		{
			ItemStack stack = input.func_70304_b(0);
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
