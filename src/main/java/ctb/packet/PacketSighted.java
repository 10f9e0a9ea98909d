/*
 * Relays a player's sighted state: a client sends one int, and the server stores it on that
 * player's CTBPlayer and rebroadcasts it to every client as a PacketSightedClient carrying the
 * sender's entity id.
 */
package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTB;
import ctb.CTBPlayer;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;

public class PacketSighted implements IMessage {
    private int sighted;

    public PacketSighted() {
    }

    public PacketSighted(EntityPlayer player, int state) {
        sighted = state;
    }

    public PacketSighted(int playerId, int state) {
        sighted = state;
    }

    /**
     * One 4-byte int, matching toBytes.
     */
    public void fromBytes(ByteBuf buf) {
        sighted = buf.readInt();
    }

    public void toBytes(ByteBuf buf) {
        buf.writeInt(sighted);
    }

    public static class Handler implements IMessageHandler<PacketSighted, IMessage> {
        @Override
        public IMessage onMessage(PacketSighted message, MessageContext ctx) {
            // The player comes from the server connection, so a sender can only set its own state.
            EntityPlayer player = ctx.getServerHandler().field_147369_b;
            if (player != null) {
                CTBPlayer ctbPlayer = CTBPlayer.get(player);
                ctbPlayer.sighted = message.sighted;
                // The broadcast also reaches the sender, whose client skips it as the local
                // player.
                CTB.ctbChannel.sendToAll(new PacketSightedClient(player, ctbPlayer.sighted));
            }
            return null;
        }
    }
}
