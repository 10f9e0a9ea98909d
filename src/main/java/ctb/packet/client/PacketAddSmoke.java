/*
 * Tells the client to spawn a smoke particle at a position with a size and a rotation. The
 * constructor does not set the gun flag, so a sender sets that public field before sending. The
 * Handler then builds either a gun-smoke or a plain smoke particle and passes it to
 * ClientProxy.addSmoke.
 */
package ctb.packet.client;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.ClientProxy;
import ctb.particle.ParticleGunSmoke;
import ctb.particle.ParticleSmoke;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;

public class PacketAddSmoke implements IMessage
{
	private float x, y, z;
	private int size, rotation;
	/**
	 * True selects gun smoke; the default false gives plain smoke.
	 */
	public boolean gun = false;

	public PacketAddSmoke()
	{
	}

	public PacketAddSmoke(float x, float y, float z, int size, int rotation)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
		this.rotation = rotation;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.x = buf.readFloat();
		this.y = buf.readFloat();
		this.z = buf.readFloat();
		this.size = buf.readInt();
		this.rotation = buf.readInt();
		this.gun = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeFloat(this.x);
		buf.writeFloat(this.y);
		buf.writeFloat(this.z);
		buf.writeInt(this.size);
		buf.writeInt(this.rotation);
		buf.writeBoolean(this.gun);
	}

	public static class Handler implements IMessageHandler<PacketAddSmoke, IMessage>
	{

		@Override
		public IMessage onMessage(PacketAddSmoke message, MessageContext ctx)
		{
			readMessage(message);
			return null;
		}

		/**
		 * Kept apart from onMessage so that its client-only Minecraft access is stripped from
		 * server builds.
		 */
		@SideOnly(Side.CLIENT)
		public void readMessage(PacketAddSmoke message)
		{
			Minecraft mc = Minecraft.func_71410_x();
			// Gun smoke takes the rotation as a constructor argument. Plain smoke is built with
			// zero motion, and the rotation is assigned to a field afterwards.
			if(message.gun)
			{
				ParticleGunSmoke smoke = new ParticleGunSmoke(mc.field_71441_e, message.x, message.y, message.z, 0.0D, 0.0D, message.rotation, message.size);
				ClientProxy.addSmoke(smoke);
			}
			else
			{
				ParticleSmoke smoke = new ParticleSmoke(mc.field_71441_e, message.x, message.y, message.z, 0.0D, 0.0D, 0.0D,
						message.size);
				smoke.field_70125_A = message.rotation;
				ClientProxy.addSmoke(smoke);
			}
		}
	}
}
