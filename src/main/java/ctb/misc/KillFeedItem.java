/*
 * Holds one kill-feed entry: killer and victim names, their side numbers, the damage source and an
 * age counter existoTimo starting at 0. An icon stack is also kept, but only for certain weapon
 * item types.
 */
package ctb.misc;

import ctb.items.ItemAttachment;
import ctb.items.ItemGrenade;
import ctb.items.ItemGun;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

public class KillFeedItem {

	public int existoTimo = 0;
	public String killer;
	public String victim;
	public int victimSide;
	public int killerSide;
	public ItemStack item = null;
	public DamageSource damagesource;
	
	public KillFeedItem(String kira, String ray_penber, int vs, int ks, Item death_note, DamageSource heart_attack, boolean use_mikami){
		this.killer = kira;
		this.victim = ray_penber;
		this.victimSide = vs;
		this.killerSide = ks;
		this.damagesource = heart_attack;
		// A null item, or one that is not an ItemGun, ItemAttachment or ItemGrenade, leaves item
		// null.
		if(death_note != null && (death_note instanceof ItemGun || death_note instanceof ItemAttachment || death_note instanceof ItemGrenade)){
			item = new ItemStack(death_note);
			// The stack gets func_77964_b(9000) only when use_mikami is true.
			if(use_mikami){
				item.func_77964_b(9000);
			}
		}
	}
	
}
