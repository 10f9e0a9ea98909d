// Stand-in for Minecraft 1.7.10's GuiScreen: a screen with its buttons; finds the button under a click and calls actionPerformed, takes typed keys (Esc closes it); drawing does nothing.
package net.minecraft.client.gui;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;

import org.lwjgl.input.Keyboard;

public class GuiScreen extends Gui implements GuiYesNoCallback
{
    protected static RenderItem field_146296_j = new RenderItem();
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List field_146292_n = new ArrayList();
    public boolean field_146291_p;
    protected FontRenderer field_146289_q;
    private GuiButton field_146290_a;

    /** Draws the screen: each button (which notes whether the mouse is on it) and label. */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        for (int i = 0; i < this.field_146292_n.size(); ++i)
        {
            ((GuiButton)this.field_146292_n.get(i)).func_146112_a(this.field_146297_k, mouseX, mouseY);
        }
    }

    /** A typed key: Esc closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode)
    {
        if (keyCode == 1)
        {
            this.field_146297_k.func_147108_a((GuiScreen)null);
            this.field_146297_k.func_71381_h();
        }
    }

    /** A mouse press: each enabled, visible button under the mouse is pressed (click sound, then actionPerformed). */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
    {
        if (mouseButton == 0)
        {
            for (int i = 0; i < this.field_146292_n.size(); ++i)
            {
                GuiButton button = (GuiButton)this.field_146292_n.get(i);
                if (button.func_146116_c(this.field_146297_k, mouseX, mouseY))
                {
                    this.field_146290_a = button;
                    button.func_146113_a(this.field_146297_k.func_147118_V());
                    this.func_146284_a(button);
                }
            }
        }
    }

    /** The mouse moved or a button was released (which is -1 for a move). */
    protected void func_146286_b(int mouseX, int mouseY, int which)
    {
        if (this.field_146290_a != null && which == 0)
        {
            this.field_146290_a.func_146118_a(mouseX, mouseY);
            this.field_146290_a = null;
        }
    }

    /** The mouse moved with a button held. */
    protected void func_146273_a(int mouseX, int mouseY, int button, long timeSinceClick)
    {
    }

    /** A button was pressed. */
    protected void func_146284_a(GuiButton button)
    {
    }

    /** Sets the screen up for the client and size, clears the buttons and calls initGui. */
    public void func_146280_a(Minecraft mc, int width, int height)
    {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        this.func_73866_w_();
    }

    /** Adds the buttons and fields. */
    public void func_73866_w_()
    {
    }

    /** Called once a client tick. */
    public void func_73876_c()
    {
    }

    /** Called when the screen is closed. */
    public void func_146281_b()
    {
    }

    /** Draws the dimmed background. */
    public void func_146276_q_()
    {
        this.func_146270_b(0);
    }

    public void func_146270_b(int tint)
    {
        if (this.field_146297_k.field_71441_e == null)
        {
            this.func_146278_c(tint);
        }
    }

    /** Draws the dirt background. */
    public void func_146278_c(int tint)
    {
    }

    /** Whether the single player game pauses while this screen is open. */
    public boolean func_73868_f()
    {
        return true;
    }

    public void func_73878_a(boolean result, int id)
    {
    }

    public static boolean func_146272_n()
    {
        return Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54);
    }

    // ---- host ----

    /** Host: the buttons, in order. */
    public List<GuiButton> getButtons()
    {
        List<GuiButton> list = new ArrayList<GuiButton>();
        for (Object o : this.field_146292_n)
        {
            list.add((GuiButton)o);
        }
        return list;
    }

    /** Host: a mouse press at screen coordinates. */
    public void hostMousePressed(int mouseX, int mouseY, int button)
    {
        this.func_73864_a(mouseX, mouseY, button);
    }

    /** Host: a mouse release at screen coordinates. */
    public void hostMouseReleased(int mouseX, int mouseY, int button)
    {
        this.func_146286_b(mouseX, mouseY, button);
    }

    /** Host: the mouse dragged with a button held. */
    public void hostMouseDragged(int mouseX, int mouseY, int button, long timeSinceClick)
    {
        this.func_146273_a(mouseX, mouseY, button, timeSinceClick);
    }

    /** Host: a typed key (character and key code). */
    public void hostKeyTyped(char typedChar, int keyCode)
    {
        this.func_73869_a(typedChar, keyCode);
    }

    /** Host: the text fields the screen holds, in its fields or in lists or arrays it holds. */
    public List<GuiTextField> getTextFields()
    {
        List<GuiTextField> found = new ArrayList<GuiTextField>();
        for (Class<?> c = this.getClass(); c != null && c != GuiScreen.class && c != Object.class; c = c.getSuperclass())
        {
            for (Field f : c.getDeclaredFields())
            {
                if (Modifier.isStatic(f.getModifiers()))
                {
                    continue;
                }
                Object value;
                try
                {
                    f.setAccessible(true);
                    value = f.get(this);
                }
                catch (Exception e)
                {
                    continue;
                }
                collectTextFields(value, found);
            }
        }
        return found;
    }

    private static void collectTextFields(Object value, List<GuiTextField> found)
    {
        if (value instanceof GuiTextField)
        {
            if (!found.contains(value))
            {
                found.add((GuiTextField)value);
            }
        }
        else if (value instanceof Collection)
        {
            for (Object o : new ArrayList<Object>((Collection<?>)value))
            {
                if (o instanceof GuiTextField && !found.contains(o))
                {
                    found.add((GuiTextField)o);
                }
            }
        }
        else if (value instanceof GuiTextField[])
        {
            for (GuiTextField t : (GuiTextField[])value)
            {
                if (t != null && !found.contains(t))
                {
                    found.add(t);
                }
            }
        }
    }
}
