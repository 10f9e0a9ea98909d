// Stand-in for Minecraft 1.7.10's InventoryPlayer: a player's 36 main slots (the first 9 the hotbar) and 4 armour slots, the selected hotbar slot, adding, finding and clearing items, and NBT.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryPlayer implements IInventory
{
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] armorInventory = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack itemStack;
    public boolean inventoryChanged;

    public InventoryPlayer(EntityPlayer player)
    {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g()
    {
        return this.field_70461_c < 9 && this.field_70461_c >= 0 ? this.field_70462_a[this.field_70461_c] : null;
    }

    public static int getHotbarSize()
    {
        return 9;
    }

    private int getInventorySlotContainItem(Item item)
    {
        for (int i = 0; i < this.field_70462_a.length; ++i)
        {
            if (this.field_70462_a[i] != null && this.field_70462_a[i].func_77973_b() == item)
            {
                return i;
            }
        }
        return -1;
    }

    /** A slot holding the same item and tag with room left, or -1. */
    private int storeItemStack(ItemStack stack)
    {
        for (int i = 0; i < this.field_70462_a.length; ++i)
        {
            ItemStack s = this.field_70462_a[i];
            if (s != null && s.func_77973_b() == stack.func_77973_b() && s.func_77985_e() && s.field_77994_a < s.func_77976_d() && s.field_77994_a < this.func_70297_j_() && (!s.func_77981_g() || s.func_77960_j() == stack.func_77960_j()) && ItemStack.func_77970_a(s, stack))
            {
                return i;
            }
        }
        return -1;
    }

    public int getFirstEmptyStack()
    {
        for (int i = 0; i < this.field_70462_a.length; ++i)
        {
            if (this.field_70462_a[i] == null)
            {
                return i;
            }
        }
        return -1;
    }

    public void changeCurrentItem(int direction)
    {
        if (direction > 0)
        {
            direction = 1;
        }
        if (direction < 0)
        {
            direction = -1;
        }
        for (this.field_70461_c -= direction; this.field_70461_c < 0; this.field_70461_c += 9)
        {
        }
        while (this.field_70461_c >= 9)
        {
            this.field_70461_c -= 9;
        }
    }

    /**
     * Removes matching items (any when item is null; any damage when meta is below 0) from the
     * main and armour slots; returns how many went.
     */
    public int func_146027_a(Item item, int meta)
    {
        int count = 0;
        for (int i = 0; i < this.field_70462_a.length; ++i)
        {
            ItemStack s = this.field_70462_a[i];
            if (s != null && (item == null || s.func_77973_b() == item) && (meta <= -1 || s.func_77960_j() == meta))
            {
                count += s.field_77994_a;
                this.field_70462_a[i] = null;
            }
        }
        for (int i = 0; i < this.armorInventory.length; ++i)
        {
            ItemStack s = this.armorInventory[i];
            if (s != null && (item == null || s.func_77973_b() == item) && (meta <= -1 || s.func_77960_j() == meta))
            {
                count += s.field_77994_a;
                this.armorInventory[i] = null;
            }
        }
        if (this.itemStack != null && (item == null || this.itemStack.func_77973_b() == item) && (meta <= -1 || this.itemStack.func_77960_j() == meta))
        {
            count += this.itemStack.field_77994_a;
            this.itemStack = null;
        }
        return count;
    }

    /** Runs each main-slot item's per-tick update (held tells which one is selected). */
    public void decrementAnimations()
    {
        for (int i = 0; i < this.field_70462_a.length; ++i)
        {
            ItemStack s = this.field_70462_a[i];
            if (s != null && s.func_77973_b() != null)
            {
                if (s.field_77992_b > 0)
                {
                    --s.field_77992_b;
                }
                s.func_77973_b().func_77663_a(s, this.field_70458_d.field_70170_p, this.field_70458_d, i, this.field_70461_c == i);
            }
        }
    }

    /** Takes one of the item away; false when there is none. */
    public boolean func_146026_a(Item item)
    {
        int i = this.getInventorySlotContainItem(item);
        if (i < 0)
        {
            return false;
        }
        if (--this.field_70462_a[i].field_77994_a <= 0)
        {
            this.field_70462_a[i] = null;
        }
        return true;
    }

    public boolean func_146028_b(Item item)
    {
        return this.getInventorySlotContainItem(item) >= 0;
    }

    /**
     * Puts the stack into the inventory, merging with like stacks first; the stack's size drops by
     * what went in. True when anything went in.
     */
    public boolean func_70441_a(ItemStack stack)
    {
        if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null)
        {
            return false;
        }
        if (stack.func_77951_h())
        {
            int slot = this.getFirstEmptyStack();
            if (slot >= 0)
            {
                this.field_70462_a[slot] = ItemStack.func_77944_b(stack);
                this.field_70462_a[slot].field_77992_b = 5;
                stack.field_77994_a = 0;
                this.inventoryChanged = true;
                return true;
            }
            return false;
        }
        int before;
        do
        {
            before = stack.field_77994_a;
            stack.field_77994_a = this.storePartialItemStack(stack);
        }
        while (stack.field_77994_a > 0 && stack.field_77994_a < before);
        if (stack.field_77994_a < before)
        {
            this.inventoryChanged = true;
        }
        return stack.field_77994_a < before || stack.field_77994_a == 0;
    }

    /** Stores as much of the stack as one slot takes; returns what is left. */
    private int storePartialItemStack(ItemStack stack)
    {
        int size = stack.field_77994_a;
        if (stack.func_77976_d() == 1)
        {
            int slot = this.getFirstEmptyStack();
            if (slot < 0)
            {
                return size;
            }
            if (this.field_70462_a[slot] == null)
            {
                this.field_70462_a[slot] = ItemStack.func_77944_b(stack);
            }
            return 0;
        }
        int slot = this.storeItemStack(stack);
        if (slot < 0)
        {
            slot = this.getFirstEmptyStack();
        }
        if (slot < 0)
        {
            return size;
        }
        if (this.field_70462_a[slot] == null)
        {
            this.field_70462_a[slot] = new ItemStack(stack.func_77973_b(), 0, stack.func_77960_j());
            if (stack.func_77942_o())
            {
                this.field_70462_a[slot].func_77982_d((NBTTagCompound)stack.func_77978_p().func_74737_b());
            }
        }
        int room = Math.min(this.field_70462_a[slot].func_77976_d(), this.func_70297_j_()) - this.field_70462_a[slot].field_77994_a;
        int moved = Math.min(size, room);
        if (moved <= 0)
        {
            return size;
        }
        this.field_70462_a[slot].field_77994_a += moved;
        this.field_70462_a[slot].field_77992_b = 5;
        return size - moved;
    }

    public ItemStack func_70298_a(int slot, int count)
    {
        ItemStack[] array = this.field_70462_a;
        if (slot >= array.length)
        {
            array = this.armorInventory;
            slot -= this.field_70462_a.length;
        }
        if (array[slot] == null)
        {
            return null;
        }
        if (array[slot].field_77994_a <= count)
        {
            ItemStack s = array[slot];
            array[slot] = null;
            return s;
        }
        ItemStack s = array[slot].func_77979_a(count);
        if (array[slot].field_77994_a == 0)
        {
            array[slot] = null;
        }
        return s;
    }

    public ItemStack getStackInSlotOnClosing(int slot)
    {
        ItemStack s = this.func_70301_a(slot);
        this.func_70299_a(slot, null);
        return s;
    }

    public void func_70299_a(int slot, ItemStack stack)
    {
        if (slot >= this.field_70462_a.length)
        {
            this.armorInventory[slot - this.field_70462_a.length] = stack;
        }
        else
        {
            this.field_70462_a[slot] = stack;
        }
    }

    /** Main slots 0-35, then armour 36-39 (boots first). */
    public ItemStack func_70301_a(int slot)
    {
        if (slot >= this.field_70462_a.length)
        {
            slot -= this.field_70462_a.length;
            return slot < this.armorInventory.length ? this.armorInventory[slot] : null;
        }
        return slot >= 0 ? this.field_70462_a[slot] : null;
    }

    public int func_70302_i_()
    {
        return this.field_70462_a.length + 4;
    }

    public String func_145825_b()
    {
        return "container.inventory";
    }

    public int func_70297_j_()
    {
        return 64;
    }

    public void func_70296_d()
    {
        this.inventoryChanged = true;
    }

    public boolean func_70300_a(EntityPlayer player)
    {
        return this.field_70458_d.field_70128_L ? false : player.func_70068_e(this.field_70458_d) <= 64.0D;
    }

    public boolean func_94041_b(int slot, ItemStack stack)
    {
        return true;
    }

    /** The armour piece in slot 0 (boots) to 3 (helmet). */
    public ItemStack armorItemInSlot(int slot)
    {
        return this.armorInventory[slot];
    }

    public int getTotalArmorValue()
    {
        int total = 0;
        for (ItemStack s : this.armorInventory)
        {
            if (s != null && s.func_77973_b() instanceof net.minecraft.item.ItemArmor)
            {
                total += ((net.minecraft.item.ItemArmor)s.func_77973_b()).field_77879_b;
            }
        }
        return total;
    }

    /** Drops every stack in the world around the player and empties the slots. */
    public void dropAllItems()
    {
        for (int i = 0; i < this.field_70462_a.length; ++i)
        {
            if (this.field_70462_a[i] != null)
            {
                this.field_70458_d.dropPlayerItemWithRandomChoice(this.field_70462_a[i], true);
                this.field_70462_a[i] = null;
            }
        }
        for (int i = 0; i < this.armorInventory.length; ++i)
        {
            if (this.armorInventory[i] != null)
            {
                this.field_70458_d.dropPlayerItemWithRandomChoice(this.armorInventory[i], true);
                this.armorInventory[i] = null;
            }
        }
    }

    public ItemStack getItemStack()
    {
        return this.itemStack;
    }

    public void func_70437_b(ItemStack stack)
    {
        this.itemStack = stack;
    }

    public void setItemStack(ItemStack stack)
    {
        this.itemStack = stack;
    }

    /** Copies another inventory's stacks (a respawned player takes over the old one's). */
    public void copyInventory(InventoryPlayer other)
    {
        for (int i = 0; i < this.field_70462_a.length; ++i)
        {
            this.field_70462_a[i] = ItemStack.func_77944_b(other.field_70462_a[i]);
        }
        for (int i = 0; i < this.armorInventory.length; ++i)
        {
            this.armorInventory[i] = ItemStack.func_77944_b(other.armorInventory[i]);
        }
        this.field_70461_c = other.field_70461_c;
    }

    /** Slots 0-35 are the main slots, 100-103 the armour, as the game saves them. */
    public NBTTagList writeToNBT(NBTTagList list)
    {
        for (int i = 0; i < this.field_70462_a.length; ++i)
        {
            if (this.field_70462_a[i] != null)
            {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte)i);
                this.field_70462_a[i].func_77955_b(tag);
                list.func_74742_a(tag);
            }
        }
        for (int i = 0; i < this.armorInventory.length; ++i)
        {
            if (this.armorInventory[i] != null)
            {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte)(i + 100));
                this.armorInventory[i].func_77955_b(tag);
                list.func_74742_a(tag);
            }
        }
        return list;
    }

    public void readFromNBT(NBTTagList list)
    {
        this.field_70462_a = new ItemStack[36];
        this.armorInventory = new ItemStack[4];
        for (int i = 0; i < list.func_74745_c(); ++i)
        {
            NBTTagCompound tag = list.func_150305_b(i);
            int slot = tag.func_74771_c("Slot") & 255;
            ItemStack stack = ItemStack.func_77949_a(tag);
            if (stack != null)
            {
                if (slot < this.field_70462_a.length)
                {
                    this.field_70462_a[slot] = stack;
                }
                if (slot >= 100 && slot < this.armorInventory.length + 100)
                {
                    this.armorInventory[slot - 100] = stack;
                }
            }
        }
    }
}
