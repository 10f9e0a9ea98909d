/*
 * Draws a parachute canopy from an OBJ model. When there is a rider, it also draws eight sagging
 * ropes from points around the canopy down to that rider. func_76986_a casts and calls render.
 * render returns at once while field_70173_aa is under 10 and field_70154_o exists with
 * field_70143_R above 5. Otherwise render draws the raised, flattened canopy, then calls drawLine
 * once for each rope offset. Ropes are skipped when the rider is
 * Minecraft.func_71410_x().field_71439_g. drawLine does its own matrix push and pop and resets its
 * GL state, so each rope stands alone.
 */
package ctb.renders.entity;

import static org.lwjgl.opengl.GL11.*;

import ctb.entity.EntityFallschirmjagerCrate;
import ctb.entity.EntityParachute;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class RenderParachute extends Render {

	ResourceLocation objModelLocation;
	IModelCustom model;

	public RenderParachute() {
		this.field_76989_e = 0.2F;
		// Loaded once per renderer and shared by every parachute it draws.
		model = AdvancedModelLoader.loadModel(new ResourceLocation("ctb:models/parachute.obj"));
	}

	public void render(EntityParachute parachute, double xPos, double yPos, double zPos, float par8, float par9)
	{
		if(parachute.field_70173_aa < 10 && parachute.field_70154_o != null && parachute.field_70154_o.field_70143_R > 5f) {
			return;
		}
		
        func_110777_b(parachute);
        glPushMatrix();

		// Raises the canopy 0.5 above the entity position and squashes it to 0.6 in height.
		glTranslatef((float)xPos, (float)yPos+0.5f, (float)zPos);
		GL11.glScalef(0.9f, 0.6f, 0.9f);
		model.renderAll();
        glPopMatrix();
        
        
        // Ropes are drawn only if field_70154_o is set and is not the same object as
        // Minecraft.func_71410_x().field_71439_g.
        if(parachute.field_70154_o != null && parachute.field_70154_o != Minecraft.func_71410_x().field_71439_g) {
	        // Render Strings
        	float renderYOffset = 0f;
	        // The eight (i, j) offsets of 0 or ±1.2 in X and Z mark the four corners and four edge
	        // midpoints of a square around the canopy.
	        drawLine(parachute, xPos, yPos + renderYOffset, zPos, par8, par9, 1.2F, 0F);
	        drawLine(parachute, xPos, yPos + renderYOffset, zPos, par8, par9, -1.2F, 0F);
	        drawLine(parachute, xPos, yPos + renderYOffset, zPos, par8, par9, 1.2F, 1.2F);
	        drawLine(parachute, xPos, yPos + renderYOffset, zPos, par8, par9, 1.2F, -1.2F);
	        drawLine(parachute, xPos, yPos + renderYOffset, zPos, par8, par9, 0F, 1.2F);
	        drawLine(parachute, xPos, yPos + renderYOffset, zPos, par8, par9, 0F, -1.2F);
	        drawLine(parachute, xPos, yPos + renderYOffset, zPos, par8, par9, -1.2F, -1.2F);
	        drawLine(parachute, xPos, yPos + renderYOffset, zPos, par8, par9, -1.2F, 1.2F);
        }

	}

    /**
     * i and j shift the rope's upper end in X and Z from the parachute position. x1, y1, z1 are
     * the render position, and f1 is the interpolation fraction.
     */
    public void drawLine(EntityParachute parachute, double x1, double y1, double z1, float f, float f1, float i, float j)
    {
		GL11.glPushMatrix();
        Tessellator tessellator = Tessellator.field_78398_a;        
        
        Entity ridden = parachute.field_70154_o;
        
        // Texture and lighting are turned off so the line strip draws as a plain line. Both are
        // turned back on after drawing.
        glDisable(GL_TEXTURE_2D);
        glDisable(GL_LIGHTING);
        
        tessellator.func_78371_b(GL_LINE_STRIP);
        tessellator.func_78378_d(0);
                
        double playerY = parachute.field_70163_u;
        double playerYz = parachute.field_70167_r;
        // For a crate rider, the parachute height used for the rope drops by 1 and the rope start
        // drops by 0.75.
        if(ridden instanceof EntityFallschirmjagerCrate) {
        	playerY -= 1D;
        	playerYz -= 1D;
        	y1 -= 0.75f;
        }
        float f2 = 0;
        Vec3 arrowPoints = Vec3.func_72443_a(-0.5D, 0.03D, 0.8D);
        arrowPoints.func_72440_a(-(ridden.field_70127_C + (ridden.field_70125_A - ridden.field_70127_C) * f1) * (float)Math.PI / 180.0F);
        arrowPoints.func_72442_b(-(ridden.field_70126_B + (ridden.field_70177_z - ridden.field_70126_B) * f1) * (float)Math.PI / 180.0F);
        arrowPoints.func_72442_b(f2 * 0.5F);
        arrowPoints.func_72440_a(-f2 * 0.7F);
        
        // Rope sagging from the parachute corner down to the rider
        GL11.glTranslatef(0f, -2.0f, 0f);
        // The rider position is interpolated between its previous and current values by f1.
        double rendPlayerX = ridden.field_70169_q + (ridden.field_70165_t - ridden.field_70169_q) * f1;
        double rendPlayerY = ridden.field_70167_r + (ridden.field_70163_u - ridden.field_70167_r) * f1;
        double rendPlayerZ = ridden.field_70166_s + (ridden.field_70161_v - ridden.field_70166_s) * f1;
        // i is added to both ends, so it cancels in the change: the result is prevX + i + (x -
        // prevX) * f1.
        double rendParaX = parachute.field_70169_q + (double)i + (parachute.field_70165_t + (double)i - (parachute.field_70169_q + (double)i)) * f1;
        // Height comes from the possibly lowered parachute Y values plus 0.75.
        double rendParaY = playerYz + (playerY - playerYz) * f1 + 0.75f;
        double rendParaZ = parachute.field_70166_s + (double)j + (parachute.field_70161_v + (double)j - (parachute.field_70166_s + (double)j)) * f1;
        double dX = (double)((float)(rendParaX - rendPlayerX));
        double dY = (double)((float)(rendParaY - rendPlayerY));
        double dZ = (double)((float)(rendParaZ - rendPlayerZ));
        // 16 segments give 17 vertices, from k = 0 through 16.
        byte partsRope = 16;
        
        for (int k = 0; k <= partsRope; ++k)
        {
            float u = (float)k / (float)partsRope;
            // X and Z move linearly while Y follows dY * (u² + u) / 2 + 0.25, which sags below a
            // straight line. With dY = 2 at u = 0.5, Y is 1.0 against 1.25 on the straight line,
            // and both ends meet at u = 0 and 1.
            tessellator.func_78377_a(x1 + dX * (double)u, y1 + dY * (double)(u * u + u) * 0.5D + 0.25D, z1 + dZ * (double)u);
        }

        tessellator.func_78381_a();
        
        glEnable(GL_LIGHTING);
        glEnable(GL_TEXTURE_2D);
        
        // Popping undoes the -2 drop made before the rope was built.
        GL11.glPopMatrix();
    }

	@Override
	public void func_76986_a(Entity entity, double xPos, double yPos, double zPos, float par8, float par9)
	{
		render((EntityParachute) entity, xPos, yPos, zPos, par8, par9);
	}
	
    private static final ResourceLocation parachutet = new ResourceLocation("ctb:textures/entity/parachute.png");

    protected ResourceLocation func_110775_a(Entity entity)
    {        
        return parachutet;
    }
}
