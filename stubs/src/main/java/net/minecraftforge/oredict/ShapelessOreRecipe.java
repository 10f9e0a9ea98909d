// Stand-in for Forge's ShapelessOreRecipe: a shapeless crafting recipe whose inputs may be stacks, items, blocks or lists of stacks.
package net.minecraftforge.oredict;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ShapelessOreRecipe implements IRecipe
{
	private final ItemStack output;
	private final ArrayList<Object> input = new ArrayList<Object>();

	public ShapelessOreRecipe(Block result, Object... recipe)
	{
		this(new ItemStack(result), recipe);
	}

	public ShapelessOreRecipe(Item result, Object... recipe)
	{
		this(new ItemStack(result), recipe);
	}

	public ShapelessOreRecipe(ItemStack result, Object... recipe)
	{
		this.output = result.func_77946_l();
		for (Object in : recipe)
		{
			if (in instanceof ItemStack)
			{
				this.input.add(((ItemStack)in).func_77946_l());
			}
			else if (in instanceof Item)
			{
				this.input.add(new ItemStack((Item)in));
			}
			else if (in instanceof Block)
			{
				this.input.add(new ItemStack((Block)in));
			}
			else
			{
				throw new RuntimeException("Invalid shapeless ore recipe: " + in);
			}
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
		return this.input.size();
	}

	public ArrayList<Object> getInput()
	{
		return this.input;
	}
}
