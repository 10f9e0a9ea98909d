package ctb.handlers.raytrace;

import net.minecraft.entity.Entity;

/**
 * One entity struck by an attack, with the damage to deal and how it was struck: "gun", "gmelee"
 * (gun butt or bayonet), "melee", or "suppression" for a near miss.
 */
public class HitEntity
{
	public Entity hitEntity;
	public float damage;
	public boolean fadeOut = false;
	public String damageType;

	public HitEntity(Entity hitEntity, float damage, String damageType)
	{
		this.hitEntity = hitEntity;
		this.damage = damage;
		this.damageType = damageType;
	}
}
