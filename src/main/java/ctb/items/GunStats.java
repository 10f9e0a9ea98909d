package ctb.items;

/**
 * Fixed handling values of a gun. Each damage table has three rows: {damage, k} close up, then
 * {damage, k, distance} twice for the two far ranges. damage is used in realism mode, balDamage
 * otherwise.
 */
public class GunStats
{
	public float vertRecoil;
	public float horiRecoil;
	public FireModes[] fireModes;
	public int[] delay;
	public float[][] damage;
	public float[][] balDamage;
	public float accuracy;
	public boolean openBolt;
	public double length;
	public int jamChance;
	public boolean suppressed = false;

	public GunStats(float[] recoil, FireModes[] fireModes, int[] delay, float[][] damage, float[][] balDamage, float accuracy, boolean openBolt, double length)
	{
		this(recoil, fireModes, delay, damage, balDamage, accuracy, openBolt, length, 0);
	}

	public GunStats(float[] recoil, FireModes[] fireModes, int[] delay, float[][] damage, float[][] balDamage, float accuracy, boolean openBolt, double length, int jamChance)
	{
		this.vertRecoil = recoil[0];
		this.horiRecoil = recoil[1];
		this.fireModes = fireModes;
		this.delay = delay;
		this.damage = damage;
		this.balDamage = balDamage;
		this.accuracy = accuracy;
		this.openBolt = openBolt;
		this.length = length;
		this.jamChance = jamChance;
	}

	public static enum FireModes
	{
		single, auto, bolt, pump, burst
	}
}
