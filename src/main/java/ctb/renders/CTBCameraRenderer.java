/*
 * Replaces the game's entity renderer, adding a vertical camera offset plus reflective roll and
 * zoom accessors. The constructor resolves private EntityRenderer fields by reflection and copies
 * the fog state from the renderer held in mc.field_71460_t. Both overridden render methods add
 * coffY to the local player's field_70129_M around the superclass call and then reset it to 1.62,
 * while updateOffset eases coffY toward offsetY using the partial tick those methods last stored
 * in pt.
 */
package ctb.renders;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.launchwrapper.Launch;

public class CTBCameraRenderer extends EntityRenderer {
	private final Minecraft mc;
	/**
	 * offsetY is the target offset; coffY is the value currently applied and moves toward offsetY
	 * in updateOffset.
	 */
	public float offsetY = 0.6F;
	public float coffY = 0.6F;
	public Field red;
	public Field green;
	public Field blue;
	public Field fc1;
	public Field fc2;
	public Field field_78502_W;
	public boolean isObfuscated;
	public static Method setSizeMethod;
	private Field roll;
	private Field zoom;

	public CTBCameraRenderer(Minecraft mc, IResourceManager resourceManager) {
		super(mc, resourceManager);

		this.mc = mc;

		// The launch blackboard flag chooses which of two field-name sets the lookups below use;
		// both branches resolve the same seven fields.
		this.isObfuscated = (!((Boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment")).booleanValue());
		if (this.isObfuscated) {
			this.red = ReflectionHelper.findField(EntityRenderer.class,
					new String[] { "field_78536_aa" });
			this.green = ReflectionHelper.findField(EntityRenderer.class,
					new String[] { "field_78519_o" });
			this.blue = ReflectionHelper.findField(EntityRenderer.class,
					new String[] { "field_78533_p" });
			this.fc1 = ReflectionHelper.findField(EntityRenderer.class,
					new String[] { "field_78539_ae" });
			this.fc2 = ReflectionHelper.findField(EntityRenderer.class,
					new String[] { "field_78535_ad" });
			this.roll = ReflectionHelper.findField(EntityRenderer.class,
					new String[] { "field_78495_O" });
			this.zoom = ReflectionHelper.findField(EntityRenderer.class,
					new String[] { "field_78503_V" });

		} else {
			this.red = ReflectionHelper.findField(EntityRenderer.class,
					new String[] { "fogColorRed" });
			this.green = ReflectionHelper.findField(EntityRenderer.class,
					new String[] { "fogColorGreen" });
			this.blue = ReflectionHelper.findField(EntityRenderer.class,
					new String[] { "fogColorBlue" });
			this.fc1 = ReflectionHelper.findField(EntityRenderer.class,
					new String[] { "fogColor1" });
			this.fc2 = ReflectionHelper.findField(EntityRenderer.class,
					new String[] { "fogColor2" });
			this.roll = ReflectionHelper.findField(EntityRenderer.class,
					new String[] { "camRoll" });
			this.zoom = ReflectionHelper.findField(EntityRenderer.class,
					new String[] { "cameraZoom" });
		}
		// Copies the fog values into this new instance; a failure is printed and the remaining
		// copies are skipped.
		try {
			this.red.set(this, this.red.get(mc.field_71460_t));
			this.green.set(this, this.green.get(mc.field_71460_t));
			this.blue.set(this, this.blue.get(mc.field_71460_t));
			this.fc1.set(this, this.fc1.get(mc.field_71460_t));
			this.fc2.set(this, this.fc2.get(mc.field_71460_t));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True while func_78480_b runs, so func_78471_a, if reached during it, does not add coffY a
	 * second time.
	 */
	private boolean hit = false;

	public void setRoll(float rollAmount) {
		try {
			this.roll.set(this, Float.valueOf(rollAmount));
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 0 if the reflective read fails.
	 */
	public float getRoll() {
		try {
			return ((Float) this.roll.get(this)).floatValue();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return 0.0F;
	}

	public void setZoom(float rollAmount) {
		try {
			this.zoom.set(this, Float.valueOf(rollAmount));
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	public float getZoom() {
		try {
			return ((Float) this.zoom.get(this)).floatValue();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return 0.0F;
	}

	/**
	 * Before rendering, moves the roll one unit per partial tick toward zero and snaps it to zero
	 * once inside (-1, 1); e.g. roll 1.2 with partialTick 0.5 becomes 0.7, then 0.
	 */
	public void func_78480_b(float partialTick) {
		if ((this.mc.field_71439_g != null)
				&& (!this.mc.field_71439_g.func_70608_bn())) {
			this.hit = true;
			this.pt = partialTick;
			this.mc.field_71439_g.field_70129_M += this.coffY;
			float roll = getRoll();
			if (roll > 0.0F) {
				setRoll(roll - 1.0F * partialTick);
				if (getRoll() < 1.0F)
					setRoll(0.0F);
			} else if (roll < 0.0F) {
				setRoll(roll + 1.0F * partialTick);
				if (getRoll() > -1.0F) {
					setRoll(0.0F);
				}
			}
			super.func_78480_b(partialTick);
			// Reset to a fixed 1.62 rather than to the value held before coffY was added.
			this.mc.field_71439_g.field_70129_M = 1.62F;
			this.hit = false;
		} else {
			super.func_78480_b(partialTick);
		}
	}

	public void func_78471_a(float p_78471_1_, long p_78471_2_) {
		if ((hit) || (this.mc.field_71439_g == null)
				|| (this.mc.field_71439_g.func_70608_bn())) {
			super.func_78471_a(p_78471_1_, p_78471_2_);
			return;
		}
		
		float prevFov = this.mc.field_71474_y.field_74334_X;

		this.pt = p_78471_1_;
		this.mc.field_71439_g.field_70129_M += this.coffY;

		super.func_78471_a(p_78471_1_, p_78471_2_);

		this.mc.field_71439_g.field_70129_M = 1.62F;
	}

	/**
	 * Last partial tick seen by a render call; it stays 0 until one runs, so updateOffset does not
	 * move coffY before that.
	 */
	float pt = 0.0F;

	/**
	 * Moves coffY toward offsetY by 0.3 * pt and clamps so it never overshoots; e.g. coffY 0.6,
	 * offsetY 0 and pt 1 give 0.3, then 0.
	 */
	public void updateOffset() {
		if (this.coffY < this.offsetY) {
			this.coffY = (float) (this.coffY + 0.3D * this.pt);
			if (this.coffY > this.offsetY)
				this.coffY = this.offsetY;
		}
		if (this.coffY > this.offsetY) {
			this.coffY = (float) (this.coffY - 0.3D * this.pt);
			if (this.coffY < this.offsetY)
				this.coffY = this.offsetY;
		}
	}
}
