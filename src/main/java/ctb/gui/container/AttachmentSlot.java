/*
 * Restricts what a slot of the attachment screen accepts: slot 0 takes a gun, and each other slot
 * takes only an attachment or bayonet listed as fitting the gun held in the linked slot.
 */
package ctb.gui.container;

import ctb.items.AttachmentType;
import ctb.items.ItemAttachment;
import ctb.items.ItemBayonet;
import ctb.items.ItemGun;

import java.util.Arrays;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class AttachmentSlot extends Slot
{
	private int slotID;
	private AttachmentSlot slot;

	public AttachmentSlot(IInventory inventory, int index, int x, int y, AttachmentSlot otherSlot)
	{
		super(inventory, index, x, y);
		slotID = index;
		slot = otherSlot;
	}
	
	@Override
    public boolean func_75214_a(ItemStack stack)
    {
		if(slotID == 0)
		{
			return stack == null || stack.func_77973_b() instanceof ItemGun;
		}
		else if(slot.func_75211_c() != null && stack.func_77973_b() instanceof ItemAttachment)
		{
			ItemAttachment Attach = (ItemAttachment)stack.func_77973_b();
			if (Arrays.asList(Attach.guns).contains(slot.func_75211_c().func_77973_b()))
			{
				// Slot index picks the required type: 1 barrel, 2 rsight, 3 stock, any other index
				// grip; e.g. a stock item offered to slot 2 is rejected.
				AttachmentType at = (slotID == 1 ? AttachmentType.barrel : (slotID == 2 ? AttachmentType.rsight : (slotID == 3 ? AttachmentType.stock : AttachmentType.grip)));
				return Attach.type == at;
			}
			else
			{
				return false;
			}
		}
		else if(slot.func_75211_c() != null && stack.func_77973_b() instanceof ItemBayonet && slotID == 1)
		{
			ItemBayonet bayonet = (ItemBayonet)stack.func_77973_b();
			return Arrays.asList(bayonet.guns).contains(slot.func_75211_c().func_77973_b());
		}
		else
		{
			return false;
		}
    }
}
