package ctb.gui.container;

import net.minecraft.inventory.InventoryBasic;

/**
 * The class editor's working inventory: 40 indices, enough for the largest screen (ten sets of
 * four armor pieces). ContainerCreateClass fills it from the class being edited.
 */
public class InventoryCreateClass extends InventoryBasic
{
	public InventoryCreateClass()
	{
		super("Class", true, 40);
	}
}
