// Stand-in for FML's FMLClientHandler: the client side of FML: the client instance and the open screen.
package cpw.mods.fml.client;

import cpw.mods.fml.common.ModContainer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public class FMLClientHandler
{
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();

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

    /** Adds a mod's files as a resource pack: nothing to do, assets are served from the classpath. */
    public void addModAsResource(ModContainer container)
    {
    }
}
