// Stand-in for Minecraft 1.7.10's Gui: the base of screens and buttons, with its z level and drawing helpers (drawing does nothing).
package net.minecraft.client.gui;

import net.minecraft.util.ResourceLocation;

public class Gui
{
    public static final ResourceLocation field_110325_k = new ResourceLocation("textures/gui/options_background.png");
    protected float field_73735_i;

    /** Draws a horizontal line. */
    protected void func_73730_a(int startX, int endX, int y, int color)
    {
    }

    /** Draws a vertical line. */
    protected void func_73728_b(int x, int startY, int endY, int color)
    {
    }

    /** Draws a filled rectangle. */
    public static void func_73734_a(int left, int top, int right, int bottom, int color)
    {
    }

    /** Draws a string centred on x, with a shadow. */
    public void func_73732_a(FontRenderer font, String text, int x, int y, int color)
    {
        font.func_78261_a(text, x - font.func_78256_a(text) / 2, y, color);
    }

    /** Draws a string with a shadow. */
    public void func_73731_b(FontRenderer font, String text, int x, int y, int color)
    {
        font.func_78261_a(text, x, y, color);
    }

    /** Draws part of the bound texture. */
    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height)
    {
    }
}
