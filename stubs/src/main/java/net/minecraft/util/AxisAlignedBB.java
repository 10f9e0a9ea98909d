// Stand-in for Minecraft 1.7.10's AxisAlignedBB: an axis-aligned box with overlap, offset, sweep and ray-intercept tests.
package net.minecraft.util;

public class AxisAlignedBB
{
    public double field_72340_a;
    public double field_72338_b;
    public double field_72339_c;
    public double field_72336_d;
    public double field_72337_e;
    public double field_72334_f;

    protected AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        this.field_72340_a = minX;
        this.field_72338_b = minY;
        this.field_72339_c = minZ;
        this.field_72336_d = maxX;
        this.field_72337_e = maxY;
        this.field_72334_f = maxZ;
    }

    public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public AxisAlignedBB setBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        this.field_72340_a = minX;
        this.field_72338_b = minY;
        this.field_72339_c = minZ;
        this.field_72336_d = maxX;
        this.field_72337_e = maxY;
        this.field_72334_f = maxZ;
        return this;
    }

    public AxisAlignedBB setBB(AxisAlignedBB other)
    {
        return this.setBounds(other.field_72340_a, other.field_72338_b, other.field_72339_c, other.field_72336_d, other.field_72337_e, other.field_72334_f);
    }

    public AxisAlignedBB copy()
    {
        return new AxisAlignedBB(this.field_72340_a, this.field_72338_b, this.field_72339_c, this.field_72336_d, this.field_72337_e, this.field_72334_f);
    }

    /** A new box stretched in the direction of the given motion (for sweep tests). */
    public AxisAlignedBB func_72321_a(double x, double y, double z)
    {
        double minX = this.field_72340_a;
        double minY = this.field_72338_b;
        double minZ = this.field_72339_c;
        double maxX = this.field_72336_d;
        double maxY = this.field_72337_e;
        double maxZ = this.field_72334_f;
        if (x < 0.0D)
        {
            minX += x;
        }
        else
        {
            maxX += x;
        }
        if (y < 0.0D)
        {
            minY += y;
        }
        else
        {
            maxY += y;
        }
        if (z < 0.0D)
        {
            minZ += z;
        }
        else
        {
            maxZ += z;
        }
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** A new box grown by the given amounts on every side. */
    public AxisAlignedBB func_72314_b(double x, double y, double z)
    {
        return new AxisAlignedBB(this.field_72340_a - x, this.field_72338_b - y, this.field_72339_c - z, this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
    }

    /** A new box moved by the given amounts. */
    public AxisAlignedBB getOffsetBoundingBox(double x, double y, double z)
    {
        return new AxisAlignedBB(this.field_72340_a + x, this.field_72338_b + y, this.field_72339_c + z, this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
    }

    /** Moves this box in place. */
    public AxisAlignedBB offset(double x, double y, double z)
    {
        this.field_72340_a += x;
        this.field_72338_b += y;
        this.field_72339_c += z;
        this.field_72336_d += x;
        this.field_72337_e += y;
        this.field_72334_f += z;
        return this;
    }

    /** How far the given box may move along x before it hits this one; the motion cut short. */
    public double calculateXOffset(AxisAlignedBB other, double dx)
    {
        return offset(other.field_72337_e > this.field_72338_b && other.field_72338_b < this.field_72337_e && other.field_72334_f > this.field_72339_c && other.field_72339_c < this.field_72334_f, this.field_72340_a, this.field_72336_d, other.field_72340_a, other.field_72336_d, dx);
    }

    public double calculateYOffset(AxisAlignedBB other, double dy)
    {
        return offset(other.field_72336_d > this.field_72340_a && other.field_72340_a < this.field_72336_d && other.field_72334_f > this.field_72339_c && other.field_72339_c < this.field_72334_f, this.field_72338_b, this.field_72337_e, other.field_72338_b, other.field_72337_e, dy);
    }

    public double calculateZOffset(AxisAlignedBB other, double dz)
    {
        return offset(other.field_72336_d > this.field_72340_a && other.field_72340_a < this.field_72336_d && other.field_72337_e > this.field_72338_b && other.field_72338_b < this.field_72337_e, this.field_72339_c, this.field_72334_f, other.field_72339_c, other.field_72334_f, dz);
    }

    /** Along one axis: the motion d of a box from otherMin to otherMax, cut short at this box from min to max when the two overlap on the other axes. */
    private static double offset(boolean overlap, double min, double max, double otherMin, double otherMax, double d)
    {
        if (overlap)
        {
            if (d > 0.0D && otherMax <= min)
            {
                double gap = min - otherMax;
                if (gap < d)
                {
                    d = gap;
                }
            }
            if (d < 0.0D && otherMin >= max)
            {
                double gap = max - otherMin;
                if (gap > d)
                {
                    d = gap;
                }
            }
        }
        return d;
    }

    public boolean intersectsWith(AxisAlignedBB other)
    {
        return other.field_72336_d > this.field_72340_a && other.field_72340_a < this.field_72336_d && other.field_72337_e > this.field_72338_b && other.field_72338_b < this.field_72337_e && other.field_72334_f > this.field_72339_c && other.field_72339_c < this.field_72334_f;
    }

    public boolean func_72318_a(Vec3 vec)
    {
        return vec.field_72450_a > this.field_72340_a && vec.field_72450_a < this.field_72336_d && vec.field_72448_b > this.field_72338_b && vec.field_72448_b < this.field_72337_e && vec.field_72449_c > this.field_72339_c && vec.field_72449_c < this.field_72334_f;
    }

    /**
     * Where the segment from start to end first enters this box, with the side it enters through
     * (0 down .. 5 east), or null when it misses.
     */
    public MovingObjectPosition func_72327_a(Vec3 start, Vec3 end)
    {
        Vec3[] hits = new Vec3[6];
        hits[4] = start.intermediateWithX(end, this.field_72340_a);
        hits[5] = start.intermediateWithX(end, this.field_72336_d);
        hits[0] = start.intermediateWithY(end, this.field_72338_b);
        hits[1] = start.intermediateWithY(end, this.field_72337_e);
        hits[2] = start.intermediateWithZ(end, this.field_72339_c);
        hits[3] = start.intermediateWithZ(end, this.field_72334_f);
        Vec3 best = null;
        int side = -1;
        for (int i = 0; i < 6; ++i)
        {
            Vec3 v = hits[i];
            if (v == null)
            {
                continue;
            }
            boolean inside;
            if (i >= 4)
            {
                inside = v.field_72448_b >= this.field_72338_b && v.field_72448_b <= this.field_72337_e && v.field_72449_c >= this.field_72339_c && v.field_72449_c <= this.field_72334_f;
            }
            else if (i <= 1)
            {
                inside = v.field_72450_a >= this.field_72340_a && v.field_72450_a <= this.field_72336_d && v.field_72449_c >= this.field_72339_c && v.field_72449_c <= this.field_72334_f;
            }
            else
            {
                inside = v.field_72450_a >= this.field_72340_a && v.field_72450_a <= this.field_72336_d && v.field_72448_b >= this.field_72338_b && v.field_72448_b <= this.field_72337_e;
            }
            if (inside && (best == null || start.func_72436_e(v) < start.func_72436_e(best)))
            {
                best = v;
                side = i;
            }
        }
        return best == null ? null : new MovingObjectPosition(0, 0, 0, side, best);
    }

    public String toString()
    {
        return "box[" + this.field_72340_a + ", " + this.field_72338_b + ", " + this.field_72339_c + " -> " + this.field_72336_d + ", " + this.field_72337_e + ", " + this.field_72334_f + "]";
    }
}
