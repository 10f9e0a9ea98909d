/*
 * Picks an entity for a living entity to keep looking at, and turns toward it on each update for a
 * limited time. func_75250_a chooses the entity. It prefers the watcher's func_70638_az() result;
 * otherwise it makes a random roll and searches a box around the watcher.
 * findNearestEntityWithinAABB filters soldiers and players by side during that search. The choice
 * is held in closestEntity: func_75249_e starts a random lookTime, func_75246_d aims at the entity
 * and counts down, func_75253_b checks it, and func_75251_c clears it. func_75246_d and
 * func_75253_b dereference closestEntity, so they rely on func_75250_a having returned true first.
 */
package ctb.entity.ai;

import ctb.CTBPlayer;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;

public class EntityAIWatchClosestCTB extends EntityAIBase
{
    /** The entity using this AI that is watching the closest entity. */
    private EntityLiving theWatcher;

    /**
     * The closest entity which is being watched by this one.
     */
    protected Entity closestEntity;

    /** This is the Maximum distance that the AI will look for the Entity */
    private float maxDistanceForPlayer;
    /**
     * Updates left to keep watching: set to between 40 and 79 on start, decremented on each
     * update, and watching continues only while it is above zero.
     */
    private int lookTime;
    /**
     * func_75250_a refuses to search when the watcher's random float is at or above this value.
     * The default 0.9 lets about nine rolls in ten proceed, and 0 blocks every search.
     */
    private float field_75331_e;
    private Class watchedClass;

    /**
     * Uses a fixed chance of 0.9. par3 is both the search radius and the distance beyond which
     * watching stops.
     */
    public EntityAIWatchClosestCTB(EntityLiving par1EntityLiving, Class par2Class, float par3)
    {
        this.theWatcher = par1EntityLiving;
        this.watchedClass = par2Class;
        this.maxDistanceForPlayer = par3;
        this.field_75331_e = 0.9F;
        this.func_75248_a(2);
    }

    /**
     * Same as the three-argument constructor, but takes the search chance as par4.
     */
    public EntityAIWatchClosestCTB(EntityLiving par1EntityLiving, Class par2Class, float par3, float par4)
    {
        this.theWatcher = par1EntityLiving;
        this.watchedClass = par2Class;
        this.maxDistanceForPlayer = par3;
        this.field_75331_e = par4;
        this.func_75248_a(2);
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean func_75250_a()
    {
    	// An existing func_70638_az() result always wins and skips the class filter, the game-type
    	// check and the random roll.
    	if(this.theWatcher.func_70638_az() != null)
    	{
    		this.closestEntity = this.theWatcher.func_70638_az();
    		return true;
    	}
    	// Without such an entity, a watcher set to watch players never starts.
    	if(watchedClass == EntityPlayer.class)
    		return false;
    	// Soldiers are only searched for when the game type is armsRace, FinalStand or Assault,
    	// compared case-insensitively.
    	if(watchedClass == EntitySoldier.class)
    	{
    		if(!CTBDataHandler.gameType.equalsIgnoreCase("armsRace") && !CTBDataHandler.gameType.equalsIgnoreCase("FinalStand") && !CTBDataHandler.gameType.equalsIgnoreCase("Assault"))
    			return false;
    	}

        if (this.theWatcher.func_70681_au().nextFloat() >= this.field_75331_e)
        {
            return false;
        }
        else
        {
        	if(this.theWatcher.func_70638_az() != null)
        		this.closestEntity = this.theWatcher.func_70638_az();
        	if (this.watchedClass == EntityPlayer.class)
            {
                this.closestEntity = this.theWatcher.field_70170_p.func_72890_a(this.theWatcher, (double)this.maxDistanceForPlayer);
            }
            else
            {
                // The box comes from the watcher's field_70121_D, given the radius on x and z and
                // a fixed 3.0 on y, so the vertical reach does not grow with the radius.
                this.closestEntity = this.findNearestEntityWithinAABB(this.watchedClass, this.theWatcher.field_70121_D.func_72314_b((double)this.maxDistanceForPlayer, 3.0D, (double)this.maxDistanceForPlayer), this.theWatcher);
            }

            return this.closestEntity != null;
        }
    }

    /**
     * Returns the entity of par0Class in the box with the smallest func_70068_e value from finder,
     * or null if none qualifies; finder itself is skipped. Soldiers and players count only when
     * their side differs from finder's or is 0, and players are also dropped when
     * field_71075_bZ.field_75098_d is set. finder is cast to EntitySoldier whenever a soldier or
     * player is met, so it must be one then. Ties use <=, so the later list entry wins.
     */
    public Entity findNearestEntityWithinAABB(Class par0Class, AxisAlignedBB par1AxisAlignedBB, Entity finder)
    {
        List list = finder.field_70170_p.func_72872_a(par0Class, par1AxisAlignedBB);
        Entity closest = null;
        // Starting at Double.MAX_VALUE means the first eligible entity is always taken.
        double closestDist = Double.MAX_VALUE;

        for (int i = 0; i < list.size(); ++i)
        {
            Entity entity = (Entity)list.get(i);
            
            if(entity != finder)
            {
	            double dist = finder.func_70068_e(entity);
	            if(entity instanceof EntitySoldier)
	            {
	            	EntitySoldier soldier = (EntitySoldier)entity;
	            	if(dist <= closestDist && (soldier.getSide() != ((EntitySoldier)finder).getSide() || soldier.getSide() == 0))
	            	{
	            		closest = entity;
	            		closestDist = dist;
	            	}
	            }
	            else if(entity instanceof EntityPlayer)
	            {
	            	EntityPlayer player = (EntityPlayer)entity;
	            	CTBPlayer playerData = CTBPlayer.get(player);
	            	if(dist <= closestDist && (playerData.side != ((EntitySoldier)finder).getSide() || playerData.side == 0) && !player.field_71075_bZ.field_75098_d)
	            	{
	            		closest = entity;
	            		closestDist = dist;
	            	}
	            }
	            else
	            {
	               if (dist <= closestDist)
	               {
	                   closest = entity;
	                   closestDist = dist;
	               }
	            }
            }
        }

        return closest;
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean func_75253_b()
    {
        // Stops when the watched entity's func_70089_S() is false, when its func_70068_e value
        // exceeds the radius squared (radius 8 gives 64), or when lookTime has reached 0.
        return !this.closestEntity.func_70089_S() ? false : (this.theWatcher.func_70068_e(this.closestEntity) > (double)(this.maxDistanceForPlayer * this.maxDistanceForPlayer) ? false : this.lookTime > 0);
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void func_75249_e()
    {
        // nextInt(40) yields 0 to 39, so watching lasts 40 to 79 updates.
        this.lookTime = 40 + this.theWatcher.func_70681_au().nextInt(40);
    }

    /**
     * Resets the task
     */
    @Override
    public void func_75251_c()
    {
        this.closestEntity = null;
    }

    /**
     * Updates the task
     */
    public void func_75246_d()
    {
        // Aims 0.1 below the point func_70047_e() above the target's field_70163_u, passing 10.0
        // and the watcher's func_70646_bf(). Each call uses up one unit of lookTime.
        this.theWatcher.func_70671_ap().func_75650_a(this.closestEntity.field_70165_t, this.closestEntity.field_70163_u + (double)this.closestEntity.func_70047_e() - 0.10000000149011612D, this.closestEntity.field_70161_v, 10.0F, (float)this.theWatcher.func_70646_bf());
        --this.lookTime;
    }
}
