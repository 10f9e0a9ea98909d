/*
 * Draws an item's 3D model when it is held, either by another entity (EQUIPPED) or by the local
 * player in first person. The model is passed in or read from a .bmodel file named after the
 * item's texture name, and one texture is bound from that same name. In first person the renderer
 * makes itself fpRW and hands the stack to anim. It applies bobbing from the player's interpolated
 * movement fields and offsets from CTBClientTicker and the player's sighted state, then draws the
 * item and hands, either moved by anim or fixed. While func_71039_bw() holds, the model's whOff
 * offsets are shifted for one frame and then restored.
 */
package ctb.renders.item;

import ctb.CTBClientTicker;
import ctb.CTBPlayer;
import ctb.items.CTB3DItem;
import ctb.items.ItemDrinkable;
import ctb.models.ModelBeardieBase;
import ctb.renders.ModelReader;
import ctb.renders.RenderAnimateable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class Render3DItem extends RenderAnimateable implements IItemRenderer {

        /**
         * Uses a prebuilt model as is, so its scale and offsets come from whoever built it.
         */
        public Render3DItem(ModelBeardieBase mdl) {
                model = mdl;
        }

        /**
         * Builds the model path from the item's texture name; a texture name of "bread" would load
         * ctb:models/items/bread.bmodel.
         */
        public Render3DItem(CTB3DItem ration) {
                model = ModelReader.readModel(new ResourceLocation("ctb:models/items/" + ration.getTextureName() + ".bmodel"));
        }

        @Override
        public boolean handleRenderType(ItemStack item, ItemRenderType type) {
                // Accepts every type except INVENTORY and ENTITY. renderItem only draws for
                // EQUIPPED and EQUIPPED_FIRST_PERSON, so any other accepted type gets only the GL
                // state changes.
                return type != ItemRenderType.INVENTORY && type != ItemRenderType.ENTITY;
        }

        @Override
        public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
                // Returning false means no helper transforms are applied first, so all placement
                // comes from renderItem itself.
                return false;
        }

        @Override
        public void renderItem(ItemRenderType type, ItemStack item, Object... dat) {
                // Scaling by model.scale changes normal lengths, so normalizing keeps lighting
                // right; blending lets the texture's alpha show through.
                GL11.glEnable(GL11.GL_NORMALIZE);
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                if (type == ItemRenderType.EQUIPPED) {
                        // The cast assumes the stack holds a CTB3DItem; any other item throws
                        // ClassCastException here.
                        CTB3DItem gun = (CTB3DItem) item.func_77973_b();
                        GL11.glPushMatrix();

                        // Fixed rotations and translation place the model in a third-person hand.
                        // The Y shift grows with scale, so a scale of 2 moves it 0.32. The
                        // negative Z scale mirrors the model along Z.
                        GL11.glRotatef(30, 0f, 0f, 1f);
                        GL11.glRotatef(180, 1, 0, 0);
                        float scale = model.scale;
                        GL11.glTranslatef(0.7f, 0.16f * scale, 0.05f);
                        GL11.glScalef(scale, scale, -scale);
                        mc.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/model/items/" + gun.getTextureName() + ".png"));
                        // dat[1] must be an Entity or this cast fails; 0.0625 is the per-unit size
                        // passed to the model.
                        model.func_78088_a((Entity) dat[1], 0, 0, 0, 0, 0, 0.0625F);
                        GL11.glPopMatrix();
                } else if (type == ItemRenderType.EQUIPPED_FIRST_PERSON) {
                        // Registers this renderer as fpRW and gives anim the current stack, so the
                        // animation state refers to the item drawn this frame.
                        fpRW = this;
                        if (fpRW.anim != null)
                                fpRW.anim.stack = item;
                        // rpt is the partial tick, used to blend the previous and current values
                        // of each player field below.
                        float rpt = CTBClientTicker.renderTickTime;
                        EntityPlayer entityplayer = mc.field_71439_g;
                        float dw = entityplayer.field_70140_Q;
                        float pdw = entityplayer.field_70141_P;
                        // The model is shared, so its wield offsets are saved before the temporary
                        // shift and written back after drawing; without the restore they would
                        // drift further every frame.
                        float prevWx = model.whOffX;
                        float prevWy = model.whOffY;
                        float prevWz = model.whOffZ;
                        if (entityplayer.func_71039_bw()) {
                                // An ItemDrinkable moves twice as far on X as other items. If
                                // rotFix were 20, X would drop by 4 instead of 2.
                                model.whOffX -= (item.func_77973_b() instanceof ItemDrinkable ? 80.0F : 40.0F) / rotFix;
                                model.whOffY -= 15.0F / rotFix;
                                model.whOffZ += 20.0F / rotFix;
                        }
                        float f1 = dw - pdw;
                        // f2 is the negated value of dw + (dw - pdw) * rpt. With dw 10, pdw 9.6
                        // and rpt 0.5, it is -10.2. f3 and f4 are linear blends of their field
                        // pairs by rpt.
                        float f2 = -(dw + f1 * rpt);
                        float f3 = entityplayer.field_71107_bF + (entityplayer.field_71109_bG - entityplayer.field_71107_bF) * rpt;
                        float f4 = entityplayer.field_70727_aS + (entityplayer.field_70726_aT - entityplayer.field_70727_aS) * rpt;
                        // view bobbing
                        GL11.glTranslatef(MathHelper.func_76126_a(f2 * (float) Math.PI) * f3 * 0.5f / 2f, -Math.abs(MathHelper.func_76134_b(f2 * (float) Math.PI) * f3) / 2f, MathHelper.func_76126_a(f2 * (float) Math.PI) * f3 * 0.5f / 2f);
                        // Tilts about Z and X grow with f3, and the f4 term adds a pitch of half
                        // its value.
                        GL11.glRotatef(MathHelper.func_76126_a(f2 * 3.1415927f) * f3 * 3f, 0f, 0f, 1f);
                        GL11.glRotatef(Math.abs(MathHelper.func_76134_b(f2 * 3.1415927f - 0.2f) * f3) * 5f, 1f, 0f, 0f);
                        GL11.glRotatef(f4 / 2f, 1.0F, 0.0F, 0.0F);
                        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
                        CTBPlayer data = CTBPlayer.get(player);
                        GL11.glPushMatrix();
                        // The Y offset is offGunY*2, divided by 1.5 when sighted is 0. An offGunY
                        // of 0.3 gives 0.4 unsighted and 0.6 otherwise.
                        GL11.glTranslatef(0, CTBClientTicker.offGunY / (data.sighted == 0 ? 1.5F : 1) * 2, CTBClientTicker.offGun * 2);
                        GL11.glDepthMask(true);
                        GL11.glEnable(GL11.GL_TEXTURE_2D);
                        GL11.glEnable(GL11.GL_CULL_FACE);
                        GL11.glEnable(GL11.GL_LIGHTING);
                        doDefaultTransform(data);
                        // When animating, the item is moved by anim's position plus its g offsets,
                        // while the hands use anim's position alone. Both use the same rotations,
                        // and positions are multiplied by 1/16.
                        if (anim != null && anim.active) {
                                GL11.glPushMatrix();
                                GL11.glPushMatrix();
                                GL11.glTranslatef((anim.posX + anim.gPosX) * 0.0625f, (anim.posY + anim.gPosY) * 0.0625f, (anim.posZ + anim.gPosZ) * 0.0625f);
                                GL11.glRotatef(anim.rotX, 1, 0, 0);
                                GL11.glRotatef(-anim.rotY, 0, 1, 0);
                                GL11.glRotatef(-anim.rotZ, 0, 0, 1);
                                this.renderRation(player, item, dat);
                                GL11.glPopMatrix();
                                GL11.glTranslatef(anim.posX * 0.0625f, anim.posY * 0.0625f, anim.posZ * 0.0625f);
                                GL11.glRotatef(anim.rotX, 1, 0, 0);
                                GL11.glRotatef(-anim.rotY, 0, 1, 0);
                                GL11.glRotatef(-anim.rotZ, 0, 0, 1);
                                // hand 0 animates the right hand, 1 the left and 2 both. The hand
                                // left out is then drawn without the animation transform, and with
                                // 2 no hand is drawn unanimated.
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
                                // The item gets its own push/pop so that its translations and
                                // scales do not carry over to the hands drawn next.
                                GL11.glPushMatrix();
                                this.renderRation(player, item, dat);
                                GL11.glPopMatrix();
                                this.renderLeftHand(player, dat);
                                this.renderRightHand(player, dat);
                        }
                        GL11.glPopMatrix();
                        model.whOffX = prevWx;
                        model.whOffY = prevWy;
                        model.whOffZ = prevWz;

                }
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glColor4f(1, 1, 1, 1);
                RenderHelper.func_74519_b();
        }

        /**
         * Moves the item by the wield offsets, which may be shifted that frame, then by mOff/16.
         * It scales by 1.5 times model.scale, so a scale of 0.8 draws at 1.2, and draws with the
         * item's texture.
         */
        public void renderRation(EntityPlayer player, ItemStack item, Object... dat) {
                CTBPlayer.get(player);
                CTB3DItem gun = (CTB3DItem) item.func_77973_b();
                GL11.glPushMatrix();
                GL11.glTranslatef(model.whOffX, model.whOffY, model.whOffZ);
                GL11.glTranslatef(model.mOffX * 0.0625f, model.mOffY * 0.0625f, model.mOffZ * 0.0625f);
                float scale = model.scale;
                GL11.glPushMatrix();
                GL11.glScalef(1.5F, 1.5F, 1.5F);
                GL11.glScalef(scale, scale, scale);
                mc.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/model/items/" + gun.getTextureName() + ".png"));
                model.func_78088_a((Entity) dat[1], 0, 0, 0, 0, 0, 0.0625F);
                GL11.glPopMatrix();
                GL11.glPopMatrix();
        }

}
