package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTB;
import ctb.handlers.CTBDataHandler;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

//this packet is sent out from client in order to run code on the server for opening a gui.
public class PacketOpenGui implements IMessage {

	private int guiID;
	private EntityPlayer player;
	private double x, y, z;
	private int pID;

	public PacketOpenGui() {

	}

	public PacketOpenGui(EntityPlayer p, int id) {
		guiID = id;
		player = p;
		if (p == null)
			return;
		pID = player.func_145782_y();
	}

	public PacketOpenGui(EntityPlayer p, int id, double x, double y, double z) {
		this(p, id);
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		guiID = buf.readInt();
		pID = buf.readInt();
		x = buf.readDouble();
		y = buf.readDouble();
		z = buf.readDouble();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(guiID);
		buf.writeInt(pID);
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
	}

	public static class Handler implements IMessageHandler<PacketOpenGui, IMessage> {

		@Override
		public IMessage onMessage(PacketOpenGui message, MessageContext ctx) {

			//set player variable so it isn't just null
			message.player = ctx.getServerHandler().field_147369_b;

			// 2016 and 2017 come from the spawn screens, which only send spawn points and the lobby.
			if (message.player != null && (message.guiID != 2016 && message.guiID != 2017 || CTBDataHandler.isSpawnPoint(message.x, message.y, message.z))) {

				if (message.guiID == 2016) {
					//teleport the ridden entity (or the player) and dismount
					if (message.player.field_70154_o != null) {
						if (message.player.field_70154_o instanceof EntityLivingBase)
							((EntityLivingBase) message.player.field_70154_o).func_70634_a(message.x, message.y, message.z);
						message.player.field_70154_o.field_70153_n = null;
						message.player.field_70154_o = null;
					}
					else
						message.player.func_70634_a(message.x, message.y, message.z);
					message.player.func_82142_c(true);
				} else if (message.guiID == 2017) {
					message.player.func_70634_a(message.x, message.y, message.z);
					message.player.func_82142_c(false);
				} else {
					message.player.openGui(CTB.instance, message.guiID, message.player.field_70170_p, (int) message.x, (int) message.y, (int) message.z);
				}
			}
			return null;
		}

	}

}
