/*
 * Chooses an attack target for an EntitySoldier and sets it on the soldier. func_75250_a holds
 * every soldier back while line formation is on and no shots are fired, sends side-3 soldiers
 * through zombieExecute, and otherwise gathers entities of targetClass in a box, filters them by
 * sight, side and co-op rules, and picks one at random into targetEntity. func_75249_e passes that
 * entity to func_70624_b and sets field_70724_aR from mount state, target kind and gun type before
 * calling EntityAITargetCTB. func_75253_b clears a target whose field_70128_L is set and continues
 * while one remains.
 */
package ctb.entity.ai;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.entity.EntityCTBZombie;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;
import ctb.items.ItemGun;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Vec3;

public class EntityAISoldierTarget extends EntityAITargetCTB
{
    private final Class targetClass;
    private final int targetChance;
    /**
     * Orders candidates nearest first.
     */
    private final EntityAINearestAttackableTarget.Sorter theNearestAttackableTargetSorter;
    /**
     * Wraps the caller's selector, which may be null, in
     * EntityAINearestAttackableTargetSelectorWW2 together with this task.
     */
    private final IEntitySelector targetEntitySelector;
    /**
     * Set by func_75250_a or zombieExecute and read by func_75249_e.
     */
    private EntityLivingBase targetEntity;
    public EntityAISoldierTarget(EntitySoldier soldier, Class entityClass, int targetChance, boolean check)
    {
    	this(soldier, entityClass, targetChance, check, false);
    }

    public EntityAISoldierTarget(EntitySoldier soldier, Class entityClass, int targetChance, boolean check, boolean onlyNearby)
    {
    	this(soldier, entityClass, targetChance, check, onlyNearby, (IEntitySelector)null);
    }

    public EntityAISoldierTarget(EntitySoldier soldier, Class entityClass, int targetChance, boolean check, boolean onlyNearby, IEntitySelector selector)
    {
        super(soldier, check, onlyNearby);
        this.targetClass = entityClass;
        this.targetChance = targetChance;
        this.theNearestAttackableTargetSorter = new EntityAINearestAttackableTarget.Sorter(soldier);
        this.func_75248_a(1);
        targetEntitySelector = new EntityAINearestAttackableTargetSelectorWW2(this, selector);
    }
    
	Random rand = new Random();
	/**
	 * Target choice for side-3 soldiers: with targetChance 10 it proceeds on one call in ten, and
	 * 0 or less skips that roll.
	 */
	public boolean zombieExecute() {
		if (this.targetChance > 0 && this.taskOwner.func_70681_au().nextInt(targetChance) != 0)
        {
            return false;
        }
        else
        {
        	// Reach is 40 blocks, 60 when getMounted() is 1, with a vertical reach of 8.
        	double range = 40 + (((EntitySoldier)taskOwner).getMounted() == 1 ? 20 : 0);

        	List list = this.taskOwner.field_70170_p.func_82733_a(this.targetClass, this.taskOwner.field_70121_D.func_72314_b(range, 8.0D, range), this.targetEntitySelector);
            Collections.sort(list, this.theNearestAttackableTargetSorter);

            if (list.isEmpty())
            {
                return false;
            } else
            {
                // Only the nearest entity is judged; if it is rejected, no farther one is tried.
                EntityLivingBase e = (EntityLivingBase) list.get(0);
                    double dist = CTBDataHandler.distBetween(taskOwner, e);
					if (e instanceof EntityPlayer) {
						EntityPlayer player = (EntityPlayer) e;
						CTBPlayer ctbPlayer = CTBPlayer.get(player);
						if (ctbPlayer.side == 3) {
							return false;
						}
						else
						{
							targetEntity = player;
	                    	return true;
						}
					}
					if (e instanceof EntitySoldier) {
						EntitySoldier soldier = (EntitySoldier) e;
						if (soldier.getSide() == 3) {
							return false;
						}
						else
						{
							targetEntity = soldier;
							return true;
						}
					}
					// Entities other than players and soldiers are taken unless they are
					// EntityCTBZombie.
					if (!(e instanceof EntityCTBZombie)) {
						targetEntity = e;
						return true;
					}
                	return false;
            }
        }
	}

	
    public boolean func_75250_a()
    {
    	if(CTBDataHandler.useLineFormation() && !CTBDataHandler.shotsFired)
		{
			// Besides refusing, this sets field_70724_aR to 20..39.
			this.taskOwner.field_70724_aR = 20+this.taskOwner.func_70681_au().nextInt(20);
			return false;
		}
    	EntitySoldier soldier = (EntitySoldier)taskOwner;
        if (soldier.getSide() == 3)
        {
			return zombieExecute();
		}
		// Charging soldiers skip the targetChance roll.
		if (!soldier.charging && this.targetChance > 0 && this.taskOwner.func_70681_au().nextInt(targetChance) != 0)
        {
            return false;
        }
        else
        {
        	// The box reaches 80 blocks on every axis, or 140 when mounted.
        	double range = 80 + (((EntitySoldier)taskOwner).getMounted() == 1 ? 60 : 0);
        	ArrayList<EntityLivingBase> list = (ArrayList<EntityLivingBase>) this.taskOwner.field_70170_p.func_82733_a(this.targetClass, this.taskOwner.field_70121_D.func_72314_b(range, range, range), this.targetEntitySelector);
            Collections.sort(list, this.theNearestAttackableTargetSorter);

            if (list.isEmpty())
            {
                return false;
            } else
            {
				Random rand = new Random();
				ArrayList<EntityLivingBase> validTargets = new ArrayList<EntityLivingBase>();
				for(EntityLivingBase candidate: list)
				{
					double dist = CTBDataHandler.distBetween(taskOwner, candidate);
					soldier.func_70676_i(1.0F).func_72432_b();
			        Vec3 vec31 = Vec3.func_72443_a(candidate.field_70165_t - soldier.field_70165_t, candidate.field_70121_D.field_72338_b + (double)(candidate.field_70131_O / 2.0F) - (soldier.field_70163_u + (double)soldier.func_70047_e()), candidate.field_70161_v - soldier.field_70161_v);
			        vec31 = vec31.func_72432_b();
					// A candidate passes when it both passes func_75522_a and func_70685_l, or
					// when the soldier is mgGunner, or when slot 0 holds an item that is not an
					// ItemGun.
					if((taskOwner.func_70635_at().func_75522_a(candidate) && taskOwner.func_70685_l(candidate) || ((EntitySoldier)this.taskOwner).mgGunner || (this.taskOwner.func_71124_b(0) != null && !(this.taskOwner.func_71124_b(0).func_77973_b() instanceof ItemGun))))
					{
						if (candidate instanceof EntityPlayer) {
							EntityPlayer player = (EntityPlayer) candidate;
							CTBPlayer ctbPlayer = CTBPlayer.get(player);
							// Players are taken if func_82150_aj is false and they are on another
							// side, or on side 0 outside co-op, which lets side-0 soldiers target
							// side-0 players.
							if (!player.func_82150_aj() 
									&& 
									((ctbPlayer.side == 0 && !CTBDataHandler.isCoOp()) 
											|| 
											ctbPlayer.side != soldier.getSide())) {
								// Farther players are taken less often: at 45 blocks dist1 is 4, a
								// one-in-4 chance; under 10 blocks, or when mounted, always.
								int dist1 = (int)dist/10;
								if(dist1 <= 0 || rand.nextInt(dist1) == 0 || ((EntitySoldier)taskOwner).getMounted() == 1)
								{
									validTargets.add(candidate);
								}
							}
						}
						else
						{
							if(candidate instanceof EntitySoldier)
							{
								EntitySoldier soldier1 = (EntitySoldier)candidate;
								// Soldiers on another side always qualify; outside co-op, side-0
								// soldiers also qualify once getSpawnTimer() is at or below 0.
								if((soldier1.getSpawnTimer() <= 0 && soldier1.getSide() == 0 && !CTBDataHandler.isCoOp()) || (soldier1.getSide() != soldier.getSide()))
								{
									validTargets.add(candidate);
								}
							}
							else
							{
								validTargets.add(candidate);
							}
						}
					}
				}
				if(validTargets.size() > 0)
				{
		    		// The target is drawn at random from all valid candidates, not the nearest.
		    		targetEntity = validTargets.get(rand.nextInt(validTargets.size()));
		        	return true;
		    	}
				return false;
            }
        }
    }

    public boolean func_75253_b()
    {
    	if(this.taskOwner.func_70638_az() != null && this.taskOwner.func_70638_az().field_70128_L)
		{
    		this.taskOwner.func_70624_b((EntityLivingBase)null);
		}
		return this.taskOwner.func_70638_az() != null;
    }

    public void func_75249_e()
    {
		if(targetEntity != null)
		{
			this.taskOwner.func_70624_b(targetEntity);
			// Charging soldiers keep their current field_70724_aR.
			if(!((EntitySoldier)this.taskOwner).charging)
			{
				// Unmounted soldiers with field_70724_aR under 30 get 5..14 for a player and 0..29
				// otherwise; the rest get 20..39 for a player and 1..5 otherwise.
				if((((EntitySoldier)taskOwner).getMounted() <= 0 && taskOwner.field_70724_aR < 30))
				{
					if(targetEntity instanceof EntityPlayer)
					{
						taskOwner.field_70724_aR = 5+this.taskOwner.func_70681_au().nextInt(10);
					}
					else
					{
						taskOwner.field_70724_aR = this.taskOwner.func_70681_au().nextInt(30);
					}
				}
				else
				{
					if(targetEntity instanceof EntityPlayer)
					{
						this.taskOwner.field_70724_aR = 20+this.taskOwner.func_70681_au().nextInt(20);
					}
					else
					{
						this.taskOwner.field_70724_aR = 1+this.taskOwner.func_70681_au().nextInt(5);
					}
				}
				if(this.taskOwner.func_70694_bm() != null && this.taskOwner.func_70694_bm().func_77973_b() instanceof ItemGun)
				{
					ItemGun gun = (ItemGun)this.taskOwner.func_70694_bm().func_77973_b();
					// Shotguns and pistols clear the delay; an smg with delay[0] above 1, or
					// CTB.sturmgewehr, halves it.
					if(gun.gType == ItemGun.GunType.shotgun || gun.gType == ItemGun.GunType.pistol)
					{
						this.taskOwner.field_70724_aR = 0;
					}
					else if((gun.gType == ItemGun.GunType.smg && gun.stats.delay[0] > 1) || gun == CTB.sturmgewehr)
					{
						this.taskOwner.field_70724_aR /= 2;
					}
				}
			}
		}
		// Runs even when targetEntity is null.
		super.func_75249_e();
    }

	public boolean goTowards(EntityLivingBase target) {
		return false;
	}
}
