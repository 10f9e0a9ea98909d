// Stand-in for NEI's API: keeps the items mods hide from the item list.
package codechicken.nei.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class API
{
    private static final List<ItemStack> hiddenItems = new ArrayList<ItemStack>();

    public static void hideItem(ItemStack item)
    {
        hiddenItems.add(item);
    }

    /** Host: the hidden items. */
    public static List<ItemStack> getHiddenItems()
    {
        return hiddenItems;
    }
}
