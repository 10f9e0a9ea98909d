/*
 * Hooks player rendering through Forge events: it swaps per-player ModelCTBPlayer instances into
 * RenderPlayer's private model fields by reflection, hides name tags when they are switched off, a
 * game is running or the player is in a CTBVConnector seat, and adjusts eyeHeight by stance around
 * each render. The Pre handler pushes a GL matrix that the Post handler pops, so the two must stay
 * paired for players. The static models map, filled in onEntityRender and read by setModel and
 * doAnim, is shared state, and doAnim separately eases the stance and equip rotations stored on
 * each CTBPlayer.
 */
package ctb.renders;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.api.CTBVConnector;
import ctb.items.ItemCTBArmor;
import ctb.items.ItemGun;
import ctb.models.ModelCTBPlayer;

import java.lang.reflect.Field;
import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;

import org.lwjgl.opengl.GL11;

public class CTBRenderPlayer {
	private Field mainRenderer;
	private Field mainRenderer2;
	private Field armorModel;
	private Field armorModel2;
	/**
	 * Read from the launch blackboard; selects which field-name set the constructor looks up.
	 */
	public boolean isObfuscated = !((Boolean) Launch.blackboard
			.get("fml.deobfuscatedEnvironment")).booleanValue();
	public static ModelBiped armMod;

	public CTBRenderPlayer() {
		try {
			if (this.isObfuscated) {
				this.mainRenderer = ReflectionHelper.findField(
						RendererLivingEntity.class,
						new String[] { "field_77045_g" });
				this.mainRenderer2 = ReflectionHelper.findField(
						RenderPlayer.class,
						new String[] { "field_77109_a" });
				this.armorModel = ReflectionHelper.findField(
						RenderPlayer.class,
						new String[] { "field_77108_b" });
				this.armorModel2 = ReflectionHelper.findField(
						RenderPlayer.class,
						new String[] { "field_77111_i" });
			} else {
				this.mainRenderer = ReflectionHelper.findField(
						RendererLivingEntity.class,
						new String[] { "mainModel" });
				this.mainRenderer2 = ReflectionHelper.findField(
						RenderPlayer.class,
						new String[] { "modelBipedMain" });
				this.armorModel = ReflectionHelper.findField(
						RenderPlayer.class,
						new String[] { "modelArmorChestplate" });
				this.armorModel2 = ReflectionHelper.findField(
						RenderPlayer.class,
						new String[] { "modelArmor" });
			}
			// Points Gui's static final options background at a ctb texture; any exception here or
			// above is printed, not rethrown, leaving later fields unset.
			Field optionsBackground = ReflectionHelper.findField(Gui.class,
					new String[] { "optionsBackground", "field_110325_k" });
			setFinalStatic(optionsBackground, new ResourceLocation(
					"ctb:textures/gui/options_background.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Makes the field accessible and clears its FINAL bit (0x10) in Field's private modifiers so
	 * set can write it; the null target means the field must be static.
	 */
	private static void setFinalStatic(Field field, Object newValue)
			throws Exception {
		field.setAccessible(true);

		Field modifiersField = Field.class.getDeclaredField("modifiers");
		modifiersField.setAccessible(true);
		modifiersField.setInt(field, field.getModifiers() & 0xFFFFFFEF);

		field.set(null, newValue);
	}

	@SubscribeEvent
	public void onRenderPlayerPre(RenderLivingEvent.Pre event) {
		if ((event.entity instanceof EntityPlayer)) {
			EntityPlayer entityPlayer = (EntityPlayer) event.entity;
			CTBPlayer p = CTBPlayer.get(entityPlayer);
			// Name tag ranges are static, so this setting holds for every render that follows; 0
			// hides tags, 64 and 32 show them.
			if ((!CTBDataHandler.nametags)
					|| (CTBDataHandler.hasGame())
					|| ((CTB.ctbvInstalled) && (CTBVConnector
							.inSeat(entityPlayer)))) {
				RendererLivingEntity.NAME_TAG_RANGE = 0.0F;
				RendererLivingEntity.NAME_TAG_RANGE_SNEAK = 0.0F;
			} else {
				RendererLivingEntity.NAME_TAG_RANGE = 64.0F;
				RendererLivingEntity.NAME_TAG_RANGE_SNEAK = 32.0F;
			}
			// Matched by glPopMatrix in onRenderPlayerPost; both run only for players.
			GL11.glPushMatrix();
			// While crouched (1) or prone (2) the model renders with the default eye height; the
			// Post handler restores the stance height.
			if (p.getStance() == 1) {
				entityPlayer.eyeHeight = entityPlayer.getDefaultEyeHeight();
			} else if (p.getStance() == 2) {
				entityPlayer.eyeHeight = entityPlayer.getDefaultEyeHeight();
			}
		}
		// For any RenderBiped, sets field_78807_k of the model's field_78114_d part to whether
		// func_71124_b(4) holds an ItemCTBArmor.
		if ((event.renderer instanceof RenderBiped)) {
			EntityLivingBase elb = event.entity;
			RenderBiped rb = (RenderBiped) event.renderer;
			((ModelRenderer) rb.field_77071_a.field_78114_d).field_78807_k = ((elb.func_71124_b(4) != null) && ((elb
					.func_71124_b(4).func_77973_b() instanceof ItemCTBArmor)));
		}
	}

	@SubscribeEvent
	public void onRenderPlayerPost(RenderLivingEvent.Post event) {
		if ((event.entity instanceof EntityPlayer)) {
			// Unlike the Pre handler this does not check seats, so tag ranges after a seated
			// player's render follow only the nametags and game flags.
			if ((!CTBDataHandler.nametags) || (CTBDataHandler.hasGame())) {
				RendererLivingEntity.NAME_TAG_RANGE = 0.0F;
				RendererLivingEntity.NAME_TAG_RANGE_SNEAK = 0.0F;
			} else {
				RendererLivingEntity.NAME_TAG_RANGE = 64.0F;
				RendererLivingEntity.NAME_TAG_RANGE_SNEAK = 32.0F;
			}
			EntityPlayer entityPlayer = (EntityPlayer) event.entity;
			CTBPlayer p = CTBPlayer.get(entityPlayer);
			// Stance 1 lowers eye height below default by field_70129_M / 2.05; stance 2 raises it
			// 1.3 above default.
			if (p.getStance() == 1) {
				entityPlayer.eyeHeight = (entityPlayer.getDefaultEyeHeight() - entityPlayer.field_70129_M / 2.05F);
			} else if (p.getStance() == 2) {
				entityPlayer.eyeHeight = entityPlayer.getDefaultEyeHeight()
						+ 1.3F;
			}
			GL11.glPopMatrix();
		}
	}

	@SubscribeEvent
	public void onEntityRender(RenderPlayerEvent.Pre event)
			throws IllegalArgumentException, IllegalAccessException,
			NullPointerException {
		EntityPlayer player = event.entityPlayer;
		RenderPlayer renderer = event.renderer;
		// Cancels drawing the local player when field_74320_O is 0 and field_71451_h is not that
		// player; cancelling does not stop the model setup below.
		if ((player == Minecraft.func_71410_x().field_71439_g)
				&& (Minecraft.func_71410_x().field_71474_y.field_74320_O == 0)
				&& (Minecraft.func_71410_x().field_71451_h != event.entity)) {
			event.setCanceled(true);
		}
		if ((CTB.ctbvInstalled) && (CTBVConnector.inInvisibleSeat(player))) {
			event.setCanceled(true);
		}
		// Creates the model trio once per player: index 0 is the main model, 1 and 2 the armor
		// models with scales 1.0 and 0.5, in the order setModel assigns them.
		if ((models.get(player) == null)
				|| (models.get(player).length <= 0)) {
			models.put(
					player,
					new ModelCTBPlayer[] { new ModelCTBPlayer(),
							new ModelCTBPlayer(1.0F),
							new ModelCTBPlayer(0.5F) });
		}
		setModel(player, renderer);
		if ((this.mainRenderer2.get(renderer) instanceof ModelBiped)) {
			armMod = (ModelBiped) this.mainRenderer2.get(renderer);
		}
		((ModelRenderer) renderer.field_77109_a.field_78114_d).field_78807_k = ((player
				.func_71124_b(4) != null) && ((player.func_71124_b(4)
				.func_77973_b() instanceof ItemCTBArmor)));
	}

	/**
	 * One model trio per player object; entries are added in onEntityRender and read by setModel
	 * and doAnim.
	 */
	public static HashMap<EntityPlayer, ModelCTBPlayer[]> models = new HashMap<EntityPlayer, ModelCTBPlayer[]>();

	private void setModel(EntityPlayer player, RenderPlayer renderer)
			throws IllegalArgumentException, IllegalAccessException,
			NullPointerException {
		// The check is on the renderer, not the player: once either main model field holds any
		// ModelCTBPlayer, nothing is reassigned.
		if (!hasCustomModel(renderer)) {
			this.mainRenderer.set(renderer, models.get(player)[0]);
			this.mainRenderer2.set(renderer, models.get(player)[0]);
			this.armorModel.set(renderer, models.get(player)[1]);
			this.armorModel2.set(renderer, models.get(player)[2]);
		}
	}

	public static float ticks = 0.0F;

	/**
	 * Does nothing until the player has an entry in models.
	 */
	public static void doAnim(EntityPlayer player) {
		if ((models.get(player) == null)
				|| (models.get(player).length <= 0)) {
			return;
		}
		CTBPlayer data = CTBPlayer.get(player);
		float proneRot = data.proneRot;
		float crouchRot = data.crouchRot;
		// Each call eases proneRot toward 0, by 25 from above and 20 from below, and crouchRot by
		// 23 and 18, clamping at 0; e.g. 90 goes 65, 40, 15, 0.
		if (proneRot > 0.0F) {
			proneRot -= 25.0F;
			if (proneRot < 0.0F)
				proneRot = 0.0F;
		}
		if (proneRot < 0.0F) {
			proneRot += 20.0F;
			if (proneRot > 0.0F)
				proneRot = 0.0F;
		}
		if (crouchRot > 0.0F) {
			crouchRot -= 23.0F;
			if (crouchRot < 0.0F)
				crouchRot = 0.0F;
		}
		if (crouchRot < 0.0F) {
			crouchRot += 18.0F;
			if (crouchRot > 0.0F) {
				crouchRot = 0.0F;
			}
		}
		// A stance change, seen against prevStance, restarts the swing: entering prone (2) sets 90
		// and leaving it -90; entering crouch (1) sets 70 and leaving it -70.
		if ((data.prevStance != data.getStance())
				&& (data.getStance() == 2)) {
			proneRot = 90.0F;
		}
		if ((data.prevStance != data.getStance())
				&& (data.getStance() != 2)
				&& (data.prevStance == 2)) {
			proneRot = -90.0F;
		}
		if ((data.prevStance != data.getStance())
				&& (data.getStance() == 1)) {
			crouchRot = 70.0F;
		}
		if ((data.prevStance != data.getStance())
				&& (data.getStance() != 1)
				&& (data.prevStance == 1)) {
			crouchRot = -70.0F;
		}
		float eq = data.eqRot;
		Item held = null;
		if (player.func_71124_b(0) != null) {
			held = player.func_71124_b(0).func_77973_b();
		}
		if (eq > 0.0F) {
			eq -= 20.0F;
			if (eq < 0.0F)
				eq = 0.0F;
		}
		if (eq < 0.0F) {
			eq += 20.0F;
			if (eq > 0.0F)
				eq = 0.0F;
		}
		// A new held item starts an equip swing only once eq has settled at 0: 90 toward a gun,
		// -90 away from one. prevItem is updated regardless below, so a switch during a swing is
		// not animated.
		if ((eq == 0.0F) && (data.prevItem != held)) {
			if ((held instanceof ItemGun)) {
				eq = 90.0F;
			} else if ((data.prevItem instanceof ItemGun)) {
				eq = -90.0F;
			} else {
				eq = 0.0F;
			}
		}
		// Saving prevItem and prevStance makes each change trigger only once.
		data.eqRot = eq;
		data.prevItem = held;
		data.prevStance = data.getStance();
		data.proneRot = proneRot;
		data.crouchRot = crouchRot;
	}

	private boolean hasCustomModel(RenderPlayer renderer)
			throws IllegalArgumentException, IllegalAccessException,
			NullPointerException {
		return ((this.mainRenderer.get(renderer) instanceof ModelCTBPlayer))
				|| ((this.mainRenderer2.get(renderer) instanceof ModelCTBPlayer));
	}
}
