// Stand-in for Minecraft 1.7.10's ModelRenderer: a model part with its boxes, rotation point, angles, offsets, flags and child parts; rendering does nothing.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer
{
    public float field_78801_a;
    public float field_78799_b;
    public int field_78803_o;
    public int field_78813_p;
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78809_i;
    public boolean field_78807_k;
    public List field_78804_l = new ArrayList();
    public List field_78805_m;
    public final String field_78802_n;
    public float field_82906_o;
    public float field_82908_p;
    public float field_82907_q;

    public ModelRenderer(ModelBase model, String name)
    {
        this.field_78801_a = 64.0F;
        this.field_78799_b = 32.0F;
        model.field_78092_r.add(this);
        this.field_78802_n = name;
        this.func_78787_b(model.field_78090_t, model.field_78089_u);
    }

    public ModelRenderer(ModelBase model)
    {
        this(model, (String)null);
    }

    public ModelRenderer(ModelBase model, int textureX, int textureY)
    {
        this(model);
        this.func_78784_a(textureX, textureY);
    }

    /** Adds a child part, posed relative to this one. */
    public void func_78792_a(ModelRenderer child)
    {
        if (this.field_78805_m == null)
        {
            this.field_78805_m = new ArrayList();
        }
        this.field_78805_m.add(child);
    }

    public ModelRenderer func_78784_a(int textureX, int textureY)
    {
        this.field_78803_o = textureX;
        this.field_78813_p = textureY;
        return this;
    }

    public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth)
    {
        this.field_78804_l.add(new ModelBox(this, this.field_78803_o, this.field_78813_p, x, y, z, width, height, depth, 0.0F));
        return this;
    }

    public void func_78790_a(float x, float y, float z, int width, int height, int depth, float scale)
    {
        this.field_78804_l.add(new ModelBox(this, this.field_78803_o, this.field_78813_p, x, y, z, width, height, depth, scale));
    }

    public void func_78793_a(float x, float y, float z)
    {
        this.field_78800_c = x;
        this.field_78797_d = y;
        this.field_78798_e = z;
    }

    /** Renders the part and its children. */
    public void func_78785_a(float scale)
    {
    }

    public ModelRenderer func_78787_b(int width, int height)
    {
        this.field_78801_a = (float)width;
        this.field_78799_b = (float)height;
        return this;
    }
}
