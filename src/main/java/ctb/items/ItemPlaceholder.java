/*
 * Adds an item to CTB.itemList with no creative tab. Its icon is registered from the unlocalized
 * name after the "item." prefix.
 */
package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;

public class ItemPlaceholder extends Item
{
	public ItemPlaceholder()
	{
		super();
		this.func_77637_a(null);
		CTB.itemList.add(this);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
        field_77791_bV = iconRegister.func_94245_a("ctb:" + this.func_77658_a().substring(5));
    }
}
