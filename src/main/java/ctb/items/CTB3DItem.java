package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;

/**
 * Item drawn in hand from its own model (Render3DItem). Every one is listed in items.
 */
public class CTB3DItem extends Item
{
	public static List<CTB3DItem> items = new ArrayList<CTB3DItem>();

	public CTB3DItem()
	{
		this.func_77637_a(CTB.tabmisc);
		items.add(this);
		CTB.itemList.add(this);
	}

	/**
	 * Name of the model and texture files: the unlocalized name without "item.", so it is only
	 * valid once the name is set.
	 */
	public String getTextureName()
	{
		return this.func_77658_a().substring(5);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister)
	{
		this.field_77791_bV = iconRegister.func_94245_a("ctb:food/" + getTextureName());
	}
}
