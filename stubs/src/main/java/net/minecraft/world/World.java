// Stand-in for Minecraft 1.7.10's World: holds blocks with metadata, tile entities and entities, ticks them, and answers the game's queries about them.
package net.minecraft.world;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World implements IBlockAccess
{
	/** True on the client's world. */
	public boolean field_72995_K;
	public WorldProvider field_73011_w;
	public Random field_73012_v = new Random();
	public EnumDifficulty field_73013_u = EnumDifficulty.NORMAL;
	/** The players in this world. */
	public List field_73010_i = new ArrayList();
	/** Every entity in this world. */
	public List field_72996_f = new ArrayList();
	/** Every tile entity in this world. */
	public List field_147482_g = new ArrayList();
	public int field_73008_k;

	/** The client world that mirrors this server world (block changes and tile descriptions go to it); set by the host, null when dedicated. */
	public World remoteCopy;

	private final Map<Long, Integer> blocks = new HashMap<Long, Integer>();
	private final Map<Long, TileEntity> tiles = new LinkedHashMap<Long, TileEntity>();
	private final Map<Integer, Entity> entitiesById = new HashMap<Integer, Entity>();
	private final Set<Long> lightSources = new HashSet<Long>();
	private final Set<Long> randomTicked = new HashSet<Long>();
	private final TreeSet<ScheduledTick> scheduledTicks = new TreeSet<ScheduledTick>();
	private final Set<ScheduledTick> scheduledSet = new HashSet<ScheduledTick>();
	private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
	private final GameRules gameRules = new GameRules();
	private final WorldChunkManager chunkManager = new WorldChunkManager(BiomeGenBase.field_76772_c);
	private final NetworkManager clientNet = new NetworkManager(true);
	private long worldTime;
	private long totalTime;
	private long tickCounter;
	private boolean raining;
	private final IChunkProvider chunkProvider = new IChunkProvider()
	{
		@Override
		public boolean func_73149_a(int x, int z)
		{
			return true;
		}

		@Override
		public Chunk func_73154_d(int x, int z)
		{
			return World.this.func_72964_e(x, z);
		}

		@Override
		public Chunk func_73158_c(int x, int z)
		{
			return World.this.func_72964_e(x, z);
		}
	};

	/** A world of the given side in dimension 0; the host fills it (a server world gets a stone floor from the console host). */
	public World(boolean isRemote)
	{
		this(isRemote, 0);
	}

	public World(boolean isRemote, int dimension)
	{
		this.field_72995_K = isRemote;
		this.field_73011_w = new WorldProvider(dimension);
		this.field_73011_w.field_76579_a = this;
	}

	// ---------------------------------------------------------------- blocks

	private static long key(int x, int y, int z)
	{
		return ((long)(x & 0x3FFFFFF) << 38) | ((long)(z & 0x3FFFFFF) << 12) | (long)(y & 0xFFF);
	}

	private static int keyX(long k)
	{
		return (int)(k >> 38) << 6 >> 6;
	}

	private static int keyZ(long k)
	{
		return (int)((k >> 12) & 0x3FFFFFF) << 6 >> 6;
	}

	private static int keyY(long k)
	{
		return (int)(k & 0xFFF);
	}

	@Override
	public Block func_147439_a(int x, int y, int z)
	{
		if (y < 0 || y >= 256)
		{
			return Blocks.field_150350_a;
		}
		Integer v = this.blocks.get(key(x, y, z));
		return v == null ? Blocks.field_150350_a : Block.func_149729_e(v.intValue() >> 4);
	}

	@Override
	public int func_72805_g(int x, int y, int z)
	{
		if (y < 0 || y >= 256)
		{
			return 0;
		}
		Integer v = this.blocks.get(key(x, y, z));
		return v == null ? 0 : v.intValue() & 15;
	}

	@Override
	public boolean func_147437_c(int x, int y, int z)
	{
		return this.func_147439_a(x, y, z).isAir(this, x, y, z);
	}

	public boolean func_72899_e(int x, int y, int z)
	{
		return y >= 0 && y < 256;
	}

	public int func_72800_K()
	{
		return 256;
	}

	/**
	 * Sets a block and its metadata. Flags: 1 tells the neighbours, 2 sends the change to the
	 * client world, 4 (on the client) keeps it from being redrawn. False when nothing changed.
	 */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
	{
		if (y < 0 || y >= 256 || block == null)
		{
			return false;
		}
		Block old = this.func_147439_a(x, y, z);
		int oldMeta = this.func_72805_g(x, y, z);
		if (old == block && oldMeta == meta)
		{
			return false;
		}
		long k = key(x, y, z);
		if (block == Blocks.field_150350_a)
		{
			this.blocks.remove(k);
		}
		else
		{
			this.blocks.put(k, (Block.func_149682_b(block) << 4) | (meta & 15));
		}
		if (block.func_149750_m() > 0)
		{
			this.lightSources.add(k);
		}
		else
		{
			this.lightSources.remove(k);
		}
		if (block.func_149653_t())
		{
			this.randomTicked.add(k);
		}
		else
		{
			this.randomTicked.remove(k);
		}
		if (old != block)
		{
			if (!this.field_72995_K)
			{
				old.func_149749_a(this, x, y, z, old, oldMeta);
			}
			else if (old.hasTileEntity(oldMeta))
			{
				this.func_147475_p(x, y, z);
			}
			if (this.func_147439_a(x, y, z) != block)
			{
				return false;
			}
			if (!this.field_72995_K)
			{
				block.func_149726_b(this, x, y, z);
			}
		}
		if (block.hasTileEntity(meta))
		{
			TileEntity tile = this.func_147438_o(x, y, z);
			if (tile != null)
			{
				tile.func_145836_u();
			}
		}
		else if (this.tiles.containsKey(k))
		{
			this.func_147475_p(x, y, z);
		}
		return this.changed(x, y, z, old, flags);
	}

	/** Passes a change on by the flags of func_147465_d; true. */
	private boolean changed(int x, int y, int z, Block block, int flags)
	{
		if ((flags & 2) != 0 && (!this.field_72995_K || (flags & 4) == 0))
		{
			this.func_147471_g(x, y, z);
		}
		if (!this.field_72995_K && (flags & 1) != 0)
		{
			this.func_147444_c(x, y, z, block);
		}
		return true;
	}

	public boolean func_147449_b(int x, int y, int z, Block block)
	{
		return this.func_147465_d(x, y, z, block, 0, 3);
	}

	public boolean func_147468_f(int x, int y, int z)
	{
		return this.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	public boolean func_72921_c(int x, int y, int z, int meta, int flags)
	{
		if (y < 0 || y >= 256)
		{
			return false;
		}
		long k = key(x, y, z);
		Integer v = this.blocks.get(k);
		if (v == null || (v.intValue() & 15) == (meta & 15))
		{
			return false;
		}
		this.blocks.put(k, (v.intValue() & ~15) | (meta & 15));
		Block block = this.func_147439_a(x, y, z);
		TileEntity tile = this.tiles.get(k);
		if (tile != null)
		{
			tile.func_145836_u();
		}
		return this.changed(x, y, z, block, flags);
	}

	/** Breaks the block as a player would, dropping it when asked. */
	public boolean func_147480_a(int x, int y, int z, boolean drop)
	{
		Block block = this.func_147439_a(x, y, z);
		if (block.func_149688_o() == Material.field_151579_a)
		{
			return false;
		}
		int meta = this.func_72805_g(x, y, z);
		if (drop)
		{
			block.func_149697_b(this, x, y, z, meta, 0);
		}
		return this.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	/** Sends the block (and its tile's description packet) to the client world. */
	public void func_147471_g(int x, int y, int z)
	{
		if (this.field_72995_K || this.remoteCopy == null)
		{
			return;
		}
		World client = this.remoteCopy;
		Block block = this.func_147439_a(x, y, z);
		int meta = this.func_72805_g(x, y, z);
		if (client.func_147439_a(x, y, z) != block || client.func_72805_g(x, y, z) != meta)
		{
			client.func_147465_d(x, y, z, block, meta, 0);
		}
		TileEntity tile = this.tiles.get(key(x, y, z));
		if (tile != null)
		{
			this.sendDescription(tile);
		}
	}

	/** A tile's description packet reaches its copy in the client world, its NBT passed through bytes as over the network. */
	public void sendDescription(TileEntity tile)
	{
		if (this.field_72995_K || this.remoteCopy == null)
		{
			return;
		}
		Packet packet = tile.func_145844_m();
		if (!(packet instanceof S35PacketUpdateTileEntity))
		{
			return;
		}
		S35PacketUpdateTileEntity s35 = (S35PacketUpdateTileEntity)packet;
		TileEntity copy = this.remoteCopy.func_147438_o(s35.func_148856_c(), s35.func_148855_d(), s35.func_148854_e());
		if (copy != null)
		{
			copy.onDataPacket(this.remoteCopy.clientNet, new S35PacketUpdateTileEntity(s35.func_148856_c(), s35.func_148855_d(),
				s35.func_148854_e(), s35.func_148853_f(), copyTag(s35.func_148857_g())));
		}
	}

	private static NBTTagCompound copyTag(NBTTagCompound tag)
	{
		if (tag == null)
		{
			return null;
		}
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			CompressedStreamTools.func_74800_a(tag, new DataOutputStream(bytes));
			return CompressedStreamTools.func_74794_a(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	/** Makes the client world a copy of this one (its blocks and tile descriptions) and keeps it in step from now on. */
	public void setRemoteCopy(World client)
	{
		this.remoteCopy = client;
		if (client == null)
		{
			return;
		}
		for (Map.Entry<Long, Integer> e : new ArrayList<Map.Entry<Long, Integer>>(this.blocks.entrySet()))
		{
			long k = e.getKey();
			int v = e.getValue();
			client.func_147465_d(keyX(k), keyY(k), keyZ(k), Block.func_149729_e(v >> 4), v & 15, 0);
		}
		for (TileEntity tile : new ArrayList<TileEntity>(this.tiles.values()))
		{
			this.sendDescription(tile);
		}
	}

	public void func_147444_c(int x, int y, int z, Block changed)
	{
		this.func_147460_e(x - 1, y, z, changed);
		this.func_147460_e(x + 1, y, z, changed);
		this.func_147460_e(x, y - 1, z, changed);
		this.func_147460_e(x, y + 1, z, changed);
		this.func_147460_e(x, y, z - 1, changed);
		this.func_147460_e(x, y, z + 1, changed);
	}

	public void func_147459_d(int x, int y, int z, Block changed)
	{
		this.func_147444_c(x, y, z, changed);
	}

	public void func_147460_e(int x, int y, int z, Block changed)
	{
		if (!this.field_72995_K)
		{
			this.func_147439_a(x, y, z).func_149695_a(this, x, y, z, changed);
		}
	}

	/** Runs the block's tick after the delay, once, if it is still there then. */
	public void func_147464_a(int x, int y, int z, Block block, int delay)
	{
		ScheduledTick tick = new ScheduledTick(x, y, z, block, this.totalTime + delay, this.tickCounter++);
		if (!this.scheduledSet.contains(tick))
		{
			this.scheduledSet.add(tick);
			this.scheduledTicks.add(tick);
		}
	}

	public boolean func_147477_a(int x, int y, int z, Block block)
	{
		return this.scheduledSet.contains(new ScheduledTick(x, y, z, block, 0L, 0L));
	}

	/** Light is worked out when asked, so there is nothing to redo. */
	public boolean func_147451_t(int x, int y, int z)
	{
		return true;
	}

	public void func_147476_b(int x, int y, int z, TileEntity tile)
	{
	}

	public static boolean func_147466_a(IBlockAccess world, int x, int y, int z)
	{
		Block block = world.func_147439_a(x, y, z);
		return block.func_149688_o().func_76218_k() && block.func_149686_d();
	}

	public boolean isSideSolid(int x, int y, int z, net.minecraftforge.common.util.ForgeDirection side, boolean def)
	{
		return this.func_147439_a(x, y, z).isSideSolid(this, x, y, z, side);
	}

	public boolean func_72962_a(EntityPlayer player, int x, int y, int z)
	{
		return true;
	}

	// ---------------------------------------------------------------- tile entities

	@Override
	public TileEntity func_147438_o(int x, int y, int z)
	{
		if (y < 0 || y >= 256)
		{
			return null;
		}
		long k = key(x, y, z);
		TileEntity tile = this.tiles.get(k);
		if (tile != null && tile.func_145837_r())
		{
			this.tiles.remove(k);
			this.field_147482_g.remove(tile);
			tile = null;
		}
		if (tile == null)
		{
			Block block = this.func_147439_a(x, y, z);
			int meta = this.func_72805_g(x, y, z);
			if (block.hasTileEntity(meta))
			{
				tile = block.createTileEntity(this, meta);
				if (tile != null)
				{
					this.func_147455_a(x, y, z, tile);
				}
			}
		}
		return tile;
	}

	public void func_147455_a(int x, int y, int z, TileEntity tile)
	{
		if (tile == null || tile.func_145837_r())
		{
			return;
		}
		long k = key(x, y, z);
		TileEntity old = this.tiles.get(k);
		if (old != null && old != tile)
		{
			old.func_145843_s();
			this.field_147482_g.remove(old);
		}
		tile.func_145834_a(this);
		tile.field_145851_c = x;
		tile.field_145848_d = y;
		tile.field_145849_e = z;
		tile.func_145829_t();
		this.tiles.put(k, tile);
		if (!this.field_147482_g.contains(tile))
		{
			this.field_147482_g.add(tile);
		}
	}

	public void func_147475_p(int x, int y, int z)
	{
		TileEntity tile = this.tiles.remove(key(x, y, z));
		if (tile != null)
		{
			tile.func_145843_s();
			this.field_147482_g.remove(tile);
		}
	}

	// ---------------------------------------------------------------- entities

	/** Adds the entity (firing EntityJoinWorldEvent); false when a listener refused it. */
	public boolean func_72838_d(Entity entity)
	{
		boolean player = entity instanceof EntityPlayer;
		if (player && !this.field_73010_i.contains(entity))
		{
			this.field_73010_i.add(entity);
		}
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)) && !player)
		{
			return false;
		}
		entity.field_70170_p = this;
		if (!this.field_72996_f.contains(entity))
		{
			this.field_72996_f.add(entity);
		}
		this.entitiesById.put(entity.func_145782_y(), entity);
		return true;
	}

	/** Marks the entity dead; it leaves the world at the next tick (a player at once). */
	public void func_72900_e(Entity entity)
	{
		if (entity.field_70153_n != null)
		{
			entity.field_70153_n.func_70078_a(null);
		}
		if (entity.field_70154_o != null)
		{
			entity.func_70078_a(null);
		}
		entity.func_70106_y();
		if (entity instanceof EntityPlayer)
		{
			this.func_72973_f(entity);
		}
	}

	/** Takes the entity out of the world at once. */
	public void func_72973_f(Entity entity)
	{
		this.field_73010_i.remove(entity);
		this.field_72996_f.remove(entity);
		if (this.entitiesById.get(entity.func_145782_y()) == entity)
		{
			this.entitiesById.remove(entity.func_145782_y());
		}
	}

	public Entity func_73045_a(int id)
	{
		return this.entitiesById.get(id);
	}

	public List func_72910_y()
	{
		return this.field_72996_f;
	}

	public EntityPlayer func_72924_a(String name)
	{
		for (Object o : this.field_73010_i)
		{
			EntityPlayer p = (EntityPlayer)o;
			if (name.equals(p.func_70005_c_()))
			{
				return p;
			}
		}
		return null;
	}

	public List func_72872_a(Class cls, AxisAlignedBB box)
	{
		return this.func_82733_a(cls, box, null);
	}

	/** The entities of the class whose boxes meet the box and that the selector (if any) accepts. */
	public List func_82733_a(Class cls, AxisAlignedBB box, IEntitySelector selector)
	{
		return this.entitiesIn(null, cls, box, selector);
	}

	public List func_72839_b(Entity except, AxisAlignedBB box)
	{
		return this.func_94576_a(except, box, null);
	}

	public List func_94576_a(Entity except, AxisAlignedBB box, IEntitySelector selector)
	{
		return this.entitiesIn(except, Entity.class, box, selector);
	}

	private List entitiesIn(Entity except, Class cls, AxisAlignedBB box, IEntitySelector selector)
	{
		ArrayList list = new ArrayList();
		for (Object o : this.field_72996_f)
		{
			Entity e = (Entity)o;
			if (e != except && cls.isInstance(e) && e.field_70121_D.intersectsWith(box) && (selector == null || selector.func_82704_a(e)))
			{
				list.add(e);
			}
		}
		return list;
	}

	public Entity func_72857_a(Class cls, AxisAlignedBB box, Entity near)
	{
		List list = this.func_72872_a(cls, box);
		Entity best = null;
		double bestDist = Double.MAX_VALUE;
		for (Object o : list)
		{
			Entity e = (Entity)o;
			if (e != near)
			{
				double d = near.func_70068_e(e);
				if (d <= bestDist)
				{
					best = e;
					bestDist = d;
				}
			}
		}
		return best;
	}

	public EntityPlayer func_72890_a(Entity entity, double range)
	{
		return this.func_72977_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, range);
	}

	public EntityPlayer func_72977_a(double x, double y, double z, double range)
	{
		double best = -1.0D;
		EntityPlayer found = null;
		for (Object o : this.field_73010_i)
		{
			EntityPlayer p = (EntityPlayer)o;
			double d = p.func_70092_e(x, y, z);
			if ((range < 0.0D || d < range * range) && (best == -1.0D || d < best))
			{
				best = d;
				found = p;
			}
		}
		return found;
	}

	/** The block collision boxes that meet the box. */
	public List func_72945_a(Entity entity, AxisAlignedBB box)
	{
		ArrayList list = new ArrayList();
		int x0 = (int)Math.floor(box.field_72340_a);
		int x1 = (int)Math.floor(box.field_72336_d + 1.0D);
		int y0 = (int)Math.floor(box.field_72338_b);
		int y1 = (int)Math.floor(box.field_72337_e + 1.0D);
		int z0 = (int)Math.floor(box.field_72339_c);
		int z1 = (int)Math.floor(box.field_72334_f + 1.0D);
		for (int x = x0; x < x1; ++x)
		{
			for (int z = z0; z < z1; ++z)
			{
				for (int y = y0 - 1; y < y1; ++y)
				{
					Block block = this.func_147439_a(x, y, z);
					if (block != Blocks.field_150350_a)
					{
						block.func_149743_a(this, x, y, z, box, list, entity);
					}
				}
			}
		}
		return list;
	}

	/** True when no living, collidable entity stands in the box. */
	public boolean func_72855_b(AxisAlignedBB box)
	{
		for (Object o : this.field_72996_f)
		{
			Entity e = (Entity)o;
			if (!e.field_70128_L && e.func_70067_L() && e.field_70121_D.intersectsWith(box))
			{
				return false;
			}
		}
		return true;
	}

	public boolean func_72953_d(AxisAlignedBB box)
	{
		return this.materialIn(box, null, true);
	}

	public boolean func_72875_a(AxisAlignedBB box, Material material)
	{
		return this.materialIn(box, material, false);
	}

	/** True when a block in the box is liquid (with liquid set) or of the material. */
	private boolean materialIn(AxisAlignedBB box, Material material, boolean liquid)
	{
		int x0 = (int)Math.floor(box.field_72340_a);
		int x1 = (int)Math.floor(box.field_72336_d + 1.0D);
		int y0 = (int)Math.floor(box.field_72338_b);
		int y1 = (int)Math.floor(box.field_72337_e + 1.0D);
		int z0 = (int)Math.floor(box.field_72339_c);
		int z1 = (int)Math.floor(box.field_72334_f + 1.0D);
		for (int x = x0; x < x1; ++x)
		{
			for (int y = y0; y < y1; ++y)
			{
				for (int z = z0; z < z1; ++z)
				{
					Material m = this.func_147439_a(x, y, z).func_149688_o();
					if (liquid ? m.func_76224_d() : m == material)
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/** How much of the box the point sees past blocks: 0 (hidden) to 1 (in the open). */
	public float func_72842_a(Vec3 point, AxisAlignedBB box)
	{
		double dx = 1.0D / ((box.field_72336_d - box.field_72340_a) * 2.0D + 1.0D);
		double dy = 1.0D / ((box.field_72337_e - box.field_72338_b) * 2.0D + 1.0D);
		double dz = 1.0D / ((box.field_72334_f - box.field_72339_c) * 2.0D + 1.0D);
		int seen = 0;
		int all = 0;
		for (float fx = 0.0F; fx <= 1.0F; fx = (float)((double)fx + dx))
		{
			for (float fy = 0.0F; fy <= 1.0F; fy = (float)((double)fy + dy))
			{
				for (float fz = 0.0F; fz <= 1.0F; fz = (float)((double)fz + dz))
				{
					double x = box.field_72340_a + (box.field_72336_d - box.field_72340_a) * (double)fx;
					double y = box.field_72338_b + (box.field_72337_e - box.field_72338_b) * (double)fy;
					double z = box.field_72339_c + (box.field_72334_f - box.field_72339_c) * (double)fz;
					if (this.func_72933_a(Vec3.func_72443_a(x, y, z), point) == null)
					{
						++seen;
					}
					++all;
				}
			}
		}
		return all == 0 ? 0.0F : (float)seen / (float)all;
	}

	// ---------------------------------------------------------------- ray trace

	public MovingObjectPosition func_72933_a(Vec3 start, Vec3 end)
	{
		return this.func_147447_a(start, end, false, false, false);
	}

	public MovingObjectPosition func_72901_a(Vec3 start, Vec3 end, boolean liquids)
	{
		return this.func_147447_a(start, end, liquids, false, false);
	}

	/**
	 * The first block the segment start → end hits, walking the blocks it passes through:
	 * liquids count when asked; blocks without a collision box are passed when asked; the last
	 * such block is returned when nothing else is hit and that is asked for.
	 */
	public MovingObjectPosition func_147447_a(Vec3 start, Vec3 end, boolean liquids, boolean ignoreNoBox, boolean returnLast)
	{
		if (start == null || end == null || Double.isNaN(start.field_72450_a) || Double.isNaN(end.field_72450_a))
		{
			return null;
		}
		double sx = start.field_72450_a, sy = start.field_72448_b, sz = start.field_72449_c;
		double ex = end.field_72450_a, ey = end.field_72448_b, ez = end.field_72449_c;
		int x = (int)Math.floor(sx), y = (int)Math.floor(sy), z = (int)Math.floor(sz);
		int tx = (int)Math.floor(ex), ty = (int)Math.floor(ey), tz = (int)Math.floor(ez);
		double dx = ex - sx, dy = ey - sy, dz = ez - sz;
		int stepX = dx > 0 ? 1 : (dx < 0 ? -1 : 0);
		int stepY = dy > 0 ? 1 : (dy < 0 ? -1 : 0);
		int stepZ = dz > 0 ? 1 : (dz < 0 ? -1 : 0);
		double tDeltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dx);
		double tDeltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dy);
		double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dz);
		double tMaxX = stepX == 0 ? Double.MAX_VALUE : (stepX > 0 ? (x + 1 - sx) : (sx - x)) * tDeltaX;
		double tMaxY = stepY == 0 ? Double.MAX_VALUE : (stepY > 0 ? (y + 1 - sy) : (sy - y)) * tDeltaY;
		double tMaxZ = stepZ == 0 ? Double.MAX_VALUE : (stepZ > 0 ? (z + 1 - sz) : (sz - z)) * tDeltaZ;
		MovingObjectPosition last = null;
		int steps = 0;
		int maxSteps = Math.abs(tx - x) + Math.abs(ty - y) + Math.abs(tz - z) + 1;
		while (steps++ <= maxSteps)
		{
			Block block = this.func_147439_a(x, y, z);
			int meta = this.func_72805_g(x, y, z);
			if (block != Blocks.field_150350_a)
			{
				boolean hasBox = block.func_149668_a(this, x, y, z) != null;
				if ((!ignoreNoBox || hasBox) && block.func_149678_a(meta, liquids))
				{
					MovingObjectPosition hit = block.func_149731_a(this, x, y, z, start, end);
					if (hit != null)
					{
						return hit;
					}
				}
				else if (returnLast)
				{
					last = new MovingObjectPosition(x, y, z, this.faceEntered(stepX, stepY, stepZ, tMaxX, tMaxY, tMaxZ), start);
				}
			}
			if (x == tx && y == ty && z == tz)
			{
				break;
			}
			if (tMaxX < tMaxY && tMaxX < tMaxZ)
			{
				if (tMaxX > 1.0D)
				{
					break;
				}
				x += stepX;
				tMaxX += tDeltaX;
			}
			else if (tMaxY < tMaxZ)
			{
				if (tMaxY > 1.0D)
				{
					break;
				}
				y += stepY;
				tMaxY += tDeltaY;
			}
			else
			{
				if (tMaxZ > 1.0D)
				{
					break;
				}
				z += stepZ;
				tMaxZ += tDeltaZ;
			}
		}
		return returnLast ? last : null;
	}

	private int faceEntered(int stepX, int stepY, int stepZ, double tMaxX, double tMaxY, double tMaxZ)
	{
		if (tMaxX < tMaxY && tMaxX < tMaxZ)
		{
			return stepX > 0 ? 4 : 5;
		}
		if (tMaxY < tMaxZ)
		{
			return stepY > 0 ? 0 : 1;
		}
		return stepZ > 0 ? 2 : 3;
	}

	// ---------------------------------------------------------------- explosions

	public Explosion func_72876_a(Entity exploder, double x, double y, double z, float size, boolean breakBlocks)
	{
		return this.func_72885_a(exploder, x, y, z, size, false, breakBlocks);
	}

	public Explosion func_72885_a(Entity exploder, double x, double y, double z, float size, boolean flaming, boolean breakBlocks)
	{
		Explosion explosion = new Explosion(this, exploder, x, y, z, size);
		explosion.field_77286_a = flaming;
		explosion.field_82755_b = breakBlocks;
		explosion.func_77278_a();
		explosion.func_77279_a(true);
		return explosion;
	}

	// ---------------------------------------------------------------- time, weather, light, rules

	public long func_72820_D()
	{
		return this.worldTime;
	}

	public void func_72877_b(long time)
	{
		this.worldTime = time;
	}

	public long func_82737_E()
	{
		return this.totalTime;
	}

	public boolean func_72896_J()
	{
		return this.raining;
	}

	/** Host: starts or stops the rain. */
	public void setRaining(boolean raining)
	{
		this.raining = raining;
	}

	public float func_72867_j(float partial)
	{
		return this.raining ? 1.0F : 0.0F;
	}

	public boolean func_72911_I()
	{
		return false;
	}

	public GameRules func_82736_K()
	{
		return this.gameRules;
	}

	public WorldChunkManager func_72959_q()
	{
		return this.chunkManager;
	}

	public BiomeGenBase func_72807_a(int x, int z)
	{
		return this.chunkManager.func_76935_a(x, z);
	}

	public IChunkProvider func_72863_F()
	{
		return this.chunkProvider;
	}

	public Chunk func_72964_e(int cx, int cz)
	{
		long k = ((long)cx << 32) | ((long)cz & 0xFFFFFFFFL);
		Chunk chunk = this.chunks.get(k);
		if (chunk == null)
		{
			chunk = new Chunk(this, cx, cz);
			this.chunks.put(k, chunk);
		}
		return chunk;
	}

	public Chunk func_72938_d(int x, int z)
	{
		return this.func_72964_e(x >> 4, z >> 4);
	}

	/** Nothing opaque stands above the block. */
	public boolean func_72937_j(int x, int y, int z)
	{
		for (int j = y + 1; j < 256; ++j)
		{
			Block block = this.func_147439_a(x, j, z);
			if (block != Blocks.field_150350_a && block.func_149717_k() > 0)
			{
				return false;
			}
		}
		return true;
	}

	/** Rain falls on the block. */
	public boolean func_72951_B(int x, int y, int z)
	{
		return this.func_72896_J() && this.func_72937_j(x, y, z) && this.func_72807_a(x, z).func_76738_d();
	}

	public boolean func_72958_C(int x, int y, int z)
	{
		return this.func_72807_a(x, z).func_76736_e();
	}

	/** How much the sun's light is dimmed now (0 at noon … 11 at night), rain taking more. */
	public int func_72967_a(float partial)
	{
		float angle = this.func_72826_c(partial);
		float f = 1.0F - (float)(Math.cos(angle * Math.PI * 2.0D) * 2.0D + 0.5D);
		f = f < 0.0F ? 0.0F : (f > 1.0F ? 1.0F : f);
		f = 1.0F - f;
		f = (float)((double)f * (1.0D - (double)(this.func_72867_j(partial) * 5.0F) / 16.0D));
		f = 1.0F - f;
		return (int)(f * 11.0F);
	}

	public float func_72826_c(float partial)
	{
		int t = (int)(this.worldTime % 24000L);
		float f = ((float)t + partial) / 24000.0F - 0.25F;
		if (f < 0.0F)
		{
			++f;
		}
		if (f > 1.0F)
		{
			--f;
		}
		float f2 = f;
		f = 1.0F - (float)((Math.cos((double)f * Math.PI) + 1.0D) / 2.0D);
		return f2 + (f - f2) / 3.0F;
	}

	private int skyLight(int x, int y, int z)
	{
		return this.func_72937_j(x, y, z) ? 15 : 0;
	}

	private int blockLight(int x, int y, int z)
	{
		int best = 0;
		for (long k : this.lightSources)
		{
			int lx = keyX(k), ly = keyY(k), lz = keyZ(k);
			int d = Math.abs(lx - x) + Math.abs(ly - y) + Math.abs(lz - z);
			if (d < 15)
			{
				int level = this.func_147439_a(lx, ly, lz).func_149750_m() - d;
				if (level > best)
				{
					best = level;
				}
			}
		}
		return best;
	}

	/** The light at the block: the sky's (dimmed by the time of day) or the nearest lamps', whichever is more. */
	public int func_72849_a(int x, int y, int z, boolean neighbours)
	{
		if (y < 0)
		{
			return 0;
		}
		if (y >= 256)
		{
			y = 255;
		}
		int sky = this.skyLight(x, y, z) - this.field_73008_k;
		int block = this.blockLight(x, y, z);
		return Math.max(sky < 0 ? 0 : sky, block);
	}

	public int func_72957_l(int x, int y, int z)
	{
		return this.func_72849_a(x, y, z, true);
	}

	@Override
	public int func_72802_i(int x, int y, int z, int minBlockLight)
	{
		int sky = this.skyLight(x, y, z);
		int block = Math.max(this.blockLight(x, y, z), minBlockLight);
		return sky << 20 | block << 4;
	}

	// ---------------------------------------------------------------- sound and particles (nothing is played or drawn)

	public void func_72956_a(Entity entity, String sound, float volume, float pitch)
	{
	}

	public void func_85173_a(EntityPlayer except, String sound, float volume, float pitch)
	{
	}

	public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch)
	{
	}

	public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean delayed)
	{
	}

	public void func_72869_a(String particle, double x, double y, double z, double vx, double vy, double vz)
	{
	}

	public void func_72926_e(int type, int x, int y, int z, int data)
	{
	}

	// ---------------------------------------------------------------- tick

	/**
	 * One tick of the world, as the host calls it: the time moves on, due scheduled block ticks
	 * run (then random ticks of blocks that want them; both on the server world only), each
	 * entity updates and dead ones leave, then each tile entity updates.
	 */
	public void tick()
	{
		++this.totalTime;
		if (this.gameRules.func_82766_b("doDaylightCycle"))
		{
			++this.worldTime;
		}
		this.field_73008_k = this.func_72967_a(1.0F);
		this.tickBlocks();
		this.tickEntities();
		this.tickTiles();
	}

	private void tickBlocks()
	{
		List<ScheduledTick> due = new ArrayList<ScheduledTick>();
		Iterator<ScheduledTick> it = this.scheduledTicks.iterator();
		while (!this.field_72995_K && it.hasNext())
		{
			ScheduledTick t = it.next();
			if (t.time > this.totalTime || due.size() >= 1000)
			{
				break;
			}
			it.remove();
			this.scheduledSet.remove(t);
			due.add(t);
		}
		for (ScheduledTick t : due)
		{
			Block block = this.func_147439_a(t.x, t.y, t.z);
			if (block == t.block && block != Blocks.field_150350_a)
			{
				block.func_149674_a(this, t.x, t.y, t.z, this.field_73012_v);
			}
		}
		if (!this.field_72995_K && !this.randomTicked.isEmpty())
		{
			for (long k : new ArrayList<Long>(this.randomTicked))
			{
				if (this.field_73012_v.nextInt(4096) < 3)
				{
					int x = keyX(k), y = keyY(k), z = keyZ(k);
					Block block = this.func_147439_a(x, y, z);
					if (block.func_149653_t())
					{
						block.func_149674_a(this, x, y, z, this.field_73012_v);
					}
				}
			}
		}
	}

	private void tickEntities()
	{
		for (Object o : new ArrayList(this.field_72996_f))
		{
			Entity e = (Entity)o;
			if (!e.field_70128_L && this.field_72996_f.contains(e))
			{
				e.tickFromWorld();
			}
			if (e.field_70128_L)
			{
				this.func_72973_f(e);
			}
		}
	}

	private void tickTiles()
	{
		for (Object o : new ArrayList(this.field_147482_g))
		{
			TileEntity tile = (TileEntity)o;
			if (!tile.func_145837_r() && tile.func_145830_o() && tile.canUpdate())
			{
				tile.func_145845_h();
			}
			if (tile.func_145837_r())
			{
				this.field_147482_g.remove(tile);
				long k = key(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
				if (this.tiles.get(k) == tile)
				{
					this.tiles.remove(k);
				}
			}
		}
	}

	// ---------------------------------------------------------------- saving (host)

	/** Host: the blocks and tile entities as a compound, for saving. */
	public NBTTagCompound writeBlocks()
	{
		NBTTagCompound tag = new NBTTagCompound();
		int n = this.blocks.size();
		int[] pos = new int[n * 4];
		int i = 0;
		for (Map.Entry<Long, Integer> e : this.blocks.entrySet())
		{
			long k = e.getKey();
			pos[i++] = keyX(k);
			pos[i++] = keyY(k);
			pos[i++] = keyZ(k);
			pos[i++] = e.getValue();
		}
		tag.func_74783_a("Blocks", pos);
		net.minecraft.nbt.NBTTagList list = new net.minecraft.nbt.NBTTagList();
		for (TileEntity tile : this.tiles.values())
		{
			if (!tile.func_145837_r() && TileEntity.idOf(tile.getClass()) != null)
			{
				NBTTagCompound t = new NBTTagCompound();
				tile.func_145841_b(t);
				list.func_74742_a(t);
			}
		}
		tag.func_74782_a("TileEntities", list);
		tag.func_74772_a("Time", this.worldTime);
		tag.func_74772_a("TotalTime", this.totalTime);
		tag.func_74757_a("Raining", this.raining);
		NBTTagCompound rules = new NBTTagCompound();
		for (String rule : this.gameRules.func_82763_b())
		{
			rules.func_74778_a(rule, this.gameRules.func_82767_a(rule));
		}
		tag.func_74782_a("GameRules", rules);
		return tag;
	}

	/** Host: puts back blocks and tile entities written by writeBlocks. */
	public void readBlocks(NBTTagCompound tag)
	{
		int[] pos = tag.func_74759_k("Blocks");
		for (int i = 0; i + 3 < pos.length; i += 4)
		{
			long k = key(pos[i], pos[i + 1], pos[i + 2]);
			this.blocks.put(k, pos[i + 3]);
			Block block = Block.func_149729_e(pos[i + 3] >> 4);
			if (block.func_149750_m() > 0)
			{
				this.lightSources.add(k);
			}
			if (block.func_149653_t())
			{
				this.randomTicked.add(k);
			}
		}
		net.minecraft.nbt.NBTTagList list = tag.func_150295_c("TileEntities", 10);
		for (int i = 0; i < list.func_74745_c(); ++i)
		{
			TileEntity tile = TileEntity.func_145827_c(list.func_150305_b(i));
			if (tile != null)
			{
				this.func_147455_a(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, tile);
			}
		}
		this.worldTime = tag.func_74763_f("Time");
		this.totalTime = tag.func_74763_f("TotalTime");
		this.raining = tag.func_74767_n("Raining");
		NBTTagCompound rules = tag.func_74775_l("GameRules");
		for (String rule : rules.func_150296_c())
		{
			this.gameRules.func_82764_b(rule, rules.func_74779_i(rule));
		}
	}

	/** A block tick waiting for its time. */
	private static final class ScheduledTick implements Comparable<ScheduledTick>
	{
		final int x, y, z;
		final Block block;
		final long time;
		final long order;

		ScheduledTick(int x, int y, int z, Block block, long time, long order)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			this.block = block;
			this.time = time;
			this.order = order;
		}

		@Override
		public boolean equals(Object o)
		{
			if (!(o instanceof ScheduledTick))
			{
				return false;
			}
			ScheduledTick t = (ScheduledTick)o;
			return t.x == this.x && t.y == this.y && t.z == this.z && t.block == this.block;
		}

		@Override
		public int hashCode()
		{
			return (this.x * 1024 * 1024 + this.z * 1024 + this.y) * 256 + Block.func_149682_b(this.block);
		}

		@Override
		public int compareTo(ScheduledTick t)
		{
			if (this.time != t.time)
			{
				return this.time < t.time ? -1 : 1;
			}
			return this.order < t.order ? -1 : (this.order > t.order ? 1 : 0);
		}
	}
}
