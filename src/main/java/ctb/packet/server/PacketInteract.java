/*
 * Lets a client set the locked flag on a bunker door and its neighbouring block. The constructor
 * records the sender's entity id, block coordinates, the lock value and a metadata int, and
 * fromBytes and toBytes move them in the same order. On the server the handler ignores the sent id
 * and uses the connection's player instead. It requires field_75098_d to be set and the block to
 * be within range before updating the addressed TileBunkerDoor and the partner block above or
 * below.
 */
package ctb.packet.server;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.tileentity.TileBunkerDoor;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class PacketInteract implements IMessage {

	private boolean lock;
	private EntityPlayer player;
	private double x, y, z;
	private int md, pID;
	
	public PacketInteract() {}
	
	public PacketInteract(EntityPlayer p, double px, double py, double pz, boolean locked, int ogMD) {
		pID = p.func_145782_y();
		x = px;
		y = py;
		z = pz;
		lock = locked;
		md = ogMD;
		
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		pID = buf.readInt();
		x = buf.readDouble();
		y = buf.readDouble();
		z = buf.readDouble();
		lock = buf.readBoolean();
		md = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(pID);
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
		buf.writeBoolean(lock);
		buf.writeInt(md);
	}
	
	public static class Handler implements IMessageHandler<PacketInteract, IMessage> {
		
		@Override
		public IMessage onMessage(PacketInteract message, MessageContext ctx) {
			
			message.player = ctx.getServerHandler().field_147369_b;
			
			if(message.player != null) {
				
				EntityPlayer player = message.player;
				
				player.func_70694_bm();
				
				World world = player.field_70170_p;
				boolean locked = message.lock;
				int ogMD = message.md;
				// Casting truncates toward zero, so a sent -3.7 becomes -3, not -4.
				int x = (int)message.x;
				int y = (int)message.y;
				int z = (int)message.z;
				// The range test applies func_70092_e to the block centre, offset 0.5 on each
				// axis. A value of 64 or more ends the handler before any tile changes.
				if(!player.field_71075_bZ.field_75098_d || player.func_70092_e((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D) >= 64.0D) {
					return null;
				}
				TileEntity te = world.func_147438_o(x, y, z);
				if(te instanceof TileBunkerDoor) {
					TileBunkerDoor bd2 = (TileBunkerDoor)te;
					bd2.locked = locked;
					world.func_147471_g(x, y, z);
					bd2.func_70296_d();
				}
				// Bit 8 of the metadata picks the partner: 9 has it set and updates y - 1, while 1
				// updates y + 1. A missing TileBunkerDoor at either place is skipped.
				if((ogMD & 8) != 0) {
					TileEntity te2 = world.func_147438_o(x, y - 1, z);
					if(te2 instanceof TileBunkerDoor) {
						TileBunkerDoor bd2 = (TileBunkerDoor)te2;
						bd2.locked = locked;
						world.func_147471_g(x, y - 1, z);
						bd2.func_70296_d();
					}
				} else {
					TileEntity te2 = world.func_147438_o(x, y + 1, z);
					if(te2 instanceof TileBunkerDoor) {
						TileBunkerDoor bd2 = (TileBunkerDoor)te2;
						bd2.locked = locked;
						world.func_147471_g(x, y + 1, z);
						bd2.func_70296_d();
					}
				}
				
			}
			return null;
		}

	}
	
}
