/*
 * Carries an XP amount and an action label to the client, where the handler turns them into an
 * XPFeedItem appended to CTBClientTicker.xpfeed. The int is written before the UTF-8 string, and
 * fromBytes reads them back in that same order.
 */
package ctb.packet.client;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBClientTicker;
import ctb.misc.XPFeedItem;

import io.netty.buffer.ByteBuf;

public class PacketXPClient implements IMessage{

	private int xp;
	private String action;
	
	public PacketXPClient() {}
	
	public PacketXPClient(int xp, String action) {
		this.xp = xp;
		this.action = action;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.xp = buf.readInt();
		this.action = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.xp);
		ByteBufUtils.writeUTF8String(buf, this.action);
	}
	
	public static class Handler implements IMessageHandler<PacketXPClient, IMessage> {
		
		@Override
		public IMessage onMessage(PacketXPClient message, MessageContext ctx) {
			readMessage(message);
			return null;
		}
		
		/**
		 * Marked client-only so the client-side ticker and feed item are referenced only from this
		 * method. onMessage returns null, so no reply is sent.
		 */
		@SideOnly(Side.CLIENT)
		void readMessage(PacketXPClient message) {
			CTBClientTicker.xpfeed.add(new XPFeedItem(message.action, message.xp));
		}
	}

}
