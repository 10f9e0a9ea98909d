/*
 * Client-side screen where the player picks the allied or axis side, or a nation when in training,
 * with an optional full-screen historical excerpt shown over it. Initialisation loads the map
 * background and the excerpt lines, builds the Close or Historical Info button and requests player
 * data. Clicks are sorted by which half of the screen they fall in and by the row bands that
 * drawing also uses. A valid pick updates CTBPlayer, sends packets, closes the screen and may open
 * another GUI. Ticking animates the s1/s2 turn angles that renderPlayer applies, and it
 * re-requests player data every 10 ticks.
 */
package ctb.gui.gamemode;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBClientTicker;
import ctb.CTBPlayer;
import ctb.buttons.GuiCTBButton;
import ctb.buttons.GuiInvisButton;
import ctb.entity.EntitySoldier;
import ctb.gui.gamemode.minimap.GuiMapSpawn;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.packet.PacketCTBPlayer;
import ctb.packet.PacketKill;
import ctb.packet.server.PacketRequestPlayerData;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiChooseSide extends GuiScreen {
	private static final ResourceLocation texturepath = new ResourceLocation("ctb:textures/gui/chooseside.png");
	/**
	 * Map picture built in init from CTBDataHandler.pic and stretched over the whole screen behind
	 * the panel and behind the excerpt.
	 */
	private static ResourceLocation bkgrnd;
	private GuiButton axis;
	private GuiButton allies;
	private GuiButton dontShowExcerpt;
	private GuiButton closeExcerpt;
	private GuiButton showExcerpt;

	/**
	 * Returning false keeps the game running while this screen is open.
	 */
	@Override
	public boolean
			func_73868_f() {
		return false;
	}

	private int am = 1;
	private int sz = 1;
	private RenderItem itemRender;
	private int xSize = 176;
	private int ySize = 166;
	private int guiX;
	private int guiY;
	protected int guiLeft;
	protected int guiTop;
	/**
	 * While true, clicks reach only the buttons and the excerpt overlay is drawn. Init clears it
	 * when the map was last read, and drawing clears it when there are no excerpt lines.
	 */
	public boolean showHistory = true;
	public ArrayList<String> history = new ArrayList();

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c,
				field_146297_k.field_71440_d);
		scaledresolution.func_78326_a();
		// Line width is capped at 400 pixels or the display width minus 40, whichever is smaller;
		// a 300-pixel-wide display gives 260.
		history = HistoryExcerpts.getDescriptionForMap(CTBDataHandler.mapName,
				Math.min(400, field_146297_k.field_71443_c - 40));
		bkgrnd = new ResourceLocation("ctb:textures/gui/maps/" + CTBDataHandler.pic + ".jpg");
		// Centres a 176x166 pane; on a 480-wide screen guiX = (480 - 176) / 2 = 152.
		guiX = (field_146294_l - xSize) / 2;
		guiY = (field_146295_m - ySize) / 2;
		guiLeft = (field_146294_l - xSize) / 2;
		guiTop = (field_146295_m - ySize) / 2;
		int w = (field_146294_l - 240) / 2;
		int h = (field_146295_m - 100) / 2;
		this.allies = new GuiInvisButton(1, w, h, 100, 130, "");
		this.axis = new GuiInvisButton(2, w + 120, h, 120, 130, "");
		closeExcerpt = new GuiCTBButton(4, field_146294_l / 2 - 30, field_146295_m - 20, 60, 20, "Close");
		showExcerpt = new GuiCTBButton(5, field_146294_l - 100, field_146295_m - 20, 100, 20, "Historical Info");
		// Clearing first matters because the button handler calls init again to swap Close and
		// Historical Info, which would otherwise stack duplicates.
		field_146292_n.clear();
		// lastReadHistory is set to the map name when Close is pressed and cleared by Historical
		// Info, so a map's excerpt opens on its own only until it has been read once.
		if (CTBClientTicker.lastReadHistory.equalsIgnoreCase(CTBDataHandler.mapName)) {
			showHistory = false;
		}
		if (showHistory) {
			field_146292_n.add(closeExcerpt);
		}else{
			field_146292_n.add(showExcerpt);
		}
		
		// Player data is requested only when a player entity exists.
		if(field_146297_k.field_71439_g != null){
		    CTB.ctbChannel.sendToServer(new PacketRequestPlayerData(field_146297_k.field_71439_g, 0));
		}
		
	}

	/**
	 * Sorts a click into a side by the screen half it falls in, then into a nation row by its
	 * height, and applies the pick only if team balance allows it.
	 */
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
	    if (showHistory) {
		super.func_73864_a(mouseX, mouseY, mouseButton);
		return;
	    }
	    
	    super.func_73864_a(mouseX, mouseY, mouseButton);
	    // Checked again because the super call may have fired Historical Info, which sets
	    // showHistory; without this the same click would also choose a side.
	    if(showHistory)return;
	    
	    int guiXCentre = field_146294_l / 2;
	    int guiYCentre = field_146295_m / 2;
	    CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
	    int prevSide = ctbPlayer.side;
	    
	    int prevNation = ctbPlayer.selNation;
	    // Any click not exactly on the centre column counts: left is side 1 (allies), right is
	    // side 2 (axis).
	    if (mouseX < guiXCentre || mouseX > guiXCentre) {
		int side = mouseX < guiXCentre ? 1 : 2;
		
		if (ctbPlayer.training) {
		    int csHeight = 192;
		    
		    String[] nations = side == 2 ? CTB.axisNations : CTB.allyNations;
		    for (int x = 0; x < nations.length; x++) {
			// The -88 makes up for using a height of 192 here while drawing uses 288 in training:
			// row 0 spans centre-109 to centre-69 in both (75-96-88 and 75-144-40).
			int posOff = 40 * x - 88;
			
			if (mouseY > guiYCentre - csHeight / 2 + 75 + posOff
				&& mouseY < guiYCentre - csHeight / 2 + 115 + posOff) {
			    CTBClientTicker.trainingCountry = nations[x];
			    ctbPlayer.selClass = 0;
			    ctbPlayer.selKit = -1;
				// Side is reset to 0 before the packet; the method returns after the loop even
				// when no row matched.
				ctbPlayer.side = 0;
			    CTB.ctbChannel.sendToServer(new PacketCTBPlayer(field_146297_k.field_71439_g, true));
			    field_146297_k.field_71439_g.openGui(CTB.instance, 12,
				    field_146297_k.field_71439_g.field_70170_p, 9, 0, 0);
			}
		    }
		    
		    return;
		}
		
		int ax = CTBClientTicker.axisCount;
		int al = CTBClientTicker.allyCount;
		// Joining is allowed when already on that side, when the teams are equal, or when the
		// target team is smaller. With ax=5 and al=3 only allies (side 1) can be picked, and a
		// blocked click does nothing.
		if (ctbPlayer.side == side || (side == 1 && ax > al) || (side == 2 && al > ax) || ax == al) {
		    
		    ctbPlayer.side = side;
		    ctbPlayer.selClass = 0;
		    
		    GuiMapSpawn.selectedSpawn = -1;
		    GuiMapSpawn.selectedBase = -1;
		    GuiMapSpawn.spawnType = 0;
		    // Picks the first base, in CTBDataHandler.bases order, that is among the side's next
		    // capture points. selectedBase stays -1 if none matches or if the list changes during
		    // the scan.
		    ArrayList<CTBBase> bases = CTBDataHandler.getNextCP(ctbPlayer.side);
		    try {
			int bindex = 0;
			for (CTBBase base : CTBDataHandler.bases) {
			    if (bases.contains(base)) {
				GuiMapSpawn.selectedBase = bindex;
				break;
			    }
			    bindex++;
			}
		    }catch(ConcurrentModificationException e) {}
		    
		    int csHeight = 192;
		    
		    // Secondary nations are a comma list. The isEmpty check is needed because splitting an
		    // empty string yields one empty element, which would make a phantom row.
		    String nationString = side == 1 ? CTBDataHandler.secondaryAllies : CTBDataHandler.secondaryAxis;
		    ctbPlayer.selNation = 0;
		    if (!nationString.isEmpty()) {
			String[] nations = nationString.split(",");
			for (int x = 0; x < nations.length; x++) {
			    // Row x spans centre-21+40x to centre+19+40x. The main-nation row (centre-71 to
			    // centre-31) lies above row 0, so a click on it leaves selNation at 0, the main
			    // nation.
			    int posOff = 40 * x;
			    if (mouseY > guiYCentre - csHeight / 2 + 75 + posOff
				    && mouseY < guiYCentre - csHeight / 2 + 115 + posOff) {
				ctbPlayer.selNation = x + 1;
			    }
			}
		    }
		    
		    
		    field_146297_k.func_147118_V()
			    .func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("ctb:click"), 1.0F));
		    PacketCTBPlayer packet = new PacketCTBPlayer(field_146297_k.field_71439_g, true, true);
		    CTB.ctbChannel.sendToServer(packet);
		    // Arms the anthem and nation for the spawn that follows within the minute.
		    CTBClientTicker.anthemTimer = 0;
		    // The screen is closed before any follow-up GUI opens.
		    field_146297_k.field_71439_g.func_71053_j();
		    // A first pick (prevSide 0) in a running non-co-op game opens GUI 12. Outside co-op, a
		    // change of side or nation sends PacketKill with 3, then opens GUI 12 unless the game
		    // type is TDM, where GUI 18 opens only if tdmenu is set.
		    if (prevSide == 0 && CTBDataHandler.hasGame() && !CTBDataHandler.isCoOp()) {
			field_146297_k.field_71439_g.openGui(CTB.instance, 12, field_146297_k.field_71439_g.field_70170_p, 9,
				0, 0);
		    }else if((prevSide != ctbPlayer.side || prevNation != ctbPlayer.selNation) && !CTBDataHandler.isCoOp()) {
		    	CTB.ctbChannel.sendToServer(new PacketKill(field_146297_k.field_71439_g,3));
		    	  if(!CTBDataHandler.gameType.equalsIgnoreCase("TDM"))
		 	    	 field_146297_k.field_71439_g.openGui(CTB.instance, 12, field_146297_k.field_71439_g.field_70170_p, 9,
		 				0, 0);
		    	  else if(CTBDataHandler.tdmenu)
		    		field_146297_k.field_71439_g.openGui(CTB.instance, 18, field_146297_k.field_71439_g.field_70170_p, 9,
	 				0, 0);
		      }
		}			
	    }
	}

	
	protected int paneWidth = 256;
	protected int paneHeight = 202;
	int itt = 0;
	/**
	 * Ticks left to show the "That side is full!" notice.
	 */
	private int joinFailedTimer = 0;

	public void joinFailed() {
		// 60 ticks, three seconds at 20 ticks per second.
		joinFailedTimer = 60;
	}

	@Override
	public void func_73876_c() {
		super.func_73876_c();
		if (joinFailedTimer > 0) {
			joinFailedTimer--;
		}
		// side is set by renderPlayer from the mouse position. s1 rises 10 per tick to a cap of 45
		// (0, 10, 20, 30, 40, 45) while side is 1, and falls 15 per tick to 0 otherwise (45, 30,
		// 15, 0).
		if (side == 1) {
			if (s1 < 45F) {
				s1 += 10;
			}
			if (s1 > 45F) {
				s1 = 45F;
			}
		}else {
			if (side == 1) {
				side = 0;
			}
			if (s1 > 0)
				s1 -= 15;
			if (s1<0) {
				s1 = 0;
			}
		}
		if (side == 2) {
			if (s2 < 45F) {
				s2 += 10;
			}
			if (s2 > 45F) {
				s2 = 45F;
			}
		}else {
			if (s2 > 0)
				s2 -= 15;
			if (s2<0) {
				s2 = 0;
			}
		}
		itt++;
		// Player data is requested again every 10 ticks.
		if (itt % 10 == 0) {
			itt = 0;
			CTB.ctbChannel.sendToServer(new PacketRequestPlayerData(field_146297_k.field_71439_g, 0));
		}
	}

	@Override
	protected void func_146284_a(GuiButton guibutton) {
		// Disabled buttons are ignored.
		if (!guibutton.field_146124_l) return;
		  
		CTBPlayer wwp = CTBPlayer.get(field_146297_k.field_71439_g);
		int prevSide = wwp.side;
	    
		// Button 5 opens the excerpt and button 4 closes it. Each rewrites lastReadHistory before
		// re-running init, so init keeps or clears showHistory and adds the matching button.
		if (guibutton.field_146127_k == 5) {
		  showHistory = true;
		  CTBClientTicker.lastReadHistory = "";
		  func_73866_w_();
		}else if (guibutton.field_146127_k == 4) {
		  showHistory = false;
		  CTBClientTicker.lastReadHistory = CTBDataHandler.mapName;
		  func_73866_w_();
	    }else {
		  // Any other button id acts only when it equals the player's current side, re-sending the
		  // player with class 0 and closing the screen.
		  if (wwp.side == guibutton.field_146127_k) {
			wwp.selClass = 0;
			CTB.ctbChannel.sendToServer(new PacketCTBPlayer(field_146297_k.field_71439_g, true));
			field_146297_k.field_71439_g.func_71053_j();
			if (prevSide == 0 && !CTBDataHandler.isCoOp()) {
			  field_146297_k.field_71439_g.openGui(CTB.instance, 12, field_146297_k.field_71439_g.field_70170_p, 9,
					0, 0);
			}else if (prevSide != wwp.side && !CTBDataHandler.isCoOp()) {
			  CTB.ctbChannel.sendToServer(new PacketKill(field_146297_k.field_71439_g, 3));
			  if (!CTBDataHandler.gameType.equalsIgnoreCase("TDM"))
				field_146297_k.field_71439_g.openGui(CTB.instance, 12, field_146297_k.field_71439_g.field_70170_p, 9,
						0, 0);
		    }
		  }
	    }
	}

	EntitySoldier soldier = null;
	EntitySoldier soldier2 = null;
	ResourceLocation chooseSide = new ResourceLocation("ctb:textures/gui/loadout/chooseSide.png");

	/**
	 * These hold the last mouse position seen by drawScreen.
	 */
	private float xSizeFloat;
	 private float ySizeFloat;
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		GL11.glColor4f((float) 1, (float) 1, (float) 1, (float) 1.0F);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.xSizeFloat = mouseX;
		this.ySizeFloat = mouseY;
		int guiXCentre = field_146294_l / 2;
		int guiYCentre = field_146295_m / 2;
		// With the excerpt hidden, the map picture is drawn full-screen and darkened before the
		// panel; showExcerpt is drawn here directly.
		if (!showHistory) {
			field_146297_k.field_71446_o.func_110577_a(bkgrnd);
			drawFullRect(0, 0, 0, 0, field_146294_l, field_146295_m);
			func_146276_q_();
			showExcerpt.func_146112_a(field_146297_k, mouseX, mouseY);
		}
		GL11.glEnable(GL11.GL_NORMALIZE);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		field_146297_k.field_71446_o.func_110577_a(chooseSide);

		boolean alreadyHovered = false;
		CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
		int csWidth = 384;
		int csHeight = 192;
		// Training mode uses a taller 288 area with a title in place of the panel texture; later
		// row positions derive from csHeight.
		if (ctbPlayer.training) {
			csHeight = 288;
			func_73732_a(field_146289_q, "Choose a nation", guiXCentre, guiYCentre - csHeight / 2, 0xE0E0E0);
		}else {
			drawFullRect(guiXCentre - csWidth / 2, guiYCentre - csHeight / 2, 0, 0, csWidth, csHeight);
		}
		
		if (!CTBDataHandler.secondaryAllies.isEmpty() || ctbPlayer.training) {
			String[] nations = ctbPlayer.training ? CTB.allyNations : CTBDataHandler.secondaryAllies.split(",");
			for (int i = 0; i < nations.length; i++) {
				// Row i spans top+75+40i to top+115+40i; training shifts each row up 40 to fit the
				// full nation lists.
				int posOff = 40 * i;
				
				if (ctbPlayer.training) {
					posOff -= 40;
				}
				
				boolean hovered = false;
				if (mouseX < guiXCentre && mouseY > guiYCentre - csHeight / 2 + 75 + posOff
						&& mouseY < guiYCentre - csHeight / 2 + 115 + posOff) {
					hovered = true;
					// alreadyHovered keeps the main-nation rows from also lighting up while a
					// secondary row is under the mouse.
					alreadyHovered = true;
				}
				int width = csWidth / 2 - 2;
				func_73734_a(guiXCentre - width, guiYCentre - csHeight / 2 + 96 + posOff, guiXCentre,
						guiYCentre - csHeight / 2 + 98 + posOff, hovered ? 0xFFA3A3A3 : 0xFFFFFFFF);
				
				String nation = nations[i];
				field_146297_k.field_71446_o
						.func_110577_a(new ResourceLocation("ctb:textures/gui/countries/" + nation + "base.png"));
				drawFullRect(guiXCentre - csWidth / 2 + 15, guiYCentre - csHeight / 2 + 75 + posOff, 0, 0, 30, 30);
				String cName = CTBPlayer.getNationFullName(nation);
				field_146289_q.func_78261_a(cName, guiXCentre - field_146289_q.func_78256_a(cName) - 10,
						guiYCentre - csHeight / 2 + 85 + posOff, hovered ? 0xFFA3A3A3 : 0xE0E0E0);
				
			}
		}
		
		if (!CTBDataHandler.secondaryAxis.isEmpty() || ctbPlayer.training) {
			String[] nations = ctbPlayer.training ? CTB.axisNations : CTBDataHandler.secondaryAxis.split(",");
			for (int i = 0; i < nations.length; i++) {
				int posOff = 40 * i;
				
				if (ctbPlayer.training) {
					posOff -= 40;
				}
				
				boolean hovered = false;
				if (mouseX > guiXCentre && mouseY > guiYCentre - csHeight / 2 + 75 + posOff
						&& mouseY < guiYCentre - csHeight / 2 + 115 + posOff) {
					hovered = true;
					alreadyHovered = true;
				}
				int width = csWidth / 2 - 2;
				func_73734_a(guiXCentre, guiYCentre - csHeight / 2 + 96 + posOff, guiXCentre + width,
						guiYCentre - csHeight / 2 + 98 + posOff, hovered ? 0xFFA3A3A3 : 0xFFFFFFFF);
				
				String nation = nations[i];
				field_146297_k.field_71446_o
						.func_110577_a(new ResourceLocation("ctb:textures/gui/countries/" + nation + "base.png"));
				drawFullRect(guiXCentre + csWidth / 2 - 45, guiYCentre - csHeight / 2 + 75 + posOff, 0, 0, 30, 30);
				String cName = CTBPlayer.getNationFullName(nation);
				field_146289_q.func_78261_a(cName, guiXCentre + 10, guiYCentre - csHeight / 2 + 85 + posOff,
						hovered ? 0xFFA3A3A3 : 0xE0E0E0);
				GL11.glColor4f((float) 1, (float) 1, (float) 1, (float) 1);
			}
		}
		
		// Training skips the main rows, team counts, full-side notice and excerpt overlay.
		if (ctbPlayer.training) return;
		
		boolean allyHovered = false;
		boolean axisHovered = false;
		if (!alreadyHovered) {
			if (mouseY > guiYCentre - csHeight / 2 + 25 && mouseY < guiYCentre - csHeight / 2 + 65) {
				if (mouseX < guiXCentre) allyHovered = true;
				else if (mouseX > guiXCentre) axisHovered = true;
			}
		}
		
		int width = csWidth / 2 - 2;
		GL11.glColor4f((float) 1, (float) 1, (float) 1, (float) 1);
		// Both team names are left blank when the axis country is Britain.
		String alliesString = CTBDataHandler.axisCountry.equalsIgnoreCase("Britain") ? "" : CTBDataHandler.getAlliesName();
		field_146289_q.func_78261_a(
				alliesString,
				guiXCentre - field_146289_q.func_78256_a(
						alliesString) - 10, guiYCentre - csHeight / 2 + 9, 0xE0E0E0);
		field_146289_q.func_78261_a(
				CTBDataHandler.axisCountry.equalsIgnoreCase("Britain") ? ""
						: CTBDataHandler.getAxisName(), guiXCentre + 10, guiYCentre - csHeight / 2 + 9, 0xE0E0E0);
		
		func_73734_a(guiXCentre - width, guiYCentre - csHeight / 2 + 56, guiXCentre, guiYCentre - csHeight / 2 + 58,
				allyHovered ? 0xFFA3A3A3 : 0xFFFFFFFF);
		field_146297_k.field_71446_o
				.func_110577_a(new ResourceLocation("ctb:textures/gui/countries/" + CTBDataHandler.allyIcon + "base.png"));
		drawFullRect(guiXCentre - csWidth / 2 + 15, guiYCentre - csHeight / 2 + 35, 0, 0, 30, 30);
		String allyCountry = CTBPlayer.getNationFullName(CTBDataHandler.getBaseAllyCountry());
		field_146289_q.func_78261_a(allyCountry, guiXCentre - field_146289_q.func_78256_a(allyCountry) - 10,
				guiYCentre - csHeight / 2 + 45, allyHovered ? 0xFFA3A3A3 : 0xE0E0E0);
		
		GL11.glColor4f((float) 1, (float) 1, (float) 1, (float) 1);
		
		
		func_73734_a(guiXCentre, guiYCentre - csHeight / 2 + 56, guiXCentre + width, guiYCentre - csHeight / 2 + 58,
				axisHovered ? 0xFFA3A3A3 : 0xFFFFFFFF);
		field_146297_k.field_71446_o
				.func_110577_a(new ResourceLocation("ctb:textures/gui/countries/" + CTBDataHandler.axisIcon + "base.png"));
		drawFullRect(guiXCentre + csWidth / 2 - 45, guiYCentre - csHeight / 2 + 35, 0, 0, 30, 30);
		String axisCountry = CTBPlayer.getNationFullName(CTBDataHandler.axisCountry);
		field_146289_q.func_78261_a(axisCountry, guiXCentre + 10, guiYCentre - csHeight / 2 + 45,
				axisHovered ? 0xFFA3A3A3 : 0xE0E0E0);
		GL11.glColor4f((float) 1, (float) 1, (float) 1, (float) 1);
		
		int ax = CTBClientTicker.axisCount;
		int al = CTBClientTicker.allyCount;
		// Each count turns red when that team is larger, the team a click cannot join; the ally
		// count sits top-left and the axis count is right-aligned.
		field_146289_q.func_78261_a("" + ((ax < al) ? EnumChatFormatting.RED : "") + al,
		  guiXCentre - csWidth / 2 + 15, guiYCentre - csHeight / 2 + 9, 0xE0E0E0);
		
		String axString  = "" + ((al < ax)? EnumChatFormatting.RED : "") + ax;
		field_146289_q.func_78261_a(axString,
				guiXCentre + csWidth / 2 - 15 - field_146289_q.func_78256_a(axString), guiYCentre - csHeight / 2 + 9,
				0xE0E0E0);
		
		if (joinFailedTimer > 0) {
			// Colour 0 with 0.8 transparency gives a mostly opaque black box behind the notice.
			drawRect(field_146294_l / 2 - 100, field_146295_m / 2 - 25, field_146294_l / 2 + 100,
					field_146295_m / 2 + 30, 0, 0.8f);
			func_73732_a(field_146289_q, EnumChatFormatting.YELLOW + "That side is full!", field_146294_l / 2,
					field_146295_m / 2, -1);
		}
		
		// Drawn last so the map picture and excerpt cover the whole panel.
		if (showHistory) {
			GL11.glColor4f((float) 1, (float) 1, (float) 1, (float) 1F);
			field_146297_k.field_71446_o.func_110577_a(bkgrnd);
			drawFullRect(0, 0, 0, 0, field_146294_l, field_146295_m);
			func_146276_q_();
			closeExcerpt.func_146112_a(field_146297_k, mouseX, mouseY);
		}
		
		if (!history.isEmpty()) {
			if (showHistory) {
				
				ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c,
						field_146297_k.field_71440_d);
				int w = scaledresolution.func_78326_a();
				scaledresolution.func_78328_b();
				for (int ii = 0; ii < history.size(); ii++) {
					GL11.glPushMatrix();
					if (ii == 0) {
						func_73732_a(field_146289_q, history.get(ii), (w / 2), 8, 16777215);
					}else{
						func_73732_a(field_146289_q, history.get(ii), (w / 2), guiTop + 16 * (ii), 16777215);
					}
					GL11.glPopMatrix();
				}
			}
		}else{
			// With no excerpt lines the overlay is switched off so the side panel stays usable.
			showHistory = false;
		}
		
		GL11.glDisable(GL11.GL_NORMALIZE);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glColor4f((float) 1, (float) 1, (float) 1, (float) 1.0F);
	}

	/**
	 * Fills a flat rectangle. The corners are swapped into order first, so either corner order
	 * works. The colour's RGB bytes are used and alpha comes from transparency.
	 */
	public static void drawRect(int left, int top, int right, int bottom, int color,
			float transparency) {
		int j1;

		if (left < right) {
			j1 = left;
			left = right;
			right = j1;
		}

		if (top < bottom) {
			j1 = top;
			top = bottom;
			bottom = j1;
		}

		float r = (float) (color >> 16 & 255) / 255.0F;
		float g = (float) (color >> 8 & 255) / 255.0F;
		float b = (float) (color & 255) / 255.0F;
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		// Standard source-alpha blending, so transparency mixes the fill with what lies beneath.
		OpenGlHelper.func_148821_a(770, 771, 1, 0);
		GL11.glColor4f(r, g, b, transparency);
		tessellator.func_78382_b();
		tessellator.func_78377_a((double) left, (double) bottom, 0.0D);
		tessellator.func_78377_a((double) right, (double) bottom, 0.0D);
		tessellator.func_78377_a((double) right, (double) top, 0.0D);
		tessellator.func_78377_a((double) left, (double) top, 0.0D);
		tessellator.func_78381_a();
		// Texturing is turned back on for later draws, but blending is left off.
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
	}
	
	/**
	 * Turn angles in degrees animated by updateScreen, 0 to 45; ps1/ps2 keep the last values used
	 * by renderPlayer.
	 */
	private float s1;
	private float ps1 = 0;
	private float s2;
	private float ps2 = 0;
	/**
	 * 0 means neither half is hovered, 1 left, 2 right; set by renderPlayer and read by
	 * updateScreen.
	 */
	private int side = 0;
	/**
	 * Draws an entity at posX/posY. The negative x scale mirrors it, and the body and head yaw are
	 * offset so each figure turns toward the hovered half. The rotation fields are saved first and
	 * restored after drawing, so the entity itself is left unchanged.
	 */
	public void renderPlayer(int posX, int posY, int scale, float mouseX, float sideFlag, EntityLivingBase entity) {
		int guiXCentre = field_146294_l / 2;
		int guiYCentre = field_146295_m / 2;
		
		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		GL11.glPushMatrix();
		GL11.glTranslatef((float) posX, (float) posY, 50.0F);
		GL11.glScalef((float) (-scale), (float) scale, (float) scale);
        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);

        float f2 = entity.field_70761_aq;
        float f3 = entity.field_70177_z;
        float f4 = entity.field_70125_A;
        float f7 = entity.field_70758_at;
        float f8 = entity.field_70759_as;
        GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
        RenderHelper.func_74519_b();
        GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
        // The left figure starts at -48 degrees and turns by +s1, the right at +44 and turns by
        // -s2; with s1 at 45 the left one ends at -3.
        if (sideFlag == 0) {
        	entity.field_70761_aq -= 48;
        	entity.field_70759_as -= 48;
        	if (mouseX < guiXCentre) {
        		side = 1;
        		 entity.field_70761_aq += (s1);	
            	 entity.field_70759_as += (s1);	
        	}else {
        		// Hovering elsewhere resets side only if this figure set it, so the other figure's
        		// value is left alone.
        		if (side == 1) {
        			side = 0;
        		}
        		 entity.field_70761_aq += (s1);	
            	 entity.field_70759_as += (s1);	
        	}
        }else {
        	 entity.field_70761_aq += 44;
        	 entity.field_70759_as += 44;
        	if (mouseX > guiXCentre) {
        		side = 2;
        		 entity.field_70761_aq -= s2;	
            	 entity.field_70759_as -= s2;	
        	}else {
        		if (side == 2) {
        			side = 0;
        		}
        		 entity.field_70761_aq -= s2;	
            	 entity.field_70759_as -= s2;
            	
        	}
        }
        ps1 = s1;
        ps2 = s2;
        
        GL11.glTranslatef(0.0F, entity.field_70129_M, 0.0F);
        RenderManager.field_78727_a.field_78735_i = 180.0F;

        RenderManager.field_78727_a.func_147940_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
        entity.field_70761_aq = f2;
        entity.field_70177_z = f3;
        entity.field_70125_A = f4;
        entity.field_70758_at = f7;
        entity.field_70759_as = f8;
        GL11.glPopMatrix();
        RenderHelper.func_74518_a();
        GL11.glDisable('\u803a');
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(3553);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
		
	}
	
	public void color(int color)
    {
		// Unpacks ARGB; 0x80FF0000 gives a of about 0.5, r 1, g 0, b 0.
		float a = (color >> 24 & 255) / 255.0F;
        float r = (color >> 16 & 255) / 255.0F;
        float g = (color >> 8 & 255) / 255.0F;
        float b = (color & 255) / 255.0F;
        GL11.glColor4f(r, g, b,a);
        
    }
	
	/** Draws the whole bound texture stretched over the given rectangle. */
	public void drawFullRect(int x, int y, int u, int v, int width, int height)
    {
        float f = 0.00390625F;
        float f1 = 0.00390625F;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // u and v are not read: texture coordinates always run 0 to 1, with v 1 at the bottom
        // edge, so the texture fills the rectangle whatever its size.
        tessellator.func_78374_a((double)(x + 0), (double)(y + height), (double)this.field_73735_i, 0.0D, 1.0D);
        tessellator.func_78374_a((double)(x + width), (double)(y + height), (double)this.field_73735_i, 1.0D, 1.0D);
        tessellator.func_78374_a((double)(x + width), (double)(y + 0), (double)this.field_73735_i, 1.0D, 0.0D);
        tessellator.func_78374_a((double)(x + 0), (double)(y + 0), (double)this.field_73735_i, 0.0D, 0.0D);
        tessellator.func_78381_a();
    }

}
