/*
 * A non-positional music track that fades in after it starts and fades out on request, updated
 * every tick by the sound system. MusicHandler starts it and calls fadeOut, fadeOutPart, unFade or
 * stopPlaying; a full fade ends with the sound marking itself done and stopping. Being under
 * water, and for depth music the player's height, override the fade volume.
 */
package ctb.handlers.music;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.MovingSound;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class BackgroundMusic extends MovingSound {

	   public MusicHandler mh;

	   private boolean fading = false;
	   private boolean fadingFull = false;
	   public EntityPlayer player;

	   /**
	    * Depth music takes its volume from the player's height instead of from the fade.
	    */
	   private boolean isDepthMusic = false;
	   private boolean hasZeroed;
	   public float maxVolume = 0.8F;

	   /**
	    * Repeat is off, so the track plays once; startVolume is where the fade-in begins.
	    */
	   public BackgroundMusic(EntityPlayer player, ResourceLocation sound, MusicHandler muh, float startVolume) {
	      super(sound);
	      this.player = player;
	      this.field_147666_i = ISound.AttenuationType.NONE;
	      this.field_147663_c = 1.0F;
	      this.mh = muh;

	      this.field_147659_g = false;
	      
	      this.field_147662_b = startVolume;
	   }

	   public BackgroundMusic(EntityPlayer player, ResourceLocation sound, MusicHandler muh, boolean depthMusic) {
	      this(player, sound, muh, 0.1F);
	      this.isDepthMusic = depthMusic;
	   }

	   public void func_73660_a() {
	      if(!this.field_147668_j) {
	         if(!this.fading) {
	            // Fade-in adds 0.02 per tick, so a track starting at 0.1 reaches 0.8 in 35 ticks.
	            if(field_147662_b < maxVolume) this.field_147662_b += 0.02F;
	        
	         } else {
	            // A partial fade stops once volume is 0.1 or lower; a full fade keeps going and
	            // ends the sound at 0, about 40 ticks down from 0.8.
	            if(this.fadingFull || this.field_147662_b > 0.1F) this.field_147662_b -= 0.02F;

	            if(this.fadingFull && this.field_147662_b <= 0.0F) {
	               this.field_147668_j = true;
	               Minecraft.func_71410_x().func_147118_V().func_147683_b(this);
	            }
	         }
	         
	         // Under water the pitch drops to 0.75 and the volume is pinned at 0.35 every tick,
	         // overriding any fade in progress.
	         if(player != null && player.func_70055_a(Material.field_151586_h)) {
	        	 this.field_147663_c = 0.75F;
	        	 this.field_147662_b = 0.35F;
	         } else {
	           this.field_147663_c = 1.0F;
	         }
	         
	      } else {
	         // Once done, the shared playing flag is cleared and the sound is stopped again on
	         // each tick it is still updated.
	         MusicHandler.playing = false;
	         this.field_147662_b = 0.0F;
	         Minecraft.func_71410_x().func_147118_V().func_147683_b(this);
	      }

	      if(this.isDepthMusic && this.player != null && !this.fadingFull && !this.field_147668_j) {
	         // Volume is 65 minus the player's y, divided by 50: y 40 gives 0.5, y 20 gives 0.9,
	         // and at y 65 or above it falls back to 0.05.
	         float depth = ((float)(60.0D - this.player.field_70163_u) + 5.0F) / 50.0F;
	         this.field_147662_b = depth > 0.0F?depth:0.05F;
	      }

	   }

	   public boolean func_147667_k() {
	      return this.field_147668_j;
	   }

	   public void fadeOut() {
	      this.fading = true;
	      this.fadingFull = true;
	   }

	   public void fadeOutPart() {
	      this.fading = true;
	   }

	   /**
	    * A full fade cannot be undone; only a partial fade is reversed.
	    */
	   public void unFade() {
	      if(!this.fadingFull) this.fading = false;
	   }

	   public void stopPlaying() {
	      this.field_147668_j = true;
	   }
	}
