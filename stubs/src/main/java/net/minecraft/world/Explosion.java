// Stand-in for Minecraft 1.7.10's Explosion: rays find the blocks it breaks, nearby entities are hurt and pushed, then the blocks go (and fire may follow).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.EnchantmentProtection;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Vec3;

public class Explosion
{
	public boolean field_77286_a;
	public boolean field_82755_b = true;
	private int field_77289_h = 16;
	private Random field_77290_i = new Random();
	private World field_77287_j;
	public double field_77284_b;
	public double field_77285_c;
	public double field_77282_d;
	public Entity field_77283_e;
	public float field_77280_f;
	public List field_77281_g = new ArrayList();
	private Map field_77288_k = new HashMap();

	public Explosion(World world, Entity exploder, double x, double y, double z, float size)
	{
		this.field_77287_j = world;
		this.field_77283_e = exploder;
		this.field_77280_f = size;
		this.field_77284_b = x;
		this.field_77285_c = y;
		this.field_77282_d = z;
	}

	/** The first part: collects the blocks the blast breaks and hurts and pushes the entities near it. */
	public void func_77278_a()
	{
		float size = this.field_77280_f;
		HashSet<ChunkPosition> hit = new HashSet<ChunkPosition>();
		int n = this.field_77289_h;
		for (int i = 0; i < n; ++i)
		{
			for (int j = 0; j < n; ++j)
			{
				for (int k = 0; k < n; ++k)
				{
					if (i == 0 || i == n - 1 || j == 0 || j == n - 1 || k == 0 || k == n - 1)
					{
						double dx = (double)((float)i / ((float)n - 1.0F) * 2.0F - 1.0F);
						double dy = (double)((float)j / ((float)n - 1.0F) * 2.0F - 1.0F);
						double dz = (double)((float)k / ((float)n - 1.0F) * 2.0F - 1.0F);
						double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
						dx /= len;
						dy /= len;
						dz /= len;
						float power = this.field_77280_f * (0.7F + this.field_77287_j.field_73012_v.nextFloat() * 0.6F);
						double x = this.field_77284_b;
						double y = this.field_77285_c;
						double z = this.field_77282_d;
						for (float step = 0.3F; power > 0.0F; power -= step * 0.75F)
						{
							int bx = (int)Math.floor(x);
							int by = (int)Math.floor(y);
							int bz = (int)Math.floor(z);
							Block block = this.field_77287_j.func_147439_a(bx, by, bz);
							if (block.func_149688_o() != Material.field_151579_a)
							{
								float resistance = this.field_77283_e != null
									? this.field_77283_e.func_145772_a(this, this.field_77287_j, bx, by, bz, block)
									: block.getExplosionResistance(this.field_77283_e, this.field_77287_j, bx, by, bz, this.field_77284_b, this.field_77285_c, this.field_77282_d);
								power -= (resistance + 0.3F) * step;
							}
							if (power > 0.0F && (this.field_77283_e == null
								|| this.field_77283_e.func_145774_a(this, this.field_77287_j, bx, by, bz, block, power)))
							{
								hit.add(new ChunkPosition(bx, by, bz));
							}
							x += dx * (double)step;
							y += dy * (double)step;
							z += dz * (double)step;
						}
					}
				}
			}
		}
		this.field_77281_g.addAll(hit);
		this.field_77280_f *= 2.0F;
		int x0 = (int)Math.floor(this.field_77284_b - (double)this.field_77280_f - 1.0D);
		int x1 = (int)Math.floor(this.field_77284_b + (double)this.field_77280_f + 1.0D);
		int y0 = (int)Math.floor(this.field_77285_c - (double)this.field_77280_f - 1.0D);
		int y1 = (int)Math.floor(this.field_77285_c + (double)this.field_77280_f + 1.0D);
		int z0 = (int)Math.floor(this.field_77282_d - (double)this.field_77280_f - 1.0D);
		int z1 = (int)Math.floor(this.field_77282_d + (double)this.field_77280_f + 1.0D);
		List list = this.field_77287_j.func_72839_b(this.field_77283_e, AxisAlignedBB.func_72330_a(x0, y0, z0, x1, y1, z1));
		Vec3 centre = Vec3.func_72443_a(this.field_77284_b, this.field_77285_c, this.field_77282_d);
		for (Object o : list)
		{
			Entity entity = (Entity)o;
			double dist = entity.func_70011_f(this.field_77284_b, this.field_77285_c, this.field_77282_d) / (double)this.field_77280_f;
			if (dist <= 1.0D)
			{
				double dx = entity.field_70165_t - this.field_77284_b;
				double dy = entity.field_70163_u + (double)entity.func_70047_e() - this.field_77285_c;
				double dz = entity.field_70161_v - this.field_77282_d;
				double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
				if (len != 0.0D)
				{
					dx /= len;
					dy /= len;
					dz /= len;
					double seen = (double)this.field_77287_j.func_72842_a(centre, entity.field_70121_D);
					double impact = (1.0D - dist) * seen;
					entity.func_70097_a(this.damageSource(), (float)((int)((impact * impact + impact) / 2.0D * 8.0D * (double)this.field_77280_f + 1.0D)));
					double knock = EnchantmentProtection.func_92092_a(entity, impact);
					entity.field_70159_w += dx * knock;
					entity.field_70181_x += dy * knock;
					entity.field_70179_y += dz * knock;
					if (entity instanceof EntityPlayer)
					{
						this.field_77288_k.put(entity, Vec3.func_72443_a(dx * impact, dy * impact, dz * impact));
					}
				}
			}
		}
		this.field_77280_f = size;
	}

	private DamageSource damageSource()
	{
		EntityLivingBase placer = this.func_94613_c();
		DamageSource source = placer != null ? new EntityDamageSource("explosion.player", placer) : new DamageSource("explosion");
		return source.setExplosion();
	}

	/** The second part: the collected blocks break (some dropping), and a fiery blast leaves fire. */
	public void func_77279_a(boolean effects)
	{
		if (this.field_82755_b)
		{
			for (Object o : this.field_77281_g)
			{
				ChunkPosition pos = (ChunkPosition)o;
				int x = pos.field_151329_a;
				int y = pos.field_151327_b;
				int z = pos.field_151328_c;
				Block block = this.field_77287_j.func_147439_a(x, y, z);
				if (block.func_149688_o() != Material.field_151579_a)
				{
					if (block.func_149659_a(this))
					{
						block.func_149690_a(this.field_77287_j, x, y, z, this.field_77287_j.func_72805_g(x, y, z), 1.0F / this.field_77280_f, 0);
					}
					block.onBlockExploded(this.field_77287_j, x, y, z, this);
				}
			}
		}
		if (this.field_77286_a)
		{
			for (Object o : this.field_77281_g)
			{
				ChunkPosition pos = (ChunkPosition)o;
				int x = pos.field_151329_a;
				int y = pos.field_151327_b;
				int z = pos.field_151328_c;
				Block block = this.field_77287_j.func_147439_a(x, y, z);
				Block below = this.field_77287_j.func_147439_a(x, y - 1, z);
				if (block.func_149688_o() == Material.field_151579_a && below.func_149730_j() && this.field_77290_i.nextInt(3) == 0)
				{
					this.field_77287_j.func_147449_b(x, y, z, Blocks.field_150480_ab);
				}
			}
		}
	}

	public Map func_77277_b()
	{
		return this.field_77288_k;
	}

	/** Who set the explosion off, when that is a living entity. */
	public EntityLivingBase func_94613_c()
	{
		return this.field_77283_e instanceof EntityLivingBase ? (EntityLivingBase)this.field_77283_e : null;
	}
}
