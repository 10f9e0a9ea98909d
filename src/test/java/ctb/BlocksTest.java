package ctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ctb.entity.EntityCTBZombie;
import ctb.entity.EntityGrenade;
import ctb.handlers.CTBDataHandler;
import ctb.packet.PacketClass;
import ctb.packet.PacketMisc;
import ctb.packet.PacketTile;
import ctb.tileentity.TileBuy;
import ctb.tileentity.TileCapturePoint;
import ctb.tileentity.TileCrate;
import ctb.tileentity.TileCrateLoot;
import ctb.tileentity.TileDistantGunshots;
import ctb.tileentity.TileEntityBFPickup;
import ctb.tileentity.TileItemS;
import ctb.tileentity.TileShop;
import ctb.tileentity.TileWave;
import ctb.tileentity.TileWaveCapture;
import ctb.tileentity.TileWeaponGrave;
import ctb.tileentity.TileZombieSpawner;

import host.ConsoleHost;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** B1–B15: supply boxes, wire, pickups, buy point and shop, loot, crates, fire and collapse, props, memorial, zombie waves, gunfire, capture points. */
public class BlocksTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	static ConsoleHost host;

	@BeforeClass
	public static void start() throws Exception {
		File popups = new File(dir.getRoot(), "Call to Battle");
		popups.mkdirs();
		new File(popups, "germanpopuploaded.txt").createNewFile();
		new File(popups, "fallgelbpopuploaded.txt").createNewFile();
		host = new ConsoleHost("--dir", dir.getRoot().getPath());
	}

	private static EntityPlayer player() {
		return MinecraftServer.func_71276_C().func_71203_ab().func_152612_a("Player");
	}

	private static World world() {
		return player().field_70170_p;
	}

	private static String run(String... lines) {
		StringBuilder out = new StringBuilder();
		for (String line : lines)
			out.append(host.exec(line)).append('\n');
		return out.toString();
	}

	/** Set-up screens are for a creative player. */
	private static void creative(boolean on) {
		run("/gamemode " + (on ? "creative" : "survival"), "tick");
	}

	/** Each test starts outside a game, in survival, with an empty inventory. */
	@Before
	public void reset() {
		CTBDataHandler.gameType = "none";
		creative(false);
		player().field_71071_by.func_146027_a(null, -1);
		player().func_70606_j(20F);
		world().func_147468_f(2, 4, 0);
		run("esc", "tp 0.5 4 0.5", "look 0 0", "hold 0", "tick");
	}

	private static int count(String item) {
		int n = 0;
		for (ItemStack s : player().field_71071_by.field_70462_a)
			if (s != null && Item.nameOf(s.func_77973_b()).equals(item))
				n += s.field_77994_a;
		return n;
	}

	/** A U.S. Support soldier in a TDM game with his class loadout (P1–P5 as they leave it). */
	private static void supportInATdmGame() {
		CTBDataHandler.gameType = "TDM";
		CTBPlayer ctb = CTBPlayer.get(player());
		ctb.side = 1;
		ctb.selClass = 3;
		ctb.selKit = -1;
		CTB.ctbChannel.sendToServer(new PacketClass(Minecraft.func_71410_x().field_71439_g, 0));
		run("tick");
	}

	@Test
	public void b1AmmoBoxReplacesTheClassGunsAmmo() {
		supportInATdmGame();
		player().field_71071_by.func_146027_a(CTB.barMag, -1);
		String out = run("place ctb:ammoBox 2 4 0", "hold 5", "useon 2 4 0 4");
		assertTrue(out, out.contains("Replaced"));
		assertTrue(count("ctb:barMag") > 0);
	}

	@Test
	public void b2MedicalBoxReplacesMedicalSupplies() {
		supportInATdmGame();
		player().field_71071_by.func_146027_a(CTB.bandage, -1);
		String out = run("place ctb:medicalBox 2 4 0", "hold 5", "useon 2 4 0 4");
		assertTrue(out, out.contains("Replaced medical supplies with"));
		assertTrue(count("ctb:bandage") >= 2);
	}

	@Test
	public void b3WireIsCutWithWireCuttersAndEntanglesWhoWalksIn() {
		run("place ctb:barbedWireChan 2 4 0", "give ctb:wirecutters");
		for (int i = 0; i < 8; i++)
			run("useon 2 4 0 4");
		assertEquals(Blocks.field_150350_a, world().func_147439_a(2, 4, 0));

		run("place ctb:barbedWireChan 0 4 3", "tp 0.5 4 3.5", "tick 40");
		assertTrue(player().func_110143_aJ() < 20F);
	}

	@Test
	public void b4BattlefieldPickupHandsOutItsLoadedWeaponAndRefills() {
		run("place ctb:battlefieldPickup 2 4 0", "tick");
		run("useon 2 4 0 4");
		assertEquals(1, count("ctb:m2flame"));
		TileEntityBFPickup crate = (TileEntityBFPickup)world().func_147438_o(2, 4, 0);
		assertFalse(crate.filled);
	}

	@Test
	public void b5BuyPointIsSetUpByACreativePlayerAndSellsForMoney() {
		run("place ctb:buy 2 4 0");
		creative(true);
		assertTrue(run("useon 2 4 0 4").contains("[screen] GuiCreateBuy"));
		TileBuy buy = (TileBuy)world().func_147438_o(2, 4, 0);
		CTB.ctbChannel.sendToServer(new PacketTile(Minecraft.func_71410_x().field_71439_g, 5, buy, CTB.colt, 30, 1, 0));
		run("esc", "tick");
		creative(false);
		assertEquals(CTB.colt, buy.item);
		CTBPlayer.get(player()).setMoney(20);
		assertTrue(run("useon 2 4 0 4").contains("Not enough money!"));
		CTBPlayer.get(player()).setMoney(50);
		assertTrue(run("useon 2 4 0 4").contains("Weapon bought!"));
		assertEquals(1, count("ctb:colt"));
		assertEquals(20, CTBPlayer.get(player()).money);
	}

	@Test
	public void b6ShopIsStockedInItsSetUpScreenAndSellsThroughItsBuyScreen() {
		// Tiles a map saved with them holds, on the server and, as the chunk arrives, on the client.
		TileShop shop = new TileShop();
		world().func_147455_a(9, 4, 9, shop);
		Minecraft.func_71410_x().field_71441_e.func_147455_a(9, 4, 9, new TileShop());
		creative(true);
		player().openGui(CTB.instance, 3, world(), 9, 4, 9);
		assertTrue(run("tick", "screen").contains("GuiCreateShop"));
		CTB.ctbChannel.sendToServer(new PacketTile(Minecraft.func_71410_x().field_71439_g, 3, shop, CTB.bandage, 5, 2, 0));
		run("esc", "tick");
		creative(false);
		assertEquals(CTB.bandage, shop.items.get(0));
		world().func_147471_g(9, 4, 9);
		CTBPlayer.get(player()).setMoney(12);
		Minecraft.func_71410_x().field_71439_g.openGui(CTB.instance, 4, Minecraft.func_71410_x().field_71441_e, 9, 4, 9);
		assertTrue(run("screen").contains("GuiShop"));
		run("button 0", "tick");
		assertEquals(2, count("ctb:bandage"));
		assertEquals(7, CTBPlayer.get(player()).money);
	}

	@Test
	public void b7LootSpotIsSetUpInCreativeAndPickedInTdm() {
		run("place ctb:bItem 2 4 0");
		creative(true);
		assertTrue(run("useon 2 4 0 4").contains("[screen] GuiAddItemS"));
		TileItemS spot = (TileItemS)world().func_147438_o(2, 4, 0);
		// The set-up screen's choice: a Garand from the spot's own list (type 0), refilled every 20 ticks.
		CTB.ctbChannel.sendToServer(new PacketTile(Minecraft.func_71410_x().field_71439_g, 1, spot, CTB.garand, 0, 0, 20));
		run("esc", "tick 30");
		creative(false);
		assertEquals(CTB.garand, spot.currentItem.func_77973_b());
		CTBDataHandler.gameType = "TDM";
		assertTrue(run("useon 2 4 0 4").contains("[screen] GuiChooseItem"));
		assertNull(spot.currentItem);
		run("button 0", "tick");
		assertEquals(1, count("ctb:garand"));
		assertTrue(count("ctb:garandClip") > 0);
	}

	@Test
	public void b7aALootItemIsGivenOnlyOnceFromTheSpotJustOpened() {
		run("place ctb:bItem 2 4 0");
		creative(true);
		TileItemS spot = (TileItemS)world().func_147438_o(2, 4, 0);
		CTB.ctbChannel.sendToServer(new PacketTile(Minecraft.func_71410_x().field_71439_g, 1, spot, CTB.garand, 0, 0, 20));
		run("esc", "tick 30");
		creative(false);
		CTBDataHandler.gameType = "TDM";
		// No spot opened: nothing is given.
		CTB.ctbChannel.sendToServer(new PacketMisc(4, Minecraft.func_71410_x().field_71439_g, Item.func_150891_b(CTB.garand), 0));
		run("tick");
		assertEquals(0, count("ctb:garand"));
		run("useon 2 4 0 4", "button 0", "tick");
		assertEquals(1, count("ctb:garand"));
		// The same pick sent again gives nothing more.
		CTB.ctbChannel.sendToServer(new PacketMisc(4, Minecraft.func_71410_x().field_71439_g, Item.func_150891_b(CTB.garand), 0));
		run("tick");
		assertEquals(1, count("ctb:garand"));
	}

	@Test
	public void b8LootCrateIsFilledFromItsTierWhenFirstOpened() {
		run("place ctb:milCrate 2 4 0");
		assertTrue(run("useon 2 4 0 4").contains("[screen] GuiCrate"));
		TileCrateLoot crate = (TileCrateLoot)world().func_147438_o(2, 4, 0);
		int items = 0;
		for (int i = 0; i < crate.func_70302_i_(); i++)
			if (crate.func_70301_a(i) != null)
				items++;
		assertTrue(items > 0);
		assertEquals("military", crate.tier);
		// It is filled once: taken empty, it stays empty.
		for (int i = 0; i < crate.func_70302_i_(); i++)
			crate.func_70299_a(i, null);
		run("esc", "useon 2 4 0 4");
		for (int i = 0; i < crate.func_70302_i_(); i++)
			assertNull(crate.func_70301_a(i));
		run("esc");
	}

	@Test
	public void b9StorageCrateOpensOnItsOwnInventory() {
		run("place ctb:crateWood 2 4 0");
		assertTrue(run("useon 2 4 0 4").contains("[screen] GuiCrate"));
		TileCrate crate = (TileCrate)world().func_147438_o(2, 4, 0);
		ContainerChest chest = (ContainerChest)player().field_71070_bA;
		chest.func_75139_a(0).func_75215_d(new ItemStack(CTB.bandage, 3));
		assertEquals(3, crate.func_70301_a(0).field_77994_a);
		run("esc");
	}

	@Test
	public void b10FireBurnsThePlanksUnderIt() {
		CTBDataHandler.gameType = "TDM";
		CTBDataHandler.brokenBlocks.clear();
		world().func_82736_K().func_82764_b("doFireTick", "false");
		// Fire as an incendiary explosion (FlameSplosion) sets it.
		run("place planks 6 4 6");
		world().func_147449_b(6, 5, 6, CTB.ctbFire);
		run("tick 200");
		assertTrue(world().func_147439_a(6, 4, 6) != Blocks.field_150344_f);
		assertFalse(CTBDataHandler.brokenBlocks.isEmpty());
		CTBServerTicker.resetBlocks();
		assertEquals(Blocks.field_150344_f, world().func_147439_a(6, 4, 6));
	}

	@Test
	public void b10BlocksLeftWithoutSupportFallAndTheMapResetRestoresThem() {
		CTBDataHandler.gameType = "TDM";
		CTBDataHandler.brokenBlocks.clear();
		CTBServerTicker.destroyBounds.clear();
		run("place planks 10 4 10", "place brick_block 10 5 10", "place brick_block 10 6 10");
		// The plank burns away under the bricks, as BlockCTBFire then tests the blocks around.
		world().func_147468_f(10, 4, 10);
		new ctb.physics.DestructionPhysics().testBlocksAround(world(), 10, 4, 10);
		assertEquals(Blocks.field_150350_a, world().func_147439_a(10, 6, 10));
		assertEquals(2, world().func_72872_a(ctb.entity.EntityCTBFallingBlock.class, net.minecraft.util.AxisAlignedBB.func_72330_a(9, 3, 9, 12, 8, 12)).size());
		run("tick 40");
		assertEquals(Blocks.field_150336_V, world().func_147439_a(10, 4, 10));
		CTBServerTicker.resetBlocks();
		// The landed bricks are cleared before the fallen ones are put back, in the same column.
		assertEquals(Blocks.field_150336_V, world().func_147439_a(10, 5, 10));
		assertEquals(Blocks.field_150336_V, world().func_147439_a(10, 6, 10));
		assertEquals(Blocks.field_150350_a, world().func_147439_a(10, 4, 10));
	}

	@Test
	public void b11HalfSandbagOnAHalfMakesAFullOne() {
		run("give ctb:sandbaghf 2", "useon 2 3 0 1", "tick");
		assertEquals(CTB.sandbaghf, world().func_147439_a(2, 4, 0));
		run("useon 2 4 0 1", "tick");
		assertEquals(CTB.sandbag, world().func_147439_a(2, 4, 0));
	}

	@Test
	public void b11TankTrapRaisesItsHitboxAndTakesItAlongWhenBroken() {
		run("give ctb:hedgehog", "useon 2 3 0 1", "tick");
		assertEquals(CTB.hedgehog, world().func_147439_a(2, 4, 0));
		assertEquals(CTB.hitbox, world().func_147439_a(2, 5, 0));
		world().func_147468_f(2, 4, 0);
		assertEquals(Blocks.field_150350_a, world().func_147439_a(2, 5, 0));
	}

	@Test
	public void b11BunkerDoorOpensAndALockedOneOnlyForCreativePlayers() {
		run("give ctb:bunkerDoor", "useon 2 3 0 1", "tick");
		assertEquals(CTB.bunkerDoor, world().func_147439_a(2, 5, 0));
		int closed = world().func_72805_g(2, 4, 0);
		run("useon 2 4 0 4");
		assertEquals(closed ^ 4, world().func_72805_g(2, 4, 0));
		creative(true);
		run("key LSHIFT down", "tick 2", "useon 2 4 0 4", "key LSHIFT up", "tick 2");
		creative(false);
		assertTrue(run("useon 2 4 0 4").contains("This door is locked"));
		assertEquals(closed ^ 4, world().func_72805_g(2, 4, 0));
		world().func_147468_f(2, 5, 0);
	}

	@Test
	public void b11OneWaySpawnWallPushesWhoWalksIntoItsProtectedSideOut() {
		run("look 0 0", "give ctb:spawnProtect", "useon 2 3 0 1", "tick");
		assertEquals(1, world().func_72805_g(2, 4, 0));
		run("tp 2.5 4 0.6", "tick 2");
		assertTrue(player().field_70161_v > 1);
	}

	@Test
	public void b12MemorialKeepsTheGunAndHelmetLaidOnIt() {
		run("place ctb:weaponGrave 2 4 0", "give ctb:garand", "useon 2 4 0 4");
		TileWeaponGrave grave = (TileWeaponGrave)world().func_147438_o(2, 4, 0);
		assertEquals(CTB.garand, grave.gun.func_77973_b());
		run("give ctb:usHelm", "hold 1", "useon 2 4 0 4");
		assertEquals(CTB.usHelm, grave.helm.func_77973_b());
	}

	@Test
	public void b13WaveBaseSendsZombiesThatWearDownItsCapturePointsUntilItFalls() {
		// Tiles a map saved with them holds (no built block places them).
		TileWave base = new TileWave();
		world().func_147455_a(30, 4, 30, base);
		TileWaveCapture point = new TileWaveCapture();
		world().func_147455_a(33, 4, 30, point);
		run("tick 2");
		assertEquals(0, point.id);
		base.readyForWaves = true;
		base.wave = 1;
		String out = run("tick");
		assertTrue(out, out.contains("WAVE 1"));
		assertEquals(5, world().func_72872_a(EntityCTBZombie.class, net.minecraft.util.AxisAlignedBB.func_72330_a(20, 0, 20, 40, 10, 40)).size());
		// Zombies at the capture point wear its health down, one point a second each.
		for (Object z : world().func_72872_a(EntityCTBZombie.class, net.minecraft.util.AxisAlignedBB.func_72330_a(20, 0, 20, 40, 10, 40)))
			((EntityCTBZombie)z).func_70634_a(33.5, 4, 31.5);
		// A base whose every point is down has fallen (and its points stand again).
		base.capturePointHealth[0] = 3;
		out = run("tick 21");
		assertTrue(out, out.contains("The base has fallen after 0 waves!"));
		assertFalse(base.readyForWaves);
		for (Object z : world().func_72872_a(EntityCTBZombie.class, net.minecraft.util.AxisAlignedBB.func_72330_a(20, 0, 20, 40, 10, 40)))
			((EntityCTBZombie)z).func_70106_y();
	}

	@Test
	public void b13ZombieSpawnerReleasesItsGroupWhenAPlayerComesNear() {
		TileZombieSpawner spawner = new TileZombieSpawner();
		world().func_147455_a(200, 3, 200, spawner);
		run("tp 200.5 4 203.5", "tick");
		assertEquals(3, world().func_72872_a(EntityCTBZombie.class, net.minecraft.util.AxisAlignedBB.func_72330_a(195, 0, 195, 205, 10, 205)).size());
		// Far away the group despawns; coming back within the cooldown releases none.
		run("tp 0.5 4 0.5", "tick", "tp 200.5 4 203.5", "tick");
		assertEquals(0, world().func_72872_a(EntityCTBZombie.class, net.minecraft.util.AxisAlignedBB.func_72330_a(195, 0, 195, 205, 10, 205)).size());
		run("tp 0.5 4 0.5");
		world().func_147475_p(200, 3, 200);
	}

	@Test
	public void b14DistantGunfireRepeatsItsShotsInBursts() {
		run("place ctb:distantGunshots 2 4 0");
		TileDistantGunshots guns = (TileDistantGunshots)world().func_147438_o(2, 4, 0);
		guns.burstCount = 2;
		guns.burstTime = 10;
		// Each shot (the sound ctb:smgDist, played on the client) takes one off the burst.
		run("tick 2");
		assertEquals(1, guns.bursts);
		run("tick 4");
		assertEquals(0, guns.bursts);
		run("tick 10");
		assertEquals(0, guns.bursts);
		run("tick 2");
		assertEquals(2, guns.bursts);
	}

	@Test
	public void b15CapturePointIsTakenByOutnumberingEnemies() {
		TileCapturePoint cp = new TileCapturePoint();
		cp.originalSide = 2;
		cp.side = 2;
		cp.name = "Hill";
		world().func_147455_a(0, 3, 0, cp);
		CTBPlayer.get(player()).side = 1;
		CTBDataHandler.gameType = "Assault";
		String out = run("tick");
		assertTrue(out, out.contains("Hill is being captured by Allies!"));
		world().func_147475_p(0, 3, 0);
	}

	@Test
	public void b10BlocksABlastBreaksFarFromItAreRestoredByTheMapReset() {
		CTBDataHandler.gameType = "TDM";
		CTBDataHandler.brokenBlocks.clear();
		run("/ctbGamerule blockDestruction true");
		// A wool wall six blocks from a power 4 blast, within reach of its stronger rays.
		for (int y = 4; y <= 8; y++)
			for (int z = 26; z <= 34; z++)
				world().func_147449_b(36, y, z, Blocks.field_150325_L);
		EntityGrenade.blast(world(), player(), 30.9, 4.6, 30.5, 4F, false, false);
		run("/ctbGamerule blockDestruction false");
		int broken = 0;
		for (int y = 4; y <= 8; y++)
			for (int z = 26; z <= 34; z++)
				if (world().func_147439_a(36, y, z) != Blocks.field_150325_L)
					broken++;
		assertTrue(broken > 0);
		CTBServerTicker.resetBlocks();
		for (int y = 4; y <= 8; y++)
			for (int z = 26; z <= 34; z++) {
				assertEquals(Blocks.field_150325_L, world().func_147439_a(36, y, z));
				world().func_147468_f(36, y, z);
			}
	}

	@Test
	public void b1AmmoBoxFillsTheFirstSlotWhenItIsTheOnlyFreeOne() {
		supportInATdmGame();
		ItemStack[] slots = player().field_71071_by.field_70462_a;
		ItemStack gun = slots[0];
		player().field_71071_by.func_146027_a(null, -1);
		slots[1] = gun;
		for (int i = 2; i < slots.length; i++)
			slots[i] = new ItemStack(Blocks.field_150346_d);
		String out = run("place ctb:ammoBox 2 4 0", "hold 0", "useon 2 4 0 4");
		assertTrue(out, out.contains("Replaced"));
		assertTrue(count("ctb:barMag") > 0);
	}

	@Test
	public void b13WaveBaseReloadedWhileItsWaveIsOutDoesNotSendItAgain() {
		TileWave base = new TileWave();
		world().func_147455_a(60, 4, 60, base);
		base.readyForWaves = true;
		base.wave = 1;
		assertTrue(run("tick").contains("WAVE 1"));
		// The world is saved and loaded again while the wave's zombies are still out.
		NBTTagCompound tag = new NBTTagCompound();
		base.func_145841_b(tag);
		world().func_147455_a(60, 4, 60, TileEntity.func_145827_c(tag));
		String out = run("tick");
		assertFalse(out, out.contains("WAVE 1"));
		assertEquals(5, world().func_72872_a(EntityCTBZombie.class, net.minecraft.util.AxisAlignedBB.func_72330_a(50, 0, 50, 70, 10, 70)).size());
		for (Object z : world().func_72872_a(EntityCTBZombie.class, net.minecraft.util.AxisAlignedBB.func_72330_a(50, 0, 50, 70, 10, 70)))
			((EntityCTBZombie)z).func_70106_y();
		world().func_147475_p(60, 4, 60);
	}

	@Test
	public void b7LootSpotKeepsItsPickUntilItsRefillTimeComesAgain() {
		run("place ctb:bItem 2 4 0");
		creative(true);
		TileItemS spot = (TileItemS)world().func_147438_o(2, 4, 0);
		// Bandages from the spot's own list (type 0), refilled every 20 ticks.
		CTB.ctbChannel.sendToServer(new PacketTile(Minecraft.func_71410_x().field_71439_g, 1, spot, CTB.bandage, 0, 0, 20));
		run("tick 25");
		creative(false);
		ItemStack pick = spot.currentItem;
		assertEquals(CTB.bandage, pick.func_77973_b());
		run("tick 5");
		assertSame(pick, spot.currentItem);
	}

	@Test
	public void b6ShopSyncedAgainListsEachItemOnceOnTheClient() {
		TileShop shop = new TileShop();
		world().func_147455_a(11, 4, 9, shop);
		TileShop client = new TileShop();
		Minecraft.func_71410_x().field_71441_e.func_147455_a(11, 4, 9, client);
		shop.items.add(CTB.bandage);
		shop.prices.add(5);
		shop.stackSizes.add(2);
		world().func_147471_g(11, 4, 9);
		run("tick");
		world().func_147471_g(11, 4, 9);
		run("tick");
		assertEquals(1, client.items.size());
		assertEquals(1, client.prices.size());
		world().func_147475_p(11, 4, 9);
		Minecraft.func_71410_x().field_71441_e.func_147475_p(11, 4, 9);
	}
}
