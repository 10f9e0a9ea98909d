// Stand-in for Minecraft 1.7.10's MathHelper: sine/cosine, square roots, floors and angle wrapping.
package net.minecraft.util;

public class MathHelper
{
    public static float func_76126_a(float value)
    {
        return (float)Math.sin((double)value);
    }

    public static float func_76134_b(float value)
    {
        return (float)Math.cos((double)value);
    }

    public static float func_76129_c(float value)
    {
        return (float)Math.sqrt((double)value);
    }

    public static float func_76133_a(double value)
    {
        return (float)Math.sqrt(value);
    }

    public static int func_76141_d(float value)
    {
        int i = (int)value;
        return value < (float)i ? i - 1 : i;
    }

    public static int func_76128_c(double value)
    {
        int i = (int)value;
        return value < (double)i ? i - 1 : i;
    }

    public static int func_76123_f(float value)
    {
        int i = (int)value;
        return value > (float)i ? i + 1 : i;
    }

    public static float func_76131_a(float value, float min, float max)
    {
        return value < min ? min : (value > max ? max : value);
    }

    /** Wraps an angle in degrees to -180..180. */
    public static float func_76142_g(float angle)
    {
        angle %= 360.0F;
        if (angle >= 180.0F)
        {
            angle -= 360.0F;
        }
        if (angle < -180.0F)
        {
            angle += 360.0F;
        }
        return angle;
    }

    public static double wrapAngle(double angle)
    {
        angle %= 360.0D;
        if (angle >= 180.0D)
        {
            angle -= 360.0D;
        }
        if (angle < -180.0D)
        {
            angle += 360.0D;
        }
        return angle;
    }

    public static double clamp(double value, double min, double max)
    {
        return value < min ? min : (value > max ? max : value);
    }
}
