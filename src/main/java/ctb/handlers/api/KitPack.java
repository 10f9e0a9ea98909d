package ctb.handlers.api;

import java.util.ArrayList;

/**
 * A purchasable pack of kits. Kits are packs too, sharing the id space (KitRegistry.kits).
 */
public class KitPack
{
	/** The display name of the pack */
	public String name;
	/** The unique ID of the pack */
	public int id;
	/** The kits of this pack, in the order they were added */
	public ArrayList<Kit> kits = new ArrayList<Kit>();

	public KitPack(String name, int id)
	{
		this.name = name;
		this.id = id;
	}
}
