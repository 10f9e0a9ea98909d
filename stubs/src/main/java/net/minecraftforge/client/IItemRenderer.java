// Stand-in for Forge's IItemRenderer: a mod's own drawing of an item, asked per render type (dropped, held, first person, in a GUI).
package net.minecraftforge.client;

import net.minecraft.item.ItemStack;

public interface IItemRenderer
{
    public enum ItemRenderType
    {
        /** A dropped item; data: RenderBlocks, EntityItem. */
        ENTITY,
        /** Held in third person; data: RenderBlocks, EntityLivingBase. */
        EQUIPPED,
        /** Held in first person; data: RenderBlocks, EntityLivingBase. */
        EQUIPPED_FIRST_PERSON,
        /** In a GUI; data: RenderBlocks. */
        INVENTORY,
        /** On a map; data: EntityPlayer, TextureManager, MapData. */
        FIRST_PERSON_MAP
    }

    public enum ItemRendererHelper
    {
        ENTITY_ROTATION,
        ENTITY_BOBBING,
        EQUIPPED_BLOCK,
        BLOCK_3D,
        INVENTORY_BLOCK
    }

    /** Whether this renderer draws the item for that type. */
    boolean handleRenderType(ItemStack item, ItemRenderType type);

    /** Whether the game's own transforms apply first. */
    boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper);

    /** Draws the item. */
    void renderItem(ItemRenderType type, ItemStack item, Object... data);
}
