package ctb;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.discord.DiscordState;
import ctb.discord.RichPresence;
import ctb.entity.EntityArtillery;
import ctb.entity.EntityBullet;
import ctb.entity.EntityCTBFallingBlock;
import ctb.entity.EntityCTBZombie;
import ctb.entity.EntityFallschirmjagerCrate;
import ctb.entity.EntityGrenade;
import ctb.entity.EntityJoinSide;
import ctb.entity.EntityMachineGun;
import ctb.entity.EntityParachute;
import ctb.entity.EntitySoldier;
import ctb.gui.GuiCTBMainMenu;
import ctb.gui.gamemode.minimap.GuiMap;
import ctb.gui.gamemode.minimap.GuiMapSpawn;
import ctb.gui.gamemode.minimap.MapInfo;
import ctb.gui.gamemode.minimap.MapObjectBase;
import ctb.gui.gamemode.minimap.MapObjectSpawnpoint;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.KeyBindings;
import ctb.handlers.OverlayHandler;
import ctb.handlers.Position;
import ctb.handlers.api.SquadPlayerPosition;
import ctb.handlers.music.MovingSoundCTB;
import ctb.handlers.music.MusicHandler;
import ctb.items.ItemAmmo;
import ctb.items.ItemAmmoType;
import ctb.items.ItemAttachment;
import ctb.items.ItemMaterial;
import ctb.items.ItemPlaceholder;
import ctb.lib.CTBG;
import ctb.loading.Settings;
import ctb.loading.SoundLoader;
import ctb.models.entities.ModelCTBSoldier;
import ctb.models.entities.ModelCTBZombie;
import ctb.particle.ParticleSmoke;
import ctb.renders.CTBRenderPlayer;
import ctb.renders.RenderCrateInv;
import ctb.renders.RenderGlobalCTB;
import ctb.renders.RenderInvis;
import ctb.renders.RenderJoinSideSoldier;
import ctb.renders.entity.RenderCTBSoldier;
import ctb.renders.entity.RenderFallschirmjagerCrate;
import ctb.renders.entity.RenderGrenade;
import ctb.renders.entity.RenderParachute;
import ctb.renders.entity.RenderSmoke;
import ctb.renders.item.RenderBullet;
import ctb.renders.item.RenderMachineGun;
import ctb.renders.tile.RenderBarbedWire;
import ctb.renders.tile.RenderBarbedWireInv;
import ctb.renders.tile.RenderCTBProp;
import ctb.renders.tile.RenderCTBTile;
import ctb.renders.tile.RenderCraftStation;
import ctb.renders.tile.RenderSandbag;
import ctb.renders.tile.RenderTileEntities;
import ctb.renders.tile.RenderTileInInventory;
import ctb.tileentity.TileCraftStation;
import ctb.tileentity.TileEntityBFPickup;
import ctb.tileentity.TileEntityDecoration;
import ctb.tileentity.TileSandbag;
import ctb.tileentity.TileSupplyCrate;

import java.io.File;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

/**
 * Client proxy: binds the renderers, puts the client handlers (keys, ticker, music, HUD, player and
 * tile renderers) on their buses, and holds the client-only state its callers share: the popup
 * flags, the smoke puffs and the minimap.
 */
@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

	/**
	 * Set once the popup's marker file exists, so each popup shows once per installation. Read
	 * from the files in preInit and set by the popup screens.
	 */
	public static boolean germanpopupLoaded = false;
	public static boolean popupLoaded = false;

	/** Smoke puffs from PacketAddSmoke, ticked by updateSmoke and drawn after the world. */
	private static ArrayList<ParticleSmoke> smokes = new ArrayList<ParticleSmoke>();

	/** The parachute's sound, playing while the player falls with it. */
	private static MovingSoundCTB chuteSound;

	@Override
	public void preInit(FMLPreInitializationEvent e) {
		germanpopupLoaded = new File(CTB.mcDir, "Call to Battle/germanpopuploaded.txt").exists();
		popupLoaded = new File(CTB.mcDir, "Call to Battle/fallgelbpopuploaded.txt").exists();
		// A client banned before keeps its ban.
		CTBG.checkCTBGuard();
	}

	@Override
	public void registerRenders() {
		Minecraft mc = Minecraft.func_71410_x();

		RenderingRegistry.registerEntityRenderingHandler(EntityBullet.class, new RenderBullet());
		RenderingRegistry.registerEntityRenderingHandler(EntityMachineGun.class, new RenderMachineGun());
		RenderingRegistry.registerEntityRenderingHandler(EntityArtillery.class, new RenderInvis());
		RenderingRegistry.registerEntityRenderingHandler(EntityGrenade.class, new RenderGrenade());
		RenderingRegistry.registerEntityRenderingHandler(EntityParachute.class, new RenderParachute());
		RenderingRegistry.registerEntityRenderingHandler(EntityFallschirmjagerCrate.class, new RenderFallschirmjagerCrate());
		// The second model is the armour layer; ModelCTBSoldier(float) is not complete enough for
		// it.
		RenderingRegistry.registerEntityRenderingHandler(EntitySoldier.class, new RenderCTBSoldier(new ModelCTBSoldier(), new ModelBiped(0.5F), 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityJoinSide.class, new RenderJoinSideSoldier(new ModelCTBSoldier(), new ModelBiped(0.5F), 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityCTBZombie.class, new RenderBiped(new ModelCTBZombie(), 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityCTBFallingBlock.class, new RenderSmoke());

		ClientRegistry.bindTileEntitySpecialRenderer(TileSandbag.class, new RenderSandbag());
		ClientRegistry.bindTileEntitySpecialRenderer(TileSupplyCrate.class, new RenderCTBTile());
		RenderCTBProp prop = new RenderCTBProp();
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityDecoration.class, prop);
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityBFPickup.class, prop);
		ClientRegistry.bindTileEntitySpecialRenderer(TileCraftStation.class, new RenderCraftStation());

		// RenderBarbedWire takes its render id when built; BlockBarbedWire reads it.
		RenderingRegistry.registerBlockHandler(new RenderBarbedWire());
		RenderingRegistry.registerBlockHandler(new RenderTileInInventory());

		RenderBarbedWireInv wireInv = new RenderBarbedWireInv();
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(CTB.barbedWire), wireInv);
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(CTB.barbedWireFence), wireInv);
		RenderCrateInv crateInv = new RenderCrateInv();
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(CTB.crate), crateInv);
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(CTB.crate2), crateInv);

		MinecraftForge.EVENT_BUS.register(new CTBRenderPlayer());
		MinecraftForge.EVENT_BUS.register(RenderTileEntities.instance);

		// The world is drawn through RenderGlobalCTB; rgp keeps the game's own renderer, which
		// RenderGlobalCTB copies from.
		CTBClientTicker.rgp = mc.field_71438_f;
		RenderGlobalCTB.instance = new RenderGlobalCTB(mc);
		CTBClientTicker.preInit();

		// The key handler fills KeyBindings.KeyInputHandler.keyBinds, so the settings file (which
		// also holds the key codes) is read after it.
		FMLCommonHandler.instance().bus().register(new KeyBindings.KeyInputHandler());
		Settings.readValues();

		FMLCommonHandler.instance().bus().register(new CTBClientTicker());

		FMLCommonHandler.instance().bus().register(MusicHandler.mh);
		MinecraftForge.EVENT_BUS.register(MusicHandler.mh);

		ClientEvents events = new ClientEvents();
		FMLCommonHandler.instance().bus().register(events);
		MinecraftForge.EVENT_BUS.register(events);

		MinecraftForge.EVENT_BUS.register(new OverlayHandler());

		try {
			RichPresence.start();
		} catch (Throwable t) {
			// Without the native Discord library there is no presence.
			System.out.println("Call to Battle: Discord presence unavailable: " + t);
		}
	}

	@Override
	public void addSounds() {
		// SoundLoader.addSounds has listed the sounds in the mod's preInit; the client writes them
		// out as its external sounds.json and loads that folder as a resource pack.
		SoundLoader.registerAllSounds();
	}

	/**
	 * Whether the hotbar may stop on this stack during a game: anything that is held and used,
	 * not ammunition, attachments, armour or materials.
	 */
	public static boolean validStack(ItemStack stack) {
		if (stack == null || stack.func_77973_b() == null) {
			return false;
		}
		Item item = stack.func_77973_b();
		return !(item instanceof ItemAmmo) && !(item instanceof ItemAmmoType) && !(item instanceof ItemAttachment)
				&& !(item instanceof ItemArmor) && !(item instanceof ItemMaterial) && !(item instanceof ItemPlaceholder);
	}

	public static void addSmoke(ParticleSmoke smoke) {
		smokes.add(smoke);
	}

	/**
	 * Ticks every smoke puff and drops the ones that have died.
	 */
	public static void updateSmoke() {
		for (int i = 0; i < smokes.size(); i++) {
			ParticleSmoke smoke = smokes.get(i);
			smoke.func_70071_h_();
			if (smoke.field_70128_L) {
				smokes.remove(i);
				i--;
			}
		}
	}

	/**
	 * The parachute's flapping, for as long as the player falls with it.
	 */
	public static void playMovingSound(EntityPlayer player) {
		if (chuteSound != null) {
			chuteSound.stop();
		}
		chuteSound = new MovingSoundCTB(player, new ResourceLocation("ctb:parachute"), true);
		Minecraft.func_71410_x().func_147118_V().func_147682_a(chuteSound);
	}

	/**
	 * Draws the minimap (the map's picture with bases, spawn points and the player) and returns
	 * where each clickable thing lies on screen. The map is mmSize pixels square, in the left half
	 * of the screen, or in the top right corner when corner is set. Positions map onto it with
	 * GuiMap's helpers over the map's bounds (minBounds and maxBounds when set, else the bases and
	 * spawns with mapBounds around them).
	 * Spawn points are listed for the selected base only (GuiMapSpawn.selectedBase), in the order
	 * of the spawn list GuiMapSpawn uses for it, so their index is the spawn's index.
	 */
	public static MapInfo renderMinimap(int width, int height, boolean corner, int mmSize) {
		MapInfo info = new MapInfo();
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayer player = mc.field_71439_g;
		if (player == null || mmSize <= 0) {
			return info;
		}
		CTBPlayer ctbPlayer = CTBPlayer.get(player);

		int left = corner ? width - mmSize - 4 : Math.max(0, (width / 2 - mmSize) / 2);
		int top = corner ? 4 : Math.max(0, (height - mmSize) / 2);

		double minX, maxX, minZ, maxZ;
		if (!CTBDataHandler.minBounds.isZero() || !CTBDataHandler.maxBounds.isZero()) {
			minX = Math.min(CTBDataHandler.minBounds.x, CTBDataHandler.maxBounds.x);
			maxX = Math.max(CTBDataHandler.minBounds.x, CTBDataHandler.maxBounds.x);
			minZ = Math.min(CTBDataHandler.minBounds.z, CTBDataHandler.maxBounds.z);
			maxZ = Math.max(CTBDataHandler.minBounds.z, CTBDataHandler.maxBounds.z);
		} else {
			ArrayList<Position> poses = new ArrayList<Position>();
			for (CTBBase base : CTBDataHandler.bases) {
				if (base.position != null) {
					poses.add(base.position);
				}
				poses.addAll(base.spawns);
				poses.addAll(base.enSpawns);
			}
			poses.addAll(CTBDataHandler.attackSpawns);
			if (poses.isEmpty()) {
				poses.add(new Position(player.field_70165_t, player.field_70163_u, player.field_70161_v));
			}
			minX = maxX = poses.get(0).x;
			minZ = maxZ = poses.get(0).z;
			for (Position pos : poses) {
				minX = Math.min(minX, pos.x);
				maxX = Math.max(maxX, pos.x);
				minZ = Math.min(minZ, pos.z);
				maxZ = Math.max(maxZ, pos.z);
			}
			double margin = Math.max(16, CTBDataHandler.mapBounds);
			minX -= margin;
			maxX += margin;
			minZ -= margin;
			maxZ += margin;
		}

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		mc.func_110434_K().func_110577_a(new ResourceLocation("ctb:textures/gui/maps/minimaps/" + CTBDataHandler.mapName + ".jpg"));
		GuiMap.drawFullRectUV(left, top, mmSize, mmSize, false, 0, 1, 0, 1);

		int baseSize = Math.max(8, mmSize / 20);
		int spawnSize = Math.max(4, baseSize / 2);

		ArrayList<CTBBase> active = new ArrayList<CTBBase>();
		active.addAll(CTBDataHandler.getNextCP(0));
		active.addAll(CTBDataHandler.getNextCP(1));
		active.addAll(CTBDataHandler.getNextCP(2));

		for (int i = 0; i < CTBDataHandler.bases.size(); i++) {
			CTBBase base = CTBDataHandler.bases.get(i);
			if (base == null || base.position == null) {
				continue;
			}
			int sx = left + GuiMap.getScreenXFromPosition(base.position, minX, maxX, baseSize, mmSize);
			int sy = top + GuiMap.getScreenZFromPosition(base.position, minZ, maxZ, baseSize, mmSize);
			info.bases.add(new MapObjectBase(sx - baseSize / 2, sy - baseSize / 2, baseSize, baseSize, base.side, active.contains(base)));
			int color = sideColor(base.side);
			if (i == GuiMapSpawn.selectedBase) {
				Gui.func_73734_a(sx - baseSize / 2 - 1, sy - baseSize / 2 - 1, sx + baseSize / 2 + 1, sy + baseSize / 2 + 1, 0xFFFFFFFF);
			}
			Gui.func_73734_a(sx - baseSize / 2, sy - baseSize / 2, sx + baseSize / 2, sy + baseSize / 2, color);
			mc.field_71466_p.func_78261_a(base.name, sx - mc.field_71466_p.func_78256_a(base.name) / 2, sy + baseSize / 2 + 1, 0xFFFFFF);
		}

		if (GuiMapSpawn.spawnType == 0 && GuiMapSpawn.selectedBase >= 0 && GuiMapSpawn.selectedBase < CTBDataHandler.bases.size()) {
			CTBBase base = CTBDataHandler.bases.get(GuiMapSpawn.selectedBase);
			ArrayList<Position> spawns = getSpawnList(base, ctbPlayer);
			for (int i = 0; i < spawns.size(); i++) {
				Position pos = spawns.get(i);
				int sx = left + GuiMap.getScreenXFromPosition(pos, minX, maxX, spawnSize, mmSize);
				int sy = top + GuiMap.getScreenZFromPosition(pos, minZ, maxZ, spawnSize, mmSize);
				info.baseSpawnpoints.add(new MapObjectSpawnpoint(sx - spawnSize / 2, sy - spawnSize / 2, spawnSize, spawnSize, GuiMapSpawn.selectedBase));
				Gui.func_73734_a(sx - spawnSize / 2, sy - spawnSize / 2, sx + spawnSize / 2, sy + spawnSize / 2, i == GuiMapSpawn.selectedSpawn ? 0xFFFFFF00 : 0xFF20C020);
			}
		}

		if ((CTBDataHandler.gameType.equalsIgnoreCase("Assault") || CTBDataHandler.gameType.equalsIgnoreCase("FinalStand")) && ctbPlayer.side == CTBDataHandler.attackingSide) {
			for (int i = 0; i < CTBDataHandler.attackSpawns.size(); i++) {
				Position pos = CTBDataHandler.attackSpawns.get(i);
				int sx = left + GuiMap.getScreenXFromPosition(pos, minX, maxX, spawnSize, mmSize);
				int sy = top + GuiMap.getScreenZFromPosition(pos, minZ, maxZ, spawnSize, mmSize);
				info.attackSpawnpoints.add(new MapObjectSpawnpoint(sx - spawnSize / 2, sy - spawnSize / 2, spawnSize, spawnSize, -1));
				Gui.func_73734_a(sx - spawnSize / 2, sy - spawnSize / 2, sx + spawnSize / 2, sy + spawnSize / 2, GuiMapSpawn.spawnType == 1 && i == GuiMapSpawn.selectedSpawn ? 0xFFFFFF00 : 0xFFC08020);
			}
		}

		// The fireteam leader is a spawn point for the other members of the fireteam.
		if (ctbPlayer.squad >= 0 && ctbPlayer.squadSlot != 0) {
			for (SquadPlayerPosition spp : CTBClientTicker.playerPositions.squadPlayerPositions) {
				if (spp.playerSide == ctbPlayer.side && spp.playerSquad == ctbPlayer.squad && spp.playerSquadSlot == 0) {
					Position pos = new Position(spp.posX, spp.posY, spp.posZ);
					int sx = left + GuiMap.getScreenXFromPosition(pos, minX, maxX, spawnSize, mmSize);
					int sy = top + GuiMap.getScreenZFromPosition(pos, minZ, maxZ, spawnSize, mmSize);
					info.ftlSpawnpoints.add(new MapObjectSpawnpoint(sx - spawnSize / 2, sy - spawnSize / 2, spawnSize, spawnSize, -1));
					Gui.func_73734_a(sx - spawnSize / 2, sy - spawnSize / 2, sx + spawnSize / 2, sy + spawnSize / 2, GuiMapSpawn.spawnType == 2 ? 0xFFFFFF00 : 0xFF20C0C0);
				}
			}
		}

		Position own = new Position(player.field_70165_t, player.field_70163_u, player.field_70161_v);
		int px = left + GuiMap.getScreenXFromPosition(own, minX, maxX, 4, mmSize);
		int py = top + GuiMap.getScreenZFromPosition(own, minZ, maxZ, 4, mmSize);
		Gui.func_73734_a(px - 2, py - 2, px + 2, py + 2, 0xFFFFFFFF);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		return info;
	}

	/**
	 * A side's colour on the minimap and the HUD: the allies blue, the axis red, anyone else grey.
	 */
	public static int sideColor(int side) {
		return side == 1 ? 0xFF3050C0 : (side == 2 ? 0xFFC03030 : 0xFF909090);
	}

	/**
	 * The spawns of a base that the player would spawn at, chosen as GuiMapSpawn chooses them.
	 */
	private static ArrayList<Position> getSpawnList(CTBBase base, CTBPlayer ctbPlayer) {
		boolean vehicle = ctbPlayer.isVehicleClass() || (CTBDataHandler.useLineFormation() && !CTBDataHandler.shotsFired && !base.enVehicleSpawns.isEmpty());
		ArrayList<Position> spawns = base.side != base.originalSide && base.side == ctbPlayer.side ? (vehicle ? base.enVehicleSpawns : base.enSpawns) : (vehicle ? base.vehicleSpawns : base.spawns);
		if (!(base.side == ctbPlayer.side || CTBDataHandler.gameType.equalsIgnoreCase("KOTH") || (CTBDataHandler.gameType.equalsIgnoreCase("Warzone") && CTBDataHandler.getNextCP(ctbPlayer.side).isEmpty()))) {
			if (CTBDataHandler.shotsFired || !CTBDataHandler.useLineFormation()) {
				return new ArrayList<Position>();
			}
			spawns = base.enVehicleSpawns;
		}
		if (CTBDataHandler.gameType.equalsIgnoreCase("Warzone")) {
			spawns = base.originalSide == 0 ? (ctbPlayer.side == 2 ? base.enSpawns : base.spawns) : (base.side != base.originalSide && base.side == ctbPlayer.side ? (vehicle ? base.enVehicleSpawns : base.enSpawns) : (vehicle ? base.vehicleSpawns : base.spawns));
		}
		if (CTBDataHandler.gameType.equalsIgnoreCase("KOTH")) {
			spawns = ctbPlayer.side == 2 ? (vehicle ? base.enVehicleSpawns : base.enSpawns) : (vehicle ? base.vehicleSpawns : base.spawns);
		}
		return spawns;
	}

	/**
	 * The client's own per-tick and per-frame work that has no other home.
	 */
	public static class ClientEvents {

		private DiscordState lastState;

		@SubscribeEvent
		public void onClientTick(TickEvent.ClientTickEvent event) {
			if (event.phase != TickEvent.Phase.END) {
				return;
			}
			Minecraft mc = Minecraft.func_71410_x();

			// The mod's title screen takes the place of the vanilla one.
			if (mc.field_71462_r != null && mc.field_71462_r.getClass() == GuiMainMenu.class) {
				mc.func_147108_a(new GuiCTBMainMenu());
			}

			// The stance, crouch and equip rotations of every player ease each tick.
			if (mc.field_71441_e != null) {
				for (Object o : mc.field_71441_e.field_73010_i) {
					CTBRenderPlayer.doAnim((EntityPlayer) o);
				}
			}

			// The parachute's sound ends once the player is down.
			if (chuteSound != null && (mc.field_71439_g == null || mc.field_71439_g.field_70128_L || (mc.field_71439_g.field_70122_E && !(mc.field_71439_g.field_70154_o instanceof EntityParachute)))) {
				chuteSound.stop();
				chuteSound = null;
			}

			if (RichPresence.isRunning()) {
				DiscordState state = getDiscordState(mc);
				if (state != null && state != lastState) {
					RichPresence.updateState(state);
					lastState = state;
				}
			}
		}

		private DiscordState getDiscordState(Minecraft mc) {
			if (mc.field_71441_e == null || mc.field_71462_r instanceof GuiCTBMainMenu) {
				return DiscordState.MainMenu;
			}
			String type = CTBDataHandler.gameType;
			return type.equalsIgnoreCase("Assault") ? DiscordState.Assault
					: type.equalsIgnoreCase("FinalStand") ? DiscordState.FinalStand
					: type.equalsIgnoreCase("Engagement") ? DiscordState.Engagement
					: type.equalsIgnoreCase("QuickSkirmish") ? DiscordState.QuickSkirmish
					: type.equalsIgnoreCase("ZombieSurv") ? DiscordState.ZombieSurvival
					: type.equalsIgnoreCase("KOTH") ? DiscordState.KingOfTheHill
					: type.equalsIgnoreCase("Warzone") ? DiscordState.Warzone : null;
		}

		/**
		 * Draws the smoke puffs and the batched tile entities after the world.
		 */
		@SubscribeEvent
		public void onRenderWorldLast(RenderWorldLastEvent event) {
			Minecraft mc = Minecraft.func_71410_x();
			Entity view = mc.field_71451_h;
			if (view != null && !smokes.isEmpty()) {
				float yaw = view.field_70177_z * (float) Math.PI / 180.0F;
				float pitch = view.field_70125_A * (float) Math.PI / 180.0F;
				float rotationX = MathHelper.func_76134_b(yaw);
				float rotationZ = MathHelper.func_76126_a(yaw);
				float rotationYZ = -rotationZ * MathHelper.func_76126_a(pitch);
				float rotationXY = rotationX * MathHelper.func_76126_a(pitch);
				float rotationXZ = MathHelper.func_76134_b(pitch);
				EntityFX.field_70556_an = view.field_70142_S + (view.field_70165_t - view.field_70142_S) * event.partialTicks;
				EntityFX.field_70554_ao = view.field_70137_T + (view.field_70163_u - view.field_70137_T) * event.partialTicks;
				EntityFX.field_70555_ap = view.field_70136_U + (view.field_70161_v - view.field_70136_U) * event.partialTicks;
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				GL11.glDepthMask(false);
				Tessellator tessellator = Tessellator.field_78398_a;
				for (ParticleSmoke smoke : smokes) {
					smoke.func_70539_a(tessellator, event.partialTicks, rotationX, rotationXZ, rotationZ, rotationYZ, rotationXY);
				}
				GL11.glDepthMask(true);
				GL11.glDisable(GL11.GL_BLEND);
			}
			RenderTileEntities.renderTileEntities(event.partialTicks);
		}
	}
}
