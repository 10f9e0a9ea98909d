/*
 * Has the same parts, draw order and tilt as ModelGrenade, with two differences. Grenade4's
 * func_78793_a arguments are 0.5, 2.5, 0.5, where ModelGrenade uses 3 for the middle one.
 * Grenade5's are 0.5, 0, 2.5, where ModelGrenade uses 0.5f for the middle one. On each render the
 * parent renders first, then func_78087_a tilts the GL matrix -10 degrees about X and draws
 * Grenade5. Grenade, Grenade2 and Grenade4 are then drawn under that tilt.
 */
package ctb.models.weapons;

import ctb.models.BeardieModelRenderer;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

public class ModelMillsBomb extends ModelGrenadeBase
{
	//fields
	ModelRenderer Grenade;
	ModelRenderer Grenade2;
	ModelRenderer Grenade3;
	ModelRenderer Grenade4;
	BeardieModelRenderer Grenade5;

	public ModelMillsBomb(){
	  super();
	  this.field_78090_t = 32;
	  this.field_78089_u = 32;

	  Grenade = new ModelRenderer(this, 0, 0);
	  Grenade.func_78789_a(0F, 0F, 0F, 2, 3, 2);
	  Grenade.func_78793_a(0F, 0F, 0F);
	  Grenade.func_78787_b(64, 32);
	  Grenade.field_78809_i = true;
	  setRotation(Grenade, 0F, 0F, 0F);

	  Grenade2 = new ModelRenderer(this, 0, 0);
	  Grenade2.func_78789_a(0F, 0F, 0F, 1, 1, 1);
	  Grenade2.func_78793_a(0.5F, -0.5F, 0.5F);
	  Grenade2.func_78787_b(64, 32);
	  Grenade2.field_78809_i = true;
	  setRotation(Grenade2, 0F, 0F, 0F);

	  Grenade3 = new ModelRenderer(this, 0, 0);
	  Grenade3.func_78789_a(0F, 0F, 0F, 1, 1, 1);
	  Grenade3.func_78793_a(0.5F, 2.5F, 0.5F);
	  Grenade3.func_78787_b(64, 32);
	  Grenade3.field_78809_i = true;
	  setRotation(Grenade3, 0F, 0F, 0F);

	  Grenade4 = new ModelRenderer(this, 25, 0);
	  Grenade4.func_78789_a(0F, 0F, 0F, 1, 1, 2);
	  // These are the same func_78793_a arguments as Grenade3 uses here.
	  Grenade4.func_78793_a(0.5F, 2.5F, 0.5F);
	  Grenade4.func_78787_b(64, 32);
	  Grenade4.field_78809_i = true;
	  setRotation(Grenade4, 0F, 0F, 0F);

	  Grenade5 = new BeardieModelRenderer(this, 25, 25);
	  Grenade5.addBox(0F, 0F, 0F, 1, 3, 0.500000f);
	  // A middle value of 0 here, where ModelGrenade uses 0.5f.
	  Grenade5.func_78793_a(0.5F, 0, 2.5F);
	  Grenade5.setTextureSize(64, 32);
	  Grenade5.field_78809_i = true;
	  setRotation(Grenade5, 0F, 0F, 0F);	 
	}
	
	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5){
	  super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
	  // This call must stay ahead of the three renders below so that they inherit its rotation.
	  func_78087_a(f, f1, f2, f3, f4, f5, entity);
	  Grenade.func_78785_a(f5);
	  Grenade2.func_78785_a(f5);
	  Grenade4.func_78785_a(f5);
	}

	private void setRotation(ModelRenderer model, float x, float y, float z){
	  model.field_78795_f = x;
	  model.field_78796_g = y;
	  model.field_78808_h = z;
	}

  @Override
  public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity){
    super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
    // glRotatef changes the current matrix, and nothing here restores it for later draws.
    GL11.glRotatef(-10f, 1, 0, 0);
    Grenade5.func_78785_a(f5);
  }
}
