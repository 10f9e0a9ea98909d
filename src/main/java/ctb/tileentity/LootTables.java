/*
 * Builds four weighted loot lists (civilian, military, special, prototype) once, from the ally and
 * axis country settings, and draws random item stacks from them. The constructor passes each entry
 * to addLootSpawn, which appends several copies of an item so that more copies mean a higher
 * chance; getLoot then picks a uniform index from one list. The shared instance is created when
 * the class loads, so the country values in CTBDataHandler at that moment fix the tables, and
 * nothing here rebuilds them later. A drawn gun comes back either as the weapon itself or as a
 * stack of matching ammunition.
 */
package ctb.tileentity;

import ctb.CTB;
import ctb.handlers.CTBDataHandler;
import ctb.items.ItemGun;
import ctb.items.ItemGun.GunType;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class LootTables 
{
	/**
	 * Creating this instance runs the whole table build, so the constructor's country checks read
	 * CTBDataHandler at the time this class is first used.
	 */
	public static LootTables instance = new LootTables();
	
	/**
	 * Each list holds an item once per unit of weight plus one, so duplicates act as weights and a
	 * uniform draw over the entries becomes a weighted draw over items.
	 */
	private ArrayList<Item> civLoot = new ArrayList<Item>(), milLoot = new ArrayList<Item>(), 
			specLoot = new ArrayList<Item>(), protoLoot = new ArrayList<Item>();
	
	/**
	 * Fills the lists in order: shared clothing and gear first, then one block per country check.
	 * The ally checks and the axis checks are separate ifs, so one ally block and one axis block
	 * can both add to the same lists, and an item named in both (such as izh43 or m2flame) gains
	 * weight from each.
	 */
	public LootTables()
	{
		//their loot
//		militia gear
		addLootSpawn(CTB.fedora, "civilian", 3);
		addLootSpawn(CTB.fedoraGray, "civilian", 3);
		addLootSpawn(CTB.fedoraBlack, "civilian", 3);
		addLootSpawn(CTB.fedoraTan, "civilian", 3);
		addLootSpawn(CTB.vsShirt, "civilian", 3);
		addLootSpawn(CTB.vsShirtG, "civilian", 3);
		addLootSpawn(CTB.vsJ1, "civilian", 3);
		addLootSpawn(CTB.vsJ1Gray, "civilian", 3);
		addLootSpawn(CTB.vsJ1DGray, "civilian", 3);
		addLootSpawn(CTB.vsJ1Black, "civilian", 3);
		addLootSpawn(CTB.vsJ2, "civilian", 3);
		addLootSpawn(CTB.vsJ2Gray, "civilian", 3);
		addLootSpawn(CTB.vsJ2DGray, "civilian", 3);
		addLootSpawn(CTB.vsJ2Black, "civilian", 3);
		addLootSpawn(CTB.vsPants, "civilian", 3);
		addLootSpawn(CTB.vsPantsGray, "civilian", 3);
		addLootSpawn(CTB.vsPantsDarkGray, "civilian", 3);
		addLootSpawn(CTB.vsPantsBlack, "civilian", 3);
		addLootSpawn(CTB.germanBoots, "civilian", 3);
		// These boots go into civilian for every country setup; the matching country block adds
		// them to military as well.
		addLootSpawn(CTB.usBoots, "civilian", 3);
//		civilian gear
		addLootSpawn(CTB.rag, "civilian", 5);
//		usa
		addLootSpawn(CTB.binocsUS, "military", 4);
		//their guns
		if(CTBDataHandler.getAllyCountry().equalsIgnoreCase("US"))
		{
//			civilian loot
			addLootSpawn(CTB.garaBayo, "civilian", 4);
			// With weight 7 this item gets 8 civilian entries, against 5 for a weight-4 item, so
			// it is drawn 8/5 as often.
			addLootSpawn(CTB.m1917, "civilian", 7);
			addLootSpawn(CTB.swm10, "civilian", 7);
			addLootSpawn(CTB.izh43, "civilian", 4);
//			machined parts
			addLootSpawn(CTB.springfieldA1, "civilian", 3);
			addLootSpawn(CTB.unertlScope, "civilian", 2);
//			standard kit
			addLootSpawn(CTB.usHelm, "military", 4);
			addLootSpawn(CTB.usShirt, "military", 1);
			addLootSpawn(CTB.usShirtRi, "military", 1);
			addLootSpawn(CTB.usShirtSupport, "military", 1);
			addLootSpawn(CTB.usShirtNCO, "military", 1);
			addLootSpawn(CTB.usMarShirt, "military", 1);
			addLootSpawn(CTB.usMarRi, "military", 1);
			addLootSpawn(CTB.usMarSupport, "military", 1);
			addLootSpawn(CTB.usMarNCO, "military", 1);
			addLootSpawn(CTB.usBPants, "military", 2);
			// A repeat call appends another set of copies, so usBPants ends with two sets of 3,
			// giving 6 military entries.
			addLootSpawn(CTB.usBPants, "military", 2);
			addLootSpawn(CTB.usBoots, "military", 4);
//			standard loot
			addLootSpawn(CTB.garaBayo, "military", 4);
			addLootSpawn(CTB.fragGrenade, "military", 4);
			addLootSpawn(CTB.m18Smoke, "military", 2);
//			pistols
			addLootSpawn(CTB.colt, "military", 5);
			addLootSpawn(CTB.cm1903, "military", 3);
			addLootSpawn(CTB.ccom, "military", 1);
//			ww1 rifles
			addLootSpawn(CTB.springfield, "military", 5);
//			ww2 rifles
			addLootSpawn(CTB.garand, "military", 7);
			addLootSpawn(CTB.m1carbine, "military", 5);
			addLootSpawn(CTB.m1a1carbine, "military", 2);
			addLootSpawn(CTB.reising, "military", 1);
//			shotguns
			addLootSpawn(CTB.trenchgun, "military", 3);
			addLootSpawn(CTB.bauto5, "military", 1);
//			smgs
			addLootSpawn(CTB.thompsonM1A1, "military", 5);
			addLootSpawn(CTB.thompsonM1928, "military", 1);
			addLootSpawn(CTB.greasegun, "military", 3);
//			mgs
			addLootSpawn(CTB.bar, "military", 5);
			addLootSpawn(CTB.m1919a6, "military", 1);
			addLootSpawn(CTB.m2carbine, "military", 1);
			addLootSpawn(CTB.springfieldA4, "military", 1);
			
//			special guns
			addLootSpawn(CTB.m2flame, "special", 2);
			addLootSpawn(CTB.bazooka, "special", 2);
//			machined parts
			addLootSpawn(CTB.m3Supp, "special", 1);
			addLootSpawn(CTB.m1convert, "special", 1);
			addLootSpawn(CTB.m82scope, "special", 1);
			addLootSpawn(CTB.unertlScope, "special", 1);
//			mgs
			addLootSpawn(CTB.m1919a4, "special", 2);
			addLootSpawn(CTB.m1917Browning, "special", 2);
			addLootSpawn(CTB.m2Browning, "special", 2);
			
//			prototype guns
			addLootSpawn(CTB.m2hyde, "prototype", 1);
			addLootSpawn(CTB.t31bullpup, "prototype", 1);
			addLootSpawn(CTB.garandt20E2, "prototype", 1);
			addLootSpawn(CTB.garandt20E2S, "prototype", 1);
			addLootSpawn(CTB.garandt20, "prototype", 1);
			addLootSpawn(CTB.monitor, "prototype", 1);
			addLootSpawn(CTB.hiStandard, "prototype", 1);
			addLootSpawn(CTB.thompsonann, "prototype", 1);
			addLootSpawn(CTB.m45a, "prototype", 1);
		}
//		france
		if(CTBDataHandler.allyCountry.equalsIgnoreCase("France"))
		{
			//their guns
			addLootSpawn(CTB.ruby, "civilian", 7);
			addLootSpawn(CTB.m1917, "civilian", 3);
			addLootSpawn(CTB.maba, "civilian", 1);
			addLootSpawn(CTB.izh43, "civilian", 4);
//			standard kit
			addLootSpawn(CTB.frAdrian, "military", 4);
			addLootSpawn(CTB.frTunic, "military", 1);
			addLootSpawn(CTB.frRifleman, "military", 1);
			addLootSpawn(CTB.frSupport, "military", 1);
			addLootSpawn(CTB.frPants, "military", 2);
			addLootSpawn(CTB.frBoots, "military", 4);
//			standard guns
			addLootSpawn(CTB.f1Grenade, "military", 4);
			addLootSpawn(CTB.ruby, "military", 5);
			addLootSpawn(CTB.maba, "military", 1);
//			ww1 rifles
			addLootSpawn(CTB.lebel, "military", 7);
			addLootSpawn(CTB.berthier0716, "military", 5);
			addLootSpawn(CTB.berthier16, "military", 5);
			addLootSpawn(CTB.berthier, "military", 3);
			addLootSpawn(CTB.berthier1902, "military", 2);
			addLootSpawn(CTB.berthier1907, "military", 3);
			addLootSpawn(CTB.lebelM27, "military", 1);
			addLootSpawn(CTB.lebelR35, "military", 1);
			addLootSpawn(CTB.berthier34, "military", 1);
//			ww2 rifles
			addLootSpawn(CTB.mas36, "military", 3);
			addLootSpawn(CTB.izh43, "military", 1);
//			ww2 smgs
			addLootSpawn(CTB.mas38, "military", 5);
//			mgs
			addLootSpawn(CTB.fm2429, "military", 5);
			addLootSpawn(CTB.chauchat, "military", 3);

//			prototype guns
			addLootSpawn(CTB.rsc, "prototype", 2);
			addLootSpawn(CTB.rscb, "prototype", 2);
			addLootSpawn(CTB.cr1918, "prototype", 1);
			addLootSpawn(CTB.cr39, "prototype", 1);
			addLootSpawn(CTB.mas40, "prototype", 1);
		}
//		russia
		if(CTBDataHandler.getAllyCountry().equalsIgnoreCase("USSR"))
		{
//			civilian loot
			addLootSpawn(CTB.izh43, "civilian", 4);
			addLootSpawn(CTB.mosin, "civilian", 3);
			addLootSpawn(CTB.mosinLong, "civilian", 3);
//			standard kit
			addLootSpawn(CTB.ruHelm, "military", 2);
			addLootSpawn(CTB.ushanka, "military", 4);
			addLootSpawn(CTB.ushankaOp, "military", 4);
			addLootSpawn(CTB.ruShirt, "military", 1);
			addLootSpawn(CTB.ruShirtRi, "military", 1);
			addLootSpawn(CTB.ruShirtSu, "military", 1);
			addLootSpawn(CTB.ruShirtPP, "military", 1);
			addLootSpawn(CTB.ruPants, "military", 2);
			addLootSpawn(CTB.ruBoots, "military", 4);
//			standard loot
			addLootSpawn(CTB.mosBayo, "military", 4);
			addLootSpawn(CTB.f1Grenade, "military", 4);
			addLootSpawn(CTB.rgdGrenade, "military", 4);
			addLootSpawn(CTB.rgd2, "military", 1);
			addLootSpawn(CTB.sGrenade, "military", 1);
//			pistols
			addLootSpawn(CTB.tt33, "military", 5);
			addLootSpawn(CTB.korovin, "military", 1);
//			rifles
			addLootSpawn(CTB.mosin, "military", 7);
			addLootSpawn(CTB.mosinLong, "military", 5);
			addLootSpawn(CTB.svt40, "military", 4);
			addLootSpawn(CTB.svt38, "military", 1);
			addLootSpawn(CTB.mosinM38, "military", 5);
			addLootSpawn(CTB.mosinM44, "military", 2);
			addLootSpawn(CTB.svt40k, "military", 1);
			addLootSpawn(CTB.izh43, "military", 1);
//			smgs
			addLootSpawn(CTB.ppsh, "military", 5);
			addLootSpawn(CTB.ppd40, "military", 1);
//			mgs
			addLootSpawn(CTB.dp28, "military", 4);
			addLootSpawn(CTB.dpm, "military", 2);
			addLootSpawn(CTB.mosinPU, "military", 1);
//			special loot
//			machined parts
			addLootSpawn(CTB.svtconvert, "special", 1);
			addLootSpawn(CTB.bramit, "special", 1);
			addLootSpawn(CTB.puScope, "special", 1);
			addLootSpawn(CTB.pemScope, "special", 1);
			
//			prototype guns
			addLootSpawn(CTB.avtomat, "prototype", 1);
			addLootSpawn(CTB.avs36, "prototype", 1);
			addLootSpawn(CTB.as44, "prototype", 1);
			addLootSpawn(CTB.obrez, "prototype", 1);
			addLootSpawn(CTB.obrez2, "prototype", 1);
		}
//		germany
		if(CTBDataHandler.axisCountry.equalsIgnoreCase("Germany"))
		{
			//their guns
			addLootSpawn(CTB.karaBayo, "civilian", 4);
			addLootSpawn(CTB.ppk, "civilian", 7);
			addLootSpawn(CTB.luger, "civilian", 5);
			addLootSpawn(CTB.c96, "civilian", 4);
			addLootSpawn(CTB.izh43, "civilian", 4);
			addLootSpawn(CTB.waltog, "civilian", 2);
			addLootSpawn(CTB.gewehr98, "civilian", 3);
			addLootSpawn(CTB.kar98b, "civilian", 3);
//			machined parts
			addLootSpawn(CTB.zf39Scope, "civilian", 2);
//			standard kit
			addLootSpawn(CTB.germanHelm, "military", 4);
			addLootSpawn(CTB.germanCap, "military", 4);
			addLootSpawn(CTB.germanShirt, "military", 1);
			addLootSpawn(CTB.germanShirtRifleman, "military", 1);
			addLootSpawn(CTB.germanShirtSupport, "military", 1);
			addLootSpawn(CTB.germanShirtNCO, "military", 1);
			addLootSpawn(CTB.germanLShirt, "military", 1);
			addLootSpawn(CTB.germanLShirtRifleman, "military", 1);
			addLootSpawn(CTB.germanLShirtSupport, "military", 1);
			addLootSpawn(CTB.germanLShirtNCO, "military", 1);
			addLootSpawn(CTB.germanPants, "military", 2);
			addLootSpawn(CTB.germanLPants, "military", 2);
			addLootSpawn(CTB.germanBoots, "military", 4);
//			standard loot
			addLootSpawn(CTB.karaBayo, "military", 4);
			addLootSpawn(CTB.stielGrenade, "military", 4);
			addLootSpawn(CTB.nebelGrenade, "military", 2);
			addLootSpawn(CTB.eggGrenade, "military", 1);
			addLootSpawn(CTB.eggGrenadeR, "military", 1);
			addLootSpawn(CTB.eggGrenadeY, "military", 1);
//			pistols
			addLootSpawn(CTB.walp38, "military", 5);
			addLootSpawn(CTB.luger, "military", 3);
			addLootSpawn(CTB.vis, "military", 1);
//			rifles
			addLootSpawn(CTB.kar98, "military", 7);
			addLootSpawn(CTB.gewehr41, "military", 2);
			addLootSpawn(CTB.gewehr43, "military", 3);
			addLootSpawn(CTB.kar98c, "military", 5);
			addLootSpawn(CTB.c96Carbine, "military", 2);
			addLootSpawn(CTB.waltog, "military", 1);
//			smgs
			addLootSpawn(CTB.mp40, "military", 5);
			addLootSpawn(CTB.mp41, "military", 1);
			addLootSpawn(CTB.mp28, "military", 3);
//			mgs
			addLootSpawn(CTB.mg34, "military", 5);
			addLootSpawn(CTB.mg42, "military", 3);
			addLootSpawn(CTB.zb26, "military", 2);
			addLootSpawn(CTB.zb30, "military", 2);
			addLootSpawn(CTB.sturmgewehr, "military", 3);
			
//			special guns
			addLootSpawn(CTB.m2flame, "special", 2);
			addLootSpawn(CTB.einstoss, "special", 2);
			addLootSpawn(CTB.panzerfaust, "special", 1);
			addLootSpawn(CTB.hub23, "special", 1);
			addLootSpawn(CTB.schies, "special", 1);
//			machined parts
			addLootSpawn(CTB.zf41Scope, "special", 1);
			addLootSpawn(CTB.zf39Scope, "special", 1);
			addLootSpawn(CTB.zf42Scope, "special", 1);
			addLootSpawn(CTB.goluchScope, "special", 1);
//			mgs
			addLootSpawn(CTB.mg34lafette, "special", 2);
			addLootSpawn(CTB.mg42lafette, "special", 2);
			
//			prototype guns
			addLootSpawn(CTB.gewehr41m, "prototype", 1);
			addLootSpawn(CTB.mkb42, "prototype", 1);
			// gewehr41m is added twice, so it holds 4 prototype entries against 2 for the other
			// prototypes here.
			addLootSpawn(CTB.gewehr41m, "prototype", 1);
			addLootSpawn(CTB.vk98, "prototype", 1);
			addLootSpawn(CTB.vg1, "prototype", 1);
			addLootSpawn(CTB.volkspistole, "prototype", 1);
			addLootSpawn(CTB.mp3008, "prototype", 1);
			addLootSpawn(CTB.panzershreck, "prototype", 1);
		}
//		japan
		if(CTBDataHandler.axisCountry.equalsIgnoreCase("Japan"))
		{
			//their guns
			addLootSpawn(CTB.katana, "civilian", 2);
			addLootSpawn(CTB.type26, "civilian", 7);
			addLootSpawn(CTB.type14, "civilian", 3);
			addLootSpawn(CTB.type14a, "civilian", 3);
			addLootSpawn(CTB.type14b, "civilian", 1);
			addLootSpawn(CTB.miroku, "civilian", 4);
			addLootSpawn(CTB.arisaka38, "civilian", 3);
			addLootSpawn(CTB.arisaka38Cav, "civilian", 3);
			addLootSpawn(CTB.arisaka99Long, "civilian", 2);
//			standard kit
			addLootSpawn(CTB.jaHelm, "military", 4);
			addLootSpawn(CTB.jaShirt, "military", 1);
			addLootSpawn(CTB.jaShirtRifleman, "military", 1);
			addLootSpawn(CTB.jaShirtSMG, "military", 1);
			addLootSpawn(CTB.jaPants, "military", 2);
			addLootSpawn(CTB.jaBoots, "military", 4);
//			standard loot
			addLootSpawn(CTB.t30Bayo, "military", 4);
			addLootSpawn(CTB.type97Grenade, "military", 4);
//			pistols
			addLootSpawn(CTB.type14, "military", 5);
			addLootSpawn(CTB.type14a, "military", 3);
			addLootSpawn(CTB.type14b, "military", 1);
//			rifles
			addLootSpawn(CTB.arisaka38, "military", 7);
			addLootSpawn(CTB.arisaka99, "military", 7);
			addLootSpawn(CTB.arisaka99Long, "military", 3);
			addLootSpawn(CTB.arisaka38Cav, "military", 3);
			addLootSpawn(CTB.arisaka38Carbine, "military", 5);
			addLootSpawn(CTB.arisaka44, "military", 2);
			addLootSpawn(CTB.miroku, "military", 1);
//			smgs
			addLootSpawn(CTB.type100, "military", 5);
			addLootSpawn(CTB.type10044, "military", 3);
//			mgs
			addLootSpawn(CTB.type96, "military", 5);
			addLootSpawn(CTB.type99, "military", 3);
			addLootSpawn(CTB.arisaka97, "military", 1);
			addLootSpawn(CTB.arisaka99Sniper, "military", 1);

//			special loot
//			machined parts
			addLootSpawn(CTB.t2g, "special", 1);
			addLootSpawn(CTB.monopod, "special", 2);
			addLootSpawn(CTB.t100bipod, "special", 1);
			addLootSpawn(CTB.ari2x, "special", 1);
			addLootSpawn(CTB.ari4x, "special", 1);
			addLootSpawn(CTB.tperiscope, "special", 1);
			
//			prototype guns
			addLootSpawn(CTB.type2, "prototype", 1);
			addLootSpawn(CTB.type2b, "prototype", 1);
			addLootSpawn(CTB.tokyoM1927, "prototype", 1);
			addLootSpawn(CTB.typehei, "prototype", 1);
			addLootSpawn(CTB.type4, "prototype", 1);
		}
	}
	
	/**
	 * The increment makes the copy count weight plus one: a weight of 3 adds 4 entries, and a
	 * weight of 0 still adds one. Each post-decrement loop runs x times and leaves x at -1, so a
	 * negative weight adds nothing. The type is matched against the four list names ignoring case;
	 * any other string adds nothing, and a null type throws NullPointerException from
	 * equalsIgnoreCase.
	 */
	private void addLootSpawn(Item s, String type, int x)
	{
		x++;
		if(type.equalsIgnoreCase("civilian"))
		while(x-->0)civLoot.add(s);
		if(type.equalsIgnoreCase("military"))
		while(x-->0)milLoot.add(s);
		if(type.equalsIgnoreCase("special"))
		while(x-->0)specLoot.add(s);
		if(type.equalsIgnoreCase("prototype"))
		while(x-->0)protoLoot.add(s);
	}
	
	/**
	 * Returns a random stack from the named list, or null when the name matches none of the four
	 * lists, the chosen list is empty, the drawn entry is null, or a drawn gun has no matching
	 * ammo item. A new Random is created on every call.
	 */
	public ItemStack getLoot(String set)
	{
		// This fresh empty list stays selected for an unrecognized set name, which then reaches
		// the isEmpty check and returns null; a null name throws at the first equalsIgnoreCase.
		ArrayList<Item> loot = new ArrayList<Item>();
		
		if(set.equalsIgnoreCase("civilian"))
			loot = civLoot;
		if(set.equalsIgnoreCase("military"))
			loot = milLoot;
		if(set.equalsIgnoreCase("special"))
			loot = specLoot;
		if(set.equalsIgnoreCase("prototype"))
			loot = protoLoot;
		
		if(loot.isEmpty())
			return null;
		
		Random rand = new Random();
		Item spawn = loot.get(rand.nextInt(loot.size()));
		if(spawn instanceof ItemGun)
		{
			// A flamethrower draw gets one redraw from the same list, and the redraw is not
			// checked again: if 4 of 20 entries are flamethrowers, the chance of ending on one
			// drops from 0.2 to 0.2 × 0.2 = 0.04.
			if(((ItemGun)spawn).gType == GunType.flamethrower)
			{
				spawn = loot.get(rand.nextInt(loot.size()));
			}
		}
		
		if(spawn instanceof ItemGun)
		{
			ItemGun g = (ItemGun) spawn;
			
			// The gun itself spawns on a 1 in 8 roll, and every time for flamethrowers and for
			// guns whose ammo array is empty; all other gun draws give ammunition for that gun
			// instead.
			if(rand.nextInt(8) == 0 || g.gType == GunType.flamethrower || g.ammo.length <= 0)
			{
				ItemStack s = new ItemStack(g);
				// The stack's data is set up first, and the ammo type and count below are then set
				// on that same stack.
				g.createNBTData(s);
				if(g.gType != GunType.flamethrower && g.ammo.length > 0)
				{
					// The ammo type is a random index into g.ammo and the loaded count runs from 0
					// to getMaxAmmo() minus 1, so a gun spawned here is never full: with a maximum
					// of 8 the count is 0 to 7.
					g.setAmmoType(s, rand.nextInt(g.ammo.length));
					g.setAmmoCount(s, rand.nextInt(g.getMaxAmmo()));
				}
				else
				g.setAmmoCount(s, g.getMaxAmmo());
				return s;
			}
		 
			// The ammo item follows the gun type. The identity checks for four specific guns come
			// after the pistol, revolver and smg tests but before the rifle and shotgun rule, so
			// those guns get arAmmo unless their type matches one of the first three.
			Item j = null;
			if(g.gType == GunType.pistol)
				j = CTB.pistolAmmo;
			else if(g.gType == GunType.revolver)
				j = CTB.revolverAmmo;
			else if(g.gType == GunType.smg)
				j = CTB.smgAmmo;
			else if (g == CTB.m1carbine || g == CTB.m2carbine || g == CTB.sturmgewehr || g == CTB.mkb42)
				j = CTB.arAmmo;
			else if(g.gType == GunType.rifle || g.gType == GunType.shotgun)
				j = CTB.rifleAmmo;
			else if(g.gType == GunType.lmg || g.gType == GunType.mg)
				j = CTB.lmgAmmo;
			// A gun type not covered above leaves j null, and the draw yields nothing.
			if(j == null)
				return null;
			// Ammo stacks hold 1 to 16 items.
			return new ItemStack(j, 1+rand.nextInt(16));
		}
		
		// Guns have already returned above, so this only catches a null entry in the list.
		if(spawn == null)
			return null;
		
		// The count is a random 1 up to the item's stack limit, capped at 8: with a limit of 64
		// the result is 8 in 57 of 64 rolls, and with a limit of 1 it is always 1.
		int count = Math.min(8, rand.nextInt(spawn.getItemStackLimit(null))+1);
		return new ItemStack(spawn, count);
	}
}
