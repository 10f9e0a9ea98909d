/*
 * Shared parent of both grenade models, holding a public pin part and a renderPin hook whose body
 * is empty.
 */
package ctb.models.weapons;

import ctb.models.BeardieModelRenderer;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;

public class ModelGrenadeBase extends ModelBase {
	public BeardieModelRenderer pin;
	
	public void renderPin(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
		
	}
}
