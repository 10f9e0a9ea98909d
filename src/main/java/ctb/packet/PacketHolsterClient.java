/*
 * Delivers one player's holster state from the server to clients. The client handler looks up the
 * entity id in the client world and, if it is a player other than the local one, sets that
 * player's CTBPlayer holster value.
 */
package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBPlayer;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class PacketHolsterClient implements IMessage
{
    private int holster;
    private EntityPlayer player;
    private int pid;
    
    public PacketHolsterClient() {}
    
    public PacketHolsterClient(EntityPlayer p, int st)
    {
        holster = st;
        player = p;
        pid = p.func_145782_y();
    }
    
    public static class Handler implements IMessageHandler<PacketHolsterClient, IMessage>
    {
        @Override
        public IMessage onMessage(PacketHolsterClient message, MessageContext ctx)
        {
            // The client-only lookup sits in a separate method marked client-side, so the handler
            // class can still load on a server.
            if(ctx.side == Side.CLIENT) runMessage(message, ctx);
            return null;
        }

        @SideOnly(Side.CLIENT)
        void runMessage(PacketHolsterClient message, MessageContext ctx)
        {
            if(Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pid) instanceof EntityPlayer)
                message.player = (EntityPlayer)Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pid);
            // The local player's own state is never overwritten. An id that matches no player
            // leaves player null, and the message has no effect.
            if(message.player != null && message.player != Minecraft.func_71410_x().field_71439_g)
            {
                ctb.CTBPlayer wwp = ctb.CTBPlayer.get(message.player);
                wwp.setHolster(message.holster);
            }
        }
        
    }

    public void fromBytes(ByteBuf buf)
    {
        holster = buf.readInt();
        pid = buf.readInt();
    }

    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(holster);
        // The order must match fromBytes: holster first, then entity id.
        buf.writeInt(pid);
    }

}
