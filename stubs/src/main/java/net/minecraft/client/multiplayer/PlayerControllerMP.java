// Stand-in for Minecraft 1.7.10's PlayerControllerMP: the client player's actions (use, click and attack, window clicks); each does its client part and is sent to the server through Minecraft.serverLink.
package net.minecraft.client.multiplayer;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class PlayerControllerMP
{
    private final Minecraft field_78776_a;
    private boolean creative;
    private int field_78777_l;

    public PlayerControllerMP(Minecraft mc)
    {
        this.field_78776_a = mc;
    }

    /** Host: creative mode (longer reach). */
    public void setCreative(boolean creative)
    {
        this.creative = creative;
    }

    /** How far the player reaches blocks. */
    public float func_78757_d()
    {
        return this.creative ? 5.0F : 4.5F;
    }

    /** True when entities are reached as far as blocks (creative). */
    public boolean func_78749_i()
    {
        return this.creative;
    }

    /** Right-click on a block: the block is activated (unless sneaking with an item), else the held item is used on it; then the server does the same. */
    public boolean func_78760_a(EntityPlayer player, World world, ItemStack stack, int x, int y, int z, int side, Vec3 hit)
    {
        this.func_78750_j();
        float hitX = (float)hit.field_72450_a - (float)x;
        float hitY = (float)hit.field_72448_b - (float)y;
        float hitZ = (float)hit.field_72449_c - (float)z;
        boolean done = false;
        if (!player.func_70093_af() || player.func_70694_bm() == null)
        {
            Block block = world.func_147439_a(x, y, z);
            done = block.func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ);
        }
        if (!done && stack != null)
        {
            done = stack.func_77943_a(player, world, x, y, z, side, hitX, hitY, hitZ);
        }
        ServerLink link = this.field_78776_a.serverLink;
        if (link != null)
        {
            link.useItemOnBlock(x, y, z, side, hitX, hitY, hitZ);
        }
        return done;
    }

    /** Right-click in the air: the held item is used on the client, then on the server. */
    public boolean func_78769_a(EntityPlayer player, World world, ItemStack stack)
    {
        this.func_78750_j();
        int size = stack.field_77994_a;
        ItemStack result = stack.func_77957_a(world, player);
        boolean changed = result != stack || result.field_77994_a != size;
        if (changed)
        {
            player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = result;
            if (result.field_77994_a <= 0)
            {
                player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
            }
        }
        ServerLink link = this.field_78776_a.serverLink;
        if (link != null)
        {
            link.useItem(stack);
        }
        return changed;
    }

    /** The player lets go of the item it was using: stopped on the client and the server. */
    public void func_78766_c(EntityPlayer player)
    {
        this.func_78750_j();
        ServerLink link = this.field_78776_a.serverLink;
        if (link != null)
        {
            link.releaseUseItem();
        }
        player.func_71034_by();
    }

    /** Left-click on a block. */
    public void func_78743_b(int x, int y, int z, int side)
    {
        ServerLink link = this.field_78776_a.serverLink;
        if (link != null)
        {
            link.clickBlock(x, y, z, side);
        }
    }

    /** Attacks an entity: the client player attacks its copy, then the server attacks. */
    public void func_78764_a(EntityPlayer player, Entity target)
    {
        this.func_78750_j();
        player.func_71059_n(target);
        ServerLink link = this.field_78776_a.serverLink;
        if (link != null)
        {
            link.attackEntity(target);
        }
    }

    /** Right-click on an entity: the client player interacts with its copy, then the server. */
    public boolean func_78768_b(EntityPlayer player, Entity target)
    {
        this.func_78750_j();
        boolean result = player.func_70998_m(target);
        ServerLink link = this.field_78776_a.serverLink;
        if (link != null)
        {
            link.interactWithEntity(target);
        }
        return result;
    }

    /** A click on a slot of a window: done on the client's container and sent to the server. */
    public ItemStack func_78753_a(int windowId, int slotId, int button, int mode, EntityPlayer player)
    {
        ItemStack result = player.field_71070_bA.func_75144_a(slotId, button, mode, player);
        ServerLink link = this.field_78776_a.serverLink;
        if (link != null)
        {
            link.windowClick(windowId, slotId, button, mode, result);
        }
        return result;
    }

    /** Sends a change of the selected hotbar slot. */
    private void func_78750_j()
    {
        EntityPlayer player = this.field_78776_a.field_71439_g;
        if (player == null)
        {
            return;
        }
        int slot = player.field_71071_by.field_70461_c;
        if (slot != this.field_78777_l)
        {
            this.field_78777_l = slot;
            ServerLink link = this.field_78776_a.serverLink;
            if (link != null)
            {
                link.heldItemChange(slot);
            }
        }
    }

    /** Once a client tick: sends a changed hotbar selection. */
    public void func_78765_e()
    {
        this.func_78750_j();
    }
}
