// Stand-in for Minecraft 1.7.10's RendererLivingEntity: draws a living entity with its model, posting Forge's RenderLivingEvent Pre/Post (a cancelled Pre skips it) and Specials for the name tag; GL does nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class RendererLivingEntity extends Render
{
    public static float NAME_TAG_RANGE = 64.0F;
    public static float NAME_TAG_RANGE_SNEAK = 32.0F;
    protected ModelBase field_77045_g;
    private final RenderBlocks field_147909_c = new RenderBlocks();

    public RendererLivingEntity(ModelBase model, float shadowSize)
    {
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        this.doRenderLiving((EntityLivingBase)entity, x, y, z, yaw, partialTicks);
    }

    private void doRenderLiving(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks)
    {
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(entity, this, x, y, z)))
        {
            return;
        }
        this.field_77045_g.field_78095_p = entity.func_70678_g(partialTicks);
        this.field_77045_g.field_78093_q = entity.func_70115_ae();
        this.field_77045_g.field_78091_s = entity.func_70631_g_();
        float bodyYaw = entity.field_70760_ar + (entity.field_70761_aq - entity.field_70760_ar) * partialTicks;
        float headYaw = entity.field_70758_at + (entity.field_70759_as - entity.field_70758_at) * partialTicks;
        float pitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
        float age = (float)entity.field_70173_aa + partialTicks;
        float swingAmount = entity.field_70722_aY + (entity.field_70721_aZ - entity.field_70722_aY) * partialTicks;
        float swing = entity.field_70754_ba - entity.field_70721_aZ * (1.0F - partialTicks);
        if (swingAmount > 1.0F)
        {
            swingAmount = 1.0F;
        }
        this.func_110777_b(entity);
        this.field_77045_g.func_78086_a(entity, swing, swingAmount, partialTicks);
        this.func_77036_a(entity, swing, swingAmount, age, headYaw - bodyYaw, pitch, 0.0625F);
        this.func_77029_c(entity, partialTicks);
        this.func_77033_b(entity, x, y, z);
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post(entity, this, x, y, z));
    }

    /** Renders the model. */
    protected void func_77036_a(EntityLivingBase entity, float swing, float swingAmount, float age, float headYaw, float pitch, float scale)
    {
        this.field_77045_g.func_78088_a(entity, swing, swingAmount, age, headYaw, pitch, scale);
    }

    /** Renders what the entity holds: the held item's IItemRenderer for EQUIPPED when it takes that type. */
    protected void func_77029_c(EntityLivingBase entity, float partialTicks)
    {
        ItemStack held = entity.func_70694_bm();
        if (held == null)
        {
            return;
        }
        IItemRenderer renderer = MinecraftForgeClient.getItemRenderer(held, IItemRenderer.ItemRenderType.EQUIPPED);
        if (renderer != null)
        {
            renderer.renderItem(IItemRenderer.ItemRenderType.EQUIPPED, held, this.field_147909_c, entity);
        }
    }

    /** The name tag: posts Specials Pre (a cancel skips it) and Post. */
    protected void func_77033_b(EntityLivingBase entity, double x, double y, double z)
    {
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre(entity, this, x, y, z)))
        {
            return;
        }
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Post(entity, this, x, y, z));
    }
}
