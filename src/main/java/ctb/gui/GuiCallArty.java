/*
 * Shows one button per artillery support type for the player's side and, once the mouse button is
 * released over one, sends a PacketArtillery to the server. The packet carries that type and the
 * coordinates of the block the player's trace hits. Releasing the mouse anywhere else calls
 * func_71053_j without sending anything.
 */
package ctb.gui;

import cpw.mods.fml.client.config.GuiSlider;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.buttons.GuiCTBButton;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;
import ctb.packet.PacketArtillery;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;

import org.lwjgl.input.Mouse;

public class GuiCallArty extends GuiScreen
{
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
	public static EntitySoldier es;
	
	private double prevX;
	private double prevY;
	private double prevZ;
	
	@Override
	public boolean func_73868_f()
	{
		return false;
	}
	
	@Override
	public void func_73866_w_()
	{
		field_146292_n.clear();
		CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
		ArrayList<Integer> artyTypes;
		// A side value of 2 selects axArtyTypes. Any other value, including an unset one, selects
		// alArtyTypes.
		if(ctbPlayer.side == 2)
			artyTypes = CTBDataHandler.axArtyTypes;
		else
			artyTypes = CTBDataHandler.alArtyTypes;
		
		for(int i = 0; i < artyTypes.size(); i++)
		{
			int type = artyTypes.get(i);
			int x = field_146294_l / 2 - 80;
			int y = field_146295_m / 2 - 15;
			// The first type sits above centre, the second to the left and the third to the right.
			// Every later type takes the same spot below centre, so a fourth and fifth button
			// overlap. For example, with a width of 400 the second button starts at x = 400/2 -
			// 210 = -10.
			if(i == 0)
				y = field_146295_m / 2 - 60;
			else if(i == 1)
				x = field_146294_l / 2 - 210;
			else if(i == 2)
				x = field_146294_l / 2 + 50;
			else
				y = field_146295_m / 2 + 30;
			
			// The support type doubles as the button id, which func_146284_a later puts into the
			// packet.
			GuiCTBButton button = new GuiCTBButton(type, x, y, CTBDataHandler.getSupportTypeName(type));
			button.field_146120_f = 160;
			button.field_146121_g = 30;
			field_146292_n.add(button);
		}
	}
	
	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		if(field_146297_k.field_71439_g != null)
		{	
			// Selection happens when the mouse button is released over a button
			if(!Mouse.isButtonDown(0))
			{
				// The first hovered button in list order wins. If none is hovered, control falls
				// through to func_71053_j.
				for(int i = 0; i < field_146292_n.size(); i++)
				{
					GuiButton button = (GuiButton) field_146292_n.get(i);
					if(button.func_146115_a())
					{
						func_146284_a(button);
						return;
					}
				}
				field_146297_k.field_71439_g.func_71053_j();
			}
		}
	}
	
	@Override
    protected void func_146284_a(GuiButton button)
    {
		// Disabled buttons do nothing here.
		if(button.field_146124_l)
			if(field_146297_k.field_71439_g != null)
			{
				EntityPlayer player = field_146297_k.field_71439_g;
				MovingObjectPosition mop = player.func_70614_a(200D, 1.0F);
				if(mop != null)
				{
					// Only a block hit sends a packet. A null or non-block result still reaches
					// func_71053_j below.
					if(mop.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK)
					{
						CTB.ctbChannel.sendToServer(new PacketArtillery(player, button.field_146127_k, mop.field_72311_b, mop.field_72312_c, mop.field_72309_d));
					}
				}
				field_146297_k.field_71439_g.func_71053_j();
			}
    }
}
