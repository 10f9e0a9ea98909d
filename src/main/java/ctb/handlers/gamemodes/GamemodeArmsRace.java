package ctb.handlers.gamemodes;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.CTBServerTicker;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.packet.PacketCTBPlayerClient;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraftforge.common.ForgeChunkManager;

/**
 * Every kill moves the killer one level up and gives the gun of that level (CTBEventHandler).
 * Past the last gun the killer holds a katana, and a kill with it wins the match.
 */
public class GamemodeArmsRace extends Gamemode {

	/** The gun of each level, from level 0 up. */
	public ArrayList<Item> guns = new ArrayList<Item>();

	public GamemodeArmsRace() {
		Item[] order = {CTB.sturmgewehr, CTB.thompsonM1928, CTB.ppsh, CTB.mp40, CTB.sten, CTB.bar, CTB.m1carbine,
				CTB.garand, CTB.gewehr43, CTB.svt40, CTB.trenchgun, CTB.kar98, CTB.mosin, CTB.springfield,
				CTB.enfield4, CTB.colt, CTB.luger, CTB.webley, CTB.tt33};
		for(Item gun : order) {
			if(gun != null) {
				guns.add(gun);
			}
		}
	}

	@Override
	public void startMatch(boolean reset) {
		MinecraftServer server = MinecraftServer.func_71276_C();
		for(int i = 0; i < server.func_71233_x(); i++) {
			EntityPlayer p = (EntityPlayer)server.func_71203_ab().field_72404_b.get(i);
			CTBPlayer ctbPlayer = CTBPlayer.get(p);
			ctbPlayer.setArmsLevel(0);
			ctbPlayer.kills = 0;
			if(reset) {
				CTBServerTicker.resetPlayer(p);
			}
			CTB.ctbChannel.sendToAll(new PacketCTBPlayerClient(p));
		}
	}

	@Override
	public void update() {
		// keep the first spawn chunk loaded
		if(!CTBDataHandler.spawnPosTDM.isEmpty() && CTBServerTicker.chunkLoadTicket != null) {
			Position p = CTBDataHandler.spawnPosTDM.get(0);
			ForgeChunkManager.forceChunk(CTBServerTicker.chunkLoadTicket, new ChunkCoordIntPair((int)p.x >> 4, (int)p.z >> 4));
		}
	}

	@Override
	public void endMatch() {
		MinecraftServer server = MinecraftServer.func_71276_C();
		for(int i = 0; i < server.func_71233_x(); i++) {
			EntityPlayer p = (EntityPlayer)server.func_71203_ab().field_72404_b.get(i);
			CTBPlayer.get(p).setArmsLevel(0);
		}
	}

	@Override public void playerLeft() {}
	@Override public void playerJoined() {}

	/**
	 * The first player past the last level (a katana kill) wins. On time-out the highest level
	 * wins. winner is the winner's side.
	 */
	@Override
	public boolean checkMatchStatus() {
		MinecraftServer server = MinecraftServer.func_71276_C();
		EntityPlayer best = null;
		int bestLevel = -1;
		for(int i = 0; i < server.func_71233_x(); i++) {
			EntityPlayer p = (EntityPlayer)server.func_71203_ab().field_72404_b.get(i);
			CTBPlayer ctbPlayer = CTBPlayer.get(p);
			if(ctbPlayer.armsLevel > bestLevel) {
				best = p;
				bestLevel = ctbPlayer.armsLevel;
			}
		}
		EntitySoldier bestSoldier = null;
		for(EntitySoldier soldier : EntitySoldier.soldiers) {
			if(!soldier.field_70128_L && soldier.getArmsLevel() > bestLevel) {
				bestSoldier = soldier;
				bestLevel = soldier.getArmsLevel();
			}
		}
		if(bestLevel > guns.size() || (CTBServerTicker.matchTimer <= 0 && bestLevel >= 0)) {
			String name = bestSoldier != null ? bestSoldier.func_70005_c_() : best.func_70005_c_();
			CTBServerTicker.winner = bestSoldier != null ? bestSoldier.getSide() : CTBPlayer.get(best).side;
			CTBServerTicker.sendMessage(EnumChatFormatting.GOLD + name + (bestLevel > guns.size() ? " won the Arms Race!" : " won! Time ran out at level " + bestLevel + "."));
			return true;
		}
		if(CTBServerTicker.matchTimer <= 0) {
			CTBServerTicker.winner = 0;
			CTBServerTicker.sendMessage("No one wins. Time ran out.");
			return true;
		}
		return false;
	}
}
