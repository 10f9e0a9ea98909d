/*
 * Builds one box part for a left arm and draws it either directly or, when an ItemArmor whose
 * model is a ModelArmor is assigned, through that armor model with its isLeft flag raised. render
 * places the part exactly at the given rotation and position on each call. render2 moves the part
 * toward those values over repeated calls, so the part's own fields carry state from one call to
 * the next. Callers set armor and armorStack before rendering, and leave both null for a bare arm.
 */
package ctb.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ModelLeftHand extends ModelBase
{
	//fields
	public ModelRenderer bipedLeftArm;
	/**
	 * When non-null, render and render2 cast the entity to EntityLivingBase to fetch the armor
	 * model, so the entity passed in must be one.
	 */
	public ItemArmor armor = null; //The worn item (Null if no armor)
	public ItemStack armorStack = null; //The worn ItemStack (Null if no armor)
	
	// Constructor
	public ModelLeftHand()
	{
		field_78090_t = 64;
		field_78089_u = 32;
		
		bipedLeftArm = new ModelRenderer(this, 40, 16);
		bipedLeftArm.func_78789_a(-3F, -2F, -2F, 4, 12, 4);
		bipedLeftArm.func_78793_a(-5F, 2F, 0.0F);
		
	}
	
	// Constructor
	public ModelLeftHand(float f)
	{
		// Same box as the no-argument constructor, except that f is passed as the extra last
		// argument of func_78790_a.
		field_78090_t = 64;
		field_78089_u = 32;
		
		bipedLeftArm = new ModelRenderer(this, 40, 16);
		bipedLeftArm.func_78790_a(-3F, -2F, -2F, 4, 12, 4, f);
		bipedLeftArm.func_78793_a(-5F, 2F, 0.0F);
		
	}
	
	//Render routine
	  public void render(Entity entity, float f, float f1, float f2, float f3, float f4, float f5, float rotX, float rotY, float rotZ, float posX, float posY, float posZ)
	  {
		super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
		
		setRotationAngles(f, f1, f2, f3, f4, f5, entity, rotX, rotY, rotZ, posX, posY, posZ);
		
		// The armor model is fetched here for the type check and again below for the cast. No
		// armor, or a model that is not a ModelArmor, falls back to drawing the bare part.
		if((armor != null) && (armor.getArmorModel((EntityLivingBase) entity, armorStack, armor.field_77881_a) instanceof ModelArmor))
		{
			ModelArmor am = (ModelArmor) armor.getArmorModel((EntityLivingBase) entity, armorStack, armor.field_77881_a);
			// isLeft is raised only around this call and reset to false afterwards, so later uses
			// of the same armor model instance see false.
			am.isLeft = true;
			am.func_78088_a(entity, f4, f1, f2, f3, f4, f5);
			am.isLeft = false;
		}
		else
			bipedLeftArm.func_78785_a(0.0625F);
	  }

	//Render routine
	  public float render2(Entity entity, float f, float f1, float f2, float f3, float f4, float f5, float rotX, float rotY, float rotZ, float posX, float posY, float posZ)
	  {
		super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
		
		setRotationAngles2(f, f1, f2, f3, f4, f5, entity, rotX, rotY, rotZ, posX, posY, posZ);
		
		if((armor != null) && (armor.getArmorModel((EntityLivingBase) entity, armorStack, armor.field_77881_a) instanceof ModelArmor))
		{
			ModelArmor am = (ModelArmor) armor.getArmorModel((EntityLivingBase) entity, armorStack, armor.field_77881_a);
			am.isLeft = true;
			am.func_78088_a(entity, f4, f1, f2, f3, f4, f5);
			am.isLeft = false;
		}
		else
			bipedLeftArm.func_78785_a(0.0625F);
		
		// Always returns 0.0F, whatever the inputs.
		return 0.0F;
	  }
	 
	//Sets hand rotation and position
	  public void setRotationAngles(float f, float f1, float f2, float f3, float f4, float f5, Entity entity, float rotX, float rotY, float rotZ, float posX, float posY, float posZ)
	  {
		super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
		
		// Overwrites all six values outright, which discards any partial progress left by
		// setRotationAngles2.
		bipedLeftArm.field_78795_f = rotX;
		bipedLeftArm.field_78796_g = rotY;
		bipedLeftArm.field_78808_h = rotZ;
		bipedLeftArm.field_78800_c = posX;
		bipedLeftArm.field_78797_d = posY;
		bipedLeftArm.field_78798_e = posZ;
	  }
	  
	//Moves hand rotation and position step by step toward the targets, snapping when close
	  public void setRotationAngles2(float f, float f1, float f2, float f3, float f4, float f5, Entity entity, float rotX, float rotY, float rotZ, float posX, float posY, float posZ)
	  {
		super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
		
		float speed = 0.15F;
		
		// A value within 0.2 of its target snaps to it, and the step below then leaves it alone.
		// Without this, the 0.15 steps could overshoot and swing back and forth around the target.
		if(bipedLeftArm.field_78795_f < rotX + 0.2F && bipedLeftArm.field_78795_f > rotX - 0.2F) { bipedLeftArm.field_78795_f = rotX; }
		if(bipedLeftArm.field_78796_g < rotY + 0.2F && bipedLeftArm.field_78796_g > rotY - 0.2F) { bipedLeftArm.field_78796_g = rotY; }
		if(bipedLeftArm.field_78808_h < rotZ + 0.2F && bipedLeftArm.field_78808_h > rotZ - 0.2F) { bipedLeftArm.field_78808_h = rotZ; }
		if(bipedLeftArm.field_78800_c < posX + 0.2F && bipedLeftArm.field_78800_c > posX - 0.2F) { bipedLeftArm.field_78800_c = posX; }
		if(bipedLeftArm.field_78797_d < posY + 0.2F && bipedLeftArm.field_78797_d > posY - 0.2F) { bipedLeftArm.field_78797_d = posY; }
		if(bipedLeftArm.field_78798_e < posZ + 0.2F && bipedLeftArm.field_78798_e > posZ - 0.2F) { bipedLeftArm.field_78798_e = posZ; }
		
		// Each call moves a value 0.15 toward its target, so the rate depends on how often this is
		// called, not on elapsed time. Example: starting at 1.0 with a target of 0.4, calls give
		// 0.85, 0.70 and 0.55. On the fourth call 0.55 lies inside 0.2 to 0.6, so it snaps to 0.4.
		if(bipedLeftArm.field_78795_f > rotX) bipedLeftArm.field_78795_f -= speed;
		else if(bipedLeftArm.field_78795_f < rotX) bipedLeftArm.field_78795_f += speed;
		
		if(bipedLeftArm.field_78796_g > rotY) bipedLeftArm.field_78796_g -= speed;
		else if(bipedLeftArm.field_78796_g < rotY) bipedLeftArm.field_78796_g += speed;
		
		if(bipedLeftArm.field_78808_h > rotZ) bipedLeftArm.field_78808_h -= speed;
		else if(bipedLeftArm.field_78808_h < rotZ) bipedLeftArm.field_78808_h += speed;
		
		if(bipedLeftArm.field_78800_c > posX) bipedLeftArm.field_78800_c -= speed;
		else if(bipedLeftArm.field_78800_c < posX) bipedLeftArm.field_78800_c += speed;
		
		if(bipedLeftArm.field_78797_d > posY) bipedLeftArm.field_78797_d -= speed;
		else if(bipedLeftArm.field_78797_d < posY) bipedLeftArm.field_78797_d += speed;
		
		if(bipedLeftArm.field_78798_e > posZ) bipedLeftArm.field_78798_e -= speed;
		else if(bipedLeftArm.field_78798_e < posZ) bipedLeftArm.field_78798_e += speed;
	  }
}
