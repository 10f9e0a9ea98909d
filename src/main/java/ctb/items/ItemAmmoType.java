/*
 * Registers an ammo item with no creative tab and a display name, and builds its icon path under
 * "ctb:ammo/" from its name.
 */
package ctb.items;

import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;

public class ItemAmmoType extends Item {
	public final String resourceName;
	public ItemAmmoType(String resourceName, String sName) {
		super();
		func_77637_a(null);
		this.resourceName = resourceName;
		this.func_77655_b(resourceName);
		LanguageRegistry.addName(this, sName);
		CTB.itemList.add(this);
	}

    public boolean isRepairable() {
        return false;
    }

    @SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister)
	{
		// Drops the first five characters of the name, so a name like "item.clip" maps to
		// "ctb:ammo/clip".
		this.field_77791_bV = iconRegister.func_94245_a("ctb:ammo/" + this.func_77658_a().substring(5));
		
	}
}
