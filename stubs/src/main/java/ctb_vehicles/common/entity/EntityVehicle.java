// Stand-in for the separate vehicles mod's vehicle entity; that mod is not installed here (the mod's flag for it stays false).
package ctb_vehicles.common.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class EntityVehicle extends Entity {
	public EntityVehicle(World world) {
		super(world);
	}
}
