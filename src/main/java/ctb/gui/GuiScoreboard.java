package ctb.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.entity.EntitySoldier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

@SideOnly(Side.CLIENT)
public class GuiScoreboard extends GuiScreen
{

    /**
     *Returns true if this GUI should pause the game when it is displayed in single-player
     */
    public boolean func_73868_f()
    {
        return false;
    }

    private int xSize = 176;

    private int ySize = 166;

    /** The X position of the GUI on the screen. */
    private int guiX;

    /** The Y position of the GUI on the screen. */
    private int guiY;

    private int currentPage = 0;

	private GuiButton[] weapons;
	private int pl = -1;
    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    public void func_73866_w_()
    {
        this.guiX = (this.field_146294_l - this.xSize) / 2;
		this.guiY = (this.field_146295_m - this.ySize) / 2;

        
        this.field_146292_n.clear();
        int place = 0;
        int size = 0;
        for(int i1 = 0; i1 < EntitySoldier.soldiers.size(); i1++){
        	EntitySoldier e = EntitySoldier.soldiers.get(i1);
        	// Counts the same soldiers the button loop below keeps, so size equals the number of
        	// rows drawn.
        	if (e != null && !e.field_70128_L && e.field_70725_aQ <= 0 && !e.field_70170_p.field_72995_K) {
            	size++;
            }
        }
        // A copy is sorted so the order of the shared static list stays as it was.
        @SuppressWarnings("unchecked")
		ArrayList<EntitySoldier> list = (ArrayList)EntitySoldier.soldiers.clone();
		
		// Most kills first
		Collections.sort(list, new Comparator<EntitySoldier>() {
			public int compare(EntitySoldier s1, EntitySoldier s2) {
				// Descending by kills. Collections.sort is stable, so soldiers with equal kills
				// keep their list order.
				if (s1.getKills() > s2.getKills())
					return -1;
				else if (s1.getKills() < s2.getKills())
					return 1;
				else
					return 0;
			}

		});
        
        for(int i1 = 0; i1 < list.size(); i1++){
        	EntitySoldier soldier = list.get(i1);
        	if (soldier != null && !soldier.field_70128_L && soldier.field_70725_aQ <= 0 && !soldier.field_70170_p.field_72995_K) {
            	place++;
                // The column is centred on guiY + 75: with size 4 the first row is at guiY + 60.
                // The button id is the index in the sorted list, so filtered-out entries leave
                // gaps in the ids.
                this.field_146292_n.add(new GuiButton(i1, 
                        this.guiX - 50, guiY + (90 - (size*15)) + place * 30, 300, 20, soldier.getName()+": "+soldier.getKills()));
                
            }
        }
    }

    /**
     * Fired when a control is clicked. This is the equivalent of
     * ActionListener.actionPerformed(ActionEvent e).
     */
    protected void func_146284_a(GuiButton guibutton)
    {
        // Rows only display names and kills, and clicking one does nothing.
        if (guibutton.field_146124_l)
        {
        }
    }
}
