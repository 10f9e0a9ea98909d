// Stand-in for Minecraft 1.7.10's NetworkManager: one end of a connection; here both sides live in one process, so it only says which side it is.
package net.minecraft.network;

public class NetworkManager
{
	private final boolean isClientSide;

	public NetworkManager(boolean isClientSide)
	{
		this.isClientSide = isClientSide;
	}

	public boolean isClientSide()
	{
		return this.isClientSide;
	}
}
