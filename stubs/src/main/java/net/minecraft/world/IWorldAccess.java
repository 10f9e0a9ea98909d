// Stand-in for Minecraft 1.7.10's IWorldAccess: a listener to a world's changes (the renderer is one).
package net.minecraft.world;

public interface IWorldAccess
{
}
