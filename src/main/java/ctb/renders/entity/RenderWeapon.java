/*
 * Draws melee weapons in the world, in another player's hand and in first person, with the
 * player's arms posed around the weapon. The constructor loads one model per weapon from its
 * resourceName. renderItem then picks a branch by render type. The first-person branch applies
 * view bob, the shared gun offsets and doDefaultTransform, then calls renderGun and the hand
 * methods. If the inherited anim is active, the weapon and the hands named by anim.hand follow its
 * position and rotation.
 */
package ctb.renders.entity;

import ctb.CTB;
import ctb.CTBClientTicker;
import ctb.CTBPlayer;
import ctb.items.ItemMelee;
import ctb.loading.Settings;
import ctb.renders.ModelReader;
import ctb.renders.RenderAnimateable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class RenderWeapon extends RenderAnimateable implements IItemRenderer
{
    private Minecraft mc;
    /**
     * Degrees per radian (180/π); dividing an angle in degrees by it gives the radians the arm
     * fields take, e.g. -27 / 57.29578 ≈ -0.471.
     */
    private float rotFix;

    public RenderWeapon(ItemMelee gun) {
        this.mc = Minecraft.func_71410_x();
        this.rotFix = 57.29578f;
        this.model = ModelReader.readModel(new ResourceLocation("ctb:models/melee/" + gun.resourceName + ".bmodel"));
    }

    /**
     * Returns true for null stacks, non-melee items and holdable melee items, but never for
     * INVENTORY, so an unholdable melee item gets no custom render at all.
     */
    public boolean handleRenderType(ItemStack item, final IItemRenderer.ItemRenderType type) {
        return (item == null || !(item.func_77973_b() instanceof ItemMelee) || ((ItemMelee)item.func_77973_b()).holdable) && type != IItemRenderer.ItemRenderType.INVENTORY;
    }

    public boolean shouldUseRenderHelper(final IItemRenderer.ItemRenderType type, final ItemStack item, final IItemRenderer.ItemRendererHelper helper) {
        return false;
    }

    /**
     * Capabilities are enabled by raw GL enum values and blending is switched on here, then
     * switched off again at the end for every branch. The EQUIPPED and ENTITY branches cast
     * args[1] to Entity, so callers must pass at least two arguments with an Entity second.
     */
    public void renderItem(final IItemRenderer.ItemRenderType type, final ItemStack item, final Object... args) {
        GL11.glEnable(2977);
        GL11.glEnable(3042);
        GL11.glBlendFunc(770, 771);
        if (type == IItemRenderer.ItemRenderType.EQUIPPED) {
            final ItemMelee gun = (ItemMelee)item.func_77973_b();
            GL11.glPushMatrix();
            GL11.glRotatef(30.0f, 0.0f, 0.0f, 1.0f);
            GL11.glRotatef(180.0f, 1.0f, 0.0f, 0.0f);
            final float scale = this.model.scale;
            GL11.glTranslatef(0.7f, 0.16f * scale, 0.05f);
            // The negative Z in both scale calls mirrors the model twice; the two flips cancel, so
            // the net Z scale is positive.
            GL11.glScalef(0.75f, 0.75f, -0.75f);
            GL11.glScalef(scale, scale, -scale);
            // This weapon alone is raised by 0.45 more in model space on top of the shared -0.05 Z
            // shift.
            if (gun == CTB.plance) {
                GL11.glTranslatef(0.0f, 0.45f, -0.05f);
            }
            else {
                GL11.glTranslatef(0.0f, 0.0f, -0.05f);
            }
            this.mc.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/model/weapons/" + gun.resourceName + ".png"));
            this.model.func_78088_a((Entity)args[1], 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f);
            GL11.glPopMatrix();
        }
        else if (type == IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON) {
            fpRW = this;
            // The animation's sounds need the stack they play for, as with guns.
            if (fpRW.anim != null)
                fpRW.anim.stack = item;
            float f = CTBClientTicker.renderTickTime;
            EntityPlayer entityplayer = this.mc.field_71439_g;
            float f1 = entityplayer.field_70140_Q;
            float f2 = entityplayer.field_70141_P;
            ItemMelee melee = (ItemMelee) item.func_77973_b();
            // f is the partial tick from CTBClientTicker; f4 and f5 blend each pair of player
            // fields by it, e.g. 0.2 and 0.4 at f = 0.5 give 0.3.
            float f3 = -(f1 + (f1 - f2) * f);
            float f4 = entityplayer.field_71107_bF + (entityplayer.field_71109_bG - entityplayer.field_71107_bF) * f;
            float f5 = entityplayer.field_70727_aS + (entityplayer.field_70726_aT - entityplayer.field_70727_aS) * f;
            // The sine and cosine of f3·π scaled by f4 shift and tilt the view. The cosine term is
            // wrapped in abs, so the vertical shift is never upward.
            GL11.glTranslatef(MathHelper.func_76126_a(f3 * 3.1415927f) * f4 * 0.5f / 2.0f, -Math.abs(MathHelper.func_76134_b(f3 * 3.1415927f) * f4) / 2.0f, MathHelper.func_76126_a(f3 * 3.1415927f) * f4 * 0.5f / 2.0f);
            GL11.glRotatef(MathHelper.func_76126_a(f3 * 3.1415927f) * f4 * 3.0f, 0.0f, 0.0f, 1.0f);
            GL11.glRotatef(Math.abs(MathHelper.func_76134_b(f3 * 3.1415927f - 0.2f) * f4) * 5.0f, 1.0f, 0.0f, 0.0f);
            GL11.glRotatef(f5 / 2.0f, 1.0f, 0.0f, 0.0f);
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            CTBPlayer data = CTBPlayer.get(player);
            GL11.glPushMatrix();
            // The vertical gun offset is divided by 1.5 when sighted is 0. With offGunY 0.3 the
            // shift is 0.4 when sighted is 0 and 0.6 otherwise.
            GL11.glTranslatef(0.0f, CTBClientTicker.offGunY / (data.sighted == 0 ? 1.5f : 1.0f) * 2.0f, CTBClientTicker.offGun * 2.0f);
            GL11.glDepthMask(true);
            GL11.glEnable(3553);
            GL11.glEnable(2884);
            GL11.glEnable(2896);
            this.doDefaultTransform(data);
            // With no active animation, weapons of range 2.5 or less are tilted and shown with the
            // right hand only. Longer weapons also get the left hand.
            if (this.anim == null || !this.anim.active) {
                if (melee.range <= 2.5f) {
                    GL11.glTranslatef(0.0f, 0.125f, 0.0f);
                    GL11.glRotatef(-10.0f, 1.0f, 0.0f, 0.0f);
                    GL11.glRotatef(-10.0f, 0.0f, 1.0f, 0.0f);
                    GL11.glRotatef(10.0f, 0.0f, 0.0f, 1.0f);
                }
                GL11.glPushMatrix();
                this.renderGun(item, args);
                GL11.glPopMatrix();
                if (melee.range > 2.5f) {
                    this.renderLeftHand(player, args);
                }
                this.renderRightHand(player, args);
            }
            else {
                // The outer push keeps the animation transform from reaching the later
                // untransformed hand pass. The inner push isolates the weapon so the same
                // transform can be reapplied for the hands.
                GL11.glPushMatrix();
                GL11.glPushMatrix();
                GL11.glTranslatef(this.anim.posX * 0.0625f, this.anim.posY * 0.0625f, this.anim.posZ * 0.0625f);
                GL11.glRotatef(this.anim.rotX, 1.0f, 0.0f, 0.0f);
                GL11.glRotatef(-this.anim.rotY, 0.0f, 1.0f, 0.0f);
                GL11.glRotatef(-this.anim.rotZ, 0.0f, 0.0f, 1.0f);
                this.renderGun(item, args);
                GL11.glPopMatrix();
                GL11.glTranslatef(this.anim.posX * 0.0625f, this.anim.posY * 0.0625f, this.anim.posZ * 0.0625f);
                GL11.glRotatef(this.anim.rotX, 1.0f, 0.0f, 0.0f);
                GL11.glRotatef(-this.anim.rotY, 0.0f, 1.0f, 0.0f);
                GL11.glRotatef(-this.anim.rotZ, 0.0f, 0.0f, 1.0f);
                // anim.hand 0 moves the right hand with the weapon, 1 moves the left and 2 moves
                // both. Hands not moved here are drawn after the pop, with no animation transform.
                if (this.anim.hand == 0 || this.anim.hand == 2) {
                    this.renderRightHand(player, args);
                }
                if (this.anim.hand == 1 || this.anim.hand == 2) {

                    // The left hand shows for weapons longer than 2.5 unless weaponSwingType is 2,
                    // and for shorter weapons only while blocking. For example, range 3 with swing
                    // type 1 draws it, and range 2 without blocking does not.
                    if ((melee.range > 2.5f || data.blocking) && (melee.range <= 2.5f || data.weaponSwingType != 2)) {
                        this.renderLeftHand(player, args);
                    }
                }
                GL11.glPopMatrix();
                GL11.glPushMatrix();
                // Draws whichever hand the animation does not move, with no animation transform.
                // With anim.hand 2 both hands were already drawn, so neither branch runs.
                if (this.anim.hand == 1) {
                    this.renderRightHand(player, args);
                }
                else if (this.anim.hand == 0) {

                    if ((melee.range > 2.5f || data.blocking) && (melee.range <= 2.5f || data.weaponSwingType != 2)) {
                        this.renderLeftHand(player, args);
                    }
                }
                GL11.glPopMatrix();
            }
            GL11.glPopMatrix();
        }
        else if (type == IItemRenderer.ItemRenderType.ENTITY) {
            GL11.glPushMatrix();
            final ItemMelee gun = (ItemMelee)item.func_77973_b();
            GL11.glRotatef(30.0f, 0.0f, 0.0f, 1.0f);
            GL11.glRotatef(90.0f, 1.0f, 0.0f, 0.0f);
            this.mc.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/model/weapons/" + gun.resourceName + ".png"));
            this.model.func_78088_a((Entity)args[1], 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f);
            GL11.glPopMatrix();
        }
        // Turns off the blend enabled at the start and resets the colour to opaque white, so later
        // rendering does not inherit either state.
        GL11.glDisable(3042);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.func_74519_b();
    }

    /**
     * Model offsets are in 1/16 units, e.g. mOffX 8 moves 0.5. The weapon is drawn at 1.5 times
     * the model's own scale, inside two matrix pushes that are both popped before returning.
     */
    private void renderGun(final ItemStack item, final Object... args) {
        ItemMelee gun = (ItemMelee)item.func_77973_b();
        GL11.glPushMatrix();
        GL11.glTranslatef(this.model.mOffX * 0.0625f, this.model.mOffY * 0.0625f, this.model.mOffZ * 0.0625f);
        final float scale = this.model.scale;
        GL11.glPushMatrix();
        GL11.glScalef(1.5f, 1.5f, 1.5f);
        GL11.glScalef(scale, scale, scale);
        this.mc.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/model/weapons/" + gun.resourceName + ".png"));
        this.model.func_78088_a((Entity)args[1], 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f);
        // This one weapon gets a second pass that draws its decals with a separate texture, with
        // one more GL capability enabled first.
        if (gun == CTB.ricepaddle) {
            GL11.glEnable(2884);
            this.mc.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/model/weapons/" + gun.resourceName + "_decal.png"));
            this.model.renderDecals((Entity)args[1], 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f);
        }
        GL11.glPopMatrix();
        GL11.glPopMatrix();
    }

    @Override
    public void renderLeftHand(final EntityPlayer player, final Object... args) {
        CTBPlayer data = CTBPlayer.get(player);
        if (Settings.randomSkin) {
            ResourceLocation resourceLocation = new ResourceLocation("ctb:textures/entity/humans/europe/normal" + data.skin + ".png");
            Minecraft.func_71410_x().field_71446_o.func_110577_a(resourceLocation);
        }
        else if (player instanceof AbstractClientPlayer) {
            final AbstractClientPlayer abstractclientplayer = (AbstractClientPlayer)player;
            this.mc.field_71446_o.func_110577_a(abstractclientplayer.func_110306_p());
        }
        else {
            this.mc.field_71446_o.func_110577_a(AbstractClientPlayer.field_110314_b);
        }
        GL11.glPushMatrix();
        // The model's left-hand position is scaled by 1.8, against 1.5 for the right hand, e.g.
        // lhPosX 2 becomes 3.6.
        float pX = this.model.lhPosX * 1.8f;
        float pY = this.model.lhPosY * 1.8f;
        float pZ = this.model.lhPosZ * 1.8f;
        if (this.model.bipedLeftArm != null) {
            this.model.bipedLeftArm.resetRot();
            // The left arm takes the animation's off-hand values only when anim.hand is 0. Fixed
            // angle offsets of -27, 20 and -145 degrees are added in both branches, so animation
            // angles are relative to the resting pose.
            if (this.anim != null && this.anim.active && this.anim.hand == 0) {
                model.bipedLeftArm.field_78800_c = this.anim.offHandPosX + pX;
                model.bipedLeftArm.field_78797_d = this.anim.offHandPosY + pY;
                model.bipedLeftArm.field_78798_e = this.anim.offHandPosZ + pZ;
                model.bipedLeftArm.field_78795_f = (this.anim.offHandRotX - 27.0f) / this.rotFix;
                model.bipedLeftArm.field_78796_g = (-this.anim.offHandRotY + 20.0f) / this.rotFix;
                model.bipedLeftArm.field_78808_h = -(this.anim.offHandRotZ + 145.0f) / this.rotFix;
            }
            else {
                model.bipedLeftArm.field_78800_c = pX;
                model.bipedLeftArm.field_78797_d = pY;
                model.bipedLeftArm.field_78798_e = pZ;
                model.bipedLeftArm.field_78795_f = -27.0f / this.rotFix;
                model.bipedLeftArm.field_78796_g = 20.0f / this.rotFix;
                model.bipedLeftArm.field_78808_h = -145.0f / this.rotFix;
            }
            // The model's own left-hand rotation is added last, after resetRot and the pose, so it
            // applies whether or not an animation is running.
            model.bipedLeftArm.field_78795_f += this.model.lhRotX / this.rotFix;
            model.bipedLeftArm.field_78796_g += this.model.lhRotY / this.rotFix;
            model.bipedLeftArm.field_78808_h += this.model.lhRotZ / this.rotFix;
        }
        this.model.renderLeftHand((Entity)args[1], 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f);
        GL11.glPopMatrix();
    }

    @Override
    public void renderRightHand(final EntityPlayer player, final Object... args) {
        CTBPlayer data = CTBPlayer.get(player);
        if (Settings.randomSkin) {
            ResourceLocation resourceLocation = new ResourceLocation("ctb:textures/entity/humans/europe/normal" + data.skin + ".png");
            Minecraft.func_71410_x().field_71446_o.func_110577_a(resourceLocation);
        }
        else if (player instanceof AbstractClientPlayer) {
            final AbstractClientPlayer abstractclientplayer = (AbstractClientPlayer)player;
            this.mc.field_71446_o.func_110577_a(abstractclientplayer.func_110306_p());
        }
        else {
            this.mc.field_71446_o.func_110577_a(AbstractClientPlayer.field_110314_b);
        }
        GL11.glPushMatrix();
        // The right-hand position uses the same pattern as the left but is scaled by 1.5.
        float pX = this.model.rhPosX * 1.5f;
        float pY = this.model.rhPosY * 1.5f;
        float pZ = this.model.rhPosZ * 1.5f;
        if (this.model.bipedRightArm != null) {
            this.model.bipedRightArm.resetRot();
            // The right arm takes the animation's off-hand values only when anim.hand is 1, with a
            // fixed -90 degree offset on Z.
            if (this.anim != null && this.anim.active && this.anim.hand == 1) {
                model.bipedRightArm.field_78800_c = this.anim.offHandPosX + pX;
                model.bipedRightArm.field_78797_d = this.anim.offHandPosY + pY;
                model.bipedRightArm.field_78798_e = this.anim.offHandPosZ + pZ;
                model.bipedRightArm.field_78795_f = this.anim.offHandRotX / this.rotFix;
                model.bipedRightArm.field_78796_g = this.anim.offHandRotY / this.rotFix;
                model.bipedRightArm.field_78808_h = -(this.anim.offHandRotZ + 90.0f) / this.rotFix;
            }
            else {
                // Without an animation only the Z rotation is set, so X and Y keep whatever
                // resetRot left before the model's offsets below are added.
                model.bipedRightArm.field_78800_c = pX;
                model.bipedRightArm.field_78797_d = pY;
                model.bipedRightArm.field_78798_e = pZ;
                model.bipedRightArm.field_78808_h = -90.0f / this.rotFix;
            }
            model.bipedRightArm.field_78795_f += this.model.rhRotX / this.rotFix;
            model.bipedRightArm.field_78796_g += this.model.rhRotY / this.rotFix;
            model.bipedRightArm.field_78808_h += this.model.rhRotZ / this.rotFix;
        }
        this.model.renderHand((Entity)args[1], 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f);
        GL11.glPopMatrix();
    }

    @Override
    public void doDefaultTransform(CTBPlayer data) {
        GL11.glRotatef(25.0f, 0.0f, 0.0f, 1.0f);
        GL11.glRotatef(180.0f, 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(5.0f, 0.0f, 1.0f, 0.0f);
        GL11.glTranslatef(1.15f, 0.4f, 0.0f);
    }
}
