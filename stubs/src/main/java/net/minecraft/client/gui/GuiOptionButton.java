// Stand-in for Minecraft 1.7.10's GuiOptionButton: a 150-wide button for a game option.
package net.minecraft.client.gui;

public class GuiOptionButton extends GuiButton
{
    public GuiOptionButton(int id, int x, int y, String text)
    {
        super(id, x, y, 150, 20, text);
    }
}
