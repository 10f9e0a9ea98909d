/*
 * Runs a territory match in which bases change owner through capture progress, and holding more
 * bases adds points to allyLives/axisLives, while allyLifePool/axisLifePool act as the target
 * score. startMatch resets bases, zeroes both scores and sets the targets. update processes only
 * the bases that getNextCP returns for their own side: it counts players and soldiers inside each
 * base's area, moves progress, flips ownership with messages and XP, syncs clients, and every 40th
 * call awards points. checkMatchStatus picks a winner on timeout or once a score passes its
 * target; endMatch resets bases and clears the static soldier list.
 */
package ctb.handlers.gamemodes;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.CTBServerTicker;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.DataRecieveClient;
import ctb.packet.PacketOpenGuiClient;
import ctb.progression.ProgressionSystem;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class GamemodeWarzone extends Gamemode {

	@Override
	public void startMatch(boolean reset){
		// The flag only decides whether players are reset; bases are reset either way.
		if(reset){
			for(int i = 0; i < MinecraftServer.func_71276_C().func_71233_x(); i++){ CTBServerTicker.resetPlayer((EntityPlayer)MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i)); }
		}
		for(int chia = 0; chia < CTBDataHandler.bases.size(); chia++){
			CTBBase base = (CTBBase)CTBDataHandler.bases.get(chia);
			base.reset();
		}
		// The lives fields hold points in this mode and start at zero; the pools become the score
		// needed to win.
		CTBDataHandler.axisLives = 0;
		CTBDataHandler.allyLives = 0;
		CTBDataHandler.axisLifePool = 1000;
		CTBDataHandler.allyLifePool = 1000;
		// The kill count replaces the default 1000 only above 500, e.g. 800 gives a target of 800,
		// while 400 keeps 1000.
		if(CTBDataHandler.ffaKillCount > 500){
			CTBDataHandler.axisLifePool = CTBDataHandler.ffaKillCount;
			CTBDataHandler.allyLifePool = CTBDataHandler.ffaKillCount;
		}
		new DataRecieveClient(true, null, -1);
		update = 0;
	}

	/**
	 * Counts update calls for the 40-call scoring schedule; startMatch zeroes it, so the first
	 * call after a start scores immediately.
	 */
	int update = 0;
	
	@Override public void update(){
		World worldObj = MinecraftServer.func_71276_C().func_130014_f_();
		int axisBases = 0;
		int allyBases = 0;
		if(!CTBDataHandler.bases.isEmpty()){
			for(int chia = 0; chia < CTBDataHandler.bases.size(); chia++){
				CTBBase base = (CTBBase)CTBDataHandler.bases.get(chia);
				// Bases not in the list getNextCP returns for their own side are skipped and not
				// counted as held this call.
				if(CTBServerTicker.getNextCP(base.side).contains(base)){
					if(base.side == 1){ allyBases++; }
					if(base.side == 2){ axisBases++; }
					int crange = 7;
					int cyrange = 2;
					List plist = null;
					List slist = null;
					// If either corner is unset, a box around base.position is used instead: 7
					// blocks each way horizontally and 2 vertically, a 14 by 4 by 14 span.
					if(base.min.isZero() || base.max.isZero()){
						plist = worldObj.func_72872_a(EntityPlayer.class, AxisAlignedBB.func_72330_a(base.position.x - crange, base.position.y - cyrange, base.position.z - crange, base.position.x + crange, base.position.y + cyrange, base.position.z + crange));
						slist = worldObj.func_72872_a(EntitySoldier.class, AxisAlignedBB.func_72330_a(base.position.x - crange, base.position.y - cyrange, base.position.z - crange, base.position.x + crange, base.position.y + cyrange, base.position.z + crange));
					}else{
						// The corners may be stored in any order, so each axis takes the smaller
						// and larger value, e.g. min.x = 10 and max.x = 4 give 4 to 10.
						double minx = (base.min.x < base.max.x ? base.min.x : base.max.x);
						double miny = (base.min.y < base.max.y ? base.min.y : base.max.y);
						double minz = (base.min.z < base.max.z ? base.min.z : base.max.z);
						double maxx = (base.min.x > base.max.x ? base.min.x : base.max.x);
						double maxy = (base.min.y > base.max.y ? base.min.y : base.max.y);
						double maxz = (base.min.z > base.max.z ? base.min.z : base.max.z);
						AxisAlignedBB boundingBox = AxisAlignedBB.func_72330_a(minx, miny, minz, maxx, maxy, maxz);
						plist = worldObj.func_72872_a(EntityPlayer.class, boundingBox);
						slist = worldObj.func_72872_a(EntitySoldier.class, boundingBox);
					}
					int friendlys = 0;
					int enemies = 0;
					if(!plist.isEmpty()){
						for(int i = 0; i < plist.size(); i++){
							CTBPlayer wwp = CTBPlayer.get((EntityPlayer)plist.get(i));
							// On a neutral base, allies count as friendly and axis as enemy, so
							// positive progress means allies are capturing and negative means
							// axis. Side-0 entities never count.
							if(base.side == 0){
								if(wwp.side == 1){ friendlys++; }
								else if(wwp.side == 2){ enemies++; }
							}
							else{
								if(wwp.side == base.side){ friendlys++; }
								else if(wwp.side != 0){ enemies++; }
							}
						}
					}
					if(!slist.isEmpty()){
						for(int i = 0; i < slist.size(); i++){
							EntitySoldier soldier = (EntitySoldier)slist.get(i);
							if(base.side == 0){
								if(soldier.getSide() == 1){ friendlys++; }
								else if(soldier.getSide() == 2){ enemies++; }
							}
							else{
								if(soldier.getSide() == base.side){ friendlys++; }
								else if(soldier.getSide() != 0){ enemies++; }
							}
						}
					}
					// The absolute progress from before this call's change. Every threshold below
					// reads this older value, so a capture is applied one call after the limit is
					// crossed.
					int progress = Math.abs(base.progress);
					if(base.side == 0){
						if(friendlys > enemies){
							// Moves 2 per call toward whichever side has more units; equal counts
							// leave it where it is.
							base.progress += 2;
						}else if(enemies > friendlys){
							base.progress -= 2;
						}
						if(base.progress != base.prevProg && progress != 0){
							// Announces at old magnitude 2 and at each multiple of 320, but only
							// while the magnitude is below 500.
							if((progress % 320 == 0 || progress == 2) && progress / 20 < 25){
								CTBServerTicker.sendMessage(EnumChatFormatting.GOLD+base.name+" is being captured by "+(friendlys > enemies ? CTBDataHandler.getAlliesName() : CTBDataHandler.getAxisName())+"!");
							}
						}
					}
					else{
						// An owned base recovers 1 per call, never going below 0, while defenders
						// outnumber attackers or no attackers are present. An equal, non-zero
						// count freezes it.
						if(friendlys > enemies || enemies <= 0){
							if(base.progress > 0){ base.progress--; }
						}
						else if(enemies > friendlys){
							// Attackers push it up 1 per call, announced at 1 and at every
							// multiple of 160 below 500.
							base.progress++;
							if((base.progress % 160 == 0 || base.progress == 1) && base.progress / 20 < 25){
								CTBServerTicker.sendMessage(EnumChatFormatting.GOLD+base.name+" is being captured by "+(base.side == 2 ? CTBDataHandler.getAlliesName() : CTBDataHandler.getAxisName())+"!");
							}
						}
					}
					// Capture happens once the old magnitude divided by 20 exceeds 25, i.e. at 520
					// or more. That takes 260 majority calls at 2 per call on a neutral base, or
					// 520 calls at 1 per call on an owned one.
					if(progress / 20 > 25){
						if(!plist.isEmpty()){
							for(int i = 0; i < plist.size(); i++){
								EntityPlayer p = (EntityPlayer)plist.get(i);
								CTBPlayer ctbPlayer = CTBPlayer.get((EntityPlayer)plist.get(i));
								if(base.side == 0){
									// On a neutral base, only players whose side matches the sign
									// of progress earn capture XP.
									if((ctbPlayer.side == 1 && base.progress > 0) || (ctbPlayer.side == 2 && base.progress < 0)){
										ProgressionSystem.addXP(p, "capture");
									}
								}else{
									if(ctbPlayer.side == base.side){
										ProgressionSystem.addXP(p, "defense");
									}else{
										ProgressionSystem.addXP(p, "capture");
									}
								}
							}
						}
						if(base.side == 0){
							CTBServerTicker.sendMessage(EnumChatFormatting.GOLD+base.name+" was captured by "+(base.progress > 0 ? CTBDataHandler.getAlliesName() : CTBDataHandler.getAxisName())+"!");
							// A neutral base goes to the side given by the sign of progress. An
							// owned base flips straight to the other side without becoming neutral
							// first.
							base.side = (base.progress > 0 ? 1 : 2);
							base.progress = 0;
						}else{
							CTBServerTicker.sendMessage(EnumChatFormatting.GOLD+base.name+" was captured by "+(base.side == 2 ? CTBDataHandler.getAlliesName() : CTBDataHandler.getAxisName())+"!");
							base.progress = 0;
							base.side = (base.side == 1 ? 2 : 1);
						}
						new DataRecieveClient(true, null, 0);
						CTB.ctbChannel.sendToAll(new PacketOpenGuiClient(3000));
						// respawn living soldiers after the capture
						for(int i = 0; i < MinecraftServer.func_71276_C().func_130014_f_().field_72996_f.size(); i++){
							Entity e = (Entity)MinecraftServer.func_71276_C().func_130014_f_().field_72996_f.get(i);
							if(e instanceof EntitySoldier){
								// Only soldiers whose field_70725_aQ is not positive get
								// tryToSpawn; their chunk, found from the truncated entity
								// position, is then passed to func_73158_c.
								if(((EntitySoldier)e).field_70725_aQ <= 0){
									((EntitySoldier)e).tryToSpawn((EntitySoldier)e);
									Chunk chunk = worldObj.func_72938_d((int)e.field_70165_t, (int)e.field_70161_v);
									worldObj.func_72863_F().func_73158_c(chunk.field_76635_g, chunk.field_76647_h);
								}
							}
						}
					}
					// Client sync is throttled: it happens only at old magnitudes divisible by 10,
					// when sendTime has run down and progress changed; sendTime is then set to 20.
					if(progress % 10 == 0){
						if(CTBServerTicker.sendTime <= 0 && base.progress != base.prevProg){
							new DataRecieveClient(true, null, 1);
							CTBServerTicker.sendTime = 20;
						}
					}
					// Stores this call's final value for next call's change checks; after a
					// capture this is 0.
					base.prevProg = base.progress;
				}
			}
		}
		// every 40 ticks the side holding more bases gains points
		if(update % 40 == 0){
			if(axisBases > allyBases){
				// A side that holds more bases gains the difference, or 10 if the other side holds
				// none, e.g. 3 against 1 gives +2, and 2 against 0 gives +10. Any tie, including 0
				// against 0, gives each side 1.
				CTBDataHandler.axisLives += (allyBases <= 0 ? 10 : axisBases - allyBases);
			}else if(allyBases > axisBases){
				CTBDataHandler.allyLives += (axisBases <= 0 ? 10 : allyBases - axisBases);
			}else{
				CTBDataHandler.allyLives++;
				CTBDataHandler.axisLives++;
			}
			new DataRecieveClient(true, null, 0);
		}
		update++;
	}

	@Override
	public void endMatch(){
		for(int i = 0; i < CTBDataHandler.bases.size(); i++){
			CTBBase cp = (CTBBase)CTBDataHandler.bases.get(i);
			cp.reset();
		}
		// Each soldier passing the check gets func_70106_y. The static list is then emptied so the
		// next match starts without stale entries.
		for(EntitySoldier s : EntitySoldier.soldiers){
			if(!s.field_70128_L && s.field_70725_aQ <= 0 && s.func_110143_aJ() > 0){ s.func_70106_y(); }
		}
		EntitySoldier.soldiers.clear();
	}
	
	@Override public void playerLeft(){}
	@Override public void playerJoined(){}

	@Override
	public boolean checkMatchStatus(){
		if(CTBServerTicker.matchTimer <= 0){
			// Only a strictly higher axis score makes axis the winner, so a tied score goes to
			// allies.
			CTBServerTicker.winner = (CTBDataHandler.axisLives > CTBDataHandler.allyLives ? 2 : 1);
			CTBServerTicker.sendMessage(EnumChatFormatting.GOLD+(CTBServerTicker.winner == 1 ? CTBDataHandler.getAlliesName() : CTBDataHandler.getAxisName())+" won! Time ran out and they held more points for longer.");
			return true;
		}else if(CTBDataHandler.allyLives > CTBDataHandler.allyLifePool){
			CTBServerTicker.winner = 1;
			CTBServerTicker.sendMessage(EnumChatFormatting.GOLD+CTBDataHandler.getAlliesName()+" won!");
			return true;
		}else if(CTBDataHandler.axisLives > CTBDataHandler.axisLifePool){
			CTBServerTicker.winner = 2;
			CTBServerTicker.sendMessage(EnumChatFormatting.GOLD+CTBDataHandler.getAxisName()+" won!");
			return true;
		}
		return false;
	}

}
