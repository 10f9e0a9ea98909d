/*
 * Sends the centre and size of a barrier from server to client. The Handler replaces
 * CTBClientTicker's barrier position and size with the received values.
 */
package ctb.packet.client;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBClientTicker;
import ctb.handlers.Position;

import io.netty.buffer.ByteBuf;

public class PacketIsolationBorder implements IMessage
{
	private float x, y, z;
	private float size;

	public PacketIsolationBorder(){}

	/**
	 * Coordinates are narrowed from double to float, so very large positions lose precision on the
	 * wire.
	 */
	public PacketIsolationBorder(double x, double y, double z, float barrierSize)
	{
		this.x = (float) x;
		this.y = (float) y;
		this.z = (float) z;
		this.size = barrierSize;
	}

	/**
	 * Reads four floats in the same order toBytes writes them: x, y, z, then size.
	 */
	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.x = buf.readFloat();
		this.y = buf.readFloat();
		this.z = buf.readFloat();
		this.size = buf.readFloat();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeFloat(this.x);
		buf.writeFloat(this.y);
		buf.writeFloat(this.z);
		buf.writeFloat(this.size);
	}

	public static class Handler implements IMessageHandler<PacketIsolationBorder, IMessage>
	{
		@Override
		public IMessage onMessage(PacketIsolationBorder message, MessageContext ctx)
		{
			readMessage(message);
			return null;
		}

		@SideOnly(Side.CLIENT)
		public void readMessage(PacketIsolationBorder message)
		{
			// Each message replaces the previous barrier outright; nothing is merged or
			// range-checked.
			CTBClientTicker.barrierPos = new Position(message.x, message.y, message.z);
			CTBClientTicker.barrierSize = message.size;
		}
	}
}
