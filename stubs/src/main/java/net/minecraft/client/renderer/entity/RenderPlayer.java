// Stand-in for Minecraft 1.7.10's RenderPlayer: draws a player with the biped models, posting Forge's RenderPlayerEvent Pre/Post (a cancelled Pre skips it).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class RenderPlayer extends RendererLivingEntity
{
    private static final ResourceLocation field_110826_a = new ResourceLocation("textures/entity/steve.png");
    public ModelBiped field_77109_a;
    protected ModelBiped field_77108_b;
    protected ModelBiped field_77111_i;

    public RenderPlayer()
    {
        super(new ModelBiped(0.0F), 0.5F);
        this.field_77109_a = (ModelBiped)this.field_77045_g;
        this.field_77108_b = new ModelBiped(1.0F);
        this.field_77111_i = new ModelBiped(0.5F);
    }

    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        EntityPlayer player = (EntityPlayer)entity;
        if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, this, partialTicks)))
        {
            return;
        }
        this.field_77109_a.field_78117_n = player.func_70093_af();
        this.field_77109_a.field_78120_m = player.func_70694_bm() != null ? 1 : 0;
        super.func_76986_a(entity, x, y, z, yaw, partialTicks);
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, this, partialTicks));
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        return entity instanceof AbstractClientPlayer ? ((AbstractClientPlayer)entity).func_110306_p() : field_110826_a;
    }
}
