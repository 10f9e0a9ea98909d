// Stand-in for Minecraft 1.7.10's S29PacketSoundEffect: tells clients to play a sound at a place (sound does nothing here).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S29PacketSoundEffect extends Packet
{
	private final String soundName;
	private final int x;
	private final int y;
	private final int z;
	private final float volume;
	private final float pitch;

	public S29PacketSoundEffect(String soundName, double x, double y, double z, float volume, float pitch)
	{
		this.soundName = soundName;
		this.x = (int) (x * 8.0D);
		this.y = (int) (y * 8.0D);
		this.z = (int) (z * 8.0D);
		this.volume = volume;
		this.pitch = pitch;
	}

	public String func_149212_c()
	{
		return soundName;
	}

	public float func_149208_g()
	{
		return volume;
	}

	public float func_149209_h()
	{
		return pitch;
	}
}
