// Stand-in for FML's Side: the two sides of the game, the client and the server.
package cpw.mods.fml.relauncher;

public enum Side
{
	CLIENT, SERVER;

	public boolean isServer()
	{
		return this == SERVER;
	}

	public boolean isClient()
	{
		return this == CLIENT;
	}
}
