/*
 * Carries a particle request to the client: a position, an optional particle name, an id number
 * and a player's entity id. toBytes and fromBytes handle the fields in the same order, so both
 * must change together. On arrival the handler looks the entity id up in the client world. If it
 * finds a player, particles spawn through that player's world; otherwise the name goes to
 * ParticleEffects.
 */
package ctb.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.particle.ParticleEffects;

import io.netty.buffer.ByteBuf;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

//this packet is sent to the client in order to spawn particles.
public class PacketParticle implements IMessage {

	private int guiID;
	private EntityPlayer player;
	private double x, y, z;
	/**
	 * Starts empty; an empty name makes the player branch spawn bubbles instead of a named
	 * particle.
	 */
	private String name = "";
	private int pID;

	public PacketParticle() {

	}

	public PacketParticle(EntityPlayer p, int id) {
		guiID = id;
		player = p;
		if (p == null)
			return;

		// Only the entity id goes over the wire, and the handler resolves it back to a player on
		// the receiving side.
		pID = player.func_145782_y();
	}

	public PacketParticle(EntityPlayer p, int id, double x, double y, double z) {
		this(p, id);
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public PacketParticle(EntityPlayer p, int id, double x, double y, double z, String name) {
		this(p, id);
		this.x = x;
		this.y = y;
		this.z = z;
		this.name = name;
	}

	//constructor for when no player is involved
	public PacketParticle(int id, double x, double y, double z, String name) {
		this(null, id);
		// Replaces the 0 that this(null, id) leaves, so the id no longer points at entity 0.
		pID = -1;
		this.x = x;
		this.y = y;
		this.z = z;
		this.name = name;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		guiID = buf.readInt();
		pID = buf.readInt();
		x = buf.readDouble();
		y = buf.readDouble();
		z = buf.readDouble();
		// Must stay last, as toBytes writes the string last.
		name = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(guiID);
		buf.writeInt(pID);
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
		ByteBufUtils.writeUTF8String(buf, name);
	}

	public static class Handler implements IMessageHandler<PacketParticle, IMessage> {

		@Override
		public IMessage onMessage(PacketParticle message, MessageContext ctx) {
			//set player variable so it isn't just null
			if (Minecraft.func_71410_x().field_71441_e.func_73045_a((int)message.pID) instanceof EntityPlayer)
				message.player = (EntityPlayer) Minecraft.func_71410_x().field_71441_e.func_73045_a((int)message.pID);

			if (message.player != null) {
				//spawn particle
				if (!message.name.isEmpty()) {
					message.player.field_70170_p.func_72869_a(message.name, message.x, message.y, message.z, 0, 0, 0);
				} else if (message.guiID == 0) {
					// Runs 11 times, because the bound uses <= and counts 0 through 10.
					for (int countparticles = 0; countparticles <= 10; countparticles++) {
						message.player.field_70170_p.func_72869_a("bubble", message.x, message.y, message.z, 0, 0, 0);
					}
				} else {
					for (int countparticles = 0; countparticles <= 10; countparticles++) {
						message.player.field_70170_p.func_72869_a("bubble", message.x, message.y, message.z, 0, 0, 0);
					}
				}
			}
			//without a player, spawn the named particle effect directly
			else {

				if (message.name.equalsIgnoreCase("blood-chan")) {
					Random rand = new Random();
					// Each horizontal velocity is (nextFloat - 0.5) * 3, which lies in [-1.5,
					// 1.5); a draw of 0.9 gives 1.2.
					ParticleEffects.spawnParticle("WWBlood", message.x, message.y, message.z, (rand.nextFloat() - 0.5f) * 3, 0, (rand.nextFloat() - 0.5f) * 3);
					ParticleEffects.spawnParticle("WWBlood", message.x, message.y, message.z, (rand.nextFloat() - 0.5f) * 3, 0, (rand.nextFloat() - 0.5f) * 3);
					ParticleEffects.spawnParticle("WWBloodGround", message.x, message.y, message.z, 0, 0, 0);
				} else
					ParticleEffects.spawnParticle(message.name, message.x, message.y, message.z, 0, 0, 0);

			}

			return null;
		}

	}

}
