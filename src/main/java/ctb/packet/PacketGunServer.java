/*
 * Carries gun actions from a client to the server and applies them to the gun in the sender's
 * chosen inventory slot. Every message starts with the action id, entity id, slot and a data-type
 * tag. toBytes then appends fields picked by the id (0 or 3) and by the data type (1 or 2), and
 * fromBytes must read them back in exactly that order. On the server, Handler takes the sender
 * from the connection, checks that the slot holds an ItemGun with NBT, and edits its NBT or the
 * player's CTBPlayer data according to the id. Static helpers broadcast gun sounds to nearby
 * clients and turn nearby soldiers toward a player.
 */
package ctb.packet;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;
import ctb.items.AmmoType;
import ctb.items.ItemAmmo;
import ctb.items.ItemAttachment;
import ctb.items.ItemGun;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.WorldServer;

//client -> server data passing
public class PacketGunServer implements IMessage
{
    /**
     * Action code; it selects both the handler branch and which optional fields go on the wire.
     */
    private int id;
    /**
     * Set on the sending side or by the handler from the connection; it is never serialized.
     */
    private EntityPlayer player;
    /**
     * dataType is 1 when i1 and i2 are sent, 2 when b1 alone is sent, and 0 otherwise; the
     * constructors set it and both serializers branch on it.
     */
    private int i1, i2, dataType;
    /**
     * Inventory slot whose stack the handler edits, captured when the message is built.
     */
    public int slot;
    private boolean b1;
    private int sType;
    private float recoil, sRecoil;
    /**
     * Entity id of the sender; it is written and read, but the handler takes the player from the
     * connection instead.
     */
    private int pID;
    
    /**
     * Empty constructor so the network layer can create a message before fromBytes fills it.
     */
    public PacketGunServer(){}
    
    /**
     * Records the action and snapshots the player's entity id and currently selected hotbar slot,
     * so a later slot change on the client does not move the target stack.
     */
    public PacketGunServer(EntityPlayer p, int i)
    {
        player = p;
        id = i;
        pID = player.func_145782_y();
        slot = p.field_71071_by.field_70461_c;
    }
    
    //adv scope change (usingGScope)
    public PacketGunServer(EntityPlayer p, int i, int i1, int i2)
    {
        // Sends i1 and i2 through the dataType 1 block, which the handler reads as the scope or
        // launcher value.
        this(p, i);
        this.i1 = i1;
        this.i2 = i2;
        dataType = 1;
    }
    
    public PacketGunServer(EntityPlayer p, int i, boolean b)
    {
        this(p, i);
        b1 = b;
        dataType = 2;
    }
    
    /**
     * These fields only go on the wire when the id is 0; with any other id they are dropped, since
     * dataType stays 0.
     */
    public PacketGunServer(EntityPlayer p, int i, int i1, float f1, float f2, int iaye)
    {
        this(p, i);
        sType = i1;
        recoil = f1;
        sRecoil = f2;
        this.i1 = iaye;
    }
    
    /**
     * These fields are only serialized when the id is 3; dataType stays 0.
     */
    public PacketGunServer(EntityPlayer p, int i, boolean b, float f1, float f2)
    {
        this(p, i);
        b1 = b;
        recoil = f1;
        sRecoil = f2;
    }
    
    public void fromBytes(ByteBuf buf)
    {
        id = buf.readInt();
        pID = buf.readInt();
        slot = buf.readInt();
        dataType = buf.readInt();
        // The id block is read before the dataType block because toBytes writes them in that
        // order. When both blocks carry the same field, the later read wins; for example, id 0
        // with dataType 1 ends with i1 taken from the dataType block.
        if(id == 0)
        {
            sType = buf.readInt();
            recoil = buf.readFloat();
            sRecoil = buf.readFloat();
            i1 = buf.readInt();
            b1 = buf.readBoolean();
        }
        else if(id == 3)
        {
            b1 = buf.readBoolean();
            recoil = buf.readFloat();
            sRecoil = buf.readFloat();
        }
        if(dataType == 1)
        {
            i1 = buf.readInt();
            i2 = buf.readInt();
        }
        else if(dataType == 2)
        {
            b1 = buf.readBoolean();
        }
    }
    
    /**
     * Mirror of fromBytes; any field added here must be read at the same position there.
     */
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(id);
        buf.writeInt(pID);
        buf.writeInt(slot);
        buf.writeInt(dataType);
        if(id == 0)
        {
            buf.writeInt(sType);
            buf.writeFloat(recoil);
            buf.writeFloat(sRecoil);
            buf.writeInt(i1);
            buf.writeBoolean(b1);
        }
        else if(id == 3)
        {
            buf.writeBoolean(b1);
            buf.writeFloat(recoil);
            buf.writeFloat(sRecoil);
        }
        if(dataType == 1)
        {
            buf.writeInt(i1);
            buf.writeInt(i2);
        }
        else if(dataType == 2)
        {
            buf.writeBoolean(b1);
        }
    }
    
    public static class Handler implements IMessageHandler<PacketGunServer, IMessage>
    {
        /**
         * Builds a gun sound at the entity's position and sends it to every client within distance
         * blocks in the entity's dimension. Nothing is sent when the world is client-side.
         */
        public void playSound(WorldServer world, Entity p, String name, float volume, float pitch, float distance, float light)
        {
            PacketSoundClient sound = new PacketSoundClient(name, p instanceof EntityPlayer ? (EntityPlayer)p : null);
            
            sound.gunSound = true;
            sound.x = p.field_70165_t;
            sound.y = p.field_70163_u;
            sound.z = p.field_70161_v;
            sound.pitch = pitch;
            
            if(!world.field_72995_K)
                CTB.ctbChannel.sendToAllAround(sound, new NetworkRegistry.TargetPoint(p.field_71093_bK, p.field_70165_t, p.field_70163_u, p.field_70161_v, distance));
        }
        
        /**
         * Same as the instance playSound, but when the entity is a player the packet also carries
         * its dual-wield flag and the given ammo count.
         */
        public static void playSound(int ammo, WorldServer world, Entity p, String name, float volume, float pitch, float distance, float light)
        {
            PacketSoundClient sound = new PacketSoundClient(name, p instanceof EntityPlayer ? (EntityPlayer)p : null);
            
            sound.gunSound = true;
            sound.x = p.field_70165_t;
            sound.y = p.field_70163_u;
            sound.z = p.field_70161_v;
            sound.pitch = pitch;
            
            if(p instanceof EntityPlayer)
            {
                CTBPlayer wwp = CTBPlayer.get((EntityPlayer)p);
                sound.dw = wwp.dualWield;
                sound.am = ammo;
            }
            if(!world.field_72995_K)
                CTB.ctbChannel.sendToAllAround(sound, new NetworkRegistry.TargetPoint(p.field_71093_bK, p.field_70165_t, p.field_70163_u, p.field_70161_v, distance));
        }
        
        /**
         * Returns true only when the player is in water and the block at its adjusted eye height
         * is water. Eye height is lowered by 0.5 for stance 2 and by 0.9 for stance 1. For
         * example, at y 64.0 with eye height 1.62 and stance 1, 64.72 floors to block row 64.
         */
        private boolean isInWater(EntityPlayer thePlayer)
        {
            CTBPlayer wwp = CTBPlayer.get(thePlayer);
            if(thePlayer.func_70090_H())
            {
                int x = MathHelper.func_76128_c(thePlayer.field_70165_t + 0.5D);
                int y = MathHelper.func_76128_c(thePlayer.field_70163_u + thePlayer.func_70047_e() - (wwp.stance == 2 ? 0.5F : (wwp.stance == 1 ? 0.9F : 0F)));
                int z = MathHelper.func_76128_c(thePlayer.field_70161_v + 0.5D);
                return thePlayer.field_70170_p.func_147439_a(x, y, z).func_149688_o() == Material.field_151586_h;
            }
            return false;
        }
        
        @Override
        public IMessage onMessage(PacketGunServer message, MessageContext ctx)
        {
            WorldServer server = null;
            // The sender comes from the server-side connection, not from the entity id in the
            // message.
            message.player = ctx.getServerHandler().field_147369_b;
            
            if(message.player != null)
            {
                ItemStack stack = message.player.field_71071_by.func_70301_a(message.slot);
                CTBPlayer data = CTBPlayer.get(message.player);
                // The message is ignored unless the addressed slot holds a gun that already has
                // NBT, since every branch reads or writes stack tags.
                if(stack != null && stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null)
                {
                    ItemGun gun = (ItemGun)stack.func_77973_b();

                    if(message.id == 0)
                    {
                        int md = gun.getMode(stack);
                        ItemAttachment grip = gun.getGrip(stack);
                        // Cycles the fire mode. After the last regular mode it wraps to 0, unless
                        // the grip adds a mode, which is used as one extra index equal to
                        // fireModes.length. With 3 modes and no grip mode the order is 0→1→2→0;
                        // with a grip mode, 2→3 and then 3 wraps to 0.
                        stack.field_77990_d.func_74768_a("mode", md >= gun.stats.fireModes.length - 1 && (grip == null || grip.fMode == null || md >= gun.stats.fireModes.length) ? 0 : (md + 1));
                        // The click sound plays only when there is more than one mode to cycle
                        // through.
                        if(gun.stats.fireModes.length > 1 || gun.getGrip(stack) != null && gun.getGrip(stack).fMode != null)
                            message.player.field_70170_p.func_72956_a(message.player, "ctb:fireMode", 1.0F, 1.0F);
                    }
                    else if(message.id == 1)
                    {
                        // Sets the delay to one less than the fire delay for the current mode,
                        // together with the bolted flag.
                        data.setDelay(gun.getFireDelay(stack, gun.getMode(stack)) - 1);
                        stack.field_77990_d.func_74757_a("bolted", true);
                    }
                    else if(message.id == 2)
                    {
                        stack.field_77990_d.func_74768_a("usingGScope", message.i1);
                    }
                    else if(message.id == 3)
                    {
                        // i1 only arrives through the dataType 1 block or an id 0 message, so an
                        // id 3 sender must use the i1/i2 constructor.
                        stack.field_77990_d.func_74768_a("usingGL", message.i1);
                        if(gun != CTB.mp40i)
                        {
                            // m30Drilling gets a delay of 3 instead of a loaded secondary round;
                            // mp40i gets neither.
                            if(gun == CTB.m30Drilling)
                                data.setDelay(3);
                            else stack.field_77990_d.func_74768_a("secAmmo", 1);
                        }

                        // Creative players and the two special guns skip grenade bookkeeping. The
                        // grenade item follows the barrel attachment: turning the launcher off
                        // (usingGL 0) returns a grenade to the inventory, and turning it on
                        // removes one.
                        if(!message.player.field_71075_bZ.field_75098_d && gun != CTB.m30Drilling && gun != CTB.mp40i)
                        {
                            Item gren = gun.getBarrel(stack) == CTB.schies ? CTB.stielGrenade : (gun.getBarrel(stack) == CTB.t2g ? CTB.type97Grenade : CTB.fragGrenade);
                            if(stack.field_77990_d.func_74762_e("usingGL") == 0)
                                message.player.field_71071_by.func_70441_a(new ItemStack(gren));
                            else message.player.field_71071_by.func_146026_a(gren);
                        }
                    }
                    else if(message.id == 4)
                    {
                        // Loads the secondary: 32 rounds for mp40i, or a single round for other
                        // guns, which costs one mmR74 item outside creative.
                        stack.field_77990_d.func_74768_a("secAmmo", gun == CTB.mp40i ? 32 : 1);
                        if(gun != CTB.mp40i && !message.player.field_71075_bZ.field_75098_d)
                            message.player.field_71071_by.func_146026_a(CTB.mmR74);
                    }
                    else if(message.id == 5)
                    {
                        // Clears the jam and holds the gun for a delay of 8 before it can act
                        // again.
                        gun.setJammed(stack, false);
                        data.setDelay(8);
                    }
                    else if(message.id == 6)
                    {
                        // Unloads a magazine into the inventory as its own stack carrying the
                        // current round count, then sets the gun to ammo type 25 with zero rounds.
                        // Ammo that is not a magazine is left in place.
                        ItemAmmo ammo = gun.getAmmo(stack);
                        if(ammo != null && ammo.type == AmmoType.mag)
                        {
                            ItemStack ammoStack = new ItemStack(ammo);
                            ammo.registerCompound(ammoStack, gun.getAmmoCount(stack));
                            gun.setAmmoType(stack, 25);
                            gun.setAmmoCount(stack, 0);
                            message.player.field_71071_by.func_70441_a(ammoStack);
                        }
                    }
                }
            }

            // No reply message is sent.
            return null;
        }
    }
    
    /**
     * Makes nearby soldiers react to a player; creative players are skipped. During a running game
     * the global soldier list is scanned; otherwise the world is searched in a cube extending
     * range blocks from the player. A soldier reacts only if it is within range, can see the
     * player, has no target, passes a 1-in-5 roll, and is hostile: either on a different side, or
     * the player is on side 0 outside ZombieSurv.
     */
    public static void attractEnemies(EntityPlayer p, int range)
    {
        ctb.CTBPlayer wwp = ctb.CTBPlayer.get(p);
        Random rand = new Random();
        
        if(p.field_71075_bZ.field_75098_d)
            return;
        
        if(CTBDataHandler.hasGame())
        {
            ArrayList<EntitySoldier> sls = EntitySoldier.soldiers;
            for(int i = 0; i < sls.size(); i ++)
            {
                EntitySoldier sl = (EntitySoldier)sls.get(i);
                double distance = CTBDataHandler.distBetween(sl, p);
                if(distance < range && sl.func_70685_l(p) && rand.nextInt(5) == 0 && sl != null && sl.func_70638_az() == null && (wwp.side == 0 && !CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv") || wwp.side != sl.getSide()))
                {
                    // An unmounted soldier faces the player, targets it, and gets a random
                    // cooldown of 10 to 69.
                    if(sl.getMounted() == 0)
                    {
                        sl.func_70625_a(p, 300, 300);
                        sl.func_70624_b(p);
                        sl.field_70724_aR = 10 + rand.nextInt(60);
                    }
                    else
                    {
                        // A mounted soldier only targets the player if it lies in a narrow cone
                        // around the soldier's look direction. The dot product of the unit look
                        // vector and the unit vector to the player's mid-height must exceed 0.9 -
                        // 0.025/distance. At distance 5 the limit is 0.895, about 26.5 degrees off
                        // axis.
                        Vec3 vec3 = sl.func_70676_i(1.0F).func_72432_b();
                        Vec3 vec31 = Vec3.func_72443_a(p.field_70165_t - sl.field_70165_t, p.field_70121_D.field_72338_b + p.field_70131_O / 2.0F - (sl.field_70163_u + sl.func_70047_e()), p.field_70161_v - sl.field_70161_v);
                        double d0 = vec31.func_72433_c();
                        vec31 = vec31.func_72432_b();
                        double d1 = vec3.func_72430_b(vec31);
                        if(d1 > 0.9D - 0.025D / d0)
                        {
                            sl.func_70624_b(p);
                            sl.field_70724_aR = 10;
                        }
                    }
                }
            }
        }
        else
        {
            // Applies the same checks as the game branch to soldiers found in the bounding box.
            List listS = p.field_70170_p.func_72872_a(EntitySoldier.class, AxisAlignedBB.func_72330_a(p.field_70165_t - range, p.field_70163_u - range, p.field_70161_v - range, p.field_70165_t + range, p.field_70163_u + range, p.field_70161_v + range));

            if (!listS.isEmpty())
            {
                for (int i = 0; i < listS.size(); i++)
                {
                    EntitySoldier soldier = (EntitySoldier)listS.get(i);
                    double distance = CTBDataHandler.distBetween(soldier, p);
                    if (distance < range && soldier.func_70685_l(p) && rand.nextInt(5) == 0 && soldier != null && soldier.func_70638_az() == null && (wwp.side == 0 && !CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv") || wwp.side != soldier.getSide()))
                    {
                        if (soldier.getMounted() == 0)
                        {
                            soldier.func_70625_a(p, 300, 300);
                            soldier.func_70624_b(p);
                            soldier.field_70724_aR = 10 + rand.nextInt(60);
                        }
                        else
                        {
                            Vec3 vec3 = soldier.func_70676_i(1.0F).func_72432_b();
                            Vec3 vec31 = Vec3.func_72443_a(p.field_70165_t - soldier.field_70165_t, p.field_70121_D.field_72338_b + p.field_70131_O / 2.0F - (soldier.field_70163_u + soldier.func_70047_e()), p.field_70161_v - soldier.field_70161_v);
                            double d0 = vec31.func_72433_c();
                            vec31 = vec31.func_72432_b();
                            double d1 = vec3.func_72430_b(vec31);
                            if (d1 > 0.9D - 0.025D / d0)
                            {
                                soldier.func_70624_b(p);
                                soldier.field_70724_aR = 10;
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * A new random UUID is made each time the class loads, so it differs between server runs.
     */
    static UUID bipUUID = UUID.randomUUID();
    static AttributeModifier bipModifier;

}
