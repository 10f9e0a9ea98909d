/*
 * Draws the crate entity on the client with a model read once, in the constructor, from a .bmodel
 * file. func_76986_a casts the entity and hands it to doRender, which works inside its own pushed
 * matrix: it moves to the entity position, turns 180 degrees about the vertical axis, offsets and
 * scales by 1.5, calls func_110777_b, mirrors X and Y, and draws the model. func_110775_a supplies
 * the one crate texture through getEntityTexture.
 */
package ctb.renders.entity;

import static org.lwjgl.opengl.GL11.*;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.entity.EntityFallschirmjagerCrate;
import ctb.models.ModelBeardieBase;
import ctb.renders.ModelReader;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class RenderFallschirmjagerCrate extends Render {
	
	private static final ResourceLocation texture = new ResourceLocation("ctb:textures/model/fallschirmjagercrate.png");
	private static final String __OBFID = "CL_00000981";
	
    protected ModelBeardieBase modelBeardieBase;
		
	public RenderFallschirmjagerCrate() {
        this.field_76989_e = 0.5F;
		// The model is read here once per renderer, and that one object is used for every crate
		// this renderer draws.
		modelBeardieBase = ModelReader.readModel(new ResourceLocation("ctb:models/fallschirmjagercrate.bmodel"));
	}
    
    public void doRender(EntityFallschirmjagerCrate crate, double x, double y, double z, float f1, float f2) {

		glPushMatrix();
		glTranslatef((float)x, (float)y, (float)z);
        glRotatef(180F, 0F, 1F, 0F);
				
        // This offset is applied after the 180 degree turn, so it is measured along the turned
        // axes rather than the world axes.
        glTranslatef(0.7F, 0.25F, -0.2F);
        
        glScalef(1.5F, 1.5F, 1.5F);
        
		func_110777_b(crate);
		
		// The -1 scale on X and Y flips the model on both axes after the 1.5 scale, so the net
		// scale becomes -1.5, -1.5, 1.5.
		glScalef(-1F, -1F, 1F);					
        modelBeardieBase.func_78088_a(crate, 0, 0, -0.1f, 0, 0, 0.0625f);
		
		// Popping here keeps these transforms from carrying into whatever is drawn next.
		glPopMatrix();
		
	}

	protected ResourceLocation getEntityTexture(EntityFallschirmjagerCrate entity) {
		return texture;
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return getEntityTexture((EntityFallschirmjagerCrate) entity);
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float f1, float f2) {
		doRender((EntityFallschirmjagerCrate) entity, x, y, z, f1, f2);
	}

}
