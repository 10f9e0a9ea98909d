/*
 * On the server, for a non-creative player while a game is running, resets the player's medical
 * supplies from the equipment picked for the current class and nation. The item names of the
 * picked equipment slots decide how many bandages and morphine to give. All existing bandages and
 * morphine are removed, fresh stacks are added, and a styled chat line reports the counts. The
 * click always returns false.
 */
package ctb.blocks;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.handlers.CTBDataHandler;
import ctb.progression.CTBClassItem;
import ctb.progression.ProgressionSystem;

import java.util.ArrayList;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.world.World;

public class BlockMedicalBox extends BlockDecorationModeled
{
	public BlockMedicalBox(Material material, float heightPixels)
	{
		super(material, heightPixels);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int par6, float par7, float par8, float par9)
	{
		if (player != null && !player.field_71075_bZ.field_75098_d && CTBDataHandler.hasGame())
		{
			// The client does nothing and does not consume the click.
			if (world.field_72995_K) return false;
			CTBPlayer ctbplayer = CTBPlayer.get(player);
			int bandages = 0;
			int morphine = 0;

			// Without a chosen class and nation, both counts stay 0. Existing supplies are still
			// removed.
			if (ctbplayer.selClass >= 0 && !ctbplayer.getNation().isEmpty())
			{
				String nation = ctbplayer.getNation();
				// The selected equipment values are indexes into this nation's equipment list.
				ArrayList<CTBClassItem> list = new ArrayList(ProgressionSystem.equipment.get(nation));
				ArrayList<String> strs = new ArrayList();
				String selClass = ctbplayer.getClassNameFor(nation, ctbplayer.selClass);

				// Riflemen use three equipment slots and need all three set (not -1). Marksmen use
				// one. Every other class uses two and needs both set.
				if (selClass.equalsIgnoreCase("Rifleman"))
				{
					if (ctbplayer.selEquip1.get(nation).get(selClass).intValue() != -1 && ctbplayer.selEquip2.get(nation).get(selClass).intValue() != -1 && ctbplayer.selEquip3.get(nation).get(selClass).intValue() != -1)
					{
						// substring(5) strips the leading "item." of the unlocalized name so it
						// can match names like "medPouch".
						strs.add(list.get(ctbplayer.selEquip1.get(nation).get(selClass)).getItem().func_77658_a().substring(5));
						strs.add(list.get(ctbplayer.selEquip2.get(nation).get(selClass)).getItem().func_77658_a().substring(5));
						strs.add(list.get(ctbplayer.selEquip3.get(nation).get(selClass)).getItem().func_77658_a().substring(5));
					}
				}
				else if (selClass.equalsIgnoreCase("Marksman"))
				{
					if (ctbplayer.selEquip1.get(nation).get(selClass).intValue() != -1)
					{
						strs.add(list.get(ctbplayer.selEquip1.get(nation).get(selClass)).getItem().func_77658_a().substring(5));
					}
				}
				else if (ctbplayer.selEquip1.get(nation).get(selClass).intValue() != -1 && ctbplayer.selEquip2.get(nation).get(selClass).intValue() != -1)
				{
					strs.add(list.get(ctbplayer.selEquip1.get(nation).get(selClass)).getItem().func_77658_a().substring(5));
					strs.add(list.get(ctbplayer.selEquip2.get(nation).get(selClass)).getItem().func_77658_a().substring(5));
				}

				// medPouch gives 8 bandages; medKit gives 2 bandages and 1 morphine; both give 10
				// and 1. Without either, the player gets 2 bandages.
				if (strs.contains("medPouch") || strs.contains("medKit"))
				{
					if (strs.contains("medPouch"))
					{
						bandages += 8;
					}
					if (strs.contains("medKit"))
					{
						bandages += 2;
						morphine += 1;
					}
				}
				else
				{
					bandages += 2;
				}
			}

			// -1 matches any damage value, so every bandage and morphine stack is removed before
			// the new counts are given.
			player.field_71071_by.func_146027_a(CTB.bandage, -1);
			player.field_71071_by.func_146027_a(CTB.morphine, -1);

			player.field_71071_by.func_70441_a(new ItemStack(CTB.bandage, bandages));
			player.field_71071_by.func_70441_a(new ItemStack(CTB.morphine, morphine));

			ChatComponentText ch;
			// Morphine is mentioned only when at least one was given.
			if (morphine >= 1)
				ch = new ChatComponentText("Replaced medical supplies with " + bandages + " bandages and " + morphine + " morphine");
			else
				ch = new ChatComponentText("Replaced medical supplies with " + bandages + " bandages");

			ChatStyle stil = new ChatStyle();
			stil.func_150217_b(true);

			ch.func_150255_a(stil);

			player.func_146105_b(ch);
		}
		return false;
	}
}
