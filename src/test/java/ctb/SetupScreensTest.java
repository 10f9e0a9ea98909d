package ctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.registry.GameRegistry;

import ctb.handlers.CTBBase;
import ctb.handlers.CTBClass;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.items.ItemGun;

import host.ConsoleHost;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** O1–O3: the operator's class editor and costs, the base and base-spawn editor, the live gun-model tuning. */
public class SetupScreensTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	static ConsoleHost host;

	@BeforeClass
	public static void start() throws Exception {
		// Not a first run: the popups' marker files exist.
		File popups = new File(dir.getRoot(), "Call to Battle");
		popups.mkdirs();
		new File(popups, "germanpopuploaded.txt").createNewFile();
		new File(popups, "fallgelbpopuploaded.txt").createNewFile();
		host = new ConsoleHost("--dir", dir.getRoot().getPath(), "--name", "DevTester");
		// The editors are for a creative player.
		creative(true);
		// A gun in hotbar slot 0; the held slot stays empty.
		run("hold 8", "give ctb:thompsonM1A1", "give ctb:t20Mag 3", "tick");
	}

	private static void creative(boolean on) {
		run("/gamemode " + (on ? 1 : 0), "tick");
	}

	private static String run(String... lines) {
		StringBuilder out = new StringBuilder();
		for (String line : lines)
			out.append(host.exec(line));
		return out.toString();
	}

	/** From the class list: a new class, opened in the editor, renamed. */
	private static CTBClass newClass(String name) {
		run("/editClasses", "button 4");
		run("button " + (999 + CTBDataHandler.classes.size()), "tick");
		for (int i = 0; i < 9; i++)
			run("key BACK", "tick 2");
		run("type " + name);
		return CTBDataHandler.classes.get(CTBDataHandler.classes.size() - 1);
	}

	@Test
	public void theClassEditorStoresAClassWithItsGunAndItsCost() {
		newClass("Ranger");
		String gun = GameRegistry.findUniqueIdentifierFor(Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70301_a(0).func_77973_b()).name;
		// Page 1 holds the primaries: the gun goes from the hotbar (slot 52) to the class's slot 0; the screen's left/top are 95/19.
		run("button 5007", "tick", "click 141 152", "click 172 33", "tick");
		String out = run("button 5003", "tick", "screen");
		assertTrue(out, out.contains("'Ranger'"));
		CTBClass clas = CTBDataHandler.classes.get(CTBDataHandler.classes.size() - 1);
		assertEquals("Ranger", clas.cname);
		assertEquals(gun, clas.primaries[0]);
		// Its cost: the gun's price field (drawn at 105, -3, clicked at its end) takes 7.
		out = run("button " + (2999 + CTBDataHandler.classes.size()), "tick", "click 138 5", "key BACK", "tick 2", "key BACK", "tick 2", "key BACK", "tick 2", "type 7", "button 0", "tick");
		assertTrue(out, out.contains("[screen] GuiOPClassList"));
		clas = CTBDataHandler.classes.get(CTBDataHandler.classes.size() - 1);
		assertEquals(7F, clas.primPrice[0], 0);
		run("esc");
	}

	@Test
	public void aCostIsStoredForItsOwnItemWhenEarlierSlotsAreEmpty() {
		run("/editClasses", "button 4", "tick");
		// The new class holds only a third grenade.
		CTBDataHandler.classes.get(CTBDataHandler.classes.size() - 1).grenades[2] = "fragGrenade";
		// Its price field is drawn at 295, 161.
		run("button " + (2999 + CTBDataHandler.classes.size()), "tick", "click 328 170");
		run("key BACK", "tick 2", "key BACK", "tick 2", "key BACK", "tick 2", "type 4", "button 0", "tick", "esc");
		CTBClass clas = CTBDataHandler.classes.get(CTBDataHandler.classes.size() - 1);
		assertEquals(4F, clas.grenadesPrice[2], 0);
		assertEquals(0F, clas.grenadesPrice[0], 0);
	}

	@Test
	public void aClassSavedToALoadoutFileLoadsIntoAnotherClass() {
		newClass("Scout");
		File file = new File(dir.getRoot(), "Call to Battle/classloadouts/classLoadout1.dat");
		// Axis, then Save 1.
		String out = run("button 5005", "button 6001", "screen");
		assertTrue(file.exists());
		assertTrue(out, out.contains("'Load 1'"));
		run("esc");
		newClass("Other");
		out = run("button 6001", "tick");
		assertTrue(out, out.contains("[screen] GuiOPClassList"));
		CTBClass loaded = CTBDataHandler.classes.get(CTBDataHandler.classes.size() - 1);
		assertEquals("Scout", loaded.cname);
		assertEquals(2, loaded.side);
		// X deletes the file.
		run("button " + (999 + CTBDataHandler.classes.size()), "tick", "button 7001");
		assertFalse(file.exists());
		run("esc");
	}

	@Test
	public void theBaseEditorSetsASideAndAddsASpawnWhereThePlayerStands() throws Exception {
		CTBDataHandler.bases.add(new CTBBase(new Position(20, 4, 20), 0));
		run("/startGame", "tp 10 4 12", "tick");
		// The View-Map key opens the base editor for a creative dev while a game runs.
		assertTrue(run("key O", "tick 2").contains("[screen] GuiBases"));
		run("button 3000", "tick");
		assertTrue(run("button 4000", "tick").contains("[screen] GuiBaseSpawns"));
		run("button 10", "tick", "button 3", "tick");
		CTBBase base = CTBDataHandler.bases.get(0);
		assertEquals(1, base.originalSide);
		assertEquals(1, base.spawns.size());
		assertEquals(10, base.spawns.get(0).x, 0.01);
		assertEquals(12, base.spawns.get(0).z, 0.01);
		// The server stored the map.
		NBTTagCompound saved = CompressedStreamTools.func_74796_a(new FileInputStream(new File(dir.getRoot(), "world/ctb/settings.dat")));
		NBTTagCompound stored = saved.func_74775_l("WWIIData").func_74775_l("bases").func_74775_l("ww2Base0");
		assertEquals(1, stored.func_74762_e("originalSide"));
		assertEquals(1, stored.func_74762_e("spawns"));
		run("/stopGame");
	}

	@Test
	public void basesGetLayersAndAreDeletedAndTheEditorIsForCreativeDevsOnly() {
		CTBDataHandler.bases.add(new CTBBase(new Position(-20, 4, -20), 0));
		run("/startGame", "tick");
		creative(false);
		String out = run("key O", "tick 2");
		creative(true);
		assertTrue(out, out.contains("[screen] GuiMap\n"));
		run("esc", "key O", "tick 2");
		int n = CTBDataHandler.bases.size();
		// Mode (4) shows the layer buttons (6000 + base).
		run("button 4", "tick", "button " + (5999 + n), "tick");
		assertEquals(1, CTBDataHandler.bases.get(n - 1).layer);
		run("button 4", "tick", "button " + (1999 + n), "tick", "esc");
		assertEquals(n - 1, CTBDataHandler.bases.size());
		run("/stopGame");
	}

	@Test
	public void theHeldGunsModelIsTunedLive() {
		run("/stopGame", "hold 0", "give ctb:m1carbine", "tick");
		ItemGun gun = (ItemGun) Minecraft.func_71410_x().field_71439_g.func_70694_bm().func_77973_b();
		String scale = "" + gun.model.scale;
		// Without a game the View-Map key opens the tuning screen; its first field (10, 25) is the model's scale.
		assertTrue(run("key O", "tick 2").contains("[screen] GuiAdjustWeapon"));
		run("click 44 35", "type 5", "esc", "hold 8");
		assertEquals(Float.parseFloat(scale + "5"), gun.model.scale, 0);
	}

	/** Five bases in the editor, so its second page holds one; returns the bases there were. */
	private static ArrayList<CTBBase> fiveBasesInTheEditor() {
		ArrayList<CTBBase> before = new ArrayList<CTBBase>(CTBDataHandler.bases);
		CTBDataHandler.bases.clear();
		for (int i = 0; i < 5; i++)
			CTBDataHandler.bases.add(new CTBBase(new Position(-30 - 4 * i, 4, 30), 0));
		run("/startGame", "tick", "key O", "tick 2");
		return before;
	}

	private static void closeTheEditor(ArrayList<CTBBase> before) {
		run("esc", "/stopGame");
		CTBDataHandler.bases.clear();
		CTBDataHandler.bases.addAll(before);
	}

	@Test
	public void aBaseNameTypedBeforePagingIsKept() {
		ArrayList<CTBBase> before = fiveBasesInTheEditor();
		// The first base's name, typed on, then the next page without Enter.
		run("button 1000", "type Hill", "button 2", "tick");
		String name = CTBDataHandler.bases.get(0).name;
		closeTheEditor(before);
		assertEquals("BaseHill", name);
	}

	@Test
	public void typingAfterPagingToAShorterPageEditsNoName() {
		ArrayList<CTBBase> before = fiveBasesInTheEditor();
		// The third base's name is picked, then the next page, which holds the fifth base only.
		String out = run("button 1002", "button 2", "tick", "type x");
		String name = CTBDataHandler.bases.get(4).name;
		closeTheEditor(before);
		assertFalse(out, out.contains("error:"));
		assertEquals("Base", name);
	}
}
