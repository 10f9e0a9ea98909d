// Stand-in for the separate vehicles mod's seat: the entity a player rides in a vehicle; that mod is not installed here.
package ctb_vehicles.common.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class EntitySeat extends Entity {
	public boolean playerInvisible;
	public boolean standingSeat;
	public boolean isTurret;
	public boolean isDriver;
	public boolean isMG;
	public EntityTank parent;

	public EntitySeat(World world) {
		super(world);
	}

	public boolean isMGSeat() {
		return isMG;
	}

	public EntityTank getParentVehicle() {
		return parent;
	}
}
