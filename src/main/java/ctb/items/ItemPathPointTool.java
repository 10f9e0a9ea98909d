/*
 * Lets players on ItemSpecialGun.devs place and remove path points with a right click, acting only
 * on the server. Sneaking cycles a static mode through allied, axis and remove. Otherwise a
 * 50-block ray from eye height picks a block, and the point goes in the space above it, lowered
 * onto certain listed blocks. Points are kept in the shared CTBDataHandler ally and axis lists.
 * After an add or a remove-mode click on a block, a DataRecieveClient with code 4 is constructed.
 */
package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.DataRecieveClient;
import ctb.handlers.Position;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class ItemPathPointTool extends Item
{
	public ItemPathPointTool()
	{
		super();
		CTB.itemList.add(this);
		this.func_77637_a(CreativeTabs.field_78027_g);
	}

	/** 1 = allied points, 2 = axis points, 3 = remove mode */
	private static int side = 1;
    /**
     * The mode lives in the static side field, so every stack of this tool and every dev player on
     * the server share it.
     */
    @Override
	public ItemStack func_77659_a(ItemStack par1ItemStack, World world, EntityPlayer p)
    {
        // Yaw and pitch are turned into radians (0.01745329 is about pi/180). Yaw is also offset
        // by pi, so sinYaw*cosPitch and cosYaw*cosPitch give the horizontal parts of the look
        // direction.
        float cosYaw = MathHelper.func_76134_b(-p.field_70177_z * 0.01745329F - 3.141593F);
        float sinYaw = MathHelper.func_76126_a(-p.field_70177_z * 0.01745329F - 3.141593F);
        float cosPitch = -MathHelper.func_76134_b(-p.field_70125_A * 0.01745329F);
        float sinPitch = MathHelper.func_76126_a(-p.field_70125_A * 0.01745329F);

  		// Reach of the ray: the end point lies 50 blocks along the look direction from the eye.
  		double length = 50;
  		
  		// Eye position: the feet y plus 1.62, minus the entity's y offset.
  		Vec3 posVec = Vec3.func_72443_a(p.field_70165_t, (p.field_70163_u + 1.62D - p.field_70129_M), p.field_70161_v);
  		Vec3 lookVec = posVec.func_72441_c(sinYaw * cosPitch * length, sinPitch * length, cosYaw * cosPitch * length);
  		// The true argument lets liquids stop the ray as well as solid blocks.
  		MovingObjectPosition look = world.func_72901_a(posVec, lookVec, true);
  		
  		Vec3 vec = this.getPosition(.0F, p);
  		
        // On the client nothing happens and the stack is returned unchanged.
        if(!world.field_72995_K)
        {
        	if(Arrays.asList(ItemSpecialGun.devs).contains(p.func_70005_c_()))
            {
            	if(p.func_70093_af())
            	{
            		// Cycles 1, 2, 3, 1. For example, from 3 the value becomes 4 and wraps back to
            		// 1.
            		side++;
            		if(side > 3)side = 1;
            		
            		if(side == 3)
            		{
            			p.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN+"Switched to Remove Mode"));
            		}
            		else
            		{
            			p.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN+"Switched to "+(side == 2 ? "Axis" : "Allied")+" Points"));
            		}
            	}
            	else
            	{
            		// A miss or an entity hit does nothing, and no update is sent.
            		if (look != null && look.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK)
                    {
                    	vec = Vec3.func_72443_a((double)look.field_72311_b, (double)look.field_72312_c, (double)look.field_72309_d);
                    	int x = (int)vec.field_72450_a;
                    	// By default the point goes in the empty block space just above the block
                    	// that was hit.
                    	int y = (int)vec.field_72448_b + 1;
                    	int z = (int)vec.field_72449_c;
                    	
                    	List BlockList = new ArrayList();
                		BlockList.add(Blocks.field_150431_aC);
                		BlockList.add(Blocks.field_150404_cg);
                		BlockList.add(Blocks.field_150329_H);
                		BlockList.add(Blocks.field_150448_aq);
                		BlockList.add(Blocks.field_150408_cc);
                		BlockList.add(Blocks.field_150319_E);
                		BlockList.add(Blocks.field_150318_D);
                		BlockList.add(Blocks.field_150456_au);
                		BlockList.add(Blocks.field_150452_aw);
                		BlockList.add(Blocks.field_150443_bT);
                		BlockList.add(Blocks.field_150445_bS);
                		
                		Block temp = world.func_147439_a(x, y-1, z);
                		// For any listed block, the point drops into that block's own space.
                		if(BlockList.contains(temp))
                		{
                			y--;
                		}
                		else if(temp == Blocks.field_150398_cm)
                		{
                			// A single block of this type lowers the point by one, and two stacked
                			// lower it by two. For example, a hit at y=64 gives y=65, then 64, or
                			// 63 if another such block lies at 63.
                			if(world.func_147439_a(x, y-2, z) != Blocks.field_150398_cm)
                			{
                				y--;
                			}
                			else if(world.func_147439_a(x, y-2, z) == Blocks.field_150398_cm)
                			{
                				y = y - 2;
                			}
                			System.out.println(world.func_147439_a(x, y-2, z));
                		}
            			
            			if(side == 3)
            			{
            				// A start of 1000 means any point counts. Because the test is strict,
            				// only a strictly nearer point replaces the current best.
            				double distance = 1000;
            				int closestIndex = -1;
            				int closestSide = 1;
            				
            				ArrayList<Position> positions = CTBDataHandler.allyPathPoints;
        					for(int i = 0; i < positions.size(); i++)
        					{
        						Position pos = positions.get(i);
        						// Manhattan distance. For example, a point at (10,64,10) and a
        						// click at (12,65,10) give 2+1+0 = 3.
        						double dist = Math.abs(pos.x - x) + Math.abs(pos.y - y) + Math.abs(pos.z - z);
        						if(dist < distance)
        						{
        							closestIndex = i;
        							distance = dist;
        						}
        					}
        					// An axis point wins only if it is strictly nearer than the best ally
        					// point, so on a tie the ally point is removed. closestSide records
        					// which list closestIndex belongs to.
        					positions = CTBDataHandler.axisPathPoints;
        					for(int i = 0; i < positions.size(); i++)
        					{
        						Position pos = positions.get(i);
        						double dist = Math.abs(pos.x - x) + Math.abs(pos.y - y) + Math.abs(pos.z - z);
        						if(dist < distance)
        						{
        							closestIndex = i;
        							distance = dist;
        							closestSide = 2;
        						}
        					}
        					// If both lists are empty, or nothing lies within 5, nothing is
        					// removed and no message is sent.
        					if(closestIndex >= 0 && distance < 5.0)
        					{
        						if(closestSide == 2)//1 = allies, 2 = axis
        						{
        							CTBDataHandler.axisPathPoints.remove(closestIndex);
        						}
        						else
        						{
        							CTBDataHandler.allyPathPoints.remove(closestIndex);
        						}
        						p.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW+"Removed Point!"));
        					}
            			}
            			else
            			{
            				if(side == 2)
            				{
            					ArrayList<Position> positions = CTBDataHandler.axisPathPoints;
            					for(int i = 0; i < positions.size(); i++)
            					{
            						Position pos = positions.get(i);
            						// Coordinates are compared after truncating to int, and only
            						// within the list for the current mode. So the same spot can
            						// hold both an ally point and an axis point.
            						if((int)pos.x == x && (int)pos.y == y && (int)pos.z == z)
            						{
            							p.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED+"There is already a point there!"));
            							// Returning early also skips the DataRecieveClient
            							// construction below.
            							return par1ItemStack;
            						}
            					}
            					CTBDataHandler.axisPathPoints.add(new Position(x, y, z));
            				}
            				else
            				{
            					ArrayList<Position> positions = CTBDataHandler.allyPathPoints;
            					for(int i = 0; i < positions.size(); i++)
            					{
            						Position pos = positions.get(i);
            						if((int)pos.x == x && (int)pos.y == y && (int)pos.z == z)
            						{
            							p.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED+"There is already a point there!"));
            							return par1ItemStack;
            						}
            					}
            					CTBDataHandler.allyPathPoints.add(new Position(x, y, z));
            				}
            			}
            			
            			// Runs after every add and after every remove-mode click on a block, even
            			// when no point was removed.
            			new DataRecieveClient(true, null, 4);
                    }
            	}
            } 
        }
        
        return par1ItemStack;
    }

    @Override
	@SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
    	// The icon name is "ctb:" plus the unlocalized name with its first five characters, the
    	// "item." prefix, cut off.
    	this.field_77791_bV = iconRegister.func_94245_a("ctb:" + this.func_77658_a().substring(5));
    }
	
	/**
	 * Returns the player's position lowered by stance: 0.8 for stance 1, 0.5 for stance 2, and
	 * unchanged for any other stance. The blind term adds 0.
	 */
	public Vec3 getPosition(float partialTick, EntityPlayer p)
    {
		CTBPlayer _p = CTBPlayer.get(p);
		float blind = 0;
		if(_p.getStance() == 1)
        {
        	return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u - .8F + blind, p.field_70161_v);
        }
        else if(_p.getStance() == 2)
        {
        	return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u - .5F + blind, p.field_70161_v);
        }
        else
        {
        	return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u + blind, p.field_70161_v);
        }
    }
}
