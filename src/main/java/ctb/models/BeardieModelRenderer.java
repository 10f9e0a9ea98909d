package ctb.models;

import java.util.ArrayList;
import java.util.IdentityHashMap;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

/**
 * Model piece of the mod's .bmodel format. Unlike a vanilla box, each shape may have its eight
 * corners moved (addShape) and sizes may be fractions of a pixel. The piece remembers its rest
 * position and rotation, so animations can put it back (resetPos, resetRot) before adding their
 * offsets. It can keep its own display list; with cList set, its children are compiled into that
 * list too.
 */
public class BeardieModelRenderer extends ModelRenderer
{
	/** Texture size used for this piece's UVs; 0 takes the model's. */
	public int textureSizeX, textureSizeY;
	/** Above 0: a magazine piece, shown for loaded ammo type ammoType - 1. */
	public int ammoType;
	/** Set when the piece is drawn through its parent. */
	public boolean isChild;
	/** Children are compiled into this piece's display list. */
	public boolean cList = true;
	/** Size multiplier; 0 hides the piece. */
	public float scale = 1.0F;
	/** Free counters for users of the piece (smoke puffs: texture index and age). */
	public int discriminator, discriminator2;

	/** Rest pose, set by setRotation and func_78793_a. */
	public float restX, restY, restZ, restRotX, restRotY, restRotZ;

	/** Each shape: 8 corners of x, y, z plus the texture box (u, v, w, h, d). */
	private ArrayList<float[][]> shapes = new ArrayList<float[][]>();
	private ArrayList<float[]> uvs = new ArrayList<float[]>();

	private int displayList = -1;
	private ModelBase owner;

	public BeardieModelRenderer(ModelBase model, String name)
	{
		super(model, name);
		this.owner = model;
		this.field_78805_m = new ArrayList();
	}

	public BeardieModelRenderer(ModelBase model, int u, int v)
	{
		super(model, u, v);
		this.owner = model;
		this.field_78805_m = new ArrayList();
	}

	/**
	 * A loose piece (smoke puffs) that is not one of the model's parts: it is kept out of the
	 * model's box list, which animations walk through.
	 */
	public BeardieModelRenderer(ModelBase model)
	{
		super(model);
		this.owner = model;
		this.field_78805_m = new ArrayList();
		if (model != null && model.field_78092_r != null)
			model.field_78092_r.remove(this);
	}

	/**
	 * A copy of this piece and, through map, of its children, belonging to model.
	 */
	public BeardieModelRenderer copyTo(ModelBase model, IdentityHashMap<ModelRenderer, ModelRenderer> map)
	{
		if (map.containsKey(this))
			return (BeardieModelRenderer)map.get(this);

		BeardieModelRenderer c = new BeardieModelRenderer(model, this.field_78802_n);
		map.put(this, c);
		c.field_78803_o = this.field_78803_o;
		c.field_78813_p = this.field_78813_p;
		c.field_78800_c = this.field_78800_c;
		c.field_78797_d = this.field_78797_d;
		c.field_78798_e = this.field_78798_e;
		c.field_78795_f = this.field_78795_f;
		c.field_78796_g = this.field_78796_g;
		c.field_78808_h = this.field_78808_h;
		c.field_78809_i = this.field_78809_i;
		c.field_78807_k = this.field_78807_k;
		c.field_82906_o = this.field_82906_o;
		c.field_82908_p = this.field_82908_p;
		c.field_82907_q = this.field_82907_q;
		c.textureSizeX = this.textureSizeX;
		c.textureSizeY = this.textureSizeY;
		c.ammoType = this.ammoType;
		c.isChild = this.isChild;
		c.cList = this.cList;
		c.scale = this.scale;
		c.discriminator = this.discriminator;
		c.discriminator2 = this.discriminator2;
		c.restX = this.restX;
		c.restY = this.restY;
		c.restZ = this.restZ;
		c.restRotX = this.restRotX;
		c.restRotY = this.restRotY;
		c.restRotZ = this.restRotZ;
		for (int i = 0; i < shapes.size(); i++)
		{
			float[][] src = shapes.get(i);
			float[][] corners = new float[8][3];
			for (int j = 0; j < 8; j++)
				corners[j] = src[j].clone();
			c.shapes.add(corners);
			c.uvs.add(uvs.get(i).clone());
		}
		for (Object child : this.field_78805_m)
		{
			if (child instanceof BeardieModelRenderer)
				c.field_78805_m.add(((BeardieModelRenderer)child).copyTo(model, map));
			else
				c.field_78805_m.add(child);
		}
		return c;
	}

	/**
	 * A box at oX, oY, oZ of size sX, sY, sZ whose eight corners are each moved by the matching row
	 * of v. Corner order: 0 (x0,y0,z0), 1 (x1,y0,z0), 2 (x1,y1,z0), 3 (x0,y1,z0), then 4 to 7 the
	 * same at z1.
	 */
	public void addShape(float oX, float oY, float oZ, float[][] v, float sX, float sY, float sZ)
	{
		float x1 = oX + sX, y1 = oY + sY, z1 = oZ + sZ;
		float[][] c = new float[][] {
			{oX, oY, oZ}, {x1, oY, oZ}, {x1, y1, oZ}, {oX, y1, oZ},
			{oX, oY, z1}, {x1, oY, z1}, {x1, y1, z1}, {oX, y1, z1}};
		if (v != null)
		{
			for (int i = 0; i < 8 && i < v.length; i++)
				for (int j = 0; j < 3 && j < v[i].length; j++)
					c[i][j] += v[i][j];
		}
		shapes.add(c);
		uvs.add(new float[] {this.field_78803_o, this.field_78813_p, sX, sY, sZ});
		this.displayList = -1;
	}

	/**
	 * A plain box; sizes may be fractions of a pixel.
	 */
	public void addBox(float x, float y, float z, float w, float h, float d)
	{
		addShape(x, y, z, null, w, h, d);
	}

	/**
	 * Sets the rotation in radians and makes it the rest rotation.
	 */
	public void setRotation(float x, float y, float z)
	{
		this.field_78795_f = this.restRotX = x;
		this.field_78796_g = this.restRotY = y;
		this.field_78808_h = this.restRotZ = z;
	}

	@Override
	public void func_78793_a(float x, float y, float z)
	{
		super.func_78793_a(x, y, z);
		this.restX = x;
		this.restY = y;
		this.restZ = z;
	}

	public void setTextureSize(int w, int h)
	{
		this.textureSizeX = w;
		this.textureSizeY = h;
		this.func_78787_b(w, h);
	}

	public void resetPos()
	{
		this.field_78800_c = this.restX;
		this.field_78797_d = this.restY;
		this.field_78798_e = this.restZ;
	}

	public void resetRot()
	{
		this.field_78795_f = this.restRotX;
		this.field_78796_g = this.restRotY;
		this.field_78808_h = this.restRotZ;
	}

	public void addChild(ModelRenderer child)
	{
		if (this.field_78805_m == null)
			this.field_78805_m = new ArrayList();
		this.field_78805_m.add(child);
		this.displayList = -1;
	}

	/**
	 * Moves the GL matrix the way parent's transform would, so this piece can be drawn as if it
	 * hung on parent.
	 */
	public void actLikeChildOf(ModelRenderer parent)
	{
		float s = 0.0625F;
		GL11.glTranslatef(parent.field_78800_c * s, parent.field_78797_d * s, parent.field_78798_e * s);
		if (parent.field_78808_h != 0.0F)
			GL11.glRotatef(parent.field_78808_h * (180F / (float)Math.PI), 0.0F, 0.0F, 1.0F);
		if (parent.field_78796_g != 0.0F)
			GL11.glRotatef(parent.field_78796_g * (180F / (float)Math.PI), 0.0F, 1.0F, 0.0F);
		if (parent.field_78795_f != 0.0F)
			GL11.glRotatef(parent.field_78795_f * (180F / (float)Math.PI), 1.0F, 0.0F, 0.0F);
	}

	@Override
	public void func_78785_a(float scale)
	{
		this.render(scale, true);
	}

	/**
	 * Draws the piece at its pose. Blocks draw straight away, never through a list of their own.
	 */
	public void renderBlock(float scale)
	{
		this.render(scale, false);
	}

	/**
	 * Draws the piece and its children. useOwnList compiles the shapes once into a display list
	 * and replays it; callers that are themselves compiling a list pass false.
	 */
	public void render(float scale, boolean useOwnList)
	{
		if (this.field_78807_k || this.scale == 0.0F)
			return;

		GL11.glPushMatrix();
		GL11.glTranslatef(this.field_82906_o, this.field_82908_p, this.field_82907_q);
		GL11.glTranslatef(this.field_78800_c * scale, this.field_78797_d * scale, this.field_78798_e * scale);
		if (this.field_78808_h != 0.0F)
			GL11.glRotatef(this.field_78808_h * (180F / (float)Math.PI), 0.0F, 0.0F, 1.0F);
		if (this.field_78796_g != 0.0F)
			GL11.glRotatef(this.field_78796_g * (180F / (float)Math.PI), 0.0F, 1.0F, 0.0F);
		if (this.field_78795_f != 0.0F)
			GL11.glRotatef(this.field_78795_f * (180F / (float)Math.PI), 1.0F, 0.0F, 0.0F);
		if (this.scale != 1.0F)
			GL11.glScalef(this.scale, this.scale, this.scale);

		if (useOwnList)
		{
			if (this.displayList < 0)
			{
				this.displayList = GLAllocation.func_74526_a(1);
				GL11.glNewList(this.displayList, GL11.GL_COMPILE);
				this.drawShapes(scale);
				if (this.cList)
					this.renderChildren(scale, false);
				GL11.glEndList();
			}
			GL11.glCallList(this.displayList);
			if (!this.cList)
				this.renderChildren(scale, true);
		}
		else
		{
			this.drawShapes(scale);
			this.renderChildren(scale, false);
		}

		GL11.glPopMatrix();
	}

	private void renderChildren(float scale, boolean useOwnList)
	{
		if (this.field_78805_m == null)
			return;
		for (Object o : this.field_78805_m)
		{
			if (o instanceof BeardieModelRenderer)
				((BeardieModelRenderer)o).render(scale, useOwnList);
			else if (o instanceof ModelRenderer)
				((ModelRenderer)o).func_78785_a(scale);
		}
	}

	/**
	 * Emits every shape as six textured quads, laid out on the texture like a vanilla box: the top
	 * and bottom above the four sides.
	 */
	private void drawShapes(float scale)
	{
		if (shapes.isEmpty())
			return;
		Tessellator t = Tessellator.field_78398_a;
		float tw = this.textureSizeX > 0 ? this.textureSizeX : (owner != null ? owner.field_78090_t : 64);
		float th = this.textureSizeY > 0 ? this.textureSizeY : (owner != null ? owner.field_78089_u : 32);
		boolean mirror = this.field_78809_i;

		t.func_78382_b();
		for (int i = 0; i < shapes.size(); i++)
		{
			float[][] c = shapes.get(i);
			float[] uv = uvs.get(i);
			float u = uv[0], v = uv[1], w = uv[2], h = uv[3], d = uv[4];

			// Faces: corners in drawing order, then the texture rectangle (u0, v0, u1, v1).
			face(t, c, mirror, 5, 1, 2, 6, u + d + w, v + d, u + d + w + d, v + d + h, tw, th, scale);
			face(t, c, mirror, 0, 4, 7, 3, u, v + d, u + d, v + d + h, tw, th, scale);
			face(t, c, mirror, 5, 4, 0, 1, u + d, v, u + d + w, v + d, tw, th, scale);
			face(t, c, mirror, 2, 3, 7, 6, u + d + w, v, u + d + w + w, v + d, tw, th, scale);
			face(t, c, mirror, 1, 0, 3, 2, u + d, v + d, u + d + w, v + d + h, tw, th, scale);
			face(t, c, mirror, 4, 5, 6, 7, u + d + w + d, v + d, u + d + w + d + w, v + d + h, tw, th, scale);
		}
		t.func_78381_a();
	}

	private static void face(Tessellator t, float[][] c, boolean mirror, int a, int b, int e, int f, float u0, float v0, float u1, float v1, float tw, float th, float scale)
	{
		if (mirror)
			face(t, c, f ^ 1, e ^ 1, b ^ 1, a ^ 1, u0, v1, u1, v0, tw, th, scale);
		else
			face(t, c, a, b, e, f, u0, v0, u1, v1, tw, th, scale);
	}

	private static void face(Tessellator t, float[][] c, int a, int b, int e, int f, float u0, float v0, float u1, float v1, float tw, float th, float scale)
	{
		t.func_78374_a(c[a][0] * scale, c[a][1] * scale, c[a][2] * scale, u1 / tw, v0 / th);
		t.func_78374_a(c[b][0] * scale, c[b][1] * scale, c[b][2] * scale, u0 / tw, v0 / th);
		t.func_78374_a(c[e][0] * scale, c[e][1] * scale, c[e][2] * scale, u0 / tw, v1 / th);
		t.func_78374_a(c[f][0] * scale, c[f][1] * scale, c[f][2] * scale, u1 / tw, v1 / th);
	}
}
