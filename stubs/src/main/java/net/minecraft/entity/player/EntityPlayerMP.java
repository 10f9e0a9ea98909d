// Stand-in for Minecraft 1.7.10's EntityPlayerMP: the server's player, with its connection handler, operator permissions and death message; its client's view is kept by the host.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer
{
    public NetHandlerPlayServer field_71135_a;

    public EntityPlayerMP(World world, GameProfile profile)
    {
        super(world, profile);
        // The server's player stands with its position at its feet.
        this.field_70129_M = 0.0F;
        this.func_70107_b(this.field_70165_t, this.field_70163_u - 1.62D, this.field_70161_v);
        this.field_71135_a = new NetHandlerPlayServer(this);
    }

    /** As in the game: the server's player, standing at its feet, has its eyes 1.62 above them. */
    public float getDefaultEyeHeight()
    {
        return 1.62F;
    }

    /** Commands need the player's operator level on the server. */
    public boolean func_70003_b(int level, String command)
    {
        MinecraftServer server = MinecraftServer.func_71276_C();
        return server != null && server.func_71203_ab().getOpLevel(this.func_70005_c_()) >= level;
    }

    /** Everyone is told how the player died, then the player drops and falls as any player does. */
    protected void afterDeath(DamageSource source)
    {
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server != null)
        {
            server.func_71203_ab().func_148539_a(source.func_151519_b(this));
        }
        super.afterDeath(source);
    }
}
