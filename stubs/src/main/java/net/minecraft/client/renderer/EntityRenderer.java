// Stand-in for Minecraft 1.7.10's EntityRenderer: finds what the player looks at, updates the held item each tick, and runs a frame (the first-person item, the in-game HUD's overlay event, then the open screen); drawing the world is not run.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Mouse;

public class EntityRenderer
{
    private final Minecraft field_78531_r;
    public final ItemRenderer field_78516_c;
    private Entity field_78528_u;
    private float field_78495_O;
    private double field_78503_V = 1.0D;
    private float field_78536_aa;
    private float field_78519_o;
    private float field_78533_p;
    private float field_78539_ae;
    private float field_78535_ad;
    private long field_78534_ac;

    public EntityRenderer(Minecraft mc, IResourceManager resourceManager)
    {
        this.field_78531_r = mc;
        this.field_78516_c = mc.getItemRenderer();
    }

    /** Once a client tick: the held item follows the player's selection. */
    public void func_78464_a()
    {
        this.field_78516_c.func_78441_a();
    }

    /** Finds the block or entity the view entity looks at within reach and sets Minecraft's target to it (null when nothing). */
    public void func_78473_a(float partialTicks)
    {
        Minecraft mc = this.field_78531_r;
        EntityLivingBase viewer = mc.field_71451_h;
        if (viewer == null || mc.field_71441_e == null)
        {
            return;
        }
        this.field_78528_u = null;
        double reach = mc.field_71442_b != null ? (double)mc.field_71442_b.func_78757_d() : 4.5D;
        Vec3 eye = Vec3.func_72443_a(viewer.field_70165_t, viewer.field_70163_u + (double)viewer.func_70047_e(), viewer.field_70161_v);
        Vec3 look = lookVector(viewer);
        Vec3 end = eye.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);
        mc.field_71476_x = mc.field_71441_e.func_147447_a(Vec3.func_72443_a(eye.field_72450_a, eye.field_72448_b, eye.field_72449_c), end, false, false, true);
        double reachEntities = mc.field_71442_b != null && mc.field_71442_b.func_78749_i() ? 6.0D : Math.min(reach, 3.0D);
        double blockDistance = reachEntities;
        if (mc.field_71476_x != null)
        {
            blockDistance = mc.field_71476_x.field_72307_f.func_72438_d(eye);
        }
        end = eye.func_72441_c(look.field_72450_a * reachEntities, look.field_72448_b * reachEntities, look.field_72449_c * reachEntities);
        Vec3 hitVec = null;
        float border = 1.0F;
        List list = mc.field_71441_e.func_72839_b(viewer, viewer.field_70121_D.func_72321_a(look.field_72450_a * reachEntities, look.field_72448_b * reachEntities, look.field_72449_c * reachEntities).func_72314_b((double)border, (double)border, (double)border));
        double closest = blockDistance;
        for (int i = 0; i < list.size(); ++i)
        {
            Entity entity = (Entity)list.get(i);
            if (entity.func_70067_L())
            {
                double size = (double)entity.func_70111_Y();
                AxisAlignedBB box = entity.field_70121_D.func_72314_b(size, size, size);
                MovingObjectPosition hit = box.func_72327_a(eye, end);
                if (box.func_72318_a(eye))
                {
                    if (0.0D < closest || closest == 0.0D)
                    {
                        this.field_78528_u = entity;
                        hitVec = hit == null ? eye : hit.field_72307_f;
                        closest = 0.0D;
                    }
                }
                else if (hit != null)
                {
                    double d = eye.func_72438_d(hit.field_72307_f);
                    if (d < closest || closest == 0.0D)
                    {
                        this.field_78528_u = entity;
                        hitVec = hit.field_72307_f;
                        closest = d;
                    }
                }
            }
        }
        if (this.field_78528_u != null && (closest < blockDistance || mc.field_71476_x == null))
        {
            mc.field_71476_x = new MovingObjectPosition(this.field_78528_u, hitVec);
        }
    }

    private static Vec3 lookVector(Entity e)
    {
        float cosYaw = MathHelper.func_76134_b(-e.field_70177_z * 0.017453292F - (float)Math.PI);
        float sinYaw = MathHelper.func_76126_a(-e.field_70177_z * 0.017453292F - (float)Math.PI);
        float cosPitch = -MathHelper.func_76134_b(-e.field_70125_A * 0.017453292F);
        float sinPitch = MathHelper.func_76126_a(-e.field_70125_A * 0.017453292F);
        return Vec3.func_72443_a((double)(sinYaw * cosPitch), (double)sinPitch, (double)(cosYaw * cosPitch));
    }

    /** One frame: the world view (the first-person item), the in-game HUD, then the open screen at the mouse position. */
    public void func_78480_b(float partialTicks)
    {
        Minecraft mc = this.field_78531_r;
        ScaledResolution sr = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        int width = sr.func_78326_a();
        int height = sr.func_78328_b();
        int mouseX = Mouse.getX() * width / mc.field_71443_c;
        int mouseY = height - Mouse.getY() * height / mc.field_71440_d - 1;
        mc.field_71466_p.hudLines = new ArrayList<String>();
        if (mc.field_71441_e != null)
        {
            this.func_78471_a(partialTicks, 0L);
            // The in-game GUI (Forge's): the game's own HUD draws nothing here; the mods draw after it.
            if (!mc.field_71474_y.field_74319_N || mc.field_71462_r != null)
            {
                mc.field_71466_p.inHud = true;
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(sr, RenderGameOverlayEvent.ElementType.ALL));
                mc.field_71466_p.inHud = false;
            }
        }
        if (mc.field_71462_r != null)
        {
            mc.field_71462_r.func_73863_a(mouseX, mouseY, partialTicks);
        }
        this.field_78534_ac = System.nanoTime();
    }

    /** Renders the world: here only the hand, i.e. the held item in first person. */
    public void func_78471_a(float partialTicks, long finishTimeNano)
    {
        if (this.field_78531_r.field_71474_y.field_74320_O == 0 && !this.field_78531_r.field_71474_y.field_74319_N)
        {
            this.field_78516_c.func_78440_a(partialTicks);
        }
    }

    /** Switches the light map on. */
    public void func_78463_b(double partialTicks)
    {
    }

    /** Switches the light map off. */
    public void func_78483_a(double partialTicks)
    {
    }
}
