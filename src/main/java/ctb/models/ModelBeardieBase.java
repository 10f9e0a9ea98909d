package ctb.models;

import ctb.items.ItemGun;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Random;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

/**
 * Model read from a .bmodel file (ModelReaderF2): its top-level pieces plus the placement values
 * the renderers and animations use (hand, ejection, muzzle flash, bullet and mount offsets).
 *
 * Pieces are sorted by name when drawn: those with "decal", "glass", "inside" or "bullet" in the
 * name and magazine pieces (ammoType above 0) are left out of the plain render and drawn by their
 * own method, each after the caller has bound the right texture.
 */
public class ModelBeardieBase extends ModelBase
{
	/** Ejection port, where spent casings leave the gun (EP). */
	public float ePosX, ePosY, ePosZ;
	/** Size multiplier of the model (SC) and of its third-person view (TS, 0 for none). */
	public float scale = 1.0F, tpscale = 0.0F;
	/** Right and left hand placement and turn in degrees (RH, RR, LP, LR). */
	public float rhPosX, rhPosY, rhPosZ, rhRotX, rhRotY, rhRotZ;
	public float lhPosX, lhPosY, lhPosZ, lhRotX, lhRotY, lhRotZ;
	/** Muzzle flash (FP) and smoke (SP) points. */
	public float flamePosX, flamePosY, flamePosZ;
	public float sPosX, sPosY, sPosZ;
	/** Offsets on a mount (MGO), on a weapon holder (WO, in blocks), of the model (MO). */
	public float mgOffX, mgOffY, mgOffZ;
	public float whOffX, whOffY, whOffZ;
	public float mOffX, mOffY, mOffZ;
	/** Loose bullet rest point (CO) and its animated offset. */
	public float scbX, scbY, scbZ;
	public float scbaX, scbaY, scbaZ;
	/** Third-person offset (TO). */
	public float tpOffX, tpOffY, tpOffZ;
	/** Parts of the gun this model (an attachment) hides when fitted (RE). */
	public ArrayList<String> remove = new ArrayList<String>();
	/** Top-level pieces in file order. */
	public ArrayList<BeardieModelRenderer> pieces = new ArrayList<BeardieModelRenderer>();

	/** Resource path the model was read from. */
	public String path;
	/** A mud or blood overlay copy. */
	public boolean dirt = false;
	/** False while being compiled inside an outer display list; pieces then use no lists of their own. */
	public boolean integralRenderList = true;

	public ModelBeardieBase casingModel, fullBulletModel, linkModel;
	public BeardieModelRenderer bipedLeftArm, bipedRightArm;

	/** Spent casings in flight: x, y, z, motion x, y, z, spin, age. */
	private ArrayList<float[]> casings = new ArrayList<float[]>();
	private Random rand = new Random();

	public ModelBeardieBase()
	{
		this.field_78090_t = 64;
		this.field_78089_u = 32;
		makeArms();
	}

	/**
	 * A deep copy: the copy's pieces, children and arms are its own objects, so posing one model
	 * leaves the other as it was.
	 */
	public ModelBeardieBase(ModelBeardieBase src)
	{
		this.field_78090_t = src.field_78090_t;
		this.field_78089_u = src.field_78089_u;
		this.ePosX = src.ePosX; this.ePosY = src.ePosY; this.ePosZ = src.ePosZ;
		this.scale = src.scale; this.tpscale = src.tpscale;
		this.rhPosX = src.rhPosX; this.rhPosY = src.rhPosY; this.rhPosZ = src.rhPosZ;
		this.rhRotX = src.rhRotX; this.rhRotY = src.rhRotY; this.rhRotZ = src.rhRotZ;
		this.lhPosX = src.lhPosX; this.lhPosY = src.lhPosY; this.lhPosZ = src.lhPosZ;
		this.lhRotX = src.lhRotX; this.lhRotY = src.lhRotY; this.lhRotZ = src.lhRotZ;
		this.flamePosX = src.flamePosX; this.flamePosY = src.flamePosY; this.flamePosZ = src.flamePosZ;
		this.sPosX = src.sPosX; this.sPosY = src.sPosY; this.sPosZ = src.sPosZ;
		this.mgOffX = src.mgOffX; this.mgOffY = src.mgOffY; this.mgOffZ = src.mgOffZ;
		this.whOffX = src.whOffX; this.whOffY = src.whOffY; this.whOffZ = src.whOffZ;
		this.mOffX = src.mOffX; this.mOffY = src.mOffY; this.mOffZ = src.mOffZ;
		this.scbX = src.scbX; this.scbY = src.scbY; this.scbZ = src.scbZ;
		this.scbaX = src.scbaX; this.scbaY = src.scbaY; this.scbaZ = src.scbaZ;
		this.tpOffX = src.tpOffX; this.tpOffY = src.tpOffY; this.tpOffZ = src.tpOffZ;
		this.remove.addAll(src.remove);
		this.path = src.path;
		this.dirt = src.dirt;
		this.integralRenderList = src.integralRenderList;
		this.casingModel = src.casingModel;
		this.fullBulletModel = src.fullBulletModel;
		this.linkModel = src.linkModel;

		// Every piece of the source (children included) gets exactly one copy, in the same box
		// list order.
		IdentityHashMap<ModelRenderer, ModelRenderer> map = new IdentityHashMap<ModelRenderer, ModelRenderer>();
		for (Object o : new ArrayList(src.field_78092_r))
		{
			if (o instanceof BeardieModelRenderer)
				((BeardieModelRenderer)o).copyTo(this, map);
		}
		for (BeardieModelRenderer piece : src.pieces)
			this.pieces.add(piece.copyTo(this, map));
		this.bipedLeftArm = src.bipedLeftArm != null ? src.bipedLeftArm.copyTo(this, map) : null;
		this.bipedRightArm = src.bipedRightArm != null ? src.bipedRightArm.copyTo(this, map) : null;
	}

	/**
	 * The player's arms as drawn holding the weapon, on the 64x32 skin.
	 */
	private void makeArms()
	{
		bipedRightArm = new BeardieModelRenderer(this, "bipedRightArm");
		bipedRightArm.setTextureSize(64, 32);
		bipedRightArm.field_78803_o = 40;
		bipedRightArm.field_78813_p = 16;
		bipedRightArm.addBox(-3F, -2F, -2F, 4, 12, 4);
		bipedRightArm.func_78793_a(-5F, 2F, 0F);
		bipedRightArm.setRotation(0F, 0F, 0F);

		bipedLeftArm = new BeardieModelRenderer(this, "bipedLeftArm");
		bipedLeftArm.setTextureSize(64, 32);
		bipedLeftArm.field_78803_o = 40;
		bipedLeftArm.field_78813_p = 16;
		bipedLeftArm.field_78809_i = true;
		bipedLeftArm.addBox(-1F, -2F, -2F, 4, 12, 4);
		bipedLeftArm.func_78793_a(5F, 2F, 0F);
		bipedLeftArm.setRotation(0F, 0F, 0F);
	}

	/**
	 * Whether a piece belongs to the plain body of the model.
	 */
	private static boolean isPlain(BeardieModelRenderer piece)
	{
		String n = piece.field_78802_n == null ? "" : piece.field_78802_n.toLowerCase();
		return piece.ammoType <= 0 && !n.contains("decal") && !n.contains("glass") && !n.contains("inside") && !n.contains("bullet");
	}

	private static boolean named(BeardieModelRenderer piece, String tag)
	{
		return piece.field_78802_n != null && piece.field_78802_n.toLowerCase().contains(tag);
	}

	/**
	 * Draws the plain pieces, leaving out those named in remove (case ignored).
	 */
	public void render(Entity entity, float f, float f1, float f2, float f3, float f4, float scale, ArrayList<String> remove)
	{
		if (this.dirt)
		{
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(770, 771);
		}
		for (BeardieModelRenderer piece : pieces)
		{
			if (!isPlain(piece))
				continue;
			boolean skip = false;
			if (remove != null)
				for (String r : remove)
					if (r != null && r.equalsIgnoreCase(piece.field_78802_n))
						skip = true;
			if (!skip)
				piece.render(scale, this.integralRenderList);
		}
		if (this.dirt)
			GL11.glDisable(GL11.GL_BLEND);
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
		this.render(entity, f, f1, f2, f3, f4, scale, null);
	}

	/**
	 * The right arm, posed by the caller; the caller binds the skin.
	 */
	public void renderHand(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
		if (bipedRightArm != null)
			bipedRightArm.render(scale, false);
	}

	public void renderLeftHand(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
		if (bipedLeftArm != null)
			bipedLeftArm.render(scale, false);
	}

	/**
	 * The loose round of a reload, at its rest point plus the animation's offset.
	 */
	public void renderBullet()
	{
		if (fullBulletModel == null)
			return;
		GL11.glPushMatrix();
		GL11.glTranslatef((scbX + scbaX) * 0.0625F, (scbY + scbaY) * 0.0625F, (scbZ + scbaZ) * 0.0625F);
		fullBulletModel.render(null, 0, 0, 0, 0, 0, 0.0625F, null);
		GL11.glPopMatrix();
	}

	/**
	 * The magazine pieces for the ammo loaded in a gun stack (its "ammoType" index), shown only
	 * while it holds rounds.
	 */
	public void renderAmmo(ItemStack stack)
	{
		if (stack == null || stack.field_77990_d == null)
			return;
		if (stack.field_77990_d.func_74762_e("ammo") <= 0)
			return;
		renderAmmoType(stack.field_77990_d.func_74762_e("ammoType"));
	}

	/**
	 * The magazine of a mounted gun: its first ammo type.
	 */
	public void renderAmmo(Entity mount)
	{
		renderAmmoType(0);
	}

	private void renderAmmoType(int index)
	{
		for (BeardieModelRenderer piece : pieces)
			if (piece.ammoType == index + 1)
				piece.render(0.0625F, this.integralRenderList);
	}

	/**
	 * Rounds visible in the gun (pieces named "bullet") and the spent casings in flight.
	 */
	public void renderLoadedBullets(Entity entity)
	{
		for (BeardieModelRenderer piece : pieces)
			if (named(piece, "bullet") && piece.ammoType <= 0)
				piece.render(0.0625F, false);

		if (casingModel == null)
			return;
		for (float[] c : casings)
		{
			GL11.glPushMatrix();
			GL11.glTranslatef(c[0] * 0.0625F, c[1] * 0.0625F, c[2] * 0.0625F);
			GL11.glRotatef(c[6], 0.0F, 1.0F, 1.0F);
			casingModel.render(null, 0, 0, 0, 0, 0, 0.0625F, null);
			GL11.glPopMatrix();
		}
	}

	public void renderDecals(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
		for (BeardieModelRenderer piece : pieces)
			if (named(piece, "decal"))
				piece.render(scale, false);
	}

	public void renderScopeGlass(EntityPlayer player, float f, float f1, float f2, float f3, float f4, float scale)
	{
		for (BeardieModelRenderer piece : pieces)
			if (named(piece, "glass"))
				piece.render(scale, false);
	}

	public void renderCrateInside(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
		for (BeardieModelRenderer piece : pieces)
			if (named(piece, "inside"))
				piece.render(scale, false);
	}

	/**
	 * Throws a spent casing out of the ejection port, to the right and up with some scatter. The
	 * gun's model is not needed beyond the casing model itself.
	 */
	public void addBullet(ModelBeardieBase casing, ItemGun gun)
	{
		if (casing != null)
			this.casingModel = casing;
		float[] c = new float[8];
		c[0] = ePosX;
		c[1] = ePosY;
		c[2] = ePosZ;
		c[3] = 0.6F + rand.nextFloat() * 0.4F;
		c[4] = 0.8F + rand.nextFloat() * 0.5F;
		c[5] = (rand.nextFloat() - 0.5F) * 0.4F;
		c[6] = rand.nextFloat() * 360.0F;
		c[7] = 0;
		casings.add(c);
	}

	/**
	 * One client tick of the casings' flight; each falls for 20 ticks and is gone.
	 */
	public void updateBullets()
	{
		for (int i = 0; i < casings.size(); i++)
		{
			float[] c = casings.get(i);
			c[0] += c[3];
			c[1] += c[4];
			c[2] += c[5];
			c[4] -= 0.2F;
			c[6] += 40.0F;
			if (++c[7] > 20)
			{
				casings.remove(i);
				i--;
			}
		}
	}
}
