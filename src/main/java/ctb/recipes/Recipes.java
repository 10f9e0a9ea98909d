package ctb.recipes;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Craft-station recipes per nation, in the order they were added (the index is the recipe id sent
 * with PacketMisc 1).
 */
public class Recipes
{
	private static HashMap<String, ArrayList<Recipe>> recipes = new HashMap<String, ArrayList<Recipe>>();

	public static void addRecipeFor(String nation, Item crafted, ItemStack... requirements)
	{
		addRecipeFor(nation, new ItemStack(crafted), requirements);
	}

	/**
	 * A recipe naming an item that was never built (a null item) is left out.
	 */
	public static void addRecipeFor(String nation, ItemStack crafted, ItemStack... requirements)
	{
		if(crafted.func_77973_b() == null)
			return;
		for(ItemStack requirement : requirements)
		{
			if(requirement.func_77973_b() == null)
				return;
		}
		if(!recipes.containsKey(nation))
			recipes.put(nation, new ArrayList<Recipe>());
		recipes.get(nation).add(new Recipe(crafted, requirements));
	}

	public static boolean countryHasRecipies(String nation)
	{
		return recipes.containsKey(nation) && !recipes.get(nation).isEmpty();
	}

	/**
	 * Never null: a nation without recipes gets an empty list.
	 */
	public static ArrayList<Recipe> getRecipies(String nation)
	{
		return recipes.containsKey(nation) ? recipes.get(nation) : new ArrayList<Recipe>();
	}
}
