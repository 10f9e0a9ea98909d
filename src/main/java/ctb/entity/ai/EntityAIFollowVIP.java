/*
 * Makes a soldier head toward the VIP player held in the shared CTBServerTicker.vip, but only
 * while the soldier's defending value is nonzero and the VIP is 5 or more blocks away. The start
 * check stores that VIP for the update and reset steps. Each update turns the soldier's head
 * toward the VIP. Every 10 updates, the VIP's coordinates are copied into the soldier's X/Y/Z with
 * interest 100; no path is issued here. The start step saves the navigator's water setting and
 * reset puts it back.
 */
package ctb.entity.ai;

import ctb.CTBPlayer;
import ctb.CTBServerTicker;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;

import java.util.Random;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

public class EntityAIFollowVIP extends EntityAIBase
{ 
    private EntitySoldier soldier;
    private EntityLivingBase vip;
    World theWorld;
    private double speed;
    private PathNavigate petPathfinder;
    private int updateCountdown;
    float maxDist;
    float minDist;
    private boolean avoidsWater;
    

    public EntityAIFollowVIP(EntitySoldier host, double speedIn, float minDistIn, float maxDistIn)
    {
        this.soldier = host;
        this.theWorld = host.field_70170_p;
        this.speed = speedIn;
        this.petPathfinder = host.func_70661_as();
        this.minDist = minDistIn;
        this.maxDist = maxDistIn;
        // Mask 3 (bits 1 and 2) keeps this task from running together with tasks whose masks share
        // either bit.
        this.func_75248_a(3);

    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean func_75250_a()
    {
    	EntityPlayer vip = CTBServerTicker.vip;
    	if(vip == null) return false;
    	CTBPlayer ctb = CTBPlayer.get(vip);
    	double dist = CTBDataHandler.distBetween(this.soldier, vip);
    	Random rand = new Random();
    	// A soldier that is not defending, or that is already within 5 blocks, does not start the
    	// task.
    	if(this.soldier.getDefending() == 0 || dist < 5) return false;
        this.vip = vip;
        return true;
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean func_75253_b()
    {
    	double dist = CTBDataHandler.distBetween(this.soldier, this.vip);
        // Keeps running while the navigator still has a path, or while the VIP is closer than 4
        // blocks.
        return !this.petPathfinder.func_75500_f() || dist < 4;
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void func_75249_e()
    {
        this.updateCountdown = 0;
        // The previous water setting is kept so reset can restore it after the task turns it off.
        this.avoidsWater = this.soldier.func_70661_as().func_75486_a();
        this.soldier.func_70661_as().func_75491_a(false);
    }

    /**
     * Resets the task
     */
    @Override
    public void func_75251_c()
    {
        this.vip = null;
        this.petPathfinder.func_75499_g();
        this.soldier.func_70661_as().func_75491_a(this.avoidsWater);
    }

    /**
     * Updates the task
     */
    public void func_75246_d()
    {
        this.soldier.func_70671_ap().func_75651_a(this.vip, 10.0F, (float)this.soldier.func_70646_bf());

        // The countdown starts at 0, so the first update writes the target at once, then every
        // 10th update after that.
        if (--this.updateCountdown <= 0)
        {
            this.updateCountdown = 10;
            this.soldier.setX((float) this.vip.field_70165_t);
            this.soldier.setY((float) this.vip.field_70163_u);
            this.soldier.setZ((float) this.vip.field_70161_v);
            this.soldier.setInterest(100);
        }
    }
}
