// Stand-in for Minecraft 1.7.10's Tessellator: collects vertices between start and draw; drawing does nothing.
package net.minecraft.client.renderer;

public class Tessellator
{
    public static final Tessellator field_78398_a = new Tessellator();
    private int field_78406_i;

    /** Ends the shape; returns how many vertices it had. */
    public int func_78381_a()
    {
        int n = this.field_78406_i;
        this.field_78406_i = 0;
        return n;
    }

    /** Starts a shape of quads. */
    public void func_78382_b()
    {
        this.func_78371_b(7);
    }

    /** Starts a shape of the given GL mode. */
    public void func_78371_b(int mode)
    {
        this.field_78406_i = 0;
    }

    public void func_78380_c(int brightness)
    {
    }

    public void func_78386_a(float r, float g, float b)
    {
    }

    public void func_78369_a(float r, float g, float b, float a)
    {
    }

    public void func_78378_d(int color)
    {
    }

    public void func_78374_a(double x, double y, double z, double u, double v)
    {
        this.func_78377_a(x, y, z);
    }

    public void func_78377_a(double x, double y, double z)
    {
        ++this.field_78406_i;
    }

    public void func_78375_b(float nx, float ny, float nz)
    {
    }

    public void func_78373_b(double x, double y, double z)
    {
    }
}
