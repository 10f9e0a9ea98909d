/*
 * A client-only sound, repeating or not, that follows a player and takes its volume from the
 * player's horizontal speed. It tracks the player until the player dies or fading starts, then
 * fades out on its own and marks itself done; stop() ends it at once.
 */
package ctb.handlers.music;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.MovingSound;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class MovingSoundCTB extends MovingSound {
	   private final EntityPlayer entity;
	   private float field_147669_l = 0.0F;
	   private static final String __OBFID = "CL_00001118";
	   private boolean fadingOut = false;
	   public MovingSoundCTB(EntityPlayer p, ResourceLocation rl, boolean repeats) {
	        super(rl);
	        this.entity = p;
	        this.field_147659_g = repeats;
	        this.field_147666_i = ISound.AttenuationType.NONE;
	   }
		
        public void stop() {
        	field_147662_b = 0;
            field_147668_j = true;
        }

	    public void func_73660_a() {
	        if (!this.entity.field_70128_L && !fadingOut) {
	            this.field_147660_d = (float)this.entity.field_70165_t;
	            this.field_147661_e = (float)this.entity.field_70163_u;
	            this.field_147658_f = (float)this.entity.field_70161_v;
	            // Speed is the length of the horizontal motion; volume is that speed capped at
	            // 0.5, times 0.7, so 0.2 gives 0.14 and anything from 0.5 up gives 0.35, while
	            // speeds below 0.01 go silent.
	            float f = MathHelper.func_76133_a(this.entity.field_70159_w * this.entity.field_70159_w + this.entity.field_70179_y * this.entity.field_70179_y);
	            if ((double)f >= 0.01D) {
	                this.field_147669_l = MathHelper.func_76131_a(this.field_147669_l + 0.0025F, 0.0F, 1.0F);
	                this.field_147662_b = 0.0F + MathHelper.func_76131_a(f, 0.0F, 0.5F) * 0.7F;
	            } else {
	                this.field_147669_l = 0.0F;
	                this.field_147662_b = 0.0F;
	            }
	        } else {
	        	
	        	// Once fadingOut is set it keeps the sound in this branch for good; volume drops
	        	// 0.01 per tick, and the done flag is set on the first tick that starts at 0 or
	        	// below.
	        	fadingOut = true;
	        	
	        	if(field_147662_b <= 0) {
	        		this.field_147668_j = true;
	            }
	        	field_147662_b -= 0.01f;
	        }
	    }	
	}
