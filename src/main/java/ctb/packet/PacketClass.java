/*
 * Defines a network message that carries an action number, a player entity number and a country
 * string, plus a handler that, for action 0, refills the sending player's items and armor. toBytes
 * and fromBytes write and read the three values in one fixed order: int, int, then a UTF-8 string.
 * Both sides must keep that order. The handler first tries a kit from KitRegistry that the player
 * owns: it configures the kit's guns with ammo and attachment tags, adds standard extras and
 * armor, then returns. Otherwise it builds a loadout from ProgressionSystem class data and the
 * player's per-nation, per-class selections, fills the four armor entries and, for some classes,
 * adds a horse or sends a cooldown packet.
 */
package ctb.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.registry.GameRegistry;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.CTBServerTicker;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.api.Kit;
import ctb.handlers.api.KitAPI;
import ctb.handlers.api.KitRegistry;
import ctb.items.AmmoType;
import ctb.items.GunStats;
import ctb.items.InventoryHelper;
import ctb.items.ItemAmmo;
import ctb.items.ItemAttachment;
import ctb.items.ItemGrenade;
import ctb.items.ItemGun;
import ctb.items.ItemMelee;
import ctb.items.ItemSPCTBArmor;
import ctb.items.ItemSpecialGun;
import ctb.progression.CTB2Class;
import ctb.progression.CTBClassArmor;
import ctb.progression.CTBClassGun;
import ctb.progression.CTBClassItem;
import ctb.progression.ProgressionSystem;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;

/**
 * Only id, pID and trainingCountry travel over the wire. player is filled locally, from the
 * constructor on the sending side or from the message context in Handler.
 */
public class PacketClass
implements IMessage {

    /**
     * Action selector; Handler does work only when it is 0 and otherwise returns null.
     */
    private int id;
    private EntityPlayer player;
    /**
     * Starts non-null so toBytes can write it even when the two-argument constructor was used.
     * Handler reads it as the nation only while the player is in training.
     */
    private String trainingCountry = "";
    /**
     * Entity number read from the player at construction and sent with the message. Handler does
     * not read it; it takes the player from the message context instead.
     */
    private int pID;

    /**
     * The network layer needs this empty constructor to create an instance before fromBytes fills
     * it.
     */
    public PacketClass() {
    }

    /**
     * Sending-side constructor. p must be non-null, because its number is read into pID at once.
     */
    public PacketClass(EntityPlayer p, int id) {
        this.id = id;
        this.player = p;
        this.pID = this.player.func_145782_y();
    }

    /**
     * Same as above, plus the country that replaces the player's own nation while the player is
     * training.
     */
    public PacketClass(EntityPlayer p, int id, String trainingCountry) {
        this(p, id);
        this.trainingCountry = trainingCountry;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads in exactly the order toBytes writes (id, pID, string). Changing one side without
        // the other shifts every following field.
        this.id = buf.readInt();
        this.pID = buf.readInt();
        this.trainingCountry = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The string goes last, so the two fixed-width ints always sit at the front of the buffer.
        buf.writeInt(this.id);
        buf.writeInt(this.pID);
        ByteBufUtils.writeUTF8String(buf, this.trainingCountry);
    }

    /**
     * Receiving-side handler. It never replies, because every path returns null.
     */
    public static class Handler
    implements IMessageHandler<PacketClass, IMessage> {

        @Override
        public IMessage onMessage(PacketClass message, MessageContext ctx) {
            // The player comes from ctx.getServerHandler(), so this handler expects to run on the
            // server; the pID read from the buffer is not consulted.
            message.player = ctx.getServerHandler().field_147369_b;
            if (message.player != null) {
                // One Random per message drives every chance-based choice below, such as the kitID
                // 5 outfit coin toss, the horse variant and the Volkssturm clothing.
                Random rand = new Random();
                if (message.id == 0) {
                    // All per-player selections (side, class, kit, weapons, equipment, uniform)
                    // are read from this CTBPlayer object.
                    CTBPlayer ctbPlayer = CTBPlayer.get(message.player);
                    // While training, the country sent in the packet replaces the player's nation,
                    // so the sender decides which nation's kits and classes are used.
                    String nation = ctbPlayer.training ? message.trainingCountry : ctbPlayer.getNation();
                    // Because && binds tighter than ||, this returns in three cases: a
                    // non-training player has side 0 or below, no class is selected (selClass
                    // below 0), or the nation is null. A training player may have any side.
                    if (!ctbPlayer.training && ctbPlayer.side <= 0 || ctbPlayer.selClass < 0 || nation == null) {
                        return null;
                    }
                    // Kits are looked up with the nation upper-cased, while the ProgressionSystem
                    // maps below use the nation string exactly as given.
                    ArrayList<Kit> kits = KitRegistry.kits_per_side.get(nation.toUpperCase());
                    // A missing kit list, or a selKit outside 0 to size-1, skips the kit path and
                    // falls through to the class loadout.
                    if (kits != null && ctbPlayer.selKit >= 0 && ctbPlayer.selKit < kits.size()) {
                        Kit kit = kits.get(ctbPlayer.selKit);
                        ArrayList<Integer> owned_kits = KitAPI.getKits(message.player.func_70005_c_());
                        boolean owns_kit = owned_kits != null && (owned_kits.contains(kit.id) || owned_kits.contains(kit.kitID));
                        // The kit path runs only if the player's owned list holds kit.id or
                        // kit.kitID. An unowned kit or a null list does not reject the request; it
                        // drops to the class loadout instead.
                        if (owned_kits != null && (owned_kits.contains(kit.id) || owned_kits.contains(kit.kitID))) {
                            message.player.field_71071_by.func_146027_a(null, -1);
                            // gun stays null when the kit's primary is not an ItemGun, and that
                            // later suppresses the primary ammo.
                            ItemGun gun = null;
                            ItemStack stack;
                            if (kit.gun instanceof ItemGun) {
                                gun = (ItemGun)kit.gun;
                                // The stack is built from kit.gun and configured in place before
                                // it is handed over at the end of this branch.
                                stack = new ItemStack(kit.gun);
                                gun.createNBTData(stack);
                                // Ammo selection starts at index 0. If that entry is a plain
                                // bullet, the loop moves the selection to each later non-bullet
                                // entry in turn, so the last non-bullet index wins. Example: ammo
                                // types [bullet, clip, bullet, clip] end at index 3. An all-bullet
                                // array stays at 0.
                                gun.setAmmoType(stack, 0);
                                if (gun.getAmmo(stack).type == AmmoType.bullet) {
                                    for (int i = 0; i < gun.ammo.length; ++i) {
                                        if (gun.ammo[i].type == AmmoType.bullet) continue;
                                        gun.setAmmoType(stack, i);
                                    }
                                }
                                // thompsoninline overrides that rule with ammo index 1, and the
                                // next line gives it a fixed count of 30 instead of getMaxAmmo().
                                if (gun == CTB.thompsoninline) {
                                    gun.setAmmoType(stack, 1);
                                }
                                // Every other kit gun starts with the count from getMaxAmmo().
                                gun.setAmmoCount(stack, gun == CTB.thompsoninline ? 30 : gun.getMaxAmmo());
                                // Each fixed per-gun attachment writes the registry name from
                                // GameRegistry.findUniqueIdentifierFor(...).name under
                                // rsightAttach or barrelAttach. The writes go into
                                // stack.field_77990_d, which must be non-null after createNBTData
                                // or they throw.
                                if (gun == CTB.wm70) {
                                    stack.field_77990_d.func_74778_a("rsightAttach", GameRegistry.findUniqueIdentifierFor(CTB.unertlScope).name);
                                }
                                if (gun == CTB.type4jungle) {
                                    stack.field_77990_d.func_74778_a("rsightAttach", GameRegistry.findUniqueIdentifierFor(CTB.ari2x).name);
                                }
                                if (gun == CTB.mosinSnow) {
                                    stack.field_77990_d.func_74778_a("rsightAttach", GameRegistry.findUniqueIdentifierFor(CTB.pemScope).name);
                                }
                                if (gun == CTB.m2carbine) {
                                    stack.field_77990_d.func_74778_a("rsightAttach", GameRegistry.findUniqueIdentifierFor(CTB.t3Scope).name);
                                }
                                if (gun == CTB.sturmgewehr) {
                                    stack.field_77990_d.func_74778_a("rsightAttach", GameRegistry.findUniqueIdentifierFor(CTB.vampirScope).name);
                                }
                                if (gun == CTB.krag) {
                                    stack.field_77990_d.func_74778_a("rsightAttach", GameRegistry.findUniqueIdentifierFor(CTB.kragScope).name);
                                }
                                // fg42v1 also has the key mode set to 1 alongside its scope.
                                if (gun == CTB.fg42v1) {
                                    stack.field_77990_d.func_74778_a("rsightAttach", GameRegistry.findUniqueIdentifierFor(CTB.zf4Scope).name);
                                    stack.field_77990_d.func_74768_a("mode", 1);
                                }
                                // The two suppressed guns get a barrel attachment rather than a
                                // sight.
                                if (gun == CTB.greasegun) {
                                    stack.field_77990_d.func_74778_a("barrelAttach", GameRegistry.findUniqueIdentifierFor(CTB.m3Supp).name);
                                }
                                if (gun == CTB.stenmkvi) {
                                    stack.field_77990_d.func_74778_a("barrelAttach", GameRegistry.findUniqueIdentifierFor(CTB.stenSupp).name);
                                }
                                // mp40i is given secAmmo 32 instead of an attachment.
                                if (gun == CTB.mp40i) {
                                    stack.field_77990_d.func_74768_a("secAmmo", 32);
                                }
                                // The primary is handed over before the sidearm, grenades and
                                // extras.
                                message.player.field_71071_by.func_70441_a(stack);
                            } else {
                                // A non-gun primary is given as a plain stack with no tags or
                                // ammo.
                                stack = new ItemStack(kit.gun);
                                message.player.field_71071_by.func_70441_a(stack);
                            }
                            // The sidearm is configured like the primary when it is an ItemGun.
                            if (kit.sidearm instanceof ItemGun) {
                                ItemGun gun2 = (ItemGun)kit.sidearm;
                                ItemStack stack2 = new ItemStack(kit.sidearm);
                                // Kits with id 42 to 45 swap their sidearm for hiPower when the
                                // player also owns kit 42 or 41. owned_kits cannot be null inside
                                // this branch. Example: kit 43 with an owned list of [41, 43] gets
                                // hiPower.
                                if (kit.id >= 42 && kit.id <= 45 && (owned_kits.contains(42) || owned_kits.contains(41))) {
                                    gun2 = (ItemGun)CTB.hiPower;
                                    stack2 = new ItemStack(CTB.hiPower);
                                }
                                // The sidearm's ammo type follows the same last-non-bullet rule as
                                // the primary.
                                gun2.createNBTData(stack2);
                                gun2.setAmmoType(stack2, 0);
                                if (gun2.getAmmo(stack2).type == AmmoType.bullet) {
                                    for (int i2 = 0; i2 < gun2.ammo.length; ++i2) {
                                        if (gun2.ammo[i2].type == AmmoType.bullet) continue;
                                        gun2.setAmmoType(stack2, i2);
                                    }
                                }
                                // The sidearm is filled to its getMaxAmmo().
                                gun2.setAmmoCount(stack2, gun2.getMaxAmmo());
                                // prevAmmo is seeded with the count just set.
                                stack2.field_77990_d.func_74768_a("prevAmmo", gun2.getAmmoCount(stack2));
                                // A luger in the first kit slot (selKit 0) gets the skin tag ww1.
                                if (ctbPlayer.selKit == 0 && gun2 == CTB.luger) {
                                    stack2.field_77990_d.func_74778_a("skin", "ww1");
                                }
                                message.player.field_71071_by.func_70441_a(stack2);
                                // Primary ammo is twice the ammo item's getItemStackLimit(null),
                                // and sidearm ammo is one limit, both placed through
                                // addItemStackPastHotbar. With a limit of 16 that is 32 and 16
                                // items. Primary ammo is skipped when the primary was not an
                                // ItemGun.
                                if (gun != null) {
                                    InventoryHelper.addItemStackPastHotbar(new ItemStack(gun.getAmmo(stack), gun.getAmmo(stack).getItemStackLimit(null) * 2), message.player.field_71071_by);
                                }
                                // Sidearm ammo is added after the primary's, so primary ammo is
                                // placed first.
                                InventoryHelper.addItemStackPastHotbar(new ItemStack(gun2.getAmmo(stack2), gun2.getAmmo(stack2).getItemStackLimit(null)), message.player.field_71071_by);
                            } else {
                                // Without a gun sidearm, no sidearm ammo is given, but primary
                                // ammo still is.
                                ItemStack stack2 = new ItemStack(kit.sidearm);
                                message.player.field_71071_by.func_70441_a(stack2);
                                if (gun != null) {
                                    InventoryHelper.addItemStackPastHotbar(new ItemStack(gun.getAmmo(stack), gun.getAmmo(stack).getItemStackLimit(null) * 2), message.player.field_71071_by);
                                }
                            }
                            // The grenade type is chosen by case-insensitive nation name, four of
                            // each. Any nation not listed gets fragGrenade.
                            if (nation.equalsIgnoreCase("Germany")) {
                                message.player.field_71071_by.func_70441_a(new ItemStack(CTB.stielGrenade, 4));
                            } else if (nation.equalsIgnoreCase("Japan")) {
                                message.player.field_71071_by.func_70441_a(new ItemStack(CTB.type97Grenade, 4));
                            } else if (nation.equalsIgnoreCase("UK") || nation.equalsIgnoreCase("Australia") || nation.equalsIgnoreCase("Canada")) {
                                message.player.field_71071_by.func_70441_a(new ItemStack(CTB.millBomb, 4));
                            } else if (nation.equalsIgnoreCase("Italy")) {
                                message.player.field_71071_by.func_70441_a(new ItemStack(CTB.srcm35, 4));
                            } else if (nation.equalsIgnoreCase("USSR")) {
                                message.player.field_71071_by.func_70441_a(new ItemStack(CTB.rgdGrenade, 4));
                            } else {
                                message.player.field_71071_by.func_70441_a(new ItemStack(CTB.fragGrenade, 4));
                            }
                            // Every kit also gets 4 bandages and 2 morphine, whatever equipment is
                            // selected.
                            message.player.field_71071_by.func_70441_a(new ItemStack(CTB.bandage, 4));
                            message.player.field_71071_by.func_70441_a(new ItemStack(CTB.morphine, 2));
                            // Food is given only when allowHunger is set. Side 2 gets canned food,
                            // every other side gets rations, and each gets a coffee. The class
                            // path repeats this block.
                            if (CTBDataHandler.allowHunger) {
                                if (ctbPlayer.side == 2) {
                                    message.player.field_71071_by.func_70441_a(new ItemStack(CTB.cannedHamAndEggs, 2));
                                    message.player.field_71071_by.func_70441_a(new ItemStack(CTB.cannedLuncheon, 2));
                                    message.player.field_71071_by.func_70441_a(new ItemStack(CTB.canteenCupCoffee));
                                } else {
                                    message.player.field_71071_by.func_70441_a(new ItemStack(CTB.kRationBreakfast));
                                    message.player.field_71071_by.func_70441_a(new ItemStack(CTB.kRationDinner));
                                    message.player.field_71071_by.func_70441_a(new ItemStack(CTB.canteenCupCoffee));
                                }
                            }
                            // A parachute goes to players whose side is airborne-only and who are
                            // not on the defending side.
                            if (CTBDataHandler.airborneOnly(ctbPlayer.side) && ctbPlayer.side != CTBDataHandler.getDefendingSide()) {
                                message.player.field_71071_by.func_70441_a(new ItemStack(CTB.parachute));
                            }
                            // A kit with kitID 5 has a 50 percent chance (nextInt(2) is 0) of a
                            // fixed alternate outfit. Otherwise the kit's boots, pants, shirt and
                            // helm go to slots 1 to 4 in that order.
                            if (kit.kitID == 5) {
                                if (rand.nextInt(2) + 1 == 1) {
                                    message.player.func_70062_b(1, new ItemStack(CTB.germanBoots));
                                    message.player.func_70062_b(2, new ItemStack(CTB.wssPantsHBTAlt));
                                    message.player.func_70062_b(3, new ItemStack(CTB.wssShirtHBTAlt));
                                    message.player.func_70062_b(4, new ItemStack(CTB.wssHelmAlt));
                                } else {
                                    message.player.func_70062_b(1, new ItemStack(kit.boots));
                                    message.player.func_70062_b(2, new ItemStack(kit.pants));
                                    message.player.func_70062_b(3, new ItemStack(kit.shirt));
                                    message.player.func_70062_b(4, new ItemStack(kit.helm));
                                }
                            } else {
                                message.player.func_70062_b(1, new ItemStack(kit.boots));
                                message.player.func_70062_b(2, new ItemStack(kit.pants));
                                message.player.func_70062_b(3, new ItemStack(kit.shirt));
                                // Outside kitID 5, a null helm leaves slot 4 untouched, whereas
                                // the kitID 5 branch passes kit.helm unchecked.
                                if (kit.helm != null) {
                                    message.player.func_70062_b(4, new ItemStack(kit.helm));
                                }
                            }
                            // Polish kit users get a horse whenever side 1 is airborne-only,
                            // whatever the player's own side, because the check uses the constant
                            // 1.
                            if (nation.equalsIgnoreCase("Poland") && CTBDataHandler.airborneOnly(1)) {
                                EntityPlayer player = message.player;
                                // The horse is created in the player's world at the player's
                                // coordinates and given three setter calls, one with a random
                                // value from 0 to 6. It is passed to the world's func_72838_d and
                                // handed a stack of Items.field_151138_bX before its pitch is
                                // aimed.
                                EntityHorse horse = new EntityHorse(player.field_70170_p);
                                horse.func_110234_j(true);
                                horse.func_110235_q(rand.nextInt(7));
                                horse.func_110251_o(true);
                                horse.func_70634_a(player.field_70165_t, player.field_70163_u, player.field_70161_v);
                                player.field_70170_p.func_72838_d(horse);
                                horse.func_146086_d(new ItemStack(Items.field_151138_bX));
                                ArrayList<CTBBase> bases = CTBDataHandler.bases;
                                // bases may be empty, and rand.nextInt(0) would throw, hence the
                                // guard. With no base the horse keeps its initial pitch.
                                if (!bases.isEmpty()) {
                                    CTBBase base = bases.get(rand.nextInt(bases.size()));
                                    // The pitch aims at a random base. ydist is measured from the
                                    // horse's y plus func_70047_e(), and the angle is atan2(ydist,
                                    // horizontal distance) in degrees, negated. Example: a base 10
                                    // higher and 10 away horizontally gives 45 degrees, so
                                    // newPitch is -45, which updateRotation limits to a 10-degree
                                    // move from the current pitch.
                                    double xdist = base.position.x - horse.field_70165_t;
                                    double ydist = base.position.y - (horse.field_70163_u + horse.func_70047_e());
                                    double zdist = base.position.z - horse.field_70161_v;
                                    double horizontalDistance = MathHelper.func_76133_a(xdist * xdist + zdist * zdist);
                                    float newPitch = (float)(-(Math.atan2(ydist, horizontalDistance) * 180.0 / Math.PI));
                                    horse.field_70125_A = this.updateRotation(horse.field_70125_A, newPitch, 10.0f);
                                }
                                // The horse is passed to the player's func_70078_a last, after it
                                // has been added to the world.
                                player.func_70078_a(horse);
                            }
                            // The kit path ends here, so a player given a kit never also receives
                            // the class loadout.
                            return null;
                        }
                    }
                    // Class loadout. Classes are keyed by the nation as given, so its case must
                    // match the map keys. With no entry the handler returns before touching the
                    // inventory.
                    ArrayList<CTB2Class> classes = ProgressionSystem.classes.get(nation);
                    if (classes == null) {
                        return null;
                    }
                    // Non-training players on an airborne-only side are moved to the first class
                    // named Paratrooper (any case), and that index is stored back into
                    // ctbPlayer.selClass. If no such class exists, the selection is kept.
                    if (!ctbPlayer.training && CTBDataHandler.airborneOnly(ctbPlayer.side)) {
                        for (int i3 = 0; i3 < classes.size(); ++i3) {
                            CTB2Class ctbClass = classes.get(i3);
                            if (!ctbClass.name.equalsIgnoreCase("Paratrooper")) continue;
                            ctbPlayer.selClass = i3;
                            break;
                        }
                    }
                    // The entry check already made selClass non-negative, so only the upper bound
                    // is checked here.
                    if (ctbPlayer.selClass >= classes.size()) {
                        return null;
                    }
                    CTB2Class clas = classes.get(ctbPlayer.selClass);
                    // className, not clas.name, is the key into every per-class selection map
                    // below.
                    String className = ctbPlayer.getClassNameFor(nation, ctbPlayer.selClass);
                    // A German Paratrooper gets no primary weapon and always counts as holstered,
                    // so it receives a sidearm.
                    boolean fallschirmjager = nation.equalsIgnoreCase("Germany") && clas.name.equalsIgnoreCase("Paratrooper");
                    if (clas != null) {
                        message.player.field_71071_by.func_146027_a(null, -1);
                        Item[] primAmmo = null;
                        Item[] sidearmAmmo = null;
                        // These lookups unbox per-nation, per-class selections, so both map levels
                        // must hold entries for nation and className; a missing entry throws
                        // instead of defaulting. Negative values skip the matching item below.
                        int selPrim = ctbPlayer.selPrim.get(nation).get(className).intValue();
                        ctbPlayer.selVehicle.get(nation).get(className).intValue();
                        int selSeco = ctbPlayer.selSeco.get(nation).get(className).intValue();
                        int selMel = ctbPlayer.selMel.get(nation).get(className).intValue();
                        // A Cavalry player whose melee choice is index 0 is moved to index 1.
                        if (clas.name.equalsIgnoreCase("Cavalry") && selMel == 0) {
                            selMel = 1;
                        }
                        int selGren = ctbPlayer.selGren.get(nation).get(className).intValue();
                        ItemMelee melItem = null;
                        // The melee list is per nation; its entry is cast to ItemMelee, and selMel
                        // must lie inside the list.
                        if (selMel >= 0) {
                            ArrayList<CTBClassItem> melee_weapons = ProgressionSystem.melee.get(nation);
                            if (melee_weapons != null) {
                                melItem = (ItemMelee)melee_weapons.get(selMel).getItem();
                            }
                        }
                        // attached records whether the melee item was mounted on the primary,
                        // which keeps it from also being given as a separate item.
                        boolean attached = false;
                        ArrayList<String> equip = new ArrayList<String>();
                        // The nation's common equipment comes first and the class equipment is
                        // appended, so the selEquip indices address the combined list. Example: 5
                        // common and 2 class items make indices 5 and 6 the class items.
                        // ProgressionSystem.equipment must hold the nation, or the copy throws.
                        ArrayList<CTBClassItem> equipment = new ArrayList<CTBClassItem>(ProgressionSystem.equipment.get(nation));
                        if (!clas.getEquipment().isEmpty()) {
                            equipment.addAll(clas.getEquipment());
                        }
                        Item grenadeLauncher = null;
                        // Up to three equipment slots are read. The second needs
                        // getEquipmentSlots() above 1, the third above 2, and each index must lie
                        // inside the combined list. The item's func_77658_a() minus its first five
                        // characters is the name matched against holster, mPouch and the others
                        // below. An ItemAttachment choice becomes grenadeLauncher, and the last
                        // such slot wins.
                        if (ctbPlayer.selEquip1.get(nation).get(className).intValue() >= 0 && ctbPlayer.selEquip1.get(nation).get(className).intValue() < equipment.size()) {
                            equip.add(equipment.get(ctbPlayer.selEquip1.get(nation).get(className).intValue()).getItem().func_77658_a().substring(5));
                            if (equipment.get(ctbPlayer.selEquip1.get(nation).get(className).intValue()).getItem() instanceof ItemAttachment) {
                                grenadeLauncher = equipment.get(ctbPlayer.selEquip1.get(nation).get(className).intValue()).getItem();
                            }
                        }
                        if (ctbPlayer.selEquip2.get(nation).get(className).intValue() >= 0 && ctbPlayer.getEquipmentSlots() > 1 && ctbPlayer.selEquip2.get(nation).get(className).intValue() < equipment.size()) {
                            equip.add(equipment.get(ctbPlayer.selEquip2.get(nation).get(className).intValue()).getItem().func_77658_a().substring(5));
                            if (equipment.get(ctbPlayer.selEquip2.get(nation).get(className).intValue()).getItem() instanceof ItemAttachment) {
                                grenadeLauncher = equipment.get(ctbPlayer.selEquip2.get(nation).get(className).intValue()).getItem();
                            }
                        }
                        if (ctbPlayer.selEquip3.get(nation).get(className).intValue() >= 0 && ctbPlayer.getEquipmentSlots() > 2 && ctbPlayer.selEquip3.get(nation).get(className).intValue() < equipment.size()) {
                            equip.add(equipment.get(ctbPlayer.selEquip3.get(nation).get(className).intValue()).getItem().func_77658_a().substring(5));
                            if (equipment.get(ctbPlayer.selEquip3.get(nation).get(className).intValue()).getItem() instanceof ItemAttachment) {
                                grenadeLauncher = equipment.get(ctbPlayer.selEquip3.get(nation).get(className).intValue()).getItem();
                            }
                        }
                        // cgun and cgunS stay null when no primary or sidearm is built; the ammo
                        // loops below only run when the matching ammo array was set from them.
                        CTBClassGun cgun = null;
                        CTBClassGun cgunS = null;
                        boolean hasHolster = fallschirmjager;
                        // Any equipped entry named holster (any case) enables the sidearm.
                        for (String s : equip) {
                            if (!s.equalsIgnoreCase("holster")) continue;
                            hasHolster = true;
                        }
                        // The primary is skipped for German paratroopers and whenever selPrim is
                        // negative.
                        if (selPrim >= 0 && !fallschirmjager) {
                            cgun = (CTBClassGun)clas.getGunList().get(selPrim);
                            // Because && binds tighter, the gun falls back to list entry 0 in two
                            // cases: its year is later than CTBDataHandler.year, or its required
                            // level exceeds the player's class level and it is not an
                            // ItemSpecialGun. Special guns thus bypass the level check but not the
                            // year check. Example: a special gun from 1944 in a 1942 game still
                            // falls back.
                            if (cgun.getYear() > CTBDataHandler.year || cgun.getRequiredLevel() > ctbPlayer.getClassLevel(nation, className) && !(cgun.getItem() instanceof ItemSpecialGun)) {
                                cgun = (CTBClassGun)clas.getGunList().get(0);
                            }
                            Item item = cgun.getItem();
                            // Volkssturm players whose gun is rsc get rscb half the time.
                            if (item == CTB.rsc && nation.equalsIgnoreCase("Volkssturm") && rand.nextInt(2) == 0) {
                                item = CTB.rscb;
                            }
                            ItemStack stack = new ItemStack(item);
                            // Only ItemGun items are configured and added here; any other item in
                            // the gun list leaves the player without a primary.
                            if (stack.func_77973_b() instanceof ItemGun) {
                                ItemGun gun = (ItemGun)stack.func_77973_b();
                                gun.createNBTData(stack);
                                // The attachment tags come from the class gun entry, each stored
                                // as the attachment's registry name.
                                if (cgun.getSight() != null) {
                                    stack.field_77990_d.func_74778_a("rsightAttach", GameRegistry.findUniqueIdentifierFor(cgun.getSight()).name);
                                }
                                // For the Rifleman class, wm70's sight tag is overwritten with an
                                // empty string, replacing any class sight set just above.
                                if (gun == CTB.wm70 && clas.name.equalsIgnoreCase("Rifleman")) {
                                    stack.field_77990_d.func_74778_a("rsightAttach", "");
                                }
                                // If the class gun has no barrel attachment and the selected melee
                                // item lists this gun in its guns array, the melee item is mounted
                                // as the barrel attachment and attached is set.
                                if (cgun.getBarrel() != null) {
                                    stack.field_77990_d.func_74778_a("barrelAttach", GameRegistry.findUniqueIdentifierFor(cgun.getBarrel()).name);
                                } else if (melItem != null && Arrays.asList(melItem.guns).contains(gun)) {
                                    stack.field_77990_d.func_74778_a("barrelAttach", GameRegistry.findUniqueIdentifierFor(melItem).name);
                                    attached = true;
                                }
                                // A grenade-launcher attachment from equipment is written last and
                                // replaces any barrel or melee tag, while attached keeps the value
                                // set above.
                                if (grenadeLauncher != null) {
                                    stack.field_77990_d.func_74778_a("barrelAttach", GameRegistry.findUniqueIdentifierFor(grenadeLauncher).name);
                                }
                                if (cgun.getGrip() != null) {
                                    stack.field_77990_d.func_74778_a("gripAttach", GameRegistry.findUniqueIdentifierFor(cgun.getGrip()).name);
                                }
                                if (cgun.getStock() != null) {
                                    stack.field_77990_d.func_74778_a("stockAttach", GameRegistry.findUniqueIdentifierFor(cgun.getStock()).name);
                                }
                                // Marksman guns that have more than one fire mode, with auto as
                                // the first, get mode 1.
                                if (clas.name.equalsIgnoreCase("Marksman") && gun.stats.fireModes.length > 1 && gun.stats.fireModes[0] == GunStats.FireModes.auto) {
                                    stack.field_77990_d.func_74768_a("mode", 1);
                                }
                                // Only the first ammo entry decides the loaded amount: bullet or
                                // sclip types fill to the gun's getMaxAmmo(), others use that ammo
                                // item's maxAmmo. The ammo type is that entry's position in
                                // gun.ammo, and indexOf yields -1 when the gun does not list it.
                                // The entry must be an ItemAmmo, or the cast throws.
                                if (cgun.getAmmo() != null && cgun.getAmmo().length >= 1) {
                                    primAmmo = cgun.getAmmo();
                                    int index = 0;
                                    ItemAmmo am = (ItemAmmo)primAmmo[index];
                                    if (am.type == AmmoType.bullet || am.type == AmmoType.sclip) {
                                        gun.setAmmoCount(stack, gun.getMaxAmmo());
                                    } else {
                                        gun.setAmmoCount(stack, am.maxAmmo);
                                    }
                                    gun.setAmmoType(stack, Arrays.asList(gun.ammo).indexOf(primAmmo[index]));
                                }
                                message.player.field_71071_by.func_70441_a(stack);
                            }
                        } else {
                            // Without a primary, one stack of Items.field_151115_aP is given. The
                            // same item is passed to func_146027_a once all other items are in.
                            message.player.field_71071_by.func_70441_a(new ItemStack(Items.field_151115_aP, 1));
                        }
                        // The sidearm requires a holster, a non-negative selSeco and a non-empty
                        // nation sidearm list. ProgressionSystem.sidearmList must contain the
                        // nation.
                        if (hasHolster && (selSeco >= 0 && !ProgressionSystem.sidearmList.get(nation).isEmpty())) {
                            cgunS = ProgressionSystem.sidearmList.get(nation).get(selSeco);
                            // Unlike the primary, the sidearm's level check uses the national
                            // level rather than the class level and has no year check.
                            // ItemSpecialGun items are exempt.
                            if (!(cgunS.getItem() instanceof ItemSpecialGun) && cgunS.getRequiredLevel() > ctbPlayer.getNationalLevel(nation)) {
                                cgunS = ProgressionSystem.sidearmList.get(nation).get(0);
                            }
                            // As with the primary, a non-ItemGun sidearm entry adds nothing.
                            ItemStack stack = new ItemStack(cgunS.getItem());
                            if (stack.func_77973_b() instanceof ItemGun) {
                                ItemGun gun = (ItemGun)stack.func_77973_b();
                                gun.createNBTData(stack);
                                if (cgunS.getSight() != null) {
                                    stack.field_77990_d.func_74778_a("rsightAttach", GameRegistry.findUniqueIdentifierFor(cgunS.getSight()).name);
                                }
                                if (cgunS.getBarrel() != null) {
                                    stack.field_77990_d.func_74778_a("barrelAttach", GameRegistry.findUniqueIdentifierFor(cgunS.getBarrel()).name);
                                }
                                if (cgunS.getGrip() != null) {
                                    stack.field_77990_d.func_74778_a("gripAttach", GameRegistry.findUniqueIdentifierFor(cgunS.getGrip()).name);
                                }
                                if (cgunS.getStock() != null) {
                                    stack.field_77990_d.func_74778_a("stockAttach", GameRegistry.findUniqueIdentifierFor(cgunS.getStock()).name);
                                }
                                if (cgunS.getAmmo() != null && cgunS.getAmmo().length >= 1) {
                                    sidearmAmmo = cgunS.getAmmo();
                                    // The loading rule matches the primary's, using the first ammo
                                    // entry.
                                    ItemAmmo am = (ItemAmmo)sidearmAmmo[0];
                                    if (am.type == AmmoType.bullet || am.type == AmmoType.sclip) {
                                        gun.setAmmoCount(stack, gun.getMaxAmmo());
                                    } else {
                                        gun.setAmmoCount(stack, am.maxAmmo);
                                    }
                                    gun.setAmmoType(stack, Arrays.asList(gun.ammo).indexOf(sidearmAmmo[0]));
                                }
                                // prevAmmo holds the starting count and is written whether or not
                                // the ammo block above ran.
                                stack.field_77990_d.func_74768_a("prevAmmo", gun.getAmmoCount(stack));
                                message.player.field_71071_by.func_70441_a(stack);
                            }
                        }
                        // Equipment names raise these values one slot at a time, so duplicates add
                        // up. Example: two mPouch give ammoMultiplyer 3, one medPouch gives
                        // bandageMultiplyer 4, and one medKit gives morphine 1 and medkit 1.
                        int ammoMultiplyer = 1;
                        int grenadeMultiplyer = 1;
                        int bandageMultiplyer = 1;
                        int morphine = 0;
                        int medkit = 0;
                        boolean compass = false;
                        boolean binocs = false;
                        for (String s : equip) {
                            if (s.equalsIgnoreCase("mPouch")) {
                                ++ammoMultiplyer;
                            }
                            if (s.equalsIgnoreCase("gPouch")) {
                                ++grenadeMultiplyer;
                            }
                            if (s.equalsIgnoreCase("medPouch")) {
                                bandageMultiplyer += 3;
                            }
                            if (s.equalsIgnoreCase("medKit")) {
                                ++morphine;
                                medkit = 1;
                            }
                            if (s.equalsIgnoreCase("binocs")) {
                                binocs = true;
                            }
                            if (!s.equalsIgnoreCase("compassCTB")) continue;
                            compass = true;
                        }
                        // The melee item is handed over separately only if it is holdable and was
                        // not mounted on the primary.
                        if (selMel >= 0 && !attached && melItem != null && melItem.holdable) {
                            ItemStack st = new ItemStack(melItem);
                            message.player.field_71071_by.func_70441_a(st);
                        }
                        // selGren indexes the class grenade list. Smoke grenades give 1 per
                        // multiplier except for Technician, and all others give 2. Example: a frag
                        // with one gPouch is 2 * 2 = 4, and smoke for a non-Technician with no
                        // pouch is 1.
                        if (selGren >= 0 && !clas.getGrenades().isEmpty()) {
                            ItemGrenade itemGrenade = (ItemGrenade)((CTBClassItem)clas.getGrenades().get(selGren)).getItem();
                            int baseAmount = itemGrenade.smoke && !clas.name.equalsIgnoreCase("Technician") ? 1 : 2;
                            ItemStack st = new ItemStack(itemGrenade, baseAmount * grenadeMultiplyer);
                            message.player.field_71071_by.func_70441_a(st);
                        }
                        // Binoculars and compass are added only when the matching equipment was
                        // chosen.
                        if (binocs) {
                            ItemStack bist = new ItemStack(CTB.binocsUS);
                            message.player.field_71071_by.func_70441_a(bist);
                        }
                        if (compass) {
                            new ItemStack(CTB.compassCTB);
                            message.player.field_71071_by.func_70441_a(new ItemStack(CTB.compassCTB));
                        }
                        // Any class whose name contains Technician (case-sensitive here) gets
                        // wirecutters.
                        if (clas.name.contains("Technician")) {
                            message.player.field_71071_by.func_70441_a(new ItemStack(CTB.wirecutters));
                        }
                        // Bandages are 2 per multiplier: 2 with no medPouch, 8 with one.
                        ItemStack bst = new ItemStack(CTB.bandage, 2 * bandageMultiplyer);
                        message.player.field_71071_by.func_70441_a(bst);
                        // Morphine and the medKit stack both use the morphine count, so one medKit
                        // entry gives 1 morphine and 1 medKit, and two give 2 of each.
                        if (morphine > 0) {
                            ItemStack mst = new ItemStack(CTB.morphine, morphine);
                            message.player.field_71071_by.func_70441_a(mst);
                        }
                        if (medkit > 0) {
                            ItemStack mst = new ItemStack(CTB.medKit, morphine);
                            message.player.field_71071_by.func_70441_a(mst);
                        }
                        // Same food rule as the kit path.
                        if (CTBDataHandler.allowHunger) {
                            if (ctbPlayer.side == 2) {
                                message.player.field_71071_by.func_70441_a(new ItemStack(CTB.cannedHamAndEggs, 2));
                                message.player.field_71071_by.func_70441_a(new ItemStack(CTB.cannedLuncheon, 2));
                                message.player.field_71071_by.func_70441_a(new ItemStack(CTB.canteenCupCoffee));
                            } else {
                                message.player.field_71071_by.func_70441_a(new ItemStack(CTB.kRationBreakfast));
                                message.player.field_71071_by.func_70441_a(new ItemStack(CTB.kRationDinner));
                                message.player.field_71071_by.func_70441_a(new ItemStack(CTB.canteenCupCoffee));
                            }
                        }
                        // Because && binds tighter, a parachute goes to any Paratrooper, or to any
                        // non-Cavalry class on an airborne-only side.
                        if (clas.name.equalsIgnoreCase("Paratrooper") || CTBDataHandler.airborneOnly(ctbPlayer.side) && !clas.name.equalsIgnoreCase("Cavalry")) {
                            message.player.field_71071_by.func_70441_a(new ItemStack(CTB.parachute));
                        }
                        // baseProgress lowers the primary magazine counts below. In FinalStand,
                        // defenders lose one per entry in
                        // CTBServerTicker.getFriendlyCP(attackingSide). In Assault with an
                        // airborne-only attacking side, attackers lose that count, but at least 1.
                        // Otherwise it stays 0.
                        int baseProgress = CTBDataHandler.gameType.equalsIgnoreCase("FinalStand") && ctbPlayer.side == CTBDataHandler.getDefendingSide() ? CTBServerTicker.getFriendlyCP(CTBDataHandler.attackingSide).size() : 0;
                        if (CTBDataHandler.gameType.equalsIgnoreCase("Assault") && CTBDataHandler.airborneOnly(CTBDataHandler.attackingSide) && ctbPlayer.side == CTBDataHandler.attackingSide) {
                            baseProgress = CTBServerTicker.getFriendlyCP(CTBDataHandler.attackingSide).size();
                            if (baseProgress < 1) {
                                baseProgress = 1;
                            }
                        }
                        // For each ammo entry, a positive configured count is reduced by
                        // baseProgress, floored at 1, then multiplied by ammoMultiplyer. Example:
                        // count 4, baseProgress 2 and one mPouch give (4 - 2) * 2 = 4; count 2
                        // with baseProgress 5 gives 1 * 2 = 2. cgun.getAmmoCount() must be at
                        // least as long as primAmmo.
                        if (primAmmo != null) {
                            for (int i4 = 0; i4 < primAmmo.length; ++i4) {
                                ItemStack stack;
                                if (cgun.getAmmoCount()[i4] > 0) {
                                    int count = cgun.getAmmoCount()[i4] - baseProgress;
                                    if (count < 1) {
                                        count = 1;
                                    }
                                    stack = new ItemStack(primAmmo[i4], count * ammoMultiplyer);
                                    InventoryHelper.addItemStackPastHotbar(stack, message.player.field_71071_by);
                                    continue;
                                }
                                // A configured count of 0 yields ammoMultiplyer - 1 items: a stack
                                // of size 0 without pouches, and one item per mPouch.
                                if (ammoMultiplyer <= 0) continue;
                                stack = new ItemStack(primAmmo[i4], ammoMultiplyer - 1);
                                InventoryHelper.addItemStackPastHotbar(stack, message.player.field_71071_by);
                            }
                        }
                        // Sidearm ammo uses the configured counts directly, with no pouch
                        // multiplier and no baseProgress.
                        if (sidearmAmmo != null) {
                            for (int i = 0; i < sidearmAmmo.length; ++i) {
                                ItemStack ammoStack = new ItemStack(sidearmAmmo[i], cgunS.getAmmoCount()[i]);
                                InventoryHelper.addItemStackPastHotbar(ammoStack, message.player.field_71071_by);
                            }
                        }
                        // Rifleman is matched on className from getClassNameFor, not on clas.name.
                        // It adds the nation's rifleman LMG ammo when ProgressionSystem defines
                        // any.
                        if (className.equalsIgnoreCase("Rifleman")) {
                            ItemStack[] lmg_ammo = ProgressionSystem.getRiflemanLMGAmmo(nation);
                            if (lmg_ammo != null) {
                                for (ItemStack itemStack : lmg_ammo) {
                                    InventoryHelper.addItemStackPastHotbar(itemStack.func_77946_l(), message.player.field_71071_by);
                                }
                            }
                        }
                        // Armor entries are 0 helmet, 1 shirt, 2 pants and 3 boots, applied to
                        // slots 4 down to 1 at the end. The nation blocks below run in sequence, a
                        // later match overwrites earlier entries, and entries no block sets stay
                        // null.
                        ItemStack[] armor = new ItemStack[4];
                        // The US uses marine pieces when the axis country is Japan. selClass 0, 1
                        // and 3 have their own shirts, and every other class gets the generic one.
                        if (nation.equalsIgnoreCase("US")) {
                            boolean pacific = CTBDataHandler.axisCountry.equalsIgnoreCase("Japan");
                            if (pacific) {
                                armor[0] = new ItemStack(CTB.usHelmMar);
                            } else {
                                armor[0] = new ItemStack(CTB.usHelm);
                            }
                            if (ctbPlayer.selClass == 0) {
                                if (pacific) {
                                    armor[1] = new ItemStack(CTB.usMarRi);
                                } else {
                                    armor[1] = new ItemStack(CTB.usShirtRi);
                                }
                            } else if (ctbPlayer.selClass == 1) {
                                if (pacific) {
                                    armor[1] = new ItemStack(CTB.usMarNCO);
                                } else {
                                    armor[1] = new ItemStack(CTB.usShirtNCO);
                                }
                            } else if (ctbPlayer.selClass == 3) {
                                if (pacific) {
                                    armor[1] = new ItemStack(CTB.usMarSupport);
                                } else {
                                    armor[1] = new ItemStack(CTB.usShirtSupport);
                                }
                            } else if (pacific) {
                                armor[1] = new ItemStack(CTB.usMarShirt);
                            } else {
                                armor[1] = new ItemStack(CTB.usShirt);
                            }
                            armor[2] = new ItemStack(pacific ? CTB.usPants : CTB.usBPants);
                            armor[3] = new ItemStack(CTB.usBoots);
                        }
                        // Italy uses tropical pieces on desert maps, and class 2 swaps the helmet
                        // for a field cap.
                        if (nation.equalsIgnoreCase("Italy")) {
                            if (CTBDataHandler.isDesertMap()) {
                                armor[0] = new ItemStack(CTB.itHelmPith);
                                if (ctbPlayer.selClass == 0) {
                                    armor[1] = new ItemStack(CTB.itTunicRiTrop);
                                } else if (ctbPlayer.selClass == 1) {
                                    armor[1] = new ItemStack(CTB.itTunicAsTrop);
                                } else if (ctbPlayer.selClass == 2) {
                                    armor[0] = new ItemStack(CTB.itFieldcapTrop);
                                    armor[1] = new ItemStack(CTB.itTunicTrop);
                                } else if (ctbPlayer.selClass == 3) {
                                    armor[1] = new ItemStack(CTB.itTunicSuTrop);
                                } else {
                                    armor[1] = new ItemStack(CTB.itTunicTrop);
                                }
                                armor[2] = new ItemStack(CTB.itPantsTrop);
                            } else {
                                armor[0] = new ItemStack(CTB.itHelm);
                                if (ctbPlayer.selClass == 0) {
                                    armor[1] = new ItemStack(CTB.itTunicRi);
                                } else if (ctbPlayer.selClass == 1) {
                                    armor[1] = new ItemStack(CTB.itTunicAs);
                                } else if (ctbPlayer.selClass == 2) {
                                    armor[0] = new ItemStack(CTB.itFieldcap);
                                    armor[1] = new ItemStack(CTB.itTunic);
                                } else if (ctbPlayer.selClass == 3) {
                                    armor[1] = new ItemStack(CTB.itTunicSu);
                                } else {
                                    armor[1] = new ItemStack(CTB.itTunic);
                                }
                                armor[2] = new ItemStack(CTB.itPants);
                            }
                            armor[3] = new ItemStack(CTB.itBoots);
                        }
                        // This if/else-if chain checks Australia first, then Canada, then UK, so
                        // only one of them applies. Australia and Canada are detected from side 1
                        // plus the player's own nation or the ally country, not from nation, so a
                        // training player's chosen country does not switch them. Desert maps use
                        // khaki tunics and shorts, and classes 0 and 2 get the rifleman shirt.
                        if (ctbPlayer.side == 1 && ctbPlayer.getNation() != null && ctbPlayer.getNation().equalsIgnoreCase("Australia")) {
                            armor[0] = new ItemStack(CTB.auCapBrown);
                            if (CTBDataHandler.isDesertMap()) {
                                if (ctbPlayer.selClass != 0 && ctbPlayer.selClass != 2) {
                                    armor[1] = new ItemStack(CTB.ukTunicKD);
                                } else {
                                    armor[1] = new ItemStack(CTB.ukTunicRiKD);
                                }
                                armor[2] = new ItemStack(CTB.ukShorts);
                            } else {
                                if (ctbPlayer.selClass != 0 && ctbPlayer.selClass != 2) {
                                    armor[1] = new ItemStack(CTB.britShirt);
                                } else {
                                    armor[1] = new ItemStack(CTB.britShirtRi);
                                }
                                armor[2] = new ItemStack(CTB.britPants);
                            }
                            armor[3] = new ItemStack(CTB.britBoots);
                        } else if (ctbPlayer.side == 1 && CTBDataHandler.allyCountry.equalsIgnoreCase("Canada")) {
                            armor[0] = new ItemStack(CTB.canHelm);
                            if (CTBDataHandler.isDesertMap()) {
                                if (ctbPlayer.selClass != 0 && ctbPlayer.selClass != 2) {
                                    armor[1] = new ItemStack(CTB.ukTunicKD);
                                } else {
                                    armor[1] = new ItemStack(CTB.ukTunicRiKD);
                                }
                                armor[2] = new ItemStack(CTB.ukShorts);
                            } else {
                                if (ctbPlayer.selClass != 0 && ctbPlayer.selClass != 2) {
                                    armor[1] = new ItemStack(CTB.canShirt);
                                } else {
                                    armor[1] = new ItemStack(CTB.canShirtRi);
                                }
                                armor[2] = new ItemStack(CTB.canPants);
                            }
                            armor[3] = new ItemStack(CTB.britBoots);
                        } else if (nation.equalsIgnoreCase("UK")) {
                            armor[0] = new ItemStack(CTB.britHelm);
                            if (CTBDataHandler.isDesertMap()) {
                                if (ctbPlayer.selClass != 0 && ctbPlayer.selClass != 2) {
                                    armor[1] = new ItemStack(CTB.ukTunicKD);
                                } else {
                                    armor[1] = new ItemStack(CTB.ukTunicRiKD);
                                }
                                armor[2] = new ItemStack(CTB.ukShorts);
                            } else {
                                if (ctbPlayer.selClass != 0 && ctbPlayer.selClass != 2) {
                                    armor[1] = new ItemStack(CTB.britShirt);
                                } else {
                                    armor[1] = new ItemStack(CTB.britShirtRi);
                                }
                                armor[2] = new ItemStack(CTB.britPants);
                            }
                            armor[3] = new ItemStack(CTB.britBoots);
                        }
                        // France, Belgium, Netherlands, Romania and Poland share one shape: fixed
                        // helmet, pants and boots, with class-specific shirts for the first class
                        // indices and a common shirt for the rest.
                        if (nation.equalsIgnoreCase("France")) {
                            armor[0] = new ItemStack(CTB.frAdrian);
                            if (ctbPlayer.selClass == 0) {
                                armor[1] = new ItemStack(CTB.frRifleman);
                            } else if (ctbPlayer.selClass == 1) {
                                armor[1] = new ItemStack(CTB.frSupport);
                            } else {
                                armor[1] = new ItemStack(CTB.frTunic);
                            }
                            armor[2] = new ItemStack(CTB.frPants);
                            armor[3] = new ItemStack(CTB.frBoots);
                        }
                        if (nation.equalsIgnoreCase("Belgium")) {
                            armor[0] = new ItemStack(CTB.beHelm);
                            if (ctbPlayer.selClass == 0) {
                                armor[1] = new ItemStack(CTB.beRifleman);
                            } else {
                                armor[1] = new ItemStack(CTB.beTunic);
                            }
                            armor[2] = new ItemStack(CTB.bePants);
                            armor[3] = new ItemStack(CTB.beBoots);
                        }
                        if (nation.equalsIgnoreCase("Netherlands")) {
                            armor[0] = new ItemStack(CTB.neHelm);
                            if (ctbPlayer.selClass == 0) {
                                armor[1] = new ItemStack(CTB.neRifleman);
                            } else {
                                armor[1] = new ItemStack(CTB.neTunic);
                            }
                            armor[2] = new ItemStack(CTB.nePants);
                            armor[3] = new ItemStack(CTB.neBoots);
                        }
                        // Norway gets a helmet one time in three (nextInt(3) is 0), otherwise a
                        // cap, and class 1 always gets noHelmLion instead.
                        if (nation.equalsIgnoreCase("Norway")) {
                            armor[0] = new ItemStack(rand.nextInt(3) == 0 ? CTB.noHelm : CTB.noCap);
                            if (ctbPlayer.selClass == 0) {
                                armor[1] = new ItemStack(CTB.noShirtRi);
                            } else if (ctbPlayer.selClass == 1) {
                                armor[0] = new ItemStack(CTB.noHelmLion);
                                armor[1] = new ItemStack(CTB.noShirtSu);
                            } else {
                                armor[1] = new ItemStack(CTB.noShirt);
                            }
                            armor[2] = new ItemStack(CTB.noPants);
                            armor[3] = new ItemStack(CTB.noBoots);
                        }
                        if (nation.equalsIgnoreCase("Romania")) {
                            armor[0] = new ItemStack(CTB.roHelm);
                            if (ctbPlayer.selClass == 0) {
                                armor[1] = new ItemStack(CTB.roShirtRi);
                            } else {
                                armor[1] = new ItemStack(CTB.roShirt);
                            }
                            armor[2] = new ItemStack(CTB.roPants);
                            armor[3] = new ItemStack(CTB.roBoots);
                        }
                        if (nation.equalsIgnoreCase("Poland")) {
                            armor[0] = new ItemStack(CTB.poHelm);
                            if (ctbPlayer.selClass == 0) {
                                armor[1] = new ItemStack(CTB.poShirtRi);
                            } else {
                                armor[1] = new ItemStack(CTB.poShirt);
                            }
                            armor[2] = new ItemStack(CTB.poPants);
                            armor[3] = new ItemStack(CTB.poBoots);
                        }
                        // Germany uses the AK set on desert maps. Otherwise it gets the standard
                        // set, whose shirt and pants are replaced by the L set from year 1944 on.
                        if (nation.equalsIgnoreCase("Germany")) {
                            if (CTBDataHandler.isDesertMap()) {
                                armor[0] = new ItemStack(CTB.stalhelmAK);
                                if (ctbPlayer.selClass == 0) {
                                    armor[1] = new ItemStack(CTB.m43riflemanAK);
                                } else if (ctbPlayer.selClass == 1) {
                                    armor[1] = new ItemStack(CTB.m43ncoAK);
                                } else if (ctbPlayer.selClass == 3) {
                                    armor[1] = new ItemStack(CTB.m43supportAK);
                                } else {
                                    armor[1] = new ItemStack(CTB.m43feldbluseAK);
                                }
                                armor[2] = new ItemStack(CTB.gePantsAK);
                                armor[3] = new ItemStack(CTB.germanBoots);
                            } else {
                                armor[0] = new ItemStack(CTB.germanHelm);
                                if (ctbPlayer.selClass == 0) {
                                    armor[1] = new ItemStack(CTB.germanShirtRifleman);
                                } else if (ctbPlayer.selClass == 1) {
                                    armor[1] = new ItemStack(CTB.germanShirtNCO);
                                } else if (ctbPlayer.selClass == 3) {
                                    armor[1] = new ItemStack(CTB.germanShirtSupport);
                                } else {
                                    armor[1] = new ItemStack(CTB.germanShirt);
                                }
                                armor[2] = new ItemStack(CTB.germanPants);
                                armor[3] = new ItemStack(CTB.germanBoots);
                                if (CTBDataHandler.year >= 1944) {
                                    if (ctbPlayer.selClass == 0) {
                                        armor[1] = new ItemStack(CTB.germanLShirtRifleman);
                                    } else if (ctbPlayer.selClass == 1) {
                                        armor[1] = new ItemStack(CTB.germanLShirtNCO);
                                    } else if (ctbPlayer.selClass == 3) {
                                        armor[1] = new ItemStack(CTB.germanLShirtSupport);
                                    } else {
                                        armor[1] = new ItemStack(CTB.germanLShirt);
                                    }
                                    armor[2] = new ItemStack(CTB.germanLPants);
                                    armor[3] = new ItemStack(CTB.germanBoots);
                                }
                            }
                        }
                        // Finland on snow maps has a one-in-three chance of the snow outfit, and
                        // keeps finBoots either way.
                        if (nation.equalsIgnoreCase("Finland")) {
                            if (CTBDataHandler.isSnowMap() && rand.nextInt(3) == 0) {
                                armor[0] = new ItemStack(CTB.ruSnowHood);
                                armor[1] = new ItemStack(CTB.finSnowShirt);
                                armor[2] = new ItemStack(CTB.finSnowPants);
                            } else {
                                if (ctbPlayer.selClass == 1) {
                                    armor[0] = new ItemStack(CTB.finCap);
                                } else {
                                    armor[0] = new ItemStack(CTB.finHelm);
                                }
                                if (ctbPlayer.selClass == 0) {
                                    armor[1] = new ItemStack(CTB.finShirtRi);
                                } else {
                                    armor[1] = new ItemStack(CTB.finShirt);
                                }
                                armor[2] = new ItemStack(CTB.finPants);
                            }
                            armor[3] = new ItemStack(CTB.finBoots);
                        }
                        if (nation.equalsIgnoreCase("Japan")) {
                            armor[0] = new ItemStack(CTB.jaHelm);
                            if (ctbPlayer.selClass == 0) {
                                armor[1] = new ItemStack(CTB.jaShirtRifleman);
                            } else if (ctbPlayer.selClass == 1) {
                                armor[1] = new ItemStack(CTB.jaShirtSMG);
                            } else {
                                armor[1] = new ItemStack(CTB.jaShirt);
                            }
                            armor[2] = new ItemStack(CTB.jaPants);
                            armor[3] = new ItemStack(CTB.jaBoots);
                        }
                        // The USSR helmet depends on map and year: on snow maps ushankaOp one time
                        // in three, else ushanka; elsewhere ruHelmLate from 1943. Shirts and pants
                        // also switch to the Late set from 1943.
                        if (nation.equalsIgnoreCase("USSR")) {
                            if (!CTBDataHandler.isSnowMap()) {
                                if (CTBDataHandler.year >= 1943) {
                                    armor[0] = new ItemStack(CTB.ruHelmLate);
                                } else {
                                    armor[0] = new ItemStack(CTB.ruHelm);
                                }
                            } else if (rand.nextInt(3) == 0) {
                                armor[0] = new ItemStack(CTB.ushankaOp);
                            } else {
                                armor[0] = new ItemStack(CTB.ushanka);
                            }
                            if (CTBDataHandler.year >= 1943) {
                                if (ctbPlayer.selClass == 0) {
                                    armor[1] = new ItemStack(CTB.ruShirtRiLate);
                                } else if (ctbPlayer.selClass == 1) {
                                    armor[1] = new ItemStack(CTB.ruShirtPPLate);
                                } else if (ctbPlayer.selClass == 3) {
                                    armor[1] = new ItemStack(CTB.ruShirtSuLate);
                                } else {
                                    armor[1] = new ItemStack(CTB.ruShirtLate);
                                }
                                armor[2] = new ItemStack(CTB.ruPantsLate);
                            } else {
                                if (ctbPlayer.selClass == 0) {
                                    armor[1] = new ItemStack(CTB.ruShirtRi);
                                } else if (ctbPlayer.selClass == 1) {
                                    armor[1] = new ItemStack(CTB.ruShirtPP);
                                } else if (ctbPlayer.selClass == 3) {
                                    armor[1] = new ItemStack(CTB.ruShirtSu);
                                } else {
                                    armor[1] = new ItemStack(CTB.ruShirt);
                                }
                                armor[2] = new ItemStack(CTB.ruPants);
                            }
                            armor[3] = new ItemStack(CTB.ruBoots);
                        }
                        // Volkssturm clothing is random. Class 1 has a 1-in-5 chance of the M44
                        // shirt and pants, otherwise a coin toss between two shirts plus random
                        // pants. Other classes draw from eight helmets, two of them null, so 2 of
                        // 8 draws (25 percent) leave armor[0] unset.
                        if (nation.equalsIgnoreCase("Volkssturm")) {
                            Item[] jackets = new Item[]{CTB.vsShirt, CTB.vsShirtG, CTB.vsJ1, CTB.vsJ1Black, CTB.vsJ1DGray, CTB.vsJ1Gray, CTB.vsJ2, CTB.vsJ2Black, CTB.vsJ2DGray, CTB.vsJ2Gray};
                            Item[] pants = new Item[]{CTB.vsPants, CTB.vsPantsBlack, CTB.vsPantsDarkGray, CTB.vsPantsGray};
                            if (ctbPlayer.selClass == 1) {
                                armor[0] = new ItemStack(CTB.vsM44Cap);
                                if (rand.nextInt(5) == 0) {
                                    armor[1] = new ItemStack(CTB.vsM44Shirt);
                                    armor[2] = new ItemStack(CTB.vsM44Pants);
                                } else {
                                    if (rand.nextInt(2) == 0) {
                                        armor[1] = new ItemStack(CTB.vsShirt);
                                    } else {
                                        armor[1] = new ItemStack(CTB.vsShirtG);
                                    }
                                    armor[2] = new ItemStack(pants[rand.nextInt(pants.length)]);
                                }
                            } else {
                                Item[] helmets = new Item[]{CTB.fedora, CTB.fedoraB2, CTB.fedoraBlack, CTB.fedoraGray, CTB.fedoraTan, CTB.germanLCap, null, null};
                                Item helm = helmets[rand.nextInt(helmets.length)];
                                if (helm != null) {
                                    armor[0] = new ItemStack(helm);
                                }
                                armor[1] = new ItemStack(jackets[rand.nextInt(jackets.length)]);
                                armor[2] = new ItemStack(pants[rand.nextInt(pants.length)]);
                            }
                            armor[3] = new ItemStack(CTB.germanBoots);
                        }
                        // When the nation's first class defines helmets, random pieces from that
                        // class replace all four entries set above, whichever class is selected.
                        if (ProgressionSystem.classes.containsKey(nation)) {
                            CTB2Class ctbClass = ProgressionSystem.classes.get(nation).get(0);
                            if (!ctbClass.helmets.isEmpty()) {
                                armor[0] = new ItemStack(ctbClass.getHelmet(rand));
                                armor[1] = new ItemStack(ctbClass.getShirt(rand));
                                armor[2] = new ItemStack(ctbClass.getPants(rand));
                                armor[3] = new ItemStack(ctbClass.getBoots(rand));
                            }
                        }
                        // A chosen uniform index above 0 and below the list size overrides
                        // everything else, but only if the player owns its kitID, so index 0 never
                        // applies. A null uniform helmet clears armor[0], which leaves slot 4
                        // unchanged.
                        if (ProgressionSystem.uniforms.containsKey(nation) && ctbPlayer.selUniform.containsKey(nation) && ctbPlayer.selUniform.get(nation).containsKey(className) && ctbPlayer.selUniform.get(nation).get(className).intValue() > 0) {
                            int selUniform = ctbPlayer.selUniform.get(nation).get(className).intValue();
                            if (selUniform > 0 && selUniform < ProgressionSystem.uniforms.get(nation).size()) {
                                CTBClassArmor classArmor = ProgressionSystem.uniforms.get(nation).get(selUniform);
                                if (ItemSPCTBArmor.ownedByPlayer(ctbPlayer.player, classArmor.kitID)) {
                                    if (classArmor.helmet != null) {
                                        armor[0] = new ItemStack(classArmor.helmet);
                                    } else {
                                        armor[0] = null;
                                    }
                                    armor[1] = new ItemStack(classArmor.shirt);
                                    armor[2] = new ItemStack(classArmor.pants);
                                    armor[3] = new ItemStack(classArmor.boots);
                                }
                            }
                        }
                        // Slots 1 to 3 are always written, null included. Slot 4 is written only
                        // when a helmet was chosen.
                        message.player.func_70062_b(1, armor[3]);
                        message.player.func_70062_b(2, armor[2]);
                        message.player.func_70062_b(3, armor[1]);
                        if (armor[0] != null) {
                            message.player.func_70062_b(4, armor[0]);
                        }
                        // Called after every item has been given, with the same item that was
                        // placed when there was no primary.
                        message.player.field_71071_by.func_146027_a(Items.field_151115_aP, -1);
                        // Marksman sets marksmanCooldown to cooldownMarksman times 20 (for
                        // example, 30 gives 600) and sends a PacketCTBPlayerClient to this player.
                        // The cast requires the player to be an EntityPlayerMP.
                        if (clas.name.equalsIgnoreCase("Marksman")) {
                            ctbPlayer.marksmanCooldown = CTBDataHandler.cooldownMarksman * 20;
                            CTB.ctbChannel.sendTo(new PacketCTBPlayerClient(message.player, false), (EntityPlayerMP)message.player);
                        } else if (clas.name.equalsIgnoreCase("Cavalry")) {
                            EntityPlayer player = message.player;
                            EntityHorse horse = new EntityHorse(player.field_70170_p);
                            horse.func_110234_j(true);
                            horse.func_110235_q(rand.nextInt(7));
                            horse.func_110251_o(true);
                            horse.func_70634_a(player.field_70165_t, player.field_70163_u, player.field_70161_v);
                            horse.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3749999970197678);
                            player.field_70170_p.func_72838_d(horse);
                            horse.func_146086_d(new ItemStack(Items.field_151138_bX));
                            ArrayList<CTBBase> bases = CTBDataHandler.bases;
                            if (!bases.isEmpty()) {
                                CTBBase base = bases.get(rand.nextInt(bases.size()));
                                double xdist = base.position.x - horse.field_70165_t;
                                double ydist = base.position.y - (horse.field_70163_u + horse.func_70047_e());
                                double zdist = base.position.z - horse.field_70161_v;
                                double horizontalDistance = MathHelper.func_76133_a(xdist * xdist + zdist * zdist);
                                float newPitch = (float)(-(Math.atan2(ydist, horizontalDistance) * 180.0 / Math.PI));
                                horse.field_70125_A = this.updateRotation(horse.field_70125_A, newPitch, 10.0f);
                            }
                            player.func_70078_a(horse);
                        }
                    }
                }
            }
            // Non-zero ids, and paths that fall through every check, end here without a reply.
            return null;
        }

        // Moves current toward target by at most maxIncrement degrees.
        private float updateRotation(float current, float target, float maxIncrement) {
            // The difference is passed through MathHelper.func_76142_g, and the result is clamped
            // to plus or minus maxIncrement. Example: current 0, target -45, max 10; if the
            // function returns -45, step becomes -10 and the result is -10.
            float step = MathHelper.func_76142_g(target - current);
            if (step > maxIncrement) {
                step = maxIncrement;
            }
            if (step < -maxIncrement) {
                step = -maxIncrement;
            }
            return current + step;
        }
    }

}
