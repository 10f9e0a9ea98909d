/*
 * Zone-marking tool that edits the destruction bounds or the physics bounds through a new
 * CTBDataHandler; which list it edits depends on whether this instance is CTB.breakTool. A right
 * click aims at the block hit within 5 blocks of the eye, or falls back to a stance-adjusted body
 * position, and only the server side changes anything. Sneaking toggles the player's mode. In
 * select mode, clicks alternate between starting a new zone list and finishing it with a second
 * corner. In remove mode, one click deletes the first complete zone with a corner close to the
 * target.
 */
package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class ItemBreakStuff extends Item{
	public ItemBreakStuff(){
		super();
		CTB.itemList.add(this);
		func_77637_a(CreativeTabs.field_78027_g);
	}
	
	/**
	 * mode and p1 hold the clicking player's state during a click. Each player's mode is kept in
	 * modes, shared by both tools, and each player's unfinished pair per tool in pending. Mode 0 is
	 * select and mode 1 is remove.
	 */
	private static int mode;
	private static int p1;
	private static final HashMap<UUID, Integer> modes = new HashMap<UUID, Integer>();
	private final HashMap<UUID, ArrayList<Position>> pending = new HashMap<UUID, ArrayList<Position>>();
	
	@Override
	public ItemStack func_77659_a
    (ItemStack itemstack, World world, EntityPlayer entityplayer)
    {
		CTBDataHandler data = new CTBDataHandler();
		// Yaw and pitch are turned into radians, and yaw is offset by pi, so that yaw 0 and pitch
		// 0 give a look offset of (0, 0, 5): straight along +z.
		float cosYaw = MathHelper.func_76134_b(-entityplayer.field_70177_z * 0.01745329F - 3.141593F);
        float sinYaw = MathHelper.func_76126_a(-entityplayer.field_70177_z * 0.01745329F - 3.141593F);
        float cosPitch = -MathHelper.func_76134_b(-entityplayer.field_70125_A * 0.01745329F);
        float sinPitch = MathHelper.func_76126_a(-entityplayer.field_70125_A * 0.01745329F);
        double length = 5D;
        // This is the eye position: feet height plus 1.62, minus the entity's vertical offset
        // field.
        Vec3 posVec = Vec3.func_72443_a(entityplayer.field_70165_t, (entityplayer.field_70163_u + 1.62D) - (double)entityplayer.field_70129_M, entityplayer.field_70161_v);
        Vec3 lookVec = posVec.func_72441_c(sinYaw * cosPitch * length, sinPitch * length, cosYaw * cosPitch * length);
        MovingObjectPosition look = world.func_72901_a(posVec, lookVec, true);
        // This fallback is used whenever the trace misses or hits something that is not a block.
        Vec3 vec = getPosition(0, entityplayer);
        if(look != null && look.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK){
        	// A block hit uses the hit block's integer coordinates, not the exact hit point.
        	vec = Vec3.func_72443_a(look.field_72311_b, look.field_72312_c, look.field_72309_d);
        }
        if(!world.field_72995_K){
        	UUID id = entityplayer.func_110124_au();
        	// The shared static fields are reloaded from this player's entries on every click, so
        	// one player's state does not carry over to another's. p1 is 1 exactly when this
        	// player has an unfinished list on this tool.
        	mode = modes.containsKey(id) ? modes.get(id) : 0;
        	p1 = pending.containsKey(id) ? 1 : 0;
        	if(entityplayer.func_70093_af()){
        		mode++;
        		// Modes cycle 0 to 1 to 0 and are stored per player.
        		if(mode > 1)mode = 0;
        		modes.put(id, mode);
        		entityplayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Switched to " + (mode == 0 ?  "Select" : "Remove") + " Mode"));
        	}else{
        		if(mode == 1){
        			if(this == CTB.breakTool){
        				// Lists with fewer than two points are unfinished and are skipped. The
        				// first complete list with either corner under distance 6 is removed, and
        				// at most one list goes per click. For example, a target (10,64,10)
        				// against a corner (12,65,11) gives 2+1+1=4, so that list is removed.
        				for(int i = 0; i < data.destructionBounds.size(); i++){
        					if(data.destructionBounds.get(i).size() >= 2){
        						Position min = data.destructionBounds.get(i).get(0);
        						Position max = data.destructionBounds.get(i).get(1);
        						Vec3 minV = Vec3.func_72443_a(min.x, min.y, min.z);
        						Vec3 maxV = Vec3.func_72443_a(max.x, max.y, max.z);
        						if(distanceTo(vec, minV) < 6 || distanceTo(vec, maxV) < 6){
        							data.destructionBounds.remove(i);
        							entityplayer.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "Removed Nearest Zone pair"));
        							return itemstack;
        						}
        					}
        				}
        				entityplayer.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "No nearby zone pair found"));
        			}else{
        				for(int i = 0; i < data.physicsBounds.size(); i++){
        					if(data.physicsBounds.get(i).size() >= 2){
        						Position min = data.physicsBounds.get(i).get(0);
        						Position max = data.physicsBounds.get(i).get(1);
        						Vec3 minV = Vec3.func_72443_a(min.x, min.y, min.z);
        						Vec3 maxV = Vec3.func_72443_a(max.x, max.y, max.z);
        						if(distanceTo(vec, minV) < 6 || distanceTo(vec, maxV) < 6){
        							data.physicsBounds.remove(i);
        							entityplayer.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "Removed Nearest Zone pair"));
        							return itemstack;
        						}
        					}
        				}
        				entityplayer.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "No nearby zone pair found"));
        			}
        		}else{
        			if(this == CTB.breakTool){
        				// The "Completed a pair" text shows only for a player's second click, when
        				// a pending list exists.
        				entityplayer.func_146105_b(new ChatComponentText(EnumChatFormatting.BLUE + "Added Zone Coord. " + (p1 > 0 ?  EnumChatFormatting.AQUA + "Completed a pair." : "")));
	        			// p1 0 starts a new list. p1 1 appends to this player's unfinished list.
	        			if(p1 == 0){
	        				ArrayList<Position> positions = new ArrayList<Position>();
	        				positions.add(new Position(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c));
	                		data.destructionBounds.add(positions);
	                		// pending holds the same list object that was added to the bounds, so
	                		// the second point appended later updates the stored zone in place.
	                		pending.put(id, positions);
	        			}else{
	        				// Taking the list out of pending means the next click starts a fresh
	        				// zone.
	        				ArrayList<Position> positions = pending.remove(id);
	        				positions.add(new Position(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c));
	        			}
	        			// p1 is recomputed from pending at the start of the next click, so this
	        			// toggle only affects the rest of this call.
	        			p1++;
	        			if(p1 > 1)p1 = 0;
        			}else{
        				entityplayer.func_146105_b(new ChatComponentText(EnumChatFormatting.BLUE + "Added Zone Coord. " + (p1 > 0 ?  EnumChatFormatting.AQUA + "Completed a pair." : "")));
        				if(p1 == 0){
	        				ArrayList<Position> positions = new ArrayList<Position>();
	        				positions.add(new Position(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c));
	                		data.physicsBounds.add(positions);
	                		pending.put(id, positions);
	        			}else{
	        				ArrayList<Position> positions = pending.remove(id);
	        				positions.add(new Position(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c));
	        			}
	        			p1++;
	        			if(p1 > 1)p1 = 0;
        			}
        				
        		}
        	}
        	
        }
        return itemstack;
    }
	
	/**
	 * This is a Manhattan distance, the sum of the axis differences; for example, (0,0,0) to
	 * (1,2,3) gives 6.
	 */
	public double distanceTo(Vec3 vec, Vec3 vec2){
		double d0 = Math.abs(vec.field_72450_a - vec2.field_72450_a);
		double d1 = Math.abs(vec.field_72448_b - vec2.field_72448_b);
		double d2 = Math.abs(vec.field_72449_c - vec2.field_72449_c);
		return d0 + d1 + d2;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
    public void func_94581_a(IIconRegister iconRegister){
        // The icon name is the unlocalized name with its first five characters dropped, under the
        // "ctb:" domain.
        this.field_77791_bV = iconRegister.func_94245_a("ctb:" + this.func_77658_a().substring(5));
    }
	
	public Vec3 getPosition(float partialTicks, EntityPlayer p) {
		CTBPlayer player = CTBPlayer.get(p);
		float blind = 0f;
		// Stance 1 lowers the point by 0.8 and stance 2 by 0.5; any other stance keeps the feet
		// height. blind is always 0 here.
		if(player.getStance() == 1){
			return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u - .8d + blind, p.field_70161_v);
		}else if(player.getStance() == 2){
			return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u - .5d + blind, p.field_70161_v);
		}else{
			return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u + blind, p.field_70161_v);
		}
		
    }
}
