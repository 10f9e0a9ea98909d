/*
 * Wraps a vehicle placeholder item as a class unlock with zero supply cost, a short name equal to
 * its name, and the given required level.
 */
package ctb.progression;

import ctb.items.ItemPlaceholder;

import net.minecraft.item.Item;

public class CTBClassVehicle extends CTBClassItem {
	CTBClassVehicle(Item it, String name, int level) {
		super(it, name, name, 0);
		this.level = level;
	}

	public ItemPlaceholder getVehicleItem() {
		return (ItemPlaceholder) this.getItem();
	}
}
