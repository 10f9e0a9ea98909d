/*
 * Armor piece that may be tied to a kit. When built, it stays out of creative tabs unless an entry
 * in CTB.localKits matches its kit, and it is hidden from NEI whenever that mod is loaded. On each
 * inventory tick, a player owning a matching kit pack keeps it. Any other player not on
 * ItemSpecialGun.usernames gets a server-side message and loses every copy. ownedByPlayer runs the
 * same pack matching as a static check, with a special case for 69, and getKitName looks up a
 * kit's name.
 */
package ctb.items;

import codechicken.nei.api.API;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;

import ctb.CTB;
import ctb.handlers.api.Kit;
import ctb.handlers.api.KitAPI;
import ctb.handlers.api.KitPack;
import ctb.handlers.api.KitRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemSPCTBArmor extends ItemCTBArmor
{
	private boolean isKitItem = true;
	/**
	 * A kit value of -1000 or lower means no kit, and the constructor clears isKitItem for such
	 * values.
	 */
	private int kit = -1000;
	public ItemSPCTBArmor(ItemArmor.ArmorMaterial par2EnumArmorMaterial,
			int par3, int par4, String ic, String tex, String mel, int kit)
	{
		super(par2EnumArmorMaterial, par3, par4, ic, tex, mel);
		this.kit = kit;
		if(kit <= -1000)isKitItem = false;
		
		boolean hasKit = false;
		if(kit>-1000)
		{
			for(int i = 0; i < CTB.localKits.size(); i++)
			{
				int id = CTB.localKits.get(i);
				// Ids outside the registry range are skipped before any lookup.
				if(id < 0 || id >= KitRegistry.kits.size())continue;
				KitPack pack = KitRegistry.getKitPackByID(id);
				Kit kt = KitRegistry.getKitByID(kit);
				
				// A pack matches when its id equals either the kit's id or its kitID.
				if(pack.id == kt.id || pack.id == kt.kitID)
				{
					hasKit = true;
					break;
				}
			}
		}
		
		if(!hasKit)
		{
			this.func_77637_a(null);
		}
		
		// Runs for kit and non-kit pieces alike, whether or not a tab was kept.
		hideItem();
	}

	public void hideItem()
	{
		Iterator modsIT = Loader.instance().getModList().iterator();
		while(modsIT.hasNext())
		{
			ModContainer modc = (ModContainer)modsIT.next();
			// NEI is detected by a mod name of "Not Enough Items" or "NEI", or by the mod id,
			// ignoring case and surrounding spaces.
			if("Not Enough Items".equalsIgnoreCase(modc.getName().trim()) || "NEI".equalsIgnoreCase(modc.getName().trim()) ||  "NotEnoughItems".equalsIgnoreCase(modc.getModId().trim()))
			{
				API.hideItem(new ItemStack(this));
			}
		}
	}

    @Override
    public void func_77663_a(ItemStack itemstack, World world, Entity entity, int par3, boolean par4)
    {
    	super.func_77663_a(itemstack, world, entity, par3, par4);
    	
    	if(entity instanceof EntityPlayer)
    	{
    		EntityPlayer p = (EntityPlayer)entity;
        	
    		if(isKitItem)
			{
				// Kits are looked up by player name. A null result means none are recorded, so the
				// ownership check is skipped.
				ArrayList<Integer> kits = KitAPI.playerKits.get(p.func_70005_c_());
				
				if(kits != null)
				{
					for(int i = 0; i < kits.size(); i++)
					{
						int id = kits.get(i);
						if(id < 0 || id >= KitRegistry.kits.size())continue;
						KitPack pack = KitRegistry.getKitPackByID(id);
						Kit kt = KitRegistry.getKitByID(kit);
						
						if(pack.id == kt.id || pack.id == kt.kitID)
						{
							// Owning a matching pack ends the tick here, before any removal.
							return;
						}
					}
				}
			}
    		
    		// Non-kit pieces come straight here, so only listed names may hold them.
    		if(!Arrays.asList(ItemSpecialGun.usernames).contains(p.func_70005_c_()))
    		{
    			// The chat message is sent only on the server, while the removal below runs on
    			// both sides.
    			if(!world.field_72995_K)
        		{
    				if(isKitItem)
    				{
    					ChatComponentText tex = new ChatComponentText("Nice try. Sorry, this item is a reward for people who actually help keep Call to Battle alive.");
            			ChatStyle st = new ChatStyle();
            			st.func_150238_a(EnumChatFormatting.RED);
            			tex.func_150255_a(st);
            			p.func_145747_a(tex);
    				}
    				else p.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_RED+"This weapon is available to devs only."+EnumChatFormatting.DARK_RED+"It it either an unfinished weapon, or a reward for all beta testers"));
        		}
        		
        		p.field_71071_by.func_146027_a(this, -1);
        		// Besides clearing this item from the inventory, the current stack is shrunk by
        		// one.
        		itemstack.field_77994_a--;
    		}
    	}
    	
    }
    
    public static boolean ownedByPlayer(EntityPlayer player, int ktid)
    {
    	ArrayList<Integer> kits = KitAPI.playerKits.get(player.func_70005_c_());
		
		if(kits != null)
		{
			for(int i = 0; i < kits.size(); i++)
			{
				int id = kits.get(i);
				if(id < 0 || id >= KitRegistry.kits.size())continue;
				KitPack pack = KitRegistry.getKitPackByID(id);
				
				// Id 69 is matched directly against the pack id, with no kit lookup.
				if(ktid == 69)
				{
					if(pack.id == 69)
					{
						return true;
					}
				}
				else
				{
					Kit kt = KitRegistry.getKitByID(ktid);
					
					if(pack.id == kt.id || pack.id == kt.kitID)
					{
						return true;
					}
				}
			}
		}
		
		// With no matching pack, ownership falls back to the usernames list.
		return Arrays.asList(ItemSpecialGun.usernames).contains(player.func_70005_c_());
    }
    
    public static String getKitName(int ktid)
    {
    	Kit kt = KitRegistry.getKitByID(ktid);
    	// Returns an empty string when no kit exists for the id.
    	return kt != null ? kt.name : ""; 
    }
}
