// Stand-in for Minecraft 1.7.10's GuiVideoSettings: the video settings screen (Done returns to the parent).
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiVideoSettings extends GuiScreen
{
    private final GuiScreen field_146498_f;
    private final GameSettings field_146499_g;

    public GuiVideoSettings(GuiScreen parent, GameSettings settings)
    {
        this.field_146498_f = parent;
        this.field_146499_g = settings;
    }

    public void func_73866_w_()
    {
        this.field_146292_n.add(new GuiButton(200, this.field_146294_l / 2 - 100, this.field_146295_m - 27, "Done"));
    }

    protected void func_146284_a(GuiButton button)
    {
        if (button.field_146124_l && button.field_146127_k == 200)
        {
            this.field_146499_g.func_74303_b();
            this.field_146297_k.func_147108_a(this.field_146498_f);
        }
    }
}
