package ctb.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.PathEntity;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.MathHelper;

/**
 * Base of the mod's target tasks (soldiers and zombies). It decides whether an entity may be
 * chosen as a target, keeps the chosen one while it stays valid, and drops it when it dies, gets
 * too far away or stays out of sight too long.
 */
public class EntityAITargetCTB extends EntityAIBase
{
	/** The creature this task picks targets for. */
	protected EntityCreature taskOwner;

	/** Only targets the owner can see are suitable. */
	protected boolean shouldCheckSight;

	/** Only targets the owner can walk up to are suitable. */
	private boolean nearbyOnly;

	/** 0 unknown, 1 reachable, 2 not reachable; found once per start. */
	private int targetSearchStatus;
	private int targetSearchDelay;

	/** Ticks the current target has been out of sight. */
	private int targetUnseenTicks;

	/** Distance beyond which the current target is given up. */
	protected double maxTargetDistance = 150.0D;

	public EntityAITargetCTB(EntityCreature owner, boolean checkSight)
	{
		this(owner, checkSight, false);
	}

	public EntityAITargetCTB(EntityCreature owner, boolean checkSight, boolean onlyNearby)
	{
		this.taskOwner = owner;
		this.shouldCheckSight = checkSight;
		this.nearbyOnly = onlyNearby;
	}

	/**
	 * Subclasses decide when to start.
	 */
	@Override
	public boolean func_75250_a()
	{
		return false;
	}

	/**
	 * Keeps the target while it is alive, close enough and not out of sight for more than 60
	 * ticks.
	 */
	@Override
	public boolean func_75253_b()
	{
		EntityLivingBase target = this.taskOwner.func_70638_az();

		if (target == null || !target.func_70089_S())
		{
			return false;
		}

		if (this.taskOwner.func_70068_e(target) > this.maxTargetDistance * this.maxTargetDistance)
		{
			return false;
		}

		if (this.shouldCheckSight)
		{
			if (this.taskOwner.func_70635_at().func_75522_a(target))
			{
				this.targetUnseenTicks = 0;
			}
			else if (++this.targetUnseenTicks > 60)
			{
				return false;
			}
		}

		// A player who went into creative mode is no target any more.
		return !(target instanceof EntityPlayer) || !((EntityPlayer)target).field_71075_bZ.field_75098_d;
	}

	@Override
	public void func_75249_e()
	{
		this.targetSearchStatus = 0;
		this.targetSearchDelay = 0;
		this.targetUnseenTicks = 0;
	}

	@Override
	public void func_75251_c()
	{
		this.taskOwner.func_70624_b((EntityLivingBase)null);
	}

	/**
	 * Whether target may be attacked by the owner: alive, not the owner itself, not a creative
	 * player, in sight when sight is checked, and reachable when only nearby targets count.
	 * includeInvincible lets creative players pass.
	 */
	protected boolean func_75296_a(EntityLivingBase target, boolean includeInvincible)
	{
		if (target == null)
		{
			return false;
		}
		else if (target == this.taskOwner)
		{
			return false;
		}
		else if (!target.func_70089_S())
		{
			return false;
		}
		else if (target instanceof EntityPlayer && !includeInvincible && ((EntityPlayer)target).field_71075_bZ.field_75098_d)
		{
			return false;
		}
		else if (this.shouldCheckSight && !this.taskOwner.func_70635_at().func_75522_a(target))
		{
			return false;
		}
		else
		{
			if (this.nearbyOnly)
			{
				if (--this.targetSearchDelay <= 0)
				{
					this.targetSearchStatus = 0;
				}

				if (this.targetSearchStatus == 0)
				{
					this.targetSearchStatus = this.canEasilyReach(target) ? 1 : 2;
				}

				if (this.targetSearchStatus == 2)
				{
					return false;
				}
			}

			return true;
		}
	}

	/**
	 * Asks the navigator for a path to the target and checks that its end lies within 1.5 blocks
	 * of it.
	 */
	private boolean canEasilyReach(EntityLivingBase target)
	{
		this.targetSearchDelay = 10 + this.taskOwner.func_70681_au().nextInt(5);
		PathEntity path = this.taskOwner.func_70661_as().func_75494_a(target);

		if (path == null)
		{
			return false;
		}
		else
		{
			PathPoint end = path.func_75870_c();

			if (end == null)
			{
				return false;
			}
			else
			{
				int dx = end.field_75839_a - MathHelper.func_76128_c(target.field_70165_t);
				int dz = end.field_75838_c - MathHelper.func_76128_c(target.field_70161_v);
				return (double)(dx * dx + dz * dz) <= 2.25D;
			}
		}
	}
}
