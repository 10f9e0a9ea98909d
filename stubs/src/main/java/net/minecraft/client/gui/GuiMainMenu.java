// Stand-in for Minecraft 1.7.10's GuiMainMenu: the title screen (Singleplayer, Options, Quit; nothing more here).
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen
{
    public GuiMainMenu()
    {
    }

    public void func_73866_w_()
    {
        int y = this.field_146295_m / 4 + 48;
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 100, y, "Singleplayer"));
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, y + 72 + 12, 98, 20, "Options..."));
        this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 + 2, y + 72 + 12, 98, 20, "Quit Game"));
    }

    protected void func_73869_a(char typedChar, int keyCode)
    {
    }

    protected void func_146284_a(GuiButton button)
    {
        if (button.field_146127_k == 0)
        {
            this.field_146297_k.func_147108_a(new GuiOptions(this, this.field_146297_k.field_71474_y));
        }
        if (button.field_146127_k == 1 && this.field_146297_k.field_71441_e != null)
        {
            this.field_146297_k.func_147108_a((GuiScreen)null);
        }
    }

    public boolean func_73868_f()
    {
        return false;
    }
}
