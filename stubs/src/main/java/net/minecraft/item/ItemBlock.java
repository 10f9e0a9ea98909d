// Stand-in for Minecraft 1.7.10's ItemBlock: the item form of a block, which places it.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class ItemBlock extends Item
{
	private static final Map<Block, Item> forBlock = new HashMap<Block, Item>();

	public final Block field_150939_a;

	public ItemBlock(Block block)
	{
		this.field_150939_a = block;
		forBlock.put(block, this);
	}

	static Item forBlock(Block block)
	{
		return forBlock.get(block);
	}

	/** Makes the item form the one of the block, as registering the block does. */
	public static void bind(Block block, Item item)
	{
		forBlock.put(block, item);
	}

	public Block func_150939_a()
	{
		return this.field_150939_a;
	}

	@Override
	public String func_77658_a()
	{
		return this.field_150939_a.func_149739_a();
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		return this.field_150939_a.func_149739_a();
	}

	/** The metadata a stack places: its damage for blocks with kinds (wool colours, log woods), else 0. */
	@Override
	public int func_77647_b(int damage)
	{
		return this.func_77614_k() ? damage : 0;
	}

	/** Places the block against the clicked face, as the game does. */
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		Block clicked = world.func_147439_a(x, y, z);
		if (clicked == Blocks.field_150431_aC && (world.func_72805_g(x, y, z) & 7) < 1)
		{
			side = 1;
		}
		else if (!clicked.func_149688_o().func_76222_j())
		{
			switch (side)
			{
				case 0: --y; break;
				case 1: ++y; break;
				case 2: --z; break;
				case 3: ++z; break;
				case 4: --x; break;
				default: ++x; break;
			}
		}
		if (stack.field_77994_a == 0 || y < 0 || y >= 256)
		{
			return false;
		}
		if (!world.func_147439_a(x, y, z).func_149688_o().func_76222_j())
		{
			return false;
		}
		int meta = this.func_77647_b(stack.func_77960_j());
		meta = this.field_150939_a.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, meta);
		Block replaced = world.func_147439_a(x, y, z);
		int replacedMeta = world.func_72805_g(x, y, z);
		int size = stack.field_77994_a;
		if (world.func_147465_d(x, y, z, this.field_150939_a, meta, 3))
		{
			if (world.func_147439_a(x, y, z) == this.field_150939_a)
			{
				this.field_150939_a.func_149689_a(world, x, y, z, player, stack);
				this.field_150939_a.func_149714_e(world, x, y, z, meta);
			}
			--stack.field_77994_a;
			// Forge: the placement is told to listeners, who may undo it.
			if (MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(x, y, z, world, this.field_150939_a, meta, player, stack)))
			{
				world.func_147465_d(x, y, z, replaced, replacedMeta, 2);
				stack.field_77994_a = size;
				return false;
			}
		}
		return true;
	}
}
