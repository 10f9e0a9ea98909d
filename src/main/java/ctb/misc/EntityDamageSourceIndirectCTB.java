/*
 * Indirect damage source whose func_76348_h returns this subclass for chaining. func_151519_b
 * replaces the normal message with fixed text while CTBDataHandler.hasGame() is true and uses the
 * superclass message otherwise.
 */
package ctb.misc;

import ctb.handlers.CTBDataHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.IChatComponent;

public class EntityDamageSourceIndirectCTB extends EntityDamageSourceIndirect {

	public EntityDamageSourceIndirectCTB(String par1Str, Entity par2Entity,
			Entity par3Entity) {
		super(par1Str, par2Entity, par3Entity);
	}
	
	@Override
    public DamageSource func_76348_h()
    {
        super.func_76348_h();
        return this;
    }
	
	@Override
    public IChatComponent func_151519_b(EntityLivingBase par1EntityLivingBase)
    {
        return CTBDataHandler.hasGame() ? new ChatComponentText("@therewasonceanirishthug,nameddoug") : super.func_151519_b(par1EntityLivingBase);
    }

}
