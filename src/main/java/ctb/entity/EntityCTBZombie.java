/*
 * Defines a hostile undead mob that fights players and EntitySoldier instances. It keeps its look,
 * variant, name, optional walk target and despawn flag in indexed slots on field_70180_af and
 * saves them to NBT. Spawn setup in func_110161_a rolls overlay, skin, child status, a variant
 * type, a speed modifier and an outfit. The per-tick update resizes the body from child and type,
 * walks toward the stored X/Y/Z point and clears it on arrival. Melee hits can apply CTB.zombie
 * and CTB.blood effects at odds that scale with difficulty, and a server copy whose matchId
 * differs from the running gamemode's match ID removes itself.
 */
package ctb.entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import ctb.CTB;
import ctb.CTBServerTicker;
import ctb.entity.ai.EntityAIZombieTarget;
import ctb.handlers.CTBDataHandler;
import ctb.items.ItemCTBArmor;
import ctb.particle.ParticleEffects;

import io.netty.buffer.ByteBuf;

import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIBreakDoor;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveThroughVillage;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public class EntityCTBZombie extends EntityMob implements IEntityAdditionalSpawnData {

    /**
     * Match this mob belongs to; func_70071_h_ compares it with CTBServerTicker.gamemode's match
     * ID and removes the mob on a mismatch.
     */
    public UUID matchId;

    public EntityCTBZombie(World world)
    {
        super(world);

        this.func_70661_as().func_75498_b(true);
        // Attacks on players sit at priority 2, ahead of attacks on soldiers at 3, and the two
        // look tasks share priority 7.
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(1, new EntityAIBreakDoor(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, 1.0D, false));
        this.field_70714_bg.func_75776_a(3, new EntityAIAttackOnCollide(this, EntitySoldier.class, 1.0D, true));
        this.field_70714_bg.func_75776_a(4, new EntityAIMoveTowardsRestriction(this, 1.0D));
        this.field_70714_bg.func_75776_a(5, new EntityAIMoveThroughVillage(this, 1.0D, false));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 1.0D));

        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        // Targeting for players and soldiers uses the project's EntityAIZombieTarget, both at the
        // same priority.
        this.field_70715_bh.func_75776_a(2, new EntityAIZombieTarget(this, EntityPlayer.class, 0, true));
        this.field_70715_bh.func_75776_a(2, new EntityAIZombieTarget(this, EntitySoldier.class, 0, true));
        // Default body is 0.6 wide and 1.8 high; func_70636_d shrinks it for children and for
        // types 3 and 4.
        this.func_70105_a(0.6F, 1.8F);
    }

    @Override
    public boolean func_70085_c(EntityPlayer player)
    {
        // Only a player with field_75098_d set and the fixed name gets the custom branch, and
        // every path inside it returns true; everyone else falls through to the inherited
        // handling.
        if (player.field_71075_bZ.field_75098_d && player.func_70005_c_().equalsIgnoreCase("SampleOutfitter"))
        {
            if (this.field_70173_aa > 20)
            {
                if (player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof ItemCTBArmor)
                {
                    ItemCTBArmor armor = (ItemCTBArmor) player.func_70694_bm().func_77973_b();
                    int type = armor.field_77881_a;
                    
                    // Maps the held armor's field_77881_a to a slot: 0 goes to 4, 1 to 3, 3 to 1,
                    // and anything else, such as 2, goes to 2.
                    this.func_70062_b((type == 0 ? 4 : (type == 1 ? 3 : (type == 3 ? 1 : 2))), player.func_70694_bm().func_77946_l());
                    
                    return true;
                }
                return true;
            }
            return true;
        }

        return super.func_70085_c(player);
    }

    /**
     * Base values set here are 40, 0.23 and 3; func_110161_a later stacks speed modifiers on
     * field_111263_d.
     */
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23000000417232513D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
    }

    /**
     * Registers slots 16 to 18 as float walk-target X/Y/Z, 19 type, 20 overlay, 21 skin, 22 child,
     * 23 name and 24 despawn flag. Slot 24 starts at 1, so getDespawns is true until changed.
     */
    protected void func_70088_a()
    {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(16, new Float(0));
        this.field_70180_af.func_75682_a(17, new Float(0));
        this.field_70180_af.func_75682_a(18, new Float(0));
        this.field_70180_af.func_75682_a(19, new Integer(0));
        this.field_70180_af.func_75682_a(20, new Integer(0));
        this.field_70180_af.func_75682_a(21, new Integer(0));
        this.field_70180_af.func_75682_a(22, new Integer(0));
        this.field_70180_af.func_75682_a(23, "");
        this.field_70180_af.func_75682_a(24, 1);
    }

    /**
     * Only a stored value of exactly 1 counts as despawning.
     */
    public boolean getDespawns()
    {
        return this.field_70180_af.func_75679_c(24) == 1;
    }

    public void setDespawns(boolean despawns)
    {
        this.field_70180_af.func_75692_b(24, (despawns ? 1 : 0));
    }

    public String getName()
    {
        return this.field_70180_af.func_75681_e(23);
    }

    public void setName(String name)
    {
        this.field_70180_af.func_75692_b(23, name);
    }

    public int getChild()
    {
        // Stored as an int; func_70636_d treats only the value 1 as a child.
        return this.field_70180_af.func_75679_c(22);
    }

    public void setChild(int child)
    {
        this.field_70180_af.func_75692_b(22, child);
    }

    public int getOverlay()
    {
        return this.field_70180_af.func_75679_c(20);
    }

    public void setOverlay(int overlay)
    {
        this.field_70180_af.func_75692_b(20, overlay);
    }

    public int getSkin()
    {
        return this.field_70180_af.func_75679_c(21);
    }

    public void setSkin(int skin)
    {
        this.field_70180_af.func_75692_b(21, skin);
    }

    /**
     * X, Y and Z all at 0 means no walk target; func_70636_d uses that as its empty marker.
     */
    public float getX()
    {
        return this.field_70180_af.func_111145_d(16);
    }

    public void setX(float x)
    {
        this.field_70180_af.func_75692_b(16, x);
    }

    public float getY()
    {
        return this.field_70180_af.func_111145_d(17);
    }

    public void setY(float y)
    {
        this.field_70180_af.func_75692_b(17, y);
    }

    public float getZ()
    {
        return this.field_70180_af.func_111145_d(18);
    }

    public void setZ(float z)
    {
        this.field_70180_af.func_75692_b(18, z);
    }

    public int getType()
    {
        // Type values used in this class: 1 and 2 get outfits, 2 also drops weapons, 3 and 4 get
        // shorter bodies, and 3 and 6 come from the spawn rolls.
        return this.field_70180_af.func_75679_c(19);
    }

    public void setType(int type)
    {
        this.field_70180_af.func_75692_b(19, type);
    }

    public int func_70658_aO()
    {
        // Adds 2 to the inherited value and caps the total at 20; an inherited 19 gives 21, which
        // is clamped to 20.
        int max = super.func_70658_aO() + 2;
        if (max > 20)
        {
            max = 20;
        }
        return max;
    }

    protected boolean func_70650_aV()
    {
        return true;
    }

    /**
     * Besides the inherited call, this sets CTBServerTicker.search; setDead(boolean) skips that
     * flag.
     */
    public void func_70106_y()
    {
        super.func_70106_y();
        CTBServerTicker.search = true;
    }

    /**
     * Runs only the inherited removal, so CTBServerTicker.search is left unchanged; the argument
     * is ignored.
     */
    public void setDead(boolean remove)
    {
        super.func_70106_y();
    }

    public void func_70636_d()
    {
        super.func_70636_d();

        // Child bodies become 0.5 high for type 3 and 1.2 otherwise, with func_70606_j(10)
        // applied. The field_70131_O check keeps the resize from repeating once the height
        // matches.
        if (this.getChild() == 1)
        {
            if (field_70131_O != 0.5F && this.getType() == 3)
            {
                this.func_70105_a(0.6F, 0.5F);
                this.func_70606_j(10);
            }
            else if (field_70131_O != 1.2F && this.getType() != 3)
            {
                this.func_70105_a(0.6F, 1.2F);
                this.func_70606_j(10);
            }
        }
        // Adult type 3 and 4 bodies become 0.8 high; children are skipped so their own height is
        // not overwritten.
        if (this.getType() == 3 || this.getType() == 4)
        {
            if (field_70131_O != 0.8F && this.getChild() != 1)
            {
                this.func_70105_a(0.6F, 0.8F);
            }
        }
        if (func_70638_az() != null)
        {
            // Drops the current target once its field_70128_L is set or its field_70725_aQ is
            // positive, so the mob does not chase a dead target.
            if (func_70638_az().field_70128_L || func_70638_az().field_70725_aQ > 0)
            {
                this.func_70624_b((EntityLivingBase)null);
            }
        }
        if (this.getX() != 0 || this.getY() != 0 || this.getZ() != 0)
        {
            // A path is requested only while none is active and field_70703_bu is false, so the
            // request repeats each tick until one exists.
            if (this.func_70661_as().func_75505_d() == null)
            {
                if (!this.field_70703_bu)
                {
                    this.func_70661_as().func_75492_a(this.getX(), this.getY(), this.getZ(), 1.0D);
                }
            }
        }
        if (this.getX() != 0 || this.getY() != 0 || this.getZ() != 0)
        {
            // Arrival test allows 1 block either way on each axis. For target (10, 64, -5),
            // position (10.6, 64.0, -4.2) passes and clears the target, while x = 11.2 does not.
            if (this.field_70165_t <= this.getX() + 1.0F && this.field_70165_t >= this.getX() - 1.0F && this.field_70163_u <= this.getY() + 1.0F && this.field_70163_u >= this.getY() - 1.0F && this.field_70161_v <= this.getZ() + 1.0F && this.field_70161_v >= this.getZ() - 1.0F)
            {
                this.setX(0);
                this.setY(0);
                this.setZ(0);
            }
        }
    }

    public boolean func_70097_a(DamageSource source, float damage)
    {
        // Particles spawn only on the client side: two WWBlood and one WWBloodGround per hit, plus
        // one more WWBlood when the damage is above 10.
        if (this.field_70170_p.field_72995_K)
        {
            ParticleEffects.spawnParticle("WWBlood", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);
            ParticleEffects.spawnParticle("WWBlood", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);
            ParticleEffects.spawnParticle("WWBloodGround", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);

            if (damage > 10.0F)
            {
                ParticleEffects.spawnParticle("WWBlood", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);
            }
        }

        // Returns false when the inherited handler rejects the damage and true otherwise.
        if (!super.func_70097_a(source, damage))
        {
            return false;
        }
        else
        {
            EntityLivingBase entitylivingbase = this.func_70638_az();

            if (entitylivingbase == null && this.func_70777_m() instanceof EntityLivingBase)
            {
                entitylivingbase = (EntityLivingBase)this.func_70777_m();
            }
            if (entitylivingbase == null && source.func_76346_g() instanceof EntityLivingBase)
            {
                entitylivingbase = (EntityLivingBase)source.func_76346_g();
            }

            MathHelper.func_76128_c(this.field_70165_t);
            MathHelper.func_76128_c(this.field_70163_u);
            MathHelper.func_76128_c(this.field_70161_v);

            return true;
        }
    }

    public void func_70071_h_()
    {
        // Applies only after 40 ticks, on the server, while CTBDataHandler reports a game and a
        // gamemode is set; a mob from another match removes itself through func_70106_y, which
        // also raises the search flag.
        if (this.field_70173_aa > 40 && !this.field_70170_p.field_72995_K && CTBDataHandler.hasGame())
        {
            if (CTBServerTicker.gamemode != null && !CTBServerTicker.gamemode.getMatchID().equals(this.matchId))
            {
                this.func_70106_y();
            }
        }
        // The inherited tick still runs after a removal here.
        super.func_70071_h_();
    }

    public boolean func_70652_k(Entity entity)
    {
        boolean flag = super.func_70652_k(entity);

        if (flag)
        {
            // The extra effect needs a successful hit, an empty hand and func_70027_ad. With
            // difficulty value v it triggers at chance 0.3·v and passes 2·v to the victim's
            // func_70015_d.
            if (this.func_70694_bm() == null && this.func_70027_ad())
            {
                if (this.field_70146_Z.nextFloat() < (float)this.field_70170_p.field_73013_u.func_151525_a() * 0.3F)
                {
                    entity.func_70015_d(2 * this.field_70170_p.field_73013_u.func_151525_a());
                }
            }
        }
        // With difficulty value v, the chance is 1 in 45 − (v+1)·10: 1/35 at 0, 1/25 at 1, 1/15 at
        // 2 and 1/5 at 3. This roll happens even when the hit failed.
        if (this.field_70146_Z.nextInt(45 - (this.field_70170_p.field_73013_u.func_151525_a() + 1) * 10) == 0)
        {
            // Victims that already have CTB.zombie are skipped. Players get 1100 ticks, other
            // living entities 1000, and both get amplifier 0.
            if (entity instanceof EntityLivingBase && !((EntityLivingBase)entity).func_70644_a(CTB.zombie))
            {
                if (entity instanceof EntityPlayer)
                {
                    EntityPlayer p = (EntityPlayer)entity;
                    // Players with field_75098_d set or under 40 ticks old are spared.
                    if (!p.field_71075_bZ.field_75098_d && p.field_70173_aa >= 40)
                    {
                        p.func_70690_d(new PotionEffect(CTB.zombie.field_76415_H, 1100, 0));
                    }
                }
                else
                {
                    ((EntityLivingBase)entity).func_70690_d(new PotionEffect(CTB.zombie.field_76415_H, 1000, 0));
                }
            }
        }
        // The chance is 1 in (6 − v), so a third of hits at v = 3.
        if (this.field_70146_Z.nextInt(6 - this.field_70170_p.field_73013_u.func_151525_a()) == 0)
        {
            if (entity instanceof EntityLivingBase)
            {
                if (entity instanceof EntityPlayer)
                {
                    EntityPlayer p = (EntityPlayer)entity;
                    if (!p.field_71075_bZ.field_75098_d && p.field_70173_aa >= 40)
                    {
                        // Blood stacks on players: an existing effect with 300 ticks at amplifier
                        // 1 becomes 1100 ticks at amplifier 2, and a fresh one is 800 ticks at 0.
                        // Non-players get a flat 500 at 0.
                        p.func_70690_d(new PotionEffect(CTB.blood.field_76415_H, (p.func_70644_a(CTB.blood) ? p.func_70660_b(CTB.blood).func_76459_b() + 800 : 800), (p.func_70644_a(CTB.blood) ? p.func_70660_b(CTB.blood).func_76458_c() + 1 : 0)));
                    }
                }
                else
                {
                    ((EntityLivingBase)entity).func_70690_d(new PotionEffect(CTB.blood.field_76415_H, 500, 0));
                }
            }
        }
        return flag;
    }

    /**
     * Sounds come from the ctb resource domain, except steps, which reuse the vanilla zombie step
     * at volume 0.15.
     */
    protected String func_70639_aQ()
    {
        return "ctb:zsay";
    }

    protected String func_70621_aR()
    {
        return "ctb:zhurt";
    }

    protected String func_70673_aS()
    {
        return "ctb:zdeath";
    }

    protected void func_145780_a(int x, int y, int z, Block block)
    {
        this.func_85030_a("mob.zombie.step", 0.15F, 1.0F);
    }

    protected Item func_146068_u()
    {
        return null;
    }

    public EnumCreatureAttribute func_70668_bt()
    {
        return EnumCreatureAttribute.UNDEAD;
    }

    protected void func_70600_l(int lootingLevel)
    {
        // Only type 2 drops loot. nextInt(14) picks 0 to 13; values 6 and 10 give nothing, and 12
        // and 13 give an item only on a further coin flip.
        if (this.getType() == 2)
        {
            switch (this.field_70146_Z.nextInt(14))
            {
                case 0:
                    // Magazine and bullet counts start at 1: 1 to 4 lugMag, 1 to 3 mp40Mag and 1
                    // to 20 kBullet.
                    this.func_145779_a(CTB.lugMag, 1 + this.field_70146_Z.nextInt(4));
                    break;
                case 1:
                    this.func_145779_a(CTB.mp40Mag, 1 + this.field_70146_Z.nextInt(3));
                    break;
                case 2:
                    this.func_145779_a(CTB.kBullet, 1 + this.field_70146_Z.nextInt(20));
                    break;
                case 3:
                    this.func_145779_a(CTB.luger, 1);
                    break;
                case 4:
                    this.func_145779_a(CTB.mp40, 1);
                    break;
                case 5:
                    this.func_145779_a(CTB.kar98, 1);
                    break;
                case 7:
                    this.func_145779_a(CTB.c96, 1);
                    break;
                case 8:
                    this.func_145779_a(CTB.m712, 1);
                    break;
                case 9:
                    this.func_145779_a(CTB.gewehr43, 1);
                    break;
                case 11:
                    this.func_145779_a(CTB.sturmgewehr, 1);
                    break;
                case 12:
                    if (this.field_70146_Z.nextInt(2) == 0)
                    {
                        this.func_145779_a(CTB.mg42, 1);
                        // After an mg42 drop the whole roll repeats, so one death can give several
                        // items; each repeat continues with chance 1/14 × 1/2 = 1/28.
                        this.func_70600_l(lootingLevel);
                    }
                    break;
                case 13:
                    if (this.field_70146_Z.nextInt(2) == 0)
                    {
                        this.func_145779_a(CTB.mg42Belt, 1);
                    }
                    break;
                case 14:
                    this.func_145779_a(CTB.walp38, 1);
                    break;
                case 15:
                    this.func_145779_a(CTB.c96Clip, 1 + this.field_70146_Z.nextInt(4));
                    break;
                case 16:
                    this.func_145779_a(CTB.c96Mag, 1 + this.field_70146_Z.nextInt(4));
                    break;
                case 17:
                    this.func_145779_a(CTB.gewMag, 1 + this.field_70146_Z.nextInt(4));
                    break;
                case 18:
                    this.func_145779_a(CTB.sturmMag, 1 + this.field_70146_Z.nextInt(3));
                default:
                    break;
            }
        }
    }

    public IEntityLivingData func_110161_a(IEntityLivingData livingData)
    {
        // Overlay falls in 1 to 10 and skin in 1 to 16.
        this.setOverlay(this.field_70146_Z.nextInt(10) + 1);
        this.setSkin(this.field_70146_Z.nextInt(16) + 1);

        // One spawn in 25 becomes a child. A fifth of those, 1 in 125 overall, are type 3 with a
        // +0.1 speed modifier; the rest get +0.5.
        if (this.field_70146_Z.nextInt(25) == 0)
        {
            if (this.field_70146_Z.nextInt(5) == 0)
            {
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(new AttributeModifier("Xtra Speed", 0.10000000149011612D, 2));
                this.setType(3);
            }
            else
            {
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(new AttributeModifier("Xtra Speed", 0.5D, 2));
            }
            this.setChild(1);
            // Children are limited to skins 1 to 12. The loop redraws from a Random seeded with
            // the clock, the current skin and a counter until the skin is at most 12.
            int times = 0;
            while (this.getSkin() > 12)
            {
                times++;
                Random random = new Random(System.currentTimeMillis() + this.getSkin() + times);
                this.setSkin(random.nextInt(16) + 1);
            }
        }
        else if (this.field_70146_Z.nextInt(40) == 0)
        {
            // Reached only if the child roll failed: 1 in 40 of these become type 3 with a −0.3
            // speed modifier.
            this.setType(3);
            this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(new AttributeModifier("Xtra Speed", -0.30000001192092896D, 2));
        }
        else if (this.field_70146_Z.nextInt(20) == 0)
        {
            // Otherwise 1 in 20 become type 6 with +0.5. No roll here sets type 1 or 2, so the
            // outfits below need that type already stored.
            this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(new AttributeModifier("Xtra Speed", 0.5D, 2));
            this.setType(6);
        }
        // Slots 1 to 3 get boots, pants and shirt, and slot 4 gets a helmet on a coin flip.
        if (this.getType() != 0)
        {
            if (this.getType() == 1)
            {
                this.func_70062_b(1, new ItemStack(CTB.usBoots));
                this.func_70062_b(2, new ItemStack(CTB.usPants));
                this.func_70062_b(3, new ItemStack(CTB.usShirt));

                if (this.field_70146_Z.nextInt(2) == 0)
                {
                    this.func_70062_b(4, new ItemStack(CTB.usHelm));
                }
            }
            else if (this.getType() == 2)
            {
                this.func_70062_b(1, new ItemStack(CTB.germanBoots));
                this.func_70062_b(2, new ItemStack(CTB.germanPants));
                this.func_70062_b(3, new ItemStack(CTB.germanShirt));

                if (this.field_70146_Z.nextInt(2) == 0)
                {
                    this.func_70062_b(4, new ItemStack(CTB.germanHelm));
                }
            }
        }
        return livingData;
    }

    /**
     * Empty body replaces the inherited behavior of this hook.
     */
    protected void func_82160_b(boolean recentlyHit, int lootingLevel)
    {}

    protected boolean func_70814_o()
    {
        return true;
    }

    protected boolean func_70692_ba()
    {
        // The despawn decision comes straight from slot 24, which is 1 by default and saved as
        // "despawns".
        return this.getDespawns();
    }

    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);

        // Each walk-target coordinate is read only if its key exists, so a missing key keeps the
        // current value. The remaining keys are read unconditionally.
        if (compound.func_74764_b("inX"))
        {
            this.setX(compound.func_74760_g("inX"));
        }
        if (compound.func_74764_b("inY"))
        {
            this.setY(compound.func_74760_g("inY"));
        }
        if (compound.func_74764_b("inZ"))
        {
            this.setZ(compound.func_74760_g("inZ"));
        }
        this.setType(compound.func_74762_e("type"));
        this.setOverlay(compound.func_74762_e("overlay"));
        this.setSkin(compound.func_74762_e("skin"));
        this.setName(compound.func_74779_i("name"));
        this.setChild(compound.func_74762_e("child"));
        this.setDespawns(compound.func_74767_n("despawns"));
    }

    public void func_70014_b(NBTTagCompound compound)
    {
        // Writes the same keys that func_70037_a reads, including the all-zero walk target when
        // none is set.
        super.func_70014_b(compound);
        compound.func_74776_a("inX", this.getX());
        compound.func_74776_a("inY", this.getY());
        compound.func_74776_a("inZ", this.getZ());
        compound.func_74768_a("type", this.getType());
        compound.func_74768_a("overlay", this.getOverlay());
        compound.func_74768_a("skin", this.getSkin());
        compound.func_74778_a("name", this.getName());
        compound.func_74768_a("child", this.getChild());
        compound.func_74757_a("despawns", this.getDespawns());
    }

    /**
     * No extra spawn data is written or read; the client side only raises CTBServerTicker.search.
     */
    public void writeSpawnData(ByteBuf buffer)
    {}

    public void readSpawnData(ByteBuf additionalData)
    {
        CTBServerTicker.search = true;
    }

    public boolean gamegetCanSpawnHere()
    {
        // Fails on PEACEFUL difficulty, then defers to the placement check in pastgetCanSpawnHere.
        return this.field_70170_p.field_73013_u != EnumDifficulty.PEACEFUL && this.pastgetCanSpawnHere();
    }

    public boolean pastgetCanSpawnHere()
    {
        // Uses the floored x, bounding-box minimum y and z as the block to score with
        // func_70783_a; a score below 0 refuses the spawn.
        int i = MathHelper.func_76128_c(this.field_70165_t);
        int j = MathHelper.func_76128_c(this.field_70121_D.field_72338_b);
        int k = MathHelper.func_76128_c(this.field_70161_v);
        return this.mpastgetCanSpawnHere() && this.func_70783_a(i, j, k) >= 0.0F;
    }

    public boolean mpastgetCanSpawnHere()
    {
        // All three world checks on the bounding box must pass: func_72855_b true, an empty result
        // list from func_72945_a, and func_72953_d false.
        return this.field_70170_p.func_72855_b(this.field_70121_D) && this.field_70170_p.func_72945_a(this, this.field_70121_D).isEmpty() && !this.field_70170_p.func_72953_d(this.field_70121_D);
    }
}
