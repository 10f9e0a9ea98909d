package ctb.progression;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.CTBServerTicker;
import ctb.handlers.api.Kit;
import ctb.handlers.api.KitRegistry;
import ctb.items.AmmoType;
import ctb.items.ItemAmmo;
import ctb.items.ItemGun;
import ctb.packet.client.PacketXPClient;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * What each nation's classes can take into the field and when it unlocks: the primary guns of
 * every class by class level, the sidearms by national level, the nation's equipment, melee
 * weapons and uniforms. Class lists are in the class order of CTBPlayer.getClassNameFor, so the
 * player's selClass indexes them. Also hands out XP.
 */
public class ProgressionSystem {

	public static HashMap<String, ArrayList<CTB2Class>> classes = new HashMap<String, ArrayList<CTB2Class>>();
	/** Sidearms in unlock order; the loadout's sidearm index points into it. */
	public static HashMap<String, ArrayList<CTBClassGun>> sidearmList = new HashMap<String, ArrayList<CTBClassGun>>();
	/** Sidearms keyed by the national level that unlocks them. */
	public static HashMap<String, HashMap<Integer, CTBClassGun>> sidearmUnlocks = new HashMap<String, HashMap<Integer, CTBClassGun>>();
	/**
	 * The nation's equipment. Its order is fixed: the default selections in CTBPlayer point into
	 * it (0 holster, 1 magazine pouch, 2 grenade pouch, 3 medical pouch, 4 med kit, 5 compass,
	 * 6 binoculars).
	 */
	public static HashMap<String, ArrayList<CTBClassItem>> equipment = new HashMap<String, ArrayList<CTBClassItem>>();
	/** Melee weapons; entry 0 is the standard one, entry 1 the cavalry's. */
	public static HashMap<String, ArrayList<CTBClassItem>> melee = new HashMap<String, ArrayList<CTBClassItem>>();
	/** Uniforms; entry 0 is the standard one, the others come with kits. */
	public static HashMap<String, ArrayList<CTBClassArmor>> uniforms = new HashMap<String, ArrayList<CTBClassArmor>>();
	private static HashMap<String, ItemStack[]> riflemanLMGAmmo = new HashMap<String, ItemStack[]>();

	/** XP for each action. */
	private static HashMap<String, Integer> xpValues = new HashMap<String, Integer>();

	static {
		xpValues.put("kill", 20);
		xpValues.put("melee_kill", 30);
		xpValues.put("objective_kill", 30);
		xpValues.put("capture", 50);
		xpValues.put("defense", 30);
		xpValues.put("heal", 10);
		xpValues.put("resupply", 5);
		xpValues.put("resupply_belt", 10);
		xpValues.put("wirecut", 10);
		xpValues.put("effective_leading", 15);
		xpValues.put("protected_squad_member", 10);
		xpValues.put("protected_squad_leader", 15);
	}

	/**
	 * Gives the player the XP of the action (times the server's XP multiplier) for his nation and
	 * his class, and shows it in his XP feed.
	 */
	public static void addXP(EntityPlayer player, String action) {
		if(player == null || player.field_70170_p.field_72995_K || !xpValues.containsKey(action)) {
			return;
		}
		CTBPlayer ctbPlayer = CTBPlayer.get(player);
		if(ctbPlayer == null || !CTB.isValidNation(ctbPlayer.getNation())) {
			return;
		}
		int xp = xpValues.get(action) * Math.max(1, CTBServerTicker.xpMultiplyer);
		ctbPlayer.addNationalXP(xp);
		ctbPlayer.addClassXP(xp);
		if(player instanceof EntityPlayerMP) {
			CTB.ctbChannel.sendTo(new PacketXPClient(xp, action), (EntityPlayerMP)player);
		}
	}

	/**
	 * A few rounds for the side's machine gunner that every rifleman carries, or null.
	 */
	public static ItemStack[] getRiflemanLMGAmmo(String nation) {
		ItemStack[] ammo = riflemanLMGAmmo.get(nation);
		if(ammo == null) {
			return null;
		}
		ItemStack[] copy = new ItemStack[ammo.length];
		for(int i = 0; i < ammo.length; i++) {
			copy[i] = ammo[i].func_77946_l();
		}
		return copy;
	}

	/**
	 * Builds every table. The items, blocks and kits must be loaded first.
	 */
	public static void registerClasses() {
		classes.clear();
		sidearmList.clear();
		sidearmUnlocks.clear();
		equipment.clear();
		melee.clear();
		uniforms.clear();
		riflemanLMGAmmo.clear();

		for(String nation : CTB.nations) {
			classes.put(nation, new ArrayList<CTB2Class>());
			sidearmList.put(nation, new ArrayList<CTBClassGun>());
			sidearmUnlocks.put(nation, new HashMap<Integer, CTBClassGun>());
			melee.put(nation, new ArrayList<CTBClassItem>());
			uniforms.put(nation, new ArrayList<CTBClassArmor>());
			ArrayList<CTBClassItem> equip = new ArrayList<CTBClassItem>();
			equip.add(item(CTB.holster, "Holster", "Holster", 1, "Carries a sidearm"));
			equip.add(item(CTB.magPouch, "Magazine Pouch", "Ammo Pouch", 1, "Doubles the ammunition carried"));
			equip.add(item(CTB.grenPouch, "Grenade Pouch", "Grenade Pouch", 1, "Doubles the grenades carried"));
			equip.add(item(CTB.medPouch, "Medical Pouch", "Medical Pouch", 1, "Three more bandages"));
			equip.add(item(CTB.medKit, "Medical Kit", "Med Kit", 2, "A medical kit and morphine"));
			equip.add(item(CTB.compassCTB, "Compass", "Compass", 0.5, "Shows the bearing"));
			equip.add(item(CTB.bino, "Binoculars", "Binoculars", 1, "Calls in fire support"));
			equipment.put(nation, equip);
		}

		loadUS();
		loadGermany();
		loadUSSR();
		loadUK();
		loadJapan();
		loadItaly();
		loadFrance();
		loadPoland();
		loadFinland();
		loadNorway();
		loadRomania();
		loadVolkssturm();
		loadBelgium();
		loadNetherlands();
		loadRevolution("Colonies");
		loadRevolution("Britain");

		for(String nation : CTB.nations) {
			ArrayList<Kit> kits = KitRegistry.kits_per_side.get(nation.toUpperCase());
			if(kits == null) {
				continue;
			}
			for(Kit kit : kits) {
				if(kit.shirt != null && kit.pants != null && kit.boots != null) {
					uniforms.get(nation).add(new CTBClassArmor(kit.name, kit.name, kit.helm, kit.shirt, kit.pants, kit.boots, kit.id));
				}
			}
		}
	}

	private static void loadUS() {
		String n = "US";
		CTB2Class c = clas(n, "Rifleman", CTB.fragGrenade, CTB.m18Smoke);
		unlock(c, 0, CTB.springfield, 1939); unlock(c, 3, CTB.garand, 1939); unlock(c, 6, CTB.springfieldA1, 1939);
		unlock(c, 9, CTB.m1carbine, 1942); unlock(c, 12, CTB.garandt26, 1945); unlock(c, 15, CTB.m1a1carbine, 1942);
		unlock(c, 18, CTB.garandt20, 1945);
		c = clas(n, "Assault", CTB.fragGrenade, CTB.m18Smoke);
		unlock(c, 0, CTB.thompsonM1A1, 1942); unlock(c, 4, CTB.greasegun, 1943); unlock(c, 8, CTB.thompsonM1928, 1939);
		unlock(c, 12, CTB.m2hyde, 1942); unlock(c, 16, CTB.m2carbine, 1944); unlock(c, 20, CTB.reising, 1941);
		c = clas(n, "Technician", CTB.fragGrenade, CTB.m18Smoke);
		unlock(c, 0, CTB.m1carbine, 1942); unlock(c, 3, CTB.trenchgun, 1939); unlock(c, 6, CTB.bazookaA1, 1942);
		unlock(c, 10, CTB.m2flame, 1943); unlock(c, 15, CTB.trenchgunlong, 1939); unlock(c, 20, CTB.bauto5, 1939);
		c = clas(n, "Support", CTB.fragGrenade, CTB.m18Smoke);
		unlock(c, 0, CTB.bar, 1939); unlock(c, 6, CTB.m1919a6, 1943); unlock(c, 12, CTB.monitor, 1939); unlock(c, 18, CTB.garandt20E2S, 1945);
		c = clas(n, "Marksman", CTB.fragGrenade, CTB.m18Smoke);
		unlock(c, 0, CTB.springfieldA4, 1943).setSight(CTB.weaverScope); unlock(c, 10, CTB.springfieldA4ex, 1943).setSight(CTB.weaverScope);
		c = clas(n, "Paratrooper", CTB.fragGrenade, CTB.m18Smoke);
		unlock(c, 0, CTB.m1a1carbine, 1942); unlock(c, 5, CTB.thompsonM1A1, 1942); unlock(c, 10, CTB.garand, 1939); unlock(c, 15, CTB.greasegun, 1943);
		c = clas(n, "Utility Vehicle", CTB.fragGrenade, CTB.m18Smoke);
		unlock(c, 0, CTB.m1carbine, 1942); vehicle(c, CTB.willys_mb, "Willys MB", 0); vehicle(c, CTB.willys_mb_mg, "Willys MB (M1919)", 5);
		c = clas(n, "Transport Vehicle", CTB.fragGrenade, CTB.m18Smoke);
		unlock(c, 0, CTB.m1carbine, 1942); vehicle(c, CTB.wc51, "Dodge WC-51", 0); vehicle(c, CTB.cckw, "GMC CCKW", 5);
		c = clas(n, "Armored Car", CTB.fragGrenade, CTB.m18Smoke);
		unlock(c, 0, CTB.m1carbine, 1942); vehicle(c, CTB.m3a1_scout, "M3A1 Scout Car", 0); vehicle(c, CTB.m3a1_scout_no_canopy, "M3A1 Scout Car (Open)", 5);
		sidearms(n, new int[]{0, 5, 10, 15}, new Item[]{CTB.colt, CTB.m1917, CTB.swm10, CTB.cm1903});
		melees(n, CTB.garaBayo1);
		standardUniform(n, CTB.usHelm, CTB.usShirt, CTB.usBPants, CTB.usBoots);
		lmgAmmo(n, CTB.barMag, 1);
	}

	private static void loadGermany() {
		String n = "Germany";
		CTB2Class c = clas(n, "Rifleman", CTB.stielGrenade, CTB.nebelGrenade);
		unlock(c, 0, CTB.kar98, 1939); unlock(c, 4, CTB.gewehr41, 1941); unlock(c, 8, CTB.kar98c, 1940);
		unlock(c, 12, CTB.gewehr43, 1943); unlock(c, 16, CTB.kar98b, 1939); unlock(c, 20, CTB.gewehr41m, 1941);
		c = clas(n, "Assault", CTB.stielGrenade, CTB.nebelGrenade);
		unlock(c, 0, CTB.mp40, 1940); unlock(c, 4, CTB.mp38, 1939); unlock(c, 8, CTB.mp41, 1941);
		unlock(c, 12, CTB.mkb42, 1942); unlock(c, 16, CTB.sturmgewehr, 1944);
		c = clas(n, "Technician", CTB.stielGrenade, CTB.nebelGrenade);
		unlock(c, 0, CTB.kar98, 1939); unlock(c, 4, CTB.mp40, 1940); unlock(c, 8, CTB.panzershreck, 1943);
		unlock(c, 12, CTB.flammenwerfer, 1941); unlock(c, 16, CTB.waltog, 1939);
		c = clas(n, "Support", CTB.stielGrenade, CTB.nebelGrenade);
		unlock(c, 0, CTB.mg34, 1939); unlock(c, 8, CTB.mg42, 1942);
		c = clas(n, "Marksman", CTB.stielGrenade, CTB.nebelGrenade);
		unlock(c, 0, CTB.kar98, 1939).setSight(CTB.zf41Scope); unlock(c, 10, CTB.gewehr43, 1943).setSight(CTB.zf4Scope);
		c = clas(n, "Paratrooper", CTB.stielGrenade, CTB.nebelGrenade);
		unlock(c, 0, CTB.kar98c, 1940); unlock(c, 5, CTB.mp40, 1940);
		c = clas(n, "Utility Vehicle", CTB.stielGrenade, CTB.nebelGrenade);
		unlock(c, 0, CTB.mp40, 1940); vehicle(c, CTB.kubelwagen, "Kubelwagen", 0);
		c = clas(n, "Transport Vehicle", CTB.stielGrenade, CTB.nebelGrenade);
		unlock(c, 0, CTB.mp40, 1940); vehicle(c, CTB.opel_blitz, "Opel Blitz", 0);
		c = clas(n, "Armored Car", CTB.stielGrenade, CTB.nebelGrenade);
		unlock(c, 0, CTB.mp40, 1940);
		sidearms(n, new int[]{0, 5, 10, 15, 20}, new Item[]{CTB.luger, CTB.walp38, CTB.c96, CTB.m712, CTB.ppk});
		melees(n, CTB.karaBayo);
		standardUniform(n, CTB.germanHelm, CTB.germanShirt, CTB.germanPants, CTB.germanBoots);
		lmgAmmo(n, CTB.mg42Drum, 1);
	}

	private static void loadUSSR() {
		String n = "USSR";
		CTB2Class c = clas(n, "Rifleman", CTB.rgdGrenade, CTB.rgd2);
		unlock(c, 0, CTB.mosin, 1939); unlock(c, 4, CTB.mosinM38, 1939); unlock(c, 8, CTB.svt38, 1939);
		unlock(c, 12, CTB.svt40, 1940); unlock(c, 16, CTB.mosinM44, 1944);
		c = clas(n, "Assault", CTB.rgdGrenade, CTB.rgd2);
		unlock(c, 0, CTB.ppd34, 1939); unlock(c, 4, CTB.ppd40, 1940); unlock(c, 8, CTB.ppsh, 1941); unlock(c, 12, CTB.svt40k, 1940);
		c = clas(n, "Technician", CTB.f1Grenade, CTB.rgd2);
		unlock(c, 0, CTB.mosinM38, 1939); unlock(c, 4, CTB.ppsh, 1941); unlock(c, 8, CTB.ptrd, 1941); unlock(c, 12, CTB.izh43, 1939);
		c = clas(n, "Support", CTB.rgdGrenade, CTB.rgd2);
		unlock(c, 0, CTB.dp28, 1939); unlock(c, 8, CTB.dpm, 1944);
		c = clas(n, "Marksman", CTB.rgdGrenade, CTB.rgd2);
		unlock(c, 0, CTB.mosinPU, 1939);
		c = clas(n, "Paratrooper", CTB.rgdGrenade, CTB.rgd2);
		unlock(c, 0, CTB.ppd40, 1940); unlock(c, 5, CTB.svt40, 1940); unlock(c, 10, CTB.ppsh, 1941);
		c = clas(n, "Utility Vehicle", CTB.rgdGrenade, CTB.rgd2);
		unlock(c, 0, CTB.ppsh, 1941);
		c = clas(n, "Transport Vehicle", CTB.rgdGrenade, CTB.rgd2);
		unlock(c, 0, CTB.ppsh, 1941);
		c = clas(n, "Armored Car", CTB.rgdGrenade, CTB.rgd2);
		unlock(c, 0, CTB.ppsh, 1941);
		sidearms(n, new int[]{0, 5, 10}, new Item[]{CTB.nagant, CTB.tt33, CTB.korovin});
		melees(n, CTB.mosBayo);
		standardUniform(n, CTB.ruHelm, CTB.ruShirt, CTB.ruPants, CTB.ruBoots);
		lmgAmmo(n, CTB.dp28Drum, 1);
	}

	private static void loadUK() {
		String n = "UK";
		CTB2Class c = clas(n, "Rifleman", CTB.millBomb, CTB.no79Smoke);
		unlock(c, 0, CTB.enfield1, 1939); unlock(c, 5, CTB.enfield4, 1941); unlock(c, 10, CTB.enfield5, 1944);
		c = clas(n, "Assault/Technician", CTB.millBomb, CTB.no79Smoke);
		unlock(c, 0, CTB.sten, 1941); unlock(c, 4, CTB.thompsonM1928, 1939); unlock(c, 8, CTB.stenmk3, 1943);
		unlock(c, 12, CTB.stenmkv, 1944); unlock(c, 16, CTB.owen, 1942);
		c = clas(n, "Support", CTB.no69Grenade, CTB.no79Smoke);
		unlock(c, 0, CTB.bren, 1941); unlock(c, 6, CTB.brenMK1, 1939); unlock(c, 12, CTB.brenMK3, 1944); unlock(c, 18, CTB.lewis, 1939);
		c = clas(n, "Marksman", CTB.millBomb, CTB.no79Smoke);
		unlock(c, 0, CTB.enfield4, 1941).setSight(CTB.leeScope);
		c = clas(n, "Paratrooper", CTB.millBomb, CTB.no79Smoke);
		unlock(c, 0, CTB.sten, 1941); unlock(c, 5, CTB.stenmkv, 1944); unlock(c, 10, CTB.enfield5, 1944);
		sidearms(n, new int[]{0, 5, 10}, new Item[]{CTB.webley, CTB.enfieldRev, CTB.hiPower});
		melees(n, CTB.leeBayo, CTB.leeBayo1907);
		standardUniform(n, CTB.britHelm, CTB.britShirt, CTB.britPants, CTB.britBoots);
		lmgAmmo(n, CTB.brenMag, 1);
	}

	private static void loadJapan() {
		String n = "Japan";
		CTB2Class c = clas(n, "Rifleman", CTB.type97Grenade);
		unlock(c, 0, CTB.arisaka38, 1939); unlock(c, 4, CTB.arisaka99, 1939); unlock(c, 8, CTB.arisaka38Carbine, 1939);
		unlock(c, 12, CTB.arisaka44, 1939); unlock(c, 16, CTB.type4, 1945);
		c = clas(n, "Assault/Technician", CTB.type97Grenade);
		unlock(c, 0, CTB.type100, 1942); unlock(c, 6, CTB.tokyoM1927, 1939); unlock(c, 12, CTB.type10044, 1944);
		c = clas(n, "Support", CTB.type97Grenade);
		unlock(c, 0, CTB.type96, 1939); unlock(c, 6, CTB.type99, 1939); unlock(c, 12, CTB.type97, 1939);
		c = clas(n, "Marksman", CTB.type97Grenade);
		unlock(c, 0, CTB.arisaka99Sniper, 1942);
		c = clas(n, "Paratrooper", CTB.type97Grenade);
		unlock(c, 0, CTB.arisaka99, 1939); unlock(c, 5, CTB.type100, 1942);
		sidearms(n, new int[]{0, 5, 10, 15}, new Item[]{CTB.type14, CTB.type26, CTB.type14a, CTB.type14b});
		melees(n, CTB.t30Bayo, CTB.katana);
		standardUniform(n, CTB.jaHelm, CTB.jaShirt, CTB.jaPants, CTB.jaBoots);
		lmgAmmo(n, CTB.type99Mag, 1);
	}

	private static void loadItaly() {
		String n = "Italy";
		CTB2Class c = clas(n, "Rifleman", CTB.srcm35, CTB.srcm35smoke);
		unlock(c, 0, CTB.carcano91, 1939); unlock(c, 4, CTB.carcano24, 1939); unlock(c, 8, CTB.carcano38, 1939); unlock(c, 12, CTB.carcano41, 1941);
		c = clas(n, "Assault", CTB.srcm35, CTB.srcm35smoke);
		unlock(c, 0, CTB.beretta1918, 1939); unlock(c, 4, CTB.beretta38, 1939); unlock(c, 8, CTB.beretta42, 1942); unlock(c, 12, CTB.og44, 1944);
		c = clas(n, "Technician", CTB.srcm35, CTB.srcm35smoke);
		unlock(c, 0, CTB.carcanoTs, 1939); unlock(c, 6, CTB.beretta1930, 1939);
		c = clas(n, "Support", CTB.srcm35, CTB.srcm35smoke);
		unlock(c, 0, CTB.breda30, 1939); unlock(c, 6, CTB.breda5c, 1939); unlock(c, 12, CTB.fiatmods, 1939);
		c = clas(n, "Cavalry", CTB.srcm35, CTB.srcm35smoke);
		unlock(c, 0, CTB.carcanoCavalry, 1939);
		sidearms(n, new int[]{0, 5, 10}, new Item[]{CTB.bodeo, CTB.glisenti, CTB.beretta34});
		melees(n, CTB.m91bayonet, CTB.cavaSword, CTB.b30bayo);
		standardUniform(n, CTB.itHelm, CTB.itTunic, CTB.itPants, CTB.itBoots);
		lmgAmmo(n, CTB.bredaAmmo20, 1);
	}

	private static void loadFrance() {
		String n = "France";
		CTB2Class c = clas(n, "Rifleman", CTB.frnF1Grenade);
		unlock(c, 0, CTB.lebel, 1939); unlock(c, 4, CTB.berthier, 1939); unlock(c, 8, CTB.berthier16, 1939);
		unlock(c, 12, CTB.mas36, 1939); unlock(c, 16, CTB.lebelM27, 1939);
		c = clas(n, "Technician", CTB.frnF1Grenade);
		unlock(c, 0, CTB.berthier1907, 1939); unlock(c, 6, CTB.berthier0716, 1939);
		c = clas(n, "Support", CTB.frnF1Grenade);
		unlock(c, 0, CTB.fm2429, 1939);
		sidearms(n, new int[]{0}, new Item[]{CTB.ruby});
		melees(n, CTB.lebelBayo, CTB.berthierBayo, CTB.masBayo);
		standardUniform(n, CTB.frAdrian, CTB.frTunic, CTB.frPants, CTB.frBoots);
	}

	private static void loadPoland() {
		String n = "Poland";
		CTB2Class c = clas(n, "Rifleman", CTB.f1Grenade);
		unlock(c, 0, CTB.karabinek26, 1939); unlock(c, 4, CTB.wz98a, 1939); unlock(c, 8, CTB.wz29, 1939); unlock(c, 12, CTB.kbsp, 1939);
		c = clas(n, "Support", CTB.f1Grenade);
		unlock(c, 0, CTB.wz28, 1939);
		c = clas(n, "Cavalry", CTB.f1Grenade);
		unlock(c, 0, CTB.wz29c, 1939);
		sidearms(n, new int[]{0, 5}, new Item[]{CTB.vis, CTB.nagantwz});
		melees(n, CTB.wz27Bayo, CTB.psaber, CTB.plance);
		standardUniform(n, CTB.poHelm, CTB.poShirt, CTB.poPants, CTB.poBoots);
	}

	private static void loadFinland() {
		String n = "Finland";
		CTB2Class c = clas(n, "Rifleman", CTB.eggGrenade);
		unlock(c, 0, CTB.m27, 1939); unlock(c, 4, CTB.m39, 1939); unlock(c, 8, CTB.m27rv, 1939);
		c = clas(n, "Assault/Technician", CTB.eggGrenade);
		unlock(c, 0, CTB.suomi, 1939); unlock(c, 6, CTB.suomitrench, 1939);
		c = clas(n, "Support", CTB.eggGrenade);
		unlock(c, 0, CTB.lahti, 1939);
		c = clas(n, "Marksman", CTB.eggGrenade);
		unlock(c, 0, CTB.m27rv, 1939);
		c = clas(n, "Paratrooper", CTB.eggGrenade);
		unlock(c, 0, CTB.suomi, 1939);
		sidearms(n, new int[]{0, 5}, new Item[]{CTB.l35, CTB.luger});
		melees(n, CTB.puuko);
		standardUniform(n, CTB.finHelm, CTB.finShirt, CTB.finPants, CTB.finBoots);
	}

	private static void loadNorway() {
		String n = "Norway";
		CTB2Class c = clas(n, "Rifleman", CTB.millBomb);
		unlock(c, 0, CTB.krag, 1939); unlock(c, 4, CTB.kragcar, 1939); unlock(c, 8, CTB.krag1904e, 1939);
		unlock(c, 12, CTB.kragcarb, 1939); unlock(c, 16, CTB.ag42, 1942);
		c = clas(n, "Support", CTB.millBomb);
		unlock(c, 0, CTB.madsen, 1939); unlock(c, 6, CTB.madsen14n, 1939);
		sidearms(n, new int[]{0}, new Item[]{CTB.coltkb});
		melees(n, CTB.kragBayo);
		standardUniform(n, CTB.noHelm, CTB.noShirtRi, CTB.noPants, CTB.noBoots);
	}

	private static void loadRomania() {
		String n = "Romania";
		CTB2Class c = clas(n, "Rifleman", CTB.eggGrenade);
		unlock(c, 0, CTB.vz24, 1939); unlock(c, 6, CTB.fn30, 1939);
		c = clas(n, "Assault/Technician", CTB.eggGrenade);
		unlock(c, 0, CTB.mp28, 1939);
		c = clas(n, "Support", CTB.eggGrenade);
		unlock(c, 0, CTB.zb26, 1939); unlock(c, 6, CTB.zb30, 1939);
		c = clas(n, "Marksman", CTB.eggGrenade);
		unlock(c, 0, CTB.vz24, 1939);
		c = clas(n, "Paratrooper", CTB.eggGrenade);
		unlock(c, 0, CTB.mp28, 1939);
		sidearms(n, new int[]{0}, new Item[]{CTB.beretta34});
		melees(n, CTB.karaBayo);
		standardUniform(n, CTB.roHelm, CTB.roShirt, CTB.roPants, CTB.roBoots);
	}

	private static void loadVolkssturm() {
		String n = "Volkssturm";
		CTB2Class c = clas(n, "Rifleman", CTB.stielGrenade, CTB.eggGrenade);
		unlock(c, 0, CTB.gewehr98, 1939); unlock(c, 4, CTB.vk98, 1945); unlock(c, 8, CTB.vg1, 1945);
		c = clas(n, "Assault/Technician", CTB.stielGrenade, CTB.eggGrenade);
		unlock(c, 0, CTB.mp3008, 1945); unlock(c, 6, CTB.panzerfaust, 1943);
		c = clas(n, "Support", CTB.stielGrenade, CTB.eggGrenade);
		unlock(c, 0, CTB.mg34, 1939);
		c = clas(n, "Marksman", CTB.stielGrenade, CTB.eggGrenade);
		unlock(c, 0, CTB.kar98, 1939).setSight(CTB.zf41Scope);
		c = clas(n, "Paratrooper", CTB.stielGrenade, CTB.eggGrenade);
		unlock(c, 0, CTB.mp3008, 1945);
		sidearms(n, new int[]{0, 5}, new Item[]{CTB.volkspistole, CTB.luger});
		melees(n, CTB.karaBayo);
		standardUniform(n, CTB.vsM44Cap, CTB.vsShirt, CTB.vsPants, CTB.germanBoots);
	}

	private static void loadBelgium() {
		String n = "Belgium";
		CTB2Class c = clas(n, "Rifleman", CTB.frnF1Grenade);
		unlock(c, 0, CTB.b1889, 1939); unlock(c, 4, CTB.b1889c, 1939); unlock(c, 8, CTB.b1935, 1939);
		c = clas(n, "Technician", CTB.frnF1Grenade);
		unlock(c, 0, CTB.b1889c, 1939);
		c = clas(n, "Support", CTB.frnF1Grenade);
		unlock(c, 0, CTB.barfnmd, 1939);
		sidearms(n, new int[]{0, 5}, new Item[]{CTB.hiPower, CTB.bayard});
		melees(n, CTB.karaBayo);
		standardUniform(n, CTB.beHelm, CTB.beTunic, CTB.bePants, CTB.beBoots);
	}

	private static void loadNetherlands() {
		String n = "Netherlands";
		CTB2Class c = clas(n, "Rifleman", CTB.millBomb);
		unlock(c, 0, CTB.mannM95, 1939); unlock(c, 4, CTB.mannM95carb, 1939);
		c = clas(n, "Technician", CTB.millBomb);
		unlock(c, 0, CTB.mannM95carb, 1939);
		c = clas(n, "Support", CTB.millBomb);
		unlock(c, 0, CTB.madsenShort, 1939);
		sidearms(n, new int[]{0}, new Item[]{CTB.hiPower});
		melees(n, CTB.karaBayo);
		standardUniform(n, CTB.neHelm, CTB.neTunic, CTB.nePants, CTB.neBoots);
	}

	/**
	 * The two sides of the old war have only the rifleman.
	 */
	private static void loadRevolution(String n) {
		CTB2Class c = clas(n, "Rifleman");
		unlock(c, 0, CTB.musketpistol, 1939);
		melees(n, CTB.cavaSword);
	}

	private static CTB2Class clas(String nation, String name, Item... grenades) {
		CTB2Class c = new CTB2Class(name);
		for(Item g : grenades) {
			if(g != null) {
				String gName = g.func_77653_i(new ItemStack(g));
				c.addGrenade(item(g, gName, gName, 1, null));
			}
		}
		classes.get(nation).add(c);
		return c;
	}

	private static CTBClassGun unlock(CTB2Class c, int level, Item item, int year) {
		CTBClassGun gun = gun(item, year, c.name.equalsIgnoreCase("Marksman"));
		c.setGunUnlock(level, gun);
		return gun;
	}

	/**
	 * A gun with the ammunition it is issued: its first clip, magazine or belt (a marksman takes
	 * loose rounds where the gun has them), with a count by the kind of ammunition.
	 */
	private static CTBClassGun gun(Item item, int year, boolean loose) {
		String name = item.func_77653_i(new ItemStack(item));
		CTBClassGun gun = new CTBClassGun(item, name, name, 1, year);
		if(item instanceof ItemGun && ((ItemGun)item).ammo != null && ((ItemGun)item).ammo.length > 0) {
			ItemAmmo[] ammos = ((ItemGun)item).ammo;
			ItemAmmo chosen = null;
			for(ItemAmmo a : ammos) {
				if(a == null) {
					continue;
				}
				if(chosen == null) {
					chosen = a;
				}
				if(loose ? a.type == AmmoType.bullet : a.type != AmmoType.bullet) {
					chosen = a;
					break;
				}
			}
			if(chosen != null) {
				int count = chosen.type == AmmoType.bullet ? 30 : (chosen.type == AmmoType.sclip ? 8 : (chosen.type == AmmoType.belt ? 3 : 6));
				gun.setAmmo(chosen, count);
			}
		}
		return gun;
	}

	private static CTBClassItem item(Item it, String name, String sName, double cost, String line) {
		CTBClassItem item = new CTBClassItem(it, name, sName, cost);
		if(line != null) {
			item.addDescription(line);
		}
		return item;
	}

	private static void vehicle(CTB2Class c, Item it, String name, int level) {
		if(it != null) {
			c.addVehicle(new CTBClassVehicle(it, name, level));
		}
	}

	private static void sidearms(String nation, int[] levels, Item[] guns) {
		for(int i = 0; i < guns.length; i++) {
			if(guns[i] == null) {
				continue;
			}
			CTBClassGun gun = gun(guns[i], 1939, false);
			gun.setRequiredLevel(levels[i]);
			sidearmUnlocks.get(nation).put(levels[i], gun);
			sidearmList.get(nation).add(gun);
		}
	}

	private static void melees(String nation, Item... weapons) {
		for(int i = 0; i < weapons.length; i++) {
			if(weapons[i] == null) {
				continue;
			}
			String name = weapons[i].func_77653_i(new ItemStack(weapons[i]));
			melee.get(nation).add(item(weapons[i], name, melee.get(nation).isEmpty() ? "Standard" : name, 1, null));
		}
	}

	private static void standardUniform(String nation, Item helmet, Item shirt, Item pants, Item boots) {
		if(shirt != null && pants != null && boots != null) {
			uniforms.get(nation).add(new CTBClassArmor("Standard Issue", "Standard", helmet, shirt, pants, boots, -1));
		}
	}

	private static void lmgAmmo(String nation, Item ammo, int count) {
		if(ammo != null) {
			riflemanLMGAmmo.put(nation, new ItemStack[]{new ItemStack(ammo, count)});
		}
	}
}
