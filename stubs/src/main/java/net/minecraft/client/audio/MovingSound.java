// Stand-in for Minecraft 1.7.10's MovingSound: a tickable sound that plays until it marks itself done.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public abstract class MovingSound extends PositionedSound implements ITickableSound
{
    protected boolean field_147668_j = false;

    protected MovingSound(ResourceLocation location)
    {
        super(location);
    }

    public boolean func_147667_k()
    {
        return this.field_147668_j;
    }
}
