// Stand-in for Minecraft 1.7.10's GuiOptions: the options screen (Video Settings, Controls, Done).
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen
{
    private final GuiScreen field_146441_g;
    private final GameSettings field_146443_h;

    public GuiOptions(GuiScreen parent, GameSettings settings)
    {
        this.field_146441_g = parent;
        this.field_146443_h = settings;
    }

    public void func_73866_w_()
    {
        this.field_146292_n.add(new GuiButton(101, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 96 - 6, 150, 20, "Video Settings..."));
        this.field_146292_n.add(new GuiButton(100, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 96 - 6, 150, 20, "Controls..."));
        this.field_146292_n.add(new GuiButton(200, this.field_146294_l / 2 - 100, this.field_146295_m / 6 + 168, "Done"));
    }

    protected void func_146284_a(GuiButton button)
    {
        if (button.field_146124_l)
        {
            if (button.field_146127_k == 101)
            {
                this.field_146443_h.func_74303_b();
                this.field_146297_k.func_147108_a(new GuiVideoSettings(this, this.field_146443_h));
            }
            if (button.field_146127_k == 100)
            {
                this.field_146443_h.func_74303_b();
                this.field_146297_k.func_147108_a(new GuiControls(this, this.field_146443_h));
            }
            if (button.field_146127_k == 200)
            {
                this.field_146443_h.func_74303_b();
                this.field_146297_k.func_147108_a(this.field_146441_g);
            }
        }
    }
}
