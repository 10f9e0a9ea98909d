package ctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ctb.entity.EntityParachute;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;
import ctb.items.ItemCompass;
import ctb.items.ItemSoldierSpawner;

import host.ConsoleHost;

import java.io.File;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** I1–I9: healing, cure and cyanide, rations and coffee, parachute, compass, soldier spawner, armour, crafting, mapper tools. */
public class ItemsTest {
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

	private static EntityPlayer player(String name) {
		return MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
	}

	private static World world() {
		return player("Player").field_70170_p;
	}

	private static String run(String... lines) {
		StringBuilder out = new StringBuilder();
		for (String line : lines)
			out.append(host.exec(line)).append('\n');
		return out.toString();
	}

	/** Each test starts standing on the floor with an empty inventory and full health. */
	@Before
	public void reset() {
		EntityPlayer p = player("Player");
		p.field_71071_by.func_146027_a(null, -1);
		p.func_70606_j(20F);
		p.func_70674_bp();
		run("tp 0.5 4 0.5", "look 0 0", "hold 0", "tick");
	}

	private static int count(String item) {
		int n = 0;
		for (ItemStack s : player("Player").field_71071_by.field_70462_a)
			if (s != null && net.minecraft.item.Item.nameOf(s.func_77973_b()).equals(item))
				n += s.field_77994_a;
		return n;
	}

	@Test
	public void bandageHealsTheHolderAndLooksAtAnotherPlayerToHealHim() {
		EntityPlayer p = player("Player");
		p.func_70606_j(10F);
		p.func_70690_d(new PotionEffect(CTB.blood.field_76415_H, 600, 0));
		run("give ctb:bandage 2", "use", "tick 25");
		assertEquals(16.5F, p.func_110143_aJ(), 0.01F);
		assertFalse(p.func_70644_a(CTB.blood));
		assertEquals(1, count("ctb:bandage"));

		run("join Wounded", "tick");
		EntityPlayer w = player("Wounded");
		w.func_70634_a(0.5, 4, 2.5);
		w.func_70606_j(8F);
		assertTrue(run("tick", "look 0 20").contains("target entity " + w.func_145782_y()));
		run("use", "tick 25");
		assertEquals(14.5F, w.func_110143_aJ(), 0.01F);
		run("leave Wounded");
		// The med kit heals only others: right-clicked alone it does nothing.
		p.func_70606_j(10F);
		p.field_71071_by.func_146027_a(null, -1);
		assertTrue(run("give ctb:medKit", "look 0 -90", "use", "tick 25").contains("used ctb:medKit"));
		assertEquals(10F, p.func_110143_aJ(), 0.01F);
	}

	@Test
	public void cureRemovesTheInfectionAndCyanideKills() {
		EntityPlayer p = player("Player");
		p.func_70690_d(new PotionEffect(CTB.zombie.field_76415_H, 1100, 0));
		run("give ctb:cure", "use", "tick 20");
		assertFalse(p.func_70644_a(CTB.zombie));
		assertEquals(0, count("ctb:cure"));
		// Another player takes the cyanide: his right-click on the server.
		run("join Taster", "tick 60");
		EntityPlayer taster = player("Taster");
		// A player who logs in waits in the lobby (dead) until he spawns; this one has spawned.
		CTBPlayer.get(taster).dead = false;
		ItemStack pill = new ItemStack(CTB.cyanide);
		taster.func_70062_b(0, pill);
		pill.func_77973_b().func_77659_a(pill, world(), taster);
		run("tick 20");
		// In a game a death is turned into the lobby's dead state; outside one he dies.
		assertTrue(CTBPlayer.get(taster).dead || taster.func_110143_aJ() <= 0);
		run("leave Taster");
	}

	@Test
	public void rationBoxOpensIntoRationsThatAreEatenAndCoffeeIsDrunk() {
		EntityPlayer p = player("Player");
		p.func_71024_bL().setFoodLevel(5);
		run("give ctb:krationdinner", "use", "tick 15");
		assertEquals(0, count("ctb:krationdinner"));
		assertEquals(8, count("ctb:k4biscuit"));
		assertEquals(1, count("ctb:cannedluncheon"));
		assertEquals(1, count("ctb:cannedcheese"));
		run("hold 1", "use", "tick 45");
		assertEquals(12, p.func_71024_bL().getFoodLevel());
		p.field_71071_by.func_146027_a(null, -1);
		run("hold 0", "give ctb:canteencupcoffee", "use", "tick 40");
		assertTrue(p.func_70644_a(Potion.field_76424_c));
		assertEquals(2, p.func_70660_b(Potion.field_76422_e).func_76458_c());
		assertEquals(1, count("ctb:canteencup"));
	}

	@Test
	public void parachuteOpensOnlyInTheAir() {
		run("give ctb:parachute", "use", "tick");
		assertEquals(1, count("ctb:parachute"));
		run("tp 0.5 60 0.5", "tick", "use", "tick 3");
		assertTrue(player("Player").field_70153_n instanceof EntityParachute);
		assertEquals(0, count("ctb:parachute"));
	}

	@Test
	public void parachuteOpensByItselfAfterALongFallInAGame() {
		CTBDataHandler.gameType = "TDM";
		run("give ctb:parachute", "hold 3", "tp 0.5 150 0.5", "tick 40");
		CTBDataHandler.gameType = "none";
		EntityPlayer p = player("Player");
		assertTrue(p.field_70153_n instanceof EntityParachute);
		assertTrue(p.field_70163_u > 60);
		p.field_70153_n.func_70106_y();
		run("tp 0.5 4 0.5", "tick");
		p.field_70143_R = 0;
		net.minecraft.client.Minecraft.func_71410_x().field_71439_g.field_70143_R = 0;
	}

	@Test
	public void compassShowsTheBearingTheHolderFaces() {
		// Yaw 0 faces south (+z) and 90 west: the bearing is the yaw turned by 180 degrees.
		run("give ctb:compassCTB", "look 90 0", "tick 2");
		assertEquals("West", ItemCompass.bearing());
		run("look 30 0", "tick 2");
		assertEquals("210", ItemCompass.bearing());
	}

	@Test
	public void soldierSpawnerPutsAnArmedUniformedSoldierOnTheClickedBlock() {
		run("give ctb:usSold", "useon 4 3 4 1", "tick");
		EntitySoldier soldier = null;
		for (Object e : world().field_72996_f)
			if (e instanceof EntitySoldier)
				soldier = (EntitySoldier)e;
		assertNotNull(soldier);
		assertEquals(4.5, soldier.field_70165_t, 0.01);
		assertNotNull(soldier.func_70694_bm());
		assertNotNull(soldier.func_71124_b(4));
		assertEquals(0, count("ctb:usSold"));
		soldier.func_70106_y();
	}

	@Test
	public void soldierSpawnerWithoutOutfitsSpawnsAnUnclothedSoldier() {
		EntitySoldier soldier = new ItemSoldierSpawner("Recruit", 1, false, false).spawnCreature(world(), 0, 4.5, 4, 4.5);
		assertEquals(1, soldier.getSide());
		assertNull(soldier.func_71124_b(1));
		soldier.func_70106_y();
	}

	@Test
	public void helmetIsWornAndTakesOffDamage() {
		run("give ctb:usHelm", "use", "tick");
		EntityPlayer p = player("Player");
		assertEquals(CTB.usHelm, p.func_82169_q(3).func_77973_b());
		assertTrue(p.func_70658_aO() > 0);
	}

	@Test
	public void craftStationCraftsTheChosenRecipeFromItsIngredients() {
		// Recipe 1 of the U.S.: a Colt from 5 iron ingots and a plank.
		run("place ctb:usCraftStation 3 4 0", "give minecraft:iron_ingot 6", "give minecraft:planks");
		assertTrue(run("useon 3 4 0 4", "tick").contains("GuiCraftStation"));
		run("button 2001", "button 0", "tick");
		assertEquals(1, count("ctb:colt"));
		assertEquals(0, count("minecraft:planks"));
		assertEquals(1, count("minecraft:iron_ingot"));
		run("esc");
	}

	@Test
	public void distanceToolMeasuresBetweenTwoPoints() {
		run("give ctb:calculationTool", "look 0 90", "use");
		player("Player").setSneaking(true);
		assertTrue(run("use").contains("Select Second Point"));
		player("Player").setSneaking(false);
		String out = run("tp 3.5 4 4.5", "use");
		assertTrue(out, out.contains("Distance: 5.0"));
	}

	@Test
	public void selectorSetsTheQuickSkirmishCentreLobbyAndSpawns() {
		CTBDataHandler.gameType = "none";
		String out = run("give ctb:selector", "look 0 90", "use", "tick");
		assertTrue(out, out.contains("Set the central fighting point."));
		assertEquals("QuickSkirmish", CTBDataHandler.gameType);
		assertEquals(4, (int)CTBDataHandler.centralPoint.y);
		assertEquals(net.minecraft.init.Blocks.field_150461_bJ, world().func_147439_a(0, 255, 0));
		player("Player").setSneaking(true);
		assertTrue(run("use").contains("Ally spawnpoint"));
		player("Player").setSneaking(false);
		assertTrue(run("tp 6.5 4 6.5", "use").contains("Set the Ally spawnpoint!"));
		assertEquals(6, (int)CTBDataHandler.allySpawns.get(0).x);
		CTBDataHandler.gameType = "none";
	}

	@Test
	public void selectorSneakedIntoItsBaseModeAddsABase() {
		CTBDataHandler.gameType = "Engagement";
		int bases = CTBDataHandler.bases.size();
		// A creative mapper: no side choice opens (a screen lets go of the keys).
		run("/gamemode 1", "give ctb:selector", "look 0 90", "key LSHIFT down", "tick 2");
		assertTrue(run("use").contains("Type: Set Base"));
		String out = run("key LSHIFT up", "tick 2", "use");
		assertTrue(out, out.contains("Base added!"));
		assertEquals(bases + 1, CTBDataHandler.bases.size());
		CTBDataHandler.gameType = "none";
		run("/gamemode 0");
	}

	// ---- the other mapper tools

	@Test
	public void destructionToolMarksACornerPairAndRemovesItNearby() {
		CTBDataHandler.destructionBounds.clear();
		run("give ctb:breakTool", "look 0 90", "use");
		String out = run("tp 3.5 4 3.5", "use");
		assertTrue(out, out.contains("Completed a pair."));
		assertEquals(1, CTBDataHandler.destructionBounds.size());
		assertEquals(3, (int)CTBDataHandler.destructionBounds.get(0).get(1).x);
		player("Player").setSneaking(true);
		assertTrue(run("use").contains("Switched to Remove Mode"));
		player("Player").setSneaking(false);
		assertTrue(run("use").contains("Removed Nearest Zone pair"));
		assertTrue(CTBDataHandler.destructionBounds.isEmpty());
		player("Player").setSneaking(true);
		run("use");
		player("Player").setSneaking(false);
	}

	@Test
	public void snowToolPilesSnowThatThinsOutwards() {
		run("tp 20.5 4 20.5", "give ctb:snowTool", "look 0 90", "use", "tick");
		assertEquals(net.minecraft.init.Blocks.field_150431_aC, world().func_147439_a(20, 4, 20));
		int centre = world().func_72805_g(20, 4, 20);
		assertEquals(centre - 1, world().func_72805_g(21, 4, 20));
	}

	@Test
	public void baseRepairToolMendsTheNearbyCapturePoints() {
		// A wave base and its capture point as a map saved with them holds them.
		ctb.tileentity.TileWave base = new ctb.tileentity.TileWave();
		world().func_147455_a(40, 3, 40, base);
		world().func_147455_a(43, 3, 40, new ctb.tileentity.TileWaveCapture());
		run("tick 2");
		base.capturePointHealth[0] = 50;
		run("tp 41.5 4 41.5", "give ctb:fixbase 3", "use", "tick");
		assertEquals(60, base.capturePointHealth[0]);
		assertEquals(2, count("ctb:fixbase"));
		world().func_147475_p(40, 3, 40);
		world().func_147475_p(43, 3, 40);
	}

	@Test
	public void pathPointsAreSetByDevelopersOnly() {
		CTBDataHandler.allyPathPoints.clear();
		run("give ctb:pathPointTool", "look 0 90", "use");
		assertTrue(CTBDataHandler.allyPathPoints.isEmpty());
		run("join PlayerAlpha", "tick");
		EntityPlayer dev = player("PlayerAlpha");
		dev.func_70012_b(8.5, 4, 8.5, 0F, 90F);
		ItemStack tool = new ItemStack(CTB.pathPointTool);
		dev.func_70062_b(0, tool);
		tool.func_77973_b().func_77659_a(tool, world(), dev);
		assertEquals(1, CTBDataHandler.allyPathPoints.size());
		assertEquals(8, (int)CTBDataHandler.allyPathPoints.get(0).x);
		run("leave PlayerAlpha");
	}

	@Test
	public void rationBoxOpenedWithAFullInventoryDropsItsRations() {
		EntityPlayer p = player("Player");
		run("give ctb:krationdinner 2");
		for (int i = 1; i < p.field_71071_by.field_70462_a.length; i++)
			p.field_71071_by.field_70462_a[i] = new ItemStack(net.minecraft.init.Blocks.field_150348_b, 64);
		run("use", "tick 15");
		assertEquals(1, count("ctb:krationdinner"));
		int biscuits = 0;
		for (Object o : world().field_72996_f)
			if (o instanceof EntityItem && !((EntityItem) o).field_70128_L) {
				ItemStack s = ((EntityItem) o).func_92059_d();
				if (net.minecraft.item.Item.nameOf(s.func_77973_b()).equals("ctb:k4biscuit"))
					biscuits += s.field_77994_a;
				((EntityItem) o).func_70106_y();
			}
		assertEquals(8, biscuits);
	}

	@Test
	public void craftStationTakesTenRoundsForTheTenRoundMagazine() {
		int recipe = 0;
		while (ctb.recipes.Recipes.getRecipies("Germany").get(recipe).getCrafted().func_77973_b() != CTB.c96Mag10)
			recipe++;
		run("place ctb:germanyCraftStation 3 4 0", "give minecraft:iron_ingot", "give ctb:ma30 40");
		assertTrue(run("useon 3 4 0 4", "tick").contains("GuiCraftStation"));
		run("button 3001", "button " + (2000 + recipe), "button 0", "tick", "esc");
		assertEquals(1, count("ctb:c96Mag10"));
		assertEquals(30, count("ctb:ma30"));
	}
}
