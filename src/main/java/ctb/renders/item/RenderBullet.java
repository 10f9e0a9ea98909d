/*
 * Draws EntityBullet entities that explode and name a resource, and draws nothing for any other
 * entity. Each resource's model is read from a .bmodel file the first time it is drawn and kept in
 * a static map, so later frames and all renderer instances reuse it. The entity's interpolated yaw
 * and pitch orient the model, and the texture comes from the same resource name.
 */
package ctb.renders.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.entity.EntityBullet;
import ctb.models.ModelBeardieBase;
import ctb.models.weapons.ModelBullet;
import ctb.renders.ModelReader;

import java.util.HashMap;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderBullet extends Render {
        ModelBullet model = new ModelBullet();
        /**
         * The only value func_110775_a returns, whichever entity is passed.
         */
        private static final ResourceLocation ba = new ResourceLocation("ctb:textures/model/guns/rockets/bazooka/bazooka.png");
        /**
         * Keyed by bullet.resource; entries are added on first draw and never removed.
         */
        private static HashMap<String, ModelBeardieBase> mbb = new HashMap<String, ModelBeardieBase>();

        @Override
        public void func_76986_a(Entity par1Entity, double par2, double par4, double par6, float par8, float par9) {
                if (par1Entity instanceof EntityBullet) {
                        EntityBullet bullet = (EntityBullet) par1Entity;
                        // Bullets that do not explode, or have no resource, fall through and
                        // nothing is drawn.
                        if (bullet.explodes && bullet.resource != null) {
                                GL11.glPushMatrix();
                                // Moves to the given render position, raised 0.2 on Y.
                                GL11.glTranslatef((float) par2, (float) par4 + 0.2F, (float) par6);
                                // Yaw and pitch are blended between their previous and current
                                // values by par9, and each is offset by -90 degrees.
                                GL11.glRotatef(par1Entity.field_70126_B + (par1Entity.field_70177_z - par1Entity.field_70126_B) * par9 - 90.0F, 0.0F, 1.0F, 0.0F);
                                GL11.glRotatef(par1Entity.field_70127_C + (par1Entity.field_70125_A - par1Entity.field_70127_C) * par9 - 90.0F, 0.0F, 0.0F, 1.0F);
                                float f4 = 0.7F;
                                GL11.glScalef(f4, f4, f4);
                                this.func_110776_a(new ResourceLocation("ctb:textures/model/bullets/" + bullet.resource + ".png"));
                                // Flips X and Y after the 0.7 scale, giving a net factor of (-0.7,
                                // -0.7, 0.7).
                                GL11.glScalef(-1, -1, 1);
                                // A missing entry triggers a single load. A bullet resource
                                // "rocket" would load ctb:models/bullets/rocket.bmodel.
                                if (mbb.get(bullet.resource) == null)
                                        mbb.put(bullet.resource, ModelReader.readModel(new ResourceLocation("ctb:models/bullets/" + bullet.resource + ".bmodel")));
                                mbb.get(bullet.resource).func_78088_a(par1Entity, 0.0F, 0.0F,-0.1F, 0.0F, 0.0F, 0.0625F);
                                GL11.glPopMatrix();
                        }
                }
        }

        @Override
        protected ResourceLocation func_110775_a(Entity par1Entity) {
                return ba;
        }
}
