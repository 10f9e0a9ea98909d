package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBPlayer;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * A player's stance (0 standing, 1 crouching, 2 lying), both ways under one id. To the server: the
 * sender's new stance, passed on to every client; with sendBack the sender gets every player's
 * stance instead (at login). To a client: the stance of another player.
 */
public class PacketStance implements IMessage
{
    private int stance;
    public boolean sendBack = false;
    private EntityPlayer player;
    private int pid;

    public PacketStance() {}

    public PacketStance(EntityPlayer p, int st)
    {
        stance = st;
        player = p;
        pid = p.func_145782_y();
    }

    public PacketStance(int pid, int st)
    {
        stance = st;
        this.pid = pid;
    }

    public static class Handler implements IMessageHandler<PacketStance, IMessage>
    {
        @Override
        public IMessage onMessage(PacketStance message, MessageContext ctx)
        {
            if(ctx.side == Side.CLIENT)
                runMessage(message, ctx);
            else
                runServer(message, ctx);
            return null;
        }

        void runServer(PacketStance message, MessageContext ctx)
        {
            message.player = ctx.getServerHandler().field_147369_b;
            if(message.player == null)
                return;

            CTBPlayer.get(message.player).setStance(message.stance);

            if(message.sendBack)
            {
                for(int i = 0; i < MinecraftServer.func_71276_C().func_130014_f_().field_73010_i.size(); i++)
                {
                    EntityPlayer p = (EntityPlayer)MinecraftServer.func_71276_C().func_130014_f_().field_73010_i.get(i);
                    CTB.ctbChannel.sendTo(new PacketStance(p, CTBPlayer.get(p).getStance()), (EntityPlayerMP)message.player);
                }
            }
            else CTB.ctbChannel.sendToAll(new PacketStance(message.player, message.stance));
        }

        @SideOnly(Side.CLIENT)
        void runMessage(PacketStance message, MessageContext ctx)
        {
            Entity e = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pid);
            if(e instanceof EntityPlayer && e != Minecraft.func_71410_x().field_71439_g)
                CTBPlayer.get((EntityPlayer)e).setStance(message.stance);
        }
    }

    public void fromBytes(ByteBuf buf)
    {
        pid = buf.readInt();
        stance = buf.readInt();
        sendBack = buf.readBoolean();
    }

    public void toBytes(ByteBuf buf)
    {
        if(player != null) buf.writeInt(player.func_145782_y());
        else buf.writeInt(pid);
        buf.writeInt(stance);
        buf.writeBoolean(sendBack);
    }
}
