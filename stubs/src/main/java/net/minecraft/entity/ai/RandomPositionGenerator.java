// Stand-in for Minecraft 1.7.10's RandomPositionGenerator: picks a random reachable spot near a creature, optionally towards or away from a point.
package net.minecraft.entity.ai;

import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

public class RandomPositionGenerator
{
    public static Vec3 func_75463_a(EntityCreature entity, int horizontal, int vertical)
    {
        return findRandomTargetBlock(entity, horizontal, vertical, null);
    }

    public static Vec3 func_75464_a(EntityCreature entity, int horizontal, int vertical, Vec3 towards)
    {
        Vec3 direction = towards.subtract(Vec3.func_72443_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
        return findRandomTargetBlock(entity, horizontal, vertical, direction);
    }

    public static Vec3 func_75461_b(EntityCreature entity, int horizontal, int vertical, Vec3 awayFrom)
    {
        Vec3 direction = Vec3.func_72443_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v).subtract(awayFrom);
        return findRandomTargetBlock(entity, horizontal, vertical, direction);
    }

    /**
     * Ten tries at a random offset within the ranges (in the given direction when there is one,
     * and inside the home area when the creature has one); the one with the best path weight.
     */
    private static Vec3 findRandomTargetBlock(EntityCreature entity, int horizontal, int vertical, Vec3 direction)
    {
        Random rand = entity.func_70681_au();
        boolean found = false;
        int bx = 0;
        int by = 0;
        int bz = 0;
        float best = -99999.0F;
        boolean farFromHome = false;
        if (entity.hasHome())
        {
            double d = (double)(entity.getHomePosition().getDistanceSquared(MathHelper.func_76128_c(entity.field_70165_t), MathHelper.func_76128_c(entity.field_70163_u), MathHelper.func_76128_c(entity.field_70161_v)) + 4.0F);
            double r = (double)(entity.getMaximumHomeDistance() + (float)horizontal);
            farFromHome = d < r * r;
        }
        for (int i = 0; i < 10; ++i)
        {
            int dx = rand.nextInt(2 * horizontal + 1) - horizontal;
            int dy = rand.nextInt(2 * vertical + 1) - vertical;
            int dz = rand.nextInt(2 * horizontal + 1) - horizontal;
            if (direction != null && (double)dx * direction.field_72450_a + (double)dz * direction.field_72449_c < 0.0D)
            {
                continue;
            }
            int x = dx + MathHelper.func_76128_c(entity.field_70165_t);
            int y = dy + MathHelper.func_76128_c(entity.field_70163_u);
            int z = dz + MathHelper.func_76128_c(entity.field_70161_v);
            if (!farFromHome || entity.func_110176_b(x, y, z))
            {
                float weight = entity.func_70783_a(x, y, z);
                if (weight > best)
                {
                    best = weight;
                    bx = x;
                    by = y;
                    bz = z;
                    found = true;
                }
            }
        }
        return found ? Vec3.func_72443_a((double)bx, (double)by, (double)bz) : null;
    }
}
