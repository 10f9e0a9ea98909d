// Stand-in for Minecraft 1.7.10's BiomeGenBase: a biome; the stand-in world is all plains.
package net.minecraft.world.biome;

public class BiomeGenBase
{
	public static final BiomeGenBase field_76772_c = new BiomeGenBase(1, "Plains", 0.8F, 0.4F, true);

	public final int field_76756_M;
	public final String field_76791_y;
	public final float field_76750_F;
	public final float field_76751_G;
	private final boolean enableRain;

	public BiomeGenBase(int id, String name, float temperature, float rainfall, boolean rain)
	{
		this.field_76756_M = id;
		this.field_76791_y = name;
		this.field_76750_F = temperature;
		this.field_76751_G = rainfall;
		this.enableRain = rain;
	}

	/** Whether rain falls here (not snow, not dry). */
	public boolean func_76738_d()
	{
		return this.enableRain && this.field_76750_F > 0.15F;
	}

	public boolean func_76736_e()
	{
		return this.field_76751_G > 0.85F;
	}
}
