package ctb.renders;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;

/**
 * Box drawing for the wire and crate renderers. Every face is emitted in both vertex orders, so it
 * shows from both sides. The "Inv" forms take their coordinates with x and z swapped (as the
 * renderers pass them for blocks turned a quarter) and swap them back when emitting.
 */
public class TessellatorHelper
{
	public TessellatorHelper()
	{
	}

	/**
	 * Adds a vertex given as (a, y, b), emitting it at x = b, z = a.
	 */
	public void addInvertexWithUV(double a, double y, double b, float u, float v, Tessellator t)
	{
		t.func_78374_a(b, y, a, u, v);
	}

	/**
	 * A box at x+xOff, y+yOff, z+zOff of the given size, textured with icon on every face.
	 */
	public void drawRect(Tessellator t, double x, double y, double z, double xOff, double yOff, double zOff, double xSize, double ySize, double zSize, IIcon icon)
	{
		box(t, x + xOff, y + yOff, z + zOff, xSize, ySize, zSize, 0, icon, false);
	}

	/**
	 * drawRect with x and z swapped.
	 */
	public void drawRectInv(Tessellator t, double x, double y, double z, double xOff, double yOff, double zOff, double xSize, double ySize, double zSize, IIcon icon)
	{
		box(t, x + xOff, y + yOff, z + zOff, xSize, ySize, zSize, 0, icon, true);
	}

	/**
	 * A leaning post: like drawRect, but its top is shifted by angle along z, so two posts leaning
	 * opposite ways make a cross.
	 */
	public void drawRectWithAngle(Tessellator t, double x, double y, double z, double xOff, double yOff, double zOff, double xSize, double ySize, double zSize, IIcon icon, double angle)
	{
		box(t, x + xOff, y + yOff, z + zOff, xSize, ySize, zSize, angle, icon, false);
	}

	/**
	 * drawRectWithAngle with x and z swapped.
	 */
	public void drawRectWithAngleInv(Tessellator t, double x, double y, double z, double xOff, double yOff, double zOff, double xSize, double ySize, double zSize, IIcon icon, double angle)
	{
		box(t, x + xOff, y + yOff, z + zOff, xSize, ySize, zSize, angle, icon, true);
	}

	/**
	 * The six faces of a box from (x0, y0, z0), its top moved by shift along z.
	 */
	private void box(Tessellator t, double x0, double y0, double z0, double xs, double ys, double zs, double shift, IIcon icon, boolean inv)
	{
		float iu = icon.func_94209_e();
		float iv = icon.func_94206_g();
		float au = icon.func_94212_f();
		float av = icon.func_94210_h();
		double x1 = x0 + xs, y1 = y0 + ys, z1 = z0 + zs;
		double tz0 = z0 + shift, tz1 = z1 + shift;

		// Corners: bottom 0-3, top 4-7.
		double[][] c = new double[][] {
			{x0, y0, z0}, {x1, y0, z0}, {x1, y0, z1}, {x0, y0, z1},
			{x0, y1, tz0}, {x1, y1, tz0}, {x1, y1, tz1}, {x0, y1, tz1}};

		quad(t, c, 0, 1, 2, 3, iu, iv, au, av, inv);
		quad(t, c, 4, 7, 6, 5, iu, iv, au, av, inv);
		quad(t, c, 0, 4, 5, 1, iu, iv, au, av, inv);
		quad(t, c, 3, 2, 6, 7, iu, iv, au, av, inv);
		quad(t, c, 0, 3, 7, 4, iu, iv, au, av, inv);
		quad(t, c, 1, 5, 6, 2, iu, iv, au, av, inv);
	}

	/**
	 * One face, front and back.
	 */
	private void quad(Tessellator t, double[][] c, int a, int b, int e, int f, float iu, float iv, float au, float av, boolean inv)
	{
		vertex(t, c[a], iu, iv, inv);
		vertex(t, c[b], iu, av, inv);
		vertex(t, c[e], au, av, inv);
		vertex(t, c[f], au, iv, inv);

		vertex(t, c[a], iu, iv, inv);
		vertex(t, c[f], au, iv, inv);
		vertex(t, c[e], au, av, inv);
		vertex(t, c[b], iu, av, inv);
	}

	private void vertex(Tessellator t, double[] p, float u, float v, boolean inv)
	{
		if (inv)
			this.addInvertexWithUV(p[0], p[1], p[2], u, v, t);
		else
			t.func_78374_a(p[0], p[1], p[2], u, v);
	}
}
