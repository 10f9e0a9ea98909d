/*
 * Tells the client that a join or spawn attempt was rejected, with an int code choosing how the
 * open screen reacts. On the map spawn screen the code picks a failure message. Otherwise code 1
 * reopens the side-choice screen and marks it failed.
 */
package ctb.packet.client;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.gui.gamemode.GuiChooseSide;
import ctb.gui.gamemode.minimap.GuiMapSpawn;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class PacketJoinFailed implements IMessage
{
	public int id = 0;
	public PacketJoinFailed()
	{
	}

	public PacketJoinFailed(int id)
	{
		this.id = id;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.id = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.id);
	}

	public static class Handler implements IMessageHandler<PacketJoinFailed, IMessage>
	{
		@Override
		public IMessage onMessage(PacketJoinFailed message, MessageContext ctx)
		{
			readMessage(message, ctx);
			return null;
		}

		@SideOnly(Side.CLIENT)
		public void readMessage(PacketJoinFailed message, MessageContext ctx)
		{
			Minecraft mc = Minecraft.func_71410_x();
			EntityPlayer player = mc.field_71439_g;

			// Without a local player or an open screen there is nothing to update, so the message
			// is dropped.
			if(player == null || mc.field_71462_r == null)
				return;
			if(mc.field_71462_r instanceof GuiMapSpawn)
			{
				((GuiMapSpawn)mc.field_71462_r).joinFailed();
				// Codes 2 and 3 set a specific message; other codes leave joinFailedMessage as
				// joinFailed left it.
				if(message.id == 2)
					((GuiMapSpawn)mc.field_71462_r).joinFailedMessage = "FT Leader spawn is unavailable, enemies are nearby!";
				else if(message.id == 3)
					((GuiMapSpawn)mc.field_71462_r).joinFailedMessage = "That spawnpoint is unavailable";
			}
			else if(message.id == 1)
			{
				// The cast below relies on this call having made the side-choice screen current.
				// GUI 17 is opened with x set to 9.
				mc.field_71439_g.openGui(CTB.instance, 17, mc.field_71439_g.field_70170_p, 9, 0, 0);
				((GuiChooseSide)mc.field_71462_r).joinFailed();
			}
		}
	}
}
