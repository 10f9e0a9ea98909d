// Stand-in for Minecraft 1.7.10's EntityItemFrame: a frame hung on a block side that shows one item.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItemFrame extends Entity
{
    private ItemStack displayed;
    private int rotation;

    public EntityItemFrame(World world)
    {
        super(world);
        this.func_70105_a(0.5F, 0.5F);
    }

    public ItemStack getDisplayedItem()
    {
        return this.displayed;
    }

    public void setDisplayedItem(ItemStack stack)
    {
        this.displayed = stack;
    }

    public boolean func_70067_L()
    {
        return true;
    }

    protected void func_70014_b(NBTTagCompound tag)
    {
        if (this.displayed != null)
        {
            NBTTagCompound item = new NBTTagCompound();
            this.displayed.func_77955_b(item);
            tag.func_74782_a("Item", item);
        }
        tag.func_74774_a("ItemRotation", (byte)this.rotation);
    }

    protected void func_70037_a(NBTTagCompound tag)
    {
        if (tag.func_74764_b("Item"))
        {
            this.displayed = ItemStack.func_77949_a(tag.func_74775_l("Item"));
        }
        this.rotation = tag.func_74771_c("ItemRotation");
    }
}
