// Stand-in for Minecraft 1.7.10's PathEntity: a found path, its points in order and how far along it the walker is.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.util.Vec3;

public class PathEntity
{
    private final PathPoint[] points;
    private int currentPathIndex;
    private int pathLength;

    public PathEntity(PathPoint[] points)
    {
        this.points = points;
        this.pathLength = points.length;
    }

    public void incrementPathIndex()
    {
        ++this.currentPathIndex;
    }

    public boolean isFinished()
    {
        return this.currentPathIndex >= this.pathLength;
    }

    /** The last point, or null for an empty path. */
    public PathPoint func_75870_c()
    {
        return this.pathLength > 0 ? this.points[this.pathLength - 1] : null;
    }

    public PathPoint getPathPointFromIndex(int index)
    {
        return this.points[index];
    }

    public int getCurrentPathLength()
    {
        return this.pathLength;
    }

    public void setCurrentPathLength(int length)
    {
        this.pathLength = length;
    }

    public int getCurrentPathIndex()
    {
        return this.currentPathIndex;
    }

    public void setCurrentPathIndex(int index)
    {
        this.currentPathIndex = index;
    }

    /** Where the entity's feet should stand at the given point: the block centre for its width. */
    public Vec3 getVectorFromIndex(Entity entity, int index)
    {
        double x = (double)this.points[index].field_75839_a + (double)((int)(entity.field_70130_N + 1.0F)) * 0.5D;
        double y = (double)this.points[index].field_75837_b;
        double z = (double)this.points[index].field_75838_c + (double)((int)(entity.field_70130_N + 1.0F)) * 0.5D;
        return Vec3.func_72443_a(x, y, z);
    }

    public Vec3 getPosition(Entity entity)
    {
        return this.getVectorFromIndex(entity, this.currentPathIndex);
    }

    public boolean isSamePath(PathEntity other)
    {
        if (other == null || other.points.length != this.points.length)
        {
            return false;
        }
        for (int i = 0; i < this.points.length; ++i)
        {
            if (!this.points[i].equals(other.points[i]))
            {
                return false;
            }
        }
        return true;
    }

    /** Whether the path ends at the block holding the given point. */
    public boolean func_75880_b(Vec3 vec)
    {
        PathPoint end = this.func_75870_c();
        return end == null ? false : end.field_75839_a == (int)vec.field_72450_a && end.field_75838_c == (int)vec.field_72449_c;
    }
}
