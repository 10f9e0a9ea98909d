// Stand-in for Minecraft 1.7.10's GuiInventory: the player's own inventory screen.
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class GuiInventory extends GuiContainer
{
    public GuiInventory(EntityPlayer player)
    {
        super(player.field_71069_bz);
        this.field_146291_p = true;
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
    }
}
