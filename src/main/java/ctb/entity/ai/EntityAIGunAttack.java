/*
 * Drives a soldier's fire at its current attack target. The start check needs a target and either
 * a held ItemGun or the mgGunner flag. A player target who is blocking is only engaged if not
 * holding the item whose name matches CTB.shield, ignoring case. The continue check reruns the
 * start check, so losing the target or the gun ends the task. Each update fires through the
 * ranged-attack callback when the target passes both visibility checks. Otherwise it clears the
 * host's attack target, which makes the next check fail.
 */
package ctb.entity.ai;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.entity.EntityMachineGun;
import ctb.entity.EntitySoldier;
import ctb.items.ItemGun;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class EntityAIGunAttack extends EntityAIBase
{
	/** The entity the AI instance has been applied to */
	private final EntityLiving entityHost;
	private final IRangedAttackMob rangedAttackEntityHost;

	private EntityLivingBase attackTarget;

    private int rangedAttackTime = -1;
    private double entityMoveSpeed;
    private int seeTime;

	private int minRangedAttackTime;
	private int maxRangedAttackTime;
	private float maxAttackDistance;
	private float maxAttackDistanceSq;

	private static final String __OBFID = "CL_00001609";

	public EntityAIGunAttack(IRangedAttackMob p_i1650_1_, double p_i1650_2_, int p_i1650_4_, float p_i1650_5_)
	{
		// Uses the same value for both the minimum and maximum attack time.
		this(p_i1650_1_, p_i1650_2_, p_i1650_4_, p_i1650_4_, p_i1650_5_);
	}

	public EntityAIGunAttack(IRangedAttackMob p_i1651_1_, double p_i1651_2_, int p_i1651_4_, int p_i1651_5_, float p_i1651_6_)
	{
		// The host must be a living entity because the same object is used as both the mob and the
		// ranged attacker.
		if (!(p_i1651_1_ instanceof EntityLivingBase))
		{
			throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
		}
		else
		{
			this.rangedAttackEntityHost = p_i1651_1_;
			this.entityHost = (EntityLiving)p_i1651_1_;
			this.entityMoveSpeed = p_i1651_2_;
			this.minRangedAttackTime = p_i1651_4_;
			this.maxRangedAttackTime = p_i1651_5_;
			this.maxAttackDistance = p_i1651_6_;
			// Stored squared so it can be compared with squared distances, e.g. 16 gives 256.
			this.maxAttackDistanceSq = p_i1651_6_ * p_i1651_6_;
			this.func_75248_a(16);
		}
	}

	/**
	* Returns whether the EntityAIBase should begin execution.
	*/
	public boolean func_75250_a()
	{
    	// The host must be an EntitySoldier, or this cast throws.
    	EntitySoldier soldier = (EntitySoldier)this.entityHost;
    	EntityMachineGun mg = soldier.mg;
        
        EntityLivingBase entitylivingbase = this.entityHost.func_70638_az();
        // Parsed as: no target, or (no ItemGun held and not mgGunner); either case refuses to
        // start.
        if(entitylivingbase == null ||
        		(soldier.func_70694_bm() == null || !(soldier.func_70694_bm().func_77973_b() instanceof ItemGun)) && !soldier.mgGunner) return false;

        this.attackTarget = entitylivingbase;
        
        if(this.attackTarget instanceof EntityPlayer) {
        	EntityPlayer player = (EntityPlayer)this.attackTarget;
        	CTBPlayer ctb = CTBPlayer.get(player);
        	// Blocking only stops the attack when the player is holding the shield item.
        	if(ctb.blocking) {
        		if((player.func_70694_bm() == null || !player.func_70694_bm().func_77977_a().equalsIgnoreCase(CTB.shield.func_77658_a())))
        			return true;
        		else return false;
        	}
        }
        return true;
	}

	/**
	* Returns whether an in-progress EntityAIBase should continue executing
	*/
	public boolean func_75253_b()
	{
		return this.func_75250_a();
	}

	/**
	* Resets the task
	*/
	@Override
	public void func_75251_c()
	{
		// Clears the target and counters so the next start begins fresh, with the attack time back
		// at -1.
		this.attackTarget = null;
		this.seeTime = 0;
        this.rangedAttackTime = -1;
	}

	/**
	* Updates the task
	*/
	public void func_75246_d()
	{
		EntitySoldier soldier = (EntitySoldier)this.entityHost;
		EntityMachineGun mg = soldier.mg;
		boolean canSee = false;
		// A target counts as seen only if the sensing cache sees it and its field_70725_aQ is 0 or
		// less.
		if(this.entityHost.func_70635_at().func_75522_a(this.attackTarget)) {
			if(this.attackTarget.field_70725_aQ <= 0) {
				canSee = true;
			}
		}
		
		EntityLivingBase target = this.attackTarget;
		if(canSee && soldier.func_70685_l(this.attackTarget))
		{
			if(soldier.func_70694_bm() != null && soldier.func_70694_bm().func_77973_b() instanceof ItemGun) {
				ItemStack gun = soldier.func_70694_bm();
				int ammo = gun.field_77990_d.func_74762_e("ammo");
				int rtime = gun.field_77990_d.func_74762_e("reload");
				
				if(ammo > 0 && rtime <= 0) {}
			}

			if (canSee && !this.attackTarget.field_70128_L)
			{
				// Counts consecutive updates with the target in view; any other case sets it back
				// to 0.
				++this.seeTime;
			}
			else
			{
				this.seeTime = 0;
			}

			this.entityHost.func_70671_ap().func_75651_a(this.attackTarget, 360.0F, 360.0F);
			this.rangedAttackEntityHost.func_82196_d(this.attackTarget, 1.0F);
		}
		else {
			// With the attack target null, the next continue check returns false and the task
			// resets.
			this.entityHost.func_70624_b(null);
		}
	}
}
