/*
 * Drives the local player's client-side behaviour on every render tick and client tick. Render
 * ticks install a custom camera renderer with stance-based eye offsets, adjust field_74341_c and
 * field_74334_X while aiming, force GUI scale on certain menus and, with fancy scopes, render a
 * second view into mirrorTex. Client ticks age the kill and XP feeds, run countdown timers, play
 * the death tilt, enforce map bounds, steer the hotbar, apply aim shake and weapon sway, and hold
 * the player against a mounted gun or bipod. State is kept in static fields that other classes can
 * read; originalFOV and originalMouseSensitivity are the baselines every aiming change starts from
 * and returns to. preInit must run first so that mirrorTex names a real texture.
 */
package ctb;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.authsuccessor.gui.GuiAuthBase;
import ctb.entity.EntityMachineGun;
import ctb.entity.EntityParachute;
import ctb.gui.GuiCTBMainMenu;
import ctb.gui.GuiCraftStation;
import ctb.gui.gamemode.GuiCTBGameOver;
import ctb.gui.gamemode.GuiClassSelection;
import ctb.gui.gamemode.GuiLoadout;
import ctb.gui.gamemode.GuiMapVoting;
import ctb.gui.gamemode.minimap.GuiMapSpawn;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.handlers.api.CTBVConnector;
import ctb.handlers.api.SquadPlayerPositions;
import ctb.items.CTB3DItem;
import ctb.items.ItemAttachment;
import ctb.items.ItemBayonet;
import ctb.items.ItemBinoculars;
import ctb.items.ItemGrenade;
import ctb.items.ItemGun;
import ctb.items.ItemMelee;
import ctb.items.ItemSpecialGun;
import ctb.items.food.ItemRation;
import ctb.lib.CTBG;
import ctb.loading.Settings;
import ctb.misc.KillFeedItem;
import ctb.misc.XPFeedItem;
import ctb.packet.PacketCTBPlayer;
import ctb.packet.PacketKill;
import ctb.packet.PacketMisc;
import ctb.packet.PacketSighted;
import ctb.packet.PacketSound;
import ctb.packet.PacketStance;
import ctb.renders.CTBCameraRenderer;
import ctb.renders.RenderAnimateable;
import ctb.renders.RenderGlobalCTB;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiVideoSettings;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class CTBClientTicker {

	public static String lastReadHistory = "";

	/**
	 * Last sighted value sent to the server; PacketSighted goes out only on the tick
	 * ctbPlayer.sighted differs from it.
	 */
	public static int prevSighted = 0;

	public static float recoil;

	public static int sightTime = 0;

	/**
	 * Counted down once per tick, but held in place while RenderAnimateable.fpRW's animation has
	 * stic set.
	 */
	public static int hitTime;

	public static int fire = 0;

	public static int delay = 0;

	/**
	 * Copy of ctbPlayer.sighted, refreshed at the end of every client tick.
	 */
	public static int sType = 0;

	/**
	 * Bounds value to [min, max], testing min first, so min wins if the range is inverted;
	 * clamp(0.2F, -0.1F, 0.1F) gives 0.1F.
	 */
	private float clamp(float value, float min, float max) {
		if (value < min) {
			return min;
		} else if (value > max) {
			return max;
		} else {
			return value;
		}
	}

	/**
	 * While true, every end-of-tick calls CTBG.ban and CTBG.checkCTBGuard.
	 */
	public static boolean banned = false;

	public static SquadPlayerPositions playerPositions = new SquadPlayerPositions();

	public static Position barrierPos;

	public static float barrierSize;

	public static boolean melee_mode;

	/**
	 * Grows by one per tick during the death sequence and is added to pitch each tick, so the tilt
	 * speeds up; reset after passing 70 or while spawnTime is positive.
	 */
	public static float deathTime = 0F;

	/**
	 * Counted down per tick; while it is positive deathTime is forced back to 0.
	 */
	public static float spawnTime = 0F;

	/**
	 * Baseline for field_74341_c, captured in the constructor and again whenever GuiOptions or
	 * GuiControls is open; aiming code derives from it and restores it.
	 */
	static float originalMouseSensitivity = 0.5F;

	/**
	 * Baseline for field_74334_X, captured the same way and used by the scope, binocular and
	 * restore paths.
	 */
	private static float originalFOV = 0.0F;

	public static boolean reloading = false;

	/**
	 * Gun the player is mounted on; while set, rideMG places the player beside it, and pressing
	 * field_74314_A clears it.
	 */
	public static EntityMachineGun mg;

	/**
	 * Quarter-turn facing 0 to 3 copied from mg.direction; rideMG treats it as direction * 90
	 * degrees of yaw.
	 */
	public static int direction;

	/**
	 * Set to 1 whenever a scope zoom is applied and it is not already positive; nothing here
	 * lowers it.
	 */
	private static int hideTime;

	/**
	 * Counted down per tick; the deploy sound is sent on the tick it drops to 1, so a value of 5
	 * sounds on the fourth tick.
	 */
	public static int bipodSoundTime = 0;

	public static int grenadeDelay;

	public static boolean pinPulled;

	public static int fuse = 110;

	/**
	 * Counted down to zero, one per tick.
	 */
	public static int showCountryTimer = 0;

	/**
	 * Counts up one per tick and stops at 1200; setting a lower value restarts the count.
	 */
	public static int anthemTimer = 1200;

	public static float[] capturePointHealth = new float[4];

	public static boolean[] active = new boolean[4];

	/**
	 * First person held item sway offsets
	 */
	public static float offGun, offGunY;

	/**
	 * Created once by movePlayerView and swapped in as mc.field_71460_t; prevRenderer keeps the
	 * renderer it replaced so it can be put back when there is no player.
	 */
	public static EntityRenderer renderer;
	public static EntityRenderer prevRenderer;

	/**
	 * Rotation from the previous client tick; the sway code turns the difference into offGun and
	 * offGunY.
	 */
	private static float prevYaw, prevPitch;

	static boolean weightCheck = false;

	public static float weight;

	/**
	 * Counted down per tick; set to 70 or 59 when the hotbar slot changes.
	 */
	static int hotbarFade = 0;

	/**
	 * True while the player was last found outside the padded map bounds; while true the bounds
	 * are rechecked every tick.
	 */
	static boolean lvngBttlfld;

	/**
	 * Ticks left before the map bounds are recomputed.
	 */
	private static int lbup;

	public static int allyCount = 0;

	public static int axisCount = 0;

	/**
	 * Decremented each tick; while positive, sighted aim shake gains 0.05.
	 */
	public static int suppressionAmount = 0;

	/**
	 * Kept for other classes; this class does not read or change it.
	 */
	public static ArrayList<Position> lightPos = new ArrayList<Position>();

	/**
	 * Each entry ages one per tick and is dropped once existoTimo passes 120.
	 */
	public static ArrayList<KillFeedItem> killfeed = new ArrayList<KillFeedItem>();

	public static ArrayList<XPFeedItem> xpfeed = new ArrayList<XPFeedItem>();

	/**
	 * Follows the caps-lock key each tick, but only for players whose name is in
	 * ItemSpecialGun.devs.
	 */
	static boolean sloCounty = false;

	public static boolean fgOpened = false;

	public static String trainingCountry = "US";

	/**
	 * Partial tick of the latest render tick, for code that draws outside the event.
	 */
	public static float renderTickTime;

	/**
	 * field_74336_f as captured while GuiOptions was open; at the end of a render tick a true
	 * value turns the setting back on if it is off and then clears itself.
	 */
	public static boolean prevBob;

	public static boolean tactView = true;

	/**
	 * Takes the baselines from the current settings and lowers field_151451_c to 16 if it is
	 * higher.
	 */
	public CTBClientTicker() {
		final Minecraft mc = Minecraft.func_71410_x();
		originalFOV = mc.field_71474_y.field_74334_X;
		originalMouseSensitivity = mc.field_71474_y.field_74341_c;
		if (mc.field_71474_y.field_151451_c > 16) {
			mc.field_71474_y.field_151451_c = 16;
		}
	}

	/**
	 * field_74319_N saved at the start of a render tick and restored at its end, so forcing it
	 * false lasts only one frame.
	 */
	static boolean prevHide = false;
	public static boolean prevRDown = false;
	public static RenderGlobal rgp = null;

	/**
	 * The start phase, when no screen is open, saves field_74319_N and forces it false while one
	 * of the listed item types is held. The end phase restores it, reapplies the camera renderer
	 * and puts field_74336_f back from prevBob.
	 */
	@SubscribeEvent
	public void renderTick(TickEvent.RenderTickEvent event) {
		final Minecraft mc = Minecraft.func_71410_x();
		renderTickTime = event.renderTickTime;

		if (event.phase == TickEvent.Phase.END) {
			mc.field_71474_y.field_74319_N = prevHide;
			this.movePlayerView();
			if (prevBob && !mc.field_71474_y.field_74336_f) {
				prevBob = false;
				mc.field_71474_y.field_74336_f = true;
			}
		} else if (mc.field_71462_r == null) {
			prevHide = mc.field_71474_y.field_74319_N;
			if (mc.field_71474_y.field_74319_N && mc.field_71439_g != null && mc.field_71439_g.func_71045_bC() != null
					&& (mc.field_71439_g.func_71045_bC().func_77973_b() instanceof ItemGun || mc.field_71439_g.func_71045_bC().func_77973_b() instanceof ItemMelee || mc.field_71439_g.func_71045_bC().func_77973_b() instanceof ItemGrenade || mc.field_71439_g.func_71045_bC().func_77973_b() instanceof ItemRation || mc.field_71439_g.func_71045_bC().func_77973_b() instanceof CTB3DItem)) {
				mc.field_71474_y.field_74319_N = false;
			}
		}

		if (mc.field_71439_g != null)
			if (GuiCTBMainMenu.badPerson) {
				throw new IllegalArgumentException("Feast on my veangance...... HOW DOES IT TASTE!!!");
			}
	}

	/**
	 * Keeps renderer installed while a player exists and sets its offsetY by stance in view 0:
	 * stance 2 gives 0.8, stance 1 gives 0.4, anything else 0. In any other view offsetY and coffY
	 * are zeroed. With no player the saved renderer goes back.
	 */
	private void movePlayerView() {
		final Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71439_g != null) {
			CTBPlayer ctbPlayer = CTBPlayer.get(mc.field_71439_g);
			// Built once and reused; later calls only reinstall it.
			if (renderer == null) {
				renderer = new CTBCameraRenderer(mc, mc.func_110442_L());
			}

			// Saves the current renderer only when it is not ours, so prevRenderer never ends up
			// pointing at renderer itself.
			if (mc.field_71460_t != renderer) {
				prevRenderer = mc.field_71460_t;
				mc.field_71460_t = renderer;
			}
			if (renderer != null) {
				if (mc.field_71474_y.field_74320_O == 0) {
					if (ctbPlayer.getStance() == 2) {
						((CTBCameraRenderer) renderer).offsetY = 0.8F;
					} else if (ctbPlayer.getStance() == 1) {
						((CTBCameraRenderer) renderer).offsetY = 0.4F;
					} else {
						((CTBCameraRenderer) renderer).offsetY = 0F;
					}
				} else {
					((CTBCameraRenderer) renderer).offsetY = 0F;
					((CTBCameraRenderer) renderer).coffY = 0F;
				}
			}
		} else if (prevRenderer != null) {
			// Without a player the custom renderer is taken out again.
			if (mc.field_71460_t != prevRenderer) {
				mc.field_71460_t = prevRenderer;
			}
		}
	}

	/**
	 * Last screen that was open; it keeps that value after the screen closes.
	 */
	public static Gui prevGui;

	/**
	 * Start phase: sets sensitivity and FOV for the held gun, strips the scope effect when it no
	 * longer applies, forces GUI scale on the listed menus and renders the scope view. End phase:
	 * puts the saved GUI scale back once those menus are closed.
	 */
	@SubscribeEvent
	public void onRenderTick(TickEvent.RenderTickEvent event) {
		final Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71462_r != null) {
			prevGui = mc.field_71462_r;
		}
		if (event.phase == TickEvent.Phase.START) {
			if (mc.field_71439_g != null) {
				CTBPlayer data = CTBPlayer.get(mc.field_71439_g);
				// When set, scoped sensitivity is halved and iron-sight sensitivity becomes a
				// fixed 0.3.
				final boolean testSensitivity = Settings.lowSightSensitivity;

				// In an invisible seat in first person, sensitivity is baseline minus 0.3: 0.5
				// gives 0.2, and 0.2 would give -0.1, which is raised to 0.05.
				if (CTB.ctbvInstalled && CTBVConnector.inInvisibleSeat(mc.field_71439_g) && mc.field_71474_y.field_74320_O == 0) {
					mc.field_71474_y.field_74341_c = originalMouseSensitivity;
					mc.field_71474_y.field_74334_X = originalFOV;
					mc.field_71474_y.field_74341_c = originalMouseSensitivity - 0.3F;
					if (mc.field_71474_y.field_74341_c < 0F) {
						mc.field_71474_y.field_74341_c = 0.05F;
					}
				} else if (FMLClientHandler.instance().getClient().field_71462_r == null && mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun) {
					// Starts from the baselines every frame so sighted adjustments never stack
					// from frame to frame.
					mc.field_71474_y.field_74341_c = originalMouseSensitivity;
					mc.field_71474_y.field_74334_X = originalFOV;
					if (data.sighted == 1) {
						ItemStack stack = mc.field_71439_g.func_71124_b(0);
						ItemGun gun = (ItemGun) mc.field_71439_g.func_71124_b(0).func_77973_b();

						ItemAttachment scope = gun.getRearSight(stack);
						if (scope != null && stack.field_77990_d.func_74762_e("usingGScope") == 1) {
							if (testSensitivity) {
								// With baseline 0.5 and scope.sensitivity 0.2 this gives 0.15; the
								// other branch gives 0.3.
								mc.field_71474_y.field_74341_c = (originalMouseSensitivity - scope.sensitivity) / 2F;
							} else {
								mc.field_71474_y.field_74341_c = originalMouseSensitivity - scope.sensitivity;
							}
						} else {
							if (testSensitivity) {
								mc.field_71474_y.field_74341_c = 0.3F;
							}
						}
						// Only negative results are raised to 0.05; an exact 0 is left as it is.
						if (mc.field_71474_y.field_74341_c < 0F) {
							mc.field_71474_y.field_74341_c = 0.05F;
						}

						if (hideTime <= 0) {
							hideTime = 1;
						}

						// Without fancy scopes the zoom comes from FOV alone: 50 - (zoom - 5), so
						// zoom 20 gives 35. A result below 0, for example zoom 60, becomes 1.
						if (!Settings.fancyScopes) {
							if (scope != null && stack.field_77990_d.func_74762_e("usingGScope") == 1) {
								if (FMLClientHandler.instance().getClient().field_71462_r == null) {
									mc.field_71474_y.field_74334_X = (50.0F - (scope.zoom - 5F));
									if (hideTime <= 0) {
										hideTime = 1;
									}
								} else if (FMLClientHandler.instance().getClient().field_71462_r instanceof GuiOptions) {
									originalFOV = mc.field_71474_y.field_74334_X;
								}
								if (mc.field_71474_y.field_74334_X < 0F) {
									mc.field_71474_y.field_74334_X = 1F;
								}

								// The effect is added with amplifier 200; the removal check
								// further down only takes effects at amplifier 100 or above, so it
								// targets this one.
								if (gun.getRearSight(stack) != null && gun.getRearSight(stack).nightVision) {
									if (mc.field_71439_g.func_70660_b(Potion.field_76439_r) == null || mc.field_71439_g.func_70660_b(Potion.field_76439_r).func_76458_c() < 100) {
										mc.field_71439_g.func_70690_d(new PotionEffect(Potion.field_76439_r.field_76415_H, 10000000, 200));
									}
								}
							}
						}
					}
				} else if (FMLClientHandler.instance().getClient().field_71462_r instanceof GuiOptions) {
					// While options are open, their current values become the new baselines, and
					// prevBob records field_74336_f.
					originalMouseSensitivity = mc.field_71474_y.field_74341_c;
					originalFOV = mc.field_71474_y.field_74334_X;
					prevBob = mc.field_71474_y.field_74336_f;
				}

				// Removes a scope-level effect (amplifier 100 or more) once the player is
				// unsighted, fancy scopes are on, or the held item is no longer a gun scoped in
				// with usingGScope 1.
				if (mc.field_71439_g.func_70660_b(Potion.field_76439_r) != null && mc.field_71439_g.func_70660_b(Potion.field_76439_r).func_76458_c() >= 100 && (data.sighted == 0 || Settings.fancyScopes || mc.field_71439_g.func_70694_bm() == null || !(mc.field_71439_g.func_70694_bm().func_77973_b() instanceof ItemGun) || mc.field_71439_g.func_70694_bm().field_77990_d == null || mc.field_71439_g.func_70694_bm().field_77990_d.func_74762_e("usingGScope") != 1)) {
					mc.field_71439_g.func_82170_o(Potion.field_76439_r.field_76415_H);
				}
			}

			// newUIBehavior is always false, so only GuiCTBMainMenu is forced to scale 2. The
			// other menus get 1 when field_71440_d is 768 or less and 2 otherwise, so 720 gives 1
			// and 1080 gives 2. func_146280_a then lays the open screen out again at the new size.
			if (mc.field_71462_r instanceof GuiMapSpawn || mc.field_71462_r instanceof GuiCraftStation || mc.field_71462_r instanceof GuiMapVoting || mc.field_71462_r instanceof GuiLoadout || mc.field_71462_r instanceof GuiCTBMainMenu || mc.field_71462_r instanceof GuiClassSelection) {
				boolean newUIBehavior = false;

				if (newUIBehavior || mc.field_71462_r instanceof GuiCTBMainMenu) {
					if (mc.field_71474_y.field_74335_Z != 2) {
						// Records the scale in use before the first override, so later overrides
						// do not replace the value to restore.
						if (prevScale <= 0) {
							prevScale = mc.field_71474_y.field_74335_Z;
						}
						mc.field_71474_y.field_74335_Z = 2;
						ScaledResolution scaledresolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
						int i = scaledresolution.func_78326_a();
						int j = scaledresolution.func_78328_b();
						mc.field_71462_r.func_146280_a(mc, i, j);
					}
				} else {
					int bestScale = mc.field_71440_d <= 768 ? 1 : 2;

					if (mc.field_71474_y.field_74335_Z != bestScale) {
						if (prevScale <= 0) {
							prevScale = mc.field_71474_y.field_74335_Z;
						}
						mc.field_71474_y.field_74335_Z = bestScale;
						ScaledResolution scaledresolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
						int i = scaledresolution.func_78326_a();
						int j = scaledresolution.func_78328_b();
						mc.field_71462_r.func_146280_a(mc, i, j);
					}
				}
			}

			// The scope view is rendered only in a world with no screen open, in first person,
			// sighted, with a scoped gun whose usingGScope is nonzero.
			if (mc.field_71441_e != null && mc.field_71462_r == null) {
				if (mc.field_71474_y.field_74320_O == 0 && mc.field_71439_g != null && mc.field_71439_g.func_71045_bC() != null && (mc.field_71439_g.func_71045_bC().func_77973_b() instanceof ItemGun)) {
					if (((CTBPlayer) CTBPlayer.get(mc.field_71439_g)).sighted == 1 && mc.field_71439_g.func_71045_bC().field_77990_d != null && ((ItemGun) mc.field_71439_g.func_71045_bC().func_77973_b()).hasScope(mc.field_71439_g.func_71045_bC()) && mc.field_71439_g.func_71045_bC().field_77990_d.func_74762_e("usingGScope") != 0) {
						GL11.glPushMatrix();
						if (mc.field_71451_h != null)
							updateScope(event.renderTickTime);
						GL11.glPopMatrix();
					}
				}
			}
		} else {
			// prevScale stays set once recorded. Outside the listed menus the scale is pulled back
			// to it every frame; while GuiVideoSettings is open it follows the user's choice
			// instead, so changes made there last.
			if (prevScale != -1) {
				if ((Object) mc.field_71462_r instanceof GuiVideoSettings) {
					prevScale = mc.field_71474_y.field_74335_Z;
				} else if (!(mc.field_71462_r instanceof GuiMapSpawn) && !(mc.field_71462_r instanceof GuiCraftStation) && !(mc.field_71462_r instanceof GuiMapVoting) && !(mc.field_71462_r instanceof GuiLoadout) && !(mc.field_71462_r instanceof GuiCTBMainMenu) && !(mc.field_71462_r instanceof GuiClassSelection) && mc.field_71474_y.field_74335_Z != prevScale) {
					mc.field_71474_y.field_74335_Z = prevScale;
					ScaledResolution scaledresolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
					int i = scaledresolution.func_78326_a();
					int j = scaledresolution.func_78328_b();
					if (mc.field_71462_r != null) {
						mc.field_71462_r.func_146280_a(mc, i, j);
					}
				}
			}
		}

	}

	/**
	 * -1 means no menu has overridden the GUI scale yet.
	 */
	private static int prevScale = -1;

	/**
	 * Counts ticks spent outside the bounds; past 100, or 200 in a seat, a PacketKill with reason
	 * 5 is sent and the count restarts.
	 */
	static int outOfBounds;

	/**
	 * Counted down once per tick while a game is running.
	 */
	public static int matchTimer = 21600;

	/**
	 * Texture that updateScope copies the scope view into.
	 */
	public static int mirrorTex;

	/**
	 * Needs a current OpenGL context. Allocates mirrorTex, looks up renderEndNanoTime under its
	 * two field names and installs RenderGlobalCTB.instance as field_71438_f. A failed lookup
	 * leaves the field null, which turns off the save and restore in updateScope.
	 */
	public static void preInit() {
		mirrorTex = GL11.glGenTextures();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, mirrorTex);
		// A zero-filled 1024 x 1024 RGB image takes 1024 * 1024 * 3 = 3,145,728 bytes; 1024
		// matches the size cap in updateScope.
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGB, 1024, 1024, 0, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, BufferUtils.createByteBuffer(1024 * 1024 * 3));
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
		// Unbinds the texture so later drawing does not write into mirrorTex by accident.
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);

		try {
			renderEndNanoTime = EntityRenderer.class.getDeclaredField("renderEndNanoTime");
		} catch (Exception e) {
		}
		if (renderEndNanoTime == null) {
			try {
				renderEndNanoTime = EntityRenderer.class.getDeclaredField("field_78534_ac");
			} catch (Exception e) {
			}
		}
		if (renderEndNanoTime != null) {
			renderEndNanoTime.setAccessible(true);
		}

		Minecraft.func_71410_x().field_71438_f = RenderGlobalCTB.instance;
	}

	private static Field renderEndNanoTime;

	public static boolean isObfuscated;

	/**
	 * field_74334_X used for the most recent scope render.
	 */
	public static float scpfov = 0;

	/**
	 * Renders the world again from the player's eye at scope FOV into a square no larger than 1024
	 * pixels, then copies those pixels into mirrorTex. Every setting it changes is saved first and
	 * restored afterwards, so the normal frame is not affected. It returns at once when fancy
	 * scopes are off.
	 */
	private void updateScope(Float partialTick) {
		if (!Settings.fancyScopes)
			return;

		int width = Display.getWidth();
		int height = Display.getHeight();

		// Uses the shorter side for both dimensions: 1920 x 1080 becomes 1080 x 1080, and 2560 x
		// 1600 becomes 1024 x 1024.
		if (width > height) {
			width = height;
			if (width > 1024) {
				width = 1024;
				height = 1024;
			}
		} else if (height > width) {
			height = width;
			if (width > 1024) {
				width = 1024;
				height = 1024;
			}
		}

		final Minecraft mc = Minecraft.func_71410_x();
		boolean prevGl = mc.field_71474_y.field_74349_h;

		long endTime = 0L;
		int w = mc.field_71443_c;
		int h = mc.field_71440_d;
		boolean hide = mc.field_71474_y.field_74319_N;
		int view = mc.field_71474_y.field_74320_O;
		int limit = mc.field_71474_y.field_74350_i;
		MovingObjectPosition mouseOver = mc.field_71476_x;
		float fov = mc.field_71474_y.field_74334_X;
		float prevGamma = mc.field_71474_y.field_74333_Y;
		boolean prevRan = RenderGlobalCTB.ran;
		// The render deadline is read only when field_74350_i is nonzero and the field was found;
		// otherwise endTime stays 0.
		if (limit != 0 && renderEndNanoTime != null) {
			try {
				endTime = renderEndNanoTime.getLong(mc.field_71460_t);
			} catch (Exception e) {
			}
		}

		mc.field_71474_y.field_74349_h = false;
		mc.field_71474_y.field_74319_N = true;
		mc.field_71474_y.field_74320_O = 0;

		boolean nightVision = false;
		EntityPlayer player = mc.field_71439_g;
		if (player.func_70694_bm() != null) {
			if (player.func_70694_bm().func_77973_b() instanceof ItemGun) {
				ItemStack stack = mc.field_71439_g.func_70694_bm();
				ItemGun gun = (ItemGun) mc.field_71439_g.func_70694_bm().func_77973_b();

				// A night-vision sight raises field_74333_Y to 10000 and calls func_78464_a,
				// unless the scope-level effect is already active. nightVision makes sure
				// func_78464_a is called again after gamma is restored.
				if (stack.field_77990_d != null && gun.getRearSight(stack) != null && gun.getRearSight(stack).nightVision) {
					if (player.func_70660_b(Potion.field_76439_r) == null || player.func_70660_b(Potion.field_76439_r).func_76458_c() < 100) {
						mc.field_71474_y.field_74333_Y = 10000.0f;
						mc.field_71460_t.func_78464_a();
					}
					nightVision = true;
				}
			}
		}

		if (FMLClientHandler.instance().getClient().field_71462_r == null) {
			mc.field_71474_y.field_74334_X = originalFOV;
			ItemStack stack = mc.field_71439_g.func_71124_b(0);
			ItemGun gun = (ItemGun) mc.field_71439_g.func_71124_b(0).func_77973_b();

			ItemAttachment scope = gun.getRearSight(stack);
			// FOV is 50 - zoom, with one less zoom for CTB.unertlScope: zoom 20 gives 30, or 31
			// for that scope.
			mc.field_71474_y.field_74334_X = (50.0F - (scope == CTB.unertlScope ? (scope.zoom - 1f) : scope.zoom));
			if (hideTime <= 0) {
				hideTime = 1;
			}
		} else if (FMLClientHandler.instance().getClient().field_71462_r instanceof GuiOptions) {
			originalFOV = mc.field_71474_y.field_74334_X;
		}
		if (mc.field_71474_y.field_74334_X < 0F) {
			mc.field_71474_y.field_74334_X = 1F;
		}
		scpfov = mc.field_71474_y.field_74334_X;
		// Shrinks the dimensions the renderer sees so the extra frame fills only the square copied
		// below.
		mc.field_71440_d = height;
		mc.field_71443_c = width;

		GL11.glPushAttrib(GL11.GL_TEXTURE_BIT | GL11.GL_ENABLE_BIT | GL11.GL_VIEWPORT_BIT | GL11.GL_POLYGON_BIT | GL11.GL_CURRENT_BIT);
		// The deadline is at least 30 fps' worth of time: a limit of 60 adds 16,666,666 ns, and a
		// limit of 10 is raised to 30, adding 33,333,333 ns.
		int fps = Math.max(30, mc.field_71474_y.field_74350_i);
		mc.field_71460_t.func_78471_a(partialTick, endTime + (1000000000 / fps));

		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, mirrorTex);
		// Copies the bottom-left width x height pixels, which the shrunken render just filled,
		// into level 0 of mirrorTex.
		GL11.glCopyTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGB, 0, 0, width, height, 0);
		GL11.glPopAttrib();

		// Writes back the saved deadline so the main render's frame timing does not count this
		// extra render.
		if (limit != 0 && renderEndNanoTime != null) {
			try {
				renderEndNanoTime.setLong(mc.field_71460_t, endTime);
			} catch (Exception e) {
			}
		}
		RenderGlobalCTB.ran = prevRan;
		mc.field_71476_x = mouseOver;
		mc.field_71474_y.field_74350_i = limit;
		mc.field_71474_y.field_74320_O = view;
		mc.field_71474_y.field_74319_N = hide;

		mc.field_71443_c = w;
		mc.field_71440_d = h;
		mc.field_71474_y.field_74334_X = fov;
		mc.field_71474_y.field_74349_h = prevGl;
		mc.field_71474_y.field_74333_Y = prevGamma;
		if (nightVision) {
			mc.field_71460_t.func_78464_a();
		}
	}

	/**
	 * Collects the bases CTBDataHandler reports for the given side; the bounds code asks for sides
	 * 0, 1 and 2.
	 */
	public static ArrayList<CTBBase> getNextCP(int side) {
		return CTBDataHandler.getNextCP(side);
	}

	/**
	 * Entry point that allows one round of stuck-in-block correction.
	 */
	private void rideMG(Minecraft mc, CTBPlayer ctbPlayer) {
		rideMG(mc, ctbPlayer, true);
	}

	/**
	 * Places the player beside the mounted gun, or keeps a bipod user in place, and sets stance
	 * from the ground in front. It then limits pitch to -25..30 and yaw to 55 degrees either side
	 * of direction * 90. Yaw also slides the player sideways and pitch raises or lowers them, and
	 * the view is turned away from blocks in the line of fire. With canRecurse, a player left
	 * inside a block is turned 5 degrees and placed again, up to 10 times.
	 */
	private void rideMG(Minecraft mc, CTBPlayer ctbPlayer, boolean canRecurse) {
		EntityPlayer player = mc.field_71439_g;
		float yaw = player.field_70177_z;
		int off = 0;
		// Brings yaw into 0..360 and keeps the removed multiples in off: 450 gives yaw 90 with off
		// 360, and -30 gives 330 with off -360.
		while (yaw > 360.0F) {
			yaw -= 360.0F;
			off += 360;
		}
		while (yaw < 0.0F) {
			yaw += 360.0F;
			off -= 360;
		}
		if (mg != null) {
			// The player stands one block from the gun on the side set by direction: 0 is z - 1, 1
			// is x + 1, 2 is z + 1, 3 is x - 1.
			direction = mg.direction;
			if (direction == 0) {
				player.field_70161_v = (mg.field_70161_v - 1D);
				player.field_70165_t = (mg.field_70165_t);
			}
			if (direction == 1) {
				player.field_70165_t = (mg.field_70165_t + 1D);
				player.field_70161_v = (mg.field_70161_v);
			}
			if (direction == 2) {
				player.field_70161_v = (mg.field_70161_v + 1D);
				player.field_70165_t = (mg.field_70165_t);
			}
			if (direction == 3) {
				player.field_70165_t = (mg.field_70165_t - 1D);
				player.field_70161_v = (mg.field_70161_v);
			}

			float angle = direction * 90F;
			// Unit step for the facing, for example direction 1 gives (1, ~0). The block one step
			// ahead and one below decides stance when func_147437_c reports false and the gun is
			// not an hmg.
			double dX = 1.0 * Math.sin((angle * Math.PI) / 180);
			double dZ = -1.0 * Math.cos((angle * Math.PI) / 180);

			if (!mc.field_71441_e.func_147437_c((int) (mg.blockX + dX), mg.blockY - 1, (int) (mg.blockZ + dZ)) && mg.getGun() != null && !mg.getGun().hmg) {
				// These two guns take stance 1 and every other gun takes stance 2; each change is
				// sent to the server.
				if (mg.getGun() == CTB.fiatrev35 || mg.getGun() == CTB.colt29) {
					if (ctbPlayer.getStance() != 1) {
						ctbPlayer.setStance(1);
						CTB.ctbChannel.sendToServer(new PacketStance(player, (int) ctbPlayer.stance));
					}
				} else {
					if (ctbPlayer.getStance() != 2) {
						ctbPlayer.setStance(2);
						CTB.ctbChannel.sendToServer(new PacketStance(player, (int) ctbPlayer.stance));
					}
				}
			} else if (ctbPlayer.getStance() == 2) {
				ctbPlayer.setStance(1);
				CTB.ctbChannel.sendToServer(new PacketStance(player, (int) ctbPlayer.stance));
			}
		}
		// Yaw relative to the facing. For direction 0 a raw value above 200 is moved below zero,
		// so yaw 350 becomes -10. Every 75 degrees moves the player one block sideways: 30 degrees
		// moves 0.4.
		float bipYaw = yaw - (direction * 90);
		if (direction == 0 && (player.field_70177_z - off - (direction * 90)) > 200F) {
			bipYaw -= 360F;
		}

		if (direction == 0) {
			player.field_70165_t += bipYaw / 75.0F;
		}
		if (direction == 1) {
			player.field_70161_v += bipYaw / 75.0F;
		}
		if (direction == 2) {
			player.field_70165_t -= bipYaw / 75.0F;
		}
		if (direction == 3) {
			player.field_70161_v -= bipYaw / 75.0F;
		}

		// Adds pitch / 120 - 0.1 to height on a gun; on a bipod pitch / 50, minus 0.2 at stance 0.
		// Pitch 30 on a gun adds 0.15.
		if (mg != null) {
			player.field_70163_u = player.field_70163_u + player.field_70125_A / 120F - 0.1F;
		} else {
			player.field_70163_u = player.field_70163_u + player.field_70125_A / 50F - (ctbPlayer.getStance() == 0 ? 0.2F : 0.0F);
		}

		player.field_70140_Q = 0.0F;
		player.field_82151_R = 0.0F;
		// Pitch is limited to the range -25..30.
		float pitchLimDown = -25F;
		if (player.field_70125_A < pitchLimDown) {
			player.field_70125_A = pitchLimDown;
		}
		float pitchLimUp = 30F;
		if (player.field_70125_A > pitchLimUp) {
			player.field_70125_A = pitchLimUp;
		}
		float yawLim = 55F;
		float ylm = yawLim;
		// For direction 0 the lower yaw limit wraps across 360: relative yaw 290 is pulled up to
		// 305, which is -55 past north.
		if (direction == 0 && (player.field_70177_z - off - (direction * 90)) > 200F) {
			ylm = -(360F - yawLim);
		}
		if ((player.field_70177_z - off - (direction * 90)) > yawLim && (player.field_70177_z - off - (direction * 90)) < 200F) {
			player.field_70177_z = yawLim + off + (direction * 90);
		}
		if ((player.field_70177_z - off - (direction * 90)) < -ylm) {
			player.field_70177_z = -ylm + off + (direction * 90);
		}

		// Turn away from blocks directly in front of the gun
		boolean collided = true;
		// The ray runs 2 blocks from eye height lowered by 0.42 at stance 1 or 0.82 at stance 2.
		// Each hit moves yaw 0.1 degrees toward the facing, giving up after 52 moves, about 5.2
		// degrees.
		int tries = 0;
		while (collided) {
			// 0.01745329 converts degrees to radians and 3.141593 is pi, giving the look
			// direction.
			float cosYaw = MathHelper.func_76134_b(-player.field_70177_z * 0.01745329F - 3.141593F);
			float sinYaw = MathHelper.func_76126_a(-player.field_70177_z * 0.01745329F - 3.141593F);
			float cosPitch = -MathHelper.func_76134_b(-player.field_70125_A * 0.01745329F);
			float sinPitch = MathHelper.func_76126_a(-player.field_70125_A * 0.01745329F);
			double length = 2D;
			float diff = ctbPlayer.getStance() == 1 ? 0.42F : ctbPlayer.getStance() == 2 ? 0.82F : 0F;
			Vec3 posVec = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + (player.getDefaultEyeHeight()) - diff, player.field_70161_v);
			Vec3 lookVec = posVec.func_72441_c((double) (sinYaw * cosPitch) * length, (double) sinPitch * length, (double) (cosYaw * cosPitch) * length);
			MovingObjectPosition look = player.field_70170_p.func_72901_a(posVec, lookVec, true);
			if (look != null && look.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
				int i = look.field_72311_b;
				int j = look.field_72312_c;
				int k = look.field_72309_d;
				// A hit counts only when the block there is not Blocks.field_150350_a.
				if (player.field_70170_p.func_147439_a(i, j, k) != null && player.field_70170_p.func_147439_a(i, j, k) != Blocks.field_150350_a) {
					if (player.field_70177_z - off - (direction * 90) > 0F) {
						player.field_70177_z -= 0.1F;
					}
					if (player.field_70177_z - off - (direction * 90) < 0F) {
						player.field_70177_z += 0.1F;
					}
					if (tries++ > 50)
						break;
					continue;
				}
			}
			collided = false;
		}
		// The nested calls pass false, so they cannot start another retry loop.
		if (canRecurse) {
			int times = 0;
			while (player.func_70094_T() && times < 10) {
				if (player.field_70177_z - off - (direction * 90) > 0F) {
					player.field_70177_z -= 5F;
				} else if (player.field_70177_z - off - (direction * 90) < 0F) {
					player.field_70177_z += 5F;
				}
				rideMG(mc, ctbPlayer, false);
				times++;
			}
		}
	}

	/**
	 * Key 15 state from the last tick, so one press advances chat type only once.
	 */
	private boolean prevDown = false;

	/**
	 * Ticks left before the parachute can be deployed automatically again; set to 60 after each
	 * deploy.
	 */
	private int parachuteDelay = 0;

	/**
	 * Hotbar slot from the last tick, used to tell scrolling direction.
	 */
	private int prevIndex = 0;
	/**
	 * While positive, automatic slot skipping is suspended.
	 */
	public static int mountMGTime = 0;

	/**
	 * The end phase does feeds, timers, death effects, bounds, hotbar, aim shake, sway and key
	 * rebinding. The start phase handles dismounting, chat type, lobby menus and sensitivity or
	 * FOV for binoculars.
	 */
	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
		final Minecraft mc = Minecraft.func_71410_x();

		// During a game, RenderManager.field_85095_o is cleared unless the player's field_75098_d
		// flag is set.
		if (RenderManager.field_85095_o && CTBDataHandler.hasGame() && (mc.field_71439_g == null || !mc.field_71439_g.field_71075_bZ.field_75098_d)) {
			RenderManager.field_85095_o = false;
		}

		if (event.phase == TickEvent.Phase.END) {
			ClientProxy.updateSmoke();

			// Post-increment compares the old age, so an entry starting at 0 is removed on its
			// 122nd tick; i-- makes sure the element that shifts into the gap is checked.
			for (int i = 0; i < killfeed.size(); i++) {
				if (killfeed.get(i).existoTimo++ > 120) {
					killfeed.remove(i);
					i--;
				}
			}

			for (int i = 0; i < xpfeed.size(); i++) {
				if (xpfeed.get(i).existoTimo++ > 120) {
					xpfeed.remove(i);
					i--;
				}
			}

			if (banned) {
				CTBG.ban();
				CTBG.checkCTBGuard();
			}
			if (CTBDataHandler.hasGame() && matchTimer > 0) {
				matchTimer--;
			}
			if (anthemTimer < 1200) {
				anthemTimer++;
			}
			if (showCountryTimer > 0) {
				showCountryTimer--;
			}
			if (mountMGTime > 0) {
				mountMGTime--;
			}
			if (hitTime > 0 && !(RenderAnimateable.fpRW != null && RenderAnimateable.fpRW.anim != null && RenderAnimateable.fpRW.anim.stic)) {
				hitTime--;
			}
			if (grenadeDelay > 0) {
				grenadeDelay--;
			}
			if (hotbarFade > 0) {
				hotbarFade--;
			}
			if (parachuteDelay > 0) {
				parachuteDelay--;
			}

			if (spawnTime > 0F) {
				spawnTime--;
				deathTime = 0F;
			}

			if (mc.field_71439_g != null) {
				EntityPlayer player = mc.field_71439_g;
				CTBPlayer ctbPlayer = CTBPlayer.get(player);
				sType = ctbPlayer.sighted;

				// Each tick adds a random roll of up to intensity to the current roll, limits it
				// to ±6, and jitters yaw and pitch by intensity. Intensity drops 0.125 per tick,
				// so intensity 1 ends after 8 ticks.
				if (renderer instanceof CTBCameraRenderer && ctbPlayer.aftershockDuration > 0 && mc.field_71474_y.field_74336_f) {
					CTBCameraRenderer ctbCameraRenderer = (CTBCameraRenderer) renderer;
					Random rand = new Random();
					float rollAmount = rand.nextFloat() * ctbPlayer.aftershockIntensity * (rand.nextInt(2) == 0 ? -1 : 1) + ctbCameraRenderer.getRoll();

					if (rollAmount > 6F) {
						rollAmount = 6F;
					} else if (rollAmount < -6F) {
						rollAmount = -6F;
					}

					ctbCameraRenderer.setRoll(rollAmount);
					player.field_70177_z += ctbPlayer.aftershockIntensity * (rand.nextInt(2) == 0 ? -1 : 1);
					player.field_70125_A += ctbPlayer.aftershockIntensity * (rand.nextInt(2) == 0 ? -1 : 1);

					ctbPlayer.aftershockDuration--;
					ctbPlayer.aftershockIntensity -= 0.125F;

					if (ctbPlayer.aftershockIntensity <= 0F) {
						ctbPlayer.aftershockDuration = 0;
					}
				}

				// A new skin is rolled every tick of the death. Most nations get 1-10, France on a
				// desert map 11-19, Japan 1-5. USSR gets 9 with chance 1/6, 5 with 5/18 and
				// otherwise 3.
				if ((ctbPlayer.dead || ctbPlayer.deathTime > 0) && CTBDataHandler.hasGame() && !(player.field_70725_aQ > 0)) {
					deathTime++;
					Random rand = new Random();
					ctbPlayer.skin = rand.nextInt(10) + 1;
					if (ctbPlayer.getNation().equalsIgnoreCase("France") && CTBDataHandler.isDesertMap()) {
						ctbPlayer.skin = rand.nextInt(9) + 11;
					}

					if (ctbPlayer.getNation().equalsIgnoreCase("Japan")) {
						ctbPlayer.skin = rand.nextInt(5) + 1;
					} else if (ctbPlayer.getNation().equalsIgnoreCase("USSR")) {
						if (rand.nextInt(6) == 0) {
							ctbPlayer.skin = 9;
						} else if (rand.nextInt(3) == 0) {
							ctbPlayer.skin = 5;
						} else {
							ctbPlayer.skin = 3;
						}
					}

					if (!((Object) mc.field_71462_r instanceof GuiCTBGameOver) && !player.field_71075_bZ.field_75098_d) {
						mc.field_71439_g.openGui(CTB.instance, 32, mc.field_71441_e, 0, 0, 0);
					}

					// The dead player is forced to stance 2 and the server is told.
					if (ctbPlayer.stance != 2) {
						ctbPlayer.setStance(2);
						CTB.ctbChannel.sendToServer(new PacketStance(mc.field_71439_g, 2));
					}

					// Tilts pitch away from level by deathTime each tick, stopping once past ±75;
					// starting at 0 it reaches -78 after 12 ticks (1 + 2 + ... + 12).
					if (player.field_70125_A <= 0F) {
						if (player.field_70125_A > -75F) {
							player.field_70125_A -= deathTime;
						}
					} else {
						if (player.field_70125_A < 75F) {

							player.field_70125_A += deathTime;
						}
					}

					// The sequence ends on the tick deathTime reaches 71.
					if (deathTime > 70F) {
						ctbPlayer.deathTime = 0;
						deathTime = 0F;
						ctbPlayer.dead = false;
					}
				} else {
					ctbPlayer.deathTime = 0;
					deathTime = 0F;
					ctbPlayer.dead = false;
				}

				// After falling more than 45 blocks in a game without riding a parachute, the
				// first parachute in the inventory is used, PacketMisc 9 is sent, and 60 ticks
				// must pass before another deploy.
				if (parachuteDelay <= 0 && mc.field_71439_g.field_70143_R > 45F && CTBDataHandler.hasGame() && !(mc.field_71439_g.field_70153_n instanceof EntityParachute) && mc.field_71439_g.field_71071_by.func_146028_b(CTB.parachute)) {
					for (int i = 0; i < mc.field_71439_g.field_71071_by.func_70302_i_(); i++) {
						ItemStack stack = mc.field_71439_g.field_71071_by.func_70301_a(i);
						if (stack != null && stack.func_77973_b() == CTB.parachute) {
							stack.func_77973_b().func_77659_a(stack, mc.field_71439_g.field_70170_p, mc.field_71439_g);
							break;
						}
					}
					CTB.ctbChannel.sendToServer(new PacketMisc(9, mc.field_71439_g, 0F));
					parachuteDelay = 60;
				}

				if (Arrays.asList(ItemSpecialGun.devs).contains(player.func_70005_c_()))
					sloCounty = Keyboard.isKeyDown(Keyboard.KEY_CAPITAL);

				// With no screen open, gui 26 opens until germanpopupLoaded is set, then gui 24
				// until popupLoaded is set, except for one fixed player name.
				if (!(Minecraft.func_71410_x().field_71462_r instanceof GuiAuthBase)) {
					if (mc.field_71462_r == null && !ClientProxy.germanpopupLoaded) {
						player.openGui(CTB.instance, 26, mc.field_71441_e, 0, 0, 0);
					} else if (mc.field_71462_r == null && !ClientProxy.popupLoaded && !player.func_70005_c_().equalsIgnoreCase("ExamplePlayer")) {
						player.openGui(CTB.instance, 24, mc.field_71441_e, 0, 0, 0);
					}
				}

				// On a parachute the slot is forced to 1 if that slot holds a gun, otherwise to 8.
				if (player.field_70153_n instanceof EntityParachute) {
					ItemStack stack = player.field_71071_by.func_70301_a(1);

					if (stack != null && stack.func_77973_b() instanceof ItemGun) {

						player.field_71071_by.field_70461_c = 1;
					} else {
						player.field_71071_by.field_70461_c = 8;
					}
				} else {
					// Runs on a slot change during a game, after the player has existed 40 ticks,
					// while mountMGTime is 0 and field_75098_d is clear.
					if (!mc.field_71439_g.field_71075_bZ.field_75098_d && mc.field_71439_g.field_70173_aa > 40 && CTBDataHandler.hasGame() && player.field_71071_by.field_70461_c != prevIndex && mountMGTime <= 0) {
						if (!CTBDataHandler.gameType.equalsIgnoreCase("Isolation") && (player.func_70694_bm() == null || !ClientProxy.validStack(player.func_70694_bm()))) {
							// Moving up searches upward to slot 8; moving down, or wrapping from 0
							// to 8, searches down to slot 1. From 2 to an empty 3, with a gun in
							// 4, the slot becomes 4.
							if (prevIndex < player.field_71071_by.field_70461_c && (prevIndex != 0 || player.field_71071_by.field_70461_c != 8)) {
								for (int i = player.field_71071_by.field_70461_c; i < 9; i++) {
									if (player.field_71071_by.func_70301_a(i) != null && ClientProxy.validStack(player.field_71071_by.func_70301_a(i))) {
										player.field_71071_by.field_70461_c = i;
										break;
									}
								}
							} else {
								for (int i = player.field_71071_by.field_70461_c; i > 0; i--) {
									if (player.field_71071_by.func_70301_a(i) != null && ClientProxy.validStack(player.field_71071_by.func_70301_a(i))) {
										player.field_71071_by.field_70461_c = i;
										break;
									}
								}
							}

							ItemStack cs = player.field_71071_by.func_70301_a(player.field_71071_by.field_70461_c);
							// If the search found nothing valid, slot 0 is chosen.
							if (!ClientProxy.validStack(cs)) {
								player.field_71071_by.field_70461_c = 0;
							}
						}
						// A hidden hotbar is shown for 70 ticks; one already fading is held at 59.
						if (hotbarFade < 10) {
							hotbarFade = 70;
						} else if (hotbarFade < 60) {
							hotbarFade = 59;
						}
					}
				}

				// Recorded after any automatic change, so the chosen slot is the reference for the
				// next tick.
				prevIndex = player.field_71071_by.field_70461_c;

				// During a game, other than ZombieSurv or Isolation, an open GuiInventory is
				// closed unless field_75098_d is set.
				if (CTBDataHandler.hasGame() && !CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv") && !CTBDataHandler.gameType.equalsIgnoreCase("Isolation") && (Object) mc.field_71462_r instanceof GuiInventory && !player.field_71075_bZ.field_75098_d) {
					player.func_71053_j();
				}

				double dist = CTBDataHandler.distBetween(player, CTBDataHandler.lobbySpawn);
				boolean stop = false;
				boolean inSeat = CTB.ctbvInstalled && CTBVConnector.inSeat(player);

				// Within 20 blocks of the lobby spawn, or while training, bounds are not enforced.
				if (dist <= 20.0 || ctbPlayer.training) {
					stop = true;
					lvngBttlfld = false;
				}

				// While inside, the bounds are recomputed once every 41 ticks; while outside,
				// every tick, so outOfBounds rises by one each tick.
				if (lbup > 0 && !lvngBttlfld) {
					lbup--;
				} else if (!mc.field_71439_g.field_70128_L && CTBDataHandler.isBaseGamemode() && !stop && !mc.field_71439_g.field_71075_bZ.field_75101_c) {
					lbup = 40;
					ArrayList<CTBBase> bases;
					double xMin = 0, zMin = 0, xMax = 0, zMax = 0;
					ArrayList<Position> poses = new ArrayList<Position>();
					bases = new ArrayList<CTBBase>();

					// The box covers attack spawns for the attacking side in Assault and
					// FinalStand, every base position, and the player's spawns at bases their side
					// holds. It also takes a base's min and max corners when both are set.
					if ((CTBDataHandler.gameType.equalsIgnoreCase("Assault") || CTBDataHandler.gameType.equalsIgnoreCase("FinalStand")) && ctbPlayer.side == CTBDataHandler.attackingSide) {
						poses.addAll(CTBDataHandler.attackSpawns);
					}

					bases.addAll(getNextCP(0));
					bases.addAll(getNextCP(1));
					bases.addAll(getNextCP(2));

					for (CTBBase base : bases) {
						poses.add(base.position);
						if (base.side == base.originalSide && ctbPlayer.side == base.side) {
							poses.addAll(base.spawns);
							poses.addAll(base.vehicleSpawns);
						}

						if (base.side != base.originalSide && ctbPlayer.side == base.side) {
							poses.addAll(base.enSpawns);
							poses.addAll(base.enVehicleSpawns);
						}

						if (!base.min.isZero() && !base.max.isZero()) {
							poses.add(base.min);
							poses.add(base.max);
						}
					}

					// Zero stands for an unset bound, so a bound that is exactly 0 is replaced by
					// the next position checked.
					for (Position pos : poses) {
						if (pos.x < xMin || xMin == 0) {
							xMin = pos.x;
						}
						if (pos.x > xMax || xMax == 0) {
							xMax = pos.x;
						}
						if (pos.z < zMin || zMin == 0) {
							zMin = pos.z;
						}
						if (pos.z > zMax || zMax == 0) {
							zMax = pos.z;
						}
					}

					// The box is padded by mapBounds on every side, by a quarter more in a seat:
					// 100 becomes 125.
					int mapBounds = inSeat ? ((int) (CTBDataHandler.mapBounds * 1.25F)) : CTBDataHandler.mapBounds;
					xMin -= mapBounds;
					zMin -= mapBounds;
					xMax += mapBounds;
					zMax += mapBounds;

					// Side 0 outside a competitive game, or either capability flag set, never
					// counts as leaving.
					if ((ctbPlayer.side == 0 && (!CTBDataHandler.hasGame() || CTBDataHandler.isCoOp())) || mc.field_71439_g.field_71075_bZ.field_75098_d || mc.field_71439_g.field_71075_bZ.field_75101_c) {
						lvngBttlfld = false;
					} else if (mc.field_71439_g.field_70165_t > xMax || mc.field_71439_g.field_70165_t < xMin || mc.field_71439_g.field_70161_v > zMax || mc.field_71439_g.field_70161_v < zMin) {
						lvngBttlfld = true;
						outOfBounds++;
					} else {
						lvngBttlfld = false;
					}
				}

				if (!lvngBttlfld) {
					outOfBounds = 0;
				}

				// Out of bounds for 101 ticks, or 201 in a seat, sends a kill request with reason
				// 5.
				if (outOfBounds > (inSeat ? 200 : 100)) {
					outOfBounds = 0;
					CTB.ctbChannel.sendToServer(new PacketKill(mc.field_71439_g, 5));
				}

				if (CTB.autoFullscreen && mc.field_71474_y.field_74353_u && !mc.func_71372_G()) {
					mc.func_71352_k();
				}

				if (ctbPlayer.stance == 2 && player.func_70051_ag()) {
					player.func_70031_b(false);
				}

				if (ctbPlayer.bipodOut == 1 && FMLClientHandler.instance().getClient().field_71462_r == null && mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && mc.field_71439_g.func_71124_b(0).field_77990_d != null && mc.field_71439_g.func_71124_b(0).field_77990_d.func_74767_n("mgItem") && !inSeat) {
					rideMG(mc, ctbPlayer);
				}

				if (bipodSoundTime > 0) {
					bipodSoundTime--;
				}

				// Sends the deploy sound on the tick the countdown reaches 1.
				if (bipodSoundTime == 1) {
					CTB.ctbChannel.sendToServer(new PacketSound("ctb:bipodDeploy", mc.field_71439_g));
				}

				if (suppressionAmount > 0) {
					suppressionAmount--;
				}

				double shakeSpeed = 0.0;
				// Truncated health drives shake during a game: (16 - health) / 40, so health 6
				// gives 0.25. Above 16 there is none.
				int playerHealth = (int) mc.field_71439_g.func_110143_aJ();
				double d = Math.random();

				if (CTBDataHandler.hasGame()) {
					if (playerHealth >= 0 && playerHealth <= 16) {
						shakeSpeed = (16 - playerHealth) / 40.0F;
					} else {
						shakeSpeed = 0.0;
					}
				}

				if (mc.field_71439_g.func_110143_aJ() > 16F) {
					shakeSpeed = 0.0;
				}

				if (prevSighted != ctbPlayer.sighted) {
					prevSighted = ctbPlayer.sighted;
					CTB.ctbChannel.sendToServer(new PacketSighted(mc.field_71439_g, ctbPlayer.sighted));
				}

				// Sighted shake adds 0.03 at stance 2 or on a bipod, 0.06 at stance 1, 0.08
				// otherwise, plus 0.05 under suppression. It is multiplied by 1.5 for a scoped
				// gun: health 10, stance 0, suppressed and scoped gives (0.15 + 0.08 + 0.05) * 1.5
				// = 0.42.
				if (ctbPlayer.sighted == 1) {
					if (ctbPlayer.stance == 2 || ctbPlayer.bipodOut == 1) {
						shakeSpeed += 0.03;
					} else if (ctbPlayer.stance == 1) {
						shakeSpeed += 0.06;
					} else {
						shakeSpeed += 0.08;
					}

					if (suppressionAmount > 0) {
						shakeSpeed += 0.05;
					}

					if (mc.field_71439_g.func_70694_bm() != null && mc.field_71439_g.func_70694_bm().func_77973_b() instanceof ItemGun) {
						if (((ItemGun) mc.field_71439_g.func_70694_bm().func_77973_b()).hasScope(mc.field_71439_g.func_70694_bm())) {
							shakeSpeed *= 1.5;
						}
					} else if (mc.field_71439_g.func_70093_af()) {
						shakeSpeed /= 3.0;
					}
				}

				// Shake is cancelled when field_75098_d is set.
				if (mc.field_71439_g.field_71075_bZ.field_75098_d) {
					shakeSpeed = 0;
				}

				// Aim shake
				if (shakeSpeed > 0) {
					// One nudge per tick, with equal odds for yaw up, pitch up, yaw down or pitch
					// down.
					if (d < 0.25) {
						mc.field_71439_g.field_70177_z += shakeSpeed;
					} else if (d < 0.5) {
						mc.field_71439_g.field_70125_A += shakeSpeed;
					} else if (d < 0.75) {
						mc.field_71439_g.field_70177_z -= shakeSpeed;
					} else {
						mc.field_71439_g.field_70125_A -= shakeSpeed;
					}
				}

				if (mc.field_71439_g.func_71124_b(0) != null && (mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun || mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemMelee)) {
					// A new gun or melee item starts with zero horizontal sway.
					if (ctbPlayer.prevItem != mc.field_71439_g.func_71124_b(0).func_77973_b()) {
						offGun = 0.0F;
					} else {
						int sType = ctbPlayer.sighted;
						// Sway is capped at 0.1 unsighted and not blocking, otherwise 0.015. The
						// yaw change per tick is divided by 5000 when sighted and 800 otherwise:
						// an unsighted 40-degree turn gives 0.05. A step is added only while still
						// inside the cap, so one step can go past it.
						float max = sType != 1 && !ctbPlayer.blocking ? 0.1F : 0.015F;
						float yawDiff = this.clamp((mc.field_71439_g.field_70177_z - prevYaw) / (sType == 1 ? 5000.0F : 800.0F), -max, max);
						if (mc.field_71439_g.field_70177_z > prevYaw) {
							if (offGun < max) {
								offGun += yawDiff;
							}
						} else if (mc.field_71439_g.field_70177_z < prevYaw) {
							if (offGun > -max) {
								offGun += yawDiff;
							}
						}

						// Return to centre happens only while aiming is still, recoil is at most
						// 0.3 and sighted is nonzero. Sighted 1 returns 0.002 per tick below 0.005
						// and 0.0025 above it; other nonzero values return 0.006. Anything within
						// one step snaps to zero.
						if (Math.abs(yawDiff) < 0.0001F && ctbPlayer.recoil <= 0.30000001F && sType != 0) {
							float back;
							if (sType == 1 && Math.abs(offGun) < 0.005D) {
								back = 0.002F;
							} else if (sType == 1 && Math.abs(offGun) < 0.003D) {
								back = 0.00075F;
							} else if (sType == 1 && Math.abs(offGun) < 0.001D) {
								back = 7.5E-5F;
							} else if (sType == 1) {
								back = 0.0025F;
							} else {
								back = 0.006F;
							}

							if (offGun > 0.0F) {
								offGun -= back;
							}

							if (offGun < 0.0F) {
								offGun += back;
							}

							if (offGun < back && offGun > -back && offGun != 0.0F) {
								offGun = 0.0F;
							}
						}

						// Vertical sway works the same way using pitch divided by 3000 or 1000,
						// and its return to centre does not depend on recoil.
						yawDiff = this.clamp((mc.field_71439_g.field_70125_A - prevPitch) / (sType == 1 ? 3000.0F : 1000.0F), -max, max);
						if (mc.field_71439_g.field_70125_A > prevPitch) {
							if (offGunY < max) {
								offGunY += yawDiff;
							}
						} else if (mc.field_71439_g.field_70125_A < prevPitch) {
							if (offGunY > -max) {
								offGunY += yawDiff;
							}
						}

						if (Math.abs(yawDiff) < 0.0001F && sType != 0) {
							float back;
							if (sType == 1 && Math.abs(offGunY) < 0.005D) {
								back = 0.002F;
							} else if (sType == 1 && Math.abs(offGunY) < 0.003D) {
								back = 0.00075F;
							} else if (sType == 1 && Math.abs(offGunY) < 0.001D) {
								back = 7.5E-5F;
							} else if (sType == 1) {
								back = 0.0025F;
							} else {
								back = 0.006F;
							}

							if (offGunY > 0.0F) {
								offGunY -= back;
							}

							if (offGunY < 0.0F) {
								offGunY += back;
							}

							if (offGunY < back && offGunY > -back && offGunY != 0.0F) {
								offGunY = 0.0F;
							}
						}
					}
				} else {
					// Only the horizontal offset is cleared for other items; offGunY keeps its
					// value.
					offGun = 0F;
				}
				// Saved after the sway update so the next tick measures only one tick's movement.
				prevYaw = mc.field_71439_g.field_70177_z;
				prevPitch = mc.field_71439_g.field_70125_A;

				// While a gun or usable melee weapon is held with no screen open, bindings at
				// codes -100, -99 and -98 are moved to 0, and they return once that no longer
				// holds. The second binding is put back to -99 while the player is looking at an
				// EntityItemFrame. Each change is followed by KeyBinding.func_74508_b.
				if (mc.field_71439_g.func_71124_b(0) != null
						&& (mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun
						|| (mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemMelee
						&& (!(mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemBayonet)
						|| ((ItemBayonet) mc.field_71439_g.func_71124_b(0).func_77973_b()).usable)))
						&& mc.field_71462_r == null) {
					if (mc.field_71474_y.field_74312_F.func_151463_i() == -100) {
						KeyBinding.func_74510_a(-100, false);
						mc.field_71474_y.field_74312_F.func_151462_b(0);
						KeyBinding.func_74508_b();
					}

					if (mc.field_71474_y.field_74313_G.func_151463_i() == -99 && (mc.field_71476_x == null || !((Object) mc.field_71476_x.field_72308_g instanceof EntityItemFrame))) {
						KeyBinding.func_74510_a(-99, false);
						mc.field_71474_y.field_74313_G.func_151462_b(0);
						KeyBinding.func_74508_b();
					} else if (mc.field_71474_y.field_74313_G.func_151463_i() == 0 && mc.field_71476_x != null && (Object) mc.field_71476_x.field_72308_g instanceof EntityItemFrame) {
						mc.field_71474_y.field_74313_G.func_151462_b(-99);
						KeyBinding.func_74508_b();
					}

					if (mc.field_71474_y.field_74322_I.func_151463_i() == -98) {
						mc.field_71474_y.field_74322_I.func_151462_b(0);
						KeyBinding.func_74508_b();
					}
				} else {
					if (mc.field_71474_y.field_74312_F.func_151463_i() == 0) {
						mc.field_71474_y.field_74312_F.func_151462_b(-100);
						KeyBinding.func_74508_b();
					}

					if (mc.field_71474_y.field_74313_G.func_151463_i() == 0) {
						mc.field_71474_y.field_74313_G.func_151462_b(-99);
						KeyBinding.func_74508_b();
					}

					if (mc.field_71474_y.field_74322_I.func_151463_i() == 0) {
						mc.field_71474_y.field_74322_I.func_151462_b(-98);
						KeyBinding.func_74508_b();
					}
				}

				if (mc.field_71460_t instanceof CTBCameraRenderer) {
					((CTBCameraRenderer) mc.field_71460_t).updateOffset();
				}
			}
		} else if (mc.field_71439_g != null) {
			EntityPlayer player = mc.field_71439_g;
			CTBPlayer ctbPlayer = CTBPlayer.get(player);

			// Pressing field_74314_A while not at stance 0 or while mounted retracts the bipod. It
			// then either returns to stance 0 or leaves the gun, keeping stance, and syncs the
			// player.
			if ((ctbPlayer.getStance() != 0 || mg != null) && Minecraft.func_71410_x().field_71474_y.field_74314_A.func_151470_d()) {
				ctbPlayer.bipodOut = 0;
				if (mg == null) {
					ctbPlayer.setStance(0);
					CTB.ctbChannel.sendToServer(new PacketStance(mc.field_71439_g, 0));
				} else {
					mg = null;
				}
				CTB.ctbChannel.sendToServer(new PacketCTBPlayer(mc.field_71439_g));
			}

			// Key 15 in chat cycles chatType through 0, 1 and 2 once per press.
			if (CTBDataHandler.hasGame() && (Object) mc.field_71462_r instanceof GuiChat && Keyboard.isKeyDown(15) && !prevDown) {
				ctbPlayer.chatType++;

				if (ctbPlayer.chatType >= 3) {
					ctbPlayer.chatType = 0;
				}

				CTB.ctbChannel.sendToServer(new PacketCTBPlayer(mc.field_71439_g, true));
			}
			prevDown = Keyboard.isKeyDown(15);

			// A default Position stands in so the distance checks always have a spawn to measure
			// from.
			if (CTBDataHandler.lobbySpawn == null) {
				CTBDataHandler.lobbySpawn = new Position();
			}

			double dist = CTBDataHandler.distBetween(player, CTBDataHandler.lobbySpawn);
			// Standing within 8 blocks of the lobby spawn in a team game, with no screen open,
			// opens a menu. Side 0 outside co-op gets 17, co-op gets 30, no class yet gets 12, and
			// base, QuickSkirmish or KOTH games get 30.
			if (!ctbPlayer.training && CTBDataHandler.hasGame() && dist <= 8 && !CTBDataHandler.isFFA() && !CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv") && !(Minecraft.func_71410_x().field_71462_r instanceof GuiAuthBase) && mc.field_71462_r == null && !mc.field_71439_g.field_71075_bZ.field_75098_d && !mc.field_71439_g.field_71075_bZ.field_75101_c && mc.field_71439_g.field_70173_aa > 10) {
				if (ctbPlayer.side == 0 && !CTBDataHandler.isCoOp()) {
					mc.field_71439_g.openGui(CTB.instance, 17, mc.field_71439_g.field_70170_p, 0, 0, 0);
				} else if (CTBDataHandler.isCoOp()) {
					mc.field_71439_g.openGui(CTB.instance, 30, mc.field_71439_g.field_70170_p, 9, 0, 0);
				} else if (ctbPlayer.selClass == -1) {
					mc.field_71439_g.openGui(CTB.instance, 12, mc.field_71439_g.field_70170_p, 9, 0, 0);
				} else if ((CTBDataHandler.isBaseGamemode() || CTBDataHandler.gameType.equalsIgnoreCase("QuickSkirmish") || CTBDataHandler.gameType.equalsIgnoreCase("KOTH")) && ctbPlayer.side >= 0) {
					mc.field_71439_g.openGui(CTB.instance, 30, mc.field_71439_g.field_70170_p, 9, 0, 0);
				}
			}

			// Binoculars take 0.3 off sensitivity and 50 off FOV from the restored baselines: 0.5
			// and 70 become 0.2 and 20. Sensitivity at or below 0 becomes 0.0001.
			if (FMLClientHandler.instance().getClient().field_71462_r == null) {
				mc.field_71474_y.field_74341_c = originalMouseSensitivity;
				mc.field_71474_y.field_74334_X = originalFOV;
				if (mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemBinoculars && ctbPlayer.sighted == 1) {
					originalMouseSensitivity = mc.field_71474_y.field_74341_c;
					originalFOV = mc.field_71474_y.field_74334_X;
					mc.field_71474_y.field_74341_c = originalMouseSensitivity - 0.3F;
					mc.field_71474_y.field_74334_X -= 50.0F;
				}
				if (mc.field_71474_y.field_74341_c <= 0.0F) {
					mc.field_71474_y.field_74341_c = 0.0001F;
				}
			} else if (FMLClientHandler.instance().getClient().field_71462_r instanceof GuiOptions) {
				originalFOV = mc.field_71474_y.field_74334_X;
			} else if ((Object) FMLClientHandler.instance().getClient().field_71462_r instanceof GuiControls) {
				originalMouseSensitivity = mc.field_71474_y.field_74341_c;
			}

			// When unsighted with no screen open, both settings return to their baselines.
			if (ctbPlayer.sighted == 0 && FMLClientHandler.instance().getClient().field_71462_r == null) {
				if (mc.field_71474_y.field_74341_c != originalMouseSensitivity) {
					mc.field_71474_y.field_74341_c = originalMouseSensitivity;
				}
				mc.field_71474_y.field_74334_X = originalFOV;
			}
		}
	}

}
