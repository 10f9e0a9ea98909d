// Stand-in for Minecraft 1.7.10's EntityPigZombie: a zombie that leaves players alone until one hurts it, then chases that one.
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityPigZombie extends EntityZombie
{
    private int angerLevel;

    public EntityPigZombie(World world)
    {
        super(world);
        this.isImmuneToFire = true;
        this.field_70715_bh.field_75782_a.clear();
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5.0D);
    }

    /** Uses the old AI: it only has something to attack while angry. */
    protected boolean func_70650_aV()
    {
        return false;
    }

    protected Entity findPlayerToAttack()
    {
        return this.angerLevel == 0 ? null : super.findPlayerToAttack();
    }

    public void func_70071_h_()
    {
        if (this.angerLevel > 0)
        {
            --this.angerLevel;
        }
        super.func_70071_h_();
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        Entity entity = source.func_76346_g();
        if (entity instanceof EntityPlayer)
        {
            this.entityToAttack = entity;
            this.angerLevel = 400 + this.field_70146_Z.nextInt(400);
        }
        return super.func_70097_a(source, amount);
    }

    public void func_70014_b(NBTTagCompound tag)
    {
        super.func_70014_b(tag);
        tag.func_74777_a("Anger", (short)this.angerLevel);
    }

    public void func_70037_a(NBTTagCompound tag)
    {
        super.func_70037_a(tag);
        this.angerLevel = tag.func_74765_d("Anger");
    }
}
