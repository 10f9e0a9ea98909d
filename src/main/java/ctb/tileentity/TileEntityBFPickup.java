/*
 * A pickup point holding an ItemStack, flamethrower by default, with a filled flag and a refill
 * timer. The stack, maxDelay, filled and delay go to NBT and reach clients in the update packet.
 * Each tick keeps a display EntityItem matching the stack's item and counts the timer down,
 * refilling once it runs out.
 */
package ctb.tileentity;

import ctb.CTB;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;

public class TileEntityBFPickup extends TileEntityDecoration
{
	public ItemStack stack;
	public int maxDelay, delay;
	public boolean filled;
	public EntityItem entityitem = null;
	public TileEntityBFPickup()
	{
		this.stack = new ItemStack(CTB.m2flame);
		this.maxDelay = 1200;
		this.delay = 0;
		this.filled = true;
	}

	@Override
	public void func_145839_a(NBTTagCompound par1NBTTagCompound)
	{
		super.func_145839_a(par1NBTTagCompound);
		// Without an "item" tag the current stack, by default the constructor's one, is kept.
		if(par1NBTTagCompound.func_74764_b("item"))
			this.stack = ItemStack.func_77949_a(par1NBTTagCompound.func_74775_l("item"));
		// A missing key reads as 0, so older tags give a zero refill delay.
		this.maxDelay = par1NBTTagCompound.func_74762_e("maxDelay");
		this.filled = par1NBTTagCompound.func_74767_n("filled");
		this.delay = par1NBTTagCompound.func_74762_e("delay");
	}

	@Override
	public void func_145841_b(NBTTagCompound par1NBTTagCompound)
	{
		super.func_145841_b(par1NBTTagCompound);
		NBTTagCompound itemStack = new NBTTagCompound();
		// The stack must be non-null here because it is written unconditionally.
		this.stack.func_77955_b(itemStack);
		par1NBTTagCompound.func_74782_a("item", itemStack);
		par1NBTTagCompound.func_74768_a("maxDelay", this.maxDelay);
		par1NBTTagCompound.func_74757_a("filled", this.filled);
		par1NBTTagCompound.func_74768_a("delay", this.delay);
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
		// Only the item type is compared, so a change of count or damage on the same item keeps
		// the old display entity.
		if((this.entityitem == null && this.stack != null) || (this.entityitem != null && this.entityitem.func_92059_d() != null && this.stack != null && this.entityitem.func_92059_d().func_77973_b() != this.stack.func_77973_b()))
			this.entityitem = new EntityItem(this.field_145850_b, 0.0D, 0.0D, 0.0D, this.stack);
		// Once filled is cleared, it refills on the first tick that delay is 0 or below and then
		// restarts the timer. With maxDelay 1200, a pickup emptied right after a refill waits out
		// the rest of those 1200 ticks.
		if(this.delay <= 0)
		{
			if(!this.filled)
			{
				this.filled = true;
				this.delay = this.maxDelay;
			}
		}
		else
			--this.delay;
	}
}
