package ctb.gui.container;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A class editor slot that takes only items of one kind, e.g. ItemGun, ItemAmmo, IAttach,
 * ItemGrenade or ItemMelee.
 */
public class ClassSlot extends Slot
{
	private Class<?> accepted;

	public ClassSlot(IInventory inventory, int index, int x, int y, Class<?> accepted)
	{
		super(inventory, index, x, y);
		this.accepted = accepted;
	}

	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		return stack != null && accepted.isInstance(stack.func_77973_b());
	}
}
