// Stand-in for Minecraft 1.7.10's PathPoint: one block position of a path, with the costs a path search keeps on it.
package net.minecraft.pathfinding;

public class PathPoint
{
    public final int field_75839_a;
    public final int field_75837_b;
    public final int field_75838_c;
    /** Position in the search's open list, -1 when not in it. */
    public int index = -1;
    /** Cost of the way from the start to here. */
    public float field_75836_e;
    /** Estimated cost from here to the goal. */
    public float field_75833_f;
    /** Total estimate, the sum of the two. */
    public float field_75834_g;
    public PathPoint previous;
    public boolean visited;

    public PathPoint(int x, int y, int z)
    {
        this.field_75839_a = x;
        this.field_75837_b = y;
        this.field_75838_c = z;
    }

    public float distanceTo(PathPoint other)
    {
        float dx = (float)(other.field_75839_a - this.field_75839_a);
        float dy = (float)(other.field_75837_b - this.field_75837_b);
        float dz = (float)(other.field_75838_c - this.field_75838_c);
        return (float)Math.sqrt((double)(dx * dx + dy * dy + dz * dz));
    }

    /** Whether the point is in the open list. */
    public boolean func_75831_a()
    {
        return this.index >= 0;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof PathPoint))
        {
            return false;
        }
        PathPoint p = (PathPoint)o;
        return this.field_75839_a == p.field_75839_a && this.field_75837_b == p.field_75837_b && this.field_75838_c == p.field_75838_c;
    }

    public int hashCode()
    {
        return this.field_75837_b & 255 | (this.field_75839_a & 32767) << 8 | (this.field_75838_c & 32767) << 24 | (this.field_75839_a < 0 ? Integer.MIN_VALUE : 0) | (this.field_75838_c < 0 ? 32768 : 0);
    }

    public String toString()
    {
        return this.field_75839_a + ", " + this.field_75837_b + ", " + this.field_75838_c;
    }
}
