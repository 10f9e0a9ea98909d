// Stand-in for Minecraft 1.7.10's InventoryBasic: a plain inventory of a fixed number of slots.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory
{
	private String inventoryTitle;
	private final int slotsCount;
	private final ItemStack[] inventoryContents;
	private boolean customName;

	public InventoryBasic(String title, boolean customName, int slots)
	{
		this.inventoryTitle = title;
		this.customName = customName;
		this.slotsCount = slots;
		this.inventoryContents = new ItemStack[slots];
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return slot >= 0 && slot < this.inventoryContents.length ? this.inventoryContents[slot] : null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int count)
	{
		if (this.inventoryContents[slot] == null)
		{
			return null;
		}
		ItemStack taken;
		if (this.inventoryContents[slot].field_77994_a <= count)
		{
			taken = this.inventoryContents[slot];
			this.inventoryContents[slot] = null;
		}
		else
		{
			taken = this.inventoryContents[slot].func_77979_a(count);
			if (this.inventoryContents[slot].field_77994_a == 0)
			{
				this.inventoryContents[slot] = null;
			}
		}
		this.func_70296_d();
		return taken;
	}

	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = this.inventoryContents[slot];
		this.inventoryContents[slot] = null;
		return stack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		this.inventoryContents[slot] = stack;
		if (stack != null && stack.field_77994_a > this.func_70297_j_())
		{
			stack.field_77994_a = this.func_70297_j_();
		}
		this.func_70296_d();
	}

	@Override
	public int func_70302_i_()
	{
		return this.slotsCount;
	}

	@Override
	public String func_145825_b()
	{
		return this.inventoryTitle;
	}

	public boolean func_145818_k_()
	{
		return this.customName;
	}

	public void func_110133_a(String title)
	{
		this.customName = true;
		this.inventoryTitle = title;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70296_d()
	{
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}
}
