/*
 * A network message that, when built with packet set, sends itself over CTB.ctbChannel to one
 * player or to all players, once for each selected type code. On arrival it reads its payload only
 * on a client-side world. Writing and reading go through the inherited sendCTBDataPacket and
 * readPacket, which the type, base and clas fields steer.
 */
package ctb.handlers;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTB;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public class DataRecieveClient extends CTBDataHandler implements IMessage
{
	/**
	 * Builds an inert instance that sends nothing, as needed when a received message is created
	 * before fromBytes fills it.
	 */
	public DataRecieveClient()
	{
		this(false, null);
	}
	
	public DataRecieveClient(boolean packet, EntityPlayerMP mp)
	{
		// An index of -1 selects types 0, 1 and 2 in turn.
		this(packet, mp, -1);
	}
	
	public DataRecieveClient(boolean packet, EntityPlayerMP mp, int index)
	{
		if(packet)
		{
			// Index -1 gives three sends (type 0, then 1, then 2), while 3 or 4 gives one send and
			// any other value sends nothing. A null player means the message goes to all players.
			if(index == -1 || index == 0)
			{
				this.type = 0;
				if(mp == null){
					CTB.ctbChannel.sendToAll(this);
				}else{
					CTB.ctbChannel.sendTo(this, mp);
				}
			}
			if(index == -1 || index == 1)
			{
				this.type = 1;
				this.base = bases.size();
				if(mp == null){
					CTB.ctbChannel.sendToAll(this);
				}else{
					CTB.ctbChannel.sendTo(this, mp);
				}
			}
			if(index == -1 || index == 2)
			{
				this.type = 2;
				this.clas = classes.size();
				if(mp == null){
					CTB.ctbChannel.sendToAll(this);
				}else{
					CTB.ctbChannel.sendTo(this, mp);
				}
			}
			if(index == 3)
			{
				this.type = 3;
				if(mp == null){
					CTB.ctbChannel.sendToAll(this);
				}else{
					CTB.ctbChannel.sendTo(this, mp);
				}
			}
			if(index == 4)
			{
				this.type = 4;
				if(mp == null){
					CTB.ctbChannel.sendToAll(this);
				}else{
					CTB.ctbChannel.sendTo(this, mp);
				}
			}
			// Resets the routing fields once every send is done, so the object ends with type 0.
			this.type = 0;
			this.base = 0;
			this.clas = 0;
		}
	}
	
	@Override
	public void fromBytes(ByteBuf buf) 
	{
		// Reads nothing unless a client world exists and has field_72995_K set; otherwise the
		// buffer is left unread.
		if(Minecraft.func_71410_x().field_71441_e != null && Minecraft.func_71410_x().field_71441_e.field_72995_K){
			readPacket(buf);
		}else{
			return;
		}
	}

	@Override
	public void toBytes(ByteBuf buf) 
	{
		sendCTBDataPacket(buf);
	}
	
	public static class Handler implements IMessageHandler<DataRecieveClient, IMessage>
	{
		@Override
		public IMessage onMessage(DataRecieveClient message, MessageContext ctx) 
		{
			// Returns null, so no reply message goes back.
			return null;
		}
	}

}
