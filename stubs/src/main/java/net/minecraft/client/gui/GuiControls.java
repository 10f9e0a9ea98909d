// Stand-in for Minecraft 1.7.10's GuiControls: the key binding screen (Done returns to the parent).
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiControls extends GuiScreen
{
    private final GuiScreen field_146496_h;
    private final GameSettings field_146497_i;

    public GuiControls(GuiScreen parent, GameSettings settings)
    {
        this.field_146496_h = parent;
        this.field_146497_i = settings;
    }

    public void func_73866_w_()
    {
        this.field_146292_n.add(new GuiButton(200, this.field_146294_l / 2 - 155, this.field_146295_m - 29, 150, 20, "Done"));
    }

    protected void func_146284_a(GuiButton button)
    {
        if (button.field_146127_k == 200)
        {
            this.field_146497_i.func_74303_b();
            this.field_146297_k.func_147108_a(this.field_146496_h);
        }
    }
}
