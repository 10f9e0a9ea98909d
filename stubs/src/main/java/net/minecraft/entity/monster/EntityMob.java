// Stand-in for Minecraft 1.7.10's EntityMob: a hostile creature; it hunts the nearest player it sees, hits with its attack-damage attribute, and is removed on peaceful.
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public abstract class EntityMob extends EntityCreature
{
    public EntityMob(World world)
    {
        super(world);
        this.experienceValue = 5;
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.registerAttribute(SharedMonsterAttributes.field_111264_e);
    }

    public void func_70636_d()
    {
        super.func_70636_d();
    }

    public void func_70071_h_()
    {
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K && this.field_70170_p.field_73013_u == EnumDifficulty.PEACEFUL)
        {
            this.func_70106_y();
        }
    }

    protected Entity findPlayerToAttack()
    {
        EntityPlayer player = this.field_70170_p.func_72890_a(this, 16.0D);
        return player != null && !player.field_71075_bZ.disableDamage && this.func_70685_l(player) ? player : null;
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (!super.func_70097_a(source, amount))
        {
            return false;
        }
        Entity entity = source.func_76346_g();
        if (this.field_70153_n != entity && this.field_70154_o != entity && entity != this && entity != null)
        {
            this.entityToAttack = entity;
        }
        return true;
    }

    /** Hits the target for the attack-damage attribute, knocks it back and passes on fire. */
    public boolean func_70652_k(Entity target)
    {
        float damage = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).getAttributeValue();
        boolean hit = target.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (hit)
        {
            int fire = this.func_70027_ad() ? 1 : 0;
            if (fire > 0)
            {
                target.func_70015_d(fire * 4);
            }
            if (target instanceof EntityLivingBase)
            {
                float yaw = this.field_70177_z * (float)Math.PI / 180.0F;
                target.func_70024_g((double)(-MathHelper.func_76126_a(yaw) * 0.5F * 0.1F), 0.1D, (double)(MathHelper.func_76134_b(yaw) * 0.5F * 0.1F));
            }
            this.setLastAttacker(target);
        }
        return hit;
    }

    /** The old AI's melee: within two blocks and vertically overlapping, once a second. */
    protected void attackEntity(Entity target, float distance)
    {
        if (this.field_70724_aR <= 0 && distance < 2.0F && target.field_70121_D.field_72337_e > this.field_70121_D.field_72338_b && target.field_70121_D.field_72338_b < this.field_70121_D.field_72337_e)
        {
            this.field_70724_aR = 20;
            this.func_70652_k(target);
        }
    }

    /** Prefers darker spots: 0.5 minus the light there (0 to 1). */
    public float func_70783_a(int x, int y, int z)
    {
        return 0.5F - (float)this.field_70170_p.func_72957_l(x, y, z) / 15.0F;
    }

    protected boolean func_70814_o()
    {
        return this.field_70170_p.func_72957_l(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70121_D.field_72338_b), MathHelper.func_76128_c(this.field_70161_v)) <= this.field_70146_Z.nextInt(8);
    }

    public boolean getCanSpawnHere()
    {
        return this.field_70170_p.field_73013_u != EnumDifficulty.PEACEFUL && this.func_70814_o();
    }
}
