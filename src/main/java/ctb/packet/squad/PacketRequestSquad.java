/*
 * Handles a client's request to take a slot in one of its side's squads. Two ints, squad index
 * then slot, go over the wire. If the slot is open, the server moves the player from its old squad
 * into the new slot and makes two broadcasts: the player's updated data, then a JSON snapshot of
 * the players in the server's func_130014_f_() world, sent as PacketMemberPositions. A taken slot
 * sends back to the requester only the occupant's data, when it is a player, and a
 * PacketJoinFailed.
 */
package ctb.packet.squad;

import com.google.gson.Gson;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.api.SquadPlayerPosition;
import ctb.handlers.api.SquadPlayerPositions;
import ctb.handlers.squads.Squad;
import ctb.packet.PacketCTBPlayerClient;
import ctb.packet.client.PacketJoinFailed;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class PacketRequestSquad implements IMessage {

	/**
	 * This is an index into the side's squad array; out-of-range values are ignored by the
	 * handler.
	 */
	private int selSquad;
	/**
	 * Passed unchecked to Squad.isSlotOpen and getMember.
	 */
	private int selSquadSlot;

	public PacketRequestSquad() {
	}

	public PacketRequestSquad(int selSquad, int selSquadSlot) {
		super();
		this.selSquad = selSquad;
		this.selSquadSlot = selSquadSlot;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.selSquad = buf.readInt();
		this.selSquadSlot = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.selSquad);
		buf.writeInt(this.selSquadSlot);
	}

	public static class Handler implements
			IMessageHandler<PacketRequestSquad, IMessage> {
		@Override
		public IMessage onMessage(PacketRequestSquad message, MessageContext ctx) {
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b; // the
																			// client
																			// player
																			// sending
																			// the
																			// message
			CTBPlayer ctbPlayer = CTBPlayer.get(player);
			// Players with side 0 or below get no reply at all, and neither do out-of-range squad
			// indexes.
			if(ctbPlayer.side > 0){
			// Side 2 uses the axis squads; any other positive side uses the ally squads.
			Squad[] squads = ctbPlayer.side == 2 ? CTBDataHandler.axisSquads
					: CTBDataHandler.allySquads;
			if (message.selSquad >= 0 && message.selSquad < squads.length) {
				Squad squad = squads[message.selSquad];
				if (squad.isSlotOpen(message.selSquadSlot)) {
					// leave current squad if there is one
					if (ctbPlayer.squad >= 0 && ctbPlayer.squad < squads.length) {
						// Removal uses the old slot before squad and squadSlot are overwritten. A
						// move within one squad, e.g. slot 1 to 3 in squad 0, frees slot 1 and
						// then fills slot 3.
						Squad prev_squad = squads[ctbPlayer.squad];
						prev_squad.removeMember(ctbPlayer.squadSlot);
					}
					ctbPlayer.squad = message.selSquad;
					ctbPlayer.squadSlot = message.selSquadSlot;
					squad.setMember(player, ctbPlayer.squadSlot); // switch to
																	// the new
																	// squad

					// send the update of player squad to clients
					CTB.ctbChannel.sendToAll(new PacketCTBPlayerClient(player));
					
			    	// The snapshot is built after the squad fields change, so the moving player's
			    	// entry already shows the new squad and slot.
			    	SquadPlayerPositions playerPositions = new SquadPlayerPositions();
			    	// Only players in the field_73010_i list of that world are included.
			    	List players = MinecraftServer.func_71276_C().func_130014_f_().field_73010_i;
			    	for(Object pleb : players)
			    	{
			    		EntityPlayer play = (EntityPlayer)pleb;
			    		CTBPlayer data = CTBPlayer.get(play);
			    		// Each player gets one entry with name, side, squad, slot, exact double
			    		// position and getClassName() result.
			    		SquadPlayerPosition playerPosition = new SquadPlayerPosition();
			    		playerPosition.playerName = play.func_70005_c_();
			    		playerPosition.playerSide = data.side;
			    		playerPosition.playerSquad = data.squad;
			    		playerPosition.playerSquadSlot = data.squadSlot;
			    		playerPosition.posX = play.field_70165_t;
			    		playerPosition.posY = play.field_70163_u;
			    		playerPosition.posZ = play.field_70161_v;
			    		playerPosition.roleName = data.getClassName();
			    		playerPositions.squadPlayerPositions.add(playerPosition);
			    	}
			    	Gson gson = new Gson();
			    	// The snapshot is serialized to a single string because PacketMemberPositions
			    	// carries only one UTF-8 string.
			    	String jsonData = gson.toJson(playerPositions);
			    	CTB.ctbChannel.sendToAll(new PacketMemberPositions(jsonData));
			    	
				} else {
					// send us the player that is in the slot
					if (squad.getMember(message.selSquadSlot) instanceof EntityPlayer) {
						// Sent ahead of the failure, so the requester's client gets the occupant's
						// data along with the refusal.
						CTB.ctbChannel
								.sendTo(new PacketCTBPlayerClient(
										(EntityPlayer) squad
												.getMember(message.selSquadSlot)),
										player);
					}
					// send a fail to join message
					CTB.ctbChannel
							.sendTo(new PacketJoinFailed(),
									player);
				}
			}
			}
			
			return null; // no response in this case
		}
	}
}
