package ctb.tileentity;

import ctb.entity.EntityCTBZombie;

import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

/**
 * Capture point of the old zombie wave mode. It links itself to the nearest wave base within 32
 * blocks and takes slot id of that base's capturePointHealth. Every second each zombie within 3
 * blocks takes one health point off it; ItemFixBase repairs it.
 */
public class TileWaveCapture extends TileEntity
{
	public TileWave wave;
	public int id = -1;
	private int timer = 0;
	private int searchDelay = 0;

	public TileWaveCapture()
	{
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
		// A base that is gone is let go; a missing one is looked for every 5 seconds.
		if (wave != null && this.field_145850_b.func_147438_o(wave.field_145851_c, wave.field_145848_d, wave.field_145849_e) != wave)
			wave = null;
		if (wave == null)
		{
			if (searchDelay-- <= 0)
			{
				searchDelay = 100;
				findWave();
			}
			if (wave == null)
				return;
		}

		if (this.field_145850_b.field_72995_K || !wave.readyForWaves || ++timer < 20)
			return;
		timer = 0;

		List zombies = this.field_145850_b.func_72872_a(EntityCTBZombie.class, AxisAlignedBB.func_72330_a(this.field_145851_c - 3, this.field_145848_d - 2, this.field_145849_e - 3, this.field_145851_c + 4, this.field_145848_d + 3, this.field_145849_e + 4));
		if (id >= 0 && id < wave.capturePointHealth.length && !zombies.isEmpty())
		{
			wave.capturePointHealth[id] = Math.max(0, wave.capturePointHealth[id] - zombies.size());
		}
	}

	/**
	 * Looks for the nearest wave base within 32 blocks across and 8 up or down; a point saved with
	 * an id keeps it.
	 */
	private void findWave()
	{
		double best = Double.MAX_VALUE;
		for (int dx = -32; dx <= 32; dx++)
			for (int dy = -8; dy <= 8; dy++)
				for (int dz = -32; dz <= 32; dz++)
				{
					TileEntity te = this.field_145850_b.func_147438_o(this.field_145851_c + dx, this.field_145848_d + dy, this.field_145849_e + dz);
					if (te instanceof TileWave)
					{
						double d = dx * dx + dy * dy + dz * dz;
						if (d < best)
						{
							best = d;
							wave = (TileWave) te;
						}
					}
				}
		if (wave != null && id < 0)
			id = wave.addCapturePoint();
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		this.id = tag.func_74764_b("cpId") ? tag.func_74762_e("cpId") : -1;
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74768_a("cpId", this.id);
	}
}
