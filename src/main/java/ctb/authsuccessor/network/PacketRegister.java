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
 * Client to server: registers the sender's name with a password, saves the accounts file and
 * logs the player in. A name that already has an account is not registered again.
 */
public class PacketRegister implements IMessage {
	public String password = "";

	public PacketRegister() {}

	public PacketRegister(String password) {
		this.password = password;
	}

	public void fromBytes(ByteBuf buf) {
		password = ByteBufUtils.readUTF8String(buf);
	}

	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, password);
	}

	public static class Handler implements IMessageHandler<PacketRegister, IMessage> {
		@Override
		public IMessage onMessage(PacketRegister message, MessageContext ctx) {
			if (!CTBServerTicker.instance.isOfficialServer()) return null;
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			String name = player.func_70005_c_();
			if (AccountManagement.accounts_map.containsKey(name)) return null;
			Account account = new Account(player.func_110124_au(), name, message.password);
			AccountManagement.accounts_map.put(account.username, account);
			AccountManagement.writeAccounts();
			account.logIn(message.password);
			AuthEventHandler.pendingPlayers.remove(player);
			player.func_145747_a(new ChatComponentText("Registered and logged in."));
			return null;
		}
	}
}
