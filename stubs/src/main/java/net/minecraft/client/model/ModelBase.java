// Stand-in for Minecraft 1.7.10's ModelBase: a model's texture size and its parts; rendering and posing do nothing unless a model overrides them.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public abstract class ModelBase
{
    public float field_78095_p;
    public boolean field_78093_q;
    public boolean field_78091_s = true;
    /** The parts made for this model, in order. */
    public List field_78092_r = new ArrayList();
    public int field_78090_t = 64;
    public int field_78089_u = 32;

    /** Renders the model. */
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
    }

    /** Poses the parts for a living entity before rendering. */
    public void func_78086_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks)
    {
    }

    /** Poses the parts. */
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
    {
    }
}
