// Stand-in for Minecraft 1.7.10's UserListBansEntry: one banned player, with who banned him, when, until when and why.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

import java.util.Date;

public class UserListBansEntry
{
	private final GameProfile profile;
	private final Date created;
	private final String source;
	private final Date expires;
	private final String reason;

	public UserListBansEntry(GameProfile profile, Date created, String source, Date expires, String reason)
	{
		this.profile = profile;
		this.created = created == null ? new Date() : created;
		this.source = source == null ? "(Unknown)" : source;
		this.expires = expires;
		this.reason = reason == null ? "Banned by an operator." : reason;
	}

	public GameProfile getProfile()
	{
		return profile;
	}

	/** Whether the ban has run out. */
	public boolean func_73682_e()
	{
		return expires != null && expires.before(new Date());
	}

	/** The reason given. */
	public String func_73686_f()
	{
		return reason;
	}

	public String getSource()
	{
		return source;
	}

	public Date getCreated()
	{
		return created;
	}
}
