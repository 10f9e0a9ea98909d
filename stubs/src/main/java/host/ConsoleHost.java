// The console host: plays Minecraft and Forge for the mods found among the compiled classes (loads them, runs a server world and, in single player, the client), driven by verbs read line by line.
package host;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.FMLModContainer;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.discovery.ContainerType;
import cpw.mods.fml.common.discovery.ModCandidate;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.multiplayer.ServerLink;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.Session;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ChunkWatchEvent;
import net.minecraftforge.event.world.WorldEvent;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class ConsoleHost implements ServerLink
{
	/** The top of the stone floor: blocks y = 0 .. FLOOR_TOP - 1 are stone, players stand at FLOOR_TOP. */
	private static final int FLOOR_TOP = 4;
	/** How far (in blocks, each way from 0,0) the floor reaches. */
	private static final int FLOOR_RADIUS = 64;
	/** Chunks watched around a player, each way. */
	private static final int VIEW_CHUNKS = 1;

	private final boolean dedicated;
	private final String playerName;
	private final File gameDir;
	private final File saveDir;
	private final File configDir;
	private final List<FMLModContainer> mods = new ArrayList<FMLModContainer>();

	private MinecraftServer server;
	private WorldServer world;
	private Minecraft mc;
	private WorldClient clientWorld;
	/** The player the verbs act for (the client's player in single player). */
	private EntityPlayerMP current;
	/** The server player whose client runs here (null with a dedicated server). */
	private EntityPlayerMP clientOwner;

	/** Client copies of server entities, by entity id. */
	private final Map<Integer, Entity> clientCopies = new LinkedHashMap<Integer, Entity>();
	/** What the client was last sent of each inventory slot (main then armour). */
	private ItemStack[] sentInventory = new ItemStack[40];
	/** What the client's open window was last sent, and its id. */
	private ItemStack[] sentWindow;
	private int sentWindowId;
	private double[] syncedPosition;
	private float[] syncedRotation;
	/** Chunks each player watches. */
	private final Map<EntityPlayerMP, Set<Long>> watched = new HashMap<EntityPlayerMP, Set<Long>>();

	private final List<Integer> keysToRelease = new ArrayList<Integer>();
	private final List<Integer> buttonsToRelease = new ArrayList<Integer>();
	/** The use key is held for the item the use verb started, until its use ends. */
	private boolean holdingUse;
	private GuiScreen lastScreen;
	private long ticks;
	private boolean running = true;

	/** Loads the mods, starts the server (and the client in single player) and logs the player in. */
	public ConsoleHost(String... args)
	{
		boolean ded = false;
		String name = "Player";
		String dir = "run";
		for (int i = 0; i < args.length; i++)
		{
			if (args[i].equals("--dedicated"))
				ded = true;
			else if (args[i].equals("--name") && i + 1 < args.length)
				name = args[++i];
			else if (args[i].equals("--dir") && i + 1 < args.length)
				dir = args[++i];
			else
				throw new IllegalArgumentException("Unknown argument: " + args[i] + " (use --dedicated, --name NAME, --dir DIR)");
		}
		this.dedicated = ded;
		this.playerName = name;
		this.gameDir = new File(dir).getAbsoluteFile();
		this.saveDir = new File(gameDir, "world");
		this.configDir = new File(gameDir, "config");
		gameDir.mkdirs();
		configDir.mkdirs();
		saveDir.mkdirs();

		FMLCommonHandler.instance().setSide(dedicated ? Side.SERVER : Side.CLIENT, Thread.currentThread());
		FMLCommonHandler.instance().setEffectiveSide(dedicated ? Side.SERVER : Side.CLIENT);
		startLocalApi();

		if (!dedicated)
		{
			mc = new Minecraft(gameDir, new Session(playerName, offlineId(playerName).toString().replace("-", ""), "0"));
			mc.serverLink = this;
			mc.chatListener = new Minecraft.ChatListener()
			{
				@Override
				public void chat(String line)
				{
					System.out.println("[chat " + playerName + "] " + EnumChatFormatting.stripCodes(line));
				}
			};
		}

		loadMods();
		startServer();
		if (!dedicated)
			startClient();
		current = login(playerName, !dedicated);
		drain();
	}

	// ---------------------------------------------------------------- the local web services

	/** With ctb.api naming a port on this machine, the local replacement of the web services is started. */
	private static void startLocalApi()
	{
		String api = System.getProperty("ctb.api");
		if (api == null || api.isEmpty())
			return;
		try
		{
			URI uri = new URI(api);
			String h = uri.getHost();
			if (uri.getPort() <= 0 || h == null || !(h.equals("127.0.0.1") || h.equals("localhost")))
				return;
			LocalApiServer.start(uri.getPort());
		}
		catch (Exception e)
		{
			System.out.println("[host] local web services not started: " + e);
		}
	}

	// ---------------------------------------------------------------- mods

	/** Finds the @Mod classes, makes their instances and proxies, and runs pre-init, init and post-init in dependency order. */
	private void loadMods()
	{
		File classes;
		try
		{
			classes = new File(ConsoleHost.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		}
		catch (Exception e)
		{
			throw new RuntimeException("Cannot find the compiled classes", e);
		}
		List<String> found = new ArrayList<String>();
		scan(classes, classes, found);
		java.util.Collections.sort(found);
		Map<String, FMLModContainer> byId = new LinkedHashMap<String, FMLModContainer>();
		for (String className : found)
		{
			try
			{
				Class<?> c = Class.forName(className, false, ConsoleHost.class.getClassLoader());
				Mod mod = c.getAnnotation(Mod.class);
				if (mod == null)
					continue;
				Map<String, Object> descriptor = new HashMap<String, Object>();
				descriptor.put("modid", mod.modid());
				descriptor.put("name", mod.name());
				descriptor.put("version", mod.version());
				descriptor.put("dependencies", mod.dependencies());
				FMLModContainer mc = new FMLModContainer(className, new ModCandidate(classes, classes, ContainerType.DIR), descriptor);
				byId.put(mod.modid(), mc);
			}
			catch (ClassNotFoundException e)
			{
				throw new RuntimeException(e);
			}
		}
		mods.addAll(sortByDependencies(byId));
		for (FMLModContainer mc : mods)
			Loader.instance().addMod(mc);
		for (FMLModContainer mc : mods)
		{
			Loader.instance().setActiveModContainer(mc);
			try
			{
				Class<?> c = Class.forName(mc.getClassName(), true, ConsoleHost.class.getClassLoader());
				Constructor<?> ctor = c.getDeclaredConstructor();
				ctor.setAccessible(true);
				mc.setMod(ctor.newInstance());
			}
			catch (Exception e)
			{
				throw new RuntimeException("Cannot create the mod " + mc.getClassName(), e);
			}
		}
		for (FMLModContainer mc : mods)
			inject(mc);
		for (FMLModContainer mc : mods)
			lifecycle(mc, new FMLPreInitializationEvent(configDir, mc.getSource(), mc.getModId()));
		for (FMLModContainer mc : mods)
			lifecycle(mc, new FMLInitializationEvent());
		for (FMLModContainer mc : mods)
			lifecycle(mc, new FMLPostInitializationEvent());
		Loader.instance().setActiveModContainer(null);
		if (mc != null)
			mc.registerIcons();
		System.out.println("[host] mods loaded: " + mods);
	}

	/** Collects the classes whose bytes name the @Mod annotation. */
	private static void scan(File root, File dir, List<String> found)
	{
		File[] files = dir.listFiles();
		if (files == null)
			return;
		byte[] needle = "Lcpw/mods/fml/common/Mod;".getBytes(Charset.forName("UTF-8"));
		for (File f : files)
		{
			if (f.isDirectory())
			{
				scan(root, f, found);
				continue;
			}
			if (!f.getName().endsWith(".class"))
				continue;
			try
			{
				byte[] bytes = readAll(f);
				if (indexOf(bytes, needle) < 0)
					continue;
				String rel = root.toURI().relativize(f.toURI()).getPath();
				String name = rel.substring(0, rel.length() - ".class".length()).replace('/', '.');
				if (!name.startsWith("cpw.mods.fml."))
					found.add(name);
			}
			catch (IOException e)
			{
				throw new RuntimeException(e);
			}
		}
	}

	private static byte[] readAll(File f) throws IOException
	{
		FileInputStream in = new FileInputStream(f);
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[8192];
			int n;
			while ((n = in.read(b)) > 0)
				out.write(b, 0, n);
			return out.toByteArray();
		}
		finally
		{
			in.close();
		}
	}

	private static int indexOf(byte[] hay, byte[] needle)
	{
		outer: for (int i = 0; i + needle.length <= hay.length; i++)
		{
			for (int j = 0; j < needle.length; j++)
				if (hay[i + j] != needle[j])
					continue outer;
			return i;
		}
		return -1;
	}

	/** The mods in load order: each after those it names with "after:" and before those it names with "before:". */
	private static List<FMLModContainer> sortByDependencies(Map<String, FMLModContainer> byId)
	{
		Map<String, Set<String>> before = new LinkedHashMap<String, Set<String>>();
		for (String id : byId.keySet())
			before.put(id, new HashSet<String>());
		for (FMLModContainer mc : byId.values())
		{
			for (String dep : mc.getDependencies().split(";"))
			{
				dep = dep.trim();
				int colon = dep.indexOf(':');
				if (colon < 0)
					continue;
				String kind = dep.substring(0, colon);
				String other = dep.substring(colon + 1);
				int at = other.indexOf('@');
				if (at >= 0)
					other = other.substring(0, at);
				if (kind.equals("required-after") || kind.equals("after"))
				{
					if (!byId.containsKey(other))
					{
						if (kind.startsWith("required"))
							throw new RuntimeException("The mod " + mc.getModId() + " needs " + other + ", which is missing");
						continue;
					}
					before.get(mc.getModId()).add(other);
				}
				else if ((kind.equals("required-before") || kind.equals("before")) && byId.containsKey(other))
					before.get(other).add(mc.getModId());
			}
		}
		List<FMLModContainer> order = new ArrayList<FMLModContainer>();
		Set<String> done = new HashSet<String>();
		while (order.size() < byId.size())
		{
			boolean progress = false;
			for (String id : byId.keySet())
			{
				if (done.contains(id) || !done.containsAll(before.get(id)))
					continue;
				done.add(id);
				order.add(byId.get(id));
				progress = true;
			}
			if (!progress)
				throw new RuntimeException("The mods' dependencies form a cycle");
		}
		return order;
	}

	/** Sets the mod's @Mod.Instance and @SidedProxy fields. */
	private void inject(FMLModContainer mc)
	{
		Object mod = mc.getMod();
		for (Field f : mod.getClass().getDeclaredFields())
		{
			try
			{
				Object target = Modifier.isStatic(f.getModifiers()) ? null : mod;
				Mod.Instance inst = f.getAnnotation(Mod.Instance.class);
				if (inst != null)
				{
					Object value = mod;
					if (!inst.value().isEmpty())
					{
						value = null;
						for (FMLModContainer other : mods)
							if (other.getModId().equals(inst.value()))
								value = other.getMod();
					}
					f.setAccessible(true);
					f.set(target, value);
				}
				SidedProxy proxy = f.getAnnotation(SidedProxy.class);
				if (proxy != null)
				{
					String className = dedicated ? proxy.serverSide() : proxy.clientSide();
					Class<?> c = Class.forName(className, true, ConsoleHost.class.getClassLoader());
					Constructor<?> ctor = c.getDeclaredConstructor();
					ctor.setAccessible(true);
					f.setAccessible(true);
					f.set(target, ctor.newInstance());
				}
			}
			catch (Exception e)
			{
				throw new RuntimeException("Cannot set " + f + " of " + mc.getModId(), e);
			}
		}
	}

	/** Calls the mod's @Mod.EventHandler methods that take this event. */
	private void lifecycle(FMLModContainer mc, Object event)
	{
		Loader.instance().setActiveModContainer(mc);
		Object mod = mc.getMod();
		for (Method m : mod.getClass().getMethods())
		{
			if (m.getAnnotation(Mod.EventHandler.class) == null || m.getParameterTypes().length != 1 || !m.getParameterTypes()[0].isInstance(event))
				continue;
			try
			{
				m.invoke(mod, event);
			}
			catch (java.lang.reflect.InvocationTargetException e)
			{
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException)
					throw (RuntimeException) cause;
				if (cause instanceof Error)
					throw (Error) cause;
				throw new RuntimeException(cause);
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
	}

	// ---------------------------------------------------------------- server and client

	/** Creates the server and its world on a flat stone floor (or loads the saved one), then the server starts. */
	private void startServer()
	{
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		server = new MinecraftServer(saveDir, dedicated);
		DimensionManager.setCurrentSaveRootDirectory(saveDir);
		world = new WorldServer();
		server.field_71305_c = new World[] {world};
		File worldFile = new File(saveDir, "world.dat");
		NBTTagCompound saved = null;
		if (worldFile.isFile())
		{
			try
			{
				saved = CompressedStreamTools.func_74797_a(worldFile);
				world.readBlocks(saved);
			}
			catch (IOException e)
			{
				throw new RuntimeException("Cannot read " + worldFile, e);
			}
		}
		else
		{
			for (int x = -FLOOR_RADIUS; x <= FLOOR_RADIUS; x++)
				for (int z = -FLOOR_RADIUS; z <= FLOOR_RADIUS; z++)
					for (int y = 0; y < FLOOR_TOP; y++)
						world.func_147465_d(x, y, z, Blocks.field_150348_b, 0, 0);
		}
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		if (saved != null)
			readEntities(saved);
		for (FMLModContainer mc : mods)
			lifecycle(mc, new FMLServerStartingEvent(server));
		Loader.instance().setActiveModContainer(null);
		FMLCommonHandler.instance().setEffectiveSide(old);
	}

	/** The client's world, a copy of the server's kept in step by it. */
	private void startClient()
	{
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		clientWorld = new WorldClient();
		world.setRemoteCopy(clientWorld);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(clientWorld));
		FMLCommonHandler.instance().setEffectiveSide(old);
	}

	private static UUID offlineId(String name)
	{
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(Charset.forName("UTF-8")));
	}

	/**
	 * A player logs in: its saved data is read, it enters the world at the spawn (or where it was saved), sees the
	 * chunks around it and the login event fires. With a client, the client's player shares its entity id.
	 */
	private EntityPlayerMP login(String name, boolean withClient)
	{
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		try
		{
			GameProfile profile = new GameProfile(offlineId(name), name);
			if (server.func_71203_ab().func_152608_h().func_152702_a(profile))
				throw fail(name + " is banned: " + server.func_71203_ab().func_152608_h().func_152683_b(profile).func_73686_f());
			EntityPlayerMP player = new EntityPlayerMP(world, profile);
			player.func_70012_b(0.5D, FLOOR_TOP, 0.5D, 0.0F, 0.0F);
			boolean op = name.equals(playerName);
			server.func_71203_ab().setOpLevel(name, op ? 4 : 0);
			server.func_71203_ab().func_72380_a(player);
			if (withClient)
			{
				clientOwner = player;
				server.func_71203_ab().setClientPlayer(player);
				NetworkRegistry.INSTANCE.setClientPlayer(player);
			}
			server.func_71203_ab().addPlayer(player);
			world.func_72838_d(player);
			if (withClient)
				createClientPlayer(player);
			watchChunks(player);
			System.out.println("[host] " + name + " logged in (entity " + player.func_145782_y() + ")");
			FMLCommonHandler.instance().bus().post(new PlayerLoggedInEvent(player));
			return player;
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
	}

	private void createClientPlayer(EntityPlayerMP player)
	{
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		try
		{
			EntityClientPlayerMP cp = new EntityClientPlayerMP(mc, clientWorld, player.func_146103_bH());
			cp.setEntityId(player.func_145782_y());
			cp.func_70012_b(player.field_70165_t, player.field_70163_u - player.field_70129_M, player.field_70161_v, player.field_70177_z, player.field_70125_A);
			sentInventory = new ItemStack[40];
			syncedPosition = null;
			syncedRotation = null;
			clientWorld.func_72838_d(cp);
			mc.setWorld(clientWorld, cp);
			syncPlayer();
			// As the game's setDimensionAndSpawnPlayer: a respawned player leaves the game-over screen.
			if (mc.field_71462_r instanceof net.minecraft.client.gui.GuiGameOver)
				mc.func_147108_a(null);
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
	}

	/** The player leaves: the logout event fires, its data is saved and it leaves the world. */
	private void logout(EntityPlayerMP player)
	{
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		try
		{
			server.func_71203_ab().func_72367_e(player);
			watched.remove(player);
			System.out.println("[host] " + player.func_70005_c_() + " logged out");
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
	}

	/** ChunkWatchEvent.Watch for each chunk near the player it does not watch yet. */
	private void watchChunks(EntityPlayerMP player)
	{
		Set<Long> set = watched.get(player);
		if (set == null)
		{
			set = new HashSet<Long>();
			watched.put(player, set);
		}
		int cx = (int) Math.floor(player.field_70165_t) >> 4;
		int cz = (int) Math.floor(player.field_70161_v) >> 4;
		for (int x = cx - VIEW_CHUNKS; x <= cx + VIEW_CHUNKS; x++)
		{
			for (int z = cz - VIEW_CHUNKS; z <= cz + VIEW_CHUNKS; z++)
			{
				long key = ((long) x << 32) | (z & 0xFFFFFFFFL);
				if (set.add(key))
					MinecraftForge.EVENT_BUS.post(new ChunkWatchEvent.Watch(new ChunkCoordIntPair(x, z), player));
			}
		}
	}

	// ---------------------------------------------------------------- the tick

	/** One game tick: the server's, then the client's, then one frame. */
	public void tick()
	{
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		try
		{
			serverTick();
			NetHandlerPlayServer.dropClosed();
			checkPlayers();
			if (mc != null)
			{
				if (clientOwner != null)
					syncClient();
				FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
				clientTick();
				renderFrame();
			}
			releaseInput();
			ticks++;
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
		checkPlayers();
		checkScreen();
	}

	private void serverTick()
	{
		FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		NetworkRegistry.INSTANCE.drain(Side.SERVER);
		FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (World w : server.field_71305_c)
			w.tick();
		for (Object o : new ArrayList<Object>(server.func_71203_ab().field_72404_b))
		{
			EntityPlayerMP p = (EntityPlayerMP) o;
			FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
			FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
			watchChunks(p);
		}
		FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		server.countTick();
		NetworkRegistry.INSTANCE.drain(Side.SERVER);
	}

	private void clientTick()
	{
		NetworkRegistry.INSTANCE.drain(Side.CLIENT);
		FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (mc.field_71441_e != null)
			clientWorld.tick();
		EntityClientPlayerMP cp = mc.field_71439_g;
		if (cp != null)
		{
			FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, cp));
			FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, cp));
		}
		if (holdingUse && (cp == null || !cp.func_71039_bw()))
		{
			holdingUse = false;
			net.minecraft.client.settings.KeyBinding.func_74510_a(mc.field_71474_y.field_74313_G.func_151463_i(), false);
		}
		mc.runTick();
		FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		NetworkRegistry.INSTANCE.drain(Side.CLIENT);
	}

	private void renderFrame()
	{
		FMLCommonHandler.instance().bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 1.0F));
		mc.renderFrame(1.0F);
		FMLCommonHandler.instance().bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 1.0F));
	}

	/** Keys and buttons pressed for one tick go up again. */
	private void releaseInput()
	{
		for (int k : keysToRelease)
			Keyboard.setKeyDown(k, false);
		keysToRelease.clear();
		for (int b : buttonsToRelease)
			Mouse.setButton(b, false);
		buttonsToRelease.clear();
	}

	/**
	 * What the server sends the client each tick: the registered entities' copies (made, moved, removed), the
	 * player's position, state and inventory, and the packets for the client.
	 */
	private void syncClient()
	{
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		try
		{
			Set<Integer> alive = new HashSet<Integer>();
			for (Object o : new ArrayList<Object>(world.field_72996_f))
			{
				Entity e = (Entity) o;
				if (e == clientOwner || e.field_70128_L)
					continue;
				if (!(e instanceof EntityPlayerMP) && EntityRegistry.instance().lookupModSpawn(e.getClass()) == null)
					continue;
				int id = e.func_145782_y();
				alive.add(id);
				Entity copy = clientCopies.get(id);
				if (copy == null)
				{
					copy = spawnCopy(e);
					if (copy == null)
						continue;
				}
				copyState(e, copy);
			}
			for (Integer id : new ArrayList<Integer>(clientCopies.keySet()))
			{
				if (!alive.contains(id))
				{
					Entity copy = clientCopies.remove(id);
					clientWorld.func_72900_e(copy);
				}
			}
			syncPlayer();
			Packet p;
			while ((p = server.func_71203_ab().pollClientPacket()) != null)
				handleClientPacket(p);
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
	}

	/** A client copy of a server entity, made as FML does: by its world constructor, with its spawn data read from bytes; another player is seen as such. */
	private Entity spawnCopy(Entity e)
	{
		if (e instanceof EntityPlayerMP)
		{
			EntityPlayerMP sp = (EntityPlayerMP) e;
			OtherPlayer copy = new OtherPlayer(clientWorld, sp.func_146103_bH());
			copy.setEntityId(sp.func_145782_y());
			copy.func_70012_b(sp.field_70165_t, sp.field_70163_u - sp.field_70129_M, sp.field_70161_v, sp.field_70177_z, sp.field_70125_A);
			clientWorld.func_72838_d(copy);
			clientCopies.put(sp.func_145782_y(), copy);
			return copy;
		}
		try
		{
			Constructor<? extends Entity> ctor = e.getClass().getConstructor(World.class);
			Entity copy = ctor.newInstance(clientWorld);
			copy.setEntityId(e.func_145782_y());
			copy.func_70012_b(e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70177_z, e.field_70125_A);
			copy.getDataWatcher().copyFrom(e.getDataWatcher());
			if (e instanceof IEntityAdditionalSpawnData && copy instanceof IEntityAdditionalSpawnData)
			{
				ByteBuf buf = Unpooled.buffer();
				((IEntityAdditionalSpawnData) e).writeSpawnData(buf);
				((IEntityAdditionalSpawnData) copy).readSpawnData(buf);
			}
			clientWorld.func_72838_d(copy);
			clientCopies.put(e.func_145782_y(), copy);
			return copy;
		}
		catch (Exception ex)
		{
			System.out.println("[host] no client copy of " + e.getClass().getName() + ": " + ex);
			clientCopies.put(e.func_145782_y(), null);
			return null;
		}
	}

	private static void copyState(Entity from, Entity to)
	{
		to.field_70169_q = to.field_70165_t;
		to.field_70167_r = to.field_70163_u;
		to.field_70166_s = to.field_70161_v;
		to.field_70126_B = to.field_70177_z;
		to.field_70127_C = to.field_70125_A;
		to.func_70107_b(from.field_70165_t, from.field_70163_u - from.field_70129_M + to.field_70129_M, from.field_70161_v);
		to.field_70177_z = from.field_70177_z;
		to.field_70125_A = from.field_70125_A;
		to.field_70159_w = from.field_70159_w;
		to.field_70181_x = from.field_70181_x;
		to.field_70179_y = from.field_70179_y;
		if (from instanceof EntityLivingBase && to instanceof EntityLivingBase)
		{
			((EntityLivingBase) to).field_70759_as = ((EntityLivingBase) from).field_70759_as;
			syncLiving((EntityLivingBase) from, (EntityLivingBase) to);
		}
		to.getDataWatcher().copyFrom(from.getDataWatcher());
		if (from instanceof EntityPlayer && to instanceof OtherPlayer)
		{
			InventoryPlayer fi = ((EntityPlayer) from).field_71071_by;
			InventoryPlayer ti = ((EntityPlayer) to).field_71071_by;
			ti.field_70461_c = 0;
			ItemStack held = fi.func_70448_g();
			if (!ItemStack.func_77989_b(held, ti.field_70462_a[0]))
				ti.field_70462_a[0] = held == null ? null : held.func_77946_l();
			for (int i = 0; i < 4; i++)
				if (!ItemStack.func_77989_b(fi.armorInventory[i], ti.armorInventory[i]))
					ti.armorInventory[i] = fi.armorInventory[i] == null ? null : fi.armorInventory[i].func_77946_l();
			((EntityPlayer) to).field_71075_bZ.field_75098_d = ((EntityPlayer) from).field_71075_bZ.field_75098_d;
		}
	}

	/** A living entity's potion effects and attributes (base values and modifiers), from the server's to the client's. */
	private static void syncLiving(EntityLivingBase from, EntityLivingBase to)
	{
		Map<Integer, net.minecraft.potion.PotionEffect> server = new HashMap<Integer, net.minecraft.potion.PotionEffect>();
		for (net.minecraft.potion.PotionEffect e : from.getActivePotionEffects())
			server.put(e.getPotionID(), e);
		for (net.minecraft.potion.PotionEffect e : new ArrayList<net.minecraft.potion.PotionEffect>(to.getActivePotionEffects()))
		{
			net.minecraft.potion.PotionEffect se = server.get(e.getPotionID());
			if (se == null || se.func_76458_c() != e.func_76458_c() || se.func_76459_b() > e.func_76459_b())
				to.func_82170_o(e.getPotionID());
		}
		for (net.minecraft.potion.PotionEffect se : server.values())
		{
			boolean has = false;
			for (net.minecraft.potion.PotionEffect e : to.getActivePotionEffects())
				has |= e.getPotionID() == se.getPotionID();
			if (!has)
				to.func_70690_d(new net.minecraft.potion.PotionEffect(se));
		}
		for (net.minecraft.entity.ai.attributes.IAttributeInstance si : from.getAllAttributes())
		{
			net.minecraft.entity.ai.attributes.IAttributeInstance ci = to.registerAttribute(si.getAttribute());
			if (ci.getBaseValue() != si.getBaseValue())
				ci.func_111128_a(si.getBaseValue());
			for (net.minecraft.entity.ai.attributes.AttributeModifier m : new ArrayList<net.minecraft.entity.ai.attributes.AttributeModifier>(ci.getModifiers()))
			{
				net.minecraft.entity.ai.attributes.AttributeModifier sm = si.func_111127_a(m.getID());
				if (sm == null || sm.func_111164_d() != m.func_111164_d() || sm.getOperation() != m.getOperation())
					ci.func_111124_b(m);
			}
			for (net.minecraft.entity.ai.attributes.AttributeModifier sm : si.getModifiers())
				if (ci.func_111127_a(sm.getID()) == null)
					ci.func_111121_a(sm);
		}
	}

	/** Another player as the client sees him: moved by the server, hurt only there, his held item and armour shown. */
	private static class OtherPlayer extends AbstractClientPlayer
	{
		OtherPlayer(World world, GameProfile profile)
		{
			super(world, profile);
		}

		@Override
		public boolean func_70097_a(net.minecraft.util.DamageSource source, float amount)
		{
			return true;
		}

		@Override
		public void func_145747_a(net.minecraft.util.IChatComponent message)
		{
			Minecraft.func_71410_x().printChat(message.func_150260_c());
		}
	}

	/**
	 * The client's player and the server's: a move or turn made on the server (teleport, mod code) goes to the
	 * client, otherwise the client's own move and turn go to the server; the server's state, capabilities and
	 * changed inventory slots go to the client.
	 */
	private void syncPlayer()
	{
		EntityClientPlayerMP cp = mc.field_71439_g;
		EntityPlayerMP sp = clientOwner;
		if (cp == null || sp == null)
			return;
		double[] spos = {sp.field_70165_t, sp.field_70163_u, sp.field_70161_v};
		float[] srot = {sp.field_70177_z, sp.field_70125_A};
		boolean movedOnServer = syncedPosition == null || spos[0] != syncedPosition[0] || spos[1] != syncedPosition[1] || spos[2] != syncedPosition[2];
		boolean turnedOnServer = syncedRotation == null || srot[0] != syncedRotation[0] || srot[1] != syncedRotation[1];
		double dy = cp.field_70129_M - sp.field_70129_M;
		if (movedOnServer)
			cp.func_70107_b(sp.field_70165_t, sp.field_70163_u + dy, sp.field_70161_v);
		else if (cp.field_70165_t != sp.field_70165_t || cp.field_70163_u != sp.field_70163_u + dy || cp.field_70161_v != sp.field_70161_v)
			sp.func_70107_b(cp.field_70165_t, cp.field_70121_D.field_72338_b + sp.field_70129_M, cp.field_70161_v); // the feet (box bottom), as the game's client reports them
		if (turnedOnServer)
		{
			cp.field_70177_z = sp.field_70177_z;
			cp.field_70125_A = sp.field_70125_A;
			cp.field_70759_as = sp.field_70759_as;
		}
		else
		{
			sp.field_70177_z = cp.field_70177_z;
			sp.field_70125_A = cp.field_70125_A;
			sp.field_70759_as = cp.field_70759_as;
		}
		syncedPosition = new double[] {sp.field_70165_t, sp.field_70163_u, sp.field_70161_v};
		syncedRotation = new float[] {sp.field_70177_z, sp.field_70125_A};
		cp.getDataWatcher().copyFrom(sp.getDataWatcher());
		syncLiving(sp, cp);
		cp.field_71075_bZ.field_75098_d = sp.field_71075_bZ.field_75098_d;
		cp.field_71075_bZ.field_75101_c = sp.field_71075_bZ.field_75101_c;
		cp.field_71075_bZ.field_75100_b = sp.field_71075_bZ.field_75100_b;
		cp.field_71075_bZ.disableDamage = sp.field_71075_bZ.disableDamage;
		mc.field_71442_b.setCreative(sp.field_71075_bZ.field_75098_d);
		InventoryPlayer si = sp.field_71071_by;
		InventoryPlayer ci = cp.field_71071_by;
		for (int i = 0; i < 40; i++)
		{
			ItemStack s = i < 36 ? si.field_70462_a[i] : si.armorInventory[i - 36];
			if (ItemStack.func_77989_b(s, sentInventory[i]))
				continue;
			sentInventory[i] = s == null ? null : s.func_77946_l();
			ItemStack c = s == null ? null : s.func_77946_l();
			if (i < 36)
				ci.field_70462_a[i] = c;
			else
				ci.armorInventory[i - 36] = c;
		}
		syncWindow(sp, cp);
	}

	/** The server's open window: its changed slots go to the client's window of the same id. */
	private void syncWindow(EntityPlayerMP sp, EntityClientPlayerMP cp)
	{
		net.minecraft.inventory.Container server = sp.field_71070_bA;
		net.minecraft.inventory.Container client = cp.field_71070_bA;
		if (server == null || server == sp.field_71069_bz || client == null || client == cp.field_71069_bz || server.field_75152_c != client.field_75152_c)
		{
			sentWindow = null;
			return;
		}
		int n = Math.min(server.field_75151_b.size(), client.field_75151_b.size());
		if (sentWindow == null || sentWindowId != server.field_75152_c || sentWindow.length != n)
		{
			sentWindow = new ItemStack[n];
			sentWindowId = server.field_75152_c;
			for (int i = 0; i < n; i++)
				sentWindow[i] = client.func_75139_a(i).func_75211_c() == null ? null : client.func_75139_a(i).func_75211_c().func_77946_l();
		}
		for (int i = 0; i < n; i++)
		{
			ItemStack s = server.func_75139_a(i).func_75211_c();
			if (ItemStack.func_77989_b(s, sentWindow[i]))
				continue;
			sentWindow[i] = s == null ? null : s.func_77946_l();
			client.func_75139_a(i).func_75215_d(s == null ? null : s.func_77946_l());
		}
	}

	/** A packet of the game's for the client: a tile's description reaches its copy in the client world; sounds do nothing. */
	private void handleClientPacket(Packet packet)
	{
		if (packet instanceof S35PacketUpdateTileEntity)
		{
			S35PacketUpdateTileEntity s35 = (S35PacketUpdateTileEntity) packet;
			TileEntity tile = clientWorld.func_147438_o(s35.func_148856_c(), s35.func_148855_d(), s35.func_148854_e());
			if (tile != null)
				tile.onDataPacket(new NetworkManager(true), s35);
		}
	}

	/** Drains the message queues of both sides (and what the handlers send in turn). */
	private void drain()
	{
		NetworkRegistry.INSTANCE.drainAll();
		NetHandlerPlayServer.dropClosed();
		checkPlayers();
		checkScreen();
	}

	/** A player the server dropped (kicked) is gone for the verbs; the client of a dropped player leaves the world. */
	private void checkPlayers()
	{
		List list = server.func_71203_ab().field_72404_b;
		for (EntityPlayerMP p : new ArrayList<EntityPlayerMP>(watched.keySet()))
			if (!list.contains(p))
				watched.remove(p);
		if (clientOwner != null && !list.contains(clientOwner))
		{
			if (running)
				System.out.println("[host] the client lost its connection to the server");
			leaveWorld();
		}
		if (current != null && !list.contains(current))
			current = list.isEmpty() ? null : (EntityPlayerMP) list.get(0);
	}

	/** The client has left the server: its world and player are gone. */
	private void leaveWorld()
	{
		clientOwner = null;
		server.func_71203_ab().setClientPlayer(null);
		NetworkRegistry.INSTANCE.setClientPlayer(null);
		for (Entity copy : clientCopies.values())
			if (copy != null)
				clientWorld.func_72973_f(copy);
		clientCopies.clear();
		if (mc.field_71439_g != null)
			clientWorld.func_72973_f(mc.field_71439_g);
		mc.setWorld(null, null);
	}

	/**
	 * The client leaves the world as the game's in-game menu does: its player logs out, the client world is
	 * unloaded, and the title screen shows.
	 */
	private void disconnect()
	{
		logout(clientOwner);
		leaveWorld();
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(clientWorld));
		mc.func_147108_a(null);
		FMLCommonHandler.instance().setEffectiveSide(old);
		System.out.println("disconnected");
	}

	/** Prints the screen that opened since the last look. */
	private void checkScreen()
	{
		if (mc == null)
			return;
		GuiScreen s = mc.field_71462_r;
		if (s != lastScreen)
		{
			lastScreen = s;
			if (s != null)
				System.out.println("[screen] " + s.getClass().getSimpleName());
		}
	}

	// ---------------------------------------------------------------- the client's packets to the server (ServerLink)

	private void onServer(Runnable r)
	{
		NetworkRegistry.INSTANCE.enqueueTask(Side.SERVER, r);
	}

	@Override
	public void sendChat(final String message)
	{
		onServer(new Runnable()
		{
			@Override
			public void run()
			{
				chat(clientOwner, message);
			}
		});
	}

	@Override
	public void respawn()
	{
		onServer(new Runnable()
		{
			@Override
			public void run()
			{
				respawnPlayer(clientOwner);
			}
		});
	}

	@Override
	public void closeWindow(final int windowId)
	{
		onServer(new Runnable()
		{
			@Override
			public void run()
			{
				if (clientOwner != null)
					clientOwner.func_71053_j();
			}
		});
	}

	@Override
	public void windowClick(final int windowId, final int slotId, final int button, final int mode, ItemStack clientResult)
	{
		onServer(new Runnable()
		{
			@Override
			public void run()
			{
				EntityPlayerMP p = clientOwner;
				if (p != null && p.field_71070_bA != null && p.field_71070_bA.field_75152_c == windowId)
					p.field_71070_bA.func_75144_a(slotId, button, mode, p);
			}
		});
	}

	@Override
	public void useItem(ItemStack stack)
	{
		onServer(new Runnable()
		{
			@Override
			public void run()
			{
				serverUseItem(clientOwner);
			}
		});
	}

	@Override
	public void releaseUseItem()
	{
		onServer(new Runnable()
		{
			@Override
			public void run()
			{
				if (clientOwner != null)
					clientOwner.func_71034_by();
			}
		});
	}

	@Override
	public void useItemOnBlock(final int x, final int y, final int z, final int side, final float hitX, final float hitY, final float hitZ)
	{
		onServer(new Runnable()
		{
			@Override
			public void run()
			{
				serverUseOnBlock(clientOwner, x, y, z, side, hitX, hitY, hitZ);
			}
		});
	}

	@Override
	public void clickBlock(final int x, final int y, final int z, final int side)
	{
		onServer(new Runnable()
		{
			@Override
			public void run()
			{
				serverClickBlock(clientOwner, x, y, z, side);
			}
		});
	}

	@Override
	public void attackEntity(Entity target)
	{
		final int id = target.func_145782_y();
		onServer(new Runnable()
		{
			@Override
			public void run()
			{
				Entity e = world.func_73045_a(id);
				if (clientOwner != null && e != null)
					clientOwner.func_71059_n(e);
			}
		});
	}

	@Override
	public void interactWithEntity(Entity target)
	{
		final int id = target.func_145782_y();
		onServer(new Runnable()
		{
			@Override
			public void run()
			{
				Entity e = world.func_73045_a(id);
				if (clientOwner != null && e != null)
					clientOwner.func_70998_m(e);
			}
		});
	}

	@Override
	public void heldItemChange(final int slot)
	{
		onServer(new Runnable()
		{
			@Override
			public void run()
			{
				if (clientOwner != null && slot >= 0 && slot < 9)
					clientOwner.field_71071_by.field_70461_c = slot;
			}
		});
	}

	@Override
	public void sneaking(final boolean sneaking)
	{
		onServer(new Runnable()
		{
			@Override
			public void run()
			{
				if (clientOwner != null)
					clientOwner.setSneaking(sneaking);
			}
		});
	}

	@Override
	public String savedWorld()
	{
		return saveDir.getName();
	}

	@Override
	public void joinWorld()
	{
		startClient();
		current = login(playerName, true);
	}

	// ---------------------------------------------------------------- what the server does for a player

	/** A chat line from a player: a command runs; other text goes to everyone unless a ServerChatEvent handler cancels it. */
	private void chat(EntityPlayerMP player, String message)
	{
		if (player == null)
			return;
		if (message.startsWith("/"))
		{
			server.executeCommand(player, message);
			return;
		}
		ChatComponentText component = new ChatComponentText("<" + player.func_70005_c_() + "> " + message);
		ServerChatEvent event = new ServerChatEvent(player, message, component);
		if (MinecraftForge.EVENT_BUS.post(event))
			return;
		server.func_71203_ab().func_148539_a(event.component);
	}

	/** The held item used in the air, as the server does it. */
	private void serverUseItem(EntityPlayerMP player)
	{
		if (player == null)
			return;
		ItemStack stack = player.field_71071_by.func_70448_g();
		if (stack == null)
			return;
		PlayerInteractEvent event = new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1, world);
		MinecraftForge.EVENT_BUS.post(event);
		if (event.useItem == Event.Result.DENY)
			return;
		int size = stack.field_77994_a;
		int damage = stack.func_77960_j();
		ItemStack result = stack.func_77957_a(world, player);
		if (result == stack && (result == null || result.field_77994_a == size && result.func_77988_m() <= 0 && result.func_77960_j() == damage))
			return;
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = result;
		if (result != null && result.field_77994_a <= 0)
			player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
	}

	/** A right-click on a block, as the server does it: the block is activated, else the held item is used on it. */
	private boolean serverUseOnBlock(EntityPlayerMP player, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		if (player == null)
			return false;
		PlayerInteractEvent event = new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, x, y, z, side, world);
		if (MinecraftForge.EVENT_BUS.post(event))
		{
			world.func_147471_g(x, y, z);
			return false;
		}
		ItemStack stack = player.field_71071_by.func_70448_g();
		boolean result = false;
		if (!player.func_70093_af() || stack == null)
		{
			if (event.useBlock != Event.Result.DENY)
				result = world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ);
			else
				result = event.useItem != Event.Result.ALLOW;
		}
		if (stack != null && !result && event.useItem != Event.Result.DENY)
		{
			result = stack.func_77943_a(player, world, x, y, z, side, hitX, hitY, hitZ);
			if (stack.field_77994_a <= 0 && player.field_71071_by.func_70448_g() == stack)
				player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
		}
		return result;
	}

	/** A left-click on a block, as the server does it: clicked, and broken where the player breaks it at once (creative, or no hardness). */
	private void serverClickBlock(EntityPlayerMP player, int x, int y, int z, int side)
	{
		if (player == null)
			return;
		PlayerInteractEvent event = new PlayerInteractEvent(player, PlayerInteractEvent.Action.LEFT_CLICK_BLOCK, x, y, z, side, world);
		if (MinecraftForge.EVENT_BUS.post(event))
			return;
		Block block = world.func_147439_a(x, y, z);
		if (block == Blocks.field_150350_a)
			return;
		boolean creative = player.field_71075_bZ.field_75098_d;
		if (!creative && event.useBlock != Event.Result.DENY)
			block.func_149699_a(world, x, y, z, player);
		if (world.func_147439_a(x, y, z) != block)
			return;
		if (!creative && block.func_149712_f(world, x, y, z) != 0.0F)
		{
			System.out.println("[host] " + player.func_70005_c_() + " hits " + Block.nameOf(block) + " at " + x + " " + y + " " + z + "; it does not break at once");
			return;
		}
		int meta = world.func_72805_g(x, y, z);
		BlockEvent.BreakEvent breakEvent = new BlockEvent.BreakEvent(x, y, z, world, block, meta, player);
		if (MinecraftForge.EVENT_BUS.post(breakEvent))
		{
			world.func_147471_g(x, y, z);
			return;
		}
		if (world.func_147480_a(x, y, z, !creative))
			block.func_149664_b(world, x, y, z, meta);
	}

	/** A dead player comes back at the spawn as a new player object with the same id, as the game does. */
	private void respawnPlayer(EntityPlayerMP old)
	{
		if (old == null || old.func_110143_aJ() > 0.0F)
			return;
		EntityPlayerMP p = new EntityPlayerMP(world, old.func_146103_bH());
		p.clonePlayer(old, false);
		p.setEntityId(old.func_145782_y());
		p.func_70012_b(0.5D, FLOOR_TOP, 0.5D, 0.0F, 0.0F);
		world.func_72973_f(old);
		server.func_71203_ab().removePlayer(old);
		watched.remove(old);
		server.func_71203_ab().addPlayer(p);
		world.func_72838_d(p);
		if (old == clientOwner)
		{
			clientOwner = p;
			server.func_71203_ab().setClientPlayer(p);
			NetworkRegistry.INSTANCE.setClientPlayer(p);
			clientWorld.func_72973_f(mc.field_71439_g);
			createClientPlayer(p);
		}
		if (old == current)
			current = p;
		watchChunks(p);
		System.out.println("[host] " + p.func_70005_c_() + " respawned");
	}

	// ---------------------------------------------------------------- verbs

	/** Runs one console line and returns what it printed (also printed to standard output). */
	public String exec(String line)
	{
		PrintStream old = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		final PrintStream capture;
		try
		{
			capture = new PrintStream(captured, true, "UTF-8");
		}
		catch (java.io.UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
		final PrintStream original = old;
		PrintStream tee = new PrintStream(new OutputStream()
		{
			@Override
			public void write(int b)
			{
				original.write(b);
				capture.write(b);
			}

			@Override
			public void write(byte[] b, int off, int len)
			{
				original.write(b, off, len);
				capture.write(b, off, len);
			}

			@Override
			public void flush()
			{
				original.flush();
				capture.flush();
			}
		}, true);
		System.setOut(tee);
		try
		{
			try
			{
				run(line.trim());
			}
			catch (VerbException e)
			{
				System.out.println(e.getMessage());
			}
			catch (RuntimeException e)
			{
				System.out.println("error: " + e);
				e.printStackTrace(System.out);
			}
			drain();
		}
		finally
		{
			tee.flush();
			System.setOut(old);
		}
		try
		{
			return captured.toString("UTF-8");
		}
		catch (java.io.UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
	}

	/** Whether the host still runs (false after quit). */
	public boolean isRunning()
	{
		return running;
	}

	/** A verb's one-line failure. */
	private static class VerbException extends RuntimeException
	{
		VerbException(String message)
		{
			super(message);
		}
	}

	private static VerbException fail(String message)
	{
		return new VerbException("error: " + message);
	}

	private void run(String line)
	{
		if (line.isEmpty() || line.startsWith("#"))
			return;
		if (!running)
			throw fail("the host has quit");
		if (line.startsWith("/"))
		{
			command(current, line);
			return;
		}
		String[] w = line.split("\\s+");
		String verb = w[0];
		if (verb.equals("as"))
		{
			need(w, 3, "as NAME /command");
			EntityPlayerMP p = player(w[1]);
			String rest = line.substring(2).trim().substring(w[1].length()).trim();
			if (!rest.startsWith("/"))
				throw fail("usage: as NAME /command");
			command(p, rest);
		}
		else if (verb.equals("join"))
		{
			need(w, 2, "join NAME");
			if (server.func_71203_ab().func_152612_a(w[1]) != null)
				throw fail(w[1] + " is already online");
			login(w[1], false);
		}
		else if (verb.equals("leave"))
		{
			need(w, 2, "leave NAME");
			EntityPlayerMP p = player(w[1]);
			if (p == clientOwner)
				throw fail(w[1] + " is the client's own player");
			logout(p);
			if (p == current)
				current = server.func_71203_ab().field_72404_b.isEmpty() ? null : (EntityPlayerMP) server.func_71203_ab().field_72404_b.get(0);
		}
		else if (verb.equals("tick"))
		{
			int n = w.length > 1 ? integer(w[1]) : 1;
			if (n < 0)
				throw fail("bad tick count: " + w[1]);
			for (int i = 0; i < n; i++)
				tick();
			System.out.println("ticked " + n + " (tick " + ticks + ")");
		}
		else if (verb.equals("give"))
		{
			need(w, 2, "give ITEM [COUNT]");
			EntityPlayerMP p = me();
			Item item = Item.byName(w[1]);
			if (item == null)
				throw fail("unknown item: " + w[1]);
			int count = w.length > 2 ? integer(w[2]) : 1;
			if (count <= 0)
				throw fail("bad count: " + w[2]);
			ItemStack stack = new ItemStack(item, count);
			onSide(Side.SERVER);
			if (!p.field_71071_by.func_70441_a(stack) && stack.field_77994_a > 0)
				throw fail("no room in the inventory for " + stack.field_77994_a + " " + Item.nameOf(item));
			System.out.println("gave " + count + " " + Item.nameOf(item) + " to " + p.func_70005_c_());
			if (mc != null)
				syncPlayer();
		}
		else if (verb.equals("hold"))
		{
			need(w, 2, "hold SLOT");
			int slot = integer(w[1]);
			if (slot < 0 || slot > 8)
				throw fail("hotbar slots are 0-8: " + w[1]);
			EntityPlayerMP p = me();
			p.field_71071_by.field_70461_c = slot;
			if (p == clientOwner && mc.field_71439_g != null)
				mc.field_71439_g.field_71071_by.field_70461_c = slot;
			ItemStack s = p.field_71071_by.func_70448_g();
			System.out.println("holding slot " + slot + ": " + describe(s));
		}
		else if (verb.equals("inv"))
		{
			EntityPlayerMP p = me();
			InventoryPlayer inv = p.field_71071_by;
			System.out.println("inventory of " + p.func_70005_c_() + " (holding slot " + inv.field_70461_c + "):");
			for (int i = 0; i < inv.field_70462_a.length; i++)
				if (inv.field_70462_a[i] != null)
					System.out.println("  slot " + i + ": " + describe(inv.field_70462_a[i]));
			for (int i = 0; i < inv.armorInventory.length; i++)
				if (inv.armorInventory[i] != null)
					System.out.println("  armour " + i + ": " + describe(inv.armorInventory[i]));
		}
		else if (verb.equals("use"))
		{
			EntityPlayerMP p = me();
			if (p == clientOwner)
			{
				ItemStack held = mc.field_71439_g.field_71071_by.func_70448_g();
				if (held == null)
					throw fail("nothing held");
				onSide(Side.CLIENT);
				if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(mc.field_71439_g, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1, clientWorld)))
					mc.field_71442_b.func_78769_a(mc.field_71439_g, clientWorld, held);
				holdingUse = mc.field_71439_g.func_71039_bw();
				if (holdingUse)
					net.minecraft.client.settings.KeyBinding.func_74510_a(mc.field_71474_y.field_74313_G.func_151463_i(), true);
			}
			else
			{
				if (p.field_71071_by.func_70448_g() == null)
					throw fail("nothing held");
				onSide(Side.SERVER);
				serverUseItem(p);
			}
			System.out.println("used " + describe(p.field_71071_by.func_70448_g()));
		}
		else if (verb.equals("useon"))
		{
			need(w, 4, "useon X Y Z [FACE]");
			int x = integer(w[1]), y = integer(w[2]), z = integer(w[3]);
			int face = w.length > 4 ? integer(w[4]) : 1;
			if (face < 0 || face > 5)
				throw fail("faces are 0-5: " + w[4]);
			EntityPlayerMP p = me();
			boolean done;
			if (p == clientOwner)
			{
				onSide(Side.CLIENT);
				EntityClientPlayerMP cp = mc.field_71439_g;
				ItemStack stack = cp.field_71071_by.func_70448_g();
				done = false;
				if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(cp, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, x, y, z, face, clientWorld)))
					done = mc.field_71442_b.func_78760_a(cp, clientWorld, stack, x, y, z, face, net.minecraft.util.Vec3.func_72443_a(x + 0.5D, y + 0.5D, z + 0.5D));
				if (stack != null && stack.field_77994_a == 0 && cp.field_71071_by.func_70448_g() == stack)
					cp.field_71071_by.field_70462_a[cp.field_71071_by.field_70461_c] = null;
				if (!done)
				{
					ItemStack held = cp.field_71071_by.func_70448_g();
					if (held != null)
						mc.field_71442_b.func_78769_a(cp, clientWorld, held);
				}
			}
			else
			{
				onSide(Side.SERVER);
				done = serverUseOnBlock(p, x, y, z, face, 0.5F, 0.5F, 0.5F);
				if (!done)
					serverUseItem(p);
			}
			System.out.println("used " + describe(p.field_71071_by.func_70448_g()) + " on " + Block.nameOf(world.func_147439_a(x, y, z)) + " at " + x + " " + y + " " + z);
		}
		else if (verb.equals("hit"))
		{
			need(w, 4, "hit X Y Z");
			int x = integer(w[1]), y = integer(w[2]), z = integer(w[3]);
			EntityPlayerMP p = me();
			if (p == clientOwner)
			{
				onSide(Side.CLIENT);
				if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(mc.field_71439_g, PlayerInteractEvent.Action.LEFT_CLICK_BLOCK, x, y, z, 1, clientWorld)))
					mc.field_71442_b.func_78743_b(x, y, z, 1);
			}
			else
			{
				onSide(Side.SERVER);
				serverClickBlock(p, x, y, z, 1);
			}
			System.out.println("hit " + x + " " + y + " " + z);
		}
		else if (verb.equals("attack") || verb.equals("interact"))
		{
			need(w, 2, verb + " ID");
			int id = integer(w[1]);
			EntityPlayerMP p = me();
			Entity target = world.func_73045_a(id);
			if (target == null)
				throw fail("no such entity: " + id);
			boolean attack = verb.equals("attack");
			if (p == clientOwner)
			{
				Entity copy = clientWorld.func_73045_a(id);
				if (copy == null)
					throw fail("the client has no copy of entity " + id);
				onSide(Side.CLIENT);
				if (attack)
					mc.field_71442_b.func_78764_a(mc.field_71439_g, copy);
				else
					mc.field_71442_b.func_78768_b(mc.field_71439_g, copy);
			}
			else
			{
				onSide(Side.SERVER);
				if (attack)
					p.func_71059_n(target);
				else
					p.func_70998_m(target);
			}
			System.out.println((attack ? "attacked " : "interacted with ") + describe(target));
		}
		else if (verb.equals("place"))
		{
			need(w, 5, "place BLOCK X Y Z [META]");
			Block block = Block.byName(w[1]);
			if (block == null || (block == Blocks.field_150350_a && !w[1].endsWith("air")))
				throw fail("unknown block: " + w[1]);
			int x = integer(w[2]), y = integer(w[3]), z = integer(w[4]);
			int meta = w.length > 5 ? integer(w[5]) : 0;
			if (y < 0 || y > 255)
				throw fail("y must be 0-255: " + w[3]);
			if (meta < 0 || meta > 15)
				throw fail("metadata must be 0-15: " + w[5]);
			onSide(Side.SERVER);
			world.func_147465_d(x, y, z, block, meta, 3);
			System.out.println("placed " + Block.nameOf(block) + ":" + meta + " at " + x + " " + y + " " + z);
		}
		else if (verb.equals("block"))
		{
			need(w, 4, "block X Y Z");
			int x = integer(w[1]), y = integer(w[2]), z = integer(w[3]);
			Block block = world.func_147439_a(x, y, z);
			System.out.println(x + " " + y + " " + z + ": " + Block.nameOf(block) + " meta " + world.func_72805_g(x, y, z));
			TileEntity tile = world.func_147438_o(x, y, z);
			if (tile != null)
			{
				NBTTagCompound tag = new NBTTagCompound();
				tile.func_145841_b(tag);
				System.out.println("  tile " + tile.getClass().getName() + " " + tag);
			}
		}
		else if (verb.equals("tp"))
		{
			need(w, 4, "tp X Y Z");
			double x = number(w[1]), y = number(w[2]), z = number(w[3]);
			EntityPlayerMP p = me();
			onSide(Side.SERVER);
			p.func_70634_a(x, y, z);
			if (p == clientOwner)
			{
				syncPlayer();
			}
			System.out.println("teleported " + p.func_70005_c_() + " to " + x + " " + y + " " + z);
		}
		else if (verb.equals("look"))
		{
			need(w, 3, "look YAW PITCH");
			float yaw = (float) number(w[1]), pitch = (float) number(w[2]);
			if (pitch < -90 || pitch > 90)
				throw fail("pitch must be -90 to 90: " + w[2]);
			EntityPlayerMP p = me();
			turn(p, yaw, pitch);
			if (p == clientOwner)
			{
				turn(mc.field_71439_g, yaw, pitch);
				syncPlayer();
				onSide(Side.CLIENT);
				mc.updateTarget();
			}
			System.out.println(p.func_70005_c_() + " looks at yaw " + yaw + " pitch " + pitch + (p == clientOwner ? ", target " + target() : ""));
		}
		else if (verb.equals("key"))
		{
			need(w, 2, "key NAME [down|up]");
			client();
			int k = Keyboard.getKeyIndex(w[1].toUpperCase());
			if (k <= 0)
				throw fail("unknown key: " + w[1]);
			String how = w.length > 2 ? w[2] : "press";
			if (how.equals("down"))
				Keyboard.setKeyDown(k, true);
			else if (how.equals("up"))
				Keyboard.setKeyDown(k, false);
			else if (how.equals("press"))
			{
				Keyboard.setKeyDown(k, true);
				keysToRelease.add(k);
			}
			else
				throw fail("usage: key NAME [down|up]");
			System.out.println("key " + Keyboard.getKeyName(k) + " " + (how.equals("press") ? "pressed" : how));
		}
		else if (verb.equals("mouse"))
		{
			need(w, 2, "mouse BUTTON [down|up] | mouse X Y");
			client();
			if (w.length == 3 && isInteger(w[1]) && isInteger(w[2]))
			{
				client();
				mc.setMouseScreenPosition(integer(w[1]), integer(w[2]));
				System.out.println("mouse at " + w[1] + " " + w[2]);
				return;
			}
			int b = button(w[1]);
			String how = w.length > 2 ? w[2] : "press";
			if (how.equals("down"))
				Mouse.setButton(b, true);
			else if (how.equals("up"))
				Mouse.setButton(b, false);
			else if (how.equals("press"))
			{
				Mouse.setButton(b, true);
				buttonsToRelease.add(b);
			}
			else
				throw fail("usage: mouse BUTTON [down|up]");
			System.out.println("mouse button " + b + " " + (how.equals("press") ? "pressed" : how));
		}
		else if (verb.equals("screen"))
		{
			printScreen(screen());
		}
		else if (verb.equals("button"))
		{
			need(w, 2, "button ID");
			GuiScreen s = screen();
			int id = integer(w[1]);
			GuiButton found = null;
			for (GuiButton b : s.getButtons())
				if (b.field_146127_k == id && (found == null || b.field_146125_m))
					found = b;
			if (found == null)
				throw fail("no button " + id + " on " + s.getClass().getSimpleName());
			int x = found.field_146128_h + found.func_146117_b() / 2;
			int y = found.field_146129_i + found.func_154310_c() / 2;
			onSide(Side.CLIENT);
			mc.setMouseScreenPosition(x, y);
			s.hostMousePressed(x, y, 0);
			s.hostMouseReleased(x, y, 0);
			System.out.println("clicked button " + id + " '" + found.field_146126_j + "' at " + x + " " + y);
		}
		else if (verb.equals("click"))
		{
			need(w, 3, "click X Y [BUTTON]");
			GuiScreen s = screen();
			int x = integer(w[1]), y = integer(w[2]);
			int b = w.length > 3 ? button(w[3]) : 0;
			onSide(Side.CLIENT);
			mc.setMouseScreenPosition(x, y);
			s.hostMousePressed(x, y, b);
			s.hostMouseReleased(x, y, b);
			System.out.println("clicked " + x + " " + y + " with button " + b);
		}
		else if (verb.equals("type"))
		{
			need(w, 2, "type TEXT");
			screen();
			onSide(Side.CLIENT);
			mc.typeText(line.substring(line.indexOf(' ') + 1));
			System.out.println("typed");
		}
		else if (verb.equals("esc"))
		{
			screen();
			onSide(Side.CLIENT);
			mc.pressEscape();
			System.out.println("escape");
		}
		else if (verb.equals("entities"))
		{
			double radius = w.length > 1 ? number(w[1]) : -1;
			EntityPlayerMP p = current;
			for (Object o : new ArrayList<Object>(world.field_72996_f))
			{
				Entity e = (Entity) o;
				if (radius >= 0 && p != null && e.func_70011_f(p.field_70165_t, p.field_70163_u, p.field_70161_v) > radius)
					continue;
				System.out.println(describe(e));
			}
		}
		else if (verb.equals("say"))
		{
			need(w, 2, "say TEXT");
			String text = line.substring(line.indexOf(' ') + 1);
			EntityPlayerMP p = me();
			if (p == clientOwner)
				mc.field_71439_g.func_71165_d(text);
			else
			{
				onSide(Side.SERVER);
				chat(p, text);
			}
		}
		else if (verb.equals("save"))
		{
			save();
		}
		else if (verb.equals("hud"))
		{
			client();
			System.out.println("hud: " + mc.field_71466_p.hudLines.size() + " line(s) drawn in the last frame");
			for (String l : mc.field_71466_p.hudLines)
				System.out.println("  " + l);
		}
		else if (verb.equals("console"))
		{
			String rest = line.substring(verb.length()).trim();
			if (!rest.startsWith("/"))
				throw fail("usage: console /command");
			onSide(Side.SERVER);
			server.executeCommand(server, rest);
		}
		else if (verb.equals("disconnect"))
		{
			client();
			if (clientOwner == null)
				throw fail("the client is in no world");
			disconnect();
		}
		else if (verb.equals("quit"))
		{
			quit();
		}
		else
		{
			throw fail("unknown verb: " + verb);
		}
	}

	private void command(EntityPlayerMP p, String line)
	{
		if (p == null)
			throw fail("no player");
		if (p == clientOwner)
			mc.field_71439_g.func_71165_d(line);
		else
		{
			onSide(Side.SERVER);
			server.executeCommand(p, line);
		}
	}

	private static void turn(EntityPlayer p, float yaw, float pitch)
	{
		p.field_70177_z = p.field_70126_B = yaw;
		p.field_70125_A = p.field_70127_C = pitch;
		p.field_70759_as = yaw;
	}

	private String target()
	{
		net.minecraft.util.MovingObjectPosition mop = mc.field_71476_x;
		if (mop == null || mop.field_72313_a == net.minecraft.util.MovingObjectPosition.MovingObjectType.MISS)
			return "none";
		if (mop.field_72313_a == net.minecraft.util.MovingObjectPosition.MovingObjectType.ENTITY)
			return "entity " + mop.field_72308_g.func_145782_y();
		return "block " + mop.field_72311_b + " " + mop.field_72312_c + " " + mop.field_72309_d + " face " + mop.field_72310_e;
	}

	private void onSide(Side side)
	{
		FMLCommonHandler.instance().setEffectiveSide(side);
	}

	private EntityPlayerMP me()
	{
		if (current == null)
			throw fail("no player is online");
		return current;
	}

	private EntityPlayerMP player(String name)
	{
		EntityPlayerMP p = server.func_71203_ab().func_152612_a(name);
		if (p == null)
			throw fail("no such player: " + name);
		return p;
	}

	private void client()
	{
		if (mc == null)
			throw fail("there is no client (dedicated server)");
	}

	private GuiScreen screen()
	{
		client();
		if (mc.field_71462_r == null)
			throw fail("no screen open");
		return mc.field_71462_r;
	}

	private static void need(String[] w, int n, String usage)
	{
		if (w.length < n)
			throw fail("usage: " + usage);
	}

	private static boolean isInteger(String s)
	{
		try
		{
			Integer.parseInt(s);
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	private static int integer(String s)
	{
		try
		{
			return Integer.parseInt(s);
		}
		catch (NumberFormatException e)
		{
			throw fail("not a whole number: " + s);
		}
	}

	private static double number(String s)
	{
		try
		{
			return Double.parseDouble(s);
		}
		catch (NumberFormatException e)
		{
			throw fail("not a number: " + s);
		}
	}

	private static int button(String s)
	{
		if (s.equalsIgnoreCase("left"))
			return 0;
		if (s.equalsIgnoreCase("right"))
			return 1;
		if (s.equalsIgnoreCase("middle"))
			return 2;
		if (isInteger(s) && Integer.parseInt(s) >= 0 && Integer.parseInt(s) < 16)
			return Integer.parseInt(s);
		throw fail("unknown mouse button: " + s);
	}

	private static String describe(ItemStack s)
	{
		if (s == null)
			return "nothing";
		String name = s.func_77973_b() == null ? "?" : Item.nameOf(s.func_77973_b());
		StringBuilder sb = new StringBuilder(name).append(" x").append(s.field_77994_a);
		if (s.func_77960_j() != 0)
			sb.append(" damage ").append(s.func_77960_j());
		if (s.func_77978_p() != null)
			sb.append(" ").append(s.func_77978_p());
		return sb.toString();
	}

	private static String describe(Entity e)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(e.func_145782_y()).append(" ").append(e.getClass().getSimpleName()).append(" '").append(e.func_70005_c_()).append("' at ");
		sb.append(String.format(java.util.Locale.ROOT, "%.2f %.2f %.2f", e.field_70165_t, e.field_70163_u, e.field_70161_v));
		if (e instanceof EntityLivingBase)
			sb.append(String.format(java.util.Locale.ROOT, " health %.1f", ((EntityLivingBase) e).func_110143_aJ()));
		if (e.field_70128_L)
			sb.append(" dead");
		return sb.toString();
	}

	/** The open screen: its class, buttons, text fields and slots. */
	private void printScreen(GuiScreen s)
	{
		System.out.println("screen " + s.getClass().getName() + " (" + s.field_146294_l + "x" + s.field_146295_m + ")");
		for (GuiButton b : s.getButtons())
			System.out.println("  button " + b.field_146127_k + " '" + EnumChatFormatting.stripCodes(b.field_146126_j) + "' " + (b.field_146124_l ? "enabled" : "disabled") + " " + (b.field_146125_m ? "visible" : "hidden") + " at " + b.field_146128_h + " " + b.field_146129_i + " size " + b.func_146117_b() + "x" + b.func_154310_c());
		int i = 0;
		for (GuiTextField f : s.getTextFields())
			System.out.println("  text field " + (i++) + " '" + f.func_146179_b() + "' at " + f.field_146209_f + " " + f.field_146210_g + (f.func_146206_l() ? " focused" : ""));
		if (s instanceof GuiContainer)
		{
			GuiContainer gc = (GuiContainer) s;
			for (Object o : gc.field_147002_h.field_75151_b)
			{
				Slot slot = (Slot) o;
				System.out.println("  slot " + slot.field_75222_d + " at " + slot.field_75223_e + " " + slot.field_75221_f + ": " + describe(slot.func_75211_c()));
			}
		}
	}

	/** The world's entities (players aside) as a list of their saved data, each with its class. */
	private NBTTagList writeEntities()
	{
		NBTTagList list = new NBTTagList();
		for (Object o : new ArrayList<Object>(world.field_72996_f))
		{
			Entity e = (Entity) o;
			if (e instanceof EntityPlayer || e.field_70128_L)
				continue;
			NBTTagCompound tag = new NBTTagCompound();
			e.func_70109_d(tag);
			tag.func_74778_a("HostClass", e.getClass().getName());
			list.func_74742_a(tag);
		}
		return list;
	}

	/** The saved entities come back, each made by its world constructor and read from its data. */
	private void readEntities(NBTTagCompound saved)
	{
		NBTTagList list = saved.func_150295_c("Entities", 10);
		for (int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			String className = tag.func_74779_i("HostClass");
			try
			{
				Class<?> c = Class.forName(className, true, ConsoleHost.class.getClassLoader());
				Entity e = (Entity) c.getConstructor(World.class).newInstance(world);
				e.func_70020_e(tag);
				world.func_72838_d(e);
			}
			catch (Exception ex)
			{
				System.out.println("[host] cannot load a saved " + className + ": " + ex);
			}
		}
	}

	/** Saves the world (blocks, tile entities, entities, time) and every player. */
	private void save()
	{
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		try
		{
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
			NBTTagCompound tag = world.writeBlocks();
			tag.func_74782_a("Entities", writeEntities());
			CompressedStreamTools.func_74795_b(tag, new File(saveDir, "world.dat"));
			server.func_71203_ab().func_72389_g();
			System.out.println("saved the world and " + server.func_71233_x() + " player(s) to " + saveDir);
		}
		catch (IOException e)
		{
			throw fail("cannot save: " + e);
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
	}

	/** Every player leaves, the world is saved and unloaded. */
	private void quit()
	{
		if (!running)
			return;
		save();
		running = false;
		for (Object o : new ArrayList<Object>(server.func_71203_ab().field_72404_b))
			logout((EntityPlayerMP) o);
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		if (clientWorld != null && mc.field_71441_e != null)
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(clientWorld));
		FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
		FMLCommonHandler.instance().setEffectiveSide(old);
		System.out.println("bye");
	}

	public static void main(String[] args) throws IOException
	{
		ConsoleHost host = new ConsoleHost(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, Charset.forName("UTF-8")));
		String line;
		while (host.isRunning() && (line = in.readLine()) != null)
		{
			host.exec(line);
			System.out.flush();
		}
		if (host.isRunning())
			host.exec("quit");
		System.exit(0);
	}
}
