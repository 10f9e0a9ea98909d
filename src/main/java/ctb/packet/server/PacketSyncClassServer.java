/*
 * Sends a player's class data from the client to the server as NBT. The constructor writes the
 * output of saveClassData into a buffer, and toBytes prefixes it with the entity id. fromBytes
 * reads the id and keeps the rest, and the handler loads it with loadClassData.
 */
package ctb.packet.server;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTBPlayer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;

public class PacketSyncClassServer implements IMessage {

	private ByteBuf b;
	private EntityPlayer player;
	
	public PacketSyncClassServer() {}
	
	public PacketSyncClassServer(EntityPlayer p) {
		this.player = p;
		this.pID = p.func_145782_y();
		this.b = Unpooled.buffer();
		CTBPlayer ctbPlayer = CTBPlayer.get(player);
		ByteBufUtils.writeTag(b, ctbPlayer.saveClassData(new NBTTagCompound()));
	}
	
	/**
	 * Field initializers run before any constructor body, so this 0 does not overwrite the id set
	 * in the constructor.
	 */
	private int pID = 0; 
	public static int times = 0;
	@Override
	public void fromBytes(ByteBuf buf) {
		this.pID = buf.readInt();
		this.b = buf;
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.pID);
		buf.writeBytes(this.b);
	}
	
	public static class Handler implements IMessageHandler<PacketSyncClassServer, IMessage> {

		@Override
		public IMessage onMessage(PacketSyncClassServer message,
				MessageContext ctx) {
			EntityPlayer sender = ctx.getServerHandler().field_147369_b;
			// The data is applied only when the sending player's own entity id matches pID.
			// Otherwise player stays null on the server and the packet is ignored.
			if(sender != null && sender.func_145782_y() == message.pID) {
				message.player = sender;
			}
			if(message.player != null) {
				CTBPlayer wwp = CTBPlayer.get(message.player);
				ByteBuf buf = message.b;
				wwp.loadClassData(ByteBufUtils.readTag(buf));
			}

			return null;
		}
	}
}
