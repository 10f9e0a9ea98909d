// Stand-in for Minecraft 1.7.10's TileEntity: data kept at a block position, saved with its registered id, updated each tick and described to clients.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity
{
	private static final Map<String, Class<? extends TileEntity>> nameToClass = new HashMap<String, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, String> classToName = new HashMap<Class<? extends TileEntity>, String>();

	public World field_145850_b;
	public int field_145851_c;
	public int field_145848_d;
	public int field_145849_e;
	protected boolean field_145846_f;
	public int field_145847_g = -1;
	public Block field_145854_h;

	public TileEntity()
	{
	}

	/** Registers a tile entity class under the id it is saved with. */
	public static void func_145826_a(Class<? extends TileEntity> cls, String id)
	{
		if (nameToClass.containsKey(id))
		{
			throw new IllegalArgumentException("Duplicate id: " + id);
		}
		nameToClass.put(id, cls);
		classToName.put(cls, id);
	}

	/** The id a tile entity class is saved with, or null. */
	public static String idOf(Class<? extends TileEntity> cls)
	{
		String id = classToName.get(cls);
		return id != null ? id : GameRegistry.getTileEntityId(cls);
	}

	private static Class<? extends TileEntity> classOf(String id)
	{
		Class<? extends TileEntity> cls = nameToClass.get(id);
		return cls != null ? cls : GameRegistry.getTileEntityClass(id);
	}

	public World func_145831_w()
	{
		return this.field_145850_b;
	}

	public void func_145834_a(World world)
	{
		this.field_145850_b = world;
	}

	public boolean func_145830_o()
	{
		return this.field_145850_b != null;
	}

	public void func_145839_a(NBTTagCompound tag)
	{
		this.field_145851_c = tag.func_74762_e("x");
		this.field_145848_d = tag.func_74762_e("y");
		this.field_145849_e = tag.func_74762_e("z");
	}

	public void func_145841_b(NBTTagCompound tag)
	{
		String id = idOf(this.getClass());
		if (id == null)
		{
			throw new RuntimeException(this.getClass() + " is missing a mapping! This is a bug!");
		}
		tag.func_74778_a("id", id);
		tag.func_74768_a("x", this.field_145851_c);
		tag.func_74768_a("y", this.field_145848_d);
		tag.func_74768_a("z", this.field_145849_e);
	}

	/** Makes a tile entity of the registered class the tag names, and reads it; null when the id is unknown. */
	public static TileEntity func_145827_c(NBTTagCompound tag)
	{
		TileEntity tile = null;
		Class<? extends TileEntity> cls = classOf(tag.func_74779_i("id"));
		try
		{
			if (cls != null)
			{
				tile = cls.newInstance();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (tile != null)
		{
			tile.func_145839_a(tag);
		}
		else
		{
			System.out.println("Skipping BlockEntity with id " + tag.func_74779_i("id"));
		}
		return tile;
	}

	/** Runs every tick while the tile is loaded. */
	public void func_145845_h()
	{
	}

	public boolean canUpdate()
	{
		return true;
	}

	public int func_145832_p()
	{
		if (this.field_145847_g == -1 && this.field_145850_b != null)
		{
			this.field_145847_g = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
		}
		return this.field_145847_g;
	}

	public Block func_145838_q()
	{
		if (this.field_145854_h == null && this.field_145850_b != null)
		{
			this.field_145854_h = this.field_145850_b.func_147439_a(this.field_145851_c, this.field_145848_d, this.field_145849_e);
		}
		return this.field_145854_h;
	}

	public void func_70296_d()
	{
		if (this.field_145850_b != null)
		{
			this.field_145847_g = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
			this.field_145850_b.func_147476_b(this.field_145851_c, this.field_145848_d, this.field_145849_e, this);
		}
	}

	public double func_145835_a(double x, double y, double z)
	{
		double dx = (double)this.field_145851_c + 0.5D - x;
		double dy = (double)this.field_145848_d + 0.5D - y;
		double dz = (double)this.field_145849_e + 0.5D - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_145833_n()
	{
		return 4096.0D;
	}

	/** The packet that describes the tile to clients, or null. */
	public Packet func_145844_m()
	{
		return null;
	}

	/** A description packet arrived on the client copy. */
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
	}

	public boolean func_145837_r()
	{
		return this.field_145846_f;
	}

	public void func_145843_s()
	{
		this.field_145846_f = true;
	}

	public void func_145829_t()
	{
		this.field_145846_f = false;
	}

	public void func_145836_u()
	{
		this.field_145854_h = null;
		this.field_145847_g = -1;
	}

	public boolean func_145842_c(int id, int type)
	{
		return false;
	}

	public void onChunkUnload()
	{
	}
}
