// Stand-in for Minecraft 1.7.10's EntityLiving: a creature with AI task lists, navigator, look and sight helpers, an attack target, equipment, a custom name, and despawning.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
    public int livingSoundTime;
    protected int experienceValue;
    private EntityLookHelper lookHelper;
    private PathNavigate navigator;
    public EntityAITasks field_70714_bg;
    public EntityAITasks field_70715_bh;
    private EntityLivingBase attackTarget;
    private EntitySenses senses;
    private ItemStack[] equipment = new ItemStack[5];
    protected float[] equipmentDropChances = new float[5];
    private boolean canPickUpLoot;
    private boolean persistenceRequired;
    /** Where the move helper is walking to, and how fast; set by the navigator. */
    private double moveX;
    private double moveY;
    private double moveZ;
    private double moveSpeed;
    private boolean moveUpdate;

    public EntityLiving(World world)
    {
        super(world);
        this.field_70714_bg = new EntityAITasks();
        this.field_70715_bh = new EntityAITasks();
        this.lookHelper = new EntityLookHelper(this);
        this.navigator = new PathNavigate(this, world);
        this.senses = new EntitySenses(this);
        for (int i = 0; i < this.equipmentDropChances.length; ++i)
        {
            this.equipmentDropChances[i] = 0.085F;
        }
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.registerAttribute(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    protected void func_70088_a()
    {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(11, Byte.valueOf((byte)0));
        this.field_70180_af.func_75682_a(10, "");
    }

    public EntityLookHelper func_70671_ap()
    {
        return this.lookHelper;
    }

    public PathNavigate func_70661_as()
    {
        return this.navigator;
    }

    public EntitySenses func_70635_at()
    {
        return this.senses;
    }

    public EntityLivingBase func_70638_az()
    {
        return this.attackTarget;
    }

    public void func_70624_b(EntityLivingBase target)
    {
        this.attackTarget = target;
    }

    /** Whether this creature runs the task-based AI (tasks, navigator, look helper). */
    protected boolean func_70650_aV()
    {
        return false;
    }

    public int func_70646_bf()
    {
        return 40;
    }

    public int getTalkInterval()
    {
        return 80;
    }

    public void func_94058_c(String name)
    {
        this.field_70180_af.func_75692_b(10, name);
    }

    public String getCustomNameTag()
    {
        return this.field_70180_af.func_75681_e(10);
    }

    public boolean hasCustomNameTag()
    {
        return this.getCustomNameTag().length() > 0;
    }

    public String func_70005_c_()
    {
        return this.hasCustomNameTag() ? this.getCustomNameTag() : super.func_70005_c_();
    }

    public void func_110163_bv()
    {
        this.persistenceRequired = true;
    }

    public int func_82143_as()
    {
        if (this.func_70638_az() == null)
        {
            return 3;
        }
        int i = (int)(this.func_110143_aJ() - this.func_110138_aP() * 0.33F);
        i -= (3 - this.field_70170_p.field_73013_u.func_151525_a()) * 4;
        if (i < 0)
        {
            i = 0;
        }
        return i + 3;
    }

    /** Sets up a creature spawned by the game (random follow-range bonus); returns the shared data. */
    public IEntityLivingData func_110161_a(IEntityLivingData data)
    {
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111121_a(new net.minecraft.entity.ai.attributes.AttributeModifier("Random spawn bonus", this.field_70146_Z.nextGaussian() * 0.05D, 1));
        return data;
    }

    public void func_70071_h_()
    {
        super.func_70071_h_();
    }

    protected void updateEntityActionState()
    {
        ++this.entityAge;
        this.func_70623_bb();
        if (this.func_70650_aV())
        {
            this.func_70635_at().clearSensingCache();
            this.field_70715_bh.onUpdateTasks();
            this.field_70714_bg.onUpdateTasks();
            this.func_70661_as().onUpdateNavigation();
            this.updateMoveHelper();
            this.func_70671_ap().onUpdateLook();
        }
        else
        {
            this.updateOldAI();
        }
    }

    /** The AI of creatures without tasks: look about now and then. */
    protected void updateOldAI()
    {
        this.field_70701_bs = 0.0F;
        this.field_70702_br = 0.0F;
        if (this.field_70146_Z.nextFloat() < 0.02F)
        {
            this.randomYawVelocity = (this.field_70146_Z.nextFloat() - 0.5F) * 20.0F;
        }
        this.field_70177_z += this.randomYawVelocity;
        this.field_70125_A = 0.0F;
        boolean liquid = this.func_70090_H() || this.func_70058_J();
        if (liquid)
        {
            this.field_70703_bu = this.field_70146_Z.nextFloat() < 0.8F;
        }
    }

    /** Tells the move helper where to walk. */
    public void setMoveTo(double x, double y, double z, double speed)
    {
        this.moveX = x;
        this.moveY = y;
        this.moveZ = z;
        this.moveSpeed = speed;
        this.moveUpdate = true;
    }

    public boolean isMoveUpdating()
    {
        return this.moveUpdate;
    }

    public double getMoveSpeed()
    {
        return this.moveSpeed;
    }

    /** Turns towards the move target and walks at the given speed times the speed attribute. */
    protected void updateMoveHelper()
    {
        this.field_70701_bs = 0.0F;
        if (!this.moveUpdate)
        {
            return;
        }
        this.moveUpdate = false;
        int feet = MathHelper.func_76128_c(this.field_70121_D.field_72338_b + 0.5D);
        double dx = this.moveX - this.field_70165_t;
        double dz = this.moveZ - this.field_70161_v;
        double dy = this.moveY - (double)feet;
        double d = dx * dx + dy * dy + dz * dz;
        if (d >= 2.500000277905201E-7D)
        {
            float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            this.field_70177_z = EntityLookHelper.updateRotation(this.field_70177_z, yaw, 30.0F);
            this.setAIMoveSpeed((float)(this.moveSpeed * this.func_110148_a(SharedMonsterAttributes.field_111263_d).getAttributeValue()));
            this.field_70701_bs = this.getAIMoveSpeed();
            if (dy > 0.0D && dx * dx + dz * dz < 1.0D)
            {
                this.field_70703_bu = true;
            }
        }
    }

    public void func_70636_d()
    {
        this.field_70703_bu = false;
        super.func_70636_d();
    }

    /** Turns to face the entity, by at most the given steps. */
    public void func_70625_a(Entity target, float maxYaw, float maxPitch)
    {
        double dx = target.field_70165_t - this.field_70165_t;
        double dz = target.field_70161_v - this.field_70161_v;
        double dy;
        if (target instanceof EntityLivingBase)
        {
            EntityLivingBase living = (EntityLivingBase)target;
            dy = living.field_70163_u + (double)living.func_70047_e() - (this.field_70163_u + (double)this.func_70047_e());
        }
        else
        {
            dy = (target.field_70121_D.field_72338_b + target.field_70121_D.field_72337_e) / 2.0D - (this.field_70163_u + (double)this.func_70047_e());
        }
        double flat = (double)MathHelper.func_76133_a(dx * dx + dz * dz);
        float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        float pitch = (float)(-(Math.atan2(dy, flat) * 180.0D / Math.PI));
        this.field_70125_A = EntityLookHelper.updateRotation(this.field_70125_A, pitch, maxPitch);
        this.field_70177_z = EntityLookHelper.updateRotation(this.field_70177_z, yaw, maxYaw);
    }

    protected boolean func_70692_ba()
    {
        return true;
    }

    /** Removes the creature when no player is near (or after a while when none is close). */
    protected void func_70623_bb()
    {
        if (this.persistenceRequired || this.field_70170_p.field_72995_K)
        {
            return;
        }
        Entity player = this.field_70170_p.func_72890_a(this, -1.0D);
        if (player != null)
        {
            double dx = player.field_70165_t - this.field_70165_t;
            double dy = player.field_70163_u - this.field_70163_u;
            double dz = player.field_70161_v - this.field_70161_v;
            double d = dx * dx + dy * dy + dz * dz;
            if (this.func_70692_ba() && d > 16384.0D)
            {
                this.func_70106_y();
            }
            if (this.entityAge > 600 && this.field_70146_Z.nextInt(800) == 0 && d > 1024.0D && this.func_70692_ba())
            {
                this.func_70106_y();
            }
            else if (d < 1024.0D)
            {
                this.entityAge = 0;
            }
        }
    }

    protected String func_70639_aQ()
    {
        return null;
    }

    protected String func_70621_aR()
    {
        return "game.neutral.hurt";
    }

    protected String func_70673_aS()
    {
        return "game.neutral.die";
    }

    protected Item func_146068_u()
    {
        return null;
    }

    protected void dropFewItems(boolean recentlyHit, int looting)
    {
        Item item = this.func_146068_u();
        if (item != null)
        {
            int count = this.field_70146_Z.nextInt(3);
            if (looting > 0)
            {
                count += this.field_70146_Z.nextInt(looting + 1);
            }
            for (int i = 0; i < count; ++i)
            {
                this.func_145779_a(item, 1);
            }
        }
    }

    /** Drops each worn or held piece with its drop chance. */
    protected void func_82160_b(boolean recentlyHit, int looting)
    {
        for (int i = 0; i < this.equipment.length; ++i)
        {
            ItemStack stack = this.equipment[i];
            boolean always = this.equipmentDropChances[i] > 1.0F;
            if (stack != null && (recentlyHit || always) && this.field_70146_Z.nextFloat() - (float)looting * 0.01F < this.equipmentDropChances[i])
            {
                this.func_70099_a(stack, 0.0F);
            }
        }
    }

    public void func_96120_a(int slot, float chance)
    {
        this.equipmentDropChances[slot] = chance;
    }

    public ItemStack func_71124_b(int slot)
    {
        return this.equipment[slot];
    }

    public void func_70062_b(int slot, ItemStack stack)
    {
        this.equipment[slot] = stack;
    }

    public ItemStack[] getLastActiveItems()
    {
        return this.equipment;
    }

    /** A player right-clicks the creature. */
    public boolean func_130002_c(EntityPlayer player)
    {
        return this.func_70085_c(player);
    }

    protected boolean func_70085_c(EntityPlayer player)
    {
        return false;
    }

    public void func_70014_b(NBTTagCompound tag)
    {
        super.func_70014_b(tag);
        tag.func_74757_a("CanPickUpLoot", this.canPickUpLoot);
        tag.func_74757_a("PersistenceRequired", this.persistenceRequired);
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < this.equipment.length; ++i)
        {
            NBTTagCompound item = new NBTTagCompound();
            if (this.equipment[i] != null)
            {
                this.equipment[i].func_77955_b(item);
            }
            list.func_74742_a(item);
        }
        tag.func_74782_a("Equipment", list);
        tag.func_74778_a("CustomName", this.getCustomNameTag());
    }

    public void func_70037_a(NBTTagCompound tag)
    {
        super.func_70037_a(tag);
        this.canPickUpLoot = tag.func_74767_n("CanPickUpLoot");
        this.persistenceRequired = tag.func_74767_n("PersistenceRequired");
        if (tag.func_74764_b("CustomName") && tag.func_74779_i("CustomName").length() > 0)
        {
            this.func_94058_c(tag.func_74779_i("CustomName"));
        }
        if (tag.func_74764_b("Equipment"))
        {
            NBTTagList list = tag.func_150295_c("Equipment", 10);
            for (int i = 0; i < this.equipment.length && i < list.func_74745_c(); ++i)
            {
                this.equipment[i] = ItemStack.func_77949_a(list.func_150305_b(i));
            }
        }
    }
}
