/*
 * Holds one player class's loadout: primary guns keyed by the level that unlocks them, equipment,
 * grenades, vehicles, and four armor pools that each yield a random piece. setGunUnlock stamps
 * each gun with its level and files it in the unlock map, and level 0 also becomes defaultGun, so
 * setDefaultGun and setGunUnlock(0, ...) leave the same state. getGunList reads that map back in
 * level order.
 */
package ctb.progression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;

public class CTB2Class {
	public String name;
	public CTBClassGun defaultGun;
	/**
	 * Keyed by unlock level; a second gun set at the same level replaces the first.
	 */
	private HashMap<Integer, CTBClassGun> primaryUnlocks = new HashMap<Integer, CTBClassGun>();
	private ArrayList<CTBClassItem> equipment = new ArrayList<CTBClassItem>();
	private ArrayList<CTBClassItem> grenades = new ArrayList<CTBClassItem>();
	private ArrayList<CTBClassGun> gunList = null;
	private ArrayList<CTBClassVehicle> vehicles = new ArrayList<CTBClassVehicle>();

	public ArrayList<Item> helmets = new ArrayList<Item>();
	public ArrayList<Item> shirts = new ArrayList<Item>();
	public ArrayList<Item> pants = new ArrayList<Item>();

	public ArrayList<Item> boots = new ArrayList<Item>();

	public CTB2Class(String name) {
		this.name = name;
	}

	public void setDefaultGun(CTBClassGun gun) {
		this.defaultGun = gun;
		setGunUnlock(0, gun);
	}

	/**
	 * Collects unlocks in level order 0 through 20 and skips empty levels; e.g. guns at levels 0,
	 * 5 and 25 give a list of the level-0 and level-5 guns only.
	 */
	public ArrayList<CTBClassGun> getGunList() {
		if (gunList != null)
			return gunList;
		ArrayList<CTBClassGun> guns = new ArrayList<CTBClassGun>();
		for (int i = 0; i < 21; i++) {
			CTBClassGun cgun = getGunUnlock(i);
			if (cgun != null)
				guns.add(cgun);
		}
		return guns;
	}

	public void setGunUnlock(int level, CTBClassGun gun) {

		gun.setRequiredLevel(level);
		this.primaryUnlocks.put(level, gun);
		if (level == 0)
			this.defaultGun = gun;
	}

	public CTBClassGun getGunUnlock(int level) {

		if (this.primaryUnlocks.containsKey(level))
			return this.primaryUnlocks.get(level);
		return null;

	}

	public ArrayList<CTBClassVehicle> getVehicleList() {
		return this.vehicles;
	}

	void addVehicle(CTBClassVehicle it) {
		this.vehicles.add(it);

	}

	void addEquipment(CTBClassItem it) {
		this.equipment.add(it);
	}

	public ArrayList<CTBClassItem> getEquipment() {
		return this.equipment;
	}

	void addGrenade(CTBClassItem it) {
		this.grenades.add(it);
	}

	public ArrayList<CTBClassItem> getGrenades() {
		return this.grenades;
	}

	/**
	 * Picks uniformly from helmets; Random.nextInt throws IllegalArgumentException when the list
	 * is empty, and an entry that is not an ItemArmor fails the cast. The other three armor
	 * getters follow the same rules.
	 */
	public ItemArmor getHelmet(Random rand) {
		return (ItemArmor) this.helmets.get(rand.nextInt(this.helmets.size()));
	}

	public ItemArmor getShirt(Random rand) {
		return (ItemArmor) this.shirts.get(rand.nextInt(this.shirts.size()));
	}

	public ItemArmor getPants(Random rand) {
		return (ItemArmor) this.pants.get(rand.nextInt(this.pants.size()));
	}

	public ItemArmor getBoots(Random rand) {
		return (ItemArmor) this.boots.get(rand.nextInt(this.boots.size()));
	}
}
