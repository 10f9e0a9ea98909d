/*
 * A plain marker item for a country. The constructor builds the unlocalized name as twn, or
 * twn_type when type is non-empty. It registers sName as the display name and puts the item in the
 * armor tab when type is "armor" in any letter case, or the gun tab otherwise.
 */
package ctb.items;

import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;

public class ItemCountrySeperator extends Item {

	public String textureName;

	public ItemCountrySeperator(String twn, String sName) {
		this(twn, sName, "");
	}

	public ItemCountrySeperator(String twn, String sName, String type) {
		String uln = twn;
		if (!type.isEmpty()) {
			uln = twn+"_"+type;
		}
		textureName = twn;

		if(type.equalsIgnoreCase("armor")){
			this.func_77637_a(CTB.tabarmor);
		} else {
			this.func_77637_a(CTB.guntab);
		}
		this.func_77655_b(uln);
		LanguageRegistry.addName(this, sName);
		CTB.itemList.add(this);
	}

	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconRegister){
		// The icon uses only twn plus "base", so every type variant of one country shares one
		// texture.
		this.field_77791_bV = iconRegister.func_94245_a("ctb:countries/"+textureName+"base");
	}

}
