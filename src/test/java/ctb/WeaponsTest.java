package ctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ctb.entity.EntityBullet;
import ctb.entity.EntityGrenade;
import ctb.entity.EntityMachineGun;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.api.KitAPI;
import ctb.handlers.raytrace.HitEntity;
import ctb.items.ItemAmmo;
import ctb.items.ItemGun;
import ctb.packet.PacketGrenade;
import ctb.packet.PacketKill;
import ctb.packet.PacketMisc;
import ctb.packet.PacketReload;
import ctb.packet.server.PacketAttackEntities;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import host.ConsoleHost;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

/**
 * W1-W9: firing, reloading, gun controls, attachments, melee, grenades, the mounted machine gun,
 * gun skins and kit-locked items. The player is a head admin (PlayerCharlie) on side 1, standing
 * away from the lobby spawn and looking along +z at targets of side 2. The animation files are not
 * here, so the steps their frames drive (a reload's unload and load, a grenade's throw) are sent
 * as those frames send them.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WeaponsTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	static ConsoleHost host;
	static final String ME = "PlayerCharlie";

	@BeforeClass
	public static void start() throws Exception {
		File modDir = dir.newFolder("Call to Battle");
		new File(modDir, "germanpopuploaded.txt").createNewFile();
		new File(modDir, "fallgelbpopuploaded.txt").createNewFile();
		host = new ConsoleHost("--dir", dir.getRoot().getPath(), "--name", ME);
		host.exec("/setSide 1 " + ME);
	}

	@Before
	public void reset() {
		if (me().func_110143_aJ() <= 0F) {
			host.exec("tick 30");
			assertTrue(host.exec("button 1").contains("respawned"));
		}
		host.exec("mouse 0 up");
		host.exec("mouse 1 up");
		host.exec("mouse 2 up");
		me().field_71071_by.func_146027_a(null, -1);
		me().func_70606_j(20F);
		me().func_70066_B();
		CTBPlayer.get(me()).setDelay(0);
		CTBPlayer.get(me()).recoil = 0;
		for (Object o : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b)
			if (o != me())
				((EntityPlayerMP) o).func_70634_a(-30.5, 4, -30.5);
		host.exec("tp 30.5 4 20.5");
		host.exec("look 0 0");
		host.exec("tick 3");
	}

	private static EntityPlayerMP me() {
		return MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(ME);
	}

	private static ItemStack held() {
		return me().func_70694_bm();
	}

	/** Gives the items (registry names) into the hotbar from slot 0 and holds slot 0. */
	private static void hold(String... items) {
		for (String item : items)
			host.exec("give " + item);
		host.exec("hold 0");
		host.exec("tick 2");
	}

	static int targets;

	/** A new enemy (side 2) player, standing dz blocks in front of the player. */
	private static EntityPlayerMP target(double dz) {
		String name = "Target" + ++targets;
		host.exec("join " + name);
		host.exec("/setSide 2 " + name);
		EntityPlayerMP t = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
		t.func_70634_a(me().field_70165_t, 4, me().field_70161_v + dz);
		host.exec("tick");
		return t;
	}

	private static int count(EntityPlayer p, Item item) {
		int n = 0;
		for (ItemStack s : p.field_71071_by.field_70462_a)
			if (s != null && s.func_77973_b() == item)
				n += s.field_77994_a;
		return n;
	}

	private static <T> ArrayList<T> entities(Class<T> type) {
		ArrayList<T> found = new ArrayList<T>();
		for (Object o : me().field_70170_p.field_72996_f)
			if (type.isInstance(o) && !((Entity) o).field_70128_L)
				found.add(type.cast(o));
		return found;
	}

	private static void fire(int ticks) {
		host.exec("mouse 0 down");
		host.exec("tick " + ticks);
		host.exec("mouse 0 up");
		host.exec("tick 2");
	}

	private static ItemGun gun() {
		return (ItemGun) held().func_77973_b();
	}

	private static void load(int type, int rounds) {
		gun().setAmmoType(held(), type);
		gun().setAmmoCount(held(), rounds);
		host.exec("tick");
	}

	// ---------------------------------------------------------------- W1 fire a gun

	@Test
	public void w1aFiringAGunHitsTheTargetAndUsesRounds() {
		EntityPlayerMP bob = target(5);
		hold("ctb:mp40");
		load(0, 32);
		fire(2);
		assertTrue(bob.func_110143_aJ() < 20F);
		assertTrue(gun().getAmmoCount(held()) < 32);
		assertTrue(CTBPlayer.get(me()).recoil > 0);
	}

	@Test
	public void w1bAutoFireGoesOnWhileTheTriggerIsHeldAndAnEmptyGunOnlyClicks() {
		hold("ctb:mp40");
		load(0, 32);
		fire(12);
		int left = gun().getAmmoCount(held());
		assertTrue("rounds left " + left, left <= 29);
		load(0, 0);
		EntityPlayerMP bob = target(5);
		fire(4);
		assertEquals(20F, bob.func_110143_aJ(), 0F);
		assertEquals(0, gun().getAmmoCount(held()));
	}

	@Test
	public void w1cBlocksStopShotsAndGlassBreaks() {
		EntityPlayerMP bob = target(5);
		host.exec("place stone 30 5 23");
		host.exec("place stone 30 4 23");
		hold("ctb:mp40");
		load(0, 32);
		fire(2);
		assertEquals(20F, bob.func_110143_aJ(), 0F);
		host.exec("place air 30 5 23");
		host.exec("place air 30 4 23");
		host.exec("place glass 30 5 22");
		CTBPlayer.get(me()).recoil = 0;
		CTBPlayer.get(me()).setDelay(0);
		fire(2);
		assertTrue(host.exec("block 30 5 22").contains("air"));
	}

	@Test
	public void w1dMudJamsTheGun() {
		hold("ctb:mp40");
		load(0, 32);
		held().field_77990_d.func_74768_a("mud", 100);
		fire(2);
		assertTrue(gun().isJammed(held()));
		assertEquals(99, held().field_77990_d.func_74762_e("mud"));
	}

	@Test
	public void w1eRocketsFlyAndExplodeAndFlamethrowersBurn() {
		host.exec("tp 45.5 4 20.5");
		EntityPlayerMP bob = target(8);
		hold("ctb:bazookaA1");
		load(0, 1);
		fire(2);
		assertEquals(0, gun().getAmmoCount(held()));
		host.exec("tick 5");
		assertTrue(bob.func_110143_aJ() < 20F);

		reset();
		host.exec("tp 55.5 4 20.5");
		EntityPlayerMP carl = target(5);
		hold("ctb:flammenwerfer");
		gun().setAmmoCount(held(), 100);
		host.exec("mouse 0 down");
		host.exec("tick 3");
		assertFalse(entities(EntityBullet.class).isEmpty());
		host.exec("tick 5");
		host.exec("mouse 0 up");
		assertTrue(carl.func_70027_ad() || carl.func_110143_aJ() < 20F);
	}

	@Test
	public void w1eaAnIncendiaryBlastSetsSomeoneInTheOpenAlight() {
		EntityPlayerMP dora = target(2);
		EntityGrenade.blast(dora.field_70170_p, null, dora.field_70165_t, 5, dora.field_70161_v - 1, 2F, true, false);
		assertTrue(dora.func_70027_ad());
		assertTrue(dora.func_110143_aJ() < 20F);
	}

	@Test
	public void w1fTheServerRefusesReportedHitsItCannotSee() {
		EntityPlayerMP hidden = target(5);
		EntityPlayerMP far = target(-1);
		far.func_70634_a(30.5, 4, -215.5);
		host.exec("place stone 30 4 23");
		host.exec("place stone 30 5 23");
		hold("ctb:mp40");
		ArrayList<HitEntity> hits = new ArrayList<HitEntity>();
		hits.add(new HitEntity(hidden, 10F, "gun"));
		hits.add(new HitEntity(far, 10F, "gun"));
		hits.add(new HitEntity(hidden, 10F, "gmelee"));
		CTB.ctbChannel.sendToServer(new PacketAttackEntities(hits, Minecraft.func_71410_x().field_71439_g));
		host.exec("tick");
		assertEquals(20F, hidden.func_110143_aJ(), 0F);
		assertEquals(20F, far.func_110143_aJ(), 0F);
		host.exec("place air 30 4 23");
		host.exec("place air 30 5 23");
		hits.remove(2);
		CTB.ctbChannel.sendToServer(new PacketAttackEntities(hits, Minecraft.func_71410_x().field_71439_g));
		host.exec("tick");
		assertEquals(10F, hidden.func_110143_aJ(), 0F);
		assertEquals(20F, far.func_110143_aJ(), 0F);
	}

	// ---------------------------------------------------------------- W2 reload

	/** The reload animation's switch frame (unload, choose the ammo) and load frame. */
	private static void reloadFrames() {
		CTB.ctbChannel.sendToServer(new PacketReload(0));
		CTB.ctbChannel.sendToServer(new PacketReload(1));
		host.exec("tick");
	}

	@Test
	public void w2aReloadSwapsTheMagazineAndGivesThePartOneBack() {
		hold("ctb:mp40");
		host.exec("give ctb:mp40Mag 2");
		host.exec("key R");
		host.exec("tick 2");
		assertTrue(held().field_77990_d.func_74764_b("prevAmmo"));
		reloadFrames();
		assertEquals(32, gun().getAmmoCount(held()));
		assertEquals(0, gun().getAmmoType(held()));
		assertEquals(1, count(me(), CTB.mp40Mag));

		gun().setAmmoCount(held(), 20);
		host.exec("key R");
		host.exec("tick 2");
		reloadFrames();
		assertEquals(32, gun().getAmmoCount(held()));
		assertEquals(1, count(me(), CTB.mp40Mag));
		ItemStack part = me().field_71071_by.func_70301_a(35);
		assertEquals(20, ((ItemAmmo) CTB.mp40Mag).getAmmo(part));
	}

	@Test
	public void w2bWithNoSpareMagazineReloadEjectsTheOneInTheGun() {
		hold("ctb:mp40");
		load(0, 20);
		host.exec("key R");
		host.exec("tick 2");
		assertEquals(0, gun().getAmmoCount(held()));
		assertEquals(25, gun().getAmmoType(held()));
		ItemStack mag = me().field_71071_by.func_70301_a(1);
		assertEquals(CTB.mp40Mag, mag.func_77973_b());
		assertEquals(20, ((ItemAmmo) CTB.mp40Mag).getAmmo(mag));
	}

	@Test
	public void w2cStripperClipsLoadFiveRoundsAndLooseRoundsOne() {
		hold("ctb:kar98");
		host.exec("give ctb:kClip");
		host.exec("give ctb:kBullet 3");
		reloadFrames();
		assertEquals(5, gun().getAmmoCount(held()));
		assertEquals(3, count(me(), CTB.kBullet));
		gun().setAmmoCount(held(), 2);
		held().field_77990_d.func_74757_a("bolted", false);
		reloadFrames();
		assertEquals(3, gun().getAmmoCount(held()));
		assertEquals(2, count(me(), CTB.kBullet));
	}

	// ---------------------------------------------------------------- W3 gun controls

	@Test
	public void w3aFireModeSightsScopeAndClearingAJam() {
		hold("ctb:thompsonM1928", "ctb:garand");
		host.exec("key X");
		host.exec("tick 2");
		assertEquals(1, gun().getMode(held()));
		host.exec("key X");
		host.exec("tick 2");
		assertEquals(0, gun().getMode(held()));

		host.exec("mouse 1");
		host.exec("tick 2");
		assertEquals(1, CTBPlayer.get(me()).sighted);
		host.exec("mouse 1");
		host.exec("tick 2");
		assertEquals(0, CTBPlayer.get(me()).sighted);

		load(0, 20);
		gun().setJammed(held(), true);
		host.exec("tick");
		host.exec("mouse 0");
		host.exec("tick 2");
		assertFalse(gun().isJammed(held()));
		assertEquals(20, gun().getAmmoCount(held()));

		host.exec("hold 1");
		held().field_77990_d.func_74778_a("rsightAttach", "m82");
		host.exec("tick");
		host.exec("key GRAVE");
		host.exec("tick 2");
		assertEquals(0, held().field_77990_d.func_74762_e("usingGScope"));
	}

	@Test
	public void w3bBoltActionNeedsTheBoltWorkedBetweenShots() {
		boolean auto = ctb.loading.Settings.autoBolt;
		ctb.loading.Settings.autoBolt = false;
		try {
			hold("ctb:kar98");
			load(0, 5);
			fire(2);
			assertEquals(4, gun().getAmmoCount(held()));
			assertFalse(held().field_77990_d.func_74767_n("bolted"));
			CTBPlayer.get(me()).setDelay(0);
			host.exec("tick 20");
			fire(2);
			assertTrue(held().field_77990_d.func_74767_n("bolted"));
			assertEquals(4, gun().getAmmoCount(held()));
		} finally {
			ctb.loading.Settings.autoBolt = auto;
		}
	}

	@Test
	public void w3cTheRifleGrenadeLauncherTakesAGrenadeAndFiresIt() {
		hold("ctb:kar98", "ctb:stielGrenade");
		held().field_77990_d.func_74778_a("barrelAttach", "schies");
		host.exec("tick");
		host.exec("mouse 2");
		host.exec("tick 4");
		assertEquals(1, held().field_77990_d.func_74762_e("usingGL"));
		assertEquals(1, held().field_77990_d.func_74762_e("secAmmo"));
		assertEquals(0, count(me(), CTB.stielGrenade));
		host.exec("mouse 0");
		host.exec("tick");
		assertEquals(0, held().field_77990_d.func_74762_e("usingGL"));
		assertEquals(0, held().field_77990_d.func_74762_e("secAmmo"));
		assertEquals(1, entities(EntityBullet.class).size());
	}

	// ---------------------------------------------------------------- W4 attachments

	/** Clicks the attachment screen's slot (container coordinates as the screen verb lists them). */
	private static void click(int x, int y) {
		host.exec("click " + (125 + x + 8) + " " + (37 + y + 8));
	}

	@Test
	public void w4AttachmentsAreFittedAndRemovedOnScreen7AndKeptInTheGunsTag() {
		hold("ctb:thompsonM1928", "ctb:cutts", "ctb:thomgrip", "ctb:schies");
		host.exec("key N");
		assertTrue(host.exec("tick 2").contains("[screen] GuiAttach"));
		click(8, 142);	// the gun
		click(80, 8);
		click(26, 142);	// the compensator onto the barrel
		click(44, 30);
		click(62, 142);	// a launcher for another gun is refused
		click(116, 30);
		click(62, 142);
		click(44, 142);	// the grip
		click(80, 52);
		host.exec("esc");
		host.exec("tick 2");
		ItemStack gun = me().field_71071_by.func_70301_a(0);
		assertEquals("cutts", gun.field_77990_d.func_74779_i("barrelAttach"));
		assertEquals("thomgrip", gun.field_77990_d.func_74779_i("gripAttach"));
		assertEquals(0, count(me(), CTB.cutts));
		assertEquals(1, count(me(), CTB.schies));

		host.exec("key N");
		host.exec("tick 2");
		click(8, 142);
		click(80, 8);
		click(44, 30);	// take the compensator off
		click(26, 142);
		host.exec("esc");
		host.exec("tick 2");
		assertEquals("", me().field_71071_by.func_70301_a(0).field_77990_d.func_74779_i("barrelAttach"));
		assertEquals(1, count(me(), CTB.cutts));
	}

	// ---------------------------------------------------------------- W5 melee

	@Test
	public void w5MeleeSwingsThrustsAndBlocks() {
		EntityPlayerMP bob = target(2);
		hold("ctb:katana");
		host.exec("mouse 0");
		host.exec("tick 12");
		assertTrue(bob.func_110143_aJ() < 20F);
		bob = target(2);
		host.exec("tick 20");
		host.exec("mouse 2");
		host.exec("tick 12");
		assertTrue(bob.func_110143_aJ() < 20F);
		host.exec("mouse 1 down");
		host.exec("tick 2");
		assertTrue(CTBPlayer.get(me()).blocking);
		host.exec("mouse 1 up");
		host.exec("tick 2");
		assertFalse(CTBPlayer.get(me()).blocking);
	}

	// ---------------------------------------------------------------- W6 grenades

	@Test
	public void w6aTheSatchelIsThrownAfterThePinAndGoesOff() {
		host.exec("tp -40.5 4 20.5");
		EntityPlayerMP bob = target(3);
		hold("ctb:satchelCharge");
		host.exec("give ctb:satchelCharge");
		host.exec("mouse 1");
		host.exec("tick 8");
		assertEquals(1, count(me(), CTB.satchelCharge));
		assertEquals(1, entities(EntityGrenade.class).size());
		host.exec("tick 210");
		assertTrue(entities(EntityGrenade.class).isEmpty());
		assertTrue(bob.func_110143_aJ() < 20F);
	}

	@Test
	public void w6bAThrownGrenadeExplodesAfterItsFuseAndOneCookedTooLongInTheHand() {
		host.exec("tp -20.5 4 20.5");
		EntityPlayerMP bob = target(4);
		hold("ctb:fragGrenade");
		host.exec("give ctb:fragGrenade");
		host.exec("look 0 10");
		CTB.ctbChannel.sendToServer(new PacketGrenade(Minecraft.func_71410_x().field_71439_g, 0, 30));
		host.exec("tick");
		assertEquals(1, entities(EntityGrenade.class).size());
		assertEquals(1, count(me(), CTB.fragGrenade));
		host.exec("tick 40");
		assertTrue(entities(EntityGrenade.class).isEmpty());
		assertTrue(bob.func_110143_aJ() < 20F);

		me().func_70606_j(20F);
		CTB.ctbChannel.sendToServer(new PacketGrenade(Minecraft.func_71410_x().field_71439_g, 1));
		assertTrue(host.exec("tick 2").contains("[chat " + ME + "] " + ME + " was killed (explosion.player) by " + ME));
	}

	// ---------------------------------------------------------------- W7 mounted machine gun

	@Test
	public void w7TheMachineGunIsPlacedMountedFiredAndLeft() {
		hold("ctb:mg42");
		host.exec("look 0 40");
		host.exec("key P");
		host.exec("tick 2");
		assertNull(held());
		assertEquals(1, entities(EntityMachineGun.class).size());
		EntityMachineGun mg = entities(EntityMachineGun.class).get(0);

		host.exec("look 0 30");
		host.exec("key F");
		assertTrue(host.exec("tick 2").contains("to quit using"));
		assertEquals(me(), mg.gunner);
		assertTrue(held().field_77990_d.func_74767_n("mgItem"));

		host.exec("tick 20");
		load(1, 50);
		EntityPlayerMP bob = target(6);
		host.exec("look 0 0");
		fire(3);
		assertTrue(gun().getAmmoCount(held()) < 50);
		assertTrue(bob.func_110143_aJ() < 20F);

		host.exec("key B");
		host.exec("tick 2");
		assertNull(mg.gunner);
		assertNull(held());

		host.exec("look 0 30");
		host.exec("attack " + mg.func_145782_y());
		host.exec("tick 2");
		assertTrue(entities(EntityMachineGun.class).isEmpty());
		int dropped = 0;
		for (EntityItem drop : entities(EntityItem.class))
			if (drop.func_92059_d().func_77973_b() == CTB.mg42)
				dropped += drop.func_92059_d().field_77994_a;
		assertEquals(1, dropped);
	}

	// ---------------------------------------------------------------- W8 skins

	@Test
	public void w8AHeadAdminPicksASkinForTheHeldGun() {
		hold("ctb:mp40");
		host.exec("key SEMICOLON");
		assertTrue(host.exec("tick 2").contains("[screen] GuiSelectSkin"));
		host.exec("button 2");
		host.exec("button 10");
		host.exec("tick 2");
		assertEquals("ustactical", held().field_77990_d.func_74779_i("skin"));
		// A plain player who takes the skinned gun does not own the skin: it is taken off.
		EntityPlayerMP bob = target(10);
		bob.field_71071_by.func_70441_a(held().func_77946_l());
		host.exec("tick 2");
		assertEquals("", bob.func_70694_bm().field_77990_d.func_74779_i("skin"));
	}

	// ---------------------------------------------------------------- W9 kit-locked items

	@Test
	public void w9KitItemsAreTakenFromPlayersWhoDoNotOwnTheKit() {
		hold("ctb:fp45", "ctb:g17");
		EntityPlayerMP bob = target(10);
		EntityPlayerMP dave = target(12);
		KitAPI.playerKits.put(dave.func_70005_c_(), new ArrayList<Integer>(Arrays.asList(70)));
		for (EntityPlayerMP p : new EntityPlayerMP[] {bob, dave}) {
			p.field_71071_by.func_70441_a(new ItemStack(CTB.fp45));
			p.field_71071_by.func_70441_a(new ItemStack(CTB.g17));
		}
		String out = host.exec("tick 2");
		String bobSees = "[chat " + bob.func_70005_c_() + "] ";
		assertTrue(out.contains(bobSees + "Nice try. Sorry, this item is a reward"));
		assertTrue(out.contains(bobSees + "This weapon is available to devs only."));
		assertEquals(0, count(bob, CTB.fp45) + count(bob, CTB.g17));
		// Dave owns the kit of the FP-45 but is no developer; the player is a listed user.
		assertEquals(1, count(dave, CTB.fp45));
		assertEquals(0, count(dave, CTB.g17));
		assertEquals(2, count(me(), CTB.fp45) + count(me(), CTB.g17));
	}

	// ---------------------------------------------------------------- carried weight

	@Test
	public void wWithFullWeightEachCarriedGunSlowsThePlayerByItsOwnLoad() {
		boolean fullWeight = CTBDataHandler.fullWeight;
		host.exec("/ctbGamerule fullWeight true");
		host.exec("tick 2");
		double none = me().func_110148_a(SharedMonsterAttributes.field_111263_d).getAttributeValue();
		hold("ctb:thompsonM1928");
		load(3, 100);
		double one = me().func_110148_a(SharedMonsterAttributes.field_111263_d).getAttributeValue();
		me().field_71071_by.func_70299_a(1, held().func_77946_l());
		host.exec("tick 2");
		double two = me().func_110148_a(SharedMonsterAttributes.field_111263_d).getAttributeValue();
		host.exec("/ctbGamerule fullWeight " + fullWeight);
		assertTrue(one < none);
		assertEquals(2 * (none - one), none - two, 1E-9);
	}

	@Test
	public void wAWeaponWeightSentByTheClientDoesNotSpeedThePlayerUp() {
		double before = me().func_110148_a(SharedMonsterAttributes.field_111263_d).getAttributeValue();
		CTB.ctbChannel.sendToServer(new PacketMisc(6, Minecraft.func_71410_x().field_71439_g, 5F));
		host.exec("tick");
		assertTrue(me().func_110148_a(SharedMonsterAttributes.field_111263_d).getAttributeValue() <= before);
	}

	@Test
	public void w1gAnEnfieldRevolverShotAtMidRangeWoundsWithoutKilling() {
		EntityPlayerMP bob = target(40);
		hold("ctb:enfieldRev");
		load(0, 6);
		// The client's aim still drifts from earlier shots; it is stopped and set straight.
		CTBPlayer.get(Minecraft.func_71410_x().field_71439_g).recoil = 0;
		CTBPlayer.get(Minecraft.func_71410_x().field_71439_g).sRecoil = 0;
		host.exec("look 0 0");
		fire(2);
		assertTrue(bob.func_110143_aJ() < 20F);
		assertTrue(bob.func_110143_aJ() > 0F);
	}

	@Test
	public void w2dAClipThatDoesNotFitIsBrokenIntoLooseRounds() {
		hold("ctb:kar98");
		host.exec("give ctb:kClip");
		load(1, 2);
		host.exec("key R");
		host.exec("tick 2");
		assertEquals(0, count(me(), CTB.kClip));
		assertEquals(5, count(me(), CTB.kBullet));
	}

	@Test
	public void w2eUnloadingARevolverEmptiesItOfTheRoundsItDrops() {
		hold("ctb:nagant");
		load(0, 7);
		CTB.ctbChannel.sendToServer(new PacketReload(2));
		CTB.ctbChannel.sendToServer(new PacketReload(0));
		host.exec("tick");
		assertEquals(0, gun().getAmmoCount(held()));
		int dropped = 0;
		for (EntityItem drop : entities(EntityItem.class))
			if (drop.func_92059_d().func_77973_b() == CTB.tokB)
				dropped += drop.func_92059_d().field_77994_a;
		assertEquals(7, dropped);
	}

	public static class Hits {
		DamageSource last;

		@SubscribeEvent
		public void onAttack(LivingAttackEvent event) {
			if (event.entityLiving == me())
				last = event.source;
		}
	}

	@Test
	public void w5eAKillMessageCarriesItsKindOfDeath() {
		Hits hits = new Hits();
		MinecraftForge.EVENT_BUS.register(hits);
		CTB.ctbChannel.sendToServer(new PacketKill(Minecraft.func_71410_x().field_71439_g, 4, 1, 0));
		host.exec("tick");
		MinecraftForge.EVENT_BUS.unregister(hits);
		assertEquals("melee", hits.last.field_76373_n);
	}
}
