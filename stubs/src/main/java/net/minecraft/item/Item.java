// Stand-in for Minecraft 1.7.10's Item: an item type with its registry name and id, and the use hooks the host calls.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.StatCollector;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class Item
{
	/** Every registered item, in registration order. */
	public static final List<Item> field_150901_e = new ArrayList<Item>();
	private static final Map<String, Item> byName = new HashMap<String, Item>();
	private static final Map<Integer, Item> byId = new HashMap<Integer, Item>();
	private static final Map<Item, Integer> idOf = new HashMap<Item, Integer>();
	private static final Map<Item, String> nameOf = new HashMap<Item, String>();
	private static int nextId = 256;

	protected static Random field_77697_d = new Random();

	protected IIcon field_77791_bV;
	protected int field_77777_bU = 64;
	protected String field_111218_cA;
	private String unlocalizedName;
	private int maxDamage;
	private boolean hasSubtypes;
	private boolean full3D;
	private CreativeTabs tab;

	public Item()
	{
	}

	// ---- registry (host; GameRegistry and Blocks/Items fill it) ----

	/** Registers the item under a full name such as "minecraft:stone" or "ctb:bandage" with the given id (or the next free id when id < 0). */
	public static void register(int id, String name, Item item)
	{
		if (name.indexOf(':') < 0)
		{
			name = "minecraft:" + name;
		}
		if (!byName.containsKey(name))
		{
			byName.put(name, item);
		}
		if (!nameOf.containsKey(item))
		{
			nameOf.put(item, name);
		}
		if (idOf.containsKey(item))
		{
			return;
		}
		if (id < 0 || byId.containsKey(id))
		{
			while (byId.containsKey(nextId))
			{
				nextId++;
			}
			id = nextId++;
		}
		byId.put(id, item);
		idOf.put(item, id);
		field_150901_e.add(item);
	}

	/** Whether no item has the id yet. */
	public static boolean isIdFree(int id)
	{
		return !byId.containsKey(id);
	}

	/** The item registered under the name; a name without a domain is tried as "minecraft:" and then in every domain. */
	public static Item byName(String name)
	{
		Item item = byName.get(name.indexOf(':') < 0 ? "minecraft:" + name : name);
		if (item == null && name.indexOf(':') < 0)
		{
			for (Map.Entry<String, Item> e : byName.entrySet())
			{
				if (e.getKey().substring(e.getKey().indexOf(':') + 1).equals(name))
				{
					return e.getValue();
				}
			}
		}
		return item;
	}

	/** The full registry name of the item, or null when it is not registered. */
	public static String nameOf(Item item)
	{
		return nameOf.get(item);
	}

	public static int func_150891_b(Item item)
	{
		Integer id = item == null ? null : idOf.get(item);
		return id == null ? 0 : id.intValue();
	}

	public static Item func_150899_d(int id)
	{
		return byId.get(id);
	}

	public static Item func_150898_a(Block block)
	{
		return ItemBlock.forBlock(block);
	}

	// ---- properties ----

	public Item func_77655_b(String name)
	{
		this.unlocalizedName = name;
		return this;
	}

	public String func_77658_a()
	{
		return "item." + this.unlocalizedName;
	}

	public String func_77667_c(ItemStack stack)
	{
		return this.func_77658_a();
	}

	public String func_77653_i(ItemStack stack)
	{
		return StatCollector.func_74838_a(this.func_77667_c(stack) + ".name").trim();
	}

	public Item func_77625_d(int size)
	{
		this.field_77777_bU = size;
		return this;
	}

	public int func_77639_j()
	{
		return this.field_77777_bU;
	}

	public int getItemStackLimit(ItemStack stack)
	{
		return this.func_77639_j();
	}

	public Item func_77656_e(int damage)
	{
		this.maxDamage = damage;
		return this;
	}

	public int func_77612_l()
	{
		return this.maxDamage;
	}

	public boolean func_77645_m()
	{
		return this.maxDamage > 0 && !this.hasSubtypes;
	}

	public Item func_77627_a(boolean subtypes)
	{
		this.hasSubtypes = subtypes;
		return this;
	}

	public boolean func_77614_k()
	{
		return this.hasSubtypes;
	}

	public int func_77647_b(int damage)
	{
		return 0;
	}

	public Item func_77664_n()
	{
		this.full3D = true;
		return this;
	}

	public boolean func_77662_d()
	{
		return this.full3D;
	}

	public Item func_77637_a(CreativeTabs tab)
	{
		this.tab = tab;
		return this;
	}

	public CreativeTabs func_77640_w()
	{
		return this.tab;
	}

	public CreativeTabs[] getCreativeTabs()
	{
		return new CreativeTabs[] { this.func_77640_w() };
	}

	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		list.add(new ItemStack(item, 1, 0));
	}

	public Item func_111206_d(String textureName)
	{
		this.field_111218_cA = textureName;
		return this;
	}

	public boolean isValidArmor(ItemStack stack, int armorType, Entity entity)
	{
		return false;
	}

	// ---- hooks ----

	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held)
	{
	}

	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
	}

	/** Right-click with the item in the air. */
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		return stack;
	}

	/** Right-click with the item on a block; true when it acted. */
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	/** The item has been used for its whole duration. */
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
	{
		return stack;
	}

	/** The player let go of the item before its duration ran out. */
	public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int timeLeft)
	{
	}

	public int func_77626_a(ItemStack stack)
	{
		return 0;
	}

	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.none;
	}

	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
	{
		return false;
	}

	/** Forge: left-click on an entity; true cancels the attack. */
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
	{
		return false;
	}

	/** Forge: the holder swings; true cancels the swing. */
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack)
	{
		return false;
	}

	/** The block the player looks at within reach, or null. */
	protected MovingObjectPosition func_77621_a(World world, EntityPlayer player, boolean liquids)
	{
		float pitch = player.field_70125_A;
		float yaw = player.field_70177_z;
		double x = player.field_70165_t;
		double y = player.field_70163_u + (double)player.func_70047_e();
		double z = player.field_70161_v;
		Vec3 start = Vec3.func_72443_a(x, y, z);
		float cosYaw = (float)Math.cos(-yaw * 0.017453292F - (float)Math.PI);
		float sinYaw = (float)Math.sin(-yaw * 0.017453292F - (float)Math.PI);
		float cosPitch = -(float)Math.cos(-pitch * 0.017453292F);
		float sinPitch = (float)Math.sin(-pitch * 0.017453292F);
		double dx = sinYaw * cosPitch;
		double dz = cosYaw * cosPitch;
		double reach = 5.0D;
		Vec3 end = Vec3.func_72443_a(x + dx * reach, y + sinPitch * reach, z + dz * reach);
		return world.func_147447_a(start, end, liquids, !liquids, false);
	}

	// ---- drawing (nothing is drawn here) ----

	public void func_94581_a(IIconRegister register)
	{
	}

	public IIcon func_77617_a(int damage)
	{
		return this.field_77791_bV;
	}

	public IIcon func_77650_f(ItemStack stack)
	{
		return this.func_77617_a(stack.func_77960_j());
	}

	public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining)
	{
		return this.func_77650_f(stack);
	}

	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type)
	{
		return null;
	}

	public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int slot)
	{
		return null;
	}

	@Override
	public String toString()
	{
		String name = nameOf(this);
		return name != null ? name : this.func_77658_a();
	}

	// The game's own blocks and items are made and registered first, under their usual ids.
	static
	{
		Blocks.bootstrap();
		Items.bootstrap();
	}
}
