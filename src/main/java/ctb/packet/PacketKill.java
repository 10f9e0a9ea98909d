/*
 * Carries death, damage and bleeding requests from a client to the server, selected by an action
 * id. The handler takes the sender from the connection and applies the action to that player. The
 * actions are a suicide shot, clearing a killing flag, turning into a zombie, respawn handling, a
 * kill credited to an attacker, fixed damage, and a bleeding effect. Only id 4 adds extra fields
 * to the wire.
 */
package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.CTBServerTicker;
import ctb.entity.EntityCTBZombie;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.CTBEventHandler;
import ctb.items.ItemGun;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;

public class PacketKill implements IMessage
{
    /**
     * Action id, handled for 0 to 7; any other value does nothing.
     */
    private int id;
    private EntityPlayer player;
    private int killType;
    private int killerID;
    /**
     * Written to the wire but discarded on read, so the handler never sees it.
     */
    private boolean kill;
    
    public PacketKill(){}
    
    /**
     * The player argument is not stored; the server uses the connection's player instead.
     */
    public PacketKill(EntityPlayer p, int id)
    {
        this.id = id;
    }
    
    public PacketKill(EntityPlayer p, int id, boolean k)
    {
        this(p, id);
        kill = k;
    }
    
    public PacketKill(EntityPlayer p, int id, int type, int killer)
    {
        this(p, id);
        killType = type;
        killerID = killer;
    }
    
    public static class Handler implements IMessageHandler<PacketKill, IMessage>
    {
        @Override
        public IMessage onMessage(PacketKill message, MessageContext ctx)
        {
            message.player = ctx.getServerHandler().field_147369_b;
            
            if(message.player != null)
            {
                // Equipment slot 0, the held item, which ids 0 and 1 act on.
                ItemStack stack = message.player.func_71124_b(0);
                if(message.id == 0)
                {
                    if(stack != null && stack.func_77973_b() instanceof ItemGun)
                    {
                        ItemGun gun = (ItemGun)stack.func_77973_b();
                        // Plays the gun's fire sound (quieter for hiStandard), takes one round off
                        // the NBT ammo count, then deals 100 suicide damage. The gun's NBT must
                        // already exist here.
                        message.player.field_70170_p.func_72956_a(message.player, "ctb:" + gun.resourceName + "Fire", gun == CTB.hiStandard ? 1.0F : 10.0F, 1.0F);
                        stack.field_77990_d.func_74768_a("ammo", stack.field_77990_d.func_74762_e("ammo") - 1);
                        message.player.func_70097_a(CTB.causeSuicDamage(message.player), 100);
                    }
                }
                else if(message.id == 1)
                {
                    if(stack != null && stack.func_77973_b() instanceof ItemGun)
                    {
                        boolean k = false;
                        // Clears the killing flag on the held gun; the gun's NBT must already
                        // exist.
                        stack.field_77990_d.func_74757_a("killing", k);
                    }
                }
                else if(message.id == 2)
                {
                    EntityLivingBase entityLiving = message.player;
                    // Kills the player with zombie damage, then builds a zombie named after the
                    // player at its position and facing. The speed modifier uses operation 2,
                    // which multiplies the final value by 1.5. Overlay is 1 to 10 and skin 1 to
                    // 16. Armor slots 1 to 4 are copied from the player, and the zombie is spawned
                    // only on the server side.
                    entityLiving.func_70097_a(CTB.zombies, 100);
                    EntityCTBZombie zombie = new EntityCTBZombie(message.player.field_70170_p);
                    zombie.setName(message.player.func_70005_c_());
                    zombie.func_110161_a((IEntityLivingData)null);
                    zombie.func_70080_a(entityLiving.field_70165_t, entityLiving.field_70163_u, entityLiving.field_70161_v, entityLiving.field_70177_z, entityLiving.field_70125_A);
                    zombie.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(new AttributeModifier("Xtra Speed", 0.5D, 2));
                    zombie.setOverlay(zombie.func_70681_au().nextInt(10) + 1);
                    zombie.setSkin(zombie.func_70681_au().nextInt(16) + 1);
                    zombie.func_70062_b(1, entityLiving.func_71124_b(1));
                    zombie.func_70062_b(2, entityLiving.func_71124_b(2));
                    zombie.func_70062_b(3, entityLiving.func_71124_b(3));
                    zombie.func_70062_b(4, entityLiving.func_71124_b(4));
                    if(!message.player.field_70170_p.field_72995_K)
                        message.player.field_70170_p.func_72838_d(zombie);
                }
                else if(message.id == 3)
                {
                    // TDM resets the player through the server ticker; any other game type sends
                    // the player to the spawn lobby.
                    if(CTBDataHandler.gameType.equalsIgnoreCase("TDM"))
                        CTBServerTicker.resetTDM(message.player);
                    else
                    {
                        CTBPlayer.get(message.player);
                        CTBEventHandler.setSpawnLob(message.player, true);
                    }
                }
                else if(message.id == 4)
                {
                    // Every loaded world is searched for the killer id. A match only counts when
                    // it is the entity recorded as this player's last hit, and if several worlds
                    // match, the last one wins.
                    EntityPlayer killer = null;
                    for(int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i ++)
                        if(MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.killerID) instanceof EntityPlayer && MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.killerID) == CTBPlayer.get(message.player).lastHit)
                        killer = (EntityPlayer)MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.killerID);

                    if(killer != null)
                        message.player.func_70097_a(message.killType == 1 ? CTB.causeMeleeDamage(killer) : (message.killType == 2 ? CTB.causeGMeleeDamage(killer) : CTB.causeGunDamage(killer)), 10000);
                    else
                    {
                        // Without a confirmed killer, a gun kill is still credited to the recorded
                        // last hitter if there is one; otherwise a source with no attacker is
                        // used.
                        CTBPlayer ctb = CTBPlayer.get(message.player);
                        if(message.killType == 0 && ctb.lastHit != null)
                        {
                            message.player.func_70097_a(CTB.causeGunDamage(ctb.lastHit), 10000);
                        }
                        else message.player.func_70097_a(message.killType == 1 ? CTB.melee : (message.killType == 2 ? CTB.gmelee : CTB.gun), 10000);
                    }
                }
                else if(message.id == 5)
                {
                    message.player.func_70097_a(CTB.desert, 100);
                }
                else if(message.id == 6)
                {
                    message.player.func_70097_a(DamageSource.field_76367_g, 2);
                }
                else if(message.id == 7)
                {
                    // Bleeding stacks: an active effect is replaced by one 300 ticks longer and
                    // one level higher, so 120 ticks at level 1 becomes 420 ticks at level 2. A
                    // fresh effect is 300 ticks at level 0.
                    if(message.player.func_70644_a(CTB.blood))
                        message.player.func_70690_d(new PotionEffect(CTB.blood.field_76415_H, message.player.func_70660_b(CTB.blood).func_76459_b() + 300, message.player.func_70660_b(CTB.blood).func_76458_c() + 1));
                    else
                        message.player.func_70690_d(new PotionEffect(CTB.blood.field_76415_H, 300, 0));
                }
            }
            return null;
        }
        
    }

    public void fromBytes(ByteBuf buf)
    {
        id = buf.readInt();
        // The boolean is read only to keep the stream aligned with toBytes; its value is dropped.
        buf.readBoolean();
        // Only id 4 carries the kill type and killer id; for any other id both stay 0.
        if(id == 4)
        {
            killType = buf.readInt();
            killerID = buf.readInt();
        }
    }

    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(id);
        buf.writeBoolean(kill);
        if(id == 4)
        {
            buf.writeInt(killType);
            buf.writeInt(killerID);
        }
    }

}
