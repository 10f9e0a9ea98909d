// Stand-in for Minecraft 1.7.10's ServerConfigurationManager: the server's player list, operators, player files, chat and packets to players nearby.
package net.minecraft.server.management;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent.PlayerLoggedOutEvent;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerConfigurationManager
{
	/** The players online (EntityPlayerMP); safe to read from other threads (the mod's web threads send to players). */
	public final List field_72404_b = new CopyOnWriteArrayList();

	private final MinecraftServer server;
	private final Map<String, Integer> opLevels = new HashMap<String, Integer>();
	private final UserListBans bans = new UserListBans();
	/** Packets on their way to the client of this process, with the player they were sent to. */
	private final ConcurrentLinkedQueue<Packet> clientPackets = new ConcurrentLinkedQueue<Packet>();
	private EntityPlayerMP clientPlayer;

	public ServerConfigurationManager(MinecraftServer server)
	{
		this.server = server;
	}

	public String[] func_72369_d()
	{
		String[] names = new String[field_72404_b.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = ((EntityPlayerMP) field_72404_b.get(i)).func_70005_c_();
		return names;
	}

	/** The online player of that name (any case), or null. */
	public EntityPlayerMP func_152612_a(String name)
	{
		for (Object o : field_72404_b)
		{
			EntityPlayerMP p = (EntityPlayerMP) o;
			if (p.func_70005_c_().equalsIgnoreCase(name))
				return p;
		}
		return null;
	}

	/** The banned players. */
	public UserListBans func_152608_h()
	{
		return bans;
	}

	/** A player leaves: the logout event fires, its data is saved, it leaves its world and the list. */
	public void func_72367_e(EntityPlayerMP player)
	{
		FMLCommonHandler.instance().bus().post(new PlayerLoggedOutEvent(player));
		func_72391_b(player);
		if (player.field_70170_p != null)
			player.field_70170_p.func_72973_f(player);
		field_72404_b.remove(player);
	}

	/** Host: adds or removes a player from the list. */
	public void addPlayer(EntityPlayerMP player)
	{
		if (!field_72404_b.contains(player))
			field_72404_b.add(player);
	}

	public void removePlayer(EntityPlayerMP player)
	{
		field_72404_b.remove(player);
	}

	/** Host: operator levels (0 for a player who is no operator). */
	public void setOpLevel(String name, int level)
	{
		opLevels.put(name.toLowerCase(), level);
	}

	public int getOpLevel(String name)
	{
		Integer l = opLevels.get(name.toLowerCase());
		return l == null ? 0 : l;
	}

	private File playerFile(EntityPlayer player)
	{
		File dir = new File(server.getSaveDirectory(), "playerdata");
		return new File(dir, player.func_110124_au().toString() + ".dat");
	}

	/** Reads a player's saved data into the player; returns the tag, or null if the player has none. */
	public NBTTagCompound func_72380_a(EntityPlayerMP player)
	{
		File file = playerFile(player);
		NBTTagCompound tag = null;
		if (file.isFile())
		{
			try
			{
				FileInputStream in = new FileInputStream(file);
				try
				{
					tag = CompressedStreamTools.func_74796_a(in);
				}
				finally
				{
					in.close();
				}
			}
			catch (Exception e)
			{
				System.out.println("Failed to load player data for " + player.func_70005_c_() + ": " + e);
			}
		}
		if (tag != null)
			player.func_70020_e(tag);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.LoadFromFile(player, file.getParentFile(), player.func_110124_au().toString()));
		return tag;
	}

	/** Writes a player's data to its file. */
	public void func_72391_b(EntityPlayerMP player)
	{
		File file = playerFile(player);
		file.getParentFile().mkdirs();
		try
		{
			NBTTagCompound tag = new NBTTagCompound();
			player.func_70109_d(tag);
			File tmp = new File(file.getParentFile(), file.getName() + ".tmp");
			FileOutputStream out = new FileOutputStream(tmp);
			try
			{
				CompressedStreamTools.func_74799_a(tag, out);
			}
			finally
			{
				out.close();
			}
			if (file.exists())
				file.delete();
			tmp.renameTo(file);
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.SaveToFile(player, file.getParentFile(), player.func_110124_au().toString()));
		}
		catch (Exception e)
		{
			System.out.println("Failed to save player data for " + player.func_70005_c_() + ": " + e);
		}
	}

	public void func_72389_g()
	{
		for (Object o : field_72404_b)
			func_72391_b((EntityPlayerMP) o);
	}

	/** Chat to every player; the server's console shows it too. */
	public void func_148539_a(IChatComponent message)
	{
		server.func_145747_a(message);
		for (Object o : new ArrayList(field_72404_b))
			((EntityPlayerMP) o).func_145747_a(message);
	}

	public void func_148540_a(Packet packet)
	{
		for (Object o : field_72404_b)
			sendPacketTo((EntityPlayerMP) o, packet);
	}

	/** A packet to every player in the dimension within range of a point. */
	public void func_148541_a(double x, double y, double z, double range, int dimension, Packet packet)
	{
		func_148543_a(null, x, y, z, range, dimension, packet);
	}

	/** A packet to every player but one in the dimension within range of a point. */
	public void func_148543_a(EntityPlayer except, double x, double y, double z, double range, int dimension, Packet packet)
	{
		for (Object o : field_72404_b)
		{
			EntityPlayerMP p = (EntityPlayerMP) o;
			if (p == except || p.field_71093_bK != dimension)
				continue;
			double dx = x - p.field_70165_t;
			double dy = y - p.field_70163_u;
			double dz = z - p.field_70161_v;
			if (dx * dx + dy * dy + dz * dz < range * range)
				sendPacketTo(p, packet);
		}
	}

	/** Host: the player whose client runs in this process (none with a dedicated server). */
	public void setClientPlayer(EntityPlayerMP player)
	{
		clientPlayer = player;
	}

	/** A packet reaches a player's client only where that client runs here. */
	public void sendPacketTo(EntityPlayerMP player, Packet packet)
	{
		if (player != null && player == clientPlayer)
			clientPackets.add(packet);
	}

	/** Host: the next packet for the client, or null. */
	public Packet pollClientPacket()
	{
		return clientPackets.poll();
	}
}
