// Stand-in for Minecraft 1.7.10's Container: the slots a screen shows, with clicking, shift-moving and merging of stacks.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container
{
	public List field_75153_a = new ArrayList();
	public List field_75151_b = new ArrayList();
	public int field_75152_c;

	public Container()
	{
	}

	protected Slot func_75146_a(Slot slot)
	{
		slot.field_75222_d = this.field_75151_b.size();
		this.field_75151_b.add(slot);
		this.field_75153_a.add(null);
		return slot;
	}

	public Slot func_75139_a(int index)
	{
		return (Slot)this.field_75151_b.get(index);
	}

	public List func_75138_a()
	{
		List list = new ArrayList();
		for (int i = 0; i < this.field_75151_b.size(); ++i)
		{
			list.add(((Slot)this.field_75151_b.get(i)).func_75211_c());
		}
		return list;
	}

	/** Keeps the copies of the slots' stacks in step (the game sends changes to the viewers here). */
	public void func_75142_b()
	{
		for (int i = 0; i < this.field_75151_b.size(); ++i)
		{
			ItemStack now = ((Slot)this.field_75151_b.get(i)).func_75211_c();
			ItemStack seen = (ItemStack)this.field_75153_a.get(i);
			if (!ItemStack.func_77989_b(seen, now))
			{
				this.field_75153_a.set(i, now == null ? null : now.func_77946_l());
			}
		}
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	/** Shift-click on a slot; the game's default moves nothing. */
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		Slot slot = (Slot)this.field_75151_b.get(index);
		return slot != null ? slot.func_75211_c() : null;
	}

	/**
	 * A click on a slot: mode 0 picks up / puts down / swaps with the stack the mouse holds
	 * (button 0 whole stack, 1 half or one), mode 1 shift-moves with func_82846_b.
	 */
	public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player)
	{
		InventoryPlayer inv = player.field_71071_by;
		ItemStack result = null;
		if (mode == 1)
		{
			if (slotId < 0)
			{
				return null;
			}
			ItemStack moved = this.func_82846_b(player, slotId);
			return moved == null ? null : moved.func_77946_l();
		}
		if (mode != 0)
		{
			return null;
		}
		if (slotId == -999)
		{
			if (inv.getItemStack() != null)
			{
				if (button == 0)
				{
					player.dropPlayerItemWithRandomChoice(inv.getItemStack(), true);
					inv.setItemStack(null);
				}
				else
				{
					player.dropPlayerItemWithRandomChoice(inv.getItemStack().func_77979_a(1), true);
					if (inv.getItemStack().field_77994_a == 0)
					{
						inv.setItemStack(null);
					}
				}
			}
			return null;
		}
		if (slotId < 0)
		{
			return null;
		}
		Slot slot = (Slot)this.field_75151_b.get(slotId);
		if (slot == null)
		{
			return null;
		}
		ItemStack inSlot = slot.func_75211_c();
		ItemStack held = inv.getItemStack();
		if (inSlot != null)
		{
			result = inSlot.func_77946_l();
		}
		if (inSlot == null)
		{
			if (held != null && slot.func_75214_a(held))
			{
				int n = button == 0 ? held.field_77994_a : 1;
				if (n > slot.func_75219_a())
				{
					n = slot.func_75219_a();
				}
				if (held.field_77994_a >= n)
				{
					slot.func_75215_d(held.func_77979_a(n));
				}
				if (held.field_77994_a == 0)
				{
					inv.setItemStack(null);
				}
			}
		}
		else if (slot.func_82869_a(player))
		{
			if (held == null)
			{
				int n = button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2;
				ItemStack taken = slot.func_75209_a(n);
				inv.setItemStack(taken);
				if (inSlot.field_77994_a == 0)
				{
					slot.func_75215_d(null);
				}
				slot.func_82870_a(player, inv.getItemStack());
			}
			else if (slot.func_75214_a(held))
			{
				if (inSlot.func_77973_b() == held.func_77973_b() && inSlot.func_77960_j() == held.func_77960_j() && ItemStack.func_77970_a(inSlot, held))
				{
					int n = button == 0 ? held.field_77994_a : 1;
					if (n > slot.func_75219_a() - inSlot.field_77994_a)
					{
						n = slot.func_75219_a() - inSlot.field_77994_a;
					}
					if (n > held.func_77976_d() - inSlot.field_77994_a)
					{
						n = held.func_77976_d() - inSlot.field_77994_a;
					}
					held.func_77979_a(n);
					if (held.field_77994_a == 0)
					{
						inv.setItemStack(null);
					}
					inSlot.field_77994_a += n;
				}
				else if (held.field_77994_a <= slot.func_75219_a())
				{
					slot.func_75215_d(held);
					inv.setItemStack(inSlot);
				}
			}
			slot.func_75218_e();
		}
		return result;
	}

	/** Moves the stack into the slots start..end (backwards when reverse); true when any of it moved. */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse)
	{
		boolean moved = false;
		int i = reverse ? end - 1 : start;
		if (stack.func_77985_e())
		{
			while (stack.field_77994_a > 0 && (!reverse && i < end || reverse && i >= start))
			{
				Slot slot = (Slot)this.field_75151_b.get(i);
				ItemStack there = slot.func_75211_c();
				if (there != null && there.func_77973_b() == stack.func_77973_b()
					&& stack.func_77960_j() == there.func_77960_j() && ItemStack.func_77970_a(stack, there))
				{
					int total = there.field_77994_a + stack.field_77994_a;
					if (total <= stack.func_77976_d())
					{
						stack.field_77994_a = 0;
						there.field_77994_a = total;
						slot.func_75218_e();
						moved = true;
					}
					else if (there.field_77994_a < stack.func_77976_d())
					{
						stack.field_77994_a -= stack.func_77976_d() - there.field_77994_a;
						there.field_77994_a = stack.func_77976_d();
						slot.func_75218_e();
						moved = true;
					}
				}
				i += reverse ? -1 : 1;
			}
		}
		if (stack.field_77994_a > 0)
		{
			i = reverse ? end - 1 : start;
			while (!reverse && i < end || reverse && i >= start)
			{
				Slot slot = (Slot)this.field_75151_b.get(i);
				if (slot.func_75211_c() == null)
				{
					slot.func_75215_d(stack.func_77946_l());
					slot.func_75218_e();
					stack.field_77994_a = 0;
					moved = true;
					break;
				}
				i += reverse ? -1 : 1;
			}
		}
		return moved;
	}

	/** The screen closes: what the mouse held is thrown into the world. */
	public void func_75134_a(EntityPlayer player)
	{
		InventoryPlayer inv = player.field_71071_by;
		if (inv.getItemStack() != null)
		{
			EntityItem item = player.dropPlayerItemWithRandomChoice(inv.getItemStack(), false);
			if (item != null)
				player.field_70170_p.func_72838_d(item);
			inv.setItemStack(null);
		}
	}

	public void func_75130_a(IInventory inventory)
	{
		this.func_75142_b();
	}
}
