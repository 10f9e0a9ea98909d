// Stand-in for FML's NetworkRegistry: makes message channels, holds the mods' GUI handlers and, for the host, the per-side message queues.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public enum NetworkRegistry
{
	INSTANCE;

	/** Where a message sent to all around goes: a dimension, a point and a range. */
	public static class TargetPoint
	{
		public final double x;
		public final double y;
		public final double z;
		public final double range;
		public final int dimension;

		public TargetPoint(int dimension, double x, double y, double z, double range)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			this.range = range;
			this.dimension = dimension;
		}
	}

	/**
	 * One message on its way: its channel, its bytes, its class and the player it comes from or goes to; or one
	 * of the game's own packets, as the task that handles it.
	 */
	private static class Pending
	{
		final SimpleNetworkWrapper channel;
		final byte[] bytes;
		final Class<?> type;
		final EntityPlayerMP player;
		final Runnable task;

		Pending(SimpleNetworkWrapper channel, byte[] bytes, Class<?> type, EntityPlayerMP player, Runnable task)
		{
			this.channel = channel;
			this.bytes = bytes;
			this.type = type;
			this.player = player;
			this.task = task;
		}
	}

	private final Map<String, SimpleNetworkWrapper> channels = new HashMap<String, SimpleNetworkWrapper>();
	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();
	private final ConcurrentLinkedQueue<Pending> toServer = new ConcurrentLinkedQueue<Pending>();
	private final ConcurrentLinkedQueue<Pending> toClient = new ConcurrentLinkedQueue<Pending>();
	private volatile EntityPlayerMP clientPlayer;
	private int windowId;

	public SimpleNetworkWrapper newSimpleChannel(String name)
	{
		SimpleNetworkWrapper w = new SimpleNetworkWrapper(name);
		channels.put(name, w);
		return w;
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		guiHandlers.put(mod, handler);
	}

	public IGuiHandler getGuiHandler(Object mod)
	{
		return guiHandlers.get(mod);
	}

	/**
	 * Host: opens a mod's GUI as FML does. On the server the handler's container is made and, where it exists,
	 * becomes the player's open window with a new window id; where the player has a client here, the client's
	 * screen opens for the client's player with the same id when the client next takes its messages (in order
	 * with them, as FML's open-GUI packet). On the client the screen opens directly.
	 */
	public void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z)
	{
		IGuiHandler handler = guiHandlers.get(mod);
		if (handler == null)
		{
			report("no GUI handler registered for " + mod);
			return;
		}
		if (!world.field_72995_K)
		{
			Side old = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
			Object container;
			try
			{
				container = handler.getServerGuiElement(id, player, world, x, y, z);
			}
			finally
			{
				FMLCommonHandler.instance().setEffectiveSide(old);
			}
			if (!(container instanceof Container))
				return;
			player.func_71053_j();
			windowId = windowId % 100 + 1;
			player.field_71070_bA = (Container) container;
			player.field_71070_bA.field_75152_c = windowId;
			if (player != clientPlayer)
				return;
			final IGuiHandler h = handler;
			final int guiId = id, gx = x, gy = y, gz = z, window = windowId;
			enqueueTask(Side.CLIENT, new Runnable()
			{
				@Override
				public void run()
				{
					Minecraft mc = Minecraft.func_71410_x();
					if (mc == null || mc.field_71439_g == null)
						return;
					openClient(h, guiId, mc.field_71439_g, mc.field_71441_e, gx, gy, gz);
					if (mc.field_71439_g.field_71070_bA != null && mc.field_71439_g.field_71070_bA != mc.field_71439_g.field_71069_bz)
						mc.field_71439_g.field_71070_bA.field_75152_c = window;
				}
			});
		}
		else
		{
			openClient(handler, id, player, world, x, y, z);
		}
	}

	private void openClient(IGuiHandler handler, int id, EntityPlayer player, World world, int x, int y, int z)
	{
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		try
		{
			Object gui = handler.getClientGuiElement(id, player, world, x, y, z);
			if (gui instanceof GuiScreen)
				Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
	}

	/** Host: the server player whose client runs in this process (none with a dedicated server). */
	public void setClientPlayer(EntityPlayerMP player)
	{
		clientPlayer = player;
	}

	public EntityPlayerMP getClientPlayer()
	{
		return clientPlayer;
	}

	/** Host: queues a message's bytes for the receiving side (any thread). */
	public void enqueue(Side side, SimpleNetworkWrapper channel, byte[] bytes, Class<?> type, EntityPlayerMP player)
	{
		(side == Side.SERVER ? toServer : toClient).add(new Pending(channel, bytes, type, player, null));
	}

	/** Host: queues one of the game's own packets (as the task that handles it) for the receiving side, in order with the messages. */
	public void enqueueTask(Side side, Runnable task)
	{
		(side == Side.SERVER ? toServer : toClient).add(new Pending(null, null, null, null, task));
	}

	public boolean hasPending()
	{
		return !toServer.isEmpty() || !toClient.isEmpty();
	}

	/** Host: hands the queued messages of one side to their handlers, in order, on the calling thread. */
	public int drain(Side side)
	{
		ConcurrentLinkedQueue<Pending> queue = side == Side.SERVER ? toServer : toClient;
		int n = 0;
		Side old = FMLCommonHandler.instance().setEffectiveSide(side);
		try
		{
			Pending p;
			while (n < 100000 && (p = queue.poll()) != null)
			{
				n++;
				try
				{
					if (p.task != null)
						p.task.run();
					else
						p.channel.deliver(side, p.bytes, p.type, p.player);
				}
				catch (RuntimeException e)
				{
					report("error handling " + (p.task != null ? "a packet" : p.type.getName()) + " on the " + side.name().toLowerCase() + " side: " + e);
					e.printStackTrace(System.out);
				}
			}
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
		return n;
	}

	/** Host: drains both sides until nothing is left (messages may answer with more). */
	public void drainAll()
	{
		for (int round = 0; round < 100 && hasPending(); round++)
		{
			drain(Side.SERVER);
			drain(Side.CLIENT);
		}
	}

	/** Host: one line about a message that cannot be delivered. */
	public void report(String text)
	{
		System.out.println("[network] " + text);
	}
}
