// Stand-in for Minecraft 1.7.10's CraftingManager: the list of every crafting recipe.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CraftingManager
{
	private static final CraftingManager instance = new CraftingManager();
	private final List<IRecipe> recipes = new ArrayList<IRecipe>();

	public static CraftingManager func_77594_a()
	{
		return instance;
	}

	public List<IRecipe> func_77592_b()
	{
		return this.recipes;
	}

	public void func_77600_a(IRecipe recipe)
	{
		this.recipes.add(recipe);
	}

	/** A shaped recipe from rows of letters and letter → item/block/stack pairs. */
	public ShapedRecipes func_92103_a(ItemStack output, Object... spec)
	{
		String shape = "";
		int i = 0;
		int width = 0;
		int height = 0;
		if (spec[i] instanceof String[])
		{
			for (String row : (String[])spec[i++])
			{
				++height;
				width = row.length();
				shape = shape + row;
			}
		}
		else
		{
			while (spec[i] instanceof String)
			{
				String row = (String)spec[i++];
				++height;
				width = row.length();
				shape = shape + row;
			}
		}
		Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
		for (; i < spec.length; i += 2)
		{
			Character c = (Character)spec[i];
			keys.put(c, toStack(spec[i + 1]));
		}
		ItemStack[] items = new ItemStack[width * height];
		for (int j = 0; j < width * height; ++j)
		{
			ItemStack s = keys.get(shape.charAt(j));
			items[j] = s == null ? null : s.func_77946_l();
		}
		ShapedRecipes recipe = new ShapedRecipes(width, height, items, output);
		this.recipes.add(recipe);
		return recipe;
	}

	public void func_77596_b(ItemStack output, Object... spec)
	{
		List<ItemStack> items = new ArrayList<ItemStack>();
		for (Object o : spec)
		{
			items.add(toStack(o));
		}
		this.recipes.add(new ShapelessRecipes(output, items));
	}

	static ItemStack toStack(Object o)
	{
		if (o instanceof ItemStack)
		{
			return ((ItemStack)o).func_77946_l();
		}
		if (o instanceof Item)
		{
			return new ItemStack((Item)o);
		}
		if (o instanceof Block)
		{
			return new ItemStack((Block)o, 1, 32767);
		}
		throw new RuntimeException("Invalid recipe ingredient: " + o);
	}
}
