// Stand-in for the separate vehicles mod's tank: a vehicle with a turret and a gun; that mod is not installed here.
package ctb_vehicles.common.entity;

import net.minecraft.world.World;

public abstract class EntityTank extends EntityVehicle {
	public float turretRotation;
	public float gunPitch;

	public EntityTank(World world) {
		super(world);
	}

	public double getGunPosX() {
		return field_70165_t;
	}

	public double getGunPosY() {
		return field_70163_u;
	}

	public double getGunPosZ() {
		return field_70161_v;
	}
}
