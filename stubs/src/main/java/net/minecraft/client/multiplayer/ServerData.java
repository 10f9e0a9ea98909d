// Stand-in for Minecraft 1.7.10's ServerData: a server from the multiplayer list, with its address.
package net.minecraft.client.multiplayer;

public class ServerData
{
    public String field_78845_b;
}
