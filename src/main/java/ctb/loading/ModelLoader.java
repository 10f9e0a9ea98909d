package ctb.loading;

import ctb.CTB;
import ctb.items.ItemCTBArmor;
import ctb.models.ModelArmor;
import ctb.renders.ModelReader;

import net.minecraft.util.ResourceLocation;

/**
 * Client-only preloading of models at start-up.
 */
public class ModelLoader
{
	/**
	 * Reads the model of every armour item built so far into its first-person model.
	 */
	public static void loadModels()
	{
		for(Object item : CTB.itemList)
		{
			if(item instanceof ItemCTBArmor)
			{
				ItemCTBArmor armor = (ItemCTBArmor)item;
				armor.fparmor = new ModelArmor();
				armor.fparmor.armor = ModelReader.readModel(new ResourceLocation(armor.getResourceLocation() + ":models/armor/" + armor.model + ".bmodel"));
			}
		}
	}
}
