package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBClientTicker;
import ctb.CTBPlayer;
import ctb.items.ItemGun;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Server to the client of a player about that player's gun: id 2, a shot went past them
 * (suppression); id 3, the held gun jammed.
 */
public class PacketGunClient implements IMessage
{
    /** Ticks of suppression sway a near miss gives. */
    private static final int SUPPRESSION_TICKS = 60;

    private int id;
    private int pid;

    public PacketGunClient() {}

    public PacketGunClient(EntityPlayer p, int id)
    {
        this.id = id;
        this.pid = p.func_145782_y();
    }

    public static class Handler implements IMessageHandler<PacketGunClient, IMessage>
    {
        @Override
        public IMessage onMessage(PacketGunClient message, MessageContext ctx)
        {
            if(ctx.side == Side.CLIENT) runMessage(message, ctx);
            return null;
        }

        @SideOnly(Side.CLIENT)
        void runMessage(PacketGunClient message, MessageContext ctx)
        {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            if(player == null)
                return;

            if(message.id == 2)
            {
                CTBClientTicker.suppressionAmount = SUPPRESSION_TICKS;
            }
            else if(message.id == 3)
            {
                CTBPlayer.get(player).firing = false;
                ItemStack stack = player.func_70694_bm();
                if(stack != null && stack.func_77973_b() instanceof ItemGun)
                    ((ItemGun)stack.func_77973_b()).setJammed(stack, true);
            }
        }
    }

    public void fromBytes(ByteBuf buf)
    {
        id = buf.readInt();
        pid = buf.readInt();
    }

    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(id);
        buf.writeInt(pid);
    }
}
