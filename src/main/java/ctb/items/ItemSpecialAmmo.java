/*
 * Ammunition with no creative tab that is also hidden from the Not Enough Items list when that mod
 * is loaded; all other behaviour comes from ItemAmmo.
 */
package ctb.items;

import codechicken.nei.api.API;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;

import java.util.Iterator;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemSpecialAmmo extends ItemAmmo
{
    public ItemSpecialAmmo(String resourceName, AmmoType type, int maxClip, int clips, Item mm9, String sName)
    {
        super(resourceName, type, maxClip, clips, mm9, sName);
        this.func_77637_a(null);
        hideItem();
    }

    public void hideItem()
    {
        // Matches the mod by display name or mod id, ignoring case and surrounding spaces.
        for (Iterator modsIT = Loader.instance().getModList().iterator(); modsIT.hasNext();)
        {
            ModContainer modc = (ModContainer) modsIT.next();
            if ("Not Enough Items".equalsIgnoreCase(modc.getName().trim()) || "NEI".equalsIgnoreCase(modc.getName().trim()) || "NotEnoughItems".equalsIgnoreCase(modc.getModId().trim()))
            {
                API.hideItem(new ItemStack(this));
            }
        }
    }
}
