package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.physics.RagdollCorpse;
import ctb.physics.RagdollEvents;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;

/**
 * Server to clients about ragdoll corpses. Mode 0: a player died; the client makes the corpse,
 * pushed away from the source of the damage (none if the source has no position). Mode 1: a
 * player's corpse expired on the server; the client drops the oldest corpse of that player.
 */
public class PacketCorpseClient implements IMessage
{
    private int mode;
    private int entityId;
    private double x, y, z;

    public PacketCorpseClient() {}

    public PacketCorpseClient(RagdollCorpse corpse)
    {
        mode = 1;
        entityId = corpse.entity != null ? corpse.entity.func_145782_y() : 0;
    }

    public PacketCorpseClient(EntityPlayer player, DamageSource source)
    {
        mode = 0;
        entityId = player.func_145782_y();
        Entity from = source != null ? source.func_76364_f() : null;
        if(from != null)
        {
            x = from.field_70165_t;
            y = from.field_70163_u;
            z = from.field_70161_v;
        }
    }

    public static class Handler implements IMessageHandler<PacketCorpseClient, IMessage>
    {
        @Override
        public IMessage onMessage(PacketCorpseClient message, MessageContext ctx)
        {
            if(ctx.side == Side.CLIENT) runMessage(message, ctx);
            return null;
        }

        @SideOnly(Side.CLIENT)
        void runMessage(PacketCorpseClient message, MessageContext ctx)
        {
            if(message.mode == 0)
            {
                if(Minecraft.func_71410_x().field_71441_e == null)
                    return;
                Entity e = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityId);
                if(e != null)
                    RagdollEvents.spawnCorpse(e, message.x, message.y, message.z);
            }
            else if(message.entityId != 0)
            {
                // Newest corpses are at the front, so the oldest of the entity is the last one.
                synchronized(RagdollCorpse.corpseList)
                {
                    for(int i = RagdollCorpse.corpseList.size() - 1; i >= 0; i--)
                    {
                        RagdollCorpse corpse = RagdollCorpse.corpseList.get(i);
                        if(corpse.entity != null && corpse.entity.func_145782_y() == message.entityId)
                        {
                            RagdollCorpse.corpseList.remove(i);
                            RagdollCorpse.pcorpseList.remove(corpse);
                            break;
                        }
                    }
                }
            }
        }
    }

    public void fromBytes(ByteBuf buf)
    {
        mode = buf.readInt();
        entityId = buf.readInt();
        x = buf.readDouble();
        y = buf.readDouble();
        z = buf.readDouble();
    }

    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(mode);
        buf.writeInt(entityId);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
    }
}
