package ctb.authsuccessor.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.authsuccessor.AuthCommon;
import ctb.authsuccessor.AuthSuccessor;

import io.netty.buffer.ByteBuf;

/**
 * Server to client on login: the client answers with its stored auth token ("" if it has none).
 */
public class PacketRequestAuthToken implements IMessage {

	public PacketRequestAuthToken() {}

	public void fromBytes(ByteBuf buf) {}

	public void toBytes(ByteBuf buf) {}

	public static class Handler implements IMessageHandler<PacketRequestAuthToken, IMessage> {
		@Override
		public IMessage onMessage(PacketRequestAuthToken message, MessageContext ctx) {
			AuthSuccessor.authSChannel.sendToServer(new PacketSendAuthToken(AuthCommon.authToken));
			return null;
		}
	}
}
