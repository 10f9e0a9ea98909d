/*
 * An empty signal that makes the client's open GuiMapSpawn screen call spawnPlayer. It carries no
 * data, so fromBytes and toBytes read and write nothing.
 */
package ctb.packet.client;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.gui.gamemode.minimap.GuiMapSpawn;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class PacketSpawnClient implements IMessage{

	public PacketSpawnClient(){}
	@Override
	public void fromBytes(ByteBuf buf) {
	}
	@Override
	public void toBytes(ByteBuf buf) {
	}
	
	public static class Handler implements IMessageHandler<PacketSpawnClient, IMessage>{

		@Override
		public IMessage onMessage(PacketSpawnClient message, MessageContext ctx) {
			
			this.readMessage(message, ctx);
			
			return null;
		}
		@SideOnly(Side.CLIENT)
		public void readMessage(PacketSpawnClient message, MessageContext ctx){
			Minecraft mc = Minecraft.func_71410_x();
			EntityPlayer player = mc.field_71439_g;
			// Nothing happens unless a player exists and the current screen is a GuiMapSpawn; if
			// that screen was closed before the packet arrived, the signal is dropped.
			if(player!=null&&mc.field_71462_r!=null&&mc.field_71462_r instanceof GuiMapSpawn){
				((GuiMapSpawn) mc.field_71462_r).spawnPlayer();
			}
		}
		
	}
	
}
