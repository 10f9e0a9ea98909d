/*
 * Sends a player name and a list of kit ids from the client to the server, where the ids are
 * appended to a KitAPI.playerKits entry unless the server reports itself as official. The wire
 * layout is the name string, a count, then that many ints, mirrored by fromBytes and toBytes.
 */
package ctb.packet.client;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBServerTicker;
import ctb.handlers.api.KitAPI;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayerMP;

public class PacketKitSyncServer implements IMessage{

	private String playerName;
	private ArrayList<Integer> kit_list;
	
	public PacketKitSyncServer(){}
	public PacketKitSyncServer(String p, ArrayList<Integer> kits){
		this.playerName = p;
		this.kit_list = kits;
	}
	@Override
	public void fromBytes(ByteBuf buf) {
		this.playerName = ByteBufUtils.readUTF8String(buf);
		this.kit_list = new ArrayList<Integer>();
		int size = buf.readInt();
		if(size>0){
			for(int i = 0; i<size; i++){
				int id = buf.readInt();
				this.kit_list.add(Integer.valueOf(id));
			}
		}
	}
	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, this.playerName);
		buf.writeInt(this.kit_list.size());
		for(int i = 0; i<this.kit_list.size(); i++){
			buf.writeInt(this.kit_list.get(i).intValue());
		}
	}
	
	public static class Handler implements IMessageHandler<PacketKitSyncServer, IMessage>{

		@Override
		public IMessage onMessage(PacketKitSyncServer message, MessageContext ctx) {
			
			this.readMessage(message, ctx);
			
			return null;
		}
		@SideOnly(Side.SERVER)
		public void readMessage(PacketKitSyncServer message, MessageContext ctx){
			// The map key comes from the connection's player, not from the playerName read off the
			// buffer, so the stored list belongs to the sender.
			EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
			String playerName = sender!=null ? sender.func_70005_c_() : null;
			if(playerName!=null){
				// On an official server the message is dropped and no entry is created.
				if(!CTBServerTicker.instance.isOfficialServer()){
					// An entry is created even when the incoming list is empty, so any accepted
					// message leaves the player with at least an empty list.
					if(!KitAPI.playerKits.containsKey(playerName)){
						KitAPI.playerKits.put(playerName, new ArrayList<Integer>());
					}
					ArrayList<Integer> kits = KitAPI.playerKits.get(playerName);
					if(message.kit_list!=null&&!message.kit_list.isEmpty()){
						if(kits==null)kits = new ArrayList<Integer>();
						kits.addAll(message.kit_list);
						KitAPI.playerKits.put(playerName, kits);
						
					}
				}
			}
		}
		
	}
}
