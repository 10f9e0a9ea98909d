/*
 * Sends an idle EntitySoldier to a random nearby position. func_75250_a rolls a chance that
 * depends on the game type and on whether the soldier has a target, then needs no target and a
 * further 99-in-100 roll before taking a position from RandomPositionGenerator.func_75463_a.
 * func_75249_e clears movingToBase, starts navigation there at speed and sets interest to 100, and
 * func_75253_b continues until the PathNavigate reports done.
 */
package ctb.entity.ai;

import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.util.Vec3;

public class EntityAISoldierWander extends EntityAIBase
{
    /** The entity object which is using this EntityAIWander. */
    private EntitySoldier entity;

    private double xPosition;
    private double yPosition;
    private double zPosition;
    private double speed;

    public EntityAISoldierWander(EntityCreature creature, double speed)
    {
        // Non-soldier creatures fail this cast and throw ClassCastException.
        entity = (EntitySoldier) creature;
        this.speed = speed;
        func_75248_a(199);
    }

    public boolean func_75250_a()
    {
    	// With a game running, the task goes on only when nextInt(100 - X) is 0: X is 40 for an
    	// untargeted soldier in TDM or ArmsRace (1 in 60), 0 for one in other modes (1 in 100),
    	// and 70 when it has a target or in Escort (1 in 30); with no game this roll is skipped.
    	if (CTBDataHandler.hasGame() && entity.func_70681_au().nextInt(100-((entity.func_70638_az() == null && (!CTBDataHandler.gameType.equalsIgnoreCase("Escort"))) ? (CTBDataHandler.gameType.equalsIgnoreCase("TDM") || CTBDataHandler.gameType.equalsIgnoreCase("ArmsRace")) ? 40 : 0 : 70)) != 0)
        {
        	return false;
        }
        else
        {
            // A soldier with a target never wanders, so in practice the 1-in-30 case above only
            // applies to untargeted soldiers in Escort.
            if(entity.func_70638_az() == null && entity.func_70681_au().nextInt(100) != 0)
            {
            	Vec3 vec3 = RandomPositionGenerator.func_75463_a(this.entity, 10, 7);
                if(vec3 == null)
                {
                    return false;
                } else
                {
                	this.xPosition = vec3.field_72450_a;
                    this.yPosition = vec3.field_72448_b;
                    this.zPosition = vec3.field_72449_c;
                    return true;
                }
            }
            else
            {
            	return false;
            }
        }
    }

    public boolean func_75253_b()
    {
        return !entity.func_70661_as().func_75500_f();
    }

    public void func_75249_e()
    {
        EntitySoldier soldier = entity;
		soldier.movingToBase = false;
        entity.func_70661_as().func_75492_a(xPosition, yPosition, zPosition, speed);
        entity.setInterest(100);
    }
}
