/*
 * Tells the client to play the level-up effect: id 0 sets levelUpTime to 110 on the local player's
 * CTBPlayer and plays the ctb:levelup sound. Only id and pid go on the wire, and the player
 * reference is rebuilt on the client.
 */
package ctb.packet.client;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBPlayer;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class PacketLevelUp implements IMessage{

	private int id;
	private EntityPlayer player;
	private int pid;
	public PacketLevelUp(){}
	public PacketLevelUp(EntityPlayer p, int st){
		this.id = st;
		this.player = p;
		// pid is sent, but the handler acts on the local client player rather than looking this id
		// up.
		this.pid = p.func_145782_y();
	}
	@Override
	public void fromBytes(ByteBuf buf) {
		this.id = buf.readInt();
		this.pid = buf.readInt();
	}
	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.id);
		buf.writeInt(this.pid);
	}
	
	public static class Handler implements IMessageHandler<PacketLevelUp, IMessage>{

		@Override
		public IMessage onMessage(PacketLevelUp message, MessageContext ctx) {
			
			this.readMessage(message, ctx);
			
			return null;
		}
		@SideOnly(Side.CLIENT)
		public void readMessage(PacketLevelUp message, MessageContext ctx){
			message.player = Minecraft.func_71410_x().field_71439_g;
			if(message.player!=null){
				CTBPlayer wwp = CTBPlayer.get(message.player);
				// Any id other than 0 is received but does nothing.
				if(message.id==0){
					wwp.levelUpTime = 110;
					message.player.func_85030_a("ctb:levelup", 5, 1);
				}
			}
		}
		
	}
	
}
