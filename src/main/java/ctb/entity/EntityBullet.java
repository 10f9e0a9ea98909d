package ctb.entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import ctb.CTB;
import ctb.particle.ParticleEffects;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Slow projectile fired from a gun: a rocket or rifle grenade when explodes is set, otherwise a
 * flamethrower's burst of burning fuel. Rockets blast with strength size where they hit (impact
 * rounds also on a body; the others hit a body hard and blast only on walls). Flame sets what it
 * touches alight and starts an incendiary blast where it lands.
 */
public class EntityBullet extends Entity implements IEntityAdditionalSpawnData
{
	/** Name of the round's model and texture (ctb:models/bullets/<resource>.bmodel). */
	public String resource;
	/** Goes off on hitting a body as well as a block. */
	public boolean impact = false;
	/** The blast may bring down what stood on the broken blocks. */
	public boolean destructionPhysics = true;
	public boolean explodes;

	public float size;
	public float damage;
	public int type;

	private EntityLivingBase shooter;
	private int life;

	public EntityBullet(World world)
	{
		super(world);
		this.func_70105_a(0.25F, 0.25F);
	}

	/**
	 * A round leaving the shooter's eyes along the look at speed blocks per tick, spread degrees off
	 * the line at most.
	 */
	public EntityBullet(World world, EntityLivingBase shooter, float speed, float spread, float damage, int type, boolean explodes, float size)
	{
		this(world);
		this.shooter = shooter;
		this.damage = damage;
		this.type = type;
		this.explodes = explodes;
		this.size = size;
		// Flame burns out after 8 ticks (about 30 blocks); rockets fly for 10 seconds.
		this.life = explodes ? 200 : 8;

		float yaw = shooter.field_70177_z + (this.field_70146_Z.nextFloat() - 0.5F) * 2.0F * spread;
		float pitch = shooter.field_70125_A + (this.field_70146_Z.nextFloat() - 0.5F) * 2.0F * spread;
		this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u + (double)shooter.func_70047_e() - 0.1D, shooter.field_70161_v, yaw, pitch);
		float y = yaw / 180.0F * (float)Math.PI;
		float p = pitch / 180.0F * (float)Math.PI;
		this.field_70159_w = (double)(-MathHelper.func_76126_a(y) * MathHelper.func_76134_b(p)) * speed;
		this.field_70179_y = (double)(MathHelper.func_76134_b(y) * MathHelper.func_76134_b(p)) * speed;
		this.field_70181_x = (double)(-MathHelper.func_76126_a(p)) * speed;
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;

		if (this.field_70170_p.field_72995_K)
		{
			if (!this.explodes)
				ParticleEffects.spawnParticle("FlameThrower", this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70159_w * 0.3D, this.field_70181_x * 0.3D, this.field_70179_y * 0.3D);
			else
				ParticleEffects.spawnParticle("smoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);
			this.func_70107_b(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
			return;
		}

		if (--this.life < 0)
		{
			this.func_70106_y();
			return;
		}

		Vec3 start = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		Vec3 end = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		MovingObjectPosition block = this.field_70170_p.func_72901_a(start, end, false);
		double blockDist = block != null && block.field_72307_f != null ? block.field_72307_f.func_72438_d(start) : Double.MAX_VALUE;

		// The nearest body on the way, closer than the block hit.
		Entity hitEntity = null;
		double best = blockDist;
		List list = this.field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(Math.min(start.field_72450_a, end.field_72450_a) - 1.0D, Math.min(start.field_72448_b, end.field_72448_b) - 1.0D, Math.min(start.field_72449_c, end.field_72449_c) - 1.0D, Math.max(start.field_72450_a, end.field_72450_a) + 1.0D, Math.max(start.field_72448_b, end.field_72448_b) + 1.0D, Math.max(start.field_72449_c, end.field_72449_c) + 1.0D));
		for (Object o : list)
		{
			Entity e = (Entity)o;
			if (e == this.shooter && this.field_70173_aa < 5)
				continue;
			double d = intercept(e, start, end, 0.3D);
			if (d >= 0 && d < best)
			{
				best = d;
				hitEntity = e;
			}
		}

		if (hitEntity != null)
		{
			double len = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
			double f = len > 0 ? best / len : 0;
			double hx = this.field_70165_t + this.field_70159_w * f, hy = this.field_70163_u + this.field_70181_x * f, hz = this.field_70161_v + this.field_70179_y * f;
			if (this.explodes)
			{
				hitEntity.func_70097_a(CTB.causeGunDamage(this.shooter), this.impact ? this.damage : this.damage * 5.0F);
				if (this.impact)
					EntityGrenade.blast(this.field_70170_p, this.shooter != null ? this.shooter : this, hx, hy, hz, this.size, false, this.destructionPhysics);
			}
			else
			{
				hitEntity.func_70015_d(8);
				hitEntity.func_70097_a(DamageSource.field_76372_a, this.damage);
				this.burn(hx, hy, hz);
			}
			this.func_70106_y();
			return;
		}

		if (block != null)
		{
			double bx = block.field_72307_f.field_72450_a, by = block.field_72307_f.field_72448_b, bz = block.field_72307_f.field_72449_c;
			if (this.explodes)
				EntityGrenade.blast(this.field_70170_p, this.shooter != null ? this.shooter : this, bx, by, bz, this.size, false, this.destructionPhysics);
			else
				this.burn(bx, by, bz);
			this.func_70106_y();
			return;
		}

		this.func_70107_b(end.field_72450_a, end.field_72448_b, end.field_72449_c);
		// Rockets drop slowly; flame rises a little and slows.
		if (this.explodes)
		{
			this.field_70181_x -= 0.01D;
		}
		else
		{
			this.field_70159_w *= 0.9D;
			this.field_70181_x = this.field_70181_x * 0.9D + 0.01D;
			this.field_70179_y *= 0.9D;
		}
		float flat = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
		this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
		this.field_70125_A = (float)(Math.atan2(this.field_70181_x, (double)flat) * 180.0D / Math.PI);
	}

	/**
	 * Burning fuel landing at x, y, z: a small incendiary blast.
	 */
	private void burn(double x, double y, double z)
	{
		EntityGrenade.blast(this.field_70170_p, this.shooter != null ? this.shooter : this, x, y, z, 1.5F, true, false);
	}

	/**
	 * Distance from start at which the segment start-end enters the body of e (its width around
	 * its feet, its height up, grown by grow on every side), or -1 when it misses.
	 */
	private static double intercept(Entity e, Vec3 start, Vec3 end, double grow)
	{
		double half = e.field_70130_N / 2.0D;
		double[] s = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
		double[] d = {end.field_72450_a - s[0], end.field_72448_b - s[1], end.field_72449_c - s[2]};
		double[] min = {e.field_70165_t - half - grow, e.field_70163_u - grow, e.field_70161_v - half - grow};
		double[] max = {e.field_70165_t + half + grow, e.field_70163_u + e.field_70131_O + grow, e.field_70161_v + half + grow};
		double tMin = 0.0D, tMax = 1.0D;
		for (int i = 0; i < 3; i++)
		{
			if (Math.abs(d[i]) < 1.0E-9D)
			{
				if (s[i] < min[i] || s[i] > max[i])
					return -1;
			}
			else
			{
				double t1 = (min[i] - s[i]) / d[i], t2 = (max[i] - s[i]) / d[i];
				tMin = Math.max(tMin, Math.min(t1, t2));
				tMax = Math.min(tMax, Math.max(t1, t2));
				if (tMin > tMax)
					return -1;
			}
		}
		return tMin * Math.sqrt(d[0] * d[0] + d[1] * d[1] + d[2] * d[2]);
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74778_a("resource", this.resource == null ? "" : this.resource);
		tag.func_74757_a("impact", this.impact);
		tag.func_74757_a("explodes", this.explodes);
		tag.func_74757_a("physics", this.destructionPhysics);
		tag.func_74776_a("size", this.size);
		tag.func_74776_a("damage", this.damage);
		tag.func_74768_a("life", this.life);
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		this.resource = tag.func_74779_i("resource");
		if (this.resource.length() == 0)
			this.resource = null;
		this.impact = tag.func_74767_n("impact");
		this.explodes = tag.func_74767_n("explodes");
		this.destructionPhysics = tag.func_74767_n("physics");
		this.size = tag.func_74760_g("size");
		this.damage = tag.func_74760_g("damage");
		this.life = tag.func_74762_e("life");
	}

	@Override
	public void writeSpawnData(ByteBuf buffer)
	{
		buffer.writeBoolean(this.explodes);
		String res = this.resource == null ? "" : this.resource;
		buffer.writeInt(res.length());
		for (int i = 0; i < res.length(); i++)
			buffer.writeChar(res.charAt(i));
		buffer.writeDouble(this.field_70159_w);
		buffer.writeDouble(this.field_70181_x);
		buffer.writeDouble(this.field_70179_y);
	}

	@Override
	public void readSpawnData(ByteBuf buffer)
	{
		this.explodes = buffer.readBoolean();
		int n = buffer.readInt();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++)
			sb.append(buffer.readChar());
		this.resource = n > 0 ? sb.toString() : null;
		this.field_70159_w = buffer.readDouble();
		this.field_70181_x = buffer.readDouble();
		this.field_70179_y = buffer.readDouble();
	}
}
