// Stand-in for Minecraft 1.7.10's Packet: a message of the game's own protocol.
package net.minecraft.network;

public abstract class Packet
{
}
