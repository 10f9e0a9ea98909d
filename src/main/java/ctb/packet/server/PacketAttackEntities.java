/*
 * Sends a client's list of hit entities to the server, which re-checks and applies each hit. The
 * constructor packs the sender's position, two floats and one record per hit into a buffer; each
 * record holds the entity id, damage, fadeOut flag and damage-type string. toBytes copies that
 * buffer out, fromBytes keeps the received buffer, and the handler then reads it field by field in
 * the same order. Each resolved hit passes through Validation before damage, knockback and
 * hurt-timer changes, and before any fade-out or grenade notification.
 */
package ctb.packet.server;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.entity.EntityGrenade;
import ctb.entity.EntityParachute;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.raytrace.HitEntity;
import ctb.handlers.raytrace.Validation;
import ctb.items.ItemGun;
import ctb.packet.PacketCTBPlayerClient;
import ctb.packet.PacketGunClient;
import ctb.packet.PacketMGClient;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;

public class PacketAttackEntities implements IMessage {

	/**
	 * Holds the packed payload on both sides. Its read position advances as the handler reads, so
	 * the reads must follow the write order exactly.
	 */
	private ByteBuf b;
	
	public PacketAttackEntities() {}
	
	public PacketAttackEntities(ArrayList<HitEntity> entities, EntityPlayer player) {
		b = Unpooled.buffer();
		b.writeDouble(player.field_70165_t);
		b.writeDouble(player.field_70163_u);
		b.writeDouble(player.field_70161_v);
		b.writeFloat(player.field_70177_z);
		b.writeFloat(player.field_70125_A);
		b.writeInt(entities.size());
		for(HitEntity hitEntity : entities) {
			b.writeInt(hitEntity.hitEntity.func_145782_y());
			b.writeFloat(hitEntity.damage);
			b.writeBoolean(hitEntity.fadeOut);
			ByteBufUtils.writeUTF8String(b, hitEntity.damageType);
		}
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.b = buf;
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBytes(b);
	}
	
	public static class Handler implements IMessageHandler<PacketAttackEntities, IMessage> {

		@Override
		public IMessage onMessage(PacketAttackEntities message,
				MessageContext ctx) {
			EntityPlayer player = ctx.getServerHandler().field_147369_b;

			if(player != null) {
				
				CTBPlayer ctbPlayer = CTBPlayer.get(player);
				if(ctbPlayer != null) {
					// Any attack packet clears the sender's spawn protection before a single hit
					// is checked.
					ctbPlayer.spawnProtect = 0;
				}
				
				ByteBuf buf = message.b;
				
				double posX = buf.readDouble();
				double posY = buf.readDouble();
				double posZ = buf.readDouble();

				// The sent position is adopted only when func_70011_f gives under 2 for it. The Y
				// value is then lowered by 1.5, so a sent 65.62 becomes 64.12.
				if(player.func_70011_f(posX, posY, posZ) < 2D) {
					player.field_70165_t = posX;
					player.field_70163_u = posY;
					player.field_70161_v = posZ;
					player.field_70163_u -= 1.5D;
				}

				// These floats are read whether or not the position was adopted, which keeps the
				// following count and records aligned.
				player.field_70177_z = buf.readFloat();
				player.field_70125_A = buf.readFloat();
				
				int size = buf.readInt();
				ArrayList<HitEntity> entities = new ArrayList<HitEntity>();
				
				if(size > 0) {
					for(int ind = 0; ind < size; ++ind) {

						// Every record's fields are read even when its id resolves to nothing, so
						// later records still line up.
						int id = buf.readInt();
						float damage = buf.readFloat();
						boolean fadeOut = buf.readBoolean();
						String damageType = ByteBufUtils.readUTF8String(buf);

						Entity entity = null;
						
						// Each loaded world is searched; when several hold the id, the last world
						// wins. An id found in none drops that hit.
						for(int i = 0;i<MinecraftServer.func_71276_C().field_71305_c.length;i++) {
							if(MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(id)!=null) //if the entity exists in the world
							{
								entity = MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(id); //the entity equals the entity in the world that has the id we are looking for
							}
						}
						
						if(entity != null) {
							HitEntity hitEntity = new HitEntity(entity, damage, damageType);
							hitEntity.fadeOut = fadeOut;
							entities.add(hitEntity);
						}
					}
				}
				
				if(!entities.isEmpty()) {
					
					for(HitEntity hitEntity : entities) {
						
						Entity entity = hitEntity.hitEntity;
						Validation validation = new Validation(hitEntity);
						
						// Suppression hits only reach players and deal no damage. They are checked
						// as a zero-damage gun hit, and on success PacketGunClient with 2 is sent
						// to the target. Non-player suppression targets are skipped as well.
						if(hitEntity.damageType.equalsIgnoreCase("suppression") && entity instanceof EntityPlayerMP) {
							if(new Validation(new HitEntity(entity, 0.0F, "gun")).validate(player, entity))
								CTB.ctbChannel.sendTo(new PacketGunClient((EntityPlayer) entity, 2), (EntityPlayerMP) entity);
							continue;
						}
							
						
						if(!validation.validate(player, entity))
							continue;
					
						DamageSource source;
					
						if(hitEntity.damageType.equalsIgnoreCase("gun")) {
						
							ItemStack heldItem = player.func_70694_bm();
						
							if(heldItem != null && heldItem.func_77973_b() instanceof ItemGun) {
								ItemGun gun = (ItemGun) heldItem.func_77973_b();
								
								// Take an mg or lmg with max ammo 48 and damage 10, a target under
								// an EntityParachute, the shooter on the defending side and the
								// bipod not out: 10 × 0.25 = 2.5, then × 0.5 = 1.25, then the
								// general parachute factor below gives 0.9375. A max ammo of 47 or
								// less uses 0.75 and skips the bipod halving.
								if(gun.gType == ItemGun.GunType.mg || gun.gType == ItemGun.GunType.lmg) {
									
									CTBPlayer data = CTBPlayer.get(player);
									if(entity.field_70153_n instanceof EntityParachute && data.side == CTBDataHandler.getDefendingSide()) { 
										hitEntity.damage *= (gun.getMaxAmmo() > 47) ? 0.25F : 0.75F;
									}
									
									if(data.bipodOut != 1 && gun.getMaxAmmo() > 47) {
										hitEntity.damage *= 0.5F;
									}
								}
							}
						
							//damage scales if hitting an entity with a parachute
							if(entity.field_70153_n instanceof EntityParachute) {
								hitEntity.damage *= 0.75F;
							}
						
							// Damage type matching ignores case; any type other than gun or
							// gmelee, such as melee, falls back to melee damage.
							source = CTB.causeGunDamage(player);
						} else if(hitEntity.damageType.equalsIgnoreCase("gmelee")) {
							source = CTB.causeGMeleeDamage(player);
						} else {
							source = CTB.causeMeleeDamage(player);
						}
						
						//apply damage
						entity.func_70097_a(source, hitEntity.damage);
						
						if(entity instanceof EntityLivingBase) {
							
							EntityLivingBase elb = (EntityLivingBase) entity;
							//cancel knockback
							elb.field_70159_w = 0.0D;
							elb.field_70181_x = 0.0D;
							elb.field_70179_y = 0.0D;
							elb.field_70720_be++;
							
							//shorten the hurt-resistance time so following hits aren't rejected
							elb.field_70172_ad = elb.field_70771_an / 2 - 1;
							// This compares the DamageSource's own func_76355_l name with "gun",
							// not the hit's damageType string.
							if(!source.func_76355_l().equalsIgnoreCase("gun")) {
								elb.field_70172_ad = (int)((float)elb.field_70771_an / 1.5f) - 1;
							}

							//fade out if a game is active, the target is a player and either the hit asks for it or the player is left with little health; skip spawn-protected, training or dead players
							if(CTBDataHandler.hasGame() && entity instanceof EntityPlayer && (hitEntity.fadeOut || (elb.func_110143_aJ() < 3.0F && elb.func_110143_aJ() > 0.0F)) 
									&& CTBPlayer.get((EntityPlayer)entity).spawnProtect <= 0 
									&& !CTBPlayer.get((EntityPlayer)entity).training
									&& !CTBPlayer.get((EntityPlayer)entity).dead) {
								// Health must be strictly between 0 and 3, so 2.5 qualifies while
								// 0 or 3 does not. The fade-out counter is set to 100 and the
								// target is resynced with PacketCTBPlayerClient.
								CTBPlayer.get((EntityPlayer)entity).fadeOut = 100;
								CTB.ctbChannel.sendTo(new PacketCTBPlayerClient((EntityPlayer) entity), (EntityPlayerMP) entity);
							}
						}
						else if(entity instanceof EntityGrenade)
						{
							// A grenade hit by an attack is announced to every client through a
							// PacketMGClient built with 1 and the grenade.
							CTB.ctbChannel.sendToAll(new PacketMGClient(1, entity));
						}
					}
				}
			}

			// Returns null in every case, so no reply goes back to the sender.
			return null;
		}
	}
}
