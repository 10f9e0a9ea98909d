/*
 * Extends a class item with the gun's attachment items, its ammo items and amounts, a release year
 * and an rpmmod value, and exposes the wrapped item as an ItemGun.
 */
package ctb.progression;

import ctb.items.ItemGun;

import net.minecraft.item.Item;

public class CTBClassGun extends CTBClassItem {
	private Item sight;
	private Item barrel;
	private Item grip;
	private Item stock;
	/**
	 * ammo and count are parallel arrays: count[i] is the amount for ammo[i].
	 */
	private Item[] ammo;
	private int[] count;
	public int rpmmod = 0;
	private int year;

	public CTBClassGun(Item it, String name, String sName, double supplyCost,
			int year) {
		super(it, name, sName, supplyCost);
		this.year = year;
	}

	/**
	 * The cast throws ClassCastException if the wrapped item is not an ItemGun.
	 */
	public ItemGun getItem() {
		return (ItemGun) this.item;
	}

	protected void setSight(Item st) {
		this.sight = st;
	}

	protected void setGrip(Item st) {
		this.grip = st;
	}

	protected void setBarrel(Item st) {
		this.barrel = st;
	}

	protected void setStock(Item st) {
		this.stock = st;
	}

	public Item getSight() {
		return this.sight;
	}

	public Item getGrip() {
		return this.grip;
	}

	public Item getBarrel() {
		return this.barrel;
	}

	public Item getStock() {
		return this.stock;
	}

	/**
	 * Wraps a single ammo item and amount into one-element arrays, so both setters leave the same
	 * parallel-array form.
	 */
	public void setAmmo(Item st, int cnt) {
		this.ammo = new Item[] { st };
		this.count = new int[] { cnt };
	}

	void setAmmo(Item[] st, int[] cnt) {
		this.ammo = st;
		this.count = cnt;
	}

	public Item[] getAmmo() {
		return this.ammo;
	}

	public int[] getAmmoCount() {
		return this.count;
	}

	public int getYear() {
		return this.year;
	}
}
