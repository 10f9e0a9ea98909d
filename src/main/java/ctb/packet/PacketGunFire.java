package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTBPlayer;
import ctb.items.ItemGun;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Client to server: the trigger of the held gun was pulled (firing) or released. A pull fires one
 * shot on the server when the gun has a round (a grenade under the grenade launcher) and its delay
 * is over; auto and burst fire go on from ItemGun's server tick until the release.
 */
public class PacketGunFire implements IMessage
{
    private boolean firing;
    private boolean autoBolt;
    private boolean fancyScopes;
    private int pid;

    public PacketGunFire() {}

    public PacketGunFire(EntityPlayer p, boolean firing, boolean autoBolt, boolean fancyScopes)
    {
        this.firing = firing;
        this.autoBolt = autoBolt;
        this.fancyScopes = fancyScopes;
        this.pid = p.func_145782_y();
    }

    public static class Handler implements IMessageHandler<PacketGunFire, IMessage>
    {
        @Override
        public IMessage onMessage(PacketGunFire message, MessageContext ctx)
        {
            EntityPlayer player = ctx.getServerHandler().field_147369_b;
            if(player == null)
                return null;

            CTBPlayer data = CTBPlayer.get(player);
            data.fancyScopes = message.fancyScopes;

            if(!message.firing)
            {
                data.firing = false;
                return null;
            }

            ItemStack stack = player.func_70694_bm();
            if(stack != null && stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null)
            {
                ItemGun gun = (ItemGun)stack.func_77973_b();
                int rounds = stack.field_77990_d.func_74762_e("usingGL") == 1 ? stack.field_77990_d.func_74762_e("secAmmo") : gun.getAmmoCount(stack);
                if(rounds > 0 && data.getDelay() <= 0)
                    gun.fireServer(stack, player, message.autoBolt);
            }
            return null;
        }
    }

    public void fromBytes(ByteBuf buf)
    {
        firing = buf.readBoolean();
        autoBolt = buf.readBoolean();
        fancyScopes = buf.readBoolean();
        pid = buf.readInt();
    }

    public void toBytes(ByteBuf buf)
    {
        buf.writeBoolean(firing);
        buf.writeBoolean(autoBolt);
        buf.writeBoolean(fancyScopes);
        buf.writeInt(pid);
    }
}
