/*
 * Holds the models and animations for one animated item and draws the player's arms over it. Both
 * hand methods follow the same order. They bind a skin, push the GL matrix and translate by the
 * model's whOff values, which ModelReaderF2 scales by 0.0625 when reading. They then set the arm's
 * position and angles from the model's hand values and either an active animation or a fixed pose,
 * render the arm, and pop the matrix. addSmoke and updateSmoke do nothing here.
 */
package ctb.renders;

import ctb.CTBPlayer;
import ctb.loading.Settings;
import ctb.models.ModelBeardieBase;
import ctb.renders.anim.Animation;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderAnimateable
{

    /**
     * Static, so one value is shared by every instance.
     */
    public static RenderAnimateable fpRW = null;

    public ModelBeardieBase model;
    public ModelBeardieBase tp_model;
    public Animation anim = null;
    public Animation runAnim = null;
    public ModelBeardieBase mud_model;
    public ModelBeardieBase blood_model;

    /**
     * Equals 180/π to float precision; for example, -27 / rotFix ≈ -0.471.
     */
    protected float rotFix = 57.29578F;

    protected Minecraft mc = Minecraft.func_71410_x();

    public void addSmoke()
    {
        return;
    }

    public void updateSmoke()
    {
        return;
    }

    /**
     * dat must have at least two elements, and dat[1] must be an Entity, or the call throws.
     */
    public void renderLeftHand(EntityPlayer player, Object... dat)
    {

        //Get the player data
        CTBPlayer data = CTBPlayer.get(player);

        // With randomSkin on, the player's skin number is appended before ".png"; otherwise the
        // client player's own skin is used, or the default when the player is not an
        // AbstractClientPlayer.
        if (Settings.randomSkin)
        {
            //Random skin
            ResourceLocation resourceLocation = new ResourceLocation("ctb:textures/entity/humans/europe/normal" + (data.skin) + ".png");
            Minecraft.func_71410_x().field_71446_o.func_110577_a(resourceLocation);
        }
        else
        {
            //Player skin
            if (player instanceof AbstractClientPlayer)
                Minecraft.func_71410_x().field_71446_o.func_110577_a(((AbstractClientPlayer) player).func_110306_p());
            else
                Minecraft.func_71410_x().field_71446_o.func_110577_a(AbstractClientPlayer.field_110314_b);
        }

        GL11.glPushMatrix();
        // The translate sits inside push/pop, so it does not carry over into later drawing.
        GL11.glTranslatef(model.whOffX, model.whOffY, model.whOffZ);

        // Left-hand positions are scaled by 1.8 (lhPosX 2 gives 3.6), while the right hand uses
        // 1.5.
        float pX = (model.lhPosX) * 1.8F;
        float pY = (model.lhPosY) * 1.8F;
        float pZ = (model.lhPosZ) * 1.8F;

        //Left arm

        if (model.bipedLeftArm != null)
        {
            model.bipedLeftArm.resetRot();

            // With all offHand values at zero, this branch gives the same angles as the fixed pose
            // below: -27, then 20, then -145, each divided by rotFix.
            if (anim != null && anim.active && anim.hand == 0)
            {
                model.bipedLeftArm.field_78800_c = anim.offHandPosX + pX;
                model.bipedLeftArm.field_78797_d = anim.offHandPosY + pY;
                model.bipedLeftArm.field_78798_e = anim.offHandPosZ + pZ;
                model.bipedLeftArm.field_78795_f = (anim.offHandRotX - 27.0F) / rotFix;
                model.bipedLeftArm.field_78796_g = (-anim.offHandRotY + 20) / rotFix;
                model.bipedLeftArm.field_78808_h = -((anim.offHandRotZ + 145.0F)) / rotFix;
            }
            else
            {
                model.bipedLeftArm.field_78800_c = pX;
                model.bipedLeftArm.field_78797_d = pY;
                model.bipedLeftArm.field_78798_e = pZ;
                model.bipedLeftArm.field_78795_f = -27.0F / rotFix;
                model.bipedLeftArm.field_78796_g = 20 / rotFix;
                model.bipedLeftArm.field_78808_h = -145.0F / rotFix;
            }

            // The model's own hand rotation is added on top of whichever pose was chosen.
            model.bipedLeftArm.field_78795_f += model.lhRotX / rotFix;
            model.bipedLeftArm.field_78796_g += model.lhRotY / rotFix;
            model.bipedLeftArm.field_78808_h += model.lhRotZ / rotFix;
        }

        model.renderLeftHand((Entity) dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

        GL11.glPopMatrix();
    }

    public void renderRightHand(EntityPlayer player, Object... dat)
    {

        //Get the player data
        CTBPlayer data = CTBPlayer.get(player);

        if (Settings.randomSkin)
        {
            //Random skin
            ResourceLocation resourceLocation = new ResourceLocation("ctb:textures/entity/humans/europe/normal" + (data.skin) + ".png");
            Minecraft.func_71410_x().field_71446_o.func_110577_a(resourceLocation);
        }
        else
        {
            //Player skin
            if (player instanceof AbstractClientPlayer)
                Minecraft.func_71410_x().field_71446_o.func_110577_a(((AbstractClientPlayer) player).func_110306_p());
            else
                Minecraft.func_71410_x().field_71446_o.func_110577_a(AbstractClientPlayer.field_110314_b);
        }

        GL11.glPushMatrix();
        GL11.glTranslatef(model.whOffX, model.whOffY, model.whOffZ);

        float pX = (model.rhPosX) * 1.5F;
        float pY = (model.rhPosY) * 1.5F;
        float pZ = (model.rhPosZ) * 1.5F;
        // Right arm

        if (model.bipedRightArm != null)
        {
            model.bipedRightArm.resetRot();

            // The same offHand values drive this arm only when the animation's hand is 1, against
            // 0 for the left arm.
            if (anim != null && anim.active && anim.hand == 1)
            {
                model.bipedRightArm.field_78800_c = anim.offHandPosX + pX;
                model.bipedRightArm.field_78797_d = anim.offHandPosY + pY;
                model.bipedRightArm.field_78798_e = anim.offHandPosZ + pZ;
                model.bipedRightArm.field_78795_f = (anim.offHandRotX) / rotFix;
                model.bipedRightArm.field_78796_g = (anim.offHandRotY) / rotFix;
                model.bipedRightArm.field_78808_h = -((anim.offHandRotZ + 90.0F)) / rotFix;
            }
            else
            {
                model.bipedRightArm.field_78800_c = pX;
                model.bipedRightArm.field_78797_d = pY;
                model.bipedRightArm.field_78798_e = pZ;
                // Only this angle is set in the fixed pose; the other two keep whatever resetRot
                // left them at before the rhRot values are added.
                model.bipedRightArm.field_78808_h = -90.0F / rotFix;
            }

            model.bipedRightArm.field_78795_f += model.rhRotX / rotFix;
            model.bipedRightArm.field_78796_g += model.rhRotY / rotFix;
            model.bipedRightArm.field_78808_h += model.rhRotZ / rotFix;
        }

        model.renderHand((Entity) dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

        GL11.glPopMatrix();

    }

    /**
     * Each GL call multiplies the current matrix, so the order matters. The final translate moves
     * along axes already turned by the three rotations.
     */
    public void doDefaultTransform(CTBPlayer data)
    {
        GL11.glRotatef(25.0F, 0.0F, 0.0F, 1.0F);
        GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(5.0F, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(1.15F, 0.4F, 0.0F);
    }

}
