// Stand-in for Forge's ForgeChunkManager: tickets a mod holds to keep chunks loaded; every chunk stays loaded here, so the tickets only keep their chunks.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;

public class ForgeChunkManager
{
	private static final Map<Object, LoadingCallback> callbacks = new WeakHashMap<Object, LoadingCallback>();
	private static final List<Ticket> tickets = new ArrayList<Ticket>();

	public static enum Type
	{
		NORMAL, ENTITY;
	}

	/** A mod's claim on chunks of a world. */
	public static class Ticket
	{
		private final Object mod;
		private final World world;
		private final Type type;
		private final Set<ChunkCoordIntPair> requestedChunks = new LinkedHashSet<ChunkCoordIntPair>();

		Ticket(Object mod, Type type, World world)
		{
			this.mod = mod;
			this.type = type;
			this.world = world;
		}

		public World getWorld()
		{
			return this.world;
		}

		public Type getType()
		{
			return this.type;
		}

		public Set<ChunkCoordIntPair> getChunkList()
		{
			return this.requestedChunks;
		}
	}

	public interface LoadingCallback
	{
		void ticketsLoaded(List<Ticket> tickets, World world);
	}

	public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback)
	{
		callbacks.put(mod, callback);
	}

	/** A new ticket; null when the mod has set no loading callback, as Forge refuses then. */
	public static Ticket requestTicket(Object mod, World world, Type type)
	{
		if (!callbacks.containsKey(mod))
		{
			System.out.println("The mod " + mod + " has not registered a forced chunk loading callback");
			return null;
		}
		Ticket ticket = new Ticket(mod, type, world);
		tickets.add(ticket);
		return ticket;
	}

	public static void releaseTicket(Ticket ticket)
	{
		if (ticket == null)
		{
			return;
		}
		ticket.requestedChunks.clear();
		tickets.remove(ticket);
	}

	public static void forceChunk(Ticket ticket, ChunkCoordIntPair chunk)
	{
		if (ticket == null || chunk == null)
		{
			return;
		}
		ticket.requestedChunks.add(chunk);
	}

	public static void unforceChunk(Ticket ticket, ChunkCoordIntPair chunk)
	{
		if (ticket == null || chunk == null)
		{
			return;
		}
		ticket.requestedChunks.remove(chunk);
	}
}
