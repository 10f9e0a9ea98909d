/*
 * Lets a client ask the server to respawn it, either on its squad leader (type 2) or at
 * coordinates it sends. The message is four ints, written and read in the same order. The server
 * handler first clears the player's death state and broadcasts the player's data, then tries the
 * chosen spawn. Success calls func_70634_a and sends PacketSpawnClient. Failure sends
 * PacketJoinFailed with code 2 when enemies are near the leader, or code 3 otherwise.
 */
package ctb.packet.squad;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.squads.Squad;
import ctb.packet.PacketCTBPlayerClient;
import ctb.packet.client.PacketJoinFailed;
import ctb.packet.client.PacketSpawnClient;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.AxisAlignedBB;

public class PacketRequestSpawn implements IMessage {

	/**
	 * Spawn mode: 2 spawns on the squad leader, and any other value uses x, y and z.
	 */
	private int type;
	private int x;
	private int y;
	private int z;

	public PacketRequestSpawn() {
	}

	public PacketRequestSpawn(int selSquad, int x, int y, int z) {
		super();
		this.type = selSquad;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// The read order must match toBytes: type, x, y, z.
		this.type = buf.readInt();
		this.x = buf.readInt();
		this.y = buf.readInt();
		this.z = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.type);
		buf.writeInt(this.x);
		buf.writeInt(this.y);
		buf.writeInt(this.z);
	}

	public static class Handler implements
			IMessageHandler<PacketRequestSpawn, IMessage> {
		@Override
		public IMessage onMessage(PacketRequestSpawn message, MessageContext ctx) {
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b; // the
																			// client
																			// player
																			// sending
																			// the
																			// message
			CTBPlayer ctbPlayer = CTBPlayer.get(player);
			// The death state is cleared and broadcast before any check, so it stays cleared even
			// when the spawn is refused.
			ctbPlayer.deathTime = 0;
			ctbPlayer.dead = false;
	            
			CTB.ctbChannel.sendToAll(new PacketCTBPlayerClient(player));
			
			switch(message.type){
				case 2: 
						// Side 2 picks the axis squads; any other side, including 0, picks the
						// ally squads.
						Squad[] squads = (ctbPlayer.side == 2) ? CTBDataHandler.axisSquads : CTBDataHandler.allySquads;
						if(ctbPlayer.squad >= 0 && ctbPlayer.squad < squads.length){
							Squad squad = squads[ctbPlayer.squad];
							if(squad.getSquadLeader() != null){
								// The leader's coordinates overwrite the client-sent ones and are
								// truncated to int, e.g. 100.7 becomes 100 and -30.4 becomes -30.
								message.x = (int)squad.getSquadLeader().field_70165_t;
								message.y = (int)squad.getSquadLeader().field_70163_u;
								message.z = (int)squad.getSquadLeader().field_70161_v;
								
								boolean enemiesNear = false;
								// The search box reaches 20 blocks each way. For example, a leader
								// at (100, 64, -30) checks (80, 44, -50) to (120, 84, -10).
								int range = 20;
								List players = player.field_70170_p.func_72872_a(EntityPlayer.class,
										AxisAlignedBB.func_72330_a(message.x - range, message.y - range, message.z - range,
												message.x + range, message.y + range, message.z + range));
								for(Object pObj : players){
									EntityPlayer nearbyPlayer = (EntityPlayer)pObj;
									CTBPlayer nbP = CTBPlayer.get(nearbyPlayer);
									// One player of a different side anywhere in the box blocks
									// the spawn. Same-side players, including the requester if it
									// is inside, never count.
									if(nbP.side != ctbPlayer.side){
										enemiesNear = true;
									}
								}
								if(!enemiesNear){
									player.func_70634_a(message.x, message.y, message.z);
									CTB.ctbChannel.sendTo(new PacketSpawnClient(), player);
								}
								else{
						            CTB.ctbChannel.sendTo(new PacketJoinFailed((byte)2), player);
								}
								// Returning here skips the code 3 failure below. That failure is
								// reached in this case only when the squad index is out of range
								// or the squad has no leader.
								return null;
							}
						}
						break;
				// A y of 0 is refused without the lookup. Otherwise the client's coordinates are
				// used unchanged once they match a spawn point.
				default:
							// Only a spawn point the server knows, as the spawn map sends.
							if(message.y != 0 && CTBDataHandler.isSpawnPoint(message.x, message.y, message.z)){
								player.func_70634_a(message.x, message.y, message.z);
								CTB.ctbChannel.sendTo(new PacketSpawnClient(), player);
								return null;
							}
						break;
			}
			// send join failed since squad leader could not be found (probably just using the default spawn points)
            CTB.ctbChannel.sendTo(new PacketJoinFailed((byte)3), player);
			return null;
		}
	}
}
