package ctb.loading;
import cpw.mods.fml.common.registry.LanguageRegistry;

import ctb.CTB;
import ctb.items.ItemGrenade;
import ctb.items.ItemSatchelCharge;

/**
 * Extending CTB lets the static item fields assigned below, written both bare and as ItemLoader.x,
 * resolve to the same fields.
 */
public class ItemLoader extends CTB {

	// Creates the explosive items (grenades and satchel charges) and registers their display names.
	private static void loadExplosives() {
		// grenades
		fragGrenade = new ItemGrenade("mk2", true, "Frag Grenade", 100)
				.func_77655_b("fragGrenade");
		// The name registered here can differ from the label passed to the constructor, as with
		// "Frag Grenade" and "MK2 Frag Grenade".
		LanguageRegistry.addName(ItemLoader.fragGrenade, "MK2 Frag Grenade");

		millBomb = new ItemGrenade("mills", true, "Mill's Bomb", 100)
				.func_77655_b("millBomb");
		LanguageRegistry.addName(ItemLoader.millBomb, "Mill's Bomb");

		// The smoke, impact and anim flags are set after construction through a cast, because the
		// field's declared type is not ItemGrenade.
		m18Smoke = new ItemGrenade("m18white", true, "M18 Smoke", 40)
				.func_77655_b("m18Smoke");
		LanguageRegistry.addName(ItemLoader.m18Smoke, "M18 Smoke Grenade");
		((ItemGrenade) ItemLoader.m18Smoke).smoke = true;

		no69Grenade = new ItemGrenade("no69", true, "No. 69 Grenade", 40)
				.func_77655_b("no69Grenade");
		LanguageRegistry.addName(ItemLoader.no69Grenade, "No. 69 Grenade");
		((ItemGrenade) ItemLoader.no69Grenade).impact = true;

		no79Smoke = new ItemGrenade("no79", true, "No. 79 Smoke", 40)
				.func_77655_b("no79Smoke");
		LanguageRegistry.addName(ItemLoader.no79Smoke, "No. 79 Smoke Grenade");
		((ItemGrenade) ItemLoader.no79Smoke).smoke = true;
		((ItemGrenade) ItemLoader.no79Smoke).impact = true;

		frnF1Grenade = new ItemGrenade("frnF1", true, "F1", 75)
				.func_77655_b("frnF1Grenade");
		LanguageRegistry.addName(ItemLoader.frnF1Grenade, "F1 Frag Grenade");

		rgdGrenade = new ItemGrenade("rgd33", false, "RGD-33", 90)
				.func_77655_b("rgdGrenade");
		LanguageRegistry.addName(ItemLoader.rgdGrenade, "RGD-33 Grenade");
		((ItemGrenade) ItemLoader.rgdGrenade).anim = "sgrenadeToss";

		// This takes the same "F1" label and 75 as frnF1Grenade, so only the "f1" key, the
		// unlocalized name and the display name tell the two apart.
		f1Grenade = new ItemGrenade("f1", true, "F1", 75).func_77655_b(
				"f1Grenade");
		LanguageRegistry.addName(ItemLoader.f1Grenade,
				"F1 Frag Grenade(Soviet Copy)");

		rgd2 = new ItemGrenade("rgd2", false, "RGD-2", 40)
				.func_77655_b("rgd2");
		LanguageRegistry.addName(ItemLoader.rgd2, "RGD-2 Smoke Grenade");
		((ItemGrenade) ItemLoader.rgd2).smoke = true;

		sGrenade = new ItemGrenade("sgrenade", true, "'S' Grenade", 75)
				.func_77655_b("sgrenade");
		LanguageRegistry.addName(ItemLoader.sGrenade, "'S' Smoke Grenade");
		((ItemGrenade) ItemLoader.sGrenade).smoke = true;

		// Only this item is built from ItemSatchelCharge, with two extra arguments, and none of
		// the ItemGrenade flags are set on it.
		satchelCharge = new ItemSatchelCharge("satchelCharge", false,
				"Satchel Charge", 200, 0.2F, true)
				.func_77655_b("satchelCharge");
		LanguageRegistry.addName(ItemLoader.satchelCharge, "Satchel Charge");

		stielGrenade = new ItemGrenade("m24", false, "Stielhandgranate", 90)
				.func_77655_b("stielGrenade");
		LanguageRegistry.addName(ItemLoader.stielGrenade,
				"Model 24 Stielhandgranate");
		((ItemGrenade) ItemLoader.stielGrenade).anim = "sgrenadeToss";

		nebelGrenade = new ItemGrenade("nebel", false, "Nebelhandgranate", 90)
				.func_77655_b("nebelGrenade");
		LanguageRegistry.addName(ItemLoader.nebelGrenade,
				"M24 Nebelhandgranate");
		((ItemGrenade) ItemLoader.nebelGrenade).anim = "sgrenadeToss";
		((ItemGrenade) ItemLoader.nebelGrenade).smoke = true;

		eggGrenade = new ItemGrenade("egg39", true, "M39 (4.5)", 90)
				.func_77655_b("eggGrenade");
		LanguageRegistry.addName(ItemLoader.eggGrenade,
				"Eierhandgranate 39 (4.5)");
		// The three egg grenades differ only in key suffix, label and fourth argument (90, 150,
		// 20), so each keeps its own unlocalized name.
		eggGrenadeY = new ItemGrenade("egg39y", true, "M39 (7.5)", 150)
				.func_77655_b("eggGrenadeY");
		LanguageRegistry.addName(ItemLoader.eggGrenadeY,
				"Eierhandgranate 39 (7.5)");
		eggGrenadeR = new ItemGrenade("egg39r", true, "M39 (1)", 20)
				.func_77655_b("eggGrenadeR");
		LanguageRegistry.addName(ItemLoader.eggGrenadeR,
				"Eierhandgranate 39 (1)");

		type97Grenade = new ItemGrenade("type97", true, "T97 Grenade", 82)
				.func_77655_b("type97Grenade");
		LanguageRegistry.addName(ItemLoader.type97Grenade, "Type 97 Grenade");

		srcm35 = new ItemGrenade("srcm35", true, "SRCM Mod. 35 Grenade", 100)
				.func_77655_b("srcm35");
		LanguageRegistry.addName(ItemLoader.srcm35, "SRCM Mod. 35 Grenade");
		((ItemGrenade) ItemLoader.srcm35).impact = true;

		srcm35smoke = new ItemGrenade("srcm35smoke", true,
				"SRCM Mod. 35 Smoke Grenade", 100).func_77655_b("srcm35smoke");
		LanguageRegistry.addName(ItemLoader.srcm35smoke,
				"SRCM Mod. 35 Smoke Grenade");
		((ItemGrenade) ItemLoader.srcm35smoke).impact = true;
		((ItemGrenade) ItemLoader.srcm35smoke).smoke = true;
	}
}
