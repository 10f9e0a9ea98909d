/*
 * Carries a list of kit ids to the client, which appends them to the local player's entry in
 * KitAPI.playerKits and to CTB.localKits. The player given to the constructor is not written to
 * the buffer; the client handler substitutes its own player.
 */
package ctb.packet.client;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.handlers.api.KitAPI;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class PacketKitSync implements IMessage{

	private EntityPlayer player;
	private ArrayList<Integer> kit_list;
	
	public PacketKitSync(){}
	public PacketKitSync(EntityPlayer p, ArrayList<Integer> kits){
		this.player = p;
		this.kit_list = kits;
	}
	@Override
	public void fromBytes(ByteBuf buf) {
		// A size of zero or less yields an empty list, which the handler then ignores.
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
		// The layout is a count followed by that many ints.
		buf.writeInt(this.kit_list.size());
		for(int i = 0; i<this.kit_list.size(); i++){
			buf.writeInt(this.kit_list.get(i).intValue());
		}
	}
	
	public static class Handler implements IMessageHandler<PacketKitSync, IMessage>{

		@Override
		public IMessage onMessage(PacketKitSync message, MessageContext ctx) {
			
			this.readMessage(message, ctx);
			
			return null;
		}
		@SideOnly(Side.CLIENT)
		public void readMessage(PacketKitSync message, MessageContext ctx){
			message.player = Minecraft.func_71410_x().field_71439_g;
			if(message.player!=null&&message.player.func_146103_bH()!=null&&message.player.func_146103_bH().getId()!=null){
				// Entries are keyed by the player's func_70005_c_ string; a missing entry starts a
				// new list.
				ArrayList<Integer> kits = KitAPI.playerKits.get(message.player.func_70005_c_());
				if(message.kit_list!=null&&!message.kit_list.isEmpty()){
					if(kits==null)kits = new ArrayList<Integer>();
					// Ids are appended rather than replacing the old list, so sending the same ids
					// twice leaves duplicates in the playerKits list.
					kits.addAll(message.kit_list);
					KitAPI.playerKits.put(message.player.func_70005_c_(), kits);
					
					CTB.localKits.addAll(message.kit_list);
				}
			}
		}
		
	}
}
