/*
 * Asks the server to play a named sound for the sending player. The message carries the name, an
 * entity id, a pitch and, when gunSound is set, three coordinates. The handler takes the player
 * from the connection rather than the id and plays only when gunSound is false, with volume 1.0
 * and the sent pitch.
 */
package ctb.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;

public class PacketSound implements IMessage {
    private String sName;
    private EntityPlayer player;
    private int pID;

    /**
     * When true, toBytes appends x, y and z and the handler skips playback.
     */
    public boolean gunSound = false;
    public double x, y, z;
    public float pitch = 1.0f;

    public PacketSound() {
    }

    /**
     * A null player leaves pID at 0.
     */
    public PacketSound(String soundName, EntityPlayer playerEntity) {
        sName = soundName;
        player = playerEntity;
        if (playerEntity != null) {
            pID = player.func_145782_y();
        }
    }

    /**
     * Layout must match toBytes: UTF-8 name, int id, float pitch, boolean flag, then three doubles
     * only when the flag is true.
     */
    public void fromBytes(ByteBuf buf) {
        sName = ByteBufUtils.readUTF8String(buf);
        pID = buf.readInt();
        pitch = buf.readFloat();
        gunSound = buf.readBoolean();
        if (gunSound) {
            x = buf.readDouble();
            y = buf.readDouble();
            z = buf.readDouble();
        }
    }

    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, sName);
        buf.writeInt(pID);
        buf.writeFloat(pitch);
        buf.writeBoolean(gunSound);
        if (gunSound) {
            buf.writeDouble(x);
            buf.writeDouble(y);
            buf.writeDouble(z);
        }
    }

    public static class Handler implements IMessageHandler<PacketSound, IMessage> {
        @Override
        public IMessage onMessage(PacketSound message, MessageContext ctx) {
            message.player = ctx.getServerHandler().field_147369_b;
            if (message.player != null && !message.gunSound) {
                // func_85173_a gets the sender as its first argument along with the name, volume
                // 1.0 and the sent pitch.
                message.player.field_70170_p.func_85173_a(message.player, message.sName, 1.0F, message.pitch);
            }
            return null;
        }
    }
}
