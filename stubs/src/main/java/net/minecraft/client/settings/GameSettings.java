// Stand-in for Minecraft 1.7.10's GameSettings: the client's options and key bindings, written to options.txt when saved.
package net.minecraft.client.settings;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.audio.SoundCategory;

public class GameSettings
{
    public enum Options
    {
        FOV(true),
        DIFFICULTY(false);

        private final boolean enumFloat;

        Options(boolean enumFloat)
        {
            this.enumFloat = enumFloat;
        }

        /** True for an option set with a slider. */
        public boolean func_74380_a()
        {
            return this.enumFloat;
        }
    }

    public float field_74341_c = 0.5F;
    public boolean field_74336_f = true;
    public boolean field_74349_h = false;
    public int field_74350_i = 120;
    public boolean field_74353_u = false;
    public boolean field_74319_N = false;
    public int field_74320_O = 0;
    public float field_74333_Y = 0.0F;
    public float field_74334_X = 70.0F;
    public int field_74335_Z = 0;
    public int field_74362_aa = 0;
    public int field_151451_c = 12;
    public int field_74348_k = 2;

    public KeyBinding field_74314_A = new KeyBinding("key.jump", 57, "key.categories.movement");
    public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42, "key.categories.movement");
    public KeyBinding field_151445_Q = new KeyBinding("key.inventory", 18, "key.categories.inventory");
    public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
    public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
    public KeyBinding field_74322_I = new KeyBinding("key.pickItem", -98, "key.categories.gameplay");
    public KeyBinding field_74310_D = new KeyBinding("key.chat", 20, "key.categories.multiplayer");
    public KeyBinding field_74323_J = new KeyBinding("key.command", 53, "key.categories.multiplayer");

    private final Map<SoundCategory, Float> soundLevels = new EnumMap<SoundCategory, Float>(SoundCategory.class);
    private File optionsFile;

    public GameSettings()
    {
    }

    /** @param dataDir the game folder; options.txt is saved there. */
    public GameSettings(File dataDir)
    {
        this.optionsFile = dataDir == null ? null : new File(dataDir, "options.txt");
    }

    /** The volume of a sound category, 0 to 1. */
    public float func_151438_a(SoundCategory category)
    {
        Float f = this.soundLevels.get(category);
        return f == null ? 1.0F : f.floatValue();
    }

    public void func_151439_a(SoundCategory category, float level)
    {
        this.soundLevels.put(category, Float.valueOf(level));
    }

    /** Saves the options and the key codes to options.txt (when the game folder is known). */
    public void func_74303_b()
    {
        if (this.optionsFile == null)
        {
            return;
        }
        try
        {
            this.optionsFile.getParentFile().mkdirs();
            PrintWriter out = new PrintWriter(this.optionsFile, "UTF-8");
            try
            {
                out.println("mouseSensitivity:" + this.field_74341_c);
                out.println("fov:" + (this.field_74334_X - 70.0F) / 40.0F);
                out.println("gamma:" + this.field_74333_Y);
                out.println("renderDistance:" + this.field_151451_c);
                out.println("guiScale:" + this.field_74335_Z);
                out.println("particles:" + this.field_74362_aa);
                out.println("bobView:" + this.field_74336_f);
                out.println("maxFps:" + this.field_74350_i);
                out.println("advancedOpengl:" + this.field_74349_h);
                out.println("fullscreen:" + this.field_74353_u);
                for (Map.Entry<SoundCategory, Float> e : this.soundLevels.entrySet())
                {
                    out.println("soundCategory_" + e.getKey().name().toLowerCase() + ":" + e.getValue());
                }
                for (KeyBinding kb : KeyBinding.getAll())
                {
                    out.println("key_" + kb.func_151464_g() + ":" + kb.func_151463_i());
                }
            }
            finally
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            System.err.println("Failed to save options: " + e);
        }
    }
}
