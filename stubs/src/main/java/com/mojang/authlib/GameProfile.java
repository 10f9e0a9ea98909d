// Stand-in for Mojang authlib's GameProfile: a player's UUID and name.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile
{
	private final UUID id;
	private final String name;

	public GameProfile(UUID id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public UUID getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof GameProfile))
			return false;
		GameProfile p = (GameProfile) o;
		return (id == null ? p.id == null : id.equals(p.id)) && (name == null ? p.name == null : name.equals(p.name));
	}

	@Override
	public int hashCode()
	{
		return 31 * (id == null ? 0 : id.hashCode()) + (name == null ? 0 : name.hashCode());
	}

	@Override
	public String toString()
	{
		return "GameProfile{id=" + id + ", name=" + name + "}";
	}
}
