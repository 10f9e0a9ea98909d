package ctb.handlers;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/**
 * Replaces a gun's own shot: when a gun has one, firing calls shoot instead of tracing the bullet.
 */
public interface IShootHandler
{
	void shoot(ItemStack stack, EntityLivingBase shooter);
}
