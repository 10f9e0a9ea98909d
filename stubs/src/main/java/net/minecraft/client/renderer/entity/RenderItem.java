// Stand-in for Minecraft 1.7.10's RenderItem: draws item stacks, dropped and in GUIs, through the item's registered IItemRenderer as Forge does (GL does nothing).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

public class RenderItem extends Render
{
    private final RenderBlocks field_147913_i = new RenderBlocks();
    public boolean field_77024_a = true;
    public static boolean field_82407_g;

    public RenderItem()
    {
        this.field_76989_e = 0.15F;
        this.field_76987_f = 0.75F;
    }

    /** Draws a dropped item: its IItemRenderer for ENTITY when it takes that type. */
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        ItemStack stack = ((EntityItem)entity).func_92059_d();
        if (stack == null || stack.func_77973_b() == null)
        {
            return;
        }
        this.func_110777_b(entity);
        if (!renderWith(IItemRenderer.ItemRenderType.ENTITY, stack, this.field_147913_i, entity) && stack.func_77973_b() instanceof ItemBlock)
        {
            this.field_147913_i.func_147800_a(((ItemBlock)stack.func_77973_b()).field_150939_a, stack.func_77960_j(), 1.0F);
        }
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        return TextureMap.field_110576_c;
    }

    /** Draws an item in a GUI with its glint. */
    public void func_77015_a(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y)
    {
        this.func_82406_b(font, textures, stack, x, y);
    }

    /** Draws an item in a GUI: its IItemRenderer for INVENTORY when it takes that type. */
    public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y)
    {
        if (stack == null || stack.func_77973_b() == null)
        {
            return;
        }
        if (!renderWith(IItemRenderer.ItemRenderType.INVENTORY, stack, this.field_147913_i) && stack.func_77973_b() instanceof ItemBlock)
        {
            this.field_147913_i.func_147800_a(((ItemBlock)stack.func_77973_b()).field_150939_a, stack.func_77960_j(), 1.0F);
        }
    }

    /** Draws the stack size (or the given text) and damage bar over an item in a GUI. */
    public void func_94148_a(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y, String text)
    {
        if (stack != null)
        {
            String s = text == null ? String.valueOf(stack.field_77994_a) : text;
            if (stack.field_77994_a > 1 || text != null)
            {
                font.func_78261_a(s, x + 19 - 2 - font.func_78256_a(s), y + 6 + 3, 16777215);
            }
        }
    }

    private static boolean renderWith(IItemRenderer.ItemRenderType type, ItemStack stack, Object... data)
    {
        IItemRenderer renderer = MinecraftForgeClient.getItemRenderer(stack, type);
        if (renderer == null)
        {
            return false;
        }
        renderer.renderItem(type, stack, data);
        return true;
    }
}
