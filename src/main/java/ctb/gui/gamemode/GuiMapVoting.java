/*
 * Runs the end-of-round vote screen. It shows the winning side, the current mode and location, a
 * grid of map tiles with live vote counts, and a countdown. Clicking a tile sends a vote packet to
 * the server. The static lists maps, pics and gameTypes, the votes array, winner and seconds are
 * filled outside this class and read on every frame. Init gives each map one invisible button
 * whose id is its list index, so a button id, a list position and a votes slot all name the same
 * map. The screen closes itself if maps is empty at init, or once seconds reaches 1 or below.
 */
package ctb.gui.gamemode;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.buttons.GuiColoredButton;
import ctb.buttons.GuiInvisButton;
import ctb.gui.gamemode.minimap.GuiMap;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.items.ItemSpecialGun;
import ctb.packet.PacketVoteServer;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.lang3.text.WordUtils;
import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiMapVoting extends GuiScreen {

	private static final ResourceLocation vic = new ResourceLocation("ctb:textures/gui/decor/victory.png");
	private static final ResourceLocation def = new ResourceLocation("ctb:textures/gui/decor/defeat.png");
	private static final ResourceLocation top = new ResourceLocation("ctb:textures/gui/decor/top.png");
	private static final ResourceLocation vts = new ResourceLocation("ctb:textures/gui/decor/votes.png");
	protected int guiLeft;
	protected int guiTop;
	
	/**
	 * Returning false keeps the game running while this screen is open.
	 */
	@Override
    public boolean func_73868_f()
    {
        return false;
    }

	public void func_73866_w_()
    {
		super.func_73866_w_();
		// With nothing to vote on, the screen closes at once and builds no buttons.
		if(maps.isEmpty()){
			this.field_146297_k.field_71439_g.func_71053_j();
			return;
		}
		int xCentre = field_146294_l/2;
		int yCentre = field_146295_m/2;
        int xSize = 176;
        this.guiLeft = (this.field_146294_l - xSize) / 2;
        int ySize = 166;
        this.guiTop = (this.field_146295_m - ySize) / 2;
        GuiColoredButton replay = new GuiColoredButton(6, xCentre-90/2, yCentre+125, 90, 20, "Replay", new Position(0.5, 0.1, 0.1));
        GuiColoredButton refresh = new GuiColoredButton(7, xCentre-90/2-55-90/2, yCentre+125, 90, 20, "Refresh", new Position(0.5, 0.1, 0.1));
        GuiColoredButton random = new GuiColoredButton(8, xCentre+55, yCentre+125, 90, 20, "Random", new Position(0.5, 0.1, 0.1));
        replay.lined = false;
        refresh.lined = false;
        random.lined = false;
		// Clearing first stops a re-init (for example after a resize) from stacking duplicate
		// buttons.
		this.field_146292_n.clear();
		int x = 0;
		int xdex = 0; int ypos = 80;
		// Lays out four tiles per row, 100 pixels apart from xCentre-195, with rows 120 pixels
		// apart starting at y 80. For example, index 5 gets xdex 1 in the second row, so it sits
		// at xCentre-95, y 200. The render loop repeats this arithmetic so the drawn tiles line up
		// with these hit areas.
		for(int i = 0; i < maps.size(); i++){
			GuiInvisButton map = new GuiInvisButton(x, xCentre-195+100*xdex, ypos, 90, 70, "");
			this.field_146292_n.add(map);
			x++;
			xdex++;
			if(xdex > 3){
				xdex = 0;
				ypos += 120;
			}
		}
    }
	protected int paneWidth = 256;
	protected int paneHeight = 202;
	
	protected void func_146284_a(GuiButton button)
    {
        if (button.field_146124_l)
        {
        	int id = button.field_146127_k;
        	// Clicking the map already voted for does nothing, unless the player's name is in
        	// ItemSpecialGun.devs.
        	if(vote == id) if(!Arrays.asList(ItemSpecialGun.devs).contains(field_146297_k.field_71439_g.func_70005_c_())) return;
            int prevVote = vote;
            vote = id;
            // devs may vote repeatedly without their previous vote being withdrawn
        	if(Arrays.asList(ItemSpecialGun.devs).contains(field_146297_k.field_71439_g.func_70005_c_())) prevVote = -1;
            // The packet carries both the old and the new index, so the server can move the vote
            // instead of only adding one.
            CTB.ctbChannel.sendToServer(new PacketVoteServer(prevVote, vote));
        }
    }
	
	public static ArrayList<String> maps = new ArrayList<String>();
	public static ArrayList<String> pics = new ArrayList<String>();
	public static ArrayList<String> gameTypes = new ArrayList<String>();
	/**
	 * Holds -1 until the player votes. Because the field is static, it survives the screen being
	 * closed and reopened.
	 */
	public static int vote = -1;
	public static int winner = 0;
	/**
	 * Holds one count per map index, so at most 17 slots can show a tally.
	 */
	public static int[] votes = new int[17];
	public static int seconds = 0;
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.func_146276_q_();
        this.func_146276_q_();
        int xCentre = field_146294_l/2;
        this.field_146297_k.field_71446_o.func_110577_a(top);
        this.drawFullRect(0, 0, field_146294_l, 45);
        // Side 0 gets no victory or defeat banner. Any other side gets the victory image only when
        // it equals winner.
        if(ctbPlayer.side != 0){
        	this.field_146297_k.field_71446_o.func_110577_a(ctbPlayer.side == winner? vic:def);
        	this.drawFullRect(70, 5, 150, 35);
        }
        // Winner 1 and 2 name the two sides, and any other value shows no headline.
        String winS = winner == 1? "The Allies are victorious!":winner == 2? "The Axis Powers are victorious!":"";
        this.field_146289_q.func_78261_a(winS, xCentre-this.field_146289_q.func_78256_a(winS)/2, 20, 14737632);
    	// Picks the flag texture from the player's side. Sides other than 1 and 2 fall back to the
    	// "wut" prefix.
    	this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/countries/"+(ctbPlayer.side == 1? CTBDataHandler.allyIcon:ctbPlayer.side == 2? CTBDataHandler.axisIcon:"wut")+"base.png"));
    	this.drawFullRect(10, 0, 40, 40);
        String moS = "Mode: " + CTBDataHandler.gameType;
        this.field_146289_q.func_78261_a(moS, field_146294_l-5-this.field_146289_q.func_78256_a(moS), 10, 14737632);
        String loc = "Location: " + WordUtils.capitalize(CTBDataHandler.mapName.replace("_", " "));
        this.field_146289_q.func_78261_a(loc, field_146294_l-5-this.field_146289_q.func_78256_a(loc), 25, 14737632);
        if(!maps.isEmpty()){
        	int x = 0;
	        this.func_73732_a(this.field_146289_q, "Featured Maps", xCentre, 290, 14737632);
	        int width = 300;
	        this.func_73734_a(xCentre-width, 65, xCentre+width, 67, -1);
	        this.func_73734_a(xCentre-width, 185, xCentre+width, 187, -1);
	        this.func_73734_a(xCentre-width, 305, xCentre+width, 307, -1);
	        int xdex = 0; int ypos = 80;
			for(int i = 0; i < maps.size(); i++){
				// Uses the entry at the same index in pics as the tile image.
				this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/maps/"+pics.get(x)+".jpg"));
				// Draws only a cropped band of the picture's UV range, scaled into a 90 by 63
				// tile.
				GuiMap.drawFullRectUV(xCentre-195+100*xdex, ypos, 90, 63, false, 0.2f, 0.8f, 0.f, 0.9f);
				this.field_146289_q.func_78261_a(WordUtils.capitalize(maps.get(x).replace("_", " ")), xCentre-190+100*xdex, ypos+43, 14737632);
    			if(gameTypes.get(x).equalsIgnoreCase("ZombieSurv")) this.field_146289_q.func_78261_a(EnumChatFormatting.RED + "Zombies", xCentre-190+100*xdex, ypos+5, 14737632);
				GL11.glPushMatrix();
				GL11.glTranslatef(xCentre-190+100*xdex, ypos+53, 0);
			    GL11.glScalef(0.6f, 0.6f, 0.6f);
				this.field_146289_q.func_78261_a(gameTypes.get(x), 0, 0, 14737632);
				GL11.glPopMatrix();
				// The count badge appears only for maps with at least one vote. It sits on the
				// tile's top-left corner, and its width follows the digits' text width plus 5
				// pixels.
				if(votes[x] > 0){
					this.field_146297_k.field_71446_o.func_110577_a(vts);
					int w = this.field_146289_q.func_78256_a(votes[x]+"");
					this.drawFullRect(xCentre-195+100*xdex, ypos, 5+w, 13);
					this.field_146289_q.func_78261_a(votes[x]+"", xCentre-192+100*xdex, ypos+2, 14737632);
				}
				x++;
				xdex++;
				if(xdex > 3){
					xdex = 0;
					ypos += 120;
				}
			}
        }
		// Above 9 seconds the timer is plain, for example "00:12". From 5 to 9 it is red
		// ("00:07"), and below 5 it is dark red with a leading zero ("00:03").
		String s = seconds > 9? "00:" + seconds: (seconds > 4? EnumChatFormatting.RED: EnumChatFormatting.DARK_RED) + "00:0" + seconds;
        this.field_146289_q.func_78261_a(s, xCentre+300-this.field_146289_q.func_78256_a(s), 50, 14737632);
        // Closes the screen itself, so the countdown value pushed into seconds also sets how long
        // voting stays open.
        if(seconds <= 1) this.field_146297_k.field_71439_g.func_71053_j();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Draws count badges over any visible button, using the button id as the votes index. The
        // invisible map buttons are skipped because their tiles already got badges above.
        for(Object o: this.field_146292_n){
        	if(o instanceof GuiInvisButton) continue;
        	GuiButton b = (GuiButton)o;
        	int x = b.field_146127_k;
        	if(votes[x] > 0){
        		this.field_146297_k.field_71446_o.func_110577_a(vts);
        		int w = this.field_146289_q.func_78256_a(votes[x]+"");
        		this.drawFullRect(b.field_146128_h, b.field_146129_i, 5+w, 13);
        		this.field_146289_q.func_78261_a(votes[x]+"", b.field_146128_h+3, b.field_146129_i+2, 14737632);
        	}
        }
	}
	
	/**
	 * Draws the bound texture stretched once over the rectangle, with UV running 0 to 1 on both
	 * axes, at the screen's current z level.
	 */
	public void drawFullRect(int x, int y, int width, int height){
		Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a((double)(x + 0.0F), (double)(y + height), (double)this.field_73735_i, 0, 1);
        tessellator.func_78374_a((double)(x + width), (double)(y + height), (double)this.field_73735_i, 1, 1);
        tessellator.func_78374_a((double)(x + width), (double)(y + 0.0F), (double)this.field_73735_i, 1, 0);
        tessellator.func_78374_a((double)(x + 0.0F), (double)(y + 0.0F), (double)this.field_73735_i, 0, 0);
        tessellator.func_78381_a();
	}
}
