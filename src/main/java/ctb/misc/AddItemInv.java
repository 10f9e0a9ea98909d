/*
 * Places a stack into a player's slot array ip.field_70462_a, filling from the highest index
 * downward. addItemStackToBackInventory takes one of two paths. When stack.func_77951_h() is true
 * the whole stack goes into a single empty slot. Otherwise it calls storePartialItemStack
 * repeatedly, which tops up a matching slot found by storeItemStack (scanning from index 0) or
 * else starts the last empty slot. The caller's stack count field_77994_a is reduced in place to
 * what could not be placed.
 */
package ctb.misc;

import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ReportedException;

public class AddItemInv
{
	
	public int getLastEmptyStack(InventoryPlayer ip)
    {
        // Scanning from the end makes later slots fill first; the result is -1 when every slot is
        // occupied or the array is empty.
        for (int i = ip.field_70462_a.length -1; i >= 0; --i)
        {
            if (ip.field_70462_a[i] == null)
            {
                return i;
            }
        }

        return -1;
    }
	
    public boolean addItemStackToBackInventory(ItemStack stack, InventoryPlayer ip)
    {
        if (stack == null)
        {
            return false;
        }
        else if (stack.field_77994_a == 0)
        {
            return false;
        }
        else
        {
            try
            {
                if (stack.func_77951_h())
                {
                	int i = this.getLastEmptyStack(ip);

                    if (i >= 0)
                    {
                        // The slot receives a copy made by func_77944_b, and the caller's count is
                        // set to 0 to show the stack was fully used.
                        ip.field_70462_a[i] = ItemStack.func_77944_b(stack);
                        ip.field_70462_a[i].field_77992_b = 5;
                        stack.field_77994_a = 0;
                        return true;
                    }
                    else if (ip.field_70458_d.field_71075_bZ.field_75098_d)
                    {
                        stack.field_77994_a = 0;
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {
                    int i;

                    // Each pass records the count before storing and stops at zero or when a pass
                    // placed nothing. Example: count 10, first target has room 4, leaving 6; the
                    // next pass puts 6 elsewhere, leaving 0.
                    do
                    {
                        i = stack.field_77994_a;
                        stack.field_77994_a = this.storePartialItemStack(stack, ip);
                    }
                    while (stack.field_77994_a > 0 && stack.field_77994_a < i);

                    // No progress at all, but the flag on ip.field_70458_d is set, so the stack is
                    // treated as consumed.
                    if (stack.field_77994_a == i && ip.field_70458_d.field_71075_bZ.field_75098_d)
                    {
                        stack.field_77994_a = 0;
                        return true;
                    }
                    else
                    {
                        // True when at least one item was placed, even if some remain in the
                        // stack.
                        return stack.field_77994_a < i;
                    }
                }
            }
            catch (Throwable throwable)
            {
                // Any Throwable is rethrown as a ReportedException whose report carries the item
                // ID, the func_77952_i value and a CallableItemName entry.
                CrashReport crashreport = CrashReport.func_85055_a(throwable, "Adding item to inventory");
                CrashReportCategory crashreportcategory = crashreport.func_85058_a("Item being added");
                crashreportcategory.func_71507_a("Item ID", Integer.valueOf(Item.func_150891_b(stack.func_77973_b())));
                crashreportcategory.func_71507_a("Item data", Integer.valueOf(stack.func_77952_i()));
                crashreportcategory.func_71500_a("Item name", new CallableItemName(ip, stack));
                throw new ReportedException(crashreport);
            }
        }
    }
    
    /**
     * Returns the count left over and does not change stack itself; the caller writes the result
     * back into field_77994_a.
     */
    private int storePartialItemStack(ItemStack stack, InventoryPlayer ip)
    {
        int i = Item.func_150891_b(stack.func_77973_b());
        int j = stack.field_77994_a;
        int k;

        // When func_77976_d() is 1, the stack skips merging, goes to the last empty slot as a copy
        // and reports 0 left.
        if (stack.func_77976_d() == 1)
        {
            k = this.getLastEmptyStack(ip);

            if (k < 0)
            {
                return j;
            }

            if (ip.field_70462_a[k] == null)
            {
                ip.field_70462_a[k] = ItemStack.func_77944_b(stack);
            }

            return 0;
        }
        else
        {
            // An existing partly filled matching slot is preferred; the last empty slot is the
            // fallback; -1 from both means nothing fits.
            k = this.storeItemStack(stack, ip);

            if (k < 0)
            {
                k = this.getLastEmptyStack(ip);
            }

            if (k < 0)
            {
                return j;
            }
            else
            {
                if (ip.field_70462_a[k] == null)
                {
                    // A new slot starts at count 0 with the same item and func_77952_i value,
                    // taking the func_77978_p tag when func_77942_o() is true.
                    ip.field_70462_a[k] = new ItemStack(Item.func_150899_d(i), 0, stack.func_77952_i());

                    if (stack.func_77942_o())
                    {
                        ip.field_70462_a[k].func_77982_d((NBTTagCompound)stack.func_77978_p().func_74737_b());
                    }
                }

                // l is clamped twice, to the slot's room under func_77976_d() and under
                // ip.func_70297_j_(). Example: j=20, limit 16, slot holds 10, so l=6 and 14 is
                // returned.
                int l = j;

                if (j > ip.field_70462_a[k].func_77976_d() - ip.field_70462_a[k].field_77994_a)
                {
                    l = ip.field_70462_a[k].func_77976_d() - ip.field_70462_a[k].field_77994_a;
                }

                if (l > ip.func_70297_j_() - ip.field_70462_a[k].field_77994_a)
                {
                    l = ip.func_70297_j_() - ip.field_70462_a[k].field_77994_a;
                }

                // Returning j unchanged when nothing fits ends the caller's loop.
                if (l == 0)
                {
                    return j;
                }
                else
                {
                    j -= l;
                    ip.field_70462_a[k].field_77994_a += l;
                    ip.field_70462_a[k].field_77992_b = 5;
                    return j;
                }
            }
        }
    }
    
    /**
     * Returns the first index holding the same item with func_77985_e() true, below both count
     * limits, with a matching func_77952_i when func_77981_g() is true, and passing
     * ItemStack.func_77970_a; otherwise it returns -1.
     */
    private int storeItemStack(ItemStack stack, InventoryPlayer ip)
    {
        for (int i = 0; i < ip.field_70462_a.length; ++i)
        {
            if (ip.field_70462_a[i] != null && ip.field_70462_a[i].func_77973_b() == stack.func_77973_b() && ip.field_70462_a[i].func_77985_e() && ip.field_70462_a[i].field_77994_a < ip.field_70462_a[i].func_77976_d() && ip.field_70462_a[i].field_77994_a < ip.func_70297_j_() && (!ip.field_70462_a[i].func_77981_g() || ip.field_70462_a[i].func_77952_i() == stack.func_77952_i()) && ItemStack.func_77970_a(ip.field_70462_a[i], stack))
            {
                return i;
            }
        }

        return -1;
    }
}
