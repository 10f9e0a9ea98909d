/*
 * Stores a door block's health and locked flag, plus a close countdown driven by the block's
 * metadata each tick. Health and locked go to NBT on save and travel to clients in the update
 * packet built from that same write; closeTime is neither saved nor sent, so it restarts at 0
 * after a load.
 */
package ctb.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileBunkerDoor extends TileEntity
{
	public float health;
	public boolean locked;
	public int closeTime;
	public TileBunkerDoor()
	{
		health = 2;
		locked = false;
		closeTime = 0;
	}

	@Override
	public void func_145839_a(NBTTagCompound par1NBTTagCompound)
	{
		super.func_145839_a(par1NBTTagCompound);
		this.health = par1NBTTagCompound.func_74760_g("health");
		this.locked = par1NBTTagCompound.func_74767_n("locked");
	}

	@Override
	public void func_145841_b(NBTTagCompound par1NBTTagCompound)
	{
		super.func_145841_b(par1NBTTagCompound);
		par1NBTTagCompound.func_74776_a("health", this.health);
		par1NBTTagCompound.func_74757_a("locked", this.locked);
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
		// Metadata 8 or above skips the countdown entirely; 0 to 3 count as closed and 4 to 7 as
		// open.
		int md = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
		if(md >= 8)
			return;
		boolean closed = md <= 3;
		// The first open tick sets 20 and the decrement below drops it to 19 in that same tick;
		// while the door stays open it cycles 19 down to 0 and restarts, and any closed tick
		// clears it to 0.
		if(!closed && this.closeTime == 0)
			this.closeTime = 20;
		if(this.closeTime > 0 && closed)
			this.closeTime = 0;
		if(this.closeTime > 0)
			--this.closeTime;
	}
}
