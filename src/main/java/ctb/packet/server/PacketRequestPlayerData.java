/*
 * Lets a client ask the server for either one player's CTB data or the match counts. Only the
 * request id and a player entity id travel over the wire. The handler branches on the id and
 * answers the requesting connection with a PacketCTBPlayerClient or a PacketTeamCount.
 */
package ctb.packet.server;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTB;
import ctb.CTBServerTicker;
import ctb.packet.PacketCTBPlayerClient;
import ctb.packet.client.PacketTeamCount;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class PacketRequestPlayerData implements IMessage{

	/**
	 * Filled on the sending side by the constructor and on the server by the handler's world
	 * search; it is never serialized.
	 */
	private EntityPlayer player;
	private int id;
	private int pID;

	public PacketRequestPlayerData() {}
	
	public PacketRequestPlayerData(EntityPlayer p, int id) {
		this.id = id;
		this.player = p;
		pID = player.func_145782_y();
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.id = buf.readInt();
		this.pID = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.id);
		buf.writeInt(this.pID);
	}
	
	public static class Handler implements IMessageHandler<PacketRequestPlayerData, IMessage> {
		
		@Override
		public IMessage onMessage(PacketRequestPlayerData msg, MessageContext ctx) {
			EntityPlayerMP sendingPlayer = ctx.getServerHandler().field_147369_b;
			
			if(msg.id == 1001) { //1001 = client requesting serverside CTB player data
				// Every world is scanned, and a later world's match overwrites an earlier one. If
				// the id is not a player in any world, no reply is sent.
				for(int i = 0;i<MinecraftServer.func_71276_C().field_71305_c.length;i++) {
					if(MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(msg.pID) instanceof EntityPlayer) //if the entity exists in the world
					{
						msg.player = (EntityPlayer) MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(msg.pID); //the entity equals the entity in the world that has the id we are looking for
					}
				}
				
				if(msg.player != null)
					CTB.ctbChannel.sendTo(new PacketCTBPlayerClient(msg.player), sendingPlayer);
					
			} else {
				// Any id other than 1001 gets the axis and ally counts and matchTimer from
				// CTBServerTicker.
				if(sendingPlayer!=null)
				{
					CTB.ctbChannel.sendTo(new PacketTeamCount(CTBServerTicker.axisPlayerCount, CTBServerTicker.allyPlayerCount, CTBServerTicker.matchTimer), sendingPlayer);
				}
			}

			
			return null;
		}

	}
	

}
