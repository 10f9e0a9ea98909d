package ctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ctb.entity.EntityCTBZombie;
import ctb.entity.EntityFallschirmjagerCrate;
import ctb.entity.EntityJoinSide;
import ctb.entity.EntityMachineGun;
import ctb.entity.EntityParachute;
import ctb.entity.EntitySoldier;
import ctb.models.BeardieModelRenderer;
import ctb.models.ModelBeardieBase;
import ctb.models.entities.ModelCTBSoldier;
import ctb.particle.ParticleBlood;
import ctb.renders.ModelReader;
import ctb.renders.RenderAnimateable;
import ctb.renders.entity.RenderCTBSoldier;
import ctb.renders.entity.RenderFallschirmjagerCrate;
import ctb.renders.item.RenderGun;

import host.ConsoleHost;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.net.URLClassLoader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** R1-R2: model and animation files read as the client loads them, animations stepped, renderers registered and drawn. */
public class DrawingTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	static ConsoleHost host;

	static final String GUN = "TW 64\nTH 32\nSC 0.5\nEP 1.5, -2, 3\nRE Scope\n"
			+ "B Bolt\nTX 64\nTY 32\nT 3, 4\nP 1, 2, 3\nR 0.5, 0, 0\nO 0, 0, 0\nS 2, 1, 1\n"
			+ "B Body\nAC bolt\nP 0, 1, 0\nS 10, 2, 2\nV 1,2,3\n"
			+ "B Barrel\nT 7, 0\nS 12, 1, 1\n";
	static final String HOLSTER = "Hand: 1\n"
			+ "Frame {\n  Bolt {\n    Pos: 0, 1, 0;\n    Rot: 90, 0, 0;\n  }\n}\n"
			+ "Frame SKIP\n"
			+ "Frame {\n  Bolt {\n    Pos: 0, 3, 0;\n    Rot: 180, 0, 0;\n  }\n  Model {\n    Pos: 4, 5, 6;\n  }\n}\n"
			+ "END\n";

	private static void write(File root, String path, String text) throws Exception {
		File f = new File(root, path);
		f.getParentFile().mkdirs();
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
	}

	@BeforeClass
	public static void start() throws Exception {
		File modDir = dir.newFolder("Call to Battle");
		new File(modDir, "germanpopuploaded.txt").createNewFile();
		new File(modDir, "fallgelbpopuploaded.txt").createNewFile();
		// The art the client reads: a rifle's model, the paradrop crate's and the holster animation.
		File assets = dir.newFolder("res");
		write(assets, "assets/ctb/models/guns/rifle/kar98.bmodel", GUN);
		write(assets, "assets/ctb/models/fallschirmjagercrate.bmodel", "B Lid\nS 16, 2, 16\nB Box\nS 16, 10, 16\n");
		write(assets, "assets/ctb/animations/generic/holster.anib", HOLSTER);
		write(assets, "assets/ctb/models/broken.bmodel", "B Bad\nP 1, x, 2\n");
		Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {assets.toURI().toURL()}, DrawingTest.class.getClassLoader()));
		host = new ConsoleHost("--dir", dir.getRoot().getPath());
	}

	private static BeardieModelRenderer piece(ModelBeardieBase model, String name) {
		for (Object o : model.field_78092_r)
			if (((BeardieModelRenderer)o).field_78802_n.equals(name))
				return (BeardieModelRenderer)o;
		return null;
	}

	@Test
	public void theGunsModelIsReadWhenTheClientLoadsItsItems() {
		ModelBeardieBase m = RenderGun.renders.get(CTB.kar98).model;
		assertSame(m, ((ctb.items.ItemGun)CTB.kar98).model);
		assertEquals(64, m.field_78090_t);
		assertEquals(0.5F, m.scale, 0);
		assertEquals(-2F, m.ePosY, 0);
		assertTrue(m.remove.contains("Scope"));
		// Bolt is a child of Body: the top level holds Body and Barrel.
		assertEquals(2, m.pieces.size());
		assertEquals("Body", m.pieces.get(0).field_78802_n);
		assertTrue(m.pieces.get(0).field_78805_m.contains(piece(m, "Bolt")));
		BeardieModelRenderer bolt = piece(m, "Bolt");
		assertEquals(3, bolt.field_78803_o);
		assertEquals(2F, bolt.field_78797_d, 0);
		assertEquals(0.5F, bolt.field_78795_f, 0);
		assertTrue(bolt.isChild);
		// The overlay copies have their own pieces.
		ModelBeardieBase mud = RenderGun.renders.get(CTB.kar98).mud_model;
		assertTrue(piece(mud, "Bolt") != bolt && piece(mud, "Bolt").field_78797_d == 2F);
	}

	@Test
	public void aMissingModelIsBlankAndABadOneGivesNoModel() {
		assertEquals(0, ModelReader.readModel(new ResourceLocation("ctb:models/none.bmodel")).pieces.size());
		assertNull(ModelReader.readModel(new ResourceLocation("ctb:models/broken.bmodel")));
	}

	@Test
	public void theHolsterKeyPlaysItsAnimationOnTheGunModel() {
		host.exec("give ctb:kar98");
		host.exec("hold 0");
		host.exec("tick");
		assertSame(RenderGun.renders.get(CTB.kar98), RenderAnimateable.fpRW);
		BeardieModelRenderer bolt = piece(RenderAnimateable.fpRW.model, "Bolt");
		// The key is read on the client tick after the press.
		host.exec("key H");
		host.exec("tick 2");
		assertTrue(RenderAnimateable.fpRW.anim.holster && RenderAnimateable.fpRW.anim.active);
		// Frame 0: Bolt up 1 and turned 90 degrees from its rest pose.
		assertEquals(2F + 1F, bolt.field_78797_d, 0.001);
		assertEquals(0.5F + Math.PI / 2, bolt.field_78795_f, 0.001);
		// Frame 1 is a skip frame: halfway to frame 2.
		host.exec("tick");
		assertEquals(2F + 2F, bolt.field_78797_d, 0.001);
		assertEquals(0.5F + Math.PI * 3 / 4, bolt.field_78795_f, 0.001);
		host.exec("tick");
		assertEquals(2F + 3F, bolt.field_78797_d, 0.001);
		assertEquals(4F, RenderAnimateable.fpRW.anim.posX, 0);
		// Then the piece is back at rest and the animation stops.
		host.exec("tick 2");
		assertEquals(2F, bolt.field_78797_d, 0.001);
		assertEquals(0.5F, bolt.field_78795_f, 0.001);
		assertFalse(RenderAnimateable.fpRW.anim.active);
	}

	@Test
	public void theModsEntitiesHaveRenderersThatDrawThem() {
		World w = Minecraft.func_71410_x().field_71441_e;
		assertTrue(RenderManager.field_78727_a.func_78715_a(EntitySoldier.class) instanceof RenderCTBSoldier);
		assertTrue(RenderManager.field_78727_a.func_78715_a(EntityFallschirmjagerCrate.class) instanceof RenderFallschirmjagerCrate);
		EntityFallschirmjagerCrate crate = new EntityFallschirmjagerCrate(w, 0, 10, 0);
		Entity[] all = {crate, new EntityParachute(w, crate), new EntityCTBZombie(w), new EntityMachineGun(w, 0, 4, 0, 0), new EntityJoinSide(w)};
		for (Entity e : all)
			assertTrue(e.toString(), RenderManager.field_78727_a.func_147940_a(e, 0, 0, 0, 0, 1));
	}

	@Test
	public void drawingAStatuePosesTheSoldierModel() {
		EntitySoldier s = new EntitySoldier(Minecraft.func_71410_x().field_71441_e);
		s.isStatue = true;
		s.rHandRotX = 90;
		assertTrue(RenderManager.field_78727_a.func_147940_a(s, 0, 0, 0, 0, 1));
		assertTrue(s.model instanceof ModelCTBSoldier);
		assertEquals(Math.PI / 2, s.model.field_78112_f.field_78795_f, 0.01);
	}

	@Test
	public void aBloodDropStartsAboveItsPointAndStaysThereOnItsFirstTick() {
		ParticleBlood drop = new ParticleBlood(Minecraft.func_71410_x().field_71441_e, 0.5, 20, 0.5);
		assertTrue(drop.field_70163_u >= 21);
		drop.func_70071_h_();
		assertTrue(drop.field_70163_u > 20.9);
	}
}
