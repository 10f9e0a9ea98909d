/*
 * Picks a destination for a horse ridden by a soldier from the game mode in
 * CTBDataHandler.gameType, then paths the horse there. QuickSkirmish uses the central point. TDM
 * uses a random spawn from the soldier's side list. Assault, FinalStand, Engagement and Warzone
 * use a random next control point from CTBServerTicker. Far destinations, or any configured
 * AIPathWidth, go through RandomPositionGenerator; near ones get a small random offset. The result
 * is stored in the movePos fields, and the start step paths there, adding a speed bonus for
 * attackers.
 */
package ctb.entity.ai;

import ctb.CTBServerTicker;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.util.Vec3;

public class EntityAIMoveHorseTowardsBase extends EntityAIBase
{
    private EntityHorse horse;
    private double movePosX;
    private double movePosY;
    private double movePosZ;
    private double movementSpeed;
    private static final String __OBFID = "CL_00001598";

    public EntityAIMoveHorseTowardsBase(EntityHorse horse, double moveSpeed)
    {
        this.horse = horse;
        this.movementSpeed = moveSpeed;
        // Mask 1 blocks other tasks that use bit 1.
        this.func_75248_a(1);
    }

	/**
	 * Returns whether the EntityAIBase should begin execution.
	 */
	public boolean func_75250_a()
	{
		// Runs only for a horse ridden by a soldier that has no target, is not on a machine gun,
		// and is not in ZombieSurv.
		if(!(this.horse.field_70153_n instanceof EntitySoldier)) return false;
		EntitySoldier soldier = (EntitySoldier)this.horse.field_70153_n;
		if(soldier.func_70638_az() != null || soldier.mg != null || CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) return false;
		Position pos = null;
		Random rand = new Random();
		if(CTBDataHandler.gameType.equalsIgnoreCase("QuickSkirmish")) {
			if(!CTBDataHandler.centralPoint.isZero()) {
				pos = CTBDataHandler.centralPoint;
			}
		}
		if(CTBDataHandler.gameType.equalsIgnoreCase("TDM")) {
			// Side 1 takes axisSpawns; any other side takes allySpawns.
			ArrayList<Position> points = soldier.getSide() == 1 ? CTBDataHandler.axisSpawns : CTBDataHandler.allySpawns;
			if(!points.isEmpty()) pos = points.get(rand.nextInt(points.size()));
		}
		else if(CTBDataHandler.gameType.equalsIgnoreCase("Assault") || CTBDataHandler.gameType.equalsIgnoreCase("FinalStand")) {
			// Attackers get the defending side's next points. Defenders get the attacking side's,
			// and fall back to a random attack spawn when those are empty.
			ArrayList<CTBBase> points = CTBServerTicker.getNextCP(CTBDataHandler.getDefendingSide());
			if(soldier.getSide() == CTBDataHandler.getDefendingSide()) {
				points = CTBServerTicker.getNextCP(CTBDataHandler.attackingSide);
				if(points.isEmpty() && !CTBDataHandler.attackSpawns.isEmpty()) pos = CTBDataHandler.attackSpawns.get(rand.nextInt(CTBDataHandler.attackSpawns.size()));
			}
			if(!points.isEmpty()) {
				CTBBase base = points.get(rand.nextInt(points.size()));
				// A base whose min and max are both zero has no area, so its position is used
				// directly.
				if(base.max.isZero() && base.min.isZero()) {
					pos = base.position;
				}
				else {
					double x = 0;
					double z = 0;
					double xm = Math.abs(base.max.x - base.min.x);
					double zm = Math.abs(base.max.z - base.min.z);
					
					if(xm > 8) {
						if(base.max.x > base.min.x) {
							// Picks a spot at least 3.5 inside the area's edges, e.g. max 120, min
							// 100: xm 20, nextInt(13) gives 0..12, so x falls in 104.5..116.5.
							// Spans of 8 or less use the base's centre.
							x = base.max.x - 3.5 - rand.nextInt((int)xm-7);
						}
						else {
							x = base.min.x - 3.5 - rand.nextInt((int)xm-7);
						}
					}
					else x = base.position.x;
					
					if(zm > 8) {
						if(base.max.z > base.min.z) {
							z = base.max.z - 3.5 - rand.nextInt((int)zm-7);
						}
						else {
							z = base.min.z - 3.5 - rand.nextInt((int)zm-7);
						}
					}
					else z = base.position.z;
					
					pos = new Position(x, base.position.y, z);
				}
			}
		}
		else if(CTBDataHandler.gameType.equalsIgnoreCase("Engagement") || CTBDataHandler.gameType.equalsIgnoreCase("Warzone")) {
			// A soldier whose defending value is 0 heads for the other side's points (side 1 goes
			// to 2, any other to 1); otherwise it uses its own side's points.
			int side = soldier.getDefending() == 0 ? soldier.getSide() == 1 ? 2 : 1 : soldier.getSide();
			ArrayList<CTBBase> points = CTBServerTicker.getNextCP(side);
			if(!points.isEmpty()) {
				CTBBase base = points.get(rand.nextInt(points.size()));
				
				if(base.max.isZero() && base.min.isZero()) {
					pos = base.position;
				}
				else {
					double x = 0;
					double z = 0;
					double xm = Math.abs(base.max.x - base.min.x);
					double zm = Math.abs(base.max.z - base.min.z);
					
					if(xm > 8) {
						if(base.max.x > base.min.x) {
							x = base.max.x - 3.5 - rand.nextInt((int)xm-7);
						}
						else {
							x = base.min.x - 3.5 - rand.nextInt((int)xm-7);
						}
					}
					else x = base.position.x;
					
					if(zm > 8) {
						if(base.max.z > base.min.z) {
							z = base.max.z - 3.5 - rand.nextInt((int)zm-7);
						}
						else {
							z = base.min.z - 3.5 - rand.nextInt((int)zm-7);
						}
					}
					else z = base.position.z;
					
					pos = new Position(x, base.position.y, z);
				}
			}
		}
		if(pos == null) return false;
		Vec3 vec3 = null;
		// Manhattan distance, truncated to an int.
		int dist = (int)(Math.abs(pos.x - horse.field_70165_t) + Math.abs(pos.y - horse.field_70163_u) + Math.abs(pos.z - horse.field_70161_v));
		int primary = CTBDataHandler.AIPathWidth;
		int secondary = CTBDataHandler.AIPathHeight;

		// When AIPathWidth is over -1 or the target is 35+ away, a reachable point toward it is
		// searched, using 10 and 4 when the settings are not positive. Otherwise the point is
		// offset by -5..4 on x and z and raised by 1.
		if(primary > -1 || dist >= 35) {
			vec3 = RandomPositionGenerator.func_75464_a(horse, primary > 0 ? primary : 10, secondary > 0 ? secondary : 4, Vec3.func_72443_a(pos.x, pos.y, pos.z));
		}
		else {
			vec3 = Vec3.func_72443_a(pos.x + (rand.nextInt(10)-5), pos.y+1, pos.z + (rand.nextInt(10)-5));
		}
		

        // The search may find nothing, in which case the task does not start.
        if (vec3 == null)
        {
            return false;
        }
        else
        {
            this.movePosX = vec3.field_72450_a;
            this.movePosY = vec3.field_72448_b;
            this.movePosZ = vec3.field_72449_c;
            return true;
        }
	}

        /**
         * Returns whether an in-progress EntityAIBase should continue executing
         */
    public boolean func_75253_b()
    {
        // Runs until the navigator has no path left.
        return !this.horse.func_70661_as().func_75500_f();
    }

        /**
         * Execute a one shot task or start executing a continuous task
         */
    public void func_75249_e()
    {
    	// Re-checks the rider, since only a soldier's side and mode decide the speed bonus.
    	if(!(this.horse.field_70153_n instanceof EntitySoldier)) return;
		EntitySoldier soldier = (EntitySoldier)this.horse.field_70153_n;
		float mod = 0;
		// Adds 0.3 for attackers in Assault/FinalStand, or non-defenders in Engagement, e.g. 1.0
		// becomes 1.3; Warzone gets no bonus.
		if(soldier.getSide() == CTBDataHandler.attackingSide && (CTBDataHandler.gameType.equalsIgnoreCase("Assault") || CTBDataHandler.gameType.equalsIgnoreCase("FinalStand"))) {
			mod = 0.3F;
		}
		else if(CTBDataHandler.gameType.equalsIgnoreCase("Engagement") && soldier.getDefending() == 0) {
			mod = 0.3F;
		}
		this.horse.func_70661_as().func_75492_a(this.movePosX, this.movePosY, this.movePosZ, this.movementSpeed+mod);
    }
}
