/*
 * Draws a thrown grenade with the model held by its gIt, and nothing once it has exploded.
 * func_76986_a casts and calls render, which poses the grenade either as dropped or as flying,
 * then draws the model with its pin pieces hidden. A flying grenade is turned by yaw, roll and
 * pitch, each interpolated from its previous value. func_110775_a picks a texture named from
 * gIt.resourceName, or the stick-grenade texture when gIt is null.
 */
package ctb.renders.entity;

import static org.lwjgl.opengl.GL11.*;

import ctb.entity.EntityGrenade;
import ctb.models.ModelBeardieBase;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderGrenade extends Render {

	public void render(EntityGrenade grenade, double xPos, double yPos, double zPos, float par8, float par9)
	{
		// Returning before the push means there is no matrix left to pop.
		if(grenade.exploded) {
			return;
		}
        // Called before the push, using the texture that func_110775_a gives for this grenade.
        func_110777_b(grenade);
        glPushMatrix();
        glTranslatef((float)xPos, (float)yPos, (float)zPos);

		if (grenade.drops) {
            glRotatef(grenade.field_70177_z + 90F, 0.0F, 1.0F, 0.0F);
			glRotatef(-90f, 0f, 0f, 1f);
			GL11.glTranslatef(0, -0.6f, -0.5f);
		} else {
			
			// A roll of exactly 0 flips the grenade 180 degrees about X before the quarter turn.
			if(grenade.roll == 0f) {
				GL11.glRotatef(180f, 1f, 0f, 0f);
			}
			GL11.glRotatef(90f, 0f, 1f, 0f);
		}
		// Animation Part Start
		if(!grenade.drops) {
			float rotationYaw = grenade.field_70177_z;
			float prevRotationYaw = grenade.field_70126_B;

			float rotationYawDiffer;
			
			rotationYawDiffer = rotationYaw - prevRotationYaw;
			
			float mu;
			// Wraps the yaw change into (-180, 180] so the turn takes the short way: prev 350 and
			// current 10 give -340, which becomes 20.
			for (mu = rotationYawDiffer; mu > 180f; mu -= 360f);
			for (; mu <= -180f; mu += 360f);
			
			// par9 scales the wrapped change, so at 0 the previous yaw is used and at 1 the full
			// change is applied.
			GL11.glRotatef(180f - prevRotationYaw - mu * par9, 0f, 1f, 0f);
			
			float roll = grenade.roll;
			float prevRoll = grenade.prevRoll;
			
			float rollDiffer;
			
			rollDiffer = roll - prevRoll;

			float mu2;
			for (mu2 = rollDiffer; mu2 > 180f; mu2 -= 360f);
			for (; mu2 <= -180f; mu2 += 360f);
			
			// Roll is wrapped and interpolated the same way, as a turn about X.
			GL11.glRotatef(prevRoll + mu2 * par9, 1f, 0f, 0f);

			float rotationPitch = grenade.field_70125_A;
			float prevRotationPitch = grenade.field_70127_C;
			
			float rotationPitchDiffer;
			
			rotationPitchDiffer = rotationPitch - prevRotationPitch;
			
			float mu3;
			for (mu3 = rotationPitchDiffer; mu3 > 180f; mu3 -= 360f);
			for (; mu3 <= -180f; mu3 += 360f);
			
			// Pitch follows the same scheme, as a turn about Z.
			GL11.glRotatef(prevRotationPitch + mu3 * par9, 0f, 0f, 1f);

		} else {
			GL11.glRotatef(90f, 0f, -1f, 0f);
		}
		
		// With no fuse or no gIt the matrix is still pushed and popped, but no model is drawn.
		if (grenade.fuse > 0 && grenade.gIt != null) {
			ModelBeardieBase model = grenade.gIt.model;
			
			// Pin Animation Part START
			for(int i = 0; i < model.pieces.size(); i++) {
				// Any piece whose name contains "pin", in any letter case, is scaled to 0 so it
				// vanishes for this draw.
				if(model.pieces.get(i).field_78802_n.toLowerCase().contains("pin")) {
					model.pieces.get(i).scale = 0f;
				}
			}
			float scale = model.scale;
			// The model's own tpOff offsets, times 0.0625, and its scale are applied before
			// drawing.
			glTranslatef(0.0625f * model.tpOffX, 0.0625f * model.tpOffY, 0.0625f * model.tpOffZ);
			glScalef(scale, scale, scale);
			model.func_78088_a(grenade, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f);
			
			// The scale was changed on the model object itself, so the pin pieces are set back to
			// 1 for later draws of it.
			for(int i = 0; i < model.pieces.size(); i++) {
				if(model.pieces.get(i).field_78802_n.toLowerCase().contains("pin")) {
					model.pieces.get(i).scale = 1f;
				}
			}
			// Pin Animation Part END
		}
		
		glPopMatrix();
	}

	@Override
	public void func_76986_a(Entity entity, double xPos, double yPos, double zPos, float par8, float par9)
	{
		render((EntityGrenade) entity, xPos, yPos, zPos, par8, par9);
	}

	private static final ResourceLocation grenade = new ResourceLocation("ctb:textures/entity/grenades/grenade.png");
	private static final ResourceLocation stielgrenade = new ResourceLocation("ctb:textures/entity/grenades/stielgrenade.png");

    protected ResourceLocation func_110775_a(Entity entity)
    {        
        // A new ResourceLocation is built on each call from gIt.resourceName.
        return ((EntityGrenade) entity).gIt != null ? new ResourceLocation("ctb:textures/model/grenades/" + ((EntityGrenade)entity).gIt.resourceName + ".png") : stielgrenade;
    }
}
