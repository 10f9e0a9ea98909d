// Stand-in for Minecraft 1.7.10's UserListBans: the server's banned players; a banned player cannot log in.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserListBans
{
	private final Map<String, UserListBansEntry> entries = new LinkedHashMap<String, UserListBansEntry>();

	private static String key(GameProfile profile)
	{
		return profile.getId() != null ? profile.getId().toString() : profile.getName().toLowerCase();
	}

	/** Adds a ban. */
	public void func_152687_a(UserListBansEntry entry)
	{
		entries.put(key(entry.getProfile()), entry);
	}

	/** Whether the player is banned (an expired ban is dropped). */
	public boolean func_152702_a(GameProfile profile)
	{
		UserListBansEntry e = entries.get(key(profile));
		if (e != null && e.func_73682_e())
		{
			entries.remove(key(profile));
			return false;
		}
		return e != null;
	}

	/** The player's ban, or null. */
	public UserListBansEntry func_152683_b(GameProfile profile)
	{
		return func_152702_a(profile) ? entries.get(key(profile)) : null;
	}

	/** Lifts a ban. */
	public void func_152684_c(GameProfile profile)
	{
		entries.remove(key(profile));
	}
}
