// Stand-in for Minecraft 1.7.10's WorldServer: the server's world (not remote).
package net.minecraft.world;

public class WorldServer extends World
{
	public WorldServer()
	{
		this(0);
	}

	public WorldServer(int dimension)
	{
		super(false, dimension);
	}
}
