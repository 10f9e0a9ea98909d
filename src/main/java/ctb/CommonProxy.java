/*
 * Routes numbered GUI requests to a server-side container and a client-side screen, and keeps a
 * small per-name store of NBT compounds. Forge's IGuiHandler calls getServerGuiElement on the
 * server and getClientGuiElement on the client with the same ID and x, y, z, so each ID must mean
 * the same thing in both methods. An ID with no matching branch yields null, and then no GUI
 * opens. The lifecycle methods and getArmorModel do nothing here and act as hooks for a
 * side-specific subclass.
 */
package ctb;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.gui.GuiAdjustWeapon;
import ctb.gui.GuiAttach;
import ctb.gui.GuiCallArty;
import ctb.gui.GuiCraftStation;
import ctb.gui.GuiCrate;
import ctb.gui.GuiFallschirmjagerCrate;
import ctb.gui.GuiFirstPopup;
import ctb.gui.GuiGermanPopup;
import ctb.gui.GuiPoseSoldier;
import ctb.gui.GuiScoreboard;
import ctb.gui.GuiSelectSkin;
import ctb.gui.GuiSettings;
import ctb.gui.container.ContainerAddItem;
import ctb.gui.container.ContainerAttachments;
import ctb.gui.container.ContainerCreateClass;
import ctb.gui.container.ContainerCreateShop;
import ctb.gui.gamemode.GuiCTBGameOver;
import ctb.gui.gamemode.GuiChooseItem;
import ctb.gui.gamemode.GuiChooseSide;
import ctb.gui.gamemode.GuiChooseSpawn;
import ctb.gui.gamemode.GuiClassSelection;
import ctb.gui.gamemode.GuiLoadout;
import ctb.gui.gamemode.GuiMapVoting;
import ctb.gui.gamemode.GuiShop;
import ctb.gui.gamemode.GuiTDM;
import ctb.gui.gamemode.GuiVictory;
import ctb.gui.gamemode.minimap.GuiMap;
import ctb.gui.gamemode.minimap.GuiMapSpawn;
import ctb.gui.gamemode.setup.GuiAddItemS;
import ctb.gui.gamemode.setup.GuiBaseSpawns;
import ctb.gui.gamemode.setup.GuiBases;
import ctb.gui.gamemode.setup.GuiClassCreation;
import ctb.gui.gamemode.setup.GuiCreateBuy;
import ctb.gui.gamemode.setup.GuiCreateShop;
import ctb.gui.gamemode.setup.GuiEditCost;
import ctb.gui.gamemode.setup.GuiOPClassList;
import ctb.handlers.CTBDataHandler;
import ctb.items.ItemGun;
import ctb.tileentity.TileBuy;
import ctb.tileentity.TileItemS;
import ctb.tileentity.TileShop;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class CommonProxy implements IGuiHandler{
	
	public void preInit(FMLPreInitializationEvent e){
		
	}
	
	public void registerRenders(){
		
	}
	
	public void addSounds(){
		
	}
	
	/**
	 * Random id made once when the class loads and shared as a static across the whole process.
	 */
	public static UUID matchId = UUID.randomUUID();
	
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// Only IDs 1, 2, 3, 5, 7 and 8 get a container; 4, 6 and every other ID get null here. For
		// ID 1 the chest wraps whatever world.func_147438_o(x, y, z) returns when that is an
		// IInventory, otherwise a fresh 27-slot inventory named Crate. For ID 8, x picks an entry
		// of CTBDataHandler.classes and y, z are passed through unchanged; with 2 classes, x = 2
		// fails x < size and the container receives null.
		return ID == 1 ? new ContainerChest(player.field_71071_by,world.func_147438_o(x, y, z) != null && world.func_147438_o(x, y, z) instanceof IInventory ? (IInventory)world.func_147438_o(x, y, z) : new InventoryBasic("Crate",true,27)) : ID == 2 ? new ContainerAddItem(player.field_71071_by) : ID == 3 || ID == 5 ? new ContainerCreateShop(player.field_71071_by) : ID == 7 ? new ContainerAttachments(player.field_71071_by) : ID == 8 ? new ContainerCreateClass(player.field_71071_by, (x < CTBDataHandler.classes.size() ? CTBDataHandler.classes.get(x) : null), y, z) : null;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// Each ID maps to one screen, and x, y and z double as plain arguments for IDs not tied to
		// a block: ID 12 passes x > 0, and ID 13 passes x and y > 0. Block-based IDs pass null
		// when the object at x, y, z is not the expected tile type. ID 1 always shows an empty
		// 27-slot Crate inventory, not the block's own. ID 33 opens only while the held item is an
		// ItemGun, and IDs 29 and above 33 return null.
		return ID == 1 ? new GuiCrate(player.field_71071_by,new InventoryBasic("Crate",true,27)) : ID == 2  ? new GuiAddItemS(player.field_71071_by, world.func_147438_o(x, y, z) instanceof TileItemS ? (TileItemS)world.func_147438_o(x, y, z) : null) : ID == 3 ? new GuiCreateShop(player.field_71071_by, world.func_147438_o(x, y, z) instanceof TileShop ? (TileShop)world.func_147438_o(x, y, z) : null) : ID == 4 ? new GuiShop(world.func_147438_o(x, y, z) instanceof TileShop ? (TileShop)world.func_147438_o(x, y, z) : null) : ID == 5 ? new GuiCreateBuy(player.field_71071_by, world.func_147438_o(x, y, z) instanceof TileBuy ? (TileBuy)world.func_147438_o(x, y, z) : null) : ID == 6 ? new GuiBases() : ID == 7 ? new GuiAttach(player.field_71071_by) : ID == 8 ? new GuiClassCreation(player.field_71071_by, x, y, z) : ID == 9 ? new GuiChooseItem(world.func_147438_o(x, y, z) instanceof TileItemS ? (TileItemS)world.func_147438_o(x, y, z) : null) : ID == 10 ? new GuiScoreboard() : ID == 11 ? new GuiOPClassList() : ID == 12 ? new GuiClassSelection(x > 0) : ID == 13 ? new GuiLoadout(x, y > 0) : ID == 14 ? new GuiEditCost(CTBDataHandler.classes.get(x)) : ID == 15 ? new GuiCraftStation() : ID == 16 ? new GuiChooseSpawn() : ID == 17 ? new GuiChooseSide() : ID == 18 ? new GuiTDM() : ID == 19 ? new GuiSettings() : ID == 20 ? new GuiBaseSpawns(x) : ID == 21 ? new GuiMapVoting() : ID == 22 ? new GuiPoseSoldier() : ID == 23 ? new GuiSelectSkin() : ID == 24 ? new GuiFirstPopup() : ID == 25 ? new GuiCallArty() : ID == 26 ? new GuiGermanPopup() : ID == 27 ? new GuiMap() : ID == 28 ? new GuiFallschirmjagerCrate(x, y, z) : ID == 30 ? new GuiMapSpawn() : ID == 31 ? new GuiVictory() : ID == 32 ? new GuiCTBGameOver() : ID == 33 && player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof ItemGun ? new GuiAdjustWeapon(player) : null; 
	}

	public ModelBiped getArmorModel() {
		return null;
	}

    /**
     * Keyed by name, one compound per name; storing again under the same name replaces the earlier
     * compound.
     */
    private static final Map<String, NBTTagCompound> extendedEntityData = new HashMap<String, NBTTagCompound>();

    public static void storeEntityData(String name, NBTTagCompound compound) {
        extendedEntityData.put(name, compound);
    }

    /**
     * Removes as it reads, so each stored compound is handed out once and a second call for the
     * same name returns null.
     */
    public static NBTTagCompound getEntityData(String name) {
        return extendedEntityData.remove(name);
    }
}
