// Stand-in for Minecraft 1.7.10's ChunkCoordIntPair: the x and z of a chunk.
package net.minecraft.world;

public class ChunkCoordIntPair
{
	public final int field_77276_a;
	public final int field_77275_b;

	public ChunkCoordIntPair(int x, int z)
	{
		this.field_77276_a = x;
		this.field_77275_b = z;
	}

	/** The x of the chunk's centre block. */
	public int func_77273_a()
	{
		return (this.field_77276_a << 4) + 8;
	}

	/** The z of the chunk's centre block. */
	public int func_77274_b()
	{
		return (this.field_77275_b << 4) + 8;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof ChunkCoordIntPair))
		{
			return false;
		}
		ChunkCoordIntPair other = (ChunkCoordIntPair)o;
		return other.field_77276_a == this.field_77276_a && other.field_77275_b == this.field_77275_b;
	}

	@Override
	public int hashCode()
	{
		return 1664525 * this.field_77276_a + 1013904223 ^ 1664525 * (this.field_77275_b ^ -559038737) + 1013904223;
	}

	@Override
	public String toString()
	{
		return "[" + this.field_77276_a + ", " + this.field_77275_b + "]";
	}
}
