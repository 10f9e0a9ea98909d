// Stand-in for Minecraft 1.7.10's ItemArmor: an item worn in one armour slot, of a material.
package net.minecraft.item;

import net.minecraft.entity.Entity;
import net.minecraft.util.IIcon;

public class ItemArmor extends Item
{
	/** 0 helmet, 1 chest, 2 legs, 3 boots. */
	public final int field_77881_a;
	public final int field_77879_b;
	public final int field_77880_c;
	private final ArmorMaterial material;

	public ItemArmor(ArmorMaterial material, int renderIndex, int armorType)
	{
		this.material = material;
		this.field_77881_a = armorType;
		this.field_77880_c = renderIndex;
		this.field_77879_b = material.func_78044_b(armorType);
		this.func_77656_e(material.func_78046_a(armorType));
		this.field_77777_bU = 1;
	}

	public ArmorMaterial func_82812_d()
	{
		return this.material;
	}

	/** Right-click wears the item in its armour slot when that slot is empty. */
	@Override
	public ItemStack func_77659_a(ItemStack stack, net.minecraft.world.World world, net.minecraft.entity.player.EntityPlayer player)
	{
		int slot = 3 - this.field_77881_a;
		if (player.func_82169_q(slot) == null)
		{
			player.func_70062_b(slot + 1, stack.func_77946_l());
			stack.field_77994_a = 0;
		}
		return stack;
	}

	@Override
	public boolean isValidArmor(ItemStack stack, int armorType, Entity entity)
	{
		return armorType == this.field_77881_a;
	}

	/** The empty-slot icon of an armour slot; no icons are loaded here. */
	public static IIcon func_94602_b(int armorType)
	{
		return null;
	}

	public static enum ArmorMaterial
	{
		CLOTH(5, new int[] {1, 3, 2, 1}, 15),
		CHAIN(15, new int[] {2, 5, 4, 1}, 12),
		IRON(15, new int[] {2, 6, 5, 2}, 9),
		GOLD(7, new int[] {2, 5, 3, 1}, 25),
		DIAMOND(33, new int[] {3, 8, 6, 3}, 10);

		private static final int[] maxDamageArray = new int[] {11, 16, 15, 13};
		private final int maxDamageFactor;
		private final int[] damageReductionAmountArray;
		private final int enchantability;

		private ArmorMaterial(int maxDamageFactor, int[] reductions, int enchantability)
		{
			this.maxDamageFactor = maxDamageFactor;
			this.damageReductionAmountArray = reductions;
			this.enchantability = enchantability;
		}

		public int func_78046_a(int armorType)
		{
			return maxDamageArray[armorType] * this.maxDamageFactor;
		}

		public int func_78044_b(int armorType)
		{
			return this.damageReductionAmountArray[armorType];
		}

		public int func_78045_a()
		{
			return this.enchantability;
		}
	}
}
