// Stand-in for Minecraft 1.7.10's EnchantmentProtection: blast protection lessens explosion knockback; nothing here is enchanted, so it stays whole.
package net.minecraft.enchantment;

import net.minecraft.entity.Entity;

public class EnchantmentProtection
{
	public static double func_92092_a(Entity entity, double knockback)
	{
		return knockback;
	}
}
