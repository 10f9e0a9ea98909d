// Stand-in for Minecraft 1.7.10's SoundCategory: the volume groups of sounds.
package net.minecraft.client.audio;

public enum SoundCategory
{
    MASTER,
    MUSIC,
    RECORDS,
    WEATHER,
    BLOCKS,
    MOBS,
    ANIMALS,
    PLAYERS,
    AMBIENT;
}
