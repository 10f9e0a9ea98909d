// Stand-in for Minecraft 1.7.10's ITickableSound: a sound updated every client tick until it says it is done.
package net.minecraft.client.audio;

public interface ITickableSound extends ISound
{
    /** Updated once a tick while playing. */
    void func_73660_a();

    /** True once the sound has finished. */
    boolean func_147667_k();
}
