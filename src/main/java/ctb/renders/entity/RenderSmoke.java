/*
 * Renderer for an entity that draws nothing: func_76986_a has an empty body and func_110775_a
 * returns null.
 */
package ctb.renders.entity;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderSmoke extends Render {

	@Override
	public void func_76986_a(Entity entity, double d0, double d1, double d2,
			float f, float f1) {
		
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return null;
	}

}
