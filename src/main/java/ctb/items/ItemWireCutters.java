/*
 * Item with a maximum stack size of one, registered in CTB.itemList and the misc creative tab; its
 * icon name is its unlocalized name without the "item." prefix.
 */
package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;

public class ItemWireCutters extends Item
{
    public ItemWireCutters()
    {
        this.field_77777_bU = 1;
        this.func_77637_a(CTB.tabmisc);
        CTB.itemList.add(this);
    }

    @SideOnly(Side.CLIENT)

    /**
     * Registers the icon for this item.
     */
    public void func_94581_a(IIconRegister p_94581_1_)
    {
        this.field_77791_bV = p_94581_1_.func_94245_a("ctb:" + this.func_77658_a().substring(5));
    }
}
