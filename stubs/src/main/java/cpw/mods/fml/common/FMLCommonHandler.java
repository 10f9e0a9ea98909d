// Stand-in for FML's FMLCommonHandler: the FML event bus, the physical side and the side being processed.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private final EventBus eventBus = new EventBus();
	private volatile Side side = Side.CLIENT;
	private volatile Side effectiveSide = Side.SERVER;
	private volatile Thread hostThread;

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	public EventBus bus()
	{
		return eventBus;
	}

	/** The physical side: the client in single player, the server with a dedicated server. */
	public Side getSide()
	{
		return side;
	}

	/**
	 * The logical side of the calling code. The host runs both sides on its own thread and sets the side it
	 * is processing; any other thread is the server's if named as the server's threads are, else the client's.
	 */
	public Side getEffectiveSide()
	{
		Thread t = Thread.currentThread();
		if (t == hostThread)
			return effectiveSide;
		String name = t.getName();
		if (name.equals("Server thread") || name.startsWith("Netty Server IO"))
			return Side.SERVER;
		return Side.CLIENT;
	}

	/** Host: sets the physical side and the thread that runs both sides. */
	public void setSide(Side side, Thread hostThread)
	{
		this.side = side;
		this.hostThread = hostThread;
	}

	/** Host: sets the side being processed; returns the one before. */
	public Side setEffectiveSide(Side side)
	{
		Side old = effectiveSide;
		effectiveSide = side;
		return old;
	}
}
