package ctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ctb.entity.EntitySoldier;
import ctb.gui.gamemode.minimap.GuiMapSpawn;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.loading.Settings;
import ctb.packet.PacketCTBPlayer;
import ctb.packet.PacketClass;
import ctb.packet.PacketMisc;
import ctb.packet.PacketOpenGui;
import ctb.packet.squad.PacketRequestSpawn;

import host.ConsoleHost;

import java.io.File;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** P1–P6: a player picks a side, a class and a loadout, spawns on the map and gets the class kit; the first-run popups. */
public class SpawnTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	static ConsoleHost host;
	static String popups;

	@BeforeClass
	public static void start() throws Exception {
		host = new ConsoleHost("--dir", dir.getRoot().getPath());
		// A fresh run folder: the German popup (No, then Yes to the swastika question), then the first popup (Ok).
		popups = run("tick", "button 2", "button 1", "tick", "button 1", "tick 2");
		// The map: a lobby, an allied base with one spawn and an axis base, drawn 1:1 (mirrored) on the 427 px spawn map (top at y 26).
		CTBDataHandler.lobbySpawn = new Position(0, 4, 0);
		CTBDataHandler.minBounds = new Position(0, 0, 0);
		CTBDataHandler.maxBounds = new Position(427, 0, 427);
		CTBBase ally = new CTBBase(new Position(20, 4, 20), 1);
		ally.spawns.add(new Position(30, 4, 20));
		ally.spawns.add(new Position(30, 4, 30));
		CTBBase axis = new CTBBase(new Position(50, 4, 50), 2);
		axis.spawns.add(new Position(50, 4, 40));
		CTBDataHandler.bases.add(ally);
		CTBDataHandler.bases.add(axis);
	}

	private static String run(String... lines) {
		StringBuilder out = new StringBuilder();
		for (String line : lines)
			out.append(host.exec(line));
		return out.toString();
	}

	private static EntityPlayerMP player(String name) {
		return MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
	}

	/** Starts a game: the player is sent to the lobby on side 0 and gets the side screen. */
	private static String lobby() {
		if (Minecraft.func_71410_x().field_71462_r != null)
			host.exec("esc");
		return run("/startGame", "tick 20");
	}

	/** From the lobby: allies, the Assault class, deploy with the loadout as it stands. */
	private static String toSpawnMap() {
		return lobby() + run("click 100 120", "button 1001", "button 1", "button 50000", "tick");
	}

	@Test
	public void firstRunPopupsAskOnceAndLeaveMarkerFiles() {
		assertTrue(popups, popups.indexOf("[screen] GuiGermanPopup") < popups.indexOf("[screen] GuiFirstPopup"));
		assertTrue(new File(dir.getRoot(), "Call to Battle/germanpopuploaded.txt").exists());
		assertTrue(new File(dir.getRoot(), "Call to Battle/fallgelbpopuploaded.txt").exists());
		assertTrue(Settings.swastikas);
		assertFalse(run("tick 5").contains("Popup"));
	}

	@Test
	public void choosingASideJoinsItAndOpensTheClassScreen() {
		assertTrue(lobby().contains("[screen] GuiChooseSide"));
		String out = run("click 300 120", "tick");
		assertTrue(out, out.contains("[screen] GuiClassSelection"));
		assertEquals(2, CTBPlayer.get(player("Player")).side);
	}

	@Test
	public void theFullerSideIsRefused() {
		run("join Bob");
		lobby();
		run("/setSide 1 Bob");
		String out = run("click 100 120", "tick");
		assertTrue(out, out.contains("[screen] GuiChooseSide"));
		assertEquals(0, CTBPlayer.get(player("Player")).side);
		run("leave Bob");
	}

	@Test
	public void aSecondaryNationRowPicksThatNation() {
		lobby();
		CTBDataHandler.secondaryAllies = "UK";
		String out = run("click 100 120", "screen");
		CTBDataHandler.secondaryAllies = "";
		assertEquals(1, CTBPlayer.get(player("Player")).selNation);
		assertTrue(out, out.contains("'Assault/Technician'"));
	}

	@Test
	public void choosingAClassOpensTheLoadout() {
		lobby();
		// No kit is owned here: the class screen offers only the store tile (42), no kit (2000+).
		String out = run("click 100 120", "screen");
		assertTrue(out, out.contains("button 42 ") && !out.contains("button 2000 "));
		out = run("button 1003", "button 1");
		assertTrue(out, out.contains("[screen] GuiLoadout"));
		assertEquals(3, CTBPlayer.get(player("Player")).selClass);
	}

	@Test
	public void deployingTheEditedLoadoutStoresItOnTheServerAndOpensTheSpawnMap() {
		lobby();
		run("click 100 120", "button 1001", "button 1");
		// Tab 4 lists the Assault class's grenades; clicking the chosen one drops it.
		String out = run("button 4", "button 7000", "button 50000", "tick");
		assertTrue(out, out.contains("[screen] GuiMapSpawn"));
		CTBPlayer server = CTBPlayer.get(player("Player"));
		assertEquals(-1, server.selGren.get("US").get("Assault").intValue());
		run("button 1000", "button 2000", "tick", "button 0", "tick");
		assertFalse(run("inv").contains("Grenade"));
	}

	@Test
	public void aKitUniformNotOwnedPointsToTheStoreAndIsNotChosen() {
		lobby();
		run("click 100 120", "button 1001", "button 1");
		// Tab 5 lists the uniforms: the standard one, then those of the kits.
		String out = run("button 5", "button 8001", "screen");
		assertTrue(out, out.contains("button 1000100 ") && out.contains("button 1000101 "));
		run("button 1000101", "button 50000", "tick", "esc");
		assertEquals(0, CTBPlayer.get(player("Player")).selUniform.get("US").get("Assault").intValue());
	}

	@Test
	public void aPlayerInAFireteamSpawnsAtTheChosenBaseSpawn() {
		toSpawnMap();
		run("button 1000", "button 2000", "tick");
		assertEquals(0, CTBPlayer.get(player("Player")).squad);
		// The second spawn of the allied base, drawn at 427 - 30, 26 + 427 - 30.
		run("mouse 397 423", "mouse 0 down", "tick", "mouse 0 up", "tick");
		assertEquals(1, GuiMapSpawn.selectedSpawn);
		String out = run("button 0", "tick");
		EntityPlayerMP p = player("Player");
		assertEquals(30, p.field_70165_t, 0.5);
		assertEquals(30, p.field_70161_v, 0.5);
		assertFalse(p.func_82150_aj());
		assertTrue(out, run("screen").contains("no screen"));
	}

	@Test
	public void changingSideInTheFieldSendsThePlayerBackToTheLobby() {
		toSpawnMap();
		run("button 1000", "button 2000", "tick", "button 0", "tick");
		EntityPlayerMP p = player("Player");
		assertTrue(p.field_70165_t > 20);
		// The Choose-Side key (M), then the axis half.
		assertTrue(run("key M", "tick 2").contains("[screen] GuiChooseSide"));
		String out = run("click 300 120", "tick");
		assertTrue(out, out.contains("[screen] GuiClassSelection"));
		assertEquals(2, CTBPlayer.get(p).side);
		assertEquals(0, p.field_70165_t, 0.5);
		run("esc");
	}

	@Test
	public void theSpawnScreenHidesThePlayerOnlyAtTheLobby() {
		toSpawnMap();
		run("esc", "tp 200 4 200", "tick");
		EntityPlayerMP p = player("Player");
		assertTrue(p.field_70165_t > 20);
		CTB.ctbChannel.sendToServer(new PacketMisc(7, Minecraft.func_71410_x().field_71439_g, 0, 0));
		run("tick");
		assertFalse(p.func_82150_aj());
	}

	@Test
	public void spawningNeedsAFireteamAndASpawnTheServerKnows() {
		toSpawnMap();
		EntityPlayerMP p = player("Player");
		run("button 0", "tick");
		GuiMapSpawn map = (GuiMapSpawn) Minecraft.func_71410_x().field_71462_r;
		assertEquals("You must join a fireteam!", map.joinFailedMessage);
		// A request without a spawn position is refused by the server.
		CTB.ctbChannel.sendToServer(new PacketRequestSpawn(0, 0, 0, 0));
		run("tick");
		assertEquals("That spawnpoint is unavailable", map.joinFailedMessage);
		assertTrue(Minecraft.func_71410_x().field_71462_r == map);
		// Still previewing a spawn, unseen; closing the map brings the player back to the lobby, seen.
		assertTrue(p.func_82150_aj());
		run("esc");
		assertEquals(0, p.field_70165_t, 0.5);
		assertFalse(p.func_82150_aj());
	}

	@Test
	public void aSpawnAwayFromEverySpawnPointIsRefused() {
		toSpawnMap();
		EntityPlayerMP p = player("Player");
		GuiMapSpawn map = (GuiMapSpawn) Minecraft.func_71410_x().field_71462_r;
		CTB.ctbChannel.sendToServer(new PacketRequestSpawn(0, 200, 4, 200));
		run("tick");
		assertEquals("That spawnpoint is unavailable", map.joinFailedMessage);
		assertTrue(p.field_70165_t < 100);
		run("esc");
	}

	@Test
	public void theSpawnPreviewGoesOnlyToASpawnPoint() {
		toSpawnMap();
		EntityPlayerMP p = player("Player");
		CTB.ctbChannel.sendToServer(new PacketOpenGui(Minecraft.func_71410_x().field_71439_g, 2016, 200, 4, 200));
		run("tick");
		assertTrue(p.field_70165_t < 100);
		run("esc");
	}

	@Test
	public void theServerKeepsItsOwnMoneyAndArmsLevel() {
		CTBPlayer client = CTBPlayer.get(Minecraft.func_71410_x().field_71439_g);
		CTBPlayer server = CTBPlayer.get(player("Player"));
		int money = server.money, armsLevel = server.armsLevel;
		client.money = money + 500;
		client.armsLevel = armsLevel + 7;
		CTB.ctbChannel.sendToServer(new PacketCTBPlayer(Minecraft.func_71410_x().field_71439_g, true));
		run("tick");
		assertEquals(money, server.money);
		assertEquals(armsLevel, server.armsLevel);
		assertEquals(money, client.money);
	}

	@Test
	public void theNationShowsOnTheFirstSpawnAfterChoosingASideOnly() {
		// Past its first 40 ticks, the player loses the side of an older match before choosing one.
		run("tick 40");
		toSpawnMap();
		assertTrue(run("button 1000", "button 2000", "tick", "button 0", "tick", "hud").contains("United States Army"));
		assertFalse(run("tick 120", "hud").contains("United States Army"));
		// Killed, the player is back on the spawn map of the same match.
		player("Player").func_70097_a(CTB.suic2, 1000F);
		assertTrue(run("tick 63").contains("[screen] GuiMapSpawn"));
		String out = run("button 0", "tick", "hud", "screen");
		assertTrue(out, out.contains("no screen open") && !out.contains("United States Army"));
	}

	/** The server side of a player who has chosen side 1 and a class, as P1–P3 leave it. */
	private static String receiveClass(int side, int selClass, int selKit) {
		CTBPlayer server = CTBPlayer.get(player("Player"));
		server.side = side;
		server.selClass = selClass;
		server.selKit = selKit;
		CTB.ctbChannel.sendToServer(new PacketClass(Minecraft.func_71410_x().field_71439_g, 0));
		return run("tick", "inv");
	}

	@Test
	public void aClassedPlayerWhoEntersTheWorldDuringAGameGetsHisClassKit() {
		lobby();
		// past the first 40 ticks, after which Bob takes the running match's id
		run("join Bob", "tick 41");
		EntityPlayerMP bob = player("Bob");
		CTBPlayer data = CTBPlayer.get(bob);
		data.side = 1;
		data.selClass = 3;
		CTBDataHandler.allySpawns.add(new Position(30, 4, 20));
		CTBDataHandler.axisSpawns.add(new Position(50, 4, 40));
		// The same player object enters the world again, as on a change of dimension.
		bob.field_70170_p.func_72973_f(bob);
		bob.field_70170_p.func_72838_d(bob);
		run("tick");
		CTBDataHandler.allySpawns.clear();
		CTBDataHandler.axisSpawns.clear();
		int bars = 0;
		for (ItemStack s : bob.field_71071_by.field_70462_a)
			if (s != null && s.func_77973_b() == CTB.bar)
				bars++;
		run("leave Bob");
		// The soldiers of those ticks go, so the next test does not start in their fight.
		for (Object e : bob.field_70170_p.field_72996_f)
			if (e instanceof EntitySoldier)
				((EntitySoldier) e).func_70106_y();
		assertEquals(1, bars);
	}

	@Test
	public void theClassLoadoutIsHandedOut() {
		String inv = receiveClass(1, 3, -1);
		assertTrue(inv, inv.contains("slot 0: ctb:bar x1 {ammo:20"));
		assertTrue(inv, inv.contains("ctb:barMag x"));
		assertTrue(inv, inv.contains("ctb:fragGrenade x2"));
		assertTrue(inv, inv.contains("ctb:bandage x"));
		assertTrue(inv, inv.contains("armour 2: ctb:usTunicSupport x1"));
		assertTrue(inv, inv.contains("armour 3: ctb:usHelm x1"));
	}

	@Test
	public void aLockedGunOrAnUnownedKitGivesTheClassDefaults() {
		CTBPlayer server = CTBPlayer.get(player("Player"));
		server.selPrim.get("US").put("Support", 2);
		String inv = receiveClass(1, 3, 0);
		server.selPrim.get("US").put("Support", 0);
		assertTrue(inv, inv.contains("slot 0: ctb:bar x1"));
		assertFalse(inv, inv.contains("thompsonann"));
	}

	@Test
	public void cavalryRidesOutOnAHorse() {
		CTBDataHandler.axisCountry = "Italy";
		receiveClass(2, 4, -1);
		CTBDataHandler.axisCountry = "Germany";
		EntityPlayerMP p = player("Player");
		assertTrue(p.field_70154_o instanceof EntityHorse);
		assertTrue(run("inv").contains("ctb:carcanoCavalry"));
		p.func_70078_a(null);
	}

	@Test
	public void aParatrooperWhoDropsHisFirstEquipmentItemStillDeploys() {
		CTBDataHandler.axisAirborne = 1;
		lobby();
		// The axis half, then the Paratrooper class (clicked clear of the store tile) and its
		// loadout; the first-visit popup is closed.
		run("click 300 120", "click 22 115", "button 1", "button 1000101");
		CTBDataHandler.axisAirborne = 0;
		// The first equipment tab opens on the Grenade Pouch; clicking it drops it, then Deploy.
		run("button 2", "button 3002", "button 50000", "tick");
		assertEquals(Integer.valueOf(-1), CTBPlayer.get(player("Player")).selEquip1.get("Germany").get("Paratrooper"));
		run("esc");
	}

	@Test
	public void spawningWithABaseOfAMapWithMoreBasesAsksTheServerInsteadOfCrashing() {
		toSpawnMap();
		run("button 1000", "button 2000", "tick");
		// The allied base's second spawn is chosen; then a map without bases comes in.
		run("mouse 397 423", "mouse 0 down", "tick", "mouse 0 up", "tick");
		assertEquals(0, GuiMapSpawn.selectedBase);
		ArrayList<CTBBase> bases = new ArrayList<CTBBase>(CTBDataHandler.bases);
		CTBDataHandler.bases.clear();
		GuiMapSpawn map = (GuiMapSpawn) Minecraft.func_71410_x().field_71462_r;
		String out = run("button 0", "tick");
		CTBDataHandler.bases.addAll(bases);
		assertFalse(out, out.contains("error:"));
		assertEquals("That spawnpoint is unavailable", map.joinFailedMessage);
		run("esc");
	}
}
