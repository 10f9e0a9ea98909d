// Stand-in for Forge's RenderGameOverlayEvent: posted by the in-game GUI as it draws the HUD; Post with ElementType.ALL follows the whole HUD.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.gui.ScaledResolution;

public class RenderGameOverlayEvent extends Event
{
    public static enum ElementType
    {
        ALL
    }

    public final ScaledResolution resolution;
    public final ElementType type;

    public RenderGameOverlayEvent(ScaledResolution resolution, ElementType type)
    {
        this.resolution = resolution;
        this.type = type;
    }

    public static class Post extends RenderGameOverlayEvent
    {
        public Post(ScaledResolution resolution, ElementType type)
        {
            super(resolution, type);
        }

        public boolean isCancelable()
        {
            return false;
        }
    }
}
