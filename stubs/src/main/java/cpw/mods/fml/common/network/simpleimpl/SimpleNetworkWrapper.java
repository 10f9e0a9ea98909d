// Stand-in for FML's SimpleNetworkWrapper: a channel of messages, encoded when sent and decoded afresh by each receiver on its side.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;

public class SimpleNetworkWrapper
{
	/** A message class registered with its handler for one side. */
	private static class Registration
	{
		final Class<? extends IMessage> messageType;
		final IMessageHandler handler;
		final int discriminator;

		Registration(Class<? extends IMessage> messageType, IMessageHandler handler, int discriminator)
		{
			this.messageType = messageType;
			this.handler = handler;
			this.discriminator = discriminator;
		}
	}

	private final String channelName;
	private final Map<Side, Map<Class<?>, Registration>> registrations = new HashMap<Side, Map<Class<?>, Registration>>();

	public SimpleNetworkWrapper(String channelName)
	{
		this.channelName = channelName;
		registrations.put(Side.CLIENT, new HashMap<Class<?>, Registration>());
		registrations.put(Side.SERVER, new HashMap<Class<?>, Registration>());
	}

	public String getChannelName()
	{
		return channelName;
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		IMessageHandler<REQ, REPLY> handler;
		try
		{
			java.lang.reflect.Constructor<? extends IMessageHandler<REQ, REPLY>> c = messageHandler.getDeclaredConstructor();
			c.setAccessible(true);
			handler = c.newInstance();
		}
		catch (Exception e)
		{
			throw new RuntimeException("Cannot create the handler " + messageHandler.getName(), e);
		}
		registrations.get(side).put(requestMessageType, new Registration(requestMessageType, handler, discriminator));
	}

	/** Client to server: the sender is the client's player. */
	public void sendToServer(IMessage message)
	{
		NetworkRegistry reg = NetworkRegistry.INSTANCE;
		EntityPlayerMP sender = reg.getClientPlayer();
		if (sender == null)
		{
			reg.report(channelName + ": " + message.getClass().getName() + " sent to the server, but there is no client; dropped");
			return;
		}
		if (!isRegistered(message, Side.SERVER))
			return;
		reg.enqueue(Side.SERVER, this, encode(message), message.getClass(), sender);
	}

	/** Server to one player's client. */
	public void sendTo(IMessage message, EntityPlayerMP player)
	{
		List<EntityPlayerMP> one = new ArrayList<EntityPlayerMP>();
		one.add(player);
		sendToPlayers(message, one);
	}

	public void sendToAll(IMessage message)
	{
		sendToPlayers(message, players());
	}

	public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point)
	{
		List<EntityPlayerMP> near = new ArrayList<EntityPlayerMP>();
		for (EntityPlayerMP p : players())
		{
			if (p.field_71093_bK != point.dimension)
				continue;
			double dx = point.x - p.field_70165_t;
			double dy = point.y - p.field_70163_u;
			double dz = point.z - p.field_70161_v;
			if (dx * dx + dy * dy + dz * dz < point.range * point.range)
				near.add(p);
		}
		sendToPlayers(message, near);
	}

	public void sendToDimension(IMessage message, int dimensionId)
	{
		List<EntityPlayerMP> in = new ArrayList<EntityPlayerMP>();
		for (EntityPlayerMP p : players())
			if (p.field_71093_bK == dimensionId)
				in.add(p);
		sendToPlayers(message, in);
	}

	private List<EntityPlayerMP> players()
	{
		List<EntityPlayerMP> list = new ArrayList<EntityPlayerMP>();
		MinecraftServer server = MinecraftServer.func_71276_C();
		if (server != null)
			for (Object o : server.func_71203_ab().field_72404_b)
				list.add((EntityPlayerMP) o);
		return list;
	}

	/** Encodes once at send time; each client among the players gets its own copy of the bytes. */
	private void sendToPlayers(IMessage message, List<EntityPlayerMP> targets)
	{
		if (!isRegistered(message, Side.CLIENT))
			return;
		byte[] bytes = encode(message);
		EntityPlayerMP client = NetworkRegistry.INSTANCE.getClientPlayer();
		for (EntityPlayerMP p : targets)
			if (p != null && p == client)
				NetworkRegistry.INSTANCE.enqueue(Side.CLIENT, this, bytes.clone(), message.getClass(), p);
	}

	private boolean isRegistered(IMessage message, Side side)
	{
		if (registrations.get(side).containsKey(message.getClass()))
			return true;
		NetworkRegistry.INSTANCE.report(channelName + ": " + message.getClass().getName() + " is not registered for the " + side.name().toLowerCase() + " side; dropped");
		return false;
	}

	private static byte[] encode(IMessage message)
	{
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		byte[] bytes = new byte[buf.readableBytes()];
		buf.readBytes(bytes);
		return bytes;
	}

	/** Host: decodes a fresh message from its bytes and hands it to the handler of the receiving side. */
	public void deliver(Side side, byte[] bytes, Class<?> messageType, EntityPlayerMP player)
	{
		Registration r = registrations.get(side).get(messageType);
		if (r == null)
		{
			NetworkRegistry.INSTANCE.report(channelName + ": " + messageType.getName() + " is not registered for the " + side.name().toLowerCase() + " side; dropped");
			return;
		}
		IMessage message;
		try
		{
			java.lang.reflect.Constructor<? extends IMessage> c = r.messageType.getDeclaredConstructor();
			c.setAccessible(true);
			message = c.newInstance();
		}
		catch (Exception e)
		{
			throw new RuntimeException("Cannot create the message " + messageType.getName(), e);
		}
		ByteBuf buf = Unpooled.wrappedBuffer(bytes);
		message.fromBytes(buf);
		MessageContext ctx = new MessageContext(side, side == Side.SERVER ? new NetHandlerPlayServer(player) : null);
		IMessage reply = r.handler.onMessage(message, ctx);
		if (reply != null)
		{
			if (side == Side.SERVER)
				sendTo(reply, player);
			else
				sendToServer(reply);
		}
	}
}
