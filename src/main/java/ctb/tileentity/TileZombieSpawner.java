package ctb.tileentity;

import ctb.CTBServerTicker;
import ctb.entity.EntityCTBZombie;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Zombie spawn spot. Each time a player starts watching its chunk (CTBEventHandler.onChunkLoad) it
 * releases a group of zombies around itself, at most once per cooldown. Zombies spawned during a
 * match are tagged with the match id so they are cleared when it ends.
 */
public class TileZombieSpawner extends TileEntity
{
	/** Zombies per release. */
	public int count = 3;
	/** Ticks between two releases. */
	public int cooldown = 600;
	/** Tile ticks since the last release, -1 before the first. */
	public int sinceSpawn = -1;

	public TileZombieSpawner()
	{
	}

	public void spawnZombies()
	{
		if (this.field_145850_b == null || this.field_145850_b.field_72995_K)
			return;

		if (sinceSpawn >= 0 && sinceSpawn < cooldown)
			return;
		sinceSpawn = 0;

		for (int i = 0; i < count; i++)
		{
			EntityCTBZombie zombie = new EntityCTBZombie(this.field_145850_b);
			// Each zombie gets a few tries at a free spot within 2 blocks.
			for (int tries = 0; tries < 10; tries++)
			{
				double x = this.field_145851_c + 0.5D + this.field_145850_b.field_73012_v.nextInt(5) - 2;
				double y = this.field_145848_d + 1;
				double z = this.field_145849_e + 0.5D + this.field_145850_b.field_73012_v.nextInt(5) - 2;
				zombie.func_70012_b(x, y, z, this.field_145850_b.field_73012_v.nextFloat() * 360.0F, 0.0F);
				if (!zombie.mpastgetCanSpawnHere())
					continue;
				zombie.func_110161_a(null);
				if (CTBServerTicker.gamemode != null)
				{
					zombie.matchId = CTBServerTicker.gamemode.getMatchID();
					zombie.setDespawns(false);
				}
				this.field_145850_b.func_72838_d(zombie);
				break;
			}
		}
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
		if (sinceSpawn >= 0 && sinceSpawn < cooldown)
			++sinceSpawn;
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		if (tag.func_74764_b("count"))
			this.count = tag.func_74762_e("count");
		if (tag.func_74764_b("cooldown"))
			this.cooldown = tag.func_74762_e("cooldown");
		if (tag.func_74764_b("sinceSpawn"))
			this.sinceSpawn = tag.func_74762_e("sinceSpawn");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74768_a("count", this.count);
		tag.func_74768_a("cooldown", this.cooldown);
		tag.func_74768_a("sinceSpawn", this.sinceSpawn);
	}
}
