/*
 * Builds an in-memory catalog of kit packs and kits and offers lookups by number. registerKits
 * empties the three static collections, then creates each pack and passes every kit through
 * addKit. addKit links the kit to its pack, records the pack on its first use, and files the kit
 * both under that pack and under a nation string. registerKits has to run before any lookup can
 * find anything, and calling it again rebuilds everything from scratch. getKitPackByID and
 * getKitByID both scan the one mixed list that addKit fills.
 */
package ctb.handlers.api;

import ctb.CTB;

import java.util.ArrayList;
import java.util.HashMap;

public class KitRegistry {

	// Holds both the kit packs and the kits inside them
	public static ArrayList<KitPack> kits = new ArrayList();
	/**
	 * Maps each pack to its kits in the order addKit received them. A pack only becomes a key when
	 * its first kit is added, so a pack that never gets a kit is absent.
	 */
	public static HashMap<KitPack,ArrayList<Kit>> kit_map = new HashMap();
	/**
	 * Keys are the nation strings passed to addKit, such as "US", "GERMANY" or "VOLKSSTURM". Each
	 * Kit object is filed under exactly one nation, so a loadout offered to two nations is
	 * registered as two separate Kit objects, for example numbers 49 and 53.
	 */
	public static HashMap<String,ArrayList<Kit>> kits_per_side = new HashMap();
	
	/**
	 * The second constructor argument of every pack and kit here runs from 0 to 86 with no number
	 * reused between packs and kits. This matters because both lookups below search packs and kits
	 * in the same list. Kits can be added to a pack long after it was created; for example, Elite
	 * Finnish Support joins the elite pack after the naval pack exists.
	 */
	public static void registerKits(){
		
		// Clearing first stops a second call from appending duplicates. The old KitPack objects
		// are dropped rather than reused, because each call builds new ones below.
		kits.clear();
		kit_map.clear();
		kits_per_side.clear();
		
		// Each pack takes a number and its kits take the numbers after it: WW1 Heroes is 0 and its
		// kits are 1 to 4. The last argument to addKit is the nation key used in kits_per_side.
		KitPack ww1 = new KitPack("WW1 Heroes", 0);
		addKit(ww1, new Kit("Trench Sweeper", 1, "ww1heroUS", CTB.thompsonann, CTB.colt, CTB.usBoots, CTB.usPants, CTB.usShirtNCO, CTB.brodieHelm), "US");
		addKit(ww1, new Kit("Trench Raider", 2, "ww1heroGE", CTB.kar98trench, CTB.lugerww1, CTB.germanBoots, CTB.germanPants, CTB.germanShirtRifleman, CTB.germanHelm), "GERMANY");
		addKit(ww1, new Kit("Front-Line Scout", 3, "ww1heroJA", CTB.type2, CTB.type14a, CTB.jaBoots, CTB.jaPants, CTB.jaShirtSMGT2, CTB.jaHelm), "JAPAN");
		// Same name, weapons and third string as number 1, but a separate Kit with different
		// clothing items filed under NORWAY. So the third string is not unique per kit; eliteUS,
		// OSS and defGE are also shared.
		addKit(ww1, new Kit("Trench Sweeper", 4, "ww1heroUS", CTB.thompsonann, CTB.colt, CTB.noBoots, CTB.noPants, CTB.noShirt, CTB.noHelm), "NORWAY");
		
		KitPack elite = new KitPack("Elite Soldiers", 5);
		addKit(elite, new Kit("U.S. Marine", 6, "eliteUS", CTB.johnson, CTB.colt, CTB.usBoots, CTB.usPants, CTB.usMarShirt, CTB.usHelmMar), "US");
		addKit(elite, new Kit("Waffen-SS", 7, "eliteGE", CTB.ermaemp, CTB.ppk, CTB.germanBoots, CTB.wssPantsHBT, CTB.wssShirtHBT, CTB.wssHelm), "GERMANY");
		addKit(elite, new Kit("Bushi", 8, "eliteJA", CTB.elitekatana, CTB.type26, CTB.jaBoots, CTB.jaPants, CTB.jaShirtSMG, CTB.jaHelm), "JAPAN");
		addKit(elite, new Kit("Elite Support", 9, "eliteUS", CTB.johnson, CTB.colt, CTB.noBoots, CTB.noPants, CTB.noShirt, CTB.noHelm), "NORWAY");

		KitPack spec = new KitPack("Special Operatives", 10);
		// Kit receives null in its final item position here and again for number 14.
		addKit(spec, new Kit("O.S.S. Agent", 11, "OSS", CTB.greasegun, CTB.hiStandard, CTB.germanBoots, CTB.vsPantsBlack, CTB.usShirt, null), "US");
		addKit(spec, new Kit("SS Agent", 12, "SS", CTB.mp34, CTB.ppk, CTB.ssBoots, CTB.ssPants, CTB.ssShirt, CTB.ssCap), "GERMANY");
		addKit(spec, new Kit("Kenpeitai", 13, "Kenpeitai", CTB.type2b, CTB.type26, CTB.jaBoots, CTB.jaPantsNaval, CTB.kenpShirt, CTB.kenpHelm), "JAPAN");
		addKit(spec, new Kit("O.S.S. Agent", 14, "OSS", CTB.greasegun, CTB.hiStandard, CTB.ssBoots, CTB.vsPantsBlack, CTB.noShirt, null), "NORWAY");
		addKit(spec, new Kit("NKVD", 15, "NKVD", CTB.as44, CTB.tt33, CTB.ruBoots, CTB.nkvdPants, CTB.ruShirt, CTB.nkvdCap), "USSR");
		
		KitPack snip = new KitPack("Sniper Heroes", 16);
		addKit(snip, new Kit("U.S. Elite Sniper", 17, "sniperUS", CTB.wm70, CTB.swm10, CTB.usBoots, CTB.usPantsSni, CTB.usShirtSni, CTB.usHelmSni), "US");
		addKit(snip, new Kit("Norwegian Elite Sniper", 18, "sniperNO", CTB.krag, CTB.colt, CTB.noBoots, CTB.noPants, CTB.noCoat, CTB.noCap), "NORWAY");
		addKit(snip, new Kit("Japan Elite Sniper", 19, "sniperJA", CTB.type4jungle, CTB.type14a, CTB.jaBoots, CTB.jaPantsNaval, CTB.jaShirtJungle, CTB.jaJungHelm), "JAPAN");
		addKit(snip, new Kit("German Elite Sniper", 20, "sniperGE", CTB.fg42v1, CTB.walp38, CTB.germanBoots, CTB.germanPants, CTB.germanShirtCamo, CTB.germanCapCamo), "GERMANY");
		addKit(snip, new Kit("Soviet Elite Sniper", 21, "sniperUSSR", CTB.mosinSnow, CTB.korovin, CTB.ruBoots, CTB.ruSnowPants, CTB.ruSnowShirt, CTB.ushankaSnow), "USSR");
		addKit(snip, new Kit("Finland Elite Sniper", 22, "sniperFin", CTB.m28, CTB.suomi, CTB.finBoots, CTB.finSnowPants, CTB.finSnowShirt, CTB.finSnowHood), "FINLAND");
		
		KitPack naval = new KitPack("Naval Infantry", 23);
		addKit(naval, new Kit("Kriegsmarine", 24, "navalGE", CTB.germachete, CTB.lugernaval, CTB.ssBoots, CTB.germanKriegPants, CTB.germanKriegShirt, CTB.germanKriegHelm), "GERMANY");
		addKit(naval, new Kit("Japanese Naval Infantry", 25, "navalJA", CTB.typehei, CTB.type14, CTB.jaBoots, CTB.jaPantsNaval, CTB.jaShirtNaval, CTB.jaHelm), "JAPAN");
		addKit(naval, new Kit("Soviet Naval Infantry", 26, "navalUSSR", CTB.avs36, CTB.korovin, CTB.ruBoots, CTB.ruNavalPants, CTB.ruNavalShirt, CTB.navalCap), "USSR");
		addKit(naval, new Kit("Polish Naval Infantry", 27, "navalPO", CTB.blyskawica, CTB.ruby, CTB.poBoots, CTB.poPantsNaval, CTB.poShirtNaval, CTB.poNavalCap), "POLAND");
		
		// Elite is pack 5 but this kit is 28. Because kits only ever grows at its end, this entry
		// and Imperial Russian land after the naval entries rather than next to their packs.
		addKit(elite, new Kit("Elite Finnish Support", 28, "eliteFin", CTB.lahti31, CTB.l35, CTB.finBoots, CTB.finPants, CTB.finShirt, CTB.finCap), "FINLAND");
		addKit(ww1, new Kit("Imperial Russian", 29, "ww1heroUSSR", CTB.avtomat, CTB.nagant, CTB.ruBoots, CTB.ruPants, CTB.ruCape, CTB.ruCap), "USSR");
		
		KitPack sp_inf = new KitPack("Special Infantry", 30);
		addKit(sp_inf, new Kit("U.S. AA Gunner", 31, "specialUS", CTB.barAA, CTB.colt, CTB.usBoots, CTB.usPants, CTB.usShirtSP, CTB.usHelm), "US");
		addKit(sp_inf, new Kit("German Special Infantry", 32, "specialGE", CTB.mp40i, CTB.walp38, CTB.germanBoots, CTB.germanPants, CTB.germanShirtSpecial, CTB.germanCap), "GERMANY");
		addKit(sp_inf, new Kit("British Special Infantry", 33, "specialBRIT", CTB.thompsoninline, CTB.webley, CTB.britBoots, CTB.britPants, CTB.britShirtSP, CTB.britHelm), "UK");
		addKit(sp_inf, new Kit("Romanian Special Infantry", 34, "specialRO", CTB.orita, CTB.beretta34, CTB.roBoots, CTB.roPants, CTB.roShirtSP, CTB.roCap), "ROMANIA");
		// SOE Agent joins the Special Operatives pack (10) after three newer packs, and is filed
		// under UK.
		addKit(spec, new Kit("SOE Agent", 35, "SOE", CTB.stenmkvi, CTB.welrod, CTB.britBoots, CTB.britPants, CTB.britShirt, CTB.britSOECap), "UK");
		
		KitPack gassy = new KitPack("WW1 Gas Troops", 36);
		addKit(gassy, new Kit("U.S. WW1 Gas Trooper ", 37, "gasUS", CTB.enfieldM1917, CTB.m1917, CTB.usBoots, CTB.usPants, CTB.usShirtRi, CTB.usHelmGas), "US");
		addKit(gassy, new Kit("German WW1 Gas Trooper", 38, "gasGE", CTB.mp18, CTB.c96, CTB.germanBoots, CTB.germanPants, CTB.germanShirtRifleman, CTB.germanHelmGas), "GERMANY");
		addKit(gassy, new Kit("British WW1 Gas Trooper", 39, "gasBRIT", CTB.howell, CTB.webley, CTB.britBoots, CTB.britPants, CTB.britShirtRi, CTB.britHelmGas), "UK");
		addKit(gassy, new Kit("Russian WW1 Gas Trooper", 40, "gasUSSR", CTB.obrez2, CTB.nagant, CTB.ruBoots, CTB.ruPants, CTB.ruShirtRi, CTB.ruGasMask), "USSR");
		
		KitPack commonwealth = new KitPack("Commonwealth Heroes", 41);
		addKit(commonwealth, new Kit("Canadian Hero", 42, "coCAN", CTB.ross, CTB.hiPower, CTB.britBoots, CTB.canPants, CTB.canShirtSP, CTB.canHelm), "UK");
		addKit(commonwealth, new Kit("Australian Hero", 43, "coAU", CTB.austen, CTB.webley, CTB.britBoots, CTB.britPants, CTB.britShirt, CTB.auCapMedal), "UK");
		addKit(commonwealth, new Kit("New Zealand Hero", 44, "coNZ", CTB.charlton, CTB.enfieldRev, CTB.britBoots, CTB.nzPants, CTB.ukJacket, CTB.britHelm), "UK");
		addKit(commonwealth, new Kit("Indian Hero", 45, "coIN", CTB.vickersberthier, CTB.enfieldRevN, CTB.britBoots, CTB.inPants, CTB.inShirtSP, CTB.britHelm), "UK");
		// Polish Special Infantry goes into pack 30 after Commonwealth Heroes, and is the second
		// kit filed under POLAND.
		addKit(sp_inf, new Kit("Polish Special Infantry", 46, "specialPO", CTB.mors, CTB.vis, CTB.poBoots, CTB.poPants, CTB.poShirt, CTB.poSPCap), "POLAND");
		
		addKit(elite, new Kit("Norwegian King's Guard", 47, "eliteNO", CTB.krag1930, CTB.coltkb, CTB.noBoots, CTB.noPants, CTB.noShirtKing, CTB.noHelm), "NORWAY");
		
		KitPack fierce_resistance = new KitPack("Fierce Defenders", 48);
		addKit(fierce_resistance, new Kit("Volkssturm War Hero", 49, "defGE", CTB.vg15, CTB.volkspistole, CTB.germanBoots, CTB.germanPants, CTB.germanShirtAward, CTB.germanCap), "GERMANY");
		addKit(fierce_resistance, new Kit("British Home Guard", 50, "defBRIT", CTB.lanchester, CTB.enfieldRev, CTB.britBoots, CTB.britPantsHM, CTB.britShirtHM, CTB.britHelmHM), "UK");
		addKit(fierce_resistance, new Kit("Leningrad Defender", 51, "defUSSR", CTB.pps42, CTB.tt33, CTB.ruBoots, CTB.ruPants, CTB.ruWinterCoat, CTB.ru36Helm), "USSR");
		addKit(fierce_resistance, new Kit("Warsaw Hero", 52, "defPO", CTB.bechowiec, CTB.ruby, CTB.warsawBoots, CTB.warsawPants, CTB.warsawShirtNCO, CTB.warsawHelm), "POLAND");
		// Same arguments as number 49 apart from the number and nation, so the loadout appears in
		// both the GERMANY and VOLKSSTURM lists.
		addKit(fierce_resistance, new Kit("Volkssturm War Hero", 53, "defGE", CTB.vg15, CTB.volkspistole, CTB.germanBoots, CTB.germanPants, CTB.germanShirtAward, CTB.germanCap), "VOLKSSTURM");
		
		KitPack italian = new KitPack("Italian Heroes", 54);
		addKit(italian, new Kit("Rifleman Hero", 55, "it_rifleman", CTB.armaguerra, CTB.bodeoOff, CTB.itBoots, CTB.itPants, CTB.itCoat, CTB.itHelm), "ITALY"); 
		addKit(italian, new Kit("WW1 Hero", 56, "it_ww1", CTB.ovp, CTB.bodeo, CTB.itBoots, CTB.itPantsWW1, CTB.itShirtWW1, CTB.itHelmWW1), "ITALY"); 
		addKit(italian, new Kit("Alpine Hero", 57, "it_alpine", CTB.og43, CTB.beretta34, CTB.itBoots, CTB.itPantsAlpine, CTB.itShirtAlpine, CTB.itHelmAlpine), "ITALY"); 
		// Here null is passed in the second item position instead of the final one.
		addKit(italian, new Kit("Italian General", 58, "it_general", CTB.sosso, null, CTB.itBoots, CTB.itPantsGeneral, CTB.itShirtGeneral, CTB.itHelmGeneral), "ITALY");
		
		KitPack ss = new KitPack("Shadow Soldiers", 59);
		addKit(ss, new Kit("U.S. Shadow Soldier", 60, "shadowUS", CTB.m2carbine, CTB.coltvest, CTB.usBoots, CTB.usLPants, CTB.usLShirt, CTB.usHelm), "US"); 
		addKit(ss, new Kit("German Shadow Soldier", 61, "shadowGE", CTB.sturmgewehr, CTB.walp38, CTB.germanBoots, CTB.germanLPants, CTB.ssCoat, CTB.ssCap), "GERMANY"); 
		addKit(ss, new Kit("British SAS Operative", 62, "shadowBRIT", CTB.delisle, CTB.webley, CTB.britBoots, CTB.britPants, CTB.britShirtSAS, CTB.britSASCap), "UK"); 
		addKit(ss, new Kit("Soviet Heavy Infantry", 63, "shadowUSSR", CTB.rpd, CTB.tt33, CTB.ruBoots, CTB.ruCamoPants, CTB.steelbib, CTB.ruHelm), "USSR"); 
		
		KitPack mercenaries = new KitPack("Mercenaries", 64);
		addKit(mercenaries, new Kit("Mexican Volunteer(Mercenary)", 65, "merc_mex", CTB.mendoza, CTB.obregon, CTB.usBoots, CTB.mxTrousers, CTB.mxUniform, CTB.mxAdrianHelm), "US");
		addKit(mercenaries, new Kit("Swiss Mercenary", 66, "merc_swiss", CTB.k31, CTB.lugerSwiss, CTB.germanBoots, CTB.swPantsMerc, CTB.swTunicMerc, CTB.swHelmMerc), "GERMANY");
		addKit(mercenaries, new Kit("Social Republic Italian", 67, "merc_soc", CTB.tz45, CTB.beretta34, CTB.itBoots, CTB.vsPantsGray, CTB.itSocialTu, CTB.itHelm), "ITALY");
		addKit(mercenaries, new Kit("Co-Belligerent Italian", 68, "merc_cobel", CTB.tz45s, CTB.webley, CTB.britBoots, CTB.coBellpa, CTB.coBellTu, CTB.coBellHe), "UK");
		
		KitPack fund_france = new KitPack("French Forces", 69);
		addKit(fund_france, new Kit("Free French Soldier", 70, "ff", CTB.berthier1902, CTB.swm10, CTB.usBoots, CTB.usBPants, CTB.ffCoat, CTB.ffHelm), "UK");
		addKit(fund_france, new Kit("Foreign Legion Soldier", 71, "ffl", CTB.benetMercie, CTB.ruby, CTB.usBoots, CTB.usBPants, CTB.fflShirt, CTB.kepi), "UK");
		addKit(fund_france, new Kit("Vichy France Colonial", 72, "vf", CTB.chauchat, CTB.luger, CTB.germanBoots, CTB.vfpantsAK, CTB.vfsupportAK, CTB.vfHelm), "GERMANY");
		addKit(fund_france, new Kit("Vichy Milice Officer", 73, "vf_off", CTB.mas38, CTB.ruby, CTB.vfOffBoots, CTB.vfOffPants, CTB.vfOffTunic, CTB.vfOffBeret), "GERMANY");
		// Repeats number 70 with third string "ff2" and nation US, so Free French Soldier is
		// offered to both UK and US.
		addKit(fund_france, new Kit("Free French Soldier", 74, "ff2", CTB.berthier1902, CTB.swm10, CTB.usBoots, CTB.usBPants, CTB.ffCoat, CTB.ffHelm), "US");
		
		KitPack french_forces_2 = new KitPack("French Forces 2", 75);
		addKit(french_forces_2, new Kit("US Equipped FF Soldier", 76, "ff3", CTB.wm1907fr, CTB.colt, CTB.usBoots, CTB.ffPants, CTB.ffShirt, CTB.ffHelm2), "US");
		addKit(french_forces_2, new Kit("French SAS Operative", 77, "ffsas", CTB.welgun, CTB.enfieldRevN2, CTB.britBoots, CTB.ffPantsSAS, CTB.ffShirtSAS, CTB.ffSASCap), "UK");
		addKit(french_forces_2, new Kit("Franc-Garde permanente", 78, "vf2", CTB.mas40, CTB.maba, CTB.vfBoots, CTB.vfPants, CTB.vfTunic, CTB.vfHelm2), "GERMANY");
		addKit(french_forces_2, new Kit("Franc-Garde permanente 2", 79, "vf3", CTB.rscb, CTB.ruby, CTB.vfBoots, CTB.vfPants, CTB.vfCoat, CTB.vfHelm3), "GERMANY");
		
		KitPack defenders = new KitPack("Blitzkrieg Defenders", 80);
		addKit(defenders, new Kit("Senegalese Tirailleur", 81, "def_s", CTB.smachete, CTB.cr1918, CTB.frBoots, CTB.frPantsS, CTB.frTunicS, CTB.chechia), "FRANCE");
		addKit(defenders, new Kit("French Reservist", 82, "def_f", CTB.cr19182, CTB.ruby, CTB.frBoots, CTB.frPantsT, CTB.frTunicT, CTB.frAdrianT), "FRANCE");
		addKit(defenders, new Kit("Belgian Officer", 83, "def_b", CTB.chauchat1527, CTB.bayard, CTB.beBoots, CTB.beOffPants, CTB.beOffTunic, CTB.beOffHelm), "BELGIUM");
		addKit(defenders, new Kit("Luxembourg Soldier", 84, "def_l", CTB.fn1900, CTB.hiPower, CTB.beBoots, CTB.luxPants, CTB.luxShirt, CTB.luxHelm), "BELGIUM");
		addKit(defenders, new Kit("Norwegian Defender", 85, "def_n", CTB.eriksen25, CTB.coltkb, CTB.noBoots, CTB.noPants, CTB.noWinterTunic, CTB.noKepi), "NORWAY");
		
		// The final registration, number 86, is appended to the Mercenaries pack (64) and is the
		// second kit filed under FINLAND.
		addKit(mercenaries, new Kit("Swedish Volunteer", 86, "merc_swedish", CTB.suomikpist, CTB.nagant, CTB.finBoots, CTB.swePants, CTB.sweShirt, CTB.sweHelm), "FINLAND");
	}
	
	/**
	 * Adds one kit to all four places it must appear: the pack's own list, kit_map, kits and
	 * kits_per_side. Adding a kit through only some of these paths would leave the collections
	 * disagreeing.
	 */
	private static void addKit(KitPack pack, Kit kit, String nation){
		// kitID holds the owning pack's number, not the kit's own; for example, Elite Finnish
		// Support gets kitID 5.
		kit.kitID = pack.id;
		// The pack keeps its own kit list alongside kit_map, and both receive kits in the same
		// order.
		pack.kits.add(kit);
		// containsKey serves as the first-use test: each pack is appended to kits exactly once,
		// just before its first kit. Kits added to that pack later trail at the end of kits.
		if(!kit_map.containsKey(pack)) {
			kit_map.put(pack, new ArrayList());
			kits.add(pack);
		}
		// Kits go into the same list as packs, so kits mixes both kinds of entry and the numbers
		// of packs and kits form one shared space.
		kits.add(kit);
		kit_map.get(pack).add(kit);
		// Nation lists are created lazily, so only nations that received at least one kit have a
		// key.
		if(!kits_per_side.containsKey(nation)) kits_per_side.put(nation, new ArrayList());
		kits_per_side.get(nation).add(kit);
	}
	
	/**
	 * Linear scan in registration order that returns the first entry whose id matches. Because
	 * kits also holds Kit entries, the result is not always a pack. It returns null when nothing
	 * matches, including before registerKits has run.
	 */
	public static KitPack getKitPackByID(int id){
		for(int i=0;i<kits.size();i++){
			if(kits.get(i).id == id){
				return kits.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Same scan as getKitPackByID, then casts the match to Kit, so it expects a kit's number; for
	 * example, 28 should find Elite Finnish Support. A number with no entry returns null.
	 */
	public static Kit getKitByID(int id){
		for(int i=0;i<kits.size();i++){
			if(kits.get(i).id == id){
				return (Kit)kits.get(i);
			}
		}
		return null;
	}
	
}
