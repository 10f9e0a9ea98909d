/*
 * Holds an item offer (item, price, stack size) and keeps a display EntityItem in step with the
 * chosen item, alongside a rotation counter advanced every tick. Item, price and stack size are
 * written to NBT and sent to clients in the update packet; rotate and entityitem live only in
 * memory and are rebuilt by the tick.
 */
package ctb.tileentity;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileBuy extends TileEntity
{
	public Item item;
	public int price, stackSize, rotate;
	public EntityItem entityitem;
	public TileBuy()
	{
		this.entityitem = null;
	}

	@Override
	public void func_145839_a(NBTTagCompound par1NBTTagCompound)
	{
		super.func_145839_a(par1NBTTagCompound);
		// The item is looked up by the mod id and registry name saved below, so a null item comes
		// back from two empty strings.
		this.item = GameRegistry.findItem(par1NBTTagCompound.func_74779_i("bitemmod"), par1NBTTagCompound.func_74779_i("bitem"));
		this.price = par1NBTTagCompound.func_74762_e("price");
		this.stackSize = par1NBTTagCompound.func_74762_e("stackS");
	}

	@Override
	public void func_145841_b(NBTTagCompound par1NBTTagCompound)
	{
		super.func_145841_b(par1NBTTagCompound);
		// A null item is written as empty mod id and name rather than skipped.
		par1NBTTagCompound.func_74778_a("bitemmod", this.item != null ? GameRegistry.findUniqueIdentifierFor(item).modId : "");
		par1NBTTagCompound.func_74778_a("bitem", this.item != null ? GameRegistry.findUniqueIdentifierFor(item).name : "");
		par1NBTTagCompound.func_74768_a("price", this.price);
		par1NBTTagCompound.func_74768_a("stackS", this.stackSize);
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
		// The counter runs 0 through 360 inclusive before wrapping, so one full cycle takes 361
		// ticks.
		if(this.rotate < 360)
			++this.rotate;
		else
			this.rotate = 0;

		// A new display entity is built when none exists yet or when its stack's item differs from
		// item; it sits at the world origin and is not added to the world here.
		if((this.entityitem == null && this.item != null) || (this.entityitem != null && this.entityitem.func_92059_d() != null && this.item != null && this.entityitem.func_92059_d().func_77973_b() != this.item))
			this.entityitem = new EntityItem(this.field_145850_b, 0.0D, 0.0D, 0.0D, new ItemStack(item));

		// Clearing item drops the display entity on the next tick.
		if(this.entityitem != null && this.item == null)
			this.entityitem = null;
	}
}
