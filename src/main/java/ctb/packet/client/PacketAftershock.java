/*
 * Sends a shake's source position, duration and intensity to the client. The client scales both
 * values by the local player's distance from the source and stores them on that player's CTBPlayer
 * data.
 */
package ctb.packet.client;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBPlayer;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;

public class PacketAftershock implements IMessage
{
	private float x, y, z;
	private int duration;
	private float intensity;

	public PacketAftershock() {}

	public PacketAftershock(float x, float y, float z, int duration, float intensity)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.duration = duration;
		this.intensity = intensity;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.x = buf.readFloat();
		this.y = buf.readFloat();
		this.z = buf.readFloat();
		this.duration = buf.readInt();
		this.intensity = buf.readFloat();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeFloat(this.x);
		buf.writeFloat(this.y);
		buf.writeFloat(this.z);
		buf.writeInt(this.duration);
		buf.writeFloat(this.intensity);
	}

	public static class Handler implements IMessageHandler<PacketAftershock, IMessage>
	{

		@Override
		public IMessage onMessage(PacketAftershock message, MessageContext ctx)
		{
			readMessage(message);
			return null;
		}

		@SideOnly(Side.CLIENT)
		public void readMessage(PacketAftershock message)
		{
			Minecraft mc = Minecraft.func_71410_x();
			// With no local player there is nothing to apply the shake to, so the message is
			// dropped.
			if(mc.field_71439_g != null)
			{
				float distance = (float) mc.field_71439_g.func_70011_f(message.x, message.y, message.z);
				CTBPlayer ctbPlayer = CTBPlayer.get(mc.field_71439_g);
				// Both values are divided by distance/10, but never by less than 1. At distance 40
				// a duration of 100 becomes 25, while anywhere within 10 blocks it stays 100; the
				// int cast truncates.
				int duration = (int) (message.duration / Math.max((distance / 10.0F), 1));
				float intensity = message.intensity / Math.max((distance / 10.0F), 1);

				// Values only ever raise the current aftershock, so a weaker shake arriving during
				// a stronger one neither shortens nor softens it.
				if (duration > ctbPlayer.aftershockDuration)
					ctbPlayer.aftershockDuration = duration;
				if(intensity > ctbPlayer.aftershockIntensity)
					ctbPlayer.aftershockIntensity = intensity;
			}
		}

	}

}
