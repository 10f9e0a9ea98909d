/*
 * Lets the player pose an EntitySoldier statue with sliders and keeps the server in step.
 * func_73866_w_ builds sixteen rotation sliders from the current angles of the static es entity,
 * plus three position-offset sliders and a Delete button, and it records the position of es as the
 * base for the offsets. On every tick, func_73876_c copies all slider values back onto es and
 * sends a PacketSyncStatue with mode 0. Delete sends mode 2 and calls func_71053_j. es must be
 * assigned before the screen is initialised, since every method reads it.
 */
package ctb.gui;

import cpw.mods.fml.client.config.GuiSlider;

import ctb.CTB;
import ctb.entity.EntitySoldier;
import ctb.packet.server.PacketSyncStatue;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/**
 * Lets the player pose a soldier statue with sliders and sync it to the server.
 * */
public class GuiPoseSoldier extends GuiScreen
{

    /**
     *Returns true if this GUI should pause the game when it is displayed in single-player
     */
    public boolean func_73868_f()
    {
        // Returning false keeps single-player running while the sliders are open.
        return false;
    }
    private GuiSlider yaw;
    private GuiSlider pitch;
    private GuiSlider headYaw;

    private GuiSlider rHandX;
    private GuiSlider rHandY;
    private GuiSlider rHandZ;
    private GuiSlider lHandX;
    private GuiSlider lHandY;
    private GuiSlider lHandZ;
    private GuiSlider rLegX;
    private GuiSlider rLegY;
    private GuiSlider rLegZ;
    private GuiSlider lLegX;
    private GuiSlider lLegY;
    private GuiSlider lLegZ;
    private GuiSlider offX;
    private GuiSlider offY;
    private GuiSlider offZ;
    private GuiSlider forRot;
	/**
	 * Must be set before the screen is initialised; a null value makes func_73866_w_ throw on the
	 * first slider.
	 */
	public static EntitySoldier es;

    
    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    public void func_73866_w_()
    {
        // Clearing first lets this run again without duplicating controls; each run resets the
        // offset sliders to 0 and re-reads es.
        this.field_146292_n.clear();
        int x = 0;
        
        // x++ hands out the id before incrementing, and the y argument, evaluated afterwards, sees
        // the new x. So yaw gets id 0 on row 1 at field_146295_m / 6 - 60, and Forward Rot gets id
        // 15 on row 16 at field_146295_m / 6 + 390. Every rotation slider spans -360 to 360,
        // starts at the current value on es, and shows no decimals.
        yaw = new GuiSlider(x++, 
                this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 6 + -84 + x * 30, 150,
                20, "Yaw: ", "", -360, 360, es.field_70177_z, false, true);
        this.field_146292_n.add(yaw);
        
    	pitch = new GuiSlider(x++, 
                this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 6 + -84 + x * 30, 150,
                20, "Pitch: ", "", -360, 360, es.field_70125_A, false, true);
        this.field_146292_n.add(pitch);

    	headYaw = new GuiSlider(x++, 
                this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 6 + -84 + x * 30, 150,
                20, "Head Yaw: ", "", -360, 360, es.headRot, false, true);
        this.field_146292_n.add(headYaw);

        
        rHandX = new GuiSlider(x++, 
                this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 6 + -84 + x * 30, 150,
                20, "rHandX: ", "", -360, 360, es.rHandRotX, false, true);
        this.field_146292_n.add(rHandX);

        rHandY = new GuiSlider(x++, 
                this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 6 + -84 + x * 30, 150,
                20, "rHandY: ", "", -360, 360, es.rHandRotY, false, true);
        this.field_146292_n.add(rHandY);

        rHandZ = new GuiSlider(x++, 
                this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 6 + -84 + x * 30, 150,
                20, "rHandZ: ", "", -360, 360, es.rHandRotZ, false, true);
        this.field_146292_n.add(rHandZ);

        lHandX = new GuiSlider(x++, 
                this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 6 + -84 + x * 30, 150,
                20, "lHandX: ", "", -360, 360, es.lHandRotX, false, true);
        this.field_146292_n.add(lHandX);

        lHandY = new GuiSlider(x++, 
                this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 6 + -84 + x * 30, 150,
                20, "lHandY: ", "", -360, 360, es.lHandRotY, false, true);
        this.field_146292_n.add(lHandY);

        lHandZ = new GuiSlider(x++, 
                this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 6 + -84 + x * 30, 150,
                20, "lHandZ: ", "", -360, 360, es.lHandRotZ, false, true);
        this.field_146292_n.add(lHandZ);

        rLegX = new GuiSlider(x++, 
                this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 6 + -84 + x * 30, 150,
                20, "rLegX: ", "", -360, 360, es.rLegRotX, false, true);
        this.field_146292_n.add(rLegX);

        rLegY = new GuiSlider(x++, 
                this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 6 + -84 + x * 30, 150,
                20, "rLegY: ", "", -360, 360, es.rLegRotY, false, true);
        this.field_146292_n.add(rLegY);

        rLegZ = new GuiSlider(x++, 
                this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 6 + -84 + x * 30, 150,
                20, "rLegZ: ", "", -360, 360, es.rLegRotZ, false, true);
        this.field_146292_n.add(rLegZ);

        lLegX = new GuiSlider(x++, 
                this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 6 + -84 + x * 30, 150,
                20, "lLegX: ", "", -360, 360, es.lLegRotX, false, true);
        this.field_146292_n.add(lLegX);

        lLegY = new GuiSlider(x++, 
                this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 6 + -84 + x * 30, 150,
                20, "lLegY: ", "", -360, 360, es.lLegRotY, false, true);
        this.field_146292_n.add(lLegY);

        lLegZ = new GuiSlider(x++, 
                this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 6 + -84 + x * 30, 150,
                20, "lLegZ: ", "", -360, 360, es.lLegRotZ, false, true);
        this.field_146292_n.add(lLegZ);
        
        forRot = new GuiSlider(x++, 
                this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 6 + -84 + x * 30, 150,
                20, "Forward Rot: ", "", -360, 360, es.forwardRot, false, true);
        this.field_146292_n.add(forRot);
        
        // The offset sliders form a second column 125 pixels right of centre, on rows 1 to 3 via
        // x2. Their ids keep counting from x (16, 17 and 18), so they do not clash with the
        // rotation sliders.
        int x2 = 1;
        
    	offX = new GuiSlider(x++, 
                this.field_146294_l / 2 + 125, this.field_146295_m / 6 - 6 + -84 + x2 * 30, 150,
                20, "offX: ", "", -10, 10, 0, false, true);
        this.field_146292_n.add(offX);
        
        x2++;
    	offY = new GuiSlider(x++, 
                this.field_146294_l / 2 + 125, this.field_146295_m / 6 - 6 + -84 + x2 * 30, 150,
                20, "offY: ", "", -10, 10, 0, false, true);
        this.field_146292_n.add(offY);
        
        x2++;
    	offZ = new GuiSlider(x++, 
                this.field_146294_l / 2 + 125, this.field_146295_m / 6 - 6 + -84 + x2 * 30, 150,
                20, "offZ: ", "", -10, 10, 0, false, true);
        this.field_146292_n.add(offZ);
        
        x2++;
        // Base position for the offsets. Because it is captured once, offsets do not accumulate
        // from tick to tick, but a rerun of this method makes the current offset part of the new
        // base.
        prevX = es.field_70165_t;
        prevY = es.field_70163_u;
        prevZ = es.field_70161_v;
        
        // Id 1000 sits on row 4 below the offsets and is the only id func_146284_a acts on.
        this.field_146292_n.add(new GuiButton(1000, 
                this.field_146294_l / 2 + 125, this.field_146295_m / 6 - 6 + -84 + x2 * 30, "Delete"));
        
        

    }

	private double prevX;
	private double prevY;
	private double prevZ;

    /**
     * Called from the main game loop to update the screen.
     */
    public void func_73876_c()
    {
        super.func_73876_c();
		// Slider values are truncated toward zero, so 45.9 becomes 45; yaw is written to both
		// field_70126_B and field_70177_z.
		es.field_70126_B = es.field_70177_z = (int)yaw.getValue();
		es.field_70125_A = (int)pitch.getValue();
		es.headRot = (int)headYaw.getValue();
		
		es.rHandRotX = (int)rHandX.getValue();
		es.rHandRotY = (int)rHandY.getValue();
		es.rHandRotZ = (int)rHandZ.getValue();
		
		es.lHandRotX = (int)lHandX.getValue();
		es.lHandRotY = (int)lHandY.getValue();
		es.lHandRotZ = (int)lHandZ.getValue();
		
		es.rLegRotX = (int)rLegX.getValue();
		es.rLegRotY = (int)rLegY.getValue();
		es.rLegRotZ = (int)rLegZ.getValue();
		
		es.lLegRotX = (int)lLegX.getValue();
		es.lLegRotY = (int)lLegY.getValue();
		es.lLegRotZ = (int)lLegZ.getValue();
		
		es.forwardRot = (int)forRot.getValue();
		
		// Offsets are divided by 10, so the -10 to 10 range moves the statue at most 1.0 along
		// each axis; e.g. offY at 5 gives field_70163_u = prevY + 0.5.
		es.field_70165_t = prevX + offX.getValue() / 10;
		es.field_70163_u = prevY + offY.getValue() / 10;
		es.field_70161_v = prevZ + offZ.getValue() / 10;
		// Mode 0 is sent on every tick, even when no slider moved.
		CTB.ctbChannel.sendToServer(new PacketSyncStatue(es, 0));
    }

	/**
	 * Fired when a control is clicked. This is the equivalent of
	 * ActionListener.actionPerformed(ActionEvent e).
	 */
	protected void func_146284_a(GuiButton guibutton)
	{
		// Only the enabled Delete button is handled here; the sliders change es through
		// func_73876_c, not through clicks.
		if (guibutton.field_146124_l && guibutton.field_146127_k == 1000)
		{
			CTB.ctbChannel.sendToServer(new PacketSyncStatue(es, 2));
			this.field_146297_k.field_71439_g.func_71053_j();
		}
	}
}
