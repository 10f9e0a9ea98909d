/*
 * Carries small requests from client to server as a single message type whose int id picks both
 * the wire layout and the action run on receipt. toBytes and fromBytes share three layouts: id 0
 * sends two entity numbers and a float, ids 6 and 8 send pid and a float, and every other id sends
 * pid, recID and count. The handler takes the sending player from the server handler and, by id,
 * crafts a recipe, moves the player to a spawn, applies a held ItemHeal, hands out loot or crate
 * weapons, sets attribute modifiers, passes ammo to a teammate or swaps a held gun. Static helpers
 * equip a player found by pid.
 */
package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.registry.GameRegistry;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.CTBServerTicker;
import ctb.entity.EntityFallschirmjagerCrate;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.handlers.api.CTBVConnector;
import ctb.items.AmmoType;
import ctb.items.InventoryHelper;
import ctb.items.ItemAmmo;
import ctb.items.ItemAttachment;
import ctb.items.ItemBayonet;
import ctb.items.ItemGun;
import ctb.items.ItemGun.GunType;
import ctb.items.ItemHeal;
import ctb.progression.ProgressionSystem;
import ctb.recipes.Recipe;
import ctb.recipes.Recipes;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class PacketMisc implements IMessage
{
    
    /**
     * Selects both the wire layout and the handler branch, so it is always written and read first.
     */
    private int id;
    private Entity shooter;
    private Entity eHit; 
    /**
     * sID and hID hold the func_145782_y numbers of the two entities; only the id 0 layout carries
     * them.
     */
    private int sID;
    private int hID;
    /**
     * Float payload for ids 0, 6 and 8; for 6 it is the value scaled into a modifier, for 8 only
     * zero versus nonzero matters.
     */
    private float damage;
    /**
     * Filled on the receiving side from the server handler or from a pid lookup; it is never
     * serialized.
     */
    private EntityPlayer player;
    private int pid;
    /**
     * recID and count are generic ints whose meaning depends on id: a recipe index and nation
     * index for 1, an entity number for 3, 11, 12, 13 and 14, an item number for 4, and a crate
     * weapon category in count for 11.
     */
    private int recID;
    private int count;
    
    
    /**
     * The no-argument constructor is needed so the network layer can create an empty instance
     * before fromBytes fills it.
     */
    public PacketMisc() {}
    
    /**
     * Only the func_145782_y numbers are kept, not the entities, because only ints cross the wire;
     * this matches the id 0 layout.
     */
    public PacketMisc(int id, Entity shooter, Entity eHit, float dmg)
    {
        this.id = id;
        this.sID = shooter.func_145782_y();
        this.hID = eHit.func_145782_y();
        this.damage = dmg;
    }
    
    /**
     * A null player leaves pid at 0, which still serializes; used with ids that fall into the pid,
     * recID, count layout.
     */
    public PacketMisc(int id, EntityPlayer p, int rid, int country) 
    {
        this.id = id;
        if(p != null) { this.pid = p.func_145782_y(); }
        this.recID = rid;
        this.count = country;
    }
    
    /**
     * Fits the float layout that ids 6 and 8 use; other ids would serialize recID and count
     * instead, and both would be 0.
     */
    public PacketMisc(int id, EntityPlayer p, float tato) 
    {
        this.id = id;
        if(p != null) { this.pid = p.func_145782_y(); }
        this.damage = tato;
    }
    
    /**
     * Must mirror toBytes exactly; any id other than 0, 6 or 8 falls to the last branch, so a new
     * id with a different payload needs a branch in both methods or the reads will misalign.
     */
    public void fromBytes(ByteBuf buf) 
    {
        this.id = buf.readInt();
        if(this.id == 0) 
        {
            this.sID = buf.readInt();
            this.hID = buf.readInt();
            this.damage = buf.readFloat();
        }
        else if(this.id == 6 || this.id == 8)
        {
            this.pid = buf.readInt();
            this.damage = buf.readFloat();
        }
        else 
        {
            this.pid = buf.readInt();
            this.recID = buf.readInt();
            this.count = buf.readInt();
        }
    }   
    
    /**
     * id 0 writes 16 bytes (id, sID, hID, damage), ids 6 and 8 write 12 (id, pid, damage), and all
     * others write 16 (id, pid, recID, count).
     */
    public void toBytes(ByteBuf buf) 
    {
        buf.writeInt(this.id);
        if(this.id == 0) 
        {
            buf.writeInt(this.sID);
            buf.writeInt(this.hID);
            buf.writeFloat(this.damage);
        }
        else if(this.id == 6 || this.id == 8)
        {
            buf.writeInt(this.pid);
            buf.writeFloat(damage);
        }
        else
        {
            buf.writeInt(this.pid);
            buf.writeInt(this.recID);
            buf.writeInt(this.count);
        }
    }
    
    
    
    /**
     * Runs each received PacketMisc against the server's state, using only the ints and float that
     * arrived plus the player held by the server handler.
     */
    public static class Handler implements IMessageHandler<PacketMisc, IMessage>
    {
        
        @SuppressWarnings("unchecked")
        @Override
        public IMessage onMessage(PacketMisc message, MessageContext ctx)
        {
            // Crafting request: count picks a nation name, with 1000 mapped to "Mexico" instead of
            // an index, and recID picks a recipe from that nation's list; both are range-checked
            // before use.
            if(message.id == 1)
            {    
                message.player = ctx.getServerHandler().field_147369_b;
                if(message.player != null && ((message.count >= 0 && message.count < CTB.nations.length) || message.count == 1000))
                {
                    String name = message.count == 1000 ? "Mexico" : CTB.nations[message.count];
                    if(Recipes.countryHasRecipies(name)) 
                    {    
                        if(message.recID < 0 || message.recID >= Recipes.getRecipies(name).size()) return null;
                        Recipe recipe = (Recipe)Recipes.getRecipies(name).get(message.recID);
                        // When the player's field_71075_bZ.field_75098_d flag is set, canCraft is
                        // skipped here and the requirement removal below is skipped too.
                        if(!message.player.field_71075_bZ.field_75098_d && !recipe.canCraft(message.player)) return null;
                        // A copy of the crafted stack is handed out so the recipe's own stack is
                        // never given away; if func_70441_a returns false the copy goes to
                        // func_70099_a instead.
                        if(!message.player.field_70170_p.field_72995_K && !message.player.field_71071_by.func_70441_a(recipe.getCrafted().func_77946_l()))
                            message.player.func_70099_a(recipe.getCrafted().func_77946_l(), 0);
                        if(!message.player.field_71075_bZ.field_75098_d) 
                        {
                            // Each requirement stack is removed one item at a time, field_77994_a
                            // times; for a requirement of 3 of Items.field_151117_aB, three items
                            // are removed and three Items.field_151133_ar stacks are given back,
                            // each dropped if it does not fit.
                            for(int i = 0; i < recipe.getRequirements().length; i++)
                            {
                                for(int a = 0; a < recipe.getRequirements()[i].field_77994_a; a++)
                                {    
                                    message.player.field_71071_by.func_146026_a(recipe.getRequirements()[i].func_77973_b());
                                    if(recipe.getRequirements()[i].func_77973_b() == Items.field_151117_aB) {
                                        ItemStack stack = new ItemStack(Items.field_151133_ar); 
                                        if(!message.player.field_71071_by.func_70441_a(stack))
                                            message.player.func_70099_a(stack, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else if(message.id == 2) 
            {
                message.player = ctx.getServerHandler().field_147369_b;
                if(message.player != null)
                {
                    CTBPlayer wwp = CTBPlayer.get(message.player);
                    // 99999 is a sentinel for a random attack spawn rather than an index into the
                    // control point lists.
                    if(message.recID == 99999) 
                    {
                        // The empty check must come first because Random.nextInt(0) throws
                        // IllegalArgumentException.
                        if(CTBDataHandler.attackSpawns.isEmpty()) return null;
                        Random rand = new Random();
                        Position p = CTBDataHandler.attackSpawns.get(rand.nextInt(CTBDataHandler.attackSpawns.size()));
                        message.player.func_70634_a(p.x, p.y, p.z);
                    }
                    else 
                    {
                        // A paratrooper class looks up the next control point of the other side
                        // (side 1 uses 2, every other side uses 1); other classes look up their
                        // own side's friendly points.
                        ArrayList<CTBBase> list = CTBDataHandler.classes.get(wwp.selClass).paratrooper ? CTBServerTicker.getNextCP(wwp.side == 1 ? 2 : 1) : CTBServerTicker.getFriendlyCP(wwp.side);
                        CTBBase base = list.get(message.recID);
                    }
                }
            }
            else if(message.id == 3)
            {
                EntityPlayer mOv = null;
                message.player = ctx.getServerHandler().field_147369_b;
                // Every server world is searched for the entity number in recID; if more than one
                // world matches, the last one wins.
                for(int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) 
                {
                    if(MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.recID) instanceof EntityPlayer) 
                        mOv = (EntityPlayer)MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.recID);
                }
                // Nothing happens unless the target's func_110143_aJ is below 20 and the sender
                // holds an ItemHeal.
                if(message.player != null && mOv != null && mOv.func_110143_aJ() < 20)
                {
                    if(message.player.func_70694_bm() != null && message.player.func_70694_bm().func_77973_b() instanceof ItemHeal) 
                    {
                        ((ItemHeal)message.player.func_70694_bm().func_77973_b()).affectPlayer(mOv);
                        // XP is awarded only when the item's effect brought the target to 20 or
                        // more, not for a partial heal.
                        if(mOv.func_110143_aJ() >= 20)
                            ProgressionSystem.addXP(message.player, "heal");
                    }
                }
            }
            else if(message.id == 4) 
            {
                message.player = ctx.getServerHandler().field_147369_b;
                if(message.player != null)
                {
                    // recID is read as an item number; an unknown number gives null and nothing is
                    // handed out.
                    Item item = Item.func_150899_d(message.recID);
                    // One pick only, from the list of the loot spot the player just opened.
                    CTBPlayer looter = CTBPlayer.get(message.player);
                    if(item != null && looter.lootChoice != null && looter.lootChoice.contains(item)) 
                    {
                        // Clearing the list before handing out makes a second packet for the same
                        // list fail the contains check.
                        looter.lootChoice = null;
                        ItemStack stack = new ItemStack(item);
                        Random rand = new Random();
                        // The stack is filled to the item's own stack limit, so a gun comes as one
                        // and a stackable item as a full stack.
                        int stackSize = item.getItemStackLimit(stack);
                        ItemStack ammo = null;
                        stack.field_77994_a = stackSize;
                        if(item instanceof ItemGun && (CTBDataHandler.western || CTBDataHandler.gameType.equalsIgnoreCase("TDM")))
                        {                            
                            ItemGun gun = (ItemGun)stack.func_77973_b();
                            gun.createNBTData(stack);
                            // Loaded ammo is taken from the last ammo entry's maxAmmo when that is
                            // positive, otherwise from getMaxAmmo; ammoType 0 and bolted true are
                            // set alongside.
                            stack.field_77990_d.func_74768_a("ammo", gun.ammo.length > 0 && gun.ammo[gun.ammo.length - 1].maxAmmo > 0 ? gun.ammo[gun.ammo.length - 1].maxAmmo : gun.getMaxAmmo());
                            stack.field_77990_d.func_74768_a("ammoType", 0);
                            
                            stack.field_77990_d.func_74757_a("bolted", true);
                            
                            if(gun.ammo.length > 0) 
                            {
                                if(CTBDataHandler.western)
                                {
                                    // The enfieldRev branch reads gun.ammo[1], so that gun needs
                                    // at least two ammo entries.
                                    if(gun == CTB.enfieldRev)
                                        ammo = new ItemStack(gun.ammo[1]);
                                    else
                                        ammo = new ItemStack(gun.ammo[0]);
                                }
                                else 
                                {
                                    // gewehr43 and m1carbine take their first ammo entry; every
                                    // other gun outside western mode takes its last one.
                                    if((gun == CTB.gewehr43 || gun == CTB.m1carbine))
                                        ammo = new ItemStack(gun.ammo[0]);
                                    else
                                        ammo = new ItemStack(gun.ammo[gun.ammo.length - 1]);
                                }
                                // The spare ammo stack is set to its own func_77976_d count,
                                // giving a full stack.
                                ammo.field_77994_a = ammo.func_77976_d();                                
                            }
                        }
                        // Only the loot stack falls back to func_70099_a; the ammo stack is
                        // offered to the inventory alone.
                        if(!message.player.field_71071_by.func_70441_a(stack))
                            message.player.func_70099_a(stack, 0);
                        if(ammo != null) 
                            message.player.field_71071_by.func_70441_a(ammo);
                    }
                }
            }
            else if(message.id == 5) 
            {}
            else if(message.id == 6) 
            {
                // Weight modifier: any previous modifier with this fixed UUID is removed first so
                // repeated packets replace rather than stack.
                message.player = ctx.getServerHandler().field_147369_b;
                if(message.player != null) 
                {
                    UUID stanceUUID = UUID.fromString("B6366B59-9566-4102-BC6F-2EE2A276D831");
                    AttributeModifier remove = message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(stanceUUID);
                    if(remove != null) message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(remove);
                    // A weapon's weight only slows the player.
                    if(message.damage < 0)
                    {
                        // Operation 0 adds the amount directly; a damage of -3 gives an amount of
                        // -0.3. Zero or positive values leave only the removal in effect.
                        AttributeModifier modifier = new AttributeModifier(stanceUUID, "ww2weaponweight", message.damage / 10.0F, 0);
                        modifier.func_111168_a(false);
                        message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(modifier);
                    }
                }
            }
            else if(message.id == 7) 
            {
                message.player = ctx.getServerHandler().field_147369_b;
                // The spawn screen hides the player only while it opens at the lobby.
                if(message.player != null && (message.recID == 1 || CTBDataHandler.hasGame() && CTBDataHandler.distBetween(message.player, CTBDataHandler.lobbySpawn) <= 8))
                {
                    // recID 1 passes false to func_82142_c and every other accepted value passes
                    // true; spawnProtect is reset to 80 either way.
                    message.player.func_82142_c(message.recID != 1);
                    CTBPlayer ctbPlayer = CTBPlayer.get(message.player);
                    ctbPlayer.spawnProtect = 80;
                }
            }
            else if(message.id == 8) 
            {
                message.player = ctx.getServerHandler().field_147369_b;
                if(message.player != null) 
                {
                    CTBPlayer ctb = CTBPlayer.get(message.player);
                    // Its UUID differs from the one used for id 6, so this modifier and the weight
                    // modifier sit on the attribute independently.
                    UUID stanceUUID = UUID.fromString("B6366B59-9566-4112-BC6F-2AA2A276D831");
                    AttributeModifier remove = message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(stanceUUID);
                    if(remove != null) message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(remove);
                    // Any nonzero float adds the modifier and zero only removes it; a side named
                    // Japan in any letter case gets 0.04, every other side 0.02.
                    if(message.damage != 0)
                    {
                        AttributeModifier modifier = new AttributeModifier(stanceUUID, "ctbbayonetcharge", CTBDataHandler.getSide(ctb.side).equalsIgnoreCase("Japan") ? 0.04F : 0.02F, 0);
                        modifier.func_111168_a(false);
                        message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(modifier);
                    }
                }
            }
            else if(message.id == 9) 
            {
                message.player = ctx.getServerHandler().field_147369_b;
                // func_146028_b checks for a parachute first so the slot scan runs only when one
                // is present.
                if(message.player != null && message.player.field_71071_by.func_146028_b(CTB.parachute)) 
                {
                    for(int i = 0; i < message.player.field_71071_by.func_70302_i_(); i++) 
                    {
                        ItemStack stack = message.player.field_71071_by.func_70301_a(i);
                        if(stack == null) continue;
                        if(stack.func_77973_b() == CTB.parachute)
                        {
                            // Only the first slot holding a parachute is used; the break stops any
                            // later ones from being used in the same packet.
                            stack.func_77973_b().func_77659_a(stack, message.player.field_70170_p, message.player);
                            break;
                        }
                    }
                }
            }
            else if(message.id == 10) 
            {
                message.player = ctx.getServerHandler().field_147369_b;
                if(message.player != null) 
                {
                    ItemStack stack = message.player.func_70694_bm();
                    if(stack != null && stack.func_77973_b() instanceof ItemGun) 
                    {    
                        ItemGun gun = (ItemGun)stack.func_77973_b();
                        // recID 0 zeroes the "ammo" tag, and any other value zeroes "secAmmo", on
                        // the held gun's NBT.
                        stack.field_77990_d.func_74768_a(message.recID == 0 ? "ammo" : "secAmmo", 0);
                    }
                }
            }
            else if(message.id == 11) 
            {
                message.player = ctx.getServerHandler().field_147369_b;
                EntityFallschirmjagerCrate crate = null;
                for(int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) 
                {
                    if(MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.recID) instanceof EntityFallschirmjagerCrate) 
                        crate = (EntityFallschirmjagerCrate)MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.recID);
                }
                // count is the weapon category: 0 rifles except sturmgewehr, 1 SMGs plus
                // sturmgewehr, 2 MGs and LMGs, 3 flamethrowers and rockets; 3 also takes the first
                // non-gun stack found.
                int type = message.count;
                ItemStack firstSlot = message.player.field_71071_by.func_70301_a(0);
                // For categories 0 to 2 the weapon goes into slot 0, so the request is dropped
                // when slot 0 already holds a gun.
                if(firstSlot != null && firstSlot.func_77973_b() instanceof ItemGun && type != 3) 
                    return null;
                if(crate != null) 
                {
                    for(int i = 0; i < crate.func_70302_i_(); i++) 
                    {
                        ItemStack stack = crate.func_70301_a(i);
                        if(stack != null && stack.func_77973_b() instanceof ItemGun) 
                        {
                            ItemStack newStack = null;
                            ItemGun gun = (ItemGun)stack.func_77973_b();
                            GunType gunType = ((ItemGun)stack.func_77973_b()).gType;
                            // The first crate slot whose gun matches the category is taken with
                            // func_70304_b; the method returns right after handing it out, so one
                            // packet yields at most one weapon.
                            if(type == 0 ? (gunType == GunType.rifle && stack.func_77973_b() != CTB.sturmgewehr) : type == 1 ? (gunType == GunType.smg || stack.func_77973_b() == CTB.sturmgewehr) : type == 2 ? (gunType == GunType.mg || gunType == GunType.lmg) : type == 3 && (gunType == GunType.flamethrower || gunType == GunType.rocket))
                                newStack = crate.func_70304_b(i);
                            if(newStack != null) 
                            {
                                gun.createNBTData(newStack);
                                if(gun.ammo.length > 0) 
                                {
                                    ItemAmmo ammo = null;
                                    // The ammo type starts at 0 and then moves to the last entry
                                    // that is not a plain bullet; for ammo [bullet, mag] it ends
                                    // at 1 with the mag chosen, and a gun with only bullets gets
                                    // no ammo stack.
                                    gun.setAmmoType(newStack, 0);
                                    for(int a = 0; a < gun.ammo.length; a++) 
                                    {    
                                        if(gun.ammo[a].type != AmmoType.bullet)
                                        {
                                            gun.setAmmoType(newStack, a);
                                            ammo = gun.ammo[a];
                                        }
                                    }
                                    if(ammo != null) 
                                    {
                                        // Spare ammo count by kind: one belt, four mags, twelve
                                        // sclips, otherwise 64.
                                        int stackSize = 64;
                                        if(ammo.type == AmmoType.belt)
                                            stackSize = 1;
                                        else if(ammo.type == AmmoType.mag)
                                            stackSize = 4;
                                        else if(ammo.type == AmmoType.sclip)
                                            stackSize = 12;
                                        if(ammo.type == AmmoType.bullet)
                                            gun.setAmmoCount(stack, ammo.maxAmmo);
                                        else
                                            gun.setAmmoCount(stack, gun.getMaxAmmo());
                                        // A kar98 is given karaBayo's registry name as its
                                        // barrelAttach tag.
                                        if(gun == CTB.kar98) 
                                            newStack.field_77990_d.func_74778_a("barrelAttach", GameRegistry.findUniqueIdentifierFor(CTB.karaBayo).name);
                                        // Spare ammo goes in through addItemStackPastHotbar rather
                                        // than func_70441_a.
                                        InventoryHelper.addItemStackPastHotbar(new ItemStack(ammo, stackSize), message.player.field_71071_by);
                                    }
                                }
                                // Category 3 goes to any free inventory space; the others
                                // overwrite slot 0, which the earlier check left empty or holding
                                // a non-gun.
                                if(type == 3) 
                                {
                                    message.player.field_71071_by.func_70441_a(newStack);
                                    return null;
                                }
                                message.player.field_71071_by.func_70299_a(0, newStack);
                                return null;
                            }
                        }
                        else if(stack != null && type == 3) 
                        {
                            ItemStack newStack = crate.func_70304_b(i);
                            message.player.field_71071_by.func_70441_a(newStack);
                            return null;
                        }
                    }
                }
            }
            else if(message.id == 12) 
            {
                // Nothing runs unless ctbvInstalled is set; every world is checked and each
                // world's entity with the number that isSeat accepts gets func_130002_c with the
                // sender.
                if(CTB.ctbvInstalled) 
                {
                    for(int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) 
                    {    
                        Entity e = MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.recID);
                        if(CTBVConnector.isSeat(e)) 
                            e.func_130002_c(ctx.getServerHandler().field_147369_b);
                    }
                }
            }
            else if(message.id == 13) 
            {
                message.player = ctx.getServerHandler().field_147369_b;
                EntityPlayer p = null;
                for(int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) 
                {
                    if(MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.recID) instanceof EntityPlayer) 
                        p = (EntityPlayer)MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.recID);
                }
                if(p != null) 
                {
                    CTBPlayer otherPlayer = CTBPlayer.get(p);
                    // Ammo is passed only to a target whose class name is Support or Paratrooper,
                    // compared ignoring case.
                    if(otherPlayer.getClassName().equalsIgnoreCase("Support") || otherPlayer.getClassName().equalsIgnoreCase("Paratrooper")) 
                    {
                        ItemStack stack = p.func_70694_bm();
                        if(stack != null && stack.func_77973_b() instanceof ItemGun) 
                        {
                            ItemGun gun = (ItemGun)stack.func_77973_b();
                            // Guns with no ammo list, pistols and revolvers are left out of
                            // resupply.
                            if(gun.ammo == null || gun.ammo.length <= 0 || gun.gType == GunType.pistol || gun.gType == GunType.revolver) return null;
                            ItemAmmo ammo = null;
                            // The first entry in the gun's ammo order that the sender carries is
                            // picked, so earlier entries take priority.
                            for(int i = 0; i < gun.ammo.length; i++) 
                            {
                                if(message.player.field_71071_by.func_146028_b(gun.ammo[i]))
                                {
                                    ammo = gun.ammo[i];
                                    break;
                                }
                            }
                            if(ammo != null)
                            {
                                // Exactly one item moves per packet: one is added to the target
                                // and one is removed from the sender with func_146026_a.
                                ItemStack ammoStack = new ItemStack(ammo);
                                p.field_71071_by.func_70441_a(ammoStack);
                                message.player.field_71071_by.func_146026_a(ammo);
                                message.player.func_146105_b(new ChatComponentText(EnumChatFormatting.ITALIC + "Gave a " + ammo.sName + " to " + p.func_70005_c_()));
                                p.func_146105_b(new ChatComponentText(EnumChatFormatting.ITALIC + message.player.func_70005_c_() + " gave you a " + ammo.sName));
                                // Belts award the "resupply_belt" XP key and every other kind
                                // awards "resupply".
                                ProgressionSystem.addXP(message.player, ammo.type == AmmoType.belt ? "resupply_belt" : "resupply");
                            }
                        }
                    }
                }
            }
            else if(message.id == 14) 
            {
                EntityLivingBase elb = null;
                // Like the other lookups, the last world holding a living entity with this number
                // wins; that entity then gets func_130002_c with the sender.
                for(int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) 
                {
                    if(MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.recID) instanceof EntityLivingBase) 
                        elb = (EntityLivingBase)MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.recID);
                }
                if(elb != null) 
                    elb.func_130002_c(ctx.getServerHandler().field_147369_b);
            }
            else if(message.id == 15)
            {
                EntityPlayer player = ctx.getServerHandler().field_147369_b;
                if(player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof ItemGun)
                {
                    ItemGun gun = (ItemGun)player.func_70694_bm().func_77973_b();
                    // A held welgun becomes welgun_folded, and any other held ItemGun becomes
                    // welgun; the item is swapped in place with func_150996_a, so the stack keeps
                    // its other data.
                    Item newGun = gun == CTB.welgun ? CTB.welgun_folded : CTB.welgun;
                    player.func_70694_bm().func_150996_a(newGun);
                }
            }
            // No reply message is ever sent back.
            return null;
        }
        
        /**
         * Looks the player up by pid across all worlds, storing the match in message.player so
         * later helpers such as giveItem can use it; armour is set only when the game type is TDM.
         */
        public static void giveTDMLoadout(PacketMisc message) 
        {
            for(int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) 
            {
                if(MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pid) instanceof EntityPlayer) 
                    message.player = (EntityPlayer)MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pid);
            }
            if(message.player != null) 
            {
                CTBPlayer wwp = CTBPlayer.get(message.player);
                if(isEmpty(message.player)) 
                {
                }
                if(CTBDataHandler.gameType.equalsIgnoreCase("TDM")) 
                {
                    // Side 1 gets the US set and every other side the German set, written to slots
                    // 1 to 4 as boots, pants, shirt and helm.
                    if(wwp.side == 1) 
                    {
                        message.player.func_70062_b(1, new ItemStack(CTB.usBoots));
                        message.player.func_70062_b(2, new ItemStack(CTB.usPants));
                        message.player.func_70062_b(3, new ItemStack(CTB.usShirt));
                        message.player.func_70062_b(4, new ItemStack(CTB.usHelm));
                    }
                    else 
                    {
                        message.player.func_70062_b(1, new ItemStack(CTB.germanBoots));
                        message.player.func_70062_b(2, new ItemStack(CTB.germanPants));
                        message.player.func_70062_b(3, new ItemStack(CTB.germanShirt));
                        message.player.func_70062_b(4, new ItemStack(CTB.germanHelm));
                    }
                }
            }
        }
        
        /**
         * Returns true when no slot before the last four has a stack with an item; the last four
         * indices are left out of the scan.
         */
        public static boolean isEmpty(EntityPlayer p)
        {
            for(int i = 0; i < p.field_71071_by.func_70302_i_() - 4; i++) 
                if(p.field_71071_by.func_70301_a(i) != null && p.field_71071_by.func_70301_a(i).func_77973_b() != null)
                    return false;
            return true;
        }
        
        /**
         * Gives stack to message.player, which must already be set, and returns false only outside
         * western mode when stack2 is an ItemAttachment or ItemBayonet whose guns list contains
         * the given gun.
         */
        public static boolean giveItem(PacketMisc message, ItemStack stack, ItemStack stack2) 
        {
            boolean seco = true;
            ItemStack ammo = null;
            if(stack.func_77973_b() instanceof ItemGun)
            {    
                ItemGun gun = (ItemGun)stack.func_77973_b();
                gun.createNBTData(stack);
                // The loaded count follows the same rule as the loot branch, and "sAmmo" below
                // records which ammo entry the spare stack came from.
                stack.field_77990_d.func_74768_a("ammo", gun.ammo.length > 0 && gun.ammo[gun.ammo.length - 1].maxAmmo > 0 ? gun.ammo[gun.ammo.length - 1].maxAmmo : gun.getMaxAmmo());
                stack.field_77990_d.func_74757_a("bolted", true);
                if(gun.ammo.length > 0)
                {
                    if(CTBDataHandler.western)
                    {
                        if(gun == CTB.enfieldRev)
                        {
                            ammo = new ItemStack(gun.ammo[1]);
                            stack.field_77990_d.func_74768_a("sAmmo", 1);
                        }
                        else
                        {    
                            ammo = new ItemStack(gun.ammo[0]);
                            stack.field_77990_d.func_74768_a("sAmmo", 0);
                        }
                    }
                    else
                    {    
                    	if(stack2 != null && stack2.func_77973_b() instanceof ItemAttachment) 
                        {    
                            ItemAttachment ment = (ItemAttachment)stack2.func_77973_b();
                            if(stack != null && Arrays.asList(ment.guns).contains(stack.func_77973_b()))
                                seco = false;
                        }
                        if(stack2 != null && stack2.func_77973_b() instanceof ItemBayonet) 
                        {
                            ItemBayonet ment = (ItemBayonet)stack2.func_77973_b();
                            if(stack != null && Arrays.asList(ment.guns).contains(stack.func_77973_b()))
                                seco = false;
                        }
                        // gewehr43, svt40 and m1carbine use entry 0; other guns use the last
                        // entry, so a gun with entries [a, b, c] stores sAmmo 2.
                        if((gun == CTB.gewehr43 ||  gun == CTB.svt40 || gun == CTB.m1carbine))
                        {
                            ammo = new ItemStack(gun.ammo[0]);
                            stack.field_77990_d.func_74768_a("sAmmo", 0);
                        }
                        else
                        {
                            ammo = new ItemStack(gun.ammo[gun.ammo.length - 1]);
                            stack.field_77990_d.func_74768_a("sAmmo", gun.ammo.length - 1);
                        }
                    }
                    ammo.field_77994_a = ammo.func_77976_d();
                }
                if(!message.player.field_71071_by.func_70441_a(stack)) 
                    message.player.func_70099_a(stack, 0);
                // A rocket gun gets a copy of the full ammo stack here and the stack itself below,
                // so it receives two stacks; other guns receive one.
                if(ammo != null && gun.gType == GunType.rocket)
                    message.player.field_71071_by.func_70441_a(ammo.func_77946_l());
            }
            else
            {
                if(!message.player.field_71071_by.func_70441_a(stack)) 
                    message.player.func_70099_a(stack, 0);
            }
            // For a non-gun stack ammo is still null, so only the item itself is given.
            if(ammo != null) 
                message.player.field_71071_by.func_70441_a(ammo);
            return seco;
        }
    }

    
}
