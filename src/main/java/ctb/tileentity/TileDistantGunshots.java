/*
 * Plays a distant gunfire sound named "ctb:" + fName + "Dist" from the block at a fixed spacing,
 * optionally grouped into bursts split by pauses. mTime, burstCount, burstTime and fName are saved
 * and sent to clients. time, bursts and burstDelay only live in memory.
 */
package ctb.tileentity;

import ctb.blocks.BlockDistantGunshots;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileDistantGunshots extends TileEntity
{
	/**
	 * burstCount -1 skips burst handling, so shots never pause and bursts just keeps going
	 * negative. With burstCount 0, bursts is reset to 0 on every refill and no shot ever plays.
	 */
	public int mTime = 3, time = 0, burstCount = -1, bursts, burstTime, burstDelay;
	public String fName = "smg";
	public TileDistantGunshots()
	{
	}
	public TileDistantGunshots(BlockDistantGunshots shots)
	{
	}
	@Override
	public void func_145839_a(NBTTagCompound par1NBTTagCompound)
	{
		super.func_145839_a(par1NBTTagCompound);
		this.mTime = par1NBTTagCompound.func_74762_e("mTime");
		this.burstCount = par1NBTTagCompound.func_74762_e("burstCount");
		this.burstTime = par1NBTTagCompound.func_74762_e("burstTime");
		this.fName = par1NBTTagCompound.func_74779_i("fName");
	}

	@Override
	public void func_145841_b(NBTTagCompound par1NBTTagCompound)
	{
		super.func_145841_b(par1NBTTagCompound);
		par1NBTTagCompound.func_74768_a("mTime", this.mTime);
		par1NBTTagCompound.func_74768_a("burstCount", this.burstCount);
		par1NBTTagCompound.func_74768_a("burstTime", this.burstTime);
		par1NBTTagCompound.func_74778_a("fName", this.fName);
	}

	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound nbttagcompound = new NBTTagCompound();
		this.func_145841_b(nbttagcompound);
		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 4, nbttagcompound);
	}

	@Override
	public void onDataPacket(NetworkManager net1, S35PacketUpdateTileEntity pkt) 
	{
		this.func_145839_a(pkt.func_148857_g());
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
		if(this.burstCount >= 0 && this.bursts <= 0)
		{
			// The post-decrement compares first, so burstDelay 40 waits through 41 ticks before
			// bursts is refilled and burstDelay reset to burstTime.
			if(this.burstDelay-- <= 0)
			{
				this.burstDelay = this.burstTime;
				this.bursts = this.burstCount;
			}
		}
		else
		{
			// With mTime 3, a shot is followed by three countdown ticks, giving one shot every 4
			// ticks.
			if(this.time > 0)
				--this.time;
			else
			{
				this.time = this.mTime;
				// Played at volume 10 and pitch 1.
				this.field_145850_b.func_72980_b(this.field_145851_c, this.field_145848_d, this.field_145849_e, "ctb:" + this.fName + "Dist", 10.0F, 1.0F, false);
				--this.bursts;
			}
		}
	}
}
