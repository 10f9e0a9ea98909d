/*
 * Answers questions about an entity's link to vehicle seats by checking whether the entity it
 * rides, field_70154_o, is an EntitySeat and then reading that seat's flags. When the player sits
 * in a turret seat whose parent vehicle is an EntityTank, the gun helpers return the tank's gun
 * position, turret-based yaw and gun pitch; otherwise they return the player's own eye position,
 * yaw and pitch. destroy removes a seated entity together with its vehicle.
 */
package ctb.handlers.api;

import ctb_vehicles.common.entity.EntitySeat;
import ctb_vehicles.common.entity.EntityTank;
import ctb_vehicles.common.entity.EntityVehicle;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Vec3;

public class CTBVConnector {
	
	public static boolean isSeat(Entity entity)
	{
		return entity instanceof EntitySeat;
	}
	
	public static boolean isVehicle(Entity entity)
	{
		return entity instanceof EntityVehicle;
	}
	
	public static boolean inSeat(Entity entity)
	{
		// instanceof is false for null, so an entity riding nothing is not in a seat.
		return isSeat(entity.field_70154_o);
	}
	
	public static boolean inMGSeat(Entity entity)
	{
		// The && runs the cast only after inSeat has confirmed the type.
		return inSeat(entity) && ((EntitySeat)entity.field_70154_o).isMGSeat();
	}
	
	public static boolean inInvisibleSeat(Entity entity)
	{
		return inSeat(entity) && ((EntitySeat)entity.field_70154_o).playerInvisible;
	}
	
	public static boolean inStandingSeat(Entity entity)
    {
		return inSeat(entity) && ((EntitySeat)entity.field_70154_o).standingSeat;
    }
	
	public static boolean inTurretSeat(Entity entity)
	{
		return inSeat(entity) && ((EntitySeat)entity.field_70154_o).isTurret;
	}
	
	public static Vec3 getGunPos(EntityPlayer player)
	{
		if(inTurretSeat(player))
		{
			EntitySeat seat = (EntitySeat) player.field_70154_o;
			if(seat.getParentVehicle() instanceof EntityTank)
			{
				EntityTank tank = (EntityTank)seat.getParentVehicle();
				return Vec3.func_72443_a(tank.getGunPosX(), tank.getGunPosY(), tank.getGunPosZ());
			}
		}
		
		// Fallback: the player's position raised by getDefaultEyeHeight.
		return Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.getDefaultEyeHeight(), player.field_70161_v);
	}
	
	public static float getGunYaw(EntityPlayer player)
	{
		if(inTurretSeat(player))
		{
			EntitySeat seat = (EntitySeat) player.field_70154_o;
			if(seat.getParentVehicle() instanceof EntityTank)
			{
				EntityTank tank = (EntityTank)seat.getParentVehicle();
				// The turret angle is relative to the hull yaw. For example, yaw 300 and turret 30
				// give 420 % 360 = 60. Java's % keeps the sign, so a sum of -10 stays -10.
				return (tank.field_70177_z + tank.turretRotation + 90.0F) % 360.0F;
			}
		}
		
		return player.field_70177_z;
	}
	
	public static float getGunPitch(EntityPlayer player)
	{
		if(inTurretSeat(player))
		{
			EntitySeat seat = (EntitySeat) player.field_70154_o;
			if(seat.getParentVehicle() instanceof EntityTank)
			{
				EntityTank tank = (EntityTank)seat.getParentVehicle();
				return tank.gunPitch;
			}
		}
		
		return player.field_70125_A;
	}
	
	public static boolean drivingVehicle(EntityPlayer player)
	{
		if(inSeat(player))
		{
			// A player who is not in a seat is never counted as a driver.
			return (((EntitySeat)player.field_70154_o).isDriver);
		}
		
		return false;
	}
	
	public static void destroy(Entity entity)
	{
		if(entity.field_70154_o instanceof EntitySeat)
		{
			EntitySeat seat = (EntitySeat) entity.field_70154_o;
			// A player riding the seat gets func_110145_l called with the seat before the vehicle
			// goes.
			if(seat.field_70153_n instanceof EntityPlayer)
			{
				((EntityPlayer)seat.field_70153_n).func_110145_l(seat);
			}
			if(seat.getParentVehicle() != null)
			{
				seat.getParentVehicle().func_70106_y();
			}
		}
		// The entity itself is removed whether or not it was seated.
		entity.func_70106_y();
	}
}
