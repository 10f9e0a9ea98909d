package ctb.gui.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * The attachment screen (id 7), built alike on both sides. Slot 0 takes the gun, slots 1 to 4 its
 * barrel (or bayonet), rail sight, stock and grip; InventoryAttachments keeps them in the gun's
 * tag. The player's 36 slots follow.
 */
public class ContainerAttachments extends ContainerHandBack
{
	public InventoryAttachments inventory = new InventoryAttachments();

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
		this.bindPlayerInventory(inv);
	}

	/**
	 * The gun goes back to the player with its attachments in its tag; the attachment slots only
	 * mirror that tag, so they are not handed out.
	 */
	@Override
	protected ItemStack takeBack()
	{
		return inventory.func_70304_b(0);
	}
}
