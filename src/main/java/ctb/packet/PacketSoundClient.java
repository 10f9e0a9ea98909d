package ctb.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.loading.Settings;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Server to clients: play a sound. A gun sound (gunSound) plays at x, y, z, scaled by the gun
 * volume setting, and in airsoft mode as the airsoft sound of airsoftName; the shooter does not
 * get it again (they heard their own shot). Any other sound plays at the player it names, or at
 * the listener.
 */
public class PacketSoundClient implements IMessage
{
    private String sName;
    private EntityPlayer player;
    private int pID;
    private boolean hasPlayer;

    public boolean gunSound = false;
    public double x, y, z;
    public float pitch = 1.0F;
    public String airsoftName = "";
    /** Sent with a dual-wielded gun. */
    public boolean dw = false;
    /** Rounds left in the gun that fired. */
    public int am;

    public PacketSoundClient() {}

    public PacketSoundClient(String soundName)
    {
        this(soundName, null);
    }

    public PacketSoundClient(String soundName, EntityPlayer playerEntity)
    {
        sName = soundName;
        player = playerEntity;
        if(playerEntity != null)
        {
            hasPlayer = true;
            pID = playerEntity.func_145782_y();
        }
    }

    public static class Handler implements IMessageHandler<PacketSoundClient, IMessage>
    {
        @Override
        public IMessage onMessage(PacketSoundClient message, MessageContext ctx)
        {
            if(ctx.side == Side.CLIENT) runMessage(message, ctx);
            return null;
        }

        @SideOnly(Side.CLIENT)
        void runMessage(PacketSoundClient message, MessageContext ctx)
        {
            Minecraft mc = Minecraft.func_71410_x();
            if(mc.field_71441_e == null || mc.field_71439_g == null)
                return;

            Entity source = message.hasPlayer ? mc.field_71441_e.func_73045_a(message.pID) : null;
            String name = message.sName.contains(":") ? message.sName : "ctb:" + message.sName;

            if(message.gunSound)
            {
                if(message.hasPlayer && message.pID == mc.field_71439_g.func_145782_y())
                    return;

                if(Settings.airsoft_mode && message.airsoftName != null && !message.airsoftName.isEmpty())
                    name = "ctb:airsoft_" + message.airsoftName + "_fire";

                float volume = 6.0F * Settings.gunVolume / 100.0F;
                mc.field_71441_e.func_72980_b(message.x, message.y, message.z, name, volume, message.pitch, false);
            }
            else if(source instanceof EntityPlayer)
            {
                ((EntityPlayer)source).func_85030_a(name, 1.0F, message.pitch);
            }
            else
            {
                mc.field_71439_g.func_85030_a(name, 1.0F, message.pitch);
            }
        }
    }

    public void fromBytes(ByteBuf buf)
    {
        sName = ByteBufUtils.readUTF8String(buf);
        hasPlayer = buf.readBoolean();
        pID = buf.readInt();
        pitch = buf.readFloat();
        gunSound = buf.readBoolean();
        if(gunSound)
        {
            x = buf.readDouble();
            y = buf.readDouble();
            z = buf.readDouble();
        }
        airsoftName = ByteBufUtils.readUTF8String(buf);
        dw = buf.readBoolean();
        am = buf.readInt();
    }

    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeUTF8String(buf, sName);
        buf.writeBoolean(hasPlayer);
        buf.writeInt(pID);
        buf.writeFloat(pitch);
        buf.writeBoolean(gunSound);
        if(gunSound)
        {
            buf.writeDouble(x);
            buf.writeDouble(y);
            buf.writeDouble(z);
        }
        ByteBufUtils.writeUTF8String(buf, airsoftName == null ? "" : airsoftName);
        buf.writeBoolean(dw);
        buf.writeInt(am);
    }
}
