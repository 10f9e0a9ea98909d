/*
 * Keeps the map and match settings as static fields shared by the whole mod, saves them to and
 * loads them from an NBT compound under the key "WWIIData", and copies them to the server in typed
 * network messages. writeFile and readFile use the same key names, so a key changed on one side
 * must be changed on the other. The message code follows a fixed order: sendCTBDataPacket writes
 * an int type, an int count and then one NBT compound into the static sendBuffer, and readPacket
 * reads them back in that order before applying them through the same read helpers used for the
 * saved data. The rest of the file is query helpers over this shared state: game-mode checks, side
 * and country names, capture-point ordering, distances and spawn proximity.
 */
package ctb.handlers;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTB;
import ctb.handlers.squads.Squad;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;

public class CTBDataHandler implements IMessage {

	public static boolean shotsFired = false;
	/**
	 * Flags left unset here are false until setDefaultValues or readFile assigns them; on this
	 * line only western has an explicit initializer.
	 */
	public static boolean nametags, zombieReal, giveMoney, placeFlames, explosionBreak, western = false, teamDamage, realismMode;
	public static boolean bleed, breakGlass, tdmenu, fullWeight, infMgs, allowHunger;
	/**
	 * mapType is compared to "snow" and "desert" by isSnowMap and isDesertMap, and gameType is
	 * matched case-insensitively by the game-mode predicates further down.
	 */
	public static String mapType = "normal", gameType = "None", allyIcon = "US", axisIcon = "Germany";
	public static Position lobbySpawn = new Position(), centralPoint = new Position();
	/**
	 * Each list is saved as three parallel int arrays, one per axis, through
	 * Position.writeAxisToArray and read back through Position.readAxisFromArray.
	 */
	public static ArrayList<Position> spawnPosTDM = new ArrayList<Position>(), attackSpawns = new ArrayList<Position>(), allySpawns = new ArrayList<Position>(), axisSpawns = new ArrayList<Position>(),
			allyPathPoints = new ArrayList<Position>(), axisPathPoints = new ArrayList<Position>();
	/**
	 * attackingSide uses 1 and 2 for the two teams; getDefendingSide returns the other value.
	 */
	public static int attackingSide, axisBotCount, allyBotCount, allyLifePool, axisLifePool;
	public static boolean countBotDeaths = true;
	/**
	 * AIPathWidth and AIPathHeight are saved and loaded only in the full form of writeFile and
	 * readFile, so network messages never change them.
	 */
	public static int genBotCount, allyLives, axisLives, ffaKillCount, baseWorth, mapBounds, AIPathWidth = 10, AIPathHeight = 4;
	public static ArrayList<CTBBase> bases = new ArrayList<CTBBase>();
	public static ArrayList<CTBClass> classes = new ArrayList<CTBClass>();
	public static ArrayList<SavedBlock> brokenBlocks = new ArrayList<SavedBlock>();
	public static ArrayList<Position> removeBlocks = new ArrayList<Position>();
	public static ArrayList<SavedMG> brokenMGs = new ArrayList<SavedMG>();
	/**
	 * Each inner list holds a min Position at index 0 and a max Position at index 1;
	 * writeDestructionBounds writes keys only for entries with at least two points.
	 */
	public static ArrayList<ArrayList<Position>> destructionBounds = new ArrayList<ArrayList<Position>>();
	public static ArrayList<ArrayList<Position>> physicsBounds = new ArrayList<ArrayList<Position>>();
	public static String pic = "placeholder", mapName = "", playlist = "generic_ambiance";
	/**
	 * For allyAirborne and axisAirborne, hasAirborne treats any value above 0 as enabled and
	 * airborneOnly treats exactly 2 as airborne-only.
	 */
	public static int fogDistance = 0, nightChance = 0, layer = 0, allyAirborne = 0, axisAirborne = 0;
	public static int direction = 0, matchTimer = 0;

	public static String allyCountry = "US", axisCountry = "Germany", secondaryAllies = "", secondaryAxis = "";
	public static Position maxBounds = new Position(), minBounds = new Position();
	public static String starter = "m1917";
	/**
	 * The ints are support types, named by getSupportTypeName; setDefaultValues leaves a single 0
	 * in each list, which names "Artillery".
	 */
	public static ArrayList<Integer> alArtyTypes = new ArrayList<Integer>(), axArtyTypes = new ArrayList<Integer>();
	public static int year = 1945;

	public static int cooldownMarksman = 300, cooldownUtility = 60, cooldownTransport = 30, cooldownArmoredCar = 90, cooldownLightTank = 90, cooldownMediumTank = 120, cooldownHeavyTank = 200;

	/**
	 * Eleven slots per side, which matches the eleven names in each array in createDefaultSquads;
	 * a shorter name array would throw ArrayIndexOutOfBoundsException there.
	 */
	public static Squad allySquads[] = new Squad[11];
	public static Squad axisSquads[] = new Squad[11];

	public static boolean weakWeapons = false;

/**
 * tdmenu is assigned twice and ends as true, and layer resets to 50 rather than the field's
 * initial 0. createDefaultSquads must stay last, because it picks squad names from allyCountry and
 * axisCountry, which are reset just above.
 */
public static void setDefaultValues() {
		shotsFired = false;
		nametags = true;
		zombieReal = true;
		giveMoney = false;
		placeFlames = true;
		explosionBreak = false;
		countBotDeaths = true;
		western = false;
		teamDamage = false;
		realismMode = false;
		breakGlass = true;
		tdmenu = false;
		fullWeight = false;
		infMgs = false;
		mapType = "normal";
		allowHunger = false;
		weakWeapons = false;
		matchTimer = 0;
		year = 1945;
		baseWorth = 0;
		direction = 0;
		gameType = "None";
		allyIcon = "US";
		allyCountry = "US";
		axisIcon = "Germany";
		axisCountry = "Germany";
		tdmenu = true;
		ffaKillCount = 20;
		lobbySpawn = new Position();
		mapBounds = 100;
		AIPathWidth = 10;
		AIPathHeight = 4;
		allyAirborne = 0;
		axisAirborne = 0;
		spawnPosTDM = new ArrayList<Position>();
		attackSpawns = new ArrayList<Position>();
		attackingSide = 1;
		axisBotCount = 8;
		allyBotCount = 8;
		genBotCount = 4;
		allyLifePool = 50;
		allyLives = 50;
		axisLifePool = 50;
		axisLives = 50;
		bases = new ArrayList<CTBBase>();
		classes = new ArrayList<CTBClass>();
		pic = "placeholder";
		mapName = "";
		playlist = "generic_ambiance";
		fogDistance = 0;
		nightChance = 0;
		layer = 50;
		starter = "m1917";
		secondaryAllies = "";
		secondaryAxis = "";
		alArtyTypes.clear();
		alArtyTypes.add(0);
		axArtyTypes.clear();
		axArtyTypes.add(0);
		bases.clear();
		brokenBlocks.clear();
		removeBlocks.clear();
		destructionBounds.clear();
		physicsBounds.clear();
		cooldownMarksman = 300;
		cooldownUtility = 60;
		cooldownTransport = 30;
		cooldownArmoredCar = 90;
		cooldownLightTank = 90;
		cooldownMediumTank = 120;
		cooldownHeavyTank = 200;
		allyPathPoints.clear();
		axisPathPoints.clear();
		createDefaultSquads();
	}

	/**
	 * Rebuilds all 22 squads from the current allyCountry and axisCountry, so it has to run after
	 * the countries are set; for example, after a load with allyIcon "USSR" the first ally squad
	 * is named "Anna" rather than "Able".
	 */
	public static void createDefaultSquads() {
		String[] allySquadNames = {"Able", "Baker", "Charlie", "Dog", "Easy", "Fox", "George", "How", "Item", "Jig", "King"};
		if(allyCountry.equalsIgnoreCase("USSR")) {
			allySquadNames = new String[] {"Anna", "Boris", "Vasily", "Gregory", "Dmitri", "Yelena", "Zhenya", "Zinaida", "Ivan", "Konstatin", "Leonid"};
		}
		for(int i = 0; i < allySquads.length; i++) {
			allySquads[i] = new Squad(allySquadNames[i]);
		}
		String[] axisSquadNames = {"Anton", "Berta", "Casar", "Dora", "Emil", "Friedrich", "Gustav", "Heinrich", "Ida", "Julius", "Konrad"};
		if(axisCountry.equalsIgnoreCase("Japan")) {
			axisSquadNames = new String[] {"Dekiru", "Pan-ya", "Chari", "Inu", "Kantan", "Kitsune", "Joji", "Do yatte", "Komoku", "Jigu", "Kingu"};
		}
		for(int i = 0; i < axisSquads.length; i++) {
			axisSquads[i] = new Squad(axisSquadNames[i]);
		}
	}

	/**
	 * Writes the full form, which includes the saved blocks, machine guns, bases, path points and
	 * both kinds of bounds.
	 */
	public static void writeFile(NBTTagCompound cmp) {
		writeFile(cmp, true);
	}

	/**
	 * A null target is ignored. With full false, only the flat settings, positions and spawn
	 * arrays are written; this is the form sendCTBDataPacket uses for type 0 messages.
	 */
	private static void writeFile(NBTTagCompound cmp, boolean full) {
		if (cmp == null) return;
		NBTTagCompound compound = new NBTTagCompound();
		cmp.func_74782_a("WWIIData", compound);
		compound.func_74757_a("nametags", nametags);
		compound.func_74757_a("realisticZombies", zombieReal);
		compound.func_74757_a("allowMoney", giveMoney);
		compound.func_74757_a("placeFlames", placeFlames);
		compound.func_74757_a("explosionBreak", explosionBreak);
		compound.func_74757_a("countBotDeaths", countBotDeaths);
		compound.func_74757_a("western", western);
		compound.func_74757_a("teamDamage", teamDamage);
		// realismMode is stored under the key "arcadeMode", and readFile reads that same key, so
		// the key name is part of the saved format.
		compound.func_74757_a("arcadeMode", realismMode);
		compound.func_74757_a("fullWeight", fullWeight);
		compound.func_74757_a("bleeding", bleed);
		compound.func_74757_a("breakGlass", breakGlass);
		compound.func_74757_a("tdmenu", tdmenu);
		compound.func_74757_a("infMgs", infMgs);
		compound.func_74778_a("mapType", mapType);
		compound.func_74757_a("shotsFired", shotsFired);
		compound.func_74757_a("weakWeapons", weakWeapons);
		compound.func_74757_a("allowHunger", allowHunger);
		compound.func_74778_a("gameType", gameType);
		compound.func_74778_a("allyIcon", allyIcon);
		compound.func_74778_a("axisIcon", axisIcon);
		compound.func_74778_a("pic", pic);
		compound.func_74778_a("mapName", mapName);
		compound.func_74778_a("playlist", playlist);
		compound.func_74778_a("starterWeapon", starter);
		// writePos adds "x", "y" and "z" to each name, giving keys such as "lobposx", "lobposy"
		// and "lobposz".
		writePos(compound, "lobpos", lobbySpawn);
		writePos(compound, "centralPoint", centralPoint);
		writePos(compound, "boundsMin", minBounds);
		writePos(compound, "boundsMax", maxBounds);
		// Each spawn list becomes three int arrays with the same index order, one for each axis
		// number 0, 1 and 2.
		writeArray(compound, "attackSPosX", Position.writeAxisToArray(attackSpawns, 0));
		writeArray(compound, "attackSPosY", Position.writeAxisToArray(attackSpawns, 1));
		writeArray(compound, "attackSPosZ", Position.writeAxisToArray(attackSpawns, 2));
		writeArray(compound, "allySPosX", Position.writeAxisToArray(allySpawns, 0));
		writeArray(compound, "allySPosY", Position.writeAxisToArray(allySpawns, 1));
		writeArray(compound, "allySPosZ", Position.writeAxisToArray(allySpawns, 2));
		writeArray(compound, "axisSPosX", Position.writeAxisToArray(axisSpawns, 0));
		writeArray(compound, "axisSPosY", Position.writeAxisToArray(axisSpawns, 1));
		writeArray(compound, "axisSPosZ", Position.writeAxisToArray(axisSpawns, 2));
		writeArray(compound, "tdmPosX", Position.writeAxisToArray(spawnPosTDM, 0));
		writeArray(compound, "tdmPosY", Position.writeAxisToArray(spawnPosTDM, 1));
		writeArray(compound, "tdmPosZ", Position.writeAxisToArray(spawnPosTDM, 2));
		writeArray(compound, "alArtyTypes", alArtyTypes);
		writeArray(compound, "axArtyTypes", axArtyTypes);
		compound.func_74768_a("year", year);
		compound.func_74768_a("axisBots", axisBotCount);
		compound.func_74768_a("allyBots", allyBotCount);
		compound.func_74768_a("attackingSide", attackingSide);
		compound.func_74768_a("axisLifePool", axisLifePool);
		compound.func_74768_a("allyLifePool", allyLifePool);
		compound.func_74768_a("axisLives", axisLives);
		compound.func_74768_a("allyLives", allyLives);
		compound.func_74768_a("baseWorth", baseWorth);
		compound.func_74768_a("makillcount", ffaKillCount);
		compound.func_74768_a("genbcount", genBotCount);
		compound.func_74768_a("mapbounds", mapBounds);
		compound.func_74768_a("fogDistance", fogDistance);
		compound.func_74768_a("nightChance", nightChance);
		compound.func_74768_a("layer", layer);
		compound.func_74768_a("allyAirborne", allyAirborne);
		compound.func_74768_a("axisAirborne", axisAirborne);
		compound.func_74768_a("direction", direction);
		compound.func_74768_a("matchTimer", matchTimer);
		compound.func_74768_a("cooldownMarksman", cooldownMarksman);
		compound.func_74778_a("secondaryAllies", secondaryAllies);
		compound.func_74778_a("secondaryAxis", secondaryAxis);
		// Every sub-compound starts with a count ("savedAmount", "removeAmount", "savedMGCount",
		// "baseAmount") followed by entries keyed by prefix and index, and readFile loops up to
		// that count when reading.
		if (full) {
			compound.func_74768_a("AIPathWidth", AIPathWidth);
			compound.func_74768_a("AIPathHeight", AIPathHeight);
			NBTTagCompound savedBlocks = new NBTTagCompound();
			savedBlocks.func_74768_a("savedAmount", brokenBlocks.size());
			for (int i = 0; i < brokenBlocks.size(); i++) {
				brokenBlocks.get(i).writeToNBT("brokenblock_" + i, savedBlocks);
			}
			compound.func_74782_a("savedBlocks", savedBlocks);
			NBTTagCompound removeBlock = new NBTTagCompound();
			removeBlock.func_74768_a("removeAmount", removeBlocks.size());
			for (int i = 0; i < removeBlocks.size(); i++) {
				removeBlocks.get(i).writeToNBT("removeblock_" + i, removeBlock);
			}
			compound.func_74782_a("removeBlocks", removeBlock);
			NBTTagCompound savedMGs = new NBTTagCompound();
			savedMGs.func_74768_a("savedMGCount", brokenMGs.size());
			for (int i = 0; i < brokenMGs.size(); i++) {
				brokenMGs.get(i).writeToNBT("brokenmg_" + i, savedMGs);
			}
			compound.func_74782_a("savedMGs", savedMGs);
			NBTTagCompound baseComp = new NBTTagCompound();
			baseComp.func_74768_a("baseAmount", bases.size());
			for (int i = 0; i < bases.size(); i++) {
				writeBase(baseComp, "ww2Base" + i, bases.get(i));
			}
			compound.func_74782_a("bases", baseComp);
			writePathPoints(compound);
			writeDestructionBounds(compound);
			writePhysicsBounds(compound);
		}
	}

	/**
	 * The size written is the full list size, but entries with fewer than two points get no "min_"
	 * or "max_" keys.
	 */
	private static void writeDestructionBounds(NBTTagCompound cmp) {
		NBTTagCompound destroyComp = new NBTTagCompound();
		destroyComp.func_74768_a("destroyBoundsSize", destructionBounds.size());
		for (int i = 0; i < destructionBounds.size(); i++) {
			if (destructionBounds.get(i).size() > 1) {
				destructionBounds.get(i).get(0).writeToNBT("min_" + i, destroyComp);
				destructionBounds.get(i).get(1).writeToNBT("max_" + i, destroyComp);
			}
		}
		cmp.func_74782_a("destructionBounds", destroyComp);
	}

	private static void writePhysicsBounds(NBTTagCompound cmp) {
		NBTTagCompound destroyComp = new NBTTagCompound();
		destroyComp.func_74768_a("physicsBoundsSize", physicsBounds.size());
		for (int i = 0; i < physicsBounds.size(); i++) {
			if (physicsBounds.get(i).size() > 1) {
				physicsBounds.get(i).get(0).writeToNBT("min_" + i, destroyComp);
				physicsBounds.get(i).get(1).writeToNBT("max_" + i, destroyComp);
			}
		}
		cmp.func_74782_a("physicsBounds", destroyComp);
	}

	/**
	 * Path points use the same three-array-per-axis layout as spawns; this helper is shared by
	 * writeFile and by type 4 messages.
	 */
	private static void writePathPoints(NBTTagCompound compound) {
		writeArray(compound, "allyPathPointsX", Position.writeAxisToArray(allyPathPoints, 0));
		writeArray(compound, "allyPathPointsY", Position.writeAxisToArray(allyPathPoints, 1));
		writeArray(compound, "allyPathPointsZ", Position.writeAxisToArray(allyPathPoints, 2));
		writeArray(compound, "axisPathPointsX", Position.writeAxisToArray(axisPathPoints, 0));
		writeArray(compound, "axisPathPointsY", Position.writeAxisToArray(axisPathPoints, 1));
		writeArray(compound, "axisPathPointsZ", Position.writeAxisToArray(axisPathPoints, 2));
	}

	/**
	 * Read-ahead limit for mark/reset in readBoolean and readFloat; reading past this many
	 * characters before the reset can invalidate the mark, and reset then throws IOException.
	 */
	private static int BUFFER_SIZE = 10000;

	public static void readFile(NBTTagCompound cmp) {
		readFile(cmp, true);
	}

	/**
	 * Reads only the picture name from a stored map without loading it; a null compound gives
	 * "f1".
	 */
	public static String readPic(NBTTagCompound cmp) {
		if (cmp == null) {
			return "f1";
		}
		NBTTagCompound compound = cmp.func_74775_l("WWIIData");
		return compound.func_74779_i("pic");
	}

	/**
	 * Reads only the game type from a stored map; a null compound gives "none", which hasGame
	 * treats as no game.
	 */
	public static String readType(NBTTagCompound cmp) {
		if (cmp == null) return "none";
		NBTTagCompound compound = cmp.func_74775_l("WWIIData");
		return compound.func_74779_i("gameType");
	}

	
	/**
	 * A null compound returns early and leaves every static unchanged. With full false, only the
	 * keys written by the non-full writeFile are read; the full part adds entries to brokenBlocks,
	 * removeBlocks, brokenMGs and bases.
	 */
	private static void readFile(NBTTagCompound cmp, boolean full) {
		if (cmp == null) {
			return;
		}
		NBTTagCompound compound = cmp.func_74775_l("WWIIData");
		nametags = compound.func_74767_n("nametags");
		zombieReal = compound.func_74767_n("realisticZombies");
		giveMoney = compound.func_74767_n("allowMoney");
		placeFlames = compound.func_74767_n("placeFlames");		
		explosionBreak = compound.func_74767_n("explosionBreak");
		countBotDeaths = compound.func_74767_n("countBotDeaths");
		western = compound.func_74767_n("western");
		teamDamage = compound.func_74767_n("teamDamage");
		realismMode = compound.func_74767_n("arcadeMode");
		fullWeight = compound.func_74767_n("fullWeight");
		bleed = compound.func_74767_n("bleeding");
		breakGlass = compound.func_74767_n("breakGlass");
		tdmenu = compound.func_74767_n("tdmenu");
		infMgs = compound.func_74767_n("infMgs");
		// A true "coldMap" flag takes priority and forces "snow"; otherwise the stored mapType
		// string is used.
		mapType = compound.func_74767_n("coldMap") ? "snow" : compound.func_74779_i("mapType");		
		shotsFired = compound.func_74767_n("shotsFired");
		weakWeapons = compound.func_74767_n("weakWeapons");
		allowHunger = compound.func_74767_n("allowHunger");
		gameType = compound.func_74779_i("gameType");
		allyIcon = compound.func_74779_i("allyIcon");
		axisIcon = compound.func_74779_i("axisIcon");
		pic = compound.func_74779_i("pic");
		mapName = compound.func_74779_i("mapName");
		playlist = compound.func_74779_i("playlist");
		starter = compound.func_74779_i("starterWeapon");
		// An empty or missing icon falls back to "US" or "Germany", so the country fields set
		// below never end up empty.
		if(allyIcon == null || allyIcon.equalsIgnoreCase("")) {
			allyIcon = "US";
		}
		if(axisIcon == null || axisIcon.equalsIgnoreCase("")) {
			axisIcon = "Germany";
		}
		// The country fields copy the icons, so getSide, getAlliesName and the squad naming in
		// createDefaultSquads all follow the loaded icons.
		axisCountry = axisIcon;
		allyCountry = allyIcon;
		lobbySpawn = readPos(compound, "lobpos");
		centralPoint = readPos(compound, "centralPoint");
		minBounds = readPos(compound, "boundsMin");
		maxBounds = readPos(compound, "boundsMax");
		// The four lists are emptied first so that the axis arrays read below rebuild them rather
		// than mixing with points from a previous map.
		attackSpawns.clear();
		allySpawns.clear();
		axisSpawns.clear();
		spawnPosTDM.clear();
		Position.readAxisFromArray(attackSpawns, readArray(compound, "attackSPosX"), 0);
		Position.readAxisFromArray(attackSpawns, readArray(compound, "attackSPosY"), 1);
		Position.readAxisFromArray(attackSpawns, readArray(compound, "attackSPosZ"), 2);
		Position.readAxisFromArray(allySpawns, readArray(compound, "allySPosX"), 0);
		Position.readAxisFromArray(allySpawns, readArray(compound, "allySPosY"), 1);
		Position.readAxisFromArray(allySpawns, readArray(compound, "allySPosZ"), 2);
		Position.readAxisFromArray(axisSpawns, readArray(compound, "axisSPosX"), 0);
		Position.readAxisFromArray(axisSpawns, readArray(compound, "axisSPosY"), 1);
		Position.readAxisFromArray(axisSpawns, readArray(compound, "axisSPosZ"), 2);
		Position.readAxisFromArray(spawnPosTDM, readArray(compound, "tdmPosX"), 0);
		Position.readAxisFromArray(spawnPosTDM, readArray(compound, "tdmPosY"), 1);
		Position.readAxisFromArray(spawnPosTDM, readArray(compound, "tdmPosZ"), 2);
		// These assignments replace the list objects, while most other lists in this class are
		// cleared and refilled in place.
		alArtyTypes = readArray(compound, "alArtyTypes");
		axArtyTypes = readArray(compound, "axArtyTypes");
		year = compound.func_74762_e("year");
		axisBotCount = compound.func_74762_e("axisBots");
		allyBotCount = compound.func_74762_e("allyBots");
		attackingSide = compound.func_74762_e("attackingSide");
		axisLifePool = compound.func_74762_e("axisLifePool");
		allyLifePool = compound.func_74762_e("allyLifePool");
		axisLives = compound.func_74762_e("axisLives");
		allyLives = compound.func_74762_e("allyLives");
		baseWorth = compound.func_74762_e("baseWorth");
		ffaKillCount = compound.func_74762_e("makillcount");
		genBotCount = compound.func_74762_e("genbcount");
		mapBounds = compound.func_74762_e("mapbounds");
		fogDistance = compound.func_74762_e("fogDistance");
		nightChance = compound.func_74762_e("nightChance");
		layer = compound.func_74762_e("layer");
		cooldownMarksman = compound.func_74762_e("cooldownMarksman");
		allyAirborne = compound.func_74762_e("allyAirborne");
		axisAirborne = compound.func_74762_e("axisAirborne");
		secondaryAllies = compound.func_74779_i("secondaryAllies");
		secondaryAxis = compound.func_74779_i("secondaryAxis");
		direction = compound.func_74762_e("direction");
		matchTimer = compound.func_74762_e("matchTimer");
		
		// The count keys come first, and each entry is then read by the same prefix and index that
		// writeFile used, for example "brokenblock_0" up to "brokenblock_" + (savedAmount - 1).
		if (full) {
			AIPathWidth = compound.func_74762_e("AIPathWidth");
			AIPathHeight = compound.func_74762_e("AIPathHeight");
			NBTTagCompound savedBlocks = compound.func_74775_l("savedBlocks");
			int savedSize = savedBlocks.func_74762_e("savedAmount");
			for (int i = 0; i < savedSize; i++) {
				SavedBlock block = new SavedBlock();
				block.readFromNBT("brokenblock_" + i, savedBlocks);
				brokenBlocks.add(block);
			}
			NBTTagCompound removeBlock = compound.func_74775_l("removeBlocks");
			int removeSize = removeBlock.func_74762_e("removeAmount");
			for (int i = 0; i < removeSize; i++) {
				Position block = new Position();
				block.readFromNBT("removeblock_" + i, removeBlock);
				removeBlocks.add(block);
			}
			NBTTagCompound savedMGs = compound.func_74775_l("savedMGs");
			int savedMSize = savedMGs.func_74762_e("savedMGCount");
			for (int i = 0; i < savedMSize; i++) {
				SavedMG block = new SavedMG();
				block.readFromNBT("brokenmg_" + i, savedMGs);
				brokenMGs.add(block);
			}
			NBTTagCompound baseComp = compound.func_74775_l("bases");
			int baseSize = baseComp.func_74762_e("baseAmount");
			for (int i = 0; i < baseSize; i++) {
				bases.add(readBase(baseComp, "ww2Base" + i));
			}
			readPathPoints(compound);
			readDestructionBounds(compound);
			readPhysicsBounds(compound);
		}
		// Runs after the countries are set from the icons, so the squad names match the loaded
		// nations.
		createDefaultSquads();
	}

	/**
	 * Rebuilds the list from scratch with one min/max pair per index; each pair is filled by
	 * Position.readFromNBT under "min_" + i and "max_" + i.
	 */
	private static void readDestructionBounds(NBTTagCompound cmp) {
		destructionBounds.clear();
		NBTTagCompound destroyComp = cmp.func_74775_l("destructionBounds");
		int desroyBoundsSize = destroyComp.func_74762_e("destroyBoundsSize");
		// Loops up to the stored size, so an index that was skipped on write still gets a pair
		// here, filled from whatever readFromNBT returns for absent keys.
		for (int i = 0; i < desroyBoundsSize; i++) {
			ArrayList<Position> bounds = new ArrayList<Position>();
			Position min = new Position();
			min.readFromNBT("min_" + i, destroyComp);
			Position max = new Position();
			max.readFromNBT("max_" + i, destroyComp);
			bounds.add(min);
			bounds.add(max);
			destructionBounds.add(bounds);
		}
	}

	/**
	 * Counterpart of writePathPoints; shared by readFile and by type 4 messages.
	 */
	private static void readPathPoints(NBTTagCompound compound) {
		allyPathPoints.clear();
		axisPathPoints.clear();
		Position.readAxisFromArray(allyPathPoints, readArray(compound, "allyPathPointsX"), 0);
		Position.readAxisFromArray(allyPathPoints, readArray(compound, "allyPathPointsY"), 1);
		Position.readAxisFromArray(allyPathPoints, readArray(compound, "allyPathPointsZ"), 2);
		Position.readAxisFromArray(axisPathPoints, readArray(compound, "axisPathPointsX"), 0);
		Position.readAxisFromArray(axisPathPoints, readArray(compound, "axisPathPointsY"), 1);
		Position.readAxisFromArray(axisPathPoints, readArray(compound, "axisPathPointsZ"), 2);
	}

	private static void readPhysicsBounds(NBTTagCompound cmp) {
		physicsBounds.clear();
		NBTTagCompound destroyComp = cmp.func_74775_l("physicsBounds");
		int desroyBoundsSize = destroyComp.func_74762_e("physicsBoundsSize");
		for (int i = 0; i < desroyBoundsSize; i++) {
			ArrayList<Position> bounds = new ArrayList<Position>();
			Position min = new Position();
			min.readFromNBT("min_" + i, destroyComp);
			Position max = new Position();
			max.readFromNBT("max_" + i, destroyComp);
			bounds.add(min);
			bounds.add(max);
			physicsBounds.add(bounds);
		}
	}

	/**
	 * Converts the boxed list to an int array because the compound stores int arrays; a null
	 * element would throw NullPointerException during unboxing.
	 */
	private static void writeArray(NBTTagCompound compound, String name, ArrayList<Integer> list) {
		compound.func_74783_a(name, convertIntegers(list));
	}

	/**
	 * Copies element by element into an array of the same length; an empty list gives an empty
	 * array.
	 */
	private static int[] convertIntegers(List<Integer> integers) {
		int[] ret = new int[integers.size()];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = integers.get(i);
		}
		return ret;
	}

	/**
	 * Boxes the stored int array and wraps it in a new ArrayList, so the caller gets a resizable
	 * list; an Arrays.asList view alone would not accept add.
	 */
	private static ArrayList<Integer> readArray(NBTTagCompound compound, String name) {
		return new ArrayList<Integer>(Arrays.asList(toObject(compound.func_74759_k(name))));
	}

	private static Integer[] toObject(int[] intArray) {
		Integer[] result = new Integer[intArray.length];
		for (int i = 0; i < intArray.length; i++) {
			result[i] = Integer.valueOf(intArray[i]);
		}
		return result;
	}

	/**
	 * Writes one line of the form "name: value;", for example "bleed: true;", which readBoolean
	 * parses back.
	 */
	public static void writeBoolean(BufferedWriter writer, String name, boolean value) throws IOException {
		writer.write(name + ": " + value + ";");
		writer.newLine();
	}

	/**
	 * Marks the reader, scans forward and always resets to the mark, so lookups can be made in any
	 * order. The scan stops at the first line containing the name or at the first empty line or
	 * end of input, and a missing name returns true.
	 */
	public static boolean readBoolean(BufferedReader reader, String name) throws IOException {
		reader.mark(BUFFER_SIZE);
		String line;
		// An empty line ends the search, so a value written after a blank line cannot be found
		// from a mark placed before it.
		while ((line = reader.readLine()) != null && !line.isEmpty()) {
			if (line.contains(name)) {
				// contains matches substrings, so the first line containing the name wins, and
				// "bleed" would match a "bleeding: false;" line. The value is the text between the
				// first ':' and the first ';', and a matching line with no ';' makes substring
				// throw StringIndexOutOfBoundsException.
				boolean value = Boolean.parseBoolean(line.substring(line.indexOf(":") + 1, line.indexOf(";")).trim());
				reader.reset();
				return value;
			}
		}
		reader.reset();
		return true;
	}

	/**
	 * Stores the three coordinates as doubles under name + "x", name + "y" and name + "z".
	 */
	private static void writePos(NBTTagCompound compound, String name, Position pos) {
		compound.func_74780_a(name + "x", pos.x);
		compound.func_74780_a(name + "y", pos.y);
		compound.func_74780_a(name + "z", pos.z);
	}

	/**
	 * Builds a new Position from the three keys that writePos stores.
	 */
	private static Position readPos(NBTTagCompound compound, String name) {
		Position pos = new Position(0, 0, 0);
		pos.x = compound.func_74769_h(name + "x");
		pos.y = compound.func_74769_h(name + "y");
		pos.z = compound.func_74769_h(name + "z");
		return pos;
	}

	public static void writeFloat(BufferedWriter writer, String name, float value) throws IOException {
		writer.write(name + ": " + value + ";");
		writer.newLine();
	}

	/**
	 * Works like readBoolean but returns 0.0f when the name is not found; "fog: 2.5;" gives "
	 * 2.5", which is trimmed and parsed to 2.5f.
	 */
	public static float readFloat(BufferedReader reader, String name) throws IOException {
		reader.mark(BUFFER_SIZE);
		String line;
		while ((line = reader.readLine()) != null && !line.isEmpty()) {
			if (line.contains(name)) {
				float value = Float.parseFloat(line.substring(line.indexOf(":") + 1, line.indexOf(";")).trim());
				reader.reset();
				return value;
			}
		}
		reader.reset();
		return 0.0f;
	}

	/**
	 * The new compound is attached to cmp under name before it is filled. Note that base.progress
	 * is stored under the key "health".
	 */
	private static void writeBase(NBTTagCompound cmp, String name, CTBBase base) {
		NBTTagCompound compound = new NBTTagCompound();
		cmp.func_74782_a(name, compound);
		compound.func_74768_a("originalSide", base.originalSide);
		compound.func_74768_a("side", base.side);
		compound.func_74768_a("health", base.progress);
		compound.func_74768_a("layer", base.layer);
		compound.func_74778_a("name", base.name);
		writePos(compound, "pos", base.position);
		// The four list sizes are written before the positions, so readBase knows how many indexed
		// keys such as "spawn0x" and "spawn1x" to read.
		compound.func_74768_a("spawns", base.spawns.size());
		compound.func_74768_a("enSpawns", base.enSpawns.size());
		compound.func_74768_a("vehicleSpawns", base.vehicleSpawns.size());
		compound.func_74768_a("enVehicleSpawns", base.enVehicleSpawns.size());
		compound.func_74768_a("garrison", base.garrison);
		for (int i = 0; i < base.spawns.size(); i++) {
			writePos(compound, "spawn" + i, base.spawns.get(i));
		}
		for (int i = 0; i < base.enSpawns.size(); i++) {
			writePos(compound, "enSpawn" + i, base.enSpawns.get(i));
		}
		for (int i = 0; i < base.vehicleSpawns.size(); i++) {
			writePos(compound, "vehicleSpawn" + i, base.vehicleSpawns.get(i));
		}
		for (int i = 0; i < base.enVehicleSpawns.size(); i++) {
			writePos(compound, "enVehicleSpawn" + i, base.enVehicleSpawns.get(i));
		}
		writePos(compound, "min", base.min);
		writePos(compound, "max", base.max);
	}

	/**
	 * The lists filled here belong to the new CTBBase made by the constructor call below; each one
	 * gets exactly as many positions as its stored count.
	 */
	private static CTBBase readBase(NBTTagCompound cmp, String name) {
		NBTTagCompound compound = cmp.func_74775_l(name);
		CTBBase base = new CTBBase(new Position(0, 0, 0), 0);
		base.originalSide = compound.func_74762_e("originalSide");
		base.side = compound.func_74762_e("side");
		base.progress = compound.func_74762_e("health");
		base.layer = compound.func_74762_e("layer");
		base.name = compound.func_74779_i("name");
		base.position = readPos(compound, "pos");
		int sSize = compound.func_74762_e("spawns");
		for (int i = 0; i < sSize; i++) {
			Position pos = readPos(compound, "spawn" + i);
			base.spawns.add(pos);
		}
		int esSize = compound.func_74762_e("enSpawns");
		for (int i = 0; i < esSize; i++) {
			Position pos = readPos(compound, "enSpawn" + i);
			base.enSpawns.add(pos);
		}
		int vhSize = compound.func_74762_e("vehicleSpawns");
		for (int i = 0; i < vhSize; i++) {
			Position pos = readPos(compound, "vehicleSpawn" + i);
			base.vehicleSpawns.add(pos);
		}
		int evhSize = compound.func_74762_e("enVehicleSpawns");
		for (int i = 0; i < evhSize; i++) {
			Position pos = readPos(compound, "enVehicleSpawn" + i);
			base.enVehicleSpawns.add(pos);
		}
		base.garrison = compound.func_74762_e("garrison");
		base.min = readPos(compound, "min");
		base.max = readPos(compound, "max");
		return base;
	}

	/**
	 * Any value other than 1 gives 1: attackingSide 1 gives 2, while 2 or an unset 0 gives 1.
	 */
	public static int getDefendingSide() {
		return attackingSide == 1 ? 2 : 1;
	}

	/**
	 * Reads x, y and z as three doubles in that order, so the writer must send them in the same
	 * order.
	 */
	public static Position getPosition(ByteBuf stream) {
		Position pos = new Position();
		pos.x = stream.readDouble();
		pos.y = stream.readDouble();
		pos.z = stream.readDouble();
		return pos;
	}
	
	/**
	 * Layout: int type, then an int count (bases to send for type 1, classes for type 2, -1
	 * otherwise), then one NBT compound. readPacket reads these in the same order.
	 */
	static void sendCTBDataPacket(ByteBuf sendBuffer) {
		PacketBuffer buf = new PacketBuffer(sendBuffer);
		
		buf.writeInt(type);
		
		// For type 1 the static base must not exceed bases.size(), and for type 2 clas must not
		// exceed classes.size(), or get(i) below throws IndexOutOfBoundsException.
		buf.writeInt(type == 1 ? base : (type == 2 ? clas : -1));
		
		NBTTagCompound cmp = new NBTTagCompound();
		
		// Type 0 uses the non-full writeFile, so bases, bounds and path points are sent only
		// through their own types.
		if(type == 0) {
			writeFile(cmp, false);
			
		} else if (type == 1) {
			for(int i = 0; i < base; i++) {
				writeBase(cmp, "base_" + i, bases.get(i));
			}
			
		} else if (type == 2) {
			for(int i = 0; i < clas; i++) {
				classes.get(i).write(cmp, "class_" + i);
			}
			
		} else if(type == 3) {
			writeDestructionBounds(cmp);
			
		} else if(type == 4) {
			writePathPoints(cmp);
			
		}
		
		// A write failure is printed and the buffer is left partly written.
		try {
			buf.func_150786_a(cmp);
			
		} catch (IOException e) {
			e.printStackTrace();
			
		}
	}

	/**
	 * The no-argument form sends nothing and only makes an empty message for the network code to
	 * fill through fromBytes.
	 */
	public CTBDataHandler() {
		this(false);
	}

	/**
	 * With packet true, sends three messages in turn: settings (type 0), all bases (type 1) and
	 * all classes (type 2). Each one first refills the static sendBuffer that toBytes reads.
	 */
	public CTBDataHandler(boolean packet) {
		if(packet) {
			type = 0;
			sendBuffer = Unpooled.buffer();
			sendCTBDataPacket(sendBuffer);
			CTB.ctbChannel.sendToServer(this);
			
			type = 1;
			base = bases.size();
			sendBuffer = Unpooled.buffer();
			sendCTBDataPacket(sendBuffer);
			CTB.ctbChannel.sendToServer(this);
			
			type = 2;
			clas = classes.size();
			sendBuffer = Unpooled.buffer();
			sendCTBDataPacket(sendBuffer);
			CTB.ctbChannel.sendToServer(this);
			
			// Restores the static type and counts to 0 so a later sendCTBDataPacket call starts
			// from a type 0 message.
			type = 0;
			base = 0;
			clas = 0;
		}
	}

	/**
	 * Handles incoming messages. A message whose bytes were not kept is ignored. On a dedicated
	 * server, a message whose sender is missing or fails the player check at level 2 is dropped.
	 * Otherwise the data is applied through readPacket and then saved by
	 * CTBEventHandler.writeData().
	 */
	public static class Handler implements IMessageHandler<CTBDataHandler, IMessage> {

		@Override
		public IMessage onMessage(CTBDataHandler message, MessageContext ctx) {
			if (message.received == null) {
				return null;
			}
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			if (MinecraftServer.func_71276_C().func_71262_S() && (player == null || !player.func_70003_b(2, ""))) {
				return null;
			}
			readPacket(message.received);
			CTBEventHandler.writeData();
			return null;
		}

	}
	

	/**
	 * base, clas and type are shared static state between the constructor and sendCTBDataPacket,
	 * not per-message fields.
	 */
	public static int base = 0;
	public static int clas = 0;
	public static int type = 0;

	/**
	 * Static, so toBytes on any instance writes whatever buffer the latest sendCTBDataPacket call
	 * filled.
	 */
	private static ByteBuf sendBuffer;

	/**
	 * Per-message copy of the incoming bytes; it stays null when fromBytes returns early.
	 */
	private ByteBuf received;
	
	/**
	 * Reads the type, the count and the compound in the order sendCTBDataPacket wrote them. The
	 * count is used only for types 1 and 2, and a type outside 0 to 4 is read and then ignored.
	 */
	static void readPacket(ByteBuf buffer) {
		PacketBuffer buf = new PacketBuffer(buffer);
		try {
			int type = buf.readInt();

			int count = buf.readInt();

			NBTTagCompound cmp = buf.func_150793_b();
			
			
			if(type == 0) {
				readFile(cmp, false);
				
			} else if (type == 1) {
				// The bases are cleared and rebuilt from index 0; the placeholder added first
				// makes index i exist so that set(i, ...) does not throw.
				bases.clear();
				for(int i = 0; i < count; i++) {
					bases.add(new CTBBase(new Position(), 0));
					bases.set(i, readBase(cmp, "base_" + i));
				}
				
			} else if (type == 2) {
				classes.clear();
				// Each class is appended empty and then filled in place by CTBClass.read from the
				// key "class_" + i.
				for(int i = 0; i < count; i++) {
					classes.add(new CTBClass());
					classes.get(i).read(cmp, "class_" + i);
				}
				
			} else if(type == 3) {
				readDestructionBounds(cmp);
				
			} else if (type == 4) {
				readPathPoints(cmp);
				
			}
			
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	//keeps a copy of the packet for the handler to read
	public void fromBytes(ByteBuf buf) {
		// When the flag field_72995_K is set on the server's world, no bytes are kept, and the
		// handler then treats the message as empty.
		if(MinecraftServer.func_71276_C().func_130014_f_().field_72995_K) {
			return;
		}
		// copy gives the message its own buffer, so the handler later reads from the start
		// regardless of what happens to the incoming buffer.
		received = buf.copy();
	}

	/**
	 * writeBytes moves sendBuffer's reader index to its end, so calling this a second time on the
	 * same filled buffer adds nothing.
	 */
	public void toBytes(ByteBuf buf) {
		buf.writeBytes(sendBuffer);
	}
	
	//Statuses for the static types of games 
	public static boolean hasGame() {
		// Null-safe, unlike the predicates below, which call equalsIgnoreCase directly on
		// gameType.
		return gameType != null && !gameType.equalsIgnoreCase("none") && !gameType.equalsIgnoreCase("");
	}

	/**
	 * Co-op modes are the three zombie and wave types, matched case-insensitively.
	 */
	public static boolean isCoOp() {
		return gameType.equalsIgnoreCase("ZombieSurv") || gameType.equalsIgnoreCase("Wave")
				|| gameType.equalsIgnoreCase("ZombieWave");
	}

	public static boolean isFFA() {
		return gameType.equalsIgnoreCase("ArmsRace") || gameType.equalsIgnoreCase("Isolation");
	}

	/**
	 * Same list as isBaseGamemode plus "KOTH", so KOTH uses classes but not bases.
	 */
	public static boolean isClassGamemode() {
		return gameType.equalsIgnoreCase("Assault") || gameType.equalsIgnoreCase("Engagement")
				|| gameType.equalsIgnoreCase("Warzone") || gameType.equalsIgnoreCase("Escort")
				|| gameType.equalsIgnoreCase("KOTH") || gameType.equalsIgnoreCase("FinalStand");
	}

	public static boolean isBaseGamemode() {
		return gameType.equalsIgnoreCase("Assault") || gameType.equalsIgnoreCase("Engagement")
				|| gameType.equalsIgnoreCase("Warzone") || gameType.equalsIgnoreCase("Escort")
				|| gameType.equalsIgnoreCase("FinalStand");
	}

	/**
	 * Side 2 reads axisAirborne and any other side reads allyAirborne; only the value 2 means
	 * airborne-only.
	 */
	public static boolean airborneOnly(int side) {
		if (side == 2)
			return axisAirborne == 2;
		return allyAirborne == 2;
	}

	/**
	 * Any value above 0 counts, so both 1 and 2 enable airborne.
	 */
	public static boolean hasAirborne(int side) {
		if (side == 2) {
			return axisAirborne > 0;
		}
		return allyAirborne > 0;
	}

	/**
	 * Side 2 maps to axisCountry and every other value to allyCountry.
	 */
	public static String getSide(int s) {
		return s == 2 ? axisCountry : allyCountry;
	}

	public static boolean removeContains(Position pos) {
		// If the list changes during the scan, the ConcurrentModificationException is swallowed
		// and the method returns false, even if a match would have been found later.
		try {
			for (Position removeBlock : removeBlocks) {
				if (removeBlock.isEqualTo(pos)) {
					return true;
				}
			}
		} catch (ConcurrentModificationException e) {
		}
		return false;
	}

	public static boolean savedBlocksContains(Position pos) {
		try {
			for (SavedBlock brokenBlock : brokenBlocks) {
				if (brokenBlock.pos.isEqualTo(pos)) {
					return true;
				}
			}
		} catch (ConcurrentModificationException e) {
		}
		return false;
	}

	/**
	 * 1 to 6 map to named support types, and every other value, including 0, gives "Artillery".
	 */
	public static String getSupportTypeName(int i) {
		return i == 1 ? "Mortar"
				: (i == 2 ? "Naval Strike"
						: (i == 3 ? "Bombing Run"
								: (i == 4 ? "Strafing Run"
										: (i == 5 ? "Nebelwerfer" : (i == 6 ? "Banzai Charge" : "Artillery")))));
	}

	//Sorting for CP order 
	
	public static ArrayList<CTBBase> getNextCP(int side) {
		// Returns the capture points that side should act on next. For "Warzone" it returns all of
		// the side's bases unsorted; otherwise it sorts them and keeps those sharing the first
		// sorted base's layer.
		ArrayList<CTBBase> points = new ArrayList<CTBBase>();
		ArrayList<CTBBase> allyBases = new ArrayList<CTBBase>();

		for (int i = 0; i < CTBDataHandler.bases.size(); i++) {
			CTBBase cp = CTBDataHandler.bases.get(i);
			if (cp != null) {
				if (cp.side == side) {
					allyBases.add(cp);
				}
			}
		}

		if (CTBDataHandler.gameType.equalsIgnoreCase("Warzone")) {
			points.addAll(allyBases);
			return points;
		}

		// Order: bases the side has taken from the other team (side differs from originalSide)
		// come first, with higher layers first among them; the side's own bases come after, with
		// lower layers first.
		Collections.sort(allyBases, new Comparator<CTBBase>() {

			@Override
			public int compare(CTBBase is1, CTBBase is2) {

				if ((is1.side != is1.originalSide) && (is2.side == is2.originalSide))
					return -1;
				else if ((is1.side == is1.originalSide) && (is2.side != is2.originalSide))
					return 1;
				else if (is1.side != is1.originalSide) {
					if (is1.layer < is2.layer)
						return 1;
					else if (is1.layer > is2.layer)
						return -1;
				} else {
					if (is1.layer > is2.layer)
						return 1;
					else if (is1.layer < is2.layer)
						return -1;
				}
				// Equal layers within the same group end here; the result depends only on is1's
				// group, so compare(a, b) and compare(b, a) have the same sign.
				return is1.side != is1.originalSide ? 1 : -1;
			}
		});

		// The first sorted base sets the layer, so it is the highest captured layer if any base
		// was captured, and otherwise the lowest original layer.
		if (!allyBases.isEmpty()) {
			int lowest = allyBases.get(0).layer;
			boolean og = allyBases.get(0).side == allyBases.get(0).originalSide;
			for (CTBBase base : allyBases) {
				if (base.layer == lowest) {
					// When the first base is captured, original bases at the same layer are
					// skipped. Example: own A (layer 2), own B (layer 3) and captured C (layer 3)
					// sort as C, A, B, so lowest is 3, og is false, B is skipped and the result is
					// [C].
					if (base.side == base.originalSide && !og) {
						continue;
					}
					points.add(base);
				}
			}
		}

		return points;
	}
	
	/**
	 * Straight-line distance computed from the entities' position fields.
	 */
	public static double distBetween(Entity entity, Entity entity2) {
		double xDiff = entity.field_70165_t - entity2.field_70165_t;
		double yDiff = entity.field_70163_u - entity2.field_70163_u;
		double zDiff = entity.field_70161_v - entity2.field_70161_v;
		return Math.sqrt((xDiff * xDiff) + (yDiff * yDiff) + (zDiff * zDiff));
	}

	public static double distBetween(Entity entity, Position pos) {
		double xDiff = entity.field_70165_t - pos.x;
		double yDiff = entity.field_70163_u - pos.y;
		double zDiff = entity.field_70161_v - pos.z;
		return Math.sqrt((xDiff * xDiff) + (yDiff * yDiff) + (zDiff * zDiff));
	}

	public static double distBetween(Position pos1, Position pos2) {
		double xDiff = pos1.x - pos2.x;
		double yDiff = pos1.y - pos2.y;
		double zDiff = pos1.z - pos2.z;
		return Math.sqrt((xDiff * xDiff) + (yDiff * yDiff) + (zDiff * zDiff));
	}

	/**
	 * Uses the tile entity's integer block coordinates, which are the block's corner and not its
	 * centre.
	 */
	public static double distBetween(Entity entity, TileEntity te) {
		double xDiff = entity.field_70165_t - te.field_145851_c;
		double yDiff = entity.field_70163_u - te.field_145848_d;
		double zDiff = entity.field_70161_v - te.field_145849_e;
		return Math.sqrt((xDiff * xDiff) + (yDiff * yDiff) + (zDiff * zDiff));
	}

	/**
	 * Uses |dx| + |dy|/2 + |dz|, counting vertical distance at half weight. A player 4 blocks off
	 * in x, 6 in y and 3 in z scores 4 + 3 + 3 = 10, which is not below 10, so the result is
	 * false.
	 */
	public static boolean nearSpawn(EntityPlayer player, ArrayList<Position> spawns) {
		for (Position pos : spawns) {
			double dist = Math.abs(player.field_70165_t - pos.x) + (Math.abs(player.field_70163_u - pos.y) / 2)
					+ Math.abs(player.field_70161_v - pos.z);
			if (dist < 10) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same measure with a threshold of 5; the example above (a score of 10) is also outside this
	 * range.
	 */
	public static boolean nearSpawnProtection(EntityPlayer player, ArrayList<Position> spawns) {
		for (Position pos : spawns) {
			double dist = Math.abs(player.field_70165_t - pos.x) + (Math.abs(player.field_70163_u - pos.y) / 2)
					+ Math.abs(player.field_70161_v - pos.z);
			if (dist < 5) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same measure with a threshold of 20, so a score of 10 counts as near here.
	 */
	public static boolean nearSpawnArty(EntityPlayer player, ArrayList<Position> spawns) {
		for (Position pos : spawns) {
			double dist = Math.abs(player.field_70165_t - pos.x) + (Math.abs(player.field_70163_u - pos.y) / 2)
					+ Math.abs(player.field_70161_v - pos.z);
			if (dist < 20) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when x, y, z is the lobby or a spawn in any list the spawn screens offer, compared in
	 * whole blocks as clients get these points.
	 */
	public static boolean isSpawnPoint(double x, double y, double z) {
		Position pos = new Position(x, y, z);
		if (pos.isEqualTo(lobbySpawn) || pos.isEqualTo(attackSpawns) || pos.isEqualTo(allySpawns) || pos.isEqualTo(axisSpawns)) {
			return true;
		}
		for (CTBBase base : bases) {
			if (pos.isEqualTo(base.spawns) || pos.isEqualTo(base.enSpawns) || pos.isEqualTo(base.vehicleSpawns) || pos.isEqualTo(base.enVehicleSpawns)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Matches case-insensitively; readFile sets "snow" whenever the "coldMap" flag is true.
	 */
	public static boolean isSnowMap() {
		return mapType.equalsIgnoreCase("snow");
	}

	public static boolean isDesertMap() {
		return mapType.equalsIgnoreCase("desert");
	}

	/**
	 * "Australia" and "Canada" return "UK", and any other value returns allyCountry unchanged;
	 * getBaseAllyCountry gives the raw value.
	 */
	public static String getAllyCountry() {
		return(!allyCountry.equalsIgnoreCase("Australia") && !allyCountry.equalsIgnoreCase("Canada")) ? allyCountry : "UK";
	}

	public static String getBaseAllyCountry() {
		return allyCountry;
	}

	/**
	 * The Finland-versus-USSR pairing is checked first, then an axis of "Britain"; everything else
	 * is "Allies".
	 */
	public static String getAlliesName() {
		if(axisCountry.equalsIgnoreCase("Finland") && allyCountry.equalsIgnoreCase("USSR")) {
			return "Soviet Invaders";
		}
		if(axisCountry.equalsIgnoreCase("Britain")) {
			return "Thirteen Colonies";
		}
		return "Allies";
	}

	public static String getAxisName() {
		if(axisCountry.equalsIgnoreCase("Finland") && allyCountry.equalsIgnoreCase("USSR")) {
			return "Finland";
		}
		// Reached only if the Finland/USSR pairing did not match, so an axis of "USSR" against any
		// ally gives "Soviet Invaders".
		if(axisCountry.equalsIgnoreCase("USSR")) {
			return "Soviet Invaders";
		}
		if(axisCountry.equalsIgnoreCase("Britain")) {
			return "Great Britain";
		}
		return "Axis";
	}

	public static boolean useLineFormation() {
		return allyCountry.equalsIgnoreCase("Colonies") || axisCountry.equalsIgnoreCase("Britain");
	}

	/**
	 * Reads the icons from the given compound, not the static fields, so a stored map can be
	 * classified without loading it; a null map gives "classic".
	 */
	public static String getMapSection(NBTTagCompound map) {
		if(map != null) {
			NBTTagCompound compound = map.func_74775_l("WWIIData");
			String allyNation = compound.func_74779_i("allyIcon");
			String axisNation = compound.func_74779_i("axisIcon");
			if(allyNation.equalsIgnoreCase("USSR") || allyNation.equalsIgnoreCase("Poland") || axisNation.equalsIgnoreCase("Finland")) {
				return "war-in-the-east";
			}
		}
		return "classic";
	}
	
	/**
	 * For example, "Caen Café" becomes "Caen Cafe" after normalizing, and then "Caen_Cafe" once
	 * the space is replaced.
	 */
	public static String getURLString(String string) {
		return getNormalizedString(string).replace(" ", "_");
	}
	
	// Decomposes accented characters and keeps only the ASCII part
	private static String getNormalizedString(String string) {
		// NFD splits an accented letter into its base letter and a combining mark; the mark is
		// above 0x7F and gets dropped, while the base letter is kept.
		char[] out = new char[string.length()];
		string = Normalizer.normalize(string, Normalizer.Form.NFD);
		int j = 0;
		for (int i = 0, n = string.length(); i < n; ++i) {
			char c = string.charAt(i);
			if (c <= '\u007F')
				out[j++] = c;
		}
		return new String(out, 0, j);
	}

}
