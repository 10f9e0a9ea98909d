/*
 * Builds a static map from each gun item to the list of skins it can wear. registerSkins passes
 * item arrays to the array overload of addSkin, which calls the single-item overload once per gun.
 * That overload creates the gun's list the first time the gun is seen and then appends the skin.
 * Calling registerSkins a second time appends every skin again.
 */
package ctb.handlers.api;

import ctb.CTB;
import ctb.items.ItemGun;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.item.Item;
import net.minecraft.util.EnumChatFormatting;

public class SkinRegistry {

    /**
     * A gun named in several calls collects its skins in call order, so CTB.mp40 ends up with
     * Tactical, Walnut, Alternate and Splittertarnmuster.
     */
    public static HashMap<ItemGun, ArrayList<Skin>> skin_map;

    static {
        skin_map = new HashMap<ItemGun, ArrayList<Skin>>();
    }

    public static void registerSkins() {
        // For pack skins, the second Skin argument matches a key in SkinApi.skin_map, such as
        // ustactical. The key feudal is shared by three skins on different guns.
        addSkin(new Item[]{CTB.scar}, new Skin("Tactical", "dark", EnumChatFormatting.GRAY, "(CtB MW)"));
        addSkin(new Item[]{CTB.scar}, new Skin("Light", "grey", EnumChatFormatting.WHITE, "(CtB MW)"));
        addSkin(new Item[]{CTB.thompsonann,CTB.m1carbine,CTB.m2carbine,CTB.reising,CTB.bazookaA1,CTB.trenchgun,CTB.trenchgunlong,CTB.bauto5,CTB.garand,CTB.mp40}, new Skin("Tactical", "ustactical", EnumChatFormatting.DARK_GRAY, "(U.S. Tactical Pack)"));
        addSkin(new Item[]{CTB.gewehr41,CTB.mp40}, new Skin("Walnut", "walnut", EnumChatFormatting.GRAY, ""));
        addSkin(new Item[]{CTB.garand}, new Skin("General", "general", EnumChatFormatting.GOLD, ""));
        addSkin(new Item[]{CTB.kar98}, new Skin("White Wash", "whitewash", EnumChatFormatting.WHITE, ""));
        addSkin(new Item[]{CTB.springfieldA1, CTB.springfield, CTB.springfieldA4}, new Skin("Rocky Sand", "rs", EnumChatFormatting.GRAY, ""));
        addSkin(new Item[]{CTB.coltvest, CTB.colt, CTB.obregon, CTB.luger}, new Skin("Silver", "silver", EnumChatFormatting.WHITE, "Silver"));
        addSkin(new Item[]{CTB.obregon, CTB.colt, CTB.sturmgewehr, CTB.luger}, new Skin("Gold", "gold", EnumChatFormatting.YELLOW, "Gold"));

        addSkin(new Item[]{CTB.mp40}, new Skin("Alternate", "alternate", EnumChatFormatting.GRAY, ""));

        addSkin(new Item[]{CTB.sten, CTB.stenmkv, CTB.stenmk3, CTB.stenmkvi, CTB.owen, CTB.austen}, new Skin("Splinter Camo", "splintercamo", EnumChatFormatting.GREEN, "(Commonwealth Splinter Camo Pack)"));
        addSkin(new Item[]{CTB.enfieldRev}, new Skin("RAF", "raf", EnumChatFormatting.GRAY, "(RAF Pack)"));
        addSkin(new Item[]{CTB.mp40, CTB.mp41, CTB.sturmgewehr, CTB.mkb42, CTB.mg42, CTB.c96Carbine}, new Skin("Splittertarnmuster", "splittertarnmuster", EnumChatFormatting.GREEN, "(Waffen SS  Splittertarnmuster Pack)"));
        addSkin(new Item[]{CTB.type100, CTB.type10044}, new Skin("Samurai", "feudal", EnumChatFormatting.YELLOW, "(Feudal Japan Pack)"));
        addSkin(new Item[]{CTB.tokyoM1927}, new Skin("Shogun", "feudal", EnumChatFormatting.YELLOW, "(Feudal Japan Pack)"));
        addSkin(new Item[]{CTB.type96, CTB.type99}, new Skin("Daimyo", "feudal", EnumChatFormatting.AQUA, "(Feudal Japan Pack)"));
        addSkin(new Item[]{CTB.ag42}, new Skin("Blitzkrieg", "exclusiveblitzkriegdecal", EnumChatFormatting.GOLD, "(Exclusive Blitzkrieg Funder Skin)"));
        addSkin(new Item[]{CTB.m30Drilling}, new Skin("Luftwaffe", "heerdecalpack", EnumChatFormatting.GRAY, "(Heer Decal Pack)"));
        
    }

    private static void addSkin(Item[] gun, Skin s) {
        for (int i = 0; i < gun.length; i++) addSkin(gun[i], s);
    }

    private static void addSkin(Item gun, Skin s) {
        // The cast to ItemGun throws ClassCastException for an item of any other type when its
        // list is first created. Later lookups by the same Item reference find that entry.
        if (!skin_map.containsKey(gun)) skin_map.put((ItemGun) gun, new ArrayList<Skin>());
        skin_map.get(gun).add(s);
    }

}
