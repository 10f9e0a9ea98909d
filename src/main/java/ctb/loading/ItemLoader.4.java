package ctb.loading;

import ctb.CTB;
import ctb.items.AttachmentType;
import ctb.items.GunStats;
import ctb.items.ItemAttachment;
import ctb.items.ItemGun;
import ctb.items.ItemMelee;
import ctb.items.ItemSpecialMelee;
import net.minecraft.item.Item;

/**
 * Extends CTB so the item fields can be used here without a prefix; loadAttachments is static, so
 * these fields are static too.
 */
public class ItemLoader extends CTB {

    /**
     * Creates the attachments, bayonets and melee weapons and links the default scopes to their guns.
     */
    private static void loadAttachments() {

        // Each Item[] copies the gun fields' values at this moment, so the guns must already be
        // built; a gun field reassigned later still leaves the old instance in these lists.
        tgrip = new ItemAttachment(AttachmentType.grip, new Item[]{thompsonM1928, obregon}, "thomgrip", "Thompson Foregrip");
        ((ItemAttachment) tgrip).recoil = new float[]{1.00F, -0.20F};
        ((ItemAttachment) tgrip).setWeight(0.06F);
        cutts = new ItemAttachment(AttachmentType.barrel, new Item[]{thompsonM1928, obregon}, "cutts", "Cutts Compensator");
        ((ItemAttachment) cutts).recoil = new float[]{0.50F, 0.00F};
        ((ItemAttachment) cutts).setWeight(0.03F);
        // Weight is set to 0.0 explicitly rather than left at the starting value.
        ltSight = new ItemAttachment(AttachmentType.rsight, new Item[]{thompsonM1A1}, "ltSight", "L-Type Thompson Sight");
        ((ItemAttachment) ltSight).setWeight(0.0F);
        m3Supp = new ItemAttachment(AttachmentType.barrel, new Item[]{greasegun}, "m3Supp", "M3 Suppressor");
        ((ItemAttachment) m3Supp).suppressor = true;
        ((ItemAttachment) m3Supp).setWeight(0.04F);
        // The chained call's result is what gets stored, and the next line casts it to
        // ItemAttachment, so that call must hand back an ItemAttachment or loading fails with
        // ClassCastException.
        repara = new ItemAttachment(AttachmentType.stock, new Item[]{reising}, "repara", "M55 Reising Para Stock").func_77655_b("repara");
        ((ItemAttachment) repara).setWeight(-0.04F);

        // Sights built with two extra floats use values from 28.0 to 47.5 for the first and 0.05
        // to 0.25 for the second in this method; attachments without a sight take neither.
        collimator = new ItemAttachment(AttachmentType.rsight, new Item[]{garand, garandt26, garandt20, garandt20E2, garandt20E2S}, 28.0F, 0.05F, "collimator", "M1 Collimator Optical Sight");
        ((ItemAttachment) collimator).allowClips = true;
        ((ItemAttachment) collimator).allowSights = false;
        ((ItemAttachment) collimator).setWeight(0.06F);
        // obregon is listed for a grip here, for tgrip and svtconvert, for cutts on the barrel,
        // for c96stock and for goluchScope, so it accepts entries in four slot types.
        m1convert = new ItemAttachment(AttachmentType.grip, new Item[]{m1carbine, m1a1carbine, obregon}, "m1conversion", "M1/M2 Conversion Kit");
        ((ItemAttachment) m1convert).setFireMode(GunStats.FireModes.auto, 2);
        ((ItemAttachment) m1convert).setWeight(0.02F);
        m1para = new ItemAttachment(AttachmentType.stock, new Item[]{m1carbine, m1a1carbine}, "m1para", "M1A1 Carbine Stock");
        ((ItemAttachment) m1para).setWeight(-0.03F);

        unertlScope = new ItemAttachment(AttachmentType.rsight, new Item[]{springfieldA1, wm70}, 47.5F, 0.25F, "unertl", "Unertl 7.8x Scope");
        ((ItemAttachment) unertlScope).allowSights = false;
        ((ItemAttachment) unertlScope).setWeight(0.08F);
        // No setWeight call follows, so this scope keeps whatever weight ItemAttachment starts
        // with; otoScope, stenSupp, leeScope and several others do the same.
        weaverScope = new ItemAttachment(AttachmentType.rsight, new Item[]{springfieldA4, springfieldA4ex, wm70}, 43.2F, 0.15F, "weaver", "Weaver 2.2x 330C");
        ((ItemAttachment) weaverScope).allowSights = false;
        m82scope = new ItemAttachment(AttachmentType.rsight, new Item[]{garand, garandt20, garandt20E2, garandt20E2S, springfield, springfieldex}, 44.0F, 0.15F, "m82", "M82 2.5x Scope");
        ((ItemAttachment) m82scope).allowClips = true;
        // t3Scope, m3Scope and vampirScope are the only attachments given night-vision type 1.
        t3Scope = new ItemAttachment(AttachmentType.rsight, new Item[]{m1carbine, m1a1carbine, m2carbine}, 42.0F, 0.2F, "t3Scope", "T3 Infrared Scope");
        ((ItemAttachment) t3Scope).allowClips = true;
        ((ItemAttachment) t3Scope).setNightVisionType(1);
        ((ItemAttachment) t3Scope).allowSights = false;
        ((ItemAttachment) t3Scope).setWeight(0.07F);
        m3Scope = new ItemAttachment(AttachmentType.rsight, new Item[]{m1carbine, m1a1carbine, m2carbine}, 42.0F, 0.2F, "m3Scope", "M3 Infrared Scope");
        ((ItemAttachment) m3Scope).allowClips = true;
        ((ItemAttachment) m3Scope).setNightVisionType(1);
        ((ItemAttachment) m3Scope).allowSights = false;
        ((ItemAttachment) m3Scope).setWeight(0.07F);
        otoScope = new ItemAttachment(AttachmentType.rsight, new Item[]{m45a}, 42.5F, 0.1F, "otoScope", "OTO 1.5x Scope");
        stenSupp = new ItemAttachment(AttachmentType.barrel, new Item[]{sten, stenmkvi}, "stenSupp", "Sten Suppressor");
        ((ItemAttachment) stenSupp).suppressor = true;
        leeScope = new ItemAttachment(AttachmentType.rsight, new Item[]{enfield4, enfield5}, 44.0F, 0.15F, "leeScope", " No.32 MK II 3.5x Scope");
        c96stock = new ItemAttachment(AttachmentType.stock, new Item[]{c96, m712, obregon}, "c96stock", "C96 Stock");
        ((ItemAttachment) c96stock).recoil = new float[]{2.0F, 0.00F};
        ((ItemAttachment) c96stock).setWeight(0.06F);
        // hub23, bramit, monopod and t2g are flagged unique; masBayo is the only item set to false
        // explicitly.
        hub23 = new ItemAttachment(AttachmentType.barrel, new Item[]{kar98, kar98b, kar98c, kar98trench}, "hub23", "HUB-23 Suppressor");
        ((ItemAttachment) hub23).suppressor = true;
        ((ItemAttachment) hub23).unique = true;

        schies = new ItemAttachment(AttachmentType.barrel, new Item[]{kar98, kar98trench}, "schies", "Schiesbech Grenade Launcher");
        ((ItemAttachment) schies).gl = true;

        ((ItemAttachment) c96stock).setWeight(0.06F);
        zf41Scope = new ItemAttachment(AttachmentType.rsight, new Item[]{kar98, kar98b, kar98c, sturmgewehr, mkb42, gewehr41, gewehr41m, vk98, kar98trench}, 42.0F, 0.1F, "zf41", "Zeiss ZF-41 1.5x Scope");
        ((ItemAttachment) zf41Scope).allowClips = true;
        ((ItemAttachment) zf41Scope).setWeight(0.02F);
        zf39Scope = new ItemAttachment(AttachmentType.rsight, new Item[]{kar98, kar98b, kar98c, vk98, kar98trench}, 45.0F, 0.2F, "zf39", "Zeiss ZF-39 4x Scope");
        zf4Scope = new ItemAttachment(AttachmentType.rsight, new Item[]{gewehr43, sturmgewehr, mkb42, kar98, kar98b, kar98c, vk98, kar98trench, fg42, fg42v1}, 45.0F, 0.2F, "zf4", "Zeiss ZF-4 4x Scope");
        ((ItemAttachment) zf4Scope).allowClips = true;
        zfg42Scope = new ItemAttachment(AttachmentType.rsight, new Item[]{fg42v1, fg42}, 42.0F, 0.1F, "zfg42", "ZFG-42 1.5x Scope");
        ((ItemAttachment) zfg42Scope).allowClips = true;
        ((ItemAttachment) zfg42Scope).allowSights = false;
        ((ItemAttachment) zfg42Scope).setWeight(0.02F);
        zf42Scope = new ItemAttachment(AttachmentType.rsight, new Item[]{kar98, kar98b, kar98c, vk98, kar98trench}, 46.0F, 0.25F, "zf42", "Zeiss ZF-42 5x Scope");
        vampirScope = new ItemAttachment(AttachmentType.rsight, new Item[]{sturmgewehr, mkb42}, 42.0F, 0.2F, "vampirScope", "Zielgerat ZG 1229 Vampir Scope");
        ((ItemAttachment) zf4Scope).allowClips = true;
        ((ItemAttachment) vampirScope).setNightVisionType(1);
        ((ItemAttachment) vampirScope).setWeight(0.07F);
        goluchScope = new ItemAttachment(AttachmentType.rsight, new Item[]{c96, c96Carbine, obregon}, 44.0F, 0.15F, "goluch", "Goluch G12-c 3x Scope");
        // This is the only attachment that sets delay.
        heavyMGBolt = new ItemAttachment(AttachmentType.grip, new Item[]{mg42}, "heavyMGBolt", "Heavy MG-42 Bolt");
        ((ItemAttachment) heavyMGBolt).delay = 1;
        ((ItemAttachment) heavyMGBolt).setWeight(-0.02F);

        puScope = new ItemAttachment(AttachmentType.rsight, new Item[]{mosin, mosinPU, svt40, svt38, mosinSnow}, 44.0F, 0.15F, "puScope", "3.5x PU Scope");
        ((ItemAttachment) puScope).setWeight(0.04F);
        pemScope = new ItemAttachment(AttachmentType.rsight, new Item[]{mosinPU, mosinSnow}, 44.0F, 0.15F, "pemScope", "4x PEM Scope");
        ((ItemAttachment) pemScope).allowSights = false;
        svtconvert = new ItemAttachment(AttachmentType.grip, new Item[]{svt40, obregon}, "svtconversion", "AVT-40 Conversion Kit").func_77655_b("svtconversion");
        ((ItemAttachment) svtconvert).setFireMode(GunStats.FireModes.auto, 2);
        ((ItemAttachment) svtconvert).setWeight(0.02F);
        bramit = new ItemAttachment(AttachmentType.barrel, new Item[]{nagant, nagantwz, mosin, mosinM38}, "bramit", "BraMit Suppressor");
        ((ItemAttachment) bramit).suppressor = true;
        ((ItemAttachment) bramit).unique = true;
        t100bipod = new ItemAttachment(AttachmentType.grip, new Item[]{type100}, "t100bipod", "Type 100 Bipod");
        ((ItemAttachment) t100bipod).isBipod = true;
        ((ItemAttachment) t100bipod).setWeight(0.04F);
        monopod = new ItemAttachment(AttachmentType.grip, new Item[]{arisaka99, arisaka99Long, arisaka99Sniper}, "monopod", "Type 97 Monopod");
        ((ItemAttachment) monopod).unique = true;
        ((ItemAttachment) monopod).isBipod = true;
        ((ItemAttachment) monopod).setWeight(0.04F);
        t2g = new ItemAttachment(AttachmentType.barrel, new Item[]{arisaka38, arisaka38Cav, arisaka99, arisaka99Long, arisaka97, arisaka99Sniper}, "t2g", "Type 2 Grenade Launcher");
        ((ItemAttachment) t2g).gl = true;
        ((ItemAttachment) t2g).unique = true;
        ((ItemAttachment) t2g).setWeight(0.06F);
        ari2x = new ItemAttachment(AttachmentType.rsight, new Item[]{arisaka99Sniper, arisaka97, arisaka99, arisaka99Long, type4jungle}, 43.5F, 0.15F, "ari2x", "Arisaka 2.5x Scope");
        ((ItemAttachment) ari2x).allowClips = true;
        ((ItemAttachment) ari2x).setWeight(0.03F);
        ari4x = new ItemAttachment(AttachmentType.rsight, new Item[]{arisaka99Sniper, arisaka97, arisaka99, arisaka99Long}, 45.0F, 0.25F, "ari4x", "Arisaka 4x Scope");
        ((ItemAttachment) ari4x).allowClips = true;
        tperiscope = new ItemAttachment(AttachmentType.rsight, new Item[]{type96, type99}, 43.0F, 0.15F, "tperiscope", "Type 96 2.5x Scope");
        ((ItemAttachment) tperiscope).setWeight(0.03F);
        t97scope = new ItemAttachment(AttachmentType.rsight, new Item[]{type97}, 41.0F, 0.1F, "t97scope", "Type 97 1.5x Scope");
        ((ItemAttachment) t97scope).setWeight(0.02F);
        kragScope = new ItemAttachment(AttachmentType.rsight, new Item[]{krag}, 43.0F, 0.25F, "kragScope", "Krag-Jorgensen 4x Scope");
        ((ItemAttachment) kragScope).allowClips = true;

        // ItemMelee values are cast to ItemAttachment throughout this block, so ItemMelee has to
        // be a subtype of it or each such line throws ClassCastException when this runs.
        garaBayo1 = new ItemMelee(new Item[]{springfield, springfieldA1, garand, garandt26, garandt20, garandt20E2, garandt20E2S, type64}, 22F, 8, 2.50F, 0.05F, "m1Bayo", "M1 Bayonet");
        ((ItemAttachment) garaBayo1).setWeight(0.02F);
        leeBayo1907 = new ItemMelee(new Item[]{enfield1}, 22F, 8, 2.50F, 0.05F, "leeBayo1907", "Pattern 1907 Lee-Enfield Bayonet");
        ((ItemAttachment) leeBayo1907).setWeight(0.02F);
        // leeBayo, mosBayo, b30bayo and masBayo are the only melee items marked not holdable.
        leeBayo = new ItemMelee(new Item[]{enfield4}, 22F, 8, 2.80F, 0.05F, "leeBayo", "No.4 Spike Bayonet");
        ((ItemMelee) leeBayo).holdable = false;
        ((ItemAttachment) leeBayo).setWeight(0.02F);
        karaBayo = new ItemMelee(new Item[]{kar98, kar98b, kar98c, gewehr41, gewehr41m, mkb42, vz24, kar98trench}, 22F, 8, 2.50F, 0.05F, "karBayo", "S84/98 III Bayonet");
        ((ItemAttachment) karaBayo).setWeight(0.02F);
        // ItemSpecialMelee takes no gun list, so this item is not tied to any gun; its last
        // argument is 24 here, 8, 21 or -1000 elsewhere.
        germachete = new ItemSpecialMelee(25F, 11, 3.50F, 0.05F, "germachete", "German Machete", 24);
        mosBayo = new ItemMelee(new Item[]{mosin, mosinPU, mosinLong}, 22F, 8, 2.80F, 0.05F, "mosinBayo", "M91/30 Spike Bayonet");
        ((ItemMelee) mosBayo).holdable = false;
        ((ItemAttachment) mosBayo).setWeight(0.02F);
        t30Bayo = new ItemMelee(new Item[]{arisaka38, arisaka38Cav, arisaka99, arisaka99Long, arisaka97, arisaka99Sniper, type96, type99, type100, type10044}, 25F, 11, 3.50F, 0.05F, "type30Bayo", "Type 30 Bayonet");
        ((ItemAttachment) t30Bayo).setWeight(0.02F);
        // This ItemMelee constructor also has no gun list, so the katana attaches to nothing;
        // psaber, plance, puuko, cavaSword, masClub and broom are built the same way.
        katana = new ItemMelee(25F, 11, 3.50F, 0.05F, "katana", "Katana").func_77655_b("katana");
        elitekatana = new ItemSpecialMelee(25F, 11, 3.50F, 0.05F, "elitekatana", "Elite Katana", 8).func_77655_b("elitekatana");
        kragBayo = new ItemMelee(new Item[]{krag, kragcarb}, 22F, 8, 2.50F, 0.05F, "kragBayo", "M-1894/14 Bayonet");
        ((ItemAttachment) kragBayo).setWeight(0.02F);
        wz27Bayo = new ItemMelee(new Item[]{wz29, wz29c, wz98a, karabinek26, karabinek269, kbsp}, 22F, 8, 2.50F, 0.05F, "wz27Bayo", "Wz. 27 Bayonet");
        ((ItemAttachment) wz27Bayo).setWeight(0.02F);
        psaber = new ItemMelee(25F, 11, 3.50F, 0.05F, "psaber", "Uhlan Szabla Wz. 1921/22");
        // The lance passes 15 and 7.50 where the other plain melee items pass 11 and at most 3.50.
        plance = new ItemMelee(25F, 15, 7.50F, 0.05F, "plance", "Uhlan Lance");
        puuko = new ItemMelee(22F, 8, 2.25F, 0.05F, "puuko", "Puukko Knife");
        m91bayonet = new ItemMelee(new Item[]{carcano91, carcano24, carcano38, carcano41, carcanoTs, carcanoTerni, beretta37}, 22F, 8, 2.50F, 0.05F, "m91bayonet", "M91 Carcano Bayonet");
        ((ItemAttachment) m91bayonet).setWeight(0.02F);
        b30bayo = new ItemMelee(new Item[]{beretta1918, beretta1930, carcanoCavalry}, 22F, 8, 2.50F, 0.05F, "b30bayo", "Italian Folding Bayonet");
        ((ItemMelee) b30bayo).holdable = false;
        ((ItemAttachment) b30bayo).setWeight(0.02F);
        cavaSword = new ItemMelee(25F, 11, 3.50F, 0.05F, "cavaSword", "Cavalleria Sword M1834");
        masClub = new ItemMelee(25F, 11, 3.50F, 0.05F, "masClub", "Conjoined MAS Whacker/Club");
        lebelBayo = new ItemMelee(new Item[]{lebel, lebelM27, lebelR35, rsc, rscb}, 22F, 8, 3.20F, 0.05F, "lebelBayo", "M1886 Lebel Bayonet");
        berthierBayo = new ItemMelee(new Item[]{berthier, berthier16, berthier1902, berthier1907, berthier0716, berthier34}, 22F, 8, 3.20F, 0.05F, "berthierBayo", "Mod.1892 Mannlicher-Berthier Bayonet");
        masBayo = new ItemMelee(new Item[]{mas36, mas40}, 22F, 8, 2.80F, 0.05F, "masBayo", "MAS Bayonet");
        ((ItemMelee) masBayo).holdable = false;
        ((ItemMelee) masBayo).unique = false;
        smachete = new ItemSpecialMelee(25F, 11, 3.25F, 0.05F, "smachete", "Senegalese Machete", 21);
        // The shield is the only item passing zero for all four numeric arguments.
        shield = new ItemSpecialMelee(0F, 0, 0.00F, 0.00F, "shield", "Riot Shield", -1000).func_77655_b("shield");
        ricepaddle = new ItemSpecialMelee(25F, 11, 3.00F, 0.05F, "ricepaddle", "Rice Paddle", -1000).func_77655_b("ricepaddle");
        uruSword = new ItemSpecialMelee(25F, 11, 3.50F, 0.05F, "uruSword", "Test Sword", -1000).func_77655_b("uruSword");
        // The default-scope links below read each scope field's current value, so they must stay
        // after every scope constructor; moved above one, a gun would keep whatever that field
        // held before.
        broom = new ItemMelee(25F, 11, 3.50F, 0.05F, "broom", "Broom").func_77655_b("broom");

        ((ItemGun) arisaka97).defaultScope = ari2x;
        ((ItemGun) arisaka99Sniper).defaultScope = ari4x;
        ((ItemGun) springfieldA4).defaultScope = weaverScope;
        ((ItemGun) springfieldA4ex).defaultScope = weaverScope;
        ((ItemGun) mosinPU).defaultScope = puScope;
        ((ItemGun) wm70).defaultScope = unertlScope;
    }

}
