/*
 * Pairs a crafted ItemStack with the stacks it needs and checks whether a player's inventory holds
 * enough of each.
 */
package ctb.recipes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class Recipe {
	protected ItemStack craftedItem;
	protected ItemStack[] requirements;

	protected Recipe(ItemStack craftedItem, ItemStack[] requirements) {
		this.craftedItem = craftedItem;
		this.requirements = requirements;
	}

	/**
	 * For each requirement, adds up the field_77994_a of matching non-null slots until the total
	 * reaches the required field_77994_a; e.g. needing 5 with slots of 3 and 4 succeeds at the
	 * second slot with 7. Returns false at the first requirement left short, and true when
	 * requirements is empty.
	 */
	public boolean canCraft(EntityPlayer player) {
		InventoryPlayer invP = player.field_71071_by;
		boolean[] enoughFound = new boolean[this.requirements.length];
		int[] amountFound = new int[this.requirements.length];
		for (int requirementIndex = 0; requirementIndex < this.requirements.length; requirementIndex++) {
			for (int slotIndex = 0; slotIndex < invP.func_70302_i_(); slotIndex++) {
				if (invP.func_70301_a(slotIndex) != null
						&& invP.func_70301_a(slotIndex).func_77973_b() == this.requirements[requirementIndex]
								.func_77973_b()) {
					amountFound[requirementIndex] += invP.func_70301_a(
							slotIndex).field_77994_a;
					if (amountFound[requirementIndex] >= this.requirements[requirementIndex].field_77994_a) {
						enoughFound[requirementIndex] = true;
						break;
					}
				}
			}
			if (!enoughFound[requirementIndex]) {
				return false;
			}
		}
		return true;
	}

	public ItemStack getCrafted() {
		return this.craftedItem;
	}

	public ItemStack[] getRequirements() {
		return this.requirements;
	}
}
