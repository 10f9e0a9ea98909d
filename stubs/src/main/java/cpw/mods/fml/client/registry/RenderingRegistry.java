// Stand-in for FML's RenderingRegistry: hands out block render ids and keeps the block rendering handlers and the entity renderers mods register.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

public class RenderingRegistry
{
    private static final RenderingRegistry INSTANCE = new RenderingRegistry();
    private int nextRenderId = 42;
    private final Map<Integer, ISimpleBlockRenderingHandler> blockRenderers = new HashMap<Integer, ISimpleBlockRenderingHandler>();

    public static RenderingRegistry instance()
    {
        return INSTANCE;
    }

    /** A render type id no block uses yet. */
    public static int getNextAvailableRenderId()
    {
        return INSTANCE.nextRenderId++;
    }

    /** Registers a block handler under its own render id. */
    public static void registerBlockHandler(ISimpleBlockRenderingHandler handler)
    {
        INSTANCE.blockRenderers.put(handler.getRenderId(), handler);
    }

    /** Registers a block handler under the given render id. */
    public static void registerBlockHandler(int renderId, ISimpleBlockRenderingHandler handler)
    {
        INSTANCE.blockRenderers.put(renderId, handler);
    }

    /** Sets the renderer for an entity class. */
    public static void registerEntityRenderingHandler(Class<? extends Entity> entityClass, Render renderer)
    {
        RenderManager.field_78727_a.func_78717_a(entityClass, renderer);
    }

    /** Draws a block of a mod render type as an item through its handler. */
    public void renderInventoryBlock(RenderBlocks renderer, Block block, int metadata, int modelId)
    {
        ISimpleBlockRenderingHandler handler = this.blockRenderers.get(modelId);
        if (handler != null)
        {
            handler.renderInventoryBlock(block, metadata, modelId, renderer);
        }
    }
}
