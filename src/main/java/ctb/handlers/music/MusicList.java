package ctb.handlers.music;

import net.minecraft.util.ResourceLocation;

/**
 * The playlists MusicHandler picks from, one array per playlist, holding the music sounds that
 * SoundLoader registers. The arrays are shared and never empty: MusicHandler compares them by
 * reference and draws a random index from them.
 */
public class MusicList {

	public static final ResourceLocation[] main = new ResourceLocation[] {
		new ResourceLocation("ctb:goosestep")
	};

	public static final ResourceLocation[] wind = new ResourceLocation[] {
		new ResourceLocation("ctb:ambient_wind_1"),
		new ResourceLocation("ctb:ambient_wind_2"),
		new ResourceLocation("ctb:ambient_wind_3"),
		new ResourceLocation("ctb:ambient_wind_4")
	};

	public static final ResourceLocation[] normandy = new ResourceLocation[] {
		new ResourceLocation("ctb:normandy_1")
	};

	public static final ResourceLocation[] pacific = new ResourceLocation[] {
		new ResourceLocation("ctb:pacific_1"),
		new ResourceLocation("ctb:pacific_2")
	};

	public static final ResourceLocation[] stalingrad = new ResourceLocation[] {
		new ResourceLocation("ctb:stalingrad_1")
	};

	public static final ResourceLocation[] europe = new ResourceLocation[] {
		new ResourceLocation("ctb:europe_1"),
		new ResourceLocation("ctb:europe_2")
	};
}
