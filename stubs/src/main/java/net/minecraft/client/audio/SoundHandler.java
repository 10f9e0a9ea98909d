// Stand-in for Minecraft 1.7.10's SoundHandler: plays, stops and updates sounds through its SoundManager (nothing is heard).
package net.minecraft.client.audio;

public class SoundHandler
{
    private final SoundManager field_147694_f = new SoundManager();

    public void func_147682_a(ISound sound)
    {
        this.field_147694_f.func_148611_c(sound);
    }

    public void func_147683_b(ISound sound)
    {
        this.field_147694_f.func_148602_b(sound);
    }

    public boolean func_147692_c(ISound sound)
    {
        return this.field_147694_f.func_148597_a(sound);
    }

    /** Updated once a client tick. */
    public void func_73660_a()
    {
        this.field_147694_f.func_148605_d();
    }
}
