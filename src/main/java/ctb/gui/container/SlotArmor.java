package ctb.gui.container;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

/**
 * Holds one armor piece of a fixed type, judged by the item's own armor check against the given
 * player.
 */
public class SlotArmor extends Slot
{
    /**
     * The armor type that can be placed on that slot, it uses the same values of armorType field on ItemArmor.
     */
    final int armorType;

    /** The player used to check whether an item is valid armor */
    final EntityPlayer parent;

    /**
     * def is the player used for that check, and par6 is the armor type; the create-class screen
     * passes values from 0 to 3.
     */
    public SlotArmor(EntityPlayer def, IInventory par2IInventory, int par3, int par4, int par5, int par6)
    {
        super(par2IInventory, par3, par4, par5);
        parent = def;
        armorType = par6;
    }

    /**
     * Returns the maximum stack size for a given slot (usually the same as getInventoryStackLimit(), but 1 in the case
     * of armor slots)
     */
    @Override
    public int func_75219_a()
    {
        return 1;
    }

    /**
     * Check if the stack is allowed to be placed in this slot.
     */
    @Override
    public boolean func_75214_a(ItemStack par1ItemStack)
    {
        // A null stack or a stack with no item is rejected.
        Item item = par1ItemStack == null ? null : par1ItemStack.func_77973_b();
        return (item != null && item.isValidArmor(par1ItemStack, armorType, parent));
    }

    /**
     * Returns the empty armor slot background icon for this slot's armor type.
     */
    @SideOnly(Side.CLIENT)
    public IIcon func_75212_b()
    {
    	return ItemArmor.func_94602_b(armorType);
    }

}
