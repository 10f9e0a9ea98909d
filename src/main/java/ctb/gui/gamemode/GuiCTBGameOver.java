package ctb.gui.gamemode;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBPlayer;
import ctb.buttons.GuiCTBButton;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Death screen whose draw method renders nothing itself, not even its button. Its only visible
 * effect is closing once the player is no longer dead.
 */
@SideOnly(Side.CLIENT)
public class GuiCTBGameOver extends GuiGameOver implements GuiYesNoCallback
{
    private int ticker = 0;
    
    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    public void func_73866_w_()
    {
        // initGui runs again on every resize, so the list is cleared first to avoid stacking
        // duplicate respawn buttons.
        field_146292_n.clear();

        // Id 0 must match the only case handled in func_146284_a.
        field_146292_n.add(new GuiCTBButton(0, field_146294_l / 2 - 100, field_146295_m / 4 + 72, 200, 40, I18n.func_135052_a("deathScreen.respawn", new Object[0])));

    }
    
    
    /**
     * Fired when a key is typed. This is the equivalent of KeyListener.keyTyped(KeyEvent e).
     */
    protected void func_73869_a(char typedChar, int keyCode) {}

    /**
     * Called by the controls from the buttonList when activated. (Mouse pressed for buttons)
     */
    protected void func_146284_a(GuiButton button)
    {
        switch (button.field_146127_k)
        {
            case 0:
                this.field_146297_k.field_71439_g.func_71004_bE();
                this.field_146297_k.func_147108_a((GuiScreen)null);
                
                break;

        }
    }

    /**
     * Returns true if this GUI should pause the game when it is displayed in single-player
     */
    public boolean func_73868_f()
    {
        return false;
    }

    /**
     * Draws the screen and all the components in it.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        
    	if(field_146297_k.field_71439_g != null)
    	{
	    	EntityPlayer player = field_146297_k.field_71439_g;
	    	
	    	CTBPlayer wwplayer = CTBPlayer.get(player);
	    	
	    	// The screen closes on the next frame after CTBPlayer stops reporting dead.
	    	if(!wwplayer.dead)
	    	{
	    		player.func_71053_j();
	    	}
    	}
    	
    }
    
    /**
     * Left empty so the parent's per-tick update does not run.
     */
    public void func_73876_c()
    {
    }
    
}
