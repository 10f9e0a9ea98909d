package ctb.handlers.raytrace;

import ctb.CTBPlayer;
import ctb.items.ItemMelee;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Vec3;

/**
 * Server check of a hit reported by a client: both alive and in the same world, the target within
 * the reach of the attack type (plus slack for movement between the two sides), and the target
 * not hidden behind blocks the attack cannot pass.
 */
public class Validation
{
	/** Blocks of slack on every reach, for the positions the client and server disagree on. */
	private static final double SLACK = 4.0D;
	private static final double GUN_RANGE = 200.0D;
	private static final double GUN_MELEE_RANGE = 4.0D;

	private HitEntity hit;

	public Validation(HitEntity hit)
	{
		this.hit = hit;
	}

	public boolean validate(EntityPlayer attacker, Entity target)
	{
		if(attacker == null || target == null || target == attacker)
			return false;

		if(attacker.field_70128_L || attacker.func_110143_aJ() <= 0 || target.field_70128_L)
			return false;

		if(target.field_70170_p != attacker.field_70170_p)
			return false;

		CTBPlayer data = CTBPlayer.get(attacker);
		if(data != null && data.dead)
			return false;

		double reach;
		if(hit.damageType.equalsIgnoreCase("gun"))
			reach = GUN_RANGE;
		else if(hit.damageType.equalsIgnoreCase("gmelee"))
			reach = GUN_MELEE_RANGE;
		else
		{
			ItemStack held = attacker.func_70694_bm();
			if(held == null || !(held.func_77973_b() instanceof ItemMelee))
				return false;
			reach = ((ItemMelee)held.func_77973_b()).range + 1.0D;
		}

		Vec3 eye = AttackHelper.eyePosition(attacker);
		double dx = target.field_70165_t - eye.field_72450_a;
		double dz = target.field_70161_v - eye.field_72449_c;
		if(Math.sqrt(dx * dx + dz * dz) > reach + SLACK)
			return false;

		// Line of sight: to the target's middle, head or feet, through what the attack can pass.
		float power = hit.damageType.equalsIgnoreCase("gun") ? hit.damage / 10F + 1.0F : 0.0F;
		double[] heights = {target.field_70131_O / 2, target.field_70131_O * 0.9D, 0.1D};
		for(double h : heights)
		{
			Vec3 point = Vec3.func_72443_a(target.field_70165_t, target.field_70163_u + h, target.field_70161_v);
			double length = eye.func_72438_d(point);
			if(AttackHelper.traceBlocks(attacker.field_70170_p, eye, point, power, null, null) >= length - 0.5D)
				return true;
		}

		return false;
	}
}
