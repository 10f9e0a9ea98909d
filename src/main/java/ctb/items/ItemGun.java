/*
 * Implements a firearm item whose per-stack state lives in the stack's NBT tag: ammo, loaded ammo
 * index, fire mode, bolt, jam, mud, launcher toggle, attachments and skin. On each tick the held
 * stack runs a client half and a server half. The client half reads fire, sight and melee keys,
 * drives animations on the shared first-person renderer fpRW, and calls fireClient, which traces
 * hits, sends them to the server and spends ammo locally. The server half keeps automatic fire
 * going through fireServer while the CTBPlayer firing flag is set. Both fire paths end in
 * handleRecoil, which adds recoil to the same CTBPlayer record read by sighting and the next shot.
 */
package ctb.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBClientTicker;
import ctb.CTBPlayer;
import ctb.blocks.BlockHitbox;
import ctb.entity.EntityBullet;
import ctb.entity.EntityMachineGun;
import ctb.entity.EntityParachute;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.IShootHandler;
import ctb.handlers.api.CTBVConnector;
import ctb.handlers.api.Skin;
import ctb.handlers.api.SkinApi;
import ctb.handlers.api.SkinRegistry;
import ctb.handlers.raytrace.AttackHelper;
import ctb.handlers.raytrace.AttackHelperClient;
import ctb.handlers.raytrace.HitEntity;
import ctb.items.GunStats.FireModes;
import ctb.loading.Settings;
import ctb.loading.Sound;
import ctb.loading.SoundLoader;
import ctb.models.BeardieModelRenderer;
import ctb.models.ModelBeardieBase;
import ctb.packet.PacketCTBPlayer;
import ctb.packet.PacketGunClient;
import ctb.packet.PacketGunFire;
import ctb.packet.PacketGunServer;
import ctb.packet.PacketKill;
import ctb.packet.PacketMelee;
import ctb.packet.PacketMisc;
import ctb.packet.PacketSound;
import ctb.packet.PacketSoundClient;
import ctb.packet.client.PacketAddSmoke;
import ctb.packet.server.PacketAttackEntities;
import ctb.renders.CTBCameraRenderer;
import ctb.renders.RenderAnimateable;
import ctb.renders.anim.Animation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S29PacketSoundEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.MovingObjectPosition.MovingObjectType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import static ctb.renders.RenderAnimateable.fpRW;

public class ItemGun extends Item
{

    /**
     * Default resource domain. Each instance copies it into LOCAL_GUN_RESOURCE_LOCATION when it is
     * constructed, so changing it later only affects guns built afterwards.
     */
    public static String GLOBAL_GUN_RESOURCE_LOCATION = "ctb";
    /**
     * Prefixes every sound, animation and icon path this class builds. Comparing it with "ctb"
     * decides whether sounds are registered and whether airsoft sounds apply. Comparing it with
     * "ctb_revolution" enables smoke packets and disables the empty slide-back animation.
     */
    private String LOCAL_GUN_RESOURCE_LOCATION = GLOBAL_GUN_RESOURCE_LOCATION;
    /**
     * Each constructed gun adds itself here; nothing in this class removes entries.
     */
    public static ArrayList<ItemGun> guns = new ArrayList<>();
    /**
     * Key states from the previous client tick. They are shared by all gun instances, so
     * onUpdateClient detects a press as "down now, up before" even right after switching guns.
     */
    private static boolean mouseDown, mouseRDown, mouseMDown;
    /**
     * Built-in bayonet; hasBayonet(ItemStack) also counts an ItemMelee barrel attachment.
     */
    public boolean hasBayonet = false;
    public GunStats stats;
    public String resourceName, baseName;
    public String extra = "";
    public GunType gType;
    public ItemAmmo[] ammo;
    /**
     * Starts at 5. It is the starting ammo for flamethrowers and the panzerfaust, the fuel
     * denominator in the tooltip, and getMaxAmmo's fallback when no magazine-style ammo gives a
     * maximum.
     */
    private int capacity = 5;
    private String name;
    /**
     * When set, createNBTData stores its registry name as the default rear sight, and the scoped
     * icon is not used.
     */
    public Item defaultScope;
    private EntityBullet bullet2;
    public ModelBeardieBase model;
    public String skin = "";
    /**
     * hmg makes handleRecoil divide recoil by 3.5 instead of 2 while the bipod is out.
     */
    public boolean hasBipod = false, hmg = false, tripod = false;
    public double weight;
    /**
     * When non-null, fireServer hands the shot to it. fireClient then skips its own hit trace,
     * except in the m30Drilling launcher branch.
     */
    public IShootHandler shootHandler;
    public int bulletDirection = 0;
    /**
     * Alternate icon for damage value 9000, registered only for the scar or for guns that accept a
     * high-zoom rear sight.
     */
    @SideOnly(Side.CLIENT)
    private IIcon scopedIcon;

    /**
     * A resource name containing a dot is split at the first dot. The text after the dot becomes
     * extra, and the text before it names the sound and asset folders. For example "abc.x"
     * registers sounds under "abc", keeps baseName "abc", and ends with resourceName "abcx". Every
     * element of ammos must be an ItemAmmo, or the cast below throws ClassCastException.
     */
    public ItemGun(String resourceName, GunStats gunStats, GunType gType, Item[] ammos, double weightValue, String sName)
    {
        if (resourceName.contains("."))
        {
            extra = resourceName.substring(resourceName.indexOf(".") + 1);
            resourceName = resourceName.substring(0, resourceName.indexOf("."));
        }

        baseName = resourceName;
        this.resourceName = resourceName;
        stats = gunStats;
        this.gType = gType;
        // The item name includes extra, and the stack size is limited to one, so each stack
        // carries the NBT state of exactly one gun.
        this.func_77655_b(resourceName + extra);
        this.func_77637_a(CTB.guntab);
        this.func_77625_d(1);
        this.guns.add(this);

        this.weight = weightValue;

        this.name = sName;

        LanguageRegistry.addName(this, sName);

        ammo = new ItemAmmo[ammos.length];
        for (int i = 0; i < ammos.length; i++)
        {
            ammo[i] = (ItemAmmo) ammos[i];
        }

        // Marks the item for full 3D rendering when held.
        func_77664_n();

        // Machine guns and light machine guns get a built-in bipod. Other guns only get one
        // through a grip with isBipod (see hasBipod(ItemStack)).
        if (gType == GunType.mg || gType == GunType.lmg)
            hasBipod = true;

        // Fire, distant-fire and suppressed-fire sounds are registered only for guns in the
        // default "ctb" domain, under resourceName plus a suffix.
        if (LOCAL_GUN_RESOURCE_LOCATION.equals("ctb"))
        {
            SoundLoader.addSound(new Sound(resourceName + "Fire", "guns/" + this.gType.toString() + "/" + resourceName + "/fire", "player"));
            SoundLoader.addSound(new Sound(resourceName + "FireDistant", "guns/" + this.gType.toString() + "/" + resourceName + "/fire_distant", "player"));
            SoundLoader.addSound(new Sound(resourceName + "FireSuppressed", "guns/" + this.gType.toString() + "/" + resourceName + "/fire_suppressed", "player"));
        }

        // Scans the accepted ammo once to decide which reload sounds to register. Magazines and
        // belts need magIn, magOut and rack. Loose bullets or anti-tank rounds need a load sound.
        // Stripper clips may need a rack sound.
        boolean mag = false, bullet = false, sClip = false;
        for (ItemAmmo ammo1 : ammo)
        {
            if (ammo1.type == AmmoType.mag || ammo1.type == AmmoType.belt)
                mag = true;
            if (ammo1.type == AmmoType.bullet || ammo1.antitank)
                bullet = true;
            if (ammo1.type == AmmoType.sclip)
                sClip = true;
        }

        if (LOCAL_GUN_RESOURCE_LOCATION.equals("ctb"))
        {
            // Machine guns and any gun whose resource name starts with "rsc" get latch open and
            // close sounds.
            if (gType == GunType.mg || this.resourceName.startsWith("rsc"))
            {
                SoundLoader.addSound(new Sound(resourceName + "OpenLatch", "guns/" + gType.toString() + "/" + resourceName + "/open_latch", "player"));
                SoundLoader.addSound(new Sound(resourceName + "CloseLatch", "guns/" + gType.toString() + "/" + resourceName + "/close_latch", "player"));
            }
            if (mag)
            {
                SoundLoader.addSound(new Sound(resourceName + "MagIn", "guns/" + gType.toString() + "/" + resourceName + "/magIn", "player"));
                SoundLoader.addSound(new Sound(resourceName + "MagOut", "guns/" + gType.toString() + "/" + resourceName + "/magOut", "player"));
                SoundLoader.addSound(new Sound(resourceName + "Rack", "guns/" + gType.toString() + "/" + resourceName + "/rack", "player"));
            }

            if (bullet)
                SoundLoader.addSound(new Sound(resourceName + "LoadShell", "guns/" + gType.toString() + "/" + resourceName + "/load", "player"));
            // A stripper-clip gun registers the rack sound only if its first ammo is a clip or its
            // first fire mode is single.
            if (sClip && (ammo[0].type == AmmoType.sclip || stats.fireModes[0] == FireModes.single))
                SoundLoader.addSound(new Sound(resourceName + "Rack", "guns/" + gType.toString() + "/" + resourceName + "/rack", "player"));

            if (Arrays.asList(gunStats.fireModes).contains(FireModes.pump))
                SoundLoader.addSound(new Sound(resourceName + "Pump", "guns/" + gType.toString() + "/" + resourceName + "/pump", "player"));

            if (resourceName.equalsIgnoreCase("beretta37"))
                SoundLoader.addSound(new Sound(resourceName + "BoltForward", "guns/" + gType.toString() + "/" + resourceName + "/bolt_forward", "player"));
        }

        // From here on resourceName includes extra. Animation paths built later therefore use the
        // full name, while fire sounds and icon folders keep using baseName.
        this.resourceName += extra;
        CTB.itemList.add(this);
    }

    /**
     * Called each tick for stacks of this item in an inventory. A stack without a tag gets its
     * defaults first, so the getters and the fire code below can assume a tag exists.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected)
    {
        if (stack.field_77990_d == null)
        {
            this.createNBTData(stack);
        }
        if (!(entity instanceof EntityPlayer))
        {
            return;
        }

        // Only the exact stack instance in the held slot runs the gun logic. Copies of the same
        // gun in other slots only get their tag created.
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).func_71124_b(0) != null && ((EntityPlayer) entity).func_71124_b(0) == stack)
        {
            if (stack.field_77990_d == null)
                return;

            EntityPlayer entityPlayer = (EntityPlayer) entity;
            CTBPlayer data = CTBPlayer.get(entityPlayer);

            // Switching from another item clears firing, so an automatic burst does not carry over
            // to this gun.
            if (data.prevItem != this)
            {
                data.firing = false;
            }

            // Client and server halves run separately on their own sides; firing on the server is
            // driven by the firing flag rather than by input.
            if (world.field_72995_K)
            {
                this.onUpdateClient(stack, entityPlayer);
            } else
            {
                this.onUpdateServer(stack, entityPlayer);
            }
        }
    }

    /**
     * Builds the tooltip. An ammoType of 25 is the "nothing loaded" marker used throughout this
     * class. With something loaded, the maximum comes from that ammo's maxAmmo for magazines and
     * belts, and from getMaxAmmo for clips and loose bullets.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced)
    {
        if (itemStack.field_77990_d != null)
        {
            int md = getMode(itemStack);
            if ((getAmmoType(itemStack) != 25 && this.ammo.length > 0))
            {
                String ammoText = "" + getAmmoCount(itemStack);
                int max = (getAmmo(itemStack) != null && getAmmo(itemStack).type != AmmoType.sclip && getAmmo(itemStack).type != AmmoType.bullet) ? (ammo[getAmmoType(itemStack)].maxAmmo) : getMaxAmmo();
                // A non-positive maximum falls back to the largest maxAmmo among all accepted
                // ammo.
                if (max <= 0)
                {
                    for (ItemAmmo ammo1 : ammo)
                    {
                        if (ammo1.maxAmmo > max)
                        {
                            max = ammo1.maxAmmo;
                        }
                    }
                }
                // Counts above the maximum show as max plus extra, for example 31 rounds with a
                // maximum of 30 reads "30+1/30".
                if (getAmmoCount(itemStack) > max)
                {
                    ammoText = max + "+" + (getAmmoCount(itemStack) - max);
                }
                list.add(EnumChatFormatting.GRAY + "Ammo: " + ammoText + "/" + max);
                if (this == CTB.mp40i)
                {
                    // The mp40i's second magazine is shown against a fixed 32, matching the
                    // secAmmo value set in createNBTData.
                    list.add(EnumChatFormatting.GRAY + "Second Mag: " + itemStack.field_77990_d.func_74762_e("secAmmo") + "/" + 32);
                }
            } else
            {
                // Fuel percent is ammo divided by capacity, and gallons are capacity / 100 × 2.
                // With capacity 500, 250 units left reads "50% of 10.0gal".
                if (gType == GunType.flamethrower)
                    list.add(EnumChatFormatting.GRAY + "Fuel: " + (int) (((float) getAmmoCount(itemStack) / capacity) * 100) + "% of " + ((capacity / 100.0F) * 2.0F) + "gal");
                if (this == CTB.panzerfaust)
                {
                    // The panzerfaust only reports whether any ammo is stored.
                    list.add(EnumChatFormatting.GRAY + "Armed: " + ((itemStack.field_77990_d.func_74762_e("ammo") > 0) ? "Yes" : "No"));
                } else
                {
                    // Unloaded guns show the stored ammo over bulletCount, or over the first
                    // ammo's maxAmmo when bulletCount is zero or missing.
                    if (ammo.length > 0)
                        list.add(EnumChatFormatting.GRAY + "Ammo: " + itemStack.field_77990_d.func_74762_e("ammo") + "/" + ((itemStack.field_77990_d.func_74762_e("bulletCount") > 0) ? itemStack.field_77990_d.func_74762_e("bulletCount") : ammo[0].maxAmmo));
                    else
                        list.add(EnumChatFormatting.GRAY + "Ammo: NONE");
                }
            }

            if (this.gType != GunType.flamethrower)
            {
                FireModes mode = getFireMode(itemStack, md);
                // Single mode reads Semi Auto. For guns whose first mode is auto, a current delay
                // above or below that first mode's base delay reads Reduced or Increased Auto. For
                // example, a grip adding 2 ticks to a 2-tick base gives 4 and reads Reduced Auto.
                // Anything else shows the enum name.
                String fms = (mode == FireModes.single) ? "Semi Auto" : (stats.fireModes[0] == FireModes.auto && getFireDelay(itemStack, md) > stats.delay[0]) ? "Reduced Auto" : (stats.fireModes[0] == FireModes.auto && getFireDelay(itemStack, md) < stats.delay[0]) ? "Increased Auto" : mode.toString();
                list.add(EnumChatFormatting.GRAY + "Fire Mode: " + fms);
                list.add("");
            }
        }

        if (this.gType != GunType.flamethrower)
        {
            if (ammo.length > 0)
            {
                list.add("Ammunition Type(s): ");
                for (ItemAmmo ammo1 : ammo)
                {
                    list.add(" " + ammo1.func_77653_i(null));
                }
                // The m30Drilling lists its launcher cartridge as a separate fixed line.
                if (this == CTB.m30Drilling)
                {
                    list.add("Secondary Ammo: 9.3x74mmR");
                }
            }
        }
        super.func_77624_a(itemStack, player, list, advanced);
    }

    public String getName()
    {
        // Passing no stack means the skin suffix added by the display-name method is never
        // included.
        return this.func_77653_i(null);
    }

    String getShortName()
    {
        return this.name;
    }

    /**
     * Besides storing capacity, a shotgun given capacity 2 also registers latch open and close
     * sounds, on the "master" category.
     */
    public void setCapacity(int amount)
    {
        capacity = amount;
        if (amount == 2 && this.gType == GunType.shotgun)
        {
            SoundLoader.addSound(new Sound(resourceName + "OpenLatch", "guns/" + gType.toString() + "/" + resourceName + "/open_latch", "master"));
            SoundLoader.addSound(new Sound(resourceName + "CloseLatch", "guns/" + gType.toString() + "/" + resourceName + "/close_latch", "master"));
        }
    }

    public int getAmmoCount(ItemStack stack)
    {
        // A stack without a tag reads as empty.
        return (stack.field_77990_d != null) ? stack.field_77990_d.func_74762_e("ammo") : 0;
    }

    public void setAmmoCount(ItemStack stack, int amount)
    {
        if (stack.field_77990_d != null)
        {
            stack.field_77990_d.func_74768_a("ammo", amount);
        }
    }

    public ItemAmmo getAmmo(ItemStack stack)
    {
        // The "ammoType" stored value -1 is reset to the 25 marker and reported as nothing loaded.
        // A value of 25, or an index past the ammo array, also returns null.
        int ammoIndex = (stack.field_77990_d != null) ? stack.field_77990_d.func_74762_e("ammoType") : 25;
        if (ammoIndex == -1)
        {
            stack.field_77990_d.func_74768_a("ammoType", 25);
            return null;
        }

        return ((ammoIndex != 25) && (ammoIndex < this.ammo.length)) ? this.ammo[ammoIndex] : null;
    }

    public void setAmmoType(ItemStack stack, int amount)
    {
        if (stack.field_77990_d != null)
        {
            stack.field_77990_d.func_74768_a("ammoType", amount);
        }
    }

    public int getAmmoType(ItemStack stack)
    {
        // Returns 25, the unloaded marker, when the stack has no tag.
        return (stack.field_77990_d != null) ? stack.field_77990_d.func_74762_e("ammoType") : 25;
    }

    public int getMode(ItemStack stack)
    {
        // Mode is an index into stats.fireModes; an index one past the end selects the grip's
        // extra mode (see getFireMode).
        return (stack.field_77990_d != null) ? stack.field_77990_d.func_74762_e("mode") : 0;
    }

    /**
     * Returns the largest maxAmmo among magazine-style ammo, meaning anything except loose bullets
     * and stripper clips. If none qualifies it falls back to capacity, so a gun fed only by clips
     * reports its capacity.
     */
    public int getMaxAmmo()
    {
        int max = 0;
        for (ItemAmmo ammo1 : ammo)
        {
            if (ammo1.type != AmmoType.bullet && ammo1.type != AmmoType.sclip && ammo1.maxAmmo > max)
            {
                max = ammo1.maxAmmo;
            }
        }

        if (max == 0)
            max = capacity;

        return max;
    }

    /**
     * Client side of one shot, called from onUpdateClient after delay, ammo and jam checks. It
     * resolves hits locally and sends them in PacketAttackEntities, then plays the fire sound and
     * sets the fire delay. It also runs the fire animation, starts an automatic session, and
     * spends ammo or secAmmo. It may switch between main gun and launcher, and ends with recoil.
     * It assumes the stack has a tag.
     */
    private void fireClient(ItemStack stack, EntityPlayer player)
    {

        int md = getMode(stack);

        int count = getAmmoCount(stack);
        Random rand = new Random();

        search:
        {
            // On the lewis, the first model piece named Drum is turned by π/36 (5 degrees) per
            // shot. The labelled block lets the loop stop at that first match.
            if (this == CTB.lewis && fpRW != null)
            {
                for (BeardieModelRenderer piece : fpRW.model.pieces)
                {
                    if (piece.field_78802_n.equalsIgnoreCase("Drum"))
                    {
                        piece.field_78796_g += (float) Math.PI / 36;
                        break search;
                    }
                }
            }
        }
        CTBPlayer data = CTBPlayer.get(player);

        AttackHelperClient ah = new AttackHelperClient(this);

        // Sprint-firing a pistol, revolver or a gun whose resource name starts with "cr1918" sets
        // fireTime to 15.
        if (player.func_70051_ag() && (this.isPistol() || this.resourceName.startsWith("cr1918")))
            data.fireTime = 15;

        ArrayList<HitEntity> hitEntities = null;
        float pitchOff = 0f, yawOff = 0f;
        // The m30Drilling's launcher trace uses a fixed damage of 25, or 15 with weakWeapons, and
        // half the vertical recoil as its offset.
        if (stack.field_77990_d.func_74762_e("usingGL") == 1 && this == CTB.m30Drilling)
        {
            ah.damage = CTBDataHandler.weakWeapons ? 15f : 25f;
            hitEntities = ah.attack(player, 200, false, data.recoil / 2, data.sRecoil);
        } else if (shootHandler == null && (stack.field_77990_d.func_74762_e("usingGL") == 0 || this == CTB.mp40i))
        {
            // Ammo with pellets traces once per pellet, each at the first damage value (a third of
            // it with weakWeapons). Each pellet gets a random pitch and yaw offset within
            // ±accuracy/10, so accuracy 20 scatters pellets within ±2.
            if (getAmmo(stack) != null && getAmmo(stack).pellets > 0)
            {
                HashMap<Integer, HitEntity> hitByID = new HashMap<>();
                for (int i = 0; i < getAmmo(stack).pellets; i++)
                {
                    ah.damage = (CTBDataHandler.weakWeapons ? ((float) stats.damage[0][0] / 3) : ((float) stats.damage[0][0]));
                    pitchOff = stats.accuracy * (rand.nextFloat() * (rand.nextInt(2) == 0 ? -1 : 1)) / 10;
                    yawOff = stats.accuracy * (rand.nextFloat() * (rand.nextInt(2) == 0 ? -1 : 1)) / 10;
                    ArrayList<HitEntity> hit = ah.attack(player, 100, false, (data.recoil / 2 + pitchOff), (data.sRecoil / 2 + yawOff));
                    // Until some pellet hits, each pellet's list replaces hitEntities. After that,
                    // later pellets' hits are grouped by entity ID with damage summed, and the
                    // grouped entries are appended at the end.
                    if (hitEntities != null && !hitEntities.isEmpty())
                    {
                        for (HitEntity entity : hit)
                        {
                            if (!hitByID.containsKey(entity.hitEntity.func_145782_y()))
                            {
                                hitByID.put(entity.hitEntity.func_145782_y(), entity);
                            } else
                            {
                                HitEntity e = hitByID.get(entity.hitEntity.func_145782_y());
                                e.damage += entity.damage;
                                hitByID.put(entity.hitEntity.func_145782_y(), e);
                            }
                        }
                    } else
                    {
                        hitEntities = hit;
                    }
                }

                if (!hitByID.isEmpty())
                    hitEntities.addAll(hitByID.values());
            } else
            {
                hitEntities = ah.attack(player, 200, false, (data.recoil / 2 + pitchOff), (data.sRecoil / 2 + yawOff));
            }
        }

        if (hitEntities != null && !hitEntities.isEmpty())
        {
            // The gewehr41m in mode 1 deals 1.5 times damage on every hit. The boost is applied
            // before the list is sent to the server.
            if (this == CTB.gewehr41m && this.getMode(stack) == 1)
                for (HitEntity hitEntity : hitEntities)
                    hitEntity.damage *= 1.5F;

            CTB.ctbChannel.sendToServer(new PacketAttackEntities(hitEntities, player));
        }

        if (this.gType != GunType.flamethrower)
        {

            // Airsoft mode, for non-rocket guns in the ctb domain, uses an airsoft sound per gun
            // type, and non-bolt rifles use the smg one. Otherwise, launcher shots on guns other
            // than the mp40i use the drilling or gl sound. Everything else uses baseName + "Fire",
            // with "Suppressed" appended when a suppressor is fitted.
            String fsound = (Settings.airsoft_mode && this.gType != GunType.rocket && LOCAL_GUN_RESOURCE_LOCATION.equals("ctb")) ? (this.gType == GunType.rifle && this.stats.fireModes[0] != FireModes.bolt ? (LOCAL_GUN_RESOURCE_LOCATION + ":airsoft_smg_fire") : LOCAL_GUN_RESOURCE_LOCATION + ":airsoft_" + this.gType.toString() + "_fire") : (stack.field_77990_d.func_74762_e("usingGL") == 1 && this != CTB.mp40i) ? (LOCAL_GUN_RESOURCE_LOCATION + (this == CTB.m30Drilling ? ":drillingfire" : ":gl")) : (LOCAL_GUN_RESOURCE_LOCATION + ":" + baseName + "Fire" + (this.hasSuppressor(stack) ? "Suppressed" : ""));
            player.func_85030_a(fsound, 1, 1);
        }
        // Sets the delay that onUpdateClient waits out before the next shot; fireServer sets it
        // separately on the server.
        data.setDelay(this.getFireDelay(stack, md));
        // Animations run only when the first-person renderer exists and the action is not manually
        // cycled, unless autoBolt is on. In that case bolted ends true. Otherwise bolted is set
        // false, so onUpdateClient turns the next click into a bolt or pump cycle instead of a
        // shot.
        if (RenderAnimateable.fpRW != null && ((this.getFireMode(stack, md) != FireModes.pump && this.getFireMode(stack, md) != FireModes.bolt) || Settings.autoBolt))
        {
            if (this.gType != GunType.flamethrower && this.gType != GunType.rocket && this != CTB.m30Drilling)
            {
                // The gewehr41m in bolt mode plays its bolt animation instead of the fire
                // animation.
                if (this.getFireMode(stack, md) == FireModes.bolt && this == CTB.gewehr41m)
                {
                    RenderAnimateable.fpRW.anim = Animation.readAnim(new ResourceLocation(LOCAL_GUN_RESOURCE_LOCATION + ":animations/" + this.gType.toString() + "/" + resourceName + "/bolt.anib"));
                } else
                {
                    RenderAnimateable.fpRW.anim = getFireAnimation();
                }

                if (RenderAnimateable.fpRW.anim != null)
                {
                    RenderAnimateable.fpRW.anim.active = true;
                    RenderAnimateable.fpRW.anim.frame++;

                    // For slide-style guns, a stack already reading empty switches to slideBack
                    // with boltBack set. With ammo left, a running bolt-back animation gets stic
                    // cleared. onUpdateClient repeats this check every tick.
                    if (!LOCAL_GUN_RESOURCE_LOCATION.equals("ctb_revolution") && this.gType != GunType.flamethrower && this.gType != GunType.revolver && this.getFireMode(stack, md) != FireModes.bolt && this.getFireMode(stack, md) != FireModes.pump && RenderAnimateable.fpRW != null && (RenderAnimateable.fpRW.anim == null || (!RenderAnimateable.fpRW.anim.reload && !RenderAnimateable.fpRW.anim.runAn)))
                    {
                        if (getAmmoCount(stack) <= 0)
                        {
                            Animation anime = Animation.readAnim(new ResourceLocation(LOCAL_GUN_RESOURCE_LOCATION + ":animations/" + this.gType.toString() + "/" + resourceName + "/slideBack.anib"));
                            if (stack.field_77990_d.func_74767_n("bolted") && anime != null && (RenderAnimateable.fpRW.anim == null || (!RenderAnimateable.fpRW.anim.active && !RenderAnimateable.fpRW.anim.boltBack)))
                            {
                                RenderAnimateable.fpRW.anim = anime;
                                RenderAnimateable.fpRW.anim.boltBack = true;
                                RenderAnimateable.fpRW.anim.active = true;
                                stack.field_77990_d.func_74757_a("bolted", false);
                            }
                        } else if (RenderAnimateable.fpRW.anim != null && RenderAnimateable.fpRW.anim.boltBack)
                        {
                            RenderAnimateable.fpRW.anim.stic = false;
                        }
                    }
                }
            } else if (this == CTB.panzerfaust)
            {
                RenderAnimateable.fpRW.anim = Animation.readAnim(new ResourceLocation(LOCAL_GUN_RESOURCE_LOCATION + ":animations/" + this.gType.toString() + "/" + resourceName + "/slideBack.anib"));
                if (RenderAnimateable.fpRW.anim != null)
                    RenderAnimateable.fpRW.anim.active = true;
            }
            stack.field_77990_d.func_74757_a("bolted", true);
        } else
            stack.field_77990_d.func_74757_a("bolted", false);

        // Only the first shot of a session enters here. Flamethrowers play a start sound and set
        // fsTime to 16. Auto and burst set firing and send PacketGunFire(true) to the server.
        if (!data.firing)
        {
            if (this.gType == GunType.flamethrower)
            {
                player.field_70170_p.func_72956_a(player, LOCAL_GUN_RESOURCE_LOCATION + ":flameStart", 1.0f, 1.0f);
                data.fsTime = 16;
            }
            if (this.getFireMode(stack, md) == FireModes.auto || this.getFireMode(stack, md) == FireModes.burst)
            {
                data.firing = true;
                CTB.ctbChannel.sendToServer(new PacketGunFire(player, true, Settings.autoBolt, Settings.fancyScopes));
            }
        }

        // Launcher mode spends secAmmo; every other shot spends main ammo, and the server
        // decrements its own copy in fireServer.
        if (stack.field_77990_d.func_74762_e("usingGL") == 1)
        {
            stack.field_77990_d.func_74768_a("secAmmo", stack.field_77990_d.func_74762_e("secAmmo") - 1);
        } else
        {
            stack.field_77990_d.func_74768_a("ammo", stack.field_77990_d.func_74762_e("ammo") - 1);
            if (this.getAmmoCount(stack) <= 0)
            {
                // Emptying certain clip-fed rifles plays a ping sound on the shooter's side only.
                // fireServer broadcasts the garand ping to others separately.
                if (this == CTB.garand || this == CTB.garandC || this == CTB.garandt26)
                {
                    player.func_85030_a(LOCAL_GUN_RESOURCE_LOCATION + ":garandPing", 1.0f, 1.0f);
                } else if (this == CTB.armaguerra || this.resourceName.contains("carcano") || (this.resourceName.startsWith("berthier") && this != CTB.berthier34) || this.resourceName.startsWith("mann") || this == CTB.benetMercie)
                {
                    player.func_85030_a(LOCAL_GUN_RESOURCE_LOCATION + ":arma39Ping", 1.0f, 1.0f);
                }

            }

            // The eriksen25 pings each time the remaining count reaches a multiple of 5, including
            // 0. For example, firing from 6 to 5 pings.
            if (this == CTB.eriksen25 && getAmmoCount(stack) % 5 == 0)
            {
                player.func_85030_a(LOCAL_GUN_RESOURCE_LOCATION + ":arma39Ping", 1.0f, 1.0f);
            }
        }
        data.smoke += (gType == GunType.shotgun ? 10 : 5);
        // Single, pump and bolt shots each send their own PacketGunFire. Auto and burst send one
        // only when a session starts (see above).
        if (this.getFireMode(stack, md) != FireModes.auto && this.getFireMode(stack, md) != FireModes.burst)
        {
            CTB.ctbChannel.sendToServer(new PacketGunFire(player, true, Settings.autoBolt, Settings.fancyScopes));
        }

        // The m30Drilling and mp40i switch modes automatically, each switch sent as PacketMisc 10.
        // In launcher mode with no secAmmo but main ammo left, they return to the main gun. In
        // main mode, when this shot empties the gun and secAmmo remains, they switch to the
        // launcher. count holds the ammo before this shot's decrement, so count - 1 is what is
        // left.
        if (this == CTB.m30Drilling || this == CTB.mp40i)
        {
            if (stack.field_77990_d.func_74762_e("usingGL") == 1)
            {
                if ((getAmmoCount(stack) > 0) && (stack.field_77990_d.func_74762_e("secAmmo") <= 0))
                {
                    CTB.ctbChannel.sendToServer(new PacketMisc(10, player, 1, 1));
                    toggleGrenadeLauncher(player, stack);
                }
            } else
            {
                if (((count - 1) <= 0) && stack.field_77990_d.func_74762_e("secAmmo") > 0)
                {
                    CTB.ctbChannel.sendToServer(new PacketMisc(10, player, 0, 0));
                    toggleGrenadeLauncher(player, stack);
                }
            }
        }

        // Recoil is applied last, so the trace above uses the aim from before this shot.
        handleRecoil(stack, player);
    }

    /**
     * A bayonet attachment reaches 0.7 + range/2 + gun length, and a built-in bayonet reaches 1.2
     * + length, both at damage 21 and width 0.05. Without either, a butt strike of damage 16 and
     * width 0.1 reaches 2.8 and is flagged as a melee hit rather than a gunshot.
     */
    public void bayonet(EntityPlayer p, ItemStack stack)
    {
        if (getBarrel(stack) instanceof ItemMelee)
        {
            ItemMelee bayonet = ((ItemMelee) getBarrel(stack));
            AttackHelper helper = new AttackHelper(this, true);
            helper.width = 0.05f;
            helper.damage = 21;
            helper.shootBlocks(p, 0.7 + (bayonet.range / 2f + stats.length), 0, 0);
        } else if (this.hasBayonet)
        {
            AttackHelper helper = new AttackHelper(this, true);
            helper.width = 0.05f;
            helper.damage = 21;
            helper.shootBlocks(p, 1.2 + stats.length, 0, 0);
        } else
        {
            AttackHelper helper = new AttackHelper(this, true);
            helper.gun = false;
            helper.gunm = true;
            helper.damage = 16;
            helper.width = 0.1f;
            helper.shootBlocks(p, 3 - 0.2f, 0, 0);
        }
    }

    /**
     * Server side of one shot. It first sets the fire delay, then either delegates to shootHandler
     * or traces or spawns the projectile and broadcasts sound. Launcher shots return early after
     * spending secAmmo, so they skip the bolt update, jam roll, ammo decrement and recoil. Other
     * shots continue through all of these. autoBolt comes from the client's setting, or is true
     * when onUpdateServer drives automatic fire.
     */
    public void fireServer(ItemStack stack, EntityPlayer player, boolean autoBolt)
    {
        MinecraftServer server = MinecraftServer.func_71276_C();

        int md = getMode(stack);
        CTBPlayer ctbPlayer = CTBPlayer.get(player);
        ctbPlayer.setDelay(getFireDelay(stack, md));
        AttackHelper ah = new AttackHelper(this);
        Random rand = new Random();

        if (shootHandler != null)
        {
            shootHandler.shoot(stack, player);
        } else
        {

            if (stack.field_77990_d.func_74762_e("usingGL") == 1)
            {
                //Grenade launcher
                if (this == CTB.mp40i)
                {
                    ah.shootBlocks(player, 200, ctbPlayer.recoil / 2, ctbPlayer.sRecoil);
                } else if (this == CTB.m30Drilling)
                {
                    ah.shootBlocks(player, 200, ctbPlayer.recoil / 2, ctbPlayer.sRecoil);
                } else
                {
                    // Dedicated launcher guns spawn a projectile. With any ammo loaded it uses the
                    // m6a1Rocket resource, explodes on impact and has destruction physics off.
                    EntityBullet bullet = new EntityBullet(player.field_70170_p, player, 4.0f, 0.0f, 3.0f, 0, true, 3f);
                    if (this.getAmmo(stack) != null)
                    {
                        bullet.resource = "m6a1Rocket";
                        bullet.impact = true;
                        bullet.destructionPhysics = false;
                    }
                    player.field_70170_p.func_72838_d(bullet);
                }

                // Only dedicated launcher guns drop back to main mode after a single launcher
                // shot; the m30Drilling and mp40i switch back in fireClient instead.
                if (this != CTB.m30Drilling && this != CTB.mp40i)
                {
                    stack.field_77990_d.func_74768_a("usingGL", 0);
                }

                stack.field_77990_d.func_74768_a("secAmmo", stack.field_77990_d.func_74762_e("secAmmo") - 1);

                if (this == CTB.mp40i)
                {
                    String sName = LOCAL_GUN_RESOURCE_LOCATION + ":" + baseName + "Fire" + (this.hasSuppressor(stack) ? "Suppressed" : "");
                    PacketSoundClient psc = new PacketSoundClient(sName, player);
                    if (this.gType == GunType.rifle && this.stats.fireModes[0] != FireModes.bolt)
                    {
                        psc.airsoftName = "smg";
                    } else
                    {
                        psc.airsoftName = this.gType.toString();
                    }
                    psc.x = player.field_70165_t;
                    psc.y = player.field_70163_u;
                    psc.z = player.field_70161_v;
                    psc.gunSound = true;
                    CTB.ctbChannel.sendToAll(psc);

                    // The vanilla sound packet goes to players in the shooter's dimension within
                    // 16 × volume blocks (96 for volume 6), excluding the shooter, whose client
                    // already played the sound in fireClient.
                    int volume = 6;
                    server.func_71203_ab().func_148543_a(player, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v, (16.0F * volume), server.func_130014_f_().field_73011_w.field_76574_g, new S29PacketSoundEffect(sName, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v, (float) volume, 1f));
                } else
                {
                    String sName = LOCAL_GUN_RESOURCE_LOCATION + (this == CTB.m30Drilling ? ":drillingfire" : ":gl");

                    PacketSoundClient psc = new PacketSoundClient(sName, player);
                    if (this.gType == GunType.rifle && this.stats.fireModes[0] != FireModes.bolt)
                    {
                        psc.airsoftName = "smg";
                    } else
                    {
                        psc.airsoftName = this.gType.toString();
                    }

                    psc.x = player.field_70165_t;
                    psc.y = player.field_70163_u;
                    psc.z = player.field_70161_v;
                    psc.gunSound = true;
                    CTB.ctbChannel.sendToAll(psc);

                    if (this == CTB.m30Drilling)
                    {
                        int volume = 6;
                        server.func_71203_ab().func_148543_a(player, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v, (16.0F * volume), server.func_130014_f_().field_73011_w.field_76574_g, new S29PacketSoundEffect(sName, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v, (float) volume, 1f));
                    }
                }

                // Launcher shots in auto or burst mode still mark the player as firing before
                // returning.
                if (this.getFireMode(stack, md) == FireModes.auto || this.getFireMode(stack, md) == FireModes.burst)
                    ctbPlayer.firing = true;

                return;
            }

            if (this.gType != GunType.flamethrower && this.gType != GunType.rocket)
            {
                int frequency = 5;
                if (this.gType != GunType.mg)
                {
                    frequency = 10;
                } else if (this.gType == GunType.rifle && Arrays.asList(stats.fireModes).contains(FireModes.bolt))
                {
                    frequency = 3;
                } else
                {
                    for (int i = 0; i < stats.delay.length; i++)
                    {
                        if (stats.delay[i] == 1)
                        {
                            frequency = 10;
                            break;
                        }
                    }
                }

                // Traces the shot on the server with half the vertical and the full horizontal
                // recoil as aim offsets. Entity damage found by the client's own trace arrives
                // separately in PacketAttackEntities.
                ah.shootBlocks(player, 200, ctbPlayer.recoil / 2, ctbPlayer.sRecoil);
                boolean suppressed = this.hasSuppressor(stack);
                String sName = LOCAL_GUN_RESOURCE_LOCATION + ":" + baseName + "Fire" + (suppressed ? "Suppressed" : "");
                // The scar borrows another gun's fire sound chosen by the shooter's nation. UK,
                // Australia and Canada share one, and any nation not listed uses the sturmgewehr
                // sound.
                if (this == CTB.scar)
                {
                    String nation = ctbPlayer.getNation();
                    ItemGun gun;
                    switch (nation)
                    {
                        case "US":
                            gun = (ItemGun) CTB.garandt20;
                            break;
                        case "UK":
                        case "Australia":
                        case "Canada":
                            gun = (ItemGun) CTB.charlton;
                            break;
                        case "Italy":
                            gun = (ItemGun) CTB.fiatmods;
                            break;
                        case "USSR":
                            gun = (ItemGun) CTB.avtomat;
                            break;
                        case "Japan":
                            gun = (ItemGun) CTB.typehei;
                            break;
                        case "Finland":
                            gun = (ItemGun) CTB.lahti;
                            break;
                        case "Norway":
                            gun = (ItemGun) CTB.madsen;
                            break;
                        case "Poland":
                            gun = (ItemGun) CTB.wz28;
                            break;
                        case "Volkssturm":
                            gun = (ItemGun) CTB.vg15;
                            break;
                        case "Romania":
                            gun = (ItemGun) CTB.zb26;
                            break;
                        default:
                            gun = (ItemGun) CTB.sturmgewehr;
                            break;
                    }

                    sName = LOCAL_GUN_RESOURCE_LOCATION + ":" + gun.baseName + "Fire" + (suppressed ? "Suppressed" : "");
                }
                // Unsuppressed shots also broadcast a PacketSoundClient to every client. It
                // carries the position and an airsoft category: smg for non-bolt rifles, otherwise
                // the gun type. Suppressed shots reach others only through the ranged vanilla
                // packet below.
                if (!suppressed)
                {
                    PacketSoundClient psc = new PacketSoundClient(sName, player);
                    if (this.gType == GunType.rifle && this.stats.fireModes[0] != FireModes.bolt)
                    {
                        psc.airsoftName = "smg";
                    } else
                    {
                        psc.airsoftName = this.gType.toString();
                    }

                    psc.x = player.field_70165_t;
                    psc.y = player.field_70163_u;
                    psc.z = player.field_70161_v;
                    psc.gunSound = true;
                    CTB.ctbChannel.sendToAll(psc);
                }
                // Suppressed pistols use volume 2 (32 blocks), other suppressed guns use 4 (64
                // blocks), and unsuppressed guns use 6 (96 blocks).
                int volume = suppressed ? (this.gType == GunType.pistol ? 2 : 4) : 6;
                server.func_71203_ab().func_148543_a(player, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v, (16.0f * volume), server.func_130014_f_().field_73011_w.field_76574_g, new S29PacketSoundEffect(sName, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v, (float) volume, 1f));
            } else if (this.gType == GunType.rocket)
            {
                // The rocket takes the loaded ammo's resource name and impact flag; with nothing
                // loaded it keeps the projectile's defaults.
                EntityBullet bullet = new EntityBullet(player.field_70170_p, player, 4.0f, 0.0f, 3.0f, 0, true, 5);

                if (this.getAmmo(stack) != null)
                {
                    ItemAmmo ammo = this.getAmmo(stack);
                    bullet.resource = ammo.resourceName;
                    bullet.impact = ammo.impact;
                }
                player.field_70170_p.func_72838_d(bullet);
            } else
            {
                // Flamethrowers spawn a non-explosive projectile each shot and play the start
                // sound only on the first shot of a session.
                EntityBullet bullet = new EntityBullet(player.field_70170_p, player, 4.0f, 0.0f, 3.0f, 0, false, 0.0F);
                player.field_70170_p.func_72838_d(bullet);
                if (!ctbPlayer.firing)
                    player.field_70170_p.func_72956_a(player, LOCAL_GUN_RESOURCE_LOCATION + ":flameStart", 1.0f, 1.0f);
            }
        }

        if (this.getFireMode(stack, md) == FireModes.auto || this.getFireMode(stack, md) == FireModes.burst)
            ctbPlayer.firing = true;

        // Semi-auto and automatic guns, or any gun with autoBolt, stay bolted. Bolt and pump guns
        // otherwise need manual cycling. bolted is cleared only if the previous item was already
        // this gun or the game mode is not FFA.
        if ((this.getFireMode(stack, md) != FireModes.pump && this.getFireMode(stack, md) != FireModes.bolt) || autoBolt)
            stack.field_77990_d.func_74757_a("bolted", true);
        else if (ctbPlayer.prevItem == this || !CTBDataHandler.isFFA())
            stack.field_77990_d.func_74757_a("bolted", false);

        int mudAmount = stack.field_77990_d.func_74762_e("mud");
        // The jam chance is (jamChance + mud × jamChance × 7) in 1000, rolled only in realism mode
        // or when there is mud, and never in bolt mode. For example, jamChance 2 with 3 mud gives
        // 2 + 42 = 44, a 4.4% chance per shot.
        if ((CTBDataHandler.realismMode || mudAmount > 0) && (rand.nextInt(1000) < (this.stats.jamChance + (mudAmount * (this.stats.jamChance * 7)))) && this.getFireMode(stack, md) != FireModes.bolt)
        {
            // Outside realism mode each jam removes one mud. PacketGunClient 3 tells the shooter's
            // own client about the jam.
            this.setJammed(stack, true);

            //Remove a portion of mud.
            if (!CTBDataHandler.realismMode)
                stack.field_77990_d.func_74768_a("mud", mudAmount - 1);

            CTB.ctbChannel.sendTo(new PacketGunClient(player, 3), (EntityPlayerMP) player);
        }

        // The server's ammo count is decremented here on its own; the client did the same in
        // fireClient, so both sides track the same count.
        stack.field_77990_d.func_74768_a("ammo", stack.field_77990_d.func_74762_e("ammo") - 1);

        // The garand and garandt26 broadcast their empty ping to others within 32 blocks at volume
        // 2.
        if ((this == CTB.garand || this == CTB.garandt26) && this.getAmmoCount(stack) <= 0)
            server.func_71203_ab().func_148543_a(player, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v, 32D, server.func_130014_f_().field_73011_w.field_76574_g, new S29PacketSoundEffect(LOCAL_GUN_RESOURCE_LOCATION + ":garandPing", (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v, 2.0f, 1f));

        // Guns from the ctb_revolution domain send gun smoke to all clients. Rifles use a height
        // of +1 and parameter 3, other types +2 and 1, plus the shooter's yaw truncated to an int.
        if (this.getResourceLocation().equalsIgnoreCase("ctb_revolution"))
        {
            PacketAddSmoke smokePacket = new PacketAddSmoke((float) player.field_70165_t, (float) player.field_70163_u + (this.gType.equals(GunType.rifle) ? 1 : 2), (float) player.field_70161_v, (this.gType.equals(GunType.rifle) ? 3 : 1), (int) player.field_70177_z);
            smokePacket.gun = true;
            CTB.ctbChannel.sendToAll(smokePacket);
        }

        handleRecoil(stack, player);
    }

    /**
     * Runs on both sides after every shot. Attachment reductions are subtracted from base recoil.
     * When a positive reduction meets or exceeds the base, recoil is floored at 0.1 vertical or
     * 0.05 horizontal.
     */
    private void handleRecoil(ItemStack stack, EntityPlayer player)
    {
        Random rand = new Random();
        //Displace the gun
        CTBPlayer data = CTBPlayer.get(player);
        // fire is set to 2 and heldTime counts consecutive shots on the shared player record.
        data.fire = 2;
        data.heldTime++;

        float recoil = stats.vertRecoil;
        float sRecoil = stats.horiRecoil;

        float reductV = this.getRecoilReduction(stack, 0), reductH = this.getRecoilReduction(stack, 1);

        if (reductV > 0 && reductV >= recoil)
            recoil = .1f;
        else
            recoil -= reductV;

        if (reductH > 0 && reductH >= sRecoil)
            sRecoil = .05f;
        else
            sRecoil -= reductH;

        // The bar in mode 1 divides vertical recoil by 1.4.
        if (this.getMode(stack) == 1 && this == CTB.bar)
        {
            recoil = recoil / 1.4f;
        }

        // The divisor is 2 with the bipod out (3.5 for hmg), otherwise 1.25 in stance 1, 1.5 in
        // stance 2, or 1. Horizontal recoil also gets a random sign and doubles when not sighted.
        // For example, vertRecoil 3 minus a reduction of 1 in stance 2 adds 2 / 1.5 ≈ 1.33.
        data.recoil += recoil / (data.bipodOut == 1 ? (this.hmg ? 3.5f : 2) : (data.getStance() == 1 ? 1.25f : data.getStance() == 2 ? 1.5f : 1f));
        data.sRecoil += (sRecoil / (data.bipodOut == 1 ? (this.hmg ? 3.5f : 2) : (data.getStance() == 1 ? 1.25f : data.getStance() == 2 ? 1.5f : 1f))) * ((rand.nextInt(2) == 0) ? -1 : 1) * (data.sighted == 1 ? 1 : 2);

        // The camera roll only exists on the client; the server keeps just the recoil
        // accumulators.
        if (player.field_70170_p.field_72995_K)
            handleRecoilClient(stack, data, recoil, sRecoil);
    }

    /**
     * Requires the custom camera renderer and a client option to be on. Camera roll uses the
     * reduced recoil before the stance divisor. It is halved on a bipod or for pistols and
     * revolvers, halved again for automatic pistols, and divided by 1.5 for fire delays of 1 or
     * less. The random-signed result is added to the current roll and clamped to ±3.
     */
    @SideOnly(Side.CLIENT)
    private void handleRecoilClient(ItemStack stack, CTBPlayer data, float recoil, float sRecoil)
    {
        Random random = new Random();

        if (CTBClientTicker.renderer instanceof CTBCameraRenderer && Minecraft.func_71410_x().field_71474_y.field_74336_f)
        {
            CTBCameraRenderer ctbCameraRenderer = ((CTBCameraRenderer) CTBClientTicker.renderer);

            if (data.bipodOut == 1 || this.gType == GunType.pistol || this.gType == GunType.revolver)
                recoil = recoil / 2f;

            int md = getMode(stack);
            if (this.gType == GunType.pistol && this.getFireMode(stack, md) == FireModes.auto)
                recoil = recoil / 2f;

            if (this.getFireDelay(stack, md) <= 1)
                recoil = recoil / 1.5f;

            float rollAmount = (recoil * ((random.nextInt(2) == 0) ? -1 : 1) + ctbCameraRenderer.getRoll());
            if (rollAmount > 3)
                rollAmount = 3;
            else if (rollAmount < -3)
                rollAmount = -3;

            ctbCameraRenderer.setRoll(rollAmount);
        }

    }

    /**
     * True when a non-pistol's muzzle would be inside the block being looked at. The hit point
     * within 10 blocks of the stance-lowered position (0.42 in stance 1, 0.82 in stance 2) is
     * closer than stats.length by distanceTo.
     */
    @SideOnly(Side.CLIENT)
    public boolean againstBlock()
    {
        Minecraft mc = Minecraft.func_71410_x();

        EntityPlayer p = mc.field_71439_g;
        CTBPlayer data = CTBPlayer.get(p);

        MovingObjectPosition objectMouseOver = getMouseOver(p);
        float diff = data.getStance() == 1 ? .42f : data.getStance() == 2 ? .82f : 0f;

        return !isPistol() && objectMouseOver != null && objectMouseOver.field_72313_a == MovingObjectType.BLOCK && distanceTo(objectMouseOver.field_72307_f, p.field_70165_t, p.field_70163_u - diff, p.field_70161_v) < stats.length;
    }

    @SideOnly(Side.CLIENT)
    private MovingObjectPosition getMouseOver(EntityPlayer p)
    {
        Vec3 start = getPosition(p);
        Vec3 dir = p.func_70676_i(1);
        Vec3 end = start.func_72441_c(dir.field_72450_a * 10, dir.field_72448_b * 10, dir.field_72449_c * 10);
        // Traces ten blocks along the look vector from the stance-lowered position, hitting solid
        // blocks only.
        return RayTraceHelper.rayTraceSolid(p.field_70170_p, start, end, false, true, true);
    }

    public Vec3 getPosition(EntityPlayer p)
    {
        CTBPlayer data = CTBPlayer.get(p);
        float diff = data.getStance() == 1 ? .42f : data.getStance() == 2 ? .82f : 0f;
        return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u - diff, p.field_70161_v);
    }

    /**
     * Uses Manhattan distance, not straight-line distance: two points 1 apart on each axis are 3
     * apart, so againstBlock triggers sooner on diagonals.
     */
    public double distanceTo(Vec3 vec, double x, double y, double z)
    {
        double dx = x - vec.field_72450_a;
        double dy = y - vec.field_72448_b;
        double dz = z - vec.field_72449_c;
        return (Math.abs(dx) + Math.abs(dy) + Math.abs(dz));
    }

    public boolean isPistol()
    {
        return this.gType == GunType.pistol || this.gType == GunType.revolver;
    }

    public boolean hasBayonet(ItemStack stack)
    {
        return this.hasBayonet || this.getBarrel(stack) instanceof ItemMelee;
    }

    /**
     * Client tick for the held gun. It samples keys into the static flags, then handles the melee
     * swing and jab, fast-forwards a reload, and processes melee-swap or bash input. Next it ends
     * automatic sessions, updates sighting and shows the jam pose. It then attacks in melee mode,
     * cycles the bolt, fires, suicides or unjams. It finishes with the empty slide-back animation.
     * Each later step sees the animation chosen by earlier steps.
     */
    @SideOnly(Side.CLIENT)
    private void onUpdateClient(ItemStack stack, EntityPlayer player)
    {

        Minecraft mc = Minecraft.func_71410_x();

        boolean prevMouseDown = mouseDown;

        mouseDown = Settings.firePressed();

        // After a GUI closes, a held fire key is ignored until it is released, so the click that
        // closed the screen does not fire. Once the key is up, prevGui is cleared.
        if (CTBClientTicker.prevGui != null)
        {
            if (mouseDown)
            {
                mouseDown = false;
                prevMouseDown = false;
            } else
            {
                CTBClientTicker.prevGui = null;
            }
        }

        boolean prevRMouseDown = mouseRDown;
        mouseRDown = Settings.sightsPressed();

        boolean prevMMouseDown = mouseMDown;
        mouseMDown = Settings.meleePressed();

        CTBPlayer data = CTBPlayer.get(player);
        // Clears the vanilla arm swing so the normal item swing never plays over the gun
        // animations.
        player.field_82175_bq = false;
        player.field_110158_av = 0;
        int md = getMode(stack);
        FireModes mode = getFireMode(stack, md);

        search:
        if (fpRW != null && fpRW.anim != null && fpRW.anim.swinging)
        {
            if (mouseMDown && this.hasBayonet(stack) && player.func_70051_ag() && fpRW.anim.speed == 0)
            {
                //Bayonet jab.
                AttackHelperClient helper = new AttackHelperClient(this);
                helper.gun = false;
                helper.gunm = true;
                helper.damage = 22;
                Item barrel = this.getBarrel(stack);
                ArrayList<HitEntity> hitEntities = helper.attack(player, stats.length + .2f + (barrel instanceof ItemMelee ? ((ItemMelee) barrel).range : 2.5f) / 2, false);
                // Teammates, meaning soldiers or players on data.side, are dropped from the jab.
                // The index steps back after each removal so the next entry is not skipped.
                for (int i = 0; i < hitEntities.size(); i++)
                {
                    HitEntity hitEntity = hitEntities.get(i);
                    if ((hitEntity.hitEntity instanceof EntitySoldier && ((EntitySoldier) hitEntity.hitEntity).getSide() == data.side) || (hitEntity.hitEntity instanceof EntityPlayer && CTBPlayer.get((EntityPlayer) hitEntity.hitEntity).side == data.side))
                    {
                        hitEntities.remove(i);
                        i--;
                        continue;
                    }
                }
                if (!hitEntities.isEmpty())
                {
                    CTB.ctbChannel.sendToServer(new PacketAttackEntities(hitEntities, player));
                    // A jab that hits skips two animation frames and ends the swing on both sides;
                    // the labelled break then skips the normal swing-frame strike.
                    if (fpRW.anim.frame < fpRW.anim.frames.size())
                    {
                        fpRW.anim.frame += 2;
                        fpRW.anim.update(fpRW.model, baseName);
                    }

                    data.weaponSwinging = false;
                    CTB.ctbChannel.sendToServer(new PacketCTBPlayer(player, true));
                }
                break search;
            }

            // Any frame flagged swing strikes once per tick: 22 damage with a bayonet and 11.5
            // without. Reach is length + 1 + half the bayonet range with a bayonet, or 2.8 for a
            // plain butt strike.
            if (fpRW.anim.getFrame() < fpRW.anim.length && fpRW.anim.frames.get(fpRW.anim.getFrame()).swing)
            {
                CTB.ctbChannel.sendToServer(new PacketMelee(player, 1));
                AttackHelperClient helper = new AttackHelperClient(this);
                helper.gun = false;
                helper.gunm = true;
                if (hasBayonet(stack))
                {
                    helper.damage = 22;
                } else
                {
                    helper.damage = 11.5f;
                }
                Item barrel = this.getBarrel(stack);
                ArrayList<HitEntity> hitEntities = helper.attack(player, this.hasBayonet(stack) ? stats.length + 1 + (barrel instanceof ItemMelee ? ((ItemMelee) barrel).range : 2.5f) / 2 : 3 - .2f, false);

                if (hitEntities != null && !hitEntities.isEmpty())
                {
                    CTB.ctbChannel.sendToServer(new PacketAttackEntities(hitEntities, player));
                }
            }
        }

        // Clicking fire during a loose-bullet reload jumps to the frame after the first
        // repeat-flagged frame beyond the current one. For example, with the current frame 2 and a
        // repeat frame at 4, the reload resumes at 5.
        if (data.reloading() && mouseDown && !prevMouseDown && this.getAmmo(stack) != null && this.getAmmo(stack).type == AmmoType.bullet)
        {
            Animation anim = RenderAnimateable.fpRW.anim;
            for (int i = 0; i < anim.length - 1; i++)
            {
                if (anim.frames.get(i).repeat && anim.getFrame() < i)
                {
                    anim.frame = i + 1;
                    break;
                }
            }
        }

        // With meleeSwap, the melee key toggles melee mode. Leaving plays the swap animation
        // backwards from its last frame, and entering plays it forwards. meleeSwapAnimation must
        // be non-null for such guns, since the getter uses it directly.
        if (meleeSwap)
        {
            if (mouseMDown && !prevMMouseDown && fpRW != null && !data.reloading())
            {
                if (CTBClientTicker.melee_mode && (fpRW.anim == null || fpRW.anim.frame >= fpRW.anim.frames.size()))
                {
                    fpRW.anim = getMeleeSwapAnimation();
                    fpRW.anim.active = true;
                    fpRW.anim.retracting = true;
                    fpRW.anim.frame = fpRW.anim.frames.size() - 1;
                    CTBClientTicker.melee_mode = false;
                } else
                {
                    fpRW.anim = getMeleeSwapAnimation();
                    fpRW.anim.retracting = false;
                    fpRW.anim.active = true;
                    CTBClientTicker.melee_mode = true;
                }
            }
        } else
        {
            if (mouseMDown && !prevMMouseDown && !data.reloading() && !data.swinging() && data.canMelee(stack) && fpRW != null)
            {
                // A launcher barrel attachment makes the melee key toggle the launcher instead of
                // bashing. This needs launcher mode already on, or the matching grenade in the
                // inventory (creative counts as having one), and no launcher animation running.
                if (getBarrel(stack) != null && getBarrel(stack).gl)
                {
                    boolean hasGrenade = false;
                    if (getBarrel(stack) == CTB.schies)
                    {
                        hasGrenade = player.field_71071_by.func_146028_b(CTB.stielGrenade);
                    } else if (getBarrel(stack) == CTB.t2g)
                    {
                        hasGrenade = player.field_71071_by.func_146028_b(CTB.type97Grenade);
                    }

                    if (player.field_71075_bZ.field_75098_d)
                        hasGrenade = true;

                    if ((stack.field_77990_d.func_74762_e("usingGL") == 1 || hasGrenade) && (fpRW.anim == null || (!fpRW.anim.active || !fpRW.anim.gl)))
                    {
                        toggleGrenadeLauncher(player, stack);
                    }
                } else
                {
                    // A bayonet lunge is announced to the server as a swing of type 0. A plain
                    // rifle bash only plays its sound locally and on the server; the strike itself
                    // comes from the animation's swing frames.
                    if (this.hasBayonet(stack))
                    {
                        fpRW.anim = Animation.readAnim(new ResourceLocation("ctb:animations/melee/gun/bayonet.anib"));
                        CTB.ctbChannel.sendToServer(new PacketMisc(8, player, 1.0f));
                        data.weaponSwinging = true;
                        data.weaponSwingType = 0;
                        CTB.ctbChannel.sendToServer(new PacketCTBPlayer(player, true));
                    } else
                    {
                        fpRW.anim = Animation.readAnim(new ResourceLocation("ctb:animations/melee/gun/rifle.anib"));
                        Minecraft.func_71410_x().field_71439_g.func_85030_a("ctb:melee", 1.0f, 1.0f);
                        CTB.ctbChannel.sendToServer(new PacketSound("ctb:melee", Minecraft.func_71410_x().field_71439_g));
                    }
                    fpRW.anim.active = true;
                    fpRW.anim.swinging = true;
                }
            }
        }

        // During a bayonet swing, holding melee at frame 3 freezes the animation, which is the
        // state the jab above needs. Releasing resumes it. Reaching frame 4 plays the sound and
        // ends the swing on the server.
        if (data.swinging())
        {
            if (Settings.meleePressed() && hasBayonet(stack) && fpRW.anim.frame == 3)
            {
                fpRW.anim.speed = 0f;
            } else
            {
                if (hasBayonet(stack) && fpRW.anim.frame == 4)
                {
                    Minecraft.func_71410_x().field_71439_g.func_85030_a("ctb:melee", 1.0f, 1.0f);
                    CTB.ctbChannel.sendToServer(new PacketSound("ctb:melee", Minecraft.func_71410_x().field_71439_g));
                    CTB.ctbChannel.sendToServer(new PacketMisc(8, player, 0f));
                    data.weaponSwinging = false;
                    CTB.ctbChannel.sendToServer(new PacketCTBPlayer(player, true));
                }
                fpRW.anim.speed = 1f;
            }
        }

        // Any automatic session ends, and the server is told, once auto or burst fire becomes
        // impossible: wrong mode, cannot fire, a screen open, empty, or reloading.
        if ((mode == FireModes.auto || mode == FireModes.burst) && data.canFire(stack) && mc.field_71462_r == null && getAmmoCount(stack) > 0 && !data.reloading())
        {

        } else
        {
            if (data.firing)
            {
                data.firing = false;
                CTB.ctbChannel.sendToServer(new PacketGunFire(player, false, Settings.autoBolt, Settings.fancyScopes));
            }
        }

        // With the bipod out, sighting is always allowed and the weapon offset is zeroed.
        // holdSights makes sighting follow the key; otherwise each fresh press toggles it.
        // Entering sights starts sProg at 3.
        if (data.bipodOut == 1)
        {
            CTBClientTicker.offGun = 0;
            CTBClientTicker.offGunY = 0;
            if (Settings.holdSights)
            {
                if (mouseRDown)
                {
                    if (!prevRMouseDown)
                    {
                        data.sProg = 3;
                    }
                    data.sighted = 1;
                } else
                {
                    data.sighted = 0;
                    data.sProg = 0;
                }
            } else
            {
                if (mouseRDown && !prevRMouseDown)
                {
                    if (data.sighted == 1)
                    {
                        data.sighted = 0;
                        data.sProg = 0;
                    } else
                    {
                        data.sighted = 1;
                        CTBClientTicker.offGun = 0;
                        CTBClientTicker.offGunY = 0;
                        data.sProg = 3;
                    }
                }
            }
        } else
        {
            // Without a bipod, sighting needs all of these: an mg only in stance 2, or stance 1
            // with non-belt ammo; not reloading, not sprinting and able to fire; no active run
            // animation; and no parachute. Failing any condition drops out of sights.
            if (fpRW != null && (this.gType != GunType.mg || data.getStance() == 2 || (data.getStance() == 1 && (this.getAmmo(stack) == null || this.getAmmo(stack).type != AmmoType.belt))) && !data.reloading() && !player.func_70051_ag() && data.canFire(stack) && (fpRW.anim == null || !fpRW.anim.runAn || !fpRW.anim.active) && !(player.field_70153_n instanceof EntityParachute))
            {
                if (Settings.holdSights)
                {
                    if (mouseRDown)
                    {
                        data.sighted = 1;
                        CTBClientTicker.offGun = 0;
                        CTBClientTicker.offGunY = 0;
                        if (!prevRMouseDown)
                        {
                            // Holding sights while sProg has already reached 0 parks it at -1, and
                            // leaving sights turns -1 back into 3.
                            data.sProg = 3;
                        } else if (data.sProg == 0)
                        {
                            data.sProg = -1;
                        }
                    } else
                    {
                        data.sighted = 0;
                        if (data.sProg == -1)
                            data.sProg = 3;
                    }

                } else
                {
                    if (mouseRDown && !prevRMouseDown)
                    {
                        if (data.sighted == 1)
                        {
                            data.sighted = 0;
                            if (data.sProg == -1)
                                data.sProg = 3;
                        } else
                        {
                            data.sighted = 1;
                            CTBClientTicker.offGun = 0;
                            CTBClientTicker.offGunY = 0;
                            data.sProg = 3;
                        }
                    }
                }
            } else
            {
                data.sighted = 0;
                if (data.sProg == -1)
                    data.sProg = 3;
            }
        }

        // A jammed gun loads the fire animation once, advances it one frame and freezes it with
        // jammed set. The jammed flag stops this block from reloading it on every tick.
        if (this.isJammed(stack) && fpRW != null && (fpRW.anim == null || !fpRW.anim.jammed) && !data.reloading())
        {
            fpRW.anim = Animation.readAnim(new ResourceLocation(LOCAL_GUN_RESOURCE_LOCATION + ":animations/" + this.gType.toString() + "/" + resourceName + "/fire.anib"));
            if (fpRW.anim != null)
            {
                fpRW.anim.active = true;
                fpRW.anim.jammed = true;
                fpRW.anim.frame++;
                fpRW.anim.update(fpRW.model, baseName);
                fpRW.anim.active = false;
            }
        }

        // In melee mode, a fire click within 3 frames of the previous animation's end strikes for
        // 8 damage at reach 2.2. A miss plays melee2 locally and on the server. Reloading leaves
        // melee mode.
        if (CTBClientTicker.melee_mode && meleeSwap)
        {
            if (data.reloading())
                CTBClientTicker.melee_mode = false;

            if (mouseDown && !prevMouseDown && fpRW != null && (fpRW.anim == null || fpRW.anim.frame >= fpRW.anim.frames.size() - 3))
            {
                fpRW.anim = getSwappedMeleeAnimation();
                fpRW.anim.active = true;

                CTB.ctbChannel.sendToServer(new PacketMelee(player, 1));
                AttackHelperClient helper = new AttackHelperClient(this);
                helper.gun = false;
                helper.gunm = true;
                helper.damage = 8;
                ArrayList<HitEntity> hitEntities = helper.attack(player, 1.5f + .7f, false);

                if (hitEntities != null && !hitEntities.isEmpty())
                {
                    CTB.ctbChannel.sendToServer(new PacketAttackEntities(hitEntities, player));
                } else
                {
                    Minecraft.func_71410_x().field_71439_g.func_85030_a("ctb:melee2", 1.0f, 1.0f);
                    CTB.ctbChannel.sendToServer(new PacketSound("ctb:melee2", Minecraft.func_71410_x().field_71439_g));
                }
            }
        } else
        {
            // A pump or bolt gun that is not yet cycled uses the click to cycle instead of firing.
            // It plays the bolt or fire animation, marks the gun bolted and sends PacketGunServer
            // 1.
            if ((mode == FireModes.pump || mode == FireModes.bolt) && !stack.field_77990_d.func_74767_n("bolted") && gType != GunType.flamethrower)
            {
                if (mouseDown && !prevMouseDown)
                {
                    if (fpRW != null)
                    {
                        if (this == CTB.gewehr41m)
                        {
                            fpRW.anim = Animation.readAnim(new ResourceLocation(LOCAL_GUN_RESOURCE_LOCATION + ":animations/" + this.gType.toString() + "/" + resourceName + "/bolt.anib"));
                        } else
                        {
                            fpRW.anim = Animation.readAnim(new ResourceLocation(LOCAL_GUN_RESOURCE_LOCATION + ":animations/" + this.gType.toString() + "/" + resourceName + "/fire.anib"));
                        }
                        if (fpRW.anim != null)
                            fpRW.anim.active = true;
                        // The delay is the fire delay minus 2 (autoBolt with a scope), 0
                        // (autoBolt), 4 (manual with a scope) or 2 (manual). A 20-tick rifle with
                        // a scope and manual bolting therefore waits 16.
                        data.setDelay(this.getFireDelay(stack, md) - (Settings.autoBolt ? (hasScope(stack) ? 2 : 0) : (hasScope(stack) ? 4 : 2)));
                        stack.field_77990_d.func_74757_a("bolted", true);
                        CTB.ctbChannel.sendToServer(new PacketGunServer(player, 1));
                    }
                    if (data.fireTime > 0)
                        data.fireTime = 0;
                }
            } else
            {
                // Firing needs the delay elapsed, no open screen, canFire, no jam and no launcher
                // animation running. The ammo checked is secAmmo in launcher mode and main ammo
                // otherwise.
                if (data.getDelay() <= 0 && mc.field_71462_r == null && data.canFire(stack) && !isJammed(stack))
                {
                    if (fpRW != null && (fpRW.anim == null || !fpRW.anim.active || !fpRW.anim.gl))
                    {
                        if (stack.field_77990_d.func_74762_e("usingGL") == 0 && getAmmoCount(stack) > 0 || (stack.field_77990_d.func_74762_e("usingGL") == 1 && stack.field_77990_d.func_74762_e("secAmmo") > 0))
                        {
                            // Auto fires on every tick the key is held once the delay elapses;
                            // single, pump and bolt need a fresh press.
                            if (mode == FireModes.auto)
                            {
                                if (mouseDown)
                                    fireClient(stack, player);
                                else
                                {
                                    if (data.firing)
                                    {
                                        data.firing = false;
                                        CTB.ctbChannel.sendToServer(new PacketGunFire(player, false, Settings.autoBolt, Settings.fancyScopes));
                                    }
                                }
                            } else if (mode == FireModes.single || mode == FireModes.pump || mode == FireModes.bolt)
                            {
                                if (mouseDown && !prevMouseDown)
                                {
                                    fireClient(stack, player);
                                }
                            }
                        } else if (mouseDown && !prevMouseDown)
                        {
                            Minecraft.func_71410_x().field_71439_g.func_85030_a("ctb:click", 1.0f, 1.0f);
                            PacketSound clickSound = new PacketSound("ctb:click", Minecraft.func_71410_x().field_71439_g);
                            // An empty gun clicks at a random pitch between about 0.82 and 1.18,
                            // since (nextFloat - 0.5) / 2.75 stays within ±0.182.
                            clickSound.pitch = 1.0f + ((field_77697_d.nextFloat() - 0.5f) / 2.75f);
                            CTB.ctbChannel.sendToServer(clickSound);
                        }
                    }
                } else
                {
                    // While firing is blocked, a click in the suiciding state sends PacketKill.
                    // Otherwise, clicking a jammed gun outside sights plays the rack animation,
                    // sets an 8-tick delay and sends PacketGunServer 5. The gl flag on that
                    // animation stops repeated clicks from restarting it.
                    if (data.suiciding() && data.getDelay() <= 0 && mc.field_71462_r == null && !data.reloading())
                    {
                        if (mouseDown && !prevMouseDown)
                        {
                            CTB.ctbChannel.sendToServer(new PacketKill(player, 0));
                            fpRW.anim.active = false;
                        }

                    } else
                    {
                        if (mouseDown && !prevMouseDown && data.sighted != 1 && isJammed(stack))
                        {
                            if (fpRW.anim == null || !fpRW.anim.gl)
                            {
                                fpRW.anim = Animation.readAnim(new ResourceLocation(LOCAL_GUN_RESOURCE_LOCATION + ":animations/" + this.gType.toString() + "/" + this.resourceName + "/rack.anib"));
                                if (fpRW.anim != null)
                                {
                                    fpRW.anim.active = true;
                                    fpRW.anim.jammed = true;
                                    fpRW.anim.gl = true;
                                }
                                data.firing = false;
                                data.setDelay(8);
                                CTB.ctbChannel.sendToServer(new PacketGunServer(player, 5));
                            }
                        }
                    }
                }
            }
        }
        // Outside the ctb_revolution domain, this applies to slide-style guns, and to the
        // panzerfaust among rockets; bolt, pump, revolver and flamethrower guns are excluded. An
        // empty gun that is still bolted switches to slideBack once and clears bolted. The
        // panzerfaust takes that path whenever it is empty, whatever its bolted state or current
        // animation.
        boolean isFausting = this == CTB.panzerfaust;
        if (!LOCAL_GUN_RESOURCE_LOCATION.equals("ctb_revolution") && this.gType != GunType.flamethrower && (this.gType != GunType.rocket || isFausting) && this.gType != GunType.revolver && mode != FireModes.bolt && mode != FireModes.pump && RenderAnimateable.fpRW != null && (RenderAnimateable.fpRW.anim == null || (!RenderAnimateable.fpRW.anim.reload && !fpRW.anim.runAn)))
        {
            if (this.getAmmoCount(stack) <= 0)
            {
                Animation anime = Animation.readAnim(new ResourceLocation(LOCAL_GUN_RESOURCE_LOCATION + ":animations/" + this.gType.toString() + "/" + resourceName + "/slideBack.anib"));
                if ((stack.field_77990_d.func_74767_n("bolted") || isFausting) && anime != null && (RenderAnimateable.fpRW.anim == null || isFausting || (!RenderAnimateable.fpRW.anim.active && !RenderAnimateable.fpRW.anim.boltBack)))
                {
                    RenderAnimateable.fpRW.anim = anime;
                    RenderAnimateable.fpRW.anim.boltBack = true;
                    RenderAnimateable.fpRW.anim.active = true;
                    stack.field_77990_d.func_74757_a("bolted", false);
                }
            } else if (RenderAnimateable.fpRW.anim != null && RenderAnimateable.fpRW.anim.boltBack)
                RenderAnimateable.fpRW.anim.stic = false;
        }
    }

    /**
     * Flips usingGL between 0 and 1 and plays gl.anib, held open for the m30Drilling and mp40i. It
     * also sets a 3-tick delay and sends the new value as PacketGunServer 3. fpRW must exist when
     * this is called.
     */
    public void toggleGrenadeLauncher(EntityPlayer player, ItemStack stack)
    {
        fpRW.anim = Animation.readAnim(new ResourceLocation(LOCAL_GUN_RESOURCE_LOCATION + ":animations/" + this.gType.toString() + "/" + resourceName + "/gl.anib"));
        if (fpRW.anim != null)
        {
            fpRW.anim.active = true;
            fpRW.anim.gl = true;
            if (this == CTB.m30Drilling || this == CTB.mp40i)
            {
                fpRW.anim.hold = true;
            }
        }
        CTBPlayer.get(player).setDelay(3);
        stack.field_77990_d.func_74768_a("usingGL", stack.field_77990_d.func_74762_e("usingGL") == 0 ? 1 : 0);

        // Returning to the main gun plays the animation backwards from its last frame. A dedicated
        // launcher gun with no secAmmo drops the animation entirely.
        if (stack.field_77990_d.func_74762_e("usingGL") == 0 && RenderAnimateable.fpRW.anim != null)
        {
            RenderAnimateable.fpRW.anim.retracting = true;
            RenderAnimateable.fpRW.anim.hold = false;
            RenderAnimateable.fpRW.anim.frame = RenderAnimateable.fpRW.anim.frames.size() - 1;
            if (stack.field_77990_d.func_74762_e("secAmmo") == 0 && this != CTB.m30Drilling && this != CTB.mp40i)
                RenderAnimateable.fpRW.anim = null;
        }
        CTB.ctbChannel.sendToServer(new PacketGunServer(player, 3, stack.field_77990_d.func_74762_e("usingGL"), 0));
    }

    /**
     * An index past the gun's own modes means the grip's extra mode. Exactly one past the end
     * returns the grip's fMode when it has one; any other out-of-range index falls back to auto.
     * For example, modes {single, auto} with index 2 and a grip mode returns the grip's mode.
     */
    public FireModes getFireMode(ItemStack stack, int modeIndex)
    {
        if (modeIndex > stats.fireModes.length - 1)
        {
            ItemAttachment grip = getGrip(stack);
            return ((modeIndex == stats.fireModes.length) && (grip != null) && (grip.fMode != null)) ? grip.fMode : FireModes.auto;
        } else
            return stats.fireModes[modeIndex];
    }

    /**
     * Mirrors getFireMode: the grip's extra mode uses grip.delay, and other out-of-range indices
     * use 1. Within range, a grip without its own mode adds its delay to the base, so base 4 with
     * grip delay 2 gives 6.
     */
    public int getFireDelay(ItemStack stack, int modeIndex)
    {
        if (modeIndex > stats.fireModes.length - 1)
        {
            ItemAttachment grip = getGrip(stack);
            return ((modeIndex == stats.fireModes.length) && (grip != null) && (grip.fMode != null)) ? grip.delay : 1;
        } else
        {
            ItemAttachment grip = getGrip(stack);
            return stats.delay[modeIndex] + (((grip != null) && (grip.fMode == null)) ? grip.delay : 0);
        }
    }

    private void onUpdateServer(ItemStack stack, EntityPlayer player)
    {
        CTBPlayer data = CTBPlayer.get(player);

        // The scar held by a listed username gets damage value 9000, which selects the scoped
        // icon.
        if (this == CTB.scar && Arrays.asList(ItemSpecialGun.usernames).contains(player.func_70005_c_()) && stack.func_77960_j() != 9000)
            stack.func_77964_b(9000);

        //check if the skin they are holding is available to them.
        String skin = stack.field_77990_d.func_74779_i("skin");
        // A non-empty skin the player does not own is cleared on every tick, except for two
        // usernames compared case-insensitively.
        if (!skin.isEmpty() && (!player.func_70005_c_().equalsIgnoreCase("PlayerAlpha") && !player.func_70005_c_().equalsIgnoreCase("PlayerBeta") && !SkinApi.hasSkin(player, skin)))
        {
            //Revoke the skin.
            stack.field_77990_d.func_74778_a("skin", "");
        }

        // A jammed gun stops any automatic session and tells the shooter's client with
        // PacketGunClient 3.
        if (this.isJammed(stack) && data.firing)
        {
            data.firing = false;
            CTB.ctbChannel.sendTo(new PacketGunClient(player, 3), (EntityPlayerMP) player);
        }

        // Server-driven automatic fire: while firing is set, the delay has elapsed and the
        // relevant pool (secAmmo in launcher mode, otherwise ammo) is positive, it fires with
        // autoBolt true, so these shots keep the gun bolted.
        if (data.firing && data.getDelay() <= 0 && ((stack.field_77990_d.func_74762_e("usingGL") == 1) ? stack.field_77990_d.func_74762_e("secAmmo") : this.getAmmoCount(stack)) > 0)
        {
            this.fireServer(stack, player, true);
        }
    }

    /**
     * Index 0 is vertical and 1 is horizontal. The method sums that entry from the barrel, grip
     * and stock recoil arrays, and any other index returns 0.
     */
    private float getRecoilReduction(ItemStack stack, int index)
    {
        if (index > 1 || index < 0)
            return 0;

        ItemAttachment barrel = this.getBarrel(stack);
        ItemAttachment grip = this.getGrip(stack);
        ItemAttachment stock = this.getStock(stack);
        float reduct = 0;

        if (barrel != null && barrel.recoil != null)
            reduct += barrel.recoil[index];

        if (grip != null && grip.recoil != null)
            reduct += grip.recoil[index];

        if (stock != null && stock.recoil != null)
            reduct += stock.recoil[index];

        return reduct;
    }

    /**
     * Any fitted barrel attachment decides alone, so a barrel without a suppressor overrides a
     * built-in one. With no barrel, stats.suppressed applies.
     */
    private boolean hasSuppressor(ItemStack stack)
    {
        ItemAttachment attach = getBarrel(stack);
        return (attach != null) ? attach.suppressor : stats.suppressed;
    }

    public boolean hasScope(ItemStack stack)
    {
        ItemAttachment attach = getRearSight(stack);
        return attach != null && attach.scope;
    }

    /**
     * Attachments are stored as registry names in the ctb domain. Whatever the lookup returns,
     * anything that is not an ItemAttachment gives null, as do stacks without a tag.
     */
    public ItemAttachment getRearSight(ItemStack stack)
    {
        if (stack.field_77990_d == null)
            return null;

        Item attach = GameRegistry.findItem("ctb", stack.field_77990_d.func_74779_i("rsightAttach"));
        return (attach instanceof ItemAttachment) ? (ItemAttachment) attach : null;
    }

    public ItemAttachment getStock(ItemStack stack)
    {
        if (stack.field_77990_d == null)
            return null;

        Item attach = GameRegistry.findItem("ctb", stack.field_77990_d.func_74779_i("stockAttach"));
        return (attach instanceof ItemAttachment) ? (ItemAttachment) attach : null;
    }

    public ItemAttachment getGrip(ItemStack stack)
    {
        if (stack.field_77990_d == null)
            return null;

        Item attach = GameRegistry.findItem("ctb", stack.field_77990_d.func_74779_i("gripAttach"));
        return (attach instanceof ItemAttachment) ? (ItemAttachment) attach : null;
    }

    public ItemAttachment getBarrel(ItemStack stack)
    {
        if (stack.field_77990_d == null)
            return null;

        Item attach = GameRegistry.findItem("ctb", stack.field_77990_d.func_74779_i("barrelAttach"));
        return (attach instanceof ItemAttachment) ? (ItemAttachment) attach : null;
    }

    public int getMudAmount(ItemStack stack)
    {
        return (stack.field_77990_d != null) ? stack.field_77990_d.func_74762_e("mud") : 0;
    }

    public void setMudAmount(ItemStack stack, int amount)
    {
        // Stacks flagged mgItem always store 0 mud, so they never gain the mud-based jam chance in
        // fireServer.
        if (stack.field_77990_d != null)
            stack.field_77990_d.func_74768_a("mud", stack.field_77990_d.func_74767_n("mgItem") ? 0 : amount);
    }

    public int getBloodAmount(ItemStack stack)
    {
        return (stack.field_77990_d != null) ? stack.field_77990_d.func_74762_e("blood") : 0;
    }

    public void setBloodAmount(ItemStack stack, int amount)
    {
        if (stack.field_77990_d != null)
            stack.field_77990_d.func_74768_a("blood", amount);
    }

    public boolean isJammed(ItemStack stack)
    {
        return ((stack.field_77990_d != null) && stack.field_77990_d.func_74767_n("jammed"));
    }

    public void setJammed(ItemStack stack, boolean jammed)
    {
        if (stack.field_77990_d != null)
            stack.field_77990_d.func_74757_a("jammed", jammed);
    }

    /**
     * Replaces any existing tag with defaults. Flamethrowers and the panzerfaust start full at
     * capacity, and other guns start empty with ammoType 25 (nothing loaded). bolted starts true.
     * The rear sight defaults to defaultScope's registry name, and the m1a1carbine gets the m1para
     * stock. The mp40i starts with 32 launcher rounds.
     */
    public void createNBTData(ItemStack stack)
    {
        stack.func_77982_d(new NBTTagCompound());
        stack.field_77990_d.func_74768_a("ammo", (this.gType == GunType.flamethrower || this == CTB.panzerfaust) ? this.capacity : 0);
        stack.field_77990_d.func_74768_a("ammoType", 25);
        stack.field_77990_d.func_74768_a("pammoType", 25);
        stack.field_77990_d.func_74778_a("skin", "");
        stack.field_77990_d.func_74757_a("mgItem", false);
        stack.field_77990_d.func_74768_a("mode", 0);
        stack.field_77990_d.func_74757_a("bolted", true);
        stack.field_77990_d.func_74757_a("firing", false);
        stack.field_77990_d.func_74768_a("usingGScope", 1);
        stack.field_77990_d.func_74778_a("gripAttach", "");
        stack.field_77990_d.func_74778_a("barrelAttach", "");
        stack.field_77990_d.func_74778_a("fsightAttach", "");
        stack.field_77990_d.func_74778_a("rsightAttach", this.defaultScope != null ? (GameRegistry.findUniqueIdentifierFor(this.defaultScope).name) : "");
        stack.field_77990_d.func_74778_a("stockAttach", (this == CTB.m1a1carbine) ? (GameRegistry.findUniqueIdentifierFor(CTB.m1para).name) : "");
        stack.field_77990_d.func_74778_a("triggerAttach", "");
        stack.field_77990_d.func_74768_a("mud", 0);
        stack.field_77990_d.func_74768_a("blood", 0);
        stack.field_77990_d.func_74768_a("secAmmo", (this == CTB.mp40i) ? 32 : 0);
        stack.field_77990_d.func_74768_a("usingGL", 0);
        stack.field_77990_d.func_74757_a("jammed", false);
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int damage)
    {
        // Damage 9000 shows scopedIcon only when one was registered and the gun has no default
        // scope; otherwise the normal icon is used.
        return (damage == 9000) && scopedIcon != null && this.defaultScope == null ? scopedIcon : this.field_77791_bV;
    }

    public String getResourceLocation()
    {
        return LOCAL_GUN_RESOURCE_LOCATION;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister register)
    {
        // The icon path is domain:gun/type/baseName/ followed by the unlocalized name without its
        // first five characters.
        this.field_77791_bV = register.func_94245_a(LOCAL_GUN_RESOURCE_LOCATION + ":gun/" + this.gType.toString() + "/" + baseName + "/" + func_77658_a().substring(5));
        if (this == CTB.scar)
            scopedIcon = register.func_94245_a(LOCAL_GUN_RESOURCE_LOCATION + ":gun/" + this.gType.toString() + "/" + baseName + "/" + func_77658_a().substring(5) + "_scoped");

        // Guns without a default scope get a _scoped variant if any rear-sight attachment listing
        // them has a zoom above 42.
        if (this.defaultScope == null)
        {
            for (ItemAttachment attachment : ItemAttachment.attachments)
            {
                if (attachment.type == AttachmentType.rsight && Arrays.asList(attachment.guns).contains(this) && attachment.zoom > 42)
                {
                    scopedIcon = register.func_94245_a(LOCAL_GUN_RESOURCE_LOCATION + ":gun/" + this.gType.toString() + "/" + baseName + "/" + func_77658_a().substring(5) + "_scoped");
                    break;
                }
            }
        }
    }

    /**
     * Constant names double as asset folder names through toString.
     */
    public static enum GunType
    {
        pistol, revolver, rifle, smg, lmg, shotgun, mg, rocket, flamethrower;

        public static GunType fromString(String s)
        {
            // Only five names are recognised, ignoring case; any other string, including revolver,
            // smg and lmg, yields rifle.
            return s.equalsIgnoreCase("pistol") ? pistol : s.equalsIgnoreCase("shotgun") ? shotgun : s.equalsIgnoreCase("mg") ? mg : s.equalsIgnoreCase("rocket") ? rocket : s.equalsIgnoreCase("flamethrower") ? flamethrower : rifle;
        }
    }

    public boolean hasBipod(ItemStack itemstack)
    {
        // A built-in bipod or a grip attachment with isBipod both count.
        return this.hasBipod || (this.getGrip(itemstack) != null && this.getGrip(itemstack).isBipod);
    }

    /**
     * Indexed by the yaw quadrant floor(yaw × 4 / 360 + 0.5) & 3. For example, yaw 90 gives
     * floor(1.5) = 1, which is WEST.
     */
    private static final String directions[] =
    {
        "SOUTH", "WEST", "NORTH", "EAST"
    };

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {

        // The stack is returned unchanged. Only on the client, the first-person item renderer is
        // called three times.
        if (world.field_72995_K)
            for (int i = 0; i < 3; i++)
                Minecraft.func_71410_x().field_71460_t.field_78516_c.func_78441_a();

        return stack;
    }

    /**
     * Reports whether the gun is steadied. An mgItem in a vehicle seat counts when the vehicle
     * addon is installed. With a bipod, stance 2 counts unless the client sees the muzzle against
     * a block. Otherwise the gun must rest on a block top. Assumes the stack has a tag.
     */
    public boolean isStable(ItemStack stack, World world, EntityPlayer player)
    {
        CTBPlayer ctbPlayer = CTBPlayer.get(player);
        if (stack.field_77990_d.func_74767_n("mgItem") && CTB.ctbvInstalled && CTBVConnector.inSeat(player))
            return true;
        if (!this.hasBipod(stack))
            return false;
        else if (ctbPlayer.stance == 2 && (!world.field_72995_K || !againstBlock()))
            return true;
        else
        {
            // Tilts the view 35 degrees down to trace toward the ground ahead; the pitch is
            // restored right after the trace, so the player's real aim is unchanged.
            player.field_70125_A += 35;
            // Builds a 3-block look vector from yaw and pitch; 0.01745329 converts degrees to
            // radians.
            float cosYaw = MathHelper.func_76134_b(-player.field_70177_z * 0.01745329f - 3.141593f);
            float sinYaw = MathHelper.func_76126_a(-player.field_70177_z * 0.01745329f - 3.141593f);
            float cosPitch = -MathHelper.func_76134_b(-player.field_70125_A * 0.01745329f);
            float sinPitch = MathHelper.func_76126_a(-player.field_70125_A * 0.01745329f);
            double length = 3;

            Vec3 posVec = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + (world.field_72995_K ? 1.62D : 1.62D) - player.field_70129_M, player.field_70161_v);
            Vec3 lookVec = posVec.func_72441_c(sinYaw * cosPitch * length, sinPitch * length, cosYaw * cosPitch * length);
            MovingObjectPosition look = world.func_72901_a(posVec, lookVec, true);
            player.field_70125_A -= 35;

            // Only a hit on a block's top face counts. Listed thin blocks step the check down one
            // block to the support underneath.
            if (look != null && look.field_72313_a == MovingObjectType.BLOCK && look.field_72310_e == 1)
            {
                int x = look.field_72311_b;
                int y = look.field_72312_c;
                int z = look.field_72309_d;

                if (world.func_147439_a(x, y, z) == Blocks.field_150431_aC || world.func_147439_a(x, y, z) == Blocks.field_150404_cg || world.func_147439_a(x, y, z) == CTB.brick_pile_large || world.func_147439_a(x, y, z) == CTB.brick_pile_medium || world.func_147439_a(x, y, z) == CTB.brick_pile_small || world.func_147439_a(x, y, z) == CTB.sbrick_pile_large || world.func_147439_a(x, y, z) == CTB.sbrick_pile_medium || world.func_147439_a(x, y, z) == CTB.sbrick_pile_small || world.func_147439_a(x, y, z) == Blocks.field_150448_aq)
                    y--;

                // The resting block must be solid with air or a non-solid block above it.
                if (this.isSolid(world, x, y, z) && (world.func_147439_a(x, y + 1, z) == Blocks.field_150350_a || !this.isSolid(world, x, y + 1, z)))
                {
                    int dirIndex = MathHelper.func_76128_c((player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
                    double xdistance = Math.abs(player.field_70165_t - (x + 0.5F));
                    double zdistance = Math.abs(player.field_70161_v - (z + 0.5F));
                    double ydistance = Math.abs(player.field_70163_u - (y + 1.5F));

                    // On the server the height gap is reduced by 3.8 after taking its absolute
                    // value, so the server accepts any gap below 4.0.
                    if (!world.field_72995_K)
                        ydistance -= 3.8f;

                    boolean closeEnough = false;

                    // Facing north or south the player must be within 1 block on x and 1.35 on z;
                    // facing east or west the limits swap.
                    if (directions[dirIndex].equalsIgnoreCase("NORTH") || directions[dirIndex].equalsIgnoreCase("SOUTH"))
                        closeEnough = xdistance < 1f && zdistance < 1.35f;
                    else if (directions[dirIndex].equalsIgnoreCase("EAST") || directions[dirIndex].equalsIgnoreCase("WEST"))
                        closeEnough = xdistance < 1.35f && zdistance < 1f;

                    return closeEnough && ydistance < .2f;

                }
            }

            return false;
        }

    }

    /**
     * With placing, it consumes the stack unless in creative and, on the server, spawns an
     * EntityMachineGun on top of the targeted block. Placing during a game is creative-only.
     * Without placing, it only checks whether the gun can rest here and stores the facing quadrant
     * in CTBClientTicker.direction. Stance 2 succeeds at once.
     */
    public boolean deployMG(ItemStack stack, World world, EntityPlayer player, boolean placing)
    {
        if (stack.field_77990_d == null)
            return false;
        if (!(this.hasBipod(stack)) || (CTBDataHandler.hasGame() && placing && !player.field_71075_bZ.field_75098_d))
            return false;
        else
        {
            CTBPlayer data = CTBPlayer.get(player);
            if (!placing && data.getStance() == 2)
            {
                CTBClientTicker.direction = MathHelper.func_76128_c((player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
                return true;
            }

            // The check tilts the view 30 degrees down and traces 5 blocks; placement traces along
            // the real aim.
            if (!placing)
                player.field_70125_A += 30;
            float cosYaw = MathHelper.func_76134_b(-player.field_70177_z * 0.01745329f - 3.141593f);
            float sinYaw = MathHelper.func_76126_a(-player.field_70177_z * 0.01745329f - 3.141593f);
            float cosPitch = -MathHelper.func_76134_b(-player.field_70125_A * 0.01745329f);
            float sinPitch = MathHelper.func_76126_a(-player.field_70125_A * 0.01745329f);
            double length = 5;

            Vec3 posVec = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + (1.62D) - player.field_70129_M, player.field_70161_v);
            Vec3 lookVec = posVec.func_72441_c(sinYaw * cosPitch * length, sinPitch * length, cosYaw * cosPitch * length);
            MovingObjectPosition look = world.func_72901_a(posVec, lookVec, true);
            if (!placing)
                player.field_70125_A -= 30;
            if (look != null && look.field_72313_a == MovingObjectType.BLOCK && look.field_72310_e == 1)
            {
                int playerDir = MathHelper.func_76128_c((player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
                int x = look.field_72311_b;
                int y = look.field_72312_c;
                int z = look.field_72309_d;

                if (world.func_147439_a(x, y, z) == Blocks.field_150431_aC)
                    y--;

                if (this.isSolid(world, x, y, z) && (world.func_147439_a(x, y + 1, z) == Blocks.field_150350_a || !this.isSolid(world, x, y + 1, z)))
                {
                    // A live placed MG already standing on the block above blocks both placing and
                    // resting. The shared list is locked while scanning it.
                    synchronized (EntityMachineGun.placed_mgs)
                    {
                        for (EntityMachineGun mg : EntityMachineGun.placed_mgs)
                            if (mg.blockX == x && mg.blockY == y + 1 && mg.blockZ == z && !mg.field_70128_L)
                                return false;
                    }

                    if (placing)
                    {
                        if (!player.field_71075_bZ.field_75098_d)
                        {
                            // Done before the copy below, so the copy's size is forced back to 1;
                            // it would otherwise be 0 when the last gun is placed.
                            stack.field_77994_a--;
                            player.func_71028_bD();
                        }

                        if (!world.field_72995_K)
                        {
                            EntityMachineGun mg = new EntityMachineGun(world, x, y + 1, z, playerDir);
                            mg.gunStack = stack.func_77946_l();
                            mg.gunStack.field_77994_a = 1;

                            world.func_72838_d(mg);
                        }
                        return true;
                    } else
                    {
                        int dirIndex = MathHelper.func_76128_c((player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
                        double xdistance = Math.abs(player.field_70165_t - (x + 0.5F));
                        double zdistance = Math.abs(player.field_70161_v - (z + 0.5F));
                        double ydistance = Math.abs(player.field_70163_u - (y + 1.5F));

                        boolean closeEnough = false;

                        // Resting uses tighter limits than isStable: 0.6 blocks across the facing
                        // direction instead of 1.
                        if (directions[dirIndex].equalsIgnoreCase("NORTH") || directions[dirIndex].equalsIgnoreCase("SOUTH"))
                            closeEnough = xdistance < 0.6f && zdistance < 1.35f;
                        else if (directions[dirIndex].equalsIgnoreCase("EAST") || directions[dirIndex].equalsIgnoreCase("WEST"))
                            closeEnough = xdistance < 1.35f && zdistance < 0.6f;

                        if (closeEnough && ydistance < .2f)
                        {
                            CTBClientTicker.direction = dirIndex;
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Air, snow layers and hitbox blocks never count. Two listed vanilla blocks, chests, and the
     * barrier, sandbag and hedgehog blocks always count. Any other block counts when its material
     * is solid and it is an opaque cube.
     */
    private boolean isSolid(World world, int x, int y, int z)
    {
        Block block = world.func_147439_a(x, y, z);

        if (block == Blocks.field_150350_a || block == Blocks.field_150431_aC || (world.func_147439_a(x, y, z) instanceof BlockHitbox))
            return false;

        return (block == Blocks.field_150422_aJ || block == Blocks.field_150463_bK || (block instanceof BlockChest) || block == CTB.barrier || block == CTB.sandbag || block == CTB.hedgehog || (block.func_149688_o().func_76220_a() && block.func_149662_c()));
    }

    public boolean isMG()
    {
        return this.gType == GunType.lmg || this.gType == GunType.mg;
    }

    @Override
    public String func_77653_i(ItemStack stack)
    {
        // A skin name is appended as " - " plus the matching skin's formatting and display name.
        // An empty or unregistered skin name leaves the plain name.
        if (stack != null && stack.field_77990_d != null && !stack.field_77990_d.func_74779_i("skin").equalsIgnoreCase("") && SkinRegistry.skin_map.containsKey(this))
        {
            String skin = stack.field_77990_d.func_74779_i("skin");
            String name = "";
            for (Skin candidate : SkinRegistry.skin_map.get(this))
            {
                if (candidate.name.equalsIgnoreCase(skin))
                {
                    name = candidate.formatting + candidate.displayName;
                    break;
                }
            }
            if (!name.isEmpty())
                return super.func_77653_i(stack) + " - " + name;
        }
        return super.func_77653_i(stack);
    }

    /**
     * When set by other code, these preloaded animations replace reading .anib files for reloads
     * and shots.
     */
    public Animation reloadAnimation = null, fireAnimation = null;

    /**
     * A preset reload animation is reused with the stack attached and rebuilt for each reload.
     * Otherwise reload<ammoType>.anib is read from the "ctb" domain, not the gun's local domain.
     */
    public Animation getReloadAnimation(ItemStack stack, int ammoType)
    {
        if (reloadAnimation != null)
        {
            reloadAnimation.stack = stack;
            reloadAnimation.buildAnimation();
            return reloadAnimation;
        }

        return Animation.readAnim(new ResourceLocation("ctb:animations/" + this.gType.toString() + "/" + this.resourceName + "/reload" + ammoType + ".anib"));
    }

    /**
     * A preset fire animation is rebuilt and reused for each shot; otherwise fire.anib is read
     * from the gun's local domain.
     */
    private Animation getFireAnimation()
    {
        if (fireAnimation != null)
        {
            fireAnimation.buildAnimation();
            return fireAnimation;
        }

        return Animation.readAnim(new ResourceLocation(LOCAL_GUN_RESOURCE_LOCATION + ":animations/" + this.gType.toString() + "/" + resourceName + "/fire.anib"));
    }

    /**
     * Enables the melee-mode toggle in onUpdateClient; both animations below must then be set, as
     * their getters rebuild them without checks.
     */
    public boolean meleeSwap;
    public Animation meleeSwapAnimation = null, swappedMeleeAnimation = null;

    private Animation getMeleeSwapAnimation()
    {
        meleeSwapAnimation.buildAnimation();
        return meleeSwapAnimation;
    }

    private Animation getSwappedMeleeAnimation()
    {
        swappedMeleeAnimation.buildAnimation();
        return swappedMeleeAnimation;
    }
}
