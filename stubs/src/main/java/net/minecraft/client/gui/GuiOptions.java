// Stand-in for Minecraft 1.7.10's GuiOptions: the options screen, which returns to the screen it was opened from.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen
{
    private final GuiScreen parent;
    private final GameSettings settings;

    public GuiOptions(GuiScreen parent, GameSettings settings)
    {
        this.parent = parent;
        this.settings = settings;
    }

    /** Esc saves the options and goes back. */
    protected void func_73869_a(char typedChar, int keyCode)
    {
        if (keyCode == 1)
        {
            this.settings.func_74303_b();
            this.field_146297_k.func_147108_a(this.parent);
        }
    }
}
