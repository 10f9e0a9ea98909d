// Stand-in for Minecraft 1.7.10's GuiContainer: a screen showing the slots of a Container; a click on a slot is a window click through the player controller (drawing does nothing).
package net.minecraft.client.gui.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen
{
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    public Container field_147002_h;
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer(Container container)
    {
        this.field_147002_h = container;
        this.field_146291_p = true;
    }

    public void func_73866_w_()
    {
        super.func_73866_w_();
        this.field_146297_k.field_71439_g.field_71070_bA = this.field_147002_h;
        this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
        this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        this.func_146276_q_();
        this.func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_146979_b(mouseX, mouseY);
    }

    /** Draws the foreground (titles). */
    protected void func_146979_b(int mouseX, int mouseY)
    {
    }

    /** Draws the background. */
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** The slot under the mouse, or null. */
    private Slot func_146975_c(int mouseX, int mouseY)
    {
        for (int i = 0; i < this.field_147002_h.field_75151_b.size(); ++i)
        {
            Slot slot = (Slot)this.field_147002_h.field_75151_b.get(i);
            if (this.func_146981_a(slot, mouseX, mouseY))
            {
                return slot;
            }
        }
        return null;
    }

    private boolean func_146981_a(Slot slot, int mouseX, int mouseY)
    {
        return this.func_146978_c(slot.field_75223_e, slot.field_75221_f, 16, 16, mouseX, mouseY);
    }

    protected boolean func_146978_c(int left, int top, int width, int height, int mouseX, int mouseY)
    {
        int x = mouseX - this.field_147003_i;
        int y = mouseY - this.field_147009_r;
        return x >= left - 1 && x < left + width + 1 && y >= top - 1 && y < top + height + 1;
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
    {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        Slot slot = this.func_146975_c(mouseX, mouseY);
        boolean outside = mouseX < this.field_147003_i || mouseY < this.field_147009_r || mouseX >= this.field_147003_i + this.field_146999_f || mouseY >= this.field_147009_r + this.field_147000_g;
        int slotId = -1;
        if (slot != null)
        {
            slotId = slot.field_75222_d;
        }
        if (outside)
        {
            slotId = -999;
        }
        if (slotId != -1 && (mouseButton == 0 || mouseButton == 1))
        {
            this.func_146984_a(slot, slotId, mouseButton, func_146272_n() ? 1 : 0);
        }
    }

    /** A click on a slot: sent as a window click. */
    protected void func_146984_a(Slot slot, int slotId, int mouseButton, int mode)
    {
        if (slot != null)
        {
            slotId = slot.field_75222_d;
        }
        this.field_146297_k.field_71442_b.func_78753_a(this.field_147002_h.field_75152_c, slotId, mouseButton, mode, this.field_146297_k.field_71439_g);
    }

    protected void func_73869_a(char typedChar, int keyCode)
    {
        if (keyCode == 1 || keyCode == this.field_146297_k.field_71474_y.field_151445_Q.func_151463_i())
        {
            this.field_146297_k.field_71439_g.func_71053_j();
        }
    }

    public void func_146281_b()
    {
        if (this.field_146297_k.field_71439_g != null)
        {
            this.field_147002_h.func_75134_a(this.field_146297_k.field_71439_g);
        }
    }

    public boolean func_73868_f()
    {
        return false;
    }

    public void func_73876_c()
    {
        super.func_73876_c();
        if (!this.field_146297_k.field_71439_g.func_70089_S() || this.field_146297_k.field_71439_g.field_70128_L)
        {
            this.field_146297_k.field_71439_g.func_71053_j();
        }
    }

    /** Host: the container's slots. */
    public List<Slot> getSlots()
    {
        List<Slot> list = new ArrayList<Slot>();
        for (Object o : this.field_147002_h.field_75151_b)
        {
            list.add((Slot)o);
        }
        return list;
    }

    /** Host: the screen position of a slot's top left corner. */
    public int[] getSlotPosition(Slot slot)
    {
        return new int[] {this.field_147003_i + slot.field_75223_e, this.field_147009_r + slot.field_75221_f};
    }
}
