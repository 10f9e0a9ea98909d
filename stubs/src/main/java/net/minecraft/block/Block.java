// Stand-in for Minecraft 1.7.10's Block: a block type with its registry name and id, bounds, collision, ray trace and the hooks the world calls.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

public class Block
{
	private static final Map<String, Block> byName = new HashMap<String, Block>();
	private static final Map<Integer, Block> byId = new HashMap<Integer, Block>();
	private static final Map<Block, Integer> idOf = new HashMap<Block, Integer>();
	private static final Map<Block, String> nameOf = new HashMap<Block, String>();
	/** Every registered block, in registration order. */
	public static final List<Block> blockRegistry = new ArrayList<Block>();
	private static int nextId = 1;

	public static final SoundType field_149769_e = new SoundType("stone", 1.0F, 1.0F);
	public static final SoundType field_149766_f = new SoundType("wood", 1.0F, 1.0F);
	public static final SoundType field_149779_h = new SoundType("gravel", 1.0F, 1.0F);
	public static final SoundType field_149767_g = new SoundType("grass", 1.0F, 1.0F);
	public static final SoundType field_149777_j = new SoundType("stone", 1.0F, 1.5F);
	public static final SoundType field_149778_k = new SoundType("stone", 1.0F, 1.0F);
	public static final SoundType field_149775_l = new SoundType("cloth", 1.0F, 1.0F);
	public static final SoundType field_149776_m = new SoundType("sand", 1.0F, 1.0F);
	public static final SoundType field_149773_n = new SoundType("snow", 1.0F, 1.0F);
	public static final SoundType field_149774_o = new SoundType("ladder", 1.0F, 1.0F);

	protected IIcon field_149761_L;
	protected final Material field_149764_J;
	public SoundType field_149762_H = field_149769_e;
	protected double field_149759_B;
	protected double field_149760_C;
	protected double field_149754_D;
	protected double field_149755_E = 1.0D;
	protected double field_149756_F = 1.0D;
	protected double field_149757_G = 1.0D;
	protected boolean field_149787_q;
	protected int field_149786_r;
	protected int field_149784_t;
	protected float field_149782_v;
	protected float field_149781_w;
	protected boolean field_149789_z;
	protected String field_149768_d;
	private String unlocalizedName;
	private CreativeTabs tab;
	private final Map<Integer, String> harvestTool = new HashMap<Integer, String>();
	private final Map<Integer, Integer> harvestLevel = new HashMap<Integer, Integer>();

	public Block(Material material)
	{
		this.field_149764_J = material;
		this.field_149787_q = this.func_149662_c();
		this.field_149786_r = this.func_149662_c() ? 255 : 0;
	}

	// ---- registry (host; GameRegistry and Blocks fill it) ----

	/** Registers the block under a full name such as "minecraft:stone" with the given id (or the next free one when id < 0), and its item form under the same name. */
	public static void register(int id, String name, Block block, Item item)
	{
		if (name.indexOf(':') < 0)
		{
			name = "minecraft:" + name;
		}
		if (!byName.containsKey(name))
		{
			byName.put(name, block);
		}
		if (!nameOf.containsKey(block))
		{
			nameOf.put(block, name);
		}
		if (!idOf.containsKey(block))
		{
			if (id < 0 || byId.containsKey(id))
			{
				while (byId.containsKey(nextId) || !Item.isIdFree(nextId))
				{
					nextId++;
				}
				id = nextId++;
			}
			byId.put(id, block);
			idOf.put(block, id);
			blockRegistry.add(block);
		}
		if (item == null)
		{
			item = Item.func_150898_a(block);
		}
		if (item == null && block.func_149688_o() != Material.field_151579_a)
		{
			item = new ItemBlock(block);
		}
		if (item != null)
		{
			ItemBlock.bind(block, item);
			Item.register(idOf.get(block), name, item);
		}
	}

	public static Block byName(String name)
	{
		Block block = byName.get(name.indexOf(':') < 0 ? "minecraft:" + name : name);
		if (block == null && name.indexOf(':') < 0)
		{
			for (Map.Entry<String, Block> e : byName.entrySet())
			{
				if (e.getKey().substring(e.getKey().indexOf(':') + 1).equals(name))
				{
					return e.getValue();
				}
			}
		}
		return block;
	}

	public static String nameOf(Block block)
	{
		return nameOf.get(block);
	}

	public static int func_149682_b(Block block)
	{
		Integer id = block == null ? null : idOf.get(block);
		return id == null ? 0 : id.intValue();
	}

	public static Block func_149729_e(int id)
	{
		Block block = byId.get(id);
		return block == null ? Blocks.field_150350_a : block;
	}

	public static Block func_149634_a(Item item)
	{
		if (item instanceof ItemBlock)
		{
			return ((ItemBlock)item).field_150939_a;
		}
		for (Block block : blockRegistry)
		{
			if (Item.func_150898_a(block) == item && item != null)
			{
				return block;
			}
		}
		return Blocks.field_150350_a;
	}

	// ---- properties ----

	public Material func_149688_o()
	{
		return this.field_149764_J;
	}

	public Block func_149663_c(String name)
	{
		this.unlocalizedName = name;
		return this;
	}

	public String func_149739_a()
	{
		return "tile." + this.unlocalizedName;
	}

	public String func_149732_F()
	{
		return net.minecraft.util.StatCollector.func_74838_a(this.func_149739_a() + ".name");
	}

	public Block func_149711_c(float hardness)
	{
		this.field_149782_v = hardness;
		if (this.field_149781_w < hardness * 5.0F)
		{
			this.field_149781_w = hardness * 5.0F;
		}
		return this;
	}

	public Block func_149722_s()
	{
		this.func_149711_c(-1.0F);
		return this;
	}

	public float func_149712_f(World world, int x, int y, int z)
	{
		return this.field_149782_v;
	}

	public Block func_149752_b(float resistance)
	{
		this.field_149781_w = resistance * 3.0F;
		return this;
	}

	public float func_149638_a(Entity exploder)
	{
		return this.field_149781_w / 5.0F;
	}

	public float getExplosionResistance(Entity exploder, World world, int x, int y, int z, double explosionX, double explosionY, double explosionZ)
	{
		return this.func_149638_a(exploder);
	}

	public Block func_149672_a(SoundType sound)
	{
		this.field_149762_H = sound;
		return this;
	}

	public Block func_149715_a(float light)
	{
		this.field_149784_t = (int)(15.0F * light);
		return this;
	}

	public Block func_149713_g(int opacity)
	{
		this.field_149786_r = opacity;
		return this;
	}

	public int func_149717_k()
	{
		return this.field_149786_r;
	}

	public int func_149750_m()
	{
		return this.field_149784_t;
	}

	public int getLightValue(IBlockAccess world, int x, int y, int z)
	{
		return this.func_149750_m();
	}

	public Block func_149647_a(CreativeTabs tab)
	{
		this.tab = tab;
		return this;
	}

	public CreativeTabs func_149708_J()
	{
		return this.tab;
	}

	public Block func_149658_d(String textureName)
	{
		this.field_149768_d = textureName;
		return this;
	}

	public Block func_149675_a(boolean random)
	{
		this.field_149789_z = random;
		return this;
	}

	public boolean func_149653_t()
	{
		return this.field_149789_z;
	}

	public Block func_149649_H()
	{
		return this;
	}

	public void setHarvestLevel(String tool, int level)
	{
		for (int m = 0; m < 16; m++)
		{
			this.harvestTool.put(m, tool);
			this.harvestLevel.put(m, level);
		}
	}

	public String getHarvestTool(int meta)
	{
		return this.harvestTool.get(meta);
	}

	public int getHarvestLevel(int meta)
	{
		Integer level = this.harvestLevel.get(meta);
		return level == null ? -1 : level.intValue();
	}

	public boolean func_149662_c()
	{
		return true;
	}

	public boolean func_149730_j()
	{
		return this.field_149787_q;
	}

	public boolean func_149721_r()
	{
		return this.field_149764_J.func_76218_k() && this.func_149686_d() && !this.func_149744_f();
	}

	public boolean func_149744_f()
	{
		return false;
	}

	public boolean func_149686_d()
	{
		return true;
	}

	public int func_149645_b()
	{
		return 0;
	}

	public int func_149738_a(World world)
	{
		return 10;
	}

	public boolean func_149655_b(IBlockAccess world, int x, int y, int z)
	{
		return !this.field_149764_J.func_76230_c();
	}

	public boolean isAir(IBlockAccess world, int x, int y, int z)
	{
		return this.func_149688_o() == Material.field_151579_a;
	}

	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
	{
		return this.func_149721_r();
	}

	public boolean isFlammable(IBlockAccess world, int x, int y, int z, ForgeDirection face)
	{
		return this.getFlammability(world, x, y, z, face) > 0;
	}

	public int getFlammability(IBlockAccess world, int x, int y, int z, ForgeDirection face)
	{
		return Blocks.field_150480_ab.getFlammability(this);
	}

	public int getFireSpreadSpeed(IBlockAccess world, int x, int y, int z, ForgeDirection face)
	{
		return Blocks.field_150480_ab.getEncouragement(this);
	}

	public boolean isFireSource(World world, int x, int y, int z, ForgeDirection side)
	{
		return this == Blocks.field_150424_aL && side == ForgeDirection.UP;
	}

	public boolean isLadder(IBlockAccess world, int x, int y, int z, EntityLivingBase entity)
	{
		return false;
	}

	public boolean canSustainPlant(IBlockAccess world, int x, int y, int z, ForgeDirection direction, IPlantable plantable)
	{
		EnumPlantType type = plantable.getPlantType(world, x, y + 1, z);
		if (type == EnumPlantType.Plains)
		{
			return this == Blocks.field_150349_c || this == Blocks.field_150346_d;
		}
		return false;
	}

	public boolean hasTileEntity(int meta)
	{
		return this instanceof ITileEntityProvider;
	}

	public TileEntity createTileEntity(World world, int meta)
	{
		if (this instanceof ITileEntityProvider)
		{
			return ((ITileEntityProvider)this).func_149915_a(world, meta);
		}
		return null;
	}

	// ---- bounds, collision, ray trace ----

	public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
	{
		this.field_149759_B = minX;
		this.field_149760_C = minY;
		this.field_149754_D = minZ;
		this.field_149755_E = maxX;
		this.field_149756_F = maxY;
		this.field_149757_G = maxZ;
	}

	public final double func_149704_x() { return this.field_149759_B; }
	public final double func_149753_y() { return this.field_149755_E; }
	public final double func_149665_z() { return this.field_149760_C; }
	public final double func_149669_A() { return this.field_149756_F; }
	public final double func_149706_B() { return this.field_149754_D; }
	public final double func_149693_C() { return this.field_149757_G; }

	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
	}

	public void func_149683_g()
	{
	}

	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		return AxisAlignedBB.func_72330_a((double)x + this.field_149759_B, (double)y + this.field_149760_C, (double)z + this.field_149754_D,
			(double)x + this.field_149755_E, (double)y + this.field_149756_F, (double)z + this.field_149757_G);
	}

	public AxisAlignedBB func_149633_g(World world, int x, int y, int z)
	{
		return AxisAlignedBB.func_72330_a((double)x + this.field_149759_B, (double)y + this.field_149760_C, (double)z + this.field_149754_D,
			(double)x + this.field_149755_E, (double)y + this.field_149756_F, (double)z + this.field_149757_G);
	}

	/** Adds the block's collision box to the list when it meets the mask. */
	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
	{
		AxisAlignedBB box = this.func_149668_a(world, x, y, z);
		if (box != null && mask.intersectsWith(box))
		{
			list.add(box);
		}
	}

	public boolean func_149678_a(int meta, boolean hitLiquid)
	{
		return this.func_149703_v();
	}

	public boolean func_149703_v()
	{
		return true;
	}

	/** Where the segment start → end enters the block's bounds, or null. */
	public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 start, Vec3 end)
	{
		this.func_149719_a(world, x, y, z);
		double sx = start.field_72450_a - x, sy = start.field_72448_b - y, sz = start.field_72449_c - z;
		double ex = end.field_72450_a - x, ey = end.field_72448_b - y, ez = end.field_72449_c - z;
		double best = Double.MAX_VALUE;
		double[] hit = null;
		int side = -1;
		double[][] planes = {
			{0, this.field_149759_B}, {0, this.field_149755_E},
			{1, this.field_149760_C}, {1, this.field_149756_F},
			{2, this.field_149754_D}, {2, this.field_149757_G}};
		int[] sides = {4, 5, 0, 1, 2, 3};
		double[] s = {sx, sy, sz};
		double[] e = {ex, ey, ez};
		for (int i = 0; i < 6; i++)
		{
			int axis = (int)planes[i][0];
			double v = planes[i][1];
			double d = e[axis] - s[axis];
			if (d * d < 1.0000000116860974E-7D)
			{
				continue;
			}
			double t = (v - s[axis]) / d;
			if (t < 0.0D || t > 1.0D)
			{
				continue;
			}
			double[] p = {s[0] + (e[0] - s[0]) * t, s[1] + (e[1] - s[1]) * t, s[2] + (e[2] - s[2]) * t};
			if (!this.inBounds(p, axis))
			{
				continue;
			}
			double dist = (p[0] - sx) * (p[0] - sx) + (p[1] - sy) * (p[1] - sy) + (p[2] - sz) * (p[2] - sz);
			if (dist < best)
			{
				best = dist;
				hit = p;
				side = sides[i];
			}
		}
		if (hit == null)
		{
			return null;
		}
		return new MovingObjectPosition(x, y, z, side, Vec3.func_72443_a(hit[0] + x, hit[1] + y, hit[2] + z));
	}

	private boolean inBounds(double[] p, int skipAxis)
	{
		boolean okX = skipAxis == 0 || (p[0] >= this.field_149759_B && p[0] <= this.field_149755_E);
		boolean okY = skipAxis == 1 || (p[1] >= this.field_149760_C && p[1] <= this.field_149756_F);
		boolean okZ = skipAxis == 2 || (p[2] >= this.field_149754_D && p[2] <= this.field_149757_G);
		return okX && okY && okZ;
	}

	// ---- hooks ----

	public void func_149726_b(World world, int x, int y, int z)
	{
	}

	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		if (this.hasTileEntity(meta))
		{
			world.func_147475_p(x, y, z);
		}
	}

	public void func_149695_a(World world, int x, int y, int z, Block neighbour)
	{
	}

	public void func_149674_a(World world, int x, int y, int z, Random random)
	{
	}

	public void func_149734_b(World world, int x, int y, int z, Random random)
	{
	}

	public boolean func_149742_c(World world, int x, int y, int z)
	{
		return world.func_147439_a(x, y, z).field_149764_J.func_76222_j();
	}

	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
	{
		return meta;
	}

	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
	}

	public void func_149714_e(World world, int x, int y, int z, int meta)
	{
	}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public void func_149699_a(World world, int x, int y, int z, EntityPlayer player)
	{
	}

	public void func_149670_a(World world, int x, int y, int z, Entity entity)
	{
	}

	public void func_149664_b(World world, int x, int y, int z, int meta)
	{
	}

	public void func_149723_a(World world, int x, int y, int z, Explosion explosion)
	{
	}

	public boolean func_149659_a(Explosion explosion)
	{
		return true;
	}

	public void onBlockExploded(World world, int x, int y, int z, Explosion explosion)
	{
		world.func_147468_f(x, y, z);
		this.func_149723_a(world, x, y, z, explosion);
	}

	public Item func_149650_a(int meta, Random random, int fortune)
	{
		return Item.func_150898_a(this);
	}

	public int func_149745_a(Random random)
	{
		return 1;
	}

	public int func_149692_a(int meta)
	{
		return 0;
	}

	/** Drops the block's items as entities where it stood, as breaking does. */
	public void func_149690_a(World world, int x, int y, int z, int meta, float chance, int fortune)
	{
		if (world.field_72995_K)
		{
			return;
		}
		int n = this.func_149745_a(world.field_73012_v);
		for (int i = 0; i < n; i++)
		{
			if (world.field_73012_v.nextFloat() > chance)
			{
				continue;
			}
			Item item = this.func_149650_a(meta, world.field_73012_v, fortune);
			if (item != null)
			{
				this.func_149642_a(world, x, y, z, new ItemStack(item, 1, this.func_149692_a(meta)));
			}
		}
	}

	public final void func_149697_b(World world, int x, int y, int z, int meta, int fortune)
	{
		this.func_149690_a(world, x, y, z, meta, 1.0F, fortune);
	}

	protected void func_149642_a(World world, int x, int y, int z, ItemStack stack)
	{
		if (!world.field_72995_K && world.func_82736_K().func_82766_b("doTileDrops"))
		{
			float f = 0.7F;
			double dx = (double)(world.field_73012_v.nextFloat() * f) + (double)(1.0F - f) * 0.5D;
			double dy = (double)(world.field_73012_v.nextFloat() * f) + (double)(1.0F - f) * 0.5D;
			double dz = (double)(world.field_73012_v.nextFloat() * f) + (double)(1.0F - f) * 0.5D;
			EntityItem entity = new EntityItem(world, (double)x + dx, (double)y + dy, (double)z + dz, stack);
			world.func_72838_d(entity);
		}
	}

	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player)
	{
		Item item = this.func_149694_d(world, x, y, z);
		return item == null ? null : new ItemStack(item, 1, this.func_149643_k(world, x, y, z));
	}

	public Item func_149694_d(World world, int x, int y, int z)
	{
		return Item.func_150898_a(this);
	}

	public int func_149643_k(World world, int x, int y, int z)
	{
		return this.func_149692_a(world.func_72805_g(x, y, z));
	}

	// ---- drawing (nothing is drawn here) ----

	public void func_149651_a(IIconRegister register)
	{
	}

	public IIcon func_149691_a(int side, int meta)
	{
		return this.field_149761_L;
	}

	public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side)
	{
		return this.func_149691_a(side, world.func_72805_g(x, y, z));
	}

	public int func_149677_c(IBlockAccess world, int x, int y, int z)
	{
		return world.func_72802_i(x, y, z, this.func_149750_m());
	}

	@Override
	public String toString()
	{
		String name = nameOf(this);
		return name != null ? name : this.func_149739_a();
	}

	/** The sounds of a block. */
	public static class SoundType
	{
		public final String field_150501_a;
		public final float field_150499_b;
		public final float field_150500_c;

		public SoundType(String name, float volume, float pitch)
		{
			this.field_150501_a = name;
			this.field_150499_b = volume;
			this.field_150500_c = pitch;
		}

		public float func_150497_c()
		{
			return this.field_150499_b;
		}

		public float func_150494_d()
		{
			return this.field_150500_c;
		}

		public String func_150495_a()
		{
			return "dig." + this.field_150501_a;
		}

		public String func_150498_e()
		{
			return "step." + this.field_150501_a;
		}

		public String func_150496_b()
		{
			return this.func_150495_a();
		}
	}

	// The game's own blocks and items are made and registered first, under their usual ids.
	static
	{
		Blocks.bootstrap();
		Items.bootstrap();
	}
}
