package ctb.authsuccessor.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.authsuccessor.AuthSuccessor;
import ctb.authsuccessor.gui.GuiAuthBase;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Server to client, resent every second while the player is pending: opens the register (0) or
 * login (1) screen unless a sign-in screen is already open.
 */
public class PacketOpenAuthGui implements IMessage {
	public int mode;

	public PacketOpenAuthGui() {}

	public PacketOpenAuthGui(int mode) {
		this.mode = mode;
	}

	public void fromBytes(ByteBuf buf) {
		mode = buf.readInt();
	}

	public void toBytes(ByteBuf buf) {
		buf.writeInt(mode);
	}

	public static class Handler implements IMessageHandler<PacketOpenAuthGui, IMessage> {
		@Override
		public IMessage onMessage(PacketOpenAuthGui message, MessageContext ctx) {
			Minecraft mc = Minecraft.func_71410_x();
			if (!(mc.field_71462_r instanceof GuiAuthBase)) {
				EntityPlayer player = mc.field_71439_g;
				player.openGui(AuthSuccessor.instance, message.mode, player.field_70170_p, 0, 0, 0);
			}
			return null;
		}
	}
}
