package ctb.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Loot crate: a crate filled from one LootTables tier ("civilian", "military", "special",
 * "prototype") the first time it is opened. The fill is saved, so a crate is filled only once.
 */
public class TileCrateLoot extends TileCrate
{
	public String tier = "civilian";
	public boolean filled = false;

	public TileCrateLoot()
	{
		super();
	}

	public TileCrateLoot(String tier)
	{
		this();
		this.tier = tier;
	}

	/**
	 * Puts 2 to 5 rolls of the tier's table into random free slots. An empty tier gives nothing.
	 */
	public void fill()
	{
		if (filled)
			return;
		filled = true;

		int rolls = 2 + this.field_145850_b.field_73012_v.nextInt(4);
		for (int i = 0; i < rolls; i++)
		{
			ItemStack loot = LootTables.instance.getLoot(tier);
			if (loot == null)
				continue;
			int slot = this.field_145850_b.field_73012_v.nextInt(this.func_70302_i_());
			// Walks on to the next free slot; a full crate keeps what it has.
			for (int j = 0; j < this.func_70302_i_() && this.func_70301_a(slot) != null; j++)
				slot = (slot + 1) % this.func_70302_i_();
			if (this.func_70301_a(slot) == null)
				this.func_70299_a(slot, loot);
		}
	}

	@Override
	public String func_145825_b()
	{
		return "Loot Crate";
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		if (tag.func_74764_b("tier"))
			this.tier = tag.func_74779_i("tier");
		this.filled = tag.func_74767_n("filled");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74778_a("tier", this.tier);
		tag.func_74757_a("filled", this.filled);
	}
}
