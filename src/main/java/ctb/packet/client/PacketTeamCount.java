/*
 * Pushes the axis and allied player counts and the match timer to the client, where they overwrite
 * the static fields on CTBClientTicker. The wire layout is four ints: id, ax, al and mTime.
 */
package ctb.packet.client;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBClientTicker;

import io.netty.buffer.ByteBuf;

public class PacketTeamCount implements IMessage{

	private int id;
	private int ax;
	private int al;
	private int mTime;
	public PacketTeamCount(){}
	
	public PacketTeamCount(int ax,int al, int mTime){
		this.ax=ax;
		this.al=al;
		this.mTime = mTime;
	}
	@Override
	public void fromBytes(ByteBuf buf) {
		// The constructor never sets id, so it travels as 0, and the handler does not use it.
		this.id = buf.readInt();
		this.ax = buf.readInt();
		this.al = buf.readInt();
		this.mTime = buf.readInt();
	}
	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.id);
		buf.writeInt(this.ax);
		buf.writeInt(this.al);
		buf.writeInt(this.mTime);
	}
	
	public static class Handler implements IMessageHandler<PacketTeamCount, IMessage>{

		@Override
		public IMessage onMessage(PacketTeamCount message, MessageContext ctx) {
			
			this.readMessage(message, ctx);
			
			return null;
		}
		@SideOnly(Side.CLIENT)
		public void readMessage(PacketTeamCount message, MessageContext ctx){
			
			CTBClientTicker.axisCount=message.ax;
			CTBClientTicker.allyCount=message.al;
			CTBClientTicker.matchTimer = message.mTime;
		}
		
	}
}
