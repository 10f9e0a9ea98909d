// Stand-in for Minecraft 1.7.10's DamageSource: names the kind of damage and whether armour, creative mode and fire apply.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource
{
    public static DamageSource field_76372_a = (new DamageSource("inFire")).setFireDamage();
    public static DamageSource onFire = (new DamageSource("onFire")).func_76348_h().setFireDamage();
    public static DamageSource lava = (new DamageSource("lava")).setFireDamage();
    public static DamageSource field_76368_d = (new DamageSource("inWall")).func_76348_h();
    public static DamageSource drown = (new DamageSource("drown")).func_76348_h();
    public static DamageSource field_76367_g = new DamageSource("cactus");
    public static DamageSource field_76379_h = (new DamageSource("fall")).func_76348_h();
    public static DamageSource outOfWorld = (new DamageSource("outOfWorld")).func_76348_h().setDamageAllowedInCreativeMode();
    public static DamageSource generic = (new DamageSource("generic")).func_76348_h();
    public static DamageSource field_82728_o = new DamageSource("fallingBlock");
    public static DamageSource starve = (new DamageSource("starve")).func_76348_h();
    public static DamageSource magic = (new DamageSource("magic")).func_76348_h();

    public String field_76373_n;
    private boolean unblockable;
    private boolean allowedInCreative;
    private boolean fireDamage;
    private boolean projectile;
    private boolean explosion;

    public DamageSource(String type)
    {
        this.field_76373_n = type;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob)
    {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76365_a(EntityPlayer player)
    {
        return new EntityDamageSource("player", player);
    }

    public static DamageSource causeThrownDamage(Entity thrown, Entity thrower)
    {
        return (new EntityDamageSourceIndirect("thrown", thrown, thrower)).setProjectile();
    }

    public DamageSource setProjectile()
    {
        this.projectile = true;
        return this;
    }

    public boolean isProjectile()
    {
        return this.projectile;
    }

    public DamageSource setExplosion()
    {
        this.explosion = true;
        return this;
    }

    public boolean isExplosion()
    {
        return this.explosion;
    }

    /** Marks the damage as ignoring armour. */
    public DamageSource func_76348_h()
    {
        this.unblockable = true;
        return this;
    }

    public boolean isUnblockable()
    {
        return this.unblockable;
    }

    public DamageSource setDamageAllowedInCreativeMode()
    {
        this.allowedInCreative = true;
        return this;
    }

    public boolean canHarmInCreative()
    {
        return this.allowedInCreative;
    }

    public DamageSource setFireDamage()
    {
        this.fireDamage = true;
        return this;
    }

    public boolean isFireDamage()
    {
        return this.fireDamage;
    }

    /** The entity that caused the damage, or null. */
    public Entity func_76346_g()
    {
        return null;
    }

    /** The entity that delivered the damage (the projectile for indirect damage), or null. */
    public Entity func_76364_f()
    {
        return this.func_76346_g();
    }

    public String func_76355_l()
    {
        return this.field_76373_n;
    }

    /** The death message told when this damage kills the given entity. */
    public IChatComponent func_151519_b(EntityLivingBase victim)
    {
        EntityLivingBase killer = victim.getAttackingEntity();
        if (killer != null)
        {
            return new ChatComponentText(victim.func_70005_c_() + " died (" + this.field_76373_n + ") whilst fighting " + killer.func_70005_c_());
        }
        return new ChatComponentText(victim.func_70005_c_() + " died (" + this.field_76373_n + ")");
    }
}
