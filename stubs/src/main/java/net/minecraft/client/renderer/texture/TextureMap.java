// Stand-in for Minecraft 1.7.10's TextureMap: the blocks' and items' texture atlas; registering a name gives its icon (one per name).
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.item.Item;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureMap extends AbstractTexture implements IIconRegister
{
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
    public static final ResourceLocation field_110576_c = new ResourceLocation("textures/atlas/items.png");
    private final int field_94255_a;
    private final Map<String, TextureAtlasSprite> field_110574_e = new HashMap<String, TextureAtlasSprite>();

    /** @param textureType 0 blocks, 1 items */
    public TextureMap(int textureType)
    {
        this.field_94255_a = textureType;
    }

    public IIcon func_94245_a(String name)
    {
        if (name == null)
        {
            throw new IllegalArgumentException("Name cannot be null!");
        }
        TextureAtlasSprite sprite = this.field_110574_e.get(name);
        if (sprite == null)
        {
            sprite = new TextureAtlasSprite(name);
            this.field_110574_e.put(name, sprite);
        }
        return sprite;
    }

    /** Asks every block (atlas 0) or item (atlas 1) to register its icons. */
    public void func_110551_a(IResourceManager manager)
    {
        if (this.field_94255_a == 0)
        {
            for (Block block : Block.blockRegistry)
            {
                block.func_149651_a(this);
            }
        }
        else
        {
            for (Item item : Item.field_150901_e)
            {
                item.func_94581_a(this);
            }
        }
    }
}
