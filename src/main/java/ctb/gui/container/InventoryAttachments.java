/*
 * Holds a gun in slot 0 and its four attachments in slots 1 to 4, kept in step with the gun's NBT
 * tag through the change callback. When a different gun stack arrives, the attachment slots are
 * loaded from its barrelAttach, rsightAttach, stockAttach and gripAttach strings; while the same
 * stack stays, edits to slots 1 to 4 are written back to those strings. Removing the gun empties
 * the attachment slots.
 */
package ctb.gui.container;

import cpw.mods.fml.common.registry.GameRegistry;

import ctb.items.ItemGun;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class InventoryAttachments extends InventoryBasic
{	
	/**
	 * Compared by reference, so only a new stack object counts as a gun change.
	 */
	public ItemStack lastGunStack;
	public int genericScroll = 0;
	/**
	 * Set while loading, because each setInventorySlotContents call re-enters this callback; the
	 * guard keeps that re-entry from writing half-loaded slots back into the tag.
	 */
	private boolean busy = false;
	
	public InventoryAttachments()
	{
		super("Attachments", true, 15);
	}
	
	@Override
    public void func_70296_d()
    {
        super.func_70296_d();
        
        if(!busy)
        {
	        ItemStack gunStack = this.func_70301_a(0);
	        
	        if(gunStack != null && gunStack.func_77973_b() instanceof ItemGun)
	        {	        	
	        	// A gun with no tag is neither loaded nor saved, only remembered.
	        	if(gunStack != lastGunStack && (gunStack.field_77990_d != null))
	        	{
	        		busy = true;
	        		clearAttachments();
	        		
		        	Item bA = GameRegistry.findItem("ctb", gunStack.field_77990_d.func_74779_i("barrelAttach"));
		        	Item sA = GameRegistry.findItem("ctb", gunStack.field_77990_d.func_74779_i("rsightAttach"));
		        	Item stA = GameRegistry.findItem("ctb", gunStack.field_77990_d.func_74779_i("stockAttach"));
		        	Item gA = GameRegistry.findItem("ctb", gunStack.field_77990_d.func_74779_i("gripAttach"));
		        				        	
		        	if(bA != null) 
		        	{
			        	func_70299_a(1, new ItemStack(bA));
		        	}
		        	if(sA != null) 
		        	{
			        	func_70299_a(2, new ItemStack(sA));
		        	}
		        	if(stA != null)
		        	{
			        	func_70299_a(3, new ItemStack(stA));
		        	}
		        	if(gA != null)
		        	{
			        	func_70299_a(4, new ItemStack(gA));
		        	}
		        	
		        	genericScroll = 0;
		        	busy = false;
	        	}
	        	else if(gunStack.field_77990_d != null)
	        	{	        			        		
		        	// An empty slot is stored as an empty string.
		        	gunStack.field_77990_d.func_74778_a("barrelAttach", (func_70301_a(1) != null ? GameRegistry.findUniqueIdentifierFor(func_70301_a(1).func_77973_b()).name : ""));
		        	gunStack.field_77990_d.func_74778_a("rsightAttach", (func_70301_a(2) != null ? GameRegistry.findUniqueIdentifierFor(func_70301_a(2).func_77973_b()).name : ""));
		        	gunStack.field_77990_d.func_74778_a("stockAttach", (func_70301_a(3) != null ? GameRegistry.findUniqueIdentifierFor(func_70301_a(3).func_77973_b()).name : ""));
		        	gunStack.field_77990_d.func_74778_a("gripAttach", (func_70301_a(4) != null ? GameRegistry.findUniqueIdentifierFor(func_70301_a(4).func_77973_b()).name : ""));
	        	}
	        	
	        	lastGunStack = gunStack;
	        	
	        }
	        else
	        {
	        	lastGunStack = null;
	        	clearAttachments();
	        }
        }
    }
	
    public void clearAttachments()
	{
	   	// Each set re-enters the change callback, so slots already empty are skipped.
	   	if (func_70301_a(1) != null) 
		{
	    	this.func_70299_a(1, null);
		}
	   	if (func_70301_a(2) != null) 
		{
	    	this.func_70299_a(2, null);
		}
	   	if (func_70301_a(3) != null) 
		{
	    	this.func_70299_a(3, null);
		}
	   	if (func_70301_a(4) != null) 
		{
	    	this.func_70299_a(4, null);
		}
	}
	
	/**
	 * Reports no stack as valid for any slot of this inventory.
	 */
	@Override
	public boolean func_94041_b(int i, ItemStack itemstack)
	{
		return false;
	}
}
