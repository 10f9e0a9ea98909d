// Stand-in for Minecraft 1.7.10's IEntityLivingData: data shared between creatures spawned together, passed through onSpawnWithEgg.
package net.minecraft.entity;

public interface IEntityLivingData
{
}
