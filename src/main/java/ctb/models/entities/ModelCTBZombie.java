/*
 * Draws EntityCTBZombie as a biped with both arms reaching forward and a slow idle sway, varied by
 * the zombie's type number. The render pass wraps the parent's draw in a GL push/pop: it turns
 * types 3 and 4 90° about x and narrows type 6. The angle pass gives types 3 and 4 swinging arms
 * and fixed leg angles, drives field_78808_h from par4 for types 3 to 5, and sets the legs' hidden
 * flag for every type.
 */
package ctb.models.entities;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.entity.EntityCTBZombie;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ModelCTBZombie extends ModelBiped
{
	public ModelCTBZombie()
	{
		this(0.0F, false);
	}
	
	protected ModelCTBZombie(float par1, float par2, int par3, int par4)
	{
		super(par1, par2, par3, par4);
	}
	
	public ModelCTBZombie(float par1, boolean par2)
	{
		// par2 picks the texture height: true gives 64 by 32, and false gives 64 by 64, which the
		// no-argument constructor uses.
		super(par1, 0.0F, 64, par2 ? 32 : 64);
	}
	
	protected float rotFix = 57.29578F;
	
	@Override
	public void func_78088_a(Entity par1Entity, float par2, float par3, float par4, float par5, float par6, float par7)
	{
		EntityCTBZombie zom = (EntityCTBZombie) par1Entity;
		// The push and pop keep each type's rotation, shift or scale inside this draw; type 3 is
		// shifted 1.2 along z after its turn, and type 4 is shifted 1.1.
		GL11.glPushMatrix();
		if (zom.getType() == 3)
		{
			GL11.glRotatef(90F, 1F, 0F, 0F);
			GL11.glTranslatef(0F, 0F, -1.2F);
		}
		else if (zom.getType() == 4)
		{
			GL11.glRotatef(90F, 1F, 0F, 0F);
			GL11.glTranslatef(0F, 0F, -1.1F);
		}
		else if (zom.getType() == 6)
		{
			GL11.glScalef(0.9F, 1.0F, 0.9F);
		}
		super.func_78088_a(par1Entity, par2, par3, par4, par5, par6, par7);
		GL11.glPopMatrix();
	}
	
	@Override
	public void func_78087_a(float par1, float par2, float par3, float par4, float par5, float par6, Entity par7Entity)
	{
		// Types 3 to 5 write field_78808_h on these parts, so it is zeroed at the start of each
		// pass.
		field_78116_c.field_78808_h = 0.0F;
		field_78114_d.field_78808_h = 0.0F;
		super.func_78087_a(par1, par2, par3, par4, par5, par6, par7Entity);
		float f6 = MathHelper.func_76126_a(this.field_78095_p * (float) Math.PI);
		float f7 = MathHelper.func_76126_a((1.0F - (1.0F - this.field_78095_p) * (1.0F - this.field_78095_p)) * (float) Math.PI);
		this.field_78112_f.field_78808_h = 0.0F;
		this.field_78113_g.field_78808_h = 0.0F;
		// With field_78095_p at 0, f6 and f7 are 0, so the arms hold field_78795_f at -π/2 and
		// field_78796_g at ±0.1. The par3 sway then adds 0.1 to field_78808_h on one arm and
		// subtracts 0.1 on the other when par3 is 0.
		this.field_78112_f.field_78796_g = -(0.1F - f6 * 0.6F);
		this.field_78113_g.field_78796_g = 0.1F - f6 * 0.6F;
		this.field_78112_f.field_78795_f = -(float) Math.PI / 2.0F;
		this.field_78113_g.field_78795_f = -(float) Math.PI / 2.0F;
		this.field_78112_f.field_78795_f -= f6 * 1.2F - f7 * 0.4F;
		this.field_78113_g.field_78795_f -= f6 * 1.2F - f7 * 0.4F;
		this.field_78112_f.field_78808_h += MathHelper.func_76134_b(par3 * 0.09F) * 0.05F + 0.05F;
		this.field_78113_g.field_78808_h -= MathHelper.func_76134_b(par3 * 0.09F) * 0.05F + 0.05F;
		this.field_78112_f.field_78795_f += MathHelper.func_76126_a(par3 * 0.067F) * 0.05F;
		this.field_78113_g.field_78795_f -= MathHelper.func_76126_a(par3 * 0.067F) * 0.05F;
		
		EntityCTBZombie zom = (EntityCTBZombie) par7Entity;
		if (zom.getType() == 3)
		{
			// Replaces the reach with a swing of cos(par1 * 0.6662) * 1.4 * par2 / 3, where + π
			// puts the arms half a cycle apart, and then turns both by 180° (π rad).
			field_78112_f.field_78795_f = MathHelper.func_76134_b(par1 * 0.6662F) * 1.4F * par2 / 3F;
			field_78113_g.field_78795_f = MathHelper.func_76134_b(par1 * 0.6662F + (float) Math.PI) * 1.4F * par2 / 3F;
			field_78112_f.field_78795_f -= 180F / rotFix;
			field_78113_g.field_78795_f -= 180F / rotFix;
			
			((ModelRenderer) field_78124_i).field_78807_k = false;
			((ModelRenderer) field_78123_h).field_78807_k = false;
			
			field_78123_h.field_78795_f = 0F;
			field_78124_i.field_78795_f = 0F;
			
			field_78116_c.field_78795_f -= 90F;
			field_78114_d.field_78795_f -= 90F;
			field_78116_c.field_78796_g = 0F;
			// par4 is converted from degrees into field_78808_h while field_78796_g is zeroed,
			// e.g. par4 45 gives -0.785.
			field_78116_c.field_78808_h = -(par4 / 57.295776F);
			field_78114_d.field_78796_g = 0F;
			field_78114_d.field_78808_h = -(par4 / 57.295776F);
		}
		else if (zom.getType() == 4)
		{
			field_78112_f.field_78795_f = MathHelper.func_76134_b(par1 * 0.6662F) * 1.4F * par2 / 3F;
			field_78113_g.field_78795_f = MathHelper.func_76134_b(par1 * 0.6662F + (float) Math.PI) * 1.4F * par2 / 3F;
			field_78112_f.field_78795_f -= 155F / rotFix;
			field_78113_g.field_78795_f -= 155F / rotFix;
			
			// Type 4 also leans the body 15°. Its legs are hidden, and the other types set
			// them visible again because the flag stays on the shared parts between renders.
			field_78115_e.field_78795_f -= 15F / rotFix;
			
			((ModelRenderer) field_78124_i).field_78807_k = true;
			((ModelRenderer) field_78123_h).field_78807_k = true;
			
			field_78123_h.field_78795_f = 0F;
			field_78124_i.field_78795_f = 0F;
			
			field_78116_c.field_78795_f -= 90F;
			field_78114_d.field_78795_f -= 90F;
			field_78116_c.field_78796_g = 0F;
			field_78116_c.field_78808_h = -(par4 / 57.295776F);
			field_78114_d.field_78796_g = 0F;
			field_78114_d.field_78808_h = -(par4 / 57.295776F);
		}
		else if (zom.getType() == 5)
		{
			field_78116_c.field_78796_g = 0F;
			field_78116_c.field_78808_h = -(par4 / 57.295776F);
			field_78114_d.field_78796_g = 0F;
			field_78114_d.field_78808_h = -(par4 / 57.295776F);
			
			((ModelRenderer) field_78124_i).field_78807_k = false;
			((ModelRenderer) field_78123_h).field_78807_k = false;
		}
		else
		{
			((ModelRenderer) field_78124_i).field_78807_k = false;
			((ModelRenderer) field_78123_h).field_78807_k = false;
		}
	}
	
}
