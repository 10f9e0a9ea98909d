package ctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;

import host.ConsoleHost;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.DimensionManager;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.gamemodes.GamemodeQuickSkirmish;

/**
 * C1-C17: the operator commands. PlayerAlpha (the host's operator) is on the dev, headmin and
 * username lists; Officer is an operator on none of them; Grunt is no operator.
 */
public class CommandsTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	static ConsoleHost host;

	@BeforeClass
	public static void start() throws Exception {
		host = new ConsoleHost("--dir", dir.getRoot().getPath(), "--name", "PlayerAlpha");
		host.exec("join Grunt");
		host.exec("join Officer");
		MinecraftServer.func_71276_C().func_71203_ab().setOpLevel("Officer", 2);
	}

	private static EntityPlayer player(String name) {
		return MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
	}

	private static File mapFile(String name) {
		return new File(DimensionManager.getCurrentSaveRootDirectory(), "ctb/maps/" + name + "_settings.dat");
	}

	private static int soldiers() {
		int n = 0;
		for (Object e : MinecraftServer.func_71276_C().func_130014_f_().field_72996_f)
			if (e instanceof EntitySoldier && !((EntitySoldier) e).field_70128_L)
				n++;
		return n;
	}

	@Test
	public void gameruleSetsAndReadsARule() {
		assertTrue(host.exec("/ctbGamerule allyBotCount 5").contains("[chat PlayerAlpha] CTB Gamerule updated"));
		assertEquals(5, CTBDataHandler.allyBotCount);
		assertTrue(host.exec("/ctbGamerule allyBotCount").contains("[chat PlayerAlpha] allyBotCount: 5"));
	}

	@Test
	public void cavalrySpawnsAnArmouredHorseAndRaisesHealthOnce() {
		String out = host.exec("/cavalry") + host.exec("/cavalry");
		assertEquals("", out.trim());
		String ents = host.exec("entities 2");
		assertTrue(ents, ents.contains("EntityHorse"));
		assertEquals(60F, player("PlayerAlpha").func_110138_aP(), 0.01F);
		assertEquals(60F, player("PlayerAlpha").func_110143_aJ(), 0.01F);
	}

	@Test
	public void deleteMapRemovesTheSavedMap() {
		host.exec("/saveMap gone");
		assertTrue(mapFile("gone").exists());
		assertTrue(host.exec("/deleteMap gone").contains("[chat PlayerAlpha] Map \"gone\" deleted"));
		assertFalse(mapFile("gone").exists());
		assertTrue(host.exec("/deleteMap gone").contains("Map \"gone\" not found!"));
	}

	@Test
	public void editClassesOpensTheClassListScreen() {
		assertTrue(host.exec("/editClasses").contains("[screen] GuiOPClassList"));
		host.exec("esc");
	}

	@Test
	public void fixNearbyPropLightingStartsTheRelightTimer() {
		assertTrue(host.exec("/fixNearbyPropLighting").contains("[chat Grunt] Fixed the lighting of nearby props!"));
		assertEquals(40, CTBServerTicker.fixLightTimer);
		host.exec("tick 10");
		assertEquals(30, CTBServerTicker.fixLightTimer);
	}

	@Test
	public void listMapsNamesTheSavedMaps() {
		host.exec("/saveMap listed");
		String out = host.exec("/listMaps");
		assertTrue(out, out.contains("[chat PlayerAlpha] Found ") && out.contains("listed"));
		assertFalse(out.contains("[chat Officer]"));
	}

	@Test
	public void loadMapReadsASavedMapBack() {
		host.exec("/ctbGamerule axisBotCount 3");
		host.exec("/saveMap three");
		host.exec("/ctbGamerule axisBotCount 7");
		host.exec("/loadMap three");
		assertEquals(3, CTBDataHandler.axisBotCount);
		assertEquals("three", CTBDataHandler.mapName);
	}

	@Test
	public void resetValuesRestoresTheDefaults() {
		host.exec("/ctbGamerule allyLifePool 2");
		assertTrue(host.exec("/resetValues").contains("[chat PlayerAlpha] Reset All Map Values"));
		assertEquals(50, CTBDataHandler.allyLifePool);
	}

	@Test
	public void saveMapWritesTheSettingsFile() throws Exception {
		host.exec("/ctbGamerule allyBotCount 4");
		assertTrue(host.exec("/saveMap saved").contains("[chat Grunt] Successfully saved map: saved"));
		FileInputStream in = new FileInputStream(mapFile("saved"));
		NBTTagCompound tag = CompressedStreamTools.func_74796_a(in).func_74775_l("WWIIData");
		in.close();
		assertEquals(4, tag.func_74762_e("allyBots"));
		assertEquals("saved", tag.func_74779_i("mapName"));
	}

	@Test
	public void setSideSetsAPlayersSideAndTellsTheClients() {
		assertTrue(host.exec("/setSide 2 Grunt").contains("[chat PlayerAlpha] Success"));
		assertEquals(2, CTBPlayer.get(player("Grunt")).side);
		host.exec("/setSide 1");
		assertEquals(1, CTBPlayer.get(player("PlayerAlpha")).side);
		assertEquals(1, CTBPlayer.get(Minecraft.func_71410_x().field_71439_g).side);
	}

	@Test
	public void simulateWinStartsTheMapVote() {
		host.exec("/saveMap ballot");
		String out = host.exec("/simulateWin");
		assertTrue(out, out.contains("[chat PlayerAlpha] Simulating Win!") && out.contains("[screen] GuiMapVoting"));
		assertTrue(CTBServerTicker.voting);
		assertEquals(1, CTBServerTicker.winner);
		host.exec("esc");
		CTBServerTicker.voting = false;
	}

	@Test
	public void spawnBotsSpawnsBothSidesBots() {
		host.exec("/ctbGamerule allyBotCount 2");
		host.exec("/ctbGamerule axisBotCount 1");
		int before = soldiers();
		host.exec("/spawnBots");
		assertEquals(before + 3, soldiers());
	}

	@Test
	public void getSpecialGunGivesADevTool() {
		host.exec("hold 8");
		host.exec("/getSpecialGun breakTool");
		assertTrue(host.exec("inv").contains("ctb:breakTool"));
	}

	@Test
	public void startGameStartsTheMapsGameType() {
		host.exec("/ctbGamerule gameType TDM");
		assertTrue(host.exec("/startGame").contains("[chat Grunt] Game Started!"));
		assertTrue(CTBServerTicker.running);
		assertTrue(CTBServerTicker.gamemode instanceof GamemodeQuickSkirmish);
		assertEquals("TDM", CTBDataHandler.gameType);
		assertEquals(0, CTBPlayer.get(player("Grunt")).side);
		host.exec("/stopGame");
	}

	@Test
	public void stopGameStopsTheGame() {
		host.exec("/ctbGamerule gameType TDM");
		host.exec("/startGame");
		assertTrue(host.exec("/stopGame").contains("[chat Grunt] Game Stopped!"));
		assertFalse(CTBServerTicker.running);
		assertEquals("TDM", CTBDataHandler.gameType);
	}

	@Test
	public void trainingStopsAtTheOfficialServerCheck() {
		assertTrue(host.exec("as Grunt /training").contains("[chat Grunt] Command not available here"));
		assertFalse(CTBPlayer.get(player("Grunt")).training);
	}

	@Test
	public void setXPMultiplyerSetsTheMultiplierWithinOneToFour() {
		host.exec("/setXPMultiplyer 3");
		assertEquals(3, CTBServerTicker.xpMultiplyer);
		host.exec("/setXPMultiplyer 7");
		assertEquals(3, CTBServerTicker.xpMultiplyer);
		host.exec("/setXPMultiplyer 1");
	}

	// ---- the rules the commands share ----

	@Test
	public void levelTwoCommandsNeedAnOperatorAndLevelZeroOnesDoNot() {
		String[] ops = { "ctbGamerule year", "cavalry", "deleteMap x", "editClasses", "fixNearbyPropLighting",
				"listMaps", "loadMap x", "resetValues", "saveMap x", "setSide 1", "simulateWin", "spawnBots",
				"startGame", "stopGame", "setXPMultiplyer 2" };
		for (String c : ops)
			assertTrue(c, host.exec("as Grunt /" + c).contains("[chat Grunt] You do not have permission to use this command."));
		assertFalse(host.exec("as Grunt /getSpecialGun ppsh").contains("permission"));
		assertFalse(host.exec("as Officer /ctbGamerule year").contains("permission"));
	}

	@Test
	public void devOnlyCommandsRefuseAnOtherOperator() {
		CTBServerTicker.xpMultiplyer = 1;
		String[] devOnly = { "listMaps", "loadMap three", "saveMap officer", "simulateWin", "setXPMultiplyer 2" };
		for (String c : devOnly)
			assertTrue(c, host.exec("as Officer /" + c).contains("[chat Officer] This command is not available"));
		assertFalse(mapFile("officer").exists());
		assertFalse(CTBServerTicker.voting);
		assertEquals(1, CTBServerTicker.xpMultiplyer);
	}

	@Test
	public void anOtherOperatorStartsAQuickSkirmishAndStopsToNoGame() {
		host.exec("/ctbGamerule gameType TDM");
		host.exec("as Officer /startGame");
		assertEquals("QuickSkirmish", CTBDataHandler.gameType);
		assertTrue(CTBServerTicker.gamemode instanceof GamemodeQuickSkirmish);
		assertTrue(host.exec("as Officer /stopGame").contains("Game Stopped! Use /startGame to start it again"));
		assertEquals("none", CTBDataHandler.gameType);
	}

	@Test
	public void gameruleLetsAnOtherOperatorSetOnlyTheOpenRules() {
		int year = CTBDataHandler.year;
		assertTrue(host.exec("as Officer /ctbGamerule year 1939").contains("[chat Officer] This gamerule is not available."));
		assertEquals(year, CTBDataHandler.year);
		assertTrue(host.exec("as Officer /ctbGamerule teamDamage true").contains("[chat Officer] CTB Gamerule updated"));
		assertTrue(CTBDataHandler.teamDamage);
		host.exec("/ctbGamerule fullWeight false");
		host.exec("/ctbGamerule gameType Warzone");
		assertTrue(CTBDataHandler.fullWeight);
		host.exec("/ctbGamerule allyCountry UK");
		assertEquals("UK", CTBDataHandler.allyIcon);
		host.exec("/ctbGamerule gameType none");
	}

	@Test
	public void gameruleDevOnlyRulesWithSetBranchesCanBeSetByADev() {
		assertTrue(host.exec("as Officer /ctbGamerule oldwest true").contains("[chat Officer] This gamerule is not available."));
		assertFalse(CTBDataHandler.western);
		assertTrue(host.exec("/ctbGamerule oldwest true").contains("[chat PlayerAlpha] CTB Gamerule updated"));
		assertTrue(CTBDataHandler.western);
		host.exec("/ctbGamerule countBotDeaths false");
		assertFalse(CTBDataHandler.countBotDeaths);
		assertTrue(host.exec("/ctbGamerule genericBotCount 7").contains("CTB Gamerule updated"));
		assertTrue(host.exec("/ctbGamerule genericBotCount").contains("genericBotCount: 7"));
		host.exec("/ctbGamerule oldwest false");
		host.exec("/ctbGamerule countBotDeaths true");
	}

	@Test
	public void getSpecialGunFollowsTheNameLists() {
		int before = soldiers();
		host.exec("as Grunt /getSpecialGun knight");
		assertEquals(before + 10, soldiers());
		assertTrue(host.exec("as Grunt /getSpecialGun ppsh").contains("[chat Grunt] This Command is not available to you"));
		assertFalse(player("Grunt").field_71071_by.func_146028_b(CTB.ppsh));
		host.exec("as Grunt /getSpecialGun breakTool");
		assertFalse(player("Grunt").field_71071_by.func_146028_b(CTB.breakTool));
		host.exec("hold 8");
		host.exec("/getSpecialGun scar");
		assertTrue(player("PlayerAlpha").field_71071_by.func_146028_b(CTB.scar));
	}

	@Test
	public void badArgumentsGetAnErrorReply() {
		assertTrue(host.exec("/ctbGamerule").contains("Usage: /ctbGamerule <Name> <Value>"));
		assertTrue(host.exec("/ctbGamerule noSuchRule 1").contains("Invalid gamerule name"));
		assertTrue(host.exec("/ctbGamerule noSuchRule").contains("Invalid gamerule name!"));
		assertTrue(host.exec("/ctbGamerule gameType Chess").contains("Invalid game name"));
		assertTrue(host.exec("/setSide").contains("Usage: /setSide <Side>"));
		assertTrue(host.exec("/setSide 1 Nobody").contains("Player not found"));
		assertTrue(host.exec("/setSide one").contains("An unknown error occurred"));
		assertTrue(host.exec("/setXPMultiplyer").contains("Usage: /setXPMultiplyer <Amount>"));
		assertTrue(host.exec("/loadMap").contains("Usage: /loadMap <MapName>"));
		assertTrue(host.exec("/loadMap missing").contains("Map \"missing\" not found!"));
		assertTrue(host.exec("/saveMap ../outside").contains("Invalid map name: ../outside"));
		assertFalse(new File(DimensionManager.getCurrentSaveRootDirectory(), "ctb/outside_settings.dat").exists());
	}
}
