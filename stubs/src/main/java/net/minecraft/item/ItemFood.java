// Stand-in for Minecraft 1.7.10's ItemFood: an item eaten over 32 ticks that feeds the player.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemFood extends Item
{
	private final int healAmount;
	private final float saturationModifier;
	private final boolean isWolfsFavoriteMeat;
	private boolean alwaysEdible;
	private int potionId;
	private int potionDuration;
	private int potionAmplifier;
	private float potionEffectProbability;

	public ItemFood(int healAmount, float saturation, boolean wolfMeat)
	{
		this.healAmount = healAmount;
		this.saturationModifier = saturation;
		this.isWolfsFavoriteMeat = wolfMeat;
	}

	public ItemFood(int healAmount, boolean wolfMeat)
	{
		this(healAmount, 0.6F, wolfMeat);
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
	{
		--stack.field_77994_a;
		player.func_71024_bL().func_75122_a(this.healAmount, this.saturationModifier);
		world.func_72956_a(player, "random.burp", 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
		this.func_77849_c(stack, world, player);
		return stack;
	}

	protected void func_77849_c(ItemStack stack, World world, EntityPlayer player)
	{
		if (!world.field_72995_K && this.potionId > 0 && world.field_73012_v.nextFloat() < this.potionEffectProbability)
		{
			player.func_70690_d(new PotionEffect(this.potionId, this.potionDuration * 20, this.potionAmplifier));
		}
	}

	@Override
	public int func_77626_a(ItemStack stack)
	{
		return 32;
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.eat;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (player.func_71043_e(this.alwaysEdible))
		{
			player.func_71008_a(stack, this.func_77626_a(stack));
		}
		return stack;
	}

	public boolean func_77845_h()
	{
		return this.isWolfsFavoriteMeat;
	}

	public ItemFood func_77844_a(int potionId, int duration, int amplifier, float probability)
	{
		this.potionId = potionId;
		this.potionDuration = duration;
		this.potionAmplifier = amplifier;
		this.potionEffectProbability = probability;
		return this;
	}

	public ItemFood func_77848_i()
	{
		this.alwaysEdible = true;
		return this;
	}
}
