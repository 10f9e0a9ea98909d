/*
 * Draws gun items with OpenGL for three Forge item render types: held in third person, held in
 * first person, and the entity type; the inventory type is declined. Each ItemGun gets one
 * RenderGun built from its .bmodel files, which is registered in the static renders map and linked
 * back through gun.model, so the third-person path can borrow another gun's models. Third-person
 * gun bodies are cached in the static renderLists map under a key built from the gun and
 * attachment names. First-person drawing adds sway, recoil, animation and both hands, and runs
 * through renderGun, renderAttachments and the two hand methods, all positioned by
 * doDefaultTransform. addSmoke and updateSmoke share the smokes list and the barrel model bam that
 * each draw refreshes.
 */
package ctb.renders.item;

import ctb.CTB;
import ctb.CTBClientTicker;
import ctb.CTBPlayer;
import ctb.handlers.api.CTBVConnector;
import ctb.items.AmmoType;
import ctb.items.GunStats;
import ctb.items.ItemAttachment;
import ctb.items.ItemGun;
import ctb.items.ItemMelee;
import ctb.items.ItemSpecialGun;
import ctb.loading.Settings;
import ctb.models.BeardieModelRenderer;
import ctb.models.ModelBeardieBase;
import ctb.models.ModelFlame;
import ctb.renders.ModelReader;
import ctb.renders.RenderAnimateable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * One instance per gun holds that gun's first-person, third-person, mud and blood models, plus its
 * smoke puffs and the barrel model of the last draw.
 */
public class RenderGun extends RenderAnimateable implements IItemRenderer
{

    /**
     * Casing model from models/bullets/casings, also handed to model and tp_model as casingModel;
     * it stays null when the gun has no ammo or is a rocket or flamethrower.
     */
    public ModelBeardieBase bulletModel;
    /**
     * fullBulletModel holds the whole round and linkModel the belt link, which is loaded only for
     * the mg gun type; the gun constructor copies both into model and tp_model.
     */
    private ModelBeardieBase fullBulletModel, linkModel;
    private Minecraft mc = Minecraft.func_71410_x();
    private ModelFlame flame = new ModelFlame();
    /**
     * Texture subpath "modelType/resourceName" of the first ammo, or of its cartridge; it is bound
     * before bullets, casings and loaded rounds are drawn.
     */
    private String bTex;
    /**
     * Degrees per radian: hand rotations are written in degrees and divided by this, so -27
     * becomes about -0.471 radians.
     */
    private float rotFix = 57.29578f;
    /**
     * Live smoke puffs: addSmoke appends them, updateSmoke moves and expires them, and renderGun
     * draws each one with the texture picked by its discriminator.
     */
    private ArrayList<BeardieModelRenderer> smokes = new ArrayList<BeardieModelRenderer>();
    /**
     * Map from each gun to its renderer, filled by the gun constructor; the third-person path
     * reads it to borrow a substitute gun's tp_model and model.
     */
    public static HashMap<ItemGun, RenderGun> renders = new HashMap<ItemGun, RenderGun>();
    /**
     * Set only by the gun constructor; addSmoke reads its gType to place pistol smoke lower.
     */
    private ItemGun gunType = null;
    /**
     * Shared by all renderers. It maps a key made of the gun's resourceName, extra and fitted
     * attachment names to a compiled GL display list, so each combination's third-person body is
     * compiled once and replayed after that.
     */
    public static HashMap<String, Integer> renderLists = new HashMap<String, Integer>();


    /**
     * Sets nothing but model; the gun constructor is the one that also fills gunType, the overlay
     * copies, the bullet models and the smoke textures.
     */
    public RenderGun(ModelBeardieBase mdl)
    {

        this.model = mdl;
    }

    /**
     * Loads "<resourceLocation>:models/guns/<gType>/<resourceName>.bmodel", makes third-person,
     * mud and blood copies, loads the bullet models, fills the smoke textures, and then registers
     * itself in renders and on gun.model.
     */
    public RenderGun(ItemGun gun)
    {


        this.model = ModelReader.readModel(new ResourceLocation(gun.getResourceLocation() + ":models/guns/" + gun.gType.toString() + "/" + gun.resourceName + ".bmodel"));
        // Separate copies let the third-person, mud and blood passes each keep their own state;
        // the mud and blood copies are flagged dirt.
        this.tp_model = new ModelBeardieBase(model);
        this.mud_model = new ModelBeardieBase(model);
        this.blood_model = new ModelBeardieBase(model);
        this.mud_model.dirt = this.blood_model.dirt = true;

        // Rockets, flamethrowers and guns with an empty ammo array get no casing, full-bullet or
        // link model, and bTex stays null for them.
        if (gun.ammo.length > 0 && gun.gType != ItemGun.GunType.rocket && gun.gType != ItemGun.GunType.flamethrower)
        {
            String path;
            // Bullet-type ammo supplies its own model path; any other ammo type takes the path of
            // its cartridge.
            if (gun.ammo[0].type == AmmoType.bullet)
            {
                path = gun.ammo[0].modelType;
                bTex = gun.ammo[0].modelType + "/" + gun.ammo[0].resourceName;
            } else
            {
                path = gun.ammo[0].cartridge.modelType;
                bTex = gun.ammo[0].cartridge.modelType + "/" + gun.ammo[0].cartridge.resourceName;

            }


            this.bulletModel = ModelReader.readModel(new ResourceLocation(gun.getResourceLocation() + ":models/bullets/casings/" + path + ".bmodel"));
            this.fullBulletModel = ModelReader.readModel(new ResourceLocation(gun.getResourceLocation() + ":models/bullets/" + path + ".bmodel"));
            // Only the mg gun type uses a belt link. The four mg34 and mg42 variants share
            // mg34_link, and every other mg loads "<path>_link".
            if (gun.gType == ItemGun.GunType.mg)
            {
                if (gun == CTB.mg34 || gun == CTB.mg34lafette || gun == CTB.mg42 || gun == CTB.mg42lafette)
                    this.linkModel = ModelReader.readModel(new ResourceLocation(gun.getResourceLocation() + ":models/bullets/mg34_link.bmodel"));
                else this.linkModel = ModelReader.readModel(new ResourceLocation(gun.getResourceLocation() + ":models/bullets/" + path + "_link.bmodel"));
            }


        }
        // smoket is a field, so its 11 slots are created before this body runs wherever the field
        // sits in the file; indices 0 to 10 get smoke0 to smoke10, matching rand.nextInt(11) in
        // addSmoke.
        for (int i = 0; i < smoket.length; i++)
            smoket[i] = new ResourceLocation("ctb:textures/particle/smoke/smoke" + i + ".png");
        gunType = gun;
        // The first-person model and tp_model get the same bullet models, which may be null.
        model.casingModel = tp_model.casingModel = bulletModel;
        model.fullBulletModel = tp_model.fullBulletModel = fullBulletModel;
        this.model.linkModel = tp_model.linkModel = this.linkModel;

        // Links the item back to its first-person model.
        gun.model = model;

        // Registered last, so the entry appears only after all models have loaded.
        renders.put(gun, this);
    }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type)
    {
        // Every type except INVENTORY is drawn by this renderer.
        return type != ItemRenderType.INVENTORY;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item,
                                         ItemRendererHelper helper)
    {
        // Forge's helper transforms are skipped; each branch of renderItem sets up its own matrix.
        return false;
    }

    /**
     * Turns on normalisation and blending, draws according to the render type, then turns both off
     * and resets the colour to white; each early return undoes the same state itself.
     */
    @Override
    public void renderItem(ItemRenderType type, ItemStack item,
                           Object... dat)
    {
        GL11.glEnable(GL11.GL_NORMALIZE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(770, 771);

        // Third-person branch: dat[1] is cast to Entity for the attachment draws and tested as
        // EntityPlayer for the player-only parts.
        if (type == ItemRenderType.EQUIPPED)
        {

            ItemGun gun = (ItemGun)item.func_77973_b();
            // A stack whose field_77990_d reports "mgItem" as true draws nothing in this view, and
            // GL state is reset before returning.
            if (item.field_77990_d != null && item.field_77990_d.func_74767_n("mgItem"))
            {
                GL11.glDisable(GL11.GL_NORMALIZE);
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glColor4f(1, 1, 1, 1);
                return;
            }
            GL11.glPushMatrix();
            GL11.glRotatef(30, 0, 0, 1);
            GL11.glRotatef(180, 1, 0, 0);
            // bam is a field shared with renderGun, renderAttachments and addSmoke, so it is reset
            // here to the current barrel's model, or to null.
            ItemAttachment ba = gun.getBarrel(item);
            bam = null;
            if (ba != null)
            {

                bam = ba.getModelForGun(gun);
            }
            float tpOffX = this.model.tpOffX;
            float tpOffY = this.model.tpOffY;
            float tpOffZ = this.model.tpOffZ;
            // tpscale wins when it is positive. Otherwise a scale above 1 is halved toward 1, e.g.
            // scale 1.6 gives 1 + 0.6/2 = 1.3, while a scale of 0.8 stays 0.8.
            float scale = this.model.tpscale > 0 ? this.model.tpscale : (this.model.scale > 1 ? (1 + (this.model.scale - 1) / 2) : this.model.scale);
            // With no field_77990_d the skin is empty, which selects the base texture below.
            String skin = item.field_77990_d != null ? item.field_77990_d.func_74779_i("skin") : "";
            // players not on the special list see a nation-specific stand-in instead of the SCAR
            if (dat[1] instanceof EntityPlayer)
            {
                CTBPlayer ctbPlayer = CTBPlayer.get((EntityPlayer)dat[1]);
                // The swap depends on the name from mc.field_71439_g not being in
                // ItemSpecialGun.usernames, while the nation comes from the holding player; any
                // nation not listed falls through to sturmgewehr.
                if (gun == CTB.scar && !Arrays.asList(ItemSpecialGun.usernames).contains(mc.field_71439_g.func_70005_c_()))
                {
                    String nation = ctbPlayer.getNation();
                    switch (nation)
                    {
                    case "US":
                    {
                        gun = (ItemGun)CTB.garandt20;
                        break;
                    }
                    case "UK":
                    case "Australia":
                    case "Canada":
                    {
                        gun = (ItemGun)CTB.charlton;
                        break;
                    }
                    case "Italy":
                    {
                        gun = (ItemGun)CTB.fiatmods;
                        break;
                    }
                    case "USSR":
                    {
                        gun = (ItemGun)CTB.avtomat;
                        break;
                    }
                    case "Japan":
                    {
                        gun = (ItemGun)CTB.typehei;
                        break;
                    }
                    case "Finland":
                    {
                        gun = (ItemGun)CTB.lahti;
                        break;
                    }
                    case "Norway":
                    {
                        gun = (ItemGun)CTB.madsen;
                        break;
                    }
                    case "Poland":
                    {
                        gun = (ItemGun)CTB.wz28;
                        break;
                    }
                    case "Volkssturm":
                    {
                        gun = (ItemGun)CTB.vg15;
                        break;
                    }
                    case "Romania":
                    {
                        gun = (ItemGun)CTB.zb26;
                        break;
                    }
                    default:
                    {
                        gun = (ItemGun)CTB.sturmgewehr;
                    }
                    }
                    // The substitute is drawn with no skin and with its own scale and third-person
                    // offsets. tp_model is overwritten on this renderer, so later calls keep using
                    // the substitute's tp_model.
                    skin = "";
                    // renders.get(gun) must already hold the substitute, which means its gun
                    // constructor has to have run.
                    this.tp_model = renders.get(gun).tp_model;
                    ModelBeardieBase omodel = renders.get(gun).model;
                    scale = omodel.tpscale > 0 ? omodel.tpscale : (omodel.scale > 1 ? (1 + (omodel.scale - 1) / 2) : omodel.scale);
                    tpOffX = omodel.tpOffX;
                    tpOffY = omodel.tpOffY;
                    tpOffZ = omodel.tpOffZ;
                }
            } else if (gun == CTB.scar && !Arrays.asList(ItemSpecialGun.usernames).contains(mc.field_71439_g.func_70005_c_()))
            {
                // Holders that are not players always get the sturmgewehr in place of CTB.scar.
                gun = (ItemGun)CTB.sturmgewehr;
                skin = "";
                this.tp_model = renders.get(gun).tp_model;
                ModelBeardieBase omodel = renders.get(gun).model;
                scale = omodel.tpscale > 0 ? omodel.tpscale : (omodel.scale > 1 ? (1 + (omodel.scale - 1) / 2) : omodel.scale);
                tpOffX = omodel.tpOffX;
                tpOffY = omodel.tpOffY;
                tpOffZ = omodel.tpOffZ;
            }

            // The y placement grows with the gun scale; the tp offsets are in 1/16 model units, so
            // a tpOffX of 8 moves 0.5.
            GL11.glTranslatef(0.7f, 0.16f * scale, 0.05f);
            GL11.glTranslatef(tpOffX * 0.0625f, tpOffY * 0.0625f, tpOffZ * 0.0625f);
            if (dat[1] instanceof EntityPlayer)
            {
                // The bullet and muzzle flame get their own pushed matrix at a fixed 0.75 scale
                // with z mirrored, so the gun scaling below does not reach them.
                GL11.glPushMatrix();
                GL11.glTranslatef(0.7f, 0.16f, -0.025f);
                GL11.glScalef(0.75f, 0.75f, -0.75f);
                CTBPlayer ctbPlayer = CTBPlayer.get((EntityPlayer)dat[1]);
                mc.field_71446_o.func_110577_a(new ResourceLocation(gun.getResourceLocation() + ":textures/model/bullets/" + bTex + ".png"));
                // Revolvers, rockets and flamethrowers show no bullet here.
                if (gun.gType != ItemGun.GunType.rocket && gun.gType != ItemGun.GunType.flamethrower && gun.gType != ItemGun.GunType.revolver)
                    this.tp_model.renderBullet();
                // The flame starts at the barrel model's flame position when there is a barrel
                // model, otherwise at the gun's, and is multiplied by the gun scale.
                float fPX = this.bam == null ? this.model.flamePosX : this.bam.flamePosX;
                float fPY = this.bam == null ? this.model.flamePosY : this.bam.flamePosY;
                float fPZ = this.bam == null ? this.model.flamePosZ : this.bam.flamePosZ;
                if (gun.gType != ItemGun.GunType.flamethrower && gun.gType != ItemGun.GunType.rocket)
                    flame.render(gun, ctbPlayer, item, fPX * scale, fPY * scale, fPZ * scale);
                GL11.glPopMatrix();
            }

            // Three z flips combine: -0.75 times -scale times -1 leaves z mirrored. With scale 1.3
            // the result is 0.975 on x and y and -0.975 on z.
            GL11.glScalef(0.75f, 0.75f, -0.75f);
            GL11.glScalef(scale, scale, -scale);
            if (!skin.equals("") && !skin.isEmpty())
                mc.field_71446_o.func_110577_a(new ResourceLocation(gun.getResourceLocation() + ":textures/model/guns/" + gun.gType.toString() + "/" + gun.baseName + "/" + gun.resourceName + "_" + skin + ".png"));
            else mc.field_71446_o.func_110577_a(new ResourceLocation(gun.getResourceLocation() + ":textures/model/guns/" + gun.gType.toString() + "/" + gun.baseName + "/" + gun.resourceName + ".png"));

            GL11.glScalef(1f, 1f, -1f);

            if (dat[1] instanceof EntityPlayer)
            {
                CTBPlayer data = CTBPlayer.get((EntityPlayer)dat[1]);

                // When sighted is 1 the third-person gun turns 15 degrees about y.
                if (data.sighted == 1)
                {
                    GL11.glRotatef(15, 0, 1, 0);
                }
            }

            // Cache key, e.g. resourceName "rifle" with an empty extra and a barrel named "supp"
            // that has a model gives "riflesupp". An attachment with no model for this gun adds
            // nothing, and the fixed order barrel, rear sight, grip, stock keeps the keys
            // consistent.
            String fullResourceName = gun.resourceName + gun.extra;

            ItemAttachment rs = gun.getRearSight(item);
            ItemAttachment grp = gun.getGrip(item);
            ItemAttachment st = gun.getStock(item);
            if (ba != null && ba.getModelForGun(gun) != null)
                fullResourceName += ba.resourceName;
            if (rs != null && rs.getModelForGun(gun) != null)
                fullResourceName += rs.resourceName;
            if (grp != null && grp.getModelForGun(gun) != null)
                fullResourceName += grp.resourceName;
            if (st != null && st.getModelForGun(gun) != null)
                fullResourceName += st.resourceName;

            // Ammo is drawn every frame, outside the cached list.
            this.tp_model.renderAmmo(item);

            // Only the tp_model body goes into the list. Textures are bound outside it, so stacks
            // that differ only in skin share one list.
            if (renderLists.containsKey(fullResourceName))
            {
                GL11.glCallList(renderLists.get(fullResourceName));
            } else
            {
                // A new list ID is reserved and stored under the key before compiling. With
                // GL_COMPILE the body is recorded rather than drawn, and later frames replay it
                // through glCallList. The attachment remove list is baked into the list, which is
                // why attachment names are part of the key.
                int rlID = GLAllocation.func_74526_a(1);
                GL11.glNewList(rlID, GL11.GL_COMPILE);
                renderLists.put(fullResourceName, rlID);
                // integralRenderList is cleared before compiling, whereas the entity path sets it
                // true.
                this.tp_model.integralRenderList = false;
                this.tp_model.render(null, 0, 0, 0, 0, 0, 0.0625f, getRemoveFromAttachments(item, gun));
                GL11.glEndList();
            }

            // Attachment models are drawn every frame outside the cached list; the rear sight
            // passes 2.0F as its third argument where the others pass 0.
            if (grp != null)
            {
                ModelBeardieBase grm = grp.getModelForGun(gun);
                grm.func_78088_a((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
            }
            if (st != null)
            {
                ModelBeardieBase stm = st.getModelForGun(gun);
                stm.func_78088_a((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
            }
            if (rs != null)
            {

                ModelBeardieBase rsm = rs.getModelForGun(gun);
                rsm.func_78088_a((Entity)dat[1], 0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0625F);
            }
            if (ba != null && bam != null)
            {
                // A melee barrel attachment binds its own weapon texture; other barrels keep the
                // gun texture.
                if (ba instanceof ItemMelee)
                    mc.field_71446_o.func_110577_a(new ResourceLocation(gun.getResourceLocation() + ":textures/model/weapons/" + ba.resourceName + ".png"));
                this.bam.func_78088_a((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
            }
            // The bullet texture must be bound again after the gun texture before loaded rounds
            // are drawn.
            mc.field_71446_o.func_110577_a(new ResourceLocation(gun.getResourceLocation() + ":textures/model/bullets/" + bTex + ".png"));
            this.tp_model.renderLoadedBullets((Entity)dat[1]);
            GL11.glEnable(GL11.GL_CULL_FACE);
            // A skin whose name contains "decal" adds a second pass with "<skin>_decal.png" over
            // the body.
            if (!skin.equals("") && !skin.isEmpty() && skin.contains("decal"))
            {
                mc.field_71446_o.func_110577_a(new ResourceLocation(gun.getResourceLocation() + ":textures/model/guns/" + gun.gType.toString() + "/" + gun.baseName + "/" + skin + "_decal.png"));
                this.tp_model.renderDecals((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
            }


            // Matches the push made before the third-person rotations.
            GL11.glPopMatrix();

        } else if (type == ItemRenderType.EQUIPPED_FIRST_PERSON)
        {
            // Depth writes stay off until the gun matrix is set up, and every early return in this
            // branch turns them back on.
            GL11.glDepthMask(false);
            // fpRW is set to this renderer, and the animation's stack is set to the held item
            // before drawing.
            fpRW = this;
            if (fpRW.anim != null)
                fpRW.anim.stack = item;
            EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
            CTBPlayer data = CTBPlayer.get((EntityPlayer)player);

            // rpt is the blend factor used below to mix previous and current bob and lean values.
            float rpt = CTBClientTicker.renderTickTime;

            float dw = player.field_70140_Q;
            float pdw = player.field_70141_P;

            // With CTBV installed, a seat that CTBVConnector.inInvisibleSeat reports hides the gun
            // and both hands.
            if (CTB.ctbvInstalled)
            {
                if (CTBVConnector.inInvisibleSeat(player))
                {
                    GL11.glDepthMask(true);
                    return;
                }
            }
            // Without fancy scopes, the first-person gun is hidden while slot 0 of func_71124_b
            // holds an ItemGun with a scope, its usingGScope value is 1 and sighted is 1.
            if (!Settings.fancyScopes)
            {
                if (player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun)
                {
                    ItemStack stack = player.func_71124_b(0);
                    ItemGun gun = (ItemGun)stack.func_77973_b();

                    if (gun.hasScope(stack))
                    {
                        if (stack.field_77990_d.func_74762_e("usingGScope") == 1)
                        {
                            if (data.sighted == 1)
                            {
                                GL11.glDepthMask(true);
                                return;
                            }
                        }
                    }

                }
            }

            // While driving, only the hand is drawn with the default transform; GL state is then
            // restored and the method returns.
            if (data.drivingVehicle())
            {
                GL11.glPushMatrix();
                GL11.glDepthMask(true);
                GL11.glEnable(GL11.GL_TEXTURE_2D);
                GL11.glEnable(GL11.GL_CULL_FACE);
                GL11.glEnable(GL11.GL_LIGHTING);
                // randomSkin binds the "normal<skin>" texture chosen by data.skin; otherwise the
                // texture from func_110306_p is used.
                if (Settings.randomSkin)
                {
                    ResourceLocation resourceLocation = new ResourceLocation("ctb:textures/entity/humans/europe/normal" + data.skin + ".png");
                    Minecraft.func_71410_x().field_71446_o.func_110577_a(resourceLocation);
                } else
                    Minecraft.func_71410_x().field_71446_o.func_110577_a(player.func_110306_p());
                doDefaultTransform(data);
                model.renderHand((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
                GL11.glDepthMask(true);
                GL11.glPopMatrix();
                GL11.glDisable(GL11.GL_NORMALIZE);
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glColor4f(1, 1, 1, 1);
                RenderHelper.func_74519_b();
                return;
            }

            // Sway is applied only while func_70093_af is false.
            if (!player.func_70093_af())
            {
                // Aiming (sighted 1) multiplies dw and pdw by 1.5, halves bob, cuts lean to a
                // fifth, and divides sway by 3 instead of 1.5.
                float divx = data.sighted == 1 ? 3f : 1.5f;
                if (data.sighted == 1)
                {
                    dw *= 1.5f;
                    pdw *= 1.5f;
                }
                float delta = dw - pdw;
                // angle = -(dw + (dw - pdw) * rpt); e.g. dw 2, pdw 1.8 and rpt 0.5 give -2.1.
                float angle = -(dw + (delta * rpt));
                // bob and lean move from their previous to their current values in proportion to
                // rpt.
                float bob = player.field_71107_bF + (player.field_71109_bG - player.field_71107_bF) * rpt;
                float lean = player.field_70727_aS + (player.field_70726_aT - player.field_70727_aS) * rpt;
                if (data.sighted == 1)
                {
                    bob /= 2;
                    lean /= 5;
                }
                // The sine of angle·π drives the side and forward sway, and the absolute cosine
                // drives a downward dip, which is halved again when aiming.
                GL11.glTranslatef(MathHelper.func_76126_a(angle * 3.1415927f) * bob * 0.5f / divx, -Math.abs(MathHelper.func_76134_b(angle * 3.1415927f) * bob) / divx / (data.sighted == 1 ? 2 : 1),
                                  MathHelper.func_76126_a(angle * 3.1415927f) * bob * 0.5f / divx);
                GL11.glRotatef(MathHelper.func_76126_a(angle * 3.1415927f) * bob * 3, 0, 0, 1);
                GL11.glRotatef(Math.abs(MathHelper.func_76134_b(angle * 3.1415927f - 0.2f) * bob) * 5, 1, 0, 0);
                GL11.glRotatef(lean / divx, 1, 0, 0);

            }

            // Outer matrix for the gun and hands, popped at the end of this branch.
            GL11.glPushMatrix();
            // The ticker offsets offGunY and offGun apply only when no animation is running;
            // offGunY is divided by 1.5 when sighted is 0.
            if (anim == null || !anim.runAn)
                GL11.glTranslatef(0, CTBClientTicker.offGunY / (data.sighted == 0 ? 1.5f : 1) * 2, CTBClientTicker.offGun * 2);
            GL11.glDepthMask(true);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_CULL_FACE);
            GL11.glEnable(GL11.GL_LIGHTING);
            doDefaultTransform(data);

            if (player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun)
            {
                ItemStack stack = player.func_71124_b(0);
                ItemGun gun = (ItemGun)stack.func_77973_b();
                // div is 1 for pistols and for guns whose first fire mode is auto or burst, and 2
                // otherwise. les reduces roll: 0 for pistols, -1.5 for mg42lafette, 0.25 for the
                // rest.
                int div = gun.isPistol() || gun.stats.fireModes[0] == GunStats.FireModes.auto || gun.stats.fireModes[0] == GunStats.FireModes.burst ? 1 : 2;
                float les = gun.isPistol() ? 0 : (gun == CTB.mg42lafette ? -1.5f : 0.25f);

                // With a scope in use while aiming, the same push-back and roll apply whatever div
                // is. The roll is recoil times (1 - les): 0.75 for most guns, 1 for pistols, 2.5
                // for mg42lafette.
                if (gun.hasScope(stack) && stack.field_77990_d.func_74762_e("usingGScope") == 1 && data.sighted == 1)
                {
                    if (div == 2)
                    {
                        GL11.glTranslatef(0, 0, data.sRecoil / 60f);
                        GL11.glRotatef(-data.recoil * (1 - les), 0, 0, 1);
                    } else
                    {
                        GL11.glTranslatef(0, 0, data.sRecoil / 60f);
                        GL11.glRotatef(-data.recoil * (1 - les), 0, 0, 1);
                    }
                } else if (div == 2)
                {
                    // For div 2 guns, hip fire shifts by recoil/10 and rolls by recoil times (1.5
                    // - les); e.g. recoil 8 gives a shift of 0.8 and a roll of 10 degrees when les
                    // is 0.25.
                    if (data.sighted == 1)
                    {
                        GL11.glTranslatef(-data.recoil / 60f, 0, data.sRecoil / 40f);
                        GL11.glRotatef(-data.recoil * (1 - les), 0, 0, 1);
                    } else
                    {
                        GL11.glTranslatef(-data.recoil / 10f, 0, data.sRecoil / 20f);
                        GL11.glRotatef(-data.recoil * (1.5f - les), 0, 0, 1);
                    }
                } else
                {
                    // Pistols without a stock also dip by recoil/100 when aiming, and by recoil/40
                    // from the hip unless func_70051_ag is true.
                    if (data.sighted == 1)
                    {
                        GL11.glTranslatef(-data.recoil / 80f, gun.isPistol() && gun.getStock(stack) == null ? -data.recoil / 100f : 0, data.sRecoil / 40f);
                        GL11.glRotatef(-data.recoil * (1 - les), 0, 0, 1);
                    } else
                    {
                        GL11.glTranslatef(-data.recoil / 40f, gun.isPistol() && gun.getStock(stack) == null && !player.func_70051_ag() ? -data.recoil / 40f : 0, data.sRecoil / 20f);
                        GL11.glRotatef(-data.recoil * (1.5f - les), 0, 0, 1);
                    }
                }
            }
            if (player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun)
            {
                ItemStack stack = player.func_71124_b(0);
                ItemGun gun = (ItemGun)stack.func_77973_b();

                // With an active animation the gun gets the anim offsets plus its own gPos and
                // gRot offsets, and the hands afterwards get the anim offsets alone; positions are
                // in 1/16 units.
                if (anim != null && anim.active)
                {
                    GL11.glPushMatrix();
                    GL11.glPushMatrix();
                    // Covers pistols, smg types other than ermaemp, and any gun outside the lmg
                    // and mg types while stance is 2. This pose tilts 20 degrees while fireTime is
                    // positive and otherwise rolls by noFireOff·1.5.
                    if (gun.isPistol() || (gun.gType == ItemGun.GunType.smg && gun != CTB.ermaemp) || (gun.gType != ItemGun.GunType.lmg && gun.gType != ItemGun.GunType.mg && data.stance == 2))
                    {
                        if (player.func_70051_ag() && !CTBClientTicker.melee_mode) GL11.glTranslatef(0.25f, 0, 0);
                        GL11.glTranslatef((anim.posX + anim.gPosX) * 0.0625f, (anim.posY + anim.gPosY) * 0.0625f, (anim.posZ + anim.gPosZ + (data.noFireOff / 10f)) * 0.0625f);

                        GL11.glRotatef(anim.rotX + anim.gRotX - (data.fireTime > 0 ? 20 : 0), 1, 0, 0);
                        GL11.glRotatef(-(anim.rotY + anim.gRotY), 0, 1, 0);
                        GL11.glRotatef(-(anim.rotZ + anim.gRotZ) - (data.fireTime > 0 ? 0 : data.noFireOff * 1.5f), 0, 0, 1);
                    } else
                    {
                        GL11.glTranslatef((anim.posX + anim.gPosX) * 0.0625f, (anim.posY + anim.gPosY) * 0.0625f, (anim.posZ + anim.gPosZ + (data.noFireOff / 18f)) * 0.0625f);
                        if (gun.isMG() && !player.func_70051_ag())
                            GL11.glTranslatef(0, (data.noFireOff / 12f) * 0.0625f, 0);
                        // With the bipod out, the x and y animation rotations are halved and the z
                        // rotation is cut to a third.
                        if (data.bipodOut == 1)
                        {
                            GL11.glRotatef(anim.rotX / 2 + anim.gRotX - data.noFireOffX, 1, 0, 0);
                            GL11.glRotatef(-(anim.rotY / 2 + anim.gRotY) - data.noFireOff, 0, 1, 0);
                            GL11.glRotatef(-(anim.rotZ / 3 + anim.gRotZ), 0, 0, 1);
                        } else
                        {
                            GL11.glRotatef(anim.rotX + anim.gRotX - data.noFireOffX, 1, 0, 0);
                            GL11.glRotatef(-(anim.rotY + anim.gRotY) - data.noFireOff, 0, 1, 0);
                            GL11.glRotatef(-(anim.rotZ + anim.gRotZ), 0, 0, 1);
                        }
                    }
                    this.renderGun(player, item, dat);
                    GL11.glPopMatrix();

                    if (gun.isPistol() || (gun.gType == ItemGun.GunType.smg && gun != CTB.ermaemp) || (gun.gType != ItemGun.GunType.lmg && gun.gType != ItemGun.GunType.mg && data.stance == 2))
                    {
                        if (player.func_70051_ag() && !CTBClientTicker.melee_mode) GL11.glTranslatef(0.25f, 0, 0);
                        GL11.glTranslatef(anim.posX * 0.0625f, anim.posY * 0.0625f, (anim.posZ + (data.noFireOff / 10f)) * 0.0625f);

                        GL11.glRotatef(anim.rotX - (data.fireTime > 0 ? 20 : 0), 1, 0, 0);
                        GL11.glRotatef(-anim.rotY, 0, 1, 0);
                        GL11.glRotatef(-anim.rotZ - (data.fireTime > 0 ? 0 : data.noFireOff * 1.5f), 0, 0, 1);
                    } else
                    {
                        GL11.glTranslatef(anim.posX * 0.0625f, anim.posY * 0.0625f, (anim.posZ + (data.noFireOff / 18f)) * 0.0625f);
                        if (gun.isMG() && !player.func_70051_ag())
                            GL11.glTranslatef(0, (data.noFireOff / 15f) * 0.0625f, 0);
                        if (data.bipodOut == 1)
                        {
                            GL11.glRotatef(anim.rotX / 2 - data.noFireOffX, 1, 0, 0);
                            GL11.glRotatef(-(anim.rotY / 2) - data.noFireOff, 0, 1, 0);
                            GL11.glRotatef(-(anim.rotZ / 3), 0, 0, 1);
                        } else
                        {
                            GL11.glRotatef(anim.rotX - data.noFireOffX, 1, 0, 0);
                            GL11.glRotatef(-anim.rotY - data.noFireOff, 0, 1, 0);
                            GL11.glRotatef(-anim.rotZ, 0, 0, 1);
                        }
                    }


                    // anim.hand 0 draws the right hand here, 1 the left and 2 both, all under the
                    // animation transform.
                    if (anim.hand == 0 || anim.hand == 2)
                    {
                        this.renderRightHand(player, dat);
                    }
                    if (anim.hand == 1 || anim.hand == 2)
                    {
                        this.renderLeftHand(player, dat);
                    }
                    GL11.glPopMatrix();

                    // The hand the animation does not carry gets only the noFireOff transform, in
                    // its own matrix.
                    GL11.glPushMatrix();
                    GL11.glTranslatef(0, 0, data.noFireOff / 10f * 0.0625f);
                    if (gun.isPistol() || (gun.gType == ItemGun.GunType.smg && gun != CTB.ermaemp) || (gun.gType != ItemGun.GunType.lmg && gun.gType != ItemGun.GunType.mg && data.stance == 2))
                    {
                        GL11.glTranslatef(0, data.noFireOff / 100f, 0);
                        GL11.glRotatef(data.noFireOff * 1.5f, 0, 0, 1);
                    } else
                    {
                        if (gun.isMG() && !player.func_70051_ag())
                            GL11.glTranslatef(0, (data.noFireOff / 15f) * 0.0625f, 0);

                        GL11.glRotatef(-data.noFireOffX, 1, 0, 0);
                        GL11.glRotatef(-data.noFireOff, 0, 1, 0);
                    }
                    // Java groups the && terms first. The free hand is skipped only for a pistol
                    // or non-ermaemp smg that has noFireOff or fireTime above 0, is outside the
                    // stance-2 case and is not a cr1918 that is firing.
                    if (!gun.isPistol() && (gun.gType != ItemGun.GunType.smg || gun == CTB.ermaemp) || data.noFireOff <= 0 && data.fireTime <= 0 || gun.gType != ItemGun.GunType.lmg && gun.gType != ItemGun.GunType.mg && data.stance == 2 || data.fireTime > 0 && gun.resourceName.startsWith("cr1918"))
                    {
                        // anim.hand 1 leaves the right hand free and 0 the left; with hand 2
                        // nothing more is drawn here.
                        if (anim.hand == 1)
                            this.renderRightHand(player, dat);
                        else if (anim.hand == 0)
                        {
                            // cr1918 guns shift the left hand while firing.
                            if (gun.resourceName.startsWith("cr1918") && data.fireTime > 0)
                                GL11.glTranslatef(0.3f, 0.1f, 0.2f);

                            this.renderLeftHand(player, dat);
                        }
                    }
                    GL11.glPopMatrix();

                } else
                {
                    // Without animation, guns in the same pose group get their own pushed matrix,
                    // so the firing tilt reaches only the gun and the right hand. That matrix is
                    // popped after the right hand, and the left hand then gets the opposite roll.
                    if (gun.isPistol() || (gun.gType == ItemGun.GunType.smg && gun != CTB.ermaemp) || (gun.gType != ItemGun.GunType.lmg && gun.gType != ItemGun.GunType.mg && data.stance == 2))
                    {
                        GL11.glPushMatrix();

                        if (player.func_70051_ag()) GL11.glTranslatef(0.25f, 0, 0);
                        if (data.fireTime > 0)
                            GL11.glRotatef(-20, 1, 0, 0);
                        else
                            GL11.glRotatef(-data.noFireOff * 1.5f, 0, 0, 1);
                    } else
                    {

                        // The other guns shift by 0.25 while firing and otherwise push back by
                        // noFireOffX. Their rotations stay on the outer matrix, so they also move
                        // the left hand.
                        if (data.fireTime > 0)
                            GL11.glTranslatef(0.25f, 0, 0);
                        else
                        {
                            GL11.glTranslatef(0, 0, data.noFireOffX / 18f * 0.0625f);
                            if (gun.isMG() && !player.func_70051_ag())
                                GL11.glTranslatef(0, (data.noFireOff / 15f) * 0.0625f, 0);
                        }
                        GL11.glRotatef(-data.noFireOffX, 1, 0, 0);
                        GL11.glRotatef(-data.noFireOff, 0, 1, 0);
                    }
                    GL11.glPushMatrix();
                    this.renderGun(player, item, dat);
                    GL11.glPopMatrix();


                    this.renderRightHand(player, dat);

                    if (gun.isPistol() || (gun.gType == ItemGun.GunType.smg && gun != CTB.ermaemp) || (gun.gType != ItemGun.GunType.lmg && gun.gType != ItemGun.GunType.mg && data.stance == 2))
                    {
                        GL11.glPopMatrix();
                        GL11.glTranslatef(0, data.noFireOff / 100f, (data.noFireOff / 12f) * 0.0625f);
                        GL11.glRotatef(data.noFireOff * 1.5f, 0, 0, 1);
                    }
                    // The same test as in the animated case with the terms in a different order;
                    // the && groups make it equivalent.
                    if (!gun.isPistol() && (gun.gType != ItemGun.GunType.smg || gun == CTB.ermaemp) || gun.gType != ItemGun.GunType.lmg && gun.gType != ItemGun.GunType.mg && data.stance == 2 || data.noFireOff <= 0 && data.fireTime <= 0 || data.fireTime > 0 && gun.resourceName.startsWith("cr1918"))
                    {
                        if (gun.resourceName.startsWith("cr1918") && data.fireTime > 0)
                            GL11.glTranslatef(0.3f, 0.1f, 0.2f);
                        this.renderLeftHand(player, dat);
                    }

                }

            }
            // Closes the outer matrix opened before the default transform.
            GL11.glPopMatrix();
            GL11.glDepthMask(true);
        } else if (type == ItemRenderType.ENTITY)
        {
            // Entity type: CTB.scar is not drawn at all unless the name from mc.field_71439_g is
            // in ItemSpecialGun.usernames.
            ItemGun gun = (ItemGun)item.func_77973_b();
            if (gun == CTB.scar && !Arrays.asList(ItemSpecialGun.usernames).contains(mc.field_71439_g.func_70005_c_()))
            {
                GL11.glDisable(GL11.GL_NORMALIZE);
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glColor4f(1, 1, 1, 1);
                return;
            }
            GL11.glPushMatrix();
            GL11.glScalef(1.4f, 1.4f, 1.4f);
            // When dat[0] is RenderBlocks, the model scale is applied on top of 1.4.
            if (dat[0] instanceof RenderBlocks)
            {
                float scale = this.model.scale;
                GL11.glScalef(scale, scale, scale);
            }
            // When dat[0] is a CTB instance, mosin and m27 models shrink by 1.25 and the gun turns
            // 140 degrees about y. Otherwise the gun is laid at 90 degrees about x and tilted -20
            // about z.
            if (!(dat[0] instanceof CTB))
            {
                GL11.glRotated(90, 1, 0, 0);
                GL11.glRotated(-20, 0, 0, 1);
            } else
            {
                float scale = this.model.scale;
                if (gun.resourceName.contains("mosin") || gun.resourceName.startsWith("m27"))
                    scale /= 1.25f;
                GL11.glScalef(scale, scale, scale);
                GL11.glRotated(140, 0, 1, 0);
                GL11.glRotated(0, 1, 0, 0);
            }
            GL11.glTranslated(-0.2, 0.2, 0.15);

            // When RenderItem.field_82407_g is true, the whOff and mOff offsets and the model
            // scale are added; otherwise the gun only shifts slightly along z.
            if (RenderItem.field_82407_g)
            {
                float scale = this.model.scale;
                GL11.glTranslatef(this.model.whOffX, this.model.whOffY, this.model.whOffZ);
                GL11.glTranslatef(this.model.mOffX * 0.0625f, this.model.mOffY * 0.0625f, this.model.mOffZ * 0.0625f);
                GL11.glScalef(scale, scale, scale);
            } else
                GL11.glTranslatef(0, 0, -0.075f);

            // The base texture is bound first. A skin replaces it, and "noskin" in any case picks
            // noskin.png.
            mc.field_71446_o.func_110577_a(new ResourceLocation(gun.getResourceLocation() + ":textures/model/guns/" + gun.gType.toString() + "/" + gun.baseName + "/" + gun.resourceName + ".png"));
            if (item.field_77990_d != null)
            {
                String skin = item.field_77990_d.func_74779_i("skin");
                if (!skin.equals("") && !skin.isEmpty())
                {
                    if (skin.equalsIgnoreCase("noskin"))
                        mc.field_71446_o.func_110577_a(new ResourceLocation(gun.getResourceLocation() + ":textures/model/noskin.png"));
                    else
                        mc.field_71446_o.func_110577_a(new ResourceLocation(gun.getResourceLocation() + ":textures/model/guns/" + gun.gType.toString() + "/" + gun.baseName + "/" + gun.resourceName + "_" + skin + ".png"));
                }
            }
            // The model is drawn directly every frame with the attachment removals; this path uses
            // no display list.
            model.integralRenderList = true;
            this.model.render((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, getRemoveFromAttachments(item, gun));
            ItemAttachment ba = gun.getBarrel(item);
            ItemAttachment rs = gun.getRearSight(item);
            ItemAttachment grp = gun.getGrip(item);
            ItemAttachment st = gun.getStock(item);
            String fullResourceName = gun.resourceName + gun.extra;
            if (ba != null && ba.getModelForGun(gun) != null)
                fullResourceName += ba.resourceName;
            if (rs != null && rs.getModelForGun(gun) != null)
                fullResourceName += rs.resourceName;
            if (grp != null && grp.getModelForGun(gun) != null)
                fullResourceName += grp.resourceName;
            if (st != null && st.getModelForGun(gun) != null)
                fullResourceName += st.resourceName;

            if (grp != null)
            {
                ModelBeardieBase grm = grp.getModelForGun(gun);
                grm.func_78088_a((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

            }
            if (st != null)
            {
                ModelBeardieBase stm = st.getModelForGun(gun);
                stm.func_78088_a((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

            }
            if (rs != null)
            {
                ModelBeardieBase rsm = rs.getModelForGun(gun);
                rsm.func_78088_a((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

            }
            // The barrel model here is a local variable and does not change the shared bam field.
            if (ba != null)
            {
                ModelBeardieBase bam = ba.getModelForGun(gun);
                if (ba instanceof ItemMelee)
                    mc.field_71446_o.func_110577_a(new ResourceLocation(gun.getResourceLocation() + ":textures/model/weapons/" + ba.resourceName + ".png"));
                bam.func_78088_a((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

            }
            // Decal pass, as in the third-person branch.
            if (item.field_77990_d != null)
            {
                String skin = item.field_77990_d.func_74779_i("skin");
                if (!skin.equals("") && !skin.isEmpty() && skin.contains("decal"))
                {
                    mc.field_71446_o.func_110577_a(new ResourceLocation(gun.getResourceLocation() + ":textures/model/guns/" + gun.gType.toString() + "/" + gun.baseName + "/" + skin + "_decal.png"));
                    model.renderDecals((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

                }
            }

            GL11.glPopMatrix();

        }
        // Common exit for every type; the first-person type also calls RenderHelper.func_74519_b.
        GL11.glDisable(GL11.GL_NORMALIZE);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1, 1, 1, 1);
        if (type == ItemRenderType.EQUIPPED_FIRST_PERSON)
            RenderHelper.func_74519_b();
    }

    /**
     * Eleven smoke textures, filled by the gun constructor and indexed by each puff's
     * discriminator.
     */
    private ResourceLocation[] smoket = new ResourceLocation[11];
    /**
     * Model of the fitted barrel, reset by the third-person path and by renderGun; addSmoke and
     * renderAttachments read whatever the last draw left here.
     */
    private ModelBeardieBase bam = null;

    /**
     * Draws bullet, smoke and flame in one matrix scaled by 1.5, then loaded rounds, body,
     * attachments, decal and any mud or blood overlay in a second one. Both sit inside an outer
     * matrix offset by whOff and mOff.
     */
    private void renderGun(EntityPlayer player, ItemStack stack, Object... dat)
    {
        CTBPlayer data = CTBPlayer.get(player);
        ItemGun gun = (ItemGun)stack.func_77973_b();
        ItemAttachment ba = gun.getBarrel(stack);
        bam = null;
        if (ba != null)
        {
            bam = ba.getModelForGun(gun);
        }
        GL11.glPushMatrix();
        GL11.glTranslatef(this.model.whOffX, this.model.whOffY, this.model.whOffZ);
        // m1a1carbine, and reising with the repara stock, sit 4 model units (0.25) further along
        // x.
        if (gun == CTB.m1a1carbine || (gun == CTB.reising && gun.getStock(stack) == CTB.repara))
            GL11.glTranslatef((this.model.mOffX + 4) * 0.0625f, this.model.mOffY * 0.0625f, this.model.mOffZ * 0.0625f);
        else
            GL11.glTranslatef(this.model.mOffX * 0.0625f, this.model.mOffY * 0.0625f, this.model.mOffZ * 0.0625f);

        GL11.glPushMatrix();
        GL11.glScalef(1.5f, 1.5f, 1.5f);
        mc.field_71446_o.func_110577_a(new ResourceLocation(gun.getResourceLocation() + ":textures/model/bullets/" + bTex + ".png"));
        // The bullet is also skipped for m30Drilling and in airsoft mode.
        if (gun.gType != ItemGun.GunType.rocket && gun.gType != ItemGun.GunType.flamethrower && gun.gType != ItemGun.GunType.revolver && gun != CTB.m30Drilling && !Settings.airsoft_mode)
            this.model.renderBullet();
        float scale = this.model.scale;
        float fPX = this.model.flamePosX;
        float fPY = this.model.flamePosY;
        float fPZ = this.model.flamePosZ;
        // A barrel model replaces the flame position only when one of its three values is
        // non-zero, so a barrel with all zeros keeps the gun's position.
        if (bam != null && (bam.flamePosX != 0 || bam.flamePosY != 0 || bam.flamePosZ != 0))
        {
            fPX = bam.flamePosX;
            fPY = bam.flamePosY;
            fPZ = bam.flamePosZ;
        }
        if (!Settings.airsoft_mode)
        {
            // If smokes changes during this loop, the ConcurrentModificationException is caught
            // and the remaining puffs are not drawn this frame.
            try
            {
                for (BeardieModelRenderer smoke : smokes)
                {
                    this.mc.field_71446_o.func_110577_a(this.smoket[smoke.discriminator]);
                    smoke.func_78785_a(0.0625f);
                }
            } catch (ConcurrentModificationException e)
            {
            }
            if (gun.gType != ItemGun.GunType.flamethrower && gun.gType != ItemGun.GunType.rocket)
                flame.render(gun, data, stack, fPX * scale, fPY * scale, fPZ * scale);
        }
        GL11.glPopMatrix();


        GL11.glPushMatrix();
        GL11.glScalef(1.5f, 1.5f, 1.5f);
        // For a night-vision sight in use while aiming, vampirScope scales by scale + 1.5 and
        // other sights by scale.
        if (gun.hasScope(stack) && gun.getRearSight(stack).nightVision && data.sighted == 1 && stack.field_77990_d.func_74762_e("usingGScope") == 1)
        {
            if (gun.getRearSight(stack) == CTB.vampirScope)
            {
                GL11.glScalef(scale + 1.5f, scale + 1.5f, scale + 1.5f);
            } else GL11.glScalef(scale, scale, scale);
        } else GL11.glScalef(scale, scale, scale);
        mc.field_71446_o.func_110577_a(new ResourceLocation(gun.getResourceLocation() + ":textures/model/bullets/" + bTex + ".png"));
        model.renderLoadedBullets((Entity)dat[1]);
        // A skin selects "<resourceName>_<skin>.png", and an empty skin selects the base texture.
        String skin = stack.field_77990_d.func_74779_i("skin");
        if (!skin.equals("") && !skin.isEmpty())
            mc.field_71446_o.func_110577_a(new ResourceLocation(gun.getResourceLocation() + ":textures/model/guns/" + gun.gType.toString() + "/" + gun.baseName + "/" + gun.resourceName + "_" + skin + ".png"));
        else mc.field_71446_o.func_110577_a(new ResourceLocation(gun.getResourceLocation() + ":textures/model/guns/" + gun.gType.toString() + "/" + gun.baseName + "/" + gun.resourceName + ".png"));

        model.render((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, getRemoveFromAttachments(stack, gun));

        // Overload with scope true, so scope glass is drawn in the main pass.
        this.renderAttachments(player, stack, gun, dat);

        if (!skin.equals("") && !skin.isEmpty() && skin.contains("decal"))
        {
            mc.field_71446_o.func_110577_a(new ResourceLocation(gun.getResourceLocation() + ":textures/model/guns/" + gun.gType.toString() + "/" + gun.baseName + "/" + skin + "_decal.png"));
            model.renderDecals((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
        }

        // The mud level picks mud<n>.png; the mud copy and the attachments are redrawn with
        // culling off and without scope glass.
        if (gun.getMudAmount(stack) > 0)
        {
            GL11.glDisable(GL11.GL_CULL_FACE);
            mc.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/particle/mud/mud" + gun.getMudAmount(stack) + ".png"));
            mud_model.render((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, getRemoveFromAttachments(stack, gun));
            this.renderAttachments(player, stack, gun, false, dat);
            GL11.glEnable(GL11.GL_CULL_FACE);
        }
        // Blood needs the swastikas, blood and bloodWeap settings, no airsoft mode and a positive
        // blood amount; the colour is set to 0.5 for the pass and reset to white afterwards.
        if (Settings.swastikas && Settings.blood)
        {
            if (Settings.bloodWeap && !Settings.airsoft_mode)
            {
                if (gun.getBloodAmount(stack) > 0)
                {
                    GL11.glDisable(GL11.GL_CULL_FACE);
                    GL11.glColor3f(0.5f, 0.5f, 0.5f);
                    mc.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/particle/blood/blood" + gun.getBloodAmount(stack) + ".png"));
                    blood_model.render((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, getRemoveFromAttachments(stack, gun));
                    this.renderAttachments(player, stack, gun, false, dat);
                    GL11.glEnable(GL11.GL_CULL_FACE);
                    GL11.glColor3f(1, 1, 1);
                }
            }
        }
        // Closes the second 1.5-scaled matrix and then the outer offset matrix.
        GL11.glPopMatrix();
        GL11.glPopMatrix();
    }

    /**
     * Default form, which draws the scope glass.
     */
    private void renderAttachments(EntityPlayer player, ItemStack stack, ItemGun gun, Object... dat)
    {
        renderAttachments(player, stack, gun, true, dat);
    }

    /**
     * Draws the grip, stock, rear sight and barrel models, then the scope glass last when scope is
     * true and the sight is a scope. The sight and its glass are offset by the sight model's mOff
     * in their own matrix, and the barrel is drawn from the bam field rather than from ba's model.
     */
    private void renderAttachments(EntityPlayer player, ItemStack stack, ItemGun gun, boolean scope, Object... dat)
    {
        ItemAttachment ba = gun.getBarrel(stack);
        ItemAttachment rs = gun.getRearSight(stack);
        ItemAttachment grp = gun.getGrip(stack);
        ItemAttachment st = gun.getStock(stack);
        if (grp != null)
        {
            ModelBeardieBase grm = grp.getModelForGun(gun);
            grm.func_78088_a((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

        }
        if (st != null)
        {
            ModelBeardieBase stm = st.getModelForGun(gun);
            stm.func_78088_a((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

        }
        if (rs != null)
        {

            ModelBeardieBase rsm = rs.getModelForGun(gun);
            GL11.glPushMatrix();
            GL11.glTranslatef(rsm.mOffX * 0.0625f, rsm.mOffY * 0.0625f, rsm.mOffZ * 0.0625f);
            rsm.func_78088_a((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
            GL11.glPopMatrix();
        }
        if (ba != null && bam != null)
        {
            if (ba instanceof ItemMelee)
                mc.field_71446_o.func_110577_a(new ResourceLocation(gun.getResourceLocation() + ":textures/model/weapons/" + ba.resourceName + ".png"));
            bam.func_78088_a((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

        }
        if (rs != null)
        {
            ModelBeardieBase rsm = rs.getModelForGun(gun);
            if (rs.scope && scope)
            {
                GL11.glPushMatrix();
                GL11.glTranslatef(rsm.mOffX * 0.0625f, rsm.mOffY * 0.0625f, rsm.mOffZ * 0.0625f);
                rsm.renderScopeGlass(player, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
                GL11.glPopMatrix();
            }
        }

    }

    /**
     * Collects the remove names of each fitted attachment's model in the order grip, stock,
     * barrel, rear sight, keeping duplicates. The list is empty when nothing is fitted, and it is
     * passed to the model render calls.
     */
    private ArrayList<String> getRemoveFromAttachments(ItemStack stack, ItemGun gun)
    {
        ArrayList<String> remove = new ArrayList<String>();
        ItemAttachment ba = gun.getBarrel(stack);
        ItemAttachment rs = gun.getRearSight(stack);
        ItemAttachment grp = gun.getGrip(stack);
        ItemAttachment st = gun.getStock(stack);
        if (grp != null)
        {
            ModelBeardieBase grm = grp.getModelForGun(gun);
            remove.addAll(grm.remove);
        }
        if (st != null)
        {
            ModelBeardieBase stm = st.getModelForGun(gun);
            remove.addAll(stm.remove);
        }
        if (ba != null)
        {
            ModelBeardieBase bm = ba.getModelForGun(gun);
            remove.addAll(bm.remove);
        }
        if (rs != null)
        {

            ModelBeardieBase rsm = rs.getModelForGun(gun);
            remove.addAll(rsm.remove);
        }

        return remove;
    }

    /**
     * Binds the arm skin, places the left arm at model.lhPos times 1.8 (or at a grip's position),
     * sets its rotation, and draws it through model.renderLeftHand inside a matrix offset by
     * whOff.
     */
    @Override
    public void renderLeftHand(EntityPlayer player, Object... dat)
    {
        CTBPlayer data = CTBPlayer.get(player);
        if (Settings.randomSkin)
        {
            ResourceLocation resourceLocation = new ResourceLocation("ctb:textures/entity/humans/europe/normal" + data.skin + ".png");
            Minecraft.func_71410_x().field_71446_o.func_110577_a(resourceLocation);
        } else
        {
            if (player instanceof AbstractClientPlayer)
            {
                Minecraft.func_71410_x().field_71446_o.func_110577_a(((AbstractClientPlayer)player).func_110306_p());
            } else
                Minecraft.func_71410_x().field_71446_o.func_110577_a(AbstractClientPlayer.field_110314_b);
        }
        GL11.glPushMatrix();
        GL11.glTranslatef(this.model.whOffX, this.model.whOffY, this.model.whOffZ);
        float pX = this.model.lhPosX * 1.8f;
        float pY = this.model.lhPosY * 1.8f;
        float pZ = this.model.lhPosZ * 1.8f;
        float rX = 0;
        float rY = 0;
        float rZ = 0;

        if (player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun)
        {

            ItemStack stack = player.func_71124_b(0);
            ItemGun gun = (ItemGun)stack.func_77973_b();


            ItemAttachment grp = gun.getGrip(stack);
            if (grp != null)
            {
                ModelBeardieBase grm = grp.getModelForGun(gun);
                // Only lhPosX is tested, so a grip with lhPosX 0 keeps the gun's hand position
                // even if its y or z are set.
                if (grm.lhPosX != 0)
                {

                    pX = grm.lhPosX * 1.8f;
                    pY = grm.lhPosY * 1.8f;
                    pZ = grm.lhPosZ * 1.8f;
                }
                // The obregon with any grip adds 30, 20 and -10 degrees to the arm rotation.
                if (gun == CTB.obregon)
                {

                    rX = 30;
                    rY = 20;
                    rZ = -10;
                }
            }
        }

        if (model.bipedLeftArm != null)
        {
            model.bipedLeftArm.resetRot();
            // anim.hand 0 adds the animation's off-hand offsets to the left arm. The base rotation
            // is -27, 20 and -145 degrees, e.g. x is -27/57.29578, about -0.471 radians, and the
            // model's lhRot is added after that.
            if (anim != null && anim.active && anim.hand == 0)
            {
                model.bipedLeftArm.field_78800_c = this.anim.offHandPosX + pX;
                model.bipedLeftArm.field_78797_d = this.anim.offHandPosY + pY;
                model.bipedLeftArm.field_78798_e = this.anim.offHandPosZ + pZ;
                model.bipedLeftArm.field_78795_f = (anim.offHandRotX - 27 + rX) / rotFix;
                model.bipedLeftArm.field_78796_g = (-anim.offHandRotY + 20 + rY) / rotFix;
                model.bipedLeftArm.field_78808_h = -(anim.offHandRotZ + 145 + rZ) / rotFix;
            } else
            {
                model.bipedLeftArm.field_78800_c = pX;
                model.bipedLeftArm.field_78797_d = pY;
                model.bipedLeftArm.field_78798_e = pZ;
                model.bipedLeftArm.field_78795_f = (-27 + rX) / rotFix;
                model.bipedLeftArm.field_78796_g = (20 + rY) / rotFix;
                model.bipedLeftArm.field_78808_h = -(145 + rZ) / rotFix;
            }
            model.bipedLeftArm.field_78795_f += this.model.lhRotX / rotFix;
            model.bipedLeftArm.field_78796_g += this.model.lhRotY / rotFix;
            model.bipedLeftArm.field_78808_h += this.model.lhRotZ / rotFix;
        }
        model.renderLeftHand((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

        GL11.glPopMatrix();
    }

    /**
     * Counterpart of renderLeftHand for the right arm, with positions times 1.5; the gun is read
     * from func_70694_bm rather than from slot 0.
     */
    @Override
    public void renderRightHand(EntityPlayer player, Object... dat)
    {
        CTBPlayer data = CTBPlayer.get(player);
        if (Settings.randomSkin)
        {
            ResourceLocation resourceLocation = new ResourceLocation("ctb:textures/entity/humans/europe/normal" + data.skin + ".png");
            Minecraft.func_71410_x().field_71446_o.func_110577_a(resourceLocation);
        } else
        {
            if (player instanceof AbstractClientPlayer)
            {
                Minecraft.func_71410_x().field_71446_o.func_110577_a(((AbstractClientPlayer)player).func_110306_p());
            } else
                Minecraft.func_71410_x().field_71446_o.func_110577_a(AbstractClientPlayer.field_110314_b);
        }
        GL11.glPushMatrix();
        GL11.glTranslatef(this.model.whOffX, this.model.whOffY, this.model.whOffZ);
        float pX = this.model.rhPosX * 1.5f;
        float pY = this.model.rhPosY * 1.5f;
        float pZ = this.model.rhPosZ * 1.5f;
        float rX = 0;
        float rY = 0;
        float rZ = 0;
        if (player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof ItemGun)
        {
            ItemGun gun = (ItemGun)player.func_70694_bm().func_77973_b();
            // A pistol-type gun with a stock moves the hand 4 units back on z and tilts it 10
            // degrees.
            if (gun.gType == ItemGun.GunType.pistol && gun.getStock(player.func_70694_bm()) != null)
            {
                pZ -= 4;
                rX = 10;
            }
            // breda5c, while data.reloading() is false, uses a fixed y, a fixed z and a 25-degree
            // tilt in place of the model's rhPos y and z.
            if (gun == CTB.breda5c && !data.reloading())
            {
                pY = -0.27000302f;
                pZ = -14.249997f;
                rX = 25;
            }
        }
        if (model.bipedRightArm != null)
        {
            model.bipedRightArm.resetRot();
            // anim.hand 1 applies the off-hand offsets to the right arm. Otherwise only z is set,
            // to -90 degrees (about -1.571 radians), x and y are left as resetRot gave them, and
            // rhRot plus rX, rY and rZ are then added.
            if (anim != null && anim.active && anim.hand == 1)
            {
                model.bipedRightArm.field_78800_c = this.anim.offHandPosX + pX;
                model.bipedRightArm.field_78797_d = this.anim.offHandPosY + pY;
                model.bipedRightArm.field_78798_e = this.anim.offHandPosZ + pZ;
                model.bipedRightArm.field_78795_f = anim.offHandRotX / rotFix;
                model.bipedRightArm.field_78796_g = anim.offHandRotY / rotFix;
                model.bipedRightArm.field_78808_h = -(anim.offHandRotZ + 90) / rotFix;

            } else
            {
                model.bipedRightArm.field_78800_c = pX;
                model.bipedRightArm.field_78797_d = pY;
                model.bipedRightArm.field_78798_e = pZ;
                model.bipedRightArm.field_78808_h = -90 / rotFix;

            }
            model.bipedRightArm.field_78795_f += (this.model.rhRotX + rX) / rotFix;
            model.bipedRightArm.field_78796_g += (this.model.rhRotY + rY) / rotFix;
            model.bipedRightArm.field_78808_h += (this.model.rhRotZ + rZ) / rotFix;
        }

        model.renderHand((Entity)dat[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);


        GL11.glPopMatrix();
    }

    /**
     * Shared by addSmoke and updateSmoke for the texture choice, drift and lifetime of puffs.
     */
    private Random rand = new Random();

    /**
     * Adds a flat puff (a 0.001-thick box with a 1x1 texture) at the flame position times the
     * model scale, 0.15 back on z and 2 units lower for pistols. E.g. flamePosZ 10 with scale 1.2
     * gives z = 9.85 × 1.2 = 11.82. discriminator picks one of the 11 textures.
     */
    @Override
    public void addSmoke()
    {
        BeardieModelRenderer smoke = new BeardieModelRenderer(this.model);
        smoke.addBox(0, 0, 0, 0.001f, 0.5f, 0.5f);
        smoke.textureSizeX = 1;
        smoke.textureSizeY = 1;

        float fPX = this.model.flamePosX;
        float fPY = this.model.flamePosY;
        float fPZ = this.model.flamePosZ;
        if (bam != null && (bam.flamePosX != 0 || bam.flamePosY != 0 || bam.flamePosZ != 0))
        {
            fPX = bam.flamePosX;
            fPY = bam.flamePosY;
            fPZ = bam.flamePosZ;
        }
        float scale = this.model.scale;
        if (gunType.gType == ItemGun.GunType.pistol)
            smoke.func_78793_a(fPX * scale, (fPY - 2) * scale, (fPZ - 0.15f) * scale);
        else
            smoke.func_78793_a(fPX * scale, fPY * scale, (fPZ - 0.15f) * scale);
        smoke.discriminator = rand.nextInt(11);
        smokes.add(smoke);
    }

    /**
     * Each call lowers a puff's field_78797_d by 0.1 to 0.2, moves field_78798_e by up to 0.075
     * either way, and counts discriminator2. A puff is removed once its old count reaches a random
     * limit of 50 to 54, and i-- keeps the next puff from being skipped.
     */
    @Override
    public void updateSmoke()
    {
        for (int i = 0; i < smokes.size(); i++)
        {
            BeardieModelRenderer smoke = smokes.get(i);
            smoke.field_78797_d -= 0.1f + (rand.nextFloat() * 0.1f);
            smoke.field_78798_e -= 0.075f * (rand.nextFloat()) * (rand.nextInt(2) == 0 ? -1 : 1);
            if (smoke.discriminator2++ >= 50 + rand.nextInt(5))
            {
                smokes.remove(i);
                i--;
            }
        }
    }

    /**
     * Rotates into the hand frame, then translates to the rest spot or, when aiming, to the sight
     * spot. That spot comes from model.sPos, or from the rear sight model when usingGScope is 1.
     */
    @Override
    public void doDefaultTransform(CTBPlayer data)
    {
        GL11.glRotatef(25, 0, 0, 1);
        GL11.glRotatef(180, 1, 0, 0);
        GL11.glRotatef(5, 0, 1, 0);

        float sPosX = -0.4f + this.model.sPosX * 0.0625f;
        float sPosY = 0.07f + this.model.sPosY * 0.0625f;
        float sPosZ = 1.01f + this.model.sPosZ * 0.0625f;
        ItemStack stack = data.player.func_71124_b(0);
        if (stack != null && stack.func_77973_b() instanceof ItemGun)
        {
            ItemGun gun = (ItemGun)stack.func_77973_b();
            ItemAttachment rs = gun.getRearSight(stack);
            if (rs != null)
            {
                ModelBeardieBase rsm = rs.getModelForGun(gun);
                if (stack.field_77990_d.func_74762_e("usingGScope") == 1)
                {
                    sPosX = -0.4f + rsm.sPosX * 0.0625f;
                    sPosY = 0.07f + rsm.sPosY * 0.0625f;
                    sPosZ = 1.01f + rsm.sPosZ * 0.0625f;
                }
            }
        }
        // A bipod that is out counts as sighted even when sighted is 0.
        boolean sighted = data.sighted > 0 || data.sProg > 0 || (data.bipodOut == 1 && data.sighted == 0);
        // During the transition the sight offset is divided by sProg when sighted is 1 and by 3 -
        // sProg otherwise; e.g. sProg 1 while not sighted halves it, and the bipod case at sProg 0
        // divides it by 3.
        if (data.sProg > 0 || (data.bipodOut == 1 && data.sighted == 0))
        {
            sPosX /= (float)(data.sighted == 1 ? data.sProg : 3 - data.sProg);
            sPosY /= (float)(data.sighted == 1 ? data.sProg : 3 - data.sProg);
            sPosZ /= (float)(data.sighted == 1 ? data.sProg : 3 - data.sProg);
        }

        // When not sighted the gun rests at x 0.35 + 0.8 = 1.15, y 0.5 and z 0; when sighted it
        // uses the computed sight offsets.
        GL11.glTranslatef(0.35f + (sighted ? sPosX : 0.8f), sighted ? sPosY : 0.5f, sighted ? sPosZ : 0);
    }
}
