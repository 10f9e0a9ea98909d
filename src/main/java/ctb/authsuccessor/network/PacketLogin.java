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
import net.minecraft.util.ChatComponentText;

/**
 * Client to server: logs the sender in with a password. A wrong password leaves the player
 * pending, so the login screen is offered again.
 */
public class PacketLogin implements IMessage {
	public String password = "";

	public PacketLogin() {}

	public PacketLogin(String password) {
		this.password = password;
	}

	public void fromBytes(ByteBuf buf) {
		password = ByteBufUtils.readUTF8String(buf);
	}

	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, password);
	}

	public static class Handler implements IMessageHandler<PacketLogin, IMessage> {
		@Override
		public IMessage onMessage(PacketLogin message, MessageContext ctx) {
			if (!CTBServerTicker.instance.isOfficialServer()) return null;
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			Account account = AccountManagement.accounts_map.get(player.func_70005_c_());
			if (account != null && account.logIn(message.password)) {
				AuthEventHandler.pendingPlayers.remove(player);
				player.func_145747_a(new ChatComponentText("Logged in."));
			} else {
				player.func_145747_a(new ChatComponentText("Wrong password."));
			}
			return null;
		}
	}
}
