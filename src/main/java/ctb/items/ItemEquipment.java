/*
 * An equipment item kept out of the creative tabs and hidden from NEI's item list. The constructor
 * clears the creative tab, then hides the item. hideItem scans every loaded mod for NEI by either
 * of two display names or its mod id, and calls NEI's hideItem with a fresh stack for each mod
 * that matches.
 */
package ctb.items;

import codechicken.nei.api.API;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import java.util.Iterator;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemEquipment extends Item {

	public ItemEquipment() {
		// A null tab keeps the item out of every creative tab.
		this.func_77637_a(null);
		this.hideItem();
		
		CTB.itemList.add(this);
	}
	
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconRegister){
		// Icons come from the "ctb:equipment/" folder, named after the unlocalized name without
		// its first five characters.
		this.field_77791_bV = iconRegister.func_94245_a("ctb:equipment/" + this.func_77658_a().substring(5));
	}
	
	 public void hideItem() {
	        Iterator i = Loader.instance().getModList().iterator();
	        while(i.hasNext()) {
	        	ModContainer modc = (ModContainer)i.next();
	        	// Names and id are trimmed and compared ignoring case.
	        	if ("Not Enough Items".equalsIgnoreCase(modc.getName().trim()) ||
	        		"NEI".equalsIgnoreCase(modc.getName().trim()) || 
	        		"NotEnoughItems".equalsIgnoreCase(modc.getModId().trim())) {
	        		
	        		API.hideItem(new ItemStack(this));
	        	}
	        } 
	 }
}
