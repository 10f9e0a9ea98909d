/*
 * Empty server-to-client signal that resets squad state on the client: the handler sets the local
 * player's side to 0 and calls CTBDataHandler.createDefaultSquads(). No bytes are written or read.
 */
package ctb.packet.squad;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBPlayer;
import ctb.handlers.CTBDataHandler;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class PacketSendSquads implements IMessage {

	public PacketSendSquads() {
	}

	@Override
	public void fromBytes(ByteBuf buf) {
	}

	@Override
	public void toBytes(ByteBuf buf) {
	}

	public static class Handler implements
			IMessageHandler<PacketSendSquads, IMessage> {
		@Override
		public IMessage onMessage(PacketSendSquads message, MessageContext ctx) {
			// Delegates to the @SideOnly(Side.CLIENT) method so the client-only references stay
			// out of the server path.
			readMessage(message, ctx);
			return null; // no response in this case
		}

		@SideOnly(Side.CLIENT)
		public void readMessage(PacketSendSquads message, MessageContext ctx) {
			Minecraft mc = Minecraft.func_71410_x();
			EntityPlayer player = mc.field_71439_g;
			CTBPlayer ctbPlayer = CTBPlayer.get(player);
			ctbPlayer.side = 0;
			CTBDataHandler.createDefaultSquads();
		}
	}
}
