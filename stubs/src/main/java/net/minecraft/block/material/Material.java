// Stand-in for Minecraft 1.7.10's Material: what a block is made of (solid, liquid, burnable, replaceable).
package net.minecraft.block.material;

public class Material
{
	private static final int SOLID = 1, LIQUID = 2, BURNS = 4, REPLACEABLE = 8, TRANSLUCENT = 16, NO_BLOCK = 32;

	public static final Material field_151579_a = new Material(NO_BLOCK | REPLACEABLE | TRANSLUCENT);
	public static final Material field_151577_b = new Material(SOLID);
	public static final Material field_151578_c = new Material(SOLID);
	public static final Material field_151575_d = new Material(SOLID | BURNS);
	public static final Material field_151576_e = new Material(SOLID);
	public static final Material field_151573_f = new Material(SOLID);
	public static final Material field_151574_g = new Material(SOLID);
	public static final Material field_151586_h = new Material(LIQUID | REPLACEABLE | TRANSLUCENT);
	public static final Material field_151587_i = new Material(LIQUID | REPLACEABLE | TRANSLUCENT);
	public static final Material field_151584_j = new Material(SOLID | BURNS | TRANSLUCENT);
	public static final Material field_151585_k = new Material(NO_BLOCK | TRANSLUCENT);
	public static final Material field_151582_l = new Material(NO_BLOCK | BURNS | REPLACEABLE | TRANSLUCENT);
	public static final Material field_151583_m = new Material(SOLID);
	public static final Material field_151580_n = new Material(SOLID | BURNS);
	public static final Material field_151581_o = new Material(NO_BLOCK | REPLACEABLE | TRANSLUCENT);
	public static final Material field_151595_p = new Material(SOLID);
	public static final Material field_151594_q = new Material(NO_BLOCK | TRANSLUCENT);
	public static final Material field_151593_r = new Material(NO_BLOCK | BURNS | TRANSLUCENT);
	public static final Material field_151592_s = new Material(SOLID | TRANSLUCENT);
	public static final Material field_151591_t = new Material(SOLID);
	public static final Material field_151590_u = new Material(SOLID | BURNS | TRANSLUCENT);
	public static final Material field_151589_v = new Material(SOLID);
	public static final Material field_151588_w = new Material(SOLID | TRANSLUCENT);
	public static final Material field_151598_x = new Material(SOLID);
	public static final Material field_151597_y = new Material(NO_BLOCK | REPLACEABLE | TRANSLUCENT);
	public static final Material field_151596_z = new Material(SOLID);
	public static final Material field_151570_A = new Material(SOLID | TRANSLUCENT);
	public static final Material field_151571_B = new Material(SOLID);
	public static final Material field_151572_C = new Material(SOLID);
	public static final Material field_151566_D = new Material(SOLID);
	public static final Material field_151567_E = new Material(NO_BLOCK | TRANSLUCENT);
	public static final Material field_151568_F = new Material(SOLID);
	public static final Material field_151569_G = new Material(SOLID);
	public static final Material field_76233_E = new Material(SOLID);

	private final int flags;

	protected Material(int flags)
	{
		this.flags = flags;
	}

	public boolean func_76224_d()
	{
		return (this.flags & LIQUID) != 0;
	}

	public boolean func_76220_a()
	{
		return (this.flags & SOLID) != 0;
	}

	public boolean func_76228_b()
	{
		return (this.flags & SOLID) != 0;
	}

	public boolean func_76230_c()
	{
		return (this.flags & SOLID) != 0;
	}

	public boolean func_76217_h()
	{
		return (this.flags & BURNS) != 0;
	}

	public boolean func_76222_j()
	{
		return (this.flags & REPLACEABLE) != 0;
	}

	public boolean func_76218_k()
	{
		return (this.flags & TRANSLUCENT) == 0 && (this.flags & SOLID) != 0;
	}
}
