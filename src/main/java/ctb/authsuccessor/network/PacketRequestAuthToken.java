package ctb.authsuccessor.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.authsuccessor.AuthCommon;
import ctb.authsuccessor.AuthSuccessor;

import io.netty.buffer.ByteBuf;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;

/**
 * Server to client on login: the client answers with its stored auth token if it was signed in on
 * this same server, else with "".
 */
public class PacketRequestAuthToken implements IMessage {

	public PacketRequestAuthToken() {}

	public void fromBytes(ByteBuf buf) {}

	public void toBytes(ByteBuf buf) {}

	public static class Handler implements IMessageHandler<PacketRequestAuthToken, IMessage> {
		@Override
		public IMessage onMessage(PacketRequestAuthToken message, MessageContext ctx) {
			String token = Objects.equals(AuthCommon.authServer, serverAddress()) ? AuthCommon.authToken : "";
			AuthSuccessor.authSChannel.sendToServer(new PacketSendAuthToken(token));
			return null;
		}
	}

	/** The address of the server the client is on, null in single player. */
	public static String serverAddress() {
		ServerData server = Minecraft.func_71410_x().func_147104_D();
		return server == null ? null : server.field_78845_b;
	}
}
