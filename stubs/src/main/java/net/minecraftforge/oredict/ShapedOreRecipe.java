// Stand-in for Forge's ShapedOreRecipe: a shaped crafting recipe whose inputs may be stacks, items, blocks or lists of stacks.
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ShapedOreRecipe implements IRecipe
{
	private final ItemStack output;
	private Object[] input;
	private int width;
	private int height;

	public ShapedOreRecipe(Block result, Object... recipe)
	{
		this(new ItemStack(result), recipe);
	}

	public ShapedOreRecipe(Item result, Object... recipe)
	{
		this(new ItemStack(result), recipe);
	}

	public ShapedOreRecipe(ItemStack result, Object... recipe)
	{
		this.output = result.func_77946_l();
		String shape = "";
		int idx = 0;
		if (recipe[idx] instanceof Boolean)
		{
			idx++;
		}
		if (recipe[idx] instanceof String[])
		{
			for (String row : (String[])recipe[idx++])
			{
				this.width = row.length();
				this.height++;
				shape += row;
			}
		}
		else
		{
			while (recipe[idx] instanceof String)
			{
				String row = (String)recipe[idx++];
				this.width = row.length();
				this.height++;
				shape += row;
			}
		}
		Map<Character, Object> keys = new HashMap<Character, Object>();
		for (; idx < recipe.length; idx += 2)
		{
			Character c = (Character)recipe[idx];
			Object in = recipe[idx + 1];
			if (in instanceof Item)
			{
				in = new ItemStack((Item)in);
			}
			else if (in instanceof Block)
			{
				in = new ItemStack((Block)in, 1, 32767);
			}
			keys.put(c, in);
		}
		this.input = new Object[this.width * this.height];
		for (int i = 0; i < this.input.length; i++)
		{
			this.input[i] = keys.get(shape.charAt(i));
		}
	}

	@Override
	public ItemStack func_77571_b()
	{
		return this.output;
	}

	@Override
	public int func_77570_a()
	{
		return this.input.length;
	}

	public Object[] getInput()
	{
		return this.input;
	}
}
