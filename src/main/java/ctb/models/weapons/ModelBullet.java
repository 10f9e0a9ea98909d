package ctb.models.weapons;

import net.minecraft.client.model.ModelBase;

/**
 * Placeholder model for a fired projectile. The projectile's real shape is read from its .bmodel
 * by RenderBullet, so this one has no pieces of its own.
 */
public class ModelBullet extends ModelBase
{
	public ModelBullet()
	{
	}
}
