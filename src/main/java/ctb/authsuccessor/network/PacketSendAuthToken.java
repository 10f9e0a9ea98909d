package ctb.authsuccessor.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTBServerTicker;
import ctb.authsuccessor.AuthEventHandler;
import ctb.authsuccessor.api.Account;
import ctb.authsuccessor.api.AccountManagement;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Client to server: the client's auth token. A token that logs in the player's account ends the
 * sign-in; otherwise the player is prompted (register or login) until they sign in.
 */
public class PacketSendAuthToken implements IMessage {
	public String token = "";

	public PacketSendAuthToken() {}

	public PacketSendAuthToken(String token) {
		this.token = token;
	}

	public void fromBytes(ByteBuf buf) {
		token = ByteBufUtils.readUTF8String(buf);
	}

	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, token);
	}

	public static class Handler implements IMessageHandler<PacketSendAuthToken, IMessage> {
		@Override
		public IMessage onMessage(PacketSendAuthToken message, MessageContext ctx) {
			if (!CTBServerTicker.instance.isOfficialServer()) return null;
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			Account account = AccountManagement.accounts_map.get(player.func_70005_c_());
			if (account == null || !account.logIn(message.token)) {
				if (!AuthEventHandler.pendingPlayers.contains(player)) {
					AuthEventHandler.pendingPlayers.add(player);
				}
			}
			return null;
		}
	}
}
