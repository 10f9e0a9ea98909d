package ctb.loading;

import ctb.CTB;
import ctb.items.GunStats;
import ctb.items.GunStats.FireModes;
import ctb.items.ItemCountrySeperator;
import ctb.items.ItemGun;
import ctb.items.ItemGun.GunType;
import ctb.items.ItemSpecialGun;
import net.minecraft.item.Item;

/**
 * Extends CTB so that the gun, ammo and scope names below resolve unqualified to static members
 * reached through CTB. This class declares no fields of its own.
 */
public class ItemLoader extends CTB {

    /**
     * Builds every gun item in one pass and stores each in a static field reached through CTB.
     * Each new Item[]{...} copies the values the ammo, magazine and clip fields hold at that
     * moment. Those fields, and otoScope, must already be assigned when this runs. A field that is
     * still null leaves a null slot in that gun's ammo array. There is no try block here, so any
     * exception stops the whole load partway. Every field assigned further down then stays unset.
     */
    private static void loadGuns() {
        //US GUNS//
        //MUSKET PISTOL
        float[][] boltBalDamage = {{24F, 1.5F}, {21.0F, 2.0F, 80.00F}, {20.0F, 4.0F, 200.0F}};
        // Every GunStats call here passes two number tables of three rows each. The first row
        // holds two numbers and the later rows hold three. Across the file the second number of
        // each row rises from row to row, for example 1.5, 2.0, 4.0. The third number rises or
        // stays level, for example 50 then 100, or 80 then 80 in the ppk table. Keep that shape
        // when adding or editing a gun.
        GunStats musketpistolStats = new GunStats(new float[]{9.0F, 1.0F}, new FireModes[]{FireModes.single}, new int[]{0, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{30.00F, 1.5F}, {30.0F, 2.0F, 80.0F}, {19.0F, 4.0F, 200.0F}}, 15F, true, 0.5D, 1);
        // ItemSpecialGun takes one more trailing int than ItemGun. The value -1000 given here also
        // appears on g17, scar, etechrifle, m45a, trenchgunso, cr39, obrez, ppsG, m30Drilling,
        // grnb41, type11, type92, solothurn and kaiShek.
        musketpistol = new ItemSpecialGun("musketpistol", musketpistolStats, GunType.pistol, new Item[]{acp45}, 7.72D, "Musket", -1000);
        //g17
        GunStats g17Stats = new GunStats(new float[]{14.0F, 0.6F}, new FireModes[]{FireModes.single, FireModes.auto}, new int[]{0, 2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {1.0F, 4.0F, 200.0F}}, 5F, false, 0.5D, 1);
        g17 = new ItemSpecialGun("g17", g17Stats, GunType.pistol, new Item[]{g17Mag}, 0D, "Glock 17", -1000);
        //SCAR
        GunStats scarStats = new GunStats(new float[]{4.5F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.8F, 1.5F, 100.0F}, {9.0F, 4.0F, 200.0F}}, 1F, true, 1.6D, 1);
        // scar and etechrifle on the next line receive the same scarStats object. Only their ammo
        // and display strings differ.
        scar = new ItemSpecialGun("garandold", scarStats, GunType.rifle, new Item[]{barMag}, 7.7D, "WIP", -1000);
        etechrifle = new ItemSpecialGun("etechrifle", scarStats, GunType.rifle, new Item[]{mg42Belt}, 7.7D, "Magical Powers", -1000);
        //SEPERATOR
        usIcon = new ItemCountrySeperator("US", "United States");
        //US PISTOLS//
        //FP-45
        GunStats fp45Stats = new GunStats(new float[]{14.0F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{17.0F, 1.0F}, {12.0F, 1.5F, 50.00F}, {4.0F, 4.0F, 100.0F}}, new float[][]{{21.00F, 1.5F}, {12.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 200.0F}}, 12F, false, 0.5D, 2);
        // Built as ItemSpecialGun, then cast to ItemGun on the next line to call setCapacity. Such
        // casts succeed only if ItemSpecialGun is a subtype of ItemGun. Otherwise a
        // ClassCastException ends loading here and leaves every later field unassigned. Capacity
        // is given after construction, never to the constructor.
        fp45 = new ItemSpecialGun("fp45", fp45Stats, GunType.pistol, new Item[]{acp45}, 0D, "FP-45 Liberator (Unfinished)", 70);
        ((ItemGun) fp45).setCapacity(1);
        //Colt M1911
        GunStats coltStats = new GunStats(new float[]{12.0F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{16.50F, 1.5F}, {11.0F, 2.0F, 40.0F}, {4.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 2);
        // coltStats is also passed to obregon and coltkb. Changing a number in this constructor
        // call changes the input of all three guns.
        colt = new ItemGun("colt", coltStats, GunType.pistol, new Item[]{coltMag}, 0D, "Colt M1911");
        //Colt M1903
        GunStats cphStats = new GunStats(new float[]{10.0F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.0F, 2.0F}, {13.0F, 2.5F, 50.00F}, {8.0F, 5.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {9.0F, 2.0F, 40.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 1);
        cm1903 = new ItemGun("cm1903", cphStats, GunType.pistol, new Item[]{chMag}, 0D, "Colt M1903 Hammerless");
        //Colt M1908
        GunStats coltvestStats = new GunStats(new float[]{6.0F, 0.3F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.0F, 2.0F}, {13.0F, 2.5F, 50.00F}, {8.0F, 5.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {8.0F, 2.0F, 40.0F}, {1.0F, 4.0F, 200.0F}}, 5F, false, 0.5D, 1);
        // coltvestStats is handed again to maba in the French section, with the same coltvestMag.
        coltvest = new ItemSpecialGun("coltvest", coltvestStats, GunType.pistol, new Item[]{coltvestMag}, 0D, "Colt M1908 Vest Pocket", 60);
        obregon = new ItemSpecialGun("colt.obregon", coltStats, GunType.pistol, new Item[]{coltMag}, 0D, "Obregon", 65);
        //HI-STANDARD HDM
        GunStats hiStandardStats = new GunStats(new float[]{9.0F, 0.4F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{12.0F, 1.0F}, {9.0F, 1.5F, 50.00F}, {4.0F, 4.0F, 100.0F}}, new float[][]{{13.20F, 1.5F}, {5.0F, 2.0F, 40.0F}, {1.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 2);
        // The flag is set after the stats object is built but before it is passed to the gun. The
        // object already carries it when ItemSpecialGun receives it, and hiStandard is the only
        // gun given hiStandardStats.
        hiStandardStats.suppressed = true;
        hiStandard = new ItemSpecialGun("histandard", hiStandardStats, GunType.pistol, new Item[]{hsMag}, 0D, "Hi-Standard HDM", 11);
        //Colt M1917
        GunStats m1917Stats = new GunStats(new float[]{13.5F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{23.00F, 1.5F}, {13.7F, 2.0F, 60.0F}, {8.0F, 4.0F, 80.0F}}, 5F, true, 0.5D);
        // Revolver stats here use the eight-argument GunStats form, without the trailing int. The
        // guns take loose rounds, and the next line sets their capacity to 6. The same holds for
        // ccom, swm10, webley, the Enfield revolvers, nagant, type26 and bodeo.
        m1917 = new ItemGun("m1917", m1917Stats, GunType.revolver, new Item[]{acp45}, 0D, "Colt M1917");
        ((ItemGun) m1917).setCapacity(6);
        //Colt Commando
        GunStats ccomStats = new GunStats(new float[]{13.5F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{17.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{23.00F, 1.5F}, {13.7F, 2.0F, 60.0F}, {8.0F, 4.0F, 80.0F}}, 5F, true, 0.5D);
        ccom = new ItemGun("ccom", ccomStats, GunType.revolver, new Item[]{acp45}, 0D, "Colt Commando");
        ((ItemGun) ccom).setCapacity(6);
        //SW MODEL 10
        GunStats swm10Stats = new GunStats(new float[]{13.0F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{14.0F, 2.0F}, {13.0F, 2.5F, 50.00F}, {8.0F, 5.0F, 100.0F}}, new float[][]{{21.00F, 1.5F}, {13.4F, 2.0F, 60.0F}, {6.0F, 4.0F, 80.0F}}, 5F, true, 0.5D);
        swm10 = new ItemGun("swm10", swm10Stats, GunType.revolver, new Item[]{sp38}, 0D, "Smith & Wesson Model 10");
        ((ItemGun) swm10).setCapacity(6);
        //THOMPSON SMG
        //Thompson M1A1
        GunStats thompsonm1Stats = new GunStats(new float[]{5.2F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        // 10.6 has no suffix but is already a double literal, the same as 10.6D.
        thompsonM1A1 = new ItemGun("thompson.M1A1", thompsonm1Stats, GunType.smg, new Item[]{t20Mag, t30Mag}, 10.6, "Thompson M1A1");
        //Thompson M1928A1
        GunStats thompsonm1928Stats = new GunStats(new float[]{5.2F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        // Accepts four ammo items. thompsoninline below is given the same four.
        thompsonM1928 = new ItemGun("thompson.M1928", thompsonm1928Stats, GunType.smg, new Item[]{t20Mag, t30Mag, t50Drum, t100Drum}, 10.8, "Thompson M1928A1");
        //Thompson Inline M1928A1
        GunStats thompsoninlineStats = new GunStats(new float[]{5.2F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{13.80F, 1.5F}, {9.0F, 2.0F, 100.0F}, {8.0F, 4.0F, 140.0F}}, 4F, true, 1.5D, 2);
        thompsoninline = new ItemSpecialGun("thompsoninline", thompsoninlineStats, GunType.rifle, new Item[]{t20Mag, t30Mag, t50Drum, t100Drum}, 10.8, "Thompson Inline M1928", 33);
        //Thompson Annihilator
        GunStats thompsonannStats = new GunStats(new float[]{6.7F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {3.0F, 4.0F, 100.0F}}, 4F, true, 1.5D, 2);
        thompsonann = new ItemSpecialGun("thompson.ann", thompsonannStats, GunType.smg, new Item[]{t20Mag}, 7.6D, "Thompson 'Annihilator'", 1);
        //M3 Grease Gun
        GunStats greasegunStats = new GunStats(new float[]{5.7F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{12.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 130.0F}}, 4F, true, 1D, 5);
        greasegun = new ItemGun("greasegun", greasegunStats, GunType.smg, new Item[]{m3Mag}, 8.15D, "M3 'Grease Gun'");
        //M2 HYDE
        GunStats m2hydeStats = new GunStats(new float[]{5.2F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 4F, false, 1.2D, 3);
        m2hyde = new ItemGun("m2hyde", m2hydeStats, GunType.smg, new Item[]{t20Mag, t30Mag}, 9D, "M2 Hyde");
        //RIFLES
        //1903A1 & A1ex & A3
        GunStats springfieldStats = new GunStats(new float[]{8.9F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.10F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.2F);
        // springfieldStats above ends with 2.2F, a float literal, where other calls pass a double
        // such as 2.0D. If it widens to double it becomes 2.200000047683716, not 2.2. The other
        // calls ending in an F literal (1.6F, 2.46F, 3.4F and so on) behave the same way.
        springfieldA1 = new ItemGun("springfield.A1", springfieldStats, GunType.rifle, new Item[]{sBullet, sClip}, 8.7D, "Springfield M1903A1");
        // Shares springfieldStats with A1, so only the raised capacity of 20 and the double, 9.3
        // against 8.7, separate the two.
        springfieldA1ex = new ItemGun("springfield.A1ex", springfieldStats, GunType.rifle, new Item[]{sBullet, sClip}, 9.3D, "Springfield M1903A1(Field Modified)");
        ((ItemGun) springfieldA1ex).setCapacity(20);
        // springfieldStats is handed to six guns: A1, A1ex, this one, ex, A4 and A4ex.
        springfield = new ItemGun("springfield", springfieldStats, GunType.rifle, new Item[]{sBullet, sClip}, 8.7, "Springfield M1903A3");
        springfieldex = new ItemGun("springfield.ex", springfieldStats, GunType.rifle, new Item[]{sBullet, sClip}, 9.3, "Springfield M1903A3(Field Modified)");
        ((ItemGun) springfieldex).setCapacity(20);
        //ENFIELD M1917
        GunStats enfieldMStats = new GunStats(new float[]{8.9F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.10F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.36D);
        enfieldM1917 = new ItemSpecialGun("enfield.m1917", enfieldMStats, GunType.rifle, new Item[]{sBullet, sClip}, 9.20D, "Enfield M1917", 37);
        ((ItemGun) enfieldM1917).setCapacity(6);
        //GARAND
        GunStats garandStats = new GunStats(new float[]{9.3F, 1.0F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{17.00F, 1.0F}, {13.2F, 1.5F, 85.0F}, {10.0F, 4.0F, 150.0F}}, 1f, true, 2.0D, 1);
        garand = new ItemGun("garand", garandStats, GunType.rifle, new Item[]{gClip}, 9.50D, "M1 Garand");
        //1903A4
        springfieldA4 = new ItemGun("springfield.A4", springfieldStats, GunType.rifle, new Item[]{sBullet}, 8.7D, "Springfield M1903A4");
        // The A4 pair accepts only sBullet, not sClip. A4ex gets capacity 20 on the next line,
        // while A4 keeps whatever its constructor gives it.
        springfieldA4ex = new ItemGun("springfield.A4ex", springfieldStats, GunType.rifle, new Item[]{sBullet}, 9.3D, "Springfield M1903A4(FM)");
        ((ItemGun) springfieldA4ex).setCapacity(20);
        //MODEL 70
        GunStats wm70Stats = new GunStats(new float[]{8.6F, 1F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.50F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.2F);
        wm70 = new ItemSpecialGun("wm70", wm70Stats, GunType.rifle, new Item[]{sBullet, sClip}, 7.8D, "Winchester Model 70", 17);
        //M1 CARBINE
        GunStats m1carbineStats = new GunStats(new float[]{9.0F, 0.8F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{16.0F, 1.0F}, {14.0F, 2.0F, 75.0F}, {4f, 6f, 150f}}, new float[][]{{16.00F, 1.0F}, {13.0F, 2.0F, 85.0F}, {7.0F, 6F, 150f}}, 1f, false, 2.0D, 1);
        m1carbine = new ItemGun("m1carbine", m1carbineStats, GunType.rifle, new Item[]{m1Mag, m2Mag}, 5.2D, "M1 Carbine");
        // Same stats object, ammo and double as m1carbine. Only the first string and the display
        // name differ.
        m1a1carbine = new ItemGun("m1carbine.para", m1carbineStats, GunType.rifle, new Item[]{m1Mag, m2Mag}, 5.2D, "M1A1 Carbine");
        //M2 CARBINE
        GunStats m2carbineStats = new GunStats(new float[]{5.4F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 0}, new float[][]{{16.0F, 1.0F}, {14.0F, 2.0F, 75.0F}, {4.0F, 6.0F, 150f}}, new float[][]{{14.00F, 1.0F}, {10.0F, 2.0F, 100.0F}, {9.0F, 6.0F, 140f}}, 1f, false, 2.0D, 1);
        m2carbine = new ItemGun("m2carbine", m2carbineStats, GunType.rifle, new Item[]{m1Mag, m2Mag}, 5.2D, "M2 Carbine");
        //WINCHESTER
        //MODEL 1907
        GunStats wm1907Stats = new GunStats(new float[]{6.2F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{16.0F, 1.0F}, {14.0F, 2.0F, 75.0F}, {4f, 6f, 150f}}, new float[][]{{16.00F, 1.0F}, {10.0F, 2.0F, 75.0F}, {9.0F, 6f, 140f}}, 1f, false, 2.0D, 1);
        // The French variant adds an auto mode to the single mode of wm1907Stats. The int array
        // grows to two entries to match.
        GunStats wm1907frStats = new GunStats(new float[]{6.2F, 0.9F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 0}, new float[][]{{16.0F, 1.0F}, {14.0F, 2.0F, 75.0F}, {4f, 6f, 150f}}, new float[][]{{14.00F, 1.0F}, {10.0F, 2.0F, 75.0F}, {9.0F, 6f, 140f}}, 1f, false, 2.0D, 1);
        wm1907 = new ItemSpecialGun("wm1907", wm1907Stats, GunType.rifle, new Item[]{gewMag}, 5.2D, "Winchester Model 1907", 76);
        // Both Model 1907 guns pass the trailing value 76.
        wm1907fr = new ItemSpecialGun("wm1907.fr", wm1907frStats, GunType.rifle, new Item[]{reiMag}, 5.2D, "Winchester Model 1907 (French)", 76);
        //MODEL 50/55
        GunStats reisingStats = new GunStats(new float[]{5.3F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{12.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 130.0F}}, 1f, false, 1.5D, 14);
        reising = new ItemGun("m50", reisingStats, GunType.smg, new Item[]{reiMag}, 6.83D, "M50 Reising");
        // reising and reising55 share reisingStats and reiMag.
        reising55 = new ItemGun("m55", reisingStats, GunType.smg, new Item[]{reiMag}, 6.83D, "M55 Reising");
        //SPRINGFIELD BUSH
        GunStats springfieldbStats = new GunStats(new float[]{6.5F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{23.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 3f, true, 2.184D);
        springfieldBush = new ItemGun("springfield.bush", springfieldbStats, GunType.rifle, new Item[]{sBullet, sClip}, 8.3D, "M1903A3 'Bushmaster' Carbine");
        //GARAND VARIANTS//
        //T26 'TANKER' GARAND
        GunStats garandt26Stats = new GunStats(new float[]{9.00F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{16.00F, 1.0F}, {13.2F, 1.5F, 85.0F}, {8F, 4F, 150f}}, 4F, true, 1.6F, 1);
        garandt26 = new ItemGun("garand.t26", garandt26Stats, GunType.rifle, new Item[]{gClip}, 9.00D, "T26 'Tanker' Garand");
        //T20 GARAND
        GunStats garandt20Stats = new GunStats(new float[]{5.30F, 0.5F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.6F, 1.0F}, {10.00F, 1.5F, 100.00F}, {9.0F, 4.0F, 140.0F}}, 1f, false, 2.2F, 2);
        garandt20 = new ItemGun("garandt20", garandt20Stats, GunType.rifle, new Item[]{barMag}, 11.6D, "T20 Garand");
        //T20E2 GARAND
        GunStats garandt20e2Stats = new GunStats(new float[]{5.20F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.6F, 1.0F}, {10.00F, 1.5F, 100.00F}, {9.0F, 4.0F, 140.0F}}, 1f, false, 2.2F, 2);
        garandt20E2 = new ItemGun("garandt20.e2", garandt20e2Stats, GunType.rifle, new Item[]{barMag}, 11.8D, "T20E2 Garand");
        //T20E2 GARAND SUPPRESSIVE
        GunStats garandt20e2SStats = new GunStats(new float[]{5.50F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{11.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, false, 2.4F, 2);
        // Same barMag as the other T20 guns, but created as GunType.lmg.
        garandt20E2S = new ItemGun("garandt20.e2S", garandt20e2SStats, GunType.lmg, new Item[]{barMag}, 13.2D, "T20E2 Garand Suppressive");
        //T31 'BULLPUP'
        GunStats t31Stats = new GunStats(new float[]{5.10F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.6F, 1.0F}, {10.00F, 1.5F, 100.00F}, {7.0F, 4.0F, 140.0F}}, 1f, true, 1.6F, 8);
        t31bullpup = new ItemGun("t31bullpup", t31Stats, GunType.rifle, new Item[]{barMag}, 9.6D, "T31 'Bullpup'");
        //BAR & M45A
        GunStats m45aStats = new GunStats(new float[]{3.00F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 130.0F}}, 1f, true, 1.6F, 8);
        // The next line casts to ItemSpecialGun, which matches the constructed type, to set
        // defaultScope. otoScope must already be assigned, or null is stored.
        m45a = new ItemSpecialGun("m45a", m45aStats, GunType.rifle, new Item[]{barMag}, 6.6D, "Manila OTO M45A", -1000);
        ((ItemSpecialGun) m45a).defaultScope = otoScope;
        //BROWNING AUTOMATIC RIFLE
        GunStats barStats = new GunStats(new float[]{6.00F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.auto}, new int[]{2, 3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.8F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        // monStats is declared here but first used by monitor, after bar and barAA.
        GunStats monStats = new GunStats(new float[]{6.00F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.8F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        // barStats lists FireModes.auto twice, paired with 2 and 3, so one mode may appear more
        // than once with a different number. barStats is reused by wz28 and barfnmd.
        bar = new ItemGun("bar", barStats, GunType.lmg, new Item[]{barMag, bar40Mag}, 19D, "Browning Automatic Rifle");
        //BAR ANTI-AIRCRAFT
        GunStats barAAStats = new GunStats(new float[]{5.70F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 0}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {15.00F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        barAA = new ItemSpecialGun("bar.AA", barAAStats, GunType.lmg, new Item[]{bar40Mag}, 19D, "BAR M1918 Anti-Aircraft", 31);
        //R80 COLT MONITOR
        monitor = new ItemGun("monitor", monStats, GunType.rifle, new Item[]{barMag, bar40Mag}, 13.20, "R80 Colt Monitor");
        //RM2 MENDOZA
        GunStats menStats = new GunStats(new float[]{6.00F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.auto, FireModes.single}, new int[]{3, 2, 0}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        // Three fire modes with three paired ints. joStats and type2Stats also list three.
        mendoza = new ItemSpecialGun("mendoza", menStats, GunType.lmg, new Item[]{zbMag}, 13D, "Mendoza RM2-45", 65);
        //M1941 JOHNSON LMG
        GunStats joStats = new GunStats(new float[]{5.80F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.auto, FireModes.single}, new int[]{2, 3, 0}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        johnson = new ItemSpecialGun("m1941johnson", joStats, GunType.lmg, new Item[]{joMag}, 13D, "M1941 Johnson LMG", 6);
        //BROWNING 1917
        GunStats browningStats = new GunStats(new float[]{6.00F, 0.4F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {16.50F, 1.5F, 50.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        // browningStats is shared by m1917Browning and the three M1919 guns. bulletDirection is
        // set on each gun separately.
        m1917Browning = new ItemGun("m1917Browning", browningStats, GunType.mg, new Item[]{browningBelt}, 38D, "Browning M1917 Water-Cooled");
        ((ItemGun) m1917Browning).bulletDirection = 2;
        //1919A4 & MOUNT
        m1919a4 = new ItemGun("m1919a4", browningStats, GunType.mg, new Item[]{browningBelt}, 38D, "Browning M1919A4");
        // Only this mount variant gets hmg = true. The next two lines set bulletDirection on both
        // m1919a4 and this gun.
        m1919a4_jeep = new ItemGun("m1919a4._jeep", browningStats, GunType.mg, new Item[]{browningBelt}, 38D, "Browning M1919A4(Willys Mount)");
        ((ItemGun) m1919a4_jeep).hmg = true;
        ((ItemGun) m1919a4).bulletDirection = 2;
        ((ItemGun) m1919a4_jeep).bulletDirection = 2;
        m1919a6 = new ItemGun("m1919a6", browningStats, GunType.mg, new Item[]{browningBelt}, 32D, "Browning M1919A6");
        ((ItemGun) m1919a6).bulletDirection = 2;
        //M2 .50 CAL BROWNING
        GunStats m2a6Stats = new GunStats(new float[]{8.00F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{42.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{36.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, .5F, true, 2D, 1);
        m2Browning = new ItemGun("m2Browning", m2a6Stats, GunType.mg, new Item[]{browningBelt}, 38D, "M2 .50 Cal Browning");
        ((ItemGun) m2Browning).bulletDirection = 2;
        //SHOTGUNS//
        //MODEL 1912 LONG BARREL
        GunStats trenchgunlongStats = new GunStats(new float[]{11.00F, 1F}, new FireModes[]{FireModes.pump}, new int[]{10}, new float[][]{{8F, 1.5F}, {6.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{9.00F, 1.5F}, {6.0F, 2.0F, 50.0F}, {3.0F, 4.0F, 200.0F}}, 10f, false, 2.1F);
        // Shotgun capacity comes from setCapacity on the next line. The single trShell item is the
        // only ammo.
        trenchgunlong = new ItemGun("trenchgun.long", trenchgunlongStats, GunType.shotgun, new Item[]{trShell}, 9.7D, "Winchester Model 1912");
        ((ItemGun) trenchgunlong).setCapacity(6);
        //MODEL 1912 SHORT BARREL
        GunStats trenchgunStats = new GunStats(new float[]{12.00F, 1.2F}, new FireModes[]{FireModes.pump}, new int[]{10}, new float[][]{{6F, 1.5F}, {5.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{9.00F, 1.5F}, {5.0F, 2.0F, 50.0F}, {1.0F, 4.0F, 200.0F}}, 15f, false, 2.0D);
        trenchgun = new ItemGun("trenchgun", trenchgunStats, GunType.shotgun, new Item[]{trShell}, 8D, "Winchester M1912 'Trenchgun'");
        ((ItemGun) trenchgun).setCapacity(6);
        //MODEL 1912 SAWED OFF BARREL
        GunStats trenchgunsoStats = new GunStats(new float[]{13.00F, 1.2F}, new FireModes[]{FireModes.pump}, new int[]{8}, new float[][]{{6F, 1.5F}, {4.5F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{8.00F, 1.5F}, {4.0F, 2.0F, 50.0F}, {1.0F, 4.0F, 200.0F}}, 20f, false, 1.8F);
        // trenchgunso gets capacity 4, against 6 for the long and short barrel versions.
        trenchgunso = new ItemSpecialGun("trenchgun.so", trenchgunsoStats, GunType.shotgun, new Item[]{trShell}, 5D, "Sawed-Off Trenchgun", -1000);
        ((ItemGun) trenchgunso).setCapacity(4);
        //BROWNING AUTOMATIC
        GunStats bauto5Stats = new GunStats(new float[]{10.00F, 1F}, new FireModes[]{FireModes.single}, new int[]{4}, new float[][]{{6F, 1.5F}, {5.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{8.00F, 1.5F}, {6.0F, 2.0F, 50.0F}, {3.0F, 4.0F, 200.0F}}, 15F, true, 2.3F, 2);
        bauto5 = new ItemGun("bauto5", bauto5Stats, GunType.shotgun, new Item[]{trShell}, 8D, "Browning Auto 5");
        ((ItemGun) bauto5).setCapacity(5);
        //ROCKET LAUNCHERS//
        //BAZOOKA & AMMO VARIANTS
        GunStats bazookaStats = new GunStats(new float[]{2.00F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{8F, 1.5F}, {6.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{8.00F, 1.5F}, {6.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 100.0F}}, 15F, true, 2D);
        // Capacity 1 is set on the next line. The ammo array lists two rocket items.
        bazookaA1 = new ItemGun("bazookaA1", bazookaStats, GunType.rocket, new Item[]{m6a1Rocket, m6a3Rocket}, 12.75D, "M1A1 Bazooka");
        ((ItemGun) bazookaA1).setCapacity(1);
        //FLAMETHROWER
        GunStats m2flameStats = new GunStats(new float[]{1.00F, 0.5F}, new FireModes[]{FireModes.auto}, new int[]{0}, new float[][]{{8F, 1.5F}, {6.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{8.00F, 1.5F}, {6.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 100.0F}}, 15F, false, 2D);
        // An empty ammo array, not null. The capacity of 200 comes only from setCapacity.
        // m2flameStats is reused by flammenwerfer, which gets capacity 150.
        m2flame = new ItemGun("m2flame", m2flameStats, GunType.flamethrower, new Item[]{}, 0D, "M2 Flamethrower");
        ((ItemGun) m2flame).setCapacity(200);
        //SEPERATOR
        new ItemCountrySeperator("UK", "United Kingdom and Commonwealth");
        //UK PISTOLS//
        //WEBLEY MK VI
        GunStats webleyStats = new GunStats(new float[]{13.5F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{23.00F, 1.5F}, {13.7F, 2.0F, 60.0F}, {8.0F, 4.0F, 80.0F}}, 5F, true, 0.5D);
        webley = new ItemGun("webley", webleyStats, GunType.revolver, new Item[]{web455}, 0D, "Webley Mk VI");
        ((ItemGun) webley).setCapacity(6);
        //ENFIELD RIVOLVER
        GunStats enfieldRevStats = new GunStats(new float[]{14.0F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{25.00F, 1.5F}, {141.0F, 2.0F, 60.0F}, {10.0F, 4.0F, 80.0F}}, 5F, true, 0.5D);
        enfieldRev = new ItemGun("enfieldRev", enfieldRevStats, GunType.revolver, new Item[]{sp38}, 0D, "Enfield No.2 Mk I");
        ((ItemGun) enfieldRev).setCapacity(6);
        // The three Enfield revolvers share enfieldRevStats. Each receives capacity 6 through its
        // own setCapacity call.
        enfieldRevN = new ItemGun("enfieldRev.N", enfieldRevStats, GunType.revolver, new Item[]{sp38}, 0D, "Enfield No.2 Mk I*");
        ((ItemGun) enfieldRevN).setCapacity(6);
        enfieldRevN2 = new ItemSpecialGun("enfieldRev.N2", enfieldRevStats, GunType.revolver, new Item[]{sp38}, 0D, "Enfield No.2 Mk I**", 77);
        ((ItemGun) enfieldRevN2).setCapacity(6);
        //WELROD
        GunStats welrodStats = new GunStats(new float[]{8.0F, 0.6F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{14.0F, 2.0F}, {13.0F, 2.5F, 50.00F}, {8.0F, 5.0F, 100.0F}}, new float[][]{{21.00F, 1.5F}, {14.0F, 2.0F, 40.0F}, {12.00F, 4F, 100.0F}}, 5F, false, 0.5D, 1);
        // As with hiStandard, the flag is set before welrodStats is passed to the gun, and welrod
        // is its only user.
        welrodStats.suppressed = true;
        welrod = new ItemSpecialGun("welrod", welrodStats, GunType.pistol, new Item[]{chMag}, 0D, "Welrod Mk II", 35);
        //RIFLES//
        //ENFIELD 1
        GunStats enfieldStats = new GunStats(new float[]{10.30F, 1.1F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{32.20F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.2D);
        // enfield1 and enfield4 share enfieldStats and the same three ammo items. Each sets
        // capacity 10 itself.
        enfield1 = new ItemGun("enfield.1", enfieldStats, GunType.rifle, new Item[]{brit303, clip303, leeMag}, 10.3D, "Lee-Enfield No.1 Mk III");
        ((ItemGun) enfield1).setCapacity(10);
        //ENFIELD 4
        enfield4 = new ItemGun("enfield.4", enfieldStats, GunType.rifle, new Item[]{brit303, clip303, leeMag}, 10.2D, "Lee-Enfield No.4 Mk I");
        ((ItemGun) enfield4).setCapacity(10);
        //ROSS RIFLE MK III
        GunStats rossStats = new GunStats(new float[]{10.0F, 1.0F}, new FireModes[]{FireModes.bolt}, new int[]{10}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{32.20F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.64F);
        ross = new ItemSpecialGun("ross", rossStats, GunType.rifle, new Item[]{brit303, clip303}, 8.6D, "Ross Rifle Mk III", 42);
        ((ItemGun) ross).setCapacity(5);
        //ENFIELD NO.5
        GunStats enfield5Stats = new GunStats(new float[]{9.00F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.30F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2D);
        enfield5 = new ItemGun("enfield.5", enfield5Stats, GunType.rifle, new Item[]{brit303, clip303, leeMag}, 10D, "Lee-Enfield No.5 Mk 1 Jungle Carbine");
        ((ItemGun) enfield5).setCapacity(10);
        //HOWELL RIFLE
        GunStats howellStats = new GunStats(new float[]{9.00F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{16.00F, 0.5F}, {13.2F, 1.0F, 85.0F}, {11.0F, 3.0F, 150.0F}}, 1F, true, 2.5D);
        howell = new ItemSpecialGun("howell", howellStats, GunType.rifle, new Item[]{leeMag, leeMag20}, 9.7D, "Howell M1915 Automatic Rifle", 39);
        ((ItemGun) howell).setCapacity(10);
        //DE LISLE COMMANDO CARBINE
        GunStats delisleStats = new GunStats(new float[]{8.0F, 0.6F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{14.0F, 2.0F}, {13.0F, 2.5F, 50.00F}, {8.0F, 5.0F, 100.0F}}, new float[][]{{23.00F, 1.5F}, {20.0F, 2.0F, 120.0F}, {19.0F, 4.0F, 200.0F}}, 5F, false, 1.792D, 1);
        // Set before delisleStats reaches the constructor, and delisle is the only user.
        delisleStats.suppressed = true;
        delisle = new ItemSpecialGun("delisle", delisleStats, GunType.rifle, new Item[]{coltMag}, 6.24D, "De Lisle Commando Carbine", 62);
        //CHARLTON AUTOMATIC RIFLE
        GunStats charltonStats = new GunStats(new float[]{5.1F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{16.0F, 1.5F}, {14.0F, 2.0F, 75.0F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{13.90F, 1.5F}, {9.0F, 2.0F, 100.0F}, {8.0F, 4.0F, 140.0F}}, 2.5F, false, 1D, 1);
        // Capacity 10 and hasBipod are both set on the built gun in the next two lines.
        charlton = new ItemSpecialGun("charlton", charltonStats, GunType.rifle, new Item[]{leeMag30}, 12.6D, "Charlton Automatic Rifle", 44);
        ((ItemGun) charlton).setCapacity(10);
        ((ItemGun) charlton).hasBipod = true;
        //SMGs//
        //STEN MK II
        GunStats stenStats = new GunStats(new float[]{5.0F, 0.5F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        // The Sten guns here accept both stenMag and mp40Mag. stenmkvi reuses stenmkvStats.
        sten = new ItemGun("sten", stenStats, GunType.smg, new Item[]{stenMag, mp40Mag}, 11D, "Sten Mk II");
        //STEN MK III
        GunStats stenmk3Stats = new GunStats(new float[]{5.0F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        stenmk3 = new ItemGun("stenmk3", stenmk3Stats, GunType.smg, new Item[]{stenMag, mp40Mag}, 11D, "Sten Mk III");
        //STEN MK V
        GunStats stenmkvStats = new GunStats(new float[]{4.7F, 0.7F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {5.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        stenmkv = new ItemGun("sten.mkv", stenmkvStats, GunType.smg, new Item[]{stenMag, mp40Mag}, 11D, "Sten Mk V");
        //STEN MK VI
        stenmkvi = new ItemSpecialGun("sten.mkvi", stenmkvStats, GunType.smg, new Item[]{stenMag, mp40Mag}, 11D, "Sten Mk VI", 35);
        //AUSTEN MK I
        GunStats austenStats = new GunStats(new float[]{4.9F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        austen = new ItemSpecialGun("austen", austenStats, GunType.smg, new Item[]{stenMag, mp40Mag}, 11D, "Austen Mk I", 43);
        //OWEN MACHINE CARBINE
        GunStats owenStats = new GunStats(new float[]{4.7F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {5.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        owen = new ItemGun("owen", owenStats, GunType.smg, new Item[]{stenMag}, 11D, "Owen Machine Carbine");
        // lanchester reuses owenStats and stenMag but is created as GunType.rifle.
        lanchester = new ItemSpecialGun("lanchester", owenStats, GunType.rifle, new Item[]{stenMag}, 11D, "Lanchester Mk I", 50);
        //WELGUN
        GunStats welgunStats = new GunStats(new float[]{4.7F, 0.7F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        welgun = new ItemSpecialGun("welgun", welgunStats, GunType.smg, new Item[]{stenMag}, 11D, "Welgun", 77);
        // The folded-stock Welgun gets its own stats object. It shares the trailing 77 with
        // welgun.
        GunStats welgun_foldedStats = new GunStats(new float[]{5.0F, 0.9F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.0F, 2.0F, 70.0F}, {6.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        welgun_folded = new ItemSpecialGun("welgun._folded", welgun_foldedStats, GunType.pistol, new Item[]{stenMag}, 4D, "Welgun (Folded Stock)", 77);
        //BREN AND MOUNTS
        GunStats bren1Stats = new GunStats(new float[]{6.00F, 0.8F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        brenMK1 = new ItemGun("bren.MK1", bren1Stats, GunType.lmg, new Item[]{brenMag}, 23D, "Bren Mk I");
        ((ItemGun) brenMK1).bulletDirection = 2;
        GunStats brenStats = new GunStats(new float[]{5.80F, 1.0F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        // brenStats is reused by lewis, which takes dp28Drum instead of brenMag.
        bren = new ItemGun("bren", brenStats, GunType.lmg, new Item[]{brenMag}, 23D, "Bren Mk II");
        ((ItemGun) bren).bulletDirection = 2;
        GunStats bren3Stats = new GunStats(new float[]{6.00F, 1.0F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 1.6F, 3);
        brenMK3 = new ItemGun("bren.MK3", bren3Stats, GunType.lmg, new Item[]{brenMag}, 21D, "Bren Mk III");
        ((ItemGun) brenMK3).bulletDirection = 2;
        //LEWIS GUN & MOUNT
        lewis = new ItemGun("lewis", brenStats, GunType.lmg, new Item[]{dp28Drum}, 28D, "Lewis Gun");
        ((ItemGun) lewis).bulletDirection = 2;
        //VICKERS BERTHIER
        GunStats vbStats = new GunStats(new float[]{6.20F, 0.4F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        vickersberthier = new ItemSpecialGun("vickersberthier", vbStats, GunType.lmg, new Item[]{brenMag}, 24.4D, "Vickers Berthier Mk.I", 45);
        //BOYS AT RIFLE
        GunStats boysATStats = new GunStats(new float[]{20.00F, 1.6F}, new FireModes[]{FireModes.bolt}, new int[]{18}, new float[][]{{30.0F, 1.0F}, {22.5F, 1.5F, 100.00F}, {15.0F, 4.0F, 200.0F}}, new float[][]{{100.00F, 0.5F}, {100.00F, 1.0F, 100.00F}, {100.0F, 3.0F, 200.0F}}, .5F, true, 3.4F);
        // Created as GunType.mg, like the other anti-tank rifles here: ptrd, wz35, grnb41, pznb39
        // and solothurn.
        boysAT = new ItemGun("boysAT", boysATStats, GunType.mg, new Item[]{boyMag}, 35D, "Boys AT Rifle");
        //SEPERATOR
        new ItemCountrySeperator("France", "France");
        //FRENCH PISTOLS//
        //RUBY
        GunStats rubyStats = new GunStats(new float[]{10.00F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.0F, 2.0F}, {13.0F, 2.5F, 50.00F}, {8.0F, 5.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {9.0F, 2.0F, 40.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 1);
        ruby = new ItemGun("ruby", rubyStats, GunType.pistol, new Item[]{ruMag}, 0D, "Ruby Pistolet");
        //MAB MODEL A
        maba = new ItemSpecialGun("maba", coltvestStats, GunType.pistol, new Item[]{coltvestMag}, 0D, "MAB Model A", 77);
        //RIFLES//
        //LEBEL
        GunStats lebelStats = new GunStats(new float[]{9.00F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.46F);
        // The three Lebel guns share lebelStats. Their capacities of 8, 5 and 3 are set per gun.
        lebel = new ItemGun("lebel.86", lebelStats, GunType.rifle, new Item[]{brit303}, 10D, "Lebel Mle 1886/M93");
        ((ItemGun) lebel).setCapacity(8);
        lebelM27 = new ItemGun("lebel.M27", lebelStats, GunType.rifle, new Item[]{brit303, clip303}, 7D, "Lebel Mle 1886/M27");
        ((ItemGun) lebelM27).setCapacity(5);
        lebelR35 = new ItemGun("lebel.R35", lebelStats, GunType.rifle, new Item[]{brit303}, 7.5D, "Lebel Mle 1886/M93-R35");
        ((ItemGun) lebelR35).setCapacity(3);
        //BERTHIER
        GunStats berthierStats = new GunStats(new float[]{7.40F, 0.8F}, new FireModes[]{FireModes.bolt}, new int[]{12}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{32.00F, 1.5F}, {21.0F, 2.0F, 180.0F}, {20.0F, 4.0F, 200.0F}}, 5F, true, 2.612F);
        // Guns given berthierClip get capacity 3 and those given berthierClip5 get 5. rsc, rscb
        // and the M95 guns follow the same rule, and cr1918 gets 8 with berthierClip8. Keep the
        // capacity in step with the clip when swapping ammo.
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
        // berthier34 shares berthierStats but takes kBullet and kClip, with capacity 5.
        berthier34 = new ItemGun("berthier34", berthierStats, GunType.rifle, new Item[]{kBullet, kClip}, 7.2D, "Berthier M1934");
        ((ItemGun) berthier34).setCapacity(5);
        //MAS-36
        GunStats mas36Stats = new GunStats(new float[]{7.40F, 0.8F}, new FireModes[]{FireModes.bolt}, new int[]{12}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{28.00F, 1.5F}, {21.0F, 2.0F, 40.0F}, {20.0F, 4.0F, 200.0F}}, 5F, true, 2D);
        mas36 = new ItemGun("mas36", mas36Stats, GunType.rifle, new Item[]{brit303, clip303}, 0D, "MAS-36");
        ((ItemGun) mas36).setCapacity(5);
        //MAS-40
        GunStats mas40Stats = new GunStats(new float[]{9.00F, 1F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{17.00F, 1.0F}, {13.2F, 1.5F, 85.0F}, {10.0F, 4.0F, 150.0F}}, 1F, true, 2D, 1);
        mas40 = new ItemSpecialGun("mas36.40", mas40Stats, GunType.rifle, new Item[]{brit303, clip303}, 0D, "MAS-40", 78);
        ((ItemGun) mas40).setCapacity(5);
        //MAS-36 CR39
        GunStats cr39Stats = new GunStats(new float[]{7.40F, 0.8F}, new FireModes[]{FireModes.bolt}, new int[]{12}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{28.00F, 1.5F}, {21.0F, 2.0F, 40.0F}, {20.0F, 4.0F, 200.0F}}, 5F, true, 1.75D);
        cr39 = new ItemSpecialGun("cr39", cr39Stats, GunType.rifle, new Item[]{brit303, clip303}, 0D, "MAS-36 CR39", -1000);
        ((ItemGun) cr39).setCapacity(5);
        //SUBMACHINE GUNS//
        //MAS-38
        GunStats mas38Stats = new GunStats(new float[]{4.7F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{12.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 2);
        mas38 = new ItemSpecialGun("mas38", mas38Stats, GunType.smg, new Item[]{mas38Mag}, 9.57D, "MAS-38", 73);
        //CHAUCHAT-RIBEYROLLES
        GunStats crStats = new GunStats(new float[]{7F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 0}, new float[][]{{18.0F, 1.0F}, {10.285714F, 1.5F, 100.00F}, {2.25F, 4F, 200f}}, new float[][]{{16.0F, 1.0F}, {13.2F, 1.5F, 85.0F}, {8F, 4F, 150f}}, 1.2F, true, 1.3D, 5);
        // crStats is shared with cr19182. cr1918 alone gets capacity 8, matching berthierClip8.
        // cr19182 takes chauchatMag and has no setCapacity call.
        cr1918 = new ItemSpecialGun("cr1918", crStats, GunType.smg, new Item[]{berthierClip8}, 8.80D, "Chauchat-Ribeyrolles 1918", 81);
        ((ItemGun) cr1918).setCapacity(8);
        cr19182 = new ItemSpecialGun("cr1918.2", crStats, GunType.smg, new Item[]{chauchatMag}, 8.80D, "Chauchat-Ribeyrolles 1918/19 M2", 82);
        // In the first table of rscStats the second row's first number is the first row's divided
        // by 1.75, and the third row's is divided by 8. For example, 18 / 1.75 = 10.285714 and 18
        // / 8 = 2.25. The same rule holds in crStats and k31Stats, and in the Beretta, Carcano,
        // Breda and Fiat tables. Changing the 18 without recomputing the other two breaks it.
        GunStats rscStats = new GunStats(new float[]{9F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{18.0F, 1.0F}, {10.285714F, 1.5F, 100.00F}, {2.25F, 4F, 200f}}, new float[][]{{16.0F, 1.0F}, {13.2F, 1.5F, 85.0F}, {8F, 4F, 150f}}, 1.2F, true, 1.7, 5);
        //RSC 1918
        rsc = new ItemSpecialGun("rsc", rscStats, GunType.rifle, new Item[]{berthierClip5}, 10D, "RSC 1918", 79);
        ((ItemGun) rsc).setCapacity(5);
        //RSC 1918 STRAIGHT-PULL
        GunStats rscbStats = new GunStats(new float[]{9F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{11}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.30F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1.2F, true, 1.7, 5);
        rscb = new ItemSpecialGun("rscb", rscbStats, GunType.rifle, new Item[]{berthierClip5}, 10D, "RSC 1918 (Straight-Pull)", 79);
        ((ItemGun) rscb).setCapacity(5);
        // First table follows the divide-by-1.75 and divide-by-8 rule with rounded figures: 13 /
        // 1.75 = 7.43, written 7.4, and 13 / 8 = 1.625, written 1.6. chauchat1527Stats repeats
        // these three numbers.
        GunStats chauchatStats = new GunStats(new float[]{7F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{4, 3}, new float[][]{{13.0F, 1.0F}, {7.4F, 1.5F, 100.00F}, {1.6F, 4F, 200f}}, new float[][]{{14.50F, 1.0F}, {15.50F, 1.5F, 100.00F}, {10.0F, 4F, 200f}}, 1.2F, false, 1.5D, 9);
        chauchat = new ItemSpecialGun("chauchat", chauchatStats, GunType.lmg, new Item[]{chauchatMag}, 20D, "Chauchat Machine Rifle 1915", 72);
        //FM 24/29
        GunStats fm2429Stats = new GunStats(new float[]{6.1F, 0.4F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 0}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 1.5D, 3);
        // fm2429Stats is reused by benetMercie, which takes bredaAmmo30 and sets bulletDirection.
        fm2429 = new ItemGun("fm2429", fm2429Stats, GunType.lmg, new Item[]{fm2429Mag}, 20D, "FM 24/29");
        //BENET-MERCIE
        benetMercie = new ItemSpecialGun("benetMercie", fm2429Stats, GunType.lmg, new Item[]{bredaAmmo30}, 12D, "Hotchkiss M1909 Benet-Mercie", 71);
        ((ItemGun) benetMercie).bulletDirection = 2;
        //SEPERATOR
        new ItemCountrySeperator("USSR", "Soviet Union(USSR)");
        //PISTOLS//
        //NAGANT M1895
        GunStats nagantStats = new GunStats(new float[]{13.0F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{24.00F, 1.5F}, {13.8F, 2.0F, 60.0F}, {8.0F, 4.0F, 80.0F}}, 5F, true, 0.5D);
        // nagantStats is reused by nagantwz in the Polish section. Both guns set capacity 7 on
        // their own.
        nagant = new ItemGun("nagant", nagantStats, GunType.revolver, new Item[]{tokB}, 0D, "Nagant M1895");
        ((ItemGun) nagant).setCapacity(7);
        //TT33
        GunStats tt33Stats = new GunStats(new float[]{12.0F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.0F, 2.0F}, {13.0F, 2.5F, 50.00F}, {8.0F, 5.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {9.0F, 2.0F, 40.0F}, {3.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 1);
        tt33 = new ItemGun("tt33", tt33Stats, GunType.pistol, new Item[]{tt33Mag}, 0D, "Tokarev TT-33");
        //KOROVIN TK
        GunStats korovintkStats = new GunStats(new float[]{9F, 0.5F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.0F, 2.0F}, {13.0F, 2.5F, 50.00F}, {8.0F, 5.0F, 100.0F}}, new float[][]{{13.4F, 1.5F}, {5.0F, 2.0F, 40.0F}, {1.0F, 4.0F, 80.0F}}, 7F, false, 0.5D, 1);
        korovin = new ItemGun("korovin", korovintkStats, GunType.pistol, new Item[]{tkMag}, 0D, "Korovin TK");
        //MOSIN NAGANT OBREZ
        GunStats obrezStats = new GunStats(new float[]{17.0F, 1.4F}, new FireModes[]{FireModes.bolt}, new int[]{15}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{25.00F, 0.5F}, {21.0F, 1.0F, 100.0F}, {20.0F, 3.0F, 200.0F}}, 5F, true, 0.6F);
        // obrez and obrez2 share obrezStats, ammo and display string. They differ only in the
        // first string and the trailing int, -1000 against 40.
        obrez = new ItemSpecialGun("obrez", obrezStats, GunType.pistol, new Item[]{mosB, mClip}, 2.3D, "Obrez", -1000);
        //RED ARMY VARIANT
        obrez2 = new ItemSpecialGun("obrez.2", obrezStats, GunType.pistol, new Item[]{mosB, mClip}, 2.3D, "Obrez", 40);
        //SMGS//
        //PPD34
        GunStats ppdStats = new GunStats(new float[]{6.1F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {9.0F, 2.0F, 80.0F}, {4.0F, 4F, 100.0F}}, 5F, true, 1.5D, 5);
        // The PPD, PPSh and Suomi guns pair both of their modes with the same int, 1.
        ppd34 = new ItemGun("ppd.34", ppdStats, GunType.smg, new Item[]{ppdMag, ppshDrum}, 11D, "PPD-34");
        //PPD40
        GunStats ppd40Stats = new GunStats(new float[]{7.1F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {9.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 100.0F}}, 5F, true, 1.5D, 5);
        ppd40 = new ItemGun("ppd.40", ppd40Stats, GunType.smg, new Item[]{ppdMag, ppshDrum}, 11D, "PPD-40");
        //PPSH41
        GunStats ppshStats = new GunStats(new float[]{7.1F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {9.0F, 2.0F, 80.0F}, {4.0F, 4F, 100.0F}}, 5F, true, 1.5D, 5);
        ppsh = new ItemGun("ppsh", ppshStats, GunType.smg, new Item[]{ppshMag, ppshDrum}, 11D, "PPSh-41");
        //PPS42
        GunStats ppsStats = new GunStats(new float[]{5.0F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 5F, true, 1.5D, 5);
        // 6.7F is a float literal in the slot where every other gun passes a double such as 11D.
        // Widened to double it is 6.699999809265137, not 6.7.
        pps42 = new ItemSpecialGun("pps42", ppsStats, GunType.smg, new Item[]{ppshMag}, 6.7F, "PPS-42", 51);
        //PPSH-G
        GunStats ppshgStats = new GunStats(new float[]{2.00F, 0.2F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{9.00F, 1.5F}, {6.0F, 2.0F, 80.0F}, {0.8F, 4F, 150.0F}}, 5F, true, 1.5D, 5);
        ppsG = new ItemSpecialGun("ppsh.g", ppshgStats, GunType.smg, new Item[]{ppshMag, ppshDrum}, 11D, "Commissar Example's PPSh-41", -1000);
        //RIFLES//
        //Mosin-Nagant M91/30 Short
        GunStats mosinStats = new GunStats(new float[]{9.0F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.20F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.46F);
        mosin = new ItemGun("mosin", mosinStats, GunType.rifle, new Item[]{mosB, mClip}, 9.9D, "Mosin Nagant M91/30");
        //Mosin-Nagant M91/30 Short (SNOW)
        mosinSnow = new ItemSpecialGun("mosin._snow", mosinStats, GunType.rifle, new Item[]{mosB, mClip}, 10D, "Mosin-N M91/30 (Whitewash & Snow Wrap)", 21);
        //Mosin Nagant M91 Long
        GunStats mosinLStats = new GunStats(new float[]{9.0F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.46F);
        mosinLong = new ItemGun("mosin.lr", mosinLStats, GunType.rifle, new Item[]{mosB, mClip}, 10D, "Mosin Nagant M91 LR");
        //Mosin PU Sniper
        GunStats mosinPUStats = new GunStats(new float[]{9.0F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.20F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.464D);
        mosinPU = new ItemGun("mosin.PU", mosinPUStats, GunType.rifle, new Item[]{mosB, mClip}, 9.8D, "Mosin M91/30 PU Sniper");
        //Mosin M38 Carbine
        GunStats mosinM38Stats = new GunStats(new float[]{7.0F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{24.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.026D);
        mosinM38 = new ItemGun("mosin.m38", mosinM38Stats, GunType.rifle, new Item[]{mosB, mClip}, 7.5D, "Mosin M38 Carbine");
        //Mosin M44 Carbine
        GunStats mosinM44Stats = new GunStats(new float[]{6.6F, 1.0F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{24.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.026D);
        // Only mosinM44 of the Mosin guns sets hasBayonet.
        mosinM44 = new ItemGun("mosin.m44", mosinM44Stats, GunType.rifle, new Item[]{mosB, mClip}, 9D, "Mosin M44 Carbine");
        ((ItemGun) mosinM44).hasBayonet = true;
        //SVT-38
        GunStats svt38Stats = new GunStats(new float[]{9.4F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{17.00F, 0.5F}, {13.2F, 1.0F, 85.0F}, {10.0F, 3.0F, 150f}}, 2F, false, 2.0D, 3);
        // The three SVT guns take mosB, mClip and svtMag. Each sets capacity 10.
        svt38 = new ItemGun("svt38", svt38Stats, GunType.rifle, new Item[]{mosB, mClip, svtMag}, 9.7D, "Tokarev SVT-38");
        ((ItemGun) svt38).setCapacity(10);
        //SVT-40
        GunStats svt40Stats = new GunStats(new float[]{9.5F, 1.0F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{18.00F, 0.5F}, {13.2F, 1.0F, 85.0F}, {11.0F, 3.0F, 150f}}, 2.5F, false, 2.0D, 3);
        svt40 = new ItemGun("svt40", svt40Stats, GunType.rifle, new Item[]{mosB, mClip, svtMag}, 9.7D, "Tokarev SVT-40");
        ((ItemGun) svt40).setCapacity(10);
        //SVT-40K
        GunStats svt40kStats = new GunStats(new float[]{9.4F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{17.00F, 0.5F}, {13.2F, 1.0F, 85.0F}, {10.0F, 3.0F, 150f}}, 1.5F, false, 1.6F, 3);
        svt40k = new ItemGun("svt40.k", svt40kStats, GunType.rifle, new Item[]{mosB, mClip, svtMag}, 8.7D, "Tokarev SKT-40");
        ((ItemGun) svt40k).setCapacity(10);
        //AUTOMAT MODEL 1916
        GunStats avtoStats = new GunStats(new float[]{5.3F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{14.00F, 0.5F}, {13.0F, 1.0F, 100.0F}, {9f, 3f, 140f}}, 2.5F, false, 1.0D, 5);
        // avtoStats is reused by avs36.
        avtomat = new ItemSpecialGun("avtomat", avtoStats, GunType.rifle, new Item[]{fedMag}, 10D, "Federov Avtomat", 29);
        //AS-44
        GunStats as44Stats = new GunStats(new float[]{5.2F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.8F, 0.5F}, {10.0F, 1.0F, 100.0F}, {10f, 3f, 140f}}, 2.5F, false, 1.0D, 1);
        //AVS-36 & AS-44
        avs36 = new ItemSpecialGun("avs36", avtoStats, GunType.rifle, new Item[]{avsMag}, 10D, "Simonova AVS-36", 26);
        // as44Stats is declared before the avs36 line but used only here. hasBipod is set on this
        // gun alone.
        as44 = new ItemSpecialGun("as44", as44Stats, GunType.rifle, new Item[]{sturmMag}, 10D, "Sudayev AS-44", 15);
        ((ItemGun) as44).hasBipod = true;
        //LMGs//
        //DP28
        GunStats dp28Stats = new GunStats(new float[]{6.00F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {8.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        // dp28Stats is also handed to dpm.
        dp28 = new ItemGun("dp28", dp28Stats, GunType.lmg, new Item[]{dp28Drum}, 25D, "Degtyaryov DP-28");
        //DPM
        dpm = new ItemGun("dp28.m", dp28Stats, GunType.lmg, new Item[]{dp28Drum}, 25D, "Degtyaryov DPM");
        //DTM
        GunStats dtmStats = new GunStats(new float[]{5.80F, 0.8F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {8.0F, 4.0F, 200.0F}}, 1f, true, 2D, 2);
        dtm = new ItemGun("dtm", dtmStats, GunType.lmg, new Item[]{dtmDrum}, 28D, "Degtyaryov DTM");
        //RPD
        GunStats rpdStats = new GunStats(new float[]{6.0F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 0.5F}, {14.0F, 1.0F, 100.0F}, {10f, 3f, 200f}}, 2.5F, false, 1.0D, 1);
        // rpd takes t100Drum, the same item as the Thompson drums, and sets hasBipod.
        rpd = new ItemSpecialGun("rpd", rpdStats, GunType.lmg, new Item[]{t100Drum}, 16.31D, "RPD", 63);
        ((ItemGun) rpd).hasBipod = true;
        //PTRD (AT Rifle)
        GunStats ptrdStats = new GunStats(new float[]{20.0F, 2.00F}, new FireModes[]{FireModes.single}, new int[]{20}, new float[][]{{30.0F, 1.0F}, {22.5F, 1.5F, 100.00F}, {15.0F, 4.0F, 200.0F}}, new float[][]{{100.00F, 0.5F}, {100.00F, 1.0F, 100.00F}, {100.0F, 3.0F, 200.0F}}, .5F, true, 3.4F);
        ptrd = new ItemGun("ptrd", ptrdStats, GunType.mg, new Item[]{ptrdammo}, 37D, "PTRD-41");
        ((ItemGun) ptrd).setCapacity(1);
        //IZH-43
        GunStats izh43Stats = new GunStats(new float[]{12.0F, 1.2F}, new FireModes[]{FireModes.single}, new int[]{2}, new float[][]{{6F, 1.5F}, {5.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{9.00F, 1.5F}, {7.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 200.0F}}, 13f, true, 2.0D);
        izh43 = new ItemGun("izh43", izh43Stats, GunType.shotgun, new Item[]{trShell}, 8D, "Double Barrel Shotgun");
        ((ItemGun) izh43).setCapacity(2);
        //SEPERATOR
        new ItemCountrySeperator("Poland", "Poland");
        //POLISH PISTOL//
        //VIS
        GunStats visStats = new GunStats(new float[]{9.0F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{16.00F, 1.5F}, {10.0F, 2.0F, 40.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 1);
        vis = new ItemGun("vis", visStats, GunType.pistol, new Item[]{visMag}, 0D, "Radom wz. 35 Vis");
        nagantwz = new ItemGun("nagant.wz", nagantStats, GunType.revolver, new Item[]{tokB}, 0D, "Nagant Wz. 30");
        ((ItemGun) nagantwz).setCapacity(7);
        //RIFLES//
        //WZ.28
        GunStats wz28Stats = new GunStats(new float[]{10.1F, 1F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.60F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, .5F, true, 2.2F);
        //WZ.29
        GunStats karabinek26Stats = new GunStats(new float[]{9.2F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{29.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 1.98D);
        wz29 = new ItemGun("wz29", karabinek26Stats, GunType.rifle, new Item[]{kBullet, kClip}, 8.8, "Karabinek wz. 1929");
        // wz28Stats has no gun of its own and is used only here. wz29 above uses karabinek26Stats,
        // which karabinek26 shares.
        wz29c = new ItemGun("wz29.c", wz28Stats, GunType.rifle, new Item[]{kBullet, kClip}, 8.8, "Karabinek wz. 1929 Cavalry");
        //WZ.98
        GunStats wz98Stats = new GunStats(new float[]{10.1F, 1F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.60F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, .5F, true, 2.3D);
        wz98a = new ItemGun("wz98a", wz98Stats, GunType.rifle, new Item[]{kBullet, kClip}, 7.7, "Karabin wz.98a");
        //WZ.26
        GunStats k269Stats = new GunStats(new float[]{10.1F, 1F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.60F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, .5F, true, 1.98D);
        karabinek269 = new ItemGun("karabinek26.9", k269Stats, GunType.rifle, new Item[]{kBullet, kClip}, 8.2, "Karabinek wz. 91");
        karabinek26 = new ItemGun("karabinek26", karabinek26Stats, GunType.rifle, new Item[]{kBullet, kClip}, 8.2, "Karabinek wz. 91/98/26");
        //WZ.35 ANTI-TANK GUN
        GunStats wz35Stats = new GunStats(new float[]{18F, 1.8F}, new FireModes[]{FireModes.bolt}, new int[]{18}, new float[][]{{30.0F, 1.0F}, {22.5F, 1.5F, 100.00F}, {15.0F, 4.0F, 200.0F}}, new float[][]{{100.00F, 0.5F}, {100.00F, 1.0F, 100.00F}, {100.0F, 3.0F, 200.0F}}, .5F, true, 3.4F);
        wz35 = new ItemGun("wz35", wz35Stats, GunType.mg, new Item[]{ds792}, 32D, "Karabin ppanc wz.35 UR");
        ((ItemGun) wz35).setCapacity(4);
        //KBsp wz39
        GunStats kbspStats = new GunStats(new float[]{9.5F, 1F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{18.00F, 0.5F}, {13.2F, 1F, 85.0F}, {11f, 3f, 150f}}, 1F, true, 2.0D, 4);
        kbsp = new ItemGun("kbsp", kbspStats, GunType.rifle, new Item[]{kBullet, kClip}, 8.8D, "Karabin sp wz.38M");
        ((ItemGun) kbsp).setCapacity(10);
        //MORS wz39
        GunStats morsStats = new GunStats(new float[]{5.4F, 0.9F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{12.00F, 1.5F}, {13.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 130.0F}}, 4F, true, 1D, 3);
        mors = new ItemSpecialGun("mors", morsStats, GunType.smg, new Item[]{morsMag}, 8.75D, "Pm wz. 39 Mors", 46);
        //BLYSKAWICA
        GunStats blyskawicaStats = new GunStats(new float[]{4.7F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{10.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 120.0F}}, 4F, true, 1D, 8);
        blyskawica = new ItemSpecialGun("blyskawica", blyskawicaStats, GunType.smg, new Item[]{mp40Mag}, 8.75D, "Blyskawica", 27);
        //BECHOWIEC
        GunStats bechowiecStats = new GunStats(new float[]{4.8F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{10.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 120.0F}}, 4F, true, 1D, 8);
        bechowiec = new ItemSpecialGun("bechowiec", bechowiecStats, GunType.smg, new Item[]{mp40Mag}, 8.75D, "Bechowiec-1", 52);
        //BROWNING WZ.28
        wz28 = new ItemGun("wz28", barStats, GunType.lmg, new Item[]{barMag}, 19D, "Browning Wz.28");
        // Like every separator except the US one stored in usIcon, this is built and dropped, so
        // only its constructor runs. It is built after wz28 and before coltkb.
        new ItemCountrySeperator("Norway", "Norway");
        // The third gun built from coltStats and coltMag.
        coltkb = new ItemGun("colt.kb", coltStats, GunType.pistol, new Item[]{coltMag}, 0D, "Kongsberg Colt");
        //Krag Jorgensen Rifle//
        //M1894
        GunStats kragStats = new GunStats(new float[]{9.5F, 0.8F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{16.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {7.0F, 4.0F, 200.0F}}, new float[][]{{29.7F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.656D);
        krag = new ItemGun("krag", kragStats, GunType.rifle, new Item[]{krBullet}, 10.3, "Krag-Jorgensen M1894");
        //M1897 ENGR
        GunStats kragcarStats = new GunStats(new float[]{6.8F, 0.5F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{16.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {7.0F, 4.0F, 200.0F}}, new float[][]{{23.4F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 2F, true, 1.972D);
        kragcar = new ItemGun("krag.car", kragcarStats, GunType.rifle, new Item[]{krBullet}, 7.5, "Krag-Jorgensen M1897 Engineer");
        // kragcar, krag1904e and kragcarb share kragcarStats, krBullet and the double 7.5.
        krag1904e = new ItemGun("krag.1904e", kragcarStats, GunType.rifle, new Item[]{krBullet}, 7.5, "Krag-Jorgensen M1904 Engineer");
        kragcarb = new ItemGun("krag.carb", kragcarStats, GunType.rifle, new Item[]{krBullet}, 7.5, "Krag-Jorgensen M1912/18");
        //Krag M1930
        GunStats krag1930Stats = new GunStats(new float[]{7.6F, 0.5F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{16.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {7.0F, 4.0F, 200.0F}}, new float[][]{{25.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 2F, true, 1.972D);
        krag1930 = new ItemSpecialGun("krag.1930", krag1930Stats, GunType.rifle, new Item[]{krBullet}, 7.5, "Krag-Jorgensen M/1930 PW", 47);
        //Automatgevar m/42
        GunStats ag42Stats = new GunStats(new float[]{9.7F, 0.8F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{18.00F, 0.5F}, {13.2F, 1.0F, 85.0F}, {11.0F, 3.0F, 150f}}, 1F, true, 2.0D, 1);
        ag42 = new ItemGun("ag42", ag42Stats, GunType.rifle, new Item[]{krBullet, krClip}, 9D, "Automatgevar m/42");
        ((ItemGun) ag42).setCapacity(10);
        //MADSEN MODEL 22
        GunStats madsenStats = new GunStats(new float[]{6.1F, 0.8F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        // madsenStats is reused by madsen14n.
        madsen = new ItemGun("madsen", madsenStats, GunType.lmg, new Item[]{madMag}, 20D, "Madsen M/22");
        //MADSEN MODEL 14 NAVAL
        madsen14n = new ItemGun("madsen.14n", madsenStats, GunType.lmg, new Item[]{madMag}, 20D, "Madsen M/14 Naval");
        //ERIKSEN M/25 LMG
        GunStats eriksen25Stats = new GunStats(new float[]{6.1F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 5);
        // Takes kClip, with capacity 50 set directly on the next line.
        eriksen25 = new ItemSpecialGun("eriksen25", eriksen25Stats, GunType.lmg, new Item[]{kClip}, 20D, "Eriksen M/25", 85);
        ((ItemGun) eriksen25).setCapacity(50);
        //COLT 1929 HMG
        GunStats colt29Stats = new GunStats(new float[]{6.00F, 0.4F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {16.50F, 1.5F, 50.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        // The only gun here that sets both bulletDirection and tripod.
        colt29 = new ItemGun("colt29", colt29Stats, GunType.mg, new Item[]{browningBelt}, 38D, "Colt M/29 HMG");
        ((ItemGun) colt29).bulletDirection = 2;
        ((ItemGun) colt29).tripod = true;
        //SEPERATOR
        new ItemCountrySeperator("Belgium", "Belgium");
        //PISTOLS//
        //BAYARD MODEL 1910
        GunStats bayardStats = new GunStats(new float[]{12.0F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.7F, 1.5F}, {13.0F, 2F, 50.00F}, {8.0F, 4.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {10.0F, 2.0F, 40.0F}, {4.0F, 4.0F, 80.0F}}, 5F, true, 0.5D, 1);
        bayard = new ItemGun("bayard", bayardStats, GunType.pistol, new Item[]{c96Mag10}, 0D, "Bergmann-Bayard M1910");
        //MODEL 1903/35 HI-POWER
        GunStats hiPowerStats = new GunStats(new float[]{12.0F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{15.50F, 1.5F}, {10.0F, 2.0F, 40.0F}, {4.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 2);
        hiPower = new ItemGun("hiPower", hiPowerStats, GunType.pistol, new Item[]{hpMag}, 0D, "FN Browning Hi-Power");
        //BM89 RIFLE
        GunStats bm89Stats = new GunStats(new float[]{9.0F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.60F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, .5F, true, 2.5D);
        b1889 = new ItemGun("bm89", bm89Stats, GunType.rifle, new Item[]{kBullet, kClip}, 9D, "Belgian Mauser Model 1889");
        ((ItemGun) b1889).setCapacity(5);
        //BM89 CARBINE
        GunStats bm89cStats = new GunStats(new float[]{9.2F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{29.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 1.8F);
        b1889c = new ItemGun("bm89.c", bm89cStats, GunType.rifle, new Item[]{kBullet, kClip}, 9D, "Belgian Mauser M1889 Carbine");
        ((ItemGun) b1889c).setCapacity(5);
        // b1935 reuses bm89cStats, built for the M1889 carbine.
        b1935 = new ItemGun("kar98.belgian", bm89cStats, GunType.rifle, new Item[]{kBullet, kClip}, 8.2D, "Belgian Mauser M1935");
        //MODEL D BAR
        barfnmd = new ItemGun("bar.fnmd", barStats, GunType.lmg, new Item[]{barMag}, 20D, "FN Model D");
        //FM 15/27 CHAUCHAT
        GunStats chauchat1527Stats = new GunStats(new float[]{6F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{4, 3}, new float[][]{{13.0F, 1.0F}, {7.4F, 1.5F, 100.00F}, {1.6F, 4.0F, 200f}}, new float[][]{{14.50F, 1.0F}, {15.50F, 1.5F, 100.00F}, {10.0F, 4.0F, 200f}}, 1.2F, false, 1.5D, 4);
        chauchat1527 = new ItemSpecialGun("chauchat.1527", chauchat1527Stats, GunType.lmg, new Item[]{chauchat27Mag}, 20D, "FM 15/27 (Chauchat)", 83);
        //SEPERATOR
        new ItemCountrySeperator("Netherlands", "Netherlands");
        //RIFLES//
        //MANNLICHER M1895 & M1895 CARBINE
        GunStats mannM95Stats = new GunStats(new float[]{9F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.60F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, .5F, true, 2.5D);
        mannM95 = new ItemGun("mannM95", mannM95Stats, GunType.rifle, new Item[]{berthierClip5}, 9D, "Geweer M. 95");
        ((ItemGun) mannM95).setCapacity(5);
        GunStats mannM95cStats = new GunStats(new float[]{9.2F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{29.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 1.8F);
        mannM95carb = new ItemGun("mannM95.carb", mannM95cStats, GunType.rifle, new Item[]{berthierClip5}, 9D, "Geweer M. 95 Carbine");
        ((ItemGun) mannM95carb).setCapacity(5);
        //MADSEN SHORT
        GunStats madsenSStats = new GunStats(new float[]{6.3F, 0.8F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 1.75D, 3);
        madsenShort = new ItemGun("madsen.Short", madsenSStats, GunType.lmg, new Item[]{madMag}, 17.5D, "Madsen M. 26 Karabijnmitrailleur");
        //SEPERATOR
        new ItemCountrySeperator("Germany", "The Third Reich(Germany)");
        //GERMAN PISTOL GUNS//
        //MAUSER C96
        GunStats c96Stats = new GunStats(new float[]{13.0F, 0.8F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.7F, 1.5F}, {13.0F, 2F, 50.00F}, {8.0F, 4.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {10.0F, 2.0F, 40.0F}, {4.0F, 4.0F, 80.0F}}, 5F, true, 0.5D, 1);
        // c96 and c96Carbine both take ma30 and c96Clip and set capacity 10.
        c96 = new ItemGun("c96", c96Stats, GunType.pistol, new Item[]{ma30, c96Clip}, 0D, "Mauser C96");
        ((ItemGun) c96).setCapacity(10);
        //M712 SCHNELLFUER
        GunStats m712Stats = new GunStats(new float[]{12.5F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 0}, new float[][]{{14.7F, 1.5F}, {13.0F, 2F, 50.00F}, {8.0F, 4.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {10.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 200.0F}}, 5F, true, 0.5D, 1);
        m712 = new ItemGun("m712", m712Stats, GunType.pistol, new Item[]{c96Mag10, c96Mag, c96Mag40}, 0D, "M712 Schnellfeuer");
        //LUGER P08
        GunStats p08Stats = new GunStats(new float[]{11.0F, 0.8F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{16.00F, 1.5F}, {11.0F, 2.0F, 40.0F}, {3.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 1);
        // p08Stats is shared by luger, lugerww1 and lugerSwiss.
        luger = new ItemGun("luger", p08Stats, GunType.pistol, new Item[]{lugMag}, 0D, "Luger P08");
        lugerww1 = new ItemSpecialGun("luger._ww1", p08Stats, GunType.pistol, new Item[]{lugMag, lugDrum}, 0D, "Luger P08(WW1)", 2);
        //SWISS VARIANT
        lugerSwiss = new ItemSpecialGun("luger._0629", p08Stats, GunType.pistol, new Item[]{lugMag}, 0D, "Luger Modell 06/29", 66);
        GunStats np08Stats = new GunStats(new float[]{10.0F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{16.00F, 1.5F}, {9.0F, 2.0F, 40.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.7D, 1);
        //NAVAL VARIANT
        lugernaval = new ItemSpecialGun("luger.naval", np08Stats, GunType.pistol, new Item[]{lugDrum, lugMag}, 0D, "Naval Luger P08", 24);
        //WALTHER P38
        GunStats p38Stats = new GunStats(new float[]{10.0F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{16.00F, 1.5F}, {9.0F, 2.0F, 40.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 1);
        walp38 = new ItemGun("p38", p38Stats, GunType.pistol, new Item[]{p38Mag}, 0D, "Walther P38");
        //WALTHER PPK
        GunStats ppkStats = new GunStats(new float[]{10.0F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {2.0F, 2.0F, 80.0F}, {1.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 1);
        ppk = new ItemGun("ppk", ppkStats, GunType.pistol, new Item[]{ppkMag}, 0D, "Walther PPK");
        //GERMAN SMG GUNS//
        //MP40
        GunStats mp40Stats = new GunStats(new float[]{5.6F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{12.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 130.0F}}, 4F, true, 1D, 2);
        //MP38
        GunStats mp38Stats = new GunStats(new float[]{5.7F, 0.5F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{12.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 130.0F}}, 4F, true, 1D, 3);
        // mp38 and mp40 take the same mp40Mag and double. mp40Stats is also given to mp40i.
        mp38 = new ItemGun("mp38", mp38Stats, GunType.smg, new Item[]{mp40Mag}, 8.75D, "Maschinenpistole 38");
        //MP40
        mp40 = new ItemGun("mp40", mp40Stats, GunType.smg, new Item[]{mp40Mag}, 8.75D, "Maschinenpistole 40");
        //MP40/I
        mp40i = new ItemSpecialGun("mp40.i", mp40Stats, GunType.smg, new Item[]{mp40Mag}, 8.75D, "Maschinenpistole 40/I", 32);
        //MP18
        GunStats mp18Stats = new GunStats(new float[]{5.4F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{12.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {5.0F, 4.0F, 130.0F}}, 4F, true, 1D, 2);
        // mp18Stats is reused by mp28 in the Romanian section.
        mp18 = new ItemSpecialGun("mp18", mp18Stats, GunType.smg, new Item[]{lugDrum}, 8.75D, "Maschinenpistole 18", 38);
        //MP34
        GunStats mp34Stats = new GunStats(new float[]{5F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{11.0F, 1.5F}, {7.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 4F, true, 1D, 2);
        mp34 = new ItemSpecialGun("mp34", mp34Stats, GunType.smg, new Item[]{ermaMag}, 8.75D, "Maschinenpistole 34", 12);
        //MP41
        GunStats mp41Stats = new GunStats(new float[]{5.5F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{12.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 130.0F}}, 4F, true, 1D, 2);
        mp41 = new ItemGun("mp40.1", mp41Stats, GunType.smg, new Item[]{mp40Mag}, 9.8D, "Maschinenpistole 41");
        //ERMA EMP
        GunStats ermaempStats = new GunStats(new float[]{5.3F, 0.8F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{12.00F, 1.5F}, {11.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 130.0F}}, 4F, true, 1D, 3);
        ermaemp = new ItemSpecialGun("ermaemp", ermaempStats, GunType.smg, new Item[]{ermaMag}, 8.75D, "Erma EMP", 7);
        //RIFLES//
        //KAR98k
        GunStats kar98Stats = new GunStats(new float[]{9.2F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{29.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.22F);
        // kar98Stats is reused by fn30, fn1900 and kaiShek at the end.
        kar98 = new ItemGun("kar98", kar98Stats, GunType.rifle, new Item[]{kBullet, kClip}, 8.2D, "Karabiner 98k");
        GunStats kar98trenchStats = new GunStats(new float[]{8.2F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.22D);
        //KAR98 TRENCHARM
        kar98trench = new ItemSpecialGun("kar98trench", kar98trenchStats, GunType.rifle, new Item[]{kBullet, kClip}, 11D, "Kar98 Trench", 2);
        ((ItemGun) kar98trench).setCapacity(20);
        GunStats kar98bStats = new GunStats(new float[]{10.1F, 1F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.60F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, .5F, true, 2.5D);
        //KAR98b
        kar98b = new ItemGun("kar98.b", kar98bStats, GunType.rifle, new Item[]{kBullet, kClip}, 8.0D, "Karabiner 98b");
        //GEWEHR 41
        GunStats gewehr41Stats = new GunStats(new float[]{9.4F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{17.00F, 0.5F}, {13.2F, 1.0F, 85.0F}, {10.0F, 3.0F, 150f}}, 1F, true, 2.0D, 4);
        gewehr41 = new ItemGun("gewehr41", gewehr41Stats, GunType.rifle, new Item[]{kBullet, kClip}, 11D, "Gewehr 41(W)");
        ((ItemGun) gewehr41).setCapacity(10);
        //GEWEHR 41M
        GunStats gewehr41mStats = new GunStats(new float[]{9.5F, 0.8F}, new FireModes[]{FireModes.single, FireModes.bolt}, new int[]{1, 16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{16.00F, 0.5F}, {14.0F, 1.0F, 85.0F}, {10.0F, 3.0F, 180f}}, 1F, true, 2.0D, 10);
        // The only stats here that pair single with bolt, each with its own int, 1 and 16.
        gewehr41m = new ItemGun("gewehr41m", gewehr41mStats, GunType.rifle, new Item[]{kBullet, kClip}, 13D, "Gewehr 41(M)");
        ((ItemGun) gewehr41m).setCapacity(10);
        //GEWEHR 43
        GunStats gewehrStats = new GunStats(new float[]{9.5F, 1.0F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{18.00F, 0.5F}, {13.2F, 1.0F, 85.0F}, {11.0F, 3.0F, 150f}}, 1.5F, false, 2.0D, 3);
        gewehr43 = new ItemGun("gewehr43", gewehrStats, GunType.rifle, new Item[]{kBullet, kClip, gewMag}, 9.7D, "Gewehr 43");
        ((ItemGun) gewehr43).setCapacity(10);
        //C96 CARBINE
        GunStats c96CarbStats = new GunStats(new float[]{5.0F, 0.4F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.7F, 1.5F}, {13.5F, 2F, 50.00F}, {9.0F, 4.0F, 150.0F}}, new float[][]{{15.00F, 1.5F}, {9.0F, 2.0F, 60.0F}, {1.0F, 4.0F, 100.0F}}, 3F, true, 0.5D, 3);
        c96Carbine = new ItemGun("c96carbine", c96CarbStats, GunType.rifle, new Item[]{ma30, c96Clip}, 2D, "Mauser C96 Carbine");
        ((ItemGun) c96Carbine).setCapacity(10);
        //KAR98.C
        GunStats kar98cStats = new GunStats(new float[]{6.7F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{23.10F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 3F, true, 1.9D);
        kar98c = new ItemGun("kar98.c", kar98cStats, GunType.rifle, new Item[]{kBullet, kClip}, 7.6D, "G33/40 Carbine");
        //K31
        GunStats k31Stats = new GunStats(new float[]{7.6F, 0.8F}, new FireModes[]{FireModes.bolt}, new int[]{10}, new float[][]{{18.0F, 1.0F}, {10.285714F, 1.5F, 100.00F}, {2.25F, 4F, 200f}}, new float[][]{{24.7F, 1.0F}, {21.0F, 1.5F, 180.0F}, {20.0F, 4F, 200f}}, 1.2F, false, 2.21D, 5);
        k31 = new ItemSpecialGun("k31", k31Stats, GunType.rifle, new Item[]{kBullet, k31Clip}, 8.8D, "Karabiner Model 31", 66);
        ((ItemGun) k31).setCapacity(6);
        //STURMGEWEHR 44
        GunStats sturmgewehrStats = new GunStats(new float[]{5.2F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{16.0F, 1.5F}, {14.0F, 2.0F, 75.0F}, {9f, 4f, 150f}}, new float[][]{{13.80F, 1.5F}, {10.0F, 2.0F, 100.0F}, {8f, 4f, 140f}}, 2.5F, false, 1D, 1);
        sturmgewehr = new ItemGun("sturmgewehr", sturmgewehrStats, GunType.rifle, new Item[]{sturmMag}, 10D, "Sturmgewehr 44");
        //MKB.42
        GunStats mkbStats = new GunStats(new float[]{6.2F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{16.0F, 1.5F}, {14.0F, 2.0F, 75.0F}, {9f, 4f, 150f}}, new float[][]{{13.80F, 1.5F}, {10.0F, 2.0F, 100.0F}, {8f, 4f, 140f}}, 2.5F, false, 1D, 3);
        mkb42 = new ItemGun("mkb42", mkbStats, GunType.rifle, new Item[]{sturmMag}, 11.2D, "Haenel Mkb.42");
        //MACHINEGUN
        //MG34
        GunStats mg34Stats = new GunStats(new float[]{5.8F, 0.7F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{6.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        mg34 = new ItemGun("mg34", mg34Stats, GunType.mg, new Item[]{mg42Drum, mg42Belt}, 25D, "Maschinengewehr 34");
        ((ItemGun) mg34).bulletDirection = 2;
        // Only the lafette variants set hmg. They list the belt before the drum, the reverse of
        // mg34 and mg42.
        mg34lafette = new ItemGun("mg34.lafette", mg34Stats, GunType.mg, new Item[]{mg42Belt, mg42Drum}, 26.7D, "MG 34 (Lafette Mount)");
        ((ItemGun) mg34lafette).hmg = true;
        ((ItemGun) mg34lafette).bulletDirection = 2;
        //MG42
        GunStats mg42Stats = new GunStats(new float[]{8.0F, 0.8F}, new FireModes[]{FireModes.auto}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{4.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        mg42 = new ItemGun("mg42", mg42Stats, GunType.mg, new Item[]{mg42Drum, mg42Belt}, 25.5D, "Maschinengewehr 42");
        ((ItemGun) mg42).bulletDirection = 2;
        mg42lafette = new ItemGun("mg42.lafette", mg42Stats, GunType.mg, new Item[]{mg42Belt, mg42Drum}, 25.51D, "MG 42 (Lafette Mount)");
        ((ItemGun) mg42lafette).hmg = true;
        ((ItemGun) mg42lafette).bulletDirection = 2;
        //FG42 V1 & V2
        GunStats fg42Stats = new GunStats(new float[]{6.00F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 0}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{14.30F, 1.0F}, {12.00F, 1.5F, 100.00F}, {10.0F, 4.0F, 200.0F}}, 1f, true, 2D, 1);
        fg42v1 = new ItemSpecialGun("fg42.v1", fg42Stats, GunType.lmg, new Item[]{fgMag10, fgMag}, 9.3D, "Fallschirmjagergewehr 42 'E'", 20);
        // fg42v1 and fg42 share fg42Stats, the ammo items and the trailing 20.
        fg42 = new ItemSpecialGun("fg42", fg42Stats, GunType.lmg, new Item[]{fgMag10, fgMag}, 10.9D, "Fallschirmjagergewehr 42 'G'", 20);
        //M30 LUFTWAFFE DRILLING
        GunStats m30drillingStats = new GunStats(new float[]{12.0F, 1.2F}, new FireModes[]{FireModes.single}, new int[]{2}, new float[][]{{6F, 1.5F}, {5.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{9.00F, 1.5F}, {7.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 200.0F}}, 13f, true, 2.0D);
        m30Drilling = new ItemSpecialGun("m30drilling", m30drillingStats, GunType.shotgun, new Item[]{trShell}, 8D, "M30 Luftwaffe Drilling", -1000);
        ((ItemGun) m30Drilling).setCapacity(2);
        //WALTHER TOGGLE - LOCK SHOTGUN
        GunStats waltogStats = new GunStats(new float[]{10.00F, 1F}, new FireModes[]{FireModes.single}, new int[]{4}, new float[][]{{6F, 1.5F}, {5.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{8.00F, 1.5F}, {6.0F, 2.0F, 50.0F}, {3.0F, 4.0F, 200.0F}}, 15F, true, 2.3F, 3);
        waltog = new ItemGun("waltog", waltogStats, GunType.shotgun, new Item[]{trShell}, 8D, "Walther Toggle-Lock M1918");
        ((ItemGun) waltog).setCapacity(6);
        //PANZERSHRECK AND AMMO
        GunStats bazookasStats = new GunStats(new float[]{2.00F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{8F, 1.5F}, {6.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{8.00F, 1.5F}, {6.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 100.0F}}, 15F, true, 2D);
        panzershreck = new ItemGun("panzershreck", bazookasStats, GunType.rocket, new Item[]{pnzrRock}, 12.75D, "Panzershreck");
        ((ItemGun) panzershreck).setCapacity(1);
        //FLAMMENWERFER MOD.41
        flammenwerfer = new ItemGun("flammenwerfer", m2flameStats, GunType.flamethrower, new Item[]{}, 0D, "Flammenwerfer 41");
        ((ItemGun) flammenwerfer).setCapacity(150);
        //GRANATBUCHSE 41
        GunStats grnb41Stats = new GunStats(new float[]{18F, 1.8F}, new FireModes[]{FireModes.bolt}, new int[]{18}, new float[][]{{30.0F, 1.0F}, {22.5F, 1.5F, 100.00F}, {15.0F, 4.0F, 200.0F}}, new float[][]{{100.00F, 0.5F}, {100.00F, 1.0F, 100.00F}, {100.0F, 3.0F, 200.0F}}, .5F, true, 3.4F);
        // An empty ammo array with capacity 1 set directly. einstoss and panzerfaust do the same
        // with capacity 10 and 1.
        grnb41 = new ItemSpecialGun("grnb41", grnb41Stats, GunType.mg, new Item[]{}, 30D, "Granatbuchse 41", -1000);
        ((ItemGun) grnb41).setCapacity(1);
        //PZNB39 AT RIFLE
        GunStats pznb39Stats = new GunStats(new float[]{21.00F, 1.6F}, new FireModes[]{FireModes.single}, new int[]{19}, new float[][]{{30.0F, 1.0F}, {22.5F, 1.5F, 100.00F}, {15.0F, 4.0F, 200.0F}}, new float[][]{{100.00F, 0.5F}, {100.00F, 1.0F, 100.00F}, {100.0F, 3.0F, 200.0F}}, .5F, true, 3.4F);
        pznb39 = new ItemGun("pznb39", pznb39Stats, GunType.mg, new Item[]{pznbammo}, 37D, "Panzerbuchse 39");
        ((ItemGun) pznb39).setCapacity(1);
        //VOLKSSTURM GUNS//
        //SEPERATOR
        new ItemCountrySeperator("Volkssturm", "Volkssturm(Germany)");
        //VOLKSPISTOLE
        GunStats volkspistoleStats = new GunStats(new float[]{10.0F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{14.00F, 1.5F}, {9.0F, 2.0F, 80.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 10);
        volkspistole = new ItemGun("volkspistole", volkspistoleStats, GunType.pistol, new Item[]{p38Mag}, 0D, "Volkspistole");
        //MP3008 SUBMACHINGUN
        GunStats mp3008Stats = new GunStats(new float[]{5.2F, 0.7F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.5F, 2.0F, 80.0F}, {5.5F, 4.0F, 130.0F}}, 4F, true, 1D, 8);
        mp3008 = new ItemGun("mp3008", mp3008Stats, GunType.smg, new Item[]{mp40Mag}, 8.75D, "MP-3008");
        //RIFLES//
        //GEWHER 98
        GunStats gewehr98Stats = new GunStats(new float[]{8.1F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{31.60F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, .5F, true, 2.5D);
        gewehr98 = new ItemGun("gewehr98", gewehr98Stats, GunType.rifle, new Item[]{kBullet, kClip}, 9D, "Gewehr 98");
        //VOLKSGEWEHR VG-1
        GunStats vg1Stats = new GunStats(new float[]{9.2F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{29.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2D);
        vg1 = new ItemGun("vg1", vg1Stats, GunType.rifle, new Item[]{kBullet, kClip, gewMag}, 9.6D, "Volksgewehr VG-1");
        ((ItemGun) vg1).setCapacity(10);
        //STEYR VK98 VG-5
        GunStats vk1Stats = new GunStats(new float[]{9.2F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{22.00F, 1.0F}, {17.5F, 1.5F, 100.00F}, {11.0F, 4.0F, 200.0F}}, new float[][]{{31.00F, 0.5F}, {25.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2D);
        // Capacity 1 with only kBullet as ammo.
        vk98 = new ItemGun("vk98", vk1Stats, GunType.rifle, new Item[]{kBullet}, 6.6D, "Steyr VK98 VG-5");
        ((ItemGun) vk98).setCapacity(1);
        //VG.1-5
        GunStats vg15Stats = new GunStats(new float[]{5.3F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{16.0F, 1.5F}, {14.0F, 2.0F, 75.0F}, {9f, 4f, 150f}}, new float[][]{{13.80F, 1.5F}, {8.0F, 2.0F, 100.0F}, {8f, 4f, 140f}}, 2.5F, false, 1D, 3);
        vg15 = new ItemSpecialGun("vg1-5", vg15Stats, GunType.rifle, new Item[]{sturmMag}, 8.20D, "Volkssturmgewehr VG.1-5", 49);
        //EINSTOSSFLAMMENWERFER 46
        GunStats einstossStats = new GunStats(new float[]{1.00F, 0.5F}, new FireModes[]{FireModes.auto}, new int[]{0}, new float[][]{{18F, 1.5F}, {6.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{18.00F, 1.5F}, {6.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 100.0F}}, 15F, false, 2D);
        einstoss = new ItemGun("einstoss", einstossStats, GunType.flamethrower, new Item[]{}, 12D, "Einstossflammenwerfer 46");
        ((ItemGun) einstoss).setCapacity(10);
        //PANZERFAUST
        GunStats panzerfaustsStats = new GunStats(new float[]{2.00F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{18F, 1.5F}, {6.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{18.00F, 1.5F}, {6.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 100.0F}}, 15F, true, 2D);
        panzerfaust = new ItemGun("panzerfaust", panzerfaustsStats, GunType.rocket, new Item[]{}, 6.75D, "Panzerfaust");
        ((ItemGun) panzerfaust).setCapacity(1);
        //SEPERATOR
        new ItemCountrySeperator("Japan", "Empire of Japan");
        //JP PISTOLS//
        //NAMBU T14
        GunStats type14stats = new GunStats(new float[]{11.0F, 0.8F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.0F, 1.5F}, {12.0F, 2F, 50.00F}, {7.0F, 4.0F, 100.0F}}, new float[][]{{15.00F, 1.5F}, {10.0F, 2.0F, 80.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 10);
        // type14stats is shared with type14a.
        type14 = new ItemGun("type14", type14stats, GunType.pistol, new Item[]{type14Mag}, 0D, "Nambu Type 14");
        //NAMBU VARIANT
        type14a = new ItemGun("type14.a", type14stats, GunType.pistol, new Item[]{type14Mag}, 0D, "Nambu Type 14 A");
        GunStats type14bstats = new GunStats(new float[]{10.0F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14.0F, 1.5F}, {12.0F, 2F, 50.00F}, {7.0F, 4.0F, 100.0F}}, new float[][]{{14.00F, 1.5F}, {9.0F, 2.0F, 40.0F}, {2.0F, 4.0F, 80.0F}}, 7F, false, 0.5D, 10);
        //NAMBU T14B
        type14b = new ItemGun("type14b", type14bstats, GunType.pistol, new Item[]{type14bMag}, 0D, "Nambu Type 14 B");
        //REVOLVER
        GunStats type26Stats = new GunStats(new float[]{14.0F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{25.00F, 1.5F}, {14.0F, 2.0F, 60.0F}, {10.0F, 4.0F, 80.0F}}, 5F, true, 0.5D);
        type26 = new ItemGun("type26", type26Stats, GunType.revolver, new Item[]{namB}, 0D, "Type 26 Revolver");
        ((ItemGun) type26).setCapacity(6);
        //JP SMG GUNS//
        //TYPE 100 SMG
        GunStats type100Stats = new GunStats(new float[]{5.4F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.0F, 1.5F}, {7.5F, 2.0F, 80.0F}, {5.0F, 4.0F, 130.0F}}, 4F, true, 1.5D, 8);
        type100 = new ItemGun("type100", type100Stats, GunType.smg, new Item[]{type100Mag}, 8.4D, "Nambu Type 100");
        //TYPE 100/44
        GunStats type10044Stats = new GunStats(new float[]{5.0F, 0.5F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 8);
        type10044 = new ItemGun("type100.44", type10044Stats, GunType.smg, new Item[]{type100Mag}, 7.5D, "Nambu Type 100/44");
        //TYPE-2 SMG
        GunStats type2Stats = new GunStats(new float[]{6.4F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.auto, FireModes.auto}, new int[]{2, 1, 3}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.0F, 1.5F}, {6.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 110.0F}}, 4F, true, 1.5D, 5);
        // type2Stats lists auto three times, paired with 2, 1 and 3. type2 and type2b share it.
        type2 = new ItemSpecialGun("type2", type2Stats, GunType.smg, new Item[]{type2Mag}, 11.6D, "NM-A Type II", 3);
        type2b = new ItemSpecialGun("type2.b", type2Stats, GunType.smg, new Item[]{type2Mag}, 11.6D, "NM Type II B", 13);
        //MODEL 1927
        GunStats tokyo87Stats = new GunStats(new float[]{5.00F, 0.5F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {6.0F, 4.0F, 120.0F}}, 4F, true, 1.5D, 10);
        tokyoM1927 = new ItemGun("tokyoM1927", tokyo87Stats, GunType.smg, new Item[]{toMag, toDrum}, 9.2D, "Tokyo Arsenal Type 87");
        //JP RIFLES//
        //TYPE 38
        GunStats arisaka38Stats = new GunStats(new float[]{9.5F, 0.8F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{16.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {7.0F, 4.0F, 200.0F}}, new float[][]{{29.40F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.55F);
        arisaka38 = new ItemGun("arisaka38", arisaka38Stats, GunType.rifle, new Item[]{ari50Bullet, ari50Clip}, 9.2D, "Arisaka Type 38");
        //CAVALRY
        GunStats arisaka38CavStats = new GunStats(new float[]{8.00F, 0.6F}, new FireModes[]{FireModes.bolt}, new int[]{15}, new float[][]{{16.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {7.0F, 4.0F, 200.0F}}, new float[][]{{26.70F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 3F, true, 2.24F);
        arisaka38Cav = new ItemGun("arisaka38.Cav", arisaka38CavStats, GunType.rifle, new Item[]{ari50Bullet, ari50Clip}, 8.2D, "Arisaka Type 38 'Cavalry'");
        //TYPE 99
        GunStats arisakaStats = new GunStats(new float[]{9.00F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.20F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1.2F, true, 2.236F);
        arisaka99 = new ItemGun("arisaka99", arisakaStats, GunType.rifle, new Item[]{ari58Bullet, ari58Clip}, 8.36D, "Arisaka Type 99");
        //TYPE 99 LONG RIFLE
        GunStats arisakaLongStats = new GunStats(new float[]{10.30F, 1.1F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{32.10F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.516F);
        arisaka99Long = new ItemGun("arisaka99.Long", arisakaLongStats, GunType.rifle, new Item[]{ari58Bullet, ari58Clip}, 8.7D, "Arisaka Type 99 Long Rifle");
        //SNIPER RIFLE
        GunStats arisakasnipStats = new GunStats(new float[]{10.30F, 1.1F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{16.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {7.0F, 4.0F, 200.0F}}, new float[][]{{31.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2.236F);
        // arisakasnipStats is shared by arisaka97 and arisaka99Sniper, which take different round
        // and clip items.
        arisaka97 = new ItemGun("arisaka97", arisakasnipStats, GunType.rifle, new Item[]{ari50Bullet, ari50Clip}, 8.7D, "Arisaka Type 97");
        arisaka99Sniper = new ItemGun("arisaka99.Sniper", arisakasnipStats, GunType.rifle, new Item[]{ari58Bullet, ari58Clip}, 8.8D, "Arisaka Type 99(Sniper)");
        //TYPE 4
        GunStats type4Stats = new GunStats(new float[]{9.7F, 0.8F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{18.00F, 1.0F}, {13.2F, 1.5F, 85.0F}, {11.0F, 4F, 150f}}, 1F, true, 2D, 10);
        // type4 and type4jungle share type4Stats. Each sets capacity 10.
        type4 = new ItemGun("type4", type4Stats, GunType.rifle, new Item[]{ari58Bullet, ari58Clip}, 10.2D, "Yokosuka Type 4");
        ((ItemGun) type4).setCapacity(10);
        //TYPE 4 CAMO
        type4jungle = new ItemSpecialGun("type4.jungle", type4Stats, GunType.rifle, new Item[]{ari58Bullet, ari58Clip}, 10.2D, "Yokosuka Type 4(Jungle Wrap)", 19);
        ((ItemGun) type4jungle).setCapacity(10);
        //TYPE 38 CARBINE
        GunStats arisaka38CarStats = new GunStats(new float[]{6.10F, 0.5F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{16.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {7.0F, 4.0F, 200.0F}}, new float[][]{{23.00F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 3F, true, 1.932F);
        // arisaka38CarStats is shared with arisaka44. Only arisaka44 sets hasBayonet.
        arisaka38Carbine = new ItemGun("arisaka38.Carbine", arisaka38CarStats, GunType.rifle, new Item[]{ari50Bullet, ari50Clip}, 7.2D, "Arisaka Type 38 Carbine");
        //TYPE 44 CARBINE
        arisaka44 = new ItemGun("arisaka44", arisaka38CarStats, GunType.rifle, new Item[]{ari50Bullet, ari50Clip}, 7.2D, "Arisaka Type 44 Carbine");
        ((ItemGun) arisaka44).hasBayonet = true;
        //JP LMG GUNS//
        //TYPE 11 LMG
        GunStats type11Stats = new GunStats(new float[]{6.3F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        type11 = new ItemSpecialGun("type11", type11Stats, GunType.lmg, new Item[]{type96Mag}, 20D, "Nambu Type 11", -1000);
        //TYPE 96 LMG
        GunStats type96Stats = new GunStats(new float[]{6.0F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        type96 = new ItemGun("type96", type96Stats, GunType.lmg, new Item[]{type96Mag}, 20D, "Nambu Type 96");
        ((ItemGun) type96).bulletDirection = 2;
        //TYPE 97 LMG
        GunStats type97Stats = new GunStats(new float[]{6.2F, 0.7F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        type97 = new ItemGun("type97", type97Stats, GunType.lmg, new Item[]{zbMag}, 25D, "ATU Type 97");
        ((ItemGun) type97).bulletDirection = 2;
        //TYPE 99 LMG
        GunStats type99Stats = new GunStats(new float[]{5.8F, 0.8F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        type99 = new ItemGun("type99", type99Stats, GunType.lmg, new Item[]{type99Mag}, 23D, "Nambu Type 99");
        ((ItemGun) type99).bulletDirection = 2;
        //TYPE-HEI AUTO-RIFLE
        GunStats heiStats = new GunStats(new float[]{5.1F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{13.60F, 0.5F}, {10.0F, 1.0F, 100.0F}, {8f, 3f, 140f}}, 2.5F, false, 1D, 1);
        typehei = new ItemSpecialGun("typehei", heiStats, GunType.rifle, new Item[]{type99Mag}, 10D, "Shisea Type Hei", 25);
        //TYPE 92
        GunStats type92Stats = new GunStats(new float[]{6.0F, 0.8F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1f, true, 2D, 3);
        type92 = new ItemSpecialGun("type92", type92Stats, GunType.mg, new Item[]{type99Mag}, 23D, "Nambu Type 92", -1000);
        //SHOTGUNS
        GunStats mirokuStats = new GunStats(new float[]{12.0F, 1.2F}, new FireModes[]{FireModes.single}, new int[]{2}, new float[][]{{6F, 1.5F}, {5.0F, 2.0F, 50.00F}, {2.0F, 4.0F, 100.0F}}, new float[][]{{9.00F, 1.5F}, {7.0F, 2.0F, 50.0F}, {2.0F, 4.0F, 200.0F}}, 13f, true, 2.0D);
        miroku = new ItemGun("miroku", mirokuStats, GunType.shotgun, new Item[]{trShell}, 8D, "Miroku Type 93");
        ((ItemGun) miroku).setCapacity(2);
        //SEPERATOR
        new ItemCountrySeperator("Italy", "Italy");
        //IT PISTOL GUNS
        GunStats bodeoStats = new GunStats(new float[]{13.0F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{23.00F, 1.5F}, {13.7F, 2.0F, 60.0F}, {6.0F, 4.0F, 80.0F}}, 5F, true, 0.5D);
        // bodeoStats is shared with bodeoOff. Each sets capacity 6.
        bodeo = new ItemGun("bodeo", bodeoStats, GunType.revolver, new Item[]{tokB}, 0D, "Bodeo Model 1889");
        ((ItemGun) bodeo).setCapacity(6);
        //OFFICIAL VARIANT
        bodeoOff = new ItemSpecialGun("bodeo.off", bodeoStats, GunType.revolver, new Item[]{tokB}, 0D, "Official Bodeo Model 89 B", 55);
        ((ItemGun) bodeoOff).setCapacity(6);
        GunStats gilsentiStats = new GunStats(new float[]{10.0F, 0.4F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{15.50F, 1.5F}, {9.0F, 2.0F, 40.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 2);
        //GILSENTI MODEL 1910
        glisenti = new ItemGun("glisenti", gilsentiStats, GunType.pistol, new Item[]{b34Mag}, 0D, "Gilsenti Model 1910");
        //BERETTA M1934
        GunStats beretta34Stats = new GunStats(new float[]{12.0F, 0.7F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{16.00F, 1.5F}, {10.0F, 2.0F, 40.0F}, {4.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 2);
        beretta34 = new ItemGun("beretta34", beretta34Stats, GunType.pistol, new Item[]{b34Mag}, 0D, "Beretta M1934");
        GunStats sossoStats = new GunStats(new float[]{7.0F, 0.4F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{15.0F, 1.0F}, {14.0F, 1.5F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{15.50F, 1.5F}, {10.0F, 2.0F, 40.0F}, {1.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 2);
        //M1942 SOSSO
        sosso = new ItemSpecialGun("sosso", sossoStats, GunType.pistol, new Item[]{sossoMag}, 0D, "M1942 Sosso", 58);
        // First table: 10 / 1.75 = 5.714286 and 10 / 8 = 1.25. beretta1930Stats below uses 14: 14
        // / 1.75 = 8.0 and 14 / 8 = 1.75. beretta38Stats and tz45Stats use 12: 12 / 1.75 =
        // 6.857143 and 12 / 8 = 1.5.
        GunStats beretta1918Stats = new GunStats(new float[]{6.6F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 1}, new float[][]{{10.0F, 1.0F}, {5.714286F, 1.5F, 40.00F}, {1.25F, 4F, 200f}}, new float[][]{{10.0F, 1.0F}, {7.0F, 1.5F, 80.0F}, {3.0F, 4F, 100f}}, 1.2F, false, 1.4D, 5);
        //BERETTA M1918
        beretta1918 = new ItemGun("beretta.1918", beretta1918Stats, GunType.smg, new Item[]{berettaMag25}, 7D, "Beretta M1918");
        ((ItemGun) beretta1918).bulletDirection = 2;
        //BERETTA M1918/30
        GunStats beretta1930Stats = new GunStats(new float[]{5.3F, 0.6F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{14F, 1.0F}, {8.0F, 1.5F, 40.00F}, {1.75F, 4F, 200f}}, new float[][]{{13.0F, 1.0F}, {10.0F, 1.5F, 40.0F}, {9.0F, 4F, 130f}}, 1.2F, false, 1.4D, 2);
        beretta1930 = new ItemGun("beretta.1930", beretta1930Stats, GunType.smg, new Item[]{berettaMag25}, 7D, "Beretta M1918/30");
        //BERETTA M1938
        GunStats beretta38Stats = new GunStats(new float[]{5.00F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{12.0F, 1.0F}, {6.857143F, 1.5F, 40.00F}, {1.5F, 4F, 200f}}, new float[][]{{11.0F, 1.0F}, {8.0F, 1.5F, 80.0F}, {6.0F, 4F, 120f}}, 1.2F, false, 1.6D, 3);
        // The Beretta 1938 family sets bulletDirection to 1. beretta1918 sets 2.
        beretta38 = new ItemGun("beretta.38", beretta38Stats, GunType.smg, new Item[]{berettaMag20, berettaMag30, berettaMag40}, 9D, "Beretta M1938A");
        ((ItemGun) beretta38).bulletDirection = 1;
        //BERETTA M1938/42
        GunStats beretta42Stats = new GunStats(new float[]{5.8F, 0.7F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 1}, new float[][]{{14.0F, 1.0F}, {8.0F, 1.5F, 40.00F}, {1.75F, 4F, 200f}}, new float[][]{{11.0F, 1.0F}, {8.0F, 1.5F, 80.0F}, {6.0F, 4F, 130f}}, 1.2F, false, 1.3D, 3);
        beretta42 = new ItemGun("beretta.42", beretta42Stats, GunType.smg, new Item[]{berettaMag20, berettaMag30, berettaMag40}, 8D, "Beretta M1938/42");
        ((ItemGun) beretta42).bulletDirection = 1;
        //BERETTA MODEL-1
        GunStats berettamod1Stats = new GunStats(new float[]{5.3F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 1}, new float[][]{{14.0F, 1.0F}, {8.0F, 1.5F, 40.00F}, {1.75F, 4F, 200f}}, new float[][]{{12.0F, 1.0F}, {8.0F, 1.5F, 80.0F}, {6.0F, 4F, 130f}}, 1.2F, false, 1.3D, 3);
        berettamod1 = new ItemGun("beretta.mod1", berettamod1Stats, GunType.smg, new Item[]{berettaMag20, berettaMag30, berettaMag40}, 7D, "Beretta Model 1");
        ((ItemGun) berettamod1).bulletDirection = 1;
        //FNAB-43
        GunStats fnab43Stats = new GunStats(new float[]{5.4F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 1}, new float[][]{{13.2F, 1.0F}, {7.542857F, 1.5F, 40.00F}, {1.65F, 4F, 200f}}, new float[][]{{12.0F, 1.0F}, {8.0F, 1.5F, 80.0F}, {5.0F, 4F, 130f}}, 1.2F, false, 1.2D, 3);
        // fnab43Stats first table: 13.2 / 1.75 = 7.542857 and 13.2 / 8 = 1.65.
        fnab43 = new ItemGun("fnab43", fnab43Stats, GunType.smg, new Item[]{berettaMag20, berettaMag30, berettaMag40}, 8D, "FNAB-43");
        //TZ45
        GunStats tz45Stats = new GunStats(new float[]{5.00F, 0.5F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{12.0F, 1.0F}, {6.857143F, 1.5F, 40.00F}, {1.5F, 4F, 200f}}, new float[][]{{12.0F, 1.0F}, {7.0F, 1.5F, 80.0F}, {6.0F, 4F, 120f}}, 1.2F, false, 1D, 4);
        // tz45 and tz45s share tz45Stats and berettaMag40. They differ in the double and the
        // trailing int.
        tz45 = new ItemSpecialGun("tz45", tz45Stats, GunType.smg, new Item[]{berettaMag40}, 5D, "TZ-45", 67);
        tz45s = new ItemSpecialGun("tz45.s", tz45Stats, GunType.smg, new Item[]{berettaMag40}, 7D, "TZ-45 Field Modified", 68);
        //OG43
        og43 = new ItemSpecialGun("og43", beretta42Stats, GunType.smg, new Item[]{berettaMag20, berettaMag30, berettaMag40}, 7.25D, "OG-43", 57);
        //OG44
        GunStats og44Stats = new GunStats(new float[]{5.6F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 1}, new float[][]{{11.0F, 1.0F}, {6.285714F, 1.5F, 40.00F}, {1.375F, 4F, 200f}}, new float[][]{{11.0F, 1.0F}, {8.0F, 1.5F, 80.0F}, {6.0F, 4F, 130f}}, 1.2F, false, 1.2D, 3);
        // og44Stats first table: 11 / 1.75 = 6.285714 and 11 / 8 = 1.375.
        og44 = new ItemGun("og44", og44Stats, GunType.smg, new Item[]{berettaMag20, berettaMag30, berettaMag40}, 7D, "OG-44");
        //OVP
        GunStats ovpStats = new GunStats(new float[]{6.5F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {7.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 100.0F}}, 4F, true, 1.5D, 2);
        // The cast is to ItemSpecialGun, the constructed type, rather than to ItemGun as
        // elsewhere.
        ovp = new ItemSpecialGun("ovp", ovpStats, GunType.smg, new Item[]{fedMag}, 7.15D, "OVP", 56);
        ((ItemSpecialGun) ovp).bulletDirection = 2;
        //FUCILE ARMAGUERRA MOD 39
        GunStats armaguerraStats = new GunStats(new float[]{9.5F, 0.8F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{17.00F, 1.0F}, {13.2F, 1.5F, 85.0F}, {10.0F, 4.0F, 150.0F}}, 1.0F, true, 2.0D, 1);
        armaguerra = new ItemSpecialGun("arma39", armaguerraStats, GunType.rifle, new Item[]{carcanoClip}, 8.16D, "Fucile Armaguerra Mod. 39", 55);
        ((ItemGun) armaguerra).setCapacity(6);
        //CARCANO 1891
        GunStats carcano91Stats = new GunStats(new float[]{9.1F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{24.0F, 1.0F}, {13.714286F, 1.5F, 100.00F}, {3.0F, 4F, 200f}}, new float[][]{{28.4F, 1.0F}, {21.0F, 1.5F, 180.0F}, {20.0F, 4F, 200f}}, 1.2F, true, 2.57, 0);
        // carcano91Stats first table: 24 / 1.75 = 13.714286 and 24 / 8 = 3.0. carcano24Stats,
        // carcanoTsStats and carcano41Stats repeat these three numbers. All the Carcano stats pass
        // a trailing 0 as their last argument.
        carcano91 = new ItemGun("carcano.91", carcano91Stats, GunType.rifle, new Item[]{carcanoClip}, 8.3D, "Carcano M1891");
        ((ItemGun) carcano91).setCapacity(6);
        //CAVALRY
        GunStats carcanoCavalryStats = new GunStats(new float[]{6.1F, 0.5F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{22.0F, 1.0F}, {12.571428F, 1.5F, 100.00F}, {2.75F, 4F, 200f}}, new float[][]{{23.0F, 1.0F}, {21.0F, 1.5F, 180.0F}, {20.0F, 4F, 200f}}, 1.2F, true, 1.83F, 0);
        // carcanoCavalryStats first table: 22 / 1.75 = 12.571428 and 22 / 8 = 2.75.
        carcanoCavalry = new ItemGun("carcano.Cavalry", carcanoCavalryStats, GunType.rifle, new Item[]{carcanoClip}, 6.4D, "Carcano Cavalry");
        ((ItemGun) carcanoCavalry).setCapacity(6);
        //M1891/24
        GunStats carcano24Stats = new GunStats(new float[]{6.8F, 0.5F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{24.0F, 1.0F}, {13.714286F, 1.5F, 100.00F}, {3.0F, 4F, 200f}}, new float[][]{{23.4F, 1.0F}, {21.0F, 1.5F, 180.0F}, {20.0F, 4F, 200f}}, 1.2F, true, 2.036, 0);
        carcano24 = new ItemGun("carcano.24", carcano24Stats, GunType.rifle, new Item[]{carcanoClip}, 7D, "Carcano M1891/24");
        ((ItemGun) carcano24).setCapacity(6);
        //M1891 TS
        GunStats carcanoTsStats = new GunStats(new float[]{7.2F, 0.6F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{24.0F, 1.0F}, {13.714286F, 1.5F, 100.00F}, {3.0F, 4F, 200f}}, new float[][]{{25.5F, 1.0F}, {21.0F, 1.5F, 180.0F}, {20.0F, 4F, 200f}}, 1.2F, true, 2.036, 0);
        carcanoTs = new ItemGun("carcano.Ts", carcanoTsStats, GunType.rifle, new Item[]{carcanoClip}, 7D, "Carcano M1891 TS");
        ((ItemGun) carcanoTs).setCapacity(6);
        //MOD 38
        GunStats carcano38Stats = new GunStats(new float[]{7.8F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{28.0F, 1.0F}, {16.0F, 1.5F, 100.00F}, {3.5F, 4F, 200f}}, new float[][]{{27.2F, 1.0F}, {21.0F, 1.5F, 180.0F}, {20.0F, 4F, 200f}}, 1.2F, true, 1.83, 0);
        // carcano38Stats first table: 28 / 1.75 = 16.0 and 28 / 8 = 3.5.
        carcano38 = new ItemGun("carcano38", carcano38Stats, GunType.rifle, new Item[]{carcanoClip735}, 6.4D, "Carcano M38");
        ((ItemGun) carcano38).setCapacity(6);
        //MOD 41
        GunStats carcano41Stats = new GunStats(new float[]{8.4F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{14}, new float[][]{{24.0F, 1.0F}, {13.714286F, 1.5F, 100.00F}, {3.0F, 4F, 200f}}, new float[][]{{26.00F, 1.0F}, {21.0F, 1.5F, 180.0F}, {20.0F, 4F, 200f}}, 1.2F, true, 2.35, 0);
        carcano41 = new ItemGun("carcano.41", carcano41Stats, GunType.rifle, new Item[]{carcanoClip}, 8.2D, "Carcano M1941");
        ((ItemGun) carcano41).setCapacity(6);
        //CARCANO TERNI
        GunStats carcanoTerniStats = new GunStats(new float[]{9.4F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{20.0F, 1.0F}, {11.428572F, 1.5F, 100.00F}, {2.5F, 4F, 200f}}, new float[][]{{17.00F, 1.0F}, {13.2F, 1.5F, 85.0F}, {10.0F, 4F, 150f}}, 1.2F, true, 2.4, 0);
        // carcanoTerniStats first table: 20 / 1.75 = 11.428572 and 20 / 8 = 2.5.
        carcanoTerni = new ItemGun("carcano.Terni", carcanoTerniStats, GunType.rifle, new Item[]{carcanoClip}, 11D, "Carcano Terni");
        ((ItemGun) carcanoTerni).setCapacity(6);
        //BERETTA M1937
        GunStats beretta37Stats = new GunStats(new float[]{9.00F, 0.9F}, new FireModes[]{FireModes.single}, new int[]{0}, new float[][]{{18.0F, 1.0F}, {10.285714F, 1.5F, 100.00F}, {2.25F, 4F, 200f}}, new float[][]{{16.00F, 1.0F}, {13.2F, 1.5F, 85.0F}, {8.0F, 4F, 150f}}, 1.2F, true, 1.6D, 5);
        // beretta37Stats first table uses 18: 18 / 1.75 = 10.285714 and 18 / 8 = 2.25.
        beretta37 = new ItemGun("beretta37", beretta37Stats, GunType.rifle, new Item[]{carcanoClip735}, 15D, "Beretta M1937");
        ((ItemGun) beretta37).setCapacity(6);
        //MACHINE GUN
        //BREDA 30
        GunStats breda30Stats = new GunStats(new float[]{6.5F, 0.4F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 1}, new float[][]{{14.0F, 1.0F}, {8F, 1.5F, 100.00F}, {1.75F, 4f, 200.0F}}, new float[][]{{13.00F, 1.0F}, {14.50F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1.2F, false, 1.8D, 15);
        // The three Breda/Fiat LMG tables use 14: 14 / 1.75 = 8 and 14 / 8 = 1.75.
        breda30 = new ItemGun("breda30", breda30Stats, GunType.lmg, new Item[]{bredaAmmo20}, 22D, "Breda Model 1930");
        ((ItemGun) breda30).bulletDirection = 1;
        //BREDA 5C
        GunStats breda5cStats = new GunStats(new float[]{6.10F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{3, 1}, new float[][]{{14.0F, 1.0F}, {8F, 1.5F, 100.00F}, {1.75F, 4f, 200.0F}}, new float[][]{{12F, 1.0F}, {14.50F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1.2F, false, 2.0D, 16);
        breda5c = new ItemGun("breda5c", breda5cStats, GunType.lmg, new Item[]{bredaAmmo20, bredaAmmo30}, 26D, "Breda 5C");
        ((ItemGun) breda5c).tripod = true;
        ((ItemGun) breda5c).bulletDirection = 1;
        //FIAT S
        GunStats fiatmodsStats = new GunStats(new float[]{6.00F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{14.0F, 1.0F}, {8F, 1.5F, 100.00F}, {1.75F, 4f, 200.0F}}, new float[][]{{12F, 1.0F}, {14.50F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1.2F, false, 1.8D, 12);
        fiatmods = new ItemGun("fiatmods", fiatmodsStats, GunType.lmg, new Item[]{bredaAmmo20}, 20D, "Fiat Model S");
        //FIAT REVELLI MODEL 35
        GunStats fiatrev35Stats = new GunStats(new float[]{4F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{16.0F, 1.0F}, {9.142858F, 1.5F, 100.00F}, {2.0F, 4F, 200.0F}}, new float[][]{{16.00F, 1.0F}, {9.142858F, 1.5F, 100.00F}, {2.0F, 4F, 200.0F}}, 1.2F, false, 2.4D, 8);
        // fiatrev35Stats passes the same table twice. Both tables follow the rule: 16 / 1.75 =
        // 9.142858 and 16 / 8 = 2.0.
        fiatrev35 = new ItemGun("fiatrev35", fiatrev35Stats, GunType.mg, new Item[]{fiatrevelliBox}, 37D, "Fiat Revelli M1914/35");
        ((ItemGun) fiatrev35).tripod = true;
        //SEPERATOR
        new ItemCountrySeperator("Finland", "Finland");
        //FI PISTOLS
        //L-35
        GunStats l35Stats = new GunStats(new float[]{10.0F, 0.8F}, new FireModes[]{FireModes.single}, new int[]{1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{14.00F, 1.5F}, {9.0F, 2.0F, 40.0F}, {2.0F, 4.0F, 80.0F}}, 5F, false, 0.5D, 1);
        l35 = new ItemGun("l35", l35Stats, GunType.pistol, new Item[]{l35Mag}, 0D, "Lahti L-35");
        //RIFLES
        //DRUPAL 8
        GunStats drupal8Stats = new GunStats(new float[]{9.1F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.50F, 0.5F}, {21.0F, 1.0F, 180.0F}, {19.0F, 3.0F, 200.0F}}, .5F, true, 2.52D);
        drupal8 = new ItemGun("drupal8", drupal8Stats, GunType.rifle, new Item[]{krBullet, krClip}, 8.8D, "Gevar m/1896");
        //M27 LONG RIFLE
        GunStats m27Stats = new GunStats(new float[]{9.00F, 0.9F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{28.20F, 0.5F}, {21.0F, 1.0F, 180.0F}, {20.0F, 3.0F, 200.0F}}, 1F, true, 2D);
        // m27Stats is reused by m39.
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
        suomi = new ItemGun("suomi", suomiStats, GunType.smg, new Item[]{suomiMag, suomiMag2, suomiDrum}, 11D, "Suomi KP/-31");
        GunStats suomitrStats = new GunStats(new float[]{7.0F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {3.0F, 4.0F, 100.0F}}, 5F, true, 1.5D, 5);
        // suomitrench gets its own stats and sets hasBipod. suomi does not.
        suomitrench = new ItemGun("suomi.trench", suomitrStats, GunType.smg, new Item[]{suomiMag, suomiMag2, suomiDrum}, 8D, "Suomi KP/-31 Bunker");
        ((ItemGun) suomitrench).hasBipod = true;
        //KPIST VARIANT
        GunStats suomikStats = new GunStats(new float[]{6.7F, 0.5F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{1, 1}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{10.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {4.0F, 4.0F, 100.0F}}, 5F, true, 1.3D, 3);
        suomikpist = new ItemSpecialGun("suomi.kpist", suomikStats, GunType.smg, new Item[]{suomiMag2}, 8.75D, "Suomi Kpist M37/39", 86);
        //MACHINEGUN
        GunStats lahStats = new GunStats(new float[]{6F, 0.6F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 1}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.0F, 1.0F}, {14.50F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1F, true, 2.0D, 1);
        lahti = new ItemGun("lahti", lahStats, GunType.lmg, new Item[]{lahtiMag}, 10.5D, "Lahti-Saloranta M/26");
        // lahti and lahti31 share lahStats but take different ammo, a magazine against a drum.
        lahti31 = new ItemSpecialGun("lahti.31", lahStats, GunType.lmg, new Item[]{lahtiDrum}, 10.5D, "Lahti-Saloranta M/26-31", 28);
        //SEPERATOR
        new ItemCountrySeperator("Romania", "Romania");
        //RIFLES//
        //VZ.24
        GunStats vz24Stats = new GunStats(new float[]{7.1F, 0.7F}, new FireModes[]{FireModes.bolt}, new int[]{16}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{24.40F, 0.5F}, {21.0F, 1.0F, 180.0F}, {19.0F, 3.0F, 200.0F}}, .5F, true, 2.2F);
        vz24 = new ItemGun("vz24", vz24Stats, GunType.rifle, new Item[]{kBullet, kClip}, 9.2D, "Vz.24 Rifle");
        fn30 = new ItemGun("fn30", kar98Stats, GunType.rifle, new Item[]{kBullet, kClip}, 9.8D, "FN Mauser Model 30");
        fn1900 = new ItemSpecialGun("fn1900", kar98Stats, GunType.rifle, new Item[]{kBullet, kClip}, 9.8D, "FN Mauser Model 1900", 84);
        mp28 = new ItemGun("mp28", mp18Stats, GunType.smg, new Item[]{mp40Mag}, 8.75D, "Maschinenpistole 28/II");
        //ORITA M1941
        GunStats oritaStats = new GunStats(new float[]{4.8F, 0.8F}, new FireModes[]{FireModes.auto, FireModes.single}, new int[]{2, 0}, new float[][]{{15.0F, 1.5F}, {14.0F, 2.0F, 50.00F}, {9.0F, 4.0F, 100.0F}}, new float[][]{{11.00F, 1.5F}, {8.0F, 2.0F, 80.0F}, {5.0F, 4.0F, 120.0F}}, 4F, true, 1D, 2);
        orita = new ItemSpecialGun("orita", oritaStats, GunType.smg, new Item[]{mp40Mag}, 9.8D, "Orita M1941", 34);
        //ZBvz.26
        GunStats zb26Stats = new GunStats(new float[]{6.1F, 0.4F}, new FireModes[]{FireModes.auto}, new int[]{3}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.50F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1F, true, 2D, 3);
        zb26 = new ItemGun("zb26", zb26Stats, GunType.lmg, new Item[]{zbMag}, 20D, "ZB vz.26");
        //ZBvz.30
        GunStats zb263Stats = new GunStats(new float[]{6.00F, 0.6F}, new FireModes[]{FireModes.auto}, new int[]{2}, new float[][]{{18.0F, 1.0F}, {14.5F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, new float[][]{{12.00F, 1.0F}, {14.50F, 1.5F, 100.00F}, {9.0F, 4.0F, 200.0F}}, 1F, true, 2D, 3);
        zb30 = new ItemGun("zb26.3", zb263Stats, GunType.lmg, new Item[]{zbMag}, 20D, "ZB vz.30");
        //SOLOTHURN S-18/100
        GunStats solothurnStats = new GunStats(new float[]{24F, 2.1F}, new FireModes[]{FireModes.single}, new int[]{5}, new float[][]{{30.0F, 1.0F}, {22.5F, 1.5F, 100.00F}, {15.0F, 4.0F, 200.0F}}, new float[][]{{100.00F, 0.5F}, {100.00F, 1.0F, 100.00F}, {100.0F, 3.0F, 200.0F}}, .5F, true, 3.4F);
        // Capacity 10 and hmg are both set on the built gun.
        solothurn = new ItemSpecialGun("solothurn", solothurnStats, GunType.mg, new Item[]{soloMag}, 40D, "Solothurn", -1000);
        ((ItemGun) solothurn).setCapacity(10);
        ((ItemGun) solothurn).hmg = true;
        //CHIANG KAI-SHEK RIFLE
        kaiShek = new ItemSpecialGun("kaiShek", kar98Stats, GunType.rifle, new Item[]{kBullet, kClip}, 8.2D, "Chiang Kai-Shek Rifle", -1000);
    }
}
