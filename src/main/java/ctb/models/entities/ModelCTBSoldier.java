/*
 * Poses a biped for EntitySoldier by layering extra angles on top of the parent's angle pass every
 * time it runs. The pose depends on the soldier's state: the held gun's NBT sType and gType,
 * blocking, statue angles stored in degrees, hide, and stance 1. Model parts keep their values
 * between calls, so each branch either overwrites a value or resets it before adding to it. The
 * render pass defers to the parent and then clears one hidden flag again.
 */
package ctb.models.entities;

import ctb.entity.EntitySoldier;
import ctb.items.ItemGun;

import java.util.Random;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

public class ModelCTBSoldier extends ModelBiped
{
	
	public ModelRenderer bipedRL2;
	public ModelRenderer bipedLL2;
	float shake;
	
	/**
	 * Replaces both parent legs with 6-tall upper parts and hangs a 6-tall lower part from each at
	 * y 6, the upper part's bottom. The lower box spans 0 to 4 from a pivot at -2, so like its
	 * parent it covers -2 to 2 in x and z.
	 */
	protected ModelCTBSoldier(float par1, float par2, int par3, int par4)
	{
		super(par1, par2, par3, par4);
		
		this.field_78123_h = new ModelRenderer(this, 0, 16);
		this.field_78123_h.func_78790_a(-2F, 0.0F, -2F, 4, 6, 4, par1);
		this.field_78123_h.func_78793_a(-1.9F, 12F + par2, 0.0F);
		
		bipedRL2 = new ModelRenderer(this, 0, 22);
		bipedRL2.func_78790_a(0F, 0F, 0F, 4, 6, 4, par1);
		bipedRL2.func_78793_a(-2F, 6F + par2, -2F);
		this.field_78123_h.func_78792_a(bipedRL2);
		this.field_78124_i = new ModelRenderer(this, 0, 16);
		this.field_78124_i.field_78809_i = true;
		this.field_78124_i.func_78790_a(-2F, 0.0F, -2F, 4, 6, 4, par1);
		this.field_78124_i.func_78793_a(1.9F, 12F + par2, 0.0F);
		
		bipedLL2 = new ModelRenderer(this, 0, 22);
		bipedLL2.field_78809_i = true;
		bipedLL2.func_78790_a(0F, 0F, 0F, 4, 6, 4, par1);
		bipedLL2.func_78793_a(-2F, 6F + par2, -2F);
		this.field_78124_i.func_78792_a(bipedLL2);
	}
	
	/**
	 * Calls the parent directly, so bipedRL2 and bipedLL2 stay null and the legs keep the parent's
	 * single part; the null checks below exist for this case.
	 */
	public ModelCTBSoldier(float par1)
	{
		super(par1, 0.0F, 64, 32);
	}
	
	public ModelCTBSoldier()
	{
		this(0.0F, 0.0F, 64, 32);
	}
	
	/**
	 * Sets the model's various rotation angles. For bipeds, par1 and par2 are used for animating the movement of arms and legs, where par1 represents the time(so that arms and legs swing back and forth) and par2 represents how "far" arms and legs can swing at most.
	 */
	@Override
	public void func_78087_a(float par1, float par2, float par3, float par4, float par5, float par6, Entity par7Entity)
	{
		
		Random rand = new Random();
		// On about half of calls, shake moves 1 or 2 toward zero, or jumps from zero by ±1 or ±2;
		// both else branches bind to the inner if. From 2 it reaches only 1 or 0, and from 1 only
		// 0 or -1, so it stays within -2..2.
		if (rand.nextInt(2) == 0)
			if (shake > 0)
				shake -= rand.nextInt(2) + 1;
			else if (shake < 0)
				shake += rand.nextInt(2) + 1;
			else
				shake += (rand.nextInt(2) + 1) * (rand.nextInt(2) == 0 ? -1 : 1);
			
		super.func_78087_a(par1, par2, par3, par4, par5, par6, par7Entity);
		float f6 = MathHelper.func_76126_a(this.field_78095_p * (float) Math.PI);
		float f7 = MathHelper.func_76126_a((1.0F - (1.0F - this.field_78095_p) * (1.0F - this.field_78095_p)) * (float) Math.PI);
		// The cast throws ClassCastException for any other entity, so this model must only be
		// given soldiers.
		EntitySoldier soldier = (EntitySoldier) par7Entity;
		if (soldier.isStatue)
		{
			this.field_78112_f.field_78795_f = 0.0F;
			this.field_78112_f.field_78796_g = 0.0F;
			this.field_78112_f.field_78808_h = 0.0F;
		}
		// A held ItemGun starts from the base pose here. Then sType 1 or 2 from the stack NBT
		// applies, otherwise a gType pose. A missing tag or sType 0 falls through to gType, and
		// any other sType keeps only the base pose.
		if (soldier.func_71124_b(0) != null && soldier.func_71124_b(0).func_77973_b() instanceof ItemGun)
		{
			//Default
			{
				field_78112_f.field_78795_f = 0.0F;
				field_78112_f.field_78796_g = 0.0F;
				
				// field_78112_f was zeroed above, but field_78113_g keeps the parent's angles and
				// has only 1.37 subtracted and 0.9 added.
				field_78112_f.field_78795_f -= 1.37F;
				field_78113_g.field_78795_f -= 1.37F;
				field_78113_g.field_78796_g += 0.9F;
			}
			
			if (soldier.func_71124_b(0).field_77990_d != null && soldier.func_71124_b(0).field_77990_d.func_74762_e("sType") != 0)
			{
				
				{
					{
						if (soldier.func_71124_b(0).field_77990_d.func_74762_e("sType") == 1)
						{
							// setRotation discards the base pose for field_78113_g, whose
							// field_78796_g then ends at 0.9 - 0.4 = 0.5 before field_78116_c's
							// yaw is added.
							setRotation(field_78113_g, -1.57F, 0.9F, 0.0F);
							field_78112_f.field_78796_g -= 0.5F;
							field_78113_g.field_78796_g -= 0.4F;
							
							field_78112_f.field_78795_f += field_78116_c.field_78795_f;
							field_78113_g.field_78795_f += field_78116_c.field_78795_f;
							
							field_78112_f.field_78796_g += field_78116_c.field_78796_g;
							field_78113_g.field_78796_g += field_78116_c.field_78796_g;
						}
						else if (soldier.func_71124_b(0).field_77990_d.func_74762_e("sType") == 2)
						{
							setRotation(field_78113_g, -1.57F, 0.9F, 0.0F);
							
							field_78112_f.field_78796_g -= 1.0F;
							field_78113_g.field_78796_g += 0.4F;
							
							field_78112_f.field_78797_d -= 3.0F;
							field_78113_g.field_78797_d -= 3.0F;
							
							field_78112_f.field_78796_g += field_78116_c.field_78796_g;
							field_78113_g.field_78796_g += field_78116_c.field_78796_g;
							
							// With no field_78116_c pitch added, field_78112_f ends at -1.37 - 1.3
							// = -2.67.
							field_78112_f.field_78795_f -= 1.3F;
							field_78113_g.field_78795_f -= 1.3F;
						}
					}
				}
			}
			else if (((ItemGun) soldier.func_71124_b(0).func_77973_b()).gType != ItemGun.GunType.pistol)
			{
				{
					setRotation(field_78113_g, -1.57F, 0.9F, 0.0F);
					
					field_78112_f.field_78795_f += field_78116_c.field_78795_f;
					field_78112_f.field_78796_g += field_78116_c.field_78796_g;
					field_78113_g.field_78796_g += field_78116_c.field_78796_g;
					field_78113_g.field_78800_c -= 1F;
					field_78113_g.field_78795_f += field_78116_c.field_78795_f;
				}
			}
			else
			{
				setRotation(field_78113_g, 0.0F, 0.0F, 0.0F);
				// This equals cos(par1 * 0.6662) * par2, so at par2 = 0 the arm hangs at 0.
				field_78113_g.field_78795_f = MathHelper.func_76134_b(par1 * 0.6662F) * 2.0F * par2 * 0.5F;
				if (soldier.func_71124_b(0).field_77990_d != null && soldier.func_71124_b(0).field_77990_d.func_74767_n("killing"))
				{
					field_78112_f.field_78796_g += 1.5F;
					field_78112_f.field_78795_f -= 0.8F;
					field_78112_f.field_78797_d += 1.5F;
					// Adds at most ±0.2 to field_78798_e, so the arm jitters as shake changes from
					// call to call.
					field_78112_f.field_78798_e += shake / 10F;
				}
				else
				{
					field_78112_f.field_78795_f += field_78116_c.field_78795_f;
					field_78112_f.field_78796_g += field_78116_c.field_78796_g;
				}
				
			}
		}
		else if (soldier.getBlocking())
		{
			// Degree values divided by rotFix, e.g. -55 / 57.29578 ≈ -0.96 rad.
			field_78112_f.field_78795_f = -55F / rotFix;
			field_78112_f.field_78796_g = -45F / rotFix;
			field_78113_g.field_78795_f = -45F / rotFix;
			field_78113_g.field_78796_g = 45F / rotFix;
		}
		soldier.model = this;
		if (soldier.isStatue)
		{
			// Applied after the gun and blocking poses, so the stored statue angles replace them
			// for these fields.
			field_78112_f.field_78795_f = soldier.rHandRotX / rotFix;
			field_78112_f.field_78796_g = soldier.rHandRotY / rotFix;
			field_78112_f.field_78808_h = soldier.rHandRotZ / rotFix;
			
			field_78113_g.field_78795_f = soldier.lHandRotX / rotFix;
			field_78113_g.field_78796_g = soldier.lHandRotY / rotFix;
			field_78113_g.field_78808_h = soldier.lHandRotZ / rotFix;
			
			field_78123_h.field_78795_f = soldier.rLegRotX / rotFix;
			field_78123_h.field_78796_g = soldier.rLegRotY / rotFix;
			field_78123_h.field_78808_h = soldier.rLegRotZ / rotFix;
			
			field_78124_i.field_78795_f = soldier.lLegRotX / rotFix;
			field_78124_i.field_78796_g = soldier.lLegRotY / rotFix;
			field_78124_i.field_78808_h = soldier.lLegRotZ / rotFix;
			
			if (bipedRL2 != null)
			{
				bipedRL2.field_78795_f = soldier.rLeg2RotX / rotFix;
				bipedRL2.field_78796_g = soldier.rLeg2RotY / rotFix;
				bipedRL2.field_78808_h = soldier.rLeg2RotZ / rotFix;
			}
			if (bipedLL2 != null)
			{
				bipedLL2.field_78795_f = soldier.lLeg2RotX / rotFix;
				bipedLL2.field_78796_g = soldier.lLeg2RotY / rotFix;
				bipedLL2.field_78808_h = soldier.lLeg2RotZ / rotFix;
			}
			
			this.field_78116_c.field_78796_g = soldier.headRot / rotFix;
		}
		else
		{
			
			this.field_78123_h.field_78808_h = 0.0F;
			this.field_78124_i.field_78808_h = 0.0F;
		}
		
		if (soldier.hide)
		{
			field_78116_c.field_78807_k = true;
			field_78114_d.field_78807_k = true;
			field_78112_f.field_78807_k = true;
			field_78113_g.field_78807_k = true;
			field_78115_e.field_78807_k = true;
			field_78124_i.field_78807_k = true;
			field_78123_h.field_78807_k = true;
			
			// Empties equipment slots 1 to 4 on the soldier itself, which lasts beyond this frame,
			// unlike the hidden flags that are recomputed on every call.
			soldier.func_70062_b(1, null);
			soldier.func_70062_b(2, null);
			soldier.func_70062_b(3, null);
			soldier.func_70062_b(4, null);
		}
		else
		{
			field_78116_c.field_78807_k = false;
			field_78114_d.field_78807_k = false;
			field_78112_f.field_78807_k = false;
			field_78113_g.field_78807_k = false;
			field_78115_e.field_78807_k = false;
			field_78124_i.field_78807_k = false;
			field_78123_h.field_78807_k = false;
		}
		
		field_78114_d.field_78807_k = true;
		
		// Both branches reset the lower segments to 0 first, so the += below starts from a fresh
		// value on each call instead of accumulating.
		if (soldier.getStance() == 1)
		{
			if (bipedRL2 != null)
				bipedRL2.field_78795_f = 0F / rotFix;
			if (bipedLL2 != null)
				bipedLL2.field_78795_f = 0F / rotFix;
			float rot;
			// rot is the bend in degrees, and both branches move the GL matrix by rot / 200 along
			// y. For example, crouchRot 20 gives rot 50 and a 0.25 shift, and crouchRot -30 gives
			// rot 30 and 0.15.
			if (soldier.crouchRot < 0)
			{
				rot = -soldier.crouchRot;
				GL11.glTranslatef(0F, -(soldier.crouchRot) / 200.0F, 0F);
			}
			else
			{
				rot = 70 - soldier.crouchRot;
				GL11.glTranslatef(0F, (70 - soldier.crouchRot) / 200.0F, 0F);
			}
			// Counts as standing still when each motion field is within ±0.0001. Only the
			// right shin bends then, by rot + 10 degrees.
			if (Math.abs(soldier.field_70159_w) < 0.0001F && Math.abs(soldier.field_70179_y) < 0.0001F)
			{
				if (bipedRL2 != null)
					bipedRL2.field_78795_f += (rot + 10F) / rotFix;
			}
			else
			{
				// The upper part turns by -rot and its child by +rot on the same axis, so on that
				// axis the two cancel.
				field_78123_h.field_78795_f += (-rot / rotFix);
				if (bipedRL2 != null)
					bipedRL2.field_78795_f += (rot / rotFix);
			}
			field_78124_i.field_78795_f += (-rot / rotFix);
			if (bipedLL2 != null)
				bipedLL2.field_78795_f += (rot / rotFix);
			
			field_78115_e.field_78795_f += 15F / rotFix;
			
			field_78123_h.field_78798_e = 4.0F;
			field_78124_i.field_78798_e = 4.0F;
			
		}
		else
		{
			if (bipedRL2 != null)
				bipedRL2.field_78795_f = 0F / rotFix;
			if (bipedLL2 != null)
				bipedLL2.field_78795_f = 0F / rotFix;
			field_78123_h.field_78798_e = 0.1F;
			field_78124_i.field_78798_e = 0.1F;
		}
	}
	
	/**
	 * The parent pass has already drawn with field_78112_f hidden; the flag is cleared afterwards,
	 * and the next angle pass hides it again while hide stays set.
	 */
	@Override
	public void func_78088_a(Entity e, float par2, float par3, float par4, float par5, float par6, float par7)
	{
		super.func_78088_a(e, par2, par3, par4, par5, par6, par7);
		EntitySoldier s = (EntitySoldier) e;
		if (s.hide)
			field_78112_f.field_78807_k = false;
	}
	
	private void setRotation(ModelRenderer model, float x, float y, float z)
	{
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}
	
	/**
	 * Degrees per radian (180 / π): dividing by it turns degrees into radians, e.g. 90 / 57.29578
	 * ≈ 1.571.
	 */
	float rotFix = 57.29578F;
}
