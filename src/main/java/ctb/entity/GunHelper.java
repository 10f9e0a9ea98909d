/*
 * Drives the ranged combat of AI soldiers. A per-tick call to updateGun advances a gun stack's
 * stored "ammo", "reload" and "delay" integers, and fireGun reads those same values. fireGun
 * broadcasts the firing sound and any muzzle smoke, then either hands the shot to the gun's own
 * shoot handler or settles a hit with a random roll, and finally spends ammo and sets a new delay.
 * Each shot that passes the delay check also calls attractEnemies, which pulls nearby zombies or
 * soldiers toward the shooter depending on the game mode. isGun and sameSide are small checks that
 * these methods do not call.
 */
package ctb.entity;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.handlers.CTBDataHandler;
import ctb.items.AmmoType;
import ctb.items.GunStats;
import ctb.items.ItemGun;
import ctb.packet.PacketGunClient;
import ctb.packet.PacketSoundClient;
import ctb.packet.client.PacketAddSmoke;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.WorldServer;

public class GunHelper 
{
	/**
	 * A null stack gives false, so callers need no null check of their own.
	 */
	public static boolean isGun(ItemStack stack)
	{
		if (stack == null)
			return false;

		if (stack.func_77973_b() instanceof ItemGun)
			return true;

		return false;
	}

	/**
	 * Side 0 only counts as a real side in co-op: outside co-op, two side-0 entities are not on
	 * the same side. Entities that are neither players nor soldiers always give false.
	 */
	public static boolean sameSide(EntitySoldier def, Entity e)
	{
		if (e instanceof EntityPlayer)
		{
			CTBPlayer wwp = CTBPlayer.get((EntityPlayer) e);

			if (wwp.side != 0 || CTBDataHandler.isCoOp())
			{
				if (wwp.side == def.getSide())
					return true;
			}
		}
		else if (e instanceof EntitySoldier)
		{
			EntitySoldier d = (EntitySoldier) e;

			if (d.getSide() != 0 || CTBDataHandler.isCoOp())
			{
				if (d.getSide() == def.getSide())
					return true;
			}
		}

		return false;
	}

	/**
	 * Must run once per tick for each soldier's gun. Creates the stack's data if it is absent, so
	 * the later reads never see a null tag.
	 */
	static void updateGun(EntitySoldier def, ItemStack stack)
	{
		ItemGun gun = (ItemGun) stack.func_77973_b();

		if (stack.field_77990_d == null)
			gun.createNBTData(stack);
		
		if (gun.gType != ItemGun.GunType.flamethrower)
		{
			// An empty magazine with no reload in progress starts an 80-step reload. This call
			// then counts it down to 79, so the refill comes about 80 calls later.
			if (stack.field_77990_d.func_74762_e("ammo") <= 0 && stack.field_77990_d.func_74762_e("reload") <= 0)
				stack.field_77990_d.func_74768_a("reload", 80);
		}

		if (gun.gType != ItemGun.GunType.flamethrower)
		{
			// The refill happens on the call that reads 1, before the countdown below takes it to
			// 0. It always loads the last entry of the gun's ammo list: bullets fill to
			// getMaxAmmo, other types to that entry's own maxAmmo.
			if (stack.field_77990_d.func_74762_e("reload") == 1 && gun.ammo.length > 0)
			{
				stack.field_77990_d.func_74768_a("ammo", 
						gun.ammo[gun.ammo.length-1].type == AmmoType.bullet ? gun.getMaxAmmo() : gun.ammo[gun.ammo.length-1].maxAmmo);

				stack.field_77990_d.func_74768_a("ammoType", gun.ammo.length-1);
			}
		}

		// Both counters stop at 0, so a value of 0 means ready to fire or not reloading.
		if (stack.field_77990_d.func_74762_e("delay") > 0)
		{
			stack.field_77990_d.func_74768_a("delay", stack.field_77990_d.func_74762_e("delay") - 1);
		}

		if (stack.field_77990_d.func_74762_e("reload") > 0)
		{
			stack.field_77990_d.func_74768_a("reload", stack.field_77990_d.func_74762_e("reload") - 1);
		}
	}

	static void fireGun(EntitySoldier def, ItemStack stack)
	{
		if (stack == null || !(stack.func_77973_b() instanceof ItemGun)) 
			return;

		ItemGun gun = (ItemGun) stack.func_77973_b();
		EntityLivingBase target = def.func_70638_az();//getEntityToAttack();
		// The distance is cast to int, so 7.9 blocks becomes 7.0. With no target it is 0.
		double distance = target != null ? (int)CTBDataHandler.distBetween(def, target) : 0;
		
		boolean mount = def.getMounted() == 1;
		
		if (mount)
			if (def.mg.getGun() == null)
				return;
		
		// Ammo is counted through the mounted gun when mounted; from here on, gun also means the
		// mounted gun.
		int ammo = mount ? def.mg.getGun().getAmmoCount(stack):gun.getAmmoCount(stack);
					
		if (mount)
			gun = def.mg.getGun(); //use the mounted gun's stats
		
		if (target instanceof EntitySoldier)
			if (((EntitySoldier) target).getSide() == def.getSide())
				return;
		
		if (stack.field_77990_d == null)
			return;
			
		// Only an unmounted soldier is stopped by an empty magazine.
		if (ammo <= 0)
			if (!mount)
				return;
		
		// Firing needs both the stack's delay and the soldier's own cooldown, set after each shot,
		// to be at or below zero.
		if (stack.field_77990_d.func_74762_e("delay") <= 0 && def.field_70724_aR <= 0)
		{
			if (!def.field_70170_p.field_72995_K)
				for (int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++)
				{
					// The sound packet is built and sent once for each server world that matches
					// the soldier's.
					if (MinecraftServer.func_71276_C().field_71305_c[i].field_73011_w.field_76574_g == def.field_71093_bK) 
					{
						boolean suppressed = (gun == CTB.hiStandard || gun == CTB.welrod);
						// Suppressed guns use a 32 distance and a name ending in "Suppressed"; all
						// others use 150.
						float dist = suppressed ? 32 : 150;
						String sName = gun.getResourceLocation() + ":" + gun.baseName+"Fire"+(suppressed ? "Suppressed" : "");
						PacketSoundClient psc = new PacketSoundClient(sName, null);
						psc.x = def.field_70165_t;
						psc.y = def.field_70163_u;
						psc.z = def.field_70161_v;
						psc.gunSound = true;
						
						// Rockets and flamethrowers get no airsoftName. Rifles whose first fire
						// mode is not bolt are sent as "smg"; other guns send their type name.
						if(gun.gType != ItemGun.GunType.rocket && gun.gType != ItemGun.GunType.flamethrower)
						{
							if(gun.gType == ItemGun.GunType.rifle && gun.stats.fireModes[0] != GunStats.FireModes.bolt)
							{
								psc.airsoftName = "smg";
							}
							else
							{
								psc.airsoftName = gun.gType.toString();
							}
						}
											
						CTB.ctbChannel.sendToAll(psc);
							
						if(!gun.getResourceLocation().equalsIgnoreCase("ctb"))
						{
							sName = gun.getResourceLocation() + ":" + gun.baseName+"FireBot";
						}
						
						//muzzle smoke for revolution rifles
						if(gun.getResourceLocation().equalsIgnoreCase("ctb_revolution"))
						{
							if(gun.gType.equals(ItemGun.GunType.rifle))
							{
								// Smoke is placed one block above the soldier's position, with the
								// soldier's angle cast to int.
								PacketAddSmoke smokePacket = new PacketAddSmoke((float)def.field_70165_t, (float)def.field_70163_u+1, (float)def.field_70161_v, 3, (int)def.field_70177_z);
								smokePacket.gun = true;
								CTB.ctbChannel.sendToAll(smokePacket);
							}
						}
								
						int i1 = suppressed ? gun.gType == ItemGun.GunType.pistol ? 1 : 3 : 4;
						}
					}
		}
		
		if (stack.field_77990_d.func_74762_e("delay") <= 0 && def.field_70724_aR <= 0)
		{
			// The range passed to attractEnemies is 15 for the hiStandard and 50 for every other
			// gun.
			int range = gun == CTB.hiStandard ? 15 : 50;

			attractEnemies(def, range);

			Random rand = new Random();

			if (gun.shootHandler != null)
			{
				if (target != null)
				{
					if (target.field_70154_o == null || target.field_70154_o instanceof EntityAnimal)
					{
						def.func_70625_a(target, 300.0f, 300.0f);
						// Random offsets of up to accuracy/3, each with a random sign, are added
						// after aiming, so larger accuracy values scatter the shot more.
						def.field_70177_z += rand.nextFloat() * gun.stats.accuracy / 3.0f * (rand.nextInt(2) == 0 ? 1 : -1);
						def.field_70125_A += rand.nextFloat() * gun.stats.accuracy / 3.0f * (rand.nextInt(2) == 0 ? 1 : -1);
						
						gun.shootHandler.shoot(stack, def); 
					}
				}
			}
			else
			{
				if (target != null)
				{					
					if (target.field_70154_o == null || target.field_70154_o instanceof EntityAnimal)
					{
						// When the target rides an animal, half the time the animal is hit
						// instead.
						if (rand.nextInt(2) == 0)
							if (target.field_70154_o instanceof EntityAnimal)
								target = (EntityLivingBase) target.field_70154_o;
	
						// A larger disMod gives a larger chance value, and a larger chance means
						// lower odds to hit. Example: distance 20 and accuracy 3 give (20+1)/15 =
						// 1.4, halved to 0.7.
						double disMod = (distance + gun.stats.accuracy / 3.0f) / (15 + (def.getMounted() == 1 ? 5 : 0));
	
							if (disMod < 0)
								disMod = 0.1;
							
							disMod /= 2;
	
							// Single-fire non-pistol example with disMod 0.7, unmounted, delay
							// under 12: 1*0.7*1 = 0.7, cast to 0. Doubling keeps 0, and +3 makes
							// it 3, so one roll in three hits.
							int chance = (int)(gun.stats.fireModes[0] == GunStats.FireModes.auto ? 
									 (def.getMounted() != 1 ? (3 - gun.stats.delay[0]) * disMod : 
										 gun.gType == ItemGun.GunType.pistol ? 3*disMod : (1*(disMod*(gun.stats.delay[0] < 12 ? (def.getMounted() != 1) ? 1 : 2 : 2)))) : 
					
									gun.gType == ItemGun.GunType.pistol ? 3*disMod : 1*(disMod*(gun.stats.delay[0] < 12 ? (def.getMounted() != 1) ? 1 : 2 : 2)));
	
							chance *= 2;
							
							// A target soldier with stance 0 or less cuts chance to a fifth, which
							// raises the hit odds unless the shooter is charging.
							if (target instanceof EntitySoldier && !def.charging)
								if (((EntitySoldier) target).getStance() <= 0)
									chance /= 5;
	
							chance += 3;
	
							if (gun.gType == ItemGun.GunType.smg && gun.stats.delay[0] <= 1)
								chance += 5;
	
							if (target.field_70153_n instanceof EntityParachute)
								chance += 10;
	
							// Clamps to at least 1 so nextInt below always gets a positive bound.
							if (chance <= 0)
								chance = 1;
							
							if (gun.gType == ItemGun.GunType.smg && distance < 5.0)
								chance = Math.max(1, chance / 2);
	
							//one in "chance" roll to hit; charging soldiers hit far less often
							if (rand.nextInt(chance+(def.charging ? 40 : 0)) == 0)
							{
									int part = rand.nextInt(5);
	
									// Targets that are not soldiers take half damage. Realism mode
									// reads the damage table, otherwise the balanced table.
									float dmg = (CTBDataHandler.realismMode ? gun.stats.damage[0][0] : gun.stats.balDamage[0][0])/(target instanceof EntitySoldier ? 1 : 2);
	
									if (target instanceof EntityPlayer)
										if (CTBDataHandler.fogDistance < 0)
											dmg /= (-CTBDataHandler.fogDistance+1);
									
									if (gun.gType == ItemGun.GunType.shotgun)
									{
										if (distance < 5.0)
											dmg *= (7 + rand.nextInt(3));
										else if (distance < 10.0)
											dmg *= (5 + rand.nextInt(5));
										else if (distance < 15.0)
											dmg *= (3 + rand.nextInt(7));
										else dmg *= (1 + rand.nextInt(9));
									}
	
									//body, head or leg shot
									if (gun.stats.fireModes[0] == GunStats.FireModes.single && gun.gType != ItemGun.GunType.pistol || 
											(def.getMounted() == 1 && target instanceof EntitySoldier)) 
									{	
										// With part drawn from 0 to 4, this branch deals full
										// damage 3 times in 5, 1.5 times damage 1 in 5, and half
										// damage 1 in 5.
										if (part <= 2)
											target.func_70097_a(CTB.causeGunDamage(def), dmg);
										else if (part <= 3) 
											target.func_70097_a(CTB.causeGunDamage(def), dmg + (dmg/2));
										else
											target.func_70097_a(CTB.causeGunDamage(def), dmg/2);
									}
									else
									{
										// Here the split is 2 in 5 full, 1 in 5 at 1.5 times, and
										// 2 in 5 at half damage.
										if (part <= 1)
											target.func_70097_a(CTB.causeGunDamage(def), dmg);
										else if (part == 2) 
											target.func_70097_a(CTB.causeGunDamage(def), dmg + (dmg/2));
										else
											target.func_70097_a(CTB.causeGunDamage(def), dmg/2);
									}
									
									// After a hit, the target's three motion fields are zeroed,
									// along with the other two field changes here.
									target.field_70720_be ++;
									target.field_70172_ad = target.field_70771_an/2;
									target.field_70159_w = 0.0D;
									target.field_70181_x = 0.0D;
									target.field_70179_y = 0.0D;
							}
							else
							{
								// On a miss, a player target gets a PacketGunClient with value 2
								// one time in five.
								if (target instanceof EntityPlayer)
									if (rand.nextInt(5) == 0)
									{
										CTB.ctbChannel.sendTo(new PacketGunClient((EntityPlayer)target, 2), (EntityPlayerMP)target);
									}
							}
						}
					}
				}
	
			// Random pause: with a magazine of 30 the odds are 1 in 50, and the soldier's cooldown
			// becomes 40 to 159. That blocks both firing checks above until it falls to 0 or less.
			if (rand.nextInt(20+(gun.getAmmo(stack) != null ? gun.getAmmo(stack).maxAmmo : 0)) == 0)
				def.field_70724_aR = 40+rand.nextInt(120);
	
			// Single-fire guns add a third of their vertical recoil, and other modes add half.
			def.field_70125_A += gun.stats.fireModes[0] == GunStats.FireModes.single ? gun.stats.vertRecoil / 3.0f : gun.stats.vertRecoil / 2.0f;
	
			if (!mount) //mounted guns don't use the carried weapon's ammo
				stack.field_77990_d.func_74768_a("ammo", (stack.field_77990_d.func_74762_e("ammo") - 1));
				
			// Guns from the "ctb_revolution" location wait a fixed 120 for pistols and 160 for
			// everything else.
			if(gun.getResourceLocation().equalsIgnoreCase("ctb_revolution") )
				stack.field_77990_d.func_74768_a("delay", 20*(gun.gType == ItemGun.GunType.pistol ? 6 : 8));
			else
			{	
				if (mount)
					if (rand.nextInt(gun.stats.delay[0] <= 1 ? 5 : 10) == 0)
						stack.field_77990_d.func_74768_a("delay", 5+rand.nextInt(20));
	
				// Single-fire guns and revolvers add 4 to 8 to their base delay, so a base of 10
				// gives 14 to 18. Other guns use the base delay as it is.
				stack.field_77990_d.func_74768_a("delay", ((gun.stats.fireModes[0] == GunStats.FireModes.single || gun.gType == ItemGun.GunType.revolver) ? (gun.stats.delay[0] + 4 + rand.nextInt(5)) : (gun.stats.delay[0])));
			}
		}
	}
	
	public static void playSound(WorldServer world, Entity p, String name, float volume, float pitch, float distance)
	{
	}
    
    public static void attractEnemies(EntitySoldier p, int range)
    {
    	new Random();
    	
    	// If a game is running in any mode other than ZombieSurv, neither branch runs and nothing
    	// changes.
    	if (CTBDataHandler.hasGame())
    	{
    		if (CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv"))
    		{
	    			// The search is a cube reaching range blocks from the shooter on every axis.
	    			List list = p.field_70170_p.func_72872_a(EntityCTBZombie.class, AxisAlignedBB.func_72330_a(p.field_70165_t-range, 
	    				p.field_70163_u-range, p.field_70161_v-range, p.field_70165_t+range, p.field_70163_u+range, p.field_70161_v+range));
			    		
				if (!list.isEmpty())
				{
					for (int i = 0; i < list.size(); i++)
					{
						EntityCTBZombie zombie = (EntityCTBZombie) list.get(i);
	
						if (!(zombie.func_70638_az() != null && p.func_70681_au().nextInt(6) != 0)) //zombies with a target only sometimes switch
						{
							// A zombie moved toward the shooter gets the shooter's whole-block
							// position, and its target and path are cleared.
							if (zombie.func_70638_az() != p)
							{
								zombie.setX((int)p.field_70165_t);
								zombie.setY((int)p.field_70163_u);
								zombie.setZ((int)p.field_70161_v);
								zombie.func_70624_b((EntityLivingBase)null);
								zombie.func_70661_as().func_75499_g();
							}
						}
					}
				}
				
				List listS = p.field_70170_p.func_72872_a(EntitySoldier.class, AxisAlignedBB.func_72330_a(p.field_70165_t-range, 
	    				p.field_70163_u-range, p.field_70161_v-range, p.field_70165_t+range, p.field_70163_u+range, p.field_70161_v+range));
			
				if (!listS.isEmpty())
				{
					for (int i = 0; i < listS.size(); i++)
					{
						EntitySoldier soldier = (EntitySoldier) listS.get(i);
	
						// Only side-3 soldiers are turned on the shooter in this mode.
						if (soldier.getSide() == 3)
						{
							if (!(soldier.func_70638_az() != null && p.func_70681_au().nextInt(6) != 0)) //soldiers with a target only sometimes switch
							{
								soldier.func_70624_b(p);
							}
						}
					}
				}
				
				return;
    		}
    	}
    	else
    	{
		    List listS = p.field_70170_p.func_72872_a(EntitySoldier.class, AxisAlignedBB.func_72330_a(p.field_70165_t-range, 
		    		p.field_70163_u-range, p.field_70161_v-range, p.field_70165_t+range, p.field_70163_u+range, p.field_70161_v+range));

			if (!listS.isEmpty())
			{
				for (int i = 0; i < listS.size(); i++)
				{
					EntitySoldier soldier = (EntitySoldier) listS.get(i);
					
					double distance = CTBDataHandler.distBetween(soldier, p);
					
					// Because && binds tighter than ||, any soldier on a different side from p is
					// retargeted. A same-side soldier is retargeted only if it is not charging, is
					// within range, can see p, has no target, p is side 0, and the mode is not
					// ZombieSurv.
					if (!soldier.charging && distance < range && soldier.func_70685_l(p) && soldier.func_70638_az() == null && p.getSide() == 0 && !CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv") ||
						p.getSide() != soldier.getSide())
					{
						soldier.func_70625_a(p, 300.0f, 300.0f);

						soldier.func_70624_b(p);
					}
				}
			}
    	}
    }
}
