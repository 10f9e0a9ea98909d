package ctb.loading;

import ctb.CTB;
import ctb.items.AmmoType;
import ctb.items.ItemAmmo;
import ctb.items.ItemAmmoType;
import ctb.items.ItemSpecialAmmo;

/**
 * The item fields assigned here are static members inherited from CTB, so each assignment replaces
 * the shared reference that other code reads.
 */
public class ItemLoader extends CTB
{
	// Creates the ammunition, magazine, clip and belt items.
	private static void loadAmmo(){
		pistolAmmo = new ItemAmmoType("pistolAmmo","Pistol Ammo");
		revolverAmmo = new ItemAmmoType("revolverAmmo","Revolver Ammo");
		smgAmmo = new ItemAmmoType("smgAmmo","SMG Ammo");
		rifleAmmo = new ItemAmmoType("rifleAmmo","Rifle Ammo");
		arAmmo = new ItemAmmoType("arAmmo","AR Ammo");
		lmgAmmo = new ItemAmmoType("lmgAmmo","LMG Ammo");
		shotgunAmmo = new ItemAmmoType("shotgunAmmo","Shotgun Ammo");

		lr22 = new ItemAmmo("lr22",AmmoType.bullet,"handgun",60,".22 Long rifle");
		acp45 = new ItemAmmo("acp45",AmmoType.bullet,"handgun",40,".45 ACP");

		acp32 = new ItemAmmo("acp32",AmmoType.bullet,"handgun",40,".32 ACP");
		
		acp25 = new ItemAmmo("acp25",AmmoType.bullet,"handgun",40,".25 ACP");
		
		sp38 = new ItemAmmo("sp38",AmmoType.bullet,"handgun",40,"Smith & Wesson .38");
		
		sBullet = new ItemAmmo("sBullet",AmmoType.bullet,"rifle",20,".30-06 Springfield");
		cb30 = new ItemAmmo("cb30",AmmoType.bullet,"intermediate",30,".30 Carbine");
		trShell = new ItemAmmo("trShell",AmmoType.bullet,"gauge12",10,"12 Guage Shell");
			((ItemAmmo)trShell).setPellets(9);
		boys55 = new ItemAmmo("boys55",AmmoType.bullet,"antitank",12,".55 Boys");
			((ItemAmmo)boys55).antitank=true;
		pznbammo = new ItemAmmo("pznbammo",AmmoType.bullet,"antitank",12,"7.92x94mm Patronen");
			((ItemAmmo)pznbammo).antitank=true;
		ptrdammo = new ItemAmmo("ptrdammo",AmmoType.bullet,"antitank",12,"14.5x114mm");
			((ItemAmmo)ptrdammo).antitank=true;
		mm20 = new ItemAmmo("mm20",AmmoType.bullet,"antitank",12,"20x105mmB Shell");
			((ItemAmmo)mm20).antitank=true;
		m6a1Rocket = new ItemAmmo("m6a1Rocket",AmmoType.bullet,"bazookaA1",3,"M6A1 Rocket");
		// Only the M6A3 rocket sets impact. The M6A1 rocket, built with the same arguments apart
		// from name and category, does not.
		m6a3Rocket = new ItemAmmo("m6a3Rocket",AmmoType.bullet,"bazookaA3",3,"M6A3 Rocket");
			((ItemAmmo)m6a3Rocket).impact=true;
		
		web455 = new ItemAmmo("web455",AmmoType.bullet,"handgun",40,".455 Webley");
		brit303 = new ItemAmmo("brit303",AmmoType.bullet,"rifle",20,".303 British");
		mm9 = new ItemAmmo("mm9",AmmoType.bullet,"handgun",40,"9x19mm Parabellum");
		ma30 = new ItemAmmo("ma30",AmmoType.bullet,"intermediate",40,"7.63x25mm Mauser");
		kBullet = new ItemAmmo("kBullet",AmmoType.bullet,"rifle",20,"7.92x57mm Mauser");
		mm33 = new ItemAmmo("mm33",AmmoType.bullet,"intermediate",30,"7.92x33mm Kurz");
		mmR74 = new ItemAmmo("mmR74",AmmoType.bullet,"rifle",30,"9.3x74mmR");
		pnzrRock = new ItemAmmo("pnzrRock",AmmoType.bullet,"pnzrRock",3,"Panzershreck Rocket");
		tokB = new ItemAmmo("tokB",AmmoType.bullet,"handgun",40,"7.62x25mm");
		mosB = new ItemAmmo("mosB",AmmoType.bullet,"rifle",20,"7.62*54mmR");
		namB = new ItemAmmo("namB",AmmoType.bullet,"handgun",50,"8x22mm Nambu");
		namB7 = new ItemAmmo("namB7",AmmoType.bullet,"handgun",50,"7x20mm Nambu");
		ari50Bullet = new ItemAmmo("ari50Bullet",AmmoType.bullet,"rifle",20,"6.5x50mm Arisaka");
		ari58Bullet = new ItemAmmo("ari58Bullet",AmmoType.bullet,"rifle",20,"7.7x58mm Arisaka");
		// The first argument need not match the field name. mm65 is created as "carcano65", and
		// gClip, mClip, boyMag, joMag and the Breda clips differ the same way. Look an item up by
		// that string, not by its field.
		mm65 = new ItemAmmo("carcano65",AmmoType.bullet,"rifle",20,"6.5x52mm Carcano");
		mm735 = new ItemAmmo("carcano735",AmmoType.bullet,"rifle",20,"7.37x51mm Carcano");
		ds792 = new ItemAmmo("ds792",AmmoType.bullet,"antitank",12,"7.92x107mm DS");
			((ItemAmmo)ds792).antitank = true;
		krBullet = new ItemAmmo("krBullet",AmmoType.bullet,"rifle",20,"6.5x55mm");


		// Every magazine, clip and belt from here on takes a round field assigned above, so the
		// rounds must stay ahead of them. A magazine moved above its round would get that field's
		// earlier value, which is null on a first load. g17Mag is also the only one built as
		// ItemSpecialAmmo; the rest are plain ItemAmmo.
		g17Mag = new ItemSpecialAmmo("g17Mag",AmmoType.mag,20,4,mm9,"Glock 17 Magazine");
		coltMag = new ItemAmmo("coltMag",AmmoType.mag,7,5,acp45,"Colt Magazine");
		chMag = new ItemAmmo("chMag",AmmoType.mag,8,5,acp32,"Colt 'Hammerless' Magazine");
		coltvestMag = new ItemAmmo("coltvestMag",AmmoType.mag,6,5,acp25,"Colt M1908 Vest Pocket Mag");
		hsMag = new ItemAmmo("hsMag",AmmoType.mag,10,5,lr22,"H-S HDM Magazine");
		t20Mag = new ItemAmmo("t20Mag",AmmoType.mag,20,4,acp45,"Thompson Magazine(20)");
			((ItemAmmo)t20Mag).setWeight(-0.01F);
		t30Mag = new ItemAmmo("t30Mag",AmmoType.mag,30,3,acp45,"Thompson Magazine(30)");
		t50Drum = new ItemAmmo("t50Drum",AmmoType.mag,50,2,acp45,"Thompson Drum(50)");
			((ItemAmmo)t50Drum).setWeight(0.02F);
		t100Drum = new ItemAmmo("t100Drum",AmmoType.mag,100,1,acp45,"Thompson Drum(100)");
			((ItemAmmo)t100Drum).setWeight(0.04F);
		m3Mag = new ItemAmmo("m3Mag",AmmoType.mag,30,3,acp45,"M3 'Grease Gun' Magazine");
		// Some clips use AmmoType.sclip and others AmmoType.mag, such as gClip and the Berthier
		// and Carcano clips. Choose the type by how the item should behave, not by its name.
		sClip = new ItemAmmo("sClip",AmmoType.sclip,5,5,sBullet,".30-06 Clip");
		boyMag = new ItemAmmo("boysMag",AmmoType.mag,5,2,boys55,"Boys AT Magazine");
			((ItemAmmo)boyMag).antitank = true;
		soloMag = new ItemAmmo("soloMag",AmmoType.mag,10,1,mm20,"Solothurn Magazine");
			((ItemAmmo)soloMag).antitank = true;
		gClip = new ItemAmmo("garandClip",AmmoType.mag,8,5,sBullet,"M1 Garand Clip");
		m1Mag = new ItemAmmo("m1Mag",AmmoType.mag,15,5,cb30,"M1 Carbine Magazine");
		m2Mag = new ItemAmmo("m2Mag",AmmoType.mag,30,3,cb30,"M2 Carbine Magazine");
			((ItemAmmo)m2Mag).setWeight(0.02F);
		reiMag = new ItemAmmo("reiMag",AmmoType.mag,20,5,acp45,"Reising Magazine");
		barMag = new ItemAmmo("barMag",AmmoType.mag,20,3,sBullet,"BAR Magazine");
		bar40Mag = new ItemAmmo("bar40Mag",AmmoType.mag,40,2,sBullet,"BAR Magazine(Extended)");
			((ItemAmmo)bar40Mag).setWeight(0.02F);
		joMag = new ItemAmmo("m1941Mag",AmmoType.mag,20,3,sBullet,"M1941 Johnson Magazine");
		browningBelt = new ItemAmmo("browningBelt",AmmoType.belt,250,1,sBullet,"Browning Belt");
		hpMag = new ItemAmmo("hpMag",AmmoType.mag,13,5,mm9,"Browning Hi-Power Magazine");
		clip303 = new ItemAmmo("clip303",AmmoType.sclip,5,5,brit303,".303 British Clip");
		leeMag = new ItemAmmo("leeMag",AmmoType.mag,10,4,brit303,"Lee-Enfield Magazine");
		leeMag20 = new ItemAmmo("leeMag20",AmmoType.mag,20,4,brit303,"Howell M1915 Magazine");
			((ItemAmmo)leeMag20).setWeight(0.01F);
		leeMag30 = new ItemAmmo("leeMag30",AmmoType.mag,30,4,brit303,"Charlton Automatic Magazine");
			((ItemAmmo)leeMag30).setWeight(0.015F);
		stenMag = new ItemAmmo("stenMag",AmmoType.mag,32,3,mm9,"Sten Magazine");
		brenMag = new ItemAmmo("brenMag",AmmoType.mag,30,3,brit303,"Bren Magazine");
		berthierClip = new ItemAmmo("berthierClip",AmmoType.mag,3,6,brit303,"Berthier Clip");
		berthierClip5 = new ItemAmmo("berthierClip5",AmmoType.mag,5,4,brit303,"Berthier Clip(5rnd)");
			((ItemAmmo)berthierClip5).setWeight(0.03F);
		berthierClip8 = new ItemAmmo("berthierClip8",AmmoType.mag,8,3,brit303,"Berthier Clip(8rnd)");
		mas38Mag = new ItemAmmo("mas38Mag",AmmoType.mag,32,3,mm9,"MAS-38 Magazine");
		chauchatMag = new ItemAmmo("chauchatMag",AmmoType.mag,20,4,brit303,"Chauchat Magazine");
		fm2429Mag = new ItemAmmo("fm2429Mag",AmmoType.mag,25,4,brit303,"FM 24/29 Magazine");
		lugMag = new ItemAmmo("lugMag",AmmoType.mag,8,5,mm9,"Luger Magazine");
		lugDrum = new ItemAmmo("lugDrum",AmmoType.mag,32,3,mm9,"Luger Trommel Drum(32)");
		p38Mag = new ItemAmmo("p38Mag",AmmoType.mag,8,5,mm9,"P38 Magazine");
		ppkMag = new ItemAmmo("ppkMag",AmmoType.mag,7,5,acp32,"PPK Magazine");
		c96Clip = new ItemAmmo("c96Clip",AmmoType.sclip,10,5,ma30,"C96 Clip");
		c96Mag10 = new ItemAmmo("c96Mag10",AmmoType.mag,10,5,ma30,"M712 Magazine(10)");
		c96Mag = new ItemAmmo("c96Mag",AmmoType.mag,20,3,ma30,"M712 Magazine(20)");
		c96Mag40 = new ItemAmmo("c96Mag40",AmmoType.mag,40,1,ma30,"m712 Magazine(40)");
		mp40Mag = new ItemAmmo("mp40Mag",AmmoType.mag,32,3,mm9,"MP-40 Magazine");
		ermaMag = new ItemAmmo("ermaMag",AmmoType.mag,32,3,mm9,"Erma EMP Magazine");
		kClip = new ItemAmmo("kClip",AmmoType.sclip,5,5,kBullet,"7.92x57mm Clip");
		k31Clip = new ItemAmmo("k31Clip",AmmoType.sclip,6,3,kBullet,"7.5x55mm Clip");
		gewMag = new ItemAmmo("gewMag",AmmoType.mag,10,4,kBullet,"Gewehr 43 Magazine");
		sturmMag = new ItemAmmo("sturmMag",AmmoType.mag,30,3,mm33,"Sturmgewehr Magazine");
		mg42Drum = new ItemAmmo("mg42Drum",AmmoType.mag,50,2,kBullet,"MG-42 Drum");
		mg42Belt = new ItemAmmo("mg42Belt",AmmoType.belt,250,1,kBullet,"MG-42 Belt");
			((ItemAmmo)mg42Belt).setWeight(0.03F);
		fgMag10 = new ItemAmmo("fgMag10",AmmoType.mag,10,5,kBullet,"FG-42 Magazine(10)");
			((ItemAmmo)fgMag10).setWeight(-0.03F);
		fgMag = new ItemAmmo("fgMag",AmmoType.mag,20,3,kBullet,"FG-42 Magazine(20)");
		sossoMag = new ItemAmmo("sossoMag",AmmoType.mag,21,3,mm9,"Sosso Magazine");
		carcanoClip = new ItemAmmo("carcanoClip",AmmoType.mag,6,5,mm65,"Carcano Clip 6.5mm");
		carcanoClip735 = new ItemAmmo("carcanoClip735",AmmoType.mag,6,5,mm735,"Carcano Clip 7.35mm");
		berettaMag25 = new ItemAmmo("berettaMag25",AmmoType.mag,25,4,mm9,"Beretta 1918 Magazine");
			((ItemAmmo)berettaMag25).setWeight(-0.02F);
		berettaMag20 = new ItemAmmo("berettaMag20",AmmoType.mag,20,4,mm9,"Beretta Magazine 20");
			((ItemAmmo)berettaMag20).setWeight(-0.01F);
		berettaMag30 = new ItemAmmo("berettaMag30",AmmoType.mag,30,3,mm9,"Beretta Magazine 30");
		berettaMag40 = new ItemAmmo("berettaMag40",AmmoType.mag,40,2,mm9,"Beretta Magazine 40");
			((ItemAmmo)berettaMag40).setWeight(0.01F);
		bredaAmmo20 = new ItemAmmo("bredaClip20",AmmoType.mag,20,4,mm65,"Breda Clip(20)");
		bredaAmmo30 = new ItemAmmo("bredaClip30",AmmoType.mag,30,3,mm65,"Breda Clip(30)");
			((ItemAmmo)bredaAmmo30).setWeight(0.01F);
		fiatrevelliBox = new ItemAmmo("fiatrevelliBox",AmmoType.mag,100,2,mm65,"Fiat Revelli Ammo Box");
		// Hide the FG-42 magazines from the creative tab unless kit 20 or kit 16 is present
		if(!localKits.contains(20) && !localKits.contains(16)){
			// These calls need fgMag10 and fgMag already assigned, so they must stay below both.
			// localKits has to be filled before loadAmmo runs, because the check reads whatever
			// the set holds at that moment.
			fgMag10.func_77637_a(null);
			fgMag.func_77637_a(null);
		}
		tt33Mag = new ItemAmmo("tt33Mag",AmmoType.mag,8,5,tokB,"TT-33 Mag");
		tkMag = new ItemAmmo("tkMag",AmmoType.mag,8,5,acp25,"Korovin TK Mag");
		ppdMag = new ItemAmmo("ppdMag",AmmoType.mag,25,5,tokB,"PPD Mag");
		ppshMag = new ItemAmmo("ppshMag",AmmoType.mag,35,3,tokB,"PPSh-41 Mag");
		ppshDrum = new ItemAmmo("ppshDrum",AmmoType.mag,71,2,tokB,"PPSh-41 Drum");
			((ItemAmmo)ppshDrum).setWeight(0.03F);
		mClip = new ItemAmmo("mosClip",AmmoType.sclip,5,5,mosB,"7.62*54mmR Stripper Clip");
		svtMag = new ItemAmmo("svtMag",AmmoType.mag,10,4,mosB,"SVT-40 Magazine");
		avsMag = new ItemAmmo("avsMag",AmmoType.mag,15,4,mosB,"AVS-36 Magazine");
		fedMag = new ItemAmmo("fedMag",AmmoType.mag,25,3,ari50Bullet,"Federov Avtomat Magazine");
		dp28Drum = new ItemAmmo("dp28Drum",AmmoType.mag,47,2,mosB,"DP-28 Drum");
		dtmDrum = new ItemAmmo("dtmDrum",AmmoType.mag,63,2,mosB,"DTM Drum");
		chauchat27Mag = new ItemAmmo("chauchat27Mag",AmmoType.mag,15,5,brit303,"FM 15/27 Chauchat Magazine");
		type14Mag = new ItemAmmo("type14Mag",AmmoType.mag,8,5,namB,"Type 14 Magazine");
		type14bMag = new ItemAmmo("type14bMag",AmmoType.mag,8,5,namB7,"Type 14 B Magazine");
		type100Mag = new ItemAmmo("type100Mag",AmmoType.mag,30,4,namB,"Type 100 Magazine");
		toMag = new ItemAmmo("toMag",AmmoType.mag,30,4,namB,"Tokyo M1927 Magazine");
		toDrum = new ItemAmmo("toDrum",AmmoType.mag,63,2,namB,"Tokyo M1927 Drum");
			((ItemAmmo)toDrum).setWeight(0.02F);
		type2Mag = new ItemAmmo("type2Mag",AmmoType.mag,50,2,namB,"Type 2 Magazine");
		ari50Clip = new ItemAmmo("ari50Clip",AmmoType.sclip,5,5,ari50Bullet,"6.5x50mm Clip");
		ari58Clip = new ItemAmmo("ari58Clip",AmmoType.sclip,5,5,ari58Bullet,"7.7x58mm Clip");
		type96Mag = new ItemAmmo("type96Mag",AmmoType.mag,30,3,ari50Bullet,"Type 96 Magazine");
		type99Mag = new ItemAmmo("type99Mag",AmmoType.mag,30,3,ari58Bullet,"Type 99 Magazine");
		visMag = new ItemAmmo("visMag",AmmoType.mag,8,5,mm9,"Radom Vis Magazine");
		ruMag = new ItemAmmo("ruMag",AmmoType.mag,9,5,acp32,"Ruby Magazine");
		morsMag = new ItemAmmo("morsMag",AmmoType.mag,24,3,mm9,"Mors Wz. 29 Magazine");
		krClip = new ItemAmmo("krClip",AmmoType.sclip,5,5,krBullet,"6.5x55mm Clip");
		madMag = new ItemAmmo("madMag",AmmoType.mag,30,3,krBullet,"Madsen Magazine");
		l35Mag = new ItemAmmo("l35Mag",AmmoType.mag,8,5,mm9,"L-35 Magazine");
		suomiMag = new ItemAmmo("suomiMag",AmmoType.mag,36,3,mm9,"Suomi Mag");
		suomiMag2 = new ItemAmmo("suomiMag2",AmmoType.mag,50,3,mm9,"Suomi Mag(50)");
			((ItemAmmo)suomiMag2).setWeight(0.01F);
		suomiDrum = new ItemAmmo("suomiDrum",AmmoType.mag,71,2,mm9,"Suomi Drum");
			((ItemAmmo)suomiDrum).setWeight(0.03F);
		lahtiMag = new ItemAmmo("lahtiMag",AmmoType.mag,20,3,mosB,"Lahti M/26 Magazine");
			((ItemAmmo)lahtiMag).setWeight(-0.02F);
		lahtiDrum = new ItemAmmo("lahtiDrum",AmmoType.mag,75,2,mosB,"Lahti M/26-31 Drum");
		b34Mag = new ItemAmmo("b34Mag",AmmoType.mag,7,5,sp38,"Beretta M1934 Magazine");
		zbMag = new ItemAmmo("zbMag",AmmoType.mag,20,3,kBullet,"ZB LMG Magazine");
	}
}
