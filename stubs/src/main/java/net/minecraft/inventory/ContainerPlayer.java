// Stand-in for Minecraft 1.7.10's ContainerPlayer: the player's own inventory screen (armour, main rows, hotbar; no crafting grid here).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class ContainerPlayer extends Container
{
	public boolean field_75180_g;
	private final EntityPlayer thePlayer;

	public ContainerPlayer(final InventoryPlayer inventory, boolean localWorld, EntityPlayer player)
	{
		this.field_75180_g = localWorld;
		this.thePlayer = player;
		for (int i = 0; i < 4; ++i)
		{
			final int armorType = i;
			this.func_75146_a(new Slot(inventory, inventory.func_70302_i_() - 1 - i, 8, 8 + i * 18)
			{
				@Override
				public int func_75219_a()
				{
					return 1;
				}

				@Override
				public boolean func_75214_a(ItemStack stack)
				{
					return stack != null && stack.func_77973_b().isValidArmor(stack, armorType, thePlayer);
				}
			});
		}
		for (int row = 0; row < 3; ++row)
		{
			for (int col = 0; col < 9; ++col)
			{
				this.func_75146_a(new Slot(inventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
			}
		}
		for (int col = 0; col < 9; ++col)
		{
			this.func_75146_a(new Slot(inventory, col, 8 + col * 18, 142));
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
		ItemStack result = null;
		Slot slot = (Slot)this.field_75151_b.get(index);
		if (slot != null && slot.func_75216_d())
		{
			ItemStack stack = slot.func_75211_c();
			result = stack.func_77946_l();
			if (index < 4)
			{
				if (!this.func_75135_a(stack, 4, 40, false))
				{
					return null;
				}
			}
			else if (index < 31)
			{
				if (!this.func_75135_a(stack, 31, 40, false))
				{
					return null;
				}
			}
			else if (!this.func_75135_a(stack, 4, 31, false))
			{
				return null;
			}
			if (stack.field_77994_a == 0)
			{
				slot.func_75215_d(null);
			}
			else
			{
				slot.func_75218_e();
			}
		}
		return result;
	}
}
