/*
 * Builds a class-and-kit selection screen for the player's nation, or the training country while
 * training. When the screen opens, it restores or chooses a class and calls setButtons, which
 * rebuilds the button list. Each frame the draw method paints the side menu, cooldown timers and
 * kit tiles, and shows a dressed soldier preview. The click handler shares selClass, selKit,
 * soldier and gunStack with the draw method: it changes the selection and clears the cached
 * preview so the next frame rebuilds it. The Choose Class button stores the choice on the
 * CTBPlayer, sends it to the server, and then either closes the screen or opens a follow-up gui.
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
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.api.Kit;
import ctb.handlers.api.KitRegistry;
import ctb.handlers.gamemodes.ArmorHandler;
import ctb.items.ItemGun;
import ctb.packet.PacketCTBPlayer;
import ctb.packet.PacketClass;
import ctb.progression.CTB2Class;
import ctb.progression.ProgressionSystem;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiClassSelection extends GuiScreen
{
	/**
	 * Button with id 1 at the bottom left, 131 wide to match the side menu drawn in the draw
	 * method; setButtons adds it back each time it clears the list.
	 */
	private GuiButton done;

	/**
	 * Captured when the screen opens; the draw method returns early while it is null.
	 */
	private CTBPlayer ctbPlayer;

	/**
	 * Passed on as the value 5 (true) or 0 (false) when the Choose Class button opens gui 13 or
	 * gui 29.
	 */
	private boolean first;

	public GuiClassSelection(boolean isFirst)
	{
		this.field_146296_j = new RenderItem();
		this.first = isFirst;
		// bkgrnd is static, so each new screen replaces the background for every instance, using
		// the picture name CTBDataHandler holds at that moment.
		this.bkgrnd = new ResourceLocation("ctb:textures/gui/maps/"+CTBDataHandler.pic+".jpg");
	}

	/**
	 * Index into the full class list for the current nation, not into the visible rows, because
	 * name button ids are 1000 plus that same index.
	 */
	private int selClass = 0;

	/**
	 * Returning false keeps the game running while this screen is open.
	 */
	public boolean func_73868_f()
	{
		return false;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void func_73866_w_()
	{
		super.func_73866_w_();
		ctbPlayer = CTBPlayer.get(this.field_146297_k.field_71439_g);

		ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
		int h = scaledresolution.func_78328_b();
		// Centre the GUI origin
		this.guiLeft = (this.field_146294_l - 176) / 2;
		this.guiTop = (this.field_146295_m - 166) / 2;
		// Add the buttons
		done = new GuiCTBButton(1, 0, h - 30, 131, 30, "Choose Class");

		if (field_146297_k.field_71474_y.field_74335_Z == 1)
			((GuiCTBButton)done).textScale = 1.25F;

		// Classes are keyed by the training country while training and by the player's nation
		// otherwise; the same lookup is repeated in setButtons, the click handler and the draw
		// method.
		ArrayList<CTB2Class> classes = ProgressionSystem.classes.get((ctbPlayer.training?CTBClientTicker.trainingCountry:ctbPlayer.getNation()));
		if (classes != null && !classes.isEmpty())
		{
			// A stored selection is reused only if it still fits the list, otherwise selClass
			// stays at 0.
			if (ctbPlayer.selClass >= 0 && ctbPlayer.selClass < classes.size()) 
				selClass = ctbPlayer.selClass;
			// On an airborne-only side outside training, the first Paratrooper or Cavalry class
			// replaces any stored choice, since setButtons shows only those classes there.
			if (CTBDataHandler.airborneOnly(ctbPlayer.side) && !ctbPlayer.training)
			{
				for (int i = 0; i < classes.size(); i++) 
					if (classes.get(i).name.equalsIgnoreCase("Paratrooper") || classes.get(i).name.equalsIgnoreCase("Cavalry"))
					{
						selClass = i;
						break;
					}
			}
			setButtons();
		}
		else
			this.field_146297_k.field_71439_g.func_71053_j();
	}

	/**
	 * Rebuilds every button from the current selection: the done button, one name per visible
	 * class, one tile per owned kit, and the buy tile; it runs on open, on each selection change,
	 * and while cooldowns tick.
	 */
	public void setButtons() 
	{
		ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
		int w = scaledresolution.func_78326_a();
		this.field_146292_n.clear();
		this.field_146292_n.add(done);

		int row = 0;

		ArrayList<CTB2Class> classes = ProgressionSystem.classes.get((ctbPlayer.training?CTBClientTicker.trainingCountry:ctbPlayer.getNation()));

		if (classes != null && !classes.isEmpty())
		{
			for(int i = 0; i < classes.size(); i++)
			{
				CTB2Class clas = classes.get(i);
				// A class passes the first test in training, on a side that is not airborne-only,
				// or when it is Paratrooper or Cavalry; the inner test groups as (hasAirborne and
				// not training) or (neither Paratrooper nor Cavalry).
				if (ctbPlayer.training || !CTBDataHandler.airborneOnly(ctbPlayer.side) || clas.name.equalsIgnoreCase("Paratrooper") || clas.name.equalsIgnoreCase("Cavalry"))
					if (CTBDataHandler.hasAirborne(ctbPlayer.side) && !ctbPlayer.training || (!clas.name.equalsIgnoreCase("Paratrooper") && !clas.name.equalsIgnoreCase("Cavalry")))
					{
						// Vehicle classes are hidden when no next base has a vehicle spawn point,
						// so row numbers close up over them.
						if (ctbPlayer.isVehicleClass(clas.name) && !hasVehicleBases()) continue;
						// The selected class gets a dark gray prefix, but a running cooldown below
						// replaces the text with a red name and drops that prefix.
						String text = (selClass == i?EnumChatFormatting.DARK_GRAY:"") + "" + clas.name;

						if (ctbPlayer.isVehicleClass(clas.name) || clas.name.equalsIgnoreCase("Marksman")) 
						{
							//Cooldown
							int cooldown = ctbPlayer.getCooldownForClass(clas.name) / 20;
							if (cooldown > 0) 
								text = EnumChatFormatting.RED+clas.name;
						}

						int fontHeight = this.field_146289_q.field_78288_b;
						GuiInvisButton nameButton;
						// When that game setting equals 1, rows are three font heights apart with
						// text at double scale, instead of two font heights apart.
						if (field_146297_k.field_71474_y.field_74335_Z == 1)
						{
							nameButton = new GuiInvisButton(1000+i, 16, 22 + fontHeight * 3 * row, this.field_146289_q.func_78256_a(text), fontHeight, text);
							nameButton.scale = 2.0F;
						}
						else
							nameButton = new GuiInvisButton(1000+i, 20, 22 +  fontHeight * 2 * row, this.field_146289_q.func_78256_a(text), fontHeight, text);

						nameButton.drawText = true;
						this.field_146292_n.add(nameButton);

						row++;
					}
			}
			if (ctbPlayer == null) return;
			ArrayList<Kit> kits = KitRegistry.kits_per_side.get(ctbPlayer.training ? CTBClientTicker.trainingCountry.toUpperCase() : ctbPlayer.getNation().toUpperCase());
			if (kits != null && !kits.isEmpty())
			{
				// Tile size is one eighth of the raw display height, not the scaled height, and
				// tiles fill columns of three from the right edge inward.
				int scale = field_146297_k.field_71440_d/8;
				int x = scale;
				int y = 1;
				int pos = 0;
				boolean first = true;
				for(Kit kit : kits)
				{
					// For Germany the first kit gets no tile, but pos still advances so later ids
					// still match list indexes.
					if (first && ctbPlayer.getNation().equalsIgnoreCase("Germany"))
					{
						first = false;
						pos++;
						continue;
					}
					else if (first && ctbPlayer.getNation().equalsIgnoreCase("UK") && pos==4)
					{
						first = false;
						pos++;
						continue;
					}
					// Only kits whose id or kitID is in CTB.localKits get a clickable tile with id
					// 2000 plus pos; locked kits still take a slot so the grid matches the draw
					// method.
					if (CTB.localKits.contains(kit.id) || CTB.localKits.contains(kit.kitID))
					{
						GuiInvisButton kitButton = new GuiInvisButton(2000+pos, w - x - 20, 20*y + scale*(y-1), scale, scale, "");
						this.field_146292_n.add(kitButton);
					}
					pos++;
					y++;
					if (y == 4)
					{
						y = 1;
						x += scale + 20;
					}
				}
				// After the loop, x and y point at the next free slot, where the buy tile with id
				// 42 goes.
				GuiInvisButton kitButton = new GuiInvisButton(42, w - x - 20, 20*y + scale*(y-1), scale, scale, "");
				this.field_146292_n.add(kitButton); 
			}
		}
		else
			this.field_146297_k.field_71439_g.func_71053_j();
	}

	/**
	 * Index into the nation's kit list, or -1 for no kit; a class change resets it.
	 */
	private int selKit = -1;

	/**
	 * Fired when a control is clicked. This is where you do all the processing
	 * of your button clicks.
	 */
	protected void func_146284_a(GuiButton guibutton)
	{
		// A fresh CTBPlayer is fetched here and hides the field of the same name, although the
		// cooldown checks below still use the field.
		CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
		ArrayList<CTB2Class> classes = ProgressionSystem.classes.get((ctbPlayer.training?CTBClientTicker.trainingCountry:ctbPlayer.getNation()));
		if (guibutton.field_146124_l)
		{
			// Ids are split by range: 2000 and up are kit tiles, 1000 to 1999 are class names, 42
			// is the buy tile, and 1 is Choose Class.
			if (guibutton.field_146127_k >= 2000)
			{
				int id = guibutton.field_146127_k-2000;
				// Clicking the selected kit again clears the selection and the preview, and
				// returns without rebuilding the buttons.
				if (selKit == id)
				{
					selKit = -1;
					soldier = null;
					gunStack = null;
					return;
				}
				selKit = id;
				soldier = null;
				gunStack = null;
				setButtons();
			}
			else if (guibutton.field_146127_k >= 1000)
			{
				int id = guibutton.field_146127_k - 1000;
				// Clicking the class that is already selected does nothing; a class on cooldown
				// cannot be chosen, and the click is ignored.
				if (selClass != id)
				{
					CTB2Class clas = classes.get(id);
					if (this.ctbPlayer.isVehicleClass(clas.name) || clas.name.equalsIgnoreCase("Marksman")) 
					{
						//Cooldown
						int cooldown = this.ctbPlayer.getCooldownForClass(clas.name) / 20;
						if (cooldown > 0) 
							return;
					}
					// Clearing soldier and gunStack makes the next frame build a new preview
					// entity dressed for the new class.
					selKit = -1;
					selClass = id;
					soldier = null;
					gunStack = null;
					setButtons();
				}
			}
			else if (guibutton.field_146127_k == 42)
				try {
					// Failures to open the browser are handled in openURL; only a malformed URI is
					// caught here.
					openURL(new URI("https://modstore.example/store/"));
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
			else if (guibutton.field_146127_k == 1)
			{
				if (ctbPlayer.training)
				{
					// In training an out-of-range class falls back to index 0 instead of
					// cancelling.
					if (selClass < 0 || selClass >= classes.size())
						selClass = 0;
					ctbPlayer.selClass = selClass;
					ctbPlayer.selKit = selKit;
					CTB.ctbChannel.sendToServer(new PacketCTBPlayer(this.field_146297_k.field_71439_g, true));
					// Kit indexes of 0 and above send the class packet and end here. Only -1
					// goes on to gui 13 with the chosen class.
					if (selKit > -1)
					{
						CTB.ctbChannel.sendToServer(new PacketClass(this.field_146297_k.field_71439_g, 0, CTBClientTicker.trainingCountry));
						this.field_146297_k.field_71439_g.func_71053_j();
					}
					else
						this.field_146297_k.field_71439_g.openGui(CTB.instance, 13, this.field_146297_k.field_71439_g.field_70170_p, ctbPlayer.selClass, first?5:0, 0);
					return;
				}
				else
				{
					// Outside training an invalid class cancels the click, and nothing is stored
					// or sent.
					if (selClass == -1 || selClass >= classes.size())
						return;
					CTB2Class clas = classes.get(selClass);
					ctbPlayer.selClass = selClass;
					ctbPlayer.selKit = selKit;
					CTB.ctbChannel.sendToServer(new PacketCTBPlayer(this.field_146297_k.field_71439_g, true));
					// The screen is closed before one of the guis below opens, and it stays closed
					// when a vehicle class is still cooling down.
					this.field_146297_k.field_71439_g.func_71053_j();
					if (ctbPlayer.isVehicleClass()) 
					{
						//Cooldown
						int cooldown = this.ctbPlayer.getCooldownForClass(clas.name) / 20;
						if (cooldown > 0) 
							return;

						field_146297_k.field_71439_g.openGui(CTB.instance, 29, this.field_146297_k.field_71439_g.field_70170_p, (this.first?5:0), 0, 0);
					}
					else
					{
						// A chosen kit leads to gui 30; with no kit, gui 13 gets the class index.
						if (ctbPlayer.selKit > -1)
						{
							this.field_146297_k.field_71439_g.openGui(CTB.instance, 30, this.field_146297_k.field_71439_g.field_70170_p, 0, 0, 0);
						}
						else
							this.field_146297_k.field_71439_g.openGui(CTB.instance, 13, this.field_146297_k.field_71439_g.field_70170_p, ctbPlayer.selClass, first?5:0, 0);
					}
				}
			}
		}
	}

	/**
	 * Returns true as soon as one base from getNextCP for the player's side has a non-empty
	 * vehicle spawn list; an empty base list gives false.
	 */
	private boolean hasVehicleBases()
	{
		ArrayList<CTBBase> bases = CTBDataHandler.getNextCP(ctbPlayer.side);
		for (int j = 0; j < bases.size(); j++)
			if (!bases.get(j).getVehicleSpawnPos().isEmpty()) return true;
		return false;
	}

	/**
	 * Opens the link in the system browser; an IOException or an unsupported desktop only prints a
	 * message, so no error reaches the click handler.
	 */
	private static void openURL(URI url) { 
		try {
			Desktop.getDesktop().browse(url);
		}
		catch (IOException | UnsupportedOperationException e) {
			System.out.println("Failed to open link: " + url);
		}
	}

	protected int guiLeft;
	protected int guiTop;
	/**
	 * While false, each frame with a running cooldown calls setButtons again so the red names stay
	 * current.
	 */
	private boolean updatedButtons = false;
	/**
	 * Preview entity built lazily by the draw method and cleared whenever the class or kit
	 * changes.
	 */
	private EntitySoldier soldier;

	/**
	 * Draws the screen and all the components in it.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		GL11.glEnable(2977);
		GL11.glEnable(3042);
		GL11.glBlendFunc(770, 771);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.field_71446_o.func_110577_a(bkgrnd);
		// The background texture is stretched over the whole screen.
		this.drawResponsiveModalRect(0, 0, 0, 0, this.field_146294_l, this.field_146295_m, 1920, 1017);
		GL11.glPushMatrix();
		GL11.glScalef(1.0F, 1.0F, 1.0F);
		int guiXCentre = this.field_146294_l / 2;
		int guiYCentre = this.field_146295_m / 2;

		this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/classes.png"));

		//Render the side menu
		ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
		int w = scaledresolution.func_78326_a();
		int h = scaledresolution.func_78328_b();
		// Side menu panel under the class names, 131 wide and the full scaled height.
		drawFullRect(0, 0, 131, h);

		int scale = field_146297_k.field_71440_d/8;
		if (ctbPlayer == null) return;
		ArrayList<CTB2Class> classes = ProgressionSystem.classes.get((ctbPlayer.training?CTBClientTicker.trainingCountry:ctbPlayer.getNation()));
		int index = 0;
		if (classes != null && !classes.isEmpty())
		{
			for(CTB2Class clas : classes)
			{
				// Classes are counted only when setButtons gives them a row, so the count matches
				// the name buttons.
				if (!ctbPlayer.training && CTBDataHandler.airborneOnly(ctbPlayer.side) && !clas.name.equalsIgnoreCase("Paratrooper") && !clas.name.equalsIgnoreCase("Cavalry")) continue;
				if ((!CTBDataHandler.hasAirborne(ctbPlayer.side) || ctbPlayer.training) && (clas.name.equalsIgnoreCase("Paratrooper") || clas.name.equalsIgnoreCase("Cavalry"))) continue;
				if (ctbPlayer.isVehicleClass(clas.name) && !hasVehicleBases()) continue;
				{
					// index is raised before drawing, so the row with number n uses index n+1;
					// with a font height of 9, 2*9+4 gives 22, the same top offset as the name
					// buttons.
					index++;

					if (ctbPlayer.isVehicleClass(clas.name) || (clas.name.equalsIgnoreCase("Marksman") && !ctbPlayer.training))
					{
						//Cooldown
						int cooldown = ctbPlayer.getCooldownForClass(clas.name) / 20;
						if (cooldown > 0) 
						{
							// Splits seconds into minutes and seconds, for example 75 gives 1:15
							// and 5 gives 0:05 with the leading zero added.
							int minutes = 0;
							int seconds = cooldown;
							while (seconds >= 60)
							{
								seconds -= 60;
								minutes++;
							}
							String text = EnumChatFormatting.RED + "" + minutes + ":" + (seconds > 9 ? seconds : "0"+seconds);
							int fontHeight = this.field_146289_q.field_78288_b;
							this.field_146289_q.func_78261_a(text, 120 - this.field_146289_q.func_78256_a(text), fontHeight*2*index + 4, 0);
							this.field_146289_q.func_78261_a(text, 120 - this.field_146289_q.func_78256_a(text), fontHeight*2*index + 4, 0);
							GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
							// With one second or less left, the matching cooldown field on the
							// player is zeroed and the buttons are rebuilt, so the red name goes
							// back to normal.
							if (cooldown - 1 <= 0)
							{
								if (clas.name.equalsIgnoreCase("Marksman")) 
									ctbPlayer.marksmanCooldown = 0;
								if (clas.name.equalsIgnoreCase("Utility Vehicle")) 
									ctbPlayer.utilityCooldown = 0;
								if (clas.name.equalsIgnoreCase("Transport Vehicle")) 
									ctbPlayer.transportCooldown = 0;
								if (clas.name.equalsIgnoreCase("Armored Car")) 
									ctbPlayer.armoredCarCooldown = 0;
								if (clas.name.equalsIgnoreCase("Light Tank")) 
									ctbPlayer.lightTankCooldown = 0;
								if (clas.name.equalsIgnoreCase("Medium Tank")) 
									ctbPlayer.mediumTankCooldown = 0;
								if (clas.name.equalsIgnoreCase("Heavy Tank")) 
									ctbPlayer.heavyTankCooldown = 0;
								updatedButtons = false;
								setButtons();
							}
							else
								if (!updatedButtons) setButtons();
						}
					}
				}
			}
			ArrayList<Kit> kits =  KitRegistry.kits_per_side.get(ctbPlayer.training ? CTBClientTicker.trainingCountry.toUpperCase() : ctbPlayer.getNation().toUpperCase());
			// Kit tiles are skipped only when side 2 is airborne-only and the player is on side 2.
			if ((!CTBDataHandler.airborneOnly(2) || ctbPlayer.side != 2) && kits != null && !kits.isEmpty())
			{
				int y = 1;
				int x = scale;
				int pos = 0;
				boolean first = true;
				for(Kit kit : kits)
				{
					if (first && ctbPlayer.getNation().equalsIgnoreCase("Germany"))
					{
						first = false;
						continue;
					}
					else if (first && ctbPlayer.getNation().equalsIgnoreCase("UK") && pos==4)
					{
						first = false;
						pos++;
						continue;
					}
					// Each slot draws a frame, then the kit picture inset by 2 pixels, then a lock
					// over kits not listed in CTB.localKits, using the same grid steps as
					// setButtons.
					this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/kits/herokitbackground.png"));
					drawFullRect(w - x - 20, 20*y + scale*(y-1), scale, scale);
					this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/kits/"+kit.resource_name+".jpg"));
					drawFullRect(w - x - 18, 20*y + 2 + scale*(y-1), scale-4, scale-4);
					if (!CTB.localKits.contains(kit.id) && !CTB.localKits.contains(kit.kitID))
					{
						this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/kits/lock.png"));
						drawFullRect(w - x - 18, 20*y + 2 + scale*(y-1), scale-4, scale-4);
					}

					pos++;
					y++;
					if (y == 4)
					{
						y = 1;
						x += scale + 20;
					}
				}
				this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/kits/buykits.jpg"));
				drawFullRect(w - x - 18, 20*y + 2 + scale*(y-1), scale-4, scale-4);	
			}
			if (soldier == null)
				soldier = new EntitySoldier(this.field_146297_k.field_71439_g.field_70170_p);
			soldier.player = true;
			soldier.playerName = this.field_146297_k.field_71439_g.func_70005_c_();
			// A selected kit takes priority over the class for the preview; clas is null when
			// selClass is out of range.
			CTB2Class clas = selClass >= 0 && selClass < classes.size() ? classes.get(selClass) : null;
			if (kits != null && selKit >= 0 && selKit < kits.size())
			{
				Kit kit = kits.get(selKit);
				{
					boolean empty = true;
					// Armor slots 1 to 4 are filled only while all are empty, so the preview is
					// dressed once per soldier and a new selection needs a new soldier.
					for(int i = 0; i < 4; i++)
						if (this.soldier.func_71124_b(i+1) != null)
						{
							empty = false;
							break;
						}
					if (empty)
					{
						this.soldier.func_70062_b(1, new ItemStack(kit.boots));
						this.soldier.func_70062_b(2, new ItemStack(kit.pants));
						this.soldier.func_70062_b(3, new ItemStack(kit.shirt));
						if (kit.helm != null)
							this.soldier.func_70062_b(4, new ItemStack(kit.helm));
					}
				}
				// The gun is built once per selection; an ItemStack with no item sets gunStack
				// back to null, so the next frame tries again.
				if (gunStack == null)
				{
					gunStack = new ItemStack(kit.gun);
					if (gunStack.func_77973_b() != null)
					{
						if (gunStack.func_77973_b() instanceof ItemGun)
							{
							((ItemGun)gunStack.func_77973_b()).createNBTData(gunStack);
							// Ammo type 0 is set unless the selected class's default gun is a
							// flamethrower.
							if (clas != null && clas.defaultGun.getItem().gType != ItemGun.GunType.flamethrower)
								((ItemGun)gunStack.func_77973_b()).setAmmoType(gunStack, 0);
							}
						this.soldier.func_70062_b(0, gunStack);
					}
					else
						gunStack = null;
				}
				String nation = ctbPlayer.training ? CTBClientTicker.trainingCountry : ctbPlayer.getNation();
				// On side 1 with no chosen nation, the base allied country decides the preview
				// position.
				if (!ctbPlayer.training && ctbPlayer.side == 1 && ctbPlayer.selNation <= 0)
					nation = CTBDataHandler.getBaseAllyCountry();
				// Nations other than Germany and the UK with more than six kits have their preview
				// drawn at the centre; all others are drawn 50 pixels to the right.
				if (kits.size() > 6 && !nation.equalsIgnoreCase("Germany") && !nation.equalsIgnoreCase("UK"))
					this.renderPlayer(guiXCentre, guiYCentre + 100, (this.field_146294_l + this.field_146295_m) / 10, (float)mouseX, soldier);
				else
					this.renderPlayer(guiXCentre + 50, guiYCentre + 100, (this.field_146294_l + this.field_146295_m) / 10, (float)mouseX, soldier);
			}
			else if (clas != null)
			{
				boolean empty = true;
				for(int i = 0; i < 4; i++)
					if (this.soldier.func_71124_b(i+1) != null)
					{
						empty = false;
						break;
					}
				if (empty)
				{
					String nation = ctbPlayer.training ? CTBClientTicker.trainingCountry : ctbPlayer.getNation();
					if (!ctbPlayer.training && ctbPlayer.side == 1 && ctbPlayer.selNation <= 0)
						nation = CTBDataHandler.getBaseAllyCountry();
					// Class armor comes from ArmorHandler for the selected class index and the
					// nation chosen just above.
					ArmorHandler.setSoldierArmorForClass(soldier, selClass, nation);
				}
				if (gunStack == null && clas.defaultGun != null && clas.defaultGun.getItem() != null)
				{
					gunStack = new ItemStack(clas.defaultGun.getItem());
					if (gunStack.func_77973_b() != null)
					{
						((ItemGun)gunStack.func_77973_b()).createNBTData(gunStack);
						if (clas.defaultGun.getItem().gType != ItemGun.GunType.flamethrower)
							((ItemGun)gunStack.func_77973_b()).setAmmoType(gunStack, 0);
							this.soldier.func_70062_b(0, gunStack);
					}
					else
						gunStack = null;
				}
				String nation = ctbPlayer.training ? CTBClientTicker.trainingCountry : ctbPlayer.getNation();
				if (!ctbPlayer.training && ctbPlayer.side == 1 && ctbPlayer.selNation <= 0)
					nation = CTBDataHandler.getBaseAllyCountry();
				if (kits != null && kits.size() > 6 && !nation.equalsIgnoreCase("Germany") && !nation.equalsIgnoreCase("UK"))
					this.renderPlayer(guiXCentre, guiYCentre + 100, (this.field_146294_l + this.field_146295_m) / 10, (float)mouseX, soldier);
				else
					this.renderPlayer(guiXCentre + 50, guiYCentre + 100, (this.field_146294_l + this.field_146295_m) / 10, (float)mouseX, soldier);
			}
			GL11.glPopMatrix();
			// The parent call draws the buttons, including the invisible name buttons, over the
			// panels drawn above.
			super.func_73863_a(mouseX, mouseY, partialTicks);
			GL11.glDisable(2977);
			GL11.glDisable(3042);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		}
	}

	/**
	 * Gun shown in the preview; cleared together with soldier so a new selection builds a new one.
	 */
	private ItemStack gunStack = null;

	private static ResourceLocation bkgrnd;

	/**
	 * Draws one quad covering the whole bound texture, from 0 to 1 on both axes, so the caller
	 * must bind the texture first.
	 */
	public void drawFullRect(int x, int y, int width, int height)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(x, y + height, this.field_73735_i, 0, 1);
		tessellator.func_78374_a(x + width, y + height, this.field_73735_i, 1, 1);
		tessellator.func_78374_a(x + width, y, this.field_73735_i, 1, 0);
		tessellator.func_78374_a(x, y, this.field_73735_i, 0, 0);
		tessellator.func_78381_a();
	}

	private void drawResponsiveModalRect(int x, int y,int textureX,int textureY,int width,int height, int imgX, int imgY)
	{
		// 0.00390625 is 1/256, so the texture offsets count as pixels of a 256-wide texture.
		float texelU = 0.00390625F;
		float texelV = 0.00390625F;
		float w = 1F;
		float h = 1F;
		// The ratio uses integer division; with the 1920 by 1017 passed from the draw method,
		// 1920/1017 gives 1, so both end coordinates stay 1.
		if (imgY > imgX)
			h = imgY/imgX;
		else if (imgX > imgY)
			w = imgX/imgY;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(x, y + height, this.field_73735_i, (float)textureX * texelU, h);
		tessellator.func_78374_a(x + width, y + height, this.field_73735_i, w, h);
		tessellator.func_78374_a(x + width, y, this.field_73735_i, w, (float)textureY * texelV);
		tessellator.func_78374_a(x, y, this.field_73735_i, (float)textureX * texelU, (float)textureY * texelV);
		tessellator.func_78381_a();
	}

	/**
	 * Renders the specified soldier into the GUI screen.
	 */
	private void renderPlayer(int x, int y, int scale, float partialTicks, EntityLivingBase entity)
	{
		GL11.glEnable(2903);
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, 50.0F);
		GL11.glScalef((float)(-scale), (float)scale, (float)scale);
		GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
		// The entity's body, yaw, pitch and head values are saved here and restored after
		// rendering, so the preview pose does not stay on it.
		float prevRenderYawOffset = entity.field_70761_aq;
		float prevRotationYaw = entity.field_70177_z;
		float prevRotationPitch = entity.field_70125_A;
		float prevPrevRotationYawHead = entity.field_70758_at;
		float prevRotationYawHead = entity.field_70759_as;
		GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
		RenderHelper.func_74519_b();
		GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
		// For example, a mouseX of 200 gives -50 + 80 = 30 degrees.
		float rot = -partialTicks / 4F + 80.0F;
		entity.field_70761_aq =  rot;
		entity.field_70177_z = rot;
		entity.field_70126_B = rot;
		entity.field_70759_as = rot;
		entity.field_70758_at = rot;
		GL11.glTranslatef(0.0F, entity.field_70129_M, 0.0F);
		// The view angle is set to 180 before rendering the entity.
		RenderManager.field_78727_a.field_78735_i = 180.0F;
		RenderManager.field_78727_a.func_147940_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
		entity.field_70761_aq = prevRenderYawOffset;
		entity.field_70177_z = prevRotationYaw;
		entity.field_70125_A = prevRotationPitch;
		entity.field_70758_at = prevPrevRotationYawHead;
		entity.field_70759_as = prevRotationYawHead;
		GL11.glPopMatrix();
		RenderHelper.func_74518_a();
		GL11.glDisable(32826);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		GL11.glDisable(3553);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	}

	protected int paneWidth = 256;
	protected int paneHeight = 202;
}
