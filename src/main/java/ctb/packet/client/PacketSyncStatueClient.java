/*
 * Freezes an EntitySoldier on the client into a statue pose. The constructor writes its yaw,
 * pitch, head, arm, leg and forward rotations as sixteen ints and its three coordinates as doubles
 * into a private buffer, and toBytes sends the id and entity id followed by that buffer. The
 * handler reads the values back in the same order onto the client entity, so the order of writes
 * in the constructor and reads in the handler must match exactly, because the buffer carries no
 * field tags.
 */
package ctb.packet.client;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.entity.EntitySoldier;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;

public class PacketSyncStatueClient implements IMessage{

	private int id;
	private EntityLivingBase player;
	private int pID;
	private ByteBuf buf;

	public PacketSyncStatueClient () {}

	public PacketSyncStatueClient (EntitySoldier p, int id) {
    	this.id = id;
    	this.pID = p.func_145782_y();
		this.buf = Unpooled.buffer();
        // The two float angles are truncated toward zero here, so 37.8 arrives as 37.
        this.buf.writeInt((int) p.field_70177_z);
        this.buf.writeInt((int) p.field_70125_A);
        this.buf.writeInt(p.headRot);
        this.buf.writeInt(p.rHandRotX);
        this.buf.writeInt(p.rHandRotY);
        this.buf.writeInt(p.rHandRotZ);
        this.buf.writeInt(p.lHandRotX);
        this.buf.writeInt(p.lHandRotY);
        this.buf.writeInt(p.lHandRotZ);
        this.buf.writeInt(p.rLegRotX);
        this.buf.writeInt(p.rLegRotY);
        this.buf.writeInt(p.rLegRotZ);
        this.buf.writeInt(p.lLegRotX);
        this.buf.writeInt(p.lLegRotY);
        this.buf.writeInt(p.lLegRotZ);
        this.buf.writeInt(p.forwardRot);
        // The three coordinates follow the sixteen rotation ints as doubles, so they keep full
        // precision.
        this.buf.writeDouble(p.field_70165_t);
        this.buf.writeDouble(p.field_70163_u);
        this.buf.writeDouble(p.field_70161_v);
    }
    @Override
    public void fromBytes (ByteBuf buf) {
    	this.id = buf.readInt();
    	this.pID = buf.readInt();
    	// The rest of the incoming buffer is kept as is and is read field by field in the handler.
    	this.buf = buf;
    }

    @Override
    public void toBytes (ByteBuf buf) {
    	buf.writeInt(id);
    	buf.writeInt(pID);
        buf.writeBytes(this.buf);
    }

    public static class Handler implements IMessageHandler<PacketSyncStatueClient, IMessage> {

		@Override
        public IMessage onMessage (final PacketSyncStatueClient message, MessageContext ctx) {
			
			// A pID of -1, or any id that does not resolve to an EntitySoldier, leaves player
			// null, so the message is ignored.
			if(message.pID!=-1&&Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID) instanceof EntitySoldier)
            	message.player = (EntityLivingBase) Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID);
            // Only id 0 applies the pose; other ids are ignored.
            if (message.player != null&&message.id==0) {
                ByteBuf buf = message.buf;
                EntitySoldier es = (EntitySoldier) message.player;
                es.isStatue = true;
                // The single yaw value is copied into four rotation fields so that they all hold
                // the same angle.
                float f = buf.readInt();
                es.field_70177_z = f;
                es.field_70126_B = f;
                es.field_70761_aq = f;
                es.field_70760_ar = f;
                es.field_70125_A = buf.readInt();
                es.headRot = buf.readInt();
                es.rHandRotX = buf.readInt();
                es.rHandRotY = buf.readInt();
                es.rHandRotZ = buf.readInt();
                es.lHandRotX = buf.readInt();
                es.lHandRotY = buf.readInt();
                es.lHandRotZ = buf.readInt();
                es.rLegRotX = buf.readInt();
                es.rLegRotY = buf.readInt();
                es.rLegRotZ = buf.readInt();
                es.lLegRotX = buf.readInt();
                es.lLegRotY = buf.readInt();
                es.lLegRotZ = buf.readInt();
                es.forwardRot = buf.readInt();
                es.field_70165_t = buf.readDouble();
                es.field_70163_u = buf.readDouble();
                es.field_70161_v = buf.readDouble();
                // The entity is moved to the coordinates just read into its own position fields.
                es.func_70634_a(es.field_70165_t, es.field_70163_u, es.field_70161_v);
            }
            return null;
        }
    }
}
