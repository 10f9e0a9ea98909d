/*
 * Draws a full-screen map view: on setup it picks the minimap texture for CTBDataHandler.mapName,
 * falling back to a placeholder, and works out centred bounds. Each frame it draws the background
 * and, except on GuiMapSpawn, a five-slot fireteam panel for the local player's squad. It then
 * renders the minimap through ClientProxy and keeps the returned MapInfo. Static helpers draw
 * tinted or textured quads with the Tessellator and turn world coordinates into minimap pixel
 * offsets.
 */
package ctb.gui.gamemode.minimap;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBPlayer;
import ctb.ClientProxy;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.handlers.squads.Squad;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiMap extends GuiScreen {
	
    private static ResourceLocation placeholder = new ResourceLocation("ctb:textures/gui/maps/minimaps/placeholder.jpg");
    private static ResourceLocation player_marker = new ResourceLocation("ctb:textures/gui/player_marker.png");
    /**
     * Static, so every GuiMap instance shares the texture chosen by the latest setup call.
     */
    private static ResourceLocation map;
    
    
    public boolean func_73868_f() {
        return false;
    }
    
    //Size of gui image
    private int xSize = 176;
    private int ySize = 166;
    
    //guiX and guiY are no longer in use.
    private int guiX, guiY;

	//Boundaries of the gui
    protected int guiLeft;
    protected int guiTop;
	
	//Contains the information about all the objects on the map
	protected MapInfo info = new MapInfo();
	
	@Override
	public void func_73866_w_()
    {
		super.func_73866_w_();

		//Check to see if a map image for the current game exist.
		//If not, use 'the placeholder image'
        ResourceLocation minimap = new ResourceLocation("ctb:textures/gui/maps/minimaps/" + CTBDataHandler.mapName + ".jpg");
        // The bind comes before the lookup below, so the texture is queried only after it has been
        // requested.
        field_146297_k.field_71446_o.func_110577_a(minimap);
        // If the texture found for the name is anything other than TextureUtil.field_111001_a, the
        // game-specific image is kept; otherwise the placeholder is used.
        if(field_146297_k.field_71446_o.func_110581_b(minimap) != TextureUtil.field_111001_a)
        {
        	map = minimap;
        }
        else
        {
        	map = placeholder;
        }
        
        int xCentre = field_146294_l / 2;
        int yCentre = field_146295_m / 2;

        //Define the boundaries of the gui image.
        guiX = (field_146294_l - xSize) / 2;
        guiY = (field_146295_m - ySize) / 2;
        
        //Define the boundaries of the gui
        guiLeft = (field_146294_l - xSize) / 2;
        guiTop = (field_146295_m - ySize) / 2;
        
        int w = (field_146294_l - 240) / 2;
        int h = (field_146295_m - 100) / 2;

        // Empties field_146292_n, so this screen adds no entries to it.
        field_146292_n.clear();
    }

    protected int paneWidth = 256;
    protected int paneHeight = 202;
    
	@Override
	public void func_73876_c() {
		super.func_73876_c();
	}
	
	@Override
   	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
		//Draws the default gui background
        this.func_146276_q_();
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);

	    //Makes sure that the mc's, in-game fonts are all white.
	    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

	    //mmSize is the pixel-size of the minimap, which is always half the screen width.
	    int mmSize = field_146294_l / 2;
	    
	    //Set the size of the (start)deploy button (width/height)
	    int bheight = (int) (field_146294_l / 25.0F);
	    // Layout example for a screen width of 500: bheight = 20, sqButtonWidth = max(50, 60) =
	    // 60, slotWidth = max(166, 120) = 166.
	    int sqButtonWidth = Math.max(field_146294_l / 10, 60);

	    //Fireteam variables for the fireteam panel on the right.
	    int slotWidth = Math.max(field_146294_l / 3, 120);
	    int slotHeight = (int) (bheight / 1.4F);
	    // With width 500 this gives slotHeight = 14, slotBaseX = 500 - 250 + 60 + 12 = 322 and
	    // slotBaseY = (int) 24.44 = 24, so the panel starts in the right half.
	    int slotBaseX = field_146294_l - (field_146294_l / 2) + (sqButtonWidth + sqButtonWidth / 5);
	    int slotBaseY = (int) (bheight + (bheight / 4.5F));
	    
	    //The fireteam panel is not drawn on the spawn map screen.
	    if(!(this instanceof GuiMapSpawn))
	    {
	        //Get the player's fireteam from the squads of their side.
	        CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
	        // A side of 2 selects the axis squads; any other value uses the allied squads.
	        Squad[] squads = ctbPlayer.side == 2 ? CTBDataHandler.axisSquads : CTBDataHandler.allySquads;
	        // A negative or out-of-range squad index means no fireteam, so the panel is skipped
	        // entirely.
	        if(ctbPlayer.squad >= 0 && ctbPlayer.squad < squads.length)
	        {
	        	Squad squad = squads[ctbPlayer.squad];
	        	EntityLivingBase[] squad_members = squad.getSquadMembers();
	        	
	        	//Draw appropriate fireteam name above the slots (top-right)
	        	this.func_73731_b(field_146289_q, EnumChatFormatting.AQUA + "- Fireteam " + squad.name + " -", slotBaseX, slotBaseY - (this.field_146289_q.field_78288_b * 2), 0xFFFFFFFF);
	        	
	        	int i = 0;
	        	// Always draws exactly five slots, stacked downwards one slotHeight apart.
	        	while(i < 5)
	        	{
	        		//Get the appropriate y position for the current slot.
	        		int slotY = slotBaseY + (slotHeight * i);
	        		
		        	//Check if the current slot is open or not
	        		if(squad.isSlotOpen(i))
	        		{
	        			// Slot 0 is the leader's slot, so its empty label differs from the others.
	        			String text = i == 0 ? "Fireteam Leader - Empty" : "Empty";
		                this.func_73731_b(this.field_146289_q, text, slotBaseX + (slotWidth / 50), slotY + (slotHeight / 2) - (this.field_146289_q.field_78288_b / 2), 0xFFFFFFFF);
	        		}
	        		else
	        		{
	        			EntityLivingBase entity = squad_members[i];
	        			// An occupied slot holding anything other than a player gets no text, only
	        			// its background bar.
	        			if(entity instanceof EntityPlayer)
	        			{
	        	        	CTBPlayer squadPlayer = CTBPlayer.get((EntityPlayer)entity);
	        				String className = i == 0 ? "Fireteam Leader" : squadPlayer.getClassName();
	    	                // The local player's own name is greyed; the class name on the next
	    	                // line is measured with func_78256_a so it ends slotWidth / 50 before
	    	                // the slot's right edge.
	    	                this.func_73731_b(this.field_146289_q, ((entity == this.field_146297_k.field_71439_g) ? EnumChatFormatting.GRAY : "") + entity.func_70005_c_(), slotBaseX + (slotWidth / 50), slotY + (slotHeight / 2) - (this.field_146289_q.field_78288_b / 2), 0xFFFFFFFF);
	        	        	this.func_73731_b(this.field_146289_q, className, slotBaseX + slotWidth - this.field_146289_q.func_78256_a(className) - (slotWidth / 50), slotY + (slotHeight / 2) - (this.field_146289_q.field_78288_b / 2), 0xFFFFFFFF);
	        			}
	        		}
	                // Alternates slot shading: odd indices get alpha 0.2 and even ones 0.05, all
	                // white.
	                drawRect(slotBaseX, slotY, slotBaseX + slotWidth, slotY + slotHeight, 0xFFFFFF, ((i + 1) % 2 == 0) ? 0.2F : 0.05F);
	        		i++;
	        	}
	        }
	    }
	    
		//Render the minimap.
		this.info = ClientProxy.renderMinimap(field_146294_l, field_146295_m, 
	    		false, mmSize);
    }

    /**
     * Normalises the corners so left >= right and top >= bottom, then draws one flat quad in the
     * colour's RGB at the given alpha. For example, 0xFFFFFF gives red = green = blue = 1.0.
     * Texturing is turned off only while drawing and blending only while drawing.
     */
    public static void drawRect(int left, int top, int right, int bottom, int color, float transparency)
    {
        if (left < right)
        {
            int i = left;
            left = right;
            right = i;
        }

        if (top < bottom)
        {
            int j = top;
            top = bottom;
            bottom = j;
        }

        float red = (float)(color >> 16 & 255) / 255.0F;
        float green = (float)(color >> 8 & 255) / 255.0F;
        float blue = (float)(color & 255) / 255.0F;
        Tessellator tessellator = Tessellator.field_78398_a;
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glColor4f(red, green, blue, transparency);
        tessellator.func_78382_b();
        tessellator.func_78377_a((double)left, (double)bottom, 0.0D);
        tessellator.func_78377_a((double)right, (double)bottom, 0.0D);
        tessellator.func_78377_a((double)right, (double)top, 0.0D);
        tessellator.func_78377_a((double)left, (double)top, 0.0D);
        tessellator.func_78381_a();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }
    
    /**
     * Maps a world x inside (minX, maxX) to a pixel offset, mirrored so minX lands at minimapSize
     * and maxX near 0. Example: minX 0, maxX 100, p.x 25, minimapSize 200 gives mtp 0.25, x 50 and
     * a result of 150. Above maxX it returns size / 2; at or below minX it returns minimapSize.
     */
    public static int getScreenXFromPosition(Position p, double minX, double maxX, int size, int minimapSize)
    {
    	int x = 0;
    	if(p.x > minX && p.x < maxX)
    	{
        	double mtp = (p.x - minX) / (maxX - minX);
        	x = Math.abs((int)(mtp * minimapSize));
    	}
    	else if(p.x > maxX)
    	{
    		x = (minimapSize - (size / 2));
    	}
        return minimapSize - x;
    }
    
    /**
     * Same mirrored mapping as the x version, but a z above maxZ returns 0 rather than size / 2.
     */
    public static int getScreenZFromPosition(Position p, double minZ, double maxZ, int size, int minimapSize)
    {
    	int z = 0;
    	if(p.z > minZ && p.z < maxZ)
    	{
    		double mtp = (p.z - minZ) / (maxZ - minZ);
    		z = Math.abs((int)(mtp * minimapSize));
    	}
    	else if(p.z > maxZ)
    	{
    		z = minimapSize;
    	}
        return minimapSize - z;
    }
    
    /**
     * Returns where d lies in the min..max span as a fraction that is not clamped: 5 in 0..10
     * gives 0.5, and 15 gives 1.5. A zero span is replaced by 0.0001 to avoid dividing by zero.
     */
    public static double getMultiplyerFor(double d, double min, double max)
    {
    	double mm = max - min;
    	if(mm == 0)
    	{
    		mm = 0.0001;
    	}
		double mtp = (d - min) / mm;
    	return mtp;
    }
    
    /**
     * Draws a textured quad at depth 0 over the given UV range; invert swaps both the U and V
     * ends, turning the image by 180 degrees.
     */
    public static void drawFullRectUV(int x, int y, int width, int height, boolean invert, double minU, double maxU, double minV, double maxV)
    {
    	int zLevel = 0;
        float texelU = 0.00390625F;
        float texelV = 0.00390625F;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a((double)(x + 0        ), (double)(y + height), (double)zLevel, (invert)?maxU:minU, (invert)?minV:maxV);
        tessellator.func_78374_a((double)(x + width    ), (double)(y + height), (double)zLevel, (invert)?minU:maxU, (invert)?minV:maxV);
        tessellator.func_78374_a((double)(x + width    ), (double)(y + 0       ), (double)zLevel, (invert)?minU:maxU, (invert)?maxV:minV);
        tessellator.func_78374_a((double)(x + 0        ), (double)(y + 0       ), (double)zLevel, (invert)?maxU:minU, (invert)?maxV:minV);
        tessellator.func_78381_a();
    }
    
    /**
     * Draws the whole texture (UV 0..1) over the rectangle, using field_73735_i as the depth
     * coordinate.
     */
    public void drawFullRect(int x, int y, int width, int height)
    {
        float texelU = 0.00390625F;
        float texelV = 0.00390625F;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a((double)(x + 0        ), (double)(y + height), (double)this.field_73735_i, 0.0D, 1.0D);
        tessellator.func_78374_a((double)(x + width    ), (double)(y + height), (double)this.field_73735_i, 1.0D, 1.0D);
        tessellator.func_78374_a((double)(x + width    ), (double)(y + 0       ), (double)this.field_73735_i, 1.0D, 0.0D);
        tessellator.func_78374_a((double)(x + 0        ), (double)(y + 0       ), (double)this.field_73735_i, 0.0D, 0.0D);
        tessellator.func_78381_a();
    }
    
}
