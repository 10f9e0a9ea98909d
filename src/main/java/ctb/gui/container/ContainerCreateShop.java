package ctb.gui.container;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * The shop and buy point set-up screens' container (ids 3 and 5): one input slot holding the item to sell, then the player's 36 slots.
 * The input item is handed back when the screen closes.
 */
public class ContainerCreateShop extends ContainerAddItem
{
	public ContainerCreateShop(InventoryPlayer inv)
	{
		super(inv, "Shop");
	}
}
