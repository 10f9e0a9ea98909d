// Stand-in for Minecraft 1.7.10's EntityItem: a stack lying in the world; it falls, slides, despawns after five minutes and is picked up by a player who touches it.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
    public int age;
    public int field_145804_b;
    private int health = 5;
    public int lifespan = 6000;
    private ItemStack stack;
    private String thrower;
    private String owner;

    public EntityItem(World world, double x, double y, double z)
    {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
        this.field_70129_M = this.field_70131_O / 2.0F;
        this.func_70107_b(x, y, z);
        this.field_70177_z = (float)(Math.random() * 360.0D);
        this.field_70159_w = (double)((float)(Math.random() * 0.20000000298023224D - 0.10000000149011612D));
        this.field_70181_x = 0.20000000298023224D;
        this.field_70179_y = (double)((float)(Math.random() * 0.20000000298023224D - 0.10000000149011612D));
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack)
    {
        this(world, x, y, z);
        this.setEntityItemStack(stack);
    }

    public EntityItem(World world)
    {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
        this.field_70129_M = this.field_70131_O / 2.0F;
    }

    protected boolean func_70041_e_()
    {
        return false;
    }

    public ItemStack func_92059_d()
    {
        return this.stack;
    }

    public void setEntityItemStack(ItemStack stack)
    {
        this.stack = stack;
    }

    public String getThrower()
    {
        return this.thrower;
    }

    public void setThrower(String name)
    {
        this.thrower = name;
    }

    public void func_70071_h_()
    {
        if (this.stack == null)
        {
            this.func_70106_y();
            return;
        }
        super.func_70071_h_();
        if (this.field_145804_b > 0)
        {
            --this.field_145804_b;
        }
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.field_70181_x -= 0.03999999910593033D;
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        float friction = this.field_70122_E ? 0.58800006F : 0.98F;
        this.field_70159_w *= (double)friction;
        this.field_70181_x *= 0.9800000190734863D;
        this.field_70179_y *= (double)friction;
        if (this.field_70122_E)
        {
            this.field_70181_x *= -0.5D;
        }
        ++this.age;
        if (!this.field_70170_p.field_72995_K && this.age >= this.lifespan)
        {
            this.func_70106_y();
        }
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (this.isEntityInvulnerable())
        {
            return false;
        }
        this.setBeenAttacked();
        this.health = (int)((float)this.health - amount);
        if (this.health <= 0)
        {
            this.func_70106_y();
        }
        return false;
    }

    /** A player touching the item picks up as much of the stack as fits. */
    public void func_70100_b_(EntityPlayer player)
    {
        if (this.field_70170_p.field_72995_K || this.stack == null || this.field_145804_b > 0)
        {
            return;
        }
        if (this.owner != null && !this.owner.equals(player.func_70005_c_()) && this.lifespan - this.age > 200)
        {
            return;
        }
        if (player.field_71071_by.func_70441_a(this.stack))
        {
            if (this.stack.field_77994_a <= 0)
            {
                this.func_70106_y();
            }
        }
    }

    protected void func_70014_b(NBTTagCompound tag)
    {
        tag.func_74777_a("Health", (short)((byte)this.health));
        tag.func_74777_a("Age", (short)this.age);
        tag.func_74768_a("Lifespan", this.lifespan);
        if (this.thrower != null)
        {
            tag.func_74778_a("Thrower", this.thrower);
        }
        if (this.owner != null)
        {
            tag.func_74778_a("Owner", this.owner);
        }
        if (this.stack != null)
        {
            NBTTagCompound item = new NBTTagCompound();
            this.stack.func_77955_b(item);
            tag.func_74782_a("Item", item);
        }
    }

    protected void func_70037_a(NBTTagCompound tag)
    {
        this.health = tag.func_74765_d("Health") & 255;
        this.age = tag.func_74765_d("Age");
        if (tag.func_74764_b("Lifespan"))
        {
            this.lifespan = tag.func_74762_e("Lifespan");
        }
        if (tag.func_74764_b("Thrower"))
        {
            this.thrower = tag.func_74779_i("Thrower");
        }
        if (tag.func_74764_b("Owner"))
        {
            this.owner = tag.func_74779_i("Owner");
        }
        this.stack = ItemStack.func_77949_a(tag.func_74775_l("Item"));
        if (this.stack == null)
        {
            this.func_70106_y();
        }
    }

    public String func_70005_c_()
    {
        return this.stack == null ? "item" : "item." + this.stack.func_77977_a();
    }
}
