/*
 * Attaches itself to an entity by riding it, then each tick slows that carrier's fall, pushes it
 * sideways with a random wind, and lets non-German players steer. It removes itself when health
 * drops below 0, after 600 ticks, when the carrier lands, is in water or sneaks, or when it has no
 * carrier on the server. A German player's first airborne tick sets fallschirmjager and spawns a
 * crate under its own parachute, which changes the lift, drag and wind values used afterwards.
 */
package ctb.entity;

import ctb.CTBPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityParachute extends Entity
{
	/**
	 * Sign of the wind's push on each axis, flipped at random about one tick in fifty.
	 */
	int windDirX = 1;
	int windDirZ = 1;
	/**
	 * Sideways speed given to the carrier; it is rebuilt and kept within -1 to 1 each tick.
	 */
	float windX = 0.0F;
	float windZ = 0.0F;
	int prevFirstPerson;

	public EntityParachute(World par1World)
	{
		super(par1World);
		func_70105_a(4.0F, 1.0F);
	}

	/**
	 * Spawns at the carrier's position and rides it; a player carrier gets a y offset of 0.
	 */
	public EntityParachute(World world, Entity entity)
	{
		super(world);
		func_70105_a(4.0F, 1.0F);
		func_70107_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
		func_70078_a(entity);

		if(entity instanceof EntityPlayer)
		{
			field_70129_M = 0.0F;
		}
	}

	@Override
	protected boolean func_70041_e_()
	{
		return false;
	}

	@Override
	protected void func_70088_a()
	{
		// Health in slot 7, starting at 60.
		field_70180_af.func_75682_a(7, Float.valueOf(60F));
	}

	public void setHealth(float i)
	{
		field_70180_af.func_75692_b(7, Float.valueOf(i));
	}

	public float getHealth()
	{
		return field_70180_af.func_111145_d(7);
	}

	@Override
	public void func_70014_b(NBTTagCompound nbttagcompound)
	{
		nbttagcompound.func_74776_a("health", getHealth());
	}

	@Override
	public void func_70037_a(NBTTagCompound nbttagcompound)
	{
		setHealth(nbttagcompound.func_74760_g("health"));
	}

	@Override
	public boolean func_70104_M()
	{
		return false;
	}

	protected void collideWithEntity(Entity par1Entity)
	{
	}

	protected void collideWithNearbyEntities()
	{
	}

	@Override
	public void func_70100_b_(EntityPlayer par1EntityPlayer)
	{
	}

	@Override
	public boolean func_70067_L()
	{
		return true;
	}

	@Override
	public boolean func_70097_a(DamageSource par1DamageSource, float par2)
	{
		// Any damage lowers health. Removal needs health below 0, so 60 health survives a hit of
		// 60 and not one of 61.
		setHealth(getHealth() - par2);
		return true;
	}

	private boolean fallschirmjager = false;

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		if (getHealth() < 0 || field_70173_aa > 600)
		{
			func_70106_y();
		}

		if(field_70154_o != null && !field_70154_o.field_70128_L)
		{
			if(!field_70154_o.field_70122_E && !field_70154_o.func_70090_H() && !field_70154_o.func_70093_af())
			{
				// Opening jerk on ticks 1 and 2 after a fall over 5 blocks. The flag is set late
				// in tick 1, so a German player gets 1.15, then 1.2.
				if(field_70173_aa > 0 && field_70173_aa < 3 && field_70154_o.field_70143_R > 5.0F)
				{
					if(fallschirmjager)
					{
						field_70154_o.field_70181_x = field_70173_aa == 1 ? 1.05F : 1.2F;

					}
					else
					{
						field_70154_o.field_70181_x = field_70173_aa == 1 ? 1.15F : 1.4F;
					}
				}
				else
				{
					// Afterwards vertical speed is scaled each tick, e.g. -1.0, then -0.925, then
					// -0.856. Resetting the fall distance prevents fall damage on landing.
					if(field_70154_o instanceof EntityFallschirmjagerCrate)
					{
						field_70154_o.field_70181_x *= 0.95F;
					}
					else
					{
						field_70154_o.field_70181_x *= fallschirmjager ? 0.975 : 0.925F;
					}

					field_70154_o.field_70143_R = 0.0F;
				}

				if(field_70146_Z.nextInt(50) == 0)
				{
					windDirX *= -1;
				}

				if(field_70146_Z.nextInt(50) == 5)
				{
					windDirZ *= -1;
				}

				// Adds 0 to 1 in the current direction, then divides. For example, 0.5 + 0.8 =
				// 1.3, divided by 5 gives 0.26.
				windX += field_70146_Z.nextFloat() * this.windDirX;
				windZ += field_70146_Z.nextFloat() * this.windDirZ;

				if(!(field_70154_o instanceof EntityFallschirmjagerCrate || fallschirmjager))
				{
					windX /= 5F;
					windZ /= 5F;
				}
				else
				{
					windX /= 4F;
					windZ /= 4F;
				}

				if(windX > 1F)
				{
					windX = 1F;
				}
				else if(windX < -1F)
				{
					windX = -1F;
				}

				if(windZ > 1F)
				{
					windZ = 1F;
				}
				else if(windZ < -1F)
				{
					windZ = -1F;
				}

				if(field_70154_o instanceof EntityPlayer)
				{
					EntityPlayer player = (EntityPlayer)field_70154_o;
					CTBPlayer ctbPlayer = CTBPlayer.get(player);

					// German paratroopers cannot steer the parachute
					if(!ctbPlayer.getNation().equalsIgnoreCase("Germany"))
					{
						float speedMultiplier = 5.0F;
						float f = player.field_70177_z + -player.field_70702_br * 90F;
						// The heading turns 90 degrees per strafe unit. Full forward input adds
						// 0.25 after the clamp; at yaw 0, windZ rises by 0.25.
						windX += -Math.sin(((f * 3.1415927F) / 180F)) * speedMultiplier * player.field_70701_bs * 0.05F;
						windZ += Math.cos(((f * 3.1415927F) / 180F)) * speedMultiplier * player.field_70701_bs * 0.05F;
						fallschirmjager = false;
					}
					else
					{
						// A German paratrooper jumps with a sidearm only: his primary weapons come
						// down beside him in a crate under its own parachute (GUI 28, PacketMisc 11).
						if(!fallschirmjager && !field_70170_p.field_72995_K)
						{
							EntityFallschirmjagerCrate crate = new EntityFallschirmjagerCrate(field_70170_p, field_70165_t + 3.0D, field_70163_u, field_70161_v);
							field_70170_p.func_72838_d(crate);
							field_70170_p.func_72838_d(new EntityParachute(field_70170_p, crate));
						}
						fallschirmjager = true;
					}
				}

				// Parachute and carrier share the motion, and the parachute turns with the
				// carrier.
				field_70159_w = field_70154_o.field_70159_w = windX;
				field_70179_y = field_70154_o.field_70179_y = windZ;
				field_70177_z = field_70154_o.field_70177_z;
			}
			else
			{
				func_70106_y();
			}
		}
		else if(!field_70170_p.field_72995_K)
		{
			func_70106_y();
		}
	}
}
