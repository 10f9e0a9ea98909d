package ctb.items.food;

import ctb.CTB;
import ctb.items.ItemRottenFood;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Field ration: food eaten over useTicks, drawn in hand from its own model (RenderRation).
 */
public class ItemRation extends ItemRottenFood
{
	public static List<ItemRation> rations = new ArrayList<ItemRation>();
	private int useTicks;

	public ItemRation(int heal, float saturation, boolean wolf, int useTicks)
	{
		super(heal, saturation, wolf);
		this.useTicks = useTicks;
		this.func_77637_a(CTB.tabmisc);
		rations.add(this);
		CTB.itemList.add(this);
	}

	/**
	 * Name of the model and texture files: the unlocalized name without "item.".
	 */
	public String getTextureName()
	{
		return this.func_77658_a().substring(5);
	}

	@Override
	public int func_77626_a(ItemStack stack)
	{
		return useTicks;
	}
}
