// Stand-in for Minecraft 1.7.10's PositionedSoundRecord: a one-shot sound, e.g. a GUI click.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord extends PositionedSound
{
    /** A GUI sound: quarter volume, the given pitch, no attenuation. */
    public static PositionedSoundRecord func_147674_a(ResourceLocation location, float pitch)
    {
        return new PositionedSoundRecord(location, 0.25F, pitch, false, 0, ISound.AttenuationType.NONE, 0.0F, 0.0F, 0.0F);
    }

    public PositionedSoundRecord(ResourceLocation location, float volume, float pitch, float x, float y, float z)
    {
        this(location, volume, pitch, false, 0, ISound.AttenuationType.LINEAR, x, y, z);
    }

    private PositionedSoundRecord(ResourceLocation location, float volume, float pitch, boolean repeat, int repeatDelay, ISound.AttenuationType attenuation, float x, float y, float z)
    {
        super(location);
        this.field_147662_b = volume;
        this.field_147663_c = pitch;
        this.field_147660_d = x;
        this.field_147661_e = y;
        this.field_147658_f = z;
        this.field_147659_g = repeat;
        this.field_147665_h = repeatDelay;
        this.field_147666_i = attenuation;
    }
}
