// Stand-in for Minecraft 1.7.10's ItemRenderer: the held item in first person; tracks the equipped item and calls the item's registered IItemRenderer as the game does (GL does nothing).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

public class ItemRenderer
{
    private final Minecraft field_78455_a;
    private ItemStack field_78453_b;
    private float field_78454_c;
    private int field_78450_g = -1;

    public ItemRenderer(Minecraft mc)
    {
        this.field_78455_a = mc;
    }

    /** Draws the held item in first person: the item's IItemRenderer for EQUIPPED_FIRST_PERSON when it takes that type. */
    public void func_78440_a(float partialTicks)
    {
        EntityClientPlayerMP player = this.field_78455_a.field_71439_g;
        ItemStack stack = this.field_78453_b;
        if (player == null || stack == null)
        {
            return;
        }
        IItemRenderer renderer = MinecraftForgeClient.getItemRenderer(stack, IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON);
        if (renderer != null)
        {
            RenderBlocks blocks = this.field_78455_a.field_71438_f != null ? this.field_78455_a.field_71438_f.getRenderBlocks() : new RenderBlocks();
            renderer.renderItem(IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON, stack, blocks, player);
        }
    }

    /** Follows the held item once a tick: a changed item swings back in. */
    public void func_78441_a()
    {
        EntityClientPlayerMP player = this.field_78455_a.field_71439_g;
        if (player == null)
        {
            return;
        }
        ItemStack held = player.field_71071_by.func_70448_g();
        boolean same = this.field_78450_g == player.field_71071_by.field_70461_c && held == this.field_78453_b;
        if (this.field_78453_b != null && held != null && held != this.field_78453_b && held.func_77973_b() == this.field_78453_b.func_77973_b() && held.func_77960_j() == this.field_78453_b.func_77960_j())
        {
            // The same item in a new stack (the server's copy of the slot): drawn at once, as the game does.
            this.field_78453_b = held;
            same = true;
        }
        if (this.field_78453_b == null && held == null)
        {
            same = true;
        }
        float target = same ? 1.0F : 0.0F;
        float step = Math.max(-0.4F, Math.min(0.4F, target - this.field_78454_c));
        this.field_78454_c += step;
        if (this.field_78454_c < 0.1F)
        {
            this.field_78453_b = held;
            this.field_78450_g = player.field_71071_by.field_70461_c;
        }
    }

    /** Makes the item swing back in. */
    public void func_78444_b()
    {
        this.field_78454_c = 0.0F;
    }

    public void func_78445_c()
    {
        this.field_78454_c = 0.0F;
    }
}
