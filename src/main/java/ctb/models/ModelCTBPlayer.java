/*
 * Renders the player model for the game mode: it picks a random skin texture, sets the limb and
 * body pose and draws the parts. func_78088_a forwards to render, which first calls func_78087_a
 * for the base walk, swing and sit pose, then overrides arm, leg and body angles using the
 * player's CTBPlayer state (stance, prone and crouch progress, equip rotation, weapon swing,
 * recoil). render then draws the parts inside a balanced GL push/pop. When the player's side is 3,
 * render calls itself a second time with the main and zombie flags flipped to blend an overlay
 * texture over the model. renderHead, renderHeadwear, renderTorso and renderLegs draw single parts
 * of another model that has already been posed.
 */
package ctb.models;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.api.CTBVConnector;
import ctb.items.ItemCTBArmor;
import ctb.items.ItemGun;
import ctb.items.ItemMelee;
import ctb.loading.Settings;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class ModelCTBPlayer extends ModelBiped {

	/**
	 * Second leg segments. Each is attached under field_78123_h or field_78124_i, so it moves with
	 * that piece and adds its own rotation on top.
	 */
	ModelRenderer bipedRL2;
	ModelRenderer bipedLL2;
	public float pt = 1;

	private boolean detail = false;
	/**
	 * Degrees per radian (180/π). Dividing an angle in degrees by this gives radians; for example
	 * 90 / 57.29578 ≈ 1.5708.
	 */
	protected float rotFix = 57.29578F;
	/**
	 * True only for an instance built with the no-arg constructor. It enables the whole-body GL
	 * translations and rotations, the leg and arm draw order of the main branch and the overlay
	 * pass. The overlay pass clears it temporarily for its nested render call.
	 */
	protected boolean main = false;

	/**
	 * Only this constructor sets main. Instances made with the float constructor keep main false
	 * and skip the body-level transforms.
	 */
	public ModelCTBPlayer() {
		this(0F, 0F, 64, 32);
		main = true;
	}

	public ModelCTBPlayer(float f) {
		this(f, 0F, 64, 32);
	}

	/**
	 * Replaces the superclass's field_78123_h and field_78124_i with two-piece legs. Each upper
	 * piece uses texture offset (0,16), and a second piece at offset (0,22), placed 6 units lower,
	 * is passed to the upper piece's func_78792_a. f1 shifts both heights, and field_78809_i is
	 * set on field_78124_i and bipedLL2 only.
	 */
	private ModelCTBPlayer(float f, float f1, int i, int j) {
		super(f, f1, i, j);
		field_78123_h = new ModelRenderer(this, 0, 16);
		field_78123_h.func_78790_a(-2F, 0F, -2F, 4, 6, 4, f);
		field_78123_h.func_78793_a(-1.9F, 12F + f1, 0.0F);

		bipedRL2 = new ModelRenderer(this, 0, 22);
		bipedRL2.func_78790_a(0F, 0.0F, 0.0F, 4, 6, 4, f);
		bipedRL2.func_78793_a(-2F, 6.0F + f1, -2F);
		field_78123_h.func_78792_a(bipedRL2);

		field_78124_i = new ModelRenderer(this, 0, 16);
		field_78124_i.field_78809_i = true;
		field_78124_i.func_78790_a(-2F, 0F, -2F, 4, 6, 4, f);
		field_78124_i.func_78793_a(1.9F, 12F + f1, 0.0F);

		bipedLL2 = new ModelRenderer(this, 0, 22);
		bipedLL2.field_78809_i = true;
		bipedLL2.func_78790_a(0F, 0.0F, 0.0F, 4, 6, 4, f);
		bipedLL2.func_78793_a(-2F, 6.0F + f1, -2F);
		field_78124_i.func_78792_a(bipedLL2);
	}

	/**
	 * Set during the nested overlay render. While true, skin selection and the texture bind are
	 * skipped, so the overlay texture stays bound.
	 */
	public boolean zombie = false;

	/**
	 * Casts without checking, so this model is only valid for EntityPlayer entities; any other
	 * entity throws ClassCastException.
	 */
	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5){
		render((EntityPlayer) entity, f, f1, f2, f3, f4, f5);
	}

	private Random rand = new Random();

	/**
	 * Steps run in a fixed order: choose and bind the skin, build the base pose with func_78087_a,
	 * apply the CTB pose overrides, add recoil and stance offsets, and draw. The optional overlay
	 * pass comes last. Each later step adds to or overwrites rotations written by earlier ones, so
	 * reordering them changes the pose.
	 */
	public void render(EntityPlayer player, float f, float f1, float f2, float f3, float f4, float par7) {
		CTBPlayer ctb1 = CTBPlayer.get(player);
		int skin = ctb1.skin;
		// Skins are chosen only on the first pass, only while CTBDataHandler.hasGame(), and only
		// for other players, or for the local player too when Settings.randomSkin is on.
		if (!zombie && CTBDataHandler.hasGame() && (player != Minecraft.func_71410_x().field_71439_g || (Settings.randomSkin))) {
			// A player whose func_82169_q(3) item is CTB.chechia and whose skin is outside 11..15
			// is given a skin from 11 to 15.
			if(!(skin >= 11 && skin <= 15)) {
				if(player.func_82169_q(3) != null) {
					if(player.func_82169_q(3).func_77973_b() == CTB.chechia) {
						ctb1.skin = 11 + rand.nextInt(5);
					}
				}
			}
			// Skin 0 means none has been rolled yet. The default roll is 1..10. France on a desert
			// map gets 11..19 and Japan gets 1..5. USSR gets 9 with chance 1/6; otherwise it gets
			// 5 with chance 1/3 of the rest (5/18 overall), else 3 (10/18 overall).
			if (skin == 0) {
				ctb1.skin = rand.nextInt(10) + 1;
				if(ctb1.getNation().equalsIgnoreCase("France") && CTBDataHandler.isDesertMap()) {
					ctb1.skin = rand.nextInt(9) + 11;
				}
				if (ctb1.getNation().equalsIgnoreCase("Japan")) {
					ctb1.skin = rand.nextInt(5) + 1;
				} else if (ctb1.getNation().equalsIgnoreCase("USSR")) {
					if (rand.nextInt(6) == 0) {
						ctb1.skin = 9;
					} else if (rand.nextInt(3) == 0) {
						ctb1.skin = 5;
					} else {
						ctb1.skin = 3;
					}
				}
			}
			// The path uses the local skin read before the assignments above, so a newly rolled
			// value is first drawn on the next call. Japan uses the ja folder and every other
			// nation uses europe/normal.
			ResourceLocation resourceLocation = null;
			if (ctb1.getNation().equalsIgnoreCase("Japan")) {
				resourceLocation = new ResourceLocation("ctb:textures/entity/humans/ja/ja" + skin +".png");
			} else {
				resourceLocation = new ResourceLocation("ctb:textures/entity/humans/europe/normal" + skin +".png");
			}
			Minecraft.func_71410_x().field_71446_o.func_110577_a(resourceLocation);
		}
		// The base pose must be computed before the overrides below, because they overwrite or add
		// to the angles it sets.
		func_78087_a(f, f1, f2, f3, f4, par7, player);

		CTBPlayer ctbPlayer = CTBPlayer.get(player);

		// Rebuilds the legs with the shorts texture area for one specific player
		if(player.func_70005_c_().equalsIgnoreCase("SampleUser42")) {
			if(player.func_71124_b(2) != null && player.func_71124_b(2).func_77973_b() == CTB.ukShorts) {
				if(!field_78123_h.field_78809_i) {
					field_78123_h = new ModelRenderer(this, 40, 16);
					field_78123_h.func_78790_a(-2F, 0F, -2F, 4, 6, 4, 0F);
					field_78123_h.func_78793_a(-1.9F, 12F, 0.0F);
					field_78123_h.field_78809_i = true;

					bipedRL2 = new ModelRenderer(this, 40, 22);
					bipedRL2.func_78790_a(0F, 0.0F, 0.0F, 4, 6, 4, 0F);
					bipedRL2.func_78793_a(-2F, 6.0F, -2F);
					field_78123_h.func_78792_a(bipedRL2);

					field_78124_i = new ModelRenderer(this, 40, 16);
					field_78124_i.field_78809_i = true;
					field_78124_i.func_78790_a(-2F, 0F, -2F, 4, 6, 4, 0F);
					field_78124_i.func_78793_a(1.9F, 12F, 0.0F);

					bipedLL2 = new ModelRenderer(this, 40, 22);
					bipedLL2.field_78809_i = true;
					bipedLL2.func_78790_a(0F, 0.0F, 0.0F, 4, 6, 4, 0F);
					bipedLL2.func_78793_a(-2F, 6.0F, -2F);
					field_78124_i.func_78792_a(bipedLL2);
				}
			} else {
				if(field_78123_h.field_78809_i) {
					field_78123_h = new ModelRenderer(this, 0, 16);
					field_78123_h.func_78790_a(-2F, 0F, -2F, 4, 6, 4, 0F);
					field_78123_h.func_78793_a(-1.9F, 12F, 0.0F);

					bipedRL2 = new ModelRenderer(this, 0, 22);
					bipedRL2.func_78790_a(0F, 0.0F, 0.0F, 4, 6, 4, 0F);
					bipedRL2.func_78793_a(-2F, 6.0F, -2F);
					field_78123_h.func_78792_a(bipedRL2);

					field_78124_i = new ModelRenderer(this, 0, 16);
					field_78124_i.field_78809_i = true;
					field_78124_i.func_78790_a(-2F, 0F, -2F, 4, 6, 4, 0F);
					field_78124_i.func_78793_a(1.9F, 12F, 0.0F);

					bipedLL2 = new ModelRenderer(this, 0, 22);
					bipedLL2.field_78809_i = true;
					bipedLL2.func_78790_a(0F, 0.0F, 0.0F, 4, 6, 4, 0F);
					bipedLL2.func_78793_a(-2F, 6.0F, -2F);
					field_78124_i.func_78792_a(bipedLL2);
				}
			}
		}

		// Visibility flags are reset every call because the first-person branch below sets
		// field_78807_k on field_78116_c. Without the reset, that flag would carry over into later
		// third-person frames.
		field_78116_c.field_78807_k = false;
		field_78114_d.field_78807_k = false;

		field_78115_e.field_78798_e = 0F;

		// First person means the rendered player is the client's own player and field_74320_O is
		// 0.
		boolean firstPerson = player == Minecraft.func_71410_x().field_71439_g && Minecraft.func_71410_x().field_71474_y.field_74320_O == 0;
		if(firstPerson) {
			if(ctbPlayer.getStance() == 1) {}
			// In stance 2 the first-person model is moved 0.55 along z.
			if(ctbPlayer.getStance() == 2) {
				GL11.glTranslatef(0, 0, 0.55f);
			}
			field_78116_c.field_78807_k = true;
		}

		Item i = null;
		if(player.func_71124_b(0) != null) {
			i = player.func_71124_b(0).func_77973_b();
		}
		// Rotates the whole body about the point (0, 0.9, 0.5) by translating there, rotating, and
		// translating back. If proneRot < 0 the angle is -proneRot; otherwise, when proneRot > 0
		// or in stance 2, it is 90 - proneRot. For example, proneRot 0 in stance 2 gives 90°, and
		// proneRot 30 gives 60°.
		if(main) {
			GL11.glTranslatef(0, 0.9f, 0.5f);
			if(ctbPlayer.proneRot < 0) {
				GL11.glRotatef(-ctbPlayer.proneRot, 1, 0 ,0);
			} else if(ctbPlayer.proneRot > 0 || ctbPlayer.getStance() == 2) {
				GL11.glRotatef(90 - ctbPlayer.proneRot, 1, 0 ,0);
			}
			GL11.glTranslatef(0, -0.9f, -0.5f);
		}
		// Weapon poses apply only outside stance 2. A negative eqRot pitches field_78112_f by
		// eqRot, and pitches field_78113_g too for guns other than pistols and revolvers.
		if(ctbPlayer.getStance() != 2) {
			if(ctbPlayer.eqRot < 0) {

				field_78112_f.field_78795_f = (ctbPlayer.eqRot) / rotFix;


				if(i instanceof ItemGun && ((ItemGun)i).gType != ItemGun.GunType.pistol && ((ItemGun)i).gType != ItemGun.GunType.revolver) {
					field_78113_g.field_78795_f = (ctbPlayer.eqRot) / rotFix;
				}
			} else if(ctbPlayer.eqRot > 0 || ( i instanceof ItemGun)) {
				field_78112_f.field_78795_f = -(90 -ctbPlayer.eqRot)/rotFix;
				if(i instanceof ItemGun) {
					if(((ItemGun)i).gType != ItemGun.GunType.pistol && ((ItemGun)i).gType != ItemGun.GunType.revolver) {
						field_78113_g.field_78795_f = -(90 -ctbPlayer.eqRot)/rotFix;
						field_78113_g.field_78796_g = 55f/rotFix;
					}
					if(ctbPlayer.weaponSwinging) {
						field_78112_f.field_78796_g = (-5f)/rotFix;
						field_78112_f.field_78808_h = (15f)/rotFix;
						field_78112_f.field_78798_e = 2f;
					} else if(ctbPlayer.weaponSwingTime > 20) {
						int fw = ctbPlayer.weaponSwingTime - 20;
						field_78112_f.field_78796_g = -(fw/20f)/rotFix;
						field_78112_f.field_78808_h = (fw/7f)/rotFix;
						field_78112_f.field_78798_e = -fw/100f;
						field_78115_e.field_78796_g = -(fw/15f) / rotFix;
					}
					if(ctbPlayer.sighted == 1) {
						field_78112_f.field_78796_g = (-30f)/rotFix;
					}

					// The sprint pose needs func_70051_ag true, no active swing and a non-pistol
					// gun. The holster block after it is assigned later, so it takes priority over
					// the sprint pose.
					if(player.func_70051_ag() && ((ctbPlayer.weaponSwingTime <= 0) && !((ItemGun)i).isPistol())) {
						field_78112_f.field_78795_f = -65f / rotFix;
						field_78112_f.field_78796_g = -35f / rotFix;
						field_78113_g.field_78795_f = -60f / rotFix;
						field_78113_g.field_78808_h = 40f / rotFix;
						field_78113_g.field_78796_g = -5f / rotFix;
					}
					if(ctbPlayer.holster) {
						if(((ItemGun)i).gType != ItemGun.GunType.pistol) {
							field_78112_f.field_78795_f = -65f / rotFix;
							field_78112_f.field_78796_g = -35f / rotFix;
							field_78113_g.field_78795_f = -60f / rotFix;
							field_78113_g.field_78808_h = 40f / rotFix;
							field_78113_g.field_78796_g = -5f / rotFix;
						} else {
							field_78112_f.field_78795_f = -35f / rotFix;
							field_78112_f.field_78796_g = -40f / rotFix;
							field_78112_f.field_78808_h = -15f / rotFix;

							field_78113_g.field_78795_f = -45f / rotFix;
							field_78113_g.field_78808_h = 30f / rotFix;
							field_78113_g.field_78796_g = 5f / rotFix;
						}
					}
				}
			} else if(i instanceof ItemMelee) {
				if(ctbPlayer.weaponSwingType == 2) {

					if(((ItemMelee)i).range > 2.5f) {
						if(ctbPlayer.weaponSwinging && ctbPlayer.weaponSwingTime < 120) {
							field_78112_f.field_78795_f = (ctbPlayer.weaponSwingTime/4f) / rotFix;
							field_78112_f.field_78796_g = (-ctbPlayer.weaponSwingTime/5f) / rotFix;
						} else {
							if(ctbPlayer.weaponSwingTime > 0) {
								int fw = ctbPlayer.weaponSwingTime;
								field_78112_f.field_78795_f = (-fw/4f) / rotFix;
								field_78112_f.field_78796_g = (-fw/5f) / rotFix;
								field_78115_e.field_78796_g = (-fw/15f) / rotFix;
							}
						}
					} else {
						if(ctbPlayer.weaponSwingTime > 0) {
							field_78112_f.field_78795_f = (-ctbPlayer.weaponSwingTime/4f) / rotFix;
							field_78112_f.field_78796_g = (-ctbPlayer.weaponSwingTime/5f) / rotFix;
						}
					}

				} else if(ctbPlayer.weaponSwingType == 1){
					if(i == CTB.plance) {
						if(ctbPlayer.weaponSwingTime > 0) {
							field_78112_f.field_78795_f = ((-80+ctbPlayer.weaponSwingTime/2f)) / rotFix;
						} else {
							field_78112_f.field_78795_f = ((-80)) / rotFix;
						}
					} else {
						if(ctbPlayer.weaponSwingTime > 0) {
							field_78112_f.field_78795_f = (-ctbPlayer.weaponSwingTime) / rotFix;
							if(!ctbPlayer.weaponSwinging) {
								field_78115_e.field_78796_g = (-ctbPlayer.weaponSwingTime/15f) / rotFix;
							}
						}
					}
				} else {
					if(i == CTB.plance) {
						if(ctbPlayer.weaponSwingTime > 0) {
							field_78112_f.field_78795_f = ((-80)) / rotFix;
							if(ctbPlayer.weaponSwinging) {
								field_78112_f.field_78796_g = (ctbPlayer.weaponSwingTime/4f) / rotFix;
							} else {
								field_78112_f.field_78796_g = -(ctbPlayer.weaponSwingTime/2f) / rotFix;
							}
							field_78112_f.field_78808_h = (ctbPlayer.weaponSwingTime/4f) / rotFix;
						} else {
							field_78112_f.field_78795_f = ((-80)) / rotFix;
						}
					} else {
						if(ctbPlayer.weaponSwingTime > 0) {
							field_78112_f.field_78795_f = (-ctbPlayer.weaponSwingTime/2f) / rotFix;
							if(ctbPlayer.weaponSwinging) {
								field_78112_f.field_78796_g = (ctbPlayer.weaponSwingTime/3f) / rotFix;
								field_78115_e.field_78796_g = (ctbPlayer.weaponSwingTime/15f) / rotFix;
								field_78113_g.field_78795_f = (ctbPlayer.weaponSwingTime/10f) / rotFix;
							} else {
								field_78112_f.field_78796_g = -(ctbPlayer.weaponSwingTime/1f) / rotFix;
								field_78113_g.field_78795_f = (-ctbPlayer.weaponSwingTime/5f) / rotFix;
								field_78115_e.field_78796_g = (-ctbPlayer.weaponSwingTime/10f) / rotFix;
							}
							field_78112_f.field_78808_h = (ctbPlayer.weaponSwingTime/2f) / rotFix;
						}
					}
				}
				// Blocking applies only when no swing is in progress. Shield detection compares
				// the func_77658_a strings of the held item and CTB.shield, so any item with the
				// same string gets the shield pose.
				if(ctbPlayer.weaponSwingTime <= 0 && ctbPlayer.blocking) {
					if(i.func_77658_a().equalsIgnoreCase(CTB.shield.func_77658_a())) {
						field_78112_f.field_78795_f = -96f / rotFix;
						field_78112_f.field_78796_g = -25f / rotFix;
						field_78113_g.field_78795_f = -111f / rotFix;
						field_78113_g.field_78796_g = 50f / rotFix;
						field_78113_g.field_78808_h = -35f / rotFix;
					} else {
						field_78112_f.field_78795_f = -55f / rotFix;
						field_78112_f.field_78796_g = -45f / rotFix;
						field_78113_g.field_78795_f = -45f / rotFix;
						field_78113_g.field_78796_g = 45f / rotFix;
					}
				}
			}
		}

		// Recoil is added after every pose branch, so it shows on top of whichever pose was
		// chosen: sRecoil turns field_78112_f sideways, while recoil pitches it back and moves it
		// by recoil/4 along z.
		field_78112_f.field_78796_g += ctbPlayer.sRecoil / rotFix;
		field_78112_f.field_78795_f -= ctbPlayer.recoil / rotFix;
		field_78112_f.field_78798_e += ctbPlayer.recoil / 4f;

		// Adding the head pitch to the arm pitch makes gun-holding arms follow the view angle. For
		// pistols and revolvers only field_78112_f follows it.
		if(i instanceof ItemGun) {
			field_78112_f.field_78795_f += field_78116_c.field_78795_f;
			if(((ItemGun)i).gType != ItemGun.GunType.pistol && ((ItemGun)i).gType != ItemGun.GunType.revolver) {
				field_78113_g.field_78795_f += field_78116_c.field_78795_f;
			}
		}

		// Stance 2 tilts the head pitch by -90° and the arms by 180° to match the rotated body.
		if(ctbPlayer.getStance() == 2) {
			field_78116_c.field_78795_f -= 90F / rotFix;
			field_78112_f.field_78795_f += 180F / rotFix;
			field_78113_g.field_78795_f += 180F / rotFix;
		}

		// In stance 1, crouchRot < 0 gives rot = -crouchRot. Any other value reaches the else-if,
		// because its stance test is always true here, and gives rot = 70 - crouchRot. For
		// example, crouchRot 0 gives rot 70 and a y translation of 70/200 = 0.35 on the main
		// instance.
		if(ctbPlayer.getStance() == 1) {
			bipedRL2.field_78795_f = (0) / rotFix;
			bipedLL2.field_78795_f = (0) / rotFix;
			float rot = 0f;

			if(ctbPlayer.crouchRot < 0) {

				rot = (-ctbPlayer.crouchRot);
				if(main)
					GL11.glTranslatef(0, (-ctbPlayer.crouchRot/200f), 0);

			} else if(ctbPlayer.crouchRot > 0 || ctbPlayer.getStance() == 1) {
				rot = (70 + -ctbPlayer.crouchRot);
				if(main)
					GL11.glTranslatef(0, (rot/200f), 0);
			}
			// When field_70159_w and field_70179_y are each within ±0.0001, only the lower leg
			// bends, by rot + 10. Otherwise the upper leg swings back by rot while the lower leg
			// bends forward by rot.
			if(Math.abs(player.field_70159_w) < 0.0001f
					&& Math.abs(player.field_70179_y) < 0.0001f) {
				bipedRL2.field_78795_f += ((rot + 10)) / rotFix;
			} else {
				field_78123_h.field_78795_f += (-rot) / rotFix;
				bipedRL2.field_78795_f += (rot) / rotFix;
			}
			field_78124_i.field_78795_f += (-rot)/ rotFix;
			bipedLL2.field_78795_f += (rot)/ rotFix;
			field_78115_e.field_78795_f += 15f/rotFix;
			field_78123_h.field_78798_e = 4F;
			field_78124_i.field_78798_e = 4F;
		} else {
			bipedRL2.field_78795_f = (0) / rotFix;
			bipedLL2.field_78795_f = (0) / rotFix;
			field_78123_h.field_78798_e = 0.1F;
			field_78124_i.field_78798_e = 0.1F;
		}


		// This push is matched by the pop at the end of drawing, or by the pop in the early return
		// for detail. Any GL transform applied before that pop is undone by it.
		GL11.glPushMatrix();

		// In third person the arms are moved to y = 2 and the part visibility flags are cleared.
		if(!firstPerson) {
			field_78115_e.field_78798_e = 0F;
			field_78116_c.field_78807_k = false;
			field_78114_d.field_78807_k = false;
			field_78112_f.field_78797_d = 2f;
			field_78113_g.field_78797_d = 2f;
			field_78112_f.field_78807_k = false;
			field_78113_g.field_78807_k = false;
		}
		if(detail) {
			GL11.glPopMatrix();
			return;
		}
		boolean renderPlayer = true;
		// Drawing is skipped for a player in an invisible seat, which is checked only when
		// CTB.ctbvInstalled is set. The overlay pass after the draw still runs.
		if (CTB.ctbvInstalled && CTBVConnector.inInvisibleSeat(player)) {
			renderPlayer = false;
		}
		// When field_78091_s is set, field_78116_c is drawn at scale 0.75 and the other parts at
		// scale 0.5. Each group is shifted by 16 or 24 times par7, and renderPlayer is not
		// consulted here.
		if (field_78091_s)	{
			float f6 = 2.0F;
			GL11.glPushMatrix();
			GL11.glScalef(1.5F / f6, 1.5F / f6, 1.5F / f6);
			GL11.glTranslatef(0.0F, 16F * par7, 0.0F);
			field_78116_c.func_78785_a(par7);
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glScalef(1.0F / f6, 1.0F / f6, 1.0F / f6);
			GL11.glTranslatef(0.0F, 24F * par7, 0.0F);
			field_78115_e.func_78785_a(par7);
			field_78112_f.func_78785_a(par7);
			field_78113_g.func_78785_a(par7);
			field_78123_h.func_78785_a(par7);
			field_78124_i.func_78785_a(par7);
			field_78114_d.func_78785_a(par7);
			GL11.glPopMatrix();
		} else if (renderPlayer) {

			if(main) {
				field_78116_c.func_78785_a(par7);
				field_78115_e.func_78785_a(par7);

				// The arm's rotation and position are saved before drawing and restored after it,
				// so its drawn state never leaks into later code.
				GL11.glPushMatrix();
				float rX = field_78112_f.field_78795_f;
				float rY = field_78112_f.field_78796_g;
				float rZ = field_78112_f.field_78808_h;
				float pX = field_78112_f.field_78800_c;
				float pY = field_78112_f.field_78797_d;
				float pZ = field_78112_f.field_78798_e;

				field_78112_f.func_78785_a(par7);

				field_78112_f.field_78795_f = rX;
				field_78112_f.field_78796_g = rY;
				field_78112_f.field_78808_h = rZ;
				field_78112_f.field_78800_c = pX;
				field_78112_f.field_78797_d = pY;
				field_78112_f.field_78798_e = pZ;
				GL11.glPopMatrix();
				field_78113_g.func_78785_a(par7);

				GL11.glPushMatrix();
				if(ctbPlayer.getStance() == 0 && player.func_70093_af()) {
					GL11.glTranslated(0, 0, 0.33);
				}
				field_78123_h.func_78785_a(par7);
				field_78124_i.func_78785_a(par7);
				GL11.glPopMatrix();

				// field_78114_d is drawn only when the func_82169_q(3) slot is empty or holds
				// something that is not an ItemCTBArmor.
				if(player.func_82169_q(3) == null || !(player.func_82169_q(3).func_77973_b() instanceof ItemCTBArmor)) {
					field_78114_d.func_78785_a(par7);
				}

				if(firstPerson) {
					GL11.glTranslated(0, 0, 0.37);
				}
				if(ctbPlayer.getStance() == 0 && player.func_70093_af()) {
					GL11.glRotated(28, 1, 0, 0);
				}
				if(ctbPlayer.getStance() == 1) {
					GL11.glRotated(15, 1, 0, 0);
				}
			} else {

				field_78116_c.func_78785_a(par7);
				field_78115_e.func_78785_a(par7);

				GL11.glPushMatrix();
				float rX = field_78112_f.field_78795_f;
				float rY = field_78112_f.field_78796_g;
				float rZ = field_78112_f.field_78808_h;
				float pX = field_78112_f.field_78800_c;
				float pY = field_78112_f.field_78797_d;
				float pZ = field_78112_f.field_78798_e;

				// Apply the arm pose by hand so the sighted arm gets an extra roll
				if(i instanceof ItemGun && firstPerson && ctbPlayer.sighted == 1) {
					GL11.glTranslatef(pX * par7, pY * par7, pZ * par7);
					GL11.glRotatef(rX * (180F / (float)Math.PI), 1.0F, 0.0F, 0.0F);
					GL11.glRotatef(rY * (180F / (float)Math.PI), 0.0F, 1.0F, 0.0F);
					// The roll is rZ in degrees minus 20, then minus another 20. For example, rZ =
					// 0 gives about -40°. The angles are zeroed afterwards so that func_78785_a
					// does not apply the pose a second time.
					GL11.glRotatef((rZ - ((20f)/rotFix)) * (180F / (float)Math.PI) - 20f, 0.0F, 0.0F, 1.0F);
					field_78112_f.field_78795_f = 0.0F;
					field_78112_f.field_78796_g = 0.0F;
					field_78112_f.field_78808_h = 0.0F;
					field_78112_f.field_78800_c = 0.0F;
					field_78112_f.field_78797_d = 0.0F;
					field_78112_f.field_78798_e = 0.0F;
				}

				field_78112_f.func_78785_a(par7);

				field_78112_f.field_78795_f = rX;
				field_78112_f.field_78796_g = rY;
				field_78112_f.field_78808_h = rZ;
				field_78112_f.field_78800_c = pX;
				field_78112_f.field_78797_d = pY;
				field_78112_f.field_78798_e = pZ;
				GL11.glPopMatrix();
				field_78113_g.func_78785_a(par7);
				field_78123_h.func_78785_a(par7);
				field_78124_i.func_78785_a(par7);
				field_78114_d.func_78785_a(par7);
			}

		}
		GL11.glPopMatrix();
		// Second pass draws the zombie overlay texture over the model
		if(ctbPlayer.side == 3 && main && !zombie) {
			GL11.glEnable(GL11.GL_NORMALIZE);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/entity/zombies/overlay2.png"));
			zombie = true;
			main = false;
			GL11.glPushMatrix();
			render(player, f, f1, f2, f3, f4, par7);
			GL11.glPopMatrix();
			main = true;
			zombie = false;
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glColor4f(1, 1, 1, 1);
		}
	}

	/**
	 * These helpers draw parts of the passed model rather than of this instance, so that model
	 * must already have been posed by render or func_78087_a.
	 */
	public void renderHead(float scale, ModelCTBPlayer model) {
		model.field_78116_c.func_78785_a(scale);
	}

	public void renderHeadwear(float scale, ModelCTBPlayer model) {
		model.field_78114_d.func_78785_a(scale);
	}

	/**
	 * Uses the same sighted-gun arm transform as the non-main branch of render, then restores the
	 * arm state after drawing.
	 */
	public void renderTorso(EntityPlayer player, float scale, ModelCTBPlayer model) {
		CTBPlayer data = CTBPlayer.get(player);
		model.field_78115_e.func_78785_a(scale);

		boolean firstPerson = player == Minecraft.func_71410_x().field_71439_g && Minecraft.func_71410_x().field_71474_y.field_74320_O == 0;
		Item i = null;
		if(player.func_71124_b(0) != null) {
			i = player.func_71124_b(0).func_77973_b();
		}

		GL11.glPushMatrix();
		float rX = model.field_78112_f.field_78795_f;
		float rY = model.field_78112_f.field_78796_g;
		float rZ = model.field_78112_f.field_78808_h;
		float pX = model.field_78112_f.field_78800_c;
		float pY = model.field_78112_f.field_78797_d;
		float pZ = model.field_78112_f.field_78798_e;
		if(i instanceof ItemGun && firstPerson && data.sighted == 1) {
			GL11.glTranslatef(pX * scale, pY * scale, pZ * scale);
			GL11.glRotatef(rX * (180F / (float)Math.PI), 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(rY * (180F / (float)Math.PI), 0.0F, 1.0F, 0.0F);
			GL11.glRotatef((rZ - ((20f)/rotFix)) * (180F / (float)Math.PI) - 20f, 0.0F, 0.0F, 1.0F);
			model.field_78112_f.field_78795_f = 0.0F;
			model.field_78112_f.field_78796_g = 0.0F;
			model.field_78112_f.field_78808_h = 0.0F;
			model.field_78112_f.field_78800_c = 0.0F;
			model.field_78112_f.field_78797_d = 0.0F;
			model.field_78112_f.field_78798_e = 0.0F;
		}

		model.field_78112_f.func_78785_a(scale);

		model.field_78112_f.field_78795_f = rX;
		model.field_78112_f.field_78796_g = rY;
		model.field_78112_f.field_78808_h = rZ;
		model.field_78112_f.field_78800_c = pX;
		model.field_78112_f.field_78797_d = pY;
		model.field_78112_f.field_78798_e = pZ;
		GL11.glPopMatrix();
		model.field_78113_g.func_78785_a(scale);

	}

	public void renderLegs(float scale, ModelCTBPlayer model) {
		model.field_78123_h.func_78785_a(scale);
		model.field_78124_i.func_78785_a(scale);

	}

	@Override
	public void func_78087_a(float par1, float limbSwingAmount, float par3, float par4, float par5, float par6, Entity par7) {
		EntityPlayer player = (EntityPlayer)par7;
		Item i = null;
		if(player.func_71124_b(0) != null) {
			i = player.func_71124_b(0).func_77973_b();
		}
		CTBPlayer data = CTBPlayer.get(player);
		if(data.getStance() == 1) {
			limbSwingAmount /= 5f;
		} else if(data.getStance() == 2) {
			limbSwingAmount /= 10f;
		}

		field_78112_f.field_82908_p = 0.0F;
		field_78113_g.field_82908_p = 0.0F;

		// par4 and par5 are in degrees; 57.295776 converts them to radians for the head and
		// headwear yaw and pitch.
		field_78116_c.field_78796_g = par4 / 57.295776F;
		field_78116_c.field_78795_f = par5 / 57.295776F;
		field_78114_d.field_78796_g = field_78116_c.field_78796_g;
		field_78114_d.field_78795_f = field_78116_c.field_78795_f;

		// The walk cycle uses cos(par1 * 0.6662). The +π phase makes each arm swing opposite the
		// leg on its own side.
		field_78112_f.field_78795_f = MathHelper.func_76134_b(par1 * 0.6662F + (float)Math.PI) * 2.0F * limbSwingAmount * 0.5F;
		field_78113_g.field_78795_f = MathHelper.func_76134_b(par1 * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
		field_78112_f.field_78808_h = 0.0F;
		field_78113_g.field_78808_h = 0.0F;
		field_78123_h.field_78795_f = MathHelper.func_76134_b(par1 * 0.6662F) * 1.4F * limbSwingAmount;
		field_78124_i.field_78795_f = MathHelper.func_76134_b(par1 * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		field_78123_h.field_78796_g = 0.0F;
		field_78124_i.field_78796_g = 0.0F;

		// Sitting (field_78093_q) uses the sitting pose unless the player is in a standing seat,
		// which has its own fixed arm and leg pose instead.
		boolean standingSeat = CTB.ctbvInstalled && CTBVConnector.inStandingSeat(player);
		if (field_78093_q && !standingSeat){
			field_78112_f.field_78795_f += -((float)Math.PI / 5F);
			field_78113_g.field_78795_f += -((float)Math.PI / 5F);
			field_78123_h.field_78795_f = -((float)Math.PI * 2F / 5F);
			field_78124_i.field_78795_f = -((float)Math.PI * 2F / 5F);
			field_78123_h.field_78796_g = 0.31415927F;
			field_78124_i.field_78796_g = -0.31415927F;
		} else if (standingSeat) {
			field_78112_f.field_78795_f = -((float)Math.PI / 5F);
			field_78113_g.field_78795_f = -((float)Math.PI / 5F);
			field_78123_h.field_78795_f = 0F;
			field_78124_i.field_78795_f = 0F;
		}

		// A nonzero field_78119_l or field_78120_m halves the arm pitch and subtracts 0.31415927
		// per unit. field_78120_m is ignored while a gun is held.
		if(field_78119_l != 0){
			field_78113_g.field_78795_f = field_78113_g.field_78795_f * 0.5F - 0.31415927F * (float)field_78119_l;
		}

		if(field_78120_m != 0 && !(i instanceof ItemGun)){
			field_78112_f.field_78795_f = field_78112_f.field_78795_f * 0.5F - 0.31415927F * (float)field_78120_m;
		}

		field_78112_f.field_78796_g = 0.0F;
		field_78113_g.field_78796_g = 0.0F;
		// While field_78095_p is above -9990, the torso yaw comes from sin(√p · 2π) · 0.2 for
		// non-gun items, and both arms are placed on a radius of 5 around it. f6 eases as 1 -
		// (1-p)^4; for example, p = 0.5 gives f6 = 0.9375 and f7 = sin(0.9375π) ≈ 0.195.
		if(field_78095_p > -9990.0F) {
			float f6 = field_78095_p;
			if(!(i instanceof ItemGun)) {
				field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(f6) * (float)Math.PI * 2.0F) * 0.2F;
			}
			field_78112_f.field_78798_e = MathHelper.func_76126_a(field_78115_e.field_78796_g) * 5.0F;
			field_78112_f.field_78800_c = -MathHelper.func_76134_b(field_78115_e.field_78796_g) * 5.0F;
			field_78113_g.field_78798_e = -MathHelper.func_76126_a(field_78115_e.field_78796_g) * 5.0F;
			field_78113_g.field_78800_c = MathHelper.func_76134_b(field_78115_e.field_78796_g) * 5.0F;
			field_78112_f.field_78796_g += field_78115_e.field_78796_g;
			field_78113_g.field_78796_g += field_78115_e.field_78796_g;
			field_78113_g.field_78795_f += field_78115_e.field_78796_g;
			f6 = 1.0F - field_78095_p;
			f6 = f6 * f6;
			f6 = f6 * f6;
			f6 = 1.0F - f6;
			float f7 = MathHelper.func_76126_a(f6 * (float)Math.PI);
			float f8 = MathHelper.func_76126_a(field_78095_p * (float)Math.PI) * -(field_78116_c.field_78795_f - 0.7F) * 0.75F;
			if(!(i instanceof ItemGun)) {
				field_78112_f.field_78795_f = (float)((double)field_78112_f.field_78795_f - ((double)f7 * 1.2D + (double)f8));
				field_78112_f.field_78796_g += field_78115_e.field_78796_g * 2.0F;
				field_78112_f.field_78808_h = MathHelper.func_76126_a(field_78095_p * (float)Math.PI) * -0.4F;
			}
		}

		// The field_78117_n pose applies only in stance 0. Any other state resets the torso pitch,
		// the leg offsets and the head height to their standing values.
		if(field_78117_n && data.getStance() == 0){
			field_78115_e.field_78795_f = 0.5F;
			field_78112_f.field_78795_f += 0.4F;
			field_78113_g.field_78795_f += 0.4F;
			field_78123_h.field_78798_e += 4F;
			field_78124_i.field_78798_e += 4F;
			field_78123_h.field_78797_d = 9F;
			field_78124_i.field_78797_d = 9F;
			field_78116_c.field_78797_d = 1.0F;
			field_78114_d.field_78797_d = 1.0F;
		} else {
			field_78115_e.field_78795_f = 0.0F;
			field_78123_h.field_78798_e = 0.1F;
			field_78124_i.field_78798_e = 0.1F;
			field_78123_h.field_78797_d = 12.0F;
			field_78124_i.field_78797_d = 12.0F;
			field_78116_c.field_78797_d = 0.0F;
			field_78114_d.field_78797_d = 0.0F;
		}
		//Vehicles
		if (CTB.ctbvInstalled && CTBVConnector.drivingVehicle(player)) {
			field_78112_f.field_78795_f -= 45.0F/rotFix;
			field_78113_g.field_78795_f -= 45.0F/rotFix;
			field_78112_f.field_78796_g -= 15.0F/rotFix;
			field_78113_g.field_78796_g += 15.0F/rotFix;
		} else if(!(i instanceof ItemGun)) {
			field_78112_f.field_78808_h += MathHelper.func_76134_b(par3 * 0.09F) * 0.05F + 0.05F;
			field_78113_g.field_78808_h -= MathHelper.func_76134_b(par3 * 0.09F) * 0.05F + 0.05F;
			field_78112_f.field_78795_f += MathHelper.func_76126_a(par3 * 0.067F) * 0.05F;
			field_78113_g.field_78795_f -= MathHelper.func_76126_a(par3 * 0.067F) * 0.05F;
		}

		// f6 and f7 are fixed at 0, so both arms point forward at -π/2 plus the head pitch.
		// field_78112_f is yawed by head yaw - 0.1 and field_78113_g by head yaw + 0.5.
		if(field_78118_o){
			float f6 = 0.0F;
			float f7 = 0.0F;
			field_78112_f.field_78808_h = 0.0F;
			field_78113_g.field_78808_h = 0.0F;
			field_78112_f.field_78796_g = -(0.1F - f6 * 0.6F) + field_78116_c.field_78796_g;
			field_78113_g.field_78796_g = 0.1F - f6 * 0.6F + field_78116_c.field_78796_g + 0.4F;
			field_78112_f.field_78795_f = -((float)Math.PI / 2F) + field_78116_c.field_78795_f;
			field_78113_g.field_78795_f = -((float)Math.PI / 2F) + field_78116_c.field_78795_f;
			field_78112_f.field_78795_f -= f6 * 1.2F - f7 * 0.4F;
			field_78113_g.field_78795_f -= f6 * 1.2F - f7 * 0.4F;
			field_78112_f.field_78808_h += MathHelper.func_76134_b(par3 * 0.09F) * 0.05F + 0.05F;
			field_78113_g.field_78808_h -= MathHelper.func_76134_b(par3 * 0.09F) * 0.05F + 0.05F;
			field_78112_f.field_78795_f += MathHelper.func_76126_a(par3 * 0.067F) * 0.05F;
			field_78113_g.field_78795_f -= MathHelper.func_76126_a(par3 * 0.067F) * 0.05F;
		}
	}

	/**
	 * The superclass's func_78111_c runs only when CTBDataHandler.hasGame() is false.
	 */
	@Override
	public void func_78111_c(float par1) {
		if(!CTBDataHandler.hasGame()) {
			super.func_78111_c(par1);
		}
	}

	/**
	 * Wraps the difference par2 - par1 into [-180, 180) and moves par1 by the fraction par3 of it.
	 * For example, (170, -170, 0.5) gives a difference of -340, which wraps to 20, so the result
	 * is 180.
	 */
	private float interpolateRotation(float par1, float par2, float par3){
		float f3;
		for (f3 = par2 - par1; f3 < -180F; f3 += 360F) { }
		for (; f3 >= 180F; f3 -= 360F) { }
		return par1 + par3 * f3;
	}

}
