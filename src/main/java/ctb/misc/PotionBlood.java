/*
 * Potion subclass that returns itself from func_76399_b for chaining. Each icon-index lookup loads
 * and binds ctb:textures/potion/potiongui.png before returning the superclass index.
 */
package ctb.misc;

import net.minecraft.client.Minecraft;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class PotionBlood extends Potion {

	public PotionBlood(int par1, boolean par2, int par3) {
		super(par1, par2, par3);
	}
	
	@Override
    public Potion func_76399_b(int par1, int par2)
    {
        super.func_76399_b(par1, par2);
        return this;
    }
	
	@Override
    public int func_76392_e() {
	    ResourceLocation r = new ResourceLocation("ctb:textures/potion/potiongui.png");
    	// Both calls run on every func_76392_e call, so the texture is bound just before the index
    	// is used.
    	Minecraft.func_71410_x().field_71446_o.func_110581_b(r);
    	Minecraft.func_71410_x().field_71446_o.func_110577_a(r);
        return super.func_76392_e();
    }
}
