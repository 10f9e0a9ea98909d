/*
 * Lets the player pick a spawn position from a list built out of game-mode data, step through it,
 * and spawn there. func_73866_w_ fills the list from the game type, the player's side and whether
 * they play a vehicle class, then creates the buttons. setButtons re-adds them and sends the
 * selected position to the server under id 2016 on every call, so each arrow press updates it.
 * Spawn Here sets choseSpawn, turns the player toward a random target base and closes the screen;
 * func_146281_b sends the lobby position under id 2017 only when choseSpawn is still false.
 */
package ctb.gui.gamemode;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBClientTicker;
import ctb.CTBPlayer;
import ctb.CTBServerTicker;
import ctb.buttons.GuiCTBButton;
import ctb.buttons.GuiColoredButton;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.handlers.music.MusicHandler;
import ctb.packet.PacketClass;
import ctb.packet.PacketMisc;
import ctb.packet.PacketOpenGui;
import ctb.progression.CTB2Class;
import ctb.progression.ProgressionSystem;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiChooseSpawn  extends GuiScreen
{
	private int xSize = 176;

	private int ySize = 166;

	private int guiX;

	private int guiY;

	/**
	 * Set to the player's side minus one in func_73866_w_, so side 0 gives -1.
	 */
	private int type = 0;

	private GuiButton change;
	
	private GuiButton left;
	
	private GuiButton right;
	
	private GuiButton doneButton;
	
	private GuiButton clas;
	
	private GuiButton loadout;

	private GuiButton lde, rde;
	
	private GuiButton spawn;

    protected int guiLeft;
    
    protected int guiTop;
	
	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	public GuiChooseSpawn()
	{
		super();
		field_146296_j = new RenderItem();
	}

	private int stackSize = 1;
	
	Position prevPos;
	
	/**
	 * Index into spawns; the arrow buttons wrap it at both ends.
	 */
	private int selSpawn = 0;
	
	ArrayList<Position> spawns = new ArrayList<Position>();
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		
		// The same id 7 packet is sent again with 1 instead of 0 on the early exit, on spawning
		// and in func_146281_b.
		CTB.ctbChannel.sendToServer(new PacketMisc(7, field_146297_k.field_71439_g, 0, 0));
		
		CTBPlayer wwp = CTBPlayer.get(field_146297_k.field_71439_g);

		boolean vehicle = wwp.isVehicleClass();
		
		spawns.clear();
		
		// KOTH offers every base; other modes offer only the next control points for the player's
		// side.
		ArrayList<CTBBase> bases = CTBDataHandler.gameType.equalsIgnoreCase("KOTH") ? CTBDataHandler.bases : CTBServerTicker.getNextCP(wwp.side); 
		
		// Attack spawns are added in Assault, or in FinalStand for the attacking side, but only
		// once no next control point remains for that side; in ZombieSurv they are always added.
		if(((CTBDataHandler.gameType.equalsIgnoreCase("Assault") || (CTBDataHandler.gameType.equalsIgnoreCase("FinalStand") && wwp.side == CTBDataHandler.attackingSide)) && CTBServerTicker.getNextCP(wwp.side).isEmpty()) || CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv"))
		{
			spawns.addAll(CTBDataHandler.attackSpawns);
		}
		
		for(CTBBase bs : bases)
		{
			ArrayList<Position> fspawns = (vehicle ? bs.vehicleSpawns : bs.spawns);
			ArrayList<Position> enSpawns = (vehicle ? bs.enVehicleSpawns : bs.enSpawns);
			
			if(CTBDataHandler.gameType.equalsIgnoreCase("KOTH"))
			{
				// In KOTH side 1 takes each base's friendly list and any other side takes its
				// enemy list.
				spawns.addAll(wwp.side == 1 ? fspawns : enSpawns); 
			} else
			{
				// A base with originalSide 0 gives its friendly list to side 1 only; otherwise the
				// friendly list goes to the side equal to originalSide, e.g. originalSide 2 gives
				// side 2 fspawns and side 1 enSpawns.
				spawns.addAll(bs.originalSide == 0 ? wwp.side == 1 ? fspawns : enSpawns : wwp.side == bs.originalSide ? fspawns : enSpawns); 
			}
		}
	
		if(CTBDataHandler.gameType.equalsIgnoreCase("QuickSkirmish"))
		{
			if(!CTBDataHandler.allySpawns.isEmpty() && !CTBDataHandler.axisSpawns.isEmpty())
			{
				// Only the first ally or axis spawn is added, and only when both lists have
				// entries.
				spawns.add(wwp.side == 1 ? CTBDataHandler.allySpawns.get(0) : CTBDataHandler.axisSpawns.get(0));
			}
		}
		
		// Warzone fallback when nothing was found: every base whose originalSide equals the
		// player's side contributes its spawns.
		if(CTBDataHandler.gameType.equalsIgnoreCase("Warzone") && spawns.isEmpty())
		{
			ArrayList<CTBBase> bases2 = CTBDataHandler.bases;
			
			for(CTBBase bs : bases2)
			{
				if(bs.originalSide == wwp.side)
				{
					spawns.addAll(vehicle ? bs.vehicleSpawns : bs.spawns);
				}
			}
			
		}
		
		prevPos = new Position(field_146297_k.field_71439_g.field_70165_t, field_146297_k.field_71439_g.field_70163_u - 1, field_146297_k.field_71439_g.field_70161_v);
		
		if(!spawns.isEmpty())
		{
			Position position = spawns.get(0);
			// Sends the first entry at once; setButtons later sends the randomly chosen one.
			CTB.ctbChannel.sendToServer(new PacketOpenGui(field_146297_k.field_71439_g, 2016, position.x, position.y, position.z));
		}
		
		type = wwp.side - 1;

		// Reads as (type < 0 and not co-op and not QuickSkirmish) or an empty list: a side-0
		// player outside co-op and QuickSkirmish, or anyone without spawns, gets the screen closed
		// before any button exists.
		if(type < 0 && !CTBDataHandler.isCoOp() && !CTBDataHandler.gameType.equalsIgnoreCase("QuickSkirmish") || spawns.isEmpty())
		{
			CTB.ctbChannel.sendToServer(new PacketMisc(7, field_146297_k.field_71439_g, 1, 0));
			field_146297_k.field_71439_g.func_71053_j();
			return;
		}

        ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
        int k = scaledresolution.func_78326_a();
        int l = scaledresolution.func_78328_b();
        this.guiLeft = (this.field_146294_l - this.xSize) / 2;
        this.guiTop = (this.field_146295_m - this.ySize) / 2;

		this.guiX = (this.field_146294_l - this.xSize) / 2;
		this.guiY = (this.field_146295_m - this.ySize) / 2;
		
		// The arrows are placed from field_146294_l, the other buttons from the scaled width k,
		// all against the scaled height l.
		left = new GuiColoredButton(1, this.field_146294_l / 2 - 180, l - 30, 60, 20, "<", new Position(0.3, 0.3, 0.5));
		right = new GuiColoredButton(2, this.field_146294_l / 2 + 120, l - 30, 60, 20, ">", new Position(0.3, 0.3, 0.5));
		
		((GuiColoredButton)left).lined = false;
		((GuiColoredButton)right).lined = false;
		
		this.doneButton = new GuiCTBButton(3, k / 2 - 50, l - 20, 100, 20, "Exit");
		spawn = new GuiCTBButton(10, k / 2 - 100, l - 40, 200, 40, "Spawn Here");

		clas = new GuiCTBButton(13, 20, 10, 150, 30, "Choose Class");
		loadout = new GuiCTBButton(14, k - 20 - 150, 10, 150, 30, "Edit Loadout");
		
		Random rand = new Random();
		
		if(!spawns.isEmpty())
		{
			// Starts on a random entry, e.g. 4 spawns give an index of 0 to 3.
			selSpawn = rand.nextInt(spawns.size());
		}

		setButtons();
	}
	
	boolean choseSpawn = false;
	
	public static String[] sideName = {"Players", "Allies", "Axis"};
	
	public void setButtons()
	{
		this.field_146292_n.clear();
        ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
        int k = scaledresolution.func_78326_a();
        int l = scaledresolution.func_78328_b();
        
		// Edit Loadout is enabled only when ProgressionSystem.classes holds a non-empty entry for
		// the player's side as mapped by CTBDataHandler.getSide.
		if(ProgressionSystem.classes.get(CTBDataHandler.getSide(CTBPlayer.get(field_146297_k.field_71439_g).side)) == null || ProgressionSystem.classes.get(CTBDataHandler.getSide(CTBPlayer.get(field_146297_k.field_71439_g).side)).isEmpty())
		{
			loadout.field_146124_l = false;
		} else 
		{
			loadout.field_146124_l = true;
		}

		// The same button objects are re-added on every call, so their enabled state and position
		// carry over.
		field_146292_n.add(spawn);
		field_146292_n.add(loadout);
		
		field_146292_n.add(left);
		field_146292_n.add(right);

		field_146292_n.add(clas);
		
		if(!spawns.isEmpty())
		{
			Position position = spawns.get(selSpawn);
			CTB.ctbChannel.sendToServer(new PacketOpenGui(field_146297_k.field_71439_g, 2016, position.x, position.y, position.z));
		}
	}
	
	@Override
	public void func_146281_b()
	{
		CTB.ctbChannel.sendToServer(new PacketMisc(7, field_146297_k.field_71439_g, 1, 0));
		// Leaving without spawning sends the lobby position under id 2017, which also makes the
		// player visible again.
		if(!choseSpawn)
		{
			Position lobby = CTBDataHandler.lobbySpawn; 
			
			CTB.ctbChannel.sendToServer(new PacketOpenGui(field_146297_k.field_71439_g, 2017, lobby.x, lobby.y, lobby.z));

		}
	}
	
	
	protected void func_146284_a(GuiButton guibutton)
	{
		if (guibutton.field_146124_l)
		{
			if ((guibutton.field_146127_k == 0))
			{
				FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
			}
			else if(guibutton.field_146127_k == 1)
			{
				// Left wraps from the first entry to the last, e.g. with 3 spawns index 0 becomes
				// 2.
				if(selSpawn <= 0)
				{
					selSpawn = spawns.size() - 1; 
				} else
				{
					selSpawn--;
				}
				setButtons();
			} else if(guibutton.field_146127_k == 2)
			{
				// Right wraps from the last entry back to 0.
				if(selSpawn >= spawns.size() - 1)
				{
					selSpawn = 0; 
				} else
				{
					selSpawn++;
				}
				setButtons();
			} else if(guibutton.field_146127_k == 3)
			{
				FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
			}
			else if (guibutton.field_146127_k == 10)
			{
				// Set before closing so func_146281_b skips sending the lobby position.
				choseSpawn = true;

				CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
				
				Random rand = new Random();
				
				// Assault and FinalStand aim at the defending side's next control points; other
				// modes aim at the opposing side's, where side 2 maps to 1 and any other side to
				// 2.
				ArrayList<CTBBase> bases = CTBDataHandler.getNextCP(CTBDataHandler.gameType.equalsIgnoreCase("Assault") || CTBDataHandler.gameType.equalsIgnoreCase("FinalStand") ? CTBDataHandler.getDefendingSide() : (ctbPlayer.side == 2 ? 1 : 2));
				
				if(!bases.isEmpty())
				{
					// Turn the player to face a random target base
					CTBBase base = bases.get(rand.nextInt(bases.size()));
					// Offset from the player's eye height to the base's position gives the look
					// direction.
					double d0 = base.position.x - this.field_146297_k.field_71439_g.field_70165_t;
			        double d1 = base.position.y - (this.field_146297_k.field_71439_g.field_70163_u + field_146297_k.field_71439_g.func_70047_e());
			        double d2 = base.position.z - this.field_146297_k.field_71439_g.field_70161_v;
			        double d3 = (double)MathHelper.func_76133_a(d0 * d0 + d2 * d2);
			        // Yaw is atan2(dz, dx) in degrees minus 90, so a base straight along +z (dx 0)
			        // gives a yaw of 0; pitch is the negated angle of dy over the horizontal
			        // distance d3.
			        float f = (float)(Math.atan2(d2, d0) * 180.0D / Math.PI) - 90.0F;
			        float f1 = (float)(-(Math.atan2(d1, d3) * 180.0D / Math.PI));
			        // Pitch moves at most 10 degrees per press; yaw uses a step of 360 from
			        // field_70759_as, so it reaches the target in one call.
			        field_146297_k.field_71439_g.field_70125_A = updateRotation(field_146297_k.field_71439_g.field_70125_A, f1, 10.0F);
			        field_146297_k.field_71439_g.field_70177_z = updateRotation(field_146297_k.field_71439_g.field_70759_as, f, 360.0F);
				}

				// The class packet is skipped in ZombieSurv, for side 0, or when no class is
				// selected (-1).
				if(!CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv") && ctbPlayer.side != 0 && ctbPlayer.selClass != -1)
				{
					CTB.ctbChannel.sendToServer(new PacketClass(field_146297_k.field_71439_g, 0));
				}
	
				CTB.ctbChannel.sendToServer(new PacketMisc(7, field_146297_k.field_71439_g, 1, 0));
				field_146297_k.field_71460_t.field_78516_c.func_78444_b();

				// The anthem starts only while anthemTimer is below 1200; setting it to 1200 stops
				// repeat presses from restarting it until the timer drops below that again.
				if(CTBClientTicker.anthemTimer < 1200)
        		{
	        		CTBClientTicker.anthemTimer = 1200;
	        		CTBClientTicker.showCountryTimer = 120;
	        		MusicHandler.mh.playAnthem(field_146297_k.field_71439_g);
        		}
				field_146297_k.field_71439_g.func_71053_j();
			} else if (guibutton.field_146127_k == 12)
			{
				// Removes the selected entry and steps back one unless already at 0, e.g. with 3
				// spawns and index 2, removal leaves 2 entries with index 1.
				if(selSpawn < spawns.size())
				{
					spawns.remove(selSpawn);

					if(selSpawn != 0)
					{
						selSpawn--;
					}

				}
				setButtons();

			} else if(guibutton.field_146127_k == 13)
			{
				field_146297_k.field_71439_g.openGui(CTB.instance, 12, field_146297_k.field_71439_g.field_70170_p,  9, 0, 0);
			} else if(guibutton.field_146127_k == 14)
			{
				field_146297_k.field_71439_g.func_71053_j();
				// Closes this screen before opening id 13, passing the selected class as the first
				// coordinate argument.
				field_146297_k.field_71439_g.openGui(CTB.instance, 13, field_146297_k.field_71439_g.field_70170_p, CTBPlayer.get(field_146297_k.field_71439_g).selClass,  9, 0);
			}
		}
	}

	/**
	 * Moves an angle toward a target angle, by at most the given step.
	 */
	private float updateRotation(float angle, float target, float maxStep)
    {
        // The difference from func_76142_g is clamped to plus or minus maxStep, so a difference of
        // 25 with a step of 10 returns angle + 10.
        float f3 = MathHelper.func_76142_g(target - angle);

        if (f3 > maxStep)
        {
            f3 = maxStep;
        }

        if (f3 < -maxStep)
        {
            f3 = -maxStep;
        }

        return angle + f3;
    }
	
	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		
		// Each update turns the player's yaw by 1 degree and holds pitch at 0 while this screen is
		// open.
		this.field_146297_k.field_71439_g.field_70177_z += 1F;
        
        this.field_146297_k.field_71439_g.field_70125_A = 0;

	}
	
	@Override
	public void func_73863_a(int par1, int par2, float par3)
	{
		// The background is drawn only for side 1 with an empty spawn list.
		if(type == 0 && spawns.isEmpty())
		{
			func_146278_c(0);
		}
		GL11.glColor4f(1, 1, 1, 1);

		GL11.glPushMatrix();
        GL11.glScalef(1, 1, 1);
        GL11.glPopMatrix();
		
		super.func_73863_a(par1, par2, par3);
		
        ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
        int k = scaledresolution.func_78326_a();
        int l1 = scaledresolution.func_78328_b();
        
        if(spawns.isEmpty())
		{
			// The message is centred at half the scaled width, less half its rendered width, and
			// drawn at half the scaled height.
			String nospawns = EnumChatFormatting.DARK_RED.toString() + "This base has no spawnpoints";
			field_146289_q.func_78261_a(nospawns, k / 2 - this.field_146289_q.func_78256_a(nospawns) / 2, l1 / 2, 14737632);
		}
		
		prevPage = 0;
	}
	
	
	private int prevPage = 0;
	
	protected int paneWidth = 256;
    protected int paneHeight = 202;

	
	
}
