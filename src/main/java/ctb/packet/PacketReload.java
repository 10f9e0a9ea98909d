/*
 * Carries a reload request from client to server as two ints, a type code and an index, and runs
 * the matching action on the server against the gun stack that func_71124_b(0) returns for the
 * sending player. Type 0 runs getReloadAmmo, which picks the ammo entry to use and unloads or
 * hands back what the gun held, and type 1 runs loadGun, which then adds rounds. Because loadGun
 * only draws ammo matching the type index getReloadAmmo chose, a type 0 message ahead of type 1
 * decides what gets loaded. Type 2 snapshots count and type into prevAmmo and pammoType, and types
 * 3 and 4 switch ammo type.
 */
package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.handlers.CTBDataHandler;
import ctb.items.AmmoType;
import ctb.items.InventoryHelper;
import ctb.items.ItemAmmo;
import ctb.items.ItemGun;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class PacketReload implements IMessage {
    /**
     * Selects the handler branch: 0 to 4 each do something, and any other value only reaches the
     * final field_71069_bz.func_75142_b call.
     */
    public int type = 0;
    /**
     * Ammo slot index used by types 3 and 4; type 4 ignores values outside 0 to ammo.length - 1,
     * while type 3 passes it to setAmmoType as is.
     */
    public int i1 = 0;

    /**
     * The message framework builds instances with this constructor and then calls fromBytes, so
     * the type 0 default is always overwritten on receipt.
     */
    public PacketReload() {
        this(0);
    }

    public PacketReload(int messageType) {
        this.type = messageType;
    }

    public PacketReload(int messageType, int index) {
        this.type = messageType;
        this.i1 = index;
    }

    /**
     * Reads in the same order toBytes writes, type then i1, each a 4-byte int, 8 bytes in all.
     */
    public void fromBytes(ByteBuf buf) {
        type = buf.readInt();
        i1 = buf.readInt();
    }

    public void toBytes(ByteBuf buf) {
        buf.writeInt(type);
        buf.writeInt(i1);
    }

    public static class Handler implements IMessageHandler<PacketReload, IMessage> {

        @Override
        public IMessage onMessage(PacketReload message, MessageContext ctx) {
            // The player comes from the server connection, so each action applies to the sender's
            // own inventory and held stack.
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            if (message.type == 0) {
                getReloadAmmo(player);
            } else if (message.type == 1) {
                loadGun(player);
            } else if (message.type == 2) {
                // Type 2 snapshots the current round count and ammo type index into prevAmmo and
                // pammoType; getReloadAmmo later checks pammoType against 25 before handing back a
                // magazine.
                ItemStack stack = player.func_71124_b(0);
                if (stack != null && stack.func_77973_b() instanceof ItemGun) {
                    stack.field_77990_d.func_74768_a("prevAmmo", ((ItemGun) stack.func_77973_b()).getAmmoCount(stack));
                    stack.field_77990_d.func_74768_a("pammoType", ((ItemGun) stack.func_77973_b()).getAmmoType(stack));
                }
            } else if (message.type == 3) {
                ItemStack stack = player.func_71124_b(0);
                // Type 3 switches ammo type by index, except on mp40i while its usingGL value is
                // not 0.
                if (stack != null && stack.func_77973_b() instanceof ItemGun && (((ItemGun) stack.func_77973_b() != CTB.mp40i || stack.field_77990_d.func_74762_e("usingGL") == 0)))
                    ((ItemGun) stack.func_77973_b()).setAmmoType(stack, message.i1);
            } else if (message.type == 4) {
                ItemStack stack = player.func_71124_b(0);
                // Type 4 checks i1 against the gun's ammo array before indexing, so an
                // out-of-range index does nothing instead of throwing.
                if (stack != null && stack.func_77973_b() instanceof ItemGun && (((ItemGun) stack.func_77973_b() != CTB.mp40i || stack.field_77990_d.func_74762_e("usingGL") == 0))
                        && message.i1 >= 0 && message.i1 < ((ItemGun) stack.func_77973_b()).ammo.length) {
                    ItemAmmo it = ((ItemGun) stack.func_77973_b()).ammo[message.i1];
                    // When field_75098_d is set or func_146026_a(it) returns true, a stack of
                    // it.maxAmmo cartridge items is added, e.g. maxAmmo 8 gives 8; either way the
                    // type switch below still runs.
                    if (player.field_71075_bZ.field_75098_d || player.field_71071_by.func_146026_a(it)) {
                        player.field_71071_by.func_70441_a(new ItemStack(it.cartridge, it.maxAmmo));
                    }
                    // indexOf finds the first entry equal to it, so if the same item appears twice
                    // in ammo, the type can land on an earlier index than i1.
                    int index = Arrays.asList(((ItemGun) stack.func_77973_b()).ammo).indexOf(it);
                    if (index >= 0) {
                        ((ItemGun) stack.func_77973_b()).setAmmoType(stack, index);
                    }
                }
            }
            player.field_71069_bz.func_75142_b();
            return null;
        }

        /**
         * Adds rounds to the slot-0 gun, either into its main count or, for m30Drilling and mp40i,
         * into the separate secAmmo value.
         */
        public static void loadGun(EntityPlayer player) {
            ItemStack stack = player.func_71124_b(0);
            if (stack != null && stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null) {
                ItemGun gun = ((ItemGun) stack.func_77973_b());
                // useSec holds only for m30Drilling and mp40i when the main count is already at
                // getMaxAmmo and either secAmmo is 0 or less or mp40i has usingGL 1; e.g. a full
                // m30Drilling with secAmmo 0 loads its secondary instead.
                boolean useSec = (gun == CTB.m30Drilling || gun == CTB.mp40i) && gun.getAmmoCount(stack) >= gun.getMaxAmmo() && (stack.field_77990_d.func_74762_e("secAmmo") <= 0 || (gun == CTB.mp40i && stack.field_77990_d.func_74762_e("usingGL") == 1));
                // mp40i is forced onto the secondary path whenever usingGL is 1 or its main count
                // is full, even if secAmmo is still above 0.
                if (gun == CTB.mp40i && (stack.field_77990_d.func_74762_e("usingGL") == 1 || gun.getAmmoCount(stack) >= gun.getMaxAmmo())) {
                    useSec = true;
                }
                (stack.field_77990_d).func_74757_a("bolted", true);

                if (!useSec) {
                    boolean found = false;
                    // Free refill when the stack is an mgItem during a game or field_75098_d is
                    // set: non-bullet ammo always qualifies, bullets only while below max, plus
                    // one for a closed bolt, e.g. max 5 closed bolt allows up to 6.
                    if ((stack.field_77990_d.func_74767_n("mgItem") && CTBDataHandler.hasGame() || player.field_71075_bZ.field_75098_d) && gun.getAmmo(stack) != null && (gun.getAmmo(stack).type != AmmoType.bullet || gun.getAmmoCount(stack) < gun.getMaxAmmo() + (gun.stats.openBolt ? 0 : 1))) {
                        // Bullets add 1, sclip adds the clip's maxAmmo, any other type sets the
                        // count straight to maxAmmo; e.g. count 2 with a 5-round sclip gives 7.
                        gun.setAmmoCount(stack, gun.getAmmo(stack).type == AmmoType.bullet ? gun.getAmmoCount(stack) + 1 : gun.getAmmo(stack).type == AmmoType.sclip ? gun.getAmmoCount(stack) + gun.getAmmo(stack).maxAmmo : gun.getAmmo(stack).maxAmmo);
                        // For revolvers prevAmmo follows the new count always when getMaxAmmo is
                        // under 7, otherwise only when the count exceeds it; getReloadAmmo builds
                        // its revov sound name from prevAmmo.
                        if (gun.gType == ItemGun.GunType.revolver && (gun.getMaxAmmo() < 7 || stack.field_77990_d.func_74762_e("prevAmmo") < gun.getAmmoCount(stack))) {
                            stack.field_77990_d.func_74768_a("prevAmmo", gun.getAmmoCount(stack));
                        }
                        // Returning here skips the inventory scan, so nothing is taken from
                        // inventory on this path.
                        return;
                    }

                    // Scans slots in order for the first ItemAmmo stack that equals the gun's
                    // currently selected ammo entry and still reports rounds; only that one stack
                    // is used.
                    for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
                        ItemStack s = player.field_71071_by.func_70301_a(i);
                        if (s != null && s.func_77973_b() instanceof ItemAmmo) {
                            ItemAmmo am = ((ItemAmmo) s.func_77973_b());
                            for (int x = 0; x < gun.ammo.length; x++) {
                                if (gun.ammo[x] == s.func_77973_b() && x == gun.getAmmoType(stack) && am.getAmmo(s) > 0) {
                                    // In Isolation and ZombieSurv the count is not raised here; in
                                    // those modes getReloadAmmo loads from generic ammo items
                                    // instead.
                                    if (!CTBDataHandler.gameType.equalsIgnoreCase("Isolation") && !CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) {
                                        gun.setAmmoCount(stack, gun.getAmmoCount(stack) + am.getAmmo(s));
                                        // One item is removed from slot i only when field_72995_K
                                        // is false, field_75098_d is not set and the player is not
                                        // in training.
                                        if (!player.field_70170_p.field_72995_K && !player.field_71075_bZ.field_75098_d && !CTBPlayer.get(player).training) {
                                            player.field_71071_by.func_70298_a(i, 1);
                                        }
                                    }

                                    // An empty sclip, registered with 0 rounds, is added back to
                                    // inventory when no game runs or in Isolation and ZombieSurv,
                                    // unless field_75098_d is set.
                                    if (am.type == AmmoType.sclip && (!CTBDataHandler.hasGame() || CTBDataHandler.gameType.equalsIgnoreCase("Isolation") || CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) && !player.field_71075_bZ.field_75098_d) {
                                        ItemStack cStack = new ItemStack(am);
                                        am.registerCompound(cStack, 0);
                                        player.field_71071_by.func_70441_a(cStack);
                                    }
                                    found = true;
                                    break;
                                }
                            }
                        }
                        // found stops the outer slot loop once a matching stack is used, so at
                        // most one stack feeds each call.
                        if (found)
                            break;
                    }
                    if (gun.gType == ItemGun.GunType.revolver && (gun.getMaxAmmo() < 7 || stack.field_77990_d.func_74762_e("prevAmmo") < gun.getAmmoCount(stack))) {
                        stack.field_77990_d.func_74768_a("prevAmmo", gun.getAmmoCount(stack));
                    }
                } else if (player.field_71071_by.func_146028_b((gun == CTB.mp40i ? CTB.mp40Mag : CTB.mmR74)) || player.field_71075_bZ.field_75098_d) {
                    if (!player.field_71075_bZ.field_75098_d) {
                        player.field_71071_by.func_146026_a((gun == CTB.mp40i ? CTB.mp40Mag : CTB.mmR74));
                    }
                    stack.field_77990_d.func_74768_a("secAmmo", (gun == CTB.mp40i ? 32 : 1));
                }
            }
        }

        /**
         * Prepares a reload of the slot-0 gun: chooses the ammo entry to use and unloads or
         * returns what it held, recording the old count in prevAmmo for non-revolvers. In
         * Isolation and ZombieSurv it loads generic ammo items directly instead.
         */
        public static void getReloadAmmo(EntityPlayer player) {
            ItemStack stack = player.func_71124_b(0);
            if (stack != null && stack.func_77973_b() instanceof ItemGun) {
                ItemGun gun = ((ItemGun) stack.func_77973_b());
                // count keeps the pre-reload total; the returned magazine, the final count and
                // prevAmmo below all use it rather than the live value.
                int count = gun.getAmmoCount(stack);
                // mgItem guns during a game are left untouched unless field_75098_d is set.
                if (stack.field_77990_d.func_74767_n("mgItem") && CTBDataHandler.hasGame() && !player.field_71075_bZ.field_75098_d) {
                    return;
                }

                // Isolation and ZombieSurv map each gun class to one generic ammo item and count
                // it by stack size instead of using ItemAmmo stacks.
                if ((CTBDataHandler.gameType.equalsIgnoreCase("Isolation") || CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) && gun.ammo.length > 0) {
                    Item ammoType = null;
                    if (gun.gType == ItemGun.GunType.pistol) {
                        ammoType = CTB.pistolAmmo;
                    } else if (gun.gType == ItemGun.GunType.revolver) {
                        ammoType = CTB.revolverAmmo;
                    } else if (gun.gType == ItemGun.GunType.smg) {
                        ammoType = CTB.smgAmmo;
                    } else {
                        // These four guns take arAmmo ahead of the rifle and shotgun rule; a gun
                        // matching no rule gets no ammoType and the branch does nothing.
                        if (gun == CTB.m1carbine || gun == CTB.m2carbine || gun == CTB.sturmgewehr || gun == CTB.mkb42) {
                            ammoType = CTB.arAmmo;
                        } else if (gun.gType == ItemGun.GunType.rifle || gun.gType == ItemGun.GunType.shotgun) {
                            ammoType = CTB.rifleAmmo;
                        } else if (gun.gType == ItemGun.GunType.lmg || gun.gType == ItemGun.GunType.mg) {
                            ammoType = CTB.lmgAmmo;
                        }
                    }
                    if (ammoType != null) {
                        int foundCount = 0;
                        // Totals the stack sizes of every matching stack, e.g. stacks of 10 and 4
                        // give 14.
                        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
                            ItemStack s = player.field_71071_by.func_70301_a(i);
                            if (s != null && s.func_77973_b() == ammoType) {
                                foundCount += s.field_77994_a;
                            }
                        }
                        // Capacity is getMaxAmmo for index 25 or a bullet entry, else the selected
                        // entry's maxAmmo; the 25 test comes first so ammo is never indexed with
                        // it.
                        int maxAmmo = gun.getAmmoType(stack) == 25 || gun.ammo[gun.getAmmoType(stack)].type == AmmoType.bullet ? gun.getMaxAmmo() : gun.ammo[gun.getAmmoType(stack)].maxAmmo;
                        // useCount fills only the gap, e.g. 14 found, capacity 8, count 3 gives 5.
                        int useCount = Math.min(foundCount, maxAmmo - gun.getAmmoCount(stack));
                        // Guns whose first entry is a bullet switch to their first sclip entry if
                        // they have one, and the gap is recomputed against that clip's maxAmmo.
                        if (gun.ammo[0].type == AmmoType.bullet) {
                            boolean found = false;
                            for (int i = 0; i < gun.ammo.length; i++) {
                                if (gun.ammo[i].type == AmmoType.sclip) {
                                    found = true;
                                    gun.setAmmoType(stack, i);
                                    useCount = Math.min(foundCount, gun.ammo[i].maxAmmo - gun.getAmmoCount(stack));
                                    break;
                                }
                            }
                        }

                        gun.setAmmoCount(stack, gun.getAmmoCount(stack) + useCount);

                        // The ammo item is passed to func_146026_a once per round added, useCount
                        // times in all.
                        for (int i = 0; i < useCount; i++) {
                            player.field_71071_by.func_146026_a(ammoType);
                        }
                    }
                } else {
                    // found marks that an entry has been chosen, after which only sclip entries
                    // may replace it; brk ends both loops as soon as a non-bullet entry is chosen,
                    // so a mag, belt or clip wins over loose bullets met earlier.
                    boolean found = false;
                    boolean brk = false;
                    for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
                        ItemStack s = player.field_71071_by.func_70301_a(i);
                        if (s != null && s.func_77973_b() instanceof ItemAmmo) {
                            ItemAmmo am = ((ItemAmmo) s.func_77973_b());
                            if (am.getAmmo(s) > 0) {
                                for (int x = 0; x < gun.ammo.length; x++) {
                                    if (!found || gun.ammo[x].type == AmmoType.sclip) {
                                        // An sclip qualifies only if it fits and the rear sight
                                        // allows clips: count, minus 1 when bolted, plus clip size
                                        // must not exceed max; e.g. count 3 bolted, 5-round clip,
                                        // max 5 gives 2 + 5 = 7, too many.
                                        if (gun.ammo[x] == s.func_77973_b() && (gun.ammo[x].type != AmmoType.sclip || gun.getAmmoCount(stack) - (stack.field_77990_d.func_74767_n("bolted") ? 1 : 0) + gun.ammo[x].maxAmmo <= gun.getMaxAmmo() && !(gun.hasScope(stack) && !gun.getRearSight(stack).allowClips))) {
                                            stack.field_77990_d.func_74768_a("ammoType", x);
                                            found = true;
                                            if (gun.ammo[x].type != AmmoType.bullet) {
                                                brk = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (brk) {
                            break;
                        }
                    }
                    // With no ammo selected and field_75098_d set, picks a default: the last mag
                    // or belt wins, an sclip replaces only a null or bullet choice, and any other
                    // entry is taken only when nothing is chosen yet.
                    if (gun.getAmmo(stack) == null && player.field_71075_bZ.field_75098_d && (gun != CTB.mp40i || stack.field_77990_d.func_74762_e("usingGL") == 0)) {
                        ItemAmmo foundItem = null;
                        for (int i = 0; i < gun.ammo.length; i++) {
                            if (gun.ammo[i].type == AmmoType.mag || gun.ammo[i].type == AmmoType.belt) {
                                foundItem = gun.ammo[i];
                                gun.setAmmoType(stack, i);
                                // bar, m1a1carbine and m1carbine stop at their first mag or belt
                                // instead of the last.
                                if ((gun == CTB.bar) || (gun == CTB.m1a1carbine) || (gun == CTB.m1carbine)) {
                                    return;
                                }
                            } else if (gun.ammo[i].type == AmmoType.sclip) {
                                if (foundItem == null || foundItem.type == AmmoType.bullet) {
                                    foundItem = gun.ammo[i];
                                    gun.setAmmoType(stack, i);
                                }
                            } else if (foundItem == null) {
                                foundItem = gun.ammo[i];
                                gun.setAmmoType(stack, i);
                            }
                        }
                        // Returning skips unloading and the prevAmmo update for this
                        // default-selection case.
                        return;
                    }
                    // Bullet-fed guns, and clip-fed ones whose sight allows clips, unload round by
                    // round; any other ammo kind goes to the magazine branch below.
                    if (gun != null && gun.getAmmo(stack) != null && (gun.getAmmo(stack).type == AmmoType.bullet || (gun.getAmmo(stack).type == AmmoType.sclip && !(gun.hasScope(stack) && !gun.getRearSight(stack).allowClips)))) {
                        // Round-by-round unloading runs only for a revolver or when count is above
                        // 0 and bolted is set.
                        if ((gun.getAmmoCount(stack) > 0 && stack.field_77990_d.func_74767_n("bolted")) || gun.gType == ItemGun.GunType.revolver) {
                            if (gun.gType != ItemGun.GunType.rocket) {
                                ItemAmmo ammo = null;
                                for (int x = 0; x < gun.ammo.length; x++) {
                                    if (gun.ammo[x].type == AmmoType.bullet) {
                                        ammo = gun.ammo[x];
                                        break;
                                    }
                                }
                                // A revolver with a bullet entry passes a stack of ammo[0] sized
                                // to the count to func_70099_a and resets the count to 0, but only
                                // when field_72995_K is false and field_75098_d is not set.
                                if (gun.gType == ItemGun.GunType.revolver) {
                                    if (ammo != null) {
                                        ItemStack amStack = new ItemStack(gun.ammo[0], gun.getAmmoCount(stack));

                                        if (!player.field_70170_p.field_72995_K && !player.field_71075_bZ.field_75098_d) {
                                            player.func_70099_a(amStack, 1);
                                            gun.setAmmoCount(stack, 0);
                                        }
                                    }
                                    // With prevAmmo above 0 and fewer than 7 chambers it plays
                                    // ctb:revov plus prevAmmo plus drop, e.g. prevAmmo 6 gives
                                    // ctb:revov6drop, and clears the count even where the branch
                                    // above did not; names containing bodeo are excluded.
                                    if (stack.field_77990_d.func_74762_e("prevAmmo") > 0 && gun.getMaxAmmo() < 7 && !gun.resourceName.contains("bodeo")) {
                                        player.func_85030_a("ctb:revov" + stack.field_77990_d.func_74762_e("prevAmmo") + "drop", 1, 1);
                                        gun.setAmmoCount(stack, 0);
                                    }
                                } else {
                                    // Other guns eject one round per call: one bullet item goes to
                                    // func_70099_a under the same conditions, the count drops by
                                    // one and ctb:revov1drop plays.
                                    if (ammo != null) {
                                        ItemStack amStack = new ItemStack(ammo);

                                        if (!player.field_70170_p.field_72995_K && !player.field_71075_bZ.field_75098_d) {
                                            player.func_70099_a(amStack, 1);
                                        }
                                    }
                                    gun.setAmmoCount(stack, gun.getAmmoCount(stack) - 1);
                                    player.func_85030_a("ctb:revov1drop", 1, 1);
                                }
                            }
                        }
                    } else if (gun != CTB.mp40i || stack.field_77990_d.func_74762_e("usingGL") == 0) {
                        // Unless pammoType is 25, the current ammo item is rebuilt holding the
                        // leftover rounds, minus the chambered one for closed-bolt guns; e.g.
                        // count 20 gives 19 closed bolt or 20 open bolt, and count 0 gives 0.
                        if (stack.field_77990_d.func_74762_e("pammoType") != 25 && gun.getAmmo(stack) != null) {
                            ItemAmmo ammo = gun.getAmmo(stack);
                            ItemStack amStack = new ItemStack(ammo);
                            ammo.registerCompound(amStack, (gun.stats.openBolt ? count : count > 0 ? count - 1 : 0));

                            // The rebuilt item goes to the back inventory first and reaches
                            // func_70099_a only if that add returns false; nothing is handed back
                            // when field_72995_K is true, field_75098_d is set or in training.
                            if (!player.field_70170_p.field_72995_K && !player.field_71075_bZ.field_75098_d && !CTBPlayer.get(player).training && !InventoryHelper.addItemStackToBackInventory(amStack, player.field_71071_by)) {
                                player.func_70099_a(amStack, 1);
                            }
                        }
                        // A closed-bolt gun with rounds keeps one chambered; otherwise the count
                        // becomes 0.
                        gun.setAmmoCount(stack, (!gun.stats.openBolt && count > 0) ? 1 : 0);
                    }

                    // Non-revolvers store the pre-reload count in prevAmmo; for revolvers loadGun
                    // sets it.
                    if (gun.gType != ItemGun.GunType.revolver) {
                        stack.field_77990_d.func_74768_a("prevAmmo", count);
                    }
                }
            }
        }
    }
}
