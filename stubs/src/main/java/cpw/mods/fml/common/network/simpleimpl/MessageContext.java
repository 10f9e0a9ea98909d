// Stand-in for FML's MessageContext: the side a message is handled on and, on the server, who sent it.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext
{
	public final Side side;
	private final NetHandlerPlayServer serverHandler;

	public MessageContext(Side side, NetHandlerPlayServer serverHandler)
	{
		this.side = side;
		this.serverHandler = serverHandler;
	}

	/** Forge's own order: the connection's handler, then the side. */
	public MessageContext(NetHandlerPlayServer serverHandler, Side side)
	{
		this(side, serverHandler);
	}

	public NetHandlerPlayServer getServerHandler()
	{
		return serverHandler;
	}
}
