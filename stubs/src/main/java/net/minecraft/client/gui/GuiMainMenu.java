// Stand-in for Minecraft 1.7.10's GuiMainMenu: the title screen (the mod puts its own in its place).
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen
{
    public GuiMainMenu()
    {
    }

    /** The title screen takes no keys (Esc does not close it). */
    protected void func_73869_a(char typedChar, int keyCode)
    {
    }

    public boolean func_73868_f()
    {
        return false;
    }
}
