/*
 * Carries a tile-entity update from server to client, tagged with a subtype id that decides which
 * fields matter. Each constructor fills a different subset of fields, but toBytes and fromBytes
 * always move nine ints in a fixed order, then a flag and an optional int list. The Handler finds
 * the sending player by entity id in the client world. It then empties a TileItemS for subtype 0,
 * rebuilds its shown stack for subtype 1, and marks a TileSREntity dead for subtype 2.
 */
package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.items.AmmoType;
import ctb.items.ItemAmmo;
import ctb.items.ItemGun;
import ctb.tileentity.TileItemS;
import ctb.tileentity.TileSREntity;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class PacketTileClient implements IMessage
{
	private int id;
	private int x;
	private int y;
	private int z;
	/**
	 * Entity id that the Handler looks up in the client world to find the player.
	 */
	private int pID = -1;
	private int itemID;
	/**
	 * Generic payload ints: for subtype 1 the Handler reads i1 as stack size, i2 as ammo type and
	 * i3 as the "ammo" tag value.
	 */
	private int i1;
	private int i2;
	private int i3;
	private ArrayList info;
	/**
	 * Element count read from the wire; set only when a list was present.
	 */
	private int length;

	public PacketTileClient(){}

	public PacketTileClient(EntityPlayer player, int tid, int x, int y, int z)
	{
		this.id = tid;
		// A null player leaves pID at -1, which no entity has.
		if(player != null)
		{
			pID = player.func_145782_y();
		}
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public PacketTileClient(EntityPlayer player, int tid, int x, int y, int z, int i1)
	{
		this.id = tid;
		if(player != null)
		{
			pID = player.func_145782_y();
		}
		this.x = x;
		this.y = y;
		this.z = z;
		this.i1 = i1;
	}

	public PacketTileClient(EntityPlayer player, int tid, TileEntity tile, Item item, int i1, int i2, int i3)
	{
		this.id = tid;
		if(player != null)
		{
			pID = player.func_145782_y();
		}
		this.x = tile.field_145851_c;
		this.y = tile.field_145848_d;
		this.z = tile.field_145849_e;
		this.itemID = Item.func_150891_b(item);
		this.i1 = i1;
		this.i2 = i2;
		this.i3 = i3;
	}

	public PacketTileClient(EntityPlayer player, int tid, TileEntity tile, int item, int i1, int i2)
	{
		this.id = tid;
		this.pID = player.func_145782_y();
		this.x = tile.field_145851_c;
		this.y = tile.field_145848_d;
		this.z = tile.field_145849_e;
		this.itemID = item;
		this.i1 = i1;
		this.i2 = i2;
	}

	public PacketTileClient(EntityPlayer player, int tid, TileEntity tile, ArrayList info)
	{
		this.id = tid;
		this.pID = player.func_145782_y();
		this.x = tile.field_145851_c;
		this.y = tile.field_145848_d;
		this.z = tile.field_145849_e;
		this.info = info;
	}

	/**
	 * Reads in exactly the order toBytes writes. Fields a constructor never set arrive as 0, and
	 * info stays null when the flag is false.
	 */
	public void fromBytes(ByteBuf buf)
	{
		this.id = buf.readInt();
		this.pID = buf.readInt();
		this.x = buf.readInt();
		this.y = buf.readInt();
		this.z = buf.readInt();
		this.i1 = buf.readInt();
		this.i2 = buf.readInt();
		this.i3 = buf.readInt();
		this.itemID = buf.readInt();
		boolean hasArray = buf.readBoolean();
		if(hasArray)
		{
			this.info = new ArrayList();
			this.length = buf.readInt();
			for(int i = 0; i < this.length; i++)
			{
				this.info.add(buf.readInt());
			}
		}
	}

	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.id);
		buf.writeInt(this.pID);
		buf.writeInt(this.x);
		buf.writeInt(this.y);
		buf.writeInt(this.z);
		buf.writeInt(this.i1);
		buf.writeInt(this.i2);
		buf.writeInt(this.i3);
		buf.writeInt(this.itemID);
		// Each info element is cast to Integer before writing, so the list must hold only
		// Integers. A null list is sent as a false flag with no length.
		if(info != null)
		{
			buf.writeBoolean(true);
			buf.writeInt(info.size());
			for(int i2 = 0; i2 < this.info.size(); i2++)
			{
				buf.writeInt((Integer) this.info.get(i2));
			}
		}
		else
		{
			buf.writeBoolean(false);
		}
	}

	public static class Handler implements IMessageHandler<PacketTileClient, IMessage>
	{

		@Override
		public IMessage onMessage(PacketTileClient message, MessageContext ctx)
		{
			EntityPlayer player = null;
			Minecraft mc = Minecraft.func_71410_x();
			// A pID of -1, or an id not present in the client world, leaves player null and sends
			// control to the subtype 2 branch.
			if(mc.field_71441_e.func_73045_a(message.pID) instanceof EntityPlayer)
			{
				player = (EntityPlayer) mc.field_71441_e.func_73045_a(message.pID);
			}
			if (player != null)
			{
				if (message.id == 0)
				{
					TileEntity e = player.field_70170_p.func_147438_o(message.x, message.y, message.z);
					if (e != null && e instanceof TileItemS)
					{
						TileItemS tis = (TileItemS) e;
						tis.currentItem = null;
					}
				}
				else if (message.id == 1)
				{
					TileEntity e = player.field_70170_p.func_147438_o(message.x, message.y, message.z);
					if (e != null && e instanceof TileItemS)
					{
						TileItemS tis = (TileItemS) e;
						// An unknown item id leaves the tile's current stack unchanged.
						if (Item.func_150899_d(message.itemID) != null)
						{
							tis.currentItem = new ItemStack(Item.func_150899_d(message.itemID), message.i1);
							if (tis.currentItem.func_77973_b() instanceof ItemGun)
							{
								ItemGun gun = (ItemGun) tis.currentItem.func_77973_b();
								// Gun NBT is set up before the ammo type and count are written,
								// because the tag write below uses the stack's compound directly.
								gun.createNBTData(tis.currentItem);
								gun.setAmmoType(tis.currentItem, message.i2);
								tis.currentItem.field_77990_d.func_74768_a("ammo", message.i3);
							}
							if (tis.currentItem.func_77973_b() instanceof ItemAmmo)
							{
								ItemAmmo iammo = (ItemAmmo) tis.currentItem.func_77973_b();
								// For magazines, the sent count is written over whatever
								// createAmmo registered.
								createAmmo(tis.currentItem, (ItemAmmo) tis.currentItem.func_77973_b());
								if (iammo.type == AmmoType.mag)
								{
									tis.currentItem.field_77990_d.func_74768_a("ammo", message.i3);
								}
							}
						}
					}
				}
			}
			else
			{
				// Uses the local player's world, since no sending player was resolved in this
				// branch.
				if (message.id == 2)
				{
					TileEntity e = mc.field_71439_g.field_70170_p.func_147438_o(message.x, message.y, message.z);
					if (e instanceof TileSREntity)
					{
						TileSREntity tis = (TileSREntity) e;
						tis.dead = true;
					}
				}
			}
			return null;
		}

		/**
		 * Adds an ammo compound sized to maxAmmo only when the stack has none and its type is not
		 * bullet; an existing compound is left alone.
		 */
		public void createAmmo(ItemStack par1ItemStack, ItemAmmo ammo)
		{
			if (par1ItemStack.field_77990_d == null)
			{
				if (ammo.type != AmmoType.bullet)
				{
					ammo.registerCompound(par1ItemStack, ammo.maxAmmo);
				}
			}
		}
	}
}
