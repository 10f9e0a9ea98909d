// Stand-in for Minecraft 1.7.10's Chunk: a 16x16 column of a world; blocks are kept by the world itself, so it is only the column's place.
package net.minecraft.world.chunk;

import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;

public class Chunk
{
	public final World field_76637_e;
	public final int field_76635_g;
	public final int field_76647_h;
	public boolean field_76636_d = true;

	public Chunk(World world, int x, int z)
	{
		this.field_76637_e = world;
		this.field_76635_g = x;
		this.field_76647_h = z;
	}

	public ChunkCoordIntPair func_76632_l()
	{
		return new ChunkCoordIntPair(this.field_76635_g, this.field_76647_h);
	}

	public boolean func_76601_a(int x, int z)
	{
		return x == this.field_76635_g && z == this.field_76647_h;
	}
}
