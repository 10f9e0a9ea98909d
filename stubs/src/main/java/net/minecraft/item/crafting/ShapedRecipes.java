// Stand-in for Minecraft 1.7.10's ShapedRecipes: a crafting recipe with a fixed grid.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public class ShapedRecipes implements IRecipe
{
	public final int field_77576_b;
	public final int field_77577_c;
	public final ItemStack[] field_77574_d;
	private final ItemStack field_77575_e;

	public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output)
	{
		this.field_77576_b = width;
		this.field_77577_c = height;
		this.field_77574_d = items;
		this.field_77575_e = output;
	}

	@Override
	public ItemStack func_77571_b()
	{
		return this.field_77575_e;
	}

	@Override
	public int func_77570_a()
	{
		return this.field_77576_b * this.field_77577_c;
	}
}
