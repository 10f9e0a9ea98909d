// Stand-in for Forge's MinecraftForgeClient: keeps the IItemRenderer registered for each item and finds the one to use for a stack and render type.
package net.minecraftforge.client;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class MinecraftForgeClient
{
    private static final Map<Item, IItemRenderer> customItemRenderers = new IdentityHashMap<Item, IItemRenderer>();

    public static void registerItemRenderer(Item item, IItemRenderer renderer)
    {
        customItemRenderers.put(item, renderer);
    }

    /** The item's renderer if it has one that takes this type, else null. */
    public static IItemRenderer getItemRenderer(ItemStack item, IItemRenderer.ItemRenderType type)
    {
        if (item == null || item.func_77973_b() == null)
        {
            return null;
        }
        IItemRenderer renderer = customItemRenderers.get(item.func_77973_b());
        if (renderer != null && renderer.handleRenderType(item, type))
        {
            return renderer;
        }
        return null;
    }
}
