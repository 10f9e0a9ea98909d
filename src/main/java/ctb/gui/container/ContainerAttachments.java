package ctb.gui.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The attachment screen (id 7), built alike on both sides. Slot 0 takes the gun, slots 1 to 4 its
 * barrel (or bayonet), rail sight, stock and grip; InventoryAttachments keeps them in the gun's
 * tag. The player's 36 slots follow.
 */
public class ContainerAttachments extends Container
{
	public InventoryAttachments inventory = new InventoryAttachments();
	public InventoryPlayer playerInv;

	public ContainerAttachments(InventoryPlayer inv)
	{
		this.playerInv = inv;

		// Each attachment slot checks its item against the gun in slot 0.
		AttachmentSlot gunSlot = new AttachmentSlot(inventory, 0, 80, 8, null);
		this.func_75146_a(gunSlot);
		this.func_75146_a(new AttachmentSlot(inventory, 1, 44, 30, gunSlot));
		this.func_75146_a(new AttachmentSlot(inventory, 2, 80, 30, gunSlot));
		this.func_75146_a(new AttachmentSlot(inventory, 3, 116, 30, gunSlot));
		this.func_75146_a(new AttachmentSlot(inventory, 4, 80, 52, gunSlot));

		for (int i = 0; i < 3; ++i)
		{
			for (int j = 0; j < 9; ++j)
			{
				this.func_75146_a(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
		for (int i = 0; i < 9; ++i)
		{
			this.func_75146_a(new Slot(inv, i, 8 + i * 18, 142));
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}

	/**
	 * Shift-click does nothing; items are moved by hand.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		return null;
	}

	/**
	 * The gun goes back to the player with its attachments in its tag; the attachment slots only
	 * mirror that tag, so they are not handed out. Done on the server only.
	 */
	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		if (!player.field_70170_p.field_72995_K)
		{
			ItemStack gun = inventory.func_70304_b(0);
			if (gun != null)
			{
				if (!player.field_71071_by.func_70441_a(gun))
				{
					player.func_70099_a(gun, 0);
				}
			}
		}
	}
}
