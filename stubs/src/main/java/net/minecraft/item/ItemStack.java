// Stand-in for Minecraft 1.7.10's ItemStack: an item, a count, a damage value and an NBT tag, copied and compared as the game does.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public final class ItemStack
{
	public int field_77994_a;
	public int field_77992_b;
	public NBTTagCompound field_77990_d;
	private Item item;
	private int itemDamage;

	public ItemStack(Block block)
	{
		this(block, 1);
	}

	public ItemStack(Block block, int size)
	{
		this(block, size, 0);
	}

	public ItemStack(Block block, int size, int damage)
	{
		this(Item.func_150898_a(block), size, damage);
	}

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int size)
	{
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage)
	{
		this.item = item;
		this.field_77994_a = size;
		this.itemDamage = damage < 0 ? 0 : damage;
	}

	private ItemStack()
	{
	}

	public Item func_77973_b()
	{
		return this.item;
	}

	public void func_150996_a(Item item)
	{
		this.item = item;
	}

	public int func_77960_j()
	{
		return this.itemDamage;
	}

	public int func_77952_i()
	{
		return this.itemDamage;
	}

	public void func_77964_b(int damage)
	{
		this.itemDamage = damage < 0 ? 0 : damage;
	}

	public int func_77958_k()
	{
		return this.item.func_77612_l();
	}

	public boolean func_77984_f()
	{
		return this.item.func_77645_m();
	}

	public boolean func_77951_h()
	{
		return this.func_77984_f() && this.itemDamage > 0;
	}

	public boolean func_77981_g()
	{
		return this.item.func_77614_k();
	}

	public int func_77976_d()
	{
		return this.item.getItemStackLimit(this);
	}

	public boolean func_77985_e()
	{
		return this.func_77976_d() > 1 && (!this.func_77984_f() || !this.func_77951_h());
	}

	public boolean func_77942_o()
	{
		return this.field_77990_d != null;
	}

	public NBTTagCompound func_77978_p()
	{
		return this.field_77990_d;
	}

	public void func_77982_d(NBTTagCompound tag)
	{
		this.field_77990_d = tag;
	}

	public String func_77977_a()
	{
		return this.item.func_77667_c(this);
	}

	public String func_82833_r()
	{
		String name = this.item.func_77653_i(this);
		if (this.field_77990_d != null && this.field_77990_d.func_150297_b("display", 10))
		{
			NBTTagCompound display = this.field_77990_d.func_74775_l("display");
			if (display.func_150297_b("Name", 8))
			{
				name = display.func_74779_i("Name");
			}
		}
		return name;
	}

	public ItemStack func_151001_c(String name)
	{
		if (this.field_77990_d == null)
		{
			this.field_77990_d = new NBTTagCompound();
		}
		if (!this.field_77990_d.func_150297_b("display", 10))
		{
			this.field_77990_d.func_74782_a("display", new NBTTagCompound());
		}
		this.field_77990_d.func_74775_l("display").func_74778_a("Name", name);
		return this;
	}

	public boolean func_82837_s()
	{
		return this.field_77990_d != null && this.field_77990_d.func_150297_b("display", 10)
			&& this.field_77990_d.func_74775_l("display").func_150297_b("Name", 8);
	}

	public ItemStack func_77979_a(int count)
	{
		ItemStack split = new ItemStack(this.item, count, this.itemDamage);
		if (this.field_77990_d != null)
		{
			split.field_77990_d = (NBTTagCompound)this.field_77990_d.func_74737_b();
		}
		this.field_77994_a -= count;
		return split;
	}

	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(this.item, this.field_77994_a, this.itemDamage);
		if (this.field_77990_d != null)
		{
			copy.field_77990_d = (NBTTagCompound)this.field_77990_d.func_74737_b();
		}
		return copy;
	}

	public static ItemStack func_77944_b(ItemStack stack)
	{
		return stack == null ? null : stack.func_77946_l();
	}

	public boolean func_77969_a(ItemStack other)
	{
		return other != null && this.item == other.item && this.itemDamage == other.itemDamage;
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		if (a == null && b == null)
		{
			return true;
		}
		if (a == null || b == null)
		{
			return false;
		}
		if (a.field_77990_d == null)
		{
			return b.field_77990_d == null;
		}
		return a.field_77990_d.equals(b.field_77990_d);
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		if (a == null && b == null)
		{
			return true;
		}
		if (a == null || b == null)
		{
			return false;
		}
		return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
	}

	public NBTTagCompound func_77955_b(NBTTagCompound tag)
	{
		tag.func_74777_a("id", (short)Item.func_150891_b(this.item));
		tag.func_74774_a("Count", (byte)this.field_77994_a);
		tag.func_74777_a("Damage", (short)this.itemDamage);
		if (this.field_77990_d != null)
		{
			tag.func_74782_a("tag", this.field_77990_d.func_74737_b());
		}
		return tag;
	}

	public void func_77963_c(NBTTagCompound tag)
	{
		this.item = Item.func_150899_d(tag.func_74765_d("id"));
		this.field_77994_a = tag.func_74771_c("Count");
		this.itemDamage = tag.func_74765_d("Damage");
		if (this.itemDamage < 0)
		{
			this.itemDamage = 0;
		}
		this.field_77990_d = tag.func_150297_b("tag", 10) ? (NBTTagCompound)tag.func_74775_l("tag").func_74737_b() : null;
	}

	public static ItemStack func_77949_a(NBTTagCompound tag)
	{
		ItemStack stack = new ItemStack();
		stack.func_77963_c(tag);
		return stack.item != null ? stack : null;
	}

	// ---- the item's hooks, through the stack, as the game calls them ----

	public ItemStack func_77957_a(World world, EntityPlayer player)
	{
		return this.item.func_77659_a(this, world, player);
	}

	public boolean func_77943_a(EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return this.item.func_77648_a(this, player, world, x, y, z, side, hitX, hitY, hitZ);
	}

	public ItemStack func_77950_b(World world, EntityPlayer player)
	{
		return this.item.func_77654_b(this, world, player);
	}

	public void func_77974_b(World world, EntityPlayer player, int timeLeft)
	{
		this.item.func_77615_a(this, world, player, timeLeft);
	}

	public int func_77988_m()
	{
		return this.item.func_77626_a(this);
	}

	public EnumAction func_77975_n()
	{
		return this.item.func_77661_b(this);
	}

	@Override
	public String toString()
	{
		return this.field_77994_a + "x" + (this.item == null ? "null" : this.item.func_77658_a()) + "@" + this.itemDamage;
	}
}
