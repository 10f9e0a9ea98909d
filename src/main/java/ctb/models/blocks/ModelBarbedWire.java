/*
 * Builds a fixed barbed-wire obstacle from 31 boxes: five wood pieces, thirteen wire strands and
 * thirteen barbs. Each box is placed, sized and angled once in the constructor and never changed
 * afterwards. The render method first hands its arguments to the superclass and to the angle hook,
 * then draws every box with the same scale. All parts read one 64 by 32 texture, and every wire
 * and barb uses the patch at offset 0, 18, so they all look alike. Angles are in radians, written
 * either as raw values or as degrees divided by rotFix.
 */
package ctb.models.blocks;

import ctb.models.BeardieModelRenderer;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelBarbedWire extends ModelBase
{
	/**
	 * Wood parts: wood1 and wood2 are 2 by 13 by 2 posts tilted to opposite sides about z. wood3
	 * and wood4 are single-unit cubes with the same tilts as wood1 and wood2. wood5 is a 2 by 2 by
	 * 17 rail running along z.
	 */
	BeardieModelRenderer 	wood1;
	BeardieModelRenderer 	wood2;
	BeardieModelRenderer 	wood3;
	BeardieModelRenderer 	wood4;
	BeardieModelRenderer 	wood5;
	/**
	 * Wire strands: each is a 1 by 1 box between 4 and 7 units long, with its own position and
	 * three angles.
	 */
	BeardieModelRenderer 	wire1;
	BeardieModelRenderer 	wire2;
	BeardieModelRenderer 	wire3;
	BeardieModelRenderer 	wire4;
	BeardieModelRenderer 	wire5;
	BeardieModelRenderer 	wire6;
	BeardieModelRenderer 	wire7;
	BeardieModelRenderer 	wire8;
	BeardieModelRenderer 	wire9;
	BeardieModelRenderer 	wire10;
	BeardieModelRenderer 	wire11;
	BeardieModelRenderer 	wire12;
	BeardieModelRenderer 	wire13;
	/**
	 * Barbs: each is a box 2 units long, either 2 by 1 by 1 or 1 by 1 by 2; barb2 and barb11 use
	 * exactly the same three angles.
	 */
	BeardieModelRenderer 	barb1;
	BeardieModelRenderer 	barb2;
	BeardieModelRenderer 	barb3;
	BeardieModelRenderer 	barb4;
	BeardieModelRenderer 	barb5;
	BeardieModelRenderer 	barb6;
	BeardieModelRenderer 	barb7;
	BeardieModelRenderer 	barb8;
	BeardieModelRenderer 	barb9;
	BeardieModelRenderer 	barb10;
	BeardieModelRenderer 	barb11;
	BeardieModelRenderer 	barb12;
	BeardieModelRenderer 	barb13;
	// degrees per radian, used to convert degree angles
	protected float rotFix = 57.29578F;
	
  /**
   * The two numbers 64 and 32 match the setTextureSize(64, 32) call on every part. Each part is
   * then built in the same order: texture offset, box size from its local origin, the three
   * coordinates for func_78793_a, texture size, field_78809_i set true, and finally its angles.
   */
  public ModelBarbedWire()
  {
	  field_78090_t = 64;
	  field_78089_u = 32;
	    
	    wood1 = new BeardieModelRenderer(this, 0, 0);
	    wood1.addBox(0F, 0F, 0F, 2F, 13F, 2F);
	    wood1.func_78793_a(3F, 14F, -8F);
	    wood1.setTextureSize(64, 32);
	    wood1.field_78809_i = true;
	    // 0.6981317 radians is 40/rotFix, which is 40 degrees. wood2 below uses the negative, so
	    // the two posts' tilts differ by 80 degrees.
	    setRotation(wood1, 0F, 0F, 0.6981317F);
	    wood2 = new BeardieModelRenderer(this, 0, 0);
	    wood2.addBox(0F, 0F, 0F, 2F, 13F, 2F);
	    wood2.func_78793_a(-4F, 15.1F, -6F);
	    wood2.setTextureSize(64, 32);
	    wood2.field_78809_i = true;
	    setRotation(wood2, 0F, 0F, -0.6981317F);
	    wood3 = new BeardieModelRenderer(this, 19, 0);
	    wood3.addBox(0F, 0F, 0F, 1F, 1F, 1F);
	    wood3.func_78793_a(4F, 13.6F, -7.5F);
	    wood3.setTextureSize(64, 32);
	    wood3.field_78809_i = true;
	    // wood3 keeps wood1's tilt, and wood4 below keeps wood2's tilt. Change each post and its
	    // cube together, or they will no longer share an angle.
	    setRotation(wood3, 0F, 0F, 0.6981317F);
	    wood4 = new BeardieModelRenderer(this, 19, 0);
	    wood4.addBox(0F, 0F, 0F, 1F, 1F, 1F);
	    wood4.func_78793_a(-4.2F, 14F, -5.5F);
	    wood4.setTextureSize(64, 32);
	    wood4.field_78809_i = true;
	    setRotation(wood4, 0F, 0F, -0.6981317F);
	    wood5 = new BeardieModelRenderer(this, 26, 13);
	    // The box is 17 units long along z and starts at z = -9 from the coordinates below, so it
	    // reaches z = 8.
	    wood5.addBox(0F, 0F, 0F, 2F, 2F, 17F);
	    wood5.func_78793_a(-0.5F, 16F, -9F);
	    wood5.setTextureSize(64, 32);
	    wood5.field_78809_i = true;
	    setRotation(wood5, 0F, 0F, 0F);
	    wire1 = new BeardieModelRenderer(this, 0, 18);
	    wire1.addBox(0F, 0F, 0F, 1F, 1F, 4F);
	    wire1.func_78793_a(2.8F, 20.5F, -8.4F);
	    wire1.setTextureSize(64, 32);
	    wire1.field_78809_i = true;
	    // Raw radians and degrees over rotFix can be mixed in one call: 26F/rotFix is 26 /
	    // 57.29578, about 0.4538 radians.
	    setRotation(wire1, -0.3187033F, 26F/rotFix, 0.1745329F);
	    wire2 = new BeardieModelRenderer(this, 0, 18);
	    wire2.addBox(0F, 0F, 0F, 1F, 7F, 1F);
	    wire2.func_78793_a(-2F, 17F, -9.5F);
	    wire2.setTextureSize(64, 32);
	    wire2.field_78809_i = true;
	    // -110F/rotFix is about -1.92 radians; the degree form changes only how the value is
	    // written, not the unit stored.
	    setRotation(wire2, -20F/rotFix, -110F/rotFix, -35F/rotFix);
	    wire3 = new BeardieModelRenderer(this, 0, 18);
	    wire3.addBox(0F, 0F, 0F, 1F, 4F, 1F);
	    wire3.func_78793_a(-2F, 13.5F, -8F);
	    wire3.setTextureSize(64, 32);
	    wire3.field_78809_i = true;
	    setRotation(wire3, -0.3930605F, -14F/rotFix, 0.2117115F);
	    wire4 = new BeardieModelRenderer(this, 0, 18);
	    wire4.addBox(0F, 0F, 0F, 1F, 1F, 5F);
	    wire4.func_78793_a(-2.3F, 13.5F, -7.2F);
	    wire4.setTextureSize(64, 32);
	    wire4.field_78809_i = true;
	    setRotation(wire4, 20F/rotFix, 58F/rotFix, 0.2117115F);
	    wire5 = new BeardieModelRenderer(this, 0, 18);
	    wire5.addBox(0F, 0F, 0F, 1F, 7F, 1F);
	    wire5.func_78793_a(1.8F, 13.2F, -6F);
	    wire5.setTextureSize(64, 32);
	    wire5.field_78809_i = true;
	    setRotation(wire5, 20F/rotFix, -26F/rotFix, -0.4203249F);
	    wire6 = new BeardieModelRenderer(this, 0, 18);
	    wire6.addBox(0F, 0F, 0F, 1F, 6F, 1F);
	    wire6.func_78793_a(3.7F, 18.2F, -4F);
	    wire6.setTextureSize(64, 32);
	    wire6.field_78809_i = true;
	    setRotation(wire6, 5F/rotFix, 25F/rotFix, 0.8809265F);
	    wire7 = new BeardieModelRenderer(this, 0, 18);
	    wire7.addBox(0F, 0F, 0F, 1F, 6F, 1F);
	    wire7.func_78793_a(-4.2F, 18.8F, -1.5F);
	    wire7.setTextureSize(64, 32);
	    wire7.field_78809_i = true;
	    setRotation(wire7, -0.3384286F, 8F/rotFix, -0.792111F);
	    wire8 = new BeardieModelRenderer(this, 0, 18);
	    wire8.addBox(0F, 0F, 0F, 1F, 5F, 1F);
	    wire8.func_78793_a(-1.4F, 14.8F, 0.8F);
	    wire8.setTextureSize(64, 32);
	    wire8.field_78809_i = true;
	    setRotation(wire8, -30F/rotFix, -14F/rotFix, 0.7322121F);
	    wire9 = new BeardieModelRenderer(this, 0, 18);
	    wire9.addBox(0F, 0F, 0F, 1F, 5F, 1F);
	    wire9.func_78793_a(2.6F, 14.5F, 1.4F);
	    wire9.setTextureSize(64, 32);
	    wire9.field_78809_i = true;
	    // The x angle is a raw radian value, while y and z are in degree form; 47F/rotFix is about
	    // 0.820 radians.
	    setRotation(wire9, 0.367965F, -116F/rotFix, 47F/rotFix);
	    wire10 = new BeardieModelRenderer(this, 0, 18);
	    wire10.addBox(0F, 0F, 0F, 1F, 7F, 1F);
	    wire10.func_78793_a(1.8F, 14.2F, 1F);
	    wire10.setTextureSize(64, 32);
	    wire10.field_78809_i = true;
	    setRotation(wire10, 0.12744F, -0.1471653F, -0.3459676F);
	    wire11 = new BeardieModelRenderer(this, 0, 18);
	    wire11.addBox(0F, 0F, 0F, 1F, 6F, 1F);
	    wire11.func_78793_a(4F, 19.4F, 2.2F);
	    wire11.setTextureSize(64, 32);
	    wire11.field_78809_i = true;
	    setRotation(wire11, -0.1699889F, 0.3733352F, 1.178355F);
	    wire12 = new BeardieModelRenderer(this, 0, 18);
	    wire12.addBox(0F, 0F, 0F, 1F, 7F, 1F);
	    wire12.func_78793_a(-5F, 17.2F, 4.2F);
	    wire12.setTextureSize(64, 32);
	    wire12.field_78809_i = true;
	    setRotation(wire12, -0.4590526F, -10F/rotFix, -0.5668705F);
	    wire13 = new BeardieModelRenderer(this, 0, 18);
	    wire13.addBox(0F, 0F, 0F, 1F, 6F, 1F);
	    wire13.func_78793_a(0.5F, 14.5F, 7.5F);
	    wire13.setTextureSize(64, 32);
	    wire13.field_78809_i = true;
	    setRotation(wire13, -30F/rotFix, 0F, 1.178355F);
	    // Every barb angle from here on is written as raw radians.
	    barb1 = new BeardieModelRenderer(this, 0, 18);
	    barb1.addBox(0F, 0F, 0F, 2F, 1F, 1F);
	    barb1.func_78793_a(4F, 20.5F, -9.2F);
	    barb1.setTextureSize(64, 32);
	    barb1.field_78809_i = true;
	    setRotation(barb1, -0.5789536F, -1.897658F, -0.2974289F);
	    barb2 = new BeardieModelRenderer(this, 0, 18);
	    barb2.addBox(0F, 0F, 0F, 2F, 1F, 1F);
	    barb2.func_78793_a(-2.3F, 15.5F, -9.2F);
	    barb2.setTextureSize(64, 32);
	    barb2.field_78809_i = true;
	    setRotation(barb2, -0.2815247F, -0.5964069F, 0.1487144F);
	    barb3 = new BeardieModelRenderer(this, 0, 18);
	    barb3.addBox(0F, 0F, 0F, 2F, 1F, 1F);
	    barb3.func_78793_a(1F, 12.8F, -7.1F);
	    barb3.setTextureSize(64, 32);
	    barb3.field_78809_i = true;
	    setRotation(barb3, -0.727668F, -1.786122F, -0.1115358F);
	    barb4 = new BeardieModelRenderer(this, 0, 18);
	    barb4.addBox(0F, 0F, 0F, 2F, 1F, 1F);
	    barb4.func_78793_a(3.5F, 14.5F, -5.3F);
	    barb4.setTextureSize(64, 32);
	    barb4.field_78809_i = true;
	    setRotation(barb4, -0.0956317F, -1.711765F, 0.1858931F);
	    barb5 = new BeardieModelRenderer(this, 0, 18);
	    barb5.addBox(0F, 0F, 0F, 2F, 1F, 1F);
	    barb5.func_78793_a(2.8F, 18.5F, -3.3F);
	    barb5.setTextureSize(64, 32);
	    barb5.field_78809_i = true;
	    setRotation(barb5, -0.0956317F, 0.4817728F, 0.1858931F);
	    barb6 = new BeardieModelRenderer(this, 0, 18);
	    barb6.addBox(0F, 0F, 0F, 2F, 1F, 1F);
	    barb6.func_78793_a(-0.2F, 21.5F, -1.2F);
	    barb6.setTextureSize(64, 32);
	    barb6.field_78809_i = true;
	    setRotation(barb6, -0.0212744F, 1.262524F, -0.0371786F);
	    barb7 = new BeardieModelRenderer(this, 0, 18);
	    barb7.addBox(0F, 0F, 0F, 1F, 1F, 2F);
	    barb7.func_78793_a(-3.8F, 18.7F, -2.4F);
	    barb7.setTextureSize(64, 32);
	    barb7.field_78809_i = true;
	    setRotation(barb7, 0.2936078F, -0.4074156F, -0.8664682F);
	    barb8 = new BeardieModelRenderer(this, 0, 18);
	    barb8.addBox(0F, 0F, 0F, 1F, 1F, 2F);
	    barb8.func_78793_a(-2F, 14.9F, 0.2F);
	    barb8.setTextureSize(64, 32);
	    barb8.field_78809_i = true;
	    setRotation(barb8, -0.30125F, -0.4817728F, -0.6062179F);
	    barb9 = new BeardieModelRenderer(this, 0, 18);
	    barb9.addBox(0F, 0F, 0F, 2F, 1F, 1F);
	    barb9.func_78793_a(1.8F, 15.7F, 1.7F);
	    barb9.setTextureSize(64, 32);
	    barb9.field_78809_i = true;
	    setRotation(barb9, -0.0956317F, -0.0387277F, -0.2230717F);
	    barb10 = new BeardieModelRenderer(this, 0, 18);
	    barb10.addBox(0F, 0F, 0F, 2F, 1F, 1F);
	    barb10.func_78793_a(3.5F, 19.8F, 3.4F);
	    barb10.setTextureSize(64, 32);
	    barb10.field_78809_i = true;
	    setRotation(barb10, 0.3505117F, 1.317156F, -0.0371786F);
	    barb11 = new BeardieModelRenderer(this, 0, 18);
	    barb11.addBox(0F, 0F, 0F, 2F, 1F, 1F);
	    barb11.func_78793_a(-2F, 20F, 3F);
	    barb11.setTextureSize(64, 32);
	    barb11.field_78809_i = true;
	    setRotation(barb11, -0.2815247F, -0.5964069F, 0.1487144F);
	    barb12 = new BeardieModelRenderer(this, 0, 18);
	    barb12.addBox(0F, 0F, 0F, 1F, 1F, 2F);
	    barb12.func_78793_a(-4.133333F, 17.3F, 3.6F);
	    barb12.setTextureSize(64, 32);
	    barb12.field_78809_i = true;
	    setRotation(barb12, -0.115357F, -0.853559F, -1.08954F);
	    barb13 = new BeardieModelRenderer(this, 0, 18);
	    barb13.addBox(0F, 0F, 0F, 1F, 1F, 2F);
	    barb13.func_78793_a(0.5F, 15.6F, 6.6F);
	    barb13.setTextureSize(64, 32);
	    barb13.field_78809_i = true;
	    setRotation(barb13, -0.5615003F, -0.7792017F, -1.721576F);
  }
  
  	/**
  	 * Forwards all arguments to the superclass first. It then calls func_78087_a with the same
  	 * values but with the entity moved from first to last, matching that method's parameter order.
  	 * Parts are drawn only after both calls.
  	 */
  	public void func_78088_a(Entity entity, float par2, float par3, float par4, float par5, float par6, float scale)
    {
        super.func_78088_a(entity, par2, par3, par4, par5, par6, scale);
        func_78087_a(par2, par3, par4, par5, par6, scale, entity);
        
        // Every part is drawn with the same scale, and none is added to another in the
        // constructor, so each sits where the constructor put it. A part left out of this list is
        // built but never drawn.
        wood1.renderBlock(scale);
		wood2.renderBlock(scale);
		wood3.renderBlock(scale);
		wood4.renderBlock(scale);
		wood5.renderBlock(scale);
		wire1.renderBlock(scale);
		wire2.renderBlock(scale);
		wire3.renderBlock(scale);
		wire4.renderBlock(scale);
		wire5.renderBlock(scale);
		wire6.renderBlock(scale);
		wire7.renderBlock(scale);
		wire8.renderBlock(scale);
		wire9.renderBlock(scale);
		wire10.renderBlock(scale);
		wire11.renderBlock(scale);
		wire12.renderBlock(scale);
		wire13.renderBlock(scale);
		barb1.renderBlock(scale);
		barb2.renderBlock(scale);
		barb3.renderBlock(scale);
		barb4.renderBlock(scale);
		barb5.renderBlock(scale);
		barb6.renderBlock(scale);
		barb7.renderBlock(scale);
		barb8.renderBlock(scale);
		barb9.renderBlock(scale);
		barb10.renderBlock(scale);
		barb11.renderBlock(scale);
		barb12.renderBlock(scale);
		barb13.renderBlock(scale);
    }
  
  /**
   * Writes x, y and z straight into field_78795_f, field_78796_g and field_78808_h with no
   * conversion, so degree values must already be divided by rotFix, as the constructor does.
   * Because the parameter type is ModelRenderer, the BeardieModelRenderer parts can be passed to
   * it.
   */
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }
  
  /**
   * Adds nothing beyond the superclass call; render calls it before drawing any part.
   */
  public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity){
	  super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
  }
}
