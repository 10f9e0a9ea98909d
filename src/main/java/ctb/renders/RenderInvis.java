/*
 * An entity renderer that draws nothing: its render method returns immediately and its texture
 * lookup returns null.
 */
package ctb.renders;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderInvis extends Render
{
	@Override
	public void func_76986_a(Entity p_76986_1_, double p_76986_2_,double p_76986_4_, double p_76986_6_,float p_76986_8_, float p_76986_9_)
	{
		return;
	}

	@Override
	protected ResourceLocation func_110775_a(Entity p_110775_1_)
	{
		return null;
	}
}
