// Stand-in for FML's FMLClientHandler: the client side of FML: the client instance, the open screen, the mods given as resource packs.
package cpw.mods.fml.client;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.ModContainer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public class FMLClientHandler
{
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();
    private final List<ModContainer> resourceMods = new ArrayList<ModContainer>();

    public static FMLClientHandler instance()
    {
        return INSTANCE;
    }

    public Minecraft getClient()
    {
        return Minecraft.func_71410_x();
    }

    /** True when the open screen is of exactly that class. */
    public boolean isGUIOpen(Class<? extends GuiScreen> gui)
    {
        Minecraft mc = this.getClient();
        return mc != null && mc.field_71462_r != null && mc.field_71462_r.getClass().equals(gui);
    }

    /** Adds a mod's files as a resource pack (assets are served from the classpath here). */
    public void addModAsResource(ModContainer container)
    {
        if (!this.resourceMods.contains(container))
        {
            this.resourceMods.add(container);
        }
    }

    /** Host: the mods added as resource packs. */
    public List<ModContainer> getResourceMods()
    {
        return this.resourceMods;
    }
}
