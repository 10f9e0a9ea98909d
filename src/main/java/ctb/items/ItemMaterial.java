/*
 * Creates a plain item with a stack limit chosen by the caller, in CTB.tabmisc and added to
 * CTB.itemList. Its icon is "ctb:" plus func_77658_a() with the first five characters cut.
 */
package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;

public class ItemMaterial extends Item 
{
    public ItemMaterial(int stackSize) 
    {
    	field_77777_bU = stackSize;
        func_77637_a(CTB.tabmisc);
        
        CTB.itemList.add(this);
    }
    
    @SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister)
	{
		this.field_77791_bV = iconRegister.func_94245_a("ctb:" + (this.func_77658_a().substring(5)));
	}
}
