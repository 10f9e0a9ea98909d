// Stand-in for Minecraft 1.7.10's EntitySkeleton: a hostile undead creature that attacks players from range when it can see them.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntitySkeleton extends EntityMob implements IRangedAttackMob
{
    private int shotCooldown;

    public EntitySkeleton(World world)
    {
        super(world);
        this.field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(4, new EntityAIAttackOnCollide(this, EntityPlayer.class, 1.2D, false));
        this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
    }

    protected boolean func_70650_aV()
    {
        return true;
    }

    public void func_70636_d()
    {
        super.func_70636_d();
        if (this.shotCooldown > 0)
        {
            --this.shotCooldown;
        }
        EntityLivingBase target = this.func_70638_az();
        if (!this.field_70170_p.field_72995_K && target != null && this.shotCooldown <= 0 && this.func_70068_e(target) < 225.0D && this.func_70635_at().func_75522_a(target))
        {
            this.func_82196_d(target, 1.0F);
            this.shotCooldown = 40;
        }
    }

    /** A shot at the target: hits for 2 to 4 (times the power) when nothing is in the way. */
    public void func_82196_d(EntityLivingBase target, float power)
    {
        if (this.func_70685_l(target))
        {
            target.func_70097_a(DamageSource.func_76358_a(this), (2.0F + (float)this.field_70146_Z.nextInt(3)) * power);
        }
    }

    public EnumCreatureAttribute func_70668_bt()
    {
        return EnumCreatureAttribute.UNDEAD;
    }
}
