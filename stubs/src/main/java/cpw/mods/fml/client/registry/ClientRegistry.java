// Stand-in for FML's ClientRegistry: binds tile entity special renderers and registers key bindings.
package cpw.mods.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry
{
    private static final List<KeyBinding> keyBindings = new ArrayList<KeyBinding>();

    public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileEntityClass, TileEntitySpecialRenderer specialRenderer)
    {
        TileEntityRendererDispatcher.field_147556_a.bind(tileEntityClass, specialRenderer);
    }

    /** Adds a key binding to the game's controls. */
    public static void registerKeyBinding(KeyBinding key)
    {
        keyBindings.add(key);
    }

    /** Host: the key bindings mods registered. */
    public static List<KeyBinding> getKeyBindings()
    {
        return keyBindings;
    }
}
