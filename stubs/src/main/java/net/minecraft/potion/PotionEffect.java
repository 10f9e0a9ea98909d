// Stand-in for Minecraft 1.7.10's PotionEffect: one effect on an entity, with its potion id, remaining duration in ticks and amplifier.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;

public class PotionEffect
{
    private int potionID;
    private int duration;
    private int amplifier;
    private boolean ambient;

    public PotionEffect(int id, int duration, int amplifier)
    {
        this(id, duration, amplifier, false);
    }

    public PotionEffect(int id, int duration, int amplifier, boolean ambient)
    {
        this.potionID = id;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
    }

    public PotionEffect(PotionEffect other)
    {
        this(other.potionID, other.duration, other.amplifier, other.ambient);
    }

    /** Takes over the other effect's values where they are stronger or last longer. */
    public void combine(PotionEffect other)
    {
        if (other.amplifier > this.amplifier)
        {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
        }
        else if (other.amplifier == this.amplifier && this.duration < other.duration)
        {
            this.duration = other.duration;
        }
        else if (!other.ambient && this.ambient)
        {
            this.ambient = other.ambient;
        }
    }

    public int getPotionID()
    {
        return this.potionID;
    }

    public int func_76459_b()
    {
        return this.duration;
    }

    public int func_76458_c()
    {
        return this.amplifier;
    }

    public boolean getIsAmbient()
    {
        return this.ambient;
    }

    /** Runs the effect for one tick; false once it has run out. */
    public boolean onUpdate(EntityLivingBase entity)
    {
        if (this.duration > 0)
        {
            Potion potion = Potion.potionTypes[this.potionID];
            if (potion != null && potion.isReady(this.duration, this.amplifier))
            {
                potion.performEffect(entity, this.amplifier);
            }
            --this.duration;
        }
        return this.duration > 0;
    }

    public NBTTagCompound writeCustomPotionEffectToNBT(NBTTagCompound tag)
    {
        tag.func_74768_a("Id", this.potionID);
        tag.func_74768_a("Amplifier", this.amplifier);
        tag.func_74768_a("Duration", this.duration);
        tag.func_74757_a("Ambient", this.ambient);
        return tag;
    }

    public static PotionEffect readCustomPotionEffectFromNBT(NBTTagCompound tag)
    {
        int id = tag.func_74762_e("Id");
        if (id < 0 || id >= Potion.potionTypes.length || Potion.potionTypes[id] == null)
        {
            return null;
        }
        return new PotionEffect(id, tag.func_74762_e("Duration"), tag.func_74762_e("Amplifier"), tag.func_74767_n("Ambient"));
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof PotionEffect))
        {
            return false;
        }
        PotionEffect e = (PotionEffect)o;
        return this.potionID == e.potionID && this.amplifier == e.amplifier && this.duration == e.duration && this.ambient == e.ambient;
    }

    public int hashCode()
    {
        return this.potionID * 31 + this.amplifier;
    }

    public String toString()
    {
        return "potion." + this.potionID + " x " + (this.amplifier + 1) + ", Duration: " + this.duration;
    }
}
