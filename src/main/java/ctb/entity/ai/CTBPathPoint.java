package ctb.entity.ai;

import net.minecraft.pathfinding.PathPoint;

/**
 * Path point of CTBPathFinder. It is a PathPoint so a finished chain can go into a PathEntity,
 * and keeps its own heap slot, parent link and "already expanded" mark for the search.
 */
public class CTBPathPoint extends PathPoint
{
	/** Slot in CTBPath's heap, -1 while not in it. */
	int index = -1;

	/** Point this one was reached from on the cheapest known way. */
	public CTBPathPoint field_75841_h;

	/** Set once the point has been taken from the open list and expanded. */
	public boolean isFirst;

	private final int hash;

	public CTBPathPoint(int x, int y, int z)
	{
		super(x, y, z);
		this.hash = makeHash(x, y, z);
	}

	/**
	 * Packs a block position into one int: y in the low byte, x and z in 15 bits each plus a sign
	 * bit.
	 */
	public static int makeHash(int x, int y, int z)
	{
		return y & 255 | (x & 32767) << 8 | (z & 32767) << 24 | (x < 0 ? Integer.MIN_VALUE : 0) | (z < 0 ? 32768 : 0);
	}

	/**
	 * Straight-line distance to another point.
	 */
	public float distanceTo(CTBPathPoint point)
	{
		return (float)Math.sqrt(this.distanceToSquared(point));
	}

	/**
	 * Squared distance to another point, in whole blocks.
	 */
	public int distanceToSquared(CTBPathPoint point)
	{
		int dx = point.field_75839_a - this.field_75839_a;
		int dy = point.field_75837_b - this.field_75837_b;
		int dz = point.field_75838_c - this.field_75838_c;
		return dx * dx + dy * dy + dz * dz;
	}

	/**
	 * True while the point sits in the open list.
	 */
	@Override
	public boolean func_75831_a()
	{
		return this.index >= 0;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof CTBPathPoint))
			return false;
		CTBPathPoint p = (CTBPathPoint)o;
		return this.hash == p.hash && this.field_75839_a == p.field_75839_a && this.field_75837_b == p.field_75837_b && this.field_75838_c == p.field_75838_c;
	}

	@Override
	public int hashCode()
	{
		return this.hash;
	}

	@Override
	public String toString()
	{
		return this.field_75839_a + ", " + this.field_75837_b + ", " + this.field_75838_c;
	}
}
