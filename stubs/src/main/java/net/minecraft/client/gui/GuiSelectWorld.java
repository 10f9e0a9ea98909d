// Stand-in for Minecraft 1.7.10's GuiSelectWorld: the saved worlds (here the host's one world, a line of the list); Play enters it, Cancel goes back.
package net.minecraft.client.gui;

public class GuiSelectWorld extends GuiScreen
{
    protected GuiScreen field_146632_a;

    public GuiSelectWorld(GuiScreen parent)
    {
        this.field_146632_a = parent;
    }

    public void func_73866_w_()
    {
        this.field_146292_n.clear();
        GuiButton world = new GuiButton(2, this.field_146294_l / 2 - 100, 32, this.field_146297_k.serverLink.savedWorld());
        world.field_146124_l = false;
        this.field_146292_n.add(world);
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 154, this.field_146295_m - 52, 150, 20, "Play Selected World"));
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 + 4, this.field_146295_m - 52, 150, 20, "Cancel"));
    }

    protected void func_146284_a(GuiButton button)
    {
        if (button.field_146127_k == 0)
        {
            this.field_146297_k.func_147108_a(this.field_146632_a);
        }
        else if (button.field_146127_k == 1)
        {
            this.field_146297_k.serverLink.joinWorld();
            this.field_146297_k.func_147108_a((GuiScreen)null);
        }
    }
}
