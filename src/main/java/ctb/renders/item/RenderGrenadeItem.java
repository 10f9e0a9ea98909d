/*
 * Draws a grenade's 3D model when it is held by an entity, in the local player's first-person
 * view, and as an entity. The model comes from a .bmodel named by the grenade's resourceName and
 * is also stored on the grenade item, so both share one instance. First-person drawing follows the
 * same path as the other animated item renderers. It applies bobbing from interpolated player
 * fields, offsets from CTBClientTicker and the sighted state, and doDefaultTransform. It then
 * draws the grenade and hands either moved by anim or fixed.
 */
package ctb.renders.item;

import ctb.CTBClientTicker;
import ctb.CTBPlayer;
import ctb.items.ItemGrenade;
import ctb.models.ModelBeardieBase;
import ctb.renders.ModelReader;
import ctb.renders.RenderAnimateable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class RenderGrenadeItem extends RenderAnimateable implements IItemRenderer {
        String bTex;

        public RenderGrenadeItem(ModelBeardieBase mdl) {
                model = mdl;
        }

        /**
         * Loads ctb:models/grenades/<resourceName>.bmodel and writes the model into grenade.model,
         * so changes to the item's model also affect this renderer.
         */
        public RenderGrenadeItem(ItemGrenade grenade) {
                model = ModelReader.readModel(new ResourceLocation("ctb:models/grenades/" + grenade.resourceName + ".bmodel"));
                grenade.model = model;
        }

        @Override
        public boolean handleRenderType(ItemStack item, ItemRenderType type) {
                // Every type except INVENTORY is accepted, including ENTITY, which renderItem
                // draws without scaling.
                return type != ItemRenderType.INVENTORY;
        }

        @Override
        public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
                return false;
        }

        @Override
        public void renderItem(ItemRenderType type, ItemStack item, Object... dat) {
                GL11.glEnable(GL11.GL_NORMALIZE);
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                if (type == ItemRenderType.EQUIPPED) {
                        // The cast requires an ItemGrenade in the stack.
                        ItemGrenade itemGrenade = (ItemGrenade) item.func_77973_b();
                        GL11.glPushMatrix();
                        // Same hand placement as other held items. The extra shift afterwards is
                        // in scaled units, so it moves further for larger model scales.
                        GL11.glRotatef(30, 0f, 0f, 1f);
                        GL11.glRotatef(180, 1, 0, 0);
                        float scale = model.scale;
                        GL11.glTranslatef(0.7f, 0.16f * scale, 0.05f);
                        GL11.glScalef(scale, scale, -scale);
                        GL11.glTranslatef(-0.35f, 0.1f, 0f);
                        // The texture path follows the model's:
                        // ctb:textures/model/grenades/<resourceName>.png.
                        mc.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/model/grenades/" + itemGrenade.resourceName + ".png"));
                        model.func_78088_a((Entity) dat[1], 0, 0, 0, 0, 0, 0.0625F);
                        GL11.glPopMatrix();
                } else if (type == ItemRenderType.EQUIPPED_FIRST_PERSON) {
                        // Registers this renderer as fpRW and gives anim the stack being drawn.
                        fpRW = this;
                        if (fpRW.anim != null)
                                fpRW.anim.stack = item;
                        float rpt = CTBClientTicker.renderTickTime;
                        EntityPlayer entityplayer = mc.field_71439_g;
                        float dw = entityplayer.field_70140_Q;
                        float pdw = entityplayer.field_70141_P;
                        float f1 = dw - pdw;
                        // f2 is -(dw + (dw - pdw) * rpt). f3 and f4 blend their field pairs by the
                        // partial tick rpt.
                        float f2 = -(dw + f1 * rpt);
                        float f3 = entityplayer.field_71107_bF + (entityplayer.field_71109_bG - entityplayer.field_71107_bF) * rpt;
                        float f4 = entityplayer.field_70727_aS + (entityplayer.field_70726_aT - entityplayer.field_70727_aS) * rpt;
                        // view bobbing
                        GL11.glTranslatef(MathHelper.func_76126_a(f2 * (float) Math.PI) * f3 * 0.5f / 2f, -Math.abs(MathHelper.func_76134_b(f2 * (float) Math.PI) * f3) / 2f, MathHelper.func_76126_a(f2 * (float) Math.PI) * f3 * 0.5f / 2f);
                        GL11.glRotatef(MathHelper.func_76126_a(f2 * 3.1415927f) * f3 * 3f, 0f, 0f, 1f);
                        GL11.glRotatef(Math.abs(MathHelper.func_76134_b(f2 * 3.1415927f - 0.2f) * f3) * 5f, 1f, 0f, 0f);
                        GL11.glRotatef(f4 / 2f, 1.0F, 0.0F, 0.0F);
                        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
                        CTBPlayer data = CTBPlayer.get(player);
                        GL11.glPushMatrix();
                        // offGunY*2 is divided by 1.5 when sighted is 0, so an offGunY of 0.3
                        // gives 0.4 unsighted and 0.6 sighted.
                        GL11.glTranslatef(0, CTBClientTicker.offGunY / (data.sighted == 0 ? 1.5F : 1) * 2, CTBClientTicker.offGun * 2);
                        GL11.glDepthMask(true);
                        GL11.glEnable(GL11.GL_TEXTURE_2D);
                        GL11.glEnable(GL11.GL_CULL_FACE);
                        GL11.glEnable(GL11.GL_LIGHTING);
                        this.doDefaultTransform(data);
                        // Animated case: the grenade uses anim position plus g offsets, while the
                        // animated hands use anim position only. Positions are multiplied by 1/16.
                        if (anim != null && anim.active) {
                                GL11.glPushMatrix();
                                GL11.glPushMatrix();
                                GL11.glTranslatef((anim.posX + anim.gPosX) * 0.0625f, (anim.posY + anim.gPosY) * 0.0625f, (anim.posZ + anim.gPosZ) * 0.0625f);
                                GL11.glRotatef(anim.rotX, 1, 0, 0);
                                GL11.glRotatef(-anim.rotY, 0, 1, 0);
                                GL11.glRotatef(-anim.rotZ, 0, 0, 1);
                                this.renderGrenade(item, dat);
                                GL11.glPopMatrix();
                                GL11.glTranslatef(anim.posX * 0.0625f, anim.posY * 0.0625f, anim.posZ * 0.0625f);
                                GL11.glRotatef(anim.rotX, 1, 0, 0);
                                GL11.glRotatef(-anim.rotY, 0, 1, 0);
                                GL11.glRotatef(-anim.rotZ, 0, 0, 1);
                                // hand 0 animates the right hand, 1 the left and 2 both. The hand
                                // left out is redrawn without animation in its own push/pop.
                                if (anim.hand == 0 || anim.hand == 2)
                                        this.renderRightHand(player, dat);
                                if (anim.hand == 1 || anim.hand == 2)
                                        this.renderLeftHand(player, dat);
                                GL11.glPopMatrix();
                                GL11.glPushMatrix();
                                if (anim.hand == 1)
                                        this.renderRightHand(player, dat);
                                else if (anim.hand == 0)
                                        this.renderLeftHand(player, dat);
                                GL11.glPopMatrix();

                        } else {
                                // The grenade is isolated in a push/pop so its transforms do not
                                // move the hands drawn after it.
                                GL11.glPushMatrix();
                                this.renderGrenade(item, dat);
                                GL11.glPopMatrix();
                                this.renderLeftHand(player, dat);
                                this.renderRightHand(player, dat);
                        }
                        GL11.glPopMatrix();
                } else if (type == ItemRenderType.ENTITY) {
                        // Dropped grenade: rotated 30 degrees about Z and 90 about X and drawn at
                        // the model's native size, since model.scale is not applied here.
                        GL11.glPushMatrix();
                        ItemGrenade gun = (ItemGrenade) item.func_77973_b();
                        GL11.glRotatef(30, 0f, 0f, 1f);
                        GL11.glRotatef(90, 1, 0, 0);
                        mc.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/model/grenades/" + gun.resourceName + ".png"));
                        model.func_78088_a((Entity) dat[1], 0, 0, 0, 0, 0, 0.0625F);
                        GL11.glPopMatrix();
                }
                // Turns blending and normalization back off and resets the colour to opaque white
                // for later drawing.
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glDisable(GL11.GL_NORMALIZE);
                GL11.glColor4f(1, 1, 1, 1);
        }

        /**
         * Unlike the held ration path, there is no wield-offset translation here. The model moves
         * by mOff/16 and is scaled by 1.5 times model.scale, so a scale of 0.5 draws at 0.75.
         */
        private void renderGrenade(ItemStack item, Object... dat) {
                ItemGrenade gun = (ItemGrenade) item.func_77973_b();
                GL11.glPushMatrix();
                GL11.glTranslatef(model.mOffX * 0.0625f, model.mOffY * 0.0625f, model.mOffZ * 0.0625f);
                float scale = model.scale;
                GL11.glPushMatrix();
                GL11.glScalef(1.5F, 1.5F, 1.5F);
                GL11.glScalef(scale, scale, scale);
                mc.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/model/grenades/" + gun.resourceName + ".png"));
                model.func_78088_a((Entity) dat[1], 0, 0, 0, 0, 0, 0.0625F);
                GL11.glPopMatrix();
                GL11.glPopMatrix();
        }

}
