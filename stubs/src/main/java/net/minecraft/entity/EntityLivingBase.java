// Stand-in for Minecraft 1.7.10's EntityLivingBase: health and damage with hurt time and invulnerability, armour, death and drops, attributes, potion effects, walking and jumping, and the Forge living events.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity
{
    private final HashMap<String, IAttributeInstance> attributes = new HashMap<String, IAttributeInstance>();
    protected final HashMap<Integer, PotionEffect> activePotionsMap = new HashMap<Integer, PotionEffect>();
    public boolean field_82175_bq;
    public int field_110158_av;
    public int field_70720_be;
    public float prevHealth;
    public int hurtTime;
    public int maxHurtTime;
    public float attackedAtYaw;
    public int field_70725_aQ;
    public int field_70724_aR;
    public float prevSwingProgress;
    public float swingProgress;
    public float field_70722_aY;
    public float field_70721_aZ;
    public float field_70754_ba;
    public int field_70771_an = 20;
    public float field_70727_aS;
    public float field_70726_aT;
    public float field_70761_aq;
    public float field_70760_ar;
    public float field_70759_as;
    public float field_70758_at;
    public float field_70747_aH = 0.02F;
    protected EntityPlayer attackingPlayer;
    protected int recentlyHit;
    protected boolean dead;
    protected int entityAge;
    public boolean field_70703_bu;
    public float field_70702_br;
    public float field_70701_bs;
    protected float randomYawVelocity;
    private EntityLivingBase entityLivingToAttack;
    private int revengeTimer;
    private EntityLivingBase lastAttacker;
    private int lastAttackerTime;
    private float landMovementFactor;
    private int jumpTicks;
    protected float lastDamage;

    public EntityLivingBase(World world)
    {
        super(world);
        this.func_110147_ax();
        this.func_70606_j(this.func_110138_aP());
        this.field_70146_Z.setSeed(System.nanoTime() ^ (long)this.func_145782_y());
        this.field_70761_aq = (float)(Math.random() + 1.0D) * 0.01F;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.field_70177_z = (float)(Math.random() * Math.PI * 2.0D);
        this.field_70759_as = this.field_70177_z;
        this.stepHeight = 0.5F;
    }

    protected void func_70088_a()
    {
        this.field_70180_af.func_75682_a(7, Integer.valueOf(0));
        this.field_70180_af.func_75682_a(8, Byte.valueOf((byte)0));
        this.field_70180_af.func_75682_a(9, Byte.valueOf((byte)0));
        this.field_70180_af.func_75682_a(6, Float.valueOf(1.0F));
    }

    /** Registers the attributes this kind of entity has and sets their base values. */
    protected void func_110147_ax()
    {
        this.registerAttribute(SharedMonsterAttributes.field_111267_a);
        this.registerAttribute(SharedMonsterAttributes.knockbackResistance);
        this.registerAttribute(SharedMonsterAttributes.field_111263_d);
    }

    public IAttributeInstance registerAttribute(IAttribute attribute)
    {
        IAttributeInstance instance = this.attributes.get(attribute.getName());
        if (instance == null)
        {
            instance = new ModifiableAttributeInstance(attribute);
            this.attributes.put(attribute.getName(), instance);
        }
        return instance;
    }

    /** The entity's instance of the attribute, or null when it has none. */
    public IAttributeInstance func_110148_a(IAttribute attribute)
    {
        return this.attributes.get(attribute.getName());
    }

    public Collection<IAttributeInstance> getAllAttributes()
    {
        return this.attributes.values();
    }

    public java.util.Random func_70681_au()
    {
        return this.field_70146_Z;
    }

    public EntityLivingBase getAITarget()
    {
        return this.entityLivingToAttack;
    }

    public void setRevengeTarget(EntityLivingBase target)
    {
        this.entityLivingToAttack = target;
        this.revengeTimer = this.field_70173_aa;
    }

    public EntityLivingBase getLastAttacker()
    {
        return this.lastAttacker;
    }

    public void setLastAttacker(Entity entity)
    {
        this.lastAttacker = entity instanceof EntityLivingBase ? (EntityLivingBase)entity : null;
        this.lastAttackerTime = this.field_70173_aa;
    }

    /** Who is fighting this entity: the player that hit it, else the one it takes revenge on. */
    public EntityLivingBase getAttackingEntity()
    {
        return this.attackingPlayer != null ? this.attackingPlayer : (this.entityLivingToAttack != null ? this.entityLivingToAttack : this.lastAttacker);
    }

    public int getAge()
    {
        return this.entityAge;
    }

    public void onEntityUpdate()
    {
        this.prevSwingProgress = this.swingProgress;
        super.onEntityUpdate();

        if (this.func_70089_S() && this.func_70094_T())
        {
            this.func_70097_a(DamageSource.field_76368_d, 1.0F);
        }

        if (this.hurtTime > 0)
        {
            --this.hurtTime;
        }
        if (this.field_70172_ad > 0)
        {
            --this.field_70172_ad;
        }
        if (this.field_70724_aR > 0)
        {
            --this.field_70724_aR;
        }

        if (this.func_110143_aJ() <= 0.0F)
        {
            this.onDeathUpdate();
        }

        if (this.recentlyHit > 0)
        {
            --this.recentlyHit;
        }
        else
        {
            this.attackingPlayer = null;
        }

        if (this.lastAttacker != null && !this.lastAttacker.func_70089_S())
        {
            this.lastAttacker = null;
        }
        if (this.entityLivingToAttack != null)
        {
            if (!this.entityLivingToAttack.func_70089_S())
            {
                this.setRevengeTarget(null);
            }
            else if (this.field_70173_aa - this.revengeTimer > 100)
            {
                this.setRevengeTarget(null);
            }
        }

        this.updatePotionEffects();
        this.field_70760_ar = this.field_70761_aq;
        this.field_70758_at = this.field_70759_as;
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
    }

    /** Counts the death down; after 20 ticks the entity is removed. */
    protected void onDeathUpdate()
    {
        ++this.field_70725_aQ;
        if (this.field_70725_aQ == 20)
        {
            this.func_70106_y();
        }
    }

    public void func_70071_h_()
    {
        LivingEvent.LivingUpdateEvent event = new LivingEvent.LivingUpdateEvent(this);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled())
        {
            return;
        }
        super.func_70071_h_();
        this.updateArmSwingProgress();
        this.func_70636_d();

        double dx = this.field_70165_t - this.field_70169_q;
        double dz = this.field_70161_v - this.field_70166_s;
        float dist = (float)(dx * dx + dz * dz);
        float yawOffset = this.field_70761_aq;
        if (dist > 0.0025000002F)
        {
            yawOffset = (float)Math.atan2(dz, dx) * 180.0F / (float)Math.PI - 90.0F;
        }
        if (this.swingProgress > 0.0F)
        {
            yawOffset = this.field_70177_z;
        }
        float diff = MathHelper.func_76142_g(yawOffset - this.field_70761_aq);
        this.field_70761_aq += diff * 0.3F;
        float headDiff = MathHelper.func_76142_g(this.field_70177_z - this.field_70761_aq);
        if (headDiff < -75.0F)
        {
            headDiff = -75.0F;
        }
        if (headDiff >= 75.0F)
        {
            headDiff = 75.0F;
        }
        this.field_70761_aq = this.field_70177_z - headDiff;
        this.field_70722_aY = this.field_70721_aZ;
        float moved = MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F;
        if (moved > 1.0F)
        {
            moved = 1.0F;
        }
        this.field_70721_aZ += (moved - this.field_70721_aZ) * 0.4F;
        this.field_70754_ba += this.field_70721_aZ;
    }

    protected void updateArmSwingProgress()
    {
        int swingLength = 6;
        if (this.field_82175_bq)
        {
            ++this.field_110158_av;
            if (this.field_110158_av >= swingLength)
            {
                this.field_110158_av = 0;
                this.field_82175_bq = false;
            }
        }
        else
        {
            this.field_110158_av = 0;
        }
        this.swingProgress = (float)this.field_110158_av / (float)swingLength;
    }

    public float func_70678_g(float partialTicks)
    {
        float d = this.swingProgress - this.prevSwingProgress;
        if (d < 0.0F)
        {
            ++d;
        }
        return this.prevSwingProgress + d * partialTicks;
    }

    public boolean func_70631_g_()
    {
        return false;
    }

    public void func_71038_i()
    {
        if (!this.field_82175_bq || this.field_110158_av >= 3 || this.field_110158_av < 0)
        {
            this.field_110158_av = -1;
            this.field_82175_bq = true;
        }
    }

    /** The living tick: jumping, walking with the current inputs, pushing against others. */
    public void func_70636_d()
    {
        if (this.jumpTicks > 0)
        {
            --this.jumpTicks;
        }
        if (Math.abs(this.field_70159_w) < 0.005D)
        {
            this.field_70159_w = 0.0D;
        }
        if (Math.abs(this.field_70181_x) < 0.005D)
        {
            this.field_70181_x = 0.0D;
        }
        if (Math.abs(this.field_70179_y) < 0.005D)
        {
            this.field_70179_y = 0.0D;
        }

        if (this.isMovementBlocked())
        {
            this.field_70703_bu = false;
            this.field_70702_br = 0.0F;
            this.field_70701_bs = 0.0F;
            this.randomYawVelocity = 0.0F;
        }
        else if (this.isClientWorld())
        {
            this.updateEntityActionState();
        }

        if (this.field_70703_bu)
        {
            if (!this.func_70090_H() && !this.func_70058_J())
            {
                if (this.field_70122_E && this.jumpTicks == 0)
                {
                    this.jump();
                    this.jumpTicks = 10;
                }
            }
            else
            {
                this.field_70181_x += 0.03999999910593033D;
            }
        }
        else
        {
            this.jumpTicks = 0;
        }

        this.field_70702_br *= 0.98F;
        this.field_70701_bs *= 0.98F;
        this.randomYawVelocity *= 0.9F;
        this.moveEntityWithHeading(this.field_70702_br, this.field_70701_bs);

        if (!this.field_70170_p.field_72995_K)
        {
            this.collideWithNearbyEntities();
        }
    }

    protected boolean isMovementBlocked()
    {
        return this.func_110143_aJ() <= 0.0F;
    }

    /** Whether this side moves the entity itself (the server does; the client only for its own player). */
    public boolean isClientWorld()
    {
        return !this.field_70170_p.field_72995_K;
    }

    /** The entity's own decisions for this tick; creatures override this. */
    protected void updateEntityActionState()
    {
        ++this.entityAge;
    }

    protected void collideWithNearbyEntities()
    {
        List list = this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72314_b(0.20000000298023224D, 0.0D, 0.20000000298023224D));
        if (list != null)
        {
            for (int i = 0; i < list.size(); ++i)
            {
                Entity entity = (Entity)list.get(i);
                if (entity.func_70104_M())
                {
                    entity.applyEntityCollision(this);
                }
            }
        }
    }

    protected float getJumpUpwardsMotion()
    {
        return 0.42F;
    }

    /** Jumps, and tells the Forge bus. */
    protected void jump()
    {
        this.field_70181_x = (double)this.getJumpUpwardsMotion();
        if (this.func_70051_ag())
        {
            float yaw = this.field_70177_z * 0.017453292F;
            this.field_70159_w -= (double)(MathHelper.func_76126_a(yaw) * 0.2F);
            this.field_70179_y += (double)(MathHelper.func_76134_b(yaw) * 0.2F);
        }
        this.isAirBorne = true;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    public void setJumping(boolean jumping)
    {
        this.field_70703_bu = jumping;
    }

    public float getAIMoveSpeed()
    {
        return this.landMovementFactor;
    }

    public void setAIMoveSpeed(float speed)
    {
        this.landMovementFactor = speed;
    }

    /** Turns the strafe and forward inputs into motion along the facing, with the given speed. */
    public void moveFlying(float strafe, float forward, float speed)
    {
        float f = strafe * strafe + forward * forward;
        if (f >= 1.0E-4F)
        {
            f = MathHelper.func_76129_c(f);
            if (f < 1.0F)
            {
                f = 1.0F;
            }
            f = speed / f;
            strafe *= f;
            forward *= f;
            float sin = MathHelper.func_76126_a(this.field_70177_z * (float)Math.PI / 180.0F);
            float cos = MathHelper.func_76134_b(this.field_70177_z * (float)Math.PI / 180.0F);
            this.field_70159_w += (double)(strafe * cos - forward * sin);
            this.field_70179_y += (double)(forward * cos + strafe * sin);
        }
    }

    /** One tick of walking (or swimming) with gravity and friction. */
    public void moveEntityWithHeading(float strafe, float forward)
    {
        if (this.func_70090_H() || this.func_70058_J())
        {
            double y = this.field_70163_u;
            this.moveFlying(strafe, forward, 0.02F);
            this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.800000011920929D;
            this.field_70181_x *= 0.800000011920929D;
            this.field_70179_y *= 0.800000011920929D;
            this.field_70181_x -= 0.02D;
            if (this.isCollidedHorizontally && this.isOffsetPositionInLiquid(this.field_70159_w, this.field_70181_x + 0.6000000238418579D - this.field_70163_u + y, this.field_70179_y))
            {
                this.field_70181_x = 0.30000001192092896D;
            }
            return;
        }
        float friction = this.field_70122_E ? 0.54600006F : 0.91F;
        float accel = 0.16277136F / (friction * friction * friction);
        float speed = this.field_70122_E ? this.getAIMoveSpeed() * accel : this.field_70747_aH;
        this.moveFlying(strafe, forward, speed);
        boolean ladder = this.isOnLadder();
        if (ladder)
        {
            float max = 0.15F;
            this.field_70159_w = MathHelper.clamp(this.field_70159_w, (double)(-max), (double)max);
            this.field_70179_y = MathHelper.clamp(this.field_70179_y, (double)(-max), (double)max);
            this.field_70143_R = 0.0F;
            if (this.field_70181_x < -0.15D)
            {
                this.field_70181_x = -0.15D;
            }
            if (this.func_70093_af() && this.field_70181_x < 0.0D)
            {
                this.field_70181_x = 0.0D;
            }
        }
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        if (this.isCollidedHorizontally && ladder)
        {
            this.field_70181_x = 0.2D;
        }
        this.field_70181_x -= 0.08D;
        this.field_70181_x *= 0.9800000190734863D;
        this.field_70159_w *= (double)friction;
        this.field_70179_y *= (double)friction;
    }

    /** Landing hurts for each block fallen beyond three. */
    protected void func_70069_a(float distance)
    {
        super.func_70069_a(distance);
        int damage = MathHelper.func_76123_f(distance - 3.0F);
        if (damage > 0)
        {
            this.func_70097_a(DamageSource.field_76379_h, (float)damage);
        }
    }

    /** Whether the block at the feet is something to climb (Forge's isLadder). */
    public boolean isOnLadder()
    {
        int x = MathHelper.func_76128_c(this.field_70165_t);
        int y = MathHelper.func_76128_c(this.field_70121_D.field_72338_b);
        int z = MathHelper.func_76128_c(this.field_70161_v);
        net.minecraft.block.Block block = this.field_70170_p.func_147439_a(x, y, z);
        return block != null && block.isLadder(this.field_70170_p, x, y, z, this);
    }

    public boolean isOffsetPositionInLiquid(double x, double y, double z)
    {
        net.minecraft.util.AxisAlignedBB box = this.field_70121_D.getOffsetBoundingBox(x, y, z);
        List list = this.field_70170_p.func_72945_a(this, box);
        return list.isEmpty() && !this.field_70170_p.func_72953_d(box);
    }

    public float func_110143_aJ()
    {
        return this.field_70180_af.func_111145_d(6);
    }

    public void func_70606_j(float health)
    {
        this.field_70180_af.func_75692_b(6, Float.valueOf(MathHelper.func_76131_a(health, 0.0F, this.func_110138_aP())));
    }

    public float func_110138_aP()
    {
        return (float)this.func_110148_a(SharedMonsterAttributes.field_111267_a).getAttributeValue();
    }

    public void func_70691_i(float amount)
    {
        float health = this.func_110143_aJ();
        if (health > 0.0F)
        {
            this.func_70606_j(health + amount);
        }
    }

    public boolean func_70089_S()
    {
        return !this.field_70128_L && this.func_110143_aJ() > 0.0F;
    }

    public boolean func_70067_L()
    {
        return !this.field_70128_L;
    }

    public boolean func_70104_M()
    {
        return !this.field_70128_L;
    }

    public float func_70047_e()
    {
        return this.field_70131_O * 0.85F;
    }

    /**
     * Hurts the entity: the Forge attack event may cancel it; within the invulnerable time only a
     * stronger hit counts, by the difference. Knockback, revenge and death follow.
     */
    public boolean func_70097_a(DamageSource source, float amount)
    {
        LivingAttackEvent attack = new LivingAttackEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(attack);
        if (attack.isCanceled())
        {
            return false;
        }
        if (this.isEntityInvulnerable())
        {
            return false;
        }
        if (this.field_70170_p.field_72995_K)
        {
            return false;
        }
        this.entityAge = 0;
        if (this.func_110143_aJ() <= 0.0F)
        {
            return false;
        }
        if (source.isFireDamage() && this.isImmuneToFire())
        {
            return false;
        }
        this.field_70721_aZ = 1.5F;
        boolean fresh = true;
        if ((float)this.field_70172_ad > (float)this.field_70771_an / 2.0F)
        {
            if (amount <= this.lastDamage)
            {
                return false;
            }
            this.damageEntity(source, amount - this.lastDamage);
            this.lastDamage = amount;
            fresh = false;
        }
        else
        {
            this.lastDamage = amount;
            this.prevHealth = this.func_110143_aJ();
            this.field_70172_ad = this.field_70771_an;
            this.damageEntity(source, amount);
            this.hurtTime = this.maxHurtTime = 10;
        }
        this.attackedAtYaw = 0.0F;
        Entity entity = source.func_76346_g();
        if (entity != null)
        {
            if (entity instanceof EntityLivingBase)
            {
                this.setRevengeTarget((EntityLivingBase)entity);
            }
            if (entity instanceof EntityPlayer)
            {
                this.recentlyHit = 100;
                this.attackingPlayer = (EntityPlayer)entity;
            }
        }
        if (fresh)
        {
            this.setBeenAttacked();
            if (entity != null)
            {
                double dx = entity.field_70165_t - this.field_70165_t;
                double dz;
                for (dz = entity.field_70161_v - this.field_70161_v; dx * dx + dz * dz < 1.0E-4D; dz = (Math.random() - Math.random()) * 0.01D)
                {
                    dx = (Math.random() - Math.random()) * 0.01D;
                }
                this.attackedAtYaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - this.field_70177_z;
                this.knockBack(entity, amount, dx, dz);
            }
        }
        if (this.func_110143_aJ() <= 0.0F)
        {
            this.onDeath(source);
        }
        return true;
    }

    /** Takes the damage off the health after the Forge hurt event, armour and resistance. */
    protected void damageEntity(DamageSource source, float amount)
    {
        if (this.isEntityInvulnerable())
        {
            return;
        }
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(hurt);
        if (hurt.isCanceled())
        {
            return;
        }
        amount = hurt.ammount;
        if (amount <= 0.0F)
        {
            return;
        }
        amount = this.applyArmorCalculations(source, amount);
        amount = this.applyPotionDamageCalculations(source, amount);
        if (amount != 0.0F)
        {
            this.func_70606_j(this.func_110143_aJ() - amount);
        }
    }

    protected float applyArmorCalculations(DamageSource source, float amount)
    {
        if (!source.isUnblockable())
        {
            this.damageArmor(amount);
            amount = amount * (float)(25 - this.func_70658_aO()) / 25.0F;
        }
        return amount;
    }

    protected void damageArmor(float amount)
    {}

    protected float applyPotionDamageCalculations(DamageSource source, float amount)
    {
        if (source.isUnblockable())
        {
            return amount;
        }
        return amount;
    }

    /** The armour points of the worn pieces (slots 1 to 4). */
    public int func_70658_aO()
    {
        int total = 0;
        for (int slot = 1; slot <= 4; ++slot)
        {
            ItemStack stack = this.func_71124_b(slot);
            if (stack != null && stack.func_77973_b() instanceof ItemArmor)
            {
                total += ((ItemArmor)stack.func_77973_b()).field_77879_b;
            }
        }
        return total;
    }

    public void knockBack(Entity attacker, float amount, double dx, double dz)
    {
        IAttributeInstance resistance = this.func_110148_a(SharedMonsterAttributes.knockbackResistance);
        if (resistance == null || this.field_70146_Z.nextDouble() >= resistance.getAttributeValue())
        {
            this.isAirBorne = true;
            float d = MathHelper.func_76133_a(dx * dx + dz * dz);
            float strength = 0.4F;
            this.field_70159_w /= 2.0D;
            this.field_70181_x /= 2.0D;
            this.field_70179_y /= 2.0D;
            this.field_70159_w -= dx / (double)d * (double)strength;
            this.field_70181_x += (double)strength;
            this.field_70179_y -= dz / (double)d * (double)strength;
            if (this.field_70181_x > 0.4000000059604645D)
            {
                this.field_70181_x = 0.4000000059604645D;
            }
        }
    }

    /** Dies: the Forge death event may cancel it; the killer is told, and drops fall on the server. */
    public void onDeath(DamageSource source)
    {
        LivingDeathEvent death = new LivingDeathEvent(this, source);
        MinecraftForge.EVENT_BUS.post(death);
        if (death.isCanceled())
        {
            return;
        }
        Entity entity = source.func_76346_g();
        if (entity instanceof EntityLivingBase)
        {
            ((EntityLivingBase)entity).func_70074_a(this);
        }
        this.dead = true;
        if (!this.field_70170_p.field_72995_K)
        {
            int looting = 0;
            this.dropFewItems(this.recentlyHit > 0, looting);
            this.func_82160_b(this.recentlyHit > 0, looting);
            if (this.recentlyHit > 0)
            {
                int roll = this.field_70146_Z.nextInt(200) - looting;
                if (roll < 5)
                {
                    this.func_70600_l(roll <= 0 ? 1 : 0);
                }
            }
        }
        this.afterDeath(source);
    }

    /** What this kind of entity does once it has died (the death was not cancelled). */
    protected void afterDeath(DamageSource source)
    {}

    /** The entity killed another. */
    public void func_70074_a(EntityLivingBase victim)
    {}

    protected void dropFewItems(boolean recentlyHit, int looting)
    {}

    protected void func_82160_b(boolean recentlyHit, int looting)
    {}

    protected void func_70600_l(int looting)
    {}

    public EnumCreatureAttribute func_70668_bt()
    {
        return EnumCreatureAttribute.UNDEFINED;
    }

    /** Hits the entity in melee; creatures that fight override this. */
    public boolean func_70652_k(Entity target)
    {
        this.setLastAttacker(target);
        return false;
    }

    public ItemStack func_70694_bm()
    {
        return this.func_71124_b(0);
    }

    /** 0 is the held item, 1 to 4 the boots, leggings, chestplate and helmet. */
    public ItemStack func_71124_b(int slot)
    {
        return null;
    }

    public void func_70062_b(int slot, ItemStack stack)
    {}

    public ItemStack[] getLastActiveItems()
    {
        return new ItemStack[5];
    }

    public boolean func_70644_a(Potion potion)
    {
        return this.activePotionsMap.containsKey(Integer.valueOf(potion.field_76415_H));
    }

    public boolean isPotionActive(int id)
    {
        return this.activePotionsMap.containsKey(Integer.valueOf(id));
    }

    public PotionEffect func_70660_b(Potion potion)
    {
        return this.activePotionsMap.get(Integer.valueOf(potion.field_76415_H));
    }

    public Collection<PotionEffect> getActivePotionEffects()
    {
        return this.activePotionsMap.values();
    }

    /** Adds the effect, or merges it into the one of the same potion already running. */
    public void func_70690_d(PotionEffect effect)
    {
        Integer id = Integer.valueOf(effect.getPotionID());
        PotionEffect current = this.activePotionsMap.get(id);
        if (current != null)
        {
            current.combine(effect);
            this.onChangedPotionEffect(current);
        }
        else
        {
            current = new PotionEffect(effect);
            this.activePotionsMap.put(id, current);
            this.onChangedPotionEffect(current);
        }
    }

    public void func_82170_o(int id)
    {
        PotionEffect effect = this.activePotionsMap.remove(Integer.valueOf(id));
        if (effect != null)
        {
            this.onFinishedPotionEffect(effect);
        }
    }

    public void func_70674_bp()
    {
        for (PotionEffect effect : new ArrayList<PotionEffect>(this.activePotionsMap.values()))
        {
            this.func_82170_o(effect.getPotionID());
        }
    }

    protected void onChangedPotionEffect(PotionEffect effect)
    {
        Potion potion = Potion.potionTypes[effect.getPotionID()];
        if (potion != null && !this.field_70170_p.field_72995_K)
        {
            potion.removeAttributesModifiersFromEntity(this, effect.func_76458_c());
            potion.applyAttributesModifiersToEntity(this, effect.func_76458_c());
        }
        this.updatePotionMetadata();
    }

    protected void onFinishedPotionEffect(PotionEffect effect)
    {
        Potion potion = Potion.potionTypes[effect.getPotionID()];
        if (potion != null && !this.field_70170_p.field_72995_K)
        {
            potion.removeAttributesModifiersFromEntity(this, effect.func_76458_c());
        }
        this.updatePotionMetadata();
    }

    /** The invisibility effect makes the entity invisible while it lasts. */
    protected void updatePotionMetadata()
    {
        this.func_82142_c(this.isPotionActive(Potion.field_76441_p.field_76415_H));
    }

    protected void updatePotionEffects()
    {
        Iterator<Integer> it = new ArrayList<Integer>(this.activePotionsMap.keySet()).iterator();
        while (it.hasNext())
        {
            Integer id = it.next();
            PotionEffect effect = this.activePotionsMap.get(id);
            if (effect != null && !effect.onUpdate(this) && !this.field_70170_p.field_72995_K)
            {
                this.activePotionsMap.remove(id);
                this.onFinishedPotionEffect(effect);
            }
        }
    }

    /** The unit vector the entity looks along. */
    public Vec3 func_70676_i(float partialTicks)
    {
        float pitch = this.field_70125_A;
        float yaw = this.field_70177_z;
        if (partialTicks != 1.0F)
        {
            pitch = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * partialTicks;
            yaw = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * partialTicks;
        }
        float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292F - (float)Math.PI);
        float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292F - (float)Math.PI);
        float cosPitch = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float sinPitch = MathHelper.func_76126_a(-pitch * 0.017453292F);
        return Vec3.func_72443_a((double)(sinYaw * cosPitch), (double)sinPitch, (double)(cosYaw * cosPitch));
    }

    public Vec3 getPosition(float partialTicks)
    {
        if (partialTicks == 1.0F)
        {
            return Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        }
        return Vec3.func_72443_a(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * (double)partialTicks, this.field_70167_r + (this.field_70163_u - this.field_70167_r) * (double)partialTicks, this.field_70166_s + (this.field_70161_v - this.field_70166_s) * (double)partialTicks);
    }

    /** The block the entity looks at within the distance, or null. */
    public MovingObjectPosition func_70614_a(double distance, float partialTicks)
    {
        Vec3 eyes = this.getPosition(partialTicks).func_72441_c(0.0D, (double)this.func_70047_e(), 0.0D);
        Vec3 look = this.func_70676_i(partialTicks);
        Vec3 end = eyes.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
        return this.field_70170_p.func_72901_a(eyes, end, false);
    }

    /** Whether nothing solid is between this entity's eyes and the other's. */
    public boolean func_70685_l(Entity other)
    {
        return this.field_70170_p.func_72901_a(Vec3.func_72443_a(this.field_70165_t, this.field_70163_u + (double)this.func_70047_e(), this.field_70161_v), Vec3.func_72443_a(other.field_70165_t, other.field_70163_u + (double)other.func_70047_e(), other.field_70161_v), false) == null;
    }

    public void func_70634_a(double x, double y, double z)
    {
        this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
    }

    /** Gets off the given mount onto a free spot beside it, or on top of it when none is free. */
    public void func_110145_l(Entity mount)
    {
        double x = mount.field_70165_t;
        double y = mount.field_70121_D.field_72338_b + (double)mount.field_70131_O;
        double z = mount.field_70161_v;
        if (this.field_70154_o == mount)
        {
            this.field_70154_o = null;
            mount.field_70153_n = null;
        }
        for (int dx = -1; dx <= 1; ++dx)
        {
            for (int dz = -1; dz <= 1; ++dz)
            {
                if (dx == 0 && dz == 0)
                {
                    continue;
                }
                int bx = (int)Math.floor(mount.field_70165_t) + dx;
                int by = (int)Math.floor(mount.field_70121_D.field_72338_b);
                int bz = (int)Math.floor(mount.field_70161_v) + dz;
                net.minecraft.util.AxisAlignedBB box = this.field_70121_D.getOffsetBoundingBox((double)bx + 0.5D - this.field_70165_t, (double)by - this.field_70121_D.field_72338_b, (double)bz + 0.5D - this.field_70161_v);
                if (this.field_70170_p.func_72945_a(this, box).isEmpty())
                {
                    net.minecraft.block.Block below = this.field_70170_p.func_147439_a(bx, by - 1, bz);
                    if (below != null && below.func_149688_o().func_76220_a())
                    {
                        this.func_70634_a((double)bx + 0.5D, (double)by, (double)bz + 0.5D);
                        return;
                    }
                }
            }
        }
        this.func_70634_a(x, y, z);
    }

    public void func_70078_a(Entity mount)
    {
        if (this.field_70154_o != null && mount == null)
        {
            Entity old = this.field_70154_o;
            super.func_70078_a(null);
            this.func_110145_l(old);
            return;
        }
        super.func_70078_a(mount);
    }

    public void updateRidden()
    {
        super.updateRidden();
        this.field_70143_R = 0.0F;
    }

    public void func_70014_b(NBTTagCompound tag)
    {
        tag.func_74776_a("HealF", this.func_110143_aJ());
        tag.func_74777_a("Health", (short)((int)Math.ceil((double)this.func_110143_aJ())));
        tag.func_74777_a("HurtTime", (short)this.hurtTime);
        tag.func_74777_a("DeathTime", (short)this.field_70725_aQ);
        tag.func_74777_a("AttackTime", (short)this.field_70724_aR);
        NBTTagList attrs = new NBTTagList();
        for (IAttributeInstance instance : this.attributes.values())
        {
            NBTTagCompound a = new NBTTagCompound();
            a.func_74778_a("Name", instance.getAttribute().getName());
            a.func_74780_a("Base", instance.getBaseValue());
            NBTTagList mods = new NBTTagList();
            for (AttributeModifier m : instance.getModifiers())
            {
                if (m.isSaved())
                {
                    NBTTagCompound mt = new NBTTagCompound();
                    mt.func_74778_a("Name", m.getName());
                    mt.func_74780_a("Amount", m.func_111164_d());
                    mt.func_74768_a("Operation", m.getOperation());
                    mt.func_74772_a("UUIDMost", m.getID().getMostSignificantBits());
                    mt.func_74772_a("UUIDLeast", m.getID().getLeastSignificantBits());
                    mods.func_74742_a(mt);
                }
            }
            if (mods.func_74745_c() > 0)
            {
                a.func_74782_a("Modifiers", mods);
            }
            attrs.func_74742_a(a);
        }
        tag.func_74782_a("Attributes", attrs);
        if (!this.activePotionsMap.isEmpty())
        {
            NBTTagList effects = new NBTTagList();
            for (PotionEffect effect : this.activePotionsMap.values())
            {
                effects.func_74742_a(effect.writeCustomPotionEffectToNBT(new NBTTagCompound()));
            }
            tag.func_74782_a("ActiveEffects", effects);
        }
    }

    public void func_70037_a(NBTTagCompound tag)
    {
        if (tag.func_74764_b("Attributes"))
        {
            NBTTagList attrs = tag.func_150295_c("Attributes", 10);
            for (int i = 0; i < attrs.func_74745_c(); ++i)
            {
                NBTTagCompound a = attrs.func_150305_b(i);
                IAttributeInstance instance = this.attributes.get(a.func_74779_i("Name"));
                if (instance == null)
                {
                    continue;
                }
                instance.func_111128_a(a.func_74769_h("Base"));
                if (a.func_74764_b("Modifiers"))
                {
                    NBTTagList mods = a.func_150295_c("Modifiers", 10);
                    for (int j = 0; j < mods.func_74745_c(); ++j)
                    {
                        NBTTagCompound mt = mods.func_150305_b(j);
                        AttributeModifier m = new AttributeModifier(new java.util.UUID(mt.func_74763_f("UUIDMost"), mt.func_74763_f("UUIDLeast")), mt.func_74779_i("Name"), mt.func_74769_h("Amount"), mt.func_74762_e("Operation"));
                        AttributeModifier old = instance.func_111127_a(m.getID());
                        if (old != null)
                        {
                            instance.func_111124_b(old);
                        }
                        instance.func_111121_a(m);
                    }
                }
            }
        }
        if (tag.func_74764_b("ActiveEffects"))
        {
            NBTTagList effects = tag.func_150295_c("ActiveEffects", 10);
            for (int i = 0; i < effects.func_74745_c(); ++i)
            {
                PotionEffect effect = PotionEffect.readCustomPotionEffectFromNBT(effects.func_150305_b(i));
                if (effect != null)
                {
                    this.activePotionsMap.put(Integer.valueOf(effect.getPotionID()), effect);
                }
            }
        }
        if (tag.func_74764_b("HealF"))
        {
            this.func_70606_j(tag.func_74760_g("HealF"));
        }
        else if (tag.func_74764_b("Health"))
        {
            this.func_70606_j((float)tag.func_74765_d("Health"));
        }
        this.hurtTime = tag.func_74765_d("HurtTime");
        this.field_70725_aQ = tag.func_74765_d("DeathTime");
        this.field_70724_aR = tag.func_74765_d("AttackTime");
    }
}
