package ctb.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * A drink in a container. Drinking it takes useTicks, gives the potion effects (entry i of each
 * array belongs together) and leaves the empty container.
 */
public class ItemDrinkable extends CTB3DItem
{
	private Item container;
	private int useTicks;
	private int[] potionIds;
	private int[] durations;
	private int[] amplifiers;

	public ItemDrinkable(Item emptyContainer, int useTicks, int[] potionIds, int[] durations, int[] amplifiers)
	{
		super();
		this.container = emptyContainer;
		this.useTicks = useTicks;
		this.potionIds = potionIds;
		this.durations = durations;
		this.amplifiers = amplifiers;
		this.field_77777_bU = 1;
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
	{
		if(!world.field_72995_K)
		{
			for(int i = 0; i < potionIds.length; i++)
			{
				player.func_70690_d(new PotionEffect(potionIds[i], durations[i], amplifiers[i]));
			}
		}

		if(player.field_71075_bZ.field_75098_d)
			return stack;

		--stack.field_77994_a;
		if(stack.field_77994_a <= 0)
			return new ItemStack(container);

		player.field_71071_by.func_70441_a(new ItemStack(container));
		return stack;
	}

	@Override
	public int func_77626_a(ItemStack stack)
	{
		return useTicks;
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.drink;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		player.func_71008_a(stack, this.func_77626_a(stack));
		return stack;
	}
}
