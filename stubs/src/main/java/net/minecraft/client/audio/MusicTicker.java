// Stand-in for Minecraft 1.7.10's MusicTicker: the game's background music, updated each client tick (no music tracks here, so it starts none).
package net.minecraft.client.audio;

import net.minecraft.client.Minecraft;

public class MusicTicker
{
    public MusicTicker(Minecraft mc)
    {
    }

    public void func_73660_a()
    {
    }
}
