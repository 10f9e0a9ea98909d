// Stand-in for Minecraft 1.7.10's Vec3: a mutable three-component vector with the usual arithmetic.
package net.minecraft.util;

public class Vec3
{
    public double field_72450_a;
    public double field_72448_b;
    public double field_72449_c;

    protected Vec3(double x, double y, double z)
    {
        if (x == -0.0D)
        {
            x = 0.0D;
        }
        if (y == -0.0D)
        {
            y = 0.0D;
        }
        if (z == -0.0D)
        {
            z = 0.0D;
        }
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    public static Vec3 func_72443_a(double x, double y, double z)
    {
        return new Vec3(x, y, z);
    }

    /** Returns a new vector this one minus the other. */
    public Vec3 subtract(Vec3 other)
    {
        return new Vec3(this.field_72450_a - other.field_72450_a, this.field_72448_b - other.field_72448_b, this.field_72449_c - other.field_72449_c);
    }

    public Vec3 func_72441_c(double x, double y, double z)
    {
        return new Vec3(this.field_72450_a + x, this.field_72448_b + y, this.field_72449_c + z);
    }

    public Vec3 func_72432_b()
    {
        double len = this.func_72433_c();
        return len < 1.0E-4D ? new Vec3(0.0D, 0.0D, 0.0D) : new Vec3(this.field_72450_a / len, this.field_72448_b / len, this.field_72449_c / len);
    }

    public double func_72433_c()
    {
        return Math.sqrt(this.field_72450_a * this.field_72450_a + this.field_72448_b * this.field_72448_b + this.field_72449_c * this.field_72449_c);
    }

    public double func_72430_b(Vec3 other)
    {
        return this.field_72450_a * other.field_72450_a + this.field_72448_b * other.field_72448_b + this.field_72449_c * other.field_72449_c;
    }

    public Vec3 crossProduct(Vec3 other)
    {
        return new Vec3(this.field_72448_b * other.field_72449_c - this.field_72449_c * other.field_72448_b, this.field_72449_c * other.field_72450_a - this.field_72450_a * other.field_72449_c, this.field_72450_a * other.field_72448_b - this.field_72448_b * other.field_72450_a);
    }

    public double func_72438_d(Vec3 other)
    {
        return Math.sqrt(this.func_72436_e(other));
    }

    public double func_72436_e(Vec3 other)
    {
        double dx = other.field_72450_a - this.field_72450_a;
        double dy = other.field_72448_b - this.field_72448_b;
        double dz = other.field_72449_c - this.field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Rotates this vector in place about the X axis by the angle in radians. */
    public void func_72440_a(float angle)
    {
        float cos = MathHelper.func_76134_b(angle);
        float sin = MathHelper.func_76126_a(angle);
        double y = this.field_72448_b * (double)cos + this.field_72449_c * (double)sin;
        double z = this.field_72449_c * (double)cos - this.field_72448_b * (double)sin;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    /** Rotates this vector in place about the Y axis by the angle in radians. */
    public void func_72442_b(float angle)
    {
        float cos = MathHelper.func_76134_b(angle);
        float sin = MathHelper.func_76126_a(angle);
        double x = this.field_72450_a * (double)cos + this.field_72449_c * (double)sin;
        double z = this.field_72449_c * (double)cos - this.field_72450_a * (double)sin;
        this.field_72450_a = x;
        this.field_72449_c = z;
    }

    /**
     * The point on the line from this vector to the other where x equals the given value, or null
     * when that value is not between the two ends.
     */
    public Vec3 intermediateWithX(Vec3 other, double x)
    {
        double dx = other.field_72450_a - this.field_72450_a;
        if (dx * dx < 1.0E-7D)
        {
            return null;
        }
        double t = (x - this.field_72450_a) / dx;
        return t >= 0.0D && t <= 1.0D ? new Vec3(this.field_72450_a + dx * t, this.field_72448_b + (other.field_72448_b - this.field_72448_b) * t, this.field_72449_c + (other.field_72449_c - this.field_72449_c) * t) : null;
    }

    public Vec3 intermediateWithY(Vec3 other, double y)
    {
        double dy = other.field_72448_b - this.field_72448_b;
        if (dy * dy < 1.0E-7D)
        {
            return null;
        }
        double t = (y - this.field_72448_b) / dy;
        return t >= 0.0D && t <= 1.0D ? new Vec3(this.field_72450_a + (other.field_72450_a - this.field_72450_a) * t, this.field_72448_b + dy * t, this.field_72449_c + (other.field_72449_c - this.field_72449_c) * t) : null;
    }

    public Vec3 intermediateWithZ(Vec3 other, double z)
    {
        double dz = other.field_72449_c - this.field_72449_c;
        if (dz * dz < 1.0E-7D)
        {
            return null;
        }
        double t = (z - this.field_72449_c) / dz;
        return t >= 0.0D && t <= 1.0D ? new Vec3(this.field_72450_a + (other.field_72450_a - this.field_72450_a) * t, this.field_72448_b + (other.field_72448_b - this.field_72448_b) * t, this.field_72449_c + dz * t) : null;
    }

    public String toString()
    {
        return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
    }
}
