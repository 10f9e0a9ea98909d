package ctb.progression;

import net.minecraft.item.Item;

/**
 * A uniform a nation's players can pick: helmet (may be null), shirt, pants and boots. The shirt
 * stands for the whole set in the loadout screen.
 */
public class CTBClassArmor extends CTBClassItem {
	public Item helmet;
	public Item shirt;
	public Item pants;
	public Item boots;

	public CTBClassArmor(String name, String sName, Item helmet, Item shirt, Item pants, Item boots, int kitID) {
		super(shirt, name, sName, 0);
		this.helmet = helmet;
		this.shirt = shirt;
		this.pants = pants;
		this.boots = boots;
		this.kitID = kitID;
	}

	@Override
	public Item getItem() {
		return this.shirt;
	}
}
