/*
 * Runs a zombie survival match on the server. startMatch strips every online player and re-equips
 * each with a starter gun, its ammo and a matching armour set. update counts down and spawns
 * groups of zombies at random points inside the first destruction bounds, and checkMatchStatus
 * decides when nobody is left alive. The zombie counter, spawn countdown and chunk-loading ticket
 * are reached through sth, and startMatch zeroes the counter that update caps at 350. winTime and
 * lastLiving carry the end-of-match state from one checkMatchStatus call to the next.
 */
package ctb.handlers.gamemodes;

import cpw.mods.fml.common.registry.GameRegistry;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.CTBServerTicker;
import ctb.entity.EntityCTBZombie;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.CTBEventHandler;
import ctb.handlers.Position;
import ctb.items.AmmoType;
import ctb.items.ItemAmmo;
import ctb.items.ItemGun;
import ctb.packet.PacketCTBPlayerClient;
import ctb.tileentity.LootTables;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;

public class GamemodeZombieSurvival extends Gamemode {

	/**
	 * Counts checkMatchStatus calls that found nobody alive; 0 means the loss message has not been
	 * sent yet.
	 */
	private int winTime;
	
	@Override
	public void startMatch(boolean reset) {
		MinecraftServer.func_71276_C().func_130014_f_();
		LootTables.instance = new LootTables();
		ItemGun gun = null;
		// The starter item name is looked up in the "ctb" registry first, then in
		// "ctb_revolution", with m1917 as the fallback; whatever is found is cast to ItemGun, so
		// the name has to belong to a gun.
		if(GameRegistry.findItem("ctb", CTBDataHandler.starter)!=null)
			gun = (ItemGun) GameRegistry.findItem("ctb", CTBDataHandler.starter);
		else if(GameRegistry.findItem("ctb_revolution", CTBDataHandler.starter) != null)
			gun = (ItemGun) GameRegistry.findItem("ctb_revolution", CTBDataHandler.starter); 
		else
			gun = (ItemGun) CTB.m1917;
		// Each online player is reset to side 0 with full blood and no money, and the change is
		// sent to all clients before the inventory is rebuilt.
		for(int i = 0;  MinecraftServer.func_71276_C().func_71233_x() > i ; i++) { //set all players back to unjoined
			EntityPlayer p = (EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i);
			CTBPlayer ctbPlayer = CTBPlayer.get(p);
			ctbPlayer.side = 0;
			ctbPlayer.blood = 100;
			ctbPlayer.money = 0;
			CTB.ctbChannel.sendToAll(new PacketCTBPlayerClient(p));
			p.func_71024_bL().func_75122_a(100, 100.0F);
			p.func_70674_bp();
			// Health is restored only for a player who is neither dead nor in the death animation.
			if(!p.field_70128_L && p.field_70725_aQ <= 0) p.func_70606_j((float) 20);
	        // The inventory is wiped first, so old gear does not carry over into the new match.
	        p.field_71071_by.func_146027_a(null, -1);
			ItemStack gs = new ItemStack(gun);
			gun.createNBTData(gs);
	        ItemAmmo am = gun.ammo[0];
			// Bullet and sclip ammo fill the gun to its own capacity, while other ammo types use
			// the ammo item's maxAmmo; the gun is then set to ammo type 0, matching the ammo[0]
			// item given below.
			if(am.type == AmmoType.bullet || am.type == AmmoType.sclip)
				gun.setAmmoCount(gs, gun.getMaxAmmo());
			else
				gun.setAmmoCount(gs, am.maxAmmo);
			gun.setAmmoType(gs, (byte) 0);
	        p.field_71071_by.func_70441_a(gs);
			// A full stack of the gun's first ammo item is added as the reserve.
			p.field_71071_by.func_70441_a(new ItemStack(am, am.getItemStackLimit(null)));
			// Armour follows the gun: type14 gets the ja set, ppk the german set and any other gun
			// the us set, in slots 1 to 4 as boots, pants, shirt and helmet.
			if(gun == CTB.type14) {
				p.func_70062_b(1, new ItemStack(CTB.jaBoots));
				p.func_70062_b(2, new ItemStack(CTB.jaPants));
				p.func_70062_b(3, new ItemStack(CTB.jaShirt));
				p.func_70062_b(4, new ItemStack(CTB.jaHelm));		
			} else if(gun == CTB.ppk) {
				p.func_70062_b(1, new ItemStack(CTB.germanBoots));
				p.func_70062_b(2, new ItemStack(CTB.germanPants));
				p.func_70062_b(3, new ItemStack(CTB.germanShirt));
				p.func_70062_b(4, new ItemStack(CTB.germanHelm));
			}
			 else {
				 p.func_70062_b(1, new ItemStack(CTB.usBoots));
				 p.func_70062_b(2, new ItemStack(CTB.usPants));
				 p.func_70062_b(3, new ItemStack(CTB.usShirt));
				 p.func_70062_b(4, new ItemStack(CTB.usHelm));
			 }
			CTBEventHandler.setSpawnLob(p, true);
		}
		// Clearing winTime and lastLiving restarts the end-of-match countdown, and the zombie
		// counter goes back to 0 so spawning can resume.
		winTime = 0;
		lastLiving = null;
		GamemodeZombieSurvival.sth.zombies = 0;
	}

	@Override
	public void update() {
		// The chunk of the first attack spawn is kept loaded on every call, whatever the game
		// type; block coordinates are shifted right by 4 to get the chunk, so x 37.5 lands in
		// chunk 2.
		if(!CTBDataHandler.attackSpawns.isEmpty()) {
			Position p = CTBDataHandler.attackSpawns.get(0);
			ChunkCoordIntPair chunk = new ChunkCoordIntPair((int)p.x >> 4, (int)p.z >> 4);
			ForgeChunkManager.forceChunk(GamemodeZombieSurvival.sth.chunkLoadTicket, chunk);
		}
		if(CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) {
			// One zombie group is attempted every 121 calls: the countdown runs from 120 down to
			// 0, and the call that finds 0 spawns the group and resets it.
			if(GamemodeZombieSurvival.sth.spawnTime > 0) { //server spawn update
				GamemodeZombieSurvival.sth.spawnTime--;
			} else { //spawn zombie
				Random rand = new Random();
				GamemodeZombieSurvival.sth.spawnTime = 120; //reset timer
				World worldObj = MinecraftServer.func_71276_C().func_130014_f_();
				// The cap is checked once per group, so a counter at 349 ends up at 354 after the
				// group.
				if(GamemodeZombieSurvival.sth.zombies < 350 && !CTBDataHandler.destructionBounds.isEmpty() && CTBDataHandler.destructionBounds.get(0).size() > 1) { //make at most 350 zombies and only if a bounds exist
					Position min = CTBDataHandler.destructionBounds.get(0).get(0); //get min and max
					Position max = CTBDataHandler.destructionBounds.get(0).get(1);
					// Both corner chunks are force-loaded before any spawn point between them is
					// tested.
					ChunkCoordIntPair chunk = new ChunkCoordIntPair((int)min.x >> 4, (int)min.z >> 4);
					ForgeChunkManager.forceChunk(GamemodeZombieSurvival.sth.chunkLoadTicket, chunk);
					chunk = new ChunkCoordIntPair((int)max.x >> 4, (int)max.z >> 4);
					ForgeChunkManager.forceChunk(GamemodeZombieSurvival.sth.chunkLoadTicket, chunk);
					// Each of the five slots moves one zombie object to up to 100 random points
					// until gamegetCanSpawnHere accepts one; the counter rises for every slot,
					// even when all 100 tries fail and nothing is spawned.
					for(int i = 0; i < 5; i++) { //spawn group
						EntityCTBZombie zombie = new EntityCTBZombie(worldObj);
						int tries = 0;
						while(tries < 100) { //only spawn correctly
							double x = min.x;
							double y = min.y;
							double z = min.z;
							// The offset is drawn from [0, span), or 0 when the span is under a
							// block, so the larger corner value itself is picked only then.
							if(min.x > max.x) {
								// Example: with min.x 20 and max.x 10 the position starts at 10
								// and adds 0 to 9, so x falls between 10 and 19.
								x = max.x;
								x += rand.nextInt(Math.max(1, (int) (min.x - max.x)));
							} else
								x += rand.nextInt(Math.max(1, (int) (max.x - min.x)));
							if(min.y > max.y) {
								y = max.y;
								y += rand.nextInt(Math.max(1, (int) (min.y - max.y)));
							} else
								y += rand.nextInt(Math.max(1, (int) (max.y - min.y)));
							if(min.z > max.z) {
								z = max.z;
								z += rand.nextInt(Math.max(1, (int) (min.z - max.z)));
							}  else
								z += rand.nextInt(Math.max(1, (int) (max.z - min.z)));
							zombie.func_70012_b(x, y, z, 0, 0);
							if(!zombie.gamegetCanSpawnHere()) {
								tries++;
								continue;
							}
							zombie.func_110161_a(null);
							zombie.matchId = getMatchID();
							zombie.setDespawns(false);
							worldObj.func_72838_d(zombie);
							break;
						}
						GamemodeZombieSurvival.sth.zombies++;
					}
				}
			}
		}
	}

	@Override
	public void endMatch() {
	 // Every base in CTBDataHandler.bases is reset when the match ends.
	 for(CTBBase cp : CTBDataHandler.bases) cp.reset(); //reset all
	}

	@Override
	public void playerLeft() {


	}

	@Override
	public void playerJoined() {

	}
	
	/**
	 * Last entity seen as the sole survivor, named in the loss message; it keeps its old value
	 * while two or more are alive.
	 */
	public Entity lastLiving = null;

	@Override
	public boolean checkMatchStatus() {
		ArrayList<EntityLivingBase> count = new ArrayList<EntityLivingBase>(0);
		ArrayList<EntityLivingBase> alive = new ArrayList<EntityLivingBase>(0);
		for(int i = 0; i < MinecraftServer.func_71276_C().func_71233_x(); i++) {
			EntityPlayer p = (EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i);
			CTBPlayer wwp = CTBPlayer.get(p);
			count.add(p);
			// A player counts as alive unless on side 3.
			if(wwp.side != 3)
				alive.add(p);
		}

		for(int i = 0;i < MinecraftServer.func_71276_C().func_130014_f_().field_72996_f.size(); i++) {
			Entity e = (Entity) MinecraftServer.func_71276_C().func_130014_f_().field_72996_f.get(i);
			if(e instanceof EntitySoldier) {
				EntitySoldier soldier = (EntitySoldier)e;
				count.add(soldier);
				// A soldier counts as alive only when it is not on side 3, not dead, not in the
				// death animation and has more than 0 health.
				if(soldier.getSide() != 3 && !soldier.field_70128_L && soldier.field_70725_aQ <= 0 && soldier.func_110143_aJ() > 0)
					alive.add(soldier);
			}
		}
		if(alive.size() == 1)
			lastLiving = alive.get(0);
		// With nobody alive, the first such call broadcasts the loss message and every such call
		// raises winTime; true comes back once winTime is past 80, which is on the 82nd call that
		// finds nobody alive. winTime is not cleared if someone is alive again.
		if(alive.size() <= 0) {
			if(winTime > 80) return true;
			else if(winTime <= 0) {
				if(lastLiving != null)
					CTBServerTicker.sendMessage(EnumChatFormatting.GOLD + "All players are dead, " + lastLiving.func_70005_c_() + " was the last human standing!");
				else
				CTBServerTicker.sendMessage(EnumChatFormatting.GOLD + "All players are dead, the zombies win!");
			}
			winTime++;
		} else if(GamemodeZombieSurvival.sth.zombies >= 250) {
		}
		return false;
	}
}
