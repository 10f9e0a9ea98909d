/*
 * Carries a statue soldier's pose to the server. The constructor packs 16 ints (two truncated
 * floats, head, four limbs on three axes, forwardRot) and three position doubles into a buffer.
 * toBytes prefixes an action id and the soldier's entity id, and fromBytes reads those two and
 * keeps the rest. The server handler finds the soldier, then either applies the pose for action 0
 * and rebroadcasts it, or calls func_70106_y for any other action.
 */
package ctb.packet.server;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTB;
import ctb.entity.EntitySoldier;
import ctb.packet.client.PacketSyncStatueClient;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.server.MinecraftServer;

public class PacketSyncStatue implements IMessage {

	private int id;
	private EntityLivingBase player;
	private int pID;
	private ByteBuf buf;
	
	public PacketSyncStatue() {}
	
	public PacketSyncStatue(EntitySoldier p, int id) {
		this.id = id;
		this.pID = p.func_145782_y();
		this.buf = Unpooled.buffer();
		
		// The float casts truncate, so 45.9 is sent as 45, and the handler reads these back as
		// whole numbers.
		this.buf.writeInt((int)p.field_70177_z);
		this.buf.writeInt((int)p.field_70125_A);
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
		// The position doubles follow the 16 ints, giving 88 payload bytes after the two header
		// ints.
		this.buf.writeDouble(p.field_70165_t);
		this.buf.writeDouble(p.field_70163_u);
		this.buf.writeDouble(p.field_70161_v);

	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.id = buf.readInt();
		this.pID = buf.readInt();
		this.buf = buf;
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.id);
		buf.writeInt(this.pID);
		buf.writeBytes(this.buf);
	}
	
	public static class Handler implements IMessageHandler<PacketSyncStatue, IMessage> {

		@Override
		public IMessage onMessage(PacketSyncStatue message,
				MessageContext ctx) {
			// Every world is scanned; a later world's EntitySoldier with this id replaces an
			// earlier match, and other entity types are ignored.
			for(int i = 0;i<MinecraftServer.func_71276_C().field_71305_c.length;i++) {
				if(MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pID) instanceof EntitySoldier) //if the entity exists in the world
				{
					message.player = (EntityLivingBase) MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pID); //the entity equals the entity in the world that has the id we are looking for
				}
			}
			// Only a creative player poses statues: the pose screen opens from a creative click,
			// which also made the soldier a statue on the server.
			if(message.player != null && ctx.getServerHandler().field_147369_b.field_71075_bZ.field_75098_d && ((EntitySoldier)message.player).isStatue) {				
				
				if(message.id == 0) {
					// Reads must follow the constructor's write order exactly, since the buffer
					// carries no field tags.
					ByteBuf buf = message.buf;
					
					EntitySoldier es = (EntitySoldier) message.player;
					es.field_70126_B = es.field_70177_z = (buf.readInt()); //prev is set to make rendering smooth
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
					// func_70634_a receives the coordinates just read, passing them through the
					// entity's own positioning call after the direct assignment.
					es.func_70634_a(es.field_70165_t, es.field_70163_u, es.field_70161_v);
		
					
					// The updated pose goes to every client, not only the sender, with action 0.
					CTB.ctbChannel.sendToAll(new PacketSyncStatueClient((EntitySoldier)es, 0));
					
				} else {
					// Any non-zero action skips the pose buffer entirely.
					EntitySoldier es = (EntitySoldier)message.player;
					es.func_70106_y();
				}
			}
			
			return null;
		}

	}
}
