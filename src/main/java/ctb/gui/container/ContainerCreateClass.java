/*
 * Builds the slots of a class-editing screen from a CTBClass, filling a private
 * InventoryCreateClass with items looked up by name in the ctb registry. createSlots picks a
 * layout by screen number, places matching ClassSlot or SlotArmor objects, then appends the
 * player's inventory. Calling it again wipes the earlier slots, so one container can switch
 * layouts; sc remembers the screen for the player inventory offset.
 */
package ctb.gui.container;

import cpw.mods.fml.common.registry.GameRegistry;

import ctb.handlers.CTBClass;
import ctb.items.IAttach;
import ctb.items.ItemAmmo;
import ctb.items.ItemGrenade;
import ctb.items.ItemGun;
import ctb.items.ItemMelee;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ContainerCreateClass extends Container 
{	
    public InventoryPlayer playerInv;
    public InventoryCreateClass inventory = new InventoryCreateClass();
    
    public ContainerCreateClass(InventoryPlayer inv, CTBClass clas, int screen, int selWeap)
    {
    	// With no class the container is left with no slots and playerInv unset.
    	if(clas == null)
    		return;
                
        playerInv = inv;
        
        int id = 0;
        
        this.createSlots(screen, clas, selWeap);
    }
    
    /**
     * Screen number of the last createSlots call, read by bindPlayerInventory.
     */
    int sc = 0;
    
    public void createSlots(int screen, CTBClass clas, int selWeap)
    {
    	sc = screen;
    	
    	// Both of Container's slot lists are emptied so a rebuild replaces, rather than adds to,
    	// the previous layout.
    	this.field_75151_b.clear();
    	this.field_75153_a.clear();
    	
    	// Screen 0 and a missing class leave the container empty, without even the player
    	// inventory slots.
    	if(screen == 0 || clas == null)
    	{
    		return;
    	}
    	else if(screen == 1)
    	{
    		int id = 0;
    		// Layout shared with screen 2: index 0 weapon, 1 to 4 ammo, 5 to 24 attachments, all
    		// for the weapon chosen by selWeap.
    		Slot prSlot = new ClassSlot(inventory, id, 69, 6, ItemGun.class);
    		this.func_75146_a(prSlot);
    		Item prim = GameRegistry.findItem("ctb", clas.primaries[selWeap]);
	         if (prim != null)
	         {
	        	 inventory.func_70299_a(id, new ItemStack(prim));
	         }
	         else
	         {
	        	 inventory.func_70299_a(id, null);
	         }
    		 
    		 id++;
    		 for(int i = 0; i < 4; i++)
    		 {
    			 this.func_75146_a(new ClassSlot(inventory, id, 90 + i * 21, 6, ItemAmmo.class));
    			 Item item = GameRegistry.findItem("ctb", clas.primaryAmmo[selWeap][i]);
    	         if (item != null)
    	         {
    	        	 inventory.func_70299_a(id, new ItemStack(item));
    	         }
    	         else
    	         {
    	        	 inventory.func_70299_a(id, null);
    	         }
    			 id++;
    		 }
    		 
    		 for(int i = 0; i < 2; i++)
    		 {
    	    	 for(int x = 0; x < 10; x++)
    	    	 {
    	    		 // Two rows of ten attachment slots, 21 pixels apart with an extra 7 after the
    	    		 // fifth column; e.g. x = 5 lands at 15 + 7 + 105 = 127, and row i reads names
    	    		 // x + 10i.
    	    		 this.func_75146_a(new ClassSlot(inventory, id, 15 + (x >= 5 ? 7 : 0) + x * 21, 27 + 20 * i, IAttach.class));
    	    		 Item item = GameRegistry.findItem("ctb", clas.primaryAttach[selWeap][x + (i * 10)]);
    	    		 // Like the weapon and ammo slots, an index whose name is not found is emptied.
    	    		 if (item != null)
    	    		 {
    	    			 inventory.func_70299_a(id, new ItemStack(item));
    	    		 }
    	    		 else
    	    		 {
    	    			 inventory.func_70299_a(id, null);
    	    		 }
    	             id++;
    	    	 }
    		 }
    	}
    	else if(screen == 2)
    	{
    		int id = 0;
    		Slot prSlot = new ClassSlot(inventory, id, 69, 6, ItemGun.class);
    		this.func_75146_a(prSlot);
    		Item prim = GameRegistry.findItem("ctb", clas.secondaries[selWeap]);
	         if (prim != null)
	         {
	        	 inventory.func_70299_a(id, new ItemStack(prim));
	         }
	         else
	         {
	        	 inventory.func_70299_a(id, null);
	         }
    		 
    		 id++;
    		 for(int i = 0; i < 4; i++)
    		 {
    			 this.func_75146_a(new ClassSlot(inventory, id, 90 + i * 21, 6, ItemAmmo.class));
    			 Item item = GameRegistry.findItem("ctb", clas.secondaryAmmo[selWeap][i]);
    	         if (item != null)
    	         {
    	        	 inventory.func_70299_a(id, new ItemStack(item));
    	         }
    	         else
    	         {
    	        	 inventory.func_70299_a(id, null);
    	         }
    			 id++;
    		 }
    		 
    		 for(int i = 0; i < 2; i++)
    		 {
    	    	 for(int x = 0; x < 10; x++)
    	    	 {
    	    		 this.func_75146_a(new ClassSlot(inventory, id, 15 + (x >= 5 ? 7 : 0) + x * 21, 27 + 20 * i, IAttach.class));
    	    		 Item item = GameRegistry.findItem("ctb", clas.secondaryAttach[selWeap][x + (i * 10)]);
    	    		 if (item != null)
    	    		 {
    	    			 inventory.func_70299_a(id, new ItemStack(item));
    	    		 }
    	    		 else
    	    		 {
    	    			 inventory.func_70299_a(id, null);
    	    		 }
    	             id++;
    	    	 }
    		 }
    	}
    	else if(screen == 3)
    	{		 
    		 for(int id = 0; id < 8; id++)
    		 {
    			 // Eight grenade slots in two rows: ids 5 to 7 wrap back 84 pixels and drop 20,
    			 // e.g. id 5 sits at x 36, y 33 while id 0 sits at x 15, y 13.
    			 Slot slot = new ClassSlot(inventory, id, 15 + (id * 21) - (id > 4 ? 84 : 0), 33 + (id > 4 ? 20 : 0) - 20, ItemGrenade.class);
    	         this.func_75146_a(slot);
    	         inventory.func_70299_a(id, null);
 	         	Item item = GameRegistry.findItem("ctb", clas.grenades[id]);
 	        	if (item != null)
 	        	{
 	        		inventory.func_70299_a(id, new ItemStack(item));
 	        	}
    		 }
    		 
    		 for(int id = 0; id < 8; id++)
    		 {
    			 // Melee uses inventory indices 8 to 15 with the same wrapping, starting at x 126.
    			 this.func_75146_a(new ClassSlot(inventory, id + 8, 126 + (id * 21) - (id > 4 ? 84 : 0), 33 + (id > 4 ? 20 : 0) - 20, ItemMelee.class));
    			 inventory.func_70299_a(id + 8, null);
    	         Item item = GameRegistry.findItem("ctb", clas.melee[id]);
    			 
    	         if (item != null)
    	         {
    	        	 inventory.func_70299_a(id + 8, new ItemStack(item));
    	         }
    		 }
    		 
    	}
    	else if(screen == 4)
    	{
    		for(int x = 0; x < 10; x++)
    		{
	    		for(int i = 0; i < 4; i++)
	    		{
	    			 // Ten armor sets of four pieces; piece i of set x goes to index i + 4x and
	    			 // uses armor type i, e.g. set 2 piece 3 is index 11.
	    			 this.func_75146_a(new SlotArmor(playerInv.field_70458_d, inventory, i + x * 4, (x >= 5 ? 6 : 0) + 15 + (21 * x), 2 + (18 * i), i));
	    			 Item item = GameRegistry.findItem("ctb", clas.armor[x][i]);
	    	         if (item != null)
	    	         {
	    	        	 inventory.func_70299_a(i + x * 4, new ItemStack(item));
	    	         }
	    	         else
	    	         {
	    	        	 inventory.func_70299_a(i + x * 4, null);
	    	         }
	    		 }
    		}
    	}
    	
    	// Player slots come after the class slots in container order.
    	this.bindPlayerInventory(playerInv);
    }
    
    /**
     * Closing does nothing, so items shown in the class slots are not handed back to the player.
     */
    @Override
    public void func_75134_a(EntityPlayer player)
    {

    }
        
    /**
     * Shift-clicking moves nothing.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer par1EntityPlayer, int par2)
    {
       return null;
    }
    
    protected void bindPlayerInventory(InventoryPlayer par1IInventory)
    {
    	// Rows are raised 17 pixels, or 8 on the armor screen; e.g. the first main row sits at y
    	// 67 normally and 76 for armor.
    	int h1 = sc == 4 ? -8 : -17;
    	int h2 = sc == 4 ? -8 : -17;
    	
        int i;

        for (i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 9; ++j)
            {
                // Main inventory indices 9 to 35 in three rows, then the hotbar 0 to 8.
                this.func_75146_a(new Slot(par1IInventory, j + i * 9 + 9, j * 18 + 38, 84 + i * 18 + h1));
            }
        }

        for (i = 0; i < 9; ++i)
        {
            this.func_75146_a(new Slot(par1IInventory, i, i * 18 + 38, 142 + h2));
        }
    }
    
    @Override
    public boolean func_75145_c(EntityPlayer entityplayer)
    {
       return true;
    }    
    
    /**
     * Fills consecutive slots from id with the named items; null or unknown names leave that slot
     * as it was, and the inventory is marked changed after each placement.
     */
    protected void setSlots(String[] items, int id)
    {
    	for(int i = 0; i < items.length; i++)
    	{
        	if(items[i] != null)
        	{
        		Item item = GameRegistry.findItem("ctb", items[i]);
        		if (item != null)
        		{
        			inventory.func_70299_a(i + id, new ItemStack(item));
        			inventory.func_70296_d();
        		}
        	}    		
    	}
    }
}
