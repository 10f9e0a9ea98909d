/*
 * Carries a JSON snapshot of players' squad, side and position from server to client as one UTF-8
 * string, written and read with ByteBufUtils. On receipt, the client handler parses it with Gson
 * into SquadPlayerPositions and stores the result in CTBClientTicker.playerPositions.
 * PacketRequestSquad is the sender shown here.
 */
package ctb.packet.squad;

import com.google.gson.Gson;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBClientTicker;
import ctb.handlers.api.SquadPlayerPositions;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class PacketMemberPositions implements IMessage{

	
    /**
     * Holds the serialized SquadPlayerPositions; it stays null after the no-arg constructor until
     * fromBytes runs.
     */
    String jsonString;

    
    public PacketMemberPositions() {		
	}
    
	public PacketMemberPositions(String jsonString) {
		this.jsonString = jsonString;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
        this.jsonString = ByteBufUtils.readUTF8String(buf);
	}
	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, this.jsonString);
	}
	
    public static class Handler implements IMessageHandler<PacketMemberPositions, IMessage> {
        @Override
        public IMessage onMessage(PacketMemberPositions message, MessageContext ctx) {
            // Delegates to the @SideOnly(Side.CLIENT) method so the client-only Minecraft
            // references stay out of this method; no reply is sent.
            readMessage(message, ctx);
            return null;
        }

        @SideOnly(Side.CLIENT)
        public void readMessage(PacketMemberPositions message, MessageContext ctx) {
        	Minecraft mc = Minecraft.func_71410_x();
        	EntityPlayer player = mc.field_71439_g;
        	// The message is dropped when there is no client player yet or the string is null.
        	// Otherwise the stored snapshot is replaced whole, not merged.
        	if(player != null){
        		if(message.jsonString != null){
	        		Gson gson = new Gson();
	        		CTBClientTicker.playerPositions = gson.fromJson(message.jsonString, SquadPlayerPositions.class);
        		}
        	}
        }
    }
}
