/*
 * Renders a ration item held by a player, using a model that is either passed in or read from a
 * .bmodel file named after the item's texture. renderItem gives the third-person equipped view a
 * fixed pose. The first-person view gets view bobbing, a sighting offset, an optional animation
 * from the inherited anim field, and both hands. The first-person path draws through renderRation,
 * which reads the model's whOff offsets; renderItem shifts those offsets while the item is in use.
 */
package ctb.renders.item;

import ctb.CTBClientTicker;
import ctb.CTBPlayer;
import ctb.items.food.ItemRation;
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

public class RenderRation extends RenderAnimateable implements IItemRenderer
{
    public RenderRation(ModelBeardieBase mdl)
    {
        super();
        model = mdl;
    }
    
    public RenderRation(ItemRation ration)
    {
        super();
        model = ModelReader.readModel(new ResourceLocation("ctb:models/items/" + ration.getTextureName() + ".bmodel"));
    }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type)
    {
        // INVENTORY and ENTITY fall back to default rendering. Other types reach renderItem, which
        // draws only the two equipped types.
        return type != ItemRenderType.INVENTORY && type != ItemRenderType.ENTITY;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
    {
        return false;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack item, Object... dat)
    {
        GL11.glEnable(GL11.GL_NORMALIZE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        // For EQUIPPED, dat[1] must be an Entity; Forge passes the holder there, and anything else
        // makes the cast below fail.
        if(type == ItemRenderType.EQUIPPED)
        {
            ItemRation ration = (ItemRation) item.func_77973_b();

            GL11.glPushMatrix();
            GL11.glRotatef(30F, 0, 0, 1);
            GL11.glRotatef(180F, 1, 0, 0);

            float scale = model.scale;
            GL11.glTranslatef(0.7F, 0.16F * scale, 0.05F);

            // The negative Z scale mirrors the model along Z after the 30 and 180 degree
            // rotations.
            GL11.glScalef(scale, scale, -scale);
            mc.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/model/items/" + ration.getTextureName() + ".png"));
            model.func_78088_a((Entity) dat[1], 0, 0, 0, 0, 0, 0.0625F);
            GL11.glPopMatrix();
        }
        else if(type == ItemRenderType.EQUIPPED_FIRST_PERSON)
        {
            fpRW = this;

            if(fpRW.anim != null)
                fpRW.anim.stack = item;

            float renderTick = CTBClientTicker.renderTickTime;

            EntityPlayer localPlayer = mc.field_71439_g;
            float distWalked = localPlayer.field_70140_Q;
            float prevDistWalked = localPlayer.field_70141_P;
            float prevWhOffX = model.whOffX;
            float prevWhOffY = model.whOffY;
            float prevWhOffZ = model.whOffZ;

            // While func_71039_bw() is true, the shared model's wielding offsets are shifted. They
            // are saved above and restored after drawing because renderRation and later frames
            // read the same fields.
            if(localPlayer.func_71039_bw())
            {
                model.whOffX -= 40F / rotFix;
                model.whOffY -= 15F / rotFix;
                model.whOffZ += 20F / rotFix;
            }

            // Swing phase and camera angles are interpolated with the render tick. For example,
            // distWalked 10.4, prev 10.0 and tick 0.5 give a delta of 0.4 and swingPhase -(10.4 +
            // 0.2) = -10.6.
            float walkDelta = (distWalked - prevDistWalked);
            float swingPhase = -(distWalked + walkDelta * renderTick);
            float cameraYaw = localPlayer.field_71107_bF + (localPlayer.field_71109_bG - localPlayer.field_71107_bF) * renderTick;
            float cameraPitch = localPlayer.field_70727_aS + (localPlayer.field_70726_aT - localPlayer.field_70727_aS) * renderTick;

            //View bobbing
            GL11.glTranslatef(MathHelper.func_76126_a(swingPhase * (float) Math.PI) * cameraYaw * 0.5F / 2F, -Math.abs(MathHelper.func_76134_b(swingPhase * (float) Math.PI) * cameraYaw) / 2F, MathHelper.func_76126_a(swingPhase * (float) Math.PI) * cameraYaw * 0.5F / 2F);
            GL11.glRotatef(MathHelper.func_76126_a(swingPhase * (float) Math.PI) * cameraYaw * 3F, 0.0F, 0.0F, 1.0F);
            GL11.glRotatef(Math.abs(MathHelper.func_76134_b(swingPhase * (float) Math.PI - 0.2F) * cameraYaw) * 5.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(cameraPitch / 2F, 1F, 0F, 0F);
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            CTBPlayer data = CTBPlayer.get(player);
            GL11.glPushMatrix();
            // The vertical offset is divided by 1.5 when not sighted: offGunY 0.3 gives 0.4
            // unsighted and 0.6 sighted.
            GL11.glTranslatef(0F, CTBClientTicker.offGunY / (data.sighted == 0 ? 1.5F : 1F) * 2F, CTBClientTicker.offGun * 2F);
            GL11.glDepthMask(true);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_CULL_FACE);
            GL11.glEnable(GL11.GL_LIGHTING);
            doDefaultTransform(data);

            // With an active animation, the ration moves by the animation position plus its gPos
            // offset, while the animated hands use the position without gPos. anim.hand picks the
            // animated hands: 0 right, 1 left, 2 both.
            if(anim != null && anim.active)
            {
                GL11.glPushMatrix();
                GL11.glPushMatrix();
                GL11.glTranslatef((anim.posX + anim.gPosX) * 0.0625F, (anim.posY + anim.gPosY) * 0.0625F, (anim.posZ + anim.gPosZ) * 0.0625F);

                GL11.glRotatef(anim.rotX, 1, 0, 0);
                GL11.glRotatef(-anim.rotY, 0, 1, 0);
                GL11.glRotatef(-anim.rotZ, 0, 0, 1);
                renderRation(player, item, dat);
                GL11.glPopMatrix();

                GL11.glTranslatef(anim.posX * 0.0625F, anim.posY * 0.0625F, anim.posZ * 0.0625F);
                GL11.glRotatef(anim.rotX, 1, 0, 0);
                GL11.glRotatef(-anim.rotY, 0, 1, 0);
                GL11.glRotatef(-anim.rotZ, 0, 0, 1);

                if(anim.hand == 0 || anim.hand == 2)
                    renderRightHand(player, dat);

                if(anim.hand == 1 || anim.hand == 2)
                    renderLeftHand(player, dat);

                GL11.glPopMatrix();

                // The hand that is not animated is drawn without animation transforms. For hand 2,
                // or any value other than 0 or 1, nothing is drawn here.
                GL11.glPushMatrix();

                if(anim.hand == 1)
                    this.renderRightHand(player, dat);
                else if(anim.hand == 0)
                    this.renderLeftHand(player, dat);

                GL11.glPopMatrix();
            }
            else
            {
                // Without an animation, the ration and both hands use only the default transform.
                GL11.glPushMatrix();
                renderRation(player, item, dat);
                GL11.glPopMatrix();
                renderLeftHand(player, dat);
                renderRightHand(player, dat);
            }
            GL11.glPopMatrix();

            model.whOffX = prevWhOffX;
            model.whOffY = prevWhOffY;
            model.whOffZ = prevWhOffZ;
        }

        // Leaves blending off and the colour white for later rendering, whatever the render type.
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1F, 1F, 1F, 1F);
        RenderHelper.func_74519_b();
    }

    /**
     * Draws the model at its wielding and model offsets, scaled to 1.5 times the model scale.
     * Callers own the surrounding matrix and must pass the entity in dat[1].
     */
    public void renderRation(EntityPlayer player, ItemStack item, Object... dat)
    {
        CTBPlayer.get(player);
        ItemRation ration = (ItemRation) item.func_77973_b();

        GL11.glPushMatrix();
        GL11.glTranslatef(model.whOffX, model.whOffY, model.whOffZ);
        GL11.glTranslatef(model.mOffX * 0.0625F, model.mOffY * 0.0625F, model.mOffZ * 0.0625F);

        float scale = model.scale;

        GL11.glPushMatrix();
        GL11.glScalef(1.5F, 1.5F, 1.5F);
        GL11.glScalef(scale, scale, scale);

        mc.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/model/items/" + ration.getTextureName() + ".png"));
        model.func_78088_a((Entity) dat[1], 0, 0, 0, 0, 0, 0.0625F);
        GL11.glPopMatrix();

        GL11.glPopMatrix();
    }

}
