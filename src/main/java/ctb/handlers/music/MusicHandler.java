/*
 * Drives client-side background music. On each client tick it swaps the game's own music ticker
 * for one that does nothing, and at regular intervals it picks a playlist from the match state or
 * the main menu and crossfades to a random track from it. The current and cave tracks sit in
 * static fields, so the static stopSound and playSound act on the same state as updateMusic. None
 * of this runs when the ctb-ud mod is loaded.
 */
package ctb.handlers.music;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;
import cpw.mods.fml.relauncher.Side;

import ctb.CTBPlayer;
import ctb.gui.GuiCTBMainMenu;
import ctb.handlers.CTBDataHandler;
import ctb.loading.Settings;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.PositionedSound;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.audio.SoundManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;

public class MusicHandler {

	   private static BackgroundMusic currentMusic;
	   private static BackgroundMusic caveMusic;
	   public static boolean playing;
	   public static ResourceLocation[] curTracks;
	   public static ResourceLocation curFile;
	   public static ResourceLocation curCaveFile;
	   /**
	    * The first updateMusic runs on the 61st tick; after that the counter restarts at 20.
	    */
	   private static int updateCounter = 60;
	   public static MusicHandler mh = new MusicHandler();
	   /**
	    * Set when the ctb-ud mod is present; musicTick then returns at once and leaves the game's
	    * music ticker untouched.
	    */
	   public boolean no = false; 
	   
	   public MusicHandler() {
		   for(Object mc : Loader.instance().getModList()) {
			   ModContainer modc = (ModContainer) mc;
			   if ("ctb-ud".equalsIgnoreCase(modc.getModId().trim()))
				   no = true;
		   }
	   }
	   
	   public void playAnthem(EntityPlayer player) {
		   if(player != null) {
			   CTBPlayer ctbPlayer = CTBPlayer.get(player);
			   String country = ctbPlayer.getNation();
			   // Germany is played as the Volkssturm anthem unless the swastikas setting is on,
			   // and the sound name becomes ctb:anthem followed by the country.
			   if(!Settings.swastikas && country.equalsIgnoreCase("Germany"))
				   country = "Volkssturm";
			   ResourceLocation location = new ResourceLocation("ctb:anthem" + country);
			   // playSound records the anthem as currentMusic, and because curTracks is left
			   // alone, updateMusic lets it play until the sound handler no longer reports it
			   // playing.
			   playSound(new BackgroundMusic(player, location, this, 0.1F));
		   }
	   }
	   
	   public void updateMusic(EntityPlayer player) {
		   // Music plays only during a game or on the main menu; zombie survival and the none
		   // playlist fade out the current track and start nothing.
		   if(!CTBDataHandler.hasGame() && !this.isMainOpen()) return;
		   if(CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) {
			   if(currentMusic != null) fadeCurrent();
			   return;
		   }
		   if(player == null && !this.isMainOpen()) return;
		   ResourceLocation[] tracksShouldPlay = this.getShouldPlayTrack(player);
		   
		   if(CTBDataHandler.hasGame() && CTBDataHandler.playlist.equalsIgnoreCase("none")) {
			   if(currentMusic != null) fadeCurrent();
			   return;
		   }
		   
		   // Any cave track is faded out and dropped before the main track is checked.
		   if(caveMusic != null) {
			   caveMusic.fadeOut();
			   caveMusic = null;
		   }
		   
		   if(currentMusic != null) {
			   // A partial fade on the current track is undone on every update.
			   currentMusic.unFade();
		   }
		   
		   // A new track starts when there is none, when the sound handler reports the current one
		   // stopped, or when the track array differs by reference. The old track fades out while
		   // the new one rises from 0.1, which gives the crossfade.
		   if(currentMusic == null || (!Minecraft.func_71410_x().func_147118_V().func_147692_c(currentMusic)) || curTracks != tracksShouldPlay) {
			   this.fadeCurrent();
			   curTracks = tracksShouldPlay;
			   curFile = this.getRandomTrackFrom(curTracks);

			   this.playSound(new BackgroundMusic(player, this.curFile, this, 0.1F));
		   }
		   

	   }

	   public boolean isDarkNight(World world) {
	      // Dark night runs from tick 14001 to 21999 of each 24000-tick day; time 38000 gives
	      // 14000, which does not count.
	      return world.func_72820_D() % 24000L > 14000L && world.func_72820_D() % 24000L < 22000L;
	   }
	   
	   public boolean isMainOpen() {
		   // The class is compared exactly, so a subclass of GuiCTBMainMenu does not count as the
		   // main menu.
		   return (Minecraft.func_71410_x().field_71462_r != null ? GuiCTBMainMenu.class == Minecraft.func_71410_x().field_71462_r.getClass() :false);
	   }
	   
	   public ResourceLocation[] getShouldPlayTrack(EntityPlayer player) {
		   if(isMainOpen()) return MusicList.main;
		   // Playlist names match without regard to case, and any name other than wind, normandy,
		   // pacific or stalingrad, including none, gets the europe list.
		   return CTBDataHandler.playlist.equalsIgnoreCase("wind") ?
				 MusicList.wind : (CTBDataHandler.playlist.equalsIgnoreCase("normandy") ?
				 MusicList.normandy : (CTBDataHandler.playlist.equalsIgnoreCase("pacific") ?
				 MusicList.pacific : (CTBDataHandler.playlist.equalsIgnoreCase("stalingrad")) ?
				 MusicList.stalingrad : MusicList.europe));
	   }
	   
	   Random rand = new Random();
	   
	   public ResourceLocation getRandomTrackFrom(ResourceLocation[] musicArray) {
		   // An empty array makes nextInt throw IllegalArgumentException.
		   return musicArray[rand.nextInt(musicArray.length)];
	   }

	   private void fadeCurrent() {
		   // The current track gets a full fade and ends itself at zero volume, while cave music
		   // is cut at once; currentMusic keeps pointing at the fading track until playSound
		   // replaces it.
		   if(currentMusic != null) currentMusic.fadeOut();
		   if(caveMusic != null) {
			   caveMusic.stopPlaying();
			   Minecraft.func_71410_x().func_147118_V().func_147683_b(this.caveMusic);
	      }
	   }

	   
	   /**
	    * Stops both tracks at once with no fade and clears playing; it runs when a client world
	    * unloads.
	    */
	   public static void stopSound() {
		      if(currentMusic != null) {
		         currentMusic.stopPlaying();
		         Minecraft.func_71410_x().func_147118_V().func_147683_b(currentMusic);
		      }

		      if(caveMusic != null) {
		         caveMusic.stopPlaying();
		         Minecraft.func_71410_x().func_147118_V().func_147683_b(caveMusic);
		      }
		      playing = false;
	   }

	   public static void playSound(BackgroundMusic sound) {
		   Minecraft.func_71410_x().func_147118_V().func_147682_a(sound);
		   currentMusic = sound;
	   }

	   private void playCaveSound(BackgroundMusic sound) {
		   Minecraft.func_71410_x().func_147118_V().func_147682_a(sound);
		   caveMusic = sound;
	   }
	   
	   @SubscribeEvent
	    public void onWorldUnload(WorldEvent.Unload event)
	 	{
	     if (event.world.field_72995_K)
	     {
	     	stopSound();
	     }
	    }
	   
	   private Field musicTicker;
	   private MusicTicker prevMT;

		@SubscribeEvent
		public void musicTick(TickEvent.ClientTickEvent event)
		{
			if(no) return;
			if(event.side == Side.CLIENT && event.phase == TickEvent.Phase.START)
			{
				if(musicTicker == null) {
					// The field is found once by any of its names and cached for later ticks.
					musicTicker = ReflectionHelper.findField(Minecraft.class, new String[]{"mcMusicTicker", "field_147126_aw", "ax"});
				}
				Minecraft mc = Minecraft.func_71410_x();
		    	try {
					// Any ticker that is not already an EmptyMusicTicker is saved in prevMT and
					// replaced, and any game music already playing is cut.
					if(!(musicTicker.get(Minecraft.func_71410_x()) instanceof EmptyMusicTicker)) {
						prevMT = (MusicTicker) musicTicker.get(Minecraft.func_71410_x());
						musicTicker.set(Minecraft.func_71410_x(), new EmptyMusicTicker(Minecraft.func_71410_x()));
				    	killMainMusic();
					}
					// A null ticker gets prevMT back if one was saved, otherwise a fresh empty
					// one; a restored real ticker is swapped out again on the next tick.
					if(musicTicker.get(Minecraft.func_71410_x()) == null) {
						if(prevMT != null) {
							musicTicker.set(Minecraft.func_71410_x(), prevMT);
							prevMT = null;
						}
						else
							musicTicker.set(Minecraft.func_71410_x(), new EmptyMusicTicker(Minecraft.func_71410_x()));
					}
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
		    	
		    	if(updateCounter > 0) updateCounter--;
		    	else {
		    		updateMusic(mc.field_71439_g);
		    		// Resetting the counter to 20 makes updateMusic run every 21 ticks.
		    		updateCounter = 20;
		    	}
			}
		}
		
		public void killMainMusic() {
		      // Reads the sound handler's sound manager, and then its map of playing sounds, by
		      // reflection.
		      SoundManager mng = (SoundManager)ReflectionHelper.getPrivateValue(SoundHandler.class, Minecraft.func_71410_x().func_147118_V(), new String[]{"field_147694_f", "sndManager"});
		      Map playingSounds = (Map)ReflectionHelper.getPrivateValue(SoundManager.class, mng, new String[]{"field_148629_h", "playingSounds"});
		      Iterator it = playingSounds.keySet().iterator();

		      while(it.hasNext()) {
		         PositionedSound ps = (PositionedSound)playingSounds.get(it.next());
		         ResourceLocation reloc = (ResourceLocation)ReflectionHelper.getPrivateValue(PositionedSound.class, ps, new String[]{"", "field_147664_a", "positionedSoundLocation"});
		         // Only the first sound whose path contains music.game is stopped, because the
		         // loop breaks right after.
		         if(reloc.func_110623_a().contains("music.game")) {
		            Minecraft.func_71410_x().func_147118_V().func_147683_b(ps);
		            break;
		         }
		      }
		}

		/**
		 * A ticker whose update does nothing, so the game never starts its own music.
		 */
		public class EmptyMusicTicker extends MusicTicker
	{

		public EmptyMusicTicker(Minecraft minecraft)
		{
			super(minecraft);
		}

		public void func_73660_a()
		{

		}

	}
}
