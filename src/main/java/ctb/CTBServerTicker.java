package ctb;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import ctb.entity.EntityArtillery;
import ctb.entity.EntityCTBZombie;
import ctb.entity.EntityMachineGun;
import ctb.entity.EntitySoldier;
import ctb.handlers.Artillery;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.CTBEventHandler;
import ctb.handlers.DataRecieveClient;
import ctb.handlers.Position;
import ctb.handlers.SavedBlock;
import ctb.handlers.SavedMG;
import ctb.handlers.gamemodes.ArmorHandler;
import ctb.handlers.gamemodes.Gamemode;
import ctb.handlers.gamemodes.GamemodeArmsRace;
import ctb.handlers.gamemodes.GamemodeQuickSkirmish;
import ctb.handlers.gamemodes.GamemodeWarzone;
import ctb.handlers.gamemodes.GamemodeZombieSurvival;
import ctb.handlers.squads.Squad;
import ctb.items.ItemGrenade;
import ctb.packet.PacketCTBPlayerClient;
import ctb.packet.PacketOpenGuiClient;
import ctb.packet.PacketVoteClient;
import ctb.packet.client.PacketTeamCount;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.UserListBansEntry;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.ForgeChunkManager;

/**
 * The server side of a match: runs the game mode while a game is on, counts the timers down,
 * sends what waits to be sent, fires the called-in barrages, and between matches holds the map
 * vote and loads the winning map.
 */
public class CTBServerTicker {

	public static CTBServerTicker instance;

	/** The running match, or null when no game mode is set up. */
	public static Gamemode gamemode;
	/** Set by /startGame, cleared by /stopGame. The match only runs while it is set. */
	public static boolean running = false;
	public static boolean voting = false;
	/** 0 nobody, 1 the Allies, 2 the Axis. */
	public static int winner = 0;
	public static int[] votes = new int[0];
	/** Ticks left in the match. */
	public static int matchTimer = 21600;
	/** Cooldown (ticks) between two progress syncs of a base. */
	public static int sendTime = 0;
	/** While above 0, props and barbed wire relight every tick. */
	public static int fixLightTimer = 0;
	public static int xpMultiplyer = 1;
	public static int allyPlayerCount = 0, axisPlayerCount = 0;
	/** Set when players or zombies come or go: the counts are taken again on the next tick. */
	public static boolean search = false;
	/** Players who joined, with the ticks left before their delayed data is sent. */
	public static HashMap<EntityPlayer, Integer> sendPlayers = new HashMap<EntityPlayer, Integer>();
	public static ArrayList<Artillery> artys = new ArrayList<Artillery>();
	/** Every block inside the destruction and physics bounds, keyed "x - y - z". */
	public static HashMap<String, Boolean> destroyBounds = new HashMap<String, Boolean>();
	public static HashMap<String, Boolean> physicsBounds = new HashMap<String, Boolean>();
	/** Chunks kept loaded around the lobby. */
	public static ArrayList<Position> lobbyChunks = new ArrayList<Position>();
	public static ForgeChunkManager.Ticket chunkLoadTicket;
	/** The player to be escorted (Escort). */
	public static EntityPlayer vip;

	/** Ticks until the next zombie group (ZombieSurv), and the zombies alive. */
	public int spawnTime = 0;
	public int zombies = 0;

	/** Seconds a map vote lasts. */
	private static final int VOTE_SECONDS = 20;
	/** At most this many maps are put on the ballot. */
	private static final int VOTE_MAPS = 8;
	private static int voteTime = 0;
	private static ArrayList<String> voteMaps = new ArrayList<String>();
	private static ArrayList<String> votePics = new ArrayList<String>();
	private static ArrayList<String> voteTypes = new ArrayList<String>();
	/** Shells of the running barrages: ticks until each barrage's next shell. */
	private static HashMap<Artillery, Integer> shellTimers = new HashMap<Artillery, Integer>();

	private static Random rand = new Random();
	private static String lastBounds = "";
	private int ticks = 0;

	private static final String[] banReasons = {
		"This server is not licensed to run Call to Battle.",
		"Unlicensed Call to Battle server: too many players.",
		"Call to Battle servers with more than 5 players need approval.",
		"This Call to Battle server has not been approved."
	};

	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event) {
		if(event.phase != TickEvent.Phase.START) {
			return;
		}
		MinecraftServer server = MinecraftServer.func_71276_C();
		if(server == null || server.func_130014_f_() == null) {
			return;
		}
		World world = server.func_130014_f_();
		ticks++;

		if(fixLightTimer > 0) {
			fixLightTimer--;
		}
		if(sendTime > 0) {
			sendTime--;
		}
		sendDelayed();
		if(search || ticks % 20 == 0) {
			countEntities(world);
			search = false;
			// the map data changes on world load, map load and with the mapper tools
			String bounds = boundsSignature();
			if(!bounds.equals(lastBounds)) {
				buildBounds();
			}
		}
		keepLobbyLoaded();
		updateArtillery(world);

		if(voting) {
			updateVote(world);
		} else if(running && CTBDataHandler.hasGame()) {
			if(gamemode == null) {
				resetGame(world);
			}
			if(gamemode != null) {
				gamemode.update();
				if(matchTimer > 0) {
					matchTimer--;
				}
				// the clients count the timer down themselves; this keeps them in step
				if(ticks % 100 == 0) {
					CTB.ctbChannel.sendToAll(new PacketTeamCount(axisPlayerCount, allyPlayerCount, matchTimer));
				}
				if(gamemode.checkMatchStatus()) {
					gamemode.endMatch();
					startVote();
				}
			}
		}
	}

	/**
	 * A joined player's entry counts down; at 0 he gets the state of every other player and the
	 * team counts.
	 */
	private static void sendDelayed() {
		Iterator<Map.Entry<EntityPlayer, Integer>> it = sendPlayers.entrySet().iterator();
		while(it.hasNext()) {
			Map.Entry<EntityPlayer, Integer> entry = it.next();
			EntityPlayer p = entry.getKey();
			int time = entry.getValue() - 1;
			if(p == null || p.field_70128_L || !(p instanceof EntityPlayerMP)) {
				it.remove();
				continue;
			}
			if(time > 0) {
				entry.setValue(time);
				continue;
			}
			it.remove();
			List players = MinecraftServer.func_71276_C().func_71203_ab().field_72404_b;
			for(int i = 0; i < players.size(); i++) {
				EntityPlayer other = (EntityPlayer)players.get(i);
				if(other != p) {
					CTB.ctbChannel.sendTo(new PacketCTBPlayerClient(other), (EntityPlayerMP)p);
				}
			}
			CTB.ctbChannel.sendTo(new PacketCTBPlayerClient(p), (EntityPlayerMP)p);
			CTB.ctbChannel.sendTo(new PacketTeamCount(axisPlayerCount, allyPlayerCount, matchTimer), (EntityPlayerMP)p);
			if(voting) {
				CTB.ctbChannel.sendTo(new PacketVoteClient(winner, voteMaps, votePics, voteTypes, votes), (EntityPlayerMP)p);
			}
		}
	}

	/**
	 * Players per side and the zombies alive.
	 */
	private void countEntities(World world) {
		int ally = 0;
		int axis = 0;
		List players = MinecraftServer.func_71276_C().func_71203_ab().field_72404_b;
		for(int i = 0; i < players.size(); i++) {
			CTBPlayer data = CTBPlayer.get((EntityPlayer)players.get(i));
			if(data == null) {
				continue;
			}
			if(data.side == 1) {
				ally++;
			} else if(data.side == 2) {
				axis++;
			}
		}
		allyPlayerCount = ally;
		axisPlayerCount = axis;
		int zombieCount = 0;
		for(int i = 0; i < world.field_72996_f.size(); i++) {
			Object e = world.field_72996_f.get(i);
			if(e instanceof EntityCTBZombie && !((Entity)e).field_70128_L) {
				zombieCount++;
			}
		}
		zombies = zombieCount;
	}

	/**
	 * The chunk of the lobby spawn stays loaded, so players sent there find it ready.
	 */
	private static void keepLobbyLoaded() {
		if(chunkLoadTicket == null || CTBDataHandler.lobbySpawn == null || CTBDataHandler.lobbySpawn.isZero()) {
			return;
		}
		Position chunk = new Position((int)CTBDataHandler.lobbySpawn.x >> 4, 0, (int)CTBDataHandler.lobbySpawn.z >> 4);
		if(!chunk.isEqualTo(lobbyChunks)) {
			lobbyChunks.add(chunk);
			ForgeChunkManager.forceChunk(chunkLoadTicket, new ChunkCoordIntPair((int)chunk.x, (int)chunk.z));
		}
	}

	/**
	 * A barrage waits its delay and then fDelay (the shells' flight), then drops its shells one by
	 * one, delayBase to delayMax ticks apart, within accuracy blocks of the target. Bombing and
	 * strafing runs walk their shells along the run; a Banzai charge sends charging soldiers.
	 */
	private static void updateArtillery(World world) {
		for(int i = 0; i < artys.size(); i++) {
			Artillery arty = artys.get(i);
			if(arty.delay > 0) {
				arty.delay--;
				if(arty.delay == 0 && arty.type != 6) {
					world.func_72908_a(arty.pos.x, arty.pos.y + 40, arty.pos.z, "ctb:support" + (arty.type == 3 && arty.side == 2 && CTBDataHandler.year < 1942 ? "3German" : arty.type), 20F, 1F);
				}
				continue;
			}
			if(arty.fDelay > 0) {
				arty.fDelay--;
				continue;
			}
			Integer next = shellTimers.get(arty);
			if(next != null && next > 0) {
				shellTimers.put(arty, next - 1);
				continue;
			}
			if(arty.shells <= 0) {
				shellTimers.remove(arty);
				artys.remove(i);
				i--;
				continue;
			}
			fireShell(world, arty);
			arty.shells--;
			shellTimers.put(arty, arty.delayBase + (arty.delayMax > arty.delayBase ? rand.nextInt(arty.delayMax - arty.delayBase + 1) : 0));
		}
	}

	private static void fireShell(World world, Artillery arty) {
		double x = arty.pos.x;
		double z = arty.pos.z;
		if(arty.type == 3) {
			// the bombs fall along the run, which starts 30 blocks short of the target
			z += 60D / 14D;
			arty.pos.z = z;
			x += (rand.nextDouble() - 0.5D) * arty.accuracy / 2D;
		} else if(arty.type == 4) {
			// the strafing run walks the rp long line across the target
			z = arty.pos.z - arty.rp / 2F + arty.rp * rand.nextFloat();
			x += (rand.nextDouble() - 0.5D) * 4D;
		} else {
			x += (rand.nextDouble() - 0.5D) * arty.accuracy;
			z += (rand.nextDouble() - 0.5D) * arty.accuracy;
		}
		if(arty.type == 6) {
			EntitySoldier soldier = new EntitySoldier(world);
			soldier.setSide(arty.side);
			ArmorHandler.setSoldierArmorForSide(soldier, arty.side);
			soldier.charging = true;
			soldier.func_70012_b(x, arty.pos.y + 1, z, rand.nextFloat() * 360F, 0F);
			world.func_72838_d(soldier);
			return;
		}
		float power = arty.type == 1 ? 2.5F : (arty.type == 2 ? 5F : (arty.type == 3 ? 6F : (arty.type == 4 ? 1.5F : 4F)));
		EntityArtillery shell = new EntityArtillery(world, arty.caller, x, arty.pos.y + 60, z, power);
		if(arty.smoke) {
			shell.gIt = (ItemGrenade)(arty.side == 2 ? CTB.nebelGrenade : CTB.m18Smoke);
		}
		world.func_72838_d(shell);
	}

	private static void updateVote(World world) {
		if(voteTime > 0) {
			voteTime--;
			if(voteTime % 20 == 0) {
				CTB.ctbChannel.sendToAll(new PacketVoteClient(1, voteTime / 20));
			}
			return;
		}
		endVote(world);
	}

	/**
	 * The map with the most votes wins; between equal tallies the earlier one on the ballot. With
	 * no maps on the ballot the same map is played again.
	 */
	private static void endVote(World world) {
		voting = false;
		CTB.ctbChannel.sendToAll(new PacketOpenGuiClient(-1));
		int best = -1;
		for(int i = 0; i < voteMaps.size() && i < votes.length; i++) {
			if(best == -1 || votes[i] > votes[best]) {
				best = i;
			}
		}
		resetBlocks();
		if(best >= 0) {
			loadMap(voteMaps.get(best));
		}
		resetGame(world);
	}

	public boolean isOfficialServer() {
		// Only the official server is. No approval exists for this one.
		return false;
	}

	public boolean isServerAllowed() {
		// An approved (licensed) server would answer true here. No approval exists for this one.
		return false;
	}

	public String getRandomBanReason() {
		return banReasons[rand.nextInt(banReasons.length)];
	}

	public static void sendMessage(String s) {
		try {
			ChatComponentText tex = new ChatComponentText(s);
			ChatStyle st = new ChatStyle();
			st.func_150238_a(EnumChatFormatting.RESET);
			tex.func_150255_a(st);
			MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(tex);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public static ArrayList<CTBBase> getNextCP(int side) {
		return CTBDataHandler.getNextCP(side);
	}

	/** The bases the side holds. */
	public static ArrayList<CTBBase> getFriendlyCP(int side) {
		ArrayList<CTBBase> points = new ArrayList<CTBBase>();
		for(CTBBase base : CTBDataHandler.bases) {
			if(base != null && base.side == side) {
				points.add(base);
			}
		}
		return points;
	}

	public static ArrayList<Position> getAttackerSpawn() {
		return new ArrayList<Position>(CTBDataHandler.attackSpawns);
	}

	/**
	 * Where a side's soldiers come in: a spawn of one of its next bases in base modes, else a
	 * spawn of its side, else a free-for-all spawn, else the lobby.
	 */
	private static Position getSpawnFor(int side) {
		ArrayList<Position> spawns = new ArrayList<Position>();
		if(CTBDataHandler.isBaseGamemode() && side > 0) {
			for(CTBBase base : getNextCP(side)) {
				spawns.addAll(base.getSpawnPos());
			}
		}
		if(spawns.isEmpty()) {
			spawns.addAll(side == 2 ? CTBDataHandler.axisSpawns : (side == 1 ? CTBDataHandler.allySpawns : CTBDataHandler.spawnPosTDM));
		}
		if(spawns.isEmpty()) {
			spawns.addAll(CTBDataHandler.spawnPosTDM);
		}
		if(spawns.isEmpty()) {
			return CTBDataHandler.lobbySpawn;
		}
		return spawns.get(rand.nextInt(spawns.size()));
	}

	public static void spawnSoldier(int side, World world) {
		Position pos = getSpawnFor(side);
		EntitySoldier soldier = new EntitySoldier(world);
		soldier.setSide(side);
		ArmorHandler.setSoldierArmorForSide(soldier, side);
		soldier.func_70012_b(pos.x + 0.5D, pos.y, pos.z + 0.5D, rand.nextFloat() * 360F, 0F);
		world.func_72838_d(soldier);
	}

	/**
	 * Line infantry: the soldiers stand in a row two blocks apart, across the map's direction,
	 * centred on the side's spawn.
	 */
	public static void spawnSoldierFormation(World world, int side, int count) {
		Position pos = getSpawnFor(side);
		boolean alongX = CTBDataHandler.direction % 2 == 0;
		float yaw = CTBDataHandler.direction * 90F + (side == 2 ? 180F : 0F);
		for(int i = 0; i < count; i++) {
			double offset = (i - (count - 1) / 2D) * 2D;
			EntitySoldier soldier = new EntitySoldier(world);
			soldier.setSide(side);
			ArmorHandler.setSoldierArmorForSide(soldier, side);
			soldier.func_70012_b(pos.x + 0.5D + (alongX ? offset : 0D), pos.y, pos.z + 0.5D + (alongX ? 0D : offset), yaw, 0F);
			world.func_72838_d(soldier);
		}
	}

	/**
	 * Back to the lobby, unjoined, healed and fed.
	 */
	public static void resetPlayer(EntityPlayer p) {
		CTBPlayer ctbPlayer = CTBPlayer.get(p);
		Squad[] squads = ctbPlayer.side == 2 ? CTBDataHandler.axisSquads : CTBDataHandler.allySquads;
		if(ctbPlayer.squad >= 0 && ctbPlayer.squad < squads.length && squads[ctbPlayer.squad] != null) {
			squads[ctbPlayer.squad].removeMember(ctbPlayer.squadSlot);
		}
		ctbPlayer.squad = -1;
		ctbPlayer.squadSlot = -1;
		ctbPlayer.side = 0;
		ctbPlayer.blood = 100F;
		ctbPlayer.dead = false;
		ctbPlayer.fadeOut = 0;
		CTB.ctbChannel.sendToAll(new PacketCTBPlayerClient(p));
		p.func_71024_bL().func_75122_a(100, 100F);
		p.func_70674_bp();
		if(!p.field_70128_L && p.field_70725_aQ <= 0) {
			p.func_70606_j(20F);
		}
		CTBEventHandler.setSpawnLob(p, true);
	}

	/**
	 * Team deathmatch respawn: healed, unhurt and put at a random spawn of the player's side.
	 */
	public static void resetTDM(EntityPlayer p) {
		CTBPlayer ctbPlayer = CTBPlayer.get(p);
		ctbPlayer.blood = 100F;
		ctbPlayer.dead = false;
		ctbPlayer.fadeOut = 0;
		ctbPlayer.spawnProtect = 100;
		p.func_70674_bp();
		if(!p.field_70128_L && p.field_70725_aQ <= 0) {
			p.func_70606_j(20F);
		}
		CTBEventHandler.setRandPos(p, true);
		CTB.ctbChannel.sendToAll(new PacketCTBPlayerClient(p));
	}

	/**
	 * Puts the map back as it was: broken blocks return, placed blocks go, broken machine guns
	 * stand again.
	 */
	public static void resetBlocks() {
		MinecraftServer server = MinecraftServer.func_71276_C();
		if(server == null || server.func_130014_f_() == null) {
			return;
		}
		World world = server.func_130014_f_();
		for(Position pos : CTBDataHandler.removeBlocks) {
			world.func_147468_f((int)pos.x, (int)pos.y, (int)pos.z);
		}
		for(SavedBlock block : CTBDataHandler.brokenBlocks) {
			world.func_147465_d((int)block.pos.x, (int)block.pos.y, (int)block.pos.z, block.blockType, block.meta, 3);
		}
		for(SavedMG saved : CTBDataHandler.brokenMGs) {
			EntityMachineGun mg = new EntityMachineGun(world, (int)saved.pos.x, (int)saved.pos.y, (int)saved.pos.z, saved.dir);
			mg.gunStack = saved.gunStack == null ? null : saved.gunStack.func_77946_l();
			world.func_72838_d(mg);
		}
		CTBDataHandler.brokenBlocks.clear();
		CTBDataHandler.removeBlocks.clear();
		CTBDataHandler.brokenMGs.clear();
	}

	/**
	 * Reads &lt;save&gt;/ctb/maps/NAME_settings.dat (or NAME_ctbsettings.dat) into the map data, saves
	 * it as the world's settings and sends it to every client.
	 */
	public static void loadMap(String name) {
		File dir = DimensionManager.getCurrentSaveRootDirectory();
		File file = new File(dir, "/ctb/maps/" + name + "_settings.dat");
		if(!file.exists()) {
			file = new File(dir, "/ctb/maps/" + name + "_ctbsettings.dat");
		}
		if(!file.exists()) {
			sendMessage(EnumChatFormatting.RED + "Map \"" + name + "\" not found!");
			return;
		}
		NBTTagCompound compound;
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				compound = CompressedStreamTools.func_74796_a(in);
			} finally {
				in.close();
			}
		} catch(Exception e) {
			e.printStackTrace();
			sendMessage(EnumChatFormatting.RED + "Map \"" + name + "\" could not be read!");
			return;
		}
		CTBDataHandler.setDefaultValues();
		CTBDataHandler.readFile(compound);
		CTBDataHandler.mapName = name;
		CTBEventHandler.writeData();
		new DataRecieveClient(true, null, -1);
		buildBounds();
	}

	/**
	 * Fills destroyBounds and physicsBounds with every block inside the boxes of the map data.
	 */
	public static void buildBounds() {
		fillBounds(destroyBounds, CTBDataHandler.destructionBounds);
		fillBounds(physicsBounds, CTBDataHandler.physicsBounds);
		lastBounds = boundsSignature();
	}

	/** The corners of every box, to tell when the map's bounds have changed. */
	private static String boundsSignature() {
		StringBuilder sb = new StringBuilder();
		appendBoxes(sb, CTBDataHandler.destructionBounds);
		sb.append('#');
		appendBoxes(sb, CTBDataHandler.physicsBounds);
		return sb.toString();
	}

	private static void appendBoxes(StringBuilder sb, ArrayList<ArrayList<Position>> boxes) {
		for(ArrayList<Position> box : boxes) {
			for(Position p : box) {
				sb.append(p.x).append(',').append(p.y).append(',').append(p.z).append(';');
			}
			sb.append('|');
		}
	}

	private static void fillBounds(HashMap<String, Boolean> map, ArrayList<ArrayList<Position>> boxes) {
		map.clear();
		for(ArrayList<Position> box : boxes) {
			if(box.size() < 2) {
				continue;
			}
			Position a = box.get(0);
			Position b = box.get(1);
			int minX = (int)Math.min(a.x, b.x), maxX = (int)Math.max(a.x, b.x);
			int minY = (int)Math.min(a.y, b.y), maxY = (int)Math.max(a.y, b.y);
			int minZ = (int)Math.min(a.z, b.z), maxZ = (int)Math.max(a.z, b.z);
			for(int x = minX; x <= maxX; x++) {
				for(int y = minY; y <= maxY; y++) {
					for(int z = minZ; z <= maxZ; z++) {
						map.put(x + " - " + y + " - " + z, true);
					}
				}
			}
		}
	}

	private static Gamemode createGamemode(String type) {
		if(type.equalsIgnoreCase("Warzone")) {
			return new GamemodeWarzone();
		}
		// the zombie mode also runs the other co-op modes; it spawns its own zombies only in
		// ZombieSurv
		if(CTBDataHandler.isCoOp()) {
			return new GamemodeZombieSurvival();
		}
		if(type.equalsIgnoreCase("ArmsRace")) {
			return new GamemodeArmsRace();
		}
		// Quick Skirmish and every mode without a class of its own: lives, time-out, bots.
		return new GamemodeQuickSkirmish();
	}

	/**
	 * A new match of the map's game type: a new match id (so players, zombies and guns of the old
	 * match reset themselves), the timer from the matchTimer rule, and the start.
	 */
	public static void resetGame(World world) {
		voting = false;
		winner = 0;
		artys.clear();
		shellTimers.clear();
		buildBounds();
		if(!CTBDataHandler.hasGame()) {
			gamemode = null;
			return;
		}
		matchTimer = CTBDataHandler.matchTimer > 0 ? CTBDataHandler.matchTimer : 21600;
		gamemode = createGamemode(CTBDataHandler.gameType);
		gamemode.startMatch(true);
		new DataRecieveClient(true, null, -1);
		CTB.ctbChannel.sendToAll(new PacketTeamCount(axisPlayerCount, allyPlayerCount, matchTimer));
	}

	/**
	 * The ballot: up to eight maps from the maps folder, in random order, each with its picture
	 * and game type.
	 */
	public static void startVote() {
		voting = true;
		voteMaps = new ArrayList<String>();
		votePics = new ArrayList<String>();
		voteTypes = new ArrayList<String>();
		File folder = new File(DimensionManager.getCurrentSaveRootDirectory(), "/ctb/maps/");
		File[] files = folder.listFiles();
		ArrayList<File> maps = new ArrayList<File>();
		if(files != null) {
			for(File f : files) {
				String n = f.getName().toLowerCase();
				if(n.endsWith("_settings.dat") || n.endsWith("_ctbsettings.dat")) {
					maps.add(f);
				}
			}
		}
		Collections.shuffle(maps, rand);
		for(File f : maps) {
			if(voteMaps.size() >= VOTE_MAPS) {
				break;
			}
			String fileName = f.getName();
			String name = fileName.toLowerCase().endsWith("_ctbsettings.dat") ? fileName.substring(0, fileName.length() - "_ctbsettings.dat".length()) : fileName.substring(0, fileName.length() - "_settings.dat".length());
			if(voteMaps.contains(name)) {
				continue;
			}
			try {
				FileInputStream in = new FileInputStream(f);
				NBTTagCompound compound;
				try {
					compound = CompressedStreamTools.func_74796_a(in);
				} finally {
					in.close();
				}
				voteMaps.add(name);
				votePics.add(CTBDataHandler.readPic(compound));
				voteTypes.add(CTBDataHandler.readType(compound));
			} catch(Exception e) {
				System.out.println("Call to Battle: map " + name + " could not be read for the vote");
			}
		}
		votes = new int[voteMaps.size()];
		voteTime = VOTE_SECONDS * 20;
		sendVoteData();
		CTB.ctbChannel.sendToAll(new PacketVoteClient(1, VOTE_SECONDS));
	}

	public static void sendVoteData() {
		CTB.ctbChannel.sendToAll(new PacketVoteClient(winner, voteMaps, votePics, voteTypes, votes));
	}

	/**
	 * Bans the player (reason given) and drops him from the server; his client shows the ban.
	 */
	public static void banPlayer(EntityPlayer player, MinecraftServer server, String reason) {
		if(!(player instanceof EntityPlayerMP)) {
			return;
		}
		EntityPlayerMP mp = (EntityPlayerMP)player;
		server.func_71203_ab().func_152608_h().func_152687_a(new UserListBansEntry(mp.func_146103_bH(), null, "Call to Battle", null, reason));
		CTB.ctbChannel.sendTo(new PacketOpenGuiClient(-1777), mp);
		mp.field_71135_a.func_147360_c(reason);
	}
}
