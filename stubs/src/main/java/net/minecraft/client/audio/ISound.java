// Stand-in for Minecraft 1.7.10's ISound: a sound to play, with its location, volume, pitch, position and attenuation.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public interface ISound
{
    ResourceLocation func_147650_b();

    boolean func_147657_c();

    int func_147652_d();

    float func_147653_e();

    float func_147655_f();

    float func_147649_g();

    float func_147654_h();

    float func_147651_i();

    ISound.AttenuationType func_147656_j();

    public static enum AttenuationType
    {
        NONE(0),
        LINEAR(2);

        private final int type;

        private AttenuationType(int type)
        {
            this.type = type;
        }
    }
}
