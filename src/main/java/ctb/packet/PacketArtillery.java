/*
 * Carries a support request as five ints: a type id, the sender's entity id and a target x, y, z.
 * fromBytes and toBytes use the same fixed order. On the server the handler takes the player from
 * the connection, not from the packet. It then applies its gates in order: CTB.binocsUS check,
 * training grounds, cooldown, the side's allowed types and the range limit for type 6. A request
 * that passes is queued on CTBServerTicker.artys, plays a sound for types 3 and 4, starts the
 * cooldown and confirms to the player.
 */
package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.CTBServerTicker;
import ctb.handlers.Artillery;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class PacketArtillery implements IMessage {
	private int id;
	private EntityPlayer player;
	private int x;
	private int y;
	private int z;
	/**
	 * The sender's entity id. It is serialized, but the handler does not read it.
	 */
	private int pID;
    
	public PacketArtillery() {}

    public PacketArtillery(EntityPlayer p, int id, int x, int y, int z) {
    	this();
    	this.id = id;
    	this.player = p;
    	this.pID = player.func_145782_y();
    	this.x = x;
    	this.y = y;
    	this.z = z;
        
    }

    /**
     * The read order must mirror toBytes exactly: id, pID, x, y, z.
     */
    @Override
    public void fromBytes(ByteBuf buf) {
    	this.id = buf.readInt();
    	this.pID = buf.readInt();
    	this.x = buf.readInt();
    	this.y = buf.readInt();
    	this.z = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
    	buf.writeInt(id);
    	buf.writeInt(pID);
    	buf.writeInt(x);
    	buf.writeInt(y);
    	buf.writeInt(z);
    }

    public static class Handler implements IMessageHandler<PacketArtillery, IMessage> {

        @Override
        public IMessage onMessage(PacketArtillery message, MessageContext ctx) {
            message.player = ctx.getServerHandler().field_147369_b;
            // Drops the message with no reply when there is no sending player or the func_146028_b
            // check against CTB.binocsUS fails.
            if (message.player == null || !message.player.field_71071_by.func_146028_b(CTB.binocsUS)) return null;
            
            EntityPlayer p = message.player;
            CTBPlayer ctbPlayer = CTBPlayer.get(p);
            
        	if (ctbPlayer.training) {
        		p.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Sorry, artillery can't be used at the training grounds."));
        		return null;
        	}
            
            // The cooldown is skipped when p.field_71075_bZ.field_75098_d is true. The wait is
            // shown with integer division by 20, so 2400 shows 120s, 39 shows 1s and 19 shows 0s.
            if (ctbPlayer.supportCooldown > 0 && !p.field_71075_bZ.field_75098_d){
            	p.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Next barrage available in " + (ctbPlayer.supportCooldown / 20) + "s"));
            } else {
            	int type = message.id;
            	// Only the support types the call screen offers the player's side.
            	if(!(ctbPlayer.side == 2 ? CTBDataHandler.axArtyTypes : CTBDataHandler.alArtyTypes).contains(type)) return null;
            	// Type 6 is refused when func_70011_f to the target is over 36. A refused call
            	// gets a message and starts no cooldown.
            	if(type == 6 && p.func_70011_f(message.x, message.y, message.z) > 36D){
            		p.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + CTBDataHandler.getSupportTypeName(type) + " must be called at a closer location!"));
            	} else {
            		Artillery arty = new Artillery(p, new Position(message.x, message.y, message.z), type);
            		// Type 6 is queued with delay 0, and every other type with 150.
            		arty.delay = (type == 6 ? 0 : 150);
            		CTBServerTicker.artys.add(arty);
            		if(type == 3){
            			// Germany before 1942 gets the support3German sound key, and every other
            			// case gets support3. Both sounds play 40 above the target.
            			if(ctbPlayer.getNation().equalsIgnoreCase("Germany") && CTBDataHandler.year < 1942){
                			p.field_70170_p.func_72908_a(message.x, message.y + 40, message.z,
                                    "ctb:support3German", 20, 1);
            			} else {
                			p.field_70170_p.func_72908_a(message.x, message.y + 40, message.z,
                                    "ctb:support3", 20, 1);
            			}
            		} else if(type == 4){
            			p.field_70170_p.func_72908_a(message.x, message.y + 40, message.z,
                                "ctb:support4", 20, 1);
            		}
            		// Type 4 sets 300 and every other type 2400, which the message above shows as
            		// 15s and 120s.
            		ctbPlayer.supportCooldown = type == 4 ? 300 : 2400;
            		p.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + CTBDataHandler.getSupportTypeName(type) + " Called in at selected location!"));
            	}
            }
            
        	return null;
        }

    }

}
