// Stand-in for Minecraft 1.7.10's EntityDamageSource: damage caused directly by an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class EntityDamageSource extends DamageSource
{
    protected Entity damageSourceEntity;

    public EntityDamageSource(String type, Entity entity)
    {
        super(type);
        this.damageSourceEntity = entity;
    }

    public Entity func_76346_g()
    {
        return this.damageSourceEntity;
    }

    public IChatComponent func_151519_b(EntityLivingBase victim)
    {
        String killer = this.damageSourceEntity == null ? "?" : this.damageSourceEntity.func_70005_c_();
        return new ChatComponentText(victim.func_70005_c_() + " was killed (" + this.field_76373_n + ") by " + killer);
    }
}
