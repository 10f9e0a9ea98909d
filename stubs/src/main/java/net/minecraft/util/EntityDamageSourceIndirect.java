// Stand-in for Minecraft 1.7.10's EntityDamageSourceIndirect: damage delivered by one entity (a projectile) on behalf of another (its shooter).
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class EntityDamageSourceIndirect extends EntityDamageSource
{
    private Entity indirectEntity;

    public EntityDamageSourceIndirect(String type, Entity direct, Entity indirect)
    {
        super(type, direct);
        this.indirectEntity = indirect;
    }

    public Entity func_76364_f()
    {
        return this.damageSourceEntity;
    }

    public Entity func_76346_g()
    {
        return this.indirectEntity;
    }

    public IChatComponent func_151519_b(EntityLivingBase victim)
    {
        Entity owner = this.indirectEntity == null ? this.damageSourceEntity : this.indirectEntity;
        String killer = owner == null ? "?" : owner.func_70005_c_();
        return new ChatComponentText(victim.func_70005_c_() + " was killed (" + this.field_76373_n + ") by " + killer);
    }
}
