package ctb.tileentity;

import ctb.entity.EntityCTBZombie;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Wave base for the old zombie wave mode. Once started (readyForWaves, wave 1), it sends
 * wave * 5 zombies at a time from around itself; the next wave comes when the last one is dead.
 * The capture points (TileWaveCapture) that link to it each have a health in
 * capturePointHealth; when every point is down, the waves end.
 */
public class TileWave extends TileEntity
{
	public boolean readyForWaves = false;
	public int wave = 0;
	public int[] capturePointHealth = new int[] {100, 100, 100, 100, 100, 100, 100, 100};
	/** How many capture points have linked themselves to this base. */
	public int capturePoints = 0;

	/** Ticks left before the next wave is sent. */
	private int delay = 0;
	private int sentWave = 0;

	public TileWave()
	{
	}

	/**
	 * Gives a capture point its index, or -1 when all slots are taken.
	 */
	public int addCapturePoint()
	{
		if (capturePoints >= capturePointHealth.length)
			return -1;
		capturePointHealth[capturePoints] = 100;
		return capturePoints++;
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
		if (this.field_145850_b.field_72995_K || !readyForWaves)
			return;

		// Every linked point at 0 ends the run.
		if (capturePoints > 0)
		{
			boolean alive = false;
			for (int i = 0; i < capturePoints; i++)
				if (capturePointHealth[i] > 0)
					alive = true;
			if (!alive)
			{
				readyForWaves = false;
				tellPlayers(EnumChatFormatting.RED + "The base has fallen after " + (wave - 1) + " waves!");
				for (int i = 0; i < capturePoints; i++)
					capturePointHealth[i] = 100;
				wave = 0;
				sentWave = 0;
				return;
			}
		}

		if (sentWave == wave)
		{
			// The current wave is out; the next is due once no zombie is left near the base.
			List zombies = this.field_145850_b.func_72872_a(EntityCTBZombie.class, AxisAlignedBB.func_72330_a(this.field_145851_c - 64, this.field_145848_d - 32, this.field_145849_e - 64, this.field_145851_c + 64, this.field_145848_d + 32, this.field_145849_e + 64));
			if (zombies.isEmpty())
			{
				wave++;
				delay = 200;
				tellPlayers(EnumChatFormatting.RED + "Wave " + (wave - 1) + " cleared!");
			}
			return;
		}

		if (delay > 0)
		{
			delay--;
			return;
		}

		tellPlayers(EnumChatFormatting.RED + "WAVE " + wave);
		for (int i = 0; i < wave * 5; i++)
		{
			EntityCTBZombie zombie = new EntityCTBZombie(this.field_145850_b);
			double x = this.field_145851_c + 0.5D + this.field_145850_b.field_73012_v.nextInt(9) - 4;
			double z = this.field_145849_e + 0.5D + this.field_145850_b.field_73012_v.nextInt(9) - 4;
			zombie.func_70012_b(x, this.field_145848_d + 1, z, this.field_145850_b.field_73012_v.nextFloat() * 360.0F, 0.0F);
			zombie.func_110161_a(null);
			this.field_145850_b.func_72838_d(zombie);
		}
		sentWave = wave;
	}

	private void tellPlayers(String text)
	{
		for (Object o : this.field_145850_b.field_73010_i)
			((EntityPlayer)o).func_145747_a(new ChatComponentText(text));
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		this.readyForWaves = tag.func_74767_n("readyForWaves");
		this.wave = tag.func_74762_e("wave");
		this.sentWave = tag.func_74762_e("sentWave");
		this.capturePoints = tag.func_74762_e("capturePoints");
		if (tag.func_74764_b("cpHealth"))
		{
			int[] h = tag.func_74759_k("cpHealth");
			System.arraycopy(h, 0, capturePointHealth, 0, Math.min(h.length, capturePointHealth.length));
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74757_a("readyForWaves", this.readyForWaves);
		tag.func_74768_a("wave", this.wave);
		tag.func_74768_a("sentWave", this.sentWave);
		tag.func_74768_a("capturePoints", this.capturePoints);
		tag.func_74783_a("cpHealth", this.capturePointHealth);
	}
}
