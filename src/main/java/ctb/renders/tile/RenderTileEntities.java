/*
 * Keeps a static map from chunk coordinates to per-chunk tile renderers, created on demand by
 * getChunkRenderer and drawn from by renderTileEntities. It also listens to fog events and
 * switches fog to exponential mode with a density derived from the configured fog distance. World
 * load clears the loaded flag, and the last-render event clears the rendered flag.
 */
package ctb.renders.tile;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.handlers.CTBDataHandler;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.world.WorldEvent;

import static org.lwjgl.opengl.GL11.*;

public class RenderTileEntities {
    public static HashMap<ChunkCoordIntPair, RenderTileChunk> renders = new HashMap<>();
    public static RenderTileEntities instance = new RenderTileEntities();
    public int updateTime = 100;
    public static int canUpdate = 0;
    RenderTileChunk rt = new RenderTileChunk();

    /**
     * Returns the stored renderer for the chunk, or creates and stores one, so repeated calls for
     * the same chunk share one instance.
     */
    public RenderTileChunk getChunkRenderer(ChunkCoordIntPair chunk) {
        RenderTileChunk rtc = renders.get(chunk);
        if (rtc == null) {
            rtc = new RenderTileChunk();
            renders.put(chunk, rtc);
        }
        return rtc;
    }

    @SubscribeEvent
    public void renderFogHandler(EntityViewRenderEvent.RenderFogEvent event) {
        int fogDistance = CTBDataHandler.fogDistance;
        // When the player's field_71075_bZ.field_75098_d flag is set, the distance is forced to 0,
        // which skips the fog changes below.
        if ((event.entity instanceof EntityPlayer) && ((EntityPlayer)event.entity).field_71075_bZ.field_75098_d)
            fogDistance = 0;

        // Example: a fog distance of 200 gives 800, and a density of 0.08. A distance of 0 or less
        // gives 1000 or more, so the GL fog state is left untouched.
        int fogDensity = (1000-fogDistance);
        if (fogDensity < 1000) {
            glFogi(GL_FOG_MODE, GL_EXP);
            glFogf(GL_FOG_DENSITY, fogDensity/10000f);
            glFogf(GL_FOG_END, event.farPlaneDistance);
        }
    }

    public boolean loaded;

    @SideOnly(Side.CLIENT)
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onWorldLoad(WorldEvent.Load event) {
        loaded = false;
    }
    public int amount = 0;
    public static boolean rendered = false;
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onWorldRender(RenderWorldLastEvent event) {
        rendered = false;
    }

    public static void renderTileEntities(float pTs) {
        Minecraft mc = Minecraft.func_71410_x();
        int maxDist = mc.field_71474_y.field_151451_c * 16;
        EntityPlayer player = mc.field_71439_g;
        renders.entrySet().iterator();
        // Any exception is printed and swallowed, which ends the loop for this frame.
        try {
            // Only the first stored chunk renderer is drawn; the index advances only after a successful render
            for (int i = 0; i < (renders.values().size() > 0 ? 1 : 0); i += 0) {
                // Keys and values are turned into separate arrays; index i matches in both because
                // a HashMap iterates keySet and values in the same order while it is unchanged.
                ChunkCoordIntPair ccip = renders.keySet().toArray(new ChunkCoordIntPair[0])[i];
                // The loop bound is re-read on each pass. If the chunk's field_76636_d flag is
                // clear, the entry is removed and the new first entry is tried, until one renders
                // or the map is empty.
                if (mc.field_71441_e.func_72964_e(ccip.field_77276_a, ccip.field_77275_b).field_76636_d) {
                    RenderTileChunk tes = renders.values().toArray(new RenderTileChunk[0])[i];
                    tes.render(pTs);
                    i++;
                } else
                    renders.remove(ccip);
            }
        }catch(Exception e){e.printStackTrace();}
    }
}
