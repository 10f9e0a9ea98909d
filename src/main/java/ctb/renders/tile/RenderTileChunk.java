/*
 * Keeps a list of tile entities for each tile-entity class and draws them every frame, positioned
 * relative to the player's interpolated position. The constructor registers four classes, and
 * getList hands out the stored list for each of them. While drawing, render drops any entry whose
 * tile is dead or whose block no longer matches it. Hedgehogs, crates and ladders are recorded
 * once into a display list held in the static slist map, which every instance shares, and each
 * later tile replays that list after its own translation and rotation. Sandbags are drawn
 * directly, because their shape depends on their neighbours.
 */
package ctb.renders.tile;

import ctb.CTB;
import ctb.blocks.BlockSandbag;
import ctb.models.blocks.ModelCrate;
import ctb.models.blocks.ModelHedgehog;
import ctb.models.blocks.ModelSandbags;
import ctb.models.blocks.ModelStepLadder;
import ctb.tileentity.TileCrate;
import ctb.tileentity.TileHedgehog;
import ctb.tileentity.TileMetalLadder;
import ctb.tileentity.TileSREntity;
import ctb.tileentity.TileSandbag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderTileChunk {

  /**
   * One list of tile entities per registered class. The keys are exact runtime classes, so a
   * subclass instance has no list of its own unless its class is registered.
   */
  public HashMap<Class<? extends TileEntity>, ArrayList<TileEntity>> tileEntities =
      new HashMap<Class<? extends TileEntity>, ArrayList<TileEntity>>();
  /**
   * A flag per registered class. createMap and updateAllMaps set it to true, and setUpdate changes
   * it only for classes that are already keys.
   */
  public HashMap<Class<? extends TileEntity>, Boolean> update =
      new HashMap<Class<? extends TileEntity>, Boolean>();
  /**
   * A display-list id per class, where -1 means none. render calls every entry that is not -1.
   */
  public HashMap<Class<? extends TileEntity>, Integer> list =
      new HashMap<Class<? extends TileEntity>, Integer>();

  /**
   * Only the list for sr's exact class is searched. An entry matches if it has the same block
   * coordinates or is equal to sr, so a different object at the same position counts as present.
   */
  public boolean contains(TileSREntity sr) {
    boolean contains = false;

    if (tileEntities.get(sr.getClass()) != null) {
      for (int i = 0; i < tileEntities.get(sr.getClass()).size(); i++) {
        TileEntity te = tileEntities.get(sr.getClass()).get(i);

        if ((te.field_145851_c == sr.field_145851_c && te.field_145848_d == sr.field_145848_d
            && te.field_145849_e == sr.field_145849_e) || (te.equals(sr))) {
          contains = true;
          break;
        }
      }
    }

    return contains;
  }

  public RenderTileChunk() {
    this.createMaps();
  }

  public void createMaps() {
    this.createMap(TileHedgehog.class);
    this.createMap(TileCrate.class);
    this.createMap(TileSandbag.class);
    this.createMap(TileMetalLadder.class);
  }

  /**
   * Sets every registered class's flag to true without adding keys. Classes outside the update map
   * stay unknown, and update(cls) returns false for them.
   */
  public void updateAllMaps() {
    Iterator it = update.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry pair = (Map.Entry) it.next();
      pair.setValue(true);
    }
  }

  /**
   * Empties each list but keeps its key, its update flag and its list id. Later getList calls
   * therefore still return the same list objects.
   */
  public void clearAllMaps() {
    Iterator it = tileEntities.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry pair = (Map.Entry) it.next();
      ArrayList<TileEntity> value =(ArrayList)pair.getValue();
      value.clear();
    }
  }

  /**
   * Registering a class twice clears its existing list rather than replacing it, so references
   * already taken from getList stay valid. Either way the flag is reset to true and the list id to
   * -1.
   */
  private void createMap(Class<? extends TileEntity> cls) {
    if (tileEntities.containsKey(cls)) {
      tileEntities.get(cls).clear();
    } else {
      tileEntities.put(cls, new ArrayList<TileEntity>());
    }
    update.put(cls, true);
    list.put(cls, -1);
  }

  /**
   * An unregistered class gets a new empty list each call. Anything added to that list is not
   * stored or drawn.
   */
  public ArrayList<TileEntity> getList(Class<? extends TileEntity> cls) {
    return tileEntities.get(cls) != null ? tileEntities.get(cls) : new ArrayList<TileEntity>();
  }

  /**
   * Unregistered classes read as false instead of causing a null unboxing error.
   */
  public Boolean update(Class<? extends TileEntity> cls) {
    return update.get(cls) != null ? update.get(cls) : false;
  }

  public void setUpdate(Class<? extends TileEntity> cls, boolean b) {
    if (update.get(cls) != null) {
      update.put(cls, b);
    }
  }

  public int updated = 0;
  public int amount = 0;
  /**
   * Display-list ids shared by all instances, one per model class. A missing key or -1 means the
   * model has not been compiled yet.
   */
  public static HashMap<Class<? extends TileEntity>, Integer> slist = new HashMap<Class<? extends TileEntity>, Integer>();
  ResourceLocation crate2 = new ResourceLocation("ctb:textures/blocks/crate2.png");
  /**
   * The models are static and shared, so every chunk draws from the same instances.
   */
  static ModelHedgehog mdlhdg = new ModelHedgehog();
  static ModelCrate mdlcrt = new ModelCrate();
  static ModelSandbags mdlsndbg = new ModelSandbags();
  static ModelStepLadder mdllddr = new ModelStepLadder();

  Minecraft mc = Minecraft.func_71410_x();
  public int metalList = -1;
  /**
   * pTs is the fraction of a tick since the last update, used to interpolate the camera. Each
   * group of tiles is drawn inside its own matrix push and pop, with the renderer's lighting set
   * before the group and reset after it.
   */
  public void render(float pTs) {
    
    ArrayList<TileEntity> hedgehogs = tileEntities.get(TileHedgehog.class);
    ArrayList<TileEntity> crates = tileEntities.get(TileCrate.class);
    ArrayList<TileEntity> sandbags = tileEntities.get(TileSandbag.class);
    ArrayList<TileEntity> ladders = tileEntities.get(TileMetalLadder.class);
    boolean dupdate = update(TileCrate.class);

    EntityPlayer player = mc.field_71439_g;
    // Linear interpolation between the previous and current position. For example, a previous x of
    // 10, a current x of 11 and pTs 0.25 give 10.25.
    double x = player.field_70142_S + ((player.field_70165_t - player.field_70142_S) * pTs);
    double y = player.field_70137_T + ((player.field_70163_u - player.field_70137_T) * pTs);
    double z = player.field_70136_U + ((player.field_70161_v - player.field_70136_U) * pTs);
    GL11.glPushMatrix();
    // Tiles are translated by their absolute block coordinates. Moving the origin to minus the
    // camera position makes them appear relative to the viewer.
    GL11.glTranslated(-x, -y, -z);
    GL11.glPushMatrix();
    mc.field_71460_t.func_78463_b(pTs);
    RenderHelper.func_74519_b();
    // the index only advances when the entry is kept; stale entries are removed in place
    for (int i = 0; i < ladders.size();) {
    
      TileMetalLadder tile = (TileMetalLadder) ladders.get(i);
      Block block = tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d,tile.field_145849_e);
      Block block2 = tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d + 1,
          tile.field_145849_e);

      // A tile is dropped once it is marked dead or the block at its position is no longer the
      // tile's own block, such as after the block has been broken or replaced.
      if (tile == null || tile.dead || block != tile.func_145838_q()) {
        ladders.remove(i);
      } else {
        i++;
        this.renderMetalLadder(tile, true);
      }
    }
    mc.field_71460_t.func_78483_a(pTs);
    GL11.glPopMatrix();
    GL11.glPushMatrix();
    mc.field_71460_t.func_78463_b(pTs);
    RenderHelper.func_74519_b();
    for (int i = 0; i < hedgehogs.size();) {
      TileHedgehog tile = (TileHedgehog) hedgehogs.get(i);
      Block block = tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d,tile.field_145849_e);
      Block block2 = tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d + 1,
          tile.field_145849_e);

      if (tile == null || tile.dead || block != tile.func_145838_q()) {
        hedgehogs.remove(i);
      } else {
        i++;
        this.renderHedgehog(tile);
      }
    }
    mc.field_71460_t.func_78483_a(pTs);
    GL11.glPopMatrix();
    GL11.glPushMatrix();
    mc.field_71460_t.func_78463_b(pTs);
    RenderHelper.func_74519_b();
    for (int i = 0; i < sandbags.size();) {

      TileSandbag tile = (TileSandbag) sandbags.get(i);
      Block block = tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d,tile.field_145849_e);

      if (tile == null || tile.dead || block != tile.func_145838_q()) {
        sandbags.remove(i);
      } else {
        i++;
        this.renderSandbag(tile);
      }
    }
    mc.field_71460_t.func_78483_a(pTs);
    GL11.glPopMatrix();
    GL11.glPushMatrix();
    mc.field_71460_t.func_78463_b(pTs);
    RenderHelper.func_74519_b();
    // Crates are walked twice. This first pass draws every tile whose block is not crate2, and
    // both passes prune tiles whose position holds neither crate block.
    for (int i = 0; i < crates.size();) {

      TileCrate tile = (TileCrate) crates.get(i);
      Block block = tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d,tile.field_145849_e);

      if (tile == null || tile.dead || (block != CTB.crate && block != CTB.crate2)) {
        crates.remove(i);
      } else {
        i++;
        if (tile.func_145838_q() != CTB.crate2) {
          this.renderCrate(tile);
        }
      }
    }
    mc.field_71460_t.func_78483_a(pTs);
    GL11.glPopMatrix();
    GL11.glPushMatrix();
    mc.field_71460_t.func_78463_b(pTs);
    RenderHelper.func_74519_b();
    // The second pass draws every tile whose block is not crate.
    for (int i = 0; i < crates.size();) {

      TileCrate tile = (TileCrate) crates.get(i);
      Block block = tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d,tile.field_145849_e);

      if (tile == null || tile.dead || (block != CTB.crate && block != CTB.crate2)) {
        crates.remove(i);
      } else {
        i++;
        if (tile.func_145838_q() != CTB.crate) {

          this.renderCrate(tile);
        }
      }
    }
    mc.field_71460_t.func_78483_a(pTs);
    GL11.glPopMatrix();
    // Replays the per-instance list ids that are set. Before each call it binds the texture of the
    // first tile in that class's list, and an empty list keeps whatever texture was bound last.
    Iterator it = list.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry pair = (Map.Entry) it.next();
      if ((Integer) pair.getValue() != -1) {
        if (!tileEntities.get(pair.getKey()).isEmpty())
          mc.field_71446_o.func_110577_a(((TileSREntity) tileEntities.get(pair.getKey()).get(0)).tex);
        GL11.glCallList((Integer) pair.getValue());
      }
    }
    
    // metalList starts at -1 and is only drawn, with the crate2 texture, once it holds another
    // value.
    if(metalList != -1) {
      mc.field_71446_o.func_110577_a(crate2);
      GL11.glCallList(metalList);
    }
    // Closes the outer push opened with the camera translation.
    GL11.glPopMatrix();
  }

  public static void renderCrate(TileCrate tile) {
    renderCrate(tile, true);
  }

  /**
   * When normal is true, the crate is lit and placed at its block coordinates and drawn through
   * the shared display list. When false, it uses a fresh model at the current origin, drawn
   * directly with 1f as the second argument.
   */
  public static void renderCrate(TileCrate tile, boolean normal) {
    if (normal) {
      int j = tile.func_145831_w().func_72802_i(tile.field_145851_c, tile.field_145848_d,
          tile.field_145849_e, 0);
      // The packed brightness is split into its low and high 16-bit halves, which become the two
      // lightmap coordinates. For example, 15728880 gives k = 240 and l = 240.
      int k = j % 65536;
      int l = j / 65536;
      OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float) k / 1.0F, (float) l / 1.0F);
      GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
    } else {
      mdlcrt = new ModelCrate();
    }

    int meta = tile.func_145832_p();
    GL11.glPushMatrix();
    if (normal) {
      GL11.glTranslated(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
    }

    // Meta 1 to 3 turn the crate about the vertical axis by -90, -180 or 90 degrees. Any other
    // meta leaves it unrotated.
    if (meta == 1) {
      GL11.glRotatef(-90f, 0, 1, 0);
    } else if (meta == 2) {
      GL11.glRotatef(-180f, 0, 1, 0);
    } else if (meta == 3) {
      GL11.glRotatef(90f, 0, 1, 0);
    }

    if (!normal) {
      mdlcrt.func_78088_a(null, 1f, 0f, 0f, 0f, 0f, 0.0625f);
    } else {
      if (!slist.containsKey(TileCrate.class)) {
        slist.put(TileCrate.class, -1);
      }

      // The first normal call allocates one list id and compiles the model into it with
      // GL_COMPILE, which records without drawing. Later calls only replay that list.
      if (slist.get(TileCrate.class) == -1) {
        slist.put(TileCrate.class, GLAllocation.func_74526_a(1));
        GL11.glNewList(slist.get(TileCrate.class), GL11.GL_COMPILE);
        mdlcrt.func_78088_a(null, 0f, 0f, 0f, 0f, 0f, 0.0625f);
        GL11.glEndList();
      } else {
        GL11.glCallList(slist.get(TileCrate.class));
      }
    }

    mdlcrt.func_78088_a(null, 0f, 0f, 0f, 0f, 0f, 0.0625f);
    GL11.glPopMatrix();
  }

  public static void renderHedgehog(TileHedgehog tile) {
    renderHedgehog(tile, true);
  }

  /**
   * Works like renderCrate, except that the hedgehog model is scaled by 2 after rotation and a
   * fresh model is created on every call.
   */
  public static void renderHedgehog(TileHedgehog tile, boolean normal) {
    if (normal) {
      int j = tile.func_145831_w().func_72802_i(tile.field_145851_c, tile.field_145848_d,
          tile.field_145849_e, 0);
      int k = j % 65536;
      int l = j / 65536;
      OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float) k / 1.0F, (float) l / 1.0F);
      GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
    }

    int meta = tile.func_145832_p();
    GL11.glPushMatrix();
    if (normal) {
      GL11.glTranslated(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
    }

    // Each rotation turns the model about the block's corner. The translate that follows shifts it
    // back into the same cell; for meta 2, for example, the -180 degree turn is followed by a move
    // of -1 on x and z.
    if (meta == 1) {
      GL11.glRotatef(-90f, 0, 1, 0);
      GL11.glTranslatef(0, 0, -1f);
    } else if (meta == 2) {
      GL11.glRotatef(-180f, 0, 1, 0);
      GL11.glTranslatef(-1f, 0, -1f);
    } else if (meta == 3) {
      GL11.glRotatef(90f, 0, 1, 0);
      GL11.glTranslatef(-1f, 0, 0f);
    }

    GL11.glScalef(2f, 2f, 2f);
    mdlhdg = new ModelHedgehog();
    if (!normal) {
      mdlhdg.func_78088_a(null, 1f, 0f, 0f, 0f, 0f, 0.0625f);
    } else {
      if (!slist.containsKey(TileHedgehog.class)) {
        slist.put(TileHedgehog.class, -1);
      }
      // Compiled once per class into the shared slist entry, exactly as for crates.
      if (slist.get(TileHedgehog.class) == -1) {
        slist.put(TileHedgehog.class, GLAllocation.func_74526_a(1));
        GL11.glNewList(slist.get(TileHedgehog.class), GL11.GL_COMPILE);
        mdlhdg.func_78088_a(null, 0f, 0f, 0f, 0f, 0f, 0.0625f);
        GL11.glEndList();
      } else {
        GL11.glCallList(slist.get(TileHedgehog.class));
      }
    }

    GL11.glPopMatrix();
  }

  public static void renderSandbag(TileSandbag tile) {
    renderSandbag(tile, true);
  }

  /**
   * Neighbouring sandbags decide which joining pieces appear, by setting flags on the shared model
   * before it is drawn.
   */
  public static void renderSandbag(TileSandbag tile, boolean normal) {
    if (normal) {
      int j = tile.func_145831_w().func_72802_i(tile.field_145851_c, tile.field_145848_d,
          tile.field_145849_e, 0);
      int k = j % 65536;
      int l = j / 65536;
      OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float) k / 1.0F, (float) l / 1.0F);
      GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
    } else {
      mdlsndbg = new ModelSandbags();
    }

    int meta = tile.func_145832_p();
    GL11.glPushMatrix();
    if (normal) {
      GL11.glTranslated(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
    }

    // Meta 0 and 8 are the turned orientation (type 1). All other meta values are type 0.
    if (meta == 0 || meta == 8) {
      GL11.glRotatef(-90f, 0, 1, 0);
      GL11.glTranslatef(0, 0, -1f);
    }

    // type is computed before meta is reduced. A neighbour's type is later worked out the same way
    // from its own meta, so the two can be compared.
    int type = (meta == 0 || meta == 8) ? 1 : 0;
    boolean top = false;
    // Meta above 1 is taken as the top variant, and 8 is subtracted. For example, meta 9 becomes 1
    // with top set, and meta 8 becomes 0.
    if (meta > 1) {
      meta -= 8;
      top = true;
    }

    // The shared model keeps its flags between calls, so each one is reset here before this tile's
    // neighbours are checked.
    mdlsndbg.full = false;
    mdlsndbg.rfull = false;
    mdlsndbg.lfull = false;
    mdlsndbg.left = false;
    mdlsndbg.right = false;
    mdlsndbg.top = top;
    // Every block other than sandbaghf counts as full.
    mdlsndbg.full = tile.func_145838_q() != CTB.sandbaghf;

    // After reduction, meta 0 and 2 look at neighbours along x: left is x-1 and right is x+1.
    // Every other value looks along z: left is z+1 and right is z-1.
    if (meta != 0 && meta != 2) {
      mdlsndbg.left = tile.func_145831_w().func_147438_o(tile.field_145851_c,
          tile.field_145848_d, tile.field_145849_e + 1) instanceof TileSandbag;

      if (mdlsndbg.left) {
        // A left neighbour with meta 8 or more is on top. It counts as full if its block is marked
        // full or if it is on top. The cast assumes the block under any TileSandbag is a
        // BlockSandbag.
        mdlsndbg.ltop = tile.func_145831_w().func_72805_g(tile.field_145851_c, tile.field_145848_d,
            tile.field_145849_e + 1) >= 8;
        mdlsndbg.lfull = (((BlockSandbag) tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e + 1)).full || tile
            .func_145831_w().func_72805_g(tile.field_145851_c, tile.field_145848_d,
                tile.field_145849_e + 1) >= 8);
      }
    } else {
      mdlsndbg.left = tile.func_145831_w().func_147438_o(tile.field_145851_c - 1,
          tile.field_145848_d, tile.field_145849_e) instanceof TileSandbag;

      if (mdlsndbg.left) {
        mdlsndbg.ltop = tile.func_145831_w().func_72805_g(tile.field_145851_c - 1,
            tile.field_145848_d, tile.field_145849_e) >= 8;
        mdlsndbg.lfull = (((BlockSandbag) tile.func_145831_w().func_147439_a(tile.field_145851_c - 1, tile.field_145848_d, tile.field_145849_e)).full || tile
            .func_145831_w().func_72805_g(tile.field_145851_c - 1, tile.field_145848_d,
                tile.field_145849_e) >= 8);
      }
    }

    if (meta != 0 && meta != 2) {
      TileEntity sb = tile.func_145831_w().func_147438_o(tile.field_145851_c,
          tile.field_145848_d, tile.field_145849_e - 1);
      if (sb != null && sb instanceof TileSandbag) {
        int type2 = (sb.field_145847_g == 0 || sb.field_145847_g == 8) ? 1 : 0;
        // Right is set only when the neighbour's type differs from this one. Two sandbags with the
        // same orientation do not join on this side.
        mdlsndbg.right = type != type2;
        if (mdlsndbg.right) {
          mdlsndbg.rtop = tile.func_145831_w().func_72805_g(tile.field_145851_c,
              tile.field_145848_d, tile.field_145849_e - 1) >= 8;
          mdlsndbg.rfull = (((BlockSandbag) tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e - 1)).full || tile
              .func_145831_w().func_72805_g(tile.field_145851_c, tile.field_145848_d,
                  tile.field_145849_e - 1) >= 8);
        }
      }
    } else {
      TileEntity sb = tile.func_145831_w().func_147438_o(tile.field_145851_c + 1,
          tile.field_145848_d, tile.field_145849_e);
      if (sb != null && sb instanceof TileSandbag) {
        int type2 = (sb.field_145847_g == 0 || sb.field_145847_g == 8) ? 1 : 0;
        // This is the same test as above, applied to the x+1 neighbour.
        mdlsndbg.right = type != type2;
        if (mdlsndbg.right) {
          mdlsndbg.rtop = tile.func_145831_w().func_72805_g(tile.field_145851_c + 1,
              tile.field_145848_d, tile.field_145849_e) >= 8;
          mdlsndbg.rfull = (((BlockSandbag) tile.func_145831_w().func_147439_a(tile.field_145851_c + 1, tile.field_145848_d, tile.field_145849_e)).full || tile
              .func_145831_w().func_72805_g(tile.field_145851_c + 1, tile.field_145848_d,
                  tile.field_145849_e) >= 8);
        }
      }
    }

    // The flags above differ per tile, so the model is drawn as set, not through a shared list.
    mdlsndbg.func_78088_a(null, 1f, 0f, 0f, 0f, 0f, 0.0625f);

    GL11.glPopMatrix();
  }

  /**
   * Ladders are placed one block above the tile's position. Meta 4, 3 and 5 turn the model by -90,
   * -180 and 90 degrees, and any other meta leaves it unrotated.
   */
  public static void renderMetalLadder(TileMetalLadder tile, boolean normal) {
    if (normal) {
      int j = tile.func_145831_w().func_72802_i(tile.field_145851_c, tile.field_145848_d,
          tile.field_145849_e, 0);
      int k = j % 65536;
      int l = j / 65536;
      OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float) k / 1.0F, (float) l / 1.0F);
      GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
    } else {
      mdllddr = new ModelStepLadder();
    }

    int meta = tile.func_145832_p();
    GL11.glPushMatrix();

    if (normal) {
      GL11.glTranslated(tile.field_145851_c, tile.field_145848_d + 1, tile.field_145849_e);
    }

    if (meta == 4) {
      GL11.glRotatef(-90f, 0, 1, 0);
      // The offsets of 1.95 and 0.95, rather than whole blocks, shift the rotated ladder slightly
      // within its cell.
      GL11.glTranslatef(0, 0, -1.95f);
    } else if (meta == 3) {
      GL11.glRotatef(-180f, 0, 1, 0);
      GL11.glTranslatef(-1f, 0, -1f);
    } else if (meta == 5) {
      GL11.glRotatef(90f, 0, 1, 0);
      GL11.glTranslatef(-1f, 0, -0.95f);
    }

    if (!normal) {
      mdllddr.func_78088_a(null, 1f, 0f, 0f, 0f, 0f, 0.0625f);
    } else {
      if (!slist.containsKey(TileMetalLadder.class)) {
        slist.put(TileMetalLadder.class, -1);
      }

      // Shares the slist mechanism with crates and hedgehogs. The first normal call compiles the
      // list and later calls replay it.
      if (slist.get(TileMetalLadder.class) == -1) {
        slist.put(TileMetalLadder.class, GLAllocation.func_74526_a(1));
        GL11.glNewList(slist.get(TileMetalLadder.class), GL11.GL_COMPILE);
        mdllddr.func_78088_a(null, 0f, 0f, 0f, 0f, 0f, 0.0625f);
        GL11.glEndList();
      } else {
        GL11.glCallList(slist.get(TileMetalLadder.class));
      }
    }

    GL11.glPopMatrix();
  }

}
