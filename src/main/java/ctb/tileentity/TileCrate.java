package ctb.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;

/**
 * Storage crate: a 27-slot chest inventory opened through GUI 1, saved with the tile. Drawn by the
 * chunk tile renderer.
 */
public class TileCrate extends TileSREntity implements IInventory
{
	protected ItemStack[] items = new ItemStack[27];

	public TileCrate()
	{
		super();
		tex = new ResourceLocation("ctb:textures/blocks/crate2.png");
	}

	public int func_70302_i_()
	{
		return items.length;
	}

	public ItemStack func_70301_a(int slot)
	{
		return slot >= 0 && slot < items.length ? items[slot] : null;
	}

	public ItemStack func_70298_a(int slot, int count)
	{
		if (items[slot] == null)
			return null;

		ItemStack taken = takeItems(items, slot, count);
		this.func_70296_d();
		return taken;
	}

	/** Takes up to count items out of a filled slot. */
	public static ItemStack takeItems(ItemStack[] items, int slot, int count)
	{
		ItemStack taken;
		if (items[slot].field_77994_a <= count)
		{
			taken = items[slot];
			items[slot] = null;
		}
		else
		{
			taken = items[slot].func_77946_l();
			taken.field_77994_a = count;
			items[slot].field_77994_a -= count;
		}
		return taken;
	}

	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = items[slot];
		items[slot] = null;
		return stack;
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		items[slot] = stack;
		if (stack != null && stack.field_77994_a > this.func_70297_j_())
			stack.field_77994_a = this.func_70297_j_();
		this.func_70296_d();
	}

	public String func_145825_b()
	{
		return "Crate";
	}

	public boolean func_145818_k_()
	{
		return false;
	}

	public int func_70297_j_()
	{
		return 64;
	}

	public boolean func_70300_a(EntityPlayer player)
	{
		return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this && player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
	}

	public void func_70295_k_()
	{
	}

	public void func_70305_f()
	{
	}

	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		items = readItems(tag, this.func_70302_i_());
	}

	/** The stacks of the tag's "Items" list in a new array of the given size. */
	public static ItemStack[] readItems(NBTTagCompound tag, int size)
	{
		NBTTagList list = tag.func_150295_c("Items", 10);
		ItemStack[] items = new ItemStack[size];

		for (int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound slotTag = list.func_150305_b(i);
			int slot = slotTag.func_74771_c("Slot") & 255;
			if (slot < items.length)
				items[slot] = ItemStack.func_77949_a(slotTag);
		}
		return items;
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		writeItems(tag, items);
	}

	/** Saves the filled slots as the tag's "Items" list. */
	public static void writeItems(NBTTagCompound tag, ItemStack[] items)
	{
		NBTTagList list = new NBTTagList();

		for (int i = 0; i < items.length; ++i)
		{
			if (items[i] != null)
			{
				NBTTagCompound slotTag = new NBTTagCompound();
				slotTag.func_74774_a("Slot", (byte)i);
				items[i].func_77955_b(slotTag);
				list.func_74742_a(slotTag);
			}
		}

		tag.func_74782_a("Items", list);
	}
}
