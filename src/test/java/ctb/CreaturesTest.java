package ctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ctb.entity.EntityCTBZombie;
import ctb.entity.EntityFallschirmjagerCrate;
import ctb.entity.EntityMachineGun;
import ctb.entity.EntityParachute;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.items.ItemGun;
import ctb.packet.server.PacketSyncStatue;
import ctb.physics.RagdollCorpse;

import host.ConsoleHost;

import java.io.File;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathEntity;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** E1-E5: AI soldiers, zombies, the paratrooper crate, ragdoll corpses and statues, from the start. */
public class CreaturesTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	static ConsoleHost host;

	@BeforeClass
	public static void start() throws Exception {
		File modDir = dir.newFolder("Call to Battle");
		new File(modDir, "germanpopuploaded.txt").createNewFile();
		new File(modDir, "fallgelbpopuploaded.txt").createNewFile();
		host = new ConsoleHost("--dir", dir.getRoot().getPath());
	}

	/** Each test starts with no soldiers or zombies left from another. */
	@Before
	public void clear() {
		for (Object o : world().field_72996_f)
			if (o instanceof EntitySoldier || o instanceof EntityCTBZombie)
				((Entity)o).func_70106_y();
		host.exec("tick");
	}

	private static EntityPlayer serverPlayer() {
		return MinecraftServer.func_71276_C().func_71203_ab().func_152612_a("Player");
	}

	private static World world() {
		return MinecraftServer.func_71276_C().field_71305_c[0];
	}

	private static List<?> near(Class<?> kind, double x, double z, double r) {
		return world().func_72872_a(kind, AxisAlignedBB.func_72330_a(x - r, 0, z - r, x + r, 256, z + r));
	}

	/** Places a soldier from a spawner item, as a player does, on the floor at x z. */
	private static EntitySoldier spawnSoldier(String item, int x, int z) {
		serverPlayer().field_71071_by.func_146027_a(null, -1);
		host.exec("give " + item);
		host.exec("hold 0");
		host.exec("useon " + x + " 3 " + z + " 1");
		host.exec("tick");
		return (EntitySoldier)near(EntitySoldier.class, x + 0.5, z + 0.5, 0.5).get(0);
	}

	private static void creative(boolean on) {
		host.exec("/gamemode " + (on ? "creative" : "survival"));
		host.exec("tick");
	}

	@Test
	public void soldiersOfTheTwoSidesTargetAndShootEachOtherAndCountTheirKills() {
		EntitySoldier us = spawnSoldier("ctb:usSold", 20, 30);
		EntitySoldier ge = spawnSoldier("ctb:geSold", 32, 30);
		assertEquals(1, us.getSide());
		assertEquals(2, ge.getSide());
		assertTrue(us.func_70694_bm().func_77973_b() instanceof ItemGun);
		boolean targeted = false;
		for (int i = 0; i < 1200 && us.func_110143_aJ() > 0 && ge.func_110143_aJ() > 0; i++) {
			host.exec("tick");
			targeted |= us.func_70638_az() == ge || ge.func_70638_az() == us;
		}
		assertTrue(targeted);
		EntitySoldier winner = us.func_110143_aJ() > 0 ? us : ge;
		assertTrue(winner.func_110143_aJ() > 0 && (us.func_110143_aJ() <= 0 || ge.func_110143_aJ() <= 0));
		// The scoreboard (GUI 10) lists the soldiers alive with their kills.
		host.exec("tick 30");
		assertEquals(1, winner.getKills());
		Minecraft.func_71410_x().field_71439_g.openGui(CTB.instance, 10, Minecraft.func_71410_x().field_71441_e, 0, 0, 0);
		String screen = host.exec("screen");
		assertTrue(screen, screen.contains("GuiScoreboard") && screen.contains(winner.getName() + ": 1"));
		host.exec("esc");
		winner.func_70106_y();
		host.exec("tick");
	}

	@Test
	public void aSoldierTakesAFreeMachineGunNearIt() {
		// In a game a soldier with no target wanders only now and then. The player is out of range.
		host.exec("/startGame");
		host.exec("tp 60 4 -60");
		EntitySoldier s = spawnSoldier("ctb:usSold", -30, 30);
		EntityMachineGun mg = new EntityMachineGun(world(), -31, 4, 30, 0);
		mg.gunStack = new ItemStack(CTB.mg42);
		world().func_72838_d(mg);
		for (int i = 0; i < 400 && s.mg == null; i++)
			host.exec("tick");
		assertSame(mg, s.mg);
		assertSame(s, mg.gunner);
		assertEquals(1, s.getMounted());
		host.exec("/stopGame");
		s.func_70106_y();
		host.exec("tick 30");
		assertNull(mg.gunner);
	}

	@Test
	public void aSoldierKilledInAGameComesBackAtItsSpawnWithItsName() {
		EntitySoldier s = spawnSoldier("ctb:usSold", -30, -30);
		String name = s.getName();
		host.exec("/startGame");
		host.exec("tick");
		assertTrue(CTBDataHandler.hasGame());
		int before = EntitySoldier.soldiers.size();
		s.func_70097_a(DamageSource.field_76368_d, 1000F);
		host.exec("tick 2");
		EntitySoldier next = null;
		for (EntitySoldier o : EntitySoldier.soldiers)
			if (o != s && o.getName().equals(name))
				next = o;
		assertNotNull(next);
		assertEquals(1, next.getSide());
		assertEquals(next.func_110138_aP(), next.func_110143_aJ(), 0.01F);
		assertEquals(before, EntitySoldier.soldiers.size());
		host.exec("/stopGame");
		next.func_70106_y();
		host.exec("tick 2");
	}

	@Test
	public void zombiesHuntThePlayerInfectHimAndAreClearedWhenAMatchStarts() {
		host.exec("tp 0 4 -30");
		host.exec("/getSpecialGun zombie2");
		host.exec("tick");
		assertEquals(20, near(EntityCTBZombie.class, 0, -30, 3).size());
		EntityPlayer p = serverPlayer();
		boolean infected = false;
		String chat = "";
		// A bite infects by chance: the player is kept alive (and on his ground, against the
		// knockback) until one does, then left to them.
		for (int i = 0; i < 600 && !infected; i++) {
			p.func_70606_j(20F);
			p.func_70634_a(0, 4, -30);
			host.exec("tick");
			infected = p.func_70644_a(CTB.blood) || p.func_70644_a(CTB.zombie);
		}
		assertTrue(infected);
		for (int i = 0; i < 600 && !chat.contains("by ctb.CTBZombie"); i++)
			chat += host.exec("tick");
		assertTrue(chat, chat.contains("Player was killed (mob) by ctb.CTBZombie"));
		host.exec("tick 30");
		host.exec("button 1");
		// The zombies were not spawned for the match that starts now: they are removed.
		host.exec("/startGame");
		host.exec("tick 45");
		assertEquals(0, near(EntityCTBZombie.class, 0, 0, 200).size());
		host.exec("/stopGame");
		host.exec("tick");
	}

	@Test
	public void zombiesHuntSoldiersToo() {
		EntitySoldier s = spawnSoldier("ctb:usSold", 30, -30);
		// Held still (a statue), so it neither flees nor shoots.
		s.isStatue = true;
		EntityCTBZombie z = new EntityCTBZombie(world());
		z.func_70012_b(34.5, 4, -29.5, 0, 0);
		z.func_110161_a(null);
		world().func_72838_d(z);
		for (int i = 0; i < 400 && s.func_110143_aJ() >= s.func_110138_aP(); i++)
			host.exec("tick");
		assertSame(s, z.func_70638_az());
		assertTrue(s.func_110143_aJ() < s.func_110138_aP());
		s.func_70106_y();
		z.func_70106_y();
		host.exec("tick");
	}

	@Test
	public void aGermanParatrooperGetsACrateOfPrimaryWeaponsHeTakesFromThroughItsScreen() {
		host.exec("/setSide 2 Player");
		host.exec("tp 40 60 0");
		serverPlayer().field_71071_by.func_146027_a(null, -1);
		host.exec("give ctb:parachute");
		host.exec("hold 0");
		host.exec("tick");
		host.exec("use");
		host.exec("tick 3");
		assertEquals(2, near(EntityParachute.class, 41, 0, 6).size());
		EntityFallschirmjagerCrate crate = (EntityFallschirmjagerCrate)near(EntityFallschirmjagerCrate.class, 41, 0, 6).get(0);
		assertTrue(((Entity)crate).field_70153_n instanceof EntityParachute);
		for (int i = 0; i < 600 && !crate.field_70122_E; i++)
			host.exec("tick");
		host.exec("tick 5");
		assertTrue(near(EntityParachute.class, crate.field_70165_t, crate.field_70161_v, 3).isEmpty());
		host.exec("tp " + (crate.field_70165_t - 2) + " 4 " + crate.field_70161_v);
		host.exec("look -90 20");
		String out = host.exec("interact " + crate.func_145782_y());
		assertTrue(out, out.contains("[screen] GuiFallschirmjagerCrate"));
		assertTrue(host.exec("button 0").contains("clicked"));
		host.exec("tick");
		ItemStack taken = serverPlayer().field_71071_by.func_70301_a(0);
		assertNotNull(taken);
		assertTrue(taken.func_77973_b() == CTB.kar98 || taken.func_77973_b() == CTB.gewehr43);
		host.exec("/setSide 0 Player");
		crate.func_70106_y();
		host.exec("tick");
	}

	@Test
	public void deathsLeaveCorpsesThatExpireOrAreClearedByACreativePlayer() {
		RagdollCorpse.corpseList.clear();
		EntitySoldier s = spawnSoldier("ctb:usSold", -45, -45);
		s.func_70097_a(DamageSource.field_76368_d, 1000F);
		host.exec("tick");
		assertEquals(1, RagdollCorpse.corpseList.size());
		assertSame(s, RagdollCorpse.corpseList.get(0).entity);
		host.exec("tick " + (CTB.corpseLife + 5));
		assertEquals(0, RagdollCorpse.corpseList.size());

		EntitySoldier t = spawnSoldier("ctb:usSold", -45, -45);
		t.func_70097_a(DamageSource.field_76368_d, 1000F);
		host.exec("tick");
		assertEquals(1, RagdollCorpse.corpseList.size());
		// A creative player's right click with a diamond clears them all; anything else does not.
		creative(true);
		serverPlayer().field_71071_by.func_146027_a(null, -1);
		host.exec("give minecraft:arrow");
		host.exec("hold 0");
		host.exec("use");
		assertEquals(1, RagdollCorpse.corpseList.size());
		serverPlayer().field_71071_by.func_146027_a(null, -1);
		host.exec("give minecraft:diamond");
		host.exec("use");
		assertEquals(0, RagdollCorpse.corpseList.size());
		creative(false);
	}

	@Test
	public void aCreativePlayerPosesASoldierAsAStatue() {
		EntitySoldier s = spawnSoldier("ctb:usSold", 3, 0);
		host.exec("tp 0.5 4 0.5");
		host.exec("look -90 0");
		// A survival player's click opens no pose screen.
		assertFalse(host.exec("interact " + s.func_145782_y()).contains("GuiPoseSoldier"));
		creative(true);
		String out = host.exec("interact " + s.func_145782_y());
		assertTrue(out, out.contains("[screen] GuiPoseSoldier"));
		assertTrue(s.isStatue);
		String screen = host.exec("screen");
		// The first slider is the yaw (-360..360): a click at its right end turns the statue.
		String[] yaw = screen.split("\n")[1].trim().split(" ");
		int bx = Integer.parseInt(yaw[yaw.length - 4]), by = Integer.parseInt(yaw[yaw.length - 3]), w = Integer.parseInt(yaw[yaw.length - 1].split("x")[0]);
		host.exec("click " + (bx + w - 2) + " " + (by + 5));
		host.exec("tick 2");
		assertTrue(s.field_70177_z > 300);
		host.exec("esc");
		double x = s.field_70165_t;
		host.exec("tick 200");
		assertEquals(x, s.field_70165_t, 0.001);
		// It is saved as a statue in its pose.
		NBTTagCompound tag = new NBTTagCompound();
		s.func_70109_d(tag);
		EntitySoldier loaded = new EntitySoldier(world());
		loaded.func_70020_e(tag);
		assertTrue(loaded.isStatue);
		assertEquals(s.field_70177_z % 360F, loaded.field_70177_z, 0.001);
		// The screen's Delete button removes it.
		host.exec("interact " + s.func_145782_y());
		host.exec("button 1000");
		host.exec("tick");
		assertTrue(s.field_70128_L);
		creative(false);
	}

	@Test
	public void aSurvivalPlayerCannotPoseOrRemoveASoldier() {
		EntitySoldier s = spawnSoldier("ctb:usSold", 3, 0);
		CTB.ctbChannel.sendToServer(new PacketSyncStatue(s, 2));
		host.exec("tick");
		assertFalse(s.field_70128_L);
		s.func_70106_y();
	}

	@Test
	public void aSoldierPathsAroundBarbedWireAndFleesZombiesWhenItCannotShoot() {
		EntitySoldier s = spawnSoldier("ctb:usSold", 0, 20);
		s.isStatue = true;
		// A wire fence from x -3 to 3 across its way, open at x 4.
		for (int x = -3; x <= 3; x++)
			host.exec("place ctb:barbedWireChan " + x + " 4 23");
		s.pathTo(0.5, 4, 26.5);
		PathEntity path = s.func_70661_as().func_75505_d();
		assertNotNull(path);
		for (int i = 0; i < path.getCurrentPathLength(); i++) {
			PathPoint pt = path.getPathPointFromIndex(i);
			assertFalse(Math.abs(pt.field_75839_a) <= 3 && pt.field_75838_c == 23);
		}
		assertEquals(26, path.func_75870_c().field_75838_c);
		// Without a round ready it moves away from a zombie close by (the fence gone, so it cannot run into it).
		for (int x = -3; x <= 3; x++)
			host.exec("place air " + x + " 4 23");
		s.isStatue = false;
		s.func_70062_b(0, null);
		EntityCTBZombie z = new EntityCTBZombie(world());
		z.func_70012_b(0.5, 4, 17.5, 0, 0);
		world().func_72838_d(z);
		for (int i = 0; i < 40; i++)
			host.exec("tick");
		assertTrue(s.func_70068_e(z) > 9.0);
		s.func_70106_y();
		z.func_70106_y();
		host.exec("tick");
	}

	@Test
	public void defendersFollowTheVipAndRidersSteerTheirHorseToTheObjective() {
		EntitySoldier s = spawnSoldier("ctb:usSold", -10, 45);
		s.func_70062_b(0, null);
		s.setDefending(1);
		CTBServerTicker.vip = serverPlayer();
		host.exec("tp -20 4 45");
		for (int i = 0; i < 200 && s.func_70068_e(serverPlayer()) > 25; i++)
			host.exec("tick");
		CTBServerTicker.vip = null;
		assertTrue(s.func_70068_e(serverPlayer()) <= 25);

		host.exec("/startGame");
		host.exec("tp 60 4 -60");
		s.func_70624_b(null);
		CTBDataHandler.centralPoint = new Position(20, 4, 45);
		EntityHorse horse = new EntityHorse(world());
		horse.func_70012_b(-10.5, 4, 45.5, 0, 0);
		world().func_72838_d(horse);
		s.func_70078_a(horse);
		for (int i = 0; i < 400 && horse.field_70165_t < 10; i++)
			host.exec("tick");
		assertTrue(horse.field_70165_t >= 10);
		host.exec("/stopGame");
		s.func_70106_y();
		horse.func_70106_y();
		host.exec("tick");
	}

	@Test
	public void aChargingSoldierRunsInWithTheBayonetAndItsDeathCostsNoLife() {
		host.exec("/setSide 1 Player");
		EntitySoldier enemy = spawnSoldier("ctb:geSold", -20, -50);
		enemy.isStatue = true;
		EntitySoldier s = spawnSoldier("ctb:usSold", -20, -40);
		s.charging = true;
		for (int i = 0; i < 300 && s.func_70068_e(enemy) >= 9; i++)
			host.exec("tick");
		assertTrue(s.func_70068_e(enemy) < 9);
		host.exec("/startGame");
		CTBDataHandler.countBotDeaths = true;
		int lives = CTBDataHandler.allyLives;
		s.func_70097_a(DamageSource.field_76368_d, 1000F);
		host.exec("tick");
		assertEquals(lives, CTBDataHandler.allyLives);
		host.exec("/stopGame");
		host.exec("/setSide 0 Player");
	}

	@Test
	public void zombiesOfTheRunningMatchStayAndComeInTheirVariants() {
		host.exec("/startGame");
		boolean crawler = false, fast = false;
		for (int i = 0; i < 400 && !(crawler && fast); i++) {
			EntityCTBZombie z = new EntityCTBZombie(world());
			z.func_110161_a(null);
			crawler |= z.getType() == 3;
			fast |= z.getType() == 6;
		}
		assertTrue(crawler && fast);
		EntityCTBZombie kept = new EntityCTBZombie(world());
		kept.matchId = CTBServerTicker.gamemode.getMatchID();
		EntityCTBZombie stray = new EntityCTBZombie(world());
		kept.func_70012_b(-50.5, 4, 0.5, 0, 0);
		stray.func_70012_b(-50.5, 4, 3.5, 0, 0);
		world().func_72838_d(kept);
		world().func_72838_d(stray);
		host.exec("tick 45");
		assertFalse(kept.field_70128_L);
		assertTrue(stray.field_70128_L);
		host.exec("/stopGame");
		kept.func_70106_y();
		host.exec("tick");
	}
}
