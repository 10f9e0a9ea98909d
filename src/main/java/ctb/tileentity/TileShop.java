/*
 * Holds a shop's stock as three lists kept in step by index: item, price and stack size. Saving
 * writes prices and sizes as int arrays and items by registry mod id and name; reading clears all
 * three and rebuilds them from the tag. The update packet carries the same tag and is read back on
 * arrival.
 */
package ctb.tileentity;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;

import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileShop extends TileEntity
{
	public ArrayList<Item> items = new ArrayList<Item>();
	/**
	 * Raw lists that must hold Integer values, since saving casts each entry and a null or any
	 * other type throws.
	 */
	public ArrayList prices = new ArrayList();
	public ArrayList stackSizes = new ArrayList();
	
	public TileShop()
	{
		super();
	}
	
	/**
	 * A missing int array reads as empty, so a tag without it adds nothing. The lists are cleared
	 * first and then filled from the tag.
	 */
	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		prices.clear();
		stackSizes.clear();
		items.clear();
		
		int[] pricelist = tag.func_74759_k("pricelist");
		for (int i = 0; i < pricelist.length; i++)
		{
			prices.add(pricelist[i]);
		}
		int[] sizelist = tag.func_74759_k("stacksizes");
		for (int i = 0; i < sizelist.length; i++)
		{
			stackSizes.add(sizelist[i]);
		}
		// Items that no longer resolve by mod id and name are kept as null entries, so later items
		// stay aligned with prices and stackSizes.
		int itemsize = tag.func_74762_e("itemlistsize");
        for (int i = 0; i < itemsize; i++)
        {
        	Item item = GameRegistry.findItem(tag.func_74779_i("itemmodid" + i), tag.func_74779_i("itemnameid" + i));
        	items.add(item);
        }
	}
	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		// The three lists are written at whatever lengths they have; nothing here checks that they
		// match.
		int[] pricelist = new int[prices.size()];
		for (int i = 0; i < pricelist.length; i++)
		{
			pricelist[i] = (Integer)prices.get(i);
		}
		if (pricelist != null)
		{
			tag.func_74783_a("pricelist", pricelist);
		}
		int[] sizelist = new int[stackSizes.size()];
		for (int i = 0; i < sizelist.length; i++)
		{
			sizelist[i] = (Integer)stackSizes.get(i);
		}
		if (sizelist != null)
		{
			tag.func_74783_a("stacksizes", sizelist);
		}
		// itemlistsize counts null items too, though they get no name keys, which keeps the
		// positions of later items unchanged.
		tag.func_74768_a("itemlistsize", this.items.size());
        for (int i = 0; i < this.items.size(); i++)
        {
        	if (items.get(i) != null)
        	{
        		tag.func_74778_a("itemmodid" + i, GameRegistry.findUniqueIdentifierFor(items.get(i)).modId);
        		tag.func_74778_a("itemnameid" + i, GameRegistry.findUniqueIdentifierFor(items.get(i)).name);
        	}
        }
	}
	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound nbttagcompound = new NBTTagCompound();
        this.func_145841_b(nbttagcompound);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 4, nbttagcompound);
	}
	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		this.func_145839_a(pkt.func_148857_g());
	}
	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
	}
}
