// Stand-in for Minecraft 1.7.10's GuiButton: a button with id, position, size, text, enabled and visible flags; pressed where the mouse is on it (drawing does nothing).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.util.ResourceLocation;

public class GuiButton extends Gui
{
    protected static final ResourceLocation field_146122_a = new ResourceLocation("textures/gui/widgets.png");
    public int field_146120_f;
    public int field_146121_g;
    public int field_146128_h;
    public int field_146129_i;
    public String field_146126_j;
    public int field_146127_k;
    public boolean field_146124_l;
    public boolean field_146125_m;
    protected boolean field_146123_n;
    public int packedFGColour;

    public GuiButton(int id, int x, int y, String text)
    {
        this(id, x, y, 200, 20, text);
    }

    public GuiButton(int id, int x, int y, int width, int height, String text)
    {
        this.field_146120_f = 200;
        this.field_146121_g = 20;
        this.field_146124_l = true;
        this.field_146125_m = true;
        this.field_146127_k = id;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = width;
        this.field_146121_g = height;
        this.field_146126_j = text;
    }

    /** 0 disabled, 1 normal, 2 under the mouse. */
    public int func_146114_a(boolean mouseOver)
    {
        byte state = 1;
        if (!this.field_146124_l)
        {
            state = 0;
        }
        else if (mouseOver)
        {
            state = 2;
        }
        return state;
    }

    /** Draws the button; notes whether the mouse is on it. */
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
    {
        if (this.field_146125_m)
        {
            FontRenderer font = mc.field_71466_p;
            mc.func_110434_K().func_110577_a(field_146122_a);
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            int state = this.func_146114_a(this.field_146123_n);
            this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 46 + state * 20, this.field_146120_f / 2, this.field_146121_g);
            this.func_73729_b(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i, 200 - this.field_146120_f / 2, 46 + state * 20, this.field_146120_f / 2, this.field_146121_g);
            this.func_146119_b(mc, mouseX, mouseY);
            int color = 14737632;
            if (this.packedFGColour != 0)
            {
                color = this.packedFGColour;
            }
            else if (!this.field_146124_l)
            {
                color = 10526880;
            }
            else if (this.field_146123_n)
            {
                color = 16777120;
            }
            this.func_73732_a(font, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, color);
        }
    }

    /** Called while the mouse is dragged over the button. */
    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY)
    {
    }

    /** Called when the mouse is released. */
    public void func_146118_a(int mouseX, int mouseY)
    {
    }

    /** True (the button is pressed) when enabled, visible and under the mouse. */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
    {
        return this.field_146124_l && this.field_146125_m && mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
    }

    /** Whether the mouse was on the button when last drawn. */
    public boolean func_146115_a()
    {
        return this.field_146123_n;
    }

    public void func_146111_b(int mouseX, int mouseY)
    {
    }

    /** Plays the click. */
    public void func_146113_a(SoundHandler soundHandler)
    {
        soundHandler.func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
    }

    public int func_146117_b()
    {
        return this.field_146120_f;
    }

    public int func_154310_c()
    {
        return this.field_146121_g;
    }
}
