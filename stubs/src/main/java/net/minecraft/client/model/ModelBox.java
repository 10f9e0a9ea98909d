// Stand-in for Minecraft 1.7.10's ModelBox: one cuboid of a model part, its corners and texture offset.
package net.minecraft.client.model;

public class ModelBox
{
    public final float field_78252_a;
    public final float field_78250_b;
    public final float field_78251_c;
    public final float field_78248_d;
    public final float field_78249_e;
    public final float field_78246_f;
    public final int textureU;
    public final int textureV;

    public ModelBox(ModelRenderer part, int textureU, int textureV, float x, float y, float z, int width, int height, int depth, float scale)
    {
        this.textureU = textureU;
        this.textureV = textureV;
        float x2 = x + width;
        float y2 = y + height;
        float z2 = z + depth;
        x -= scale;
        y -= scale;
        z -= scale;
        x2 += scale;
        y2 += scale;
        z2 += scale;
        if (part.field_78809_i)
        {
            float t = x2;
            x2 = x;
            x = t;
        }
        this.field_78252_a = x;
        this.field_78250_b = y;
        this.field_78251_c = z;
        this.field_78248_d = x2;
        this.field_78249_e = y2;
        this.field_78246_f = z2;
    }
}
