// Stand-in for Minecraft 1.7.10's EntityPlayer: a player's inventory and held item, capabilities, food, item use over time, spawn point, chat, melee attacks, opening mod GUIs, and NBT.
package net.minecraft.entity.player;

import java.util.List;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.block.Block;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender
{
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz;
    public Container field_71070_bA;
    protected FoodStats foodStats = new FoodStats();
    public float field_71107_bF;
    public float field_71109_bG;
    protected boolean sleeping;
    private ChunkCoordinates spawnChunk;
    private boolean spawnForced;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int experienceLevel;
    public int experienceTotal;
    public float experience;
    private ItemStack itemInUse;
    private int itemInUseCount;
    protected float speedInAir = 0.02F;
    private final GameProfile gameProfile;
    /** Forge: the eye height above the position, which the mod lowers for crouching and lying. */
    public float eyeHeight;

    public EntityPlayer(World world, GameProfile profile)
    {
        super(world);
        this.gameProfile = profile;
        if (profile != null && profile.getId() != null)
        {
            this.field_96093_i = profile.getId();
        }
        this.eyeHeight = this.getDefaultEyeHeight();
        final InventoryPlayer inv = this.field_71071_by;
        this.field_71069_bz = new Container()
        {
            {
                for (int i = 0; i < 4; ++i)
                {
                    this.func_75146_a(new Slot(inv, inv.func_70302_i_() - 1 - i, 8, 8 + i * 18));
                }
                for (int row = 0; row < 3; ++row)
                {
                    for (int col = 0; col < 9; ++col)
                    {
                        this.func_75146_a(new Slot(inv, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
                    }
                }
                for (int col = 0; col < 9; ++col)
                {
                    this.func_75146_a(new Slot(inv, col, 8 + col * 18, 142));
                }
            }

            public boolean func_75145_c(EntityPlayer player)
            {
                return true;
            }
        };
        this.field_71070_bA = this.field_71069_bz;
        // As in the game, a player's position is at the eyes (its box hangs 1.62 below it); the
        // server's player sets this back to 0, so there the position is at the feet.
        this.field_70129_M = 1.62F;
        ChunkCoordinates spawn = new ChunkCoordinates(0, 4, 0);
        this.func_70012_b((double)spawn.posX + 0.5D, (double)(spawn.posY + 1), (double)spawn.posZ + 0.5D, 0.0F, 0.0F);
        this.fireResistance = 20;
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.registerAttribute(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.10000000149011612D);
    }

    protected void func_70088_a()
    {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(16, Byte.valueOf((byte)0));
        this.field_70180_af.func_75682_a(17, Float.valueOf(0.0F));
        this.field_70180_af.func_75682_a(18, Integer.valueOf(0));
    }

    public GameProfile func_146103_bH()
    {
        return this.gameProfile;
    }

    public String func_70005_c_()
    {
        return this.gameProfile == null ? "Player" : this.gameProfile.getName();
    }

    /** As in the game: 0.12 above the position on the client (where the eyes are); the server's player overrides it. */
    public float getDefaultEyeHeight()
    {
        return 0.12F;
    }

    public float func_70047_e()
    {
        return this.eyeHeight;
    }

    public ItemStack func_71045_bC()
    {
        return this.field_71071_by.func_70448_g();
    }

    public ItemStack func_70694_bm()
    {
        return this.field_71071_by.func_70448_g();
    }

    public ItemStack func_71124_b(int slot)
    {
        return slot == 0 ? this.field_71071_by.func_70448_g() : this.field_71071_by.armorInventory[slot - 1];
    }

    public void func_70062_b(int slot, ItemStack stack)
    {
        if (slot == 0)
        {
            this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = stack;
        }
        else
        {
            this.field_71071_by.armorInventory[slot - 1] = stack;
        }
    }

    public ItemStack[] getLastActiveItems()
    {
        return this.field_71071_by.armorInventory;
    }

    /** The armour in slot 0 (boots) to 3 (helmet). */
    public ItemStack func_82169_q(int slot)
    {
        return this.field_71071_by.armorItemInSlot(slot);
    }

    public int func_70658_aO()
    {
        return this.field_71071_by.getTotalArmorValue();
    }

    public void func_71028_bD()
    {
        this.field_71071_by.func_70299_a(this.field_71071_by.field_70461_c, (ItemStack)null);
    }

    public FoodStats func_71024_bL()
    {
        return this.foodStats;
    }

    public boolean func_71043_e(boolean ignoreHunger)
    {
        return (ignoreHunger || this.foodStats.needFood()) && !this.field_71075_bZ.disableDamage;
    }

    public boolean shouldHeal()
    {
        return this.func_110143_aJ() > 0.0F && this.func_110143_aJ() < this.func_110138_aP();
    }

    public ItemStack getItemInUse()
    {
        return this.itemInUse;
    }

    public int getItemInUseCount()
    {
        return this.itemInUseCount;
    }

    public boolean func_71039_bw()
    {
        return this.itemInUse != null;
    }

    public int getItemInUseDuration()
    {
        return this.func_71039_bw() ? this.itemInUse.func_77988_m() - this.itemInUseCount : 0;
    }

    /** Starts using the held stack for the given number of ticks. */
    public void func_71008_a(ItemStack stack, int duration)
    {
        if (stack != this.itemInUse)
        {
            this.itemInUse = stack;
            this.itemInUseCount = duration;
            if (!this.field_70170_p.field_72995_K)
            {
                this.setEating(true);
            }
        }
    }

    /** Lets go of the item in use early (the item hears how much time was left). */
    public void func_71034_by()
    {
        if (this.itemInUse != null)
        {
            this.itemInUse.func_77974_b(this.field_70170_p, this, this.itemInUseCount);
        }
        this.clearItemInUse();
    }

    public void clearItemInUse()
    {
        this.itemInUse = null;
        this.itemInUseCount = 0;
        if (!this.field_70170_p.field_72995_K)
        {
            this.setEating(false);
        }
    }

    /** The use time ran out: the item finishes (eaten, drunk, applied) and its result is held. */
    protected void onItemUseFinish()
    {
        if (this.itemInUse != null)
        {
            int size = this.itemInUse.field_77994_a;
            ItemStack result = this.itemInUse.func_77950_b(this.field_70170_p, this);
            if (result != this.itemInUse || result != null && result.field_77994_a != size)
            {
                this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = result;
                if (result != null && result.field_77994_a == 0)
                {
                    this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = null;
                }
            }
            this.clearItemInUse();
        }
    }

    public void func_70071_h_()
    {
        if (this.itemInUse != null)
        {
            ItemStack held = this.field_71071_by.func_70448_g();
            if (held == this.itemInUse)
            {
                // The server finishes the use and tells the client, which finishes it too.
                if (--this.itemInUseCount == 0)
                {
                    this.onItemUseFinish();
                }
            }
            else
            {
                this.clearItemInUse();
            }
        }
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K && this.field_71070_bA != null && !this.field_71070_bA.func_75145_c(this))
        {
            this.func_71053_j();
            this.field_71070_bA = this.field_71069_bz;
        }
        if (this.func_70027_ad() && this.field_71075_bZ.disableDamage)
        {
            this.func_70066_B();
        }
        if (!this.field_70170_p.field_72995_K)
        {
            this.foodStats.onUpdate(this);
        }
    }

    public void func_70636_d()
    {
        this.field_71107_bF = this.field_71109_bG;
        this.field_70727_aS = this.field_70726_aT;
        this.field_71071_by.decrementAnimations();
        this.field_70747_aH = this.speedInAir;
        if (this.func_70051_ag())
        {
            this.field_70747_aH = (float)((double)this.field_70747_aH + (double)this.speedInAir * 0.3D);
        }
        this.setAIMoveSpeed((float)this.func_110148_a(SharedMonsterAttributes.field_111263_d).getAttributeValue());
        super.func_70636_d();
        float yaw = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        float pitch = (float)Math.atan(-this.field_70181_x * 0.20000000298023224D) * 15.0F;
        if (yaw > 0.1F)
        {
            yaw = 0.1F;
        }
        if (!this.field_70122_E || this.func_110143_aJ() <= 0.0F)
        {
            yaw = 0.0F;
        }
        if (this.field_70122_E || this.func_110143_aJ() <= 0.0F)
        {
            pitch = 0.0F;
        }
        this.field_71109_bG += (yaw - this.field_71109_bG) * 0.4F;
        this.field_70726_aT += (pitch - this.field_70726_aT) * 0.8F;
        if (this.func_110143_aJ() > 0.0F && !this.field_70170_p.field_72995_K)
        {
            List list = this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72314_b(1.0D, 0.5D, 1.0D));
            if (list != null)
            {
                for (int i = 0; i < list.size(); ++i)
                {
                    Entity entity = (Entity)list.get(i);
                    if (!entity.field_70128_L)
                    {
                        entity.func_70100_b_(this);
                    }
                }
            }
        }
    }

    protected void func_70069_a(float distance)
    {
        if (!this.field_71075_bZ.field_75101_c)
        {
            super.func_70069_a(distance);
        }
    }

    protected boolean isMovementBlocked()
    {
        return this.func_110143_aJ() <= 0.0F || this.sleeping;
    }

    /** A dead player drops everything (unless the keepInventory rule is on) and falls over. */
    protected void afterDeath(DamageSource source)
    {
        if (!this.field_70170_p.field_72995_K && !this.field_70170_p.func_82736_K().func_82766_b("keepInventory"))
        {
            this.field_71071_by.dropAllItems();
        }
        this.func_70105_a(0.2F, 0.2F);
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.field_70181_x = 0.10000000149011612D;
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (this.isEntityInvulnerable())
        {
            return false;
        }
        if (this.field_71075_bZ.disableDamage && !source.canHarmInCreative())
        {
            return false;
        }
        if (this.func_110143_aJ() <= 0.0F)
        {
            return false;
        }
        return super.func_70097_a(source, amount);
    }

    /** Melee: hits the entity with the held item's damage (the item's own left-click comes first). */
    public void func_71059_n(Entity target)
    {
        ItemStack held = this.func_71045_bC();
        if (held != null && held.func_77973_b().onLeftClickEntity(held, this, target))
        {
            return;
        }
        float damage = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).getAttributeValue();
        if (damage > 0.0F)
        {
            boolean hit = target.func_70097_a(DamageSource.func_76365_a(this), damage);
            if (hit)
            {
                if (target instanceof EntityLivingBase)
                {
                    this.setLastAttacker(target);
                    if (held != null)
                    {
                        held.func_77973_b().func_77644_a(held, (EntityLivingBase)target, this);
                        if (held.field_77994_a <= 0)
                        {
                            this.func_71028_bD();
                        }
                    }
                }
            }
        }
    }

    /** Right-clicks the entity: the entity's own interaction first. */
    public boolean func_70998_m(Entity target)
    {
        return target.func_130002_c(this);
    }

    /** Drops the whole held stack (or one item), telling the Forge bus, which may cancel it. */
    public EntityItem dropOneItem(boolean wholeStack)
    {
        ItemStack held = this.field_71071_by.func_70448_g();
        if (held == null)
        {
            return null;
        }
        ItemStack dropped = this.field_71071_by.func_70298_a(this.field_71071_by.field_70461_c, wholeStack ? held.field_77994_a : 1);
        EntityItem item = this.dropPlayerItemWithRandomChoice(dropped, false);
        if (item == null)
        {
            return null;
        }
        ItemTossEvent event = new ItemTossEvent(item, this);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled())
        {
            item.func_70106_y();
            this.field_71071_by.func_70441_a(dropped);
            return null;
        }
        this.field_70170_p.func_72838_d(item);
        return item;
    }

    /** Makes the entity for a stack thrown or scattered by the player (not yet in the world when thrown). */
    public EntityItem dropPlayerItemWithRandomChoice(ItemStack stack, boolean scatter)
    {
        if (stack == null || stack.field_77994_a == 0)
        {
            return null;
        }
        EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u - 0.30000001192092896D + (double)this.func_70047_e(), this.field_70161_v, stack);
        item.field_145804_b = 40;
        if (scatter)
        {
            float speed = this.field_70146_Z.nextFloat() * 0.5F;
            float angle = this.field_70146_Z.nextFloat() * (float)Math.PI * 2.0F;
            item.field_70159_w = (double)(-MathHelper.func_76126_a(angle) * speed);
            item.field_70179_y = (double)(MathHelper.func_76134_b(angle) * speed);
            item.field_70181_x = 0.20000000298023224D;
            this.field_70170_p.func_72838_d(item);
        }
        else
        {
            float f = 0.3F;
            item.field_70159_w = (double)(-MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI) * f);
            item.field_70179_y = (double)(MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI) * f);
            item.field_70181_x = (double)(-MathHelper.func_76126_a(this.field_70125_A / 180.0F * (float)Math.PI) * f + 0.1F);
        }
        return item;
    }

    /** Closes the open screen or container; the open container falls back to the inventory. */
    public void func_71053_j()
    {
        if (this.field_71070_bA != null && this.field_71070_bA != this.field_71069_bz)
        {
            this.field_71070_bA.func_75134_a(this);
        }
        this.field_71070_bA = this.field_71069_bz;
    }

    /** Opens a mod's GUI through FML's network registry and the mod's GUI handler. */
    public void openGui(Object mod, int id, World world, int x, int y, int z)
    {
        NetworkRegistry.INSTANCE.openGui(this, mod, id, world, x, y, z);
    }

    public void func_146105_b(IChatComponent message)
    {
        this.func_145747_a(message);
    }

    /** The player is told something: printed on the console, which stands for the player's screen. */
    public void func_145747_a(IChatComponent message)
    {
        System.out.println("[chat " + this.func_70005_c_() + "] " + EnumChatFormatting.stripCodes(message.func_150260_c()));
    }

    /** A player with no server behind it may only use commands that need no permission. */
    public boolean func_70003_b(int level, String command)
    {
        return level <= 0;
    }

    public World func_130014_f_()
    {
        return this.field_70170_p;
    }

    public ChunkCoordinates getBedLocation()
    {
        return this.spawnChunk;
    }

    public boolean isSpawnForced()
    {
        return this.spawnForced;
    }

    public void func_71063_a(ChunkCoordinates coords, boolean forced)
    {
        if (coords != null)
        {
            this.spawnChunk = new ChunkCoordinates(coords);
            this.spawnForced = forced;
        }
        else
        {
            this.spawnChunk = null;
            this.spawnForced = false;
        }
    }

    /**
     * The spot to respawn at for the given spawn point, or null when it is unusable: a forced
     * point needs two blocks of room (no solid blocks there).
     */
    public static ChunkCoordinates func_71056_a(World world, ChunkCoordinates coords, boolean forced)
    {
        if (!forced)
        {
            return null;
        }
        Block feet = world.func_147439_a(coords.posX, coords.posY, coords.posZ);
        Block head = world.func_147439_a(coords.posX, coords.posY + 1, coords.posZ);
        boolean feetFree = feet == null || !feet.func_149688_o().func_76220_a();
        boolean headFree = head == null || !head.func_149688_o().func_76220_a();
        return feetFree && headFree ? coords : null;
    }

    public boolean func_70608_bn()
    {
        return this.sleeping;
    }

    /** Asks to be respawned after death; the client player does this. */
    public void func_71004_bE()
    {}

    public boolean func_82247_a(int x, int y, int z, int side, ItemStack stack)
    {
        return this.field_71075_bZ.allowEdit;
    }

    public void func_70014_b(NBTTagCompound tag)
    {
        super.func_70014_b(tag);
        tag.func_74782_a("Inventory", this.field_71071_by.writeToNBT(new NBTTagList()));
        tag.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
        tag.func_74757_a("Sleeping", this.sleeping);
        tag.func_74776_a("XpP", this.experience);
        tag.func_74768_a("XpLevel", this.experienceLevel);
        tag.func_74768_a("XpTotal", this.experienceTotal);
        if (this.spawnChunk != null)
        {
            tag.func_74768_a("SpawnX", this.spawnChunk.posX);
            tag.func_74768_a("SpawnY", this.spawnChunk.posY);
            tag.func_74768_a("SpawnZ", this.spawnChunk.posZ);
            tag.func_74757_a("SpawnForced", this.spawnForced);
        }
        this.foodStats.writeNBT(tag);
        this.field_71075_bZ.writeCapabilitiesToNBT(tag);
    }

    public void func_70037_a(NBTTagCompound tag)
    {
        super.func_70037_a(tag);
        this.field_71071_by.readFromNBT(tag.func_150295_c("Inventory", 10));
        this.field_71071_by.field_70461_c = tag.func_74762_e("SelectedItemSlot");
        this.sleeping = tag.func_74767_n("Sleeping");
        this.experience = tag.func_74760_g("XpP");
        this.experienceLevel = tag.func_74762_e("XpLevel");
        this.experienceTotal = tag.func_74762_e("XpTotal");
        if (tag.func_74764_b("SpawnX") && tag.func_74764_b("SpawnY") && tag.func_74764_b("SpawnZ"))
        {
            this.spawnChunk = new ChunkCoordinates(tag.func_74762_e("SpawnX"), tag.func_74762_e("SpawnY"), tag.func_74762_e("SpawnZ"));
            this.spawnForced = tag.func_74767_n("SpawnForced");
        }
        this.foodStats.readNBT(tag);
        this.field_71075_bZ.readCapabilitiesFromNBT(tag);
    }

    /** Takes over another player's state (the same player after respawning or changing dimension). */
    public void clonePlayer(EntityPlayer old, boolean keepEverything)
    {
        if (keepEverything)
        {
            this.field_71071_by.copyInventory(old.field_71071_by);
            this.func_70606_j(old.func_110143_aJ());
            this.foodStats = old.foodStats;
        }
        this.experienceLevel = old.experienceLevel;
        this.experienceTotal = old.experienceTotal;
        this.experience = old.experience;
        this.spawnChunk = old.spawnChunk;
        this.spawnForced = old.spawnForced;
        this.field_71075_bZ = old.field_71075_bZ;
    }
}
