/*
 * Sends a skin name from the client to the server, which stores it on the sender's held gun. Only
 * the name is serialized; the handler takes the player from the connection, not from the packet.
 */
package ctb.packet.server;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.items.ItemGun;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;

public class PacketSkin implements IMessage {

	private String sName;
	private EntityPlayer player;
	private int pID;
	
	public PacketSkin() {}
	
	public PacketSkin(String sn, EntityPlayer p) {
		this.sName = sn;
		this.player = p;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.sName = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, this.sName);
	}
	
	public static class Handler implements IMessageHandler<PacketSkin, IMessage> {
		
		@Override
		public IMessage onMessage(PacketSkin message, MessageContext ctx) {
			
			message.player = ctx.getServerHandler().field_147369_b;

			if(message.player != null) {
				
				// Nothing changes unless the held stack exists and its item is an ItemGun. The
				// name then goes into the stack's field_77990_d under the key "skin".
				if(message.player.func_70694_bm()!=null&&message.player.func_70694_bm().func_77973_b() instanceof ItemGun)
				{
					message.player.func_70694_bm().field_77990_d.func_74778_a("skin", message.sName);
					return null;					
				}
			}

			return null;
		}
	}
}
