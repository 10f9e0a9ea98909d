/*
 * Builds a list of named sounds, writes it as a sounds.json file in a folder under the game
 * directory, and registers that folder with the client as a resource source so the game reads
 * those definitions. addSounds fills the shared static list through addSound, which skips names
 * already present and, on the client, drops single-file sounds whose .ogg cannot be opened.
 * registerAllSounds writes whatever the list holds when it is called, so it must run after
 * addSounds. hasSound answers lookups against the same list.
 */
package ctb.loading;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.FMLModContainer;
import cpw.mods.fml.common.MetadataCollection;
import cpw.mods.fml.common.discovery.ContainerType;
import cpw.mods.fml.common.discovery.ModCandidate;
import cpw.mods.fml.relauncher.Side;

import ctb.CTB;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundCategory;
import net.minecraft.util.ResourceLocation;

public class SoundLoader {

	/**
	 * Insertion order is the order in which entries are written to sounds.json, and names are
	 * unique ignoring case because addSound rejects repeats.
	 */
	public static ArrayList<Sound> sounds = new ArrayList<Sound>();
	
	/**
	 * Adds a sound unless its name is already taken; on the client a single-file sound is also
	 * dropped when its .ogg resource cannot be found.
	 */
	public static void addSound(Sound sound)
	{
		// Linear scan, so the first registration of a name wins; for example, adding "BOLT" after
		// "Bolt" is silently ignored.
		for(Sound s: sounds)
		{
			if(s.name.equalsIgnoreCase(sound.name))
			{
				return;
			}
		}
		
		// For example, path "all/click" gives ctb:sounds/all/click.ogg. This location is only used
		// for the existence check below.
		ResourceLocation soundLoc = new ResourceLocation("ctb:sounds/"+sound.path+".ogg");
		
		try {
			// Short-circuit order matters: multi sounds and the non-client side never reach
			// soundExists, so the Minecraft client singleton is only touched on the client.
			if((sound.multiSound || FMLCommonHandler.instance().getSide() != Side.CLIENT || soundExists(soundLoc)))
			{
				sounds.add(sound);
			}
		} catch (IOException e1) {
			// A lookup that throws leaves the sound out of the list with no message.
			;
		}
	}
	
	/**
	 * Opens the resource through the client's resource manager and closes it again at once,
	 * returning true only when a non-null stream came back.
	 */
	private static boolean soundExists(ResourceLocation soundLoc) throws IOException
	{
		InputStream in = Minecraft.func_71410_x().func_110442_L().func_110536_a(soundLoc).func_110527_b();
		if(in == null)
		{
			return false;
		}
		in.close();
		return true;
	}
	
	/**
	 * Case-insensitive linear search over the shared list.
	 */
	public static boolean hasSound(String name)
	{
		for(Sound s: sounds)
		{
			if(s.name.equalsIgnoreCase(name))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Fills the list in a fixed order; each call goes through addSound, so repeats and missing
	 * single files are filtered there.
	 */
	public static void addSounds()
	{
		addSound(new Sound("goosestep", "music/goosestep", "music", true));
		
		addSound(new Sound("europe_1", "music/ambiance/europe_1", "music", true));
		addSound(new Sound("europe_2", "music/ambiance/europe_2", "music", true));
		addSound(new Sound("normandy_1", "music/ambiance/normandy_1", "music", true));
		addSound(new Sound("pacific_1", "music/ambiance/pacific_1", "music", true));
		addSound(new Sound("pacific_2", "music/ambiance/pacific_2", "music", true));
		addSound(new Sound("stalingrad_1", "music/ambiance/stalingrad_1", "music", true));
		addSound(new Sound("ambient_wind_1", "music/ambiance/ambient_wind_1", "music", true));
		addSound(new Sound("ambient_wind_2", "music/ambiance/ambient_wind_2", "music", true));
		addSound(new Sound("ambient_wind_3", "music/ambiance/ambient_wind_3", "music", true));
		addSound(new Sound("ambient_wind_4", "music/ambiance/ambient_wind_4", "music", true));
		
		// One anthem per entry of CTB.nations; for a nation string N the name is "anthemN" and the
		// path is "music/anthems/anthemN".
		for(int i = 0; i < CTB.nations.length; i ++)
		{
			String nation = CTB.nations[i];
			addSound(new Sound("anthem"+nation, "music/anthems/anthem"+nation, "music", true));
		}
		
		addSound(new Sound("BoltBack", "all/guns/bolt_back", "player"));
		addSound(new Sound("BoltForward", "all/guns/bolt_forward", "player"));
		addSound(new Sound("SABoltBack", "all/guns/sabolt_back", "player"));
		addSound(new Sound("SABoltForward", "all/guns/sabolt_forward", "player"));
		addSound(new Sound("RevOpen", "all/guns/rev_open", "player"));
		addSound(new Sound("RevClose", "all/guns/rev_close", "player"));
		addSound(new Sound("Bolt", "all/guns/bolt", "player"));
		addSound(new Sound("FBolt", "all/guns/fbolt", "player"));
		addSound(new Sound("LoadClip", "all/guns/load_clip", "player"));
		addSound(new Sound("LoadEriksen", "all/guns/load_eriksen", "player"));
		
		addSound(new Sound("levelup", "all/levelup", "player"));
		addSound(new Sound("gl", "all/gl", "player"));
		addSound(new Sound("parachute", "all/parachute", "player"));
		addSound(new Sound("drillingfire", "all/drillingfire", "player"));
		addSound(new Sound("click", "all/click", "player"));
		addSound(new Sound("loadBullet", "all/loadBullet", "player"));
		addSound(new Sound("sClip", "all/sClip", "player"));
		addSound(new Sound("sClipFall", "all/sClipFall", "player"));
		addSound(new Sound("revHammer", "all/revHammer", "player"));
		
		addSound(new Sound("banzai", "guns/banzai", "player"));
		addSound(new Sound("fireMode", "guns/fireMode", "player", 2));
		
		addSound(new Sound("bayonet", "all/bayonet", "player"));
		addSound(new Sound("melee", "all/melee", "player"));
		addSound(new Sound("melee2", "all/melee2", "player"));
		addSound(new Sound("bipodDeploy", "all/bipodDeploy", "player"));
		addSound(new Sound("bipodRetract", "all/bipodRetract", "player"));
		
		addSound(new Sound("explode", "all/explode", "player"));
		
		addSound(new Sound("flash", "all/flash", "player"));
		addSound(new Sound("smoke", "all/smoke", "player"));
		
		addSound(new Sound("pinPull", "all/pinPull", "player"));
		addSound(new Sound("satchelPull", "all/satchelPull", "player"));
		
		
		addSound(new Sound("bulletfly", "bullet/bulletfly", "player", 8));
		addSound(new Sound("bounce", "bullet/bounce", "player", 5));
		addSound(new Sound("impact", "bullet/impact", "player", 4));
		
		addSound(new Sound("revov1drop", "all/revov1drop", "player"));
		addSound(new Sound("revov2drop", "all/revov2drop", "player"));
		addSound(new Sound("revov3drop", "all/revov3drop", "player"));
		addSound(new Sound("revov4drop", "all/revov4drop", "player"));
		addSound(new Sound("revov5drop", "all/revov5drop", "player"));
		addSound(new Sound("revov6drop", "all/revov6drop", "player"));
		
		addSound(new Sound("zsay", "zombie/say", "hostile", 6));
		addSound(new Sound("zhurt", "zombie/hurt", "hostile", 4));
		addSound(new Sound("zdeath", "zombie/death", "hostile", 4));
		
		addSound(new Sound("triggerPull", "all/trigger/triggerPull", "player", 7));
		addSound(new Sound("dryFire", "all/trigger/dryFire", "player"));
		addSound(new Sound("garandPing", "guns/rifle/garand/ping", "player"));
				
		addSound(new Sound("arma39Ping", "guns/rifle/arma39/ping", "player"));
		
		addSound(new Sound("kar98FireSuppress", "kar98/kar98FireSuppress", "player"));
		addSound(new Sound("stenFireSuppress", "sten/stenFireSuppress", "player"));
		
		addSound(new Sound("arty", "all/arty", "player"));
		addSound(new Sound("artyfar", "all/artyfar", "player"));
		addSound(new Sound("artyfarDistant", "all/artyfarDistant", "player"));
		addSound(new Sound("barb", "all/barb", "player", 2));
		
		addSound(new Sound("sword", "swing/sword", "player", 2));
		addSound(new Sound("block", "swing/block", "player", 3));
		addSound(new Sound("thrust", "swing/thrust", "player"));
		
		addSound(new Sound("smgDist", "all/distant/smgDist", "player"));
		addSound(new Sound("rifleDist", "all/distant/rifleDist", "player"));
		addSound(new Sound("arDist", "all/distant/arDist", "player"));
		addSound(new Sound("mgDist", "all/distant/mgDist", "player"));
		addSound(new Sound("pistolDist", "all/distant/pistolDist", "player"));
		
		addSound(new Sound("flameStart", "all/flamethrower/flameStart", "master"));
		addSound(new Sound("flameLoop", "all/flamethrower/flameLoop", "master"));
		addSound(new Sound("flameEnd", "all/flamethrower/flameEnd", "master"));
		
		addSound(new Sound("engineidle0", "vehicle/tankIdle0", "master"));
		addSound(new Sound("engineidle1", "vehicle/tankIdle1", "master"));
		addSound(new Sound("engineidle2", "vehicle/tankIdle2", "master"));
		addSound(new Sound("engineidle", "vehicle/truckidle", "master"));
		
		addSound(new Sound("rotate", "all/rotate", "master"));
		addSound(new Sound("clank", "all/clank", "master"));
		addSound(new Sound("clank_long", "all/clank_long", "master"));
		addSound(new Sound("explode_v", "all/explode_v", "master"));
		
		addSound(new Sound("hit", "all/hit", "player", 4));
		addSound(new Sound("rummage", "all/rummage", "player", 4));
		addSound(new Sound("load", "all/load", "player", 2));
		
		addSound(new Sound("support0", "all/support/artillery", "master"));
		addSound(new Sound("support1", "all/support/mortar", "master"));
		addSound(new Sound("support2", "all/support/navalstrike", "master"));
		addSound(new Sound("support3", "all/support/bombrun", "master"));
		addSound(new Sound("support3German", "all/support/stuka", "master"));
		addSound(new Sound("support4", "all/support/strafing", "master"));
		addSound(new Sound("support4Distant", "all/support/strafingd", "master"));
		
		addSound(new Sound("flintlock_cock", "flintlock/cock", "player"));
		addSound(new Sound("flintlock_prime", "flintlock/prime", "player"));
		addSound(new Sound("flintlock_load", "flintlock/load", "player"));
		addSound(new Sound("ramrod_in", "flintlock/ramrod_in", "player"));
		addSound(new Sound("ramrod_out", "flintlock/ramrod_out", "player"));
		addSound(new Sound("ramrod_ram", "flintlock/ramrod_ram", "player"));
		addSound(new Sound("ramrod_slide_in", "flintlock/ramrod_slide_in", "player"));
		addSound(new Sound("grab_cartridge", "flintlock/grab_cartridge", "player"));
		addSound(new Sound("tear_cartridge", "flintlock/tear_cartridge", "player"));
		
		addSound(new Sound("airsoft_pistol_fire", "airsoft/airsoft_pistol_fire", "player"));
		addSound(new Sound("airsoft_revolver_fire", "airsoft/airsoft_revolver_fire", "player"));
		addSound(new Sound("airsoft_smg_fire", "airsoft/airsoft_smg_fire", "player"));
		addSound(new Sound("airsoft_rifle_fire", "airsoft/airsoft_rifle_fire", "player"));
		addSound(new Sound("airsoft_lmg_fire", "airsoft/airsoft_lmg_fire", "player"));
		addSound(new Sound("airsoft_mg_fire", "airsoft/airsoft_mg_fire", "player"));
		addSound(new Sound("airsoft_shotgun_fire", "airsoft/airsoft_shotgun_fire", "player"));
	}
	
	/**
	 * Rewrites sounds.json from the current list, then registers its folder so the client loads it
	 * as a resource domain. On failure while writing, it still goes on to register the folder.
	 */
	public static void registerAllSounds()
	{
		try
		{
			//Create external sounds.json for easy sound adding
			File assetDir = new File(CTB.mcDir, "Call to Battle/CTBSoundLoader/assets/ctb");
			// mkdirs creates the whole chain of parent folders, so both sounds.json and the marker
			// file below have a directory to go in.
			if(!assetDir.exists())
			{
				assetDir.mkdirs();
			}
			File jsonFile = new File(CTB.mcDir, "Call to Battle/CTBSoundLoader/assets/ctb/sounds.json");
			// Any earlier file is removed first, so entries from a previous run never survive.
			if(jsonFile.exists())
			{
				jsonFile.delete();
			}
			jsonFile.createNewFile();
			
			BufferedWriter writer = new BufferedWriter(new FileWriter(jsonFile));
			try
			{
			
				writer.write("{");
				writer.newLine();
			
				// Each entry is written as one line of the form "name": {category, sounds}.
				for(int i = 0; i < sounds.size(); i ++)
				{
					Sound sound = sounds.get(i);
				
					if(sound.multiSound)
					{
						// A multi sound lists soundAmount numbered files instead of a single
						// object with a stream flag.
						writer.write("    \""+sound.name+"\": {\"category\":\""+sound.category+"\",\"sounds\": [");
					
						// Counts from 1 to soundAmount inclusive; for example, soundAmount 3 with
						// path "bullet/impact" writes "bullet/impact1", "bullet/impact2",
						// "bullet/impact3".
						for(int s = 1; s < sound.soundAmount+1; s ++)
						{
							writer.write("\""+sound.path+s+"\"");
							// The separator goes between file names only, never after the last
							// one.
							if(s != sound.soundAmount)
							{
								writer.write(", ");
							}
						}
					
						writer.write("]}");
					}
					else
					{
						// A single sound is one object naming its path, with the stream flag taken
						// from the Sound.
						writer.write("    \""+sound.name+"\": {\"category\":\""+sound.category+"\",\"sounds\": [{\"name\": \""+sound.path+"\",\"stream\": "+sound.stream+"}]}");
					}
				
					// Each entry except the last gets a trailing comma, which keeps the object
					// valid JSON; an empty list gives just "{" and "}".
					if(i != sounds.size()-1)
					{
						writer.append(",");
					}
				
					writer.newLine();
				}
			
				writer.write("}");
				writer.newLine();
			} finally
			{
				// Closing in finally releases the file handle even when a write throws part way
				// through.
				writer.close();
			}
			
			//Create confirmer
			File confirmer = new File(CTB.mcDir, "Call to Battle/CTBSoundLoader/assets/ctb/version5.7.2-confirmer.ran");
			// The marker file only makes the block below run on a run where the marker is absent;
			// once it exists, later runs skip it.
			if(!confirmer.exists())
			{
				confirmer.createNewFile();
				
				// Reads the music category level and, when it is below 50, sets it to 50 and then
				// calls func_74303_b on the same settings object.
				if(Minecraft.func_71410_x().field_71474_y.func_151438_a(SoundCategory.MUSIC) < 50)
				{
					Minecraft.func_71410_x().field_71474_y.func_151439_a(SoundCategory.MUSIC, 50f);
					Minecraft.func_71410_x().field_71474_y.func_74303_b();
				}
			}
		}
		catch(Exception e)
		{
			// Any exception in writing the file or the marker ends up here, is printed without a
			// line break, and the folder is still registered below.
			System.out.print("Call to Battle: Failed to create external sounds.json for easier sound registry, the CTB guns will have no sounds =(");
		}
		
		// The folder handed to the client is the parent of assets/ctb, so the file written above
		// sits at assets/ctb/sounds.json inside it.
		File loadDir = new File(CTB.mcDir, "Call to Battle/CTBSoundLoader");
		// Minimal metadata for the container; the modid "ctb" matches the asset folder name used
		// above.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("modid", "ctb");
		map.put("name", "Call to Battle External sounds.json loader");
		map.put("version", "1.0");
		
		// The candidate points at the directory as both its class-path root and its source, with
		// the DIR container type.
		FMLModContainer external = new FMLModContainer("ctb.CTB", new ModCandidate(loadDir, loadDir, ContainerType.DIR), map);
		// Binds metadata built from no data and an empty string; nothing from the shown code
		// supplies more.
		external.bindMetadata(MetadataCollection.from(null, ""));
		
		// Adds the container as a resource source for the client, which is how the written
		// sounds.json is picked up.
		FMLClientHandler.instance().addModAsResource(external);
	}
}
