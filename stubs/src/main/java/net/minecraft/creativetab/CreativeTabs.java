// Stand-in for Minecraft 1.7.10's CreativeTabs: a tab of the creative inventory and the items listed on it.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.Item;

public abstract class CreativeTabs
{
	public static final List<CreativeTabs> tabs = new ArrayList<CreativeTabs>();

	public static final CreativeTabs field_78030_b = vanilla(0, "buildingBlocks");
	public static final CreativeTabs field_78031_c = vanilla(1, "decorations");
	public static final CreativeTabs field_78028_d = vanilla(2, "redstone");
	public static final CreativeTabs field_78029_e = vanilla(3, "transportation");
	public static final CreativeTabs field_78026_f = vanilla(4, "misc");
	public static final CreativeTabs field_78027_g = vanilla(5, "search");
	public static final CreativeTabs field_78039_h = vanilla(6, "food");
	public static final CreativeTabs field_78040_i = vanilla(7, "tools");
	public static final CreativeTabs field_78037_j = vanilla(8, "combat");
	public static final CreativeTabs field_78038_k = vanilla(9, "brewing");
	public static final CreativeTabs field_78035_l = vanilla(10, "materials");

	private final int tabIndex;
	private final String tabLabel;

	public CreativeTabs(int index, String label)
	{
		this.tabIndex = index;
		this.tabLabel = label;
		tabs.add(this);
	}

	public static int getNextID()
	{
		return tabs.size();
	}

	private static CreativeTabs vanilla(int index, String label)
	{
		return new CreativeTabs(index, label)
		{
			@Override
			public Item func_78016_d()
			{
				return Items.field_151042_j;
			}
		};
	}

	public int func_78021_a()
	{
		return this.tabIndex;
	}

	public String func_78013_b()
	{
		return this.tabLabel;
	}

	/** The item drawn on the tab. */
	public abstract Item func_78016_d();

	/** Adds the stacks of every registered item on this tab to the list. */
	public void func_78018_a(List list)
	{
		for (Item item : Item.field_150901_e)
		{
			if (item != null && item.func_77640_w() == this)
			{
				item.func_150895_a(item, this, list);
			}
		}
	}
}
