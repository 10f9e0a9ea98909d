/*
 * Builds a client-side settings screen whose toggle buttons, two sliders and three rebindable
 * controls read from and write straight into the static fields of Settings. The setup method
 * creates each control from the current Settings values and registers it in field_146292_n. The
 * click handler flips a value, rebuilds that button's label and calls Settings.writeValues().
 * Rebinding is a small state machine in selBut: a click on Fire, Sights or Melee arms it, then
 * either the key handler or the per-tick mouse poll in func_73876_c stores the next input and
 * disarms it. func_73876_c also copies both slider values into Settings each tick and saves when
 * they change.
 */
package ctb.gui;

import cpw.mods.fml.client.config.GuiSlider;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.buttons.GuiCTBButton;
import ctb.loading.Settings;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

import org.apache.commons.lang3.text.WordUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

@SideOnly(Side.CLIENT)
public class GuiSettings extends GuiScreen implements GuiYesNoCallback
{
    /**
     * Only the first entry is read, and its func_74380_a() result decides whether the gun volume
     * slider is built.
     */
    private static final GameSettings.Options[] field_146440_f = new GameSettings.Options[] {GameSettings.Options.FOV, GameSettings.Options.DIFFICULTY};
    protected String field_146442_a = "Options";
    private static final String __OBFID = "CL_00000700";
	private GuiButton airsoft_mode;

	/**
     * Adds the buttons (and other controls) to the screen in question.
     */
    public void func_73866_w_()
    {
        // column stays 0, so column % 2 * 160 adds nothing and both sliders sit at the -155 offset
        // used by the left-hand buttons.
        int column = 0;
        // Replaces the default "Options" title with the localized "options.title" text that
        // func_73863_a draws.
        this.field_146442_a = I18n.func_135052_a("options.title", new Object[0]);
        GameSettings.Options[] options = this.field_146440_f;
        int optionCount = options.length;
        GameSettings.Options firstOption = options[0];

        if (firstOption.func_74380_a())
        {
            // These GuiSlider arguments give a 0 to 100 range starting at Settings.gunVolume, with
            // whole numbers and the value drawn after the prefix.
            this.slid = new GuiSlider(1, this.field_146294_l / 2 - 155 + column % 2 * 160, this.field_146295_m/6 - 6 + 48, 150, 20, "Gun Volume: ", "", 0, 100, Settings.gunVolume, false, true);
            this.field_146292_n.add(slid);
            // Seeding prevVol from the slider's own rounded value means the first tick of
            // func_73876_c sees no change and does not save.
            this.prevVol = Math.round(this.slid.getValue());
        }
        this.corpses = new GuiSlider(1, this.field_146294_l / 2 - 155 + column % 2 * 160, this.field_146295_m/6 - 6 + 168, 150, 20, "Max Corpse Amount: ", "", 0, 100, Settings.maxCorpses, false, true);
        this.field_146292_n.add(corpses);
        this.prevCorpse = Math.round(this.corpses.getValue());
        // Buttons at field_146294_l / 2 - 155 with width 150 end at -5, and those at + 5 start 10
        // units further right, giving two columns; rows step by 24 from field_146295_m / 6 + 42.
        holdSights = new GuiCTBButton(1050, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 48 - 6, 150, 20, "Sights: " + ((Settings.holdSights) ? "Hold" : "Toggle"));
        this.autoBolt = new GuiCTBButton(106, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 72 - 6, 150, 20, "Auto Bolt: " + WordUtils.capitalize(Boolean.toString(Settings.autoBolt)));
        this.mud = new GuiCTBButton(101, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 96 - 6, 150, 20, "Mud on Guns: " + WordUtils.capitalize(Boolean.toString(Settings.mud)));
        this.blood = new GuiCTBButton(102, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 120 - 6, 150, 20, "Blood: " + WordUtils.capitalize(Boolean.toString(Settings.blood)));
        this.bloodWeap = new GuiCTBButton(105, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 144 - 6, 150, 20, "Blood on Guns: " + WordUtils.capitalize(Boolean.toString(Settings.bloodWeap)));
        // The Fire, Sights and Melee labels come from getName, so a stored mouse code such as -100
        // shows as "Left Mouse" rather than a key name.
        this.fireBut = new GuiCTBButton(107, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 72 - 6, 150, 20, "Fire: " + this.getName(Settings.fire));
        this.sigBut = new GuiCTBButton(100, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 96 - 6, 150, 20, "Sights: " + this.getName(Settings.sights));
        this.melBut = new GuiCTBButton(103, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 120 - 6, 150, 20, "Melee: " + this.getName(Settings.melee));
        this.keybins = new GuiCTBButton(110, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 166 - 6, 150, 20, "More Keybinds");
        this.scope = new GuiCTBButton(111, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 48 - 6, 150, 20, "Fancy Scopes: " + WordUtils.capitalize(Boolean.toString(Settings.fancyScopes)));
        this.health = new GuiCTBButton(112, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 144 - 6, 150, 20, "Healthbar: " + ((Settings.healthTact) ? "Tactical" : "All"));
        this.airsoft_mode = new GuiCTBButton(113, 0, this.field_146295_m - 20, 200, 20, "Airsoft: " + WordUtils.capitalize(Boolean.toString(Settings.airsoft_mode)));
        this.lowSightSensitivity = new GuiCTBButton(1053, this.field_146294_l / 2 - 100, this.field_146295_m - 20, 200, 20, "(Test)Lower Sight Sensitivity: " + (Settings.lowSightSensitivity ? "On" : "Off"));
        this.randomskin = new GuiCTBButton(1051, this.field_146294_l / 2 + 5, this.field_146295_m/6 + 18, 150, 20, "Use Soldier Skin: " + WordUtils.capitalize(Boolean.toString(Settings.randomSkin)));
        // The label shows the negation of Settings.renderNormal: when renderNormal is false the
        // button reads "Render Props: True", and the id 1052 toggle keeps that inversion.
        this.renderNormal = new GuiCTBButton(1052, this.field_146294_l / 2 - 155, this.field_146295_m/6 + 18, 150, 20, "Render Props: " + WordUtils.capitalize(Boolean.toString(!Settings.renderNormal)));

        this.field_146292_n.add(holdSights);
        this.field_146292_n.add(this.autoBolt);
        this.field_146292_n.add(this.fireBut);
        this.field_146292_n.add(this.mud);
        this.field_146292_n.add(this.sigBut);
        this.field_146292_n.add(this.blood);
        this.field_146292_n.add(this.melBut);
        this.field_146292_n.add(this.bloodWeap);
        this.field_146292_n.add(this.randomskin);
        this.field_146292_n.add(this.renderNormal);
        this.field_146292_n.add(this.scope);
        this.field_146292_n.add(this.health);
        this.field_146292_n.add(this.keybins);
        this.field_146292_n.add(airsoft_mode);
        // Id 200 is the only button the click handler still accepts while a binding is being
        // captured.
        this.field_146292_n.add(new GuiCTBButton(200, this.field_146294_l / 2 - 100, this.field_146295_m/6 + 188, I18n.func_135052_a("gui.done", new Object[0])));
        // Blood on Guns starts disabled when Blood is off, because func_146284_a acts only on
        // buttons whose field_146124_l is true; the id 102 toggle keeps the two in step.
        bloodWeap.field_146124_l = Settings.blood;
    }
    
    private GuiButton randomskin;
    private GuiButton renderNormal;
    private GuiButton lowSightSensitivity;
    
    private GuiButton autoBolt;
    private GuiButton mud;
    private GuiButton blood;
    private GuiButton bloodWeap;
    private GuiButton fireBut;
    private GuiButton sigBut;
    private GuiButton melBut;
    private GuiButton scope;
    private GuiButton health;
    private GuiSlider slid;
    private GuiSlider corpses;
    private GuiButton keybins;
    private GuiButton holdSights;
    
    /**
     * Which binding is waiting for input: -1 none, 0 fire, 1 sights, 2 melee; set by clicks on ids
     * 107, 100 and 103.
     */
    public int selBut = -1;
    
    /**
     * Mouse buttons are stored as their index minus 100 (see func_73876_c), so -100, -99 and -98
     * name mouse buttons 0, 1 and 2 and any other value goes to LWJGL as a key code. Example: a
     * right click while capturing stores 1 - 100 = -99, shown as "Right Mouse".
     */
    public String getName(int bind)
    {
    	return bind == -100 ? "Left Mouse" : (bind == -99 ? "Right Mouse" : (bind == -98 ? "Middle Mouse" : Keyboard.getKeyName(bind)));
    }
    
    /**
     * Escape during a capture returns before super is reached; every other key, and Escape when
     * nothing is armed, still gets the base handling first.
     */
    protected void func_73869_a(char typedChar, int keyCode)
    {
    	// Escape while a binding is being captured cancels the capture and keeps the old value.
    	if(this.selBut != -1 && keyCode == Keyboard.KEY_ESCAPE)
    	{
    		this.fireBut.field_146126_j = "Fire: " + this.getName(Settings.fire);
    		this.sigBut.field_146126_j = "Sights: " + this.getName(Settings.sights);
    		this.melBut.field_146126_j = "Melee: " + this.getName(Settings.melee);
    		this.selBut = -1;
    		return;
    	}
    	super.func_73869_a(typedChar, keyCode);
    	// While a binding is being captured, the next other key pressed becomes that binding. Capture
    	// then ends and the value is saved.
    	if(this.selBut != -1)
    	{
    		if(this.selBut == 0)
    		{
    			Settings.fire = keyCode;
                this.fireBut.field_146126_j = "Fire: " + this.getName(Settings.fire);
    		}
    		else if(this.selBut == 1)
    		{
    			Settings.sights = keyCode;
                this.sigBut.field_146126_j = "Sights: " + this.getName(Settings.sights);
    		}
    		else if(this.selBut == 2)
    		{
    			Settings.melee = keyCode;
                this.melBut.field_146126_j = "Melee: " + this.getName(Settings.melee);
    		}
    		this.selBut = -1;
    		// Saves once per completed capture; an Escape cancel never calls writeValues.
    		Settings.writeValues();
    	}
    }
    
    /**
     * Edge detection for the left mouse button, so a binding is taken only from a fresh press and
     * not from one still held.
     */
    public boolean prevMPressed = false;
    public boolean mPressed = false;
    
    /**
     * Slider values seen on the previous tick; a difference from the current rounded value
     * triggers a save.
     */
    public double prevVol = 0;
    public double prevCorpse = 0;
    /**
     * Called from the main game loop to update the screen.
     */
    public void func_73876_c()
    {
        super.func_73876_c();
        this.mPressed = Mouse.isButtonDown(0);
    	if(this.selBut != -1)
    	{
    		// Left mouse counts only on a new press (down now, up last tick), while right and
    		// middle count whenever held; the result is the button index, or -1 for none. Example:
    		// the left button still held from the click that armed the capture gives mPressed true
    		// and prevMPressed true, so nothing is bound.
    		int bind = this.mPressed && !this.prevMPressed ? 0 : (Mouse.isButtonDown(1) ? 1 : (Mouse.isButtonDown(2) ? 2 : -1));
    		if(bind != -1)
    		{
    			// Shifts 0, 1, 2 to -100, -99, -98, keeping mouse codes apart from the
    			// non-negative LWJGL key codes so getName can recognise them.
    			bind -= 100;
	    		if(this.selBut == 0)
	    		{
	    			Settings.fire = bind;
	                this.fireBut.field_146126_j = "Fire: " + this.getName(Settings.fire);
	    		}
	    		else if(this.selBut == 1)
	    		{
	    			Settings.sights = bind;
	                this.sigBut.field_146126_j = "Sights: " + this.getName(Settings.sights);
	    		}
	    		else if(this.selBut == 2)
	    		{
	    			Settings.melee = bind;
	                this.melBut.field_146126_j = "Melee: " + this.getName(Settings.melee);
	    		}
	    		this.selBut = -1;
	    		Settings.writeValues();
    		}
    	}
    	// Updated after the capture check so the test above compares against the previous tick's
    	// state.
    	this.prevMPressed = this.mPressed;
        // Sliders are polled every tick rather than through a callback; rounding turns e.g. 42.6
        // into 43 before it is stored.
        Settings.gunVolume = (int)Math.round(this.slid.getValue());
        Settings.maxCorpses = (int)Math.round(this.corpses.getValue());
        // Saves only on a tick where the rounded value moved, e.g. prevVol 42 and gunVolume 43;
        // dragging within one whole number causes no write.
        if(this.prevVol != Settings.gunVolume)
        {
        	Settings.writeValues();
        }
        if(this.prevCorpse != Settings.maxCorpses)
        {
        	Settings.writeValues();
        }
        this.prevVol = Settings.gunVolume;
        this.prevCorpse = Settings.maxCorpses;
    }

    /**
     * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
     */
    protected void func_146284_a(GuiButton button)
    {
    	// Marks the left button as already down so the click that landed here, including one that
    	// arms a capture, is not read by func_73876_c as a new left-mouse binding on the next
    	// tick.
    	this.prevMPressed = true;
    	// During a capture, clicks on other controls are ignored, so they cannot start a second
    	// capture or flip a toggle; id 200 falls through and clears selBut.
    	if(this.selBut != -1 && button.field_146127_k != 200)
    	{
    		return;
    	}
    	this.selBut = -1;
        // Disabled buttons, such as Blood on Guns while Blood is off, are skipped here.
        if (button.field_146124_l)
        {

            if (button.field_146127_k < 100 && button instanceof GuiOptionButton)
            {
            }
            
            if (button.field_146127_k == 8675309)
            {
            }
            
            // Each toggle follows the same steps: flip the static Settings flag, rebuild the label
            // from the new value, then save.
            if(button.field_146127_k == 101)
            {
            	Settings.mud = !Settings.mud;
                this.mud.field_146126_j = "Mud on Guns: " + WordUtils.capitalize(Boolean.toString(Settings.mud));
                Settings.writeValues();
            }
            
            if(button.field_146127_k == 111)
            {
            	Settings.fancyScopes = !Settings.fancyScopes;
                this.scope.field_146126_j = "Fancy Scopes: " + WordUtils.capitalize(Boolean.toString(Settings.fancyScopes));
                Settings.writeValues();
            }
            
            if(button.field_146127_k == 112)
            {
            	Settings.healthTact = !Settings.healthTact;
                this.health.field_146126_j = "Healthbar: " + ((Settings.healthTact) ? "Tactical" : "All");
                Settings.writeValues();
            }
            
            if(button.field_146127_k == 113)
            {
            	Settings.airsoft_mode = !Settings.airsoft_mode;
                // The literal "True"/"False" matches the capitalize(Boolean.toString(...)) text
                // used at setup.
                this.airsoft_mode.field_146126_j = "Airsoft: " + ((Settings.airsoft_mode) ? "True" : "False");
                Settings.writeValues();
            }
            if(button.field_146127_k == 1050)
            {
            	Settings.holdSights = !Settings.holdSights;
                this.holdSights.field_146126_j = "Sights: " + ((Settings.holdSights) ? "Hold" : "Toggle");
                Settings.writeValues();
            }
            if(button.field_146127_k == 1051)
            {
            	Settings.randomSkin = !Settings.randomSkin;
                this.randomskin.field_146126_j = "Use Soldier Skin: " + WordUtils.capitalize(Boolean.toString(Settings.randomSkin));
                Settings.writeValues();
            }
            if(button.field_146127_k == 1052)
            {
            	Settings.renderNormal = !Settings.renderNormal;
                // Negated again so the label stays the inverse of renderNormal, as set up in
                // func_73866_w_.
                this.renderNormal.field_146126_j = "Render Props: " + WordUtils.capitalize(Boolean.toString(!Settings.renderNormal));
                Settings.writeValues();
            }
            if(button.field_146127_k == 1053)
            {
            	Settings.lowSightSensitivity = !Settings.lowSightSensitivity;
                this.lowSightSensitivity.field_146126_j = "(Test)Lower Sight Sensitivity: " + (Settings.lowSightSensitivity ? "On" : "Off");
                Settings.writeValues();
            }
            
            // Arms capture for Sights; the angle brackets mark the waiting button until a key or
            // mouse press rebuilds the label.
            if(button.field_146127_k == 100)
            {
            	this.selBut = 1;
                this.sigBut.field_146126_j = "<Sights: " + this.getName(Settings.sights) + ">";
                Settings.writeValues();
            }
            
            if(button.field_146127_k == 102)
            {
            	Settings.blood = !Settings.blood;
                this.blood.field_146126_j = "Blood: " + WordUtils.capitalize(Boolean.toString(Settings.blood));
                // Enables or disables Blood on Guns together with Blood, matching the setup step.
                this.bloodWeap.field_146124_l = Settings.blood;
                Settings.writeValues();
            }
            
            if(button.field_146127_k == 103)
            {
            	this.selBut = 2;
                this.melBut.field_146126_j = "<Melee: " + this.getName(Settings.melee) + ">";
                Settings.writeValues();
            }
            
            if (button.field_146127_k == 104)
            {
                this.field_146297_k.field_71474_y.func_74303_b();
            }
            
            if(button.field_146127_k == 110)
            {
            	this.field_146297_k.func_147108_a(new GuiCTBKeyBinds());
            }

            if (button.field_146127_k == 200)
            {
                if (this.field_146297_k.field_71439_g != null)
                {
                    this.field_146297_k.field_71439_g.func_71053_j();
                }
                else
                {
                    this.field_146297_k.func_147108_a(new GuiMainMenu());
                }
            }
            
            if(button.field_146127_k == 105)
            {
            	Settings.bloodWeap = !Settings.bloodWeap;
                this.bloodWeap.field_146126_j = "Blood on Guns: " + WordUtils.capitalize(Boolean.toString(Settings.bloodWeap));
                Settings.writeValues();
            }
            
            if(button.field_146127_k == 106)
            {
            	Settings.autoBolt = !Settings.autoBolt;
                this.autoBolt.field_146126_j = "Auto Bolt: " + WordUtils.capitalize(Boolean.toString(Settings.autoBolt));
                Settings.writeValues();
            }
            
            // Arms capture for Fire; unlike Sights and Melee, nothing is saved until the binding
            // is taken.
            if(button.field_146127_k == 107)
            {
            	this.selBut = 0;
                this.fireBut.field_146126_j = "<Fire: " + this.getName(Settings.fire) + ">";
            }
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        this.func_146276_q_();
        // Drawn before super, so the controls paint over the title; 16777215 is 0xFFFFFF.
        func_73732_a(this.field_146289_q, this.field_146442_a, this.field_146294_l / 2, 15, 16777215);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        ScaledResolution s = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
        s.func_78326_a();
        s.func_78328_b();
    }
}
