package ctb.handlers.raytrace;

import ctb.entity.EntityGrenade;
import ctb.entity.EntityMachineGun;
import ctb.handlers.CTBDataHandler;
import ctb.items.ItemGun;
import ctb.items.ItemMelee;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

/**
 * Client side hit detection of a shot or strike: the entities the ray from the attacker's eye
 * meets before the blocks stop it (see AttackHelper.traceBlocks), each with its damage and type.
 * The result goes to the server in PacketAttackEntities, which checks each hit (Validation).
 */
public class AttackHelperClient
{
	/** Players this close to a shot's path that it misses are suppressed. */
	private static final double SUPPRESSION_DISTANCE = 3.0D;

	public Item item;
	/**
	 * Damage of each hit. Below 0 (a gun's default) it comes from the gun's damage table at the
	 * distance of the hit.
	 */
	public float damage;
	/** Widens every entity's box by this much, so a wide swing or thrust hits more easily. */
	public float width = 0.0F;
	/** A straight thrust: only the nearest entity is struck. */
	public boolean stab = false;
	public boolean gun = false;
	public boolean gunm = false;

	public AttackHelperClient(Item item)
	{
		this.item = item;
		if(item instanceof ItemGun)
		{
			this.gun = true;
			this.damage = -1.0F;
		}
		else if(item instanceof ItemMelee)
		{
			this.damage = ((ItemMelee)item).damage;
			this.width = ((ItemMelee)item).width;
		}
	}

	public ArrayList<HitEntity> attack(EntityPlayer p, double range)
	{
		return attack(p, range, false, 0.0F, 0.0F);
	}

	public ArrayList<HitEntity> attack(EntityPlayer p, double range, boolean pierce)
	{
		return attack(p, range, pierce, 0.0F, 0.0F);
	}

	public ArrayList<HitEntity> attack(EntityPlayer p, double range, float pitchOff, float yawOff)
	{
		return attack(p, range, false, pitchOff, yawOff);
	}

	/**
	 * @param pierce strike every entity on the ray; otherwise a shot or thrust strikes only the
	 *               nearest, and a swing everything within its reach
	 * @param pitchOff raises the ray by this many degrees (recoil)
	 * @param yawOff turns the ray by this many degrees
	 */
	public ArrayList<HitEntity> attack(EntityPlayer p, double range, boolean pierce, float pitchOff, float yawOff)
	{
		ArrayList<HitEntity> hits = new ArrayList<HitEntity>();
		Vec3 start = AttackHelper.eyePosition(p);
		Vec3 end = AttackHelper.lookEnd(start, p.field_70177_z + yawOff, p.field_70125_A - pitchOff, range);

		float power = 0.0F;
		if(gun && item instanceof ItemGun)
			power = (damage >= 0 ? damage : AttackHelper.baseDamage((ItemGun)item)) / 10F;
		ArrayList<MovingObjectPosition> blocks = new ArrayList<MovingObjectPosition>();
		ArrayList<Float> powerLeft = new ArrayList<Float>();
		double stop = AttackHelper.traceBlocks(p.field_70170_p, start, end, power, blocks, powerLeft);

		String type = gun ? "gun" : gunm ? "gmelee" : "melee";
		boolean nearestOnly = !pierce && (gun || gunm || stab);
		Vec3 dir = Vec3.func_72443_a(end.field_72450_a - start.field_72450_a, end.field_72448_b - start.field_72448_b, end.field_72449_c - start.field_72449_c);
		double grow = 1.0D + width + (gun ? SUPPRESSION_DISTANCE : 0);
		List list = p.field_70170_p.func_72839_b(p, p.field_70121_D.func_72321_a(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c).func_72314_b(grow, grow, grow));

		HitEntity nearest = null;
		double nearestDist = stop;
		ArrayList<EntityPlayer> nearMisses = new ArrayList<EntityPlayer>();

		for(Object o : list)
		{
			Entity entity = (Entity)o;
			if(entity == p || entity == p.field_70154_o || (entity instanceof EntityMachineGun && ((EntityMachineGun)entity).gunner == p) || (!entity.func_70067_L() && !(entity instanceof EntityGrenade)))
				continue;

			float border = entity.func_70111_Y() + width;
			AxisAlignedBB box = entity.field_70121_D.func_72314_b(border, border, border);
			MovingObjectPosition intercept = box.func_72327_a(start, end);
			double dist;
			if(box.func_72318_a(start))
				dist = 0.0D;
			else if(intercept != null)
				dist = start.func_72438_d(intercept.field_72307_f);
			else
			{
				if(gun && entity instanceof EntityPlayer)
					nearMisses.add((EntityPlayer)entity);
				continue;
			}

			if(dist > stop)
				continue;

			HitEntity hit = new HitEntity(entity, damageAt(start, dist, blocks, powerLeft, power), type);
			if(nearestOnly)
			{
				if(dist <= nearestDist)
				{
					nearest = hit;
					nearestDist = dist;
				}
			}
			else
				hits.add(hit);
		}

		if(nearest != null)
			hits.add(nearest);

		// Near misses: players beside the path, up to where the shot stops.
		for(EntityPlayer other : nearMisses)
		{
			if(nearest != null && nearest.hitEntity == other)
				continue;
			if(distanceToPath(other, start, dir, Math.min(stop, nearestDist)) < SUPPRESSION_DISTANCE)
				hits.add(new HitEntity(other, 0.0F, "suppression"));
		}

		return hits;
	}

	/**
	 * The damage at this distance, reduced by the share of power the blocks before it took.
	 */
	private float damageAt(Vec3 start, double dist, ArrayList<MovingObjectPosition> blocks, ArrayList<Float> powerLeft, float power)
	{
		float dmg = damage;
		if(dmg < 0 && item instanceof ItemGun)
		{
			ItemGun g = (ItemGun)item;
			dmg = tableDamage(CTBDataHandler.realismMode ? g.stats.damage : g.stats.balDamage, dist);
			if(CTBDataHandler.weakWeapons)
				dmg /= 3;
		}

		if(power > 0)
		{
			float left = power;
			for(int i = 0; i < blocks.size() && start.func_72438_d(blocks.get(i).field_72307_f) < dist; i++)
				left = powerLeft.get(i);
			dmg *= left / power;
		}
		return dmg;
	}

	/**
	 * The close value up to the second row's distance, falling in a straight line to each further
	 * row's value at its distance, and the last row's value beyond.
	 */
	private static float tableDamage(float[][] table, double dist)
	{
		float dmg = table[0][0];
		double prev = 0;
		for(int i = 1; i < table.length; i++)
		{
			if(table[i].length < 3)
				continue;
			if(dist <= table[i][2])
				return (float)(dmg + (table[i][0] - dmg) * ((dist - prev) / (table[i][2] - prev)));
			dmg = table[i][0];
			prev = table[i][2];
		}
		return dmg;
	}

	private static double distanceToPath(Entity e, Vec3 start, Vec3 dir, double length)
	{
		Vec3 d = dir.func_72432_b();
		Vec3 pos = Vec3.func_72443_a(e.field_70165_t, e.field_70163_u + e.field_70131_O / 2, e.field_70161_v);
		Vec3 rel = Vec3.func_72443_a(pos.field_72450_a - start.field_72450_a, pos.field_72448_b - start.field_72448_b, pos.field_72449_c - start.field_72449_c);
		double along = Math.max(0, Math.min(length, rel.func_72430_b(d)));
		return pos.func_72438_d(start.func_72441_c(d.field_72450_a * along, d.field_72448_b * along, d.field_72449_c * along));
	}
}
