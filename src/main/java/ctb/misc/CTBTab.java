/*
 * Creative tab whose icon is the public item field, or CTB.colt while that is null. Its listing
 * walks Item.field_150901_e and lets each item registered to this tab add its own entries. It then
 * sorts the list by each item's position in CTB.itemList.
 */
package ctb.misc;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CTBTab extends CreativeTabs {
	public Item item = null;
	
	public CTBTab(int id, String name) {
		super(id, name);
	}
	
	@Override
    @SideOnly(Side.CLIENT)
    public Item func_78016_d() {
		return item != null ? item : CTB.colt;
    }
	
	@Override
	public void func_78018_a(List l) {
		Iterator i = Item.field_150901_e.iterator();
		ArrayList<Item> items = new ArrayList<Item>();
		
		while(i.hasNext()) {
			Item it = (Item) i.next();
			
			if(it == null)continue;
			
			items.add(it);
			
			// An item lists this tab once per match in getCreativeTabs, so repeated matches add
			// its entries again.
			for(CreativeTabs t : it.getCreativeTabs()) {
				if(t == this)it.func_150895_a(it, this, l);
			}
		}
		
		// Order the tab's items by their position in CTB.itemList
		Collections.sort(l, new Comparator<ItemStack>() {

			@Override
            public int compare(ItemStack is1,
                               ItemStack is2) {
				Item i1 = is1.func_77973_b();
				Item i2 = is2.func_77973_b();
				// Items missing from CTB.itemList get index -1 and sort first; Collections.sort is
				// stable, so entries of one item keep their order.
				if (CTB.itemList.indexOf(i1) > CTB.itemList.indexOf(i2)) {
					return 1;
				} else if (CTB.itemList.indexOf(i1) < CTB.itemList.indexOf(i2)) {
					return -1;
				} else {
					return 0;
				}
            }
		});
	}
}
