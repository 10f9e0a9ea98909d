/*
 * Builds the mod's items during pre-initialization and stores each one in a static field inherited
 * from CTB. loadItems runs eight private loaders in a fixed order: ammunition, guns, attachments,
 * explosives, clothing, misc items, soldier spawners and vehicles. The order matters because later
 * loaders read fields that earlier ones assign, and an unassigned static reference is still null.
 * It then fills the shared thickness map and, only on the client, gives a renderer to each item in
 * the static gun, melee, grenade, ration and 3D-item lists. The loaders keep no state of their
 * own; all shared state is those inherited fields, thickness and the lists on the item classes.
 */
package ctb.loading;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import ctb.CTB;
import ctb.items.CTB3DItem;
import ctb.items.ItemGrenade;
import ctb.items.ItemGun;
import ctb.items.ItemMelee;
import ctb.items.food.ItemRation;
import ctb.renders.entity.RenderWeapon;
import ctb.renders.item.Render3DItem;
import ctb.renders.item.RenderGrenadeItem;
import ctb.renders.item.RenderGun;
import ctb.renders.item.RenderRation;

import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraftforge.client.MinecraftForgeClient;
import ctb.items.GunStats;
import ctb.items.GunStats.FireModes;
import ctb.items.ItemCountrySeperator;
import ctb.items.ItemGun.GunType;
import ctb.items.ItemSpecialGun;
import net.minecraft.item.Item;
import ctb.items.AmmoType;
import ctb.items.ItemAmmo;
import ctb.items.ItemAmmoType;
import ctb.items.ItemSpecialAmmo;
import ctb.items.AttachmentType;
import ctb.items.ItemAttachment;
import ctb.items.ItemSpecialMelee;
import cpw.mods.fml.common.registry.LanguageRegistry;
import ctb.items.ItemSatchelCharge;
import ctb.items.ItemCTBArmor;
import ctb.items.ItemSPCTBArmor;
import ctb.items.ItemAddWaveModeBase;
import ctb.items.ItemBinoculars;
import ctb.items.ItemBreakStuff;
import ctb.items.ItemCalculationTool;
import ctb.items.ItemCompass;
import ctb.items.ItemCure;
import ctb.items.ItemCyanide;
import ctb.items.ItemDrinkable;
import ctb.items.ItemEquipment;
import ctb.items.ItemFixBase;
import ctb.items.ItemHeal;
import ctb.items.ItemParachute;
import ctb.items.ItemPathPointTool;
import ctb.items.ItemPlaceholder;
import ctb.items.ItemRationBox;
import ctb.items.ItemSnowTool;
import ctb.items.ItemSoldierSpawner;
import ctb.items.ItemWireCutters;
import ctb.items.food.CTBMiscItem;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;

/**
 * Extends CTB so that every item field, ARMORLIGHT and localKits can be named without a qualifier.
 * Each loader below writes those inherited static fields directly, which is why
 * ItemLoader.fragGrenade and plain fragGrenade name the same field.
 */
public class ItemLoader extends CTB {
	
	/**
	 * Public, static and mutable map from a block to a float, filled by loadItems with 23 put
	 * calls whose values run from 0.2 to 5. A block that was never put has no entry, so get
	 * returns null, and unboxing that null into a float throws NullPointerException; readers need
	 * containsKey or a default. A later put with an equal key replaces the earlier value. HashMap
	 * is not synchronised, so readers on other threads rely on loadItems having finished first.
	 */
	public static HashMap<Block, Float> thickness = new HashMap<Block, Float>();

	/**
	 * Entry point, called with the pre-initialization event. The event is only forwarded to
	 * loadClothing, which uses it to decide whether client models are loaded. Nothing here counts
	 * calls, so a second call would build every item again and re-put the same thickness keys.
	 */
	public static void loadItems(FMLPreInitializationEvent event){
		// Runs first because the bullets, magazines, clips and belts it assigns go into each gun's
		// accepted-ammo array in loadGuns. A gun built before this would capture null entries in
		// that array, and the array would not change when the fields are assigned later.
		loadAmmo();
		// Must come before loadAttachments and loadSoldiers. Attachments copy gun fields into
		// their compatible-gun arrays and spawners copy them into their weapon arrays, both at
		// construction, so those arrays only see guns that already exist.
		loadGuns();
		// Needs every gun to exist. Its last statements also set defaultScope on seven guns, so a
		// gun's default scope is only in place after this call returns.
		loadAttachments();
		// Builds only grenades and a satchel charge and reads no field that another loader sets,
		// so data does not force its place between attachments and clothing.
		loadExplosives();
		// Gets the event because it loads client models on the client side. The armour it assigns
		// is later placed in the outfit arrays built by loadSoldiers.
		loadClothing(event);
		// Creates tools, heal items, pouches, food and ration boxes. The ration boxes depend only
		// on food items made earlier in the same method, not on other loaders.
		loadMisc();
		// Runs after both guns and clothing, because each spawner captures weapon fields and
		// armour fields into arrays when it is constructed. It also strips marker characters from
		// the three name arrays on ItemSpecialGun.
		loadSoldiers();
		// Last loader. The placeholder items it creates depend on nothing else in this class.
		loadVehicles();
		
		// The map is filled after all item loaders, but none of them reads it, so this position
		// only matters to code that reads thickness later. Each line pairs one vanilla block
		// constant with a float and has no unit given in this code; the first value, 5, is the
		// largest in the table.
		thickness.put(Blocks.field_150339_S, 5F);
		thickness.put(Blocks.field_150336_V, 4F);
		thickness.put(Blocks.field_150385_bj, 4F);
		thickness.put(Blocks.field_150389_bf, 4F);
		thickness.put(Blocks.field_150417_aV, 4F);
		thickness.put(Blocks.field_150322_A, 3F);
		thickness.put(Blocks.field_150342_X, .4F);
		thickness.put(Blocks.field_150364_r, 4F);
		thickness.put(Blocks.field_150363_s, 4F);
		thickness.put(Blocks.field_150435_aG, 2F);
		thickness.put(Blocks.field_150405_ch, 3F);
		thickness.put(Blocks.field_150346_d, .6F);
		thickness.put(Blocks.field_150349_c, .6F);
		thickness.put(Blocks.field_150344_f, .4F);
		thickness.put(Blocks.field_150433_aE, .5F);
		thickness.put(Blocks.field_150431_aC, .3F);
		thickness.put(Blocks.field_150359_w, .4F);
		thickness.put(Blocks.field_150432_aD, .4F);
		thickness.put(Blocks.field_150403_cj, .6F);
		thickness.put(Blocks.field_150410_aZ, .3F);
		thickness.put(Blocks.field_150399_cn, .4F);
		thickness.put(Blocks.field_150397_co, .3F);
		// The smallest value in the table, 0.2, is on this line. It is the last put before the
		// client-only renderer setup.
		thickness.put(Blocks.field_150362_t, .2F);
		
		// Renderers are registered only when FML reports the client as the effective side.
		// MinecraftForgeClient is a client-only Forge class, and loading it on a dedicated server
		// would fail. The loops read static lists on the item classes, so this block must come
		// after every loader whose items should be drawn.
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT){
			// Each entry of ItemGun.guns gets its own RenderGun built around that gun. The loop
			// sees only what the list holds at this moment; a gun added to it later gets no
			// renderer from here.
			for(ItemGun gun:ItemGun.guns){
				MinecraftForgeClient.registerItemRenderer(gun, new RenderGun(gun));
			}
			// Same pattern for melee items with RenderWeapon. Bayonets, swords and clubs from
			// loadAttachments are drawn this way only if ItemMelee.melees holds them by now.
			for(ItemMelee melee:ItemMelee.melees){
				MinecraftForgeClient.registerItemRenderer(melee, new RenderWeapon(melee));
			}
			// Grenades get RenderGrenadeItem. The satchel charge is built as ItemSatchelCharge, so
			// it gets a renderer here only if ItemGrenade.grenades holds it.
			for(ItemGrenade gretchen:ItemGrenade.grenades){
				MinecraftForgeClient.registerItemRenderer(gretchen, new RenderGrenadeItem(gretchen));
			}
			// The ItemRation foods from loadMisc are the candidates here. Ration boxes are built
			// as ItemRationBox and reach this loop only if they end up in ItemRation.rations.
			for(ItemRation nani:ItemRation.rations){
				MinecraftForgeClient.registerItemRenderer(nani, new RenderRation(nani));
			}
			// 3D items, such as the canteen cup built as CTB3DItem in loadMisc, get Render3DItem.
			for(CTB3DItem nanu:CTB3DItem.items){
				MinecraftForgeClient.registerItemRenderer(nanu, new Render3DItem(nanu));
			}
        }
	}


    /**
     * Builds the firearms one country at a time, with ItemCountrySeperator objects created between
     * the groups in the same running order. Each entry first builds a GunStats from literal arrays
     * and numbers, then passes it to ItemGun with a key, a GunType, the accepted ammo items, a
     * double and a display name. ItemSpecialGun takes the same arguments plus one trailing int.
     * Some GunStats objects go to more than one gun. Settings the constructors do not take, such
     * as capacity, bulletDirection and mount flags, are applied afterwards through casts; because
     * that happens after construction, a constructor never sees these values.
     */
    private static void loadGuns() {
        //US GUNS//
        //MUSKET PISTOL
        float[][] boltBalDamage = {{24F, 1.5F}, {21.0F, 2.0F, 80.00F}, {20.0F, 4.0F, 200.0F}};
        // Two tables of three rows follow the fire-mode and int arrays. In each table the first
        // row has two floats and the other two rows have three. The GunStats calls in this method
        // use that row shape, and each call builds its own arrays, so changing a repeated table
        // means editing every copy.
        GunStats musketpistolStats = new GunStats(new float[]{9.0F, 1.0F}, new FireModes[]{FireModes.single}, new int[]{0, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{30.00F, 1.5F}, {30.0F, 2.0F, 80.0F}, {19.0F, 4.0F, 200.0F}}, 15F, true, 0.5D, 1);
        // ItemSpecialGun takes the same leading arguments as ItemGun plus a trailing int. Here
        // that int is -1000, the same value given to g17, scar, etechrifle, m45a, trenchgunso and
        // several others below. The only ammo item is acp45, which loadAmmo builds as a loose
        // bullet rather than a magazine.
        musketpistol = new ItemSpecialGun("musketpistol", musketpistolStats, GunType.pistol, new Item[]{acp45}, 7.72D, "Musket", -1000);
        //g17
        GunStats g17Stats = new GunStats(new float[]{14.0F, 0.6F}, new FireModes[]{FireModes.single, FireModes.auto}, new int[]{0, 2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {1.0F, 4.0F, 200.0F}}, 5F, false, 0.5D, 1);
        // The sixth argument, 0D, matches what most pistols and revolvers below pass; rifles, SMGs
        // and machine guns pass values from about 2 to 40. The magazine, g17Mag, is the one
        // ItemSpecialAmmo among the ammo items; all the others are ItemAmmo.
        g17 = new ItemSpecialGun("g17", g17Stats, GunType.pistol, new Item[]{g17Mag}, 0D, "Glock 17", -1000);
        //SCAR
        GunStats scarStats = new GunStats(new float[]{4.5F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.8F, 1.5F, 100.0F}, {9.0F, 4.0F, 200.0F}}, 1F, true, 1.6D, 1);
        // scar and etechrifle are both built with the one scarStats instance, the same type, the
        // same double 7.7D and the same trailing -1000. They differ only in key, ammo item (barMag
        // against mg42Belt) and display name.
        scar = new ItemSpecialGun("garandold", scarStats, GunType.rifle, new Item[]{barMag}, 7.7D, "WIP", -1000);
        etechrifle = new ItemSpecialGun("etechrifle", scarStats, GunType.rifle, new Item[]{mg42Belt}, 7.7D, "Magical Powers", -1000);
        //SEPERATOR
        usIcon = new ItemCountrySeperator("US", "United States");
        //US PISTOLS//
        //FP-45
        GunStats fp45Stats = new GunStats(new float[]{14.0F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{17.0F, 1.0F}, {12.0F, 1.5F, 50.00F}, {4.0F, 4.0F, 100.0F}}, new float[][]{{21.00F, 1.5F}, {12.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 200.0F}}, 12F, false, 0.5D, 2);
        // Built as ItemSpecialGun and then cast to ItemGun for setCapacity. That cast works only
        // if ItemSpecialGun is an ItemGun subtype; otherwise it throws ClassCastException during
        // pre-init. Every later special gun that receives capacity, bulletDirection or mount flags
        // through an ItemGun cast relies on the same thing.
        fp45 = new ItemSpecialGun("fp45", fp45Stats, GunType.pistol, new Item[]{acp45}, 0D, "FP-45 Liberator (Unfinished)", 70);
        ((ItemGun) fp45).setCapacity(1);
        //Colt M1911
        GunStats coltStats = new GunStats(new float[]{12.0F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{16.50F, 1.5F}, {11.0F, 2.0F, 40.0F}, {4.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 2);
        // coltStats is passed again to obregon in the next few entries and to coltkb in the Norway
        // group, so those three guns are built with a single GunStats instance.
        colt = new ItemGun("colt", coltStats, GunType.pistol, new Item[]{coltMag}, 0D, "Colt M1911");
        //Colt M1903
        GunStats cphStats = new GunStats(new float[]{10.0F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.0F, 2.0F}, {13.0F, 2.5F, 50.00F}, {8.0F, 5.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {9.0F, 2.0F, 40.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 1);
        // chMag is also welrod's ammo item in the UK group, so a change to chMag in loadAmmo
        // affects both guns.
        cm1903 = new ItemGun("cm1903", cphStats, GunType.pistol, new Item[]{chMag}, 0D, "Colt M1903 Hammerless");
        //Colt M1908
        GunStats coltvestStats = new GunStats(new float[]{6.0F, 0.3F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.0F, 2.0F}, {13.0F, 2.5F, 50.00F}, {8.0F, 5.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {8.0F, 2.0F, 40.0F}, {1.0F, 4.0F, 200.0F}}, 5F, false, 0.5D, 1);
        // coltvestStats and coltvestMag are passed again to maba in the France group, so the two
        // pistols share one stats object and one magazine item.
        coltvest = new ItemSpecialGun("coltvest", coltvestStats, GunType.pistol, new Item[]{coltvestMag}, 0D, "Colt M1908 Vest Pocket", 60);
        // Uses coltStats and coltMag, the same as colt. In loadAttachments this pistol appears in
        // six attachment arrays: tgrip, cutts, m1convert, c96stock, goluchScope and svtconvert.
        obregon = new ItemSpecialGun("colt.obregon", coltStats, GunType.pistol, new Item[]{coltMag}, 0D, "Obregon", 65);
        //HI-STANDARD HDM
        GunStats hiStandardStats = new GunStats(new float[]{9.0F, 0.4F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{12.0F, 1.0F}, {9.0F, 1.5F, 50.00F}, {4.0F, 4.0F, 100.0F}}, new float[][]{{13.20F, 1.5F}, {5.0F, 2.0F, 40.0F}, {1.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 2);
        // Sets suppressed on the stats object after it is built and before any gun receives it, so
        // the GunStats constructor itself only ever sees the default. welrod and delisle use the
        // same idiom below. Only hiStandard gets this object.
        hiStandardStats.suppressed = true;
        hiStandard = new ItemSpecialGun("histandard", hiStandardStats, GunType.pistol, new Item[]{hsMag}, 0D, "Hi-Standard HDM", 11);
        //Colt M1917
        GunStats m1917Stats = new GunStats(new float[]{13.5F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{23.00F, 1.5F}, {13.7F, 2.0F, 60.0F}, {8.0F, 4.0F, 80.0F}}, 5F, true, 0.5D);
        // The stats call for this revolver ends at 0.5D with no trailing int, so GunStats runs a
        // shorter overload. Whatever that overload uses for the missing value comes from GunStats,
        // not from this file. Capacity is fixed on the next line with setCapacity(6).
        m1917 = new ItemGun("m1917", m1917Stats, GunType.revolver, new Item[]{acp45}, 0D, "Colt M1917");
        ((ItemGun) m1917).setCapacity(6);
        //Colt Commando
        GunStats ccomStats = new GunStats(new float[]{13.5F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{17.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{23.00F, 1.5F}, {13.7F, 2.0F, 60.0F}, {8.0F, 4.0F, 80.0F}}, 5F, true, 0.5D);
        // Same ammo item and the same capacity of 6 as m1917, but built with its own stats object.
        // Its first table opens with 17 where m1917's opens with 15; the second table matches
        // m1917's.
        ccom = new ItemGun("ccom", ccomStats, GunType.revolver, new Item[]{acp45}, 0D, "Colt Commando");
        ((ItemGun) ccom).setCapacity(6);
        //SW MODEL 10
        GunStats swm10Stats = new GunStats(new float[]{13.0F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{14.0F, 2.0F}, {13.0F, 2.5F, 50.00F}, {8.0F, 5.0F, 100.0F}}, new float[][]{{21.00F, 1.5F}, {13.4F, 2.0F, 60.0F}, {6.0F, 4.0F, 80.0F}}, 5F, true, 0.5D);
        // Loads sp38, the same loose bullet that the three enfieldRev revolvers of the UK group
        // take. Capacity again comes from setCapacity(6).
        swm10 = new ItemGun("swm10", swm10Stats, GunType.revolver, new Item[]{sp38}, 0D, "Smith & Wesson Model 10");
        ((ItemGun) swm10).setCapacity(6);
        //THOMPSON SMG
        //Thompson M1A1
        GunStats thompsonm1Stats = new GunStats(new float[]{5.2F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        // Accepts two magazine items. The M1928 variant below accepts these two plus both drums.
        // In loadAttachments ltSight lists only this gun, while tgrip and cutts list only the
        // M1928.
        thompsonM1A1 = new ItemGun("thompson.M1A1", thompsonm1Stats, GunType.smg, new Item[]{t20Mag, t30Mag}, 10.6, "Thompson M1A1");
        //Thompson M1928A1
        GunStats thompsonm1928Stats = new GunStats(new float[]{5.2F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        // thompsonm1928Stats repeats thompsonm1Stats value for value except the last row of the
        // second table, which opens with 4.0 here and 6.0 there. The two are separate objects, so
        // either can be changed on its own.
        thompsonM1928 = new ItemGun("thompson.M1928", thompsonm1928Stats, GunType.smg, new Item[]{t20Mag, t30Mag, t50Drum, t100Drum}, 10.8, "Thompson M1928A1");
        //Thompson Inline M1928A1
        GunStats thompsoninlineStats = new GunStats(new float[]{5.2F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{13.80F, 1.5F}, {9.0F, 2.0F, 100.0F}, {8.0F, 4.0F, 140.0F}}, 4F, true, 1.5D, 2);
        // Typed GunType.rifle, although its ammo set matches the thompsonM1928 SMG. Any code that
        // branches on GunType therefore treats it with the rifles.
        thompsoninline = new ItemSpecialGun("thompsoninline", thompsoninlineStats, GunType.rifle, new Item[]{t20Mag, t30Mag, t50Drum, t100Drum}, 10.8, "Thompson Inline M1928", 33);
        //Thompson Annihilator
        GunStats thompsonannStats = new GunStats(new float[]{6.7F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {3.0F, 4.0F, 100.0F}}, 4F, true, 1.5D, 2);
        // Takes only the 20-round magazine item and the trailing int 1. Its int array is {1, 0},
        // where the other autos in this group pass {2, 1}.
        thompsonann = new ItemSpecialGun("thompson.ann", thompsonannStats, GunType.smg, new Item[]{t20Mag}, 7.6D, "Thompson 'Annihilator'", 1);
        //M3 Grease Gun
        GunStats greasegunStats = new GunStats(new float[]{5.7F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{12.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 130.0F}}, 4F, true, 1D, 5);
        // Its only fire mode is auto, with int 3. m3Supp in loadAttachments lists this gun alone.
        greasegun = new ItemGun("greasegun", greasegunStats, GunType.smg, new Item[]{m3Mag}, 8.15D, "M3 'Grease Gun'");
        //M2 HYDE
        GunStats m2hydeStats = new GunStats(new float[]{5.2F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 4F, false, 1.2D, 3);
        // Accepts the same two magazines as thompsonM1A1. The stats passes false in the eighth
        // position, where the Thompson entries pass true.
        m2hyde = new ItemGun("m2hyde", m2hydeStats, GunType.smg, new Item[]{t20Mag, t30Mag}, 9D, "M2 Hyde");
        //RIFLES
        //1903A1 & A1ex & A3
        GunStats springfieldStats = new GunStats(new float[]{8.9F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.10F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.2F);
        // springfieldStats goes to six guns: springfieldA1, springfieldA1ex, springfield,
        // springfieldex, springfieldA4 and springfieldA4ex. Its last argument is the float literal
        // 2.2F. If that parameter is a double, the value widens to about 2.2000000477 rather than
        // exactly 2.2, unlike the D literals other entries pass.
        springfieldA1 = new ItemGun("springfield.A1", springfieldStats, GunType.rifle, new Item[]{sBullet, sClip}, 8.7D, "Springfield M1903A1");
        // Differs from springfieldA1 only in its key, the double 9.3D against 8.7D, its display
        // name, and the capacity override of 20 on the next line. springfieldA1 gets no
        // setCapacity call, so its capacity is ItemGun's default.
        springfieldA1ex = new ItemGun("springfield.A1ex", springfieldStats, GunType.rifle, new Item[]{sBullet, sClip}, 9.3D, "Springfield M1903A1(Field Modified)");
        ((ItemGun) springfieldA1ex).setCapacity(20);
        // The plain literal 8.7 has no suffix, so it is already a double, the same type as the
        // 8.7D passed to springfieldA1.
        springfield = new ItemGun("springfield", springfieldStats, GunType.rifle, new Item[]{sBullet, sClip}, 8.7, "Springfield M1903A3");
        springfieldex = new ItemGun("springfield.ex", springfieldStats, GunType.rifle, new Item[]{sBullet, sClip}, 9.3, "Springfield M1903A3(Field Modified)");
        ((ItemGun) springfieldex).setCapacity(20);
        //ENFIELD M1917
        GunStats enfieldMStats = new GunStats(new float[]{8.9F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.10F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.36D);
        // Uses the same sBullet and sClip items as the springfields but its own stats object,
        // which ends with 2.36D. Capacity is set to 6 on the next line.
        enfieldM1917 = new ItemSpecialGun("enfield.m1917", enfieldMStats, GunType.rifle, new Item[]{sBullet, sClip}, 9.20D, "Enfield M1917", 37);
        ((ItemGun) enfieldM1917).setCapacity(6);
        //GARAND
        GunStats garandStats = new GunStats(new float[]{9.3F, 1.0F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{17.00F, 1.0F}, {13.2F, 1.5F, 85.0F}, {10.0F, 4.0F, 150.0F}}, 1f, true, 2.0D, 1);
        // gClip is the only ammo item. loadAmmo creates it under the key garandClip, so a search
        // for the field name will not find the key string. Three scopes and the M1 bayonet list
        // this gun.
        garand = new ItemGun("garand", garandStats, GunType.rifle, new Item[]{gClip}, 9.50D, "M1 Garand");
        //1903A4
        springfieldA4 = new ItemGun("springfield.A4", springfieldStats, GunType.rifle, new Item[]{sBullet}, 8.7D, "Springfield M1903A4");
        springfieldA4ex = new ItemGun("springfield.A4ex", springfieldStats, GunType.rifle, new Item[]{sBullet}, 9.3D, "Springfield M1903A4(FM)");
        ((ItemGun) springfieldA4ex).setCapacity(20);
        //MODEL 70
        GunStats wm70Stats = new GunStats(new float[]{8.6F, 1F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.50F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.2F);
        // This rifle is in both unertlScope and weaverScope. loadAttachments then sets unertlScope
        // as its default.
        wm70 = new ItemSpecialGun("wm70", wm70Stats, GunType.rifle, new Item[]{sBullet, sClip}, 7.8D, "Winchester Model 70", 17);
        //M1 CARBINE
        GunStats m1carbineStats = new GunStats(new float[]{9.0F, 0.8F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{16.0F, 1.0F}, {14.0F, 2.0F, 75.0F}, {4f, 6f, 150f}}, new float[][]{{16.00F, 1.0F}, {13.0F, 2.0F, 85.0F}, {7.0F, 6F, 150f}}, 1f, false, 2.0D, 1);
        // m1carbine and m1a1carbine share m1carbineStats and both magazines. m1convert, m1para,
        // t3Scope and m3Scope each list both of them.
        m1carbine = new ItemGun("m1carbine", m1carbineStats, GunType.rifle, new Item[]{m1Mag, m2Mag}, 5.2D, "M1 Carbine");
        m1a1carbine = new ItemGun("m1carbine.para", m1carbineStats, GunType.rifle, new Item[]{m1Mag, m2Mag}, 5.2D, "M1A1 Carbine");
        //M2 CARBINE
        GunStats m2carbineStats = new GunStats(new float[]{5.4F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 0}, new float[][]{{16.0F, 1.0F}, {14.0F, 2.0F, 75.0F}, {4.0F, 6.0F, 150f}}, new float[][]{{14.00F, 1.0F}, {10.0F, 2.0F, 100.0F}, {9.0F, 6.0F, 140f}}, 1f, false, 2.0D, 1);
        // Uses its own stats object with auto and single modes, but the same two magazine items as
        // the M1 carbines. t3Scope and m3Scope list it; m1convert and m1para do not.
        m2carbine = new ItemGun("m2carbine", m2carbineStats, GunType.rifle, new Item[]{m1Mag, m2Mag}, 5.2D, "M2 Carbine");
        //WINCHESTER
        //MODEL 1907
        GunStats wm1907Stats = new GunStats(new float[]{6.2F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{16.0F, 1.0F}, {14.0F, 2.0F, 75.0F}, {4f, 6f, 150f}}, new float[][]{{16.00F, 1.0F}, {10.0F, 2.0F, 75.0F}, {9.0F, 6f, 140f}}, 1f, false, 2.0D, 1);
        // Differs from wm1907Stats in the second float of the first array (0.9 against 0.6), in
        // its fire modes (auto then single against single alone), and in the first row of the
        // second table (14 against 16).
        GunStats wm1907frStats = new GunStats(new float[]{6.2F, 0.9F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 0}, new float[][]{{16.0F, 1.0F}, {14.0F, 2.0F, 75.0F}, {4f, 6f, 150f}}, new float[][]{{14.00F, 1.0F}, {10.0F, 2.0F, 75.0F}, {9.0F, 6f, 140f}}, 1f, false, 2.0D, 1);
        // Accepts gewMag, the magazine built in loadAmmo for gewehr43, while the French variant on
        // the next line accepts reiMag. Both take the trailing int 76.
        wm1907 = new ItemSpecialGun("wm1907", wm1907Stats, GunType.rifle, new Item[]{gewMag}, 5.2D, "Winchester Model 1907", 76);
        wm1907fr = new ItemSpecialGun("wm1907.fr", wm1907frStats, GunType.rifle, new Item[]{reiMag}, 5.2D, "Winchester Model 1907 (French)", 76);
        //MODEL 50/55
        GunStats reisingStats = new GunStats(new float[]{5.3F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{12.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 130.0F}}, 1f, false, 1.5D, 14);
        // reising and reising55 share reisingStats and reiMag. Only reising is listed by the
        // repara stock attachment.
        reising = new ItemGun("m50", reisingStats, GunType.smg, new Item[]{reiMag}, 6.83D, "M50 Reising");
        reising55 = new ItemGun("m55", reisingStats, GunType.smg, new Item[]{reiMag}, 6.83D, "M55 Reising");
        //SPRINGFIELD BUSH
        GunStats springfieldbStats = new GunStats(new float[]{6.5F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{23.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 3f, true, 2.184D);
        // Passes 16 in its int array where the other bolt springfields pass 14. It ends with
        // 2.184D.
        springfieldBush = new ItemGun("springfield.bush", springfieldbStats, GunType.rifle, new Item[]{sBullet, sClip}, 8.3D, "M1903A3 'Bushmaster' Carbine");
        //GARAND VARIANTS//
        //T26 'TANKER' GARAND
        GunStats garandt26Stats = new GunStats(new float[]{9.00F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{16.00F, 1.0F}, {13.2F, 1.5F, 85.0F}, {8F, 4F, 150f}}, 4F, true, 1.6F, 1);
        // The stats ends with the float 1.6F, which widens to about 1.6000000238 if that parameter
        // is a double.
        garandt26 = new ItemGun("garand.t26", garandt26Stats, GunType.rifle, new Item[]{gClip}, 9.00D, "T26 'Tanker' Garand");
        //T20 GARAND
        GunStats garandt20Stats = new GunStats(new float[]{5.30F, 0.5F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.6F, 1.0F}, {10.00F, 1.5F, 100.00F}, {9.0F, 4.0F, 140.0F}}, 1f, false, 2.2F, 2);
        // garandt20, garandt20E2 and garandt20E2S all accept only barMag. collimator, m82scope and
        // garaBayo1 list all three.
        garandt20 = new ItemGun("garandt20", garandt20Stats, GunType.rifle, new Item[]{barMag}, 11.6D, "T20 Garand");
        //T20E2 GARAND
        GunStats garandt20e2Stats = new GunStats(new float[]{5.20F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.6F, 1.0F}, {10.00F, 1.5F, 100.00F}, {9.0F, 4.0F, 140.0F}}, 1f, false, 2.2F, 2);
        garandt20E2 = new ItemGun("garandt20.e2", garandt20e2Stats, GunType.rifle, new Item[]{barMag}, 11.8D, "T20E2 Garand");
        //T20E2 GARAND SUPPRESSIVE
        GunStats garandt20e2SStats = new GunStats(new float[]{5.50F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{11.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, false, 2.4F, 2);
        // The only one of the three T20 variants typed GunType.lmg; the other two are rifles. Its
        // second table opens with 11.00 where theirs open with 13.6.
        garandt20E2S = new ItemGun("garandt20.e2S", garandt20e2SStats, GunType.lmg, new Item[]{barMag}, 13.2D, "T20E2 Garand Suppressive");
        //T31 'BULLPUP'
        GunStats t31Stats = new GunStats(new float[]{5.10F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.6F, 1.0F}, {10.00F, 1.5F, 100.00F}, {7.0F, 4.0F, 140.0F}}, 1f, true, 1.6F, 8);
        // Its stats ends with the trailing int 8, like m45aStats below. The type is rifle and the
        // only ammo item is barMag.
        t31bullpup = new ItemGun("t31bullpup", t31Stats, GunType.rifle, new Item[]{barMag}, 9.6D, "T31 'Bullpup'");
        //BAR & M45A
        GunStats m45aStats = new GunStats(new float[]{3.00F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 130.0F}}, 1f, true, 1.6F, 8);
        // loadAttachments later sets otoScope as this gun's defaultScope through an ItemSpecialGun
        // cast, and otoScope lists only this gun.
        m45a = new ItemSpecialGun("m45a", m45aStats, GunType.rifle, new Item[]{barMag}, 6.6D, "Manila OTO M45A", -1000);
        //BROWNING AUTOMATIC RIFLE
        GunStats barStats = new GunStats(new float[]{6.00F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.auto}, new int[]{2, 3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.8F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        // Built here next to barStats but first used by monitor two entries down. Compared with
        // barStats, its second fire mode is single rather than auto and its int array is {3, 1}
        // rather than {2, 3}.
        GunStats monStats = new GunStats(new float[]{6.00F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.8F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        // barStats is passed again to wz28 in the Poland group and to barfnmd in the Belgium
        // group, so three guns share this one instance.
        bar = new ItemGun("bar", barStats, GunType.lmg, new Item[]{barMag, bar40Mag}, 19D, "Browning Automatic Rifle");
        //BAR ANTI-AIRCRAFT
        GunStats barAAStats = new GunStats(new float[]{5.70F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 0}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {15.00F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        // Accepts only bar40Mag, unlike bar, which accepts barMag and bar40Mag.
        barAA = new ItemSpecialGun("bar.AA", barAAStats, GunType.lmg, new Item[]{bar40Mag}, 19D, "BAR M1918 Anti-Aircraft", 31);
        //R80 COLT MONITOR
        monitor = new ItemGun("monitor", monStats, GunType.rifle, new Item[]{barMag, bar40Mag}, 13.20, "R80 Colt Monitor");
        //RM2 MENDOZA
        GunStats menStats = new GunStats(new float[]{6.00F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.auto, FireModes.single}, new int[]{3, 2, 0}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        // Three fire modes paired with three ints. Its ammo item, zbMag, is also used by type97,
        // zb26 and zb30, so a change in loadAmmo reaches all four.
        mendoza = new ItemSpecialGun("mendoza", menStats, GunType.lmg, new Item[]{zbMag}, 13D, "Mendoza RM2-45", 65);
        //M1941 JOHNSON LMG
        GunStats joStats = new GunStats(new float[]{5.80F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.auto, FireModes.single}, new int[]{2, 3, 0}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        // joMag is created in loadAmmo under the key m1941Mag, not joMag.
        johnson = new ItemSpecialGun("m1941johnson", joStats, GunType.lmg, new Item[]{joMag}, 13D, "M1941 Johnson LMG", 6);
        //BROWNING 1917
        GunStats browningStats = new GunStats(new float[]{6.00F, 0.4F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {16.50F, 1.5F, 50.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        // browningStats goes to m1917Browning, m1919a4, m1919a4_jeep and m1919a6. bulletDirection
        // is set separately on each of them because it lives on the gun, not on the stats object.
        m1917Browning = new ItemGun("m1917Browning", browningStats, GunType.mg, new Item[]{browningBelt}, 38D, "Browning M1917 Water-Cooled");
        ((ItemGun) m1917Browning).bulletDirection = 2;
        //1919A4 & MOUNT
        m1919a4 = new ItemGun("m1919a4", browningStats, GunType.mg, new Item[]{browningBelt}, 38D, "Browning M1919A4");
        // The key contains a dot before an underscore. Of the four guns that share browningStats,
        // only this one gets hmg set to true, two lines down.
        m1919a4_jeep = new ItemGun("m1919a4._jeep", browningStats, GunType.mg, new Item[]{browningBelt}, 38D, "Browning M1919A4(Willys Mount)");
        ((ItemGun) m1919a4_jeep).hmg = true;
        ((ItemGun) m1919a4).bulletDirection = 2;
        ((ItemGun) m1919a4_jeep).bulletDirection = 2;
        // Same stats, belt and bulletDirection as m1919a4, but passes 32D instead of 38D.
        m1919a6 = new ItemGun("m1919a6", browningStats, GunType.mg, new Item[]{browningBelt}, 32D, "Browning M1919A6");
        ((ItemGun) m1919a6).bulletDirection = 2;
        //M2 .50 CAL BROWNING
        GunStats m2a6Stats = new GunStats(new float[]{8.00F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{42.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{36.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, .5F, true, 2D, 1);
        // Its first table opens with 42 and its second with 36, and it passes .5F where the MGs
        // above pass 1f.
        m2Browning = new ItemGun("m2Browning", m2a6Stats, GunType.mg, new Item[]{browningBelt}, 38D, "M2 .50 Cal Browning");
        ((ItemGun) m2Browning).bulletDirection = 2;
        //SHOTGUNS//
        //MODEL 1912 LONG BARREL
        GunStats trenchgunlongStats = new GunStats(new float[]{11.00F, 1F}, new FireModes[]{FireModes.pump}, new int[]{10}, new float[][]{{8F, 1.5F}, {6.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{9.00F, 1.5F}, {6.0F, 2.0F, 50.0F}, {3.0F, 4.0F, 200.0F}}, 10f, false, 2.1F);
        // All shotguns take trShell, the one ammo item given setPellets(9) in loadAmmo. Their
        // stats objects are separate, and each gun sets its own capacity.
        trenchgunlong = new ItemGun("trenchgun.long", trenchgunlongStats, GunType.shotgun, new Item[]{trShell}, 9.7D, "Winchester Model 1912");
        ((ItemGun) trenchgunlong).setCapacity(6);
        //MODEL 1912 SHORT BARREL
        GunStats trenchgunStats = new GunStats(new float[]{12.00F, 1.2F}, new FireModes[]{FireModes.pump}, new int[]{10}, new float[][]{{6F, 1.5F}, {5.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{9.00F, 1.5F}, {5.0F, 2.0F, 50.0F}, {1.0F, 4.0F, 200.0F}}, 15f, false, 2.0D);
        // The short-barrel shotgun stats differs from the long one in its first array, its tables
        // and the number 15f against 10f. Capacity is again set to 6.
        trenchgun = new ItemGun("trenchgun", trenchgunStats, GunType.shotgun, new Item[]{trShell}, 8D, "Winchester M1912 'Trenchgun'");
        ((ItemGun) trenchgun).setCapacity(6);
        //MODEL 1912 SAWED OFF BARREL
        GunStats trenchgunsoStats = new GunStats(new float[]{13.00F, 1.2F}, new FireModes[]{FireModes.pump}, new int[]{8}, new float[][]{{6F, 1.5F}, {4.5F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{8.00F, 1.5F}, {4.0F, 2.0F, 50.0F}, {1.0F, 4.0F, 200.0F}}, 20f, false, 1.8F);
        // Special variant with capacity 4 and the trailing int -1000. Its int array is {8}, where
        // the two pump guns above pass {10}.
        trenchgunso = new ItemSpecialGun("trenchgun.so", trenchgunsoStats, GunType.shotgun, new Item[]{trShell}, 5D, "Sawed-Off Trenchgun", -1000);
        ((ItemGun) trenchgunso).setCapacity(4);
        //BROWNING AUTOMATIC
        GunStats bauto5Stats = new GunStats(new float[]{10.00F, 1F}, new FireModes[]{FireModes.single}, new int[]{4}, new float[][]{{6F, 1.5F}, {5.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{8.00F, 1.5F}, {6.0F, 2.0F, 50.0F}, {3.0F, 4.0F, 200.0F}}, 15F, true, 2.3F, 2);
        // Fire mode single with int 4 and capacity 5. waltogStats in the German group repeats
        // almost the same literals, but as a separate object.
        bauto5 = new ItemGun("bauto5", bauto5Stats, GunType.shotgun, new Item[]{trShell}, 8D, "Browning Auto 5");
        ((ItemGun) bauto5).setCapacity(5);
        //ROCKET LAUNCHERS//
        //BAZOOKA & AMMO VARIANTS
        GunStats bazookaStats = new GunStats(new float[]{2.00F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{8F, 1.5F}, {6.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{8.00F, 1.5F}, {6.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 100.0F}}, 15F, true, 2D);
        // Accepts both rocket items. In loadAmmo only m6a3Rocket has impact set to true, so the
        // two differ there. Capacity 1 comes from the next line.
        bazookaA1 = new ItemGun("bazookaA1", bazookaStats, GunType.rocket, new Item[]{m6a1Rocket, m6a3Rocket}, 12.75D, "M1A1 Bazooka");
        ((ItemGun) bazookaA1).setCapacity(1);
        //FLAMETHROWER
        GunStats m2flameStats = new GunStats(new float[]{1.00F, 0.5F}, new FireModes[]{FireModes.auto}, new int[]{0}, new float[][]{{8F, 1.5F}, {6.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{8.00F, 1.5F}, {6.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 100.0F}}, 15F, false, 2D);
        // The ammo array is empty, so no item from loadAmmo is linked to this weapon; any handling
        // of an empty list belongs to ItemGun. m2flameStats is reused by flammenwerfer, which sets
        // capacity 150 instead of 200, because capacity is stored on the gun.
        m2flame = new ItemGun("m2flame", m2flameStats, GunType.flamethrower, new Item[]{}, 0D, "M2 Flamethrower");
        ((ItemGun) m2flame).setCapacity(200);
        //SEPERATOR
        new ItemCountrySeperator("UK", "United Kingdom and Commonwealth");
        //UK PISTOLS//
        //WEBLEY MK VI
        GunStats webleyStats = new GunStats(new float[]{13.5F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{23.00F, 1.5F}, {13.7F, 2.0F, 60.0F}, {8.0F, 4.0F, 80.0F}}, 5F, true, 0.5D);
        // web455 is used only here. The stats literals equal m1917Stats except for the first
        // array.
        webley = new ItemGun("webley", webleyStats, GunType.revolver, new Item[]{web455}, 0D, "Webley Mk VI");
        ((ItemGun) webley).setCapacity(6);
        //ENFIELD RIVOLVER
        GunStats enfieldRevStats = new GunStats(new float[]{14.0F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{25.00F, 1.5F}, {14.0F, 2.0F, 60.0F}, {10.0F, 4.0F, 80.0F}}, 5F, true, 0.5D);
        // enfieldRev, enfieldRevN and enfieldRevN2 share enfieldRevStats and sp38. Each sets
        // capacity 6 itself, because the setting belongs to the gun object.
        enfieldRev = new ItemGun("enfieldRev", enfieldRevStats, GunType.revolver, new Item[]{sp38}, 0D, "Enfield No.2 Mk I");
        ((ItemGun) enfieldRev).setCapacity(6);
        // Differs from enfieldRev only in its key and display name.
        enfieldRevN = new ItemGun("enfieldRev.N", enfieldRevStats, GunType.revolver, new Item[]{sp38}, 0D, "Enfield No.2 Mk I*");
        ((ItemGun) enfieldRevN).setCapacity(6);
        // The special variant of the same revolver, with trailing int 77, which welgun and
        // welgun_folded also pass.
        enfieldRevN2 = new ItemSpecialGun("enfieldRev.N2", enfieldRevStats, GunType.revolver, new Item[]{sp38}, 0D, "Enfield No.2 Mk I**", 77);
        ((ItemGun) enfieldRevN2).setCapacity(6);
        //WELROD
        GunStats welrodStats = new GunStats(new float[]{8.0F, 0.6F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{14.0F, 2.0F}, {13.0F, 2.5F, 50.00F}, {8.0F, 5.0F, 100.0F}}, new float[][]{{21.00F, 1.5F}, {14.0F, 2.0F, 40.0F}, {12.00F, 4F, 100.0F}}, 5F, false, 0.5D, 1);
        // suppressed is set on the stats before the gun is built, the same idiom as hiStandard.
        welrodStats.suppressed = true;
        // Typed pistol but uses the bolt fire mode with int 14. It shares chMag with cm1903.
        welrod = new ItemSpecialGun("welrod", welrodStats, GunType.pistol, new Item[]{chMag}, 0D, "Welrod Mk II", 35);
        //RIFLES//
        //ENFIELD 1
        GunStats enfieldStats = new GunStats(new float[]{10.30F, 1.1F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{32.20F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.2D);
        // Accepts three items: the loose bullet, the 5-round clip and leeMag. leeBayo1907 lists
        // only this rifle.
        enfield1 = new ItemGun("enfield.1", enfieldStats, GunType.rifle, new Item[]{brit303, clip303, leeMag}, 10.3D, "Lee-Enfield No.1 Mk III");
        ((ItemGun) enfield1).setCapacity(10);
        //ENFIELD 4
        enfield4 = new ItemGun("enfield.4", enfieldStats, GunType.rifle, new Item[]{brit303, clip303, leeMag}, 10.2D, "Lee-Enfield No.4 Mk I");
        ((ItemGun) enfield4).setCapacity(10);
        //ROSS RIFLE MK III
        GunStats rossStats = new GunStats(new float[]{10.0F, 1.0F}, new FireModes[]{FireModes.bolt}, new int[]{10}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{32.20F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.64F);
        // Uses brit303 and clip303 only, with capacity 5. Its stats ends with 2.64F, which widens
        // to about 2.6400001049 if the parameter is a double.
        ross = new ItemSpecialGun("ross", rossStats, GunType.rifle, new Item[]{brit303, clip303}, 8.6D, "Ross Rifle Mk III", 42);
        ((ItemGun) ross).setCapacity(5);
        //ENFIELD NO.5
        GunStats enfield5Stats = new GunStats(new float[]{9.00F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.30F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2D);
        // enfield5 accepts the same three items as enfield1 and enfield4 and also has capacity 10.
        // leeScope lists it with enfield4.
        enfield5 = new ItemGun("enfield.5", enfield5Stats, GunType.rifle, new Item[]{brit303, clip303, leeMag}, 10D, "Lee-Enfield No.5 Mk 1 Jungle Carbine");
        ((ItemGun) enfield5).setCapacity(10);
        //HOWELL RIFLE
        GunStats howellStats = new GunStats(new float[]{9.00F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{16.00F, 0.5F}, {13.2F, 1.0F, 85.0F}, {11.0F, 3.0F, 150.0F}}, 1F, true, 2.5D);
        // Fire mode single with int 0, accepting leeMag and leeMag20. Capacity 10 is set on the
        // gun.
        howell = new ItemSpecialGun("howell", howellStats, GunType.rifle, new Item[]{leeMag, leeMag20}, 9.7D, "Howell M1915 Automatic Rifle", 39);
        ((ItemGun) howell).setCapacity(10);
        //DE LISLE COMMANDO CARBINE
        GunStats delisleStats = new GunStats(new float[]{8.0F, 0.6F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{14.0F, 2.0F}, {13.0F, 2.5F, 50.00F}, {8.0F, 5.0F, 100.0F}}, new float[][]{{23.00F, 1.5F}, {20.0F, 2.0F, 120.0F}, {19.0F, 4.0F, 200.0F}}, 5F, false, 1.792D, 1);
        // The third stats object with suppressed set before use. delisle accepts coltMag, the
        // pistol magazine also used by colt, obregon and coltkb.
        delisleStats.suppressed = true;
        delisle = new ItemSpecialGun("delisle", delisleStats, GunType.rifle, new Item[]{coltMag}, 6.24D, "De Lisle Commando Carbine", 62);
        //CHARLTON AUTOMATIC RIFLE
        GunStats charltonStats = new GunStats(new float[]{5.1F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{16.0F, 1.5F}, {14.0F, 2.0F, 75.0F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{13.90F, 1.5F}, {9.0F, 2.0F, 100.0F}, {8.0F, 4.0F, 140.0F}}, 2.5F, false, 1D, 1);
        // The only ammo item is leeMag30. The next two lines set capacity 10 and hasBipod, both
        // after construction.
        charlton = new ItemSpecialGun("charlton", charltonStats, GunType.rifle, new Item[]{leeMag30}, 12.6D, "Charlton Automatic Rifle", 44);
        ((ItemGun) charlton).setCapacity(10);
        ((ItemGun) charlton).hasBipod = true;
        //SMGs//
        //STEN MK II
        GunStats stenStats = new GunStats(new float[]{5.0F, 0.5F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        // Accepts stenMag and mp40Mag. stenSupp lists this gun and stenmkvi.
        sten = new ItemGun("sten", stenStats, GunType.smg, new Item[]{stenMag, mp40Mag}, 11D, "Sten Mk II");
        //STEN MK III
        GunStats stenmk3Stats = new GunStats(new float[]{5.0F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        // stenmk3Stats differs from stenStats in the first array (0.6 against 0.5) and in the
        // second table's values.
        stenmk3 = new ItemGun("stenmk3", stenmk3Stats, GunType.smg, new Item[]{stenMag, mp40Mag}, 11D, "Sten Mk III");
        //STEN MK V
        GunStats stenmkvStats = new GunStats(new float[]{4.7F, 0.7F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {5.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        // stenmkvStats also serves stenmkvi on the next line, a special variant that accepts the
        // same two magazines.
        stenmkv = new ItemGun("sten.mkv", stenmkvStats, GunType.smg, new Item[]{stenMag, mp40Mag}, 11D, "Sten Mk V");
        //STEN MK VI
        stenmkvi = new ItemSpecialGun("sten.mkvi", stenmkvStats, GunType.smg, new Item[]{stenMag, mp40Mag}, 11D, "Sten Mk VI", 35);
        //AUSTEN MK I
        GunStats austenStats = new GunStats(new float[]{4.9F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        // austenStats matches stenmk3Stats value for value, but it is a separate object.
        austen = new ItemSpecialGun("austen", austenStats, GunType.smg, new Item[]{stenMag, mp40Mag}, 11D, "Austen Mk I", 43);
        //OWEN MACHINE CARBINE
        GunStats owenStats = new GunStats(new float[]{4.7F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {5.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        // owen and lanchester share owenStats and stenMag. lanchester is typed rifle.
        owen = new ItemGun("owen", owenStats, GunType.smg, new Item[]{stenMag}, 11D, "Owen Machine Carbine");
        lanchester = new ItemSpecialGun("lanchester", owenStats, GunType.rifle, new Item[]{stenMag}, 11D, "Lanchester Mk I", 50);
        //WELGUN
        GunStats welgunStats = new GunStats(new float[]{4.7F, 0.7F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        welgun = new ItemSpecialGun("welgun", welgunStats, GunType.smg, new Item[]{stenMag}, 11D, "Welgun", 77);
        // A separate stats object for the folded-stock welgun: first array {5.0, 0.9} against
        // {4.7, 0.7}, and 70.0 against 80.0 in its second table.
        GunStats welgun_foldedStats = new GunStats(new float[]{5.0F, 0.9F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.0F, 2.0F, 70.0F}, {6.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        // Typed pistol and passes 4D where the unfolded welgun passes 11D. The ammo item and the
        // trailing 77 are the same.
        welgun_folded = new ItemSpecialGun("welgun._folded", welgun_foldedStats, GunType.pistol, new Item[]{stenMag}, 4D, "Welgun (Folded Stock)", 77);
        //BREN AND MOUNTS
        GunStats bren1Stats = new GunStats(new float[]{6.00F, 0.8F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        // The three bren marks each get their own stats object, and each sets bulletDirection = 2
        // after construction.
        brenMK1 = new ItemGun("bren.MK1", bren1Stats, GunType.lmg, new Item[]{brenMag}, 23D, "Bren Mk I");
        ((ItemGun) brenMK1).bulletDirection = 2;
        // brenStats is also passed to lewis below, which accepts dp28Drum instead of brenMag.
        GunStats brenStats = new GunStats(new float[]{5.80F, 1.0F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        bren = new ItemGun("bren", brenStats, GunType.lmg, new Item[]{brenMag}, 23D, "Bren Mk II");
        ((ItemGun) bren).bulletDirection = 2;
        // Ends with 1.6F where bren1Stats and brenStats end with 2D, and its second table opens
        // with 13.00.
        GunStats bren3Stats = new GunStats(new float[]{6.00F, 1.0F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 1.6F, 3);
        brenMK3 = new ItemGun("bren.MK3", bren3Stats, GunType.lmg, new Item[]{brenMag}, 21D, "Bren Mk III");
        ((ItemGun) brenMK3).bulletDirection = 2;
        //LEWIS GUN & MOUNT
        lewis = new ItemGun("lewis", brenStats, GunType.lmg, new Item[]{dp28Drum}, 28D, "Lewis Gun");
        ((ItemGun) lewis).bulletDirection = 2;
        //VICKERS BERTHIER
        GunStats vbStats = new GunStats(new float[]{6.20F, 0.4F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        // Shares brenMag with the bren marks, with its own stats.
        vickersberthier = new ItemSpecialGun("vickersberthier", vbStats, GunType.lmg, new Item[]{brenMag}, 24.4D, "Vickers Berthier Mk.I", 45);
        //BOYS AT RIFLE
        GunStats boysATStats = new GunStats(new float[]{20.00F, 1.6F}, new FireModes[]{FireModes.bolt}, new int[]{18}, new float[][]{{30.0F, 1.0F}, {22.5F, 1.5F, 100.00F}, {15.0F, 4.0F, 200.0F}}, new float[][]{{100.00F, 0.5F}, {100.00F, 1.0F, 100.00F}, {100.0F, 3.0F, 200.0F}}, .5F, true, 3.4F);
        // Typed GunType.mg. Its second table repeats 100.00 in every row, the same literal as
        // ptrd, wz35, grnb41, pznb39 and solothurn. boyMag is created under the key boysMag.
        boysAT = new ItemGun("boysAT", boysATStats, GunType.mg, new Item[]{boyMag}, 35D, "Boys AT Rifle");
        //SEPERATOR
        new ItemCountrySeperator("France", "France");
        //FRENCH PISTOLS//
        //RUBY
        GunStats rubyStats = new GunStats(new float[]{10.00F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.0F, 2.0F}, {13.0F, 2.5F, 50.00F}, {8.0F, 5.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {9.0F, 2.0F, 40.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 1);
        // ruMag holds acp32, the same bullet as chMag and ppkMag.
        ruby = new ItemGun("ruby", rubyStats, GunType.pistol, new Item[]{ruMag}, 0D, "Ruby Pistolet");
        //MAB MODEL A
        maba = new ItemSpecialGun("maba", coltvestStats, GunType.pistol, new Item[]{coltvestMag}, 0D, "MAB Model A", 78);
        //RIFLES//
        //LEBEL
        GunStats lebelStats = new GunStats(new float[]{9.00F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.46F);
        // lebel, lebelM27 and lebelR35 share lebelStats, and each sets its own capacity: 8, 5 and
        // 3. Only lebelM27 also accepts clip303.
        lebel = new ItemGun("lebel.86", lebelStats, GunType.rifle, new Item[]{brit303}, 10D, "Lebel Mle 1886/M93");
        ((ItemGun) lebel).setCapacity(8);
        lebelM27 = new ItemGun("lebel.M27", lebelStats, GunType.rifle, new Item[]{brit303, clip303}, 7D, "Lebel Mle 1886/M27");
        ((ItemGun) lebelM27).setCapacity(5);
        lebelR35 = new ItemGun("lebel.R35", lebelStats, GunType.rifle, new Item[]{brit303}, 7.5D, "Lebel Mle 1886/M93-R35");
        ((ItemGun) lebelR35).setCapacity(3);
        //BERTHIER
        GunStats berthierStats = new GunStats(new float[]{7.40F, 0.8F}, new FireModes[]{FireModes.bolt}, new int[]{12}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{32.00F, 1.5F}, {21.0F, 2.0F, 180.0F}, {20.0F, 4.0F, 200.0F}}, 5F, true, 2.612F);
        // The berthier group shares berthierStats. Capacities follow the clip item: 3 with
        // berthierClip and 5 with berthierClip5 or with kBullet and kClip.
        berthier = new ItemGun("berthier", berthierStats, GunType.rifle, new Item[]{berthierClip}, 7.2D, "Berthier Mousqueton Mle 1892");
        ((ItemGun) berthier).setCapacity(3);
        berthier16 = new ItemGun("berthier.16", berthierStats, GunType.rifle, new Item[]{berthierClip5}, 7.2D, "Berthier Mousqueton Mle 1892/M16");
        ((ItemGun) berthier16).setCapacity(5);
        berthier1902 = new ItemSpecialGun("berthier.1902", berthierStats, GunType.rifle, new Item[]{berthierClip}, 7.2D, "Berthier Mle 1902", 70);
        ((ItemGun) berthier1902).setCapacity(3);
        berthier1907 = new ItemGun("berthier.1907", berthierStats, GunType.rifle, new Item[]{berthierClip}, 7.2D, "Berthier Mle 1907/15");
        ((ItemGun) berthier1907).setCapacity(3);
        berthier0716 = new ItemGun("berthier.0716", berthierStats, GunType.rifle, new Item[]{berthierClip5}, 7.2D, "Berthier Mle 1907/15-M16");
        ((ItemGun) berthier0716).setCapacity(5);
        // Shares berthierStats but accepts kBullet and kClip instead of a berthier clip.
        // berthierBayo lists this gun with the other five berthiers.
        berthier34 = new ItemGun("berthier34", berthierStats, GunType.rifle, new Item[]{kBullet, kClip}, 7.2D, "Berthier M1934");
        ((ItemGun) berthier34).setCapacity(5);
        //MAS-36
        GunStats mas36Stats = new GunStats(new float[]{7.40F, 0.8F}, new FireModes[]{FireModes.bolt}, new int[]{12}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{28.00F, 1.5F}, {21.0F, 2.0F, 40.0F}, {20.0F, 4.0F, 200.0F}}, 5F, true, 2D);
        // mas36Stats and cr39Stats match except for the last double, 2D against 1.75D. The guns
        // are built from separate objects.
        mas36 = new ItemGun("mas36", mas36Stats, GunType.rifle, new Item[]{brit303, clip303}, 0D, "MAS-36");
        ((ItemGun) mas36).setCapacity(5);
        //MAS-40
        GunStats mas40Stats = new GunStats(new float[]{9.00F, 1F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{17.00F, 1.0F}, {13.2F, 1.5F, 85.0F}, {10.0F, 4.0F, 150.0F}}, 1F, true, 2D, 1);
        // The special MAS variant uses fire mode single with int 1 and capacity 5. masBayo lists
        // it with mas36.
        mas40 = new ItemSpecialGun("mas36.40", mas40Stats, GunType.rifle, new Item[]{brit303, clip303}, 0D, "MAS-40", 78);
        ((ItemGun) mas40).setCapacity(5);
        //MAS-36 CR39
        GunStats cr39Stats = new GunStats(new float[]{7.40F, 0.8F}, new FireModes[]{FireModes.bolt}, new int[]{12}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{28.00F, 1.5F}, {21.0F, 2.0F, 40.0F}, {20.0F, 4.0F, 200.0F}}, 5F, true, 1.75D);
        cr39 = new ItemSpecialGun("cr39", cr39Stats, GunType.rifle, new Item[]{brit303, clip303}, 0D, "MAS-36 CR39", -1000);
        ((ItemGun) cr39).setCapacity(5);
        //SUBMACHINE GUNS//
        //MAS-38
        GunStats mas38Stats = new GunStats(new float[]{4.7F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{12.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        // mas38Mag is made in loadAmmo with the same numbers as mp40Mag but as a separate item.
        mas38 = new ItemSpecialGun("mas38", mas38Stats, GunType.smg, new Item[]{mas38Mag}, 9.57D, "MAS-38", 73);
        //CHAUCHAT-RIBEYROLLES
        GunStats crStats = new GunStats(new float[]{7F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 0}, new float[][]{{18.0F, 1.0F}, {10.285714F, 1.5F, 100.00F}, {2.25F, 4F, 200f}}, new float[][]{{16.0F, 1.0F}, {13.2F, 1.5F, 85.0F}, {8F, 4F, 150f}}, 1.2F, true, 1.3D, 5);
        // In crStats the rows of the first table relate by fixed ratios: 18 times 4/7 gives the
        // 10.285714 that opens the second row, and 18 divided by 8 gives the 2.25 that opens the
        // third. The same ratios appear in k31Stats, rscStats, the Beretta and Carcano stats and
        // fiatrev35Stats, so a change to the first value means recomputing both.
        cr1918 = new ItemSpecialGun("cr1918", crStats, GunType.smg, new Item[]{berthierClip8}, 8.80D, "Chauchat-Ribeyrolles 1918", 81);
        ((ItemGun) cr1918).setCapacity(8);
        // Shares crStats with cr1918 but accepts chauchatMag and gets no capacity override, unlike
        // cr1918's 8.
        cr19182 = new ItemSpecialGun("cr1918.2", crStats, GunType.smg, new Item[]{chauchatMag}, 8.80D, "Chauchat-Ribeyrolles 1918/19 M2", 82);
        // Repeats crStats' first table, including the 4/7 and 1/8 ratios from 18. It passes 1.7
        // without a suffix, which is already a double. rsc and rscb then get capacity 5.
        GunStats rscStats = new GunStats(new float[]{9F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{18.0F, 1.0F}, {10.285714F, 1.5F, 100.00F}, {2.25F, 4F, 200f}}, new float[][]{{16.0F, 1.0F}, {13.2F, 1.5F, 85.0F}, {8F, 4F, 150f}}, 1.2F, true, 1.7, 5);
        //RSC 1918
        rsc = new ItemSpecialGun("rsc", rscStats, GunType.rifle, new Item[]{berthierClip5}, 10D, "RSC 1918", 79);
        ((ItemGun) rsc).setCapacity(5);
        //RSC 1918 STRAIGHT-PULL
        GunStats rscbStats = new GunStats(new float[]{9F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{11}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.30F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1.2F, true, 1.7, 5);
        // rscbStats uses the bolt mode with int 11 and a different first table that does not
        // follow the ratio pattern.
        rscb = new ItemSpecialGun("rscb", rscbStats, GunType.rifle, new Item[]{berthierClip5}, 10D, "RSC 1918 (Straight-Pull)", 79);
        ((ItemGun) rscb).setCapacity(5);
        // chauchatStats is close to the ratio pattern but not exact: 13 times 4/7 is about 7.43,
        // but 7.4 is written, and 13 divided by 8 is 1.625, but 1.6 is written.
        GunStats chauchatStats = new GunStats(new float[]{7F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{4, 3}, new float[][]{{13.0F, 1.0F}, {7.4F, 1.5F, 100.00F}, {1.6F, 4F, 200f}}, new float[][]{{14.50F, 1.0F}, {15.50F, 1.5F, 100.00F}, {10.0F, 4F, 200f}}, 1.2F, false, 1.5D, 9);
        chauchat = new ItemSpecialGun("chauchat", chauchatStats, GunType.lmg, new Item[]{chauchatMag}, 20D, "Chauchat Machine Rifle 1915", 72);
        //FM 24/29
        GunStats fm2429Stats = new GunStats(new float[]{6.1F, 0.4F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 0}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 1.5D, 3);
        // fm2429Stats is passed again to benetMercie on the next entry, which accepts bredaAmmo30
        // and sets bulletDirection = 2 while fm2429 does not.
        fm2429 = new ItemGun("fm2429", fm2429Stats, GunType.lmg, new Item[]{fm2429Mag}, 20D, "FM 24/29");
        //BENET-MERCIE
        benetMercie = new ItemSpecialGun("benetMercie", fm2429Stats, GunType.lmg, new Item[]{bredaAmmo30}, 12D, "Hotchkiss M1909 Benet-Mercie", 71);
        ((ItemGun) benetMercie).bulletDirection = 2;
        //SEPERATOR
        new ItemCountrySeperator("USSR", "Soviet Union(USSR)");
        //PISTOLS//
        //NAGANT M1895
        GunStats nagantStats = new GunStats(new float[]{13.0F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{24.00F, 1.5F}, {13.8F, 2.0F, 60.0F}, {8.0F, 4.0F, 80.0F}}, 5F, true, 0.5D);
        // nagantStats goes to nagant and to nagantwz in the Poland group. Both accept tokB and set
        // capacity 7 separately.
        nagant = new ItemGun("nagant", nagantStats, GunType.revolver, new Item[]{tokB}, 0D, "Nagant M1895");
        ((ItemGun) nagant).setCapacity(7);
        //TT33
        GunStats tt33Stats = new GunStats(new float[]{12.0F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.0F, 2.0F}, {13.0F, 2.5F, 50.00F}, {8.0F, 5.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {9.0F, 2.0F, 40.0F}, {3.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 1);
        // tt33Mag and the PPD and PPSh magazines hold tokB, the same bullet the Nagant revolvers
        // load loose.
        tt33 = new ItemGun("tt33", tt33Stats, GunType.pistol, new Item[]{tt33Mag}, 0D, "Tokarev TT-33");
        //KOROVIN TK
        GunStats korovintkStats = new GunStats(new float[]{9F, 0.5F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.0F, 2.0F}, {13.0F, 2.5F, 50.00F}, {8.0F, 5.0F, 100.0F}}, new float[][]{{13.4F, 1.5F}, {5.0F, 2.0F, 40.0F}, {1.0F, 4.0F, 80.0F}}, 7F, false, 0.5D, 1);
        // tkMag holds acp25, the same bullet as coltvestMag.
        korovin = new ItemGun("korovin", korovintkStats, GunType.pistol, new Item[]{tkMag}, 0D, "Korovin TK");
        //MOSIN NAGANT OBREZ
        GunStats obrezStats = new GunStats(new float[]{17.0F, 1.4F}, new FireModes[]{FireModes.bolt}, new int[]{15}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{25.00F, 0.5F}, {21.0F, 1.0F, 100.0F}, {20.0F, 3.0F, 200.0F}}, 5F, true, 0.6F);
        // obrez and obrez2 share obrezStats, both ammo items and the display string, so in game
        // they show the same name. Only the key and the trailing int (-1000 against 40) differ.
        obrez = new ItemSpecialGun("obrez", obrezStats, GunType.pistol, new Item[]{mosB, mClip}, 2.3D, "Obrez", -1000);
        //RED ARMY VARIANT
        obrez2 = new ItemSpecialGun("obrez.2", obrezStats, GunType.pistol, new Item[]{mosB, mClip}, 2.3D, "Obrez", 40);
        //SMGS//
        //PPD34
        GunStats ppdStats = new GunStats(new float[]{6.1F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {9.0F, 2.0F, 80.0F}, {4.0F, 4F, 100.0F}}, 5F, true, 1.5D, 5);
        // ppdStats and ppd40Stats differ in the first array and in the last row of the second
        // table. ppd34 and ppd40 both accept ppdMag and ppshDrum.
        ppd34 = new ItemGun("ppd.34", ppdStats, GunType.smg, new Item[]{ppdMag, ppshDrum}, 11D, "PPD-34");
        //PPD40
        GunStats ppd40Stats = new GunStats(new float[]{7.1F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {9.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 100.0F}}, 5F, true, 1.5D, 5);
        ppd40 = new ItemGun("ppd.40", ppd40Stats, GunType.smg, new Item[]{ppdMag, ppshDrum}, 11D, "PPD-40");
        //PPSH41
        GunStats ppshStats = new GunStats(new float[]{7.1F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {9.0F, 2.0F, 80.0F}, {4.0F, 4F, 100.0F}}, 5F, true, 1.5D, 5);
        // ppshStats repeats ppd40Stats value for value but is a separate object. The gun accepts
        // ppshMag and ppshDrum.
        ppsh = new ItemGun("ppsh", ppshStats, GunType.smg, new Item[]{ppshMag, ppshDrum}, 11D, "PPSh-41");
        //PPS42
        GunStats ppsStats = new GunStats(new float[]{5.0F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 5F, true, 1.5D, 5);
        // Passes the float 6.7F where the other guns pass doubles. If that parameter is a double,
        // it widens to about 6.6999998093.
        pps42 = new ItemSpecialGun("pps42", ppsStats, GunType.smg, new Item[]{ppshMag}, 6.7F, "PPS-42", 51);
        //PPSH-G
        GunStats ppshgStats = new GunStats(new float[]{2.00F, 0.2F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{9.00F, 1.5F}, {6.0F, 2.0F, 80.0F}, {0.8F, 4F, 150.0F}}, 5F, true, 1.5D, 5);
        // Its first array, {2.00, 0.2}, is well below the other PPSh stats, and it takes the
        // trailing int -1000.
        ppsG = new ItemSpecialGun("ppsh.g", ppshgStats, GunType.smg, new Item[]{ppshMag, ppshDrum}, 11D, "Commissar Example's PPSh-41", -1000);
        //RIFLES//
        //Mosin-Nagant M91/30 Short
        GunStats mosinStats = new GunStats(new float[]{9.0F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.20F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.46F);
        // mosinStats goes to mosin and mosinSnow. mosinLStats is a separate object with 31.00
        // opening its second table, and mosinPUStats ends with 2.464D where this one ends with
        // 2.46F.
        mosin = new ItemGun("mosin", mosinStats, GunType.rifle, new Item[]{mosB, mClip}, 9.9D, "Mosin Nagant M91/30");
        //Mosin-Nagant M91/30 Short (SNOW)
        mosinSnow = new ItemSpecialGun("mosin._snow", mosinStats, GunType.rifle, new Item[]{mosB, mClip}, 10D, "Mosin-N M91/30 (Whitewash & Snow Wrap)", 21);
        //Mosin Nagant M91 Long
        GunStats mosinLStats = new GunStats(new float[]{9.0F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.46F);
        // mosBayo lists mosinLong with mosin and mosinPU; puScope and pemScope do not list
        // mosinLong.
        mosinLong = new ItemGun("mosin.lr", mosinLStats, GunType.rifle, new Item[]{mosB, mClip}, 10D, "Mosin Nagant M91 LR");
        //Mosin PU Sniper
        GunStats mosinPUStats = new GunStats(new float[]{9.0F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.20F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.464D);
        // puScope later becomes this rifle's defaultScope, and pemScope also lists it.
        mosinPU = new ItemGun("mosin.PU", mosinPUStats, GunType.rifle, new Item[]{mosB, mClip}, 9.8D, "Mosin M91/30 PU Sniper");
        //Mosin M38 Carbine
        GunStats mosinM38Stats = new GunStats(new float[]{7.0F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{24.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.026D);
        // bramit lists this carbine with mosin and both Nagant revolvers.
        mosinM38 = new ItemGun("mosin.m38", mosinM38Stats, GunType.rifle, new Item[]{mosB, mClip}, 7.5D, "Mosin M38 Carbine");
        //Mosin M44 Carbine
        GunStats mosinM44Stats = new GunStats(new float[]{6.6F, 1.0F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{24.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.026D);
        // hasBayonet is set on the gun after construction. None of the ItemMelee arrays in
        // loadAttachments lists mosinM44.
        mosinM44 = new ItemGun("mosin.m44", mosinM44Stats, GunType.rifle, new Item[]{mosB, mClip}, 9D, "Mosin M44 Carbine");
        ((ItemGun) mosinM44).hasBayonet = true;
        //SVT-38
        GunStats svt38Stats = new GunStats(new float[]{9.4F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{17.00F, 0.5F}, {13.2F, 1.0F, 85.0F}, {10.0F, 3.0F, 150f}}, 2F, false, 2.0D, 3);
        // The three SVT guns each accept mosB, mClip and svtMag, with capacity 10 set on each.
        // svt38 and svt40k have matching second tables.
        svt38 = new ItemGun("svt38", svt38Stats, GunType.rifle, new Item[]{mosB, mClip, svtMag}, 9.7D, "Tokarev SVT-38");
        ((ItemGun) svt38).setCapacity(10);
        //SVT-40
        GunStats svt40Stats = new GunStats(new float[]{9.5F, 1.0F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{18.00F, 0.5F}, {13.2F, 1.0F, 85.0F}, {11.0F, 3.0F, 150f}}, 2.5F, false, 2.0D, 3);
        // svtconvert in loadAttachments lists this rifle and obregon and sets auto mode with int
        // 2.
        svt40 = new ItemGun("svt40", svt40Stats, GunType.rifle, new Item[]{mosB, mClip, svtMag}, 9.7D, "Tokarev SVT-40");
        ((ItemGun) svt40).setCapacity(10);
        //SVT-40K
        GunStats svt40kStats = new GunStats(new float[]{9.4F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{17.00F, 0.5F}, {13.2F, 1.0F, 85.0F}, {10.0F, 3.0F, 150f}}, 1.5F, false, 1.6F, 3);
        // Ends with 1.6F where the other two SVT stats end with 2.0D.
        svt40k = new ItemGun("svt40.k", svt40kStats, GunType.rifle, new Item[]{mosB, mClip, svtMag}, 8.7D, "Tokarev SKT-40");
        ((ItemGun) svt40k).setCapacity(10);
        //AUTOMAT MODEL 1916
        GunStats avtoStats = new GunStats(new float[]{5.3F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{14.00F, 0.5F}, {13.0F, 1.0F, 100.0F}, {9f, 3f, 140f}}, 2.5F, false, 1.0D, 5);
        // avtoStats is reused by avs36 on the next entry, which accepts avsMag. fedMag, the ammo
        // item here, holds ari50Bullet.
        avtomat = new ItemSpecialGun("avtomat", avtoStats, GunType.rifle, new Item[]{fedMag}, 10D, "Federov Avtomat", 29);
        //AS-44
        GunStats as44Stats = new GunStats(new float[]{5.2F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.8F, 0.5F}, {10.0F, 1.0F, 100.0F}, {10f, 3f, 140f}}, 2.5F, false, 1.0D, 1);
        //AVS-36 & AS-44
        avs36 = new ItemSpecialGun("avs36", avtoStats, GunType.rifle, new Item[]{avsMag}, 10D, "Simonova AVS-36", 26);
        // Accepts sturmMag, the same magazine as sturmgewehr, mkb42 and vg15. hasBipod is set on
        // the next line.
        as44 = new ItemSpecialGun("as44", as44Stats, GunType.rifle, new Item[]{sturmMag}, 10D, "Sudayev AS-44", 15);
        ((ItemGun) as44).hasBipod = true;
        //LMGs//
        //DP28
        GunStats dp28Stats = new GunStats(new float[]{6.00F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {8.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        // dp28 and dpm share dp28Stats and dp28Drum, which the UK lewis also accepts.
        dp28 = new ItemGun("dp28", dp28Stats, GunType.lmg, new Item[]{dp28Drum}, 25D, "Degtyaryov DP-28");
        //DPM
        dpm = new ItemGun("dp28.m", dp28Stats, GunType.lmg, new Item[]{dp28Drum}, 25D, "Degtyaryov DPM");
        //DTM
        GunStats dtmStats = new GunStats(new float[]{5.80F, 0.8F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {8.0F, 4.0F, 200.0F}}, 1f, true, 2D, 2);
        // dtmStats differs from dp28Stats in the first array and in the trailing int, 2 against 3.
        dtm = new ItemGun("dtm", dtmStats, GunType.lmg, new Item[]{dtmDrum}, 28D, "Degtyaryov DTM");
        //RPD
        GunStats rpdStats = new GunStats(new float[]{6.0F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 0.5F}, {14.0F, 1.0F, 100.0F}, {10f, 3f, 200f}}, 2.5F, false, 1.0D, 1);
        // Accepts t100Drum, the 100-round drum from the Thompson group, so this LMG and
        // thompsonM1928 share one ammo item.
        rpd = new ItemSpecialGun("rpd", rpdStats, GunType.lmg, new Item[]{t100Drum}, 16.31D, "RPD", 63);
        ((ItemGun) rpd).hasBipod = true;
        //PTRD (AT Rifle)
        GunStats ptrdStats = new GunStats(new float[]{20.0F, 2.00F}, new FireModes[]{FireModes.single}, new int[]{20}, new float[][]{{30.0F, 1.0F}, {22.5F, 1.5F, 100.00F}, {15.0F, 4.0F, 200.0F}}, new float[][]{{100.00F, 0.5F}, {100.00F, 1.0F, 100.00F}, {100.0F, 3.0F, 200.0F}}, .5F, true, 3.4F);
        // ptrdammo is a loose antitank bullet, and capacity is 1. Unlike most guns here, the stats
        // uses fire mode single with int 20.
        ptrd = new ItemGun("ptrd", ptrdStats, GunType.mg, new Item[]{ptrdammo}, 37D, "PTRD-41");
        ((ItemGun) ptrd).setCapacity(1);
        //IZH-43
        GunStats izh43Stats = new GunStats(new float[]{12.0F, 1.2F}, new FireModes[]{FireModes.single}, new int[]{2}, new float[][]{{6F, 1.5F}, {5.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{9.00F, 1.5F}, {7.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 200.0F}}, 13f, true, 2.0D);
        // Fire mode single with int 2 and capacity 2. mirokuStats and m30drillingStats repeat
        // these literals as separate objects.
        izh43 = new ItemGun("izh43", izh43Stats, GunType.shotgun, new Item[]{trShell}, 8D, "Double Barrel Shotgun");
        ((ItemGun) izh43).setCapacity(2);
        //SEPERATOR
        new ItemCountrySeperator("Poland", "Poland");
        //POLISH PISTOL//
        //VIS
        GunStats visStats = new GunStats(new float[]{9.0F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{16.00F, 1.5F}, {10.0F, 2.0F, 40.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 1);
        vis = new ItemGun("vis", visStats, GunType.pistol, new Item[]{visMag}, 0D, "Radom wz. 35 Vis");
        // Reuses nagantStats from the USSR group and tokB, with capacity 7.
        nagantwz = new ItemGun("nagant.wz", nagantStats, GunType.revolver, new Item[]{tokB}, 0D, "Nagant Wz. 30");
        ((ItemGun) nagantwz).setCapacity(7);
        //RIFLES//
        //WZ.28
        GunStats wz28Stats = new GunStats(new float[]{10.1F, 1F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.60F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, .5F, true, 2.2F);
        //WZ.29
        GunStats karabinek26Stats = new GunStats(new float[]{9.2F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{29.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 1.98D);
        // wz28Stats, defined just above, is passed to wz29c on the next line, not to the wz28 gun
        // further down, which uses barStats. karabinek26Stats serves both wz29 and karabinek26.
        wz29 = new ItemGun("wz29", karabinek26Stats, GunType.rifle, new Item[]{kBullet, kClip}, 8.8, "Karabinek wz. 1929");
        wz29c = new ItemGun("wz29.c", wz28Stats, GunType.rifle, new Item[]{kBullet, kClip}, 8.8, "Karabinek wz. 1929 Cavalry");
        //WZ.98
        GunStats wz98Stats = new GunStats(new float[]{10.1F, 1F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.60F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, .5F, true, 2.3D);
        // wz98Stats and kar98bStats use the same literals but are separate objects.
        wz98a = new ItemGun("wz98a", wz98Stats, GunType.rifle, new Item[]{kBullet, kClip}, 7.7, "Karabin wz.98a");
        //WZ.26
        GunStats k269Stats = new GunStats(new float[]{10.1F, 1F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.60F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, .5F, true, 1.98D);
        // k269Stats matches wz98Stats except for the last double, 1.98D against 2.3D.
        karabinek269 = new ItemGun("karabinek26.9", k269Stats, GunType.rifle, new Item[]{kBullet, kClip}, 8.2, "Karabinek wz. 91");
        karabinek26 = new ItemGun("karabinek26", karabinek26Stats, GunType.rifle, new Item[]{kBullet, kClip}, 8.2, "Karabinek wz. 91/98/26");
        //WZ.35 ANTI-TANK GUN
        GunStats wz35Stats = new GunStats(new float[]{18F, 1.8F}, new FireModes[]{FireModes.bolt}, new int[]{18}, new float[][]{{30.0F, 1.0F}, {22.5F, 1.5F, 100.00F}, {15.0F, 4.0F, 200.0F}}, new float[][]{{100.00F, 0.5F}, {100.00F, 1.0F, 100.00F}, {100.0F, 3.0F, 200.0F}}, .5F, true, 3.4F);
        // Accepts ds792, an antitank bullet, with capacity 4.
        wz35 = new ItemGun("wz35", wz35Stats, GunType.mg, new Item[]{ds792}, 32D, "Karabin ppanc wz.35 UR");
        ((ItemGun) wz35).setCapacity(4);
        //KBsp wz39
        GunStats kbspStats = new GunStats(new float[]{9.5F, 1F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{18.00F, 0.5F}, {13.2F, 1F, 85.0F}, {11f, 3f, 150f}}, 1F, true, 2.0D, 4);
        // kbspStats matches gewehrStats in its second table; the fire mode is single with int 1,
        // and capacity is 10.
        kbsp = new ItemGun("kbsp", kbspStats, GunType.rifle, new Item[]{kBullet, kClip}, 8.8D, "Karabin sp wz.38M");
        ((ItemGun) kbsp).setCapacity(10);
        //MORS wz39
        GunStats morsStats = new GunStats(new float[]{5.4F, 0.9F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{12.00F, 1.5F}, {13.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 130.0F}}, 4F, true, 1D, 3);
        // morsMag is created under a display name that mentions a model other than this gun's.
        mors = new ItemSpecialGun("mors", morsStats, GunType.smg, new Item[]{morsMag}, 8.75D, "Pm wz. 39 Mors", 46);
        //BLYSKAWICA
        GunStats blyskawicaStats = new GunStats(new float[]{4.7F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{10.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 120.0F}}, 4F, true, 1D, 8);
        // blyskawicaStats and bechowiecStats share the same tables; bechowiec adds a single mode
        // with int 0.
        blyskawica = new ItemSpecialGun("blyskawica", blyskawicaStats, GunType.smg, new Item[]{mp40Mag}, 8.75D, "Blyskawica", 27);
        //BECHOWIEC
        GunStats bechowiecStats = new GunStats(new float[]{4.8F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{10.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 120.0F}}, 4F, true, 1D, 8);
        bechowiec = new ItemSpecialGun("bechowiec", bechowiecStats, GunType.smg, new Item[]{mp40Mag}, 8.75D, "Bechowiec-1", 52);
        //BROWNING WZ.28
        wz28 = new ItemGun("wz28", barStats, GunType.lmg, new Item[]{barMag}, 19D, "Browning Wz.28");
        // The result is not stored, like the other country markers in this method, so any effect
        // comes from the constructor. Its position puts the Norwegian guns after the Polish ones.
        new ItemCountrySeperator("Norway", "Norway");
        // The third gun built with coltStats and coltMag.
        coltkb = new ItemGun("colt.kb", coltStats, GunType.pistol, new Item[]{coltMag}, 0D, "Kongsberg Colt");
        //Krag Jorgensen Rifle//
        //M1894
        GunStats kragStats = new GunStats(new float[]{9.5F, 0.8F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{16.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {7.0F, 4.0F, 200.0F}}, new float[][]{{29.7F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.656D);
        // Accepts only the loose krBullet, with no clip. kragScope lists this rifle alone, and
        // kragBayo lists it with kragcarb.
        krag = new ItemGun("krag", kragStats, GunType.rifle, new Item[]{krBullet}, 10.3, "Krag-Jorgensen M1894");
        //M1897 ENGR
        GunStats kragcarStats = new GunStats(new float[]{6.8F, 0.5F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{16.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {7.0F, 4.0F, 200.0F}}, new float[][]{{23.4F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 2F, true, 1.972D);
        // kragcar, krag1904e and kragcarb share kragcarStats and krBullet. Only kragcarb is in
        // kragBayo.
        kragcar = new ItemGun("krag.car", kragcarStats, GunType.rifle, new Item[]{krBullet}, 7.5, "Krag-Jorgensen M1897 Engineer");
        krag1904e = new ItemGun("krag.1904e", kragcarStats, GunType.rifle, new Item[]{krBullet}, 7.5, "Krag-Jorgensen M1904 Engineer");
        kragcarb = new ItemGun("krag.carb", kragcarStats, GunType.rifle, new Item[]{krBullet}, 7.5, "Krag-Jorgensen M1912/18");
        //Krag M1930
        GunStats krag1930Stats = new GunStats(new float[]{7.6F, 0.5F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{16.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {7.0F, 4.0F, 200.0F}}, new float[][]{{25.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 2F, true, 1.972D);
        krag1930 = new ItemSpecialGun("krag.1930", krag1930Stats, GunType.rifle, new Item[]{krBullet}, 7.5, "Krag-Jorgensen M/1930 PW", 47);
        //Automatgevar m/42
        GunStats ag42Stats = new GunStats(new float[]{9.7F, 0.8F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{18.00F, 0.5F}, {13.2F, 1.0F, 85.0F}, {11.0F, 3.0F, 150f}}, 1F, true, 2.0D, 1);
        // Accepts krBullet and krClip, with capacity 10.
        ag42 = new ItemGun("ag42", ag42Stats, GunType.rifle, new Item[]{krBullet, krClip}, 9D, "Automatgevar m/42");
        ((ItemGun) ag42).setCapacity(10);
        //MADSEN MODEL 22
        GunStats madsenStats = new GunStats(new float[]{6.1F, 0.8F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        // madsen and madsen14n share madsenStats and madMag, which holds krBullet.
        madsen = new ItemGun("madsen", madsenStats, GunType.lmg, new Item[]{madMag}, 20D, "Madsen M/22");
        //MADSEN MODEL 14 NAVAL
        madsen14n = new ItemGun("madsen.14n", madsenStats, GunType.lmg, new Item[]{madMag}, 20D, "Madsen M/14 Naval");
        //ERIKSEN M/25 LMG
        GunStats eriksen25Stats = new GunStats(new float[]{6.1F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 5);
        // Accepts kClip, a stripper clip, with capacity 50 set next. The trailing int is 85, the
        // same as noKepi and noWinterTunic in loadClothing.
        eriksen25 = new ItemSpecialGun("eriksen25", eriksen25Stats, GunType.lmg, new Item[]{kClip}, 20D, "Eriksen M/25", 85);
        ((ItemGun) eriksen25).setCapacity(50);
        //COLT 1929 HMG
        GunStats colt29Stats = new GunStats(new float[]{6.00F, 0.4F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {16.50F, 1.5F, 50.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        // The second table matches browningStats, but the int array is {3} against {2}. tripod and
        // bulletDirection are set after construction.
        colt29 = new ItemGun("colt29", colt29Stats, GunType.mg, new Item[]{browningBelt}, 38D, "Colt M/29 HMG");
        ((ItemGun) colt29).bulletDirection = 2;
        ((ItemGun) colt29).tripod = true;
        //SEPERATOR
        new ItemCountrySeperator("Belgium", "Belgium");
        //PISTOLS//
        //BAYARD MODEL 1910
        GunStats bayardStats = new GunStats(new float[]{12.0F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.7F, 1.5F}, {13.0F, 2F, 50.00F}, {8.0F, 4.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {10.0F, 2.0F, 40.0F}, {4.0F, 4.0F, 80.0F}}, 5F, true, 0.5D, 1);
        // Accepts c96Mag10, the 10-round M712 magazine.
        bayard = new ItemGun("bayard", bayardStats, GunType.pistol, new Item[]{c96Mag10}, 0D, "Bergmann-Bayard M1910");
        //MODEL 1903/35 HI-POWER
        GunStats hiPowerStats = new GunStats(new float[]{12.0F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{15.50F, 1.5F}, {10.0F, 2.0F, 40.0F}, {4.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 2);
        // Fire mode single with int 0 and trailing stats int 2, using hpMag.
        hiPower = new ItemGun("hiPower", hiPowerStats, GunType.pistol, new Item[]{hpMag}, 0D, "FN Browning Hi-Power");
        //BM89 RIFLE
        GunStats bm89Stats = new GunStats(new float[]{9.0F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.60F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, .5F, true, 2.5D);
        // bm89Stats and mannM95Stats match value for value as separate objects; the same holds for
        // bm89cStats and mannM95cStats.
        b1889 = new ItemGun("bm89", bm89Stats, GunType.rifle, new Item[]{kBullet, kClip}, 9D, "Belgian Mauser Model 1889");
        ((ItemGun) b1889).setCapacity(5);
        //BM89 CARBINE
        GunStats bm89cStats = new GunStats(new float[]{9.2F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{29.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 1.8F);
        // b1889c and b1935 share bm89cStats. Only b1889c gets capacity 5.
        b1889c = new ItemGun("bm89.c", bm89cStats, GunType.rifle, new Item[]{kBullet, kClip}, 9D, "Belgian Mauser M1889 Carbine");
        ((ItemGun) b1889c).setCapacity(5);
        b1935 = new ItemGun("kar98.belgian", bm89cStats, GunType.rifle, new Item[]{kBullet, kClip}, 8.2D, "Belgian Mauser M1935");
        //MODEL D BAR
        barfnmd = new ItemGun("bar.fnmd", barStats, GunType.lmg, new Item[]{barMag}, 20D, "FN Model D");
        //FM 15/27 CHAUCHAT
        GunStats chauchat1527Stats = new GunStats(new float[]{6F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{4, 3}, new float[][]{{13.0F, 1.0F}, {7.4F, 1.5F, 100.00F}, {1.6F, 4.0F, 200f}}, new float[][]{{14.50F, 1.0F}, {15.50F, 1.5F, 100.00F}, {10.0F, 4.0F, 200f}}, 1.2F, false, 1.5D, 4);
        // chauchat1527Stats copies chauchatStats except for the first array and the trailing int.
        chauchat1527 = new ItemSpecialGun("chauchat.1527", chauchat1527Stats, GunType.lmg, new Item[]{chauchat27Mag}, 20D, "FM 15/27 (Chauchat)", 83);
        //SEPERATOR
        new ItemCountrySeperator("Netherlands", "Netherlands");
        //RIFLES//
        //MANNLICHER M1895 & M1895 CARBINE
        GunStats mannM95Stats = new GunStats(new float[]{9F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.60F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, .5F, true, 2.5D);
        // Accepts berthierClip5, with capacity 5. The carbine below shares the ammo item and the
        // capacity value.
        mannM95 = new ItemGun("mannM95", mannM95Stats, GunType.rifle, new Item[]{berthierClip5}, 9D, "Geweer M. 95");
        ((ItemGun) mannM95).setCapacity(5);
        GunStats mannM95cStats = new GunStats(new float[]{9.2F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{29.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 1.8F);
        mannM95carb = new ItemGun("mannM95.carb", mannM95cStats, GunType.rifle, new Item[]{berthierClip5}, 9D, "Geweer M. 95 Carbine");
        ((ItemGun) mannM95carb).setCapacity(5);
        //MADSEN SHORT
        GunStats madsenSStats = new GunStats(new float[]{6.3F, 0.8F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 1.75D, 3);
        // Ends with 1.75D and passes 17.5D where the madsen entries pass 2D and 20D.
        madsenShort = new ItemGun("madsen.Short", madsenSStats, GunType.lmg, new Item[]{madMag}, 17.5D, "Madsen M. 26 Karabijnmitrailleur");
        //SEPERATOR
        new ItemCountrySeperator("Germany", "The Third Reich(Germany)");
        //GERMAN PISTOL GUNS//
        //MAUSER C96
        GunStats c96Stats = new GunStats(new float[]{13.0F, 0.8F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.7F, 1.5F}, {13.0F, 2F, 50.00F}, {8.0F, 4.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {10.0F, 2.0F, 40.0F}, {4.0F, 4.0F, 80.0F}}, 5F, true, 0.5D, 1);
        // Accepts the loose ma30 and c96Clip, with capacity 10. goluchScope and c96stock list it.
        c96 = new ItemGun("c96", c96Stats, GunType.pistol, new Item[]{ma30, c96Clip}, 0D, "Mauser C96");
        ((ItemGun) c96).setCapacity(10);
        //M712 SCHNELLFUER
        GunStats m712Stats = new GunStats(new float[]{12.5F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 0}, new float[][]{{14.7F, 1.5F}, {13.0F, 2F, 50.00F}, {8.0F, 4.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {10.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 200.0F}}, 5F, true, 0.5D, 1);
        // Accepts three M712 magazine items, in the order 10, 20 and 40 rounds by their keys.
        m712 = new ItemGun("m712", m712Stats, GunType.pistol, new Item[]{c96Mag10, c96Mag, c96Mag40}, 0D, "M712 Schnellfeuer");
        //LUGER P08
        GunStats p08Stats = new GunStats(new float[]{11.0F, 0.8F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{16.00F, 1.5F}, {11.0F, 2.0F, 40.0F}, {3.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 1);
        // p08Stats goes to luger, lugerww1 and lugerSwiss. lugerww1 also accepts lugDrum.
        luger = new ItemGun("luger", p08Stats, GunType.pistol, new Item[]{lugMag}, 0D, "Luger P08");
        lugerww1 = new ItemSpecialGun("luger._ww1", p08Stats, GunType.pistol, new Item[]{lugMag, lugDrum}, 0D, "Luger P08(WW1)", 2);
        //SWISS VARIANT
        lugerSwiss = new ItemSpecialGun("luger._0629", p08Stats, GunType.pistol, new Item[]{lugMag}, 0D, "Luger Modell 06/29", 66);
        // np08Stats matches p38Stats except for the last double, 0.7D against 0.5D. The naval
        // Luger accepts lugDrum first and lugMag second.
        GunStats np08Stats = new GunStats(new float[]{10.0F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{16.00F, 1.5F}, {9.0F, 2.0F, 40.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.7D, 1);
        //NAVAL VARIANT
        lugernaval = new ItemSpecialGun("luger.naval", np08Stats, GunType.pistol, new Item[]{lugDrum, lugMag}, 0D, "Naval Luger P08", 24);
        //WALTHER P38
        GunStats p38Stats = new GunStats(new float[]{10.0F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{16.00F, 1.5F}, {9.0F, 2.0F, 40.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 1);
        // The key is p38, not walp38.
        walp38 = new ItemGun("p38", p38Stats, GunType.pistol, new Item[]{p38Mag}, 0D, "Walther P38");
        //WALTHER PPK
        GunStats ppkStats = new GunStats(new float[]{10.0F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {2.0F, 2.0F, 80.0F}, {1.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 1);
        // The second table is {10, 1.5}, {2, 2, 80}, {1, 4, 80}, lower than the other pistols
        // here.
        ppk = new ItemGun("ppk", ppkStats, GunType.pistol, new Item[]{ppkMag}, 0D, "Walther PPK");
        //GERMAN SMG GUNS//
        //MP40
        GunStats mp40Stats = new GunStats(new float[]{5.6F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{12.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 130.0F}}, 4F, true, 1D, 2);
        //MP38
        GunStats mp38Stats = new GunStats(new float[]{5.7F, 0.5F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{12.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 130.0F}}, 4F, true, 1D, 3);
        // mp38Stats is declared after mp40Stats but used first. mp40 and mp40i below share
        // mp40Stats.
        mp38 = new ItemGun("mp38", mp38Stats, GunType.smg, new Item[]{mp40Mag}, 8.75D, "Maschinenpistole 38");
        //MP40
        mp40 = new ItemGun("mp40", mp40Stats, GunType.smg, new Item[]{mp40Mag}, 8.75D, "Maschinenpistole 40");
        //MP40/I
        mp40i = new ItemSpecialGun("mp40.i", mp40Stats, GunType.smg, new Item[]{mp40Mag}, 8.75D, "Maschinenpistole 40/I", 32);
        //MP18
        GunStats mp18Stats = new GunStats(new float[]{5.4F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{12.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {5.0F, 4.0F, 130.0F}}, 4F, true, 1D, 2);
        // mp18Stats is reused by mp28 in the Romania group, which accepts mp40Mag instead of
        // lugDrum.
        mp18 = new ItemSpecialGun("mp18", mp18Stats, GunType.smg, new Item[]{lugDrum}, 8.75D, "Maschinenpistole 18", 38);
        //MP34
        GunStats mp34Stats = new GunStats(new float[]{5F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{11.0F, 1.5F}, {7.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 4F, true, 1D, 2);
        // Accepts ermaMag, which it shares with ermaemp.
        mp34 = new ItemSpecialGun("mp34", mp34Stats, GunType.smg, new Item[]{ermaMag}, 8.75D, "Maschinenpistole 34", 12);
        //MP41
        GunStats mp41Stats = new GunStats(new float[]{5.5F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{12.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 130.0F}}, 4F, true, 1D, 2);
        // The key is mp40.1, not mp41.
        mp41 = new ItemGun("mp40.1", mp41Stats, GunType.smg, new Item[]{mp40Mag}, 9.8D, "Maschinenpistole 41");
        //ERMA EMP
        GunStats ermaempStats = new GunStats(new float[]{5.3F, 0.8F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{12.00F, 1.5F}, {11.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 130.0F}}, 4F, true, 1D, 3);
        // ermaempStats has 11.0 opening the second row of its second table, where mp40Stats has
        // 8.0.
        ermaemp = new ItemSpecialGun("ermaemp", ermaempStats, GunType.smg, new Item[]{ermaMag}, 8.75D, "Erma EMP", 7);
        //RIFLES//
        //KAR98k
        GunStats kar98Stats = new GunStats(new float[]{9.2F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{29.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.22F);
        // kar98Stats goes to kar98, fn30, fn1900 and kaiShek. kar98 appears in hub23, schies,
        // zf41Scope, zf39Scope, zf4Scope, zf42Scope and karaBayo.
        kar98 = new ItemGun("kar98", kar98Stats, GunType.rifle, new Item[]{kBullet, kClip}, 8.2D, "Karabiner 98k");
        // A separate object for the trench variant, which gets capacity 20 after construction.
        GunStats kar98trenchStats = new GunStats(new float[]{8.2F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.22D);
        //KAR98 TRENCHARM
        kar98trench = new ItemSpecialGun("kar98trench", kar98trenchStats, GunType.rifle, new Item[]{kBullet, kClip}, 11D, "Kar98 Trench", 2);
        ((ItemGun) kar98trench).setCapacity(20);
        // kar98bStats ends with 2.5D. The gun accepts kBullet and kClip.
        GunStats kar98bStats = new GunStats(new float[]{10.1F, 1F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.60F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, .5F, true, 2.5D);
        //KAR98b
        kar98b = new ItemGun("kar98.b", kar98bStats, GunType.rifle, new Item[]{kBullet, kClip}, 8.0D, "Karabiner 98b");
        //GEWEHR 41
        GunStats gewehr41Stats = new GunStats(new float[]{9.4F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{17.00F, 0.5F}, {13.2F, 1.0F, 85.0F}, {10.0F, 3.0F, 150f}}, 1F, true, 2.0D, 4);
        // Fire mode single with int 1 and capacity 10.
        gewehr41 = new ItemGun("gewehr41", gewehr41Stats, GunType.rifle, new Item[]{kBullet, kClip}, 11D, "Gewehr 41(W)");
        ((ItemGun) gewehr41).setCapacity(10);
        //GEWEHR 41M
        GunStats gewehr41mStats = new GunStats(new float[]{9.5F, 0.8F}, new FireModes[]{FireModes.single, FireModes.bolt}, new int[]{1, 16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{16.00F, 0.5F}, {14.0F, 1.0F, 85.0F}, {10.0F, 3.0F, 180f}}, 1F, true, 2.0D, 10);
        // Two fire modes, single and bolt, paired with the ints 1 and 16.
        gewehr41m = new ItemGun("gewehr41m", gewehr41mStats, GunType.rifle, new Item[]{kBullet, kClip}, 13D, "Gewehr 41(M)");
        ((ItemGun) gewehr41m).setCapacity(10);
        //GEWEHR 43
        GunStats gewehrStats = new GunStats(new float[]{9.5F, 1.0F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{18.00F, 0.5F}, {13.2F, 1.0F, 85.0F}, {11.0F, 3.0F, 150f}}, 1.5F, false, 2.0D, 3);
        // Accepts kBullet, kClip and gewMag, with capacity 10. zf4Scope lists it, and zf41Scope
        // does not.
        gewehr43 = new ItemGun("gewehr43", gewehrStats, GunType.rifle, new Item[]{kBullet, kClip, gewMag}, 9.7D, "Gewehr 43");
        ((ItemGun) gewehr43).setCapacity(10);
        //C96 CARBINE
        GunStats c96CarbStats = new GunStats(new float[]{5.0F, 0.4F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.7F, 1.5F}, {13.5F, 2F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{15.00F, 1.5F}, {9.0F, 2.0F, 60.0F}, {1.0F, 4.0F, 100.0F}}, 3F, true, 0.5D, 3);
        // Typed rifle while sharing ma30 and c96Clip with the c96 pistol, and passes 2D where the
        // pistol passes 0D.
        c96Carbine = new ItemGun("c96carbine", c96CarbStats, GunType.rifle, new Item[]{ma30, c96Clip}, 2D, "Mauser C96 Carbine");
        ((ItemGun) c96Carbine).setCapacity(10);
        //KAR98.C
        GunStats kar98cStats = new GunStats(new float[]{6.7F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{23.10F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 3F, true, 1.9D);
        // The key is kar98.c. karaBayo, hub23 and three scopes list it.
        kar98c = new ItemGun("kar98.c", kar98cStats, GunType.rifle, new Item[]{kBullet, kClip}, 7.6D, "G33/40 Carbine");
        //K31
        GunStats k31Stats = new GunStats(new float[]{7.6F, 0.8F}, new FireModes[]{FireModes.bolt}, new int[]{10}, new float[][]{{18.0F, 1.0F}, {10.285714F, 1.5F, 100.00F}, {2.25F, 4F, 200f}}, new float[][]{{24.7F, 1.0F}, {21.0F, 1.5F, 180.0F}, {20.0F, 4F, 200f}}, 1.2F, false, 2.21D, 5);
        // Accepts kBullet and k31Clip, with capacity 6. The stats follows the 4/7 and 1/8 ratio
        // pattern from 18.
        k31 = new ItemSpecialGun("k31", k31Stats, GunType.rifle, new Item[]{kBullet, k31Clip}, 8.8D, "Karabiner Model 31", 66);
        ((ItemGun) k31).setCapacity(6);
        //STURMGEWEHR 44
        GunStats sturmgewehrStats = new GunStats(new float[]{5.2F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{16.0F, 1.5F}, {14.0F, 2.0F, 75.0F}, {9f, 4f, 150f}}, new float[][]{{13.80F, 1.5F}, {10.0F, 2.0F, 100.0F}, {8f, 4f, 140f}}, 2.5F, false, 1D, 1);
        // sturmgewehr and mkb42 both appear in zf41Scope, zf4Scope and vampirScope, the only
        // night-vision scope for this group.
        sturmgewehr = new ItemGun("sturmgewehr", sturmgewehrStats, GunType.rifle, new Item[]{sturmMag}, 10D, "Sturmgewehr 44");
        //MKB.42
        GunStats mkbStats = new GunStats(new float[]{6.2F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{16.0F, 1.5F}, {14.0F, 2.0F, 75.0F}, {9f, 4f, 150f}}, new float[][]{{13.80F, 1.5F}, {10.0F, 2.0F, 100.0F}, {8f, 4f, 140f}}, 2.5F, false, 1D, 3);
        // mkbStats differs from sturmgewehrStats in the first array and in the trailing int, 3
        // against 1.
        mkb42 = new ItemGun("mkb42", mkbStats, GunType.rifle, new Item[]{sturmMag}, 11.2D, "Haenel Mkb.42");
        //MACHINEGUN
        //MG34
        GunStats mg34Stats = new GunStats(new float[]{5.8F, 0.7F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{6.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        // mg34 and mg34lafette share mg34Stats but list the drum and belt in opposite order. Only
        // the lafette sets hmg.
        mg34 = new ItemGun("mg34", mg34Stats, GunType.mg, new Item[]{mg42Drum, mg42Belt}, 25D, "Maschinengewehr 34");
        ((ItemGun) mg34).bulletDirection = 2;
        mg34lafette = new ItemGun("mg34.lafette", mg34Stats, GunType.mg, new Item[]{mg42Belt, mg42Drum}, 26.7D, "MG 34 (Lafette Mount)");
        ((ItemGun) mg34lafette).hmg = true;
        ((ItemGun) mg34lafette).bulletDirection = 2;
        //MG42
        GunStats mg42Stats = new GunStats(new float[]{8.0F, 0.8F}, new FireModes[]{FireModes.auto}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{4.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        // mg42Stats opens its second table with 4.00. heavyMGBolt lists mg42 alone, not the
        // lafette.
        mg42 = new ItemGun("mg42", mg42Stats, GunType.mg, new Item[]{mg42Drum, mg42Belt}, 25.5D, "Maschinengewehr 42");
        ((ItemGun) mg42).bulletDirection = 2;
        // Passes 25.51D where mg42 passes 25.5D. hmg and bulletDirection are set after
        // construction.
        mg42lafette = new ItemGun("mg42.lafette", mg42Stats, GunType.mg, new Item[]{mg42Belt, mg42Drum}, 25.51D, "MG 42 (Lafette Mount)");
        ((ItemGun) mg42lafette).hmg = true;
        ((ItemGun) mg42lafette).bulletDirection = 2;
        //FG42 V1 & V2
        GunStats fg42Stats = new GunStats(new float[]{6.00F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 0}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{14.30F, 1.0F}, {12.00F, 1.5F, 100.00F}, {10.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        // fg42v1 and fg42 share fg42Stats and both FG magazines, which loadAmmo removes from the
        // creative tab unless localKits holds 16 or 20.
        fg42v1 = new ItemSpecialGun("fg42.v1", fg42Stats, GunType.lmg, new Item[]{fgMag10, fgMag}, 9.3D, "Fallschirmjagergewehr 42 'E'", 20);
        fg42 = new ItemSpecialGun("fg42", fg42Stats, GunType.lmg, new Item[]{fgMag10, fgMag}, 10.9D, "Fallschirmjagergewehr 42 'G'", 20);
        //M30 LUFTWAFFE DRILLING
        GunStats m30drillingStats = new GunStats(new float[]{12.0F, 1.2F}, new FireModes[]{FireModes.single}, new int[]{2}, new float[][]{{6F, 1.5F}, {5.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{9.00F, 1.5F}, {7.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 200.0F}}, 13f, true, 2.0D);
        // Same literals as izh43Stats in a separate object, with capacity 2 and trailing int
        // -1000.
        m30Drilling = new ItemSpecialGun("m30drilling", m30drillingStats, GunType.shotgun, new Item[]{trShell}, 8D, "M30 Luftwaffe Drilling", -1000);
        ((ItemGun) m30Drilling).setCapacity(2);
        //WALTHER TOGGLE - LOCK SHOTGUN
        GunStats waltogStats = new GunStats(new float[]{10.00F, 1F}, new FireModes[]{FireModes.single}, new int[]{4}, new float[][]{{6F, 1.5F}, {5.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{8.00F, 1.5F}, {6.0F, 2.0F, 50.0F}, {3.0F, 4.0F, 200.0F}}, 15F, true, 2.3F, 3);
        // waltogStats matches bauto5Stats except for the trailing int, 3.
        waltog = new ItemGun("waltog", waltogStats, GunType.shotgun, new Item[]{trShell}, 8D, "Walther Toggle-Lock M1918");
        ((ItemGun) waltog).setCapacity(6);
        //PANZERSHRECK AND AMMO
        GunStats bazookasStats = new GunStats(new float[]{2.00F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{8F, 1.5F}, {6.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{8.00F, 1.5F}, {6.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 100.0F}}, 15F, true, 2D);
        // Accepts pnzrRock only, with capacity 1.
        panzershreck = new ItemGun("panzershreck", bazookasStats, GunType.rocket, new Item[]{pnzrRock}, 12.75D, "Panzershreck");
        ((ItemGun) panzershreck).setCapacity(1);
        //FLAMMENWERFER MOD.41
        flammenwerfer = new ItemGun("flammenwerfer", m2flameStats, GunType.flamethrower, new Item[]{}, 0D, "Flammenwerfer 41");
        ((ItemGun) flammenwerfer).setCapacity(150);
        //GRANATBUCHSE 41
        GunStats grnb41Stats = new GunStats(new float[]{18F, 1.8F}, new FireModes[]{FireModes.bolt}, new int[]{18}, new float[][]{{30.0F, 1.0F}, {22.5F, 1.5F, 100.00F}, {15.0F, 4.0F, 200.0F}}, new float[][]{{100.00F, 0.5F}, {100.00F, 1.0F, 100.00F}, {100.0F, 3.0F, 200.0F}}, .5F, true, 3.4F);
        // Empty ammo array, capacity 1 and trailing -1000.
        grnb41 = new ItemSpecialGun("grnb41", grnb41Stats, GunType.mg, new Item[]{}, 30D, "Granatbuchse 41", -1000);
        ((ItemGun) grnb41).setCapacity(1);
        //PZNB39 AT RIFLE
        GunStats pznb39Stats = new GunStats(new float[]{21.00F, 1.6F}, new FireModes[]{FireModes.single}, new int[]{19}, new float[][]{{30.0F, 1.0F}, {22.5F, 1.5F, 100.00F}, {15.0F, 4.0F, 200.0F}}, new float[][]{{100.00F, 0.5F}, {100.00F, 1.0F, 100.00F}, {100.0F, 3.0F, 200.0F}}, .5F, true, 3.4F);
        // Fire mode single with int 19, accepting pznbammo, with capacity 1.
        pznb39 = new ItemGun("pznb39", pznb39Stats, GunType.mg, new Item[]{pznbammo}, 37D, "Panzerbuchse 39");
        ((ItemGun) pznb39).setCapacity(1);
        //VOLKSSTURM GUNS//
        //SEPERATOR
        new ItemCountrySeperator("Volkssturm", "Volkssturm(Germany)");
        //VOLKSPISTOLE
        GunStats volkspistoleStats = new GunStats(new float[]{10.0F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{14.00F, 1.5F}, {9.0F, 2.0F, 80.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 10);
        // The trailing stats int is 10, higher than the other pistols' 1 or 2. It accepts p38Mag.
        volkspistole = new ItemGun("volkspistole", volkspistoleStats, GunType.pistol, new Item[]{p38Mag}, 0D, "Volkspistole");
        //MP3008 SUBMACHINGUN
        GunStats mp3008Stats = new GunStats(new float[]{5.2F, 0.7F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.5F, 2.0F, 80.0F}, {5.5F, 4.0F, 130.0F}}, 4F, true, 1D, 8);
        // The stats ends with the trailing int 8. The gun accepts mp40Mag.
        mp3008 = new ItemGun("mp3008", mp3008Stats, GunType.smg, new Item[]{mp40Mag}, 8.75D, "MP-3008");
        //RIFLES//
        //GEWHER 98
        GunStats gewehr98Stats = new GunStats(new float[]{8.1F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.60F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, .5F, true, 2.5D);
        // Stats literals match kar98bStats except for the first array, and its ammo matches kar98.
        gewehr98 = new ItemGun("gewehr98", gewehr98Stats, GunType.rifle, new Item[]{kBullet, kClip}, 9D, "Gewehr 98");
        //VOLKSGEWEHR VG-1
        GunStats vg1Stats = new GunStats(new float[]{9.2F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{29.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2D);
        // vg1Stats matches kar98Stats except for the last double. vg1 also accepts gewMag and has
        // capacity 10.
        vg1 = new ItemGun("vg1", vg1Stats, GunType.rifle, new Item[]{kBullet, kClip, gewMag}, 9.6D, "Volksgewehr VG-1");
        ((ItemGun) vg1).setCapacity(10);
        //STEYR VK98 VG-5
        GunStats vk1Stats = new GunStats(new float[]{9.2F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{22.00F, 1.0F}, {17.5F, 1.5F, 100.00F}, {11.0F, 4.0F, 200.0F}}, new float[][]{{31.00F, 0.5F}, {25.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2D);
        // vk1Stats raises both tables, with 22.00 and 31.00 opening them. The gun accepts only
        // kBullet, with capacity 1.
        vk98 = new ItemGun("vk98", vk1Stats, GunType.rifle, new Item[]{kBullet}, 6.6D, "Steyr VK98 VG-5");
        ((ItemGun) vk98).setCapacity(1);
        //VG.1-5
        GunStats vg15Stats = new GunStats(new float[]{5.3F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{16.0F, 1.5F}, {14.0F, 2.0F, 75.0F}, {9f, 4f, 150f}}, new float[][]{{13.80F, 1.5F}, {8.0F, 2.0F, 100.0F}, {8f, 4f, 140f}}, 2.5F, false, 1D, 3);
        // Shares sturmMag with the sturmgewehr group, with trailing int 49.
        vg15 = new ItemSpecialGun("vg1-5", vg15Stats, GunType.rifle, new Item[]{sturmMag}, 8.20D, "Volkssturmgewehr VG.1-5", 49);
        //EINSTOSSFLAMMENWERFER 46
        GunStats einstossStats = new GunStats(new float[]{1.00F, 0.5F}, new FireModes[]{FireModes.auto}, new int[]{0}, new float[][]{{18F, 1.5F}, {6.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{18.00F, 1.5F}, {6.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 100.0F}}, 15F, false, 2D);
        // Empty ammo array and capacity 10. einstossStats and panzerfaustsStats both open their
        // tables with 18.
        einstoss = new ItemGun("einstoss", einstossStats, GunType.flamethrower, new Item[]{}, 12D, "Einstossflammenwerfer 46");
        ((ItemGun) einstoss).setCapacity(10);
        //PANZERFAUST
        GunStats panzerfaustsStats = new GunStats(new float[]{2.00F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{18F, 1.5F}, {6.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{18.00F, 1.5F}, {6.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 100.0F}}, 15F, true, 2D);
        // Empty ammo array and capacity 1. vsSold lists panzerfaust five times in its weapon
        // array.
        panzerfaust = new ItemGun("panzerfaust", panzerfaustsStats, GunType.rocket, new Item[]{}, 6.75D, "Panzerfaust");
        ((ItemGun) panzerfaust).setCapacity(1);
        //SEPERATOR
        new ItemCountrySeperator("Japan", "Empire of Japan");
        //JP PISTOLS//
        //NAMBU T14
        GunStats type14stats = new GunStats(new float[]{11.0F, 0.8F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.0F, 1.5F}, {12.0F, 2F, 50.00F}, {7.0F, 4.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {10.0F, 2.0F, 80.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 10);
        // type14 and type14a share type14stats and type14Mag. type14b gets its own stats and
        // type14bMag, which holds namB7 instead of namB.
        type14 = new ItemGun("type14", type14stats, GunType.pistol, new Item[]{type14Mag}, 0D, "Nambu Type 14");
        //NAMBU VARIANT
        type14a = new ItemGun("type14.a", type14stats, GunType.pistol, new Item[]{type14Mag}, 0D, "Nambu Type 14 A");
        GunStats type14bstats = new GunStats(new float[]{10.0F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.0F, 1.5F}, {12.0F, 2F, 50.00F}, {7.0F, 4.0F, 100.0F}}, new float[][]{{14.00F, 1.5F}, {9.0F, 2.0F, 40.0F}, {2.0F, 4.0F, 80.0F}}, 7F, false, 0.5D, 10);
        //NAMBU T14B
        type14b = new ItemGun("type14b", type14bstats, GunType.pistol, new Item[]{type14bMag}, 0D, "Nambu Type 14 B");
        //REVOLVER
        GunStats type26Stats = new GunStats(new float[]{14.0F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{25.00F, 1.5F}, {14.0F, 2.0F, 60.0F}, {10.0F, 4.0F, 80.0F}}, 5F, true, 0.5D);
        // Accepts the loose namB, with capacity 6.
        type26 = new ItemGun("type26", type26Stats, GunType.revolver, new Item[]{namB}, 0D, "Type 26 Revolver");
        ((ItemGun) type26).setCapacity(6);
        //JP SMG GUNS//
        //TYPE 100 SMG
        GunStats type100Stats = new GunStats(new float[]{5.4F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.0F, 1.5F}, {7.5F, 2.0F, 80.0F}, {5.0F, 4.0F, 130.0F}}, 4F, true, 1.5D, 8);
        // type100Stats has int 3 and trailing 8. type100 is listed by t100bipod and by t30Bayo.
        type100 = new ItemGun("type100", type100Stats, GunType.smg, new Item[]{type100Mag}, 8.4D, "Nambu Type 100");
        //TYPE 100/44
        GunStats type10044Stats = new GunStats(new float[]{5.0F, 0.5F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 8);
        type10044 = new ItemGun("type100.44", type10044Stats, GunType.smg, new Item[]{type100Mag}, 7.5D, "Nambu Type 100/44");
        //TYPE-2 SMG
        GunStats type2Stats = new GunStats(new float[]{6.4F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.auto, FireModes.auto}, new int[]{2, 1, 3}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.0F, 1.5F}, {6.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 110.0F}}, 4F, true, 1.5D, 5);
        // Three auto modes with ints 2, 1 and 3. type2 and type2b share type2Stats.
        type2 = new ItemSpecialGun("type2", type2Stats, GunType.smg, new Item[]{type2Mag}, 11.6D, "NM-A Type II", 3);
        type2b = new ItemSpecialGun("type2.b", type2Stats, GunType.smg, new Item[]{type2Mag}, 11.6D, "NM Type II B", 13);
        //MODEL 1927
        GunStats tokyo87Stats = new GunStats(new float[]{5.00F, 0.5F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 10);
        // Accepts toMag and toDrum, both built from namB.
        tokyoM1927 = new ItemGun("tokyoM1927", tokyo87Stats, GunType.smg, new Item[]{toMag, toDrum}, 9.2D, "Tokyo Arsenal Type 87");
        //JP RIFLES//
        //TYPE 38
        GunStats arisaka38Stats = new GunStats(new float[]{9.5F, 0.8F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{16.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {7.0F, 4.0F, 200.0F}}, new float[][]{{29.40F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.55F);
        // Uses the 6.5 mm bullet and clip, ari50Bullet and ari50Clip; arisaka99 uses the 7.7 mm
        // pair. The t30Bayo and t2g arrays list both.
        arisaka38 = new ItemGun("arisaka38", arisaka38Stats, GunType.rifle, new Item[]{ari50Bullet, ari50Clip}, 9.2D, "Arisaka Type 38");
        //CAVALRY
        GunStats arisaka38CavStats = new GunStats(new float[]{8.00F, 0.6F}, new FireModes[]{FireModes.bolt}, new int[]{15}, new float[][]{{16.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {7.0F, 4.0F, 200.0F}}, new float[][]{{26.70F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 3F, true, 2.24F);
        // The stats ends with 2.24F, which widens to about 2.2400000095 if the parameter is a
        // double.
        arisaka38Cav = new ItemGun("arisaka38.Cav", arisaka38CavStats, GunType.rifle, new Item[]{ari50Bullet, ari50Clip}, 8.2D, "Arisaka Type 38 'Cavalry'");
        //TYPE 99
        GunStats arisakaStats = new GunStats(new float[]{9.00F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.20F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1.2F, true, 2.236F);
        // Listed by monopod, t2g, ari2x, ari4x and t30Bayo.
        arisaka99 = new ItemGun("arisaka99", arisakaStats, GunType.rifle, new Item[]{ari58Bullet, ari58Clip}, 8.36D, "Arisaka Type 99");
        //TYPE 99 LONG RIFLE
        GunStats arisakaLongStats = new GunStats(new float[]{10.30F, 1.1F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{32.10F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.516F);
        arisaka99Long = new ItemGun("arisaka99.Long", arisakaLongStats, GunType.rifle, new Item[]{ari58Bullet, ari58Clip}, 8.7D, "Arisaka Type 99 Long Rifle");
        //SNIPER RIFLE
        GunStats arisakasnipStats = new GunStats(new float[]{10.30F, 1.1F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{16.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {7.0F, 4.0F, 200.0F}}, new float[][]{{31.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.236F);
        // arisakasnipStats goes to arisaka97 and arisaka99Sniper, but they accept different
        // bullets: arisaka97 takes the 6.5 mm pair, arisaka99Sniper the 7.7 mm pair.
        // loadAttachments gives them ari2x and ari4x as defaults.
        arisaka97 = new ItemGun("arisaka97", arisakasnipStats, GunType.rifle, new Item[]{ari50Bullet, ari50Clip}, 8.7D, "Arisaka Type 97");
        arisaka99Sniper = new ItemGun("arisaka99.Sniper", arisakasnipStats, GunType.rifle, new Item[]{ari58Bullet, ari58Clip}, 8.8D, "Arisaka Type 99(Sniper)");
        //TYPE 4
        GunStats type4Stats = new GunStats(new float[]{9.7F, 0.8F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{18.00F, 1.0F}, {13.2F, 1.5F, 85.0F}, {11.0F, 4F, 150f}}, 1F, true, 2D, 10);
        // Fire mode single with int 1, trailing 10 and capacity 10. type4jungle shares the stats
        // and is listed by ari2x.
        type4 = new ItemGun("type4", type4Stats, GunType.rifle, new Item[]{ari58Bullet, ari58Clip}, 10.2D, "Yokosuka Type 4");
        ((ItemGun) type4).setCapacity(10);
        //TYPE 4 CAMO
        type4jungle = new ItemSpecialGun("type4.jungle", type4Stats, GunType.rifle, new Item[]{ari58Bullet, ari58Clip}, 10.2D, "Yokosuka Type 4(Jungle Wrap)", 19);
        ((ItemGun) type4jungle).setCapacity(10);
        //TYPE 38 CARBINE
        GunStats arisaka38CarStats = new GunStats(new float[]{6.10F, 0.5F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{16.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {7.0F, 4.0F, 200.0F}}, new float[][]{{23.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 3F, true, 1.932F);
        // arisaka38Carbine and arisaka44 share arisaka38CarStats. Only arisaka44 gets hasBayonet.
        arisaka38Carbine = new ItemGun("arisaka38.Carbine", arisaka38CarStats, GunType.rifle, new Item[]{ari50Bullet, ari50Clip}, 7.2D, "Arisaka Type 38 Carbine");
        //TYPE 44 CARBINE
        arisaka44 = new ItemGun("arisaka44", arisaka38CarStats, GunType.rifle, new Item[]{ari50Bullet, ari50Clip}, 7.2D, "Arisaka Type 44 Carbine");
        ((ItemGun) arisaka44).hasBayonet = true;
        //JP LMG GUNS//
        //TYPE 11 LMG
        GunStats type11Stats = new GunStats(new float[]{6.3F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        // type11Stats matches type97Stats value for value as a separate object. type11 gets -1000.
        type11 = new ItemSpecialGun("type11", type11Stats, GunType.lmg, new Item[]{type96Mag}, 20D, "Nambu Type 11", -1000);
        //TYPE 96 LMG
        GunStats type96Stats = new GunStats(new float[]{6.0F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        // type96 and type99 each set bulletDirection = 2, and tperiscope lists both.
        type96 = new ItemGun("type96", type96Stats, GunType.lmg, new Item[]{type96Mag}, 20D, "Nambu Type 96");
        ((ItemGun) type96).bulletDirection = 2;
        //TYPE 97 LMG
        GunStats type97Stats = new GunStats(new float[]{6.2F, 0.7F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        // Accepts zbMag, the same magazine as mendoza and the ZB guns.
        type97 = new ItemGun("type97", type97Stats, GunType.lmg, new Item[]{zbMag}, 25D, "ATU Type 97");
        ((ItemGun) type97).bulletDirection = 2;
        //TYPE 99 LMG
        GunStats type99Stats = new GunStats(new float[]{5.8F, 0.8F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        type99 = new ItemGun("type99", type99Stats, GunType.lmg, new Item[]{type99Mag}, 23D, "Nambu Type 99");
        ((ItemGun) type99).bulletDirection = 2;
        //TYPE-HEI AUTO-RIFLE
        GunStats heiStats = new GunStats(new float[]{5.1F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.60F, 0.5F}, {10.0F, 1.0F, 100.0F}, {8f, 3f, 140f}}, 2.5F, false, 1D, 1);
        // Accepts type99Mag, the same as type99 and type92.
        typehei = new ItemSpecialGun("typehei", heiStats, GunType.rifle, new Item[]{type99Mag}, 10D, "Shisea Type Hei", 25);
        //TYPE 92
        GunStats type92Stats = new GunStats(new float[]{6.0F, 0.8F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        // Typed mg, with its own stats, and trailing -1000.
        type92 = new ItemSpecialGun("type92", type92Stats, GunType.mg, new Item[]{type99Mag}, 23D, "Nambu Type 92", -1000);
        //SHOTGUNS
        GunStats mirokuStats = new GunStats(new float[]{12.0F, 1.2F}, new FireModes[]{FireModes.single}, new int[]{2}, new float[][]{{6F, 1.5F}, {5.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{9.00F, 1.5F}, {7.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 200.0F}}, 13f, true, 2.0D);
        // The third double-barrel entry, with the same literals as izh43Stats.
        miroku = new ItemGun("miroku", mirokuStats, GunType.shotgun, new Item[]{trShell}, 8D, "Miroku Type 93");
        ((ItemGun) miroku).setCapacity(2);
        //SEPERATOR
        new ItemCountrySeperator("Italy", "Italy");
        //IT PISTOL GUNS
        GunStats bodeoStats = new GunStats(new float[]{13.0F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{23.00F, 1.5F}, {13.7F, 2.0F, 60.0F}, {6.0F, 4.0F, 80.0F}}, 5F, true, 0.5D);
        // bodeo and bodeoOff share bodeoStats and tokB, and each sets capacity 6.
        bodeo = new ItemGun("bodeo", bodeoStats, GunType.revolver, new Item[]{tokB}, 0D, "Bodeo Model 1889");
        ((ItemGun) bodeo).setCapacity(6);
        //OFFICIAL VARIANT
        bodeoOff = new ItemSpecialGun("bodeo.off", bodeoStats, GunType.revolver, new Item[]{tokB}, 0D, "Official Bodeo Model 89 B", 55);
        ((ItemGun) bodeoOff).setCapacity(6);
        // gilsentiStats is declared before the comment that names it. The field is glisenti and
        // the display name spells it differently; both pistols here accept b34Mag, which holds
        // sp38.
        GunStats gilsentiStats = new GunStats(new float[]{10.0F, 0.4F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{15.50F, 1.5F}, {9.0F, 2.0F, 40.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 2);
        //GILSENTI MODEL 1910
        glisenti = new ItemGun("glisenti", gilsentiStats, GunType.pistol, new Item[]{b34Mag}, 0D, "Gilsenti Model 1910");
        //BERETTA M1934
        GunStats beretta34Stats = new GunStats(new float[]{12.0F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{16.00F, 1.5F}, {10.0F, 2.0F, 40.0F}, {4.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 2);
        beretta34 = new ItemGun("beretta34", beretta34Stats, GunType.pistol, new Item[]{b34Mag}, 0D, "Beretta M1934");
        // sossoStats passes int 0 where beretta34Stats passes 1.
        GunStats sossoStats = new GunStats(new float[]{7.0F, 0.4F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{15.50F, 1.5F}, {10.0F, 2.0F, 40.0F}, {1.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 2);
        //M1942 SOSSO
        sosso = new ItemSpecialGun("sosso", sossoStats, GunType.pistol, new Item[]{sossoMag}, 0D, "M1942 Sosso", 58);
        // Follows the ratio pattern from 10: 10 times 4/7 gives 5.714286, and 10 divided by 8
        // gives 1.25.
        GunStats beretta1918Stats = new GunStats(new float[]{6.6F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 1}, new float[][]{{10.0F, 1.0F}, {5.714286F, 1.5F, 40.00F}, {1.25F, 4F, 200f}}, new float[][]{{10.0F, 1.0F}, {7.0F, 1.5F, 80.0F}, {3.0F, 4F, 100f}}, 1.2F, false, 1.4D, 5);
        //BERETTA M1918
        beretta1918 = new ItemGun("beretta.1918", beretta1918Stats, GunType.smg, new Item[]{berettaMag25}, 7D, "Beretta M1918");
        ((ItemGun) beretta1918).bulletDirection = 2;
        //BERETTA M1918/30
        GunStats beretta1930Stats = new GunStats(new float[]{5.3F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14F, 1.0F}, {8.0F, 1.5F, 40.00F}, {1.75F, 4F, 200f}}, new float[][]{{13.0F, 1.0F}, {10.0F, 1.5F, 40.0F}, {9.0F, 4F, 130f}}, 1.2F, false, 1.4D, 2);
        // Single mode only, with int 0. The table follows the ratio pattern from 14: 14 times 4/7
        // is 8.0, and 14 divided by 8 is 1.75.
        beretta1930 = new ItemGun("beretta.1930", beretta1930Stats, GunType.smg, new Item[]{berettaMag25}, 7D, "Beretta M1918/30");
        //BERETTA M1938
        GunStats beretta38Stats = new GunStats(new float[]{5.00F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{12.0F, 1.0F}, {6.857143F, 1.5F, 40.00F}, {1.5F, 4F, 200f}}, new float[][]{{11.0F, 1.0F}, {8.0F, 1.5F, 80.0F}, {6.0F, 4F, 120f}}, 1.2F, false, 1.6D, 3);
        // Ratio pattern from 12: 6.857143 and 1.5. beretta38, beretta42 and berettamod1 set
        // bulletDirection = 1, where the other guns that set it use 2.
        beretta38 = new ItemGun("beretta.38", beretta38Stats, GunType.smg, new Item[]{berettaMag20, berettaMag30, berettaMag40}, 9D, "Beretta M1938A");
        ((ItemGun) beretta38).bulletDirection = 1;
        //BERETTA M1938/42
        GunStats beretta42Stats = new GunStats(new float[]{5.8F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 1}, new float[][]{{14.0F, 1.0F}, {8.0F, 1.5F, 40.00F}, {1.75F, 4F, 200f}}, new float[][]{{11.0F, 1.0F}, {8.0F, 1.5F, 80.0F}, {6.0F, 4F, 130f}}, 1.2F, false, 1.3D, 3);
        // beretta42Stats is passed again to og43 below. Both guns accept the three Beretta
        // magazines.
        beretta42 = new ItemGun("beretta.42", beretta42Stats, GunType.smg, new Item[]{berettaMag20, berettaMag30, berettaMag40}, 8D, "Beretta M1938/42");
        ((ItemGun) beretta42).bulletDirection = 1;
        //BERETTA MODEL-1
        GunStats berettamod1Stats = new GunStats(new float[]{5.3F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 1}, new float[][]{{14.0F, 1.0F}, {8.0F, 1.5F, 40.00F}, {1.75F, 4F, 200f}}, new float[][]{{12.0F, 1.0F}, {8.0F, 1.5F, 80.0F}, {6.0F, 4F, 130f}}, 1.2F, false, 1.3D, 3);
        berettamod1 = new ItemGun("beretta.mod1", berettamod1Stats, GunType.smg, new Item[]{berettaMag20, berettaMag30, berettaMag40}, 7D, "Beretta Model 1");
        ((ItemGun) berettamod1).bulletDirection = 1;
        //FNAB-43
        GunStats fnab43Stats = new GunStats(new float[]{5.4F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 1}, new float[][]{{13.2F, 1.0F}, {7.542857F, 1.5F, 40.00F}, {1.65F, 4F, 200f}}, new float[][]{{12.0F, 1.0F}, {8.0F, 1.5F, 80.0F}, {5.0F, 4F, 130f}}, 1.2F, false, 1.2D, 3);
        // Ratio pattern from 13.2: 13.2 times 4/7 gives 7.542857, and 13.2 divided by 8 gives
        // 1.65.
        fnab43 = new ItemGun("fnab43", fnab43Stats, GunType.smg, new Item[]{berettaMag20, berettaMag30, berettaMag40}, 8D, "FNAB-43");
        //TZ45
        GunStats tz45Stats = new GunStats(new float[]{5.00F, 0.5F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{12.0F, 1.0F}, {6.857143F, 1.5F, 40.00F}, {1.5F, 4F, 200f}}, new float[][]{{12.0F, 1.0F}, {7.0F, 1.5F, 80.0F}, {6.0F, 4F, 120f}}, 1.2F, false, 1D, 4);
        // tz45 and tz45s share tz45Stats and berettaMag40. They differ in the double (5D against
        // 7D), the key and the trailing int.
        tz45 = new ItemSpecialGun("tz45", tz45Stats, GunType.smg, new Item[]{berettaMag40}, 5D, "TZ-45", 67);
        tz45s = new ItemSpecialGun("tz45.s", tz45Stats, GunType.smg, new Item[]{berettaMag40}, 7D, "TZ-45 Field Modified", 68);
        //OG43
        og43 = new ItemSpecialGun("og43", beretta42Stats, GunType.smg, new Item[]{berettaMag20, berettaMag30, berettaMag40}, 7.25D, "OG-43", 57);
        //OG44
        GunStats og44Stats = new GunStats(new float[]{5.6F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 1}, new float[][]{{11.0F, 1.0F}, {6.285714F, 1.5F, 40.00F}, {1.375F, 4F, 200f}}, new float[][]{{11.0F, 1.0F}, {8.0F, 1.5F, 80.0F}, {6.0F, 4F, 130f}}, 1.2F, false, 1.2D, 3);
        // Ratio pattern from 11: 6.285714 and 1.375.
        og44 = new ItemGun("og44", og44Stats, GunType.smg, new Item[]{berettaMag20, berettaMag30, berettaMag40}, 7D, "OG-44");
        //OVP
        GunStats ovpStats = new GunStats(new float[]{6.5F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 100.0F}}, 4F, true, 1.5D, 2);
        // Cast to ItemSpecialGun, not ItemGun, to set bulletDirection. Either cast reaches the
        // same field if ItemSpecialGun extends ItemGun. fedMag holds ari50Bullet.
        ovp = new ItemSpecialGun("ovp", ovpStats, GunType.smg, new Item[]{fedMag}, 7.15D, "OVP", 56);
        ((ItemSpecialGun) ovp).bulletDirection = 2;
        //FUCILE ARMAGUERRA MOD 39
        GunStats armaguerraStats = new GunStats(new float[]{9.5F, 0.8F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{17.00F, 1.0F}, {13.2F, 1.5F, 85.0F}, {10.0F, 4.0F, 150.0F}}, 1.0F, true, 2.0D, 1);
        // Accepts carcanoClip, with capacity 6, like the Carcano rifles below.
        armaguerra = new ItemSpecialGun("arma39", armaguerraStats, GunType.rifle, new Item[]{carcanoClip}, 8.16D, "Fucile Armaguerra Mod. 39", 55);
        ((ItemGun) armaguerra).setCapacity(6);
        //CARCANO 1891
        GunStats carcano91Stats = new GunStats(new float[]{9.1F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{24.0F, 1.0F}, {13.714286F, 1.5F, 100.00F}, {3.0F, 4F, 200f}}, new float[][]{{28.4F, 1.0F}, {21.0F, 1.5F, 180.0F}, {20.0F, 4F, 200f}}, 1.2F, true, 2.57, 0);
        // Ratio pattern from 24: 13.714286 and 3.0. The trailing int is 0, and the Carcano stats
        // in this group all end that way.
        carcano91 = new ItemGun("carcano.91", carcano91Stats, GunType.rifle, new Item[]{carcanoClip}, 8.3D, "Carcano M1891");
        ((ItemGun) carcano91).setCapacity(6);
        //CAVALRY
        GunStats carcanoCavalryStats = new GunStats(new float[]{6.1F, 0.5F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{22.0F, 1.0F}, {12.571428F, 1.5F, 100.00F}, {2.75F, 4F, 200f}}, new float[][]{{23.0F, 1.0F}, {21.0F, 1.5F, 180.0F}, {20.0F, 4F, 200f}}, 1.2F, true, 1.83F, 0);
        // Ratio pattern from 22: 12.571428 and 2.75. b30bayo lists this rifle.
        carcanoCavalry = new ItemGun("carcano.Cavalry", carcanoCavalryStats, GunType.rifle, new Item[]{carcanoClip}, 6.4D, "Carcano Cavalry");
        ((ItemGun) carcanoCavalry).setCapacity(6);
        //M1891/24
        GunStats carcano24Stats = new GunStats(new float[]{6.8F, 0.5F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{24.0F, 1.0F}, {13.714286F, 1.5F, 100.00F}, {3.0F, 4F, 200f}}, new float[][]{{23.4F, 1.0F}, {21.0F, 1.5F, 180.0F}, {20.0F, 4F, 200f}}, 1.2F, true, 2.036, 0);
        // carcano24Stats and carcanoTsStats share their first table but differ in the second (23.4
        // against 25.5).
        carcano24 = new ItemGun("carcano.24", carcano24Stats, GunType.rifle, new Item[]{carcanoClip}, 7D, "Carcano M1891/24");
        ((ItemGun) carcano24).setCapacity(6);
        //M1891 TS
        GunStats carcanoTsStats = new GunStats(new float[]{7.2F, 0.6F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{24.0F, 1.0F}, {13.714286F, 1.5F, 100.00F}, {3.0F, 4F, 200f}}, new float[][]{{25.5F, 1.0F}, {21.0F, 1.5F, 180.0F}, {20.0F, 4F, 200f}}, 1.2F, true, 2.036, 0);
        carcanoTs = new ItemGun("carcano.Ts", carcanoTsStats, GunType.rifle, new Item[]{carcanoClip}, 7D, "Carcano M1891 TS");
        ((ItemGun) carcanoTs).setCapacity(6);
        //MOD 38
        GunStats carcano38Stats = new GunStats(new float[]{7.8F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{28.0F, 1.0F}, {16.0F, 1.5F, 100.00F}, {3.5F, 4F, 200f}}, new float[][]{{27.2F, 1.0F}, {21.0F, 1.5F, 180.0F}, {20.0F, 4F, 200f}}, 1.2F, true, 1.83, 0);
        // Accepts carcanoClip735, the 7.35 mm clip, like beretta37. The ratio pattern here starts
        // from 28: 16.0 and 3.5.
        carcano38 = new ItemGun("carcano38", carcano38Stats, GunType.rifle, new Item[]{carcanoClip735}, 6.4D, "Carcano M38");
        ((ItemGun) carcano38).setCapacity(6);
        //MOD 41
        GunStats carcano41Stats = new GunStats(new float[]{8.4F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{24.0F, 1.0F}, {13.714286F, 1.5F, 100.00F}, {3.0F, 4F, 200f}}, new float[][]{{26.00F, 1.0F}, {21.0F, 1.5F, 180.0F}, {20.0F, 4F, 200f}}, 1.2F, true, 2.35, 0);
        carcano41 = new ItemGun("carcano.41", carcano41Stats, GunType.rifle, new Item[]{carcanoClip}, 8.2D, "Carcano M1941");
        ((ItemGun) carcano41).setCapacity(6);
        //CARCANO TERNI
        GunStats carcanoTerniStats = new GunStats(new float[]{9.4F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{20.0F, 1.0F}, {11.428572F, 1.5F, 100.00F}, {2.5F, 4F, 200f}}, new float[][]{{17.00F, 1.0F}, {13.2F, 1.5F, 85.0F}, {10.0F, 4F, 150f}}, 1.2F, true, 2.4, 0);
        // Ratio pattern from 20: 11.428572 and 2.5. Fire mode single with int 1.
        carcanoTerni = new ItemGun("carcano.Terni", carcanoTerniStats, GunType.rifle, new Item[]{carcanoClip}, 11D, "Carcano Terni");
        ((ItemGun) carcanoTerni).setCapacity(6);
        //BERETTA M1937
        GunStats beretta37Stats = new GunStats(new float[]{9.00F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{18.0F, 1.0F}, {10.285714F, 1.5F, 100.00F}, {2.25F, 4F, 200f}}, new float[][]{{16.00F, 1.0F}, {13.2F, 1.5F, 85.0F}, {8.0F, 4F, 150f}}, 1.2F, true, 1.6D, 5);
        // Ratio pattern from 18. Accepts carcanoClip735, with capacity 6.
        beretta37 = new ItemGun("beretta37", beretta37Stats, GunType.rifle, new Item[]{carcanoClip735}, 15D, "Beretta M1937");
        ((ItemGun) beretta37).setCapacity(6);
        //MACHINE GUN
        //BREDA 30
        GunStats breda30Stats = new GunStats(new float[]{6.5F, 0.4F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 1}, new float[][]{{14.0F, 1.0F}, {8F, 1.5F, 100.00F}, {1.75F, 4f, 200.0F}}, new float[][]{{13.00F, 1.0F}, {14.50F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1.2F, false, 1.8D, 15);
        // Ratio pattern from 14. The trailing int 15 is the highest among the LMGs here.
        breda30 = new ItemGun("breda30", breda30Stats, GunType.lmg, new Item[]{bredaAmmo20}, 22D, "Breda Model 1930");
        ((ItemGun) breda30).bulletDirection = 1;
        //BREDA 5C
        GunStats breda5cStats = new GunStats(new float[]{6.10F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 1}, new float[][]{{14.0F, 1.0F}, {8F, 1.5F, 100.00F}, {1.75F, 4f, 200.0F}}, new float[][]{{12F, 1.0F}, {14.50F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1.2F, false, 2.0D, 16);
        // Accepts both Breda clips. tripod and bulletDirection = 1 are set after construction.
        breda5c = new ItemGun("breda5c", breda5cStats, GunType.lmg, new Item[]{bredaAmmo20, bredaAmmo30}, 26D, "Breda 5C");
        ((ItemGun) breda5c).tripod = true;
        ((ItemGun) breda5c).bulletDirection = 1;
        //FIAT S
        GunStats fiatmodsStats = new GunStats(new float[]{6.00F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{14.0F, 1.0F}, {8F, 1.5F, 100.00F}, {1.75F, 4f, 200.0F}}, new float[][]{{12F, 1.0F}, {14.50F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1.2F, false, 1.8D, 12);
        // Shares bredaAmmo20 with breda30.
        fiatmods = new ItemGun("fiatmods", fiatmodsStats, GunType.lmg, new Item[]{bredaAmmo20}, 20D, "Fiat Model S");
        //FIAT REVELLI MODEL 35
        GunStats fiatrev35Stats = new GunStats(new float[]{4F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{16.0F, 1.0F}, {9.142858F, 1.5F, 100.00F}, {2.0F, 4F, 200.0F}}, new float[][]{{16.00F, 1.0F}, {9.142858F, 1.5F, 100.00F}, {2.0F, 4F, 200.0F}}, 1.2F, false, 2.4D, 8);
        // Ratio pattern from 16: 9.142858 and 2.0, repeated in both tables. It accepts
        // fiatrevelliBox, with tripod set.
        fiatrev35 = new ItemGun("fiatrev35", fiatrev35Stats, GunType.mg, new Item[]{fiatrevelliBox}, 37D, "Fiat Revelli M1914/35");
        ((ItemGun) fiatrev35).tripod = true;
        //SEPERATOR
        new ItemCountrySeperator("Finland", "Finland");
        //FI PISTOLS
        //L-35
        GunStats l35Stats = new GunStats(new float[]{10.0F, 0.8F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{14.00F, 1.5F}, {9.0F, 2.0F, 40.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 1);
        // Pistol stats with trailing 1, accepting l35Mag.
        l35 = new ItemGun("l35", l35Stats, GunType.pistol, new Item[]{l35Mag}, 0D, "Lahti L-35");
        //RIFLES
        //DRUPAL 8
        GunStats drupal8Stats = new GunStats(new float[]{9.1F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.50F, 0.5F}, {21.0F, 1.0F, 180.0F}, {19.0F, 3.0F, 200.0F}}, .5F, true, 2.52D);
        // Accepts krBullet and krClip, the same pair as ag42.
        drupal8 = new ItemGun("drupal8", drupal8Stats, GunType.rifle, new Item[]{krBullet, krClip}, 8.8D, "Gevar m/1896");
        //M27 LONG RIFLE
        GunStats m27Stats = new GunStats(new float[]{9.00F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.20F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2D);
        // m27Stats goes to m27 and m39. m278Stats has 50.0 in the second row of its second table,
        // where the others have 180.0.
        m27 = new ItemGun("m27", m27Stats, GunType.rifle, new Item[]{mosB, mClip}, 8.8D, "Mosin-Nagant M/27");
        //M27 RV
        GunStats m27rvStats = new GunStats(new float[]{6.6F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{23.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2D);
        m27rv = new ItemGun("m27.rv", m27rvStats, GunType.rifle, new Item[]{mosB, mClip}, 8.8D, "Mosin-Nagant M/27rv");
        //M28/30
        GunStats m278Stats = new GunStats(new float[]{9.00F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.20F, 0.5F}, {21.0F, 1.0F, 50.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 1.8F);
        m28 = new ItemSpecialGun("m27.8", m278Stats, GunType.rifle, new Item[]{mosB, mClip}, 9.8D, "Mosin-Nagant M28/30", 22);
        //M39
        m39 = new ItemGun("m27.39", m27Stats, GunType.rifle, new Item[]{mosB, mClip}, 8.8D, "Mosin-Nagant M/39");
        //SUBMACHINEGUN
        GunStats suomiStats = new GunStats(new float[]{6F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {4.0F, 4F, 100.0F}}, 5F, true, 1.5D, 5);
        // suomi accepts three magazine items. suomitrench uses its own stats object and sets
        // hasBipod.
        suomi = new ItemGun("suomi", suomiStats, GunType.smg, new Item[]{suomiMag, suomiMag2, suomiDrum}, 11D, "Suomi KP/-31");
        GunStats suomitrStats = new GunStats(new float[]{7.0F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {3.0F, 4.0F, 100.0F}}, 5F, true, 1.5D, 5);
        suomitrench = new ItemGun("suomi.trench", suomitrStats, GunType.smg, new Item[]{suomiMag, suomiMag2, suomiDrum}, 8D, "Suomi KP/-31 Bunker");
        ((ItemGun) suomitrench).hasBipod = true;
        //KPIST VARIANT
        GunStats suomikStats = new GunStats(new float[]{6.7F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 100.0F}}, 5F, true, 1.3D, 3);
        // Accepts only suomiMag2, with trailing 86, the same as the Swedish clothing in
        // loadClothing.
        suomikpist = new ItemSpecialGun("suomi.kpist", suomikStats, GunType.smg, new Item[]{suomiMag2}, 8.75D, "Suomi Kpist M37/39", 86);
        //MACHINEGUN
        GunStats lahStats = new GunStats(new float[]{6F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.0F, 1.0F}, {14.50F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1F, true, 2.0D, 1);
        // lahti and lahti31 share lahStats and accept lahtiMag and lahtiDrum respectively.
        lahti = new ItemGun("lahti", lahStats, GunType.lmg, new Item[]{lahtiMag}, 10.5D, "Lahti-Saloranta M/26");
        lahti31 = new ItemSpecialGun("lahti.31", lahStats, GunType.lmg, new Item[]{lahtiDrum}, 10.5D, "Lahti-Saloranta M/26-31", 28);
        //SEPERATOR
        new ItemCountrySeperator("Romania", "Romania");
        //RIFLES//
        //VZ.24
        GunStats vz24Stats = new GunStats(new float[]{7.1F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{24.40F, 0.5F}, {21.0F, 1.0F, 180.0F}, {19.0F, 3.0F, 200.0F}}, .5F, true, 2.2F);
        // Romanian group. vz24Stats opens its second table with 24.40. karaBayo lists vz24.
        vz24 = new ItemGun("vz24", vz24Stats, GunType.rifle, new Item[]{kBullet, kClip}, 9.2D, "Vz.24 Rifle");
        // fn30, fn1900 and kaiShek reuse kar98Stats from the German group, with the same two ammo
        // items.
        fn30 = new ItemGun("fn30", kar98Stats, GunType.rifle, new Item[]{kBullet, kClip}, 9.8D, "FN Mauser Model 30");
        fn1900 = new ItemSpecialGun("fn1900", kar98Stats, GunType.rifle, new Item[]{kBullet, kClip}, 9.8D, "FN Mauser Model 1900", 84);
        // Reuses mp18Stats but accepts mp40Mag instead of lugDrum.
        mp28 = new ItemGun("mp28", mp18Stats, GunType.smg, new Item[]{mp40Mag}, 8.75D, "Maschinenpistole 28/II");
        //ORITA M1941
        GunStats oritaStats = new GunStats(new float[]{4.8F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {5.0F, 4.0F, 120.0F}}, 4F, true, 1D, 2);
        orita = new ItemSpecialGun("orita", oritaStats, GunType.smg, new Item[]{mp40Mag}, 9.8D, "Orita M1941", 34);
        //ZBvz.26
        GunStats zb26Stats = new GunStats(new float[]{6.1F, 0.4F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.50F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1F, true, 2D, 3);
        // zb26 and zb30 have separate stats objects that differ in the first array and the int
        // array.
        zb26 = new ItemGun("zb26", zb26Stats, GunType.lmg, new Item[]{zbMag}, 20D, "ZB vz.26");
        //ZBvz.30
        GunStats zb263Stats = new GunStats(new float[]{6.00F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.50F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1F, true, 2D, 3);
        zb30 = new ItemGun("zb26.3", zb263Stats, GunType.lmg, new Item[]{zbMag}, 20D, "ZB vz.30");
        //SOLOTHURN S-18/100
        GunStats solothurnStats = new GunStats(new float[]{24F, 2.1F}, new FireModes[]{FireModes.single}, new int[]{5}, new float[][]{{30.0F, 1.0F}, {22.5F, 1.5F, 100.00F}, {15.0F, 4.0F, 200.0F}}, new float[][]{{100.00F, 0.5F}, {100.00F, 1.0F, 100.00F}, {100.0F, 3.0F, 200.0F}}, .5F, true, 3.4F);
        // Fire mode single with int 5. soloMag holds mm20, and the next lines set capacity 10 and
        // hmg.
        solothurn = new ItemSpecialGun("solothurn", solothurnStats, GunType.mg, new Item[]{soloMag}, 40D, "Solothurn", -1000);
        ((ItemGun) solothurn).setCapacity(10);
        ((ItemGun) solothurn).hmg = true;
        //CHIANG KAI-SHEK RIFLE
        kaiShek = new ItemSpecialGun("kaiShek", kar98Stats, GunType.rifle, new Item[]{kBullet, kClip}, 8.2D, "Chiang Kai-Shek Rifle", -1000);
    }

	// Creates the ammunition, magazine, clip and belt items.
	private static void loadAmmo(){
		// Seven category items come first, and their keys match their field names. None of the
		// guns or ammo below receives them as an argument in this file.
		pistolAmmo = new ItemAmmoType("pistolAmmo","Pistol Ammo");
		revolverAmmo = new ItemAmmoType("revolverAmmo","Revolver Ammo");
		smgAmmo = new ItemAmmoType("smgAmmo","SMG Ammo");
		rifleAmmo = new ItemAmmoType("rifleAmmo","Rifle Ammo");
		arAmmo = new ItemAmmoType("arAmmo","AR Ammo");
		lmgAmmo = new ItemAmmoType("lmgAmmo","LMG Ammo");
		shotgunAmmo = new ItemAmmoType("shotgunAmmo","Shotgun Ammo");

		// The loose-bullet constructor takes a key, AmmoType.bullet, a category string, an int and
		// a display name. The category strings used here are handgun, rifle, intermediate,
		// gauge12, antitank, bazookaA1, bazookaA3 and pnzrRock.
		lr22 = new ItemAmmo("lr22",AmmoType.bullet,"handgun",60,".22 Long rifle");
		// acp45 has to exist before coltMag, the Thompson magazines, m3Mag and reiMag, because
		// each of those captures it as its contents when constructed.
		acp45 = new ItemAmmo("acp45",AmmoType.bullet,"handgun",40,".45 ACP");

		acp32 = new ItemAmmo("acp32",AmmoType.bullet,"handgun",40,".32 ACP");
		
		acp25 = new ItemAmmo("acp25",AmmoType.bullet,"handgun",40,".25 ACP");
		
		sp38 = new ItemAmmo("sp38",AmmoType.bullet,"handgun",40,"Smith & Wesson .38");
		
		sBullet = new ItemAmmo("sBullet",AmmoType.bullet,"rifle",20,".30-06 Springfield");
		cb30 = new ItemAmmo("cb30",AmmoType.bullet,"intermediate",30,".30 Carbine");
		// The only setPellets call in this file. Every shotgun in loadGuns accepts this shell, so
		// each of them works from this one value, 9.
		trShell = new ItemAmmo("trShell",AmmoType.bullet,"gauge12",10,"12 Guage Shell");
			((ItemAmmo)trShell).setPellets(9);
		// antitank is set on five loose bullets (boys55, pznbammo, ptrdammo, mm20 and ds792) and
		// on the two magazines that hold them, boyMag and soloMag. Each flag is set after
		// construction, so the constructor sees the default.
		boys55 = new ItemAmmo("boys55",AmmoType.bullet,"antitank",12,".55 Boys");
			((ItemAmmo)boys55).antitank=true;
		pznbammo = new ItemAmmo("pznbammo",AmmoType.bullet,"antitank",12,"7.92x94mm Patronen");
			((ItemAmmo)pznbammo).antitank=true;
		ptrdammo = new ItemAmmo("ptrdammo",AmmoType.bullet,"antitank",12,"14.5x114mm");
			((ItemAmmo)ptrdammo).antitank=true;
		mm20 = new ItemAmmo("mm20",AmmoType.bullet,"antitank",12,"20x105mmB Shell");
			((ItemAmmo)mm20).antitank=true;
		// The two rockets use different category strings, bazookaA1 and bazookaA3. bazookaA1
		// accepts both, and only m6a3Rocket gets impact set.
		m6a1Rocket = new ItemAmmo("m6a1Rocket",AmmoType.bullet,"bazookaA1",3,"M6A1 Rocket");
		m6a3Rocket = new ItemAmmo("m6a3Rocket",AmmoType.bullet,"bazookaA3",3,"M6A3 Rocket");
			((ItemAmmo)m6a3Rocket).impact=true;
		
		web455 = new ItemAmmo("web455",AmmoType.bullet,"handgun",40,".455 Webley");
		brit303 = new ItemAmmo("brit303",AmmoType.bullet,"rifle",20,".303 British");
		mm9 = new ItemAmmo("mm9",AmmoType.bullet,"handgun",40,"9x19mm Parabellum");
		ma30 = new ItemAmmo("ma30",AmmoType.bullet,"intermediate",40,"7.63x25mm Mauser");
		kBullet = new ItemAmmo("kBullet",AmmoType.bullet,"rifle",20,"7.92x57mm Mauser");
		mm33 = new ItemAmmo("mm33",AmmoType.bullet,"intermediate",30,"7.92x33mm Kurz");
		mmR74 = new ItemAmmo("mmR74",AmmoType.bullet,"rifle",30,"9.3x74mmR");
		// Its category string, pnzrRock, matches its own key, and only panzershreck accepts it.
		pnzrRock = new ItemAmmo("pnzrRock",AmmoType.bullet,"pnzrRock",3,"Panzershreck Rocket");
		tokB = new ItemAmmo("tokB",AmmoType.bullet,"handgun",40,"7.62x25mm");
		// mosB feeds mClip, svtMag, avsMag, dp28Drum, dtmDrum and both Lahti magazines, so it must
		// be created before all of them.
		mosB = new ItemAmmo("mosB",AmmoType.bullet,"rifle",20,"7.62*54mmR");
		namB = new ItemAmmo("namB",AmmoType.bullet,"handgun",50,"8x22mm Nambu");
		namB7 = new ItemAmmo("namB7",AmmoType.bullet,"handgun",50,"7x20mm Nambu");
		ari50Bullet = new ItemAmmo("ari50Bullet",AmmoType.bullet,"rifle",20,"6.5x50mm Arisaka");
		ari58Bullet = new ItemAmmo("ari58Bullet",AmmoType.bullet,"rifle",20,"7.7x58mm Arisaka");
		// The key carcano65 differs from the field name mm65, and the next line does the same with
		// carcano735 and mm735.
		mm65 = new ItemAmmo("carcano65",AmmoType.bullet,"rifle",20,"6.5x52mm Carcano");
		mm735 = new ItemAmmo("carcano735",AmmoType.bullet,"rifle",20,"7.37x51mm Carcano");
		// Built well after the other antitank bullets, but before any container that would need
		// it; only wz35 accepts it, directly.
		ds792 = new ItemAmmo("ds792",AmmoType.bullet,"antitank",12,"7.92x107mm DS");
			((ItemAmmo)ds792).antitank = true;
		// krBullet feeds krClip and madMag below.
		krBullet = new ItemAmmo("krBullet",AmmoType.bullet,"rifle",20,"6.5x55mm");


		// The container constructor adds two ints before the contents item: the key, the type,
		// int, int, a bullet built above, and then the display name. g17Mag goes through
		// ItemSpecialAmmo with the same argument shape.
		g17Mag = new ItemSpecialAmmo("g17Mag",AmmoType.mag,20,4,mm9,"Glock 17 Magazine");
		coltMag = new ItemAmmo("coltMag",AmmoType.mag,7,5,acp45,"Colt Magazine");
		chMag = new ItemAmmo("chMag",AmmoType.mag,8,5,acp32,"Colt 'Hammerless' Magazine");
		coltvestMag = new ItemAmmo("coltvestMag",AmmoType.mag,6,5,acp25,"Colt M1908 Vest Pocket Mag");
		hsMag = new ItemAmmo("hsMag",AmmoType.mag,10,5,lr22,"H-S HDM Magazine");
		// setWeight takes values from -0.03 to 0.04 in this method, and several of them are
		// negative. Items that never call it keep whatever ItemAmmo sets by default.
		t20Mag = new ItemAmmo("t20Mag",AmmoType.mag,20,4,acp45,"Thompson Magazine(20)");
			((ItemAmmo)t20Mag).setWeight(-0.01F);
		t30Mag = new ItemAmmo("t30Mag",AmmoType.mag,30,3,acp45,"Thompson Magazine(30)");
		t50Drum = new ItemAmmo("t50Drum",AmmoType.mag,50,2,acp45,"Thompson Drum(50)");
			((ItemAmmo)t50Drum).setWeight(0.02F);
		t100Drum = new ItemAmmo("t100Drum",AmmoType.mag,100,1,acp45,"Thompson Drum(100)");
			((ItemAmmo)t100Drum).setWeight(0.04F);
		m3Mag = new ItemAmmo("m3Mag",AmmoType.mag,30,3,acp45,"M3 'Grease Gun' Magazine");
		// Stripper clips use AmmoType.sclip. The garand clip below is AmmoType.mag even though its
		// display name calls it a clip, as are berthierClip and carcanoClip.
		sClip = new ItemAmmo("sClip",AmmoType.sclip,5,5,sBullet,".30-06 Clip");
		// The key is boysMag, not boyMag, and the antitank flag is set on the magazine too, not
		// only on boys55.
		boyMag = new ItemAmmo("boysMag",AmmoType.mag,5,2,boys55,"Boys AT Magazine");
			((ItemAmmo)boyMag).antitank = true;
		soloMag = new ItemAmmo("soloMag",AmmoType.mag,10,1,mm20,"Solothurn Magazine");
			((ItemAmmo)soloMag).antitank = true;
		// Stored in gClip under the key garandClip, holding sBullet like sClip, barMag and
		// browningBelt.
		gClip = new ItemAmmo("garandClip",AmmoType.mag,8,5,sBullet,"M1 Garand Clip");
		m1Mag = new ItemAmmo("m1Mag",AmmoType.mag,15,5,cb30,"M1 Carbine Magazine");
		m2Mag = new ItemAmmo("m2Mag",AmmoType.mag,30,3,cb30,"M2 Carbine Magazine");
			((ItemAmmo)m2Mag).setWeight(0.02F);
		reiMag = new ItemAmmo("reiMag",AmmoType.mag,20,5,acp45,"Reising Magazine");
		barMag = new ItemAmmo("barMag",AmmoType.mag,20,3,sBullet,"BAR Magazine");
		bar40Mag = new ItemAmmo("bar40Mag",AmmoType.mag,40,2,sBullet,"BAR Magazine(Extended)");
			((ItemAmmo)bar40Mag).setWeight(0.02F);
		joMag = new ItemAmmo("m1941Mag",AmmoType.mag,20,3,sBullet,"M1941 Johnson Magazine");
		// A belt-type container with the two ints 250 and 1, the same numbers mg42Belt gets
		// further down.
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
		// The three berthier clips differ in their two ints (3 and 6, 5 and 4, 8 and 3), and only
		// the 5-round one gets a weight.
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
		// c96Clip is an sclip, while c96Mag10 on the next line has the same ints but is typed mag.
		c96Clip = new ItemAmmo("c96Clip",AmmoType.sclip,10,5,ma30,"C96 Clip");
		c96Mag10 = new ItemAmmo("c96Mag10",AmmoType.mag,10,5,ma30,"M712 Magazine(10)");
		c96Mag = new ItemAmmo("c96Mag",AmmoType.mag,20,3,ma30,"M712 Magazine(20)");
		// The ints are 40 and 1. The display name starts with a lowercase letter, unlike its two
		// siblings.
		c96Mag40 = new ItemAmmo("c96Mag40",AmmoType.mag,40,1,ma30,"m712 Magazine(40)");
		mp40Mag = new ItemAmmo("mp40Mag",AmmoType.mag,32,3,mm9,"MP-40 Magazine");
		ermaMag = new ItemAmmo("ermaMag",AmmoType.mag,32,3,mm9,"Erma EMP Magazine");
		// kClip is accepted by many German, Polish, Belgian and Romanian rifles and, as their only
		// item, by eriksen25.
		kClip = new ItemAmmo("kClip",AmmoType.sclip,5,5,kBullet,"7.92x57mm Clip");
		k31Clip = new ItemAmmo("k31Clip",AmmoType.sclip,6,3,kBullet,"7.5x55mm Clip");
		gewMag = new ItemAmmo("gewMag",AmmoType.mag,10,4,kBullet,"Gewehr 43 Magazine");
		sturmMag = new ItemAmmo("sturmMag",AmmoType.mag,30,3,mm33,"Sturmgewehr Magazine");
		// The MG drum and belt both hold kBullet. Only the belt gets a weight, 0.03.
		mg42Drum = new ItemAmmo("mg42Drum",AmmoType.mag,50,2,kBullet,"MG-42 Drum");
		mg42Belt = new ItemAmmo("mg42Belt",AmmoType.belt,250,1,kBullet,"MG-42 Belt");
			((ItemAmmo)mg42Belt).setWeight(0.03F);
		// fgMag10 gets a negative weight, -0.03. fgMag does not get one.
		fgMag10 = new ItemAmmo("fgMag10",AmmoType.mag,10,5,kBullet,"FG-42 Magazine(10)");
			((ItemAmmo)fgMag10).setWeight(-0.03F);
		fgMag = new ItemAmmo("fgMag",AmmoType.mag,20,3,kBullet,"FG-42 Magazine(20)");
		sossoMag = new ItemAmmo("sossoMag",AmmoType.mag,21,3,mm9,"Sosso Magazine");
		// The two Carcano clips are identical apart from their contents, mm65 against mm735.
		carcanoClip = new ItemAmmo("carcanoClip",AmmoType.mag,6,5,mm65,"Carcano Clip 6.5mm");
		carcanoClip735 = new ItemAmmo("carcanoClip735",AmmoType.mag,6,5,mm735,"Carcano Clip 7.35mm");
		berettaMag25 = new ItemAmmo("berettaMag25",AmmoType.mag,25,4,mm9,"Beretta 1918 Magazine");
			((ItemAmmo)berettaMag25).setWeight(-0.02F);
		berettaMag20 = new ItemAmmo("berettaMag20",AmmoType.mag,20,4,mm9,"Beretta Magazine 20");
			((ItemAmmo)berettaMag20).setWeight(-0.01F);
		berettaMag30 = new ItemAmmo("berettaMag30",AmmoType.mag,30,3,mm9,"Beretta Magazine 30");
		berettaMag40 = new ItemAmmo("berettaMag40",AmmoType.mag,40,2,mm9,"Beretta Magazine 40");
			((ItemAmmo)berettaMag40).setWeight(0.01F);
		// The two Breda clips hold mm65, the same bullet as carcanoClip and fiatrevelliBox.
		bredaAmmo20 = new ItemAmmo("bredaClip20",AmmoType.mag,20,4,mm65,"Breda Clip(20)");
		bredaAmmo30 = new ItemAmmo("bredaClip30",AmmoType.mag,30,3,mm65,"Breda Clip(30)");
			((ItemAmmo)bredaAmmo30).setWeight(0.01F);
		fiatrevelliBox = new ItemAmmo("fiatrevelliBox",AmmoType.mag,100,2,mm65,"Fiat Revelli Ammo Box");
		// Hide the FG-42 magazines from the creative tab unless kit 20 or kit 16 is present
		if(!localKits.contains(20) && !localKits.contains(16)){
			// Both FG magazines are still created and still listed in the ammo arrays of fg42 and
			// fg42v1; only their tab assignment is cleared. The check runs once, at load, against
			// whatever localKits holds at that moment, so a kit added later does not bring them
			// back.
			fgMag10.func_77637_a(null);
			fgMag.func_77637_a(null);
		}
		// Created after the creative-tab check, which does not affect them.
		tt33Mag = new ItemAmmo("tt33Mag",AmmoType.mag,8,5,tokB,"TT-33 Mag");
		tkMag = new ItemAmmo("tkMag",AmmoType.mag,8,5,acp25,"Korovin TK Mag");
		ppdMag = new ItemAmmo("ppdMag",AmmoType.mag,25,5,tokB,"PPD Mag");
		ppshMag = new ItemAmmo("ppshMag",AmmoType.mag,35,3,tokB,"PPSh-41 Mag");
		// ppshDrum holds tokB with ints 71 and 2, the same numbers as suomiDrum, which holds mm9.
		ppshDrum = new ItemAmmo("ppshDrum",AmmoType.mag,71,2,tokB,"PPSh-41 Drum");
			((ItemAmmo)ppshDrum).setWeight(0.03F);
		// The key is mosClip, not mClip.
		mClip = new ItemAmmo("mosClip",AmmoType.sclip,5,5,mosB,"7.62*54mmR Stripper Clip");
		svtMag = new ItemAmmo("svtMag",AmmoType.mag,10,4,mosB,"SVT-40 Magazine");
		avsMag = new ItemAmmo("avsMag",AmmoType.mag,15,4,mosB,"AVS-36 Magazine");
		// fedMag holds ari50Bullet and is accepted by avtomat and ovp.
		fedMag = new ItemAmmo("fedMag",AmmoType.mag,25,3,ari50Bullet,"Federov Avtomat Magazine");
		dp28Drum = new ItemAmmo("dp28Drum",AmmoType.mag,47,2,mosB,"DP-28 Drum");
		dtmDrum = new ItemAmmo("dtmDrum",AmmoType.mag,63,2,mosB,"DTM Drum");
		chauchat27Mag = new ItemAmmo("chauchat27Mag",AmmoType.mag,15,5,brit303,"FM 15/27 Chauchat Magazine");
		type14Mag = new ItemAmmo("type14Mag",AmmoType.mag,8,5,namB,"Type 14 Magazine");
		// The only container built from namB7.
		type14bMag = new ItemAmmo("type14bMag",AmmoType.mag,8,5,namB7,"Type 14 B Magazine");
		type100Mag = new ItemAmmo("type100Mag",AmmoType.mag,30,4,namB,"Type 100 Magazine");
		toMag = new ItemAmmo("toMag",AmmoType.mag,30,4,namB,"Tokyo M1927 Magazine");
		toDrum = new ItemAmmo("toDrum",AmmoType.mag,63,2,namB,"Tokyo M1927 Drum");
			((ItemAmmo)toDrum).setWeight(0.02F);
		// The ints are 50 and 2, and only type2 and type2b accept it.
		type2Mag = new ItemAmmo("type2Mag",AmmoType.mag,50,2,namB,"Type 2 Magazine");
		ari50Clip = new ItemAmmo("ari50Clip",AmmoType.sclip,5,5,ari50Bullet,"6.5x50mm Clip");
		ari58Clip = new ItemAmmo("ari58Clip",AmmoType.sclip,5,5,ari58Bullet,"7.7x58mm Clip");
		type96Mag = new ItemAmmo("type96Mag",AmmoType.mag,30,3,ari50Bullet,"Type 96 Magazine");
		type99Mag = new ItemAmmo("type99Mag",AmmoType.mag,30,3,ari58Bullet,"Type 99 Magazine");
		visMag = new ItemAmmo("visMag",AmmoType.mag,8,5,mm9,"Radom Vis Magazine");
		ruMag = new ItemAmmo("ruMag",AmmoType.mag,9,5,acp32,"Ruby Magazine");
		morsMag = new ItemAmmo("morsMag",AmmoType.mag,24,3,mm9,"Mors Wz. 29 Magazine");
		krClip = new ItemAmmo("krClip",AmmoType.sclip,5,5,krBullet,"6.5x55mm Clip");
		// madMag holds krBullet and is the only item accepted by madsen, madsen14n and
		// madsenShort.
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
		// b34Mag holds sp38, the same loose bullet as the revolvers swm10 and enfieldRev.
		b34Mag = new ItemAmmo("b34Mag",AmmoType.mag,7,5,sp38,"Beretta M1934 Magazine");
		// The last container. mendoza, type97, zb26 and zb30 all depend on it, so it must exist
		// before loadGuns runs.
		zbMag = new ItemAmmo("zbMag",AmmoType.mag,20,3,kBullet,"ZB LMG Magazine");
	}


    /**
     * Creates the attachments, bayonets and melee weapons and links the default scopes to their guns.
     */
    private static void loadAttachments() {

        // A grip listing thompsonM1928 and obregon. The next lines set a two-float recoil array
        // and a weight after construction, so the constructor sees neither.
        tgrip = new ItemAttachment(AttachmentType.grip, new Item[]{thompsonM1928, obregon}, "thomgrip", "Thompson Foregrip");
        ((ItemAttachment) tgrip).recoil = new float[]{1.00F, -0.20F};
        ((ItemAttachment) tgrip).setWeight(0.06F);
        // Barrel attachment with recoil {0.50, 0.00}. Its gun list equals tgrip's.
        cutts = new ItemAttachment(AttachmentType.barrel, new Item[]{thompsonM1928, obregon}, "cutts", "Cutts Compensator");
        ((ItemAttachment) cutts).recoil = new float[]{0.50F, 0.00F};
        ((ItemAttachment) cutts).setWeight(0.03F);
        // Sight attachment built with the short constructor and weight 0.0, listing only
        // thompsonM1A1.
        ltSight = new ItemAttachment(AttachmentType.rsight, new Item[]{thompsonM1A1}, "ltSight", "L-Type Thompson Sight");
        ((ItemAttachment) ltSight).setWeight(0.0F);
        // suppressor is set to true on the M3 barrel piece, and the same flag is set on stenSupp,
        // hub23 and bramit.
        m3Supp = new ItemAttachment(AttachmentType.barrel, new Item[]{greasegun}, "m3Supp", "M3 Suppressor");
        ((ItemAttachment) m3Supp).suppressor = true;
        ((ItemAttachment) m3Supp).setWeight(0.04F);
        // The chained call's result is stored, and the next line casts it back to ItemAttachment;
        // that works as long as the call returns the same object. This stock lists reising but not
        // reising55.
        repara = new ItemAttachment(AttachmentType.stock, new Item[]{reising}, "repara", "M55 Reising Para Stock").func_77655_b("repara");
        ((ItemAttachment) repara).setWeight(-0.04F);

        // The longer constructor adds two floats after the gun list; these sight entries use 28.0
        // up to 47.5 and 0.05 up to 0.25. The collimator sets allowClips true and allowSights
        // false.
        collimator = new ItemAttachment(AttachmentType.rsight, new Item[]{garand, garandt26, garandt20, garandt20E2, garandt20E2S}, 28.0F, 0.05F, "collimator", "M1 Collimator Optical Sight");
        ((ItemAttachment) collimator).allowClips = true;
        ((ItemAttachment) collimator).allowSights = false;
        ((ItemAttachment) collimator).setWeight(0.06F);
        // setFireMode(auto, 2) gives this grip a fire mode and int, like svtconvert does. It lists
        // the two M1 carbines and obregon, not m2carbine.
        m1convert = new ItemAttachment(AttachmentType.grip, new Item[]{m1carbine, m1a1carbine, obregon}, "m1conversion", "M1/M2 Conversion Kit");
        ((ItemAttachment) m1convert).setFireMode(GunStats.FireModes.auto, 2);
        ((ItemAttachment) m1convert).setWeight(0.02F);
        m1para = new ItemAttachment(AttachmentType.stock, new Item[]{m1carbine, m1a1carbine}, "m1para", "M1A1 Carbine Stock");
        ((ItemAttachment) m1para).setWeight(-0.03F);

        // allowSights is set to false and weight to 0.08. wm70 is in this list and in weaverScope,
        // and this one becomes its default.
        unertlScope = new ItemAttachment(AttachmentType.rsight, new Item[]{springfieldA1, wm70}, 47.5F, 0.25F, "unertl", "Unertl 7.8x Scope");
        ((ItemAttachment) unertlScope).allowSights = false;
        ((ItemAttachment) unertlScope).setWeight(0.08F);
        // springfieldA4 and springfieldA4ex are listed here, and this scope becomes their default
        // at the end of the method.
        weaverScope = new ItemAttachment(AttachmentType.rsight, new Item[]{springfieldA4, springfieldA4ex, wm70}, 43.2F, 0.15F, "weaver", "Weaver 2.2x 330C");
        ((ItemAttachment) weaverScope).allowSights = false;
        // Lists garand, the three T20 variants and the two A3 springfields, with allowClips true.
        m82scope = new ItemAttachment(AttachmentType.rsight, new Item[]{garand, garandt20, garandt20E2, garandt20E2S, springfield, springfieldex}, 44.0F, 0.15F, "m82", "M82 2.5x Scope");
        ((ItemAttachment) m82scope).allowClips = true;
        // t3Scope, m3Scope and vampirScope each call setNightVisionType(1). t3Scope and m3Scope
        // also set allowSights false and list the same three carbines.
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
        // Lists only m45a and gets no flags. It becomes m45a's default through an ItemSpecialGun
        // cast.
        otoScope = new ItemAttachment(AttachmentType.rsight, new Item[]{m45a}, 42.5F, 0.1F, "otoScope", "OTO 1.5x Scope");
        // Lists sten and stenmkvi and sets suppressor. No weight is set.
        stenSupp = new ItemAttachment(AttachmentType.barrel, new Item[]{sten, stenmkvi}, "stenSupp", "Sten Suppressor");
        ((ItemAttachment) stenSupp).suppressor = true;
        // The display string starts with a space.
        leeScope = new ItemAttachment(AttachmentType.rsight, new Item[]{enfield4, enfield5}, 44.0F, 0.15F, "leeScope", " No.32 MK II 3.5x Scope");
        // Stock listing c96, m712 and obregon, with recoil {2.0, 0.00}.
        c96stock = new ItemAttachment(AttachmentType.stock, new Item[]{c96, m712, obregon}, "c96stock", "C96 Stock");
        ((ItemAttachment) c96stock).recoil = new float[]{2.0F, 0.00F};
        ((ItemAttachment) c96stock).setWeight(0.06F);
        // hub23 and bramit are the only attachments with both suppressor and unique set; monopod
        // and t2g also set unique.
        hub23 = new ItemAttachment(AttachmentType.barrel, new Item[]{kar98, kar98b, kar98c, kar98trench}, "hub23", "HUB-23 Suppressor");
        ((ItemAttachment) hub23).suppressor = true;
        ((ItemAttachment) hub23).unique = true;

        // gl is set to true here and on t2g. This launcher lists only kar98 and kar98trench.
        schies = new ItemAttachment(AttachmentType.barrel, new Item[]{kar98, kar98trench}, "schies", "Schiesbech Grenade Launcher");
        ((ItemAttachment) schies).gl = true;

        ((ItemAttachment) schies).setWeight(0.06F);
        // Lists nine guns: the kar98 rifles, sturmgewehr, mkb42, both Gewehr 41s and vk98.
        zf41Scope = new ItemAttachment(AttachmentType.rsight, new Item[]{kar98, kar98b, kar98c, sturmgewehr, mkb42, gewehr41, gewehr41m, vk98, kar98trench}, 42.0F, 0.1F, "zf41", "Zeiss ZF-41 1.5x Scope");
        ((ItemAttachment) zf41Scope).allowClips = true;
        ((ItemAttachment) zf41Scope).setWeight(0.02F);
        zf39Scope = new ItemAttachment(AttachmentType.rsight, new Item[]{kar98, kar98b, kar98c, vk98, kar98trench}, 45.0F, 0.2F, "zf39", "Zeiss ZF-39 4x Scope");
        // Lists ten guns across rifles, assault rifles and both FG-42s, with allowClips true.
        zf4Scope = new ItemAttachment(AttachmentType.rsight, new Item[]{gewehr43, sturmgewehr, mkb42, kar98, kar98b, kar98c, vk98, kar98trench, fg42, fg42v1}, 45.0F, 0.2F, "zf4", "Zeiss ZF-4 4x Scope");
        ((ItemAttachment) zf4Scope).allowClips = true;
        // Lists the two FG-42s, with allowClips true, allowSights false and weight 0.02.
        zfg42Scope = new ItemAttachment(AttachmentType.rsight, new Item[]{fg42v1, fg42}, 42.0F, 0.1F, "zfg42", "ZFG-42 1.5x Scope");
        ((ItemAttachment) zfg42Scope).allowClips = true;
        ((ItemAttachment) zfg42Scope).allowSights = false;
        ((ItemAttachment) zfg42Scope).setWeight(0.02F);
        zf42Scope = new ItemAttachment(AttachmentType.rsight, new Item[]{kar98, kar98b, kar98c, vk98, kar98trench}, 46.0F, 0.25F, "zf42", "Zeiss ZF-42 5x Scope");
        vampirScope = new ItemAttachment(AttachmentType.rsight, new Item[]{sturmgewehr, mkb42}, 42.0F, 0.2F, "vampirScope", "Zielgerat ZG 1229 Vampir Scope");
        ((ItemAttachment) vampirScope).allowClips = true;
        ((ItemAttachment) vampirScope).setNightVisionType(1);
        ((ItemAttachment) vampirScope).setWeight(0.07F);
        goluchScope = new ItemAttachment(AttachmentType.rsight, new Item[]{c96, c96Carbine, obregon}, 44.0F, 0.15F, "goluch", "Goluch G12-c 3x Scope");
        // delay = 1 is set only on this bolt, which lists mg42 alone.
        heavyMGBolt = new ItemAttachment(AttachmentType.grip, new Item[]{mg42}, "heavyMGBolt", "Heavy MG-42 Bolt");
        ((ItemAttachment) heavyMGBolt).delay = 1;
        ((ItemAttachment) heavyMGBolt).setWeight(-0.02F);

        // Lists five Soviet rifles. This scope becomes mosinPU's default.
        puScope = new ItemAttachment(AttachmentType.rsight, new Item[]{mosin, mosinPU, svt40, svt38, mosinSnow}, 44.0F, 0.15F, "puScope", "3.5x PU Scope");
        ((ItemAttachment) puScope).setWeight(0.04F);
        pemScope = new ItemAttachment(AttachmentType.rsight, new Item[]{mosinPU, mosinSnow}, 44.0F, 0.15F, "pemScope", "4x PEM Scope");
        ((ItemAttachment) pemScope).allowSights = false;
        // The same chained-name and cast pattern as repara, plus setFireMode(auto, 2).
        svtconvert = new ItemAttachment(AttachmentType.grip, new Item[]{svt40, obregon}, "svtconversion", "AVT-40 Conversion Kit").func_77655_b("svtconversion");
        ((ItemAttachment) svtconvert).setFireMode(GunStats.FireModes.auto, 2);
        ((ItemAttachment) svtconvert).setWeight(0.02F);
        bramit = new ItemAttachment(AttachmentType.barrel, new Item[]{nagant, nagantwz, mosin, mosinM38}, "bramit", "BraMit Suppressor");
        ((ItemAttachment) bramit).suppressor = true;
        ((ItemAttachment) bramit).unique = true;
        // isBipod is set here and on monopod.
        t100bipod = new ItemAttachment(AttachmentType.grip, new Item[]{type100}, "t100bipod", "Type 100 Bipod");
        ((ItemAttachment) t100bipod).isBipod = true;
        ((ItemAttachment) t100bipod).setWeight(0.04F);
        monopod = new ItemAttachment(AttachmentType.grip, new Item[]{arisaka99, arisaka99Long, arisaka99Sniper}, "monopod", "Type 97 Monopod");
        ((ItemAttachment) monopod).unique = true;
        ((ItemAttachment) monopod).isBipod = true;
        ((ItemAttachment) monopod).setWeight(0.04F);
        // t2g sets gl, unique and weight, and lists six Arisaka rifles.
        t2g = new ItemAttachment(AttachmentType.barrel, new Item[]{arisaka38, arisaka38Cav, arisaka99, arisaka99Long, arisaka97, arisaka99Sniper}, "t2g", "Type 2 Grenade Launcher");
        ((ItemAttachment) t2g).gl = true;
        ((ItemAttachment) t2g).unique = true;
        ((ItemAttachment) t2g).setWeight(0.06F);
        // ari2x and ari4x each set allowClips. Only ari2x lists type4jungle; both list arisaka97
        // and arisaka99Sniper, whose defaults they become.
        ari2x = new ItemAttachment(AttachmentType.rsight, new Item[]{arisaka99Sniper, arisaka97, arisaka99, arisaka99Long, type4jungle}, 43.5F, 0.15F, "ari2x", "Arisaka 2.5x Scope");
        ((ItemAttachment) ari2x).allowClips = true;
        ((ItemAttachment) ari2x).setWeight(0.03F);
        ari4x = new ItemAttachment(AttachmentType.rsight, new Item[]{arisaka99Sniper, arisaka97, arisaka99, arisaka99Long}, 45.0F, 0.25F, "ari4x", "Arisaka 4x Scope");
        ((ItemAttachment) ari4x).allowClips = true;
        // Lists type96 and type99, with weight 0.03.
        tperiscope = new ItemAttachment(AttachmentType.rsight, new Item[]{type96, type99}, 43.0F, 0.15F, "tperiscope", "Type 96 2.5x Scope");
        ((ItemAttachment) tperiscope).setWeight(0.03F);
        t97scope = new ItemAttachment(AttachmentType.rsight, new Item[]{type97}, 41.0F, 0.1F, "t97scope", "Type 97 1.5x Scope");
        ((ItemAttachment) t97scope).setWeight(0.02F);
        // Lists only krag, with allowClips.
        kragScope = new ItemAttachment(AttachmentType.rsight, new Item[]{krag}, 43.0F, 0.25F, "kragScope", "Krag-Jorgensen 4x Scope");
        ((ItemAttachment) kragScope).allowClips = true;

        // ItemMelee takes a gun array, then a float, an int, two more floats, a key and a name. It
        // is cast to ItemAttachment for setWeight, which works only if ItemMelee is an
        // ItemAttachment subtype. type64 is read here as it stands in CTB.
        garaBayo1 = new ItemMelee(new Item[]{springfield, springfieldA1, garand, garandt26, garandt20, garandt20E2, garandt20E2S, type64}, 22F, 8, 2.50F, 0.05F, "m1Bayo", "M1 Bayonet");
        ((ItemAttachment) garaBayo1).setWeight(0.02F);
        leeBayo1907 = new ItemMelee(new Item[]{enfield1}, 22F, 8, 2.50F, 0.05F, "leeBayo1907", "Pattern 1907 Lee-Enfield Bayonet");
        ((ItemAttachment) leeBayo1907).setWeight(0.02F);
        // holdable is set to false on leeBayo, mosBayo, b30bayo and masBayo. The other bayonets
        // keep the ItemMelee default.
        leeBayo = new ItemMelee(new Item[]{enfield4}, 22F, 8, 2.80F, 0.05F, "leeBayo", "No.4 Spike Bayonet");
        ((ItemMelee) leeBayo).holdable = false;
        ((ItemAttachment) leeBayo).setWeight(0.02F);
        karaBayo = new ItemMelee(new Item[]{kar98, kar98b, kar98c, gewehr41, gewehr41m, mkb42, vz24, kar98trench}, 22F, 8, 2.50F, 0.05F, "karBayo", "S84/98 III Bayonet");
        ((ItemAttachment) karaBayo).setWeight(0.02F);
        // ItemSpecialMelee takes no gun array and adds a trailing int, 24 here.
        germachete = new ItemSpecialMelee(25F, 11, 3.50F, 0.05F, "germachete", "German Machete", 24);
        mosBayo = new ItemMelee(new Item[]{mosin, mosinPU, mosinLong}, 22F, 8, 2.80F, 0.05F, "mosinBayo", "M91/30 Spike Bayonet");
        ((ItemMelee) mosBayo).holdable = false;
        ((ItemAttachment) mosBayo).setWeight(0.02F);
        t30Bayo = new ItemMelee(new Item[]{arisaka38, arisaka38Cav, arisaka99, arisaka99Long, arisaka97, arisaka99Sniper, type96, type99, type100, type10044}, 25F, 11, 3.50F, 0.05F, "type30Bayo", "Type 30 Bayonet");
        ((ItemAttachment) t30Bayo).setWeight(0.02F);
        // The katana and broom use the ItemMelee form without a gun array, followed by the chained
        // name call. psaber, plance, puuko, cavaSword and masClub have no chained name.
        katana = new ItemMelee(25F, 11, 3.50F, 0.05F, "katana", "Katana").func_77655_b("katana");
        elitekatana = new ItemSpecialMelee(25F, 11, 3.50F, 0.05F, "elitekatana", "Elite Katana", 8).func_77655_b("elitekatana");
        kragBayo = new ItemMelee(new Item[]{krag, kragcarb}, 22F, 8, 2.50F, 0.05F, "kragBayo", "M-1894/14 Bayonet");
        ((ItemAttachment) kragBayo).setWeight(0.02F);
        wz27Bayo = new ItemMelee(new Item[]{wz29, wz29c, wz98a, karabinek26, karabinek269, kbsp}, 22F, 8, 2.50F, 0.05F, "wz27Bayo", "Wz. 27 Bayonet");
        ((ItemAttachment) wz27Bayo).setWeight(0.02F);
        psaber = new ItemMelee(25F, 11, 3.50F, 0.05F, "psaber", "Uhlan Szabla Wz. 1921/22");
        // The only melee item with the int 15 and the float 7.50.
        plance = new ItemMelee(25F, 15, 7.50F, 0.05F, "plance", "Uhlan Lance");
        puuko = new ItemMelee(22F, 8, 2.25F, 0.05F, "puuko", "Puukko Knife");
        m91bayonet = new ItemMelee(new Item[]{carcano91, carcano24, carcano38, carcano41, carcanoTs, carcanoTerni, beretta37}, 22F, 8, 2.50F, 0.05F, "m91bayonet", "M91 Carcano Bayonet");
        ((ItemAttachment) m91bayonet).setWeight(0.02F);
        b30bayo = new ItemMelee(new Item[]{beretta1918, beretta1930, carcanoCavalry}, 22F, 8, 2.50F, 0.05F, "b30bayo", "Italian Folding Bayonet");
        ((ItemMelee) b30bayo).holdable = false;
        ((ItemAttachment) b30bayo).setWeight(0.02F);
        cavaSword = new ItemMelee(25F, 11, 3.50F, 0.05F, "cavaSword", "Cavalleria Sword M1834");
        masClub = new ItemMelee(25F, 11, 3.50F, 0.05F, "masClub", "Conjoined MAS Whacker/Club");
        // lebelBayo and berthierBayo set no weight and no holdable flag.
        lebelBayo = new ItemMelee(new Item[]{lebel, lebelM27, lebelR35, rsc, rscb}, 22F, 8, 3.20F, 0.05F, "lebelBayo", "M1886 Lebel Bayonet");
        berthierBayo = new ItemMelee(new Item[]{berthier, berthier16, berthier1902, berthier1907, berthier0716, berthier34}, 22F, 8, 3.20F, 0.05F, "berthierBayo", "Mod.1892 Mannlicher-Berthier Bayonet");
        // The only place that sets unique explicitly to false.
        masBayo = new ItemMelee(new Item[]{mas36, mas40}, 22F, 8, 2.80F, 0.05F, "masBayo", "MAS Bayonet");
        ((ItemMelee) masBayo).holdable = false;
        ((ItemMelee) masBayo).unique = false;
        smachete = new ItemSpecialMelee(25F, 11, 3.25F, 0.05F, "smachete", "Senegalese Machete", 81);
        // All four floats and the int are zero, and the trailing int is -1000.
        shield = new ItemSpecialMelee(0F, 0, 0.00F, 0.00F, "shield", "Riot Shield", -1000).func_77655_b("shield");
        ricepaddle = new ItemSpecialMelee(25F, 11, 3.00F, 0.05F, "ricepaddle", "Rice Paddle", -1000).func_77655_b("ricepaddle");
        uruSword = new ItemSpecialMelee(25F, 11, 3.50F, 0.05F, "uruSword", "Test Sword", -1000).func_77655_b("uruSword");
        // The last melee item. The defaultScope assignments that follow run after every scope
        // exists; each chosen scope also lists its gun in its own compatible array.
        broom = new ItemMelee(25F, 11, 3.50F, 0.05F, "broom", "Broom").func_77655_b("broom");

        ((ItemGun) arisaka97).defaultScope = ari2x;
        ((ItemGun) arisaka99Sniper).defaultScope = ari4x;
        ((ItemGun) springfieldA4).defaultScope = weaverScope;
        ((ItemGun) springfieldA4ex).defaultScope = weaverScope;
        ((ItemGun) mosinPU).defaultScope = puScope;
        ((ItemGun) wm70).defaultScope = unertlScope;
        ((ItemSpecialGun) m45a).defaultScope = otoScope;
    }


	// Creates the explosive items (grenades and satchel charges) and registers their display names.
	private static void loadExplosives() {
		// grenades
		fragGrenade = new ItemGrenade("mk2", true, "Frag Grenade", 100)
				.func_77655_b("fragGrenade");
		// Each grenade is built, given its chained name, and then given a display name with
		// LanguageRegistry.addName. The display name here differs from the short name in the
		// constructor.
		LanguageRegistry.addName(ItemLoader.fragGrenade, "MK2 Frag Grenade");

		// ItemGrenade takes a key, a boolean, a short name and an int. It is true here and false
		// for rgdGrenade, rgd2, stielGrenade and nebelGrenade.
		millBomb = new ItemGrenade("mills", true, "Mill's Bomb", 100)
				.func_77655_b("millBomb");
		LanguageRegistry.addName(ItemLoader.millBomb, "Mill's Bomb");

		// The smoke flag is set after addName, on the cast object. Any code in the constructor
		// sees only the default.
		m18Smoke = new ItemGrenade("m18white", true, "M18 Smoke", 40)
				.func_77655_b("m18Smoke");
		LanguageRegistry.addName(ItemLoader.m18Smoke, "M18 Smoke Grenade");
		((ItemGrenade) ItemLoader.m18Smoke).smoke = true;

		// impact is set on no69Grenade, no79Smoke, srcm35 and srcm35smoke.
		no69Grenade = new ItemGrenade("no69", true, "No. 69 Grenade", 40)
				.func_77655_b("no69Grenade");
		LanguageRegistry.addName(ItemLoader.no69Grenade, "No. 69 Grenade");
		((ItemGrenade) ItemLoader.no69Grenade).impact = true;

		no79Smoke = new ItemGrenade("no79", true, "No. 79 Smoke", 40)
				.func_77655_b("no79Smoke");
		LanguageRegistry.addName(ItemLoader.no79Smoke, "No. 79 Smoke Grenade");
		((ItemGrenade) ItemLoader.no79Smoke).smoke = true;
		((ItemGrenade) ItemLoader.no79Smoke).impact = true;

		// frnF1Grenade and f1Grenade use different keys but share the short name F1 and the int
		// 75.
		frnF1Grenade = new ItemGrenade("frnF1", true, "F1", 75)
				.func_77655_b("frnF1Grenade");
		LanguageRegistry.addName(ItemLoader.frnF1Grenade, "F1 Frag Grenade");

		// anim is set to sgrenadeToss here, on stielGrenade and on nebelGrenade. The other
		// grenades keep the default.
		rgdGrenade = new ItemGrenade("rgd33", false, "RGD-33", 90)
				.func_77655_b("rgdGrenade");
		LanguageRegistry.addName(ItemLoader.rgdGrenade, "RGD-33 Grenade");
		((ItemGrenade) ItemLoader.rgdGrenade).anim = "sgrenadeToss";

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

		// ItemSatchelCharge adds a float and a boolean after the int, 0.2F and true here.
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

		// The three egg grenades differ in key, short name and int: 90, 150 and 20.
		eggGrenade = new ItemGrenade("egg39", true, "M39 (4.5)", 90)
				.func_77655_b("eggGrenade");
		LanguageRegistry.addName(ItemLoader.eggGrenade,
				"Eierhandgranate 39 (4.5)");
		eggGrenadeY = new ItemGrenade("egg39y", true, "M39 (7.5)", 150)
				.func_77655_b("eggGrenadeY");
		LanguageRegistry.addName(ItemLoader.eggGrenadeY,
				"Eierhandgranate 39 (7.5)");
		eggGrenadeR = new ItemGrenade("egg39r", true, "M39 (1)", 20)
				.func_77655_b("eggGrenadeR");
		LanguageRegistry.addName(ItemLoader.eggGrenadeR,
				"Eierhandgranate 39 (1)");

		// Sets no flags.
		type97Grenade = new ItemGrenade("type97", true, "T97 Grenade", 82)
				.func_77655_b("type97Grenade");
		LanguageRegistry.addName(ItemLoader.type97Grenade, "Type 97 Grenade");

		srcm35 = new ItemGrenade("srcm35", true, "SRCM Mod. 35 Grenade", 100)
				.func_77655_b("srcm35");
		LanguageRegistry.addName(ItemLoader.srcm35, "SRCM Mod. 35 Grenade");
		((ItemGrenade) ItemLoader.srcm35).impact = true;

		// The only grenade given both impact and smoke, together with no79Smoke.
		srcm35smoke = new ItemGrenade("srcm35smoke", true,
				"SRCM Mod. 35 Smoke Grenade", 100).func_77655_b("srcm35smoke");
		LanguageRegistry.addName(ItemLoader.srcm35smoke,
				"SRCM Mod. 35 Smoke Grenade");
		((ItemGrenade) ItemLoader.srcm35smoke).impact = true;
		((ItemGrenade) ItemLoader.srcm35smoke).smoke = true;
	}


	// Creates the clothing items of every nation, sets their unlocalized names and registers their display names.
	private static void loadClothing(FMLPreInitializationEvent event) {
		// Clothing separators pass a third argument, armor, which the gun separators in loadGuns
		// do not.
		new ItemCountrySeperator("US","United States","armor");
		//U.S. Gear
			usHelm = new ItemCTBArmor(ARMORLIGHT,1,0, "us/usHelm","us/helmet","us/helmet").func_77655_b("usHelm");
			// ItemSPCTBArmor adds a trailing int to ItemCTBArmor's arguments. The third argument
			// is 0, 1, 2 or 3, and in this method hats, tunics, trousers and boots get those
			// values in that order.
			brodieHelm = new ItemSPCTBArmor(ARMORLIGHT,1,0,"us/usHelm","us/brodieHelm","us/brodieHelm",1).func_77655_b("usBrodieHelm");
			usHelmGas = new ItemSPCTBArmor(ARMORLIGHT,1,0,"us/usGasMask","us/usHelmGas","us/usHelmGas",37).func_77655_b("usHelmGas");
			
			// The three strings after the slot number are per-item paths, grouped by a folder
			// prefix such as us, uk or ge. Several tunics reuse one middle path with a different
			// last path.
			usShirt = new ItemCTBArmor(ARMORLIGHT,1,1,"us/usShirt","us/m1941jacket","us/m1941jacket").func_77655_b("usTunic");
			usShirtRi = new ItemCTBArmor(ARMORLIGHT,1,1,"us/usShirtRi","us/m1941jacket","us/m1941rifleman").func_77655_b("usTunicRifleman");
			usShirtSupport = new ItemCTBArmor(ARMORLIGHT,1,1,"us/usShirtSupport","us/m1941jacket","us/m1941support").func_77655_b("usTunicSupport");
			usShirtNCO = new ItemCTBArmor(ARMORLIGHT,1,1,"us/usShirtNCO","us/m1941jacket","us/m1941nco").func_77655_b("usTunicNCO");
			usShirtSP = new ItemSPCTBArmor(ARMORLIGHT,1,1,"us/usShirtSP","us/m1941jacket","us/m1941special",31).func_77655_b("usTunicSpecial");
			usLShirt = new ItemSPCTBArmor(ARMORLIGHT,1,1,"us/usShirtLate","us/latewar","us/latewar",60).func_77655_b("usLTunic");
			
			// The last path generic/trousers is shared by most trousers and boots across nations.
			usPants = new ItemCTBArmor(ARMORLIGHT,1,2,"us/usPants","us/trousers","generic/trousers").func_77655_b("usLegs");
			usBPants = new ItemCTBArmor(ARMORLIGHT,1,2,"us/usbPants","us/btrousers","generic/trousers").func_77655_b("usBLegs");
			usLPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"us/usPantsLate","us/latetrousers","generic/trousers",60).func_77655_b("usLLegs");

			// Boots carry slot 3, and their middle path often names a trousers texture, as here.
			usBoots = new ItemCTBArmor(ARMORLIGHT,1,3,"us/usBoots","us/trousers","generic/trousers").func_77655_b("usBoots");
			
			//Marine Corps
			usHelmMar = new ItemCTBArmor(ARMORLIGHT,1,0,"us/usHelmMarine","us/marinehelm","us/helmetmarine").func_77655_b("usHelmMarine");
			usMarShirt = new ItemCTBArmor(ARMORLIGHT,1,1,"us/usMarShirt","us/marineshirt","us/marineshirt").func_77655_b("usMarineShirt");
			usMarRi = new ItemCTBArmor(ARMORLIGHT,1,1,"us/usMarRifleman","us/marineshirt","us/marinerifleman").func_77655_b("usMarineRifleman");
			usMarSupport = new ItemCTBArmor(ARMORLIGHT,1,1,"us/usMarSupport","us/marineshirt","us/marinesupport").func_77655_b("usMarineSupport");
			usMarNCO = new ItemCTBArmor(ARMORLIGHT,1,1,"us/usMarNCO","us/marineshirt","us/marinenco").func_77655_b("usMarineNCO");

			//Sniper
			usHelmSni = new ItemSPCTBArmor(ARMORLIGHT,1,0,"us/usHelmSni","us/sniperhelm","us/helmet",17).func_77655_b("usHelmSniper");
			usShirtSni = new ItemSPCTBArmor(ARMORLIGHT,1,1,"us/usShirtSni","us/sniperjacket","us/sniperjacket",17).func_77655_b("usTunicSniper");
			usPantsSni = new ItemSPCTBArmor(ARMORLIGHT,1,2,"us/usPantsSni","us/snipertrousers","generic/trousers",17).func_77655_b("usSniperPants");
	
			// The Mexican items are made and named in place, and their last path reaches into the
			// it folder.
			mxAdrianHelm = new ItemSPCTBArmor(ARMORLIGHT,1,0,"us/mxAdrian","us/mxHelm","it/adrianHelmet", 65).func_77655_b("mxAdrianHelm");
			LanguageRegistry.addName(mxAdrianHelm, "Mexican Adrian Helmet");
			
			mxUniform = new ItemSPCTBArmor(ARMORLIGHT,1,1,"us/mxShirt","us/mxTunic","us/mxTunic",65).func_77655_b("mxUniform");
			LanguageRegistry.addName(mxUniform, "Mexican Desert Uniform");
			
			mxTrousers = new ItemSPCTBArmor(ARMORLIGHT,1,2,"us/mxPants","us/mxTunic","generic/trousers",65).func_77655_b("mxTrousers");
			LanguageRegistry.addName(mxTrousers, "Mexican Desert Trousers");
			
			// Display names for items made above are added in a batch. usHelm, usPants, usBPants
			// and usBoots are named only at the end of the method.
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
			
			// The Free French items sit in the US group and each get their name right after
			// construction.
			ffHelm = new ItemSPCTBArmor(ARMORLIGHT,1,0, "ff/ffHelm","ff/ffHelm","ff/ffHelm",70).func_77655_b("ffHelm");
			LanguageRegistry.addName(ffHelm, "Free French Helmet");
			
			ffCoat = new ItemSPCTBArmor(ARMORLIGHT,1,1,"ff/ffCoat","ff/ffCoat","ff/ffCoat",70).func_77655_b("ffCoat");
			LanguageRegistry.addName(ffCoat, "Free French Coat");
			
			kepi = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ff/kepi","ff/kepi","ff/kepi",71).func_77655_b("kepi");
			LanguageRegistry.addName(kepi, "French Foreign Legion Kepi");
			
			// kepi2 shares its first and last path with kepi and differs only in the middle path
			// and key.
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
			
			ffPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"ff/ffPants","ff/m41jacket","generic/trousers",76).func_77655_b("ffPants");
			LanguageRegistry.addName(ffPants, "Free French Pants");
			
			ffSASCap = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ff/sasCap","ff/sasCap","ff/sasCap",77).func_77655_b("ffSASCap");
			LanguageRegistry.addName(ffSASCap, "Free French SAS Cap");
			
			ffShirtSAS = new ItemSPCTBArmor(ARMORLIGHT,1,1,"ff/sasTunic","ff/sasTunic","ff/sasTunic",77).func_77655_b("ffShirtSAS");
			LanguageRegistry.addName(ffShirtSAS, "Free French SAS Tunic");
			
			ffPantsSAS = new ItemSPCTBArmor(ARMORLIGHT,1,2,"ff/sasTrousers","ff/sasTunic","ff/sasTrousers",77).func_77655_b("ffPantsSAS");
			LanguageRegistry.addName(ffPantsSAS, "Free French SAS Pants");

			
		//Brit Gear
		new ItemCountrySeperator("UK","United Kingdom","armor");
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
			
			// ukShorts and the khaki-drill tunics are plain ItemCTBArmor with no trailing int.
			ukShorts = new ItemCTBArmor(ARMORLIGHT,1,2,"uk/ukShorts","uk/ukPantsKD","uk/shorts").func_77655_b("ukShorts");
			LanguageRegistry.addName(ukShorts, "British Shorts (Khaki Drill)");
			
			ukTunicKD = new ItemCTBArmor(ARMORLIGHT,1,1,"uk/ukShirtKD","uk/ukTunicKD","uk/ukTunicKD").func_77655_b("ukTunicKD");
			LanguageRegistry.addName(ukTunicKD, "British Tunic (Khaki Drill)");
			
			ukTunicRiKD = new ItemCTBArmor(ARMORLIGHT,1,1,"uk/ukShirtRiKD","uk/ukTunicKD","uk/ukTunicRiKD").func_77655_b("ukTunicRiKD");
			LanguageRegistry.addName(ukTunicRiKD, "British Rifleman Tunic (Khaki Drill)");
			
			canHelm = new ItemCTBArmor(ARMORLIGHT,1,0,"uk/canHelm","uk/canHelm","uk/canHelm").func_77655_b("canHelm");
			canShirt = new ItemCTBArmor(ARMORLIGHT,1,1,"uk/canShirt","uk/canTunic","uk/ukTunic").func_77655_b("canTunic");
			canShirtRi = new ItemCTBArmor(ARMORLIGHT,1,1,"uk/canShirtRi","uk/canTunic","uk/ukTunicRi").func_77655_b("canTunicRi");
			canShirtSP = new ItemSPCTBArmor(ARMORLIGHT,1,1,"uk/canShirtSP","uk/canTunic","uk/canTunicSP",42).func_77655_b("canTunicSP");
			
			canPants = new ItemCTBArmor(ARMORLIGHT,1,2,"uk/canPants","uk/canTunic","generic/trousers").func_77655_b("canLegs");
			
			// auCapBrown is named later in the batch, while auCapMedal is named right after
			// construction.
			auCapBrown = new ItemCTBArmor(ARMORLIGHT,1,0,"uk/auCapBrown","uk/auCapBrown","uk/auCap").func_77655_b("auCapBrown");
			auCapMedal = new ItemSPCTBArmor(ARMORLIGHT,1,0,"uk/auCapMedal","uk/auCapMedal","uk/auCapMedal",43).func_77655_b("auCapMedal");
			LanguageRegistry.addName(auCapMedal, "Australian Slouch Hat (Medal)");
			
			inShirtSP = new ItemSPCTBArmor(ARMORLIGHT,1,1,"uk/inShirtSP","uk/inTunic","uk/inTunicSP",45).func_77655_b("inTunicSP");
			inPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"uk/inPants","uk/inTunic","generic/trousers",45).func_77655_b("inLegs");
			
			ukJacket = new ItemSPCTBArmor(ARMORLIGHT,1,1,"uk/ukRainCape","uk/ukRainCape","uk/ukRainCape",44).func_77655_b("ukJacket");
			nzPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"uk/nzPants","uk/nzPants","generic/trousers",44).func_77655_b("nzLegs");
			
			britBoots = new ItemCTBArmor(ARMORLIGHT,1,3,"uk/ukBoots","uk/ukBoots","generic/trousers").func_77655_b("britBoots");
			
			LanguageRegistry.addName(britHelm, "British Helmet");
			LanguageRegistry.addName(britSOECap, "British SOE Cap");
			LanguageRegistry.addName(britSASCap, "British SAS Beret");
			LanguageRegistry.addName(britHelmGas, "British Gas Mask(WW1)");
			
			LanguageRegistry.addName(britShirt, "British Tunic");
			LanguageRegistry.addName(britShirtSAS, "British SAS Tunic");
			LanguageRegistry.addName(britShirtRi, "British Tunic(Rifleman Gear)");
			LanguageRegistry.addName(britShirtSP, "British Inline Tunic");
			LanguageRegistry.addName(britPants, "British Trousers");
			
			// The name string ends with two closing brackets.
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
			// germanHelm, germanShirt, germanPants, germanBoots, germanLShirt and germanLPants get
			// their names only at the end of the method.
			germanHelm = new ItemCTBArmor(ARMORLIGHT,1,0,"ge/germanHelm","ge/stalhelm","ge/stalhelm").func_77655_b("germanHelm");
			germanHelmGas = new ItemSPCTBArmor(ARMORLIGHT,1,0, "ge/geGasMask","ge/germanGasMask","ge/germanGasMask",38).func_77655_b("germanGasMask");
			LanguageRegistry.addName(germanHelmGas, "German Gas Mask(WW1)");
			germanCap = new ItemCTBArmor(ARMORLIGHT,1,0,"ge/germanfieldcap","ge/germanfieldcap","ge/fieldcap").func_77655_b("germanFieldCap");
			LanguageRegistry.addName(germanCap, "German Field Cap");
			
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
			
			germanLShirt = new ItemCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtLate","ge/m44feldbluse","ge/m43feldbluse").func_77655_b("germanTunicLate");
			germanLShirtRifleman = new ItemCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtLRi","ge/m44rifleman","ge/m43rifleman").func_77655_b("germanTunicRiLate");
			// germanLShirtSupport reuses germanLShirtRifleman's first path with a different last
			// path and key.
			germanLShirtSupport = new ItemCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtLRi","ge/m44rifleman","ge/m43support").func_77655_b("germanTunicLSupp");
			germanLShirtNCO = new ItemCTBArmor(ARMORLIGHT,1,1,"ge/germanShirtLNCO","ge/m44nco","ge/m43nco").func_77655_b("germanTunicNCOLate");
						
			germanLPants = new ItemCTBArmor(ARMORLIGHT,1,2,"ge/germanPantsLate","ge/m44feldbluse","generic/trousers").func_77655_b("germanLegsLate");

			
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
			
			// wssHelmAlt and wssHelm get the same display string.
			wssHelmAlt = new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "ge/wssHelmalt", "ge/waffenhelmAlt", "ge/stalhelm",7).func_77655_b("wssHelmAlt");
			LanguageRegistry.addName(wssHelmAlt, "Stalhelm (Waffen SS HBT Cover)");

			wssShirtHBTAlt = new ItemSPCTBArmor(ARMORLIGHT, 1, 1, "ge/wssShirtalt", "ge/waffenTunicAlt", "ge/m43nco",7).func_77655_b("wssShirtHBTAlt");
			LanguageRegistry.addName(wssShirtHBTAlt, "Waffen SS HBT Camo (NCO Gear)");

			wssPantsHBTAlt = new ItemSPCTBArmor(ARMORLIGHT, 1, 2, "ge/wssPantsalt",  "ge/waffenTunicAlt", "generic/trousers",7).func_77655_b("wssPantsHBTAlt");
			LanguageRegistry.addName(wssPantsHBTAlt, "Waffen SS HBT Camo Pants");
			
			germanKriegHelm = new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "ge/kriegsmarineHelm",  "ge/krieghelm", "ge/stalhelm",24).func_77655_b("kriegHelm");
			LanguageRegistry.addName(germanKriegHelm, "Kriegsmarine Helmet");

			germanKriegShirt = new ItemSPCTBArmor(ARMORLIGHT, 1, 1, "ge/kriegsmarineShirt",  "ge/m43kriegsmarine","ge/m43kriegsmarine",24).func_77655_b("kriegTunic");
			germanKriegPants = new ItemSPCTBArmor(ARMORLIGHT, 1, 2, "ge/kriegsmarinePants",  "ge/m43kriegsmarine","generic/trousers",24).func_77655_b("kriegLegs");

			LanguageRegistry.addName(germanKriegShirt, "Kriegsmarine Tunic");
			LanguageRegistry.addName(germanKriegPants, "Kriegsmarine Pants");
			
			// The SS set takes 12, except ssCoat, which takes 61.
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
			
			vfBoots = new ItemSPCTBArmor(ARMORLIGHT, 1, 3,"vf/vfBoots","ge/ssboots","generic/trousers", 79).func_77655_b("vfBoots");
			LanguageRegistry.addName(vfBoots, "VF Milice Boots");
			
			// vfOffBeret is assigned here and again two lines down, and the field keeps the second
			// object. Both objects are constructed and named, so both constructors run.
			vfOffBeret= new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "vf/vfBeret","vf/vfTunic","vf/vfOffBeret", 78).func_77655_b("vfBeret");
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
			// The Volkssturm hats and jackets are plain ItemCTBArmor. Several are later combined
			// in vsSold's outfit rows.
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
			
		// Italian group. Base uniforms are plain armour; the alpine, WW1, general, social and
		// co-belligerent items take trailing ints 57, 56, 58, 67 and 68.
		new ItemCountrySeperator("Italy","Italy","armor");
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
			
			// The alpine, WW1 and general items are named in a later batch instead of right after
			// construction.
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
			
			itSocialTu = new ItemSPCTBArmor(ARMORLIGHT,1,1,"it/socialTunic","it/itSocial","it/m40Social",67).func_77655_b("itSocialTu");
			LanguageRegistry.addName(itSocialTu, "Italian Social Republic Uniform");
			
			coBellHe = new ItemSPCTBArmor(ARMORLIGHT,1,0,"it/coHelm","it/ukHelmCo","it/ukHelmCo",68).func_77655_b("coBellHe");
			LanguageRegistry.addName(coBellHe, "Italian Co-Belligerent Helmet");
			
			coBellTu = new ItemSPCTBArmor(ARMORLIGHT,1,1,"it/coBellTunic","it/coBell","it/coBell",68).func_77655_b("coBellTu");
			LanguageRegistry.addName(coBellTu, "Italian Co-Belligerent Uniform");
			coBellpa = new ItemSPCTBArmor(ARMORLIGHT,1,2,"it/coBellPants","it/coBell","generic/trousers",68).func_77655_b("coBellpa");
			LanguageRegistry.addName(coBellpa, "Italian Co-Belligerent Pants");
			// The boots' middle path reaches into the ge folder.
			itBoots = new ItemCTBArmor(ARMORLIGHT,1,3,"it/itBoots","ge/geboots","generic/trousers").func_77655_b("itBoots");
			LanguageRegistry.addName(itBoots, "Italian Boots");
			
			
		// The Finnish base items, the snow set with trailing 22, and the Swedish set with 86.
		new ItemCountrySeperator("Finland","Finland","armor");
			finHelm = new ItemCTBArmor(ARMORLIGHT,1,0, "fin/finHelm","fin/stalhelm","fin/finStalhelm").func_77655_b("finHelm");
			LanguageRegistry.addName(finHelm, "Finnish Stalhelm");
			finCap = new ItemCTBArmor(ARMORLIGHT,1,0, "fin/finfieldcap","fin/finfieldcap","fin/finFieldCap").func_77655_b("finFieldCap");
			LanguageRegistry.addName(finCap, "Finnish Field Cap");
			finShirt = new ItemCTBArmor(ARMORLIGHT,1,1,"fin/finShirt","fin/m43feldbluse","fin/finTunic").func_77655_b("finTunic");
			finShirtRi = new ItemCTBArmor(ARMORLIGHT,1,1,"fin/finShirtRi","fin/m43rifleman","fin/finTunicRi").func_77655_b("finTunicRi");
			finPants = new ItemCTBArmor(ARMORLIGHT,1,2,"fin/finPants","fin/finTrousers","generic/trousers").func_77655_b("finLegs");
		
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
			
			sweHelm = new ItemSPCTBArmor(ARMORLIGHT, 1, 0, "fin/sweHelm", "fin/sweHelm", "fin/sweHelm",86).func_77655_b("sweHelm");
			LanguageRegistry.addName(sweHelm, "Swedish Helmet");
			
			sweShirt = new ItemSPCTBArmor(ARMORLIGHT, 1, 1, "fin/sweShirt",  "fin/sweTunic","fin/sweTunic", 86).func_77655_b("sweTunic");
			LanguageRegistry.addName(sweShirt, "Swedish Tunic");
			swePants = new ItemSPCTBArmor(ARMORLIGHT, 1, 2, "fin/swePants",  "fin/sweTunic" ,"generic/trousers", 86).func_77655_b("swePants");
			LanguageRegistry.addName(swePants, "Swedish Pants");
			
		// USSR group. The snow set takes 21, the naval set 26, and the body armour and camo
		// trousers 63.
		new ItemCountrySeperator("USSR","USSR","armor");
			ruHelm = new ItemCTBArmor(ARMORLIGHT,1,0,"ru/ruHelm","ru/m40helm","ru/sshhelm").func_77655_b("ruHelm");
			ru36Helm = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ru/ssh36helm","ru/ssh36helm","ru/ssh36helm",51).func_77655_b("ruHelm36");
			ruGasMask = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ru/ruGasMask","ru/ruGasMask","ru/ruGasMask",40).func_77655_b("ruGasMask");
			LanguageRegistry.addName(ruGasMask, "Russian Gas Mask(WW1)");
			ruHelmLate = new ItemCTBArmor(ARMORLIGHT,1,0, "ru/ruHelmLate","ru/m40helmLate","ru/sshhelm").func_77655_b("ruHelmLate");
			ruCap = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ru/rufieldcap","ru/ww1cap","ru/ww1cap",29).func_77655_b("ruFieldCap");
			LanguageRegistry.addName(ruCap, "Russian Field Cap");
			// Trailing int -1000, the same value as the three costume items at the end of the
			// method.
			pink = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ru/pink","ru/pink","ru/ushanka",-1000).func_77655_b("ushankaPink");
			LanguageRegistry.addName(pink, "Kestin's Pink Ushanka");
			
			ushanka = new ItemCTBArmor(ARMORLIGHT,1,0,"ru/ushanka","ru/ushanka","ru/ushanka").func_77655_b("ushanka");
			ushankaOp = new ItemCTBArmor(ARMORLIGHT,1,0,"ru/ushanka_open","ru/ushanka","ru/ushankaOpen").func_77655_b("ushankaOpen");
			ushankaSnow = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ru/ushanka_snow","ru/ushankaSnow","ru/ushanka",21).func_77655_b("ushankaSnow");
			nkvdCap = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ru/nkvdCap","ru/nkvdCap","ru/nkvdCap",15).func_77655_b("nkvdCap");
			
			// nkvdPants reuses the naval pants' first and middle paths, with a different key and
			// trailing int.
			nkvdPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"ru/ruNavalPants","ru/m35naval","generic/trousers",15).func_77655_b("nkvdPants");
			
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
			
			ruSnowHood = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ru/ruSnowHood","ru/snowclothes","ru/snowhood",21).func_77655_b("ruSnowHood");
			ruSnowShirt = new ItemSPCTBArmor(ARMORLIGHT,1,1,"ru/ruSnowShirt","ru/snowclothes","ru/snowtunic",21).func_77655_b("ruSnowTunic");
			ruSnowPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"ru/ruSnowPants","ru/snowclothes","generic/trousers",21).func_77655_b("ruSnowPants");
			
			ruBoots = new ItemCTBArmor(ARMORLIGHT,1,3,"ru/ruBoots","ru/trousers","generic/trousers").func_77655_b("ruBoots");
		
			navalCap = new ItemSPCTBArmor(ARMORLIGHT,1,0,"ru/navalCap","ru/navalCap","ru/navalCap",26).func_77655_b("runavalCap");
			ruNavalShirt = new ItemSPCTBArmor(ARMORLIGHT,1,1,"ru/ruNavalShirt","ru/m35naval","ru/m35tunic",26).func_77655_b("ruNavalTunic");
			ruNavalPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"ru/ruNavalPants","ru/m35naval","generic/trousers",26).func_77655_b("ruNavalPants");
		
			steelbib = new ItemSPCTBArmor(ARMORLIGHT,1,1,"ru/steelbib","ru/steelbib","ru/steelbib",63).func_77655_b("steelbib");
			ruCamoPants = new ItemSPCTBArmor(ARMORLIGHT,1,2,"ru/ruCamoPants","ru/steelbib","generic/trousers",63).func_77655_b("ruCamoPants");
			LanguageRegistry.addName(steelbib, "Soviet Steel Bib(Body Armor)");
			LanguageRegistry.addName(ruCamoPants, "Soviet Camo Trousers");
			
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
			
			
		// Japan group. The special items take 3, 19, 13 and 25.
		new ItemCountrySeperator("Japan","Japan","armor");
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
			
			jaShirtNaval = new ItemSPCTBArmor(ARMORLIGHT, 1, 1,"ja/jaShirtNaval","ja/t90naval", "ja/t90smg", 25).func_77655_b("jaTunicNaval");
			jaPantsNaval = new ItemSPCTBArmor(ARMORLIGHT, 1,  2,"ja/jaPantsNaval","ja/t90naval", "generic/trousers", 25).func_77655_b("jaLegsNaval");
			
			LanguageRegistry.addName(jaShirtNaval, "Japanese Naval Infantry Tunic");
			LanguageRegistry.addName(jaPantsNaval, "Japanese Naval Infantry Pants");
			
			jaPants = new ItemCTBArmor(ARMORLIGHT, 1,  2,"ja/jaPants","ja/trousers","generic/trousers").func_77655_b("jaLegs");
			jaBoots = new ItemCTBArmor(ARMORLIGHT, 1,  3,"ja/jaBoots","ja/trousers","generic/trousers").func_77655_b("jaBoots");
			
			LanguageRegistry.addName(jaPants, "Japanese Soldier Pants");
			LanguageRegistry.addName(jaBoots, "Japanese Soldier Boots");
			
		// Poland group. The naval set takes 27, the Warsaw set 52 and the NCO cap 46.
		new ItemCountrySeperator("Poland","Poland","armor");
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
			
		// France group. The Senegalese set takes 81 and the re-issue set 82, matching smachete and
		// the two cr1918 guns.
		new ItemCountrySeperator("France","France","armor");
			frAdrian = new ItemCTBArmor(ARMORLIGHT,1,0,"fr/frAdrian","fr/frAdrian","fr/frAdrian").func_77655_b("frAdrian");
			LanguageRegistry.addName(frAdrian, "French Adrian Helmet");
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
			
		// Norway group. noKepi and noWinterTunic take 85, noCoat 18 and noShirtKing 47.
		new ItemCountrySeperator("Norway","Norway","armor");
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
			
		// Belgium group. Luxembourg items take 84, the same as fn1900.
		new ItemCountrySeperator("Belgium","Belgium","armor");
			beHelm= new ItemCTBArmor(ARMORLIGHT,1,0,"be/beAdrianHelm","be/beAdrian","be/beAdrian").func_77655_b("beHelm");
			LanguageRegistry.addName(beHelm, "Belgian Helmet");
			beTunic= new ItemCTBArmor(ARMORLIGHT,1,1,"be/beTunic","be/beTunic","be/beTunic").func_77655_b("beTunic");
			LanguageRegistry.addName(beTunic, "Belgian Tunic");
			beRifleman= new ItemCTBArmor(ARMORLIGHT,1,1,"be/beRifleman","be/beTunic","be/beRifleman").func_77655_b("beRifleman");
			LanguageRegistry.addName(beRifleman, "Belgian Tunic(Rifleman)");
			bePants= new ItemCTBArmor(ARMORLIGHT,1,2,"be/bePants","be/bePants","generic/trousers").func_77655_b("bePants");
			LanguageRegistry.addName(bePants, "Belgian Pants");
			// beBoots takes its first path from the ne folder, not be.
			beBoots= new ItemCTBArmor(ARMORLIGHT,1,3,"ne/neBoots","be/beBoots","generic/trousers").func_77655_b("beBoots");
			LanguageRegistry.addName(beBoots, "Belgian Boots");
			
			beOffHelm = new ItemCTBArmor(ARMORLIGHT,1,0,"be/beOffCap","be/beOfficer","be/beOffCap").func_77655_b("beOffCap");
			LanguageRegistry.addName(beOffHelm, "Belgian Officer Helmet");
			beOffTunic = new ItemCTBArmor(ARMORLIGHT,1,1,"be/beOffTunic","be/beOfficer","be/beOffTunic").func_77655_b("beOffTunic");
			LanguageRegistry.addName(beOffTunic, "Belgian Officer Tunic");
			beOffPants = new ItemCTBArmor(ARMORLIGHT,1,2,"be/beOffPants","be/beOffPants","generic/trousers").func_77655_b("beOffPants");
			LanguageRegistry.addName(beOffPants, "Belgian Officer Pants");
			
			luxHelm= new ItemSPCTBArmor(ARMORLIGHT,1,0,"be/luxAdrian","be/luxAdrian","be/luxAdrian",84).func_77655_b("luxHelm");
			LanguageRegistry.addName(luxHelm, "Luxembourg Helmet");
			luxShirt= new ItemSPCTBArmor(ARMORLIGHT,1,1,"be/luxTunic","be/luxTunic","be/luxTunic",84).func_77655_b("luxTunic");
			LanguageRegistry.addName(luxShirt, "Luxembourg Tunic");
			luxPants= new ItemSPCTBArmor(ARMORLIGHT,1,2,"be/luxPants","be/luxTrousers","generic/trousers",84).func_77655_b("luxPants");
			LanguageRegistry.addName(luxPants, "Luxembourg Pants");
			
		// Netherlands group, all plain ItemCTBArmor.
		new ItemCountrySeperator("Netherlands","Netherlands","armor");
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
		
		// Romania group. roCap and roShirtSP take 34, the same as orita.
		new ItemCountrySeperator("Romania","Romania","armor");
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
		    
		// ModelLoader runs only on the client side reported by the event, and before the name
		// calls and the three costume items that follow. Any armour created after this point is
		// not there when ModelLoader runs.
		if(event.getSide().equals(Side.CLIENT))
			ModelLoader.loadModels();
		// Names for the base US and German items made near the start of the method are added here.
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
		
    	// The three items created after the model load all take -1000.
    	angryCollar = new ItemSPCTBArmor(ARMORLIGHT,1,0,"it/tolvarCollar","it/tolvar","it/tolvarCollar",-1000).func_77655_b("tolvarCollar");
    	LanguageRegistry.addName(angryCollar, "Tolvar's Collar");
    	
    	angry = new ItemSPCTBArmor(ARMORLIGHT,1,1,"it/tolvar","it/tolvar","it/tolvar",-1000).func_77655_b("tolvar");
    	LanguageRegistry.addName(angry, "Tolvar's Costume");
    	
    	fresan = new ItemSPCTBArmor(ARMORLIGHT,1,0,"it/dremor","it/dremor","it/dremor",-1000).func_77655_b("dremor");
    	LanguageRegistry.addName(fresan, "Dremor's Gjermundbu Helmet");
		
	}

    /**
     * Builds soldier spawners from the gun and armour fields. Each spawner gets a display name, an
     * array of weapons, an array of outfit rows and an int, then a chained key.
     */
    private static void loadSoldiers()
    {

		// Each outfit row lists feet, legs, chest and head, in the reverse of the armour slot
		// numbers. garand appears twice in the weapon array, so the array holds two entries that
		// are the same item.
		usSold = new ItemSoldierSpawner("U.S. Soldier",new Item[]{garand,garand,springfield,bar,m1carbine},
			new Item[][]{{usBoots,usPants,usShirtRi,usHelm}},1).func_77655_b("usSold");
		usCorp = new ItemSoldierSpawner("U.S. Corporal",new Item[]{thompsonM1A1,thompsonM1A1,greasegun},
			new Item[][]{{usBoots,usBPants,usShirt,usHelm}},1).func_77655_b("usCorp");
		ukSold = new ItemSoldierSpawner("British Soldier",new Item[]{enfield4,enfield4,enfield1,bren},
			new Item[][]{{britBoots,britPants,britShirt,britHelm}},1).func_77655_b("ukSold");
		ukCorp = new ItemSoldierSpawner("British Corporal",new Item[]{sten,sten,thompsonM1928},
			new Item[][]{{britBoots,britPants,britShirt,britHelm}},1).func_77655_b("ukCorp");
        // The weapon array repeats mosin three times and ppsh twice, giving six entries.
        ruSold = new ItemSoldierSpawner("Soviet Soldier",new Item[]{mosin,mosin,mosin,ppsh,ppsh,mosinM38},
        	new Item[][]{{ruBoots,ruPants,ruShirtRi,ruHelm}},1).func_77655_b("ruSold");
        // Two outfit rows that differ only in the headgear, ushanka against ushankaOp.
        ruCorp = new ItemSoldierSpawner("Soviet Corporal",new Item[]{svt40,ppd40,tt33},
        	new Item[][]{{ruBoots,ruPants,ruShirt,ushanka},{ruBoots,ruPants,ruShirt,ushankaOp}},1).func_77655_b("ruCorp");
        // The five Polish rifles are listed twice and kbsp once, giving eleven entries.
        poSold = new ItemSoldierSpawner("Polish Soldier",new Item[]{karabinek26,karabinek269,wz29,wz29c,wz98a,karabinek26,karabinek269,
        	wz29,wz29c,wz98a,kbsp},new Item[][]{{poBoots,poPants,poShirtRi,poHelm}},1).func_77655_b("poSold");
        noSold = new ItemSoldierSpawner("Norwegian Soldier",new Item[]{krag,kragcar,kragcarb,ag42,madsen},
        	new Item[][]{{noBoots,noPants,noShirtRi,noHelm}},1).func_77655_b("noSold");
        // The trailing int is 2 here and for the later nations; the US, UK, Soviet, Polish and
        // Norwegian spawners above pass 1.
        geSold = new ItemSoldierSpawner("German Soldier",new Item[]{gewehr43,kar98,kar98,gewehr43},
        	new Item[][]{{germanBoots,germanPants,germanShirtRifleman,germanHelm}},2).func_77655_b("geSold");
        geCorp = new ItemSoldierSpawner("German Corporal",new Item[]{gewehr43,mp40,mp40,sturmgewehr},
        	new Item[][]{{germanBoots,germanPants,germanShirt,germanHelm}},2).func_77655_b("geCorp");
        // Eleven weapon entries and twenty-five outfit rows. Four rows put null in the head slot,
        // so a soldier made from them has no headgear item there. Some rows mix usBoots with
        // German pieces.
        vsSold = new ItemSoldierSpawner("Volkssturm Soldier",new Item[]{panzerfaust,panzerfaust,panzerfaust,panzerfaust,panzerfaust,
        	vg1, vg1, vg1, einstoss, mg34, mg34},new Item[][]{{germanBoots,vsPants,vsShirt,fedora},{germanBoots,vsPants,vsShirt,fedoraB2},
        	{usBoots,vsPantsBlack,vsShirt,fedoraGray},{germanBoots,vsPants,vsShirt,fedoraBlack},
        	{germanBoots,vsPantsGray,vsShirt,fedoraTan},{germanBoots,vsPantsGray,vsJ1,fedora},{usBoots,vsPants,vsJ2,fedoraB2},
        	{germanBoots,vsPantsBlack,vsJ1,fedoraGray},{germanBoots,vsPantsDarkGray,vsJ2,fedoraBlack},{usBoots,vsPantsGray,vsJ2,fedoraTan},
        	{usBoots,vsPantsGray,vsJ1Gray,fedora},{germanBoots,vsPants,vsJ2Black,fedoraB2},{germanBoots,vsPantsBlack,vsJ1DGray,fedoraGray},
        	{germanBoots,vsPantsDarkGray,vsJ2Black,fedoraBlack},{germanBoots,vsPantsGray,vsJ2Gray,fedoraTan},
        	{germanBoots,vsPants,vsJ1,null},{germanBoots,vsPantsBlack,vsJ1Black,null},
        	{germanBoots,vsPants,vsJ2Gray,null},{germanBoots,vsPantsGray,vsJ1DGray,null},{usBoots,vsPantsGray,vsJ1,fedoraBlack},
        	{germanBoots,vsPants,vsShirt,germanCap},{germanBoots,vsPantsBlack,vsShirt,germanCap},
        	{usBoots,vsPantsGray,vsShirt,germanCap},{germanBoots,vsPantsDarkGray,vsShirt,germanCap},
        	{germanBoots,vsPantsGray,vsShirt,germanCap}},2).func_77655_b("vsSold");
        // One weapon, mp3008, with four outfit rows; the last two rows are the same.
        vsCorp = new ItemSoldierSpawner("Volkssturm Corporal",new Item[]{mp3008},new Item[][]{{germanBoots,vsM44Pants,vsM44Shirt,germanCap},
        	{germanBoots,germanLPants,germanLShirt,germanLCap},{germanBoots,vsPantsGray,vsShirtG,germanCap},
        	{germanBoots,vsPantsGray,vsShirtG,germanCap}},2).func_77655_b("vsCorp");
        jaSold = new ItemSoldierSpawner("Japanese Soldier",new Item[]{arisaka38,arisaka99,arisaka38,arisaka99,
        	arisaka38Cav,arisaka44,arisaka38Carbine,arisaka99Long},new Item[][]{{jaBoots,jaPants,jaShirtRifleman,jaHelm}},2).func_77655_b("jaSold");
        jaCorp = new ItemSoldierSpawner("Japanese Corporal",new Item[]{type100,type10044,
        	type100,type10044,tokyoM1927},new Item[][]{{jaBoots,jaPants,jaShirt,jaHelm}},2).func_77655_b("jaCorp");
        itSold = new ItemSoldierSpawner("Italian Soldier",new Item[]{carcano91,carcano91,
        	carcano38,carcano41},new Item[][]{{itBoots,itPants,itTunicRi,itHelm}},2).func_77655_b("itSold");
        itCorp = new ItemSoldierSpawner("Italian Corporal",new Item[]{beretta38,
        	beretta42},new Item[][]{{itBoots,itPants,itTunicAs,itHelm}},2).func_77655_b("itCorp");
        finSold = new ItemSoldierSpawner("Finnish Soldier",new Item[]{m27,m39,
        	m27rv,m39,drupal8,lahti},new Item[][]{{finBoots,finPants,finShirtRi,finHelm}},2).func_77655_b("finSold");
        finCorp = new ItemSoldierSpawner("Finnish Corporal",new Item[]{suomi,suomi,
        	ppd40},new Item[][]{{finBoots,finPants,finShirt,finCap}},2).func_77655_b("finCorp");
        // A different constructor with no arrays: a name, an int and two booleans.
        unarmedBot = new ItemSoldierSpawner("Unarmed Bot",1,true,false).func_77655_b("unarmedBot");
        
        // strip the marker characters from the special gun name lists
        for(int i=0;i<ItemSpecialGun.devs.length;i++)
        {
        		// Each replace returns a new string, and the result is written back into the same
        		// slot, so the array on ItemSpecialGun is changed in place. A null element would
        		// throw NullPointerException. Running the loop again changes nothing, because the
        		// characters are already gone.
        		ItemSpecialGun.devs[i] = ItemSpecialGun.devs[i].replace("@","").replace("#","").replace("$","").replace("%","").replace("&","");
        }
        for(int i=0;i<ItemSpecialGun.headmins.length;i++)
        {
	        	// The same five characters are removed from headmins, with the same in-place
	        	// write-back.
	        	ItemSpecialGun.headmins[i] = ItemSpecialGun.headmins[i].replace("@","").replace("#","").replace("$","").replace("%","").replace("&","");
        }
        for(int i=0;i<ItemSpecialGun.usernames.length;i++)
        {
	        	// The same for usernames. All three arrays are cleaned once, during pre-init.
	        	ItemSpecialGun.usernames[i] = ItemSpecialGun.usernames[i].replace("@","").replace("#","").replace("$","").replace("%","").replace("&","");
        }
    }

    /**
     * Creates the tools, healing items, equipment pouches, food and ration boxes, each with a
     * chained key and usually an English display name.
     */
    private static void loadMisc()
    {
        wirecutters = new ItemWireCutters().func_77655_b("wirecutters");
        LanguageRegistry.addName(wirecutters,"Wire Cutters");

        binocsUS = new ItemBinoculars().func_77655_b("usbinocs");
        LanguageRegistry.addName(binocsUS,"Binoculars");
        compassCTB = new ItemCompass().func_77655_b("compassCTB");
        LanguageRegistry.addName(compassCTB,"Compass");
        
        cyanide = new ItemCyanide().func_77655_b("cyanide");
        LanguageRegistry.addName(cyanide,"Cyanide");
        cure = new ItemCure().func_77655_b("cure");
        LanguageRegistry.addName(cure,"Zombie Infection Cure");
        // ItemHeal takes two floats, a boolean and an int. rag and bandage pass true; morphine and
        // medKit pass false and 0.
        rag = new ItemHeal(2.0f,3.0f,true,1).func_77655_b("rag");
        LanguageRegistry.addName(rag,"Rag");
        bandage = new ItemHeal(4.0f,6.5f,true,2).func_77655_b("bandage");
        LanguageRegistry.addName(bandage,"Bandage");
        morphine = new ItemHeal(10.0f,16.0f,false,0).func_77655_b("morphine");
        // A further call with 2 is made on morphine only; none of the other heal items receives
        // it.
        morphine.func_77625_d(2);
        LanguageRegistry.addName(morphine,"Morphine");
        medKit = new ItemHeal(10.0f,22.0f,false,0).func_77655_b("medKit");
        LanguageRegistry.addName(medKit,"Med kit");
        fixbase = new ItemFixBase().func_77655_b("fixbase");
        LanguageRegistry.addName(fixbase,"Fix Base");
        parachute = new ItemParachute().func_77655_b("parachute");
        LanguageRegistry.addName(parachute,"Parachute");
        breakTool = new ItemBreakStuff().func_77655_b("breakTool");
        LanguageRegistry.addName(breakTool,"Destruction Zone Tool");
        // physicsTool and breakTool are both ItemBreakStuff and differ only in key and display
        // name.
        physicsTool = new ItemBreakStuff().func_77655_b("physicsTool");
        LanguageRegistry.addName(physicsTool,"Physics Zone Tool");
        snowTool = new ItemSnowTool().func_77655_b("snowTool");
        LanguageRegistry.addName(snowTool,"Snow Tool");
        pathPointTool = new ItemPathPointTool().func_77655_b("pathPointTool");
        LanguageRegistry.addName(pathPointTool,"Path Point Tool");        
        calculationTool = new ItemCalculationTool().func_77655_b("calculationTool");
        LanguageRegistry.addName(calculationTool,"Distance Calculation Tool");
        waveBaseS = new ItemAddWaveModeBase().func_77655_b("selector");
        LanguageRegistry.addName(waveBaseS,"Quick Skirmish Setup");

        // The six equipment items get keys but no addName call here.
        holster = new ItemEquipment().func_77655_b("holster");
        magPouch = new ItemEquipment().func_77655_b("mPouch");
        grenPouch = new ItemEquipment().func_77655_b("gPouch");
        medPouch = new ItemEquipment().func_77655_b("medPouch");
        bino = new ItemEquipment().func_77655_b("binocs");
        jeep = new ItemEquipment().func_77655_b("jeep");

        // ItemRation takes an int, a float, a boolean and a final int; every ration here passes
        // false.
        biscuit = new ItemRation(1,0.1f,false,12).func_77655_b("k4biscuit");
        LanguageRegistry.addName(biscuit,"K4 Biscuit");
        fruitBar = new ItemRation(4,0.8f,false,24).func_77655_b("fruitbar");
        LanguageRegistry.addName(fruitBar,"Fruit Bar");
        dRation = new ItemRation(4,0.8f,false,32).func_77655_b("dration");
        LanguageRegistry.addName(dRation,"D-Ration");
        cannedVeal = new ItemRation(9,0.9f,false,40).func_77655_b("cannedveal");
        LanguageRegistry.addName(cannedVeal,"Canned Veal");
        cannedHamAndEggs = new ItemRation(12,1.2f,false,40).func_77655_b("cannedhameggs");
        LanguageRegistry.addName(cannedHamAndEggs,"Canned Ham and Eggs");
        cannedLuncheon = new ItemRation(7,0.7f,false,40).func_77655_b("cannedluncheon");
        LanguageRegistry.addName(cannedLuncheon,"Canned Pork Luncheon");
        cannedLoafSausage = new ItemRation(11,1.0f,false,40).func_77655_b("cannedloafsausage");
        LanguageRegistry.addName(cannedLoafSausage,"Canned Beef Loaf and Sausage");
        cannedCheese = new ItemRation(3,0.4f,false,34).func_77655_b("cannedcheese");
        LanguageRegistry.addName(cannedCheese,"Canned Cheese");

        // Built before the ration boxes because the breakfast box captures it in an ItemStack.
        coffeePacket = new CTBMiscItem().func_77655_b("coffeepacket");
        LanguageRegistry.addName(coffeePacket,"Coffee Packet");

        // Each box captures ItemStacks of the food items above, so those fields must already hold
        // items. The single-argument ItemStack for the coffee packet has a stack size of 1.
        kRationBreakfast = new ItemRationBox(new ItemStack[]{new ItemStack(cannedHamAndEggs,1),new ItemStack(biscuit,8),new ItemStack(fruitBar,1),new ItemStack(coffeePacket)}).
            func_77655_b("krationbreakfast");
        LanguageRegistry.addName(kRationBreakfast,"K-Ration Breakfast");
        // The dinner box has three stacks, one of them 8 biscuits.
        kRationDinner = new ItemRationBox(new ItemStack[]{new ItemStack(cannedLuncheon,1),new ItemStack(cannedCheese,1),new ItemStack(biscuit,8)}).
            func_77655_b("krationdinner");
        LanguageRegistry.addName(kRationDinner,"K-Ration Dinner");
        // The supper box contains a D-Ration stack instead of a fruit bar.
        kRationSupper = new ItemRationBox(new ItemStack[]{new ItemStack(cannedLoafSausage,1),new ItemStack(biscuit,8),new ItemStack(dRation,1)}).
            func_77655_b("krationsupper");
        LanguageRegistry.addName(kRationSupper,"K-Ration Supper");

        // Built before canteenCupCoffee, which takes it as its first argument.
        canteenCup = new CTB3DItem().func_77655_b("canteencup");
        LanguageRegistry.addName(canteenCup,"Canteen Cup");
        // Takes the empty cup, an int and three arrays of two entries each. The second and third
        // arrays line up, position by position, with the two potion ids in the first.
        canteenCupCoffee = new ItemDrinkable(canteenCup,34,new int[]{Potion.field_76424_c.field_76415_H,Potion.field_76422_e.field_76415_H},
            new int[]{1200,1200},new int[]{0,2}).func_77655_b("canteencupcoffee");
        LanguageRegistry.addName(canteenCupCoffee,"Canteen Cup(Coffee)");
    }

    /**
     * Creates placeholder items for vehicles, each with a chained key and a display name.
     */
    private static void loadVehicles()
    {
        // willys_mb and willys_mb_mg are named right after construction; the others are named in a
        // batch at the end.
        willys_mb = new ItemPlaceholder().func_77655_b("willys_mb");
        LanguageRegistry.addName(willys_mb,"Unfinished Item");        
        willys_mb_mg = new ItemPlaceholder().func_77655_b("willys_mb_mg");
        LanguageRegistry.addName(willys_mb_mg,"Unfinished Item");
        
        
        // wc51 and the six items after it are all ItemPlaceholder. kubelwagen is named in place
        // and the rest in the closing batch.
        wc51 = new ItemPlaceholder().func_77655_b("wc51");
        m3a1_scout = new ItemPlaceholder().func_77655_b("m3a1_scout");
        m3a1_scout_no_canopy = new ItemPlaceholder().func_77655_b("m3a1_scout_no_canopy");
        cckw = new ItemPlaceholder().func_77655_b("cckw");
        kubelwagen = new ItemPlaceholder().func_77655_b("kubelwagen");
        LanguageRegistry.addName(kubelwagen,"Unfinished Item");
        opel_blitz = new ItemPlaceholder().func_77655_b("opel_blitz");
        type93_kurogane = new ItemPlaceholder().func_77655_b("type93_kurogane");
        type94_truck = new ItemPlaceholder().func_77655_b("type94_truck");

        // All nine placeholders get the same display string, so in game they can only be told
        // apart by their keys.
        LanguageRegistry.addName(wc51,"Unfinished Item");
        LanguageRegistry.addName(m3a1_scout,"Unfinished Item");
        LanguageRegistry.addName(m3a1_scout_no_canopy,"Unfinished Item");
        LanguageRegistry.addName(cckw,"Unfinished Item");
        LanguageRegistry.addName(opel_blitz,"Unfinished Item");
        LanguageRegistry.addName(type93_kurogane,"Unfinished Item");
        LanguageRegistry.addName(type94_truck,"Unfinished Item");
    }
}
