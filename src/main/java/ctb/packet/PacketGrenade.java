package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.entity.EntityGrenade;
import ctb.items.ItemGrenade;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Client to server about the held grenade (or satchel charge): id 0 throws it with fuse ticks
 * left; id 1, cooked too long, it goes off in the hand. Either uses one up unless in creative.
 */
public class PacketGrenade implements IMessage
{
    private int id;
    private int pid;
    private int fuse;

    public PacketGrenade() {}

    public PacketGrenade(EntityPlayer p, int id)
    {
        this(p, id, 0);
    }

    public PacketGrenade(EntityPlayer p, int id, int fuse)
    {
        this.id = id;
        this.pid = p.func_145782_y();
        this.fuse = fuse;
    }

    public static class Handler implements IMessageHandler<PacketGrenade, IMessage>
    {
        @Override
        public IMessage onMessage(PacketGrenade message, MessageContext ctx)
        {
            EntityPlayer player = ctx.getServerHandler().field_147369_b;
            if(player == null)
                return null;

            ItemStack stack = player.func_70694_bm();
            if(stack == null || !(stack.func_77973_b() instanceof ItemGrenade) || stack.field_77994_a <= 0)
                return null;

            ItemGrenade grenade = (ItemGrenade)stack.func_77973_b();

            if(message.id == 0)
            {
                player.field_70170_p.func_72838_d(new EntityGrenade(player.field_70170_p, player, grenade, message.fuse));
            }
            else if(message.id == 1)
            {
                EntityGrenade inHand = new EntityGrenade(player.field_70170_p, player, grenade, 0);
                inHand.field_70159_w = 0.0D;
                inHand.field_70181_x = 0.0D;
                inHand.field_70179_y = 0.0D;
                inHand.func_70107_b(inHand.field_70165_t, inHand.field_70163_u - 0.5D, inHand.field_70161_v);
                player.field_70170_p.func_72838_d(inHand);
                inHand.explode();
            }
            else return null;

            if(!player.field_71075_bZ.field_75098_d)
                --stack.field_77994_a;
            return null;
        }
    }

    public void fromBytes(ByteBuf buf)
    {
        id = buf.readInt();
        pid = buf.readInt();
        fuse = buf.readInt();
    }

    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(id);
        buf.writeInt(pid);
        buf.writeInt(fuse);
    }
}
