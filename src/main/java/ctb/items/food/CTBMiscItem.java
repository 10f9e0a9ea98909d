package ctb.items.food;

import ctb.items.ItemMaterial;

/**
 * Plain crafting item (ItemMaterial) that stacks to 64.
 */
public class CTBMiscItem extends ItemMaterial
{
	public CTBMiscItem()
	{
		super(64);
	}
}
