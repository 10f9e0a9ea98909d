package ctb.loading;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

import ctb.CTB;
import ctb.items.ItemCTBArmor;
import ctb.items.ItemCountrySeperator;
import ctb.items.ItemSPCTBArmor;

/**
 * Extends CTB so the item fields and ARMORLIGHT can be used without qualification. loadClothing is
 * static and assigns names like usHelm directly, so every field set in this file is a static field
 * reached through this inheritance.
 */
public class ItemLoader extends CTB {

	// Creates the clothing items of every nation, sets their unlocalized names and registers their display names.
	private static void loadClothing(FMLPreInitializationEvent event) {
		// Only the constructor runs here. The separator object is not kept, so any effect it has
		// must happen while it is being built. Items created between this line and the next
		// separator follow it in construction order, so moving an item across a separator line
		// changes which one it follows.
		new ItemCountrySeperator("US","United States","armor");
		//U.S. Gear
			usHelm = new ItemCTBArmor(ARMORLIGHT,1,0, "us/usHelm","us/helmet","us/helmet").func_77655_b("usHelm");
			// ItemSPCTBArmor takes one more int after the three paths, and ItemCTBArmor takes
			// none. Pieces of one outfit pass the same trailing value; for example, the three
			// sniper pieces below all pass 17.
			brodieHelm = new ItemSPCTBArmor(ARMORLIGHT,1,0,"us/usHelm","us/brodieHelm","us/brodieHelm",1).func_77655_b("usBrodieHelm");
			usHelmGas = new ItemSPCTBArmor(ARMORLIGHT,1,0,"us/usGasMask","us/usHelmGas","us/usHelmGas",37).func_77655_b("usHelmGas");
			
			// This jacket and the four variants below all pass "us/m1941jacket" as the second
			// path. They differ in the first and third paths, so changing the resource behind that
			// shared path affects all five items.
			usShirt = new ItemCTBArmor(ARMORLIGHT,1,1,"us/usShirt","us/m1941jacket","us/m1941jacket").func_77655_b("usTunic");
			usShirtRi = new ItemCTBArmor(ARMORLIGHT,1,1,"us/usShirtRi","us/m1941jacket","us/m1941rifleman").func_77655_b("usTunicRifleman");
			usShirtSupport = new ItemCTBArmor(ARMORLIGHT,1,1,"us/usShirtSupport","us/m1941jacket","us/m1941support").func_77655_b("usTunicSupport");
			usShirtNCO = new ItemCTBArmor(ARMORLIGHT,1,1,"us/usShirtNCO","us/m1941jacket","us/m1941nco").func_77655_b("usTunicNCO");
			usShirtSP = new ItemSPCTBArmor(ARMORLIGHT,1,1,"us/usShirtSP","us/m1941jacket","us/m1941special",31).func_77655_b("usTunicSpecial");
			// The late-war jacket and usLPants below both pass 60, so they are built as one set.
			usLShirt = new ItemSPCTBArmor(ARMORLIGHT,1,1,"us/usShirtLate","us/latewar","us/latewar",60).func_77655_b("usLTunic");
			
			// Trousers and boots across all groups pass "generic/trousers" as the third path, so
			// they share that resource. Only the first two paths and the slot tell them apart.
			usPants = new ItemCTBArmor(ARMORLIGHT,1,2,"us/usPants","us/trousers","generic/trousers").func_77655_b("usLegs");
			usBPants = new ItemCTBArmor(ARMORLIGHT,1,2,"us/usbPants","us/btrousers","generic/trousers").func_77655_b("usBLegs");
			usLPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"us/usPantsLate","us/latetrousers","generic/trousers",60).func_77655_b("usLLegs");

			// The boots pass the same second and third paths as usPants. They differ from the
			// trousers only in the first path and in slot 3.
			usBoots = new ItemCTBArmor(ARMORLIGHT,1,3,"us/usBoots","us/trousers","generic/trousers").func_77655_b("usBoots");
			
			//Marine Corps
			usHelmMar = new ItemCTBArmor(ARMORLIGHT,1,0,"us/usHelmMarine","us/marinehelm","us/helmetmarine").func_77655_b("usHelmMarine");
			// The four Marine jackets share the second path "us/marineshirt" and take their own
			// third paths, the same pattern as the Army jackets above.
			usMarShirt = new ItemCTBArmor(ARMORLIGHT,1,1,"us/usMarShirt","us/marineshirt","us/marineshirt").func_77655_b("usMarineShirt");
			usMarRi = new ItemCTBArmor(ARMORLIGHT,1,1,"us/usMarRifleman","us/marineshirt","us/marinerifleman").func_77655_b("usMarineRifleman");
			usMarSupport = new ItemCTBArmor(ARMORLIGHT,1,1,"us/usMarSupport","us/marineshirt","us/marinesupport").func_77655_b("usMarineSupport");
			usMarNCO = new ItemCTBArmor(ARMORLIGHT,1,1,"us/usMarNCO","us/marineshirt","us/marinenco").func_77655_b("usMarineNCO");

			//Sniper
			usHelmSni = new ItemSPCTBArmor(ARMORLIGHT,1,0,"us/usHelmSni","us/sniperhelm","us/helmet",17).func_77655_b("usHelmSniper");
			// Helmet, jacket and trousers of the sniper set each pass 17. A new piece meant to
			// join the set would take the same trailing value.
			usShirtSni = new ItemSPCTBArmor(ARMORLIGHT,1,1,"us/usShirtSni","us/sniperjacket","us/sniperjacket",17).func_77655_b("usTunicSniper");
			usPantsSni = new ItemSPCTBArmor(ARMORLIGHT,1,2,"us/usPantsSni","us/snipertrousers","generic/trousers",17).func_77655_b("usSniperPants");
	
			// These three pieces are built after the "US" separator, so they follow it. All three
			// pass 65, and the helmet takes its third path "it/adrianHelmet" from the Italian
			// resources.
			mxAdrianHelm = new ItemSPCTBArmor(ARMORLIGHT,1,0,"us/mxAdrian","us/mxHelm","it/adrianHelmet", 65).func_77655_b("mxAdrianHelm");
			// addName stores the text under the item's unlocalized name. That name is set by the
			// func_77655_b call on the line above, so the two lines must keep this order.
			LanguageRegistry.addName(mxAdrianHelm, "Mexican Adrian Helmet");
			
			mxUniform = new ItemSPCTBArmor(ARMORLIGHT,1,1,"us/mxShirt","us/mxTunic","us/mxTunic",65).func_77655_b("mxUniform");
			LanguageRegistry.addName(mxUniform, "Mexican Desert Uniform");
			
			mxTrousers = new ItemSPCTBArmor(ARMORLIGHT,1,2,"us/mxPants","us/mxTunic","generic/trousers",65).func_77655_b("mxTrousers");
			LanguageRegistry.addName(mxTrousers, "Mexican Desert Trousers");
			
			// The names in this block are registered well after the items were built. They only
			// need to stay below the assignments above.
			LanguageRegistry.addName(usHelmGas, "U.S. Gas Mask");
			LanguageRegistry.addName(brodieHelm, "U.S. Brodie Helmet");
			LanguageRegistry.addName(usHelmSni, "U.S. Sniper Helmet");
			LanguageRegistry.addName(usHelmMar, "U.S. Marine Helmet");
			LanguageRegistry.addName(usShirt, "U.S. M1941 Field Jacket");
			LanguageRegistry.addName(usShirtRi, "U.S. M41 Jacket (Rifleman Gear)");
			LanguageRegistry.addName(usShirtSupport, "U.S. M41 Jacket (Support Gear)");
			LanguageRegistry.addName(usShirtNCO, "U.S. M41 Jacket (NCO Gear)");
			LanguageRegistry.addName(usShirtSP, "U.S. AA BAR Tunic");
			LanguageRegistry.addName(usMarShirt, "U.S. Marine Field Jacket");
			LanguageRegistry.addName(usMarRi, "U.S. Marine Jacket (Rifleman Gear)");
			LanguageRegistry.addName(usMarSupport, "U.S. Marine Jacket (Support Gear)");
			LanguageRegistry.addName(usMarNCO, "U.S. Marine Jacket (NCO Gear)");
			LanguageRegistry.addName(usShirtSni, "U.S. Sniper Jacket");
			LanguageRegistry.addName(usPantsSni, "U.S. Sniper Trousers");
			LanguageRegistry.addName(usLShirt, "U.S. Jacket(Late War)");
			LanguageRegistry.addName(usLPants, "U.S. Trousers(Late War)");
			
			// Each key given to func_77655_b must differ from every other key. Display names are
			// stored per unlocalized name, so two items with one key would both show the text from
			// whichever addName ran last. The Free French pieces pass 70, 71, 76 or 77, grouped by
			// outfit.
			ffHelm = new ItemSPCTBArmor(ARMORLIGHT,1,0, "ff/ffHelm","ff/ffHelm","ff/ffHelm",70).func_77655_b("ffHelm");
			LanguageRegistry.addName(ffHelm, "Free French Helmet");
			
			ffCoat = new ItemSPCTBArmor(ARMORLIGHT,1,1,"ff/ffCoat","ff/ffCoat","ff/ffCoat",70).func_77655_b("ffCoat");
			LanguageRegistry.addName(ffCoat, "Free French Coat");
			
			kepi = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ff/kepi","ff/kepi","ff/kepi",71).func_77655_b("kepi");
			LanguageRegistry.addName(kepi, "French Foreign Legion Kepi");
			
			// kepi2 keeps "ff/kepi" as its first and third paths and changes only the second.
			// kepi3 also changes the third.
			kepi2 = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ff/kepi","ff/kepi2","ff/kepi",71).func_77655_b("kepi2");
			LanguageRegistry.addName(kepi2, "FFL Saharan Kepi");
			
			kepi3 = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ff/kepi","ff/kepi3","ff/kepi3",71).func_77655_b("kepi3");
			LanguageRegistry.addName(kepi3, "FFL White Saharan Kepi");
			
			fflShirt = new ItemSPCTBArmor(ARMORLIGHT,1,1,"ff/fflShirt","ff/fflShirt","ff/fflShirt",71).func_77655_b("fflShirt");
			LanguageRegistry.addName(fflShirt, "French Foreign Legion Tunic");
			
			ffHelm2 = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ff/ffHelm2","ff/ffHelm2","ff/ffHelm2",76).func_77655_b("ffHelm2");
			LanguageRegistry.addName(ffHelm2, "Free French M1 Helmet");
			
			ffShirt = new ItemSPCTBArmor(ARMORLIGHT,1,1,"ff/m41jacket","ff/m41jacket","ff/m41jacket",76).func_77655_b("ffShirt");
			LanguageRegistry.addName(ffShirt, "Free French M41 Jacket");
			
			ffPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"ff/ffPants","ff/m41jacket","generic/trousers",77).func_77655_b("ffPants");
			LanguageRegistry.addName(ffPants, "Free French Pants");
			
			ffSASCap = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ff/sasCap","ff/sasCap","ff/sasCap",77).func_77655_b("ffSASCap");
			LanguageRegistry.addName(ffSASCap, "Free French SAS Cap");
			
			ffShirtSAS = new ItemSPCTBArmor(ARMORLIGHT,1,1,"ff/sasTunic","ff/sasTunic","ff/sasTunic",77).func_77655_b("ffShirtSAS");
			LanguageRegistry.addName(ffShirtSAS, "Free French SAS Tunic");
			
			ffPantsSAS = new ItemSPCTBArmor(ARMORLIGHT,1,2,"ff/sasTrousers","ff/sasTunic","ff/sasTrousers",77).func_77655_b("ffPantsSAS");
			LanguageRegistry.addName(ffPantsSAS, "Free French SAS Pants");

			
		//Brit Gear
		new ItemCountrySeperator("UK","United Kingdom","armor");
			// This block follows the "UK" separator. Plain pieces use ItemCTBArmor, and the
			// special caps and tunics use ItemSPCTBArmor with their own trailing values.
			britHelm = new ItemCTBArmor(ARMORLIGHT,1,0, "uk/ukHelm","uk/ukHelm","uk/ukHelm").func_77655_b("britHelm");
			britSOECap = new ItemSPCTBArmor(ARMORLIGHT,1,0,"uk/spcap","uk/spcap","uk/spcap",35).func_77655_b("britHelmSOE");
			britSASCap = new ItemSPCTBArmor(ARMORLIGHT,1,0,"uk/sasBeret","uk/sasBeret","uk/sasBeret",62).func_77655_b("britHelmSAS");
			britHelmGas = new ItemSPCTBArmor(ARMORLIGHT,1,0, "uk/ukGasMask","uk/ukHelmGas","uk/ukHelmGas",39).func_77655_b("britHelmGas");
			britHelmHM = new ItemSPCTBArmor(ARMORLIGHT,1,0, "uk/ukHelmGlasses","uk/ukHelmGlasses","uk/ukHelmGlasses",50).func_77655_b("britHelmHM");
			
			britShirt = new ItemCTBArmor(ARMORLIGHT,1,1,"uk/ukShirt","uk/ukTunic","uk/ukTunic").func_77655_b("britTunic");
			britShirtRi = new ItemCTBArmor(ARMORLIGHT,1,1,"uk/ukShirtRi","uk/ukTunic","uk/ukTunicRi").func_77655_b("britTunicRi");
			britShirtSP = new ItemSPCTBArmor(ARMORLIGHT,1,1,"uk/ukShirtSP","uk/ukTunic","uk/ukTunicSP",33).func_77655_b("britTunicSP");
			britShirtSAS = new ItemSPCTBArmor(ARMORLIGHT,1,1,"uk/sasTunic","uk/sasUniform","uk/sasUniform",62).func_77655_b("sasTunic");
			britShirtHM = new ItemSPCTBArmor(ARMORLIGHT,1,1,"uk/ukShirtHM","uk/ukHomeguard","uk/ukHomeguard",50).func_77655_b("britTunicHM");
		
			britPants = new ItemCTBArmor(ARMORLIGHT,1,2,"uk/ukPants","uk/ukPants","generic/trousers").func_77655_b("britLegs");
			britPantsHM = new ItemSPCTBArmor(ARMORLIGHT,1,2,"uk/ukPantsHM","uk/ukHomeguard","generic/trousers",50).func_77655_b("britLegsHM");
			
			ukShorts = new ItemCTBArmor(ARMORLIGHT,1,2,"uk/ukShorts","uk/ukPantsKD","uk/shorts").func_77655_b("ukShorts");
			LanguageRegistry.addName(ukShorts, "British Shorts (Khaki Drill)");
			
			ukTunicKD = new ItemCTBArmor(ARMORLIGHT,1,1,"uk/ukShirtKD","uk/ukTunicKD","uk/ukTunicKD").func_77655_b("ukTunicKD");
			LanguageRegistry.addName(ukTunicKD, "British Tunic (Khaki Drill)");
			
			ukTunicRiKD = new ItemCTBArmor(ARMORLIGHT,1,1,"uk/ukShirtRiKD","uk/ukTunicKD","uk/ukTunicRiKD").func_77655_b("ukTunicRiKD");
			LanguageRegistry.addName(ukTunicRiKD, "British Rifleman Tunic (Khaki Drill)");
			
			canHelm = new ItemCTBArmor(ARMORLIGHT,1,0,"uk/canHelm","uk/canHelm","uk/canHelm").func_77655_b("canHelm");
			// The Canadian tunics reuse the British third paths "uk/ukTunic" and "uk/ukTunicRi"
			// but have their own second path "uk/canTunic".
			canShirt = new ItemCTBArmor(ARMORLIGHT,1,1,"uk/canShirt","uk/canTunic","uk/ukTunic").func_77655_b("canTunic");
			canShirtRi = new ItemCTBArmor(ARMORLIGHT,1,1,"uk/canShirtRi","uk/canTunic","uk/ukTunicRi").func_77655_b("canTunicRi");
			canShirtSP = new ItemSPCTBArmor(ARMORLIGHT,1,1,"uk/canShirtSP","uk/canTunic","uk/canTunicSP",42).func_77655_b("canTunicSP");
			
			canPants = new ItemCTBArmor(ARMORLIGHT,1,2,"uk/canPants","uk/canTunic","generic/trousers").func_77655_b("canLegs");
			
			// auCapBrown uses the plain class with no trailing value, while auCapMedal passes 43.
			// Their display names are registered at different places below.
			auCapBrown = new ItemCTBArmor(ARMORLIGHT,1,0,"uk/auCapBrown","uk/auCapBrown","uk/auCap").func_77655_b("auCapBrown");
			auCapMedal = new ItemSPCTBArmor(ARMORLIGHT,1,0,"uk/auCapMedal","uk/auCapMedal","uk/auCapMedal",43).func_77655_b("auCapMedal");
			LanguageRegistry.addName(auCapMedal, "Australian Slouch Hat (Medal)");
			
			inShirtSP = new ItemSPCTBArmor(ARMORLIGHT,1,1,"uk/inShirtSP","uk/inTunic","uk/inTunicSP",45).func_77655_b("inTunicSP");
			inPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"uk/inPants","uk/inTunic","generic/trousers",45).func_77655_b("inLegs");
			
			ukJacket = new ItemSPCTBArmor(ARMORLIGHT,1,1,"uk/ukRainCape","uk/ukRainCape","uk/ukRainCape",44).func_77655_b("ukJacket");
			nzPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"uk/nzPants","uk/nzPants","generic/trousers",44).func_77655_b("nzLegs");
			
			britBoots = new ItemCTBArmor(ARMORLIGHT,1,3,"uk/ukBoots","uk/ukBoots","generic/trousers").func_77655_b("britBoots");
			
			// The display names for the British, Canadian, Australian, Indian and New Zealand
			// items are collected here. All of them come after the assignments above.
			LanguageRegistry.addName(britHelm, "British Helmet");
			LanguageRegistry.addName(britSOECap, "British SOE Cap");
			LanguageRegistry.addName(britSASCap, "British SAS Beret");
			LanguageRegistry.addName(britHelmGas, "British Gas Mask(WW1)");
			
			LanguageRegistry.addName(britShirt, "British Tunic");
			LanguageRegistry.addName(britShirtSAS, "British SAS Tunic");
			LanguageRegistry.addName(britShirtRi, "British Tunic(Rifleman Gear)");
			LanguageRegistry.addName(britShirtSP, "British Inline Tunic");
			LanguageRegistry.addName(britPants, "British Trousers");
			
			LanguageRegistry.addName(britHelmHM, "British Helmet(With Glasses))");
			LanguageRegistry.addName(britShirtHM, "British Home Guard Tunic");
			LanguageRegistry.addName(britPantsHM, "British Home Guard Trousers");
			
			LanguageRegistry.addName(canHelm, "Canadian Helmet");
			LanguageRegistry.addName(canShirt, "Canadian Tunic");
			LanguageRegistry.addName(canShirtRi, "Canadian Tunic(Rifleman)");
			LanguageRegistry.addName(canShirtSP, "Canadian Tunic(Officer)");
			LanguageRegistry.addName(canPants, "Canadian Trousers");
			
			LanguageRegistry.addName(auCapBrown, "Australian Slouch Hat");
			
			LanguageRegistry.addName(inShirtSP, "Indian Tunic(Officer)");
			LanguageRegistry.addName(inPants, "Indian Trousers");
			
			LanguageRegistry.addName(ukJacket, "UK Jacket");
			LanguageRegistry.addName(nzPants, "New Zealand Trousers");
			
			LanguageRegistry.addName(britBoots, "British Boots");

		//German Gear
		new ItemCountrySeperator("Germany","The Third Reich(Germany)","armor");
			// This block follows the "Germany" separator. The Mercenary pieces further down also
			// follow it, since no separator comes between them.
			germanHelm = new ItemCTBArmor(ARMORLIGHT,1,0,"ge/germanHelm","ge/stalhelm","ge/stalhelm").func_77655_b("germanHelm");
			germanHelmGas = new ItemSPCTBArmor(ARMORLIGHT,1,0, "ge/geGasMask","ge/germanGasMask","ge/germanGasMask",38).func_77655_b("germanGasMask");
			LanguageRegistry.addName(germanHelmGas, "German Gas Mask(WW1)");
			germanCap = new ItemCTBArmor(ARMORLIGHT,1,0,"ge/germanfieldcap","ge/germanfieldcap","ge/fieldcap").func_77655_b("germanFieldCap");
			LanguageRegistry.addName(germanCap, "German Field Cap");
			
			// The M36 tunic variants share "ge/m43rifleman" or "ge/m43nco" as second paths. Keys
			// such as "germanTunicRi" and "germanTunicSupp" must stay distinct even where the
			// paths are shared.
			germanShirt = new ItemCTBArmor(ARMORLIGHT,1,1,"ge/germanShirt","ge/m43feldbluse","ge/m43feldbluse").func_77655_b("germanTunic");
			germanShirtRifleman = new ItemCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtRi","ge/m43rifleman","ge/m43rifleman").func_77655_b("germanTunicRi");
			germanShirtSupport = new ItemCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtSu","ge/m43rifleman","ge/m43support").func_77655_b("germanTunicSupp");
			germanShirtNCO = new ItemCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtNCO","ge/m43nco","ge/m43nco").func_77655_b("germanTunicNCO");
			germanShirtSpecial = new ItemSPCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtSP","ge/m43nco","ge/m43special",32).func_77655_b("germanTunicSpecial");
			germanShirtAward = new ItemSPCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtAward","ge/m43award","ge/m43award",49).func_77655_b("germanTunicAward");	
				
			germanCapCamo = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ge/germancapcamo","ge/m43camo","ge/fieldcap",20).func_77655_b("germanCapCamo");
			LanguageRegistry.addName(germanCapCamo, "German Splittertarnmuster 31  Cap");
			germanShirtCamo = new ItemSPCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtSniper","ge/m43camo","ge/m43camo",20).func_77655_b("germanTunicSniper");
			germanPantsCamo = new ItemSPCTBArmor(ARMORLIGHT,1,2,"ge/germanPantsSniper","ge/m43camo","generic/trousers",20).func_77655_b("germanLegsCamo");
	
			germanPants = new ItemCTBArmor(ARMORLIGHT,1,2,"ge/germanPants","ge/m43feldbluse","generic/trousers").func_77655_b("germanLegs");
			germanLCap = new ItemCTBArmor(ARMORLIGHT,1,0, "ge/germanfieldcaplate","ge/germanfieldcaplate","ge/fieldcap").func_77655_b("germanFieldCapLate");
			LanguageRegistry.addName(germanLCap, "German Field Cap(Late War)");
			
			// The late tunics pass "m44" second paths but keep the "m43" third paths of the early
			// tunics, so they reuse the same third resources.
			germanLShirt = new ItemCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtLate","ge/m44feldbluse","ge/m43feldbluse").func_77655_b("germanTunicLate");
			germanLShirtRifleman = new ItemCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtLRi","ge/m44rifleman","ge/m43rifleman").func_77655_b("germanTunicRiLate");
			germanLShirtSupport = new ItemCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtLRi","ge/m44rifleman","ge/m43support").func_77655_b("germanTunicLSupp");
			germanLShirtNCO = new ItemCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtLNCO","ge/m44nco","ge/m43nco").func_77655_b("germanTunicNCOLate");
						
			germanLPants = new ItemCTBArmor(ARMORLIGHT,1,2,"ge/germanPantsLate","ge/m44feldbluse","generic/trousers").func_77655_b("germanLegsLate");

			
			// The Afrika Korps pieces pair their own "AK" second paths with the standard stalhelm
			// and m43 third paths. Each one's name is added right after it is built.
			stalhelmAK = new ItemCTBArmor(ARMORLIGHT,1,0,"ge/germanHelmAK","ge/stalhelmAK","ge/stalhelm").func_77655_b("stalhelmAK");
			LanguageRegistry.addName(stalhelmAK, "Afrika Korps Stahlhelm");
			m43feldbluseAK = new ItemCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtAK","ge/m43feldbluseAK","ge/m43feldbluse").func_77655_b("m43feldbluseAK");
			LanguageRegistry.addName(m43feldbluseAK, "Afrika Corps Feldbluse");
			m43riflemanAK = new ItemCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtRiAK","ge/m43riflemanAK","ge/m43rifleman").func_77655_b("m43riflemanAK");
			LanguageRegistry.addName(m43riflemanAK, "Afrika Corps Feldbluse (Rifleman)");
			m43supportAK = new ItemCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtSuAK","ge/m43riflemanAK","ge/m43support").func_77655_b("m43supportAK");
			LanguageRegistry.addName(m43supportAK, "Afrika Corps Feldbluse (Support)");
			m43ncoAK = new ItemCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtNCOAK","ge/m43ncoAK","ge/m43nco").func_77655_b("m43ncoAK");
			LanguageRegistry.addName(m43ncoAK, "Afrika Corps Feldbluse (NCO)");
			
			gePantsAK = new ItemCTBArmor(ARMORLIGHT,1,2,"ge/germanPantsAK","ge/m43feldbluseAK","generic/trousers").func_77655_b("gePantsAK");
			LanguageRegistry.addName(gePantsAK, "Afrika Corps Pants");
			
			germanBoots = new ItemCTBArmor(ARMORLIGHT,1,3,"ge/germanBoots","ge/geboots","generic/trousers").func_77655_b("germanBoots");
								
			
			LanguageRegistry.addName(germanShirtRifleman, "German M36 Feldbluse (Rifleman Gear)");
			LanguageRegistry.addName(germanLShirtRifleman, "German M43 Feldbluse (Rifleman Gear)");
			LanguageRegistry.addName(germanShirtSupport, "German M36 Feldbluse (Support Gear)");
			LanguageRegistry.addName(germanLShirtSupport, "German M43 Feldbluse (Support Gear)");
			LanguageRegistry.addName(germanShirtNCO, "German M36 Feldbluse (NCO Gear)");
			LanguageRegistry.addName(germanLShirtNCO, "German M43 Feldbluse (NCO Gear)");
			LanguageRegistry.addName(germanShirtAward, "German M43 (Award)");
			LanguageRegistry.addName(germanShirtSpecial, "German MP40/I Tunic");
			LanguageRegistry.addName(germanShirtCamo, "German Splittertarnmuster 31 Tunic");
			LanguageRegistry.addName(germanPantsCamo, "German Splittertarnmuster 31 Pants");
			
			//WSS Gear
			wssHelm = new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "ge/wssHelm", "ge/waffenhelm", "ge/stalhelm",7).func_77655_b("wssHelm");
			LanguageRegistry.addName(wssHelm, "Stalhelm (Waffen SS HBT Cover)");

			wssShirtHBT = new ItemSPCTBArmor(ARMORLIGHT, 1, 1, "ge/wssShirt", "ge/waffenTunic", "ge/m43nco",7).func_77655_b("wssShirtHBT");
			LanguageRegistry.addName(wssShirtHBT, "Waffen SS HBT Camo (NCO Gear)");

			wssPantsHBT = new ItemSPCTBArmor(ARMORLIGHT, 1, 2, "ge/wssPants",  "ge/waffenTunic", "generic/trousers",7).func_77655_b("wssPantsHBT");
			LanguageRegistry.addName(wssPantsHBT, "Waffen SS HBT Camo Pants");
			
			wssHelmAlt = new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "ge/wssHelmalt", "ge/waffenhelmAlt", "ge/stalhelm",7).func_77655_b("wssHelmAlt");
			LanguageRegistry.addName(wssHelmAlt, "Stalhelm (Waffen SS HBT Cover)");

			wssShirtHBTAlt = new ItemSPCTBArmor(ARMORLIGHT, 1, 1, "ge/wssShirtalt", "ge/waffenTunicAlt", "ge/m43nco",7).func_77655_b("wssShirtHBTAlt");
			LanguageRegistry.addName(wssShirtHBTAlt, "Waffen SS HBT Camo (NCO Gear)");

			wssPantsHBTAlt = new ItemSPCTBArmor(ARMORLIGHT, 1, 2, "ge/wssPantsalt",  "ge/waffenTunicAlt", "generic/trousers",7).func_77655_b("wssPantsHBTAlt");
			LanguageRegistry.addName(wssPantsHBTAlt, "Waffen SS HBT Camo Pants");
			
			// The Kriegsmarine helmet, tunic and pants all pass 24. The tunic and pants share the
			// second path "ge/m43kriegsmarine".
			germanKriegHelm = new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "ge/kriegsmarineHelm",  "ge/krieghelm", "ge/stalhelm",24).func_77655_b("kriegHelm");
			LanguageRegistry.addName(germanKriegHelm, "Kriegsmarine Helmet");

			germanKriegShirt = new ItemSPCTBArmor(ARMORLIGHT, 1, 1, "ge/kriegsmarineShirt",  "ge/m43kriegsmarine","ge/m43kriegsmarine",24).func_77655_b("kriegTunic");
			germanKriegPants = new ItemSPCTBArmor(ARMORLIGHT, 1, 2, "ge/kriegsmarinePants",  "ge/m43kriegsmarine","generic/trousers",24).func_77655_b("kriegLegs");

			LanguageRegistry.addName(germanKriegShirt, "Kriegsmarine Tunic");
			LanguageRegistry.addName(germanKriegPants, "Kriegsmarine Pants");
			
			// The SS cap, tunic, pants and boots pass 12, while ssCoat passes 61.
			ssCap = new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "ge/ssHelm", "ge/sscap",  "ge/sscap",12).func_77655_b("ssCap");
			LanguageRegistry.addName(ssCap, "SS Officer Cap");

			ssShirt = new ItemSPCTBArmor(ARMORLIGHT, 1, 1, "ge/ssShirt",  "ge/sstunic","ge/sstunic", 12).func_77655_b("ssTunic");
			ssCoat = new ItemSPCTBArmor(ARMORLIGHT, 1, 1, "ge/ssCoat",  "ge/ssCoat","ge/ssCoat",61).func_77655_b("ssCoat");
			ssPants = new ItemSPCTBArmor(ARMORLIGHT, 1, 2, "ge/ssPants",  "ge/sstunic" ,"generic/trousers", 12).func_77655_b("ssPants");
			ssBoots = new ItemSPCTBArmor(ARMORLIGHT, 1, 3, "ge/ssBoots",  "ge/ssboots" ,"generic/trousers", 12).func_77655_b("ssBoots");

			LanguageRegistry.addName(ssShirt, "SS Officer Tunic");
			LanguageRegistry.addName(ssCoat, "SS Coat");
			LanguageRegistry.addName(ssPants, "SS Officer Pants");
			LanguageRegistry.addName(ssBoots, "SS Officer Boots");
			
			//Vichy French stuff
			vfstalhelm = new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "vf/vfStalhelm","vf/stalhelm", "vf/stalhelm", 72).func_77655_b("vfstalhelm");
			LanguageRegistry.addName(vfstalhelm, "LFV Stahlhelm");
			vfShirt = new ItemSPCTBArmor(ARMORLIGHT,1, 1,"vf/vfShirt","vf/m43feldbluse","vf/m43feldbluse", 72).func_77655_b("lfvTunic");
			LanguageRegistry.addName(vfShirt, "LFV Tunic");
			
			vfHelm = new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "vf/vfHelm","vf/vfHelm","vf/vfHelm", 72).func_77655_b("vfHelm");
			LanguageRegistry.addName(vfHelm, "VF Adrian Helmet");
			vfsupportAK = new ItemSPCTBArmor(ARMORLIGHT,1, 1,"vf/vfSupportAK","vf/vfSupportAK","vf/vfSupportAKSP", 72).func_77655_b("vfsupportAK");
			LanguageRegistry.addName(vfsupportAK, "VF Colonial Support Gear");
			
			vfpantsAK = new ItemSPCTBArmor(ARMORLIGHT,1, 2,"vf/vfPantsAK","vf/vfPantsAK","generic/trousers", 72).func_77655_b("vfpantsAK");
			LanguageRegistry.addName(vfpantsAK, "VF Colonial Pants");
			
			vfHelm2 = new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "vf/vfHelm2","vf/vfHelm2","vf/vfHelm2", 78).func_77655_b("vfHelm2");
			LanguageRegistry.addName(vfHelm2, "VF Milice Helmet");
			
			vfHelm3= new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "vf/vfHelm3","vf/vfHelm2","vf/vfHelm3", 79).func_77655_b("vfHelm3");
			LanguageRegistry.addName(vfHelm3, "VF Milice Helmet(w/Collar)");
			
			vfTunic= new ItemSPCTBArmor(ARMORLIGHT, 1, 1,"vf/vfTunic","vf/vfTunic","vf/vfTunic", 78).func_77655_b("vfTunic");
			LanguageRegistry.addName(vfTunic, "VF Milice Tunic");
			
			vfCoat = new ItemSPCTBArmor(ARMORLIGHT, 1, 1,"vf/vfCoat","vf/vfCoat","vf/vfCoat", 79).func_77655_b("vfCoat");
			LanguageRegistry.addName(vfCoat, "VF Milice Coat");
			
			vfPants = new ItemSPCTBArmor(ARMORLIGHT, 1, 2,"vf/vfPants","vf/vfPants","generic/trousers", 79).func_77655_b("vfPants");
			LanguageRegistry.addName(vfPants, "VF Milice Pants");
			
			// These boots reuse "ge/ssboots" from the SS boots as their second path. The officer
			// boots below do the same.
			vfBoots = new ItemSPCTBArmor(ARMORLIGHT, 1, 3,"vf/vfBoots","ge/ssboots","generic/trousers", 79).func_77655_b("vfBoots");
			LanguageRegistry.addName(vfBoots, "VF Milice Boots");
			
			vfOffBeret= new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "vf/vfBeret","vf/vfTunic","vf/vfOffBeret", 78).func_77655_b("vfBeret");
			// addName reads the field at this point, so this text is bound to the item keyed
			// "vfBeret". Assigning the field again on the next line does not change that binding.
			LanguageRegistry.addName(vfOffBeret, "VF Milice Beret");

			vfOffBeret= new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "vf/vfOffBeret","vf/vfOffTunic","vf/vfOffBeret", 73).func_77655_b("vfOffBeret");
			LanguageRegistry.addName(vfOffBeret, "VF Milice Officer Beret");
			
			vfOffTunic= new ItemSPCTBArmor(ARMORLIGHT,1, 1,"vf/vfOffTunic","vf/vfOffTunic","vf/vfOffTunic", 73).func_77655_b("vfOffTunic");
			LanguageRegistry.addName(vfOffTunic, "VF Milice Officer Tunic");
			
			vfOffPants = new ItemSPCTBArmor(ARMORLIGHT, 1, 2,"vf/vfOffPants","vf/vfOffPants","generic/trousers", 73).func_77655_b("vfOffPants");
			LanguageRegistry.addName(vfOffPants, "VF Milice Officer Pants");
			
			vfOffBoots = new ItemSPCTBArmor(ARMORLIGHT, 1, 3,"vf/vfOffBoots","ge/ssboots","generic/trousers", 73).func_77655_b("vfOffBoots");
			LanguageRegistry.addName(vfOffBoots, "VF Milice Officer Boots");
			
			//Mercenary Stuff
			swHelmMerc = new ItemSPCTBArmor(ARMORLIGHT, 1, 0,"it/swHelm","it/swissHelm","it/swissHelm", 66).func_77655_b("swHelmMerc");
			LanguageRegistry.addName(swHelmMerc, "Swiss M18/43 Helmet");
			swTunicMerc = new ItemSPCTBArmor(ARMORLIGHT, 1, 1,"it/swTunic","it/swissTunic","it/swissTunic", 66).func_77655_b("swTunicMerc");
			LanguageRegistry.addName(swTunicMerc, "Swiss Tunic");
			swPantsMerc = new ItemSPCTBArmor(ARMORLIGHT, 1, 2,"it/swPants","it/swissTunic","generic/trousers", 66).func_77655_b("swPantsMerc");
			LanguageRegistry.addName(swPantsMerc, "Swiss Trousers");
			
		//Volkssturm
		new ItemCountrySeperator("Volkssturm","Volkssturm(Germany)","armor");
			// The Volkssturm items all use ItemCTBArmor with no trailing value. Each colour
			// variant shares the third path of its cut: "volkssturm/fedora", "volkssturm/jacket1"
			// or "volkssturm/jacket2".
			fedora = new ItemCTBArmor(ARMORLIGHT,1,0,"volkssturm/fedora","volkssturm/fedora","volkssturm/fedora").func_77655_b("fedora");
			LanguageRegistry.addName(fedora, "Brown Fedora");
			fedoraB2 = new ItemCTBArmor(ARMORLIGHT,1,0,"volkssturm/fedora2","volkssturm/fedora2","volkssturm/fedora").func_77655_b("fedora2");
			LanguageRegistry.addName(fedoraB2, "Brown Fedora 2");
			fedoraGray = new ItemCTBArmor(ARMORLIGHT,1,0,"volkssturm/fedoragray","volkssturm/fedoragray","volkssturm/fedora").func_77655_b("fedoraG");
			LanguageRegistry.addName(fedoraGray, "Gray Fedora");
			fedoraBlack = new ItemCTBArmor(ARMORLIGHT,1,0,"volkssturm/fedorablack","volkssturm/fedorablack","volkssturm/fedora").func_77655_b("fedoraB");
			LanguageRegistry.addName(fedoraBlack, "Black Fedora");
			fedoraTan = new ItemCTBArmor(ARMORLIGHT,1,0,"volkssturm/fedoratan","volkssturm/fedoratan","volkssturm/fedora").func_77655_b("fedoraT");
			LanguageRegistry.addName(fedoraTan, "Tan Fedora");
			vsM44Cap = new ItemCTBArmor(ARMORLIGHT,1,0,"volkssturm/germanfieldcap","volkssturm/germanfieldcap","volkssturm/fieldcap").func_77655_b("vsCapM44");
			LanguageRegistry.addName(vsM44Cap, "Volkssturm M44 Field Cap");
			
			// The M44 tunic takes the German third path "ge/m43feldbluse", and the M44 pants share
			// its second path "volkssturm/feldbluse".
			vsM44Shirt = new ItemCTBArmor(ARMORLIGHT,1,1,"volkssturm/vsM44Shirt","volkssturm/feldbluse","ge/m43feldbluse").func_77655_b("germanvsTunic");
			LanguageRegistry.addName(vsM44Shirt, "Volkssturm M44 Feldbluse");
			vsM44Pants = new ItemCTBArmor(ARMORLIGHT,1,2,"volkssturm/vsM44Pants","volkssturm/feldbluse","generic/trousers").func_77655_b("vsPantsM44");
			LanguageRegistry.addName(vsM44Pants, "Volkssturm M44 Pants");
			
			vsShirt = new ItemCTBArmor(ARMORLIGHT,1,1,"volkssturm/standard","volkssturm/standard","volkssturm/standard").func_77655_b("vsTunic");
			LanguageRegistry.addName(vsShirt, "Volkssturm Standard Jacket");
			vsShirtG = new ItemCTBArmor(ARMORLIGHT,1,1,"volkssturm/standard2","volkssturm/standard2","volkssturm/standard").func_77655_b("vsTunic2");
			LanguageRegistry.addName(vsShirtG, "Volkssturm Standard Jacket(Gray)");
			
			vsJ1 = new ItemCTBArmor(ARMORLIGHT,1,1,"volkssturm/j1brown","volkssturm/j1brown","volkssturm/jacket1").func_77655_b("vsJacketB");
			LanguageRegistry.addName(vsJ1, "Volkssturm Repurposed Jacket(Brown)");
			vsJ1Gray = new ItemCTBArmor(ARMORLIGHT,1,1,"volkssturm/j1gray","volkssturm/j1gray","volkssturm/jacket1").func_77655_b("vsJacketG");
			LanguageRegistry.addName(vsJ1Gray, "Volkssturm Repurposed Jacket(Gray)");
			vsJ1DGray = new ItemCTBArmor(ARMORLIGHT,1,1,"volkssturm/j1darkgray","volkssturm/j1darkgray","volkssturm/jacket1").func_77655_b("vsJacketDG");
			LanguageRegistry.addName(vsJ1DGray, "Volkssturm Repurposed Jacket(Dark Gray)");
			vsJ1Black = new ItemCTBArmor(ARMORLIGHT,1,1,"volkssturm/j1black","volkssturm/j1black","volkssturm/jacket1").func_77655_b("vsJacketBL");
			LanguageRegistry.addName(vsJ1Black, "Volkssturm Repurposed Jacket(Black)");
			
			vsJ2 = new ItemCTBArmor(ARMORLIGHT,1,1,"volkssturm/j2brown","volkssturm/j2brown","volkssturm/jacket2").func_77655_b("vsJacket2B");
			LanguageRegistry.addName(vsJ2, "Volkssturm Repurposed Jacket 2(Brown)");
			vsJ2Gray = new ItemCTBArmor(ARMORLIGHT,1,1,"volkssturm/j2gray","volkssturm/j2gray","volkssturm/jacket2").func_77655_b("vsJacket2G");
			LanguageRegistry.addName(vsJ2Gray, "Volkssturm Repurposed Jacket 2(Gray)");
			vsJ2DGray = new ItemCTBArmor(ARMORLIGHT,1,1,"volkssturm/j2darkgray","volkssturm/j2darkgray","volkssturm/jacket2").func_77655_b("vsJacket2DG");
			LanguageRegistry.addName(vsJ2DGray, "Volkssturm Repurposed Jacket 2(Dark Gray)");
			vsJ2Black = new ItemCTBArmor(ARMORLIGHT,1,1,"volkssturm/j2black","volkssturm/j2black","volkssturm/jacket2").func_77655_b("vsJacket2BL");
			LanguageRegistry.addName(vsJ2Black, "Volkssturm Repurposed Jacket 2(Black)");
			
			vsPants = new ItemCTBArmor(ARMORLIGHT,1,2,"volkssturm/pbrown","volkssturm/pbrown","generic/trousers").func_77655_b("vsPantsB");
			LanguageRegistry.addName(vsPants, "Volkssturm Pants(Brown)");
			vsPantsGray = new ItemCTBArmor(ARMORLIGHT,1,2,"volkssturm/pgray","volkssturm/pgray","generic/trousers").func_77655_b("vsPantsG");
			LanguageRegistry.addName(vsPantsGray, "Volkssturm Pants(Gray)");
			vsPantsDarkGray = new ItemCTBArmor(ARMORLIGHT,1,2,"volkssturm/pdarkgray","volkssturm/pdarkgray","generic/trousers").func_77655_b("vsPantsDG");
			LanguageRegistry.addName(vsPantsDarkGray, "Volkssturm Pants(Dark Gray)");
			vsPantsBlack = new ItemCTBArmor(ARMORLIGHT,1,2,"volkssturm/pblack","volkssturm/pblack","generic/trousers").func_77655_b("vsPantsBL");
			LanguageRegistry.addName(vsPantsBlack, "Volkssturm Pants(Black)");
			
		new ItemCountrySeperator("Italy","Italy","armor");
			// This block follows the "Italy" separator. The standard and tropical sets use
			// ItemCTBArmor, and the tropical variants reuse the third paths of the standard items.
			itHelm = new ItemCTBArmor(ARMORLIGHT,1,0,"it/itHelm","it/itHelm","it/itHelm").func_77655_b("itHelm");
			LanguageRegistry.addName(itHelm, "Italian Helmet");
			itFieldcap = new ItemCTBArmor(ARMORLIGHT,1,0,"it/itCap","it/itFieldcap","it/itFieldcap").func_77655_b("itFieldcap");
			LanguageRegistry.addName(itFieldcap, "Italian Field Cap");
			
			itCoat = new ItemSPCTBArmor(ARMORLIGHT,1,1,"it/itCoat","it/itCoat","it/itCoat",55).func_77655_b("itCoat");
			LanguageRegistry.addName(itCoat, "Italian Rain Coat");
			
			itTunic = new ItemCTBArmor(ARMORLIGHT,1,1,"it/itTunic","it/itTunic","it/m40uniform").func_77655_b("itTunic");
			LanguageRegistry.addName(itTunic, "Italian M40 Uniform");
			itTunicAs = new ItemCTBArmor(ARMORLIGHT,1,1,"it/itTunicAs","it/itTunicAssault","it/m40assault").func_77655_b("itTunicAs");
			LanguageRegistry.addName(itTunicAs, "Italian M40 Assault");
			
			itTunicRi = new ItemCTBArmor(ARMORLIGHT,1,1,"it/itTunicRi","it/itTunic","it/m40rifleman").func_77655_b("itTunicRi");
			LanguageRegistry.addName(itTunicRi, "Italian M40 Rifleman");
			itTunicSu = new ItemCTBArmor(ARMORLIGHT,1,1,"it/itTunicSu","it/itTunicSupport","it/m40support").func_77655_b("itTunicSu");
			LanguageRegistry.addName(itTunicSu, "Italian M40 Support");
			
			itPants = new ItemCTBArmor(ARMORLIGHT,1,2,"it/itPants","it/itTunic","generic/trousers").func_77655_b("itLegs");
			LanguageRegistry.addName(itPants, "Italian Pants");
			
			itFieldcapTrop = new ItemCTBArmor(ARMORLIGHT,1,0,"it/itCapTrop","it/itFieldcapTrop","it/itFieldcap").func_77655_b("itFieldcapTrop");
			LanguageRegistry.addName(itFieldcapTrop, "Italian Field Cap Tropical");
			itHelmPith = new ItemCTBArmor(ARMORLIGHT,1,0,"it/itHelmPith","it/itHelmPith","it/itHelmPith").func_77655_b("itHelmPith");
			LanguageRegistry.addName(itHelmPith, "Italian Pith Helmet");
			
			itTunicTrop = new ItemCTBArmor(ARMORLIGHT,1,1,"it/itTunicTrop","it/itTunicTrop","it/m40uniform").func_77655_b("itTunicTrop");
			LanguageRegistry.addName(itTunicTrop, "Italian M40 Tropical");
			itTunicAsTrop = new ItemCTBArmor(ARMORLIGHT,1,1,"it/itTunicAsTrop","it/itTunicAssaultTrop","it/m40assault").func_77655_b("itTunicAsTrop");
			LanguageRegistry.addName(itTunicAsTrop, "Italian M40 Assault Tropical");
			
			itTunicRiTrop = new ItemCTBArmor(ARMORLIGHT,1,1,"it/itTunicRiTrop","it/itTunicTrop","it/m40rifleman").func_77655_b("itTunicRiTrop");
			LanguageRegistry.addName(itTunicRiTrop, "Italian M40 Rifleman Tropical");
			itTunicSuTrop = new ItemCTBArmor(ARMORLIGHT,1,1,"it/itTunicSuTrop","it/itTunicSupportTrop","it/m40support").func_77655_b("itTunicSuTrop");
			LanguageRegistry.addName(itTunicSuTrop, "Italian M40 Support Tropical");
			
			itPantsTrop = new ItemCTBArmor(ARMORLIGHT,1,2,"it/itPantsTrop","it/itTunicTrop","generic/trousers").func_77655_b("itLegsTrop");
			LanguageRegistry.addName(itPantsTrop, "Italian Pants Tropical");
			
			// The Alpine, WW1 and General sets pass 57, 56 and 58, and each set's pieces share one
			// value. Their display names are registered together further down.
			itHelmAlpine = new ItemSPCTBArmor(ARMORLIGHT,1,0,"it/alpineHelm","it/alpineHelm","it/itHelm",57).func_77655_b("itHelmAlpine");
			
			itShirtAlpine = new ItemSPCTBArmor(ARMORLIGHT,1,1,"it/alpineCoat","it/alpineCoat","it/alpineCoat",57).func_77655_b("itTunicAlpine");
			itPantsAlpine = new ItemSPCTBArmor(ARMORLIGHT,1,2,"it/alpinePants","it/alpineCoat","generic/trousers",57).func_77655_b("itLegsAlpine");
			
			itHelmWW1 = new ItemSPCTBArmor(ARMORLIGHT,1,0,"it/adrian","it/adrianHelmet","it/adrianHelmet",56).func_77655_b("itHelmWW1");
			
			itShirtWW1 = new ItemSPCTBArmor(ARMORLIGHT,1,1,"it/ww1Tunic","it/ww1","it/ww1uniform",56).func_77655_b("itTunicWW1");
			itPantsWW1 = new ItemSPCTBArmor(ARMORLIGHT,1,2,"it/ww1Pants","it/ww1","generic/trousers",56).func_77655_b("itLegsWW1");
			
			itHelmGeneral = new ItemSPCTBArmor(ARMORLIGHT,1,0,"it/generalCap","it/m40general","it/generalCap",58).func_77655_b("itHelmGeneral");
			
			itShirtGeneral = new ItemSPCTBArmor(ARMORLIGHT,1,1,"it/generalTunic","it/m40general","it/generalTunic",58).func_77655_b("itTunicGeneral");
			itPantsGeneral = new ItemSPCTBArmor(ARMORLIGHT,1,2,"it/generalPants","it/m40general","generic/trousers",58).func_77655_b("itLegsGeneral");
			
			
			LanguageRegistry.addName(itHelmAlpine, "Italian Alpine Helmet");
			LanguageRegistry.addName(itShirtAlpine, "Italian Alpine Shirt");
			LanguageRegistry.addName(itPantsAlpine, "Italian Alpine Pants");
			
			LanguageRegistry.addName(itHelmWW1, "Italian WW1 Helmet");
			LanguageRegistry.addName(itShirtWW1, "Italian WW1 Shirt");
			LanguageRegistry.addName(itPantsWW1, "Italian WW1 Pants");
			
			LanguageRegistry.addName(itHelmGeneral, "Italian General Helmet");
			LanguageRegistry.addName(itShirtGeneral, "Italian General Shirt");
			LanguageRegistry.addName(itPantsGeneral, "Italian General Pants");
			
			// The Social Republic uniform passes 67, and the three Co-Belligerent pieces below
			// pass 68.
			itSocialTu = new ItemSPCTBArmor(ARMORLIGHT,1,1,"it/socialTunic","it/itSocial","it/m40Social",67).func_77655_b("itSocialTu");
			LanguageRegistry.addName(itSocialTu, "Italian Social Republic Uniform");
			
			coBellHe = new ItemSPCTBArmor(ARMORLIGHT,1,0,"it/coHelm","it/ukHelmCo","it/ukHelmCo",68).func_77655_b("coBellHe");
			LanguageRegistry.addName(coBellHe, "Italian Co-Belligerent Helmet");
			
			coBellTu = new ItemSPCTBArmor(ARMORLIGHT,1,1,"it/coBellTunic","it/coBell","it/coBell",68).func_77655_b("coBellTu");
			LanguageRegistry.addName(coBellTu, "Italian Co-Belligerent Uniform");
			coBellpa = new ItemSPCTBArmor(ARMORLIGHT,1,2,"it/coBellPants","it/coBell","generic/trousers",68).func_77655_b("coBellpa");
			LanguageRegistry.addName(coBellpa, "Italian Co-Belligerent Pants");
			// The Italian boots reuse "ge/geboots" as their second path, the same as the German
			// and Romanian boots.
			itBoots = new ItemCTBArmor(ARMORLIGHT,1,3,"it/itBoots","ge/geboots","generic/trousers").func_77655_b("itBoots");
			LanguageRegistry.addName(itBoots, "Italian Boots");
			
			
		new ItemCountrySeperator("Finland","Finland","armor");
			// This block follows the "Finland" separator, which the Swedish pieces further down
			// also follow.
			finHelm = new ItemCTBArmor(ARMORLIGHT,1,0, "fin/finHelm","fin/stalhelm","fin/finStalhelm").func_77655_b("finHelm");
			LanguageRegistry.addName(finHelm, "Finnish Stalhelm");
			finCap = new ItemCTBArmor(ARMORLIGHT,1,0, "fin/finfieldcap","fin/finfieldcap","fin/finFieldCap").func_77655_b("finFieldCap");
			LanguageRegistry.addName(finCap, "Finnish Field Cap");
			finShirt = new ItemCTBArmor(ARMORLIGHT,1,1,"fin/finShirt","fin/m43feldbluse","fin/finTunic").func_77655_b("finTunic");
			finShirtRi = new ItemCTBArmor(ARMORLIGHT,1,1,"fin/finShirtRi","fin/m43rifleman","fin/finTunicRi").func_77655_b("finTunicRi");
			finPants = new ItemCTBArmor(ARMORLIGHT,1,2,"fin/finPants","fin/finTrousers","generic/trousers").func_77655_b("finLegs");
		
			// The snow hood, jacket and trousers share the second path "fin/snowclothes" and each
			// pass 22.
			finSnowHood = new ItemSPCTBArmor(ARMORLIGHT,1,0,"fin/finSnowHood","fin/snowclothes","fin/snowhood",22).func_77655_b("finSnowHood");
			finSnowShirt = new ItemSPCTBArmor(ARMORLIGHT,1,1,"fin/finSnowShirt","fin/snowclothes","fin/snowtunic",22).func_77655_b("finSnowTunic");
			finSnowPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"fin/finSnowPants","fin/snowclothes","generic/trousers",22).func_77655_b("finSnowPants");
		
			finBoots = new ItemCTBArmor(ARMORLIGHT,1,3,"fin/finBoots","fin/finboots","generic/trousers").func_77655_b("finBoots");
			
			LanguageRegistry.addName(finSnowHood, "Finnish Snow Hood");
			LanguageRegistry.addName(finSnowShirt, "Finnish Snow Jacket");
			LanguageRegistry.addName(finSnowPants, "Finnish Snow Trousers");
			
			LanguageRegistry.addName(finShirt, "Finnish Feldbluse");
			LanguageRegistry.addName(finShirtRi, "Finnish Feldbluse(Rifleman Gear)");
			LanguageRegistry.addName(finPants, "Finnish Trousers");
			LanguageRegistry.addName(finBoots, "Finnish Boots");
			
			// The Swedish helmet, tunic and pants each pass 86.
			sweHelm = new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "fin/sweHelm", "fin/sweHelm", "fin/sweHelm",86).func_77655_b("sweHelm");
			LanguageRegistry.addName(sweHelm, "Swedish Helmet");
			
			sweShirt = new ItemSPCTBArmor(ARMORLIGHT, 1, 1, "fin/sweShirt",  "fin/sweTunic","fin/sweTunic", 86).func_77655_b("sweTunic");
			LanguageRegistry.addName(sweShirt, "Swedish Tunic");
			swePants = new ItemSPCTBArmor(ARMORLIGHT, 1, 2, "fin/swePants",  "fin/sweTunic" ,"generic/trousers", 86).func_77655_b("swePants");
			LanguageRegistry.addName(swePants, "Swedish Pants");
			
		new ItemCountrySeperator("USSR","USSR","armor");
			// This block follows the "USSR" separator. The SSh-36 helmet and the winter coat both
			// pass 51.
			ruHelm = new ItemCTBArmor(ARMORLIGHT,1,0,"ru/ruHelm","ru/m40helm","ru/sshhelm").func_77655_b("ruHelm");
			ru36Helm = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ru/ssh36helm","ru/ssh36helm","ru/ssh36helm",51).func_77655_b("ruHelm36");
			ruGasMask = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ru/ruGasMask","ru/ruGasMask","ru/ruGasMask",40).func_77655_b("ruGasMask");
			LanguageRegistry.addName(ruGasMask, "Russian Gas Mask(WW1)");
			ruHelmLate = new ItemCTBArmor(ARMORLIGHT,1,0, "ru/ruHelmLate","ru/m40helmLate","ru/sshhelm").func_77655_b("ruHelmLate");
			ruCap = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ru/rufieldcap","ru/ww1cap","ru/ww1cap",29).func_77655_b("ruFieldCap");
			LanguageRegistry.addName(ruCap, "Russian Field Cap");
			// This item passes -1000 as its trailing value, like the three items built at the end
			// of the method.
			pink = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ru/pink","ru/pink","ru/ushanka",-1000).func_77655_b("ushankaPink");
			LanguageRegistry.addName(pink, "Kestin's Pink Ushanka");
			
			ushanka = new ItemCTBArmor(ARMORLIGHT,1,0,"ru/ushanka","ru/ushanka","ru/ushanka").func_77655_b("ushanka");
			// The open ushanka shares its second path with ushanka and has its own third path.
			ushankaOp = new ItemCTBArmor(ARMORLIGHT,1,0,"ru/ushanka_open","ru/ushanka","ru/ushankaOpen").func_77655_b("ushankaOpen");
			ushankaSnow = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ru/ushanka_snow","ru/ushankaSnow","ru/ushanka",21).func_77655_b("ushankaSnow");
			nkvdCap = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ru/nkvdCap","ru/nkvdCap","ru/nkvdCap",15).func_77655_b("nkvdCap");
			
			nkvdPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"ru/ruNavalPants","ru/m35naval","generic/trousers",15).func_77655_b("nkvdPants");
			
			// The early tunics all share "ru/m35tunic" and the late ones "ru/m43tunicLate" as
			// second paths. The Ri, PP and Su variants differ only in the first and third paths.
			ruShirt = new ItemCTBArmor(ARMORLIGHT,1,1,"ru/ruShirt","ru/m35tunic","ru/m35tunic").func_77655_b("ruTunic");
			ruShirtRi = new ItemCTBArmor(ARMORLIGHT,1,1,"ru/ruShirtRi","ru/m35tunic","ru/m35tunicRi").func_77655_b("ruTunicRi");
			ruShirtPP = new ItemCTBArmor(ARMORLIGHT,1,1,"ru/ruShirtPP","ru/m35tunic","ru/m35tunicPP").func_77655_b("ruTunicPP");
			ruShirtSu = new ItemCTBArmor(ARMORLIGHT,1,1,"ru/ruShirtSu","ru/m35tunic","ru/m35tunicSu").func_77655_b("ruTunicSu");
			ruShirtLate = new ItemCTBArmor(ARMORLIGHT,1,1,"ru/ruShirtLate","ru/m43tunicLate","ru/m43tunicLate").func_77655_b("ruTunicLate");
			ruShirtRiLate = new ItemCTBArmor(ARMORLIGHT,1,1,"ru/ruShirtRiLate","ru/m43tunicLate","ru/m43tunicRiLate").func_77655_b("ruTunicRiLate");
			ruShirtPPLate = new ItemCTBArmor(ARMORLIGHT,1,1,"ru/ruShirtPPLate","ru/m43tunicLate","ru/m43tunicPPLate").func_77655_b("ruTunicPPLate");
			ruShirtSuLate = new ItemCTBArmor(ARMORLIGHT,1,1,"ru/ruShirtSuLate","ru/m43tunicLate","ru/m43tunicSuLate").func_77655_b("ruTunicSuLate");
			
			ruWinterCoat = new ItemSPCTBArmor(ARMORLIGHT,1,1,"ru/ruWinterCoat","ru/ruWinterCoat","ru/ruWinterCoat",51).func_77655_b("ruWinterCoat");
			
			ruPants = new ItemCTBArmor(ARMORLIGHT,1,2,"ru/ruPants","ru/trousers","generic/trousers").func_77655_b("ruPants");
			ruPantsLate = new ItemCTBArmor(ARMORLIGHT,1,2,"ru/ruPantsLate","ru/trousersLate","generic/trousers").func_77655_b("ruPantsLate");
			
			// The snow hood, jacket and trousers pass 21, the same value as ushankaSnow.
			ruSnowHood = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ru/ruSnowHood","ru/snowclothes","ru/snowhood",21).func_77655_b("ruSnowHood");
			ruSnowShirt = new ItemSPCTBArmor(ARMORLIGHT,1,1,"ru/ruSnowShirt","ru/snowclothes","ru/snowtunic",21).func_77655_b("ruSnowTunic");
			ruSnowPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"ru/ruSnowPants","ru/snowclothes","generic/trousers",21).func_77655_b("ruSnowPants");
			
			ruBoots = new ItemCTBArmor(ARMORLIGHT,1,3,"ru/ruBoots","ru/trousers","generic/trousers").func_77655_b("ruBoots");
		
			// The naval cap, jacket and trousers pass 26. The jacket reuses "ru/m35tunic" as its
			// third path.
			navalCap = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ru/navalCap","ru/navalCap","ru/navalCap",26).func_77655_b("runavalCap");
			ruNavalShirt = new ItemSPCTBArmor(ARMORLIGHT,1,1,"ru/ruNavalShirt","ru/m35naval","ru/m35tunic",26).func_77655_b("ruNavalTunic");
			ruNavalPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"ru/ruNavalPants","ru/m35naval","generic/trousers",26).func_77655_b("ruNavalPants");
		
			// steelbib and ruCamoPants share the second path "ru/steelbib" and both pass 63.
			steelbib = new ItemSPCTBArmor(ARMORLIGHT,1,1,"ru/steelbib","ru/steelbib","ru/steelbib",63).func_77655_b("steelbib");
			ruCamoPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"ru/ruCamoPants","ru/steelbib","generic/trousers",63).func_77655_b("ruCamoPants");
			LanguageRegistry.addName(steelbib, "Soviet Steel Bib(Body Armor)");
			LanguageRegistry.addName(ruCamoPants, "Soviet Camo Trousers");
			
			// The rain cape passes 29, the same value as ruCap.
			ruCape = new ItemSPCTBArmor(ARMORLIGHT,1,1,"ru/ruRaincape","ru/m35tunic","ru/raincape",29).func_77655_b("ruCape");
			
			LanguageRegistry.addName(ushanka, "Ushanka");
			LanguageRegistry.addName(ushankaOp, "Ushanka (Open)");
			LanguageRegistry.addName(ushankaSnow, "Ushanka (Snow)");
			LanguageRegistry.addName(nkvdCap, "NKVD Cap");
			LanguageRegistry.addName(nkvdPants, "NKVD Trousers");
			
			LanguageRegistry.addName(navalCap, "Soviet Naval Cap");
			LanguageRegistry.addName(ruNavalShirt, "Soviet Naval Jacket");
			LanguageRegistry.addName(ruNavalPants, "Soviet Naval Trousers");
			
			LanguageRegistry.addName(ru36Helm, "Soviet SSh-36 Helm");
			LanguageRegistry.addName(ruHelm, "Soviet SSh-40 Helm");
			LanguageRegistry.addName(ruHelmLate, "Soviet SSh-40 Helm(Late War)");
			
			LanguageRegistry.addName(ruShirt, "Soviet M35 Tunic");
			LanguageRegistry.addName(ruShirtRi, "Soviet M35 Tunic(Rifleman Gear)");
			LanguageRegistry.addName(ruShirtPP, "Soviet M35 Tunic(PPSh Gear)");
			LanguageRegistry.addName(ruShirtSu, "Soviet M35 Tunic(Support Gear)");
			LanguageRegistry.addName(ruWinterCoat, "Soviet Winter Coat");
		    LanguageRegistry.addName(ruPants, "Soviet Trousers");
		    LanguageRegistry.addName(ruPantsLate, "Soviet Trousers(Late War)");
		    
		    LanguageRegistry.addName(ruShirtLate, "Soviet M43 Tunic");
			LanguageRegistry.addName(ruShirtRiLate, "Soviet M43 Tunic(Rifleman Gear)");
			LanguageRegistry.addName(ruShirtPPLate, "Soviet M43 Tunic(PPSh Gear)");
			LanguageRegistry.addName(ruShirtSuLate, "Soviet M43 Tunic(Support Gear)");
			
			LanguageRegistry.addName(ruSnowHood, "Soviet Snow Hood");
			LanguageRegistry.addName(ruSnowShirt, "Soviet Snow Jacket");
			LanguageRegistry.addName(ruSnowPants, "Soviet Snow Trousers");
		   
			LanguageRegistry.addName(ruBoots, "Soviet Boots");
			
			LanguageRegistry.addName(ruCape, "Soviet Rain Cape");
			
			
		new ItemCountrySeperator("Japan","Japan","armor");
			// This block follows the "Japan" separator. Only jaShirtSMGT2, the jungle pieces, the
			// Kenpeitai pieces and the naval pieces use ItemSPCTBArmor.
			jaHelm = new ItemCTBArmor(ARMORLIGHT, 1, 0, "ja/jaHelm", "ja/helmet","ja/helmet").func_77655_b("jaHelm");
			jaShirt = new ItemCTBArmor(ARMORLIGHT, 1, 1, "ja/jaShirt", "ja/t90shirt","ja/t90dress").func_77655_b("jaTunic");
			jaShirtRifleman = new ItemCTBArmor(ARMORLIGHT, 1, 1, "ja/jaShirtRi", "ja/t90rifleman","ja/t90rifleman").func_77655_b("jaTunicRi");
			jaShirtSMG= new ItemCTBArmor(ARMORLIGHT, 1, 1, "ja/jaShirtSMG", "ja/t90rifleman","ja/t90smg").func_77655_b("jaTunicSMG");
			jaShirtSMGT2= new ItemSPCTBArmor(ARMORLIGHT, 1, 1, "ja/jaShirtSMGT2", "ja/t90shirt","ja/t90smgt2",3).func_77655_b("jaTunicSMGT2");
			
			jaJungHelm = new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "ja/jaJungHelm", "ja/junglehelmet", "ja/junglehelmet",19).func_77655_b("jaJungHelm");
			jaShirtJungle = new ItemSPCTBArmor(ARMORLIGHT, 1, 1, "ja/jaShirtJungle",  "ja/t90jungle","ja/t90jungle", 19).func_77655_b("jaJungleTunic");
			
			kenpHelm = new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "ja/kenpeitaiCap", "ja/kenpeitaiCap","ja/kenpeitaiCap",13).func_77655_b("kenpHelm");
			kenpShirt = new ItemSPCTBArmor(ARMORLIGHT, 1, 1, "ja/kenpShirt", "ja/kenpeitaiShirt","ja/kenpTunic",13).func_77655_b("kenpTunic");
			
			LanguageRegistry.addName(jaHelm, "Japanese Helmet");
			LanguageRegistry.addName(jaJungHelm, "Japanese Helmet(Jungle Camo)");
			LanguageRegistry.addName(kenpHelm, "Kenpeitai Cap");
			
			LanguageRegistry.addName(jaShirt, "Japanese Soldier Tunic");
			LanguageRegistry.addName(jaShirtRifleman, "Japanese Tunic(Rifleman Gear)");
			LanguageRegistry.addName(jaShirtSMG, "Japanese Tunic (T100 Gear)");
			LanguageRegistry.addName(jaShirtSMGT2, "Japanese Tunic (T2-A Gear)");
			
			LanguageRegistry.addName(jaShirtJungle, "Japanese Tunic(Jungle Camo)");
			LanguageRegistry.addName(kenpShirt, "Kenpeitai Tunic");
			
			// The naval tunic reuses "ja/t90smg" as its third path. The naval pants share its
			// second path, and both pass 25.
			jaShirtNaval = new ItemSPCTBArmor(ARMORLIGHT, 1, 1,"ja/jaShirtNaval","ja/t90naval", "ja/t90smg", 25).func_77655_b("jaTunicNaval");
			jaPantsNaval = new ItemSPCTBArmor(ARMORLIGHT, 1,  2,"ja/jaPantsNaval","ja/t90naval", "generic/trousers", 25).func_77655_b("jaLegsNaval");
			
			LanguageRegistry.addName(jaShirtNaval, "Japanese Naval Infantry Tunic");
			LanguageRegistry.addName(jaPantsNaval, "Japanese Naval Infantry Pants");
			
			jaPants = new ItemCTBArmor(ARMORLIGHT, 1,  2,"ja/jaPants","ja/trousers","generic/trousers").func_77655_b("jaLegs");
			// The boots pass the same second path as jaPants and differ only in the first path and
			// in slot 3.
			jaBoots = new ItemCTBArmor(ARMORLIGHT, 1,  3,"ja/jaBoots","ja/trousers","generic/trousers").func_77655_b("jaBoots");
			
			LanguageRegistry.addName(jaPants, "Japanese Soldier Pants");
			LanguageRegistry.addName(jaBoots, "Japanese Soldier Boots");
			
		new ItemCountrySeperator("Poland","Poland","armor");
			// This block follows the "Poland" separator. The naval pieces pass 27, and the Warsaw
			// pieces pass 52, boots included.
			poHelm = new ItemCTBArmor(ARMORLIGHT,1,0,"po/poHelm","po/poHelm","po/poHelm").func_77655_b("poHelm");
			poSPCap = new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "po/poSPCap", "po/poSPCap","po/poSPCap",46).func_77655_b("poSPCap");
			poShirt = new ItemCTBArmor(ARMORLIGHT,1,1,"po/poShirt","po/poTunic","po/poTunic").func_77655_b("poTunic");
			poShirtRi = new ItemCTBArmor(ARMORLIGHT,1,1,"po/poShirtRi","po/poTunic","po/poTunicRi").func_77655_b("poTunicRi");
			west = new ItemCTBArmor(ARMORLIGHT,1,1,"po/west","po/west","po/west").func_77655_b("west");
			westRi = new ItemCTBArmor(ARMORLIGHT,1,1,"po/westRi","po/westRi","po/westRi").func_77655_b("westRi");
			poPants = new ItemCTBArmor(ARMORLIGHT,1,2,"po/poPants","po/poPants","generic/trousers").func_77655_b("poLegs");
			
			poNavalCap = new ItemSPCTBArmor(ARMORLIGHT,1,0,"po/navalCap","po/navalCap","po/navalCap",27).func_77655_b("ponavalCap");
			poShirtNaval = new ItemSPCTBArmor(ARMORLIGHT,1,1,"po/poShirtNaval","po/poTunicNaval","po/poTunicNaval",27).func_77655_b("poTunicNaval");
			poPantsNaval = new ItemSPCTBArmor(ARMORLIGHT,1,2,"po/poPantsNaval","po/poPantsNaval","generic/trousers",27).func_77655_b("poLegsNaval");
			
			poBoots = new ItemCTBArmor(ARMORLIGHT,1,3,"po/poBoots","po/poBoots","generic/trousers").func_77655_b("poBoots");

			warsawHelm = new ItemSPCTBArmor(ARMORLIGHT,1,0,"po/wrHelm","po/warsawHelm","po/warsawHelm",52).func_77655_b("warsawHelm");
			warsawShirt = new ItemSPCTBArmor(ARMORLIGHT,1,1,"po/wrShirt","po/warsawTunic","po/warsawTunic",52).func_77655_b("warsawShirt");
			warsawShirtNCO = new ItemSPCTBArmor(ARMORLIGHT,1,1,"po/wrShirtNCO","po/warsawTunic","po/warsawTunicNCO",52).func_77655_b("warsawShirtNCO");
			
			warsawPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"po/wrPants","po/warsawPants","generic/trousers",52).func_77655_b("warsawPants");
			warsawBoots = new ItemSPCTBArmor(ARMORLIGHT,1,3,"po/wrBoots","po/warsawBoots","generic/trousers",52).func_77655_b("warsawBoots");
			
			LanguageRegistry.addName(poHelm, "Polish Helmet");
			LanguageRegistry.addName(poSPCap, "Polish NCO Cap");
			
			LanguageRegistry.addName(poShirt, "Polish Tunic");
			LanguageRegistry.addName(poShirtRi, "Polish Tunic(Rifleman Gear)");
			LanguageRegistry.addName(west, "Polish West Tunic");
			LanguageRegistry.addName(westRi, "Polish West Tunic(Rifleman Gear)");
			LanguageRegistry.addName(poPants, "Polish Trousers");
			LanguageRegistry.addName(poBoots, "Polish Boots");
			
			
			LanguageRegistry.addName(poNavalCap, "Polish Naval Cap");
			LanguageRegistry.addName(poShirtNaval, "Polish Naval Tunic");
			LanguageRegistry.addName(poPantsNaval, "Polish Naval Pants");
			
			LanguageRegistry.addName(warsawHelm, "Warsaw Resistance Helmet");
			LanguageRegistry.addName(warsawShirt, "Warsaw Resistance Tunic");
			LanguageRegistry.addName(warsawShirtNCO, "Warsaw Resistance Tunic(NCO)");
		    LanguageRegistry.addName(warsawPants, "Warsaw Resistance Trousers");
			LanguageRegistry.addName(warsawBoots, "Warsaw Resistance Boots");
			
		new ItemCountrySeperator("France","France","armor");
			frAdrian = new ItemCTBArmor(ARMORLIGHT,1,0,"fr/frAdrian","fr/frAdrian","fr/frAdrian").func_77655_b("frAdrian");
			LanguageRegistry.addName(frAdrian, "French Adrian Helmet");
			// The base French tunic passes "fr/frRifleman" as its second path, the same as the
			// rifleman and support variants.
			frTunic = new ItemCTBArmor(ARMORLIGHT,1,1,"fr/frTunic","fr/frRifleman","fr/frTunic").func_77655_b("frTunic");
			LanguageRegistry.addName(frTunic, "French Tunic");
			frRifleman = new ItemCTBArmor(ARMORLIGHT,1,1,"fr/frRifleman","fr/frRifleman","fr/frRifleman").func_77655_b("frRifleman");
			LanguageRegistry.addName(frRifleman, "French Tunic(Rifleman)");
			frSupport = new ItemCTBArmor(ARMORLIGHT,1,1,"fr/frSupport","fr/frRifleman","fr/frSupport").func_77655_b("frSupport");
			LanguageRegistry.addName(frSupport, "French Tunic(Support)");
			frPants = new ItemCTBArmor(ARMORLIGHT,1,2,"fr/frTrousers","fr/frTrousers", "generic/trousers").func_77655_b("frPants");
			LanguageRegistry.addName(frPants, "French Pants");
			frBoots = new ItemCTBArmor(ARMORLIGHT,1,3,"fr/frBoots","fr/frTrousers", "generic/trousers").func_77655_b("frBoots");
			LanguageRegistry.addName(frBoots, "French Boots");
			
			// The Senegalese pieces pass 81, and the re-issue pieces below pass 82.
			chechia = new ItemSPCTBArmor(ARMORLIGHT,1,0,"fr/chechia","fr/chechia","fr/chechia",81).func_77655_b("chechia");
			LanguageRegistry.addName(chechia, "French-Senegalese Chechia");
			frTunicS = new ItemSPCTBArmor(ARMORLIGHT,1,1,"fr/frTunicS","fr/frTunicS","fr/frTunicS",81).func_77655_b("frTunicS");
			LanguageRegistry.addName(frTunicS, "Senegalese Tirailleur Tunic");
			frPantsS = new ItemSPCTBArmor(ARMORLIGHT,1,2,"fr/frTrousersS","fr/frTunicS","generic/trousers",81).func_77655_b("frPantsS");
			LanguageRegistry.addName(frPantsS, "Senegalese Tirailleur Pants");

			frAdrianT = new ItemSPCTBArmor(ARMORLIGHT,1,0,"fr/frAdrianT","fr/frAdrianT","fr/frAdrian",82).func_77655_b("frAdrianT");
			LanguageRegistry.addName(frAdrianT, "Tirailleur Re-Issue Adrian Helmet");
			frTunicT = new ItemSPCTBArmor(ARMORLIGHT,1,1,"fr/frTunicT","fr/frTunicT","fr/frTunicT",82).func_77655_b("frTunicT");
			LanguageRegistry.addName(frTunicT, "Tirailleur Re-Issue Tunic");
			frPantsT = new ItemSPCTBArmor(ARMORLIGHT,1,2,"fr/frTrousersT","fr/frPantsT","generic/trousers",82).func_77655_b("frPantsT");
			LanguageRegistry.addName(frPantsT, "Tirailleur Re-Issue Pants");
			
		new ItemCountrySeperator("Norway","Norway","armor");
			// This block follows the "Norway" separator. noKepi and noWinterTunic both pass 85,
			// noCoat passes 18, and noShirtKing passes 47.
			noCap = new ItemCTBArmor(ARMORLIGHT,1,0,"no/noCap","no/fieldcap","no/noFieldcap").func_77655_b("noCap");
			
			noKepi = new ItemSPCTBArmor(ARMORLIGHT,1,0,"no/noKepi","no/noKepi","no/noKepi",85).func_77655_b("noKepi");
			
			noHelm = new ItemCTBArmor(ARMORLIGHT,1,0,"no/noHelm","no/noHelm","no/noHelm").func_77655_b("noHelm");
			noHelmLion = new ItemCTBArmor(ARMORLIGHT,1,0,"no/noMk1helm","no/noMk1helm","no/noMk1helm").func_77655_b("noHelmLion");
			
			noShirt= new ItemCTBArmor(ARMORLIGHT,1,1,"no/noShirt","no/noTunic","no/noTunic").func_77655_b("noTunic");
			noShirtRi = new ItemCTBArmor(ARMORLIGHT,1,1,"no/noShirtRi","no/noTunic","no/noTunicRi").func_77655_b("noTunicRi");
			noShirtSu = new ItemCTBArmor(ARMORLIGHT,1,1,"no/noShirtSu","no/noSupport","no/noSupport").func_77655_b("noTunicSu");
			noCoat = new ItemSPCTBArmor(ARMORLIGHT,1,1,"no/noGreatcoat","no/noGreatCoat","no/noCoat",18).func_77655_b("noCoat");
			
			noShirtKing = new ItemSPCTBArmor(ARMORLIGHT,1,1,"no/noKingsGuardTunic","no/noKingsGuardTunic","no/noKingsGuardTunic",47).func_77655_b("noKingsGuardTunic");
			noWinterTunic = new ItemSPCTBArmor(ARMORLIGHT,1,1,"no/noWinterTunic","no/noWinterTunic","no/noWinterTunic",85).func_77655_b("noWinterTunic");
		
			noPants = new ItemCTBArmor(ARMORLIGHT,1,2,"no/noPants","no/noPants","generic/trousers").func_77655_b("noLegs");
			noBoots = new ItemCTBArmor(ARMORLIGHT,1,3,"no/noBoots","no/noBoots","generic/trousers").func_77655_b("noBoots");
	
			LanguageRegistry.addName(noCap, "Norwegian Field Cap");
			LanguageRegistry.addName(noHelm, "Norwegian Helmet");
			LanguageRegistry.addName(noHelmLion, "Norwegian Mk1 Helmet");
			LanguageRegistry.addName(noShirt, "Norwegian Tunic");
			LanguageRegistry.addName(noShirtRi, "Norwegian Tunic(Rifleman Gear)");
			LanguageRegistry.addName(noShirtSu, "Norwegian Tunic(Support Gear)");
			LanguageRegistry.addName(noCoat, "Norwegian Coat");
			LanguageRegistry.addName(noShirtKing, "Norwegian Tunic(King's Guard)");
			LanguageRegistry.addName(noPants, "Norwegian Trousers");
			LanguageRegistry.addName(noBoots, "Norwegian Boots");
			LanguageRegistry.addName(noKepi, "Norwegian Kepi");
			LanguageRegistry.addName(noWinterTunic, "Norwegian Winter Coat");
			
		new ItemCountrySeperator("Belgium","Belgium","armor");
			// This block follows the "Belgium" separator, which the Luxembourg pieces further down
			// also follow.
			beHelm= new ItemCTBArmor(ARMORLIGHT,1,0,"be/beAdrianHelm","be/beAdrian","be/beAdrian").func_77655_b("beHelm");
			LanguageRegistry.addName(beHelm, "Belgian Helmet");
			beTunic= new ItemCTBArmor(ARMORLIGHT,1,1,"be/beTunic","be/beTunic","be/beTunic").func_77655_b("beTunic");
			LanguageRegistry.addName(beTunic, "Belgian Tunic");
			beRifleman= new ItemCTBArmor(ARMORLIGHT,1,1,"be/beRifleman","be/beTunic","be/beRifleman").func_77655_b("beRifleman");
			LanguageRegistry.addName(beRifleman, "Belgian Tunic(Rifleman)");
			bePants= new ItemCTBArmor(ARMORLIGHT,1,2,"be/bePants","be/bePants","generic/trousers").func_77655_b("bePants");
			LanguageRegistry.addName(bePants, "Belgian Pants");
			beBoots= new ItemCTBArmor(ARMORLIGHT,1,3,"ne/neBoots","be/beBoots","generic/trousers").func_77655_b("beBoots");
			LanguageRegistry.addName(beBoots, "Belgian Boots");
			
			beOffHelm = new ItemCTBArmor(ARMORLIGHT,1,0,"be/beOffCap","be/beOfficer","be/beOffCap").func_77655_b("beOffCap");
			LanguageRegistry.addName(beOffHelm, "Belgian Officer Helmet");
			beOffTunic = new ItemCTBArmor(ARMORLIGHT,1,1,"be/beOffTunic","be/beOfficer","be/beOffTunic").func_77655_b("beOffTunic");
			LanguageRegistry.addName(beOffTunic, "Belgian Officer Tunic");
			beOffPants = new ItemCTBArmor(ARMORLIGHT,1,2,"be/beOffPants","be/beOffPants","generic/trousers").func_77655_b("beOffPants");
			LanguageRegistry.addName(beOffPants, "Belgian Officer Pants");
			
			// The Luxembourg helmet, tunic and pants each pass 84.
			luxHelm= new ItemSPCTBArmor(ARMORLIGHT,1,0,"be/luxAdrian","be/luxAdrian","be/luxAdrian",84).func_77655_b("luxHelm");
			LanguageRegistry.addName(luxHelm, "Luxembourg Helmet");
			luxShirt= new ItemSPCTBArmor(ARMORLIGHT,1,1,"be/luxTunic","be/luxTunic","be/luxTunic",84).func_77655_b("luxTunic");
			LanguageRegistry.addName(luxShirt, "Luxembourg Tunic");
			luxPants= new ItemSPCTBArmor(ARMORLIGHT,1,2,"be/luxPants","be/luxTrousers","generic/trousers",84).func_77655_b("luxPants");
			LanguageRegistry.addName(luxPants, "Luxembourg Pants");
			
		new ItemCountrySeperator("Netherlands","Netherlands","armor");
			// This block follows the "Netherlands" separator. All five pieces use ItemCTBArmor and
			// have their names added right after they are built.
			neHelm= new ItemCTBArmor(ARMORLIGHT,1,0,"ne/neHelm","ne/neHelm","ne/neHelm").func_77655_b("neHelm");
			LanguageRegistry.addName(neHelm, "Dutch Helmet");
			neTunic= new ItemCTBArmor(ARMORLIGHT,1,1,"ne/neTunic","ne/neTunic","ne/neTunic").func_77655_b("neTunic");
			LanguageRegistry.addName(neTunic, "Dutch Tunic");
			neRifleman= new ItemCTBArmor(ARMORLIGHT,1,1,"ne/neTunicRi","ne/neTunic","ne/neTunicRi").func_77655_b("neRifleman");
			LanguageRegistry.addName(neRifleman, "Dutch Tunic(Rifleman)");
			nePants= new ItemCTBArmor(ARMORLIGHT,1,2,"ne/nePants","ne/nePants","generic/trousers").func_77655_b("nePants");
			LanguageRegistry.addName(nePants, "Dutch Pants");
			neBoots= new ItemCTBArmor(ARMORLIGHT,1,3,"ne/neBoots","ne/neBoots","generic/trousers").func_77655_b("neBoots");
			LanguageRegistry.addName(neBoots, "Dutch Boots");
		
		new ItemCountrySeperator("Romania","Romania","armor");
			// The Romanian cap reuses the German third path "ge/fieldcap" and passes 34, the same
			// as roShirtSP.
			roCap= new ItemSPCTBArmor(ARMORLIGHT,1,0,"ro/roCap","ro/roTunic","ge/fieldcap",34).func_77655_b("roCap");
			roHelm= new ItemCTBArmor(ARMORLIGHT,1,0,"ro/roHelm","ro/roHelm","ro/roHelm").func_77655_b("roHelm");
			roShirt= new ItemCTBArmor(ARMORLIGHT,1,1,"ro/roShirt","ro/roTunic","ro/roTunic").func_77655_b("roTunic");
			roShirtRi= new ItemCTBArmor(ARMORLIGHT,1,1,"ro/roShirtRi","ro/roTunic","ro/roTunicRi").func_77655_b("roTunicRi");
			roShirtSP= new ItemSPCTBArmor(ARMORLIGHT,1,1,"ro/roShirtSP","ro/roTunic","ro/roTunicSP",34).func_77655_b("roTunicSP");
			roPants= new ItemCTBArmor(ARMORLIGHT,1,2,"ro/roPants","ro/roPants","generic/trousers").func_77655_b("roLegs");
			roBoots= new ItemCTBArmor(ARMORLIGHT,1,3,"ro/roBoots","ge/geboots","generic/trousers").func_77655_b("roBoots");

			LanguageRegistry.addName(roCap, "Romanian Field Cap");
			LanguageRegistry.addName(roHelm, "Romanian Helmet");
		    LanguageRegistry.addName(roShirt, "Romanian Tunic");
		    LanguageRegistry.addName(roShirtRi, "Romanian Tunic(Rifleman Gear)");
		    LanguageRegistry.addName(roShirtSP, "Romanian Special Infantry Tunic");
		    LanguageRegistry.addName(roPants, "Romanian Trousers");
		    LanguageRegistry.addName(roBoots, "Romanian Boots");
		    
		// Model loading runs on the client side only, and a dedicated server skips it. It runs
		// after every clothing item above has been built and named, so all of those fields are
		// already set when it runs.
		if(event.getSide().equals(Side.CLIENT))
			ModelLoader.loadModels();
		// These display names belong to items built at the top of the method. addName can sit
		// anywhere after the line that assigns the field, but not above it, because before that
		// the field does not yet hold this item.
		LanguageRegistry.addName(usHelm, "U.S. M1 Helmet");
		LanguageRegistry.addName(usPants, "U.S. Soldier Pants");
		LanguageRegistry.addName(usBPants, "U.S. Soldier Pants(Brown)");
		LanguageRegistry.addName(usBoots, "U.S. Soldier Boots");
		LanguageRegistry.addName(germanHelm, "German Stalhelm");
		LanguageRegistry.addName(germanShirt, "German M36 Feldbluse");
		LanguageRegistry.addName(germanPants, "German M36 Trousers");
		LanguageRegistry.addName(germanBoots, "German Soldier Boots");
		LanguageRegistry.addName(germanLShirt, "German M43 Feldbluse");
		LanguageRegistry.addName(germanLPants, "German M43 Trousers");
		
    	// This item and the two after it are built after the model loading call above, so their
    	// fields are not yet assigned while that call runs. Like pink, all three pass -1000 as the
    	// trailing value.
    	angryCollar = new ItemSPCTBArmor(ARMORLIGHT,1,0,"it/tolvarCollar","it/tolvar","it/tolvarCollar",-1000).func_77655_b("tolvarCollar");
    	LanguageRegistry.addName(angryCollar, "Tolvar's Collar");
    	
    	angry = new ItemSPCTBArmor(ARMORLIGHT,1,1,"it/tolvar","it/tolvar","it/tolvar",-1000).func_77655_b("tolvar");
    	LanguageRegistry.addName(angry, "Tolvar's Costume");
    	
    	fresan = new ItemSPCTBArmor(ARMORLIGHT,1,0,"it/dremor","it/dremor","it/dremor",-1000).func_77655_b("dremor");
    	LanguageRegistry.addName(fresan, "Dremor's Gjermundbu Helmet");
		
	}
	

}
