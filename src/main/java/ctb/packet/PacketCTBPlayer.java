/*
 * Syncs a player's CTBPlayer state to the server. The constructor snapshots two control flags and
 * the player's fields into a private buffer. toBytes writes the entity id followed by that buffer.
 * fromBytes reads the id and keeps the rest of the incoming buffer, which the handler then decodes
 * in the same order. The handler applies the values to the sender's CTBPlayer, with four extra
 * steps: it leaves the old squad on a side change, balances teams when the enforce flag is set,
 * removes "mgItem" guns when the bipod folds, and skips money and arms level. With the sendBack
 * flag it rebroadcasts the result.
 */
package ctb.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.CTBServerTicker;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.squads.Squad;
import ctb.items.ItemGun;
import ctb.packet.client.PacketJoinFailed;
import ctb.packet.client.PacketTeamCount;
import ctb.progression.CTB2Class;
import ctb.progression.ProgressionSystem;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

public class PacketCTBPlayer implements IMessage {

	/**
	 * On the sending side this is the constructor's snapshot. On the receiving side it is the
	 * incoming buffer, positioned just after pID.
	 */
	private ByteBuf b;
    private EntityPlayer player;
    private boolean sendBack;
    
    public PacketCTBPlayer() {}
    
    public PacketCTBPlayer(EntityPlayer p) {
    	this(p, false);
    }
    
    public PacketCTBPlayer(EntityPlayer p, boolean sendBack) {
    	this(p, sendBack, false);
    }
    
    /**
     * The field order written here is the order the handler reads, so adding or moving a field
     * means changing both places.
     */
    public PacketCTBPlayer(EntityPlayer p, boolean sendBack, boolean enforceSide) {
    	this.sendBack = sendBack;
    	this.player = p;
    	this.pID = p.func_145782_y();
    	
    	b = Unpooled.buffer();
    	CTBPlayer ctbPlayer = CTBPlayer.get(this.player);
    	b.writeBoolean(sendBack);
    	b.writeBoolean(enforceSide);
    	b.writeBoolean(ctbPlayer.dualWield);
    	b.writeBoolean(ctbPlayer.killing);
    	b.writeBoolean(ctbPlayer.blocking);
    	b.writeInt(ctbPlayer.side);
    	b.writeInt(ctbPlayer.bipodOut);
    	b.writeInt(ctbPlayer.money);
    	b.writeFloat(ctbPlayer.blood);
    	b.writeInt(ctbPlayer.armsLevel);
    	b.writeInt(ctbPlayer.selClass);
    	b.writeInt(ctbPlayer.selKit);
    	b.writeInt(ctbPlayer.chatType);
    	b.writeInt(ctbPlayer.selNation);
    	b.writeBoolean(ctbPlayer.weaponSwinging);
    	b.writeInt(ctbPlayer.weaponSwingType);
    	
    	// A presence flag comes before the stack, so a null gun writes only false.
    	if(ctbPlayer.dualWieldGun != null){
    		b.writeBoolean(true);
    		ByteBufUtils.writeItemStack(b, ctbPlayer.dualWieldGun);
    	} else b.writeBoolean(false);
    }
    
    /**
     * Field initializers run before the constructor body, so this 0 is set first and then
     * overwritten with the player's entity id. An instance made with the no-arg constructor keeps
     * 0 until fromBytes runs.
     */
    private int pID = 0;
    public static int times = 0;
    
    @Override
    public void fromBytes(ByteBuf buf) {
    	this.pID = buf.readInt();
        // Keeps the buffer itself instead of decoding it. The handler reads the remaining fields
        // from this buffer later.
        this.b = buf;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.pID);
        // writeBytes moves b's reader index to the end, so the snapshot is copied out once. A
        // second encode of the same instance would write only pID.
        buf.writeBytes(b);
    }

    public static class Handler implements IMessageHandler<PacketCTBPlayer, IMessage> {

        @Override
        public IMessage onMessage(PacketCTBPlayer message, MessageContext ctx) {
            // The player comes from the connection, and the sent pID is never read.
            message.player = ctx.getServerHandler().field_147369_b;
            if (message.player != null){
                CTBPlayer ctbPlayer = CTBPlayer.get(message.player);
                ByteBuf buf = message.b;
                boolean sendToClient = buf.readBoolean();
                boolean enforceSide = buf.readBoolean();
                ctbPlayer.dualWield = buf.readBoolean();
                ctbPlayer.killing = buf.readBoolean();
                ctbPlayer.blocking = buf.readBoolean();
                int side = buf.readInt();
                
                // This runs before the balance check, so the squad is left even if that check then
                // refuses the new side. The old side picks the array: 2 means axisSquads, and any
                // other side means allySquads.
                if(side != ctbPlayer.side){
                	Squad[] squads = ctbPlayer.side == 2 ? CTBDataHandler.axisSquads : CTBDataHandler.allySquads;
                    // An index of -1, or one past the array's end, skips the removal, but squad
                    // and slot are still reset to -1 below.
                    if(ctbPlayer.squad >= 0 && ctbPlayer.squad < squads.length){
                        Squad prev_squad = squads[ctbPlayer.squad];
                        prev_squad.removeMember(ctbPlayer.squadSlot);
                    }
                    ctbPlayer.squadSlot = -1;
                    ctbPlayer.squad = -1;
                }
                
                boolean forcedClass = false;
                if(enforceSide){
                	ArrayList<EntityPlayer> players = (ArrayList<EntityPlayer>) MinecraftServer.func_71276_C().func_130014_f_().field_73010_i;
                	int axisPlayerCount = 0;
                	int allyPlayerCount = 0;
                	// Counts only sides 1 and 2. Players on any other side are left out of both
                	// totals.
                	for(int i = 0; i < players.size(); i++){
                		EntityPlayer play = players.get(i);
                		CTBPlayer data = CTBPlayer.get(play);
                		if(data.side == 1) allyPlayerCount++;
                		else if(data.side == 2) axisPlayerCount++;
                	}
                    int guiID = 12;
                    if(side == 1){		
                		// Side 1 may be joined while the axis count is at least the ally count.
                		// Example: ally 3, axis 4, and the player is on axis, so the join is
                		// allowed and the counts become axis 3, ally 4. With ally 4, axis 3 the
                		// join is refused and the side stays as it was. The player is then sent
                		// the ticker's stored counts and PacketJoinFailed(1).
                		if(axisPlayerCount >= allyPlayerCount){
                    	if(ctbPlayer.side == 2) axisPlayerCount--;
                    	allyPlayerCount++;
                    	ctbPlayer.side = side;
                        if (message.player instanceof EntityPlayerMP)
                        	CTB.ctbChannel.sendTo(new PacketOpenGuiClient(message.player, guiID, 9, 0, 0), (EntityPlayerMP) message.player);
                    	} else {
                            if (message.player instanceof EntityPlayerMP){
                                CTB.ctbChannel.sendTo(new PacketTeamCount(CTBServerTicker.axisPlayerCount, CTBServerTicker.allyPlayerCount, CTBServerTicker.matchTimer), 
                                		(EntityPlayerMP) message.player);
                                CTB.ctbChannel.sendTo(new PacketJoinFailed(1), (EntityPlayerMP) message.player);
                            }
                    	}
                	} else if(side == 2){
                		// Mirrors the side 1 case: allowed while the ally count is at least the
                		// axis count, and a player leaving side 1 is taken off that total.
                		if(allyPlayerCount >= axisPlayerCount){
                    	if(ctbPlayer.side == 1) allyPlayerCount--;
                    	axisPlayerCount++;
                    	ctbPlayer.side = side;
                        if (message.player instanceof EntityPlayerMP)
                        	CTB.ctbChannel.sendTo(new PacketOpenGuiClient(message.player, guiID, 9, 0, 0), (EntityPlayerMP) message.player);
                    	} else {
                            if (message.player instanceof EntityPlayerMP){
                                CTB.ctbChannel.sendTo(new PacketTeamCount(CTBServerTicker.axisPlayerCount, CTBServerTicker.allyPlayerCount, CTBServerTicker.matchTimer), 
                                		(EntityPlayerMP) message.player);
                                CTB.ctbChannel.sendTo(new PacketJoinFailed(1), (EntityPlayerMP) message.player);
                            }
                    	}	
                	} else {
                		// Any other side is taken without balancing. If airborneOnly holds for it,
                		// the first class named Paratrooper (case ignored) is selected and locked
                		// against the selClass read below. If no class has that name, the class is
                		// left unchanged.
                		ctbPlayer.side = side;
                		ArrayList<CTB2Class> classes = ProgressionSystem.classes.get(ctbPlayer.getNation());
                		if(CTBDataHandler.airborneOnly(ctbPlayer.side)){
                			for(int i = 0; i < classes.size(); i++){
                				if(classes.get(i).name.equalsIgnoreCase("Paratrooper")){
                					ctbPlayer.selClass = i;
                					forcedClass = true;
                					break;
                				}
                			}
                		}
                	}
                	// Sent after every enforced request, refused joins included, using the counts
                	// just recomputed rather than the ticker's.
                	CTB.ctbChannel.sendToAll(new PacketTeamCount(axisPlayerCount, allyPlayerCount, CTBServerTicker.matchTimer));
                } else {
                	// Without enforceSide, the sent side is taken as is.
                	ctbPlayer.side = side;
                }
                
                int bipodOut = buf.readInt();
                
                // Folding the bipod removes the mounted MG items from the inventory
                if(bipodOut == 0 && ctbPlayer.bipodOut == 1){
                	// This runs only on the change from 1 to 0. It scans every slot and clears
                	// ItemGun stacks whose field_77990_d is non-null and reports "mgItem" true.
                	for(int inv = 0; inv < message.player.field_71071_by.func_70302_i_(); inv++){
                		if(message.player.field_71071_by.func_70301_a(inv) != null && message.player.field_71071_by.func_70301_a(inv).func_77973_b() instanceof ItemGun){
                			ItemStack s = message.player.field_71071_by.func_70301_a(inv);
                			if(s.field_77990_d != null && s.field_77990_d.func_74767_n("mgItem")){
                				message.player.field_71071_by.func_70299_a(inv, null);
                			}
                		}
                	}
                }
                
                // Stored after the comparison above, because that check needs the old value.
                ctbPlayer.bipodOut = bipodOut;
                
                // Money and arms level change only on the server, which keeps its own values.
                buf.readInt();
                ctbPlayer.blood = buf.readFloat();
                buf.readInt();
                // selClass is always read to keep the buffer position in step, but a class forced
                // above takes precedence.
                int selClass = buf.readInt();
                if(!forcedClass) ctbPlayer.selClass = selClass;
                ctbPlayer.selKit = buf.readInt();
                ctbPlayer.chatType = buf.readInt();
                ctbPlayer.selNation = buf.readInt();
            	ctbPlayer.weaponSwinging = buf.readBoolean();
            	ctbPlayer.weaponSwingType = buf.readInt();
            	
            	// The flag tells whether an item stack follows. When it is false, the dual-wield
            	// gun is cleared.
            	boolean hasDualWieldGun = buf.readBoolean();
            	
            	if(hasDualWieldGun){
            		ctbPlayer.dualWieldGun = ByteBufUtils.readItemStack(buf);
            	} else {
            		ctbPlayer.dualWieldGun = null;
            	}
                
                // With the sendBack flag, the updated state goes to every client, not only the
                // sender.
                if(sendToClient)
                	CTB.ctbChannel.sendToAll(new PacketCTBPlayerClient(message.player));
            }

            return null;
        }

    }
    
}
