package ctb.gui.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The loot spawner set-up screen's container (id 2): one input slot whose item the screen adds to the spawner's list, then the player's 36 slots.
 * The input item is handed back when the screen closes.
 */
public class ContainerAddItem extends ContainerHandBack
{
	public InventoryBasic input;

	public ContainerAddItem(InventoryPlayer inv)
	{
		this(inv, "Add Item");
	}

	/**
	 * One input slot in an inventory of the given name, then the player's 36 slots.
	 */
	protected ContainerAddItem(InventoryPlayer inv, String name)
	{
		this.input = new InventoryBasic(name, true, 1);
		this.playerInv = inv;
		this.func_75146_a(new Slot(input, 0, 80, 35));
		this.bindPlayerInventory(inv);
	}

	@Override
	protected ItemStack takeBack()
	{
		return input.func_70304_b(0);
	}
}
