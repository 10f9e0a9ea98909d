/*
 * Builds a crate as a 14-unit solid core wrapped in a 16-unit frame of twelve edge bars, each 1
 * unit thick. All parts are unrotated and fixed in the constructor. The render method forwards its
 * arguments to the superclass and the angle hook, then draws all thirteen parts with one scale and
 * a flag that is true whenever the first float is nonzero. Texture offsets: core 8, 36; vertical
 * bars 0, 0; z bars 4, 0; x bars 0, 17.
 */
package ctb.models.blocks;

import ctb.models.BeardieModelRenderer;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;

public class ModelCrate extends ModelBase
{
	public BeardieModelRenderer crateInside;
	public BeardieModelRenderer crate1;
	public BeardieModelRenderer crate2;
	public BeardieModelRenderer crate3;
	public BeardieModelRenderer crate4;
	public BeardieModelRenderer crate5;
	public BeardieModelRenderer crate6;
	public BeardieModelRenderer crate7;
	public BeardieModelRenderer crate8;
	public BeardieModelRenderer crate9;
	public BeardieModelRenderer crate10;
	public BeardieModelRenderer crate11;
	public BeardieModelRenderer crate12;
  
  /**
   * The core spans -7 to 7 on x and z and 9 to 23 on y. The frame spans -8 to 8 on x and z and 8
   * to 24 on y, so the bars cover every edge of the core.
   */
  public ModelCrate()
  {
    field_78090_t = 64;
    field_78089_u = 64;
    
      crateInside = new BeardieModelRenderer(this, 8, 36);
      crateInside.addBox(0F, 0F, 0F, 14, 14, 14);
      crateInside.func_78793_a(-7F, 9F, -7F);
      crateInside.setTextureSize(64, 64);
      crateInside.field_78809_i = true;
      setRotation(crateInside, 0F, 0F, 0F);
      // Four vertical bars stand at the corners where x is 7 or -8 and z is 7 or -8. Each is 14
      // tall from y = 9, filling the gap between the top and bottom bars.
      crate1 = new BeardieModelRenderer(this, 0, 0);
      crate1.addBox(0F, 0F, 0F, 1, 14, 1);
      crate1.func_78793_a(7F, 9F, 7F);
      crate1.setTextureSize(64, 64);
      crate1.field_78809_i = true;
      setRotation(crate1, 0F, 0F, 0F);
      crate2 = new BeardieModelRenderer(this, 0, 0);
      crate2.addBox(0F, 0F, 0F, 1, 14, 1);
      crate2.func_78793_a(-8F, 9F, 7F);
      crate2.setTextureSize(64, 64);
      crate2.field_78809_i = true;
      setRotation(crate2, 0F, 0F, 0F);
      crate3 = new BeardieModelRenderer(this, 0, 0);
      crate3.addBox(0F, 0F, 0F, 1, 14, 1);
      crate3.func_78793_a(7F, 9F, -8F);
      crate3.setTextureSize(64, 64);
      crate3.field_78809_i = true;
      setRotation(crate3, 0F, 0F, 0F);
      crate4 = new BeardieModelRenderer(this, 0, 0);
      crate4.addBox(0F, 0F, 0F, 1, 14, 1);
      crate4.func_78793_a(-8F, 9F, -8F);
      crate4.setTextureSize(64, 64);
      crate4.field_78809_i = true;
      setRotation(crate4, 0F, 0F, 0F);
      // Four bars 16 long along z lie at x = 7 or -8 and y = 8 or 23. They cover the corner cubes,
      // so the vertical and x bars are only 14 long and do not overlap them.
      crate5 = new BeardieModelRenderer(this, 4, 0);
      crate5.addBox(0F, 0F, 0F, 1, 1, 16);
      crate5.func_78793_a(7F, 8F, -8F);
      crate5.setTextureSize(64, 64);
      crate5.field_78809_i = true;
      setRotation(crate5, 0F, 0F, 0F);
      crate6 = new BeardieModelRenderer(this, 4, 0);
      crate6.addBox(0F, 0F, 0F, 1, 1, 16);
      crate6.func_78793_a(-8F, 8F, -8F);
      crate6.setTextureSize(64, 64);
      crate6.field_78809_i = true;
      setRotation(crate6, 0F, 0F, 0F);
      crate7 = new BeardieModelRenderer(this, 4, 0);
      crate7.addBox(0F, 0F, 0F, 1, 1, 16);
      crate7.func_78793_a(7F, 23F, -8F);
      crate7.setTextureSize(64, 64);
      crate7.field_78809_i = true;
      setRotation(crate7, 0F, 0F, 0F);
      crate8 = new BeardieModelRenderer(this, 4, 0);
      crate8.addBox(0F, 0F, 0F, 1, 1, 16);
      crate8.func_78793_a(-8F, 23F, -8F);
      crate8.setTextureSize(64, 64);
      crate8.field_78809_i = true;
      setRotation(crate8, 0F, 0F, 0F);
      // Four bars run along x from -7 to 7 at y = 8 or 23 and z = 7 or -8, closing the edges left
      // between the z bars.
      crate9 = new BeardieModelRenderer(this, 0, 17);
      crate9.addBox(0F, 0F, 0F, 14, 1, 1);
      crate9.func_78793_a(-7F, 8F, 7F);
      crate9.setTextureSize(64, 64);
      crate9.field_78809_i = true;
      setRotation(crate9, 0F, 0F, 0F);
      crate10 = new BeardieModelRenderer(this, 0, 17);
      crate10.addBox(0F, 0F, 0F, 14, 1, 1);
      crate10.func_78793_a(-7F, 8F, -8F);
      crate10.setTextureSize(64, 64);
      crate10.field_78809_i = true;
      setRotation(crate10, 0F, 0F, 0F);
      crate11 = new BeardieModelRenderer(this, 0, 17);
      crate11.addBox(0F, 0F, 0F, 14, 1, 1);
      crate11.func_78793_a(-7F, 23F, 7F);
      crate11.setTextureSize(64, 64);
      crate11.field_78809_i = true;
      setRotation(crate11, 0F, 0F, 0F);
      crate12 = new BeardieModelRenderer(this, 0, 17);
      crate12.addBox(0F, 0F, 0F, 14, 1, 1);
      crate12.func_78793_a(-7F, 23F, -8F);
      crate12.setTextureSize(64, 64);
      crate12.field_78809_i = true;
      setRotation(crate12, 0F, 0F, 0F);
  }
  
  /**
   * Each part gets f5 as scale and f != 0 as its second argument; for example, f = 0 passes false
   * to all thirteen parts.
   */
  public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
  {
    super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
	func_78087_a(f, f1, f2, f3, f4, f5, entity);
	
	crateInside.render(f5, f != 0);
	crate1.render(f5, f != 0);
	crate2.render(f5, f != 0);
	crate3.render(f5, f != 0);
	crate4.render(f5, f != 0);
	crate5.render(f5, f != 0);
	crate6.render(f5, f != 0);
	crate7.render(f5, f != 0);
	crate8.render(f5, f != 0);
	crate9.render(f5, f != 0);
	crate10.render(f5, f != 0);
	crate11.render(f5, f != 0);
	crate12.render(f5, f != 0);
  }
  
  /**
   * Stores the angles unchanged; every call in this class passes 0, 0, 0.
   */
  private void setRotation(BeardieModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }
  
  /**
   * Adds nothing beyond the superclass call; render calls it before any part is drawn.
   */
  public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity){
	super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
  }
}
