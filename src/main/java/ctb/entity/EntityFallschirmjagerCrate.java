package ctb.entity;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import ctb.CTB;
import ctb.tileentity.TileCrate;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Weapons container dropped to paratroopers, usually hanging from a parachute. Right-clicking it
 * opens GuiFallschirmjagerCrate (GUI 28), which lists its guns by kind; taking one goes through
 * PacketMisc 11 on the server.
 */
public class EntityFallschirmjagerCrate extends Entity implements IInventory, IEntityAdditionalSpawnData
{
	private ItemStack[] items = new ItemStack[16];

	public EntityFallschirmjagerCrate(World world)
	{
		super(world);
		this.func_70105_a(1.0F, 0.8F);
	}

	/**
	 * A container packed the German way: rifles, submachine guns, machine guns and an
	 * anti-tank weapon.
	 */
	public EntityFallschirmjagerCrate(World world, double x, double y, double z)
	{
		this(world);
		this.func_70107_b(x, y, z);
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
		Item[] load = new Item[] {CTB.kar98, CTB.kar98, CTB.gewehr43, CTB.mp40, CTB.mp40, CTB.fg42, CTB.mg34, CTB.mg42, CTB.panzerfaust};
		for (Item item : load)
			if (item != null)
				this.addItem(new ItemStack(item));
	}

	@Override
	protected void func_70088_a()
	{
	}

	/**
	 * Puts a stack into the first free slot; false when the crate is full.
	 */
	public boolean addItem(ItemStack stack)
	{
		for (int i = 0; i < items.length; i++)
		{
			if (items[i] == null)
			{
				items[i] = stack;
				return true;
			}
		}
		return false;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;

		// Falls freely unless a parachute holds it back (the parachute slows motionY itself).
		this.field_70181_x -= 0.04D;
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		this.field_70181_x *= 0.98D;

		if (this.field_70122_E)
		{
			this.field_70159_w *= 0.5D;
			this.field_70179_y *= 0.5D;
			this.field_70181_x = 0.0D;
		}
		else
		{
			this.field_70159_w *= 0.98D;
			this.field_70179_y *= 0.98D;
		}
	}

	/**
	 * The client opens the crate screen for the crate at this spot.
	 */
	@Override
	public boolean func_130002_c(EntityPlayer player)
	{
		if (this.field_70170_p.field_72995_K)
		{
			player.openGui(CTB.instance, 28, this.field_70170_p, (int)this.field_70165_t, (int)this.field_70163_u, (int)this.field_70161_v);
		}
		return true;
	}

	@Override
	public boolean func_70067_L()
	{
		return !this.field_70128_L;
	}

	@Override
	public boolean func_70104_M()
	{
		return false;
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
		return TileCrate.takeItems(items, slot, count);
	}

	/**
	 * Takes the whole stack out of a slot.
	 */
	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = items[slot];
		items[slot] = null;
		return stack;
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		items[slot] = stack;
	}

	public String func_145825_b()
	{
		return "Fallschirmjager Crate";
	}

	public boolean func_145818_k_()
	{
		return false;
	}

	public int func_70297_j_()
	{
		return 64;
	}

	public void func_70296_d()
	{
	}

	public boolean func_70300_a(EntityPlayer player)
	{
		return !this.field_70128_L && player.func_70068_e(this) <= 64.0D;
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
	protected void func_70037_a(NBTTagCompound tag)
	{
		items = TileCrate.readItems(tag, this.func_70302_i_());
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		TileCrate.writeItems(tag, items);
	}

	/**
	 * Clients get the contents with the crate, so the crate screen can list them.
	 */
	@Override
	public void writeSpawnData(ByteBuf buffer)
	{
		for (int i = 0; i < items.length; i++)
			ByteBufUtils.writeItemStack(buffer, items[i]);
	}

	@Override
	public void readSpawnData(ByteBuf buffer)
	{
		for (int i = 0; i < items.length; i++)
			items[i] = ByteBufUtils.readItemStack(buffer);
	}
}
