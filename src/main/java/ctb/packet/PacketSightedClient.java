/*
 * Carries one player's sighted state from server to clients as two ints, the state and an entity
 * id. On receipt the client resolves the id in its current world and copies the state onto that
 * player's CTBPlayer, skipping the local player so its own value is left as it is.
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

public class PacketSightedClient implements IMessage {
    private int sighted;
    private EntityPlayer player;
    private int pid;
    private static double speed = 0.0d;

    public PacketSightedClient() {
    }

    public PacketSightedClient(EntityPlayer playerEntity, int state) {
        sighted = state;
        player = playerEntity;
        // Only the id is written to the buffer; the receiving side looks the player up again from
        // it.
        pid = playerEntity.func_145782_y();
    }

    /**
     * Reads state then id, the order toBytes writes them.
     */
    public void fromBytes(ByteBuf buf) {
        sighted = buf.readInt();
        pid = buf.readInt();
    }

    public void toBytes(ByteBuf buf) {
        buf.writeInt(sighted);
        buf.writeInt(pid);
    }

    public static class Handler implements IMessageHandler<PacketSightedClient, IMessage> {
        @Override
        public IMessage onMessage(PacketSightedClient message, MessageContext ctx) {
            // The client-only work sits in a separate SideOnly method, so client classes are only
            // touched when the side is CLIENT.
            if (ctx.side == Side.CLIENT) {
                runMessage(message, ctx);
            }
            return null;
        }

        @SideOnly(Side.CLIENT)
        void runMessage(PacketSightedClient message, MessageContext ctx) {
            // If the id does not resolve to an EntityPlayer, player stays null, since fromBytes
            // never sets it, and nothing changes.
            if (Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pid) instanceof EntityPlayer) {
                message.player = (EntityPlayer) Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pid);
            }
            // The local player is skipped so an incoming value does not overwrite its own state.
            if (message.player != null && message.player != Minecraft.func_71410_x().field_71439_g) {
                CTBPlayer wwp = CTBPlayer.get(message.player);
                wwp.sighted = message.sighted;
            }
        }
    }
}
