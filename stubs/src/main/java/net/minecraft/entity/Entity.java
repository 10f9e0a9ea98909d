// Stand-in for Minecraft 1.7.10's Entity: position, motion and movement with block collision, size and bounding box, rotation, fire, riding, NBT, Forge extended properties.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity
{
    /** Ids are handed out from 1 upwards, shared by both sides as in single player. */
    private static int nextEntityID = 1;
    private int entityId;

    public Entity field_70153_n;
    public Entity field_70154_o;
    public boolean forceSpawn;
    public World field_70170_p;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public final AxisAlignedBB field_70121_D;
    public boolean field_70122_E;
    public boolean isCollidedHorizontally;
    public boolean isCollidedVertically;
    public boolean isCollided;
    public boolean velocityChanged;
    protected boolean isInWeb;
    public boolean field_70128_L;
    public float field_70129_M;
    public float field_70130_N;
    public float field_70131_O;
    public float field_70141_P;
    public float field_70140_Q;
    public float field_82151_R;
    public float field_70143_R;
    private int nextStepDistance;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public float ySize;
    public float stepHeight;
    public boolean noClip;
    protected Random field_70146_Z;
    public int field_70173_aa;
    public int fireResistance;
    private int fire;
    protected boolean inWater;
    public int field_70172_ad;
    protected boolean firstUpdate;
    protected boolean isImmuneToFire;
    protected DataWatcher field_70180_af;
    public boolean addedToChunk;
    public boolean field_70158_ak;
    public boolean isAirBorne;
    public int field_71093_bK;
    private boolean invulnerable;
    protected UUID field_96093_i;
    private NBTTagCompound customEntityData;
    private HashMap<String, IExtendedEntityProperties> extendedProperties;

    public Entity(World world)
    {
        this.entityId = nextEntityID++;
        this.field_70121_D = AxisAlignedBB.func_72330_a(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
        this.field_70130_N = 0.6F;
        this.field_70131_O = 1.8F;
        this.nextStepDistance = 1;
        this.field_70146_Z = new Random();
        this.fireResistance = 1;
        this.firstUpdate = true;
        this.field_96093_i = UUID.randomUUID();
        this.field_70170_p = world;
        this.func_70107_b(0.0D, 0.0D, 0.0D);
        if (world != null && world.field_73011_w != null)
        {
            this.field_71093_bK = world.field_73011_w.field_76574_g;
        }
        this.field_70180_af = new DataWatcher(this);
        this.field_70180_af.func_75682_a(0, Byte.valueOf((byte)0));
        this.field_70180_af.func_75682_a(1, Short.valueOf((short)300));
        this.func_70088_a();
        this.extendedProperties = new HashMap<String, IExtendedEntityProperties>();
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
        for (IExtendedEntityProperties props : this.extendedProperties.values())
        {
            props.init(this, world);
        }
    }

    /** Registers the entity's data watcher values. */
    protected void func_70088_a()
    {}

    public int func_145782_y()
    {
        return this.entityId;
    }

    /** Gives this entity another id, so a client copy can share the id of its server entity. */
    public void setEntityId(int id)
    {
        this.entityId = id;
    }

    public DataWatcher getDataWatcher()
    {
        return this.field_70180_af;
    }

    public boolean equals(Object o)
    {
        return o instanceof Entity ? ((Entity)o).entityId == this.entityId : false;
    }

    public int hashCode()
    {
        return this.entityId;
    }

    public void func_70106_y()
    {
        this.field_70128_L = true;
    }

    protected void func_70105_a(float width, float height)
    {
        if (width != this.field_70130_N || height != this.field_70131_O)
        {
            this.field_70130_N = width;
            this.field_70131_O = height;
            this.field_70121_D.field_72336_d = this.field_70121_D.field_72340_a + (double)this.field_70130_N;
            this.field_70121_D.field_72334_f = this.field_70121_D.field_72339_c + (double)this.field_70130_N;
            this.field_70121_D.field_72337_e = this.field_70121_D.field_72338_b + (double)this.field_70131_O;
        }
    }

    protected void setRotation(float yaw, float pitch)
    {
        this.field_70177_z = yaw % 360.0F;
        this.field_70125_A = pitch % 360.0F;
    }

    /** Places the entity and its box, the box centred on x and z with its bottom at y - yOffset. */
    public void func_70107_b(double x, double y, double z)
    {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        float half = this.field_70130_N / 2.0F;
        double bottom = y - (double)this.field_70129_M + (double)this.ySize;
        this.field_70121_D.setBounds(x - (double)half, bottom, z - (double)half, x + (double)half, bottom + (double)this.field_70131_O, z + (double)half);
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch)
    {
        this.field_70169_q = this.field_70165_t = x;
        this.field_70167_r = this.field_70163_u = y;
        this.field_70166_s = this.field_70161_v = z;
        this.field_70126_B = this.field_70177_z = yaw;
        this.field_70127_C = this.field_70125_A = pitch;
        this.ySize = 0.0F;
        double d = (double)(this.field_70126_B - yaw);
        if (d < -180.0D)
        {
            this.field_70126_B += 360.0F;
        }
        if (d >= 180.0D)
        {
            this.field_70126_B -= 360.0F;
        }
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.setRotation(yaw, pitch);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch)
    {
        this.field_70142_S = this.field_70169_q = this.field_70165_t = x;
        this.field_70137_T = this.field_70167_r = this.field_70163_u = y + (double)this.field_70129_M;
        this.field_70136_U = this.field_70166_s = this.field_70161_v = z;
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    /**
     * One world tick of this entity, the part the world does before the entity's own update: the
     * last-tick position, the tick counter, then the entity's own update. A rider is ticked by its
     * mount, right after the mount, and then placed on it.
     */
    public void tickFromWorld()
    {
        if (this.field_70154_o != null)
        {
            if (!this.field_70154_o.field_70128_L && this.field_70154_o.field_70153_n == this)
            {
                return;
            }
            this.field_70154_o.field_70153_n = null;
            this.field_70154_o = null;
        }
        this.tickOnce();
        if (this.field_70153_n != null)
        {
            if (!this.field_70153_n.field_70128_L && this.field_70153_n.field_70154_o == this)
            {
                this.field_70153_n.tickOnce();
            }
            else
            {
                this.field_70153_n.field_70154_o = null;
                this.field_70153_n = null;
            }
        }
    }

    private void tickOnce()
    {
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        ++this.field_70173_aa;
        if (this.field_70154_o != null)
        {
            this.updateRidden();
        }
        else
        {
            this.func_70071_h_();
        }
    }

    public void func_70071_h_()
    {
        this.onEntityUpdate();
    }

    public void onEntityUpdate()
    {
        if (this.field_70154_o != null && this.field_70154_o.field_70128_L)
        {
            this.field_70154_o = null;
        }
        this.field_70141_P = this.field_70140_Q;
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.field_70127_C = this.field_70125_A;
        this.field_70126_B = this.field_70177_z;

        this.inWater = this.isMaterialInBB(this.field_70121_D.func_72314_b(0.0D, -0.4000000059604645D, 0.0D).func_72314_b(-0.001D, -0.001D, -0.001D), Material.field_151586_h);
        if (this.inWater)
        {
            this.field_70143_R = 0.0F;
            this.fire = 0;
        }

        if (this.field_70170_p.field_72995_K)
        {
            this.fire = 0;
        }
        else if (this.fire > 0)
        {
            if (this.isImmuneToFire)
            {
                this.fire -= 4;
                if (this.fire < 0)
                {
                    this.fire = 0;
                }
            }
            else
            {
                if (this.fire % 20 == 0)
                {
                    this.func_70097_a(DamageSource.onFire, 1.0F);
                }
                --this.fire;
            }
        }

        if (this.func_70058_J())
        {
            if (!this.isImmuneToFire)
            {
                this.func_70097_a(DamageSource.lava, 4.0F);
                this.func_70015_d(15);
            }
            this.field_70143_R *= 0.5F;
        }

        if (this.field_70163_u < -64.0D)
        {
            this.kill();
        }

        if (!this.field_70170_p.field_72995_K)
        {
            this.setFlag(0, this.fire > 0);
        }
        this.firstUpdate = false;
    }

    /** Falling out of the world. */
    protected void kill()
    {
        this.func_70106_y();
    }

    /** Sets the entity burning for the given seconds. */
    public void func_70015_d(int seconds)
    {
        int ticks = seconds * 20;
        if (this.fire < ticks)
        {
            this.fire = ticks;
        }
    }

    public void func_70066_B()
    {
        this.fire = 0;
    }

    public boolean func_70027_ad()
    {
        return !this.isImmuneToFire && (this.fire > 0 || (this.field_70170_p != null && this.field_70170_p.field_72995_K && this.getFlag(0)));
    }

    public boolean isImmuneToFire()
    {
        return this.isImmuneToFire;
    }

    /** Moves by the given amounts, stopped by the boxes of the blocks in the way (with step-up). */
    public void func_70091_d(double dx, double dy, double dz)
    {
        if (this.noClip)
        {
            this.field_70121_D.offset(dx, dy, dz);
            this.field_70165_t = (this.field_70121_D.field_72340_a + this.field_70121_D.field_72336_d) / 2.0D;
            this.field_70163_u = this.field_70121_D.field_72338_b + (double)this.field_70129_M - (double)this.ySize;
            this.field_70161_v = (this.field_70121_D.field_72339_c + this.field_70121_D.field_72334_f) / 2.0D;
            return;
        }
        this.ySize *= 0.4F;
        double startX = this.field_70165_t;
        double startZ = this.field_70161_v;
        if (this.isInWeb)
        {
            this.isInWeb = false;
            dx *= 0.25D;
            dy *= 0.05000000074505806D;
            dz *= 0.25D;
            this.field_70159_w = 0.0D;
            this.field_70181_x = 0.0D;
            this.field_70179_y = 0.0D;
        }
        double wantX = dx;
        double wantY = dy;
        double wantZ = dz;
        AxisAlignedBB before = this.field_70121_D.copy();
        List boxes = this.field_70170_p.func_72945_a(this, this.field_70121_D.func_72321_a(dx, dy, dz));

        for (int i = 0; i < boxes.size(); ++i)
        {
            dy = ((AxisAlignedBB)boxes.get(i)).calculateYOffset(this.field_70121_D, dy);
        }
        this.field_70121_D.offset(0.0D, dy, 0.0D);
        boolean grounded = this.field_70122_E || wantY != dy && wantY < 0.0D;

        for (int i = 0; i < boxes.size(); ++i)
        {
            dx = ((AxisAlignedBB)boxes.get(i)).calculateXOffset(this.field_70121_D, dx);
        }
        this.field_70121_D.offset(dx, 0.0D, 0.0D);

        for (int i = 0; i < boxes.size(); ++i)
        {
            dz = ((AxisAlignedBB)boxes.get(i)).calculateZOffset(this.field_70121_D, dz);
        }
        this.field_70121_D.offset(0.0D, 0.0D, dz);

        if (this.stepHeight > 0.0F && grounded && this.ySize < 0.05F && (wantX != dx || wantZ != dz))
        {
            // Try again from the start, raised by the step height, and keep whichever got further.
            double flatX = dx;
            double flatY = dy;
            double flatZ = dz;
            AxisAlignedBB flat = this.field_70121_D.copy();
            this.field_70121_D.setBB(before);
            dx = wantX;
            dy = (double)this.stepHeight;
            dz = wantZ;
            boxes = this.field_70170_p.func_72945_a(this, this.field_70121_D.func_72321_a(wantX, dy, wantZ));
            for (int i = 0; i < boxes.size(); ++i)
            {
                dy = ((AxisAlignedBB)boxes.get(i)).calculateYOffset(this.field_70121_D, dy);
            }
            this.field_70121_D.offset(0.0D, dy, 0.0D);
            for (int i = 0; i < boxes.size(); ++i)
            {
                dx = ((AxisAlignedBB)boxes.get(i)).calculateXOffset(this.field_70121_D, dx);
            }
            this.field_70121_D.offset(dx, 0.0D, 0.0D);
            for (int i = 0; i < boxes.size(); ++i)
            {
                dz = ((AxisAlignedBB)boxes.get(i)).calculateZOffset(this.field_70121_D, dz);
            }
            this.field_70121_D.offset(0.0D, 0.0D, dz);
            double down = -dy;
            for (int i = 0; i < boxes.size(); ++i)
            {
                down = ((AxisAlignedBB)boxes.get(i)).calculateYOffset(this.field_70121_D, down);
            }
            this.field_70121_D.offset(0.0D, down, 0.0D);
            dy += down;
            if (flatX * flatX + flatZ * flatZ >= dx * dx + dz * dz)
            {
                dx = flatX;
                dy = flatY;
                dz = flatZ;
                this.field_70121_D.setBB(flat);
            }
        }

        this.field_70165_t = (this.field_70121_D.field_72340_a + this.field_70121_D.field_72336_d) / 2.0D;
        this.field_70163_u = this.field_70121_D.field_72338_b + (double)this.field_70129_M - (double)this.ySize;
        this.field_70161_v = (this.field_70121_D.field_72339_c + this.field_70121_D.field_72334_f) / 2.0D;
        this.isCollidedHorizontally = wantX != dx || wantZ != dz;
        this.isCollidedVertically = wantY != dy;
        this.field_70122_E = wantY != dy && wantY < 0.0D;
        this.isCollided = this.isCollidedHorizontally || this.isCollidedVertically;
        this.updateFallState(dy, this.field_70122_E);

        if (wantX != dx)
        {
            this.field_70159_w = 0.0D;
        }
        if (wantY != dy)
        {
            this.field_70181_x = 0.0D;
        }
        if (wantZ != dz)
        {
            this.field_70179_y = 0.0D;
        }

        double movedX = this.field_70165_t - startX;
        double movedZ = this.field_70161_v - startZ;
        if (this.func_70041_e_() && this.field_70154_o == null)
        {
            this.field_70140_Q = (float)((double)this.field_70140_Q + (double)MathHelper.func_76133_a(movedX * movedX + movedZ * movedZ) * 0.6D);
            this.field_82151_R = (float)((double)this.field_82151_R + (double)MathHelper.func_76133_a(movedX * movedX + movedZ * movedZ) * 0.6D);
            int bx = MathHelper.func_76128_c(this.field_70165_t);
            int by = MathHelper.func_76128_c(this.field_70163_u - 0.20000000298023224D - (double)this.field_70129_M);
            int bz = MathHelper.func_76128_c(this.field_70161_v);
            if (this.field_82151_R > (float)this.nextStepDistance && this.field_70122_E)
            {
                this.nextStepDistance = (int)this.field_82151_R + 1;
                this.func_145780_a(bx, by, bz, this.field_70170_p.func_147439_a(bx, by, bz));
            }
        }

        this.doBlockCollisions();
    }

    /** Tells each block the box touches that the entity is in it (webs, wire, fire, pressure). */
    protected void doBlockCollisions()
    {
        int x0 = MathHelper.func_76128_c(this.field_70121_D.field_72340_a + 0.001D);
        int y0 = MathHelper.func_76128_c(this.field_70121_D.field_72338_b + 0.001D);
        int z0 = MathHelper.func_76128_c(this.field_70121_D.field_72339_c + 0.001D);
        int x1 = MathHelper.func_76128_c(this.field_70121_D.field_72336_d - 0.001D);
        int y1 = MathHelper.func_76128_c(this.field_70121_D.field_72337_e - 0.001D);
        int z1 = MathHelper.func_76128_c(this.field_70121_D.field_72334_f - 0.001D);
        for (int x = x0; x <= x1; ++x)
        {
            for (int y = y0; y <= y1; ++y)
            {
                for (int z = z0; z <= z1; ++z)
                {
                    Block block = this.field_70170_p.func_147439_a(x, y, z);
                    if (block != null)
                    {
                        block.func_149670_a(this.field_70170_p, x, y, z, this);
                    }
                }
            }
        }
    }

    /** A step sound; sound does nothing here. */
    protected void func_145780_a(int x, int y, int z, Block block)
    {}

    public void func_85030_a(String sound, float volume, float pitch)
    {}

    protected boolean func_70041_e_()
    {
        return true;
    }

    protected void updateFallState(double dy, boolean onGround)
    {
        if (onGround)
        {
            if (this.field_70143_R > 0.0F)
            {
                this.func_70069_a(this.field_70143_R);
                this.field_70143_R = 0.0F;
            }
        }
        else if (dy < 0.0D)
        {
            this.field_70143_R = (float)((double)this.field_70143_R - dy);
        }
    }

    protected void func_70069_a(float distance)
    {
        if (this.field_70153_n != null)
        {
            this.field_70153_n.func_70069_a(distance);
        }
    }

    public void func_70110_aj()
    {
        this.isInWeb = true;
        this.field_70143_R = 0.0F;
    }

    /** Whether any block in the box is of the given material. */
    protected boolean isMaterialInBB(AxisAlignedBB box, Material material)
    {
        int x0 = MathHelper.func_76128_c(box.field_72340_a);
        int x1 = MathHelper.func_76128_c(box.field_72336_d + 1.0D);
        int y0 = MathHelper.func_76128_c(box.field_72338_b);
        int y1 = MathHelper.func_76128_c(box.field_72337_e + 1.0D);
        int z0 = MathHelper.func_76128_c(box.field_72339_c);
        int z1 = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
        for (int x = x0; x < x1; ++x)
        {
            for (int y = y0; y < y1; ++y)
            {
                for (int z = z0; z < z1; ++z)
                {
                    Block block = this.field_70170_p.func_147439_a(x, y, z);
                    if (block != null && block.func_149688_o() == material)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean func_70090_H()
    {
        return this.inWater;
    }

    public boolean func_70058_J()
    {
        return this.isMaterialInBB(this.field_70121_D.func_72314_b(-0.10000000149011612D, -0.4000000059604645D, -0.10000000149011612D), Material.field_151587_i);
    }

    /** Whether the eyes are inside a block of the given material. */
    public boolean func_70055_a(Material material)
    {
        double eyeY = this.field_70163_u + (double)this.func_70047_e();
        int x = MathHelper.func_76128_c(this.field_70165_t);
        int y = MathHelper.func_76128_c(eyeY);
        int z = MathHelper.func_76128_c(this.field_70161_v);
        Block block = this.field_70170_p.func_147439_a(x, y, z);
        return block != null && block.func_149688_o() == material;
    }

    public boolean func_70094_T()
    {
        int x = MathHelper.func_76128_c(this.field_70165_t);
        int y = MathHelper.func_76128_c(this.field_70163_u + (double)this.func_70047_e());
        int z = MathHelper.func_76128_c(this.field_70161_v);
        Block block = this.field_70170_p.func_147439_a(x, y, z);
        return block != null && block.func_149688_o().func_76220_a() && block.func_149730_j();
    }

    public float func_70047_e()
    {
        return 0.0F;
    }

    public double func_70033_W()
    {
        return (double)this.field_70129_M;
    }

    public double getMountedYOffset()
    {
        return (double)this.field_70131_O * 0.75D;
    }

    public float func_70111_Y()
    {
        return 0.1F;
    }

    public double func_70011_f(double x, double y, double z)
    {
        return (double)MathHelper.func_76133_a(this.func_70092_e(x, y, z));
    }

    public double func_70092_e(double x, double y, double z)
    {
        double dx = this.field_70165_t - x;
        double dy = this.field_70163_u - y;
        double dz = this.field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float func_70032_d(Entity other)
    {
        return MathHelper.func_76129_c((float)this.func_70068_e(other));
    }

    public double func_70068_e(Entity other)
    {
        return this.func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }

    public void func_70024_g(double x, double y, double z)
    {
        this.field_70159_w += x;
        this.field_70181_x += y;
        this.field_70179_y += z;
        this.isAirBorne = true;
    }

    /** Pushes two entities apart when their boxes meet. */
    public void applyEntityCollision(Entity other)
    {
        if (other.field_70153_n != this && other.field_70154_o != this)
        {
            double dx = other.field_70165_t - this.field_70165_t;
            double dz = other.field_70161_v - this.field_70161_v;
            double d = Math.max(Math.abs(dx), Math.abs(dz));
            if (d >= 0.009999999776482582D)
            {
                d = (double)MathHelper.func_76133_a(d);
                dx /= d;
                dz /= d;
                double f = 1.0D / d;
                if (f > 1.0D)
                {
                    f = 1.0D;
                }
                dx *= f * 0.05D;
                dz *= f * 0.05D;
                this.func_70024_g(-dx, 0.0D, -dz);
                other.func_70024_g(dx, 0.0D, dz);
            }
        }
    }

    protected void setBeenAttacked()
    {
        this.velocityChanged = true;
    }

    public boolean isEntityInvulnerable()
    {
        return this.invulnerable;
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (this.isEntityInvulnerable())
        {
            return false;
        }
        this.setBeenAttacked();
        return false;
    }

    /** A player right-clicks this entity; true when something happened. */
    public boolean func_130002_c(EntityPlayer player)
    {
        return false;
    }

    public boolean func_70067_L()
    {
        return false;
    }

    public boolean func_70104_M()
    {
        return false;
    }

    public void func_70100_b_(EntityPlayer player)
    {}

    public boolean func_70089_S()
    {
        return !this.field_70128_L;
    }

    /** The entity's name: its registered name, else its class name without "Entity". */
    public String func_70005_c_()
    {
        String name = cpw.mods.fml.common.registry.EntityRegistry.instance().getNameByClass(this.getClass());
        if (name == null)
        {
            name = this.getClass().getSimpleName();
            if (name.startsWith("Entity") && name.length() > 6)
            {
                name = name.substring(6);
            }
        }
        return name;
    }

    public UUID func_110124_au()
    {
        return this.field_96093_i;
    }

    public Vec3 getPosition()
    {
        return Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    /** Flags kept in watcher byte 0: 0 burning, 1 sneaking, 2 riding, 3 sprinting, 4 eating, 5 invisible. */
    protected boolean getFlag(int flag)
    {
        return (this.field_70180_af.getWatchableObjectByte(0) & 1 << flag) != 0;
    }

    protected void setFlag(int flag, boolean on)
    {
        byte b = this.field_70180_af.getWatchableObjectByte(0);
        this.field_70180_af.func_75692_b(0, Byte.valueOf(on ? (byte)(b | 1 << flag) : (byte)(b & ~(1 << flag))));
    }

    public boolean func_70093_af()
    {
        return this.getFlag(1);
    }

    public void setSneaking(boolean sneaking)
    {
        this.setFlag(1, sneaking);
    }

    public boolean func_70051_ag()
    {
        return this.getFlag(3);
    }

    public void func_70031_b(boolean sprinting)
    {
        this.setFlag(3, sprinting);
    }

    public boolean func_82150_aj()
    {
        return this.getFlag(5);
    }

    public void func_82142_c(boolean invisible)
    {
        this.setFlag(5, invisible);
    }

    public boolean isEating()
    {
        return this.getFlag(4);
    }

    public void setEating(boolean eating)
    {
        this.setFlag(4, eating);
    }

    public boolean func_70115_ae()
    {
        return this.field_70154_o != null;
    }

    /**
     * Rides the given entity, or gets off with null. Mounting the entity already ridden gets off.
     */
    public void func_70078_a(Entity mount)
    {
        if (mount == null)
        {
            if (this.field_70154_o != null)
            {
                this.func_70012_b(this.field_70154_o.field_70165_t, this.field_70154_o.field_70121_D.field_72338_b + (double)this.field_70154_o.field_70131_O, this.field_70154_o.field_70161_v, this.field_70177_z, this.field_70125_A);
                this.field_70154_o.field_70153_n = null;
            }
            this.field_70154_o = null;
        }
        else
        {
            if (this.field_70154_o != null)
            {
                this.field_70154_o.field_70153_n = null;
            }
            if (mount != null)
            {
                for (Entity e = mount.field_70154_o; e != null; e = e.field_70154_o)
                {
                    if (e == this)
                    {
                        return;
                    }
                }
            }
            this.field_70154_o = mount;
            mount.field_70153_n = this;
        }
    }

    /** A rider's tick: its own update with no motion of its own, then placed on its mount. */
    public void updateRidden()
    {
        if (this.field_70154_o.field_70128_L)
        {
            this.field_70154_o = null;
            this.func_70071_h_();
            return;
        }
        this.field_70159_w = 0.0D;
        this.field_70181_x = 0.0D;
        this.field_70179_y = 0.0D;
        this.func_70071_h_();
        if (this.field_70154_o != null)
        {
            this.field_70154_o.updateRiderPosition();
        }
    }

    public void updateRiderPosition()
    {
        if (this.field_70153_n != null)
        {
            this.field_70153_n.func_70107_b(this.field_70165_t, this.field_70163_u + this.getMountedYOffset() + this.field_70153_n.func_70033_W(), this.field_70161_v);
        }
    }

    public boolean canRiderInteract()
    {
        return false;
    }

    public boolean shouldRiderSit()
    {
        return true;
    }

    public int func_82143_as()
    {
        return 3;
    }

    public float func_145772_a(Explosion explosion, World world, int x, int y, int z, Block block)
    {
        return block.getExplosionResistance(this, world, x, y, z, this.field_70165_t, this.field_70163_u + (double)this.func_70047_e(), this.field_70161_v);
    }

    public boolean func_145774_a(Explosion explosion, World world, int x, int y, int z, Block block, float power)
    {
        return true;
    }

    public EntityItem func_145779_a(Item item, int count)
    {
        return this.func_70099_a(new ItemStack(item, count, 0), 0.0F);
    }

    /** Drops a stack at the entity's position, raised by the offset. */
    public EntityItem func_70099_a(ItemStack stack, float offsetY)
    {
        if (stack.field_77994_a != 0 && stack.func_77973_b() != null)
        {
            EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + (double)offsetY, this.field_70161_v, stack);
            item.field_145804_b = 10;
            this.field_70170_p.func_72838_d(item);
            return item;
        }
        return null;
    }

    /** Writes the whole entity (position, motion, rotation, state, then the subclass's data). */
    public void func_70109_d(NBTTagCompound tag)
    {
        tag.func_74782_a("Pos", this.newDoubleNBTList(this.field_70165_t, this.field_70163_u + (double)this.ySize, this.field_70161_v));
        tag.func_74782_a("Motion", this.newDoubleNBTList(this.field_70159_w, this.field_70181_x, this.field_70179_y));
        tag.func_74782_a("Rotation", this.newFloatNBTList(this.field_70177_z, this.field_70125_A));
        tag.func_74776_a("FallDistance", this.field_70143_R);
        tag.func_74777_a("Fire", (short)this.fire);
        tag.func_74777_a("Air", this.field_70180_af.getWatchableObjectShort(1));
        tag.func_74757_a("OnGround", this.field_70122_E);
        tag.func_74768_a("Dimension", this.field_71093_bK);
        tag.func_74757_a("Invulnerable", this.invulnerable);
        tag.func_74772_a("UUIDMost", this.field_96093_i.getMostSignificantBits());
        tag.func_74772_a("UUIDLeast", this.field_96093_i.getLeastSignificantBits());
        this.func_70014_b(tag);
        if (this.customEntityData != null)
        {
            tag.func_74782_a("ForgeData", this.customEntityData);
        }
        // As Forge does, each extended property writes into the entity's own compound.
        for (String id : this.extendedProperties.keySet())
        {
            try
            {
                this.extendedProperties.get(id).saveNBTData(tag);
            }
            catch (Throwable t)
            {
                System.err.println("Failed to save extended properties for " + id + ": " + t);
            }
        }
    }

    /** Reads what func_70109_d wrote. */
    public void func_70020_e(NBTTagCompound tag)
    {
        net.minecraft.nbt.NBTTagList pos = tag.func_150295_c("Pos", 6);
        net.minecraft.nbt.NBTTagList motion = tag.func_150295_c("Motion", 6);
        net.minecraft.nbt.NBTTagList rotation = tag.func_150295_c("Rotation", 5);
        if (motion.func_74745_c() == 3)
        {
            this.field_70159_w = motion.func_150309_d(0);
            this.field_70181_x = motion.func_150309_d(1);
            this.field_70179_y = motion.func_150309_d(2);
        }
        if (pos.func_74745_c() == 3)
        {
            this.field_70169_q = this.field_70142_S = this.field_70165_t = pos.func_150309_d(0);
            this.field_70167_r = this.field_70137_T = this.field_70163_u = pos.func_150309_d(1);
            this.field_70166_s = this.field_70136_U = this.field_70161_v = pos.func_150309_d(2);
        }
        if (rotation.func_74745_c() == 2)
        {
            this.field_70126_B = this.field_70177_z = rotation.func_150308_e(0);
            this.field_70127_C = this.field_70125_A = rotation.func_150308_e(1);
        }
        this.field_70143_R = tag.func_74760_g("FallDistance");
        this.fire = tag.func_74765_d("Fire");
        if (tag.func_74764_b("Air"))
        {
            this.field_70180_af.func_75692_b(1, Short.valueOf(tag.func_74765_d("Air")));
        }
        this.field_70122_E = tag.func_74767_n("OnGround");
        this.field_71093_bK = tag.func_74762_e("Dimension");
        this.invulnerable = tag.func_74767_n("Invulnerable");
        if (tag.func_74764_b("UUIDMost") && tag.func_74764_b("UUIDLeast"))
        {
            this.field_96093_i = new UUID(tag.func_74763_f("UUIDMost"), tag.func_74763_f("UUIDLeast"));
        }
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.setRotation(this.field_70177_z, this.field_70125_A);
        this.func_70037_a(tag);
        if (tag.func_74764_b("ForgeData"))
        {
            this.customEntityData = tag.func_74775_l("ForgeData");
        }
        for (String id : this.extendedProperties.keySet())
        {
            try
            {
                this.extendedProperties.get(id).loadNBTData(tag);
            }
            catch (Throwable t)
            {
                System.err.println("Failed to load extended properties for " + id + ": " + t);
            }
        }
    }

    /** Writes the subclass's own data. */
    protected void func_70014_b(NBTTagCompound tag)
    {}

    /** Reads the subclass's own data. */
    protected void func_70037_a(NBTTagCompound tag)
    {}

    protected net.minecraft.nbt.NBTTagList newDoubleNBTList(double... values)
    {
        net.minecraft.nbt.NBTTagList list = new net.minecraft.nbt.NBTTagList();
        for (double v : values)
        {
            list.func_74742_a(new net.minecraft.nbt.NBTTagDouble(v));
        }
        return list;
    }

    protected net.minecraft.nbt.NBTTagList newFloatNBTList(float... values)
    {
        net.minecraft.nbt.NBTTagList list = new net.minecraft.nbt.NBTTagList();
        for (float v : values)
        {
            list.func_74742_a(new net.minecraft.nbt.NBTTagFloat(v));
        }
        return list;
    }

    /** Forge's extra data kept with the entity. */
    public NBTTagCompound getEntityData()
    {
        if (this.customEntityData == null)
        {
            this.customEntityData = new NBTTagCompound();
        }
        return this.customEntityData;
    }

    public String registerExtendedProperties(String identifier, IExtendedEntityProperties properties)
    {
        if (identifier == null)
        {
            identifier = properties.getClass().getSimpleName();
        }
        if (this.extendedProperties.containsKey(identifier))
        {
            int n = 1;
            while (this.extendedProperties.containsKey(identifier + n))
            {
                ++n;
            }
            identifier = identifier + n;
        }
        this.extendedProperties.put(identifier, properties);
        return identifier;
    }

    public IExtendedEntityProperties getExtendedProperties(String identifier)
    {
        return this.extendedProperties.get(identifier);
    }

    public String toString()
    {
        return String.format("%s['%s'/%d, l='%s', x=%.2f, y=%.2f, z=%.2f]", this.getClass().getSimpleName(), this.func_70005_c_(), this.entityId, this.field_70170_p == null ? "~NULL~" : (this.field_70170_p.field_72995_K ? "client" : "server"), this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }
}
