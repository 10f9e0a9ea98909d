/*
 * Lets a client player edit the spawn points and bounds of one base from the shared
 * CTBDataHandler.bases list, chosen by index. Opening the screen records the player's position,
 * one block below the feet, as prevPos. The add, min and max buttons all use that recorded
 * position. Two toggles choose one of four lists (normal or enemy, infantry or vehicle), and the
 * arrow buttons cycle selSpawn through that list. Each edit stores the base back into the list and
 * constructs CTBDataHandler(true), then setButtons rebuilds the buttons and sends the selected
 * spawn's coordinates in a PacketOpenGui with id 2016.
 */
package ctb.gui.gamemode.setup;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.packet.PacketOpenGui;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiBaseSpawns extends GuiScreen
{
	private int xSize = 176;
	private int ySize = 166;
	/**
	 * Button 11 cycles this between 0 and 1; together with vehicle it decides which of the base's
	 * four lists every handler reads.
	 */
	private int type = 0; //0 = normal, 1 = enemy
	private boolean vehicle = false; //vehicle spawn or not
	private GuiButton change;
	private GuiButton vehicleMode;
	private GuiButton left;
	private GuiButton right;
	private GuiButton doneButton;
	private GuiButton x, y, z;
	/**
	 * Static, so the base index set by the constructor is shared by all instances.
	 */
	public static int selBase = 0;
	CTBBase base;
	private GuiButton spawn;
	private GuiButton min;
	private GuiButton max;
	private GuiButton del;

    public boolean func_73868_f()
    {
        return false;
    }
    
    public GuiBaseSpawns(int baseIndex)
    {
		this.field_146296_j = new RenderItem();
        selBase = baseIndex;
    }

    //Index of the selected spawn in the current list
    private int selSpawn = 0;
    
    @Override
    public void func_73866_w_()
    {
    	super.func_73866_w_();
    	base = CTBDataHandler.bases.get(selBase);
		// This snapshot is taken each time the screen initialises, so spawns, min and max use
		// where the player stood then, not where they are now.
		prevPos = new Position(field_146297_k.field_71439_g.field_70165_t, field_146297_k.field_71439_g.field_70163_u-1, field_146297_k.field_71439_g.field_70161_v);
        // This matches the default selection (normal infantry spawn 0) before setButtons runs.
        if (!base.spawns.isEmpty())
        {
            Position position = base.spawns.get(0);
        	CTB.ctbChannel.sendToServer(new PacketOpenGui(field_146297_k.field_71439_g, 2016, position.x, position.y, position.z));
        }
        ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
        int scaledWidth = scaledresolution.func_78326_a();
        int scaledHeight = scaledresolution.func_78328_b();
        // Centres the 176x166 pane; for example, a width of 427 gives (427-176)/2 = 125.
        this.guiLeft = (this.field_146294_l - this.xSize) / 2;
        this.guiTop = (this.field_146295_m - this.ySize) / 2;
        // The bottom row is anchored to the scaled height, so a scaled height of 240 places these
        // buttons at y = 220.
        left = new GuiButton(1, 50, scaledHeight - 20, 60, 20, "<");
        right = new GuiButton(2, scaledWidth - 100, scaledHeight - 20, 60, 20, ">");
        doneButton = new GuiButton(3, scaledWidth/2 - 50, scaledHeight - 20, 100, 20, "Exit");
        spawn = new GuiButton(10, scaledWidth/2 - 100, 20, 200, 20, "Add Player Position as Spawn");
        del = new GuiButton(12, scaledWidth - 200, 20, 100, 20, "Remove Spawn");
        min = new GuiButton(13, 0, 40, 200, 20, "Set Min");
        max = new GuiButton(14, 0, 60, 200, 20, "Set Max");
        Keyboard.enableRepeatEvents(true); //Enabled repeat events
        setButtons();
    }

    public static String[] sideName = {"Players", "Allies", "Axis"};
    
    /**
     * Rebuilds the x, y and z label buttons for the selected spawn, rounded to two places: 12.3456
     * becomes round(1234.56)/100.0 = 12.35. If the chosen list is empty, the labels show 0.0. If
     * it is not empty, selSpawn must be a valid index.
     */
    private void updateSpawnCoords(ArrayList<Position> bspawns, ArrayList<Position> enSpawns)
    {
        ScaledResolution scaledresolutiontemp = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
        int scaledWidth = scaledresolutiontemp.func_78326_a();
        double x = 0;
        double y = 0;
        double z = 0;
		if (type == 0 && !bspawns.isEmpty())
		{
       		Position position = bspawns.get(selSpawn);
       		x = Math.round(position.x*100.0)/100.0;
       		y = Math.round(position.y*100.0)/100.0;
       		z = Math.round(position.z*100.0)/100.0;
		} else if (type == 1 && !enSpawns.isEmpty())
		{
       		Position position = enSpawns.get(selSpawn);
       		x = Math.round(position.x*100.0)/100.0;
       		y = Math.round(position.y*100.0)/100.0;
       		z = Math.round(position.z*100.0)/100.0;
		}
        this.x = new GuiButton(16, scaledWidth - 200, 40, 100, 20, "x: "+x);
        this.y = new GuiButton(17, scaledWidth - 200, 60, 100, 20, "y: "+y);
        this.z = new GuiButton(18, scaledWidth - 200, 80, 100, 20, "z: "+z);
    }
    
    /**
     * Call this after any change to type, vehicle, selSpawn or a list. It recreates the label and
     * toggle buttons, and clearing the button list first keeps re-adding from creating duplicates.
     */
    public void setButtons()
    {
    	// These are the base's own list objects, so adding or removing through them changes the
    	// base directly.
    	ArrayList<Position> bspawns = vehicle ? base.vehicleSpawns : base.spawns;
    	ArrayList<Position> enSpawns = vehicle ? base.enVehicleSpawns : base.enSpawns;
    	updateSpawnCoords(bspawns, enSpawns);
    	this.field_146292_n.clear();
    	change = new GuiButton(11, 20, 20, 150, 20, type == 0 ? "Normal Spawn" : "Enemy Spawn");
    	if (vehicle)
    		vehicleMode = new GuiButton(2018, 170, 20, 100, 20, "Vehicle Spawns");
    	else
    		vehicleMode = new GuiButton(2018, 170, 20, 100, 20, "Infantry Spawns");
    	this.field_146292_n.add(del);
    	this.field_146292_n.add(spawn);
    	this.field_146292_n.add(change);
    	this.field_146292_n.add(vehicleMode);
    	this.field_146292_n.add(left);
    	this.field_146292_n.add(right);
    	this.field_146292_n.add(doneButton);
    	this.field_146292_n.add(min);
    	this.field_146292_n.add(max);
    	this.field_146292_n.add(x);
    	this.field_146292_n.add(y);
    	this.field_146292_n.add(z);
    	((GuiButton)del).field_146124_l = type == 0 ? !bspawns.isEmpty() : !enSpawns.isEmpty();
		// No packet is sent when the shown list is empty, which also means no index is read then.
		if (type == 0 && !bspawns.isEmpty())
		{
       		Position position = bspawns.get(selSpawn);
        	CTB.ctbChannel.sendToServer(new PacketOpenGui(field_146297_k.field_71439_g, 2016, position.x, position.y, position.z));
		} else if (type == 1 && !enSpawns.isEmpty())
		{
       		Position position = enSpawns.get(selSpawn);
        	CTB.ctbChannel.sendToServer(new PacketOpenGui(field_146297_k.field_71439_g, 2016, position.x, position.y, position.z));
		}
    }
    
    public void func_146281_b()
    {
    	Keyboard.enableRepeatEvents(false);
    }
    
	/**
	 * Dispatches on the button id; a button has effect only while it is enabled.
	 */
	protected void func_146284_a(GuiButton button)
    {
    	ArrayList<Position> bspawns = vehicle ? base.vehicleSpawns : base.spawns;
    	ArrayList<Position> enSpawns = vehicle ? base.enVehicleSpawns : base.enSpawns;
        if (button.field_146124_l)
        {
            if (button.field_146127_k == 0)
            {
                FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
            }
            else if (button.field_146127_k == 1)
            {
            	// Wraps backwards: with 3 spawns, selSpawn 0 becomes 2. On an empty list it
            	// becomes -1, which setButtons never reads, and adding a spawn sets selSpawn anew.
            	if (selSpawn <= 0)
            		selSpawn = (type == 0 ? bspawns.size() : enSpawns.size())-1;
            	else
            		selSpawn--;
            	setButtons();
            }
            else if (button.field_146127_k == 2)
            {
            	// Wraps forwards: with 3 spawns, selSpawn 2 becomes 0.
            	if (selSpawn >= (type == 0 ? bspawns.size() : enSpawns.size())-1)
            		selSpawn = 0;
            	else
            		selSpawn++;
            	setButtons();
            }
            else if (button.field_146127_k == 3)
            {
            	FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
            }
            else if (button.field_146127_k == 11)
            {
            	// Enemy wraps back to normal. Resetting the index keeps it inside the newly chosen
            	// list.
            	if (type < 1)
            		type++;
            	else
            		type = 0;
            	selSpawn = 0;
            	setButtons();
            }
            else if (button.field_146127_k == 2018)
            {
            	// Switches between the vehicle and infantry lists.
            	vehicle = !vehicle;
            	selSpawn = 0;
            	setButtons();
            }
            else if (button.field_146127_k == 12)
            {
            	if (type == 0)
            	{
            		// After removal the index steps back so it stays valid. Removing index 2 of 3
            		// leaves 1. Removing index 0 keeps 0, which then points at the next spawn, or
            		// at nothing if the list is now empty.
            		if (selSpawn < bspawns.size())
            		{
            			bspawns.remove(selSpawn);
            			if (selSpawn != 0)
            				selSpawn--;
            		}
            	} else
            	{
            		if (selSpawn < enSpawns.size())
            		{
            			enSpawns.remove(selSpawn);
            			if (selSpawn != 0)
            				selSpawn--;
            		}
            	}
            	// Assigns the edited lists back to the fields they came from.
            	if (vehicle)
            	{
            		base.vehicleSpawns = bspawns;
            		base.enVehicleSpawns = enSpawns;
            	} else
            	{
            		base.spawns = bspawns;
            		base.enSpawns = enSpawns;
            	}
            	// Same write-back order as add, min and max: replace the base at selBase, then
            	// construct CTBDataHandler(true), then refresh the buttons.
            	CTBDataHandler.bases.set(selBase, base);
            	new CTBDataHandler(true);
            	setButtons();
            }
            else if (button.field_146127_k == 13)
            {
            	// A copy of the recorded position, so later edits to prevPos do not move the
            	// bound.
            	base.min = new Position(prevPos.x, prevPos.y, prevPos.z);
            	CTBDataHandler.bases.set(selBase, base);
            	new CTBDataHandler(true);
            	setButtons();
            }
            else if (button.field_146127_k == 14)
            {
            	base.max = new Position(prevPos.x, prevPos.y, prevPos.z);
            	CTBDataHandler.bases.set(selBase, base);
            	new CTBDataHandler(true);
            	setButtons();
            }
            else if (button.field_146127_k == 10)
            {
            	// A fresh Position is built so each spawn holds its own object rather than prevPos
            	// itself.
            	Position pPos = new Position(prevPos.x, prevPos.y, prevPos.z);
            	if (type == 0)
            	{
            		bspawns.add(pPos);
            		// Looks up the new entry so it becomes the selection whose coordinates are
            		// shown and sent.
            		selSpawn = bspawns.indexOf(pPos);
            	} else
            	{
            		enSpawns.add(pPos);
            		selSpawn = enSpawns.indexOf(pPos);
            	}
            	if (vehicle)
            	{
            		base.vehicleSpawns = bspawns;
            		base.enVehicleSpawns = enSpawns;
            	} else
            	{
            		base.spawns = bspawns;
            		base.enSpawns = enSpawns;
            	}
            	CTBDataHandler.bases.set(selBase, base);
            	new CTBDataHandler(true);
            	setButtons();
            }
        }
    }

    public void func_73876_c()
    {
        super.func_73876_c();
        // Each tick turns the player's yaw by 2 degrees, 40 degrees per second at 20 ticks, and
        // holds the pitch level.
        this.field_146297_k.field_71439_g.field_70177_z += 2;
        this.field_146297_k.field_71439_g.field_70125_A = 0;
    }
    
    /**
     * Set in func_73866_w_ before any button can use it.
     */
    private Position prevPos;
	
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
    	ArrayList<Position> bspawns = vehicle ? base.vehicleSpawns : base.spawns;
    	ArrayList<Position> enSpawns = vehicle ? base.enVehicleSpawns : base.enSpawns;
    	// The default background is drawn only when the shown list is empty; otherwise the world
    	// stays visible behind the buttons.
    	if ((type == 0 && bspawns.isEmpty()) || (type == 1 && enSpawns.isEmpty()))
    		this.func_146278_c(0);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glPushMatrix();
		GL11.glScalef(1.0F, 1.0F, 1.0F);
		GL11.glPopMatrix();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
        int scaledWidth = scaledresolution.func_78326_a();
        int scaledHeight = scaledresolution.func_78328_b();
        if ((type == 0 && bspawns.isEmpty()) || (type == 1 && enSpawns.isEmpty()))
        {
        	String nospawns = EnumChatFormatting.DARK_RED+"This base has no spawnpoints";
        	// Centres the text: x is half the scaled width minus half the string width, at
        	// mid-height.
        	this.field_146289_q.func_78261_a(nospawns, scaledWidth/2-this.field_146289_q.func_78256_a(nospawns)/2, scaledHeight/2, 14737632);
        }
    }

    protected int paneWidth = 256;
    protected int paneHeight = 202;
    protected int guiLeft;
    protected int guiTop;
}
