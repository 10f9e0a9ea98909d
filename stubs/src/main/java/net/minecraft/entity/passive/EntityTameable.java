// Stand-in for Minecraft 1.7.10's EntityTameable: an animal that can be tamed by a player and then sits or follows its owner.
package net.minecraft.entity.passive;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal
{
    public EntityTameable(World world)
    {
        super(world);
    }

    protected void func_70088_a()
    {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(16, Byte.valueOf((byte)0));
        this.field_70180_af.func_75682_a(17, "");
    }

    public boolean func_70909_n()
    {
        return (this.field_70180_af.getWatchableObjectByte(16) & 4) != 0;
    }

    public void setTamed(boolean tamed)
    {
        byte b = this.field_70180_af.getWatchableObjectByte(16);
        this.field_70180_af.func_75692_b(16, Byte.valueOf(tamed ? (byte)(b | 4) : (byte)(b & -5)));
    }

    public String getOwnerName()
    {
        return this.field_70180_af.func_75681_e(17);
    }

    public void setOwner(String name)
    {
        this.field_70180_af.func_75692_b(17, name);
    }

    public void func_70014_b(NBTTagCompound tag)
    {
        super.func_70014_b(tag);
        tag.func_74778_a("Owner", this.getOwnerName());
    }

    public void func_70037_a(NBTTagCompound tag)
    {
        super.func_70037_a(tag);
        String owner = tag.func_74779_i("Owner");
        if (owner.length() > 0)
        {
            this.setOwner(owner);
            this.setTamed(true);
        }
    }
}
