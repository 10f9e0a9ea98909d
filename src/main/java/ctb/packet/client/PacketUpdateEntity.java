/*
 * Copies an entity's NBT state, written by func_70109_d at construction, to the client entity with
 * the same id, where func_70020_e loads it. The message holds the tag rather than the entity, so
 * only the id and the tag cross the wire.
 */
package ctb.packet.client;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class PacketUpdateEntity implements IMessage{

	public int entityId;
	public NBTTagCompound tagCompound;
	
	public PacketUpdateEntity(){}
	
	public PacketUpdateEntity(Entity entity) {
		this.entityId = entity.func_145782_y();
		// A fresh compound is filled here, so the tag holds only what func_70109_d writes.
		this.tagCompound = new NBTTagCompound();
		entity.func_70109_d(this.tagCompound);
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.entityId = buf.readInt();
		this.tagCompound = ByteBufUtils.readTag(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.entityId);
		ByteBufUtils.writeTag(buf, this.tagCompound);
	}

	public static class Handler implements IMessageHandler<PacketUpdateEntity, IMessage>{
		
		@Override
		public IMessage onMessage(final PacketUpdateEntity message, MessageContext ctx) {
			
			this.readMessage(message, ctx);
			
			return null;
		}
		
		@SideOnly(Side.CLIENT)
		public void readMessage(PacketUpdateEntity message, MessageContext ctx){
			Minecraft mc = Minecraft.func_71410_x();
			EntityPlayer player = mc.field_71439_g;
			
			// The entity is looked up in the local player's world; an id with no entity there
			// returns early and the tag is dropped.
			Entity entity = player.field_70170_p.func_73045_a(message.entityId);
			if(entity == null)return;
			entity.func_70020_e(message.tagCompound);
		}
		
	}

}
