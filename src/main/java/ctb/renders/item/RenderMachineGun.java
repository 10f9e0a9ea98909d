/*
 * Draws a placed machine-gun entity. The render method orients the gun from the entity's direction
 * and pitch, then draws the bullet, the loaded belt or magazine, the ammo, the gun body and its
 * grip, stock, barrel and rear-sight attachments, all inside one pushed matrix. The body geometry
 * is compiled once per gun resource name into an OpenGL display list, kept in a static map shared
 * by every instance.
 */
package ctb.renders.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBClientTicker;
import ctb.entity.EntityMachineGun;
import ctb.items.AmmoType;
import ctb.items.ItemAttachment;
import ctb.items.ItemGun;
import ctb.models.ModelBeardieBase;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderMachineGun extends Render
{
    public RenderMachineGun()
    {
        field_76989_e = 0F;
    }

    public void render(EntityMachineGun mg, double x, double y, double z)
    {
        // Draws nothing when CTBClientTicker.mg is set, the local player is this gun's gunner and
        // the view-mode setting is 0.
        if(CTBClientTicker.mg != null && mg.gunner == Minecraft.func_71410_x().field_71439_g && Minecraft.func_71410_x().field_71474_y.field_74320_O == 0)
        {
            return;
        }
        
        if(mg.getGun() != null)
        {
            ItemStack stack = mg.gunStack;
            ItemGun gun = mg.getGun();
            ItemAttachment barrel = gun.getBarrel(stack);
            ModelBeardieBase barrelModel = null;
            if(barrel != null)
                barrelModel = barrel.getModelForGun(gun);
            // Stays "null" when the gun lists no ammo. Otherwise it is built from the first ammo
            // entry, or from that entry's cartridge when the entry is not a plain bullet.
            String bulletTexture = "null";

            if(gun.ammo.length > 0)
            {
                if(gun.ammo[0].type == AmmoType.bullet)
                    bulletTexture = gun.ammo[0].modelType + "/" + gun.ammo[0].resourceName;
                else
                    bulletTexture = gun.ammo[0].cartridge.modelType + "/" + gun.ammo[0].cartridge.resourceName;
            }

            ModelBeardieBase model = gun.model;
            GL11.glPushMatrix();
            // Heavy and tripod guns are raised one block.
            GL11.glTranslatef((float) x, (float) y + (!gun.hmg && !gun.tripod ? 0 : 1), (float) z);
            GL11.glTranslatef(model.whOffX, model.whOffY, model.whOffZ);
            // Each direction step turns the gun 90 degrees about Y: direction 0 gives 90, 1 gives
            // 0 and 2 gives -90.
            GL11.glRotatef(mg.direction * -90F + 90F, 0, 1, 0);
            GL11.glRotatef(180F, 0, 0, 1); //Hack

            // Pitch follows the entity only for guns without a tripod; the four named guns stay
            // level like tripod guns.
            if(gun != CTB.m2Browning && gun != CTB.m1917Browning && gun != CTB.m1919a4 && gun != CTB.type92 && !gun.hmg && !gun.tripod) //if not using tripod, pitch
                GL11.glRotatef(mg.field_70125_A, 0, 0, 1);

            // Model offsets are in model pixels, and multiplying by 0.0625 turns 16 pixels into
            // one block.
            GL11.glTranslatef(model.mOffX * 0.0625F, model.mOffY * 0.0625F, model.mOffZ * 0.0625F);

            if(gun == CTB.type100)
            {
                GL11.glTranslatef(0.5F, 0.275F, -0.625F);
            } else GL11.glTranslatef(model.mgOffX * 0.0625F, model.mgOffY * 0.0625F, model.mgOffZ * 0.0625F);

            //Bullets
            this.func_110776_a(new ResourceLocation("ctb:textures/model/bullets/" + bulletTexture + ".png"));
            // The bullet is drawn before the scaling below, and in its own matrix, so its -0.9375
            // shift does not carry over to the gun.
            if(gun.gType != ItemGun.GunType.rocket && gun.gType != ItemGun.GunType.flamethrower)
            {
                GL11.glPushMatrix();
                GL11.glTranslatef(-0.9375F, 0F, 0F);
                model.renderBullet();
                GL11.glPopMatrix();
            }

            float scale = model.scale;
            GL11.glScalef(0.75F, 0.75F, 0.75F);
            GL11.glScalef(scale, scale, scale);

            //Offset for belts/magazines
            GL11.glTranslatef(-0.9375F, 0F, 0F);
            model.renderLoadedBullets(mg);

            this.func_110776_a(new ResourceLocation("ctb:textures/model/guns/" + gun.gType.toString() + "/" + gun.baseName + "/" + gun.resourceName + ".png"));
            model.renderAmmo(mg);

            // Guns sharing a resourceName share one cached body. Mode 4864 is GL_COMPILE, which
            // records without drawing, so on a gun's first frame the body is only recorded and
            // appears from the next frame on.
            if(displayLists.containsKey(gun.resourceName))
            {
                GL11.glPushMatrix();
                GL11.glCallList(displayLists.get(gun.resourceName));
                GL11.glPopMatrix();
            }
            else
            {
                int displayList = GL11.glGenLists(1);
                GL11.glNewList(displayList, 4864);

                model.func_78088_a(mg, 0, 0, -0.1F, 0, 0, 0.0625F);

                GL11.glEndList();
                displayLists.put(gun.resourceName, displayList);
            }

            ItemAttachment rearSight = gun.getRearSight(stack);
            ItemAttachment grip = gun.getGrip(stack);
            ItemAttachment stock = gun.getStock(stack);

            // Attachments are drawn each frame rather than cached; the rear sight alone gets 2 as
            // its third model argument.
            if(grip != null)
            {
                ModelBeardieBase gripModel = grip.getModelForGun(gun);
                gripModel.func_78088_a(mg, 0, 0, 0, 0, 0, 0.0625F);
            }

            if(stock != null)
            {
                ModelBeardieBase stockModel = stock.getModelForGun(gun);
                stockModel.func_78088_a(mg, 0, 0, 0, 0, 0, 0.0625F);
            }

            if(barrelModel != null)
                barrelModel.func_78088_a(mg, 0, 0, 0, 0, 0, 0.0625F);

            if(rearSight != null)
            {
                ModelBeardieBase rearSightModel = rearSight.getModelForGun(gun);
                rearSightModel.func_78088_a(mg, 0F, 0F, 2F, 0, 0F, 0.0625F);
            }

            GL11.glPopMatrix();
        }
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.render((EntityMachineGun) entity, x, y, z);
    }

    /**
     * Holds display-list ids keyed by gun resource name. It is static, so all renderer instances
     * share it, and lists are never freed here.
     */
    private static final HashMap<String, Integer> displayLists = new HashMap<String, Integer>();

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return new ResourceLocation("ctb:textures/model/guns/bar/barA2.png");
    }
}
