// Stand-in for Minecraft 1.7.10's ScaledResolution: the GUI size for a display size and the GUI scale setting.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.MathHelper;

public class ScaledResolution
{
    private final double field_78332_c;
    private final double field_78329_d;
    private int field_78333_a;
    private int field_78331_b;
    private int field_78334_e;

    public ScaledResolution(Minecraft mc, int displayWidth, int displayHeight)
    {
        this.field_78333_a = displayWidth;
        this.field_78331_b = displayHeight;
        this.field_78334_e = 1;
        int scale = mc.field_71474_y.field_74335_Z;
        if (scale == 0)
        {
            scale = 1000;
        }
        while (this.field_78334_e < scale && this.field_78333_a / (this.field_78334_e + 1) >= 320 && this.field_78331_b / (this.field_78334_e + 1) >= 240)
        {
            ++this.field_78334_e;
        }
        this.field_78332_c = (double)this.field_78333_a / (double)this.field_78334_e;
        this.field_78329_d = (double)this.field_78331_b / (double)this.field_78334_e;
        this.field_78333_a = MathHelper.func_76128_c(Math.ceil(this.field_78332_c));
        this.field_78331_b = MathHelper.func_76128_c(Math.ceil(this.field_78329_d));
    }

    /** Scaled width. */
    public int func_78326_a()
    {
        return this.field_78333_a;
    }

    /** Scaled height. */
    public int func_78328_b()
    {
        return this.field_78331_b;
    }
}
