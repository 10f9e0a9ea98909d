// Stand-in for Minecraft 1.7.10's ModelBiped: the head, body, arms and legs of a humanoid, with its posing flags; posing swings the limbs, rendering does nothing.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class ModelBiped extends ModelBase
{
    public ModelRenderer field_78116_c;
    public ModelRenderer field_78114_d;
    public ModelRenderer field_78115_e;
    public ModelRenderer field_78112_f;
    public ModelRenderer field_78113_g;
    public ModelRenderer field_78123_h;
    public ModelRenderer field_78124_i;
    public ModelRenderer field_78121_j;
    public ModelRenderer field_78122_k;
    public int field_78119_l;
    public int field_78120_m;
    public boolean field_78117_n;
    public boolean field_78118_o;

    public ModelBiped()
    {
        this(0.0F);
    }

    public ModelBiped(float size)
    {
        this(size, 0.0F, 64, 32);
    }

    public ModelBiped(float size, float yOffset, int textureWidth, int textureHeight)
    {
        this.field_78090_t = textureWidth;
        this.field_78089_u = textureHeight;
        this.field_78122_k = new ModelRenderer(this, 0, 0);
        this.field_78122_k.func_78790_a(-5.0F, 0.0F, -1.0F, 10, 16, 1, size);
        this.field_78121_j = new ModelRenderer(this, 24, 0);
        this.field_78121_j.func_78790_a(-3.0F, -6.0F, -1.0F, 6, 6, 1, size);
        this.field_78116_c = new ModelRenderer(this, 0, 0);
        this.field_78116_c.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, size);
        this.field_78116_c.func_78793_a(0.0F, yOffset, 0.0F);
        this.field_78114_d = new ModelRenderer(this, 32, 0);
        this.field_78114_d.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, size + 0.5F);
        this.field_78114_d.func_78793_a(0.0F, yOffset, 0.0F);
        this.field_78115_e = new ModelRenderer(this, 16, 16);
        this.field_78115_e.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 12, 4, size);
        this.field_78115_e.func_78793_a(0.0F, yOffset, 0.0F);
        this.field_78112_f = new ModelRenderer(this, 40, 16);
        this.field_78112_f.func_78790_a(-3.0F, -2.0F, -2.0F, 4, 12, 4, size);
        this.field_78112_f.func_78793_a(-5.0F, 2.0F + yOffset, 0.0F);
        this.field_78113_g = new ModelRenderer(this, 40, 16);
        this.field_78113_g.field_78809_i = true;
        this.field_78113_g.func_78790_a(-1.0F, -2.0F, -2.0F, 4, 12, 4, size);
        this.field_78113_g.func_78793_a(5.0F, 2.0F + yOffset, 0.0F);
        this.field_78123_h = new ModelRenderer(this, 0, 16);
        this.field_78123_h.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
        this.field_78123_h.func_78793_a(-1.9F, 12.0F + yOffset, 0.0F);
        this.field_78124_i = new ModelRenderer(this, 0, 16);
        this.field_78124_i.field_78809_i = true;
        this.field_78124_i.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
        this.field_78124_i.func_78793_a(1.9F, 12.0F + yOffset, 0.0F);
    }

    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.field_78116_c.func_78785_a(scale);
        this.field_78115_e.func_78785_a(scale);
        this.field_78112_f.func_78785_a(scale);
        this.field_78113_g.func_78785_a(scale);
        this.field_78123_h.func_78785_a(scale);
        this.field_78124_i.func_78785_a(scale);
        this.field_78114_d.func_78785_a(scale);
    }

    /** Turns the head to the look, swings arms and legs with the walk, bends for sneaking. */
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
    {
        float toRad = (float)Math.PI / 180.0F;
        this.field_78116_c.field_78796_g = netHeadYaw * toRad;
        this.field_78116_c.field_78795_f = headPitch * toRad;
        this.field_78114_d.field_78796_g = this.field_78116_c.field_78796_g;
        this.field_78114_d.field_78795_f = this.field_78116_c.field_78795_f;
        float swing = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
        this.field_78112_f.field_78795_f = -swing;
        this.field_78113_g.field_78795_f = swing;
        this.field_78112_f.field_78808_h = 0.0F;
        this.field_78113_g.field_78808_h = 0.0F;
        this.field_78123_h.field_78795_f = swing * 1.4F;
        this.field_78124_i.field_78795_f = -swing * 1.4F;
        this.field_78123_h.field_78796_g = 0.0F;
        this.field_78124_i.field_78796_g = 0.0F;
        if (this.field_78120_m != 0)
        {
            this.field_78112_f.field_78795_f = this.field_78112_f.field_78795_f * 0.5F - ((float)Math.PI / 10.0F) * this.field_78120_m;
        }
        if (this.field_78119_l != 0)
        {
            this.field_78113_g.field_78795_f = this.field_78113_g.field_78795_f * 0.5F - ((float)Math.PI / 10.0F) * this.field_78119_l;
        }
        if (this.field_78117_n)
        {
            this.field_78115_e.field_78795_f = 0.5F;
            this.field_78123_h.field_78797_d = 9.0F;
            this.field_78124_i.field_78797_d = 9.0F;
            this.field_78116_c.field_78797_d = 1.0F;
            this.field_78114_d.field_78797_d = 1.0F;
        }
        else
        {
            this.field_78115_e.field_78795_f = 0.0F;
            this.field_78123_h.field_78797_d = 12.0F;
            this.field_78124_i.field_78797_d = 12.0F;
            this.field_78116_c.field_78797_d = 0.0F;
            this.field_78114_d.field_78797_d = 0.0F;
        }
    }

    /** Renders the cape. */
    public void func_78111_c(float scale)
    {
    }
}
