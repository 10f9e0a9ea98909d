package ctb.loading;
import cpw.mods.fml.common.registry.LanguageRegistry;

import ctb.CTB;
import ctb.items.CTB3DItem;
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
import ctb.items.ItemSpecialGun;
import ctb.items.ItemWireCutters;
import ctb.items.food.CTBMiscItem;
import ctb.items.food.ItemRation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;

/**
 * Extending CTB lets these static methods assign CTB's static item fields by their bare names.
 * Every assignment here writes to those shared fields.
 */
public class ItemLoader extends CTB
{
    /**
     * Each array literal captures the gun and armour fields as they are at this moment, so this
     * must run after those fields are assigned, or the spawners hold nulls.
     */
    private static void loadSoldiers()
    {

		// The trailing int is 1 for the U.S., British, Soviet, Polish and Norwegian spawners and 2
		// for the German, Volkssturm, Japanese, Italian and Finnish ones, so a new spawner should
		// match the group it joins. Repeated weapons in a list are passed as given.
		usSold = new ItemSoldierSpawner("U.S. Soldier",new Item[]{garand,garand,springfield,bar,m1carbine},
			new Item[][]{{usBoots,usPants,usShirtRi,usHelm}},1).func_77655_b("usSold");
		usCorp = new ItemSoldierSpawner("U.S. Corporal",new Item[]{thompsonM1A1,thompsonM1A1,greasegun},
			new Item[][]{{usBoots,usBPants,usShirt,usHelm}},1).func_77655_b("usCorp");
		ukSold = new ItemSoldierSpawner("British Soldier",new Item[]{enfield4,enfield4,enfield1,bren},
			new Item[][]{{britBoots,britPants,britShirt,britHelm}},1).func_77655_b("ukSold");
		ukCorp = new ItemSoldierSpawner("British Corporal",new Item[]{sten,sten,thompsonM1928},
			new Item[][]{{britBoots,britPants,britShirt,britHelm}},1).func_77655_b("ukCorp");
        ruSold = new ItemSoldierSpawner("Soviet Soldier",new Item[]{mosin,mosin,mosin,ppsh,ppsh,mosinM38},
        	new Item[][]{{ruBoots,ruPants,ruShirtRi,ruHelm}},1).func_77655_b("ruSold");
        ruCorp = new ItemSoldierSpawner("Soviet Corporal",new Item[]{svt40,ppd40,tt33},
        	new Item[][]{{ruBoots,ruPants,ruShirt,ushanka},{ruBoots,ruPants,ruShirt,ushankaOp}},1).func_77655_b("ruCorp");
        poSold = new ItemSoldierSpawner("Polish Soldier",new Item[]{karabinek26,karabinek269,wz29,wz29c,wz98a,karabinek26,karabinek269,
        	wz29,wz29c,wz98a,kbsp},new Item[][]{{poBoots,poPants,poShirtRi,poHelm}},1).func_77655_b("poSold");
        noSold = new ItemSoldierSpawner("Norwegian Soldier",new Item[]{krag,kragcar,kragcarb,ag42,madsen},
        	new Item[][]{{noBoots,noPants,noShirtRi,noHelm}},1).func_77655_b("noSold");
        geSold = new ItemSoldierSpawner("German Soldier",new Item[]{gewehr43,kar98,kar98,gewehr43},
        	new Item[][]{{germanBoots,germanPants,germanShirtRifleman,germanHelm}},2).func_77655_b("geSold");
        geCorp = new ItemSoldierSpawner("German Corporal",new Item[]{gewehr43,mp40,mp40,sturmgewehr},
        	new Item[][]{{germanBoots,germanPants,germanShirt,germanHelm}},2).func_77655_b("geCorp");
        // Every outfit row keeps four slots in the same order as the other spawners: boots, pants,
        // shirt, head item. Rows with null in the last slot are passed through unchanged.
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
        // The last two outfit rows are identical and are passed as two separate entries.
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
        // This constructor takes no weapon or outfit arrays, unlike the spawners above.
        unarmedBot = new ItemSoldierSpawner("Unarmed Bot",1,true,false).func_77655_b("unarmedBot");
        
        // strip the marker characters from the special gun name lists
        for(int i=0;i<ItemSpecialGun.devs.length;i++)
        {
        		// The cleaned names are written back into the shared arrays, so every later reader
        		// sees them without @ # $ % &. Running this a second time changes nothing.
        		ItemSpecialGun.devs[i] = ItemSpecialGun.devs[i].replace("@","").replace("#","").replace("$","").replace("%","").replace("&","");
        }
        for(int i=0;i<ItemSpecialGun.headmins.length;i++)
        {
	        	ItemSpecialGun.headmins[i] = ItemSpecialGun.headmins[i].replace("@","").replace("#","").replace("$","").replace("%","").replace("&","");
        }
        for(int i=0;i<ItemSpecialGun.usernames.length;i++)
        {
	        	ItemSpecialGun.usernames[i] = ItemSpecialGun.usernames[i].replace("@","").replace("#","").replace("$","").replace("%","").replace("&","");
        }
    }

    private static void loadMisc()
    {
        wirecutters = new ItemWireCutters().func_77655_b("wirecutters");
        // addName sets the English display name shown in game, and it needs the item already
        // assigned on the line above.
        LanguageRegistry.addName(wirecutters,"Wire Cutters");

        // "usbinocs" here and "binocs" on the equipment item below are distinct unlocalized names,
        // so the two items do not share one.
        binocsUS = new ItemBinoculars().func_77655_b("usbinocs");
        LanguageRegistry.addName(binocsUS,"Binoculars");
        compassCTB = new ItemCompass().func_77655_b("compassCTB");
        LanguageRegistry.addName(compassCTB,"Compass");
        
        cyanide = new ItemCyanide().func_77655_b("cyanide");
        LanguageRegistry.addName(cyanide,"Cyanide");
        cure = new ItemCure().func_77655_b("cure");
        LanguageRegistry.addName(cure,"Zombie Infection Cure");
        // The four heal items use the same constructor. The two with true carry a nonzero last
        // argument (1 and 2), and the two with false carry 0.
        rag = new ItemHeal(2.0f,3.0f,true,1).func_77655_b("rag");
        LanguageRegistry.addName(rag,"Rag");
        bandage = new ItemHeal(4.0f,6.5f,true,2).func_77655_b("bandage");
        LanguageRegistry.addName(bandage,"Bandage");
        morphine = new ItemHeal(10.0f,16.0f,false,0).func_77655_b("morphine");
        LanguageRegistry.addName(morphine,"Morphine");
        medKit = new ItemHeal(10.0f,22.0f,false,0).func_77655_b("medKit");
        LanguageRegistry.addName(medKit,"Med kit");
        fixbase = new ItemFixBase().func_77655_b("fixbase");
        LanguageRegistry.addName(fixbase,"Fix Base");
        parachute = new ItemParachute().func_77655_b("parachute");
        LanguageRegistry.addName(parachute,"Parachute");
        breakTool = new ItemBreakStuff().func_77655_b("breakTool");
        LanguageRegistry.addName(breakTool,"Destruction Zone Tool");
        // Same class as breakTool; only the unlocalized and display names set the two apart.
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

        // These equipment items get an unlocalized name but no English name in this method.
        holster = new ItemEquipment().func_77655_b("holster");
        magPouch = new ItemEquipment().func_77655_b("mPouch");
        grenPouch = new ItemEquipment().func_77655_b("gPouch");
        medPouch = new ItemEquipment().func_77655_b("medPouch");
        bino = new ItemEquipment().func_77655_b("binocs");
        jeep = new ItemEquipment().func_77655_b("jeep");

        // Each ration is named right after it is created, so addName always receives an assigned
        // item.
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

        kRationBreakfast = new ItemRationBox(new ItemStack[]{new ItemStack(cannedHamAndEggs,1),new ItemStack(biscuit,8),new ItemStack(fruitBar,1),new ItemStack(coffeePacket)}).
            func_77655_b("krationbreakfast");
        LanguageRegistry.addName(kRationBreakfast,"K-Ration Breakfast");
        // Each box lists its contents as stacks built from the ration fields above. Those fields
        // must already be assigned, and biscuit goes in as a stack of 8 in every box.
        kRationDinner = new ItemRationBox(new ItemStack[]{new ItemStack(cannedLuncheon,1),new ItemStack(cannedCheese,1),new ItemStack(biscuit,8)}).
            func_77655_b("krationdinner");
        LanguageRegistry.addName(kRationDinner,"K-Ration Dinner");
        kRationSupper = new ItemRationBox(new ItemStack[]{new ItemStack(cannedLoafSausage,1),new ItemStack(biscuit,8),new ItemStack(dRation,1)}).
            func_77655_b("krationsupper");
        LanguageRegistry.addName(kRationSupper,"K-Ration Supper");

        coffeePacket = new CTBMiscItem().func_77655_b("coffeepacket");
        LanguageRegistry.addName(coffeePacket,"Coffee Packet");

        canteenCup = new CTB3DItem().func_77655_b("canteencup");
        LanguageRegistry.addName(canteenCup,"Canteen Cup");
        // canteenCup must already be assigned here, because its current value is passed into the
        // constructor; moving line 177 below this would hand over null. The three int arrays are
        // parallel: entry i of each goes with the potion id at index i, so they must stay the same
        // length.
        canteenCupCoffee = new ItemDrinkable(canteenCup,34,new int[]{Potion.field_76424_c.field_76415_H,Potion.field_76422_e.field_76415_H},
            new int[]{1200,1200},new int[]{0,2}).func_77655_b("canteencupcoffee");
        LanguageRegistry.addName(canteenCupCoffee,"Canteen Cup(Coffee)");
    }

    private static void loadVehicles()
    {
        willys_mb = new ItemPlaceholder().func_77655_b("willys_mb");
        LanguageRegistry.addName(willys_mb,"Unfinished Item");        
        willys_mb_mg = new ItemPlaceholder().func_77655_b("willys_mb_mg");
        LanguageRegistry.addName(willys_mb_mg,"Unfinished Item");
        
        
        // These placeholders are named in the block below instead of one by one. Each addName must
        // still follow its assignment.
        wc51 = new ItemPlaceholder().func_77655_b("wc51");
        m3a1_scout = new ItemPlaceholder().func_77655_b("m3a1_scout");
        m3a1_scout_no_canopy = new ItemPlaceholder().func_77655_b("m3a1_scout_no_canopy");
        cckw = new ItemPlaceholder().func_77655_b("cckw");
        kubelwagen = new ItemPlaceholder().func_77655_b("kubelwagen");
        LanguageRegistry.addName(kubelwagen,"Unfinished Item");
        opel_blitz = new ItemPlaceholder().func_77655_b("opel_blitz");
        type93_kurogane = new ItemPlaceholder().func_77655_b("type93_kurogane");
        type94_truck = new ItemPlaceholder().func_77655_b("type94_truck");

        LanguageRegistry.addName(wc51,"Unfinished Item");
        LanguageRegistry.addName(m3a1_scout,"Unfinished Item");
        LanguageRegistry.addName(m3a1_scout_no_canopy,"Unfinished Item");
        LanguageRegistry.addName(cckw,"Unfinished Item");
        LanguageRegistry.addName(opel_blitz,"Unfinished Item");
        LanguageRegistry.addName(type93_kurogane,"Unfinished Item");
        LanguageRegistry.addName(type94_truck,"Unfinished Item");
    }
}
