package ctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import ctb.entity.EntityArtillery;
import ctb.entity.EntityCTBZombie;
import ctb.entity.EntitySoldier;
import ctb.gui.gamemode.GuiMapVoting;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.handlers.gamemodes.GamemodeArmsRace;
import ctb.handlers.gamemodes.GamemodeQuickSkirmish;
import ctb.handlers.gamemodes.GamemodeWarzone;
import ctb.handlers.gamemodes.GamemodeZombieSurvival;
import ctb.packet.PacketArtillery;
import ctb.packet.PacketVoteServer;
import ctb.packet.squad.PacketRequestSquad;
import ctb.physics.RagdollCorpse;

import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import host.ConsoleHost;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * G1-G10: the game flow. PlayerAlpha (the host's player) is a dev; Officer is an operator who is
 * no dev, so his /startGame plays Quick Skirmish.
 */
public class GameFlowTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	static ConsoleHost host;

	@BeforeClass
	public static void start() throws Exception {
		// Not a first run: the first-run popups are done.
		File modDir = dir.newFolder("Call to Battle");
		new File(modDir, "germanpopuploaded.txt").createNewFile();
		new File(modDir, "fallgelbpopuploaded.txt").createNewFile();
		host = new ConsoleHost("--dir", dir.getRoot().getPath(), "--name", "PlayerAlpha");
		host.exec("join Officer");
		MinecraftServer.func_71276_C().func_71203_ab().setOpLevel("Officer", 2);
		host.exec("/ctbGamerule gameType TDM");
		host.exec("/saveMap alpha");
		host.exec("/saveMap bravo");
		// past the first 40 ticks, after which a player of an older match is reset
		host.exec("tick 41");
	}

	@After
	public void stop() {
		host.exec("/stopGame");
		host.exec("esc");
		CTBServerTicker.voting = false;
		CTBDataHandler.bases.clear();
		host.exec("/ctbGamerule gameType none");
		CTBDataHandler.lobbySpawn = new Position();
		for (String name : new String[] {"PlayerAlpha", "Officer"}) {
			CTBPlayer data = CTBPlayer.get(player(name));
			data.dead = false;
			data.deathTime = 0;
			data.spawnProtect = 0;
			data.supportCooldown = 0;
			data.side = 0;
			player(name).func_70606_j(20F);
		}
		for (Object e : MinecraftServer.func_71276_C().func_130014_f_().field_72996_f)
			if (!(e instanceof EntityPlayer))
				((Entity) e).func_70106_y();
		host.exec("tick");
	}

	private static EntityPlayer player(String name) {
		return MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
	}

	/** What a message from that player's client arrives with. */
	private static MessageContext context(EntityPlayer p) {
		return new MessageContext(Side.SERVER, ((EntityPlayerMP) p).field_71135_a);
	}

	private static int count(Class<?> type) {
		int n = 0;
		for (Object e : MinecraftServer.func_71276_C().func_130014_f_().field_72996_f)
			if (type.isInstance(e) && !((Entity) e).field_70128_L)
				n++;
		return n;
	}

	private static void game(String type) {
		host.exec("/ctbGamerule allyBotCount 0");
		host.exec("/ctbGamerule axisBotCount 0");
		host.exec("/ctbGamerule allyLifePool 10");
		host.exec("/ctbGamerule axisLifePool 10");
		host.exec("/ctbGamerule gameType " + type);
		int y = 4; // the top of the host's stone floor
		CTBDataHandler.lobbySpawn = new Position(40, y, 40);
		host.exec("/startGame");
		// the players take the new match's id and go to the lobby; then they pick their sides and
		// leave it
		host.exec("tick");
		host.exec("esc");
		host.exec("tp 0 " + y + " 0");
		player("Officer").func_70634_a(3, y, 0);
	}

	@Test
	public void matchRunsEndsInAVoteAndTheVotedMapStartsANewMatch() {
		game("TDM");
		UUID first = CTBServerTicker.gamemode.getMatchID();
		int timer = CTBServerTicker.matchTimer;
		host.exec("tick 5");
		assertTrue(CTBServerTicker.matchTimer < timer);
		CTBDataHandler.axisLives = 0;
		String out = host.exec("tick");
		assertTrue(out, out.contains("[chat PlayerAlpha] Axis has no reinforcments, Allies win!"));
		assertTrue(out, out.contains("[screen] GuiMapVoting"));
		assertTrue(CTBServerTicker.voting);
		host.exec("tick 420");
		assertFalse(CTBServerTicker.voting);
		assertTrue(CTBServerTicker.gamemode instanceof GamemodeQuickSkirmish);
		assertNotEquals(first, CTBServerTicker.gamemode.getMatchID());
	}

	@Test
	public void quickSkirmishSpawnsBotsAndEndsInADrawOnTimeOut() {
		host.exec("/ctbGamerule allyBotCount 2");
		host.exec("/ctbGamerule axisBotCount 1");
		int before = count(EntitySoldier.class);
		host.exec("as Officer /startGame");
		host.exec("/ctbGamerule allyBotCount 0");
		host.exec("/ctbGamerule axisBotCount 0");
		assertEquals("QuickSkirmish", CTBDataHandler.gameType);
		assertTrue(CTBServerTicker.gamemode instanceof GamemodeQuickSkirmish);
		assertEquals(before + 3, count(EntitySoldier.class));
		CTBServerTicker.matchTimer = 1;
		String out = host.exec("tick");
		assertTrue(out, out.contains("[chat Officer] No one wins. Time ran out."));
		assertEquals(0, CTBServerTicker.winner);
	}

	@Test
	public void warzoneBaseIsCapturedAndTheHoldersGainPoints() {
		EntityPlayer p = player("PlayerAlpha");
		// the players stand at 0 4 0 once the game is on
		CTBBase base = new CTBBase(new Position(0, 4, 0), 0);
		base.name = "Hill";
		CTBDataHandler.bases.add(base);
		game("Warzone");
		assertTrue(CTBServerTicker.gamemode instanceof GamemodeWarzone);
		CTBPlayer.get(p).side = 1;
		CTBPlayer.get(p).selClass = 0;
		String out = host.exec("tick 300");
		assertTrue(out, out.contains("[chat Officer] Hill was captured by"));
		assertEquals(1, CTBDataHandler.bases.get(0).side);
		assertEquals("capture", CTBClientTicker.xpfeed.get(CTBClientTicker.xpfeed.size() - 1).action.toLowerCase());
		host.exec("tick 80");
		assertTrue(CTBDataHandler.allyLives > CTBDataHandler.axisLives);
	}

	@Test
	public void zombieSurvivalArmsThePlayersAndSpawnsZombieWaves() {
		host.exec("/ctbGamerule gameType ZombieSurv");
		CTBDataHandler.destructionBounds.clear();
		ArrayList<Position> box = new ArrayList<Position>();
		box.add(new Position(-10, 4, -10));
		box.add(new Position(10, 6, 10));
		CTBDataHandler.destructionBounds.add(box);
		host.exec("/startGame");
		assertTrue(CTBServerTicker.gamemode instanceof GamemodeZombieSurvival);
		assertEquals(CTB.m1917, player("Officer").field_71071_by.func_70301_a(0).func_77973_b());
		// zombies come out at night
		MinecraftServer.func_71276_C().func_130014_f_().func_72877_b(18000);
		MinecraftServer.func_71276_C().func_130014_f_().field_73008_k = 11;
		host.exec("tick 2");
		assertEquals(5, count(EntityCTBZombie.class));
		host.exec("tick 120");
		MinecraftServer.func_71276_C().func_130014_f_().func_72877_b(6000);
		CTBDataHandler.destructionBounds.clear();
		assertEquals(10, count(EntityCTBZombie.class));
		// with the money rule a kill earns money
		host.exec("/ctbGamerule giveMoney true");
		for (Object e : MinecraftServer.func_71276_C().func_130014_f_().field_72996_f)
			if (e instanceof EntityCTBZombie) {
				((EntityCTBZombie) e).func_70097_a(DamageSource.func_76365_a(player("PlayerAlpha")), 1000F);
				break;
			}
		host.exec("/ctbGamerule giveMoney false");
		assertEquals(1, CTBPlayer.get(player("PlayerAlpha")).money);
	}

	@Test
	public void armsRaceKillGivesTheNextGun() {
		game("ArmsRace");
		assertTrue(CTBServerTicker.gamemode instanceof GamemodeArmsRace);
		EntityPlayer alpha = player("PlayerAlpha");
		EntityPlayer officer = player("Officer");
		CTBPlayer.get(officer).spawnProtect = 0;
		officer.func_70097_a(DamageSource.func_76365_a(alpha), 1000F);
		host.exec("tick");
		assertEquals(1, CTBPlayer.get(alpha).armsLevel);
		GamemodeArmsRace race = (GamemodeArmsRace) CTBServerTicker.gamemode;
		assertTrue(host.exec("inv").contains(race.guns.get(1).func_77658_a().substring(5)));
	}

	@Test
	public void mapVoteBallotIsTalliedAndTheWinnerLoaded() {
		game("TDM");
		host.exec("/ctbGamerule axisBotCount 3");
		host.exec("/saveMap charlie");
		host.exec("/ctbGamerule axisBotCount 0");
		String out = host.exec("/simulateWin");
		assertTrue(out, out.contains("[screen] GuiMapVoting"));
		int charlie = GuiMapVoting.maps.indexOf("charlie");
		host.exec("button " + charlie);
		host.exec("tick");
		assertEquals(1, CTBServerTicker.votes[charlie]);
		assertEquals(1, GuiMapVoting.votes[charlie]);
		host.exec("tick 20");
		assertEquals(19, GuiMapVoting.seconds);
		host.exec("tick 400");
		assertFalse(CTBServerTicker.voting);
		assertEquals("charlie", CTBDataHandler.mapName);
		assertEquals(3, CTBDataHandler.axisBotCount);
	}

	@Test
	public void artilleryCalledFromBinocularsDropsShellsAfterItsDelay() {
		game("TDM");
		EntityPlayer p = player("PlayerAlpha");
		CTBPlayer.get(p).side = 1;
		// only a fireteam leader may call fire support
		CTB.ctbChannel.sendToServer(new PacketRequestSquad(0, 0));
		host.exec("give ctb:usbinocs");
		host.exec("hold 1");
		host.exec("tp 60 4 60");
		host.exec("look 0 60");
		host.exec("mouse 200 70");
		host.exec("mouse 1 down");
		host.exec("tick");
		// GUI 25 opens with the mouse over its first button, which is taken when the button is up
		String out = host.exec("mouse 0") + host.exec("tick 3");
		host.exec("mouse 1 up");
		assertTrue(out, out.contains("[chat PlayerAlpha]") && out.contains("Artillery Called in at selected location!"));
		assertEquals(1, CTBServerTicker.artys.size());
		assertEquals(60, CTBServerTicker.artys.get(0).pos.x, 4);
		host.exec("tp 0 4 0");
		host.exec("tick 220");
		assertEquals(0, count(EntityArtillery.class));
		host.exec("tick 20");
		assertTrue(count(EntityArtillery.class) > 0);
		CTB.ctbChannel.sendToServer(new PacketArtillery(Minecraft.func_71410_x().field_71439_g, 0, 80, 3, 80));
		out = host.exec("tick");
		assertTrue(out, out.contains("Next barrage available in"));
	}

	@Test
	public void killGivesMultipliedXPToTheFeedAndLevelsTheClassUp() {
		game("TDM");
		EntityPlayer alpha = player("PlayerAlpha");
		CTBPlayer data = CTBPlayer.get(alpha);
		data.side = 1;
		data.selClass = 0;
		CTBPlayer.get(player("Officer")).side = 2;
		int level = data.getClassLevel();
		CTBClientTicker.xpfeed.clear();
		host.exec("/setXPMultiplyer 3");
		player("Officer").func_70097_a(DamageSource.func_76365_a(alpha), 1000F);
		host.exec("tick");
		host.exec("/setXPMultiplyer 1");
		assertEquals(1, CTBClientTicker.xpfeed.size());
		assertEquals(level + 1, data.getClassLevel());
		assertTrue(CTBPlayer.get(Minecraft.func_71410_x().field_71439_g).levelUpTime > 0);
	}

	@Test
	public void fireteamSlotIsTakenAndMemberPositionsSent() {
		game("TDM");
		EntityPlayer alpha = player("PlayerAlpha");
		CTBPlayer.get(alpha).side = 1;
		host.exec("tick");
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71439_g.openGui(CTB.instance, 30, mc.field_71441_e, 0, 0, 0);
		host.exec("button 1000");
		host.exec("button 2000");
		host.exec("tick");
		assertEquals(0, CTBPlayer.get(alpha).squad);
		assertEquals(alpha, CTBDataHandler.allySquads[0].getMember(0));
		assertFalse(CTBClientTicker.playerPositions.squadPlayerPositions.isEmpty());
	}

	@Test
	public void deathInAGameFeedsTheKillLeavesACorpseAndOpensTheRespawnScreen() {
		game("TDM");
		EntityPlayer alpha = player("PlayerAlpha");
		CTBPlayer.get(alpha).side = 1;
		CTBPlayer.get(player("Officer")).side = 2;
		CTBClientTicker.killfeed.clear();
		alpha.func_70097_a(DamageSource.func_76365_a(player("Officer")), 1000F);
		String out = host.exec("tick 3");
		assertTrue(CTBPlayer.get(alpha).dead);
		assertFalse(CTBClientTicker.killfeed.isEmpty());
		assertFalse(RagdollCorpse.corpseList.isEmpty());
		assertTrue(out, out.contains("[screen] GuiCTBGameOver"));
		host.exec("tick 60");
		assertFalse(CTBPlayer.get(alpha).dead);
		assertEquals(40, alpha.field_70165_t, 1);
		assertTrue(host.exec("screen").contains("no screen open"));
		assertEquals(9, CTBDataHandler.allyLives);
	}

	// ---- rules the jobs rest on

	@Test
	public void quickSkirmishAxisWinsWhenTheAlliesRunOutOfLives() {
		game("TDM");
		CTBDataHandler.allyLives = 0;
		assertTrue(host.exec("tick").contains("[chat PlayerAlpha] Allies have no reinforcments, Axis wins!"));
		assertEquals(2, CTBServerTicker.winner);
	}

	@Test
	public void warzoneEndsOnPointsOverThePoolAndATimeOutTieGoesToTheAllies() {
		game("Warzone");
		CTBDataHandler.axisLives = CTBDataHandler.axisLifePool + 1;
		assertTrue(host.exec("tick").contains("[chat PlayerAlpha] " + CTBDataHandler.getAxisName() + " won!"));
		assertEquals(2, CTBServerTicker.winner);
		host.exec("/stopGame");
		game("Warzone");
		CTBServerTicker.matchTimer = 1;
		assertTrue(host.exec("tick").contains(CTBDataHandler.getAlliesName() + " won! Time ran out"));
		assertEquals(1, CTBServerTicker.winner);
	}

	@Test
	public void warzoneDeathGivesTheEnemyFivePoints() {
		game("Warzone");
		CTBPlayer.get(player("PlayerAlpha")).side = 1;
		CTBPlayer.get(player("Officer")).side = 2;
		int axis = CTBDataHandler.axisLives;
		player("PlayerAlpha").func_70097_a(DamageSource.func_76365_a(player("Officer")), 1000F);
		assertEquals(axis + 5, CTBDataHandler.axisLives);
	}

	@Test
	public void zombieSurvivalEndsOnceNoHumanIsLeft() {
		game("ZombieSurv");
		// A player who dies during the match has turned (side 3), and the clients are told.
		for (String name : new String[] {"PlayerAlpha", "Officer"})
			player(name).func_70097_a(DamageSource.field_76368_d, 1000F);
		String out = host.exec("tick");
		assertEquals(3, CTBPlayer.get(Minecraft.func_71410_x().field_71439_g).side);
		assertEquals(3, CTBPlayer.get(player("Officer")).side);
		out += host.exec("tick 80");
		assertTrue(out, out.contains("[chat PlayerAlpha] All players are dead, the zombies win!"));
		assertFalse(CTBServerTicker.voting);
		host.exec("tick");
		assertTrue(CTBServerTicker.voting);
	}

	@Test
	public void armsRaceKillPastTheLastGunWinsTheRace() {
		game("ArmsRace");
		EntityPlayer alpha = player("PlayerAlpha");
		int last = ((GamemodeArmsRace) CTBServerTicker.gamemode).guns.size();
		CTBPlayer.get(alpha).setArmsLevel(last);
		CTBPlayer.get(player("Officer")).spawnProtect = 0;
		player("Officer").func_70097_a(DamageSource.func_76365_a(alpha), 1000F);
		assertTrue(host.exec("tick").contains("[chat Officer] PlayerAlpha won the Arms Race!"));
		assertTrue(CTBServerTicker.voting);
	}

	@Test
	public void changedVoteMovesAndAnOutOfRangeVoteIsDropped() {
		host.exec("/simulateWin");
		CTB.ctbChannel.sendToServer(new PacketVoteServer(-1, 0));
		CTB.ctbChannel.sendToServer(new PacketVoteServer(0, 1));
		CTB.ctbChannel.sendToServer(new PacketVoteServer(-1, 99));
		host.exec("tick");
		assertEquals(0, CTBServerTicker.votes[0]);
		assertEquals(1, CTBServerTicker.votes[1]);
	}

	@Test
	public void fireSupportIsOnlyTheTypesTheSideIsOffered() {
		game("TDM");
		EntityPlayer p = player("PlayerAlpha");
		CTBPlayer.get(p).side = 1;
		host.exec("give ctb:usbinocs");
		// The allied side is offered only Artillery (0), not the Strafing Run (4).
		CTB.ctbChannel.sendToServer(new PacketArtillery(Minecraft.func_71410_x().field_71439_g, 4, 80, 3, 80));
		host.exec("tick");
		assertTrue(CTBServerTicker.artys.isEmpty());
		assertEquals(0, CTBPlayer.get(p).supportCooldown);
	}

	@Test
	public void fireSupportIsRefusedToNonLeadersInTrainingAndForAFarBanzaiCharge() {
		game("TDM");
		EntityPlayer p = player("PlayerAlpha");
		CTBPlayer.get(p).side = 1;
		host.exec("give ctb:usbinocs");
		host.exec("hold 1");
		host.exec("mouse 1 down");
		host.exec("tick");
		String out = host.exec("mouse 0") + host.exec("tick");
		host.exec("mouse 1 up");
		assertTrue(out, out.contains("Only Fireteam Leaders can call artillery!"));
		host.exec("/ctbGamerule addSupport 6");
		CTB.ctbChannel.sendToServer(new PacketArtillery(Minecraft.func_71410_x().field_71439_g, 6, 80, 3, 80));
		assertTrue(host.exec("tick").contains("Banzai Charge must be called at a closer location!"));
		host.exec("/ctbGamerule removeSupport 6");
		CTBPlayer.get(p).training = true;
		CTB.ctbChannel.sendToServer(new PacketArtillery(Minecraft.func_71410_x().field_71439_g, 0, 80, 3, 80));
		out = host.exec("tick");
		CTBPlayer.get(p).training = false;
		assertTrue(out, out.contains("Sorry, artillery can't be used at the training grounds."));
		assertTrue(CTBServerTicker.artys.isEmpty());
	}

	@Test
	public void takenFireteamSlotIsRefusedAndLogoutKeepsTheSlotOffTheOfficialServer() {
		game("TDM");
		CTBPlayer.get(player("PlayerAlpha")).side = 1;
		CTB.ctbChannel.sendToServer(new PacketRequestSquad(3, 0));
		host.exec("tick");
		EntityPlayer officer = player("Officer");
		CTBPlayer.get(officer).side = 1;
		new PacketRequestSquad.Handler().onMessage(new PacketRequestSquad(3, 0), context(officer));
		assertEquals(-1, CTBPlayer.get(officer).squad);
		assertEquals(player("PlayerAlpha"), CTBDataHandler.allySquads[3].getMember(0));
		new PacketRequestSquad.Handler().onMessage(new PacketRequestSquad(3, 1), context(officer));
		host.exec("leave Officer");
		// the squads are cleaned up on logout only on the official server
		assertEquals(officer, CTBDataHandler.allySquads[3].getMember(1));
		host.exec("join Officer");
		MinecraftServer.func_71276_C().func_71203_ab().setOpLevel("Officer", 2);
		CTBDataHandler.allySquads[3].removeMember(1);
	}

	@Test
	public void killNearATeammateWhenNeitherIsInAFireteamGivesNoSquadXP() {
		game("TDM");
		host.exec("join Carl");
		EntityPlayer alpha = player("PlayerAlpha");
		CTBPlayer data = CTBPlayer.get(alpha);
		data.side = 1;
		// another class than the one whose level-up another test counts
		data.selClass = 1;
		data.squad = -1;
		CTBPlayer carl = CTBPlayer.get(player("Carl"));
		carl.side = 1;
		carl.squad = -1;
		player("Carl").func_70634_a(1, 4, 0);
		CTBPlayer.get(player("Officer")).side = 2;
		CTBClientTicker.xpfeed.clear();
		player("Officer").func_70097_a(DamageSource.func_76365_a(alpha), 1000F);
		host.exec("tick");
		host.exec("leave Carl");
		assertEquals(1, CTBClientTicker.xpfeed.size());
		assertEquals("kill", CTBClientTicker.xpfeed.get(0).action.toLowerCase());
	}

	@Test
	public void zombieSurvivalSpawnsZombiesInsideAFlatDestructionBound() {
		host.exec("/ctbGamerule gameType ZombieSurv");
		CTBDataHandler.destructionBounds.clear();
		ArrayList<Position> flat = new ArrayList<Position>();
		flat.add(new Position(-10, 4, -10));
		flat.add(new Position(10, 4, 10));
		CTBDataHandler.destructionBounds.add(flat);
		host.exec("/startGame");
		MinecraftServer.func_71276_C().func_130014_f_().func_72877_b(18000);
		MinecraftServer.func_71276_C().func_130014_f_().field_73008_k = 11;
		GamemodeZombieSurvival.sth.spawnTime = 0;
		String out = host.exec("tick 2");
		MinecraftServer.func_71276_C().func_130014_f_().func_72877_b(6000);
		CTBDataHandler.destructionBounds.clear();
		for (String name : new String[] {"PlayerAlpha", "Officer"})
			player(name).field_71071_by.func_146027_a(null, -1);
		assertFalse(out, out.contains("error:"));
		assertEquals(5, count(EntityCTBZombie.class));
	}
}
