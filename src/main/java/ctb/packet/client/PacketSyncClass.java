/*
 * Copies a player's class data, saved by CTBPlayer.saveClassData as an NBT tag, to the client
 * entity with the same entity id, where loadClassData reads it back. The tag is written into a
 * private buffer at construction, and toBytes appends that buffer after the id. On receipt,
 * fromBytes keeps the incoming buffer and the handler reads the tag from it.
 */
package ctb.packet.client;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTBPlayer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class PacketSyncClass implements IMessage{

	private ByteBuf b;
	private EntityPlayer player;
	private int pID = 0;

	public PacketSyncClass () {}

    public PacketSyncClass (EntityPlayer p) {
    	this.player = p;
    	this.pID = p.func_145782_y();
    	// The tag is serialized once here, so later changes to the player's class data are not
    	// reflected in this message.
    	b = Unpooled.buffer();
        CTBPlayer wwp = CTBPlayer.get(this.player);
        ByteBufUtils.writeTag(b, wwp.saveClassData(new NBTTagCompound()));
    }
    public static int times;
    @Override
    public void fromBytes (ByteBuf buf) {
    	this.pID = buf.readInt();
    	// The remaining bytes are not copied; the handler reads the tag directly from this buffer.
    	this.b = buf;
    }

    @Override
    public void toBytes (ByteBuf buf) {
    	buf.writeInt(this.pID);
        buf.writeBytes(this.b);
    }

    public static class Handler implements IMessageHandler<PacketSyncClass, IMessage> {

		@Override
        public IMessage onMessage (final PacketSyncClass message, MessageContext ctx) {
			
			// A missing entity, or one that is not an EntityPlayer, leaves player null and the
			// data is discarded.
			if(Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID) instanceof EntityPlayer)
            	message.player = (EntityPlayer) Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID);
            if (message.player != null) {
                CTBPlayer wwp = CTBPlayer.get(message.player);
                ByteBuf buf = message.b;
                wwp.loadClassData(ByteBufUtils.readTag(buf));
            }
            return null;
        }
    }
}
