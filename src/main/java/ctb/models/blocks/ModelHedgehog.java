/*
 * Builds a fixed block model from thin slabs, each 16 units tall, and draws it. Three slabs are
 * tilted 45° (0.7853981 rad, about π/4) on two axes, and each carries a child flap at right
 * angles, so each pair forms an L in cross-section. Two small 4-by-4 plates sit at fixed offsets.
 * The constructor lays out and links every part once, and the render pass draws only the five root
 * parts, letting each parent carry its child.
 */
package ctb.models.blocks;

import ctb.models.BeardieModelRenderer;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;

public class ModelHedgehog extends ModelBase
{
	
	BeardieModelRenderer hedge1 = new BeardieModelRenderer(this, 0, 0);
	BeardieModelRenderer hedge1_2;
	
	BeardieModelRenderer hedge2;
	BeardieModelRenderer hedge2_2;
	
	BeardieModelRenderer hedge3;
	
	BeardieModelRenderer hedge4;
	BeardieModelRenderer hedge4_2;
	
	BeardieModelRenderer hedge5;
	
	public ModelHedgehog()
	{
		hedge1.addBox(0F, 0F, 0F, 1, 16, 0.1F);
		hedge1.func_78793_a(0, 0, 0);
		hedge1.setRotation(0.7853981F, 0.7853981F, 0);
		
		hedge1_2 = new BeardieModelRenderer(this, 0, 0);
		// The 0.1-thick flap starts at x 0.9, the last tenth of the parent's 1-wide slab, and runs
		// 1 unit along z from -1 to 0, which forms the corner.
		hedge1_2.addBox(0.9F, 0F, -1F, 0.1F, 16, 1);
		hedge1_2.setRotation(0, 0, 0);
		
		hedge2 = new BeardieModelRenderer(this, 0, 0);
		hedge2.addBox(0F, 0F, 0F, 1, 16, 0.1F);
		hedge2.func_78793_a(8, 0, 0);
		hedge2.setRotation(0.7853981F, -0.7853981F, 0);
		
		hedge2_2 = new BeardieModelRenderer(this, 0, 0);
		hedge2_2.addBox(0.9F, 0F, 0F, 0.1F, 16, 1);
		hedge2_2.setRotation(0, 0, 0);
		
		hedge3 = new BeardieModelRenderer(this, 0, 0);
		hedge3.addBox(0F, 0F, 0F, 4.3F, 4, 0.35F);
		hedge3.func_78793_a(1.6F, 3.5F, 2.8F);
		hedge3.setRotation(0.5061455F, 0.12217305F, 0F);
		
		hedge4 = new BeardieModelRenderer(this, 0, 0);
		hedge4.addBox(0F, 0F, 0F, 1, 16, 0.1F);
		hedge4.func_78793_a(8, 0, 8);
		hedge4.setRotation(-0.7853981F, 0.7853981F, 0);
		
		hedge4_2 = new BeardieModelRenderer(this, 0, 0);
		hedge4_2.addBox(0F, 0F, 0F, 0.1F, 16, 1);
		hedge4_2.setRotation(0, 0, 0);
		
		hedge5 = new BeardieModelRenderer(this, 0, 0);
		hedge5.addBox(0F, 0F, 0F, 0.35F, 4, 4F);
		hedge5.func_78793_a(7, 4.3F, 2.4F);
		hedge5.setRotation(0.7853981F, -0.7853981F, 0F);
		
		// Children get no pivot of their own and zero rotation, so once attached they take the
		// parent's pivot and tilt. They are never rendered directly and show only through their
		// parent.
		hedge1.addChild(hedge1_2);
		hedge2.addChild(hedge2_2);
		hedge4.addChild(hedge4_2);
		
	}
	
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		
		hedge1.render(scale, limbSwing != 0);
		hedge2.render(scale, limbSwing != 0);
		hedge3.render(scale, limbSwing != 0);
		hedge4.render(scale, limbSwing != 0);
		hedge5.render(scale, limbSwing != 0);
	}
	
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
	{
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
