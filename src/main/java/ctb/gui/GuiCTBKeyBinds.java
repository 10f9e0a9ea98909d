/*
 * A client-side screen for rebinding the entries of KeyBindings.KeyInputHandler.keyBinds, each
 * shown as a button in one of two columns. Clicking a binding's button stores its index in sel and
 * brackets its label. The next key press, or a mouse button seen in the tick, then becomes that
 * binding's code, with mouse buttons stored as -100 to -98. Escape cancels a pending selection.
 * Every accepted change rewrites the label and calls Settings.writeValues. The Done button opens
 * GuiSettings.
 */
package ctb.gui;

import cpw.mods.fml.client.config.GuiSlider;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.buttons.GuiCTBButton;
import ctb.handlers.CTBKeyBind;
import ctb.handlers.KeyBindings;
import ctb.loading.Settings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

@SideOnly(Side.CLIENT)
public class GuiCTBKeyBinds extends GuiScreen implements GuiYesNoCallback
{
    private static final GameSettings.Options[] field_146440_f = new GameSettings.Options[] { GameSettings.Options.FOV, GameSettings.Options.DIFFICULTY };

    protected String field_146442_a = "Options";
    private static final String __OBFID = "CL_00000700";


    
    private GuiButton autoBolt;
    private GuiButton mud;
    private GuiButton blood;
    private GuiButton bloodWeap;
    private GuiButton fireBut;
    private GuiButton sigBut;
    private GuiButton melBut;
    private GuiSlider slid;
    private GuiButton keybins;
    
    /**
     * keyButtons holds one button per binding at the same index as keyBinds, and sel is that
     * index, or -1 when no binding is waiting for input.
     */
    private ArrayList<GuiButton> keyButtons = new ArrayList<GuiButton>();
    private int sel = -1;

    @SuppressWarnings("unchecked")
	@Override
    public void func_73866_w_()
    {
        this.field_146442_a = I18n.func_135052_a("options.title", new Object[0]);
        List buttons = this.field_146292_n;
        GameSettings.Options[] options = field_146440_f;
        int length = options.length;
        int index = 0;

        GameSettings.Options option = options[index];

        keyButtons.clear();
        {
        	int pos = 0;
        	int sz = KeyBindings.KeyInputHandler.keyBinds.size();
            // With 7 bindings, indices 0 to 2 fill the left column and 3 to 6 the right column 200
            // pixels over, since pos restarts at 0 when x reaches sz / 2.
            for(int x = 0; x < sz; x++)
            {
            	if(x == sz / 2)
            	{
            		pos = 0; 
            	}
            	System.out.println(KeyBindings.KeyInputHandler.keyBinds.get(x).getKeyDescription());
            	// The button id is 100 plus the binding's index, and the click handler subtracts
            	// 100 to find the binding again.
            	GuiCTBButton kb = new GuiCTBButton(100 + x, this.field_146294_l / 2 - 155 + ((x >= sz / 2)? 200 : 0), this.field_146295_m / 6 - 0 + 24 * pos, 150, 20, KeyBindings.KeyInputHandler.keyBinds.get(x).getKeyDescription() + ": " + getName(KeyBindings.KeyInputHandler.keyBinds.get(x)));
	            keyButtons.add(kb);
	            buttons.add(kb);
	            pos++;
            }
        }

        // The Done button uses id 200, which the click handler treats separately.
        buttons.add(new GuiCTBButton(200, this.field_146294_l / 2 - 100, this.field_146295_m / 6 + 188, I18n.func_135052_a("gui.done", new Object[0])));
    }
    
    public int selBut = -1;
    public String getName(CTBKeyBind kb)
    {
    	int bind = kb.getKeyCode();
    	
    	// Codes -100, -99 and -98 are the left, right and middle mouse buttons as stored by the
    	// tick, and any other code is named by LWJGL's keyboard table.
    	return ((bind == -100)? "Left Mouse" : (bind == -99)? "Right Mouse" : (bind == -98)? "Middle Mouse" : Keyboard.getKeyName(bind));
    }
    
    @Override
    protected void func_73869_a(char c, int keyCode)
    {
    	// Escape while a binding waits for input cancels the selection and keeps the old code.
    	if(sel != -1 && keyCode == Keyboard.KEY_ESCAPE)
    	{
    		keyButtons.get(sel).field_146126_j = KeyBindings.KeyInputHandler.keyBinds.get(sel).getKeyDescription() + ": " + getName(KeyBindings.KeyInputHandler.keyBinds.get(sel));
    		sel = -1;
    		// Returning before the base handler keeps Escape from reaching it, so the screen stays
    		// open.
    		return;
    	}
    	super.func_73869_a(c, keyCode);
    	// While a binding waits for input, the next other key press becomes its code, the brackets
    	// are dropped from its label and the settings are saved.
    	if(sel != -1)
    	{
    		// The raw keyboard code is stored, so getName later shows it through
    		// Keyboard.getKeyName.
    		KeyBindings.KeyInputHandler.keyBinds.get(sel).setKeyCode(keyCode);
    		keyButtons.get(sel).field_146126_j = KeyBindings.KeyInputHandler.keyBinds.get(sel).getKeyDescription() + ": " + getName(KeyBindings.KeyInputHandler.keyBinds.get(sel));
    		sel = -1;
    		Settings.writeValues();
    	}
    }
    
    public boolean prevMPressed = false;
    public boolean mPressed = false;
    public double prevVol = 0;
    
    @Override
    public void func_73876_c()
    {
    	super.func_73876_c();
    	
    	mPressed = Mouse.isButtonDown(0);
    	if(sel != -1)
    	{
	    	// The left button counts only on a fresh press, so the click that selected the binding
	    	// is not taken as its new key, while the right and middle buttons count whenever they
	    	// are held.
	    	int bindCode = (mPressed && !prevMPressed)? 0 : (Mouse.isButtonDown(1))? 1 : (Mouse.isButtonDown(2))? 2 : -1;
	    	if(bindCode != -1)
	    	{
	    		// Mouse buttons 0, 1 and 2 become -100, -99 and -98; for example, the right button
	    		// gives -99, which getName shows as Right Mouse.
	    		bindCode -= 100;
	    		KeyBindings.KeyInputHandler.keyBinds.get(sel).setKeyCode(bindCode);
	    		keyButtons.get(sel).field_146126_j = KeyBindings.KeyInputHandler.keyBinds.get(sel).getKeyDescription() + ": " + getName(KeyBindings.KeyInputHandler.keyBinds.get(sel));
	    		sel = -1;
	    		Settings.writeValues();
	    	}
    	}
    	prevMPressed = mPressed;
    }

    
    
    
    /**
     * Fired when a control is clicked. This is the equivalent of
     * ActionListener.actionPerformed(ActionEvent e).
     */
    protected void func_146284_a(GuiButton button)
    {
    	// Marking the left button as already pressed makes the tick ignore the click that just
    	// reached this handler.
    	prevMPressed = true;
    	
    	// While a binding is waiting for input, every button except Done is ignored, and Done also
    	// clears the pending selection.
    	if(sel != -1 && button.field_146127_k != 200)
    	{
    		return;
    	}
    	sel = -1;
    	
        if (button.field_146124_l)
        {
            if (button.field_146127_k == 200)
            {
                this.field_146297_k.func_147108_a(new GuiSettings());
            }
            else
            {
            	// Ids below 100 do not belong to a binding and do nothing.
            	if(button.field_146127_k < 100)
            	{
            		return;
            	}
            	int id = button.field_146127_k - 100;
            	if(id < KeyBindings.KeyInputHandler.keyBinds.size())
            	{
            		sel = id;
            		keyButtons.get(sel).field_146126_j = "<" + KeyBindings.KeyInputHandler.keyBinds.get(sel).getKeyDescription() + ": " + getName(KeyBindings.KeyInputHandler.keyBinds.get(sel)) + ">";
            	}
            }
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        this.func_146276_q_();
        // The title set from the options.title key during init is centred at the top of the screen
        // before the buttons are drawn.
        this.func_73732_a(this.field_146289_q, this.field_146442_a, this.field_146294_l / 2, 15, 16777215);

        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
