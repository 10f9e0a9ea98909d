/*
 * Sends a player's holster state from a client to the server, which relays it. The handler sets
 * the holster on the sender's CTBPlayer data. When sendBack is set, it replies only to the sender
 * with one PacketHolsterClient for each player in the server's main world; otherwise it broadcasts
 * the sender's new state to every client.
 */
package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTB;
import ctb.CTBPlayer;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class PacketHolster implements IMessage
{
    private int holster;
    /**
     * When true, the server replies to the sender with every player's state instead of
     * broadcasting the sender's own state.
     */
    public boolean sendBack = false;
    private EntityPlayer player;
    private int pid;
    
    public PacketHolster() {}
    
    public PacketHolster(EntityPlayer p, int st)
    {
        holster = st;
        player = p;
        pid = player.func_145782_y();
    }
    
    public PacketHolster(int pid, int st)
    {
        holster = st;
        this.pid = pid;
    }
    
    public static class Handler implements IMessageHandler<PacketHolster, IMessage>
    {
        @Override
        public IMessage onMessage(PacketHolster message, MessageContext ctx)
        {
            // The sender is taken from the connection; the entity id in the message is not used
            // here.
            message.player = ctx.getServerHandler().field_147369_b;
            
            if(message.player != null)
            {
                ctb.CTBPlayer wwp = ctb.CTBPlayer.get(message.player);
                wwp.setHolster(message.holster);
                if(message.sendBack)
                {
                    for(int i = 0; i < MinecraftServer.func_71276_C().func_130014_f_().field_73010_i.size(); i ++)
                    {
                        EntityPlayer p = (EntityPlayer)MinecraftServer.func_71276_C().func_130014_f_().field_73010_i.get(i);
                        CTB.ctbChannel.sendTo(new ctb.packet.PacketHolsterClient(p, ctb.CTBPlayer.get(p).holster ? 1 : 0), (EntityPlayerMP)message.player);
                    }
                }
                else CTB.ctbChannel.sendToAll(new PacketHolsterClient(message.player, wwp.holster ? 1 : 0));
            }

            return null;
        }
        
    }

    public void fromBytes(ByteBuf buf)
    {
        holster = buf.readInt();
        pid = buf.readInt();
        sendBack = buf.readBoolean();
    }

    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(holster);
        // A live player's current entity id is preferred over the stored one. fromBytes reads
        // these three fields in the same order.
        if(player != null) buf.writeInt(player.func_145782_y());
        else buf.writeInt(pid);
        buf.writeBoolean(sendBack);
    }

}
