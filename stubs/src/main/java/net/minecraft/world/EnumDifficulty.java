// Stand-in for Minecraft 1.7.10's EnumDifficulty: the game's difficulty levels.
package net.minecraft.world;

public enum EnumDifficulty
{
	PEACEFUL(0, "options.difficulty.peaceful"),
	EASY(1, "options.difficulty.easy"),
	NORMAL(2, "options.difficulty.normal"),
	HARD(3, "options.difficulty.hard");

	private final int difficultyId;
	private final String difficultyResourceKey;

	private EnumDifficulty(int id, String key)
	{
		this.difficultyId = id;
		this.difficultyResourceKey = key;
	}

	public int func_151525_a()
	{
		return this.difficultyId;
	}

	public static EnumDifficulty func_151523_a(int id)
	{
		return values()[id % values().length];
	}

	public String func_151526_b()
	{
		return this.difficultyResourceKey;
	}
}
