// Stand-in for Minecraft 1.7.10's Potion: a status effect type, registered by id in a shared table.
package net.minecraft.potion;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;

public class Potion
{
    /** Every potion by id; the mod adds its own effects above the vanilla ones. */
    public static Potion[] potionTypes = new Potion[256];

    public static final Potion field_76424_c = new Potion(1, false, 8171462).func_76399_b(0, 0);
    public static final Potion moveSlowdown = new Potion(2, true, 5926017).func_76399_b(1, 0);
    public static final Potion field_76422_e = new Potion(3, false, 14270531).func_76399_b(2, 0);
    public static final Potion heal = new Potion(6, false, 16262179);
    public static final Potion harm = new Potion(7, true, 4393481);
    public static final Potion regeneration = new Potion(10, false, 13458603).func_76399_b(7, 0);
    public static final Potion field_76441_p = new Potion(14, false, 8356754).func_76399_b(0, 1);
    public static final Potion blindness = new Potion(15, true, 2039587).func_76399_b(5, 1);
    public static final Potion field_76439_r = new Potion(16, false, 2039713).func_76399_b(4, 1);
    public static final Potion poison = new Potion(19, true, 5149489).func_76399_b(6, 0);

    public final int field_76415_H;
    private final boolean isBadEffect;
    private final int liquidColor;
    private int statusIconIndex = -1;
    private String name = "";

    public Potion(int id, boolean bad, int color)
    {
        this.field_76415_H = id;
        potionTypes[id] = this;
        this.isBadEffect = bad;
        this.liquidColor = color;
    }

    public Potion func_76399_b(int x, int y)
    {
        this.statusIconIndex = x + y * 8;
        return this;
    }

    public int func_76392_e()
    {
        return this.statusIconIndex;
    }

    public boolean hasStatusIcon()
    {
        return this.statusIconIndex >= 0;
    }

    public Potion setPotionName(String name)
    {
        this.name = name;
        return this;
    }

    public String getName()
    {
        return this.name;
    }

    public boolean isBadEffect()
    {
        return this.isBadEffect;
    }

    public int getLiquidColor()
    {
        return this.liquidColor;
    }

    /** The speed change of the speed and slowness effects, per level; 0 for other effects. */
    private double speedPerLevel()
    {
        return this.field_76415_H == field_76424_c.field_76415_H ? 0.20000000298023224D : (this.field_76415_H == moveSlowdown.field_76415_H ? -0.15000000596046448D : 0.0D);
    }

    private UUID speedModifierId()
    {
        return this.field_76415_H == field_76424_c.field_76415_H ? UUID.fromString("91AEAA56-376B-4498-935B-2F7F68070635") : UUID.fromString("7107DE5E-7CE8-4030-940E-514C1F160890");
    }

    /** Puts the effect's attribute change (speed or slowness) on the entity. */
    public void applyAttributesModifiersToEntity(EntityLivingBase entity, int amplifier)
    {
        double amount = this.speedPerLevel();
        IAttributeInstance speed = entity.func_110148_a(SharedMonsterAttributes.field_111263_d);
        if (amount != 0.0D && speed != null)
        {
            AttributeModifier old = speed.func_111127_a(this.speedModifierId());
            if (old != null)
            {
                speed.func_111124_b(old);
            }
            speed.func_111121_a(new AttributeModifier(this.speedModifierId(), "potion." + this.field_76415_H, amount * (double)(amplifier + 1), 2));
        }
    }

    public void removeAttributesModifiersFromEntity(EntityLivingBase entity, int amplifier)
    {
        IAttributeInstance speed = entity.func_110148_a(SharedMonsterAttributes.field_111263_d);
        if (this.speedPerLevel() != 0.0D && speed != null)
        {
            AttributeModifier old = speed.func_111127_a(this.speedModifierId());
            if (old != null)
            {
                speed.func_111124_b(old);
            }
        }
    }

    /** Whether the effect acts on this tick, for effects that act at intervals. */
    public boolean isReady(int duration, int amplifier)
    {
        if (this.field_76415_H == regeneration.field_76415_H)
        {
            int k = 50 >> amplifier;
            return k > 0 ? duration % k == 0 : true;
        }
        if (this.field_76415_H == poison.field_76415_H)
        {
            int k = 25 >> amplifier;
            return k > 0 ? duration % k == 0 : true;
        }
        return this.field_76415_H == heal.field_76415_H || this.field_76415_H == harm.field_76415_H;
    }

    /** The effect's work on the entity carrying it. */
    public void performEffect(EntityLivingBase entity, int amplifier)
    {
        if (this.field_76415_H == regeneration.field_76415_H)
        {
            if (entity.func_110143_aJ() < entity.func_110138_aP())
            {
                entity.func_70691_i(1.0F);
            }
        }
        else if (this.field_76415_H == poison.field_76415_H)
        {
            if (entity.func_110143_aJ() > 1.0F)
            {
                entity.func_70097_a(net.minecraft.util.DamageSource.magic, 1.0F);
            }
        }
        else if (this.field_76415_H == heal.field_76415_H)
        {
            entity.func_70691_i((float)Math.max(4 << amplifier, 0));
        }
        else if (this.field_76415_H == harm.field_76415_H)
        {
            entity.func_70097_a(net.minecraft.util.DamageSource.magic, (float)(6 << amplifier));
        }
    }
}
