package ctb.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBPlayer;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * The server's copy of a player's CTBPlayer state, sent to the clients. It carries back every
 * field PacketCTBPlayer sends to the server, so a client never echoes a stale value, plus what
 * the server changes on its own (death, fade out, squad, training, cooldowns, kills, stance,
 * spawn protection). With lightOnly set it carries only the light level.
 */
public class PacketCTBPlayerClient implements IMessage
{
    private int pID;
    private boolean lightOnly;
    private float light;
    private NBTTagCompound data;

    public PacketCTBPlayerClient() {}

    public PacketCTBPlayerClient(EntityPlayer p)
    {
        this(p, false);
    }

    public PacketCTBPlayerClient(EntityPlayer p, boolean lightOnly)
    {
        this.pID = p.func_145782_y();
        this.lightOnly = lightOnly;
        CTBPlayer ctbPlayer = CTBPlayer.get(p);
        this.light = ctbPlayer.light;
        if(!lightOnly)
        {
            data = new NBTTagCompound();
            data.func_74757_a("dualWield", ctbPlayer.dualWield);
            data.func_74757_a("killing", ctbPlayer.killing);
            data.func_74757_a("blocking", ctbPlayer.blocking);
            data.func_74768_a("side", ctbPlayer.side);
            data.func_74768_a("bipodOut", ctbPlayer.bipodOut);
            data.func_74768_a("money", ctbPlayer.money);
            data.func_74776_a("blood", ctbPlayer.blood);
            data.func_74768_a("armsLevel", ctbPlayer.armsLevel);
            data.func_74768_a("selClass", ctbPlayer.selClass);
            data.func_74768_a("selKit", ctbPlayer.selKit);
            data.func_74768_a("chatType", ctbPlayer.chatType);
            data.func_74768_a("selNation", ctbPlayer.selNation);
            data.func_74757_a("weaponSwinging", ctbPlayer.weaponSwinging);
            data.func_74768_a("weaponSwingType", ctbPlayer.weaponSwingType);
            if(ctbPlayer.dualWieldGun != null)
            {
                NBTTagCompound gun = new NBTTagCompound();
                ctbPlayer.dualWieldGun.func_77955_b(gun);
                data.func_74782_a("dualWieldGun", gun);
            }
            data.func_74757_a("dead", ctbPlayer.dead);
            data.func_74768_a("deathTime", ctbPlayer.deathTime);
            data.func_74768_a("fadeOut", ctbPlayer.fadeOut);
            data.func_74768_a("squad", ctbPlayer.squad);
            data.func_74768_a("squadSlot", ctbPlayer.squadSlot);
            data.func_74757_a("training", ctbPlayer.training);
            data.func_74768_a("marksmanCooldown", ctbPlayer.marksmanCooldown);
            data.func_74768_a("utilityCooldown", ctbPlayer.utilityCooldown);
            data.func_74768_a("transportCooldown", ctbPlayer.transportCooldown);
            data.func_74768_a("armoredCarCooldown", ctbPlayer.armoredCarCooldown);
            data.func_74768_a("lightTankCooldown", ctbPlayer.lightTankCooldown);
            data.func_74768_a("mediumTankCooldown", ctbPlayer.mediumTankCooldown);
            data.func_74768_a("heavyTankCooldown", ctbPlayer.heavyTankCooldown);
            data.func_74768_a("kills", ctbPlayer.kills);
            data.func_74768_a("stance", ctbPlayer.stance);
            data.func_74768_a("spawnProtect", ctbPlayer.spawnProtect);
            data.func_74768_a("prevSelClass", ctbPlayer.prevSelClass);
        }
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        pID = buf.readInt();
        lightOnly = buf.readBoolean();
        light = buf.readFloat();
        if(!lightOnly)
        {
            data = ByteBufUtils.readTag(buf);
        }
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(pID);
        buf.writeBoolean(lightOnly);
        buf.writeFloat(light);
        if(!lightOnly)
        {
            ByteBufUtils.writeTag(buf, data);
        }
    }

    public static class Handler implements IMessageHandler<PacketCTBPlayerClient, IMessage>
    {
        @Override
        public IMessage onMessage(PacketCTBPlayerClient message, MessageContext ctx)
        {
            if(ctx.side == Side.CLIENT) runMessage(message, ctx);
            return null;
        }

        @SideOnly(Side.CLIENT)
        void runMessage(PacketCTBPlayerClient message, MessageContext ctx)
        {
            if(Minecraft.func_71410_x().field_71441_e == null || !(Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID) instanceof EntityPlayer))
                return;
            EntityPlayer player = (EntityPlayer)Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID);
            CTBPlayer ctbPlayer = CTBPlayer.get(player);
            if(ctbPlayer == null)
                return;
            ctbPlayer.light = message.light;
            if(message.lightOnly || message.data == null)
                return;
            NBTTagCompound data = message.data;
            ctbPlayer.dualWield = data.func_74767_n("dualWield");
            ctbPlayer.killing = data.func_74767_n("killing");
            ctbPlayer.blocking = data.func_74767_n("blocking");
            ctbPlayer.side = data.func_74762_e("side");
            ctbPlayer.bipodOut = data.func_74762_e("bipodOut");
            ctbPlayer.money = data.func_74762_e("money");
            ctbPlayer.blood = data.func_74760_g("blood");
            ctbPlayer.armsLevel = data.func_74762_e("armsLevel");
            ctbPlayer.selClass = data.func_74762_e("selClass");
            ctbPlayer.selKit = data.func_74762_e("selKit");
            ctbPlayer.chatType = data.func_74762_e("chatType");
            ctbPlayer.selNation = data.func_74762_e("selNation");
            ctbPlayer.weaponSwinging = data.func_74767_n("weaponSwinging");
            ctbPlayer.weaponSwingType = data.func_74762_e("weaponSwingType");
            ctbPlayer.dualWieldGun = data.func_74764_b("dualWieldGun") ? ItemStack.func_77949_a(data.func_74775_l("dualWieldGun")) : null;
            ctbPlayer.dead = data.func_74767_n("dead");
            ctbPlayer.deathTime = data.func_74762_e("deathTime");
            ctbPlayer.fadeOut = data.func_74762_e("fadeOut");
            ctbPlayer.squad = data.func_74762_e("squad");
            ctbPlayer.squadSlot = data.func_74762_e("squadSlot");
            ctbPlayer.training = data.func_74767_n("training");
            ctbPlayer.marksmanCooldown = data.func_74762_e("marksmanCooldown");
            ctbPlayer.utilityCooldown = data.func_74762_e("utilityCooldown");
            ctbPlayer.transportCooldown = data.func_74762_e("transportCooldown");
            ctbPlayer.armoredCarCooldown = data.func_74762_e("armoredCarCooldown");
            ctbPlayer.lightTankCooldown = data.func_74762_e("lightTankCooldown");
            ctbPlayer.mediumTankCooldown = data.func_74762_e("mediumTankCooldown");
            ctbPlayer.heavyTankCooldown = data.func_74762_e("heavyTankCooldown");
            ctbPlayer.kills = data.func_74762_e("kills");
            ctbPlayer.spawnProtect = data.func_74762_e("spawnProtect");
            ctbPlayer.prevSelClass = data.func_74762_e("prevSelClass");
            // The local player's stance is set by the client itself and reaches the server
            // through PacketStance, so only the other players take it from here.
            if(player != Minecraft.func_71410_x().field_71439_g)
            {
                ctbPlayer.stance = data.func_74762_e("stance");
            }
        }
    }
}
