package ctb.progression;

import java.util.ArrayList;

import net.minecraft.item.Item;

/**
 * An item a class can take into the field, with the names the loadout screen shows, the level
 * it unlocks at and what it costs in supply points.
 */
public class CTBClassItem {
	protected Item item;
	public String displayName;
	public String shortName;
	protected double supplyCost;
	public int level = 0;
	/** The kit that must be owned to use it, or -1 for none. */
	public int kitID = -1;
	private ArrayList<String> description = new ArrayList<String>();

	public CTBClassItem(Item it, String name, String sName, double supplyCost) {
		this.item = it;
		this.displayName = name;
		this.shortName = sName;
		this.supplyCost = supplyCost;
	}

	public Item getItem() {
		return this.item;
	}

	public void setRequiredLevel(int level) {
		this.level = level;
	}

	public int getRequiredLevel() {
		return this.level;
	}

	public double getSupplyCost() {
		return this.supplyCost;
	}

	void addDescription(String line) {
		this.description.add(line);
	}

	/**
	 * The lines shown under the name: the ones given, then the unlock level.
	 */
	public ArrayList<String> getDescription() {
		ArrayList<String> lines = new ArrayList<String>(this.description);
		if(this.level > 0) {
			lines.add("Unlocks at level " + this.level);
		}
		return lines;
	}
}
