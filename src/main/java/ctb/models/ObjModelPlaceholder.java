/*
 * Empty deprecated model with no parts; its constructor sets nothing.
 */
package ctb.models;

import net.minecraft.client.model.ModelBase;

@Deprecated
public class ObjModelPlaceholder extends ModelBase
{
	public ObjModelPlaceholder()
	{
	}
}
