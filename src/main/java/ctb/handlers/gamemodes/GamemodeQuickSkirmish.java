/*
 * Runs a lives-based match with sides 1 (allies) and 2 (axis). startMatch spawns each side's
 * configured bot count, fills each side's life counter from its pool and resets every listed
 * player to side 0 with full blood, sending each update to all clients. update keeps the chunk of
 * each side's first spawn point force-loaded on the shared ticket. checkMatchStatus ends the match
 * on timeout with no winner, or when a side's lives reach zero; endMatch resets every base.
 */
package ctb.handlers.gamemodes;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.CTBServerTicker;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.CTBEventHandler;
import ctb.handlers.Position;
import ctb.packet.PacketCTBPlayerClient;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;

public class GamemodeQuickSkirmish extends Gamemode {
	
	@Override
	public void startMatch(boolean reset){
		World world = MinecraftServer.func_71276_C().func_130014_f_();
		// Side codes follow the win messages below: 1 is allies and 2 is axis.
		for(int i = 0; i < CTBDataHandler.allyBotCount; i++){ CTBServerTicker.spawnSoldier(1, world); }
		for(int i = 0; i < CTBDataHandler.axisBotCount; i++){ CTBServerTicker.spawnSoldier(2, world); }
		CTBDataHandler.allyLives = CTBDataHandler.allyLifePool;
		CTBDataHandler.axisLives = CTBDataHandler.axisLifePool;
		// Walks the server's player list by index, bounded by func_71233_x.
		for(int i = 0; i < MinecraftServer.func_71276_C().func_71233_x(); i++){
			EntityPlayer p = (EntityPlayer)MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i);
			CTBPlayer ctbPlayer = CTBPlayer.get(p);
			// Side 0 belongs to neither team.
			ctbPlayer.side = 0;
			ctbPlayer.blood = 100F;
			// Sent once per player, right after that player's own values were reset.
			CTB.ctbChannel.sendToAll(new PacketCTBPlayerClient(p));
			p.func_71024_bL().func_75122_a(100, 100F);
			p.func_70674_bp();
			if(!p.field_70128_L && p.field_70725_aQ <= 0){ p.func_70606_j(20F); }
			CTBEventHandler.setSpawnLob(p, true);
		}
	}
	
	@Override
	public void update(){
		// keep the first spawn chunk of each side loaded
		if(!CTBDataHandler.axisSpawns.isEmpty()){
			Position p = (Position)CTBDataHandler.axisSpawns.get(0);
			// Shifting by 4 turns a block coordinate into a chunk coordinate, e.g. x = 37 gives
			// chunk 2; the int cast truncates toward zero first.
			ChunkCoordIntPair chunk = new ChunkCoordIntPair((int)p.x >> 4, (int)p.z >> 4);
			ForgeChunkManager.forceChunk(CTBServerTicker.chunkLoadTicket, chunk);
		}
		if(!CTBDataHandler.allySpawns.isEmpty()){
			Position p = (Position)CTBDataHandler.allySpawns.get(0);
			ChunkCoordIntPair chunk = new ChunkCoordIntPair((int)p.x >> 4, (int)p.z >> 4);
			ForgeChunkManager.forceChunk(CTBServerTicker.chunkLoadTicket, chunk);
		}
	}

	@Override
	public void endMatch(){
		for(CTBBase cp : CTBDataHandler.bases){ cp.reset(); }
	}
	
	@Override public void playerLeft(){}
	@Override public void playerJoined(){}

	@Override
	public boolean checkMatchStatus(){
		// Timeout is checked first, so it yields a draw even if lives also ran out. If both sides
		// reach zero together, the axis check comes first and allies win.
		if(CTBServerTicker.matchTimer <= 0){
			CTBServerTicker.winner = 0;
			CTBServerTicker.sendMessage("No one wins. Time ran out.");
			return true;
		}
		if(CTBDataHandler.axisLives <= 0){
			CTBServerTicker.winner = 1;
			CTBServerTicker.sendMessage(EnumChatFormatting.GOLD+"Axis has no reinforcments, Allies win!");
			return true;
		}
		if(CTBDataHandler.allyLives <= 0){
			CTBServerTicker.winner = 2;
			CTBServerTicker.sendMessage(EnumChatFormatting.GOLD+"Allies have no reinforcments, Axis wins!");
			return true;
		}
		return false;
	}

}
