// Stand-in for Minecraft 1.7.10's WorldProvider: which dimension a world is.
package net.minecraft.world;

public class WorldProvider
{
	public int field_76574_g;
	public World field_76579_a;

	public WorldProvider(int dimensionId)
	{
		this.field_76574_g = dimensionId;
	}

	public String func_80007_l()
	{
		return this.field_76574_g == 0 ? "Overworld" : "DIM" + this.field_76574_g;
	}
}
