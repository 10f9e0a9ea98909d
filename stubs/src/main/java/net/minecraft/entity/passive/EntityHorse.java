// Stand-in for Minecraft 1.7.10's EntityHorse: a rideable animal with type, tameness, saddle, armour and rearing; a player rider steers it, otherwise its tasks move it.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityHorse extends EntityAnimal
{
    public static final IAttribute horseJumpStrength = new RangedAttribute("horse.jumpStrength", 0.7D, 0.0D, 2.0D);
    private ItemStack armorStack;
    private int rearingCounter;

    public EntityHorse(World world)
    {
        super(world);
        this.func_70105_a(1.4F, 1.6F);
        this.isImmuneToFire = false;
        this.func_70661_as().func_75491_a(true);
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.7D));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
    }

    protected void func_70088_a()
    {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(16, Integer.valueOf(0));
        this.field_70180_af.func_75682_a(19, Byte.valueOf((byte)0));
        this.field_70180_af.func_75682_a(20, Integer.valueOf(0));
        this.field_70180_af.func_75682_a(21, "");
        this.field_70180_af.func_75682_a(22, Integer.valueOf(0));
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.registerAttribute(horseJumpStrength);
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(53.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.22499999403953552D);
    }

    protected boolean func_70650_aV()
    {
        return true;
    }

    private boolean getHorseWatchableBoolean(int flag)
    {
        return (this.field_70180_af.func_75679_c(16) & flag) != 0;
    }

    private void setHorseWatchableBoolean(int flag, boolean on)
    {
        int v = this.field_70180_af.func_75679_c(16);
        this.field_70180_af.func_75692_b(16, Integer.valueOf(on ? v | flag : v & ~flag));
    }

    public int getHorseType()
    {
        return this.field_70180_af.getWatchableObjectByte(19);
    }

    /** 0 horse, 1 donkey, 2 mule, 3 zombie, 4 skeleton. */
    public void func_110235_q(int type)
    {
        this.field_70180_af.func_75692_b(19, Byte.valueOf((byte)type));
    }

    public boolean isTame()
    {
        return this.getHorseWatchableBoolean(2);
    }

    public void func_110234_j(boolean tame)
    {
        this.setHorseWatchableBoolean(2, tame);
    }

    public boolean isHorseSaddled()
    {
        return this.getHorseWatchableBoolean(4);
    }

    public void func_110251_o(boolean saddled)
    {
        this.setHorseWatchableBoolean(4, saddled);
    }

    public boolean func_110209_cd()
    {
        return this.getHorseWatchableBoolean(64);
    }

    public void func_110219_q(boolean rearing)
    {
        this.setHorseWatchableBoolean(64, rearing);
        this.rearingCounter = rearing ? 1 : 0;
    }

    public ItemStack getArmorStack()
    {
        return this.armorStack;
    }

    /** Puts on horse armour (null takes it off). */
    public void func_146086_d(ItemStack stack)
    {
        this.armorStack = stack;
        this.field_70180_af.func_75692_b(22, Integer.valueOf(stack == null ? 0 : 1));
    }

    public int func_70658_aO()
    {
        return this.armorStack == null ? 0 : 5;
    }

    public boolean func_70104_M()
    {
        return this.field_70153_n == null;
    }

    public double getMountedYOffset()
    {
        return (double)this.field_70131_O * 0.75D;
    }

    public void func_70071_h_()
    {
        super.func_70071_h_();
        if (this.rearingCounter > 0 && ++this.rearingCounter > 20)
        {
            this.rearingCounter = 0;
            this.setHorseWatchableBoolean(64, false);
        }
    }

    /** A player on a saddled horse steers it with their own inputs; otherwise the horse walks itself. */
    public void moveEntityWithHeading(float strafe, float forward)
    {
        if (this.field_70153_n instanceof EntityPlayer && this.isHorseSaddled())
        {
            EntityLivingBase rider = (EntityLivingBase)this.field_70153_n;
            this.field_70126_B = this.field_70177_z = rider.field_70177_z;
            this.field_70125_A = rider.field_70125_A * 0.5F;
            this.field_70761_aq = this.field_70759_as = this.field_70177_z;
            strafe = rider.field_70702_br * 0.5F;
            forward = rider.field_70701_bs;
            if (forward <= 0.0F)
            {
                forward *= 0.25F;
            }
            this.stepHeight = 1.0F;
            this.field_70747_aH = this.getAIMoveSpeed() * 0.1F;
            if (!this.field_70170_p.field_72995_K)
            {
                this.setAIMoveSpeed((float)this.func_110148_a(SharedMonsterAttributes.field_111263_d).getAttributeValue());
                super.moveEntityWithHeading(strafe, forward);
            }
            return;
        }
        this.stepHeight = 0.5F;
        this.field_70747_aH = 0.02F;
        super.moveEntityWithHeading(strafe, forward);
    }

    /** A player right-click mounts a tame, saddled horse. */
    protected boolean func_70085_c(EntityPlayer player)
    {
        if (this.field_70153_n == null && !this.field_70170_p.field_72995_K)
        {
            player.field_70177_z = this.field_70177_z;
            player.field_70125_A = this.field_70125_A;
            player.func_70078_a(this);
            return true;
        }
        return false;
    }

    public void func_70014_b(NBTTagCompound tag)
    {
        super.func_70014_b(tag);
        tag.func_74768_a("Type", this.getHorseType());
        tag.func_74757_a("Tame", this.isTame());
        tag.func_74757_a("Saddle", this.isHorseSaddled());
        if (this.armorStack != null)
        {
            tag.func_74782_a("ArmorItem", this.armorStack.func_77955_b(new NBTTagCompound()));
        }
    }

    public void func_70037_a(NBTTagCompound tag)
    {
        super.func_70037_a(tag);
        this.func_110235_q(tag.func_74762_e("Type"));
        this.func_110234_j(tag.func_74767_n("Tame"));
        this.func_110251_o(tag.func_74767_n("Saddle"));
        if (tag.func_74764_b("ArmorItem"))
        {
            this.func_146086_d(ItemStack.func_77949_a(tag.func_74775_l("ArmorItem")));
        }
    }
}
