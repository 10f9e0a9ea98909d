// Stand-in for Minecraft 1.7.10's AbstractClientPlayer: a player on the client, with its skin (the default one, as no skins are fetched here).
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer
{
    public static final ResourceLocation field_110314_b = new ResourceLocation("textures/entity/steve.png");
    private ResourceLocation field_110312_d;

    public AbstractClientPlayer(World world, GameProfile profile)
    {
        super(world, profile);
    }

    /** The skin texture. */
    public ResourceLocation func_110306_p()
    {
        return this.field_110312_d == null ? field_110314_b : this.field_110312_d;
    }
}
