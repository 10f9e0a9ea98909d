// Stand-in for Minecraft 1.7.10's EntityClientPlayerMP: the client's own player; its chat, respawn and window closing go to the server through Minecraft.serverLink, and what it is told is kept in Minecraft's chat.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerLink;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends AbstractClientPlayer
{
    protected Minecraft field_71159_c;
    private boolean sneakKey;

    public EntityClientPlayerMP(Minecraft mc, World world, GameProfile profile)
    {
        super(world, profile);
        this.field_71159_c = mc;
        this.field_71093_bK = 0;
    }

    /** As the game's player: sneaks while the sneak key is held, and tells the server when that changes. */
    public void func_70071_h_()
    {
        boolean held = this.field_71159_c.field_71474_y.field_74311_E.func_151470_d();
        if (held != this.sneakKey && this.field_71159_c.serverLink != null)
        {
            this.field_71159_c.serverLink.sneaking(held);
        }
        this.sneakKey = held;
        super.func_70071_h_();
    }

    public boolean func_70093_af()
    {
        return this.sneakKey;
    }

    /** Sends a chat line (or command) to the server. */
    public void func_71165_d(String message)
    {
        ServerLink link = this.field_71159_c.serverLink;
        if (link != null)
        {
            link.sendChat(message);
        }
    }

    /** Asks the server to respawn the player. */
    public void func_71004_bE()
    {
        ServerLink link = this.field_71159_c.serverLink;
        if (link != null)
        {
            link.respawn();
        }
    }

    /** Closes the open window (telling the server) and the screen. */
    public void func_71053_j()
    {
        ServerLink link = this.field_71159_c.serverLink;
        if (link != null)
        {
            link.closeWindow(this.field_71070_bA.field_75152_c);
        }
        this.func_92015_f();
    }

    /** Closes the open window and the screen without telling the server. */
    public void func_92015_f()
    {
        this.field_71071_by.func_70437_b(null);
        this.field_71070_bA = this.field_71069_bz;
        this.field_71159_c.func_147108_a((GuiScreen)null);
    }

    /** A message for the player: added to the client's chat. */
    public void func_145747_a(IChatComponent message)
    {
        this.field_71159_c.printChat(message.func_150260_c());
    }

    public boolean func_70003_b(int level, String command)
    {
        return level <= 0;
    }
}
