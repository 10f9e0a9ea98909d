/*
 * Lets a player edit the prices of one class's loadout items and writes them back to the shared
 * class list as they are typed. The screen has three views: 0 lists primaries, secondaries, melee
 * and grenades; 1 and 2 list the ammo and attachments of one selected primary or secondary.
 * setButtons rebuilds every text field from the class arrays, skipping empty or unregistered item
 * names. save walks the same arrays with the same filter to map fields back to array slots. Each
 * keystroke saves, and each tick resets non-numeric text to "0.0".
 */
package ctb.gui.gamemode.setup;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.buttons.GuiInvisButton;
import ctb.handlers.CTBClass;
import ctb.handlers.CTBDataHandler;
import ctb.items.ItemAmmo;
import ctb.items.ItemAttachment;
import ctb.items.ItemBayonet;
import ctb.items.ItemGrenade;
import ctb.items.ItemGun;
import ctb.items.ItemMelee;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.item.Item;

import org.lwjgl.input.Keyboard;

@SideOnly(Side.CLIENT)
public class GuiEditCost extends GuiScreen {

	/**
	 * clasID is the class's position in CTBDataHandler.classes, or -1 if the list does not hold
	 * it; save only writes back when the index is in range. Key repeat is turned on here and off
	 * again in func_146281_b.
	 */
	public GuiEditCost(CTBClass cls) {
		super();
		this.clas = cls;
		clasID = CTBDataHandler.classes.indexOf(cls);
		Keyboard.enableRepeatEvents(true);
	}

	@Override
	public void func_146281_b() {
		Keyboard.enableRepeatEvents(false);
	}

	public boolean func_73868_f() {
		return false;
	}

	@Override
	public void func_73866_w_() {
		// Centres a 176 by 166 box: with a field_146294_l of 480, guiX is (480 - 176) / 2 = 152.
		guiX = (this.field_146294_l - this.xSize) / 2;
		guiY = (this.field_146295_m - this.ySize) / 2;
		this.setButtons();
	}

	/**
	 * Rebuilds every field and button for the current view. It runs at start-up and after each
	 * view change, so all lists are cleared first to avoid duplicates.
	 */
	protected void setButtons() {
		ScaledResolution gs = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
		int w = gs.func_78326_a();
		int h = gs.func_78328_b();
		this.field_146292_n.clear();
		primaries.clear();
		secondaries.clear();
		melee.clear();
		grenades.clear();
		primaryAmmo.clear();
		primaryAtta.clear();
		primEdit.clear();
		secondaryAmmo.clear();
		secondaryAtta.clear();
		secoEdit.clear();
		fields.clear();
		// Button id 0 closes and id 1 returns to view 0; func_146284_a branches on these ids.
		save = new GuiButton(0, 70, h - 20, 60, 20, "Close");
		back = new GuiButton(1, 0, h - 20, 60, 20, "Back");
		for (int i = 0; i < clas.primaries.length; i++) {
			// Names that are empty or not registered under "ctb" get no field. List positions can
			// then trail array indices, so save must apply the same test in the same order.
			if (clas.primaries[i] != "" && GameRegistry.findItem("ctb", clas.primaries[i]) != null) {
				// Rows are 22 pixels apart from guiY - 40, so index 2 sits at guiY + 4; each field
				// holds at most 4 characters and starts with the stored price.
				GuiTextField field = new GuiTextField(this.field_146289_q, this.guiX - 20, this.guiY - 40 + i * 22, 35, 20);
				field.func_146195_b(false);
				field.func_146203_f(4);
				field.func_146180_a(clas.primPrice[i] + "");
				field.func_146184_c(false);
				field.func_146189_e(false);
				this.primaries.add(field);
				// The button id 1000 + i carries the array index i, not the list position, so the
				// click handler can select the primary directly.
				GuiInvisButton bu = new GuiInvisButton(1000 + i, guiX + 20, guiY - 40 + i * 22, 60, 20, "");
				bu.field_146124_l = false;
				// primEdit grows in step with primaries, which lets the view 0 loop below use one
				// index for both lists.
				this.primEdit.add(bu);
				this.field_146292_n.add(bu);
			}
		}
		if (selPrim != -1) {
			for (int i = 0; i < clas.primaryAmmo[selPrim].length; i++)
				if (clas.primaryAmmo[selPrim][i] != "" && GameRegistry.findItem("ctb", clas.primaryAmmo[selPrim][i]) != null) {
					// Ammo rows use the array index i for height, so skipped entries leave an
					// empty row.
					GuiTextField field = new GuiTextField(this.field_146289_q, 0, i * 22, 35, 20);
					field.func_146195_b(false);
					field.func_146203_f(4);
					field.func_146180_a(clas.primAmmoPrice[selPrim][i] + "");
					field.func_146184_c(false);
					field.func_146189_e(false);
					this.primaryAmmo.add(field);
				}
			int pos = 0;
			for (int i = 0; i < clas.primaryAttach[selPrim].length; i++)
				if (clas.primaryAttach[selPrim][i] != "" && GameRegistry.findItem("ctb", clas.primaryAttach[selPrim][i]) != null) {
					// The first ten attachments stack in a column whose fields start at w - 155.
					// From the eleventh on they move to w - 35 and restart at the top. For
					// example, pos 12 lands at x w - 35, y 44.
					GuiTextField field = new GuiTextField(field_146289_q, (pos >= 10 ? w : w - 120) - 35, (pos >= 10 ? pos - 10 : pos) * 22, 35, 20);
					field.func_146195_b(false);
					field.func_146203_f(4);
					field.func_146180_a(clas.primAttaPrice[selPrim][i] + "");
					field.func_146184_c(false);
					field.func_146189_e(false);
					this.primaryAtta.add(field);
					pos++;
				}
		}
		for (int i = 0; i < clas.secondaries.length; i++) {
			if (clas.secondaries[i] != "" && GameRegistry.findItem("ctb", clas.secondaries[i]) != null) {
				GuiTextField field = new GuiTextField(this.field_146289_q, this.guiX + 170, this.guiY - 40 + i * 22, 35, 20);
				field.func_146195_b(false);
				field.func_146203_f(4);
				field.func_146180_a(clas.secoPrice[i] + "");
				field.func_146184_c(false);
				field.func_146189_e(false);
				this.secondaries.add(field);
				// Secondary buttons use ids from 2000, which keeps them apart from the primary
				// range that starts at 1000.
				GuiInvisButton bu = new GuiInvisButton(2000 + i, guiX + 210, guiY - 40 + i * 22, 60, 20, "");
				bu.field_146124_l = false;
				this.secoEdit.add(bu);
				this.field_146292_n.add(bu);
			}
		}
		if (selSeco != -1) {
			for (int i = 0; i < clas.secondaryAmmo[selSeco].length; i++)
				if (clas.secondaryAmmo[selSeco][i] != "" && GameRegistry.findItem("ctb", clas.secondaryAmmo[selSeco][i]) != null) {
					GuiTextField field = new GuiTextField(this.field_146289_q, 0, i * 22, 35, 20);
					field.func_146195_b(false);
					field.func_146203_f(4);
					field.func_146180_a(clas.secoAmmoPrice[selSeco][i] + "");
					field.func_146184_c(false);
					field.func_146189_e(false);
					this.secondaryAmmo.add(field);
				}
			int pos = 0;
			for (int i = 0; i < clas.secondaryAttach[selSeco].length; i++)
				if (clas.secondaryAttach[selSeco][i] != "" && GameRegistry.findItem("ctb", clas.secondaryAttach[selSeco][i]) != null) {
					GuiTextField field = new GuiTextField(field_146289_q, (pos >= 10 ? w : w - 120) - 35, (pos >= 10 ? pos - 10 : pos) * 22, 35, 20);
					field.func_146195_b(false);
					field.func_146203_f(4);
					field.func_146180_a(clas.secoAttaPrice[selSeco][i] + "");
					field.func_146184_c(false);
					field.func_146189_e(false);
					this.secondaryAtta.add(field);
					pos++;
				}
		}
		for (int i = 0; i < clas.melee.length; i++) {
			if (clas.melee[i] != "" && GameRegistry.findItem("ctb", clas.melee[i]) != null) {
				GuiTextField field = new GuiTextField(this.field_146289_q, this.guiX - 20, this.guiY + 80 + i * 22, 35, 20);
				field.func_146195_b(false);
				field.func_146203_f(4);
				field.func_146180_a(clas.meleePrice[i] + "");
				field.func_146184_c(false);
				field.func_146189_e(false);
				this.melee.add(field);
			}
		}
		for (int i = 0; i < clas.grenades.length; i++) {
			if (clas.grenades[i] != "" && GameRegistry.findItem("ctb", clas.grenades[i]) != null) {
				GuiTextField field = new GuiTextField(this.field_146289_q, this.guiX + 170, this.guiY + 80 + i * 22, 35, 20);
				field.func_146195_b(false);
				field.func_146203_f(4);
				field.func_146180_a(clas.grenadesPrice[i] + "");
				field.func_146184_c(false);
				field.func_146189_e(false);
				this.grenades.add(field);
			}
		}
		// Every field was built switched off and hidden. Only the groups that belong to the
		// current view are switched on here.
		if (view == 0) {
			for (int i = 0; i < this.primaries.size(); i++) {
				this.primaries.get(i).func_146184_c(true);
				this.primaries.get(i).func_146189_e(true);
				this.primEdit.get(i).field_146124_l = true;
			}
			for (int i = 0; i < this.secondaries.size(); i++) {
				this.secondaries.get(i).func_146184_c(true);
				this.secondaries.get(i).func_146189_e(true);
				this.secoEdit.get(i).field_146124_l = true;
			}
			for (int i = 0; i < this.melee.size(); i++) {
				this.melee.get(i).func_146184_c(true);
				this.melee.get(i).func_146189_e(true);
			}
			for (int i = 0; i < this.grenades.size(); i++) {
				this.grenades.get(i).func_146184_c(true);
				this.grenades.get(i).func_146189_e(true);
			}
		} else if (view == 1) {
			for (int i = 0; i < this.primaryAmmo.size(); i++) {
				this.primaryAmmo.get(i).func_146184_c(true);
				this.primaryAmmo.get(i).func_146189_e(true);
			}
			for (int i = 0; i < this.primaryAtta.size(); i++) {
				this.primaryAtta.get(i).func_146184_c(true);
				this.primaryAtta.get(i).func_146189_e(true);
			}
		} else if (view == 2) {
			for (int i = 0; i < this.secondaryAmmo.size(); i++) {
				this.secondaryAmmo.get(i).func_146184_c(true);
				this.secondaryAmmo.get(i).func_146189_e(true);
			}
			for (int i = 0; i < this.secondaryAtta.size(); i++) {
				this.secondaryAtta.get(i).func_146184_c(true);
				this.secondaryAtta.get(i).func_146189_e(true);
			}
		}
		// fields gathers every group so that the key, mouse, tick and draw loops can reach them
		// all in one pass.
		this.fields.addAll(primaries);
		this.fields.addAll(secondaries);
		this.fields.addAll(melee);
		this.fields.addAll(grenades);
		this.fields.addAll(primaryAmmo);
		this.fields.addAll(primaryAtta);
		this.fields.addAll(secondaryAmmo);
		this.fields.addAll(secondaryAtta);
		this.field_146292_n.add(save);
		// The Back button exists only in the sub-views, because view 0 has nothing to return to.
		if (view != 0)
			this.field_146292_n.add(back);
	}

	/* ----------------------------CONTROLS-----------------------------------*/
	/**
	 * Fired when a key is typed (except F11 who toggle full screen). This is the
	 * equivalent of KeyListener.keyTyped(KeyEvent e). Args : character (character
	 * on the key), keyCode (lwjgl Keyboard key code)
	 */
	@Override
	protected void func_73869_a(char typedChar, int keyCode) {
		// Only fields for which func_146206_l returns true receive the typed character.
		for (int i = 0; i < this.fields.size(); i++) {
			if (this.fields.get(i).func_146206_l())
				this.fields.get(i).func_146201_a(typedChar, keyCode);
		}
		// LWJGL key codes 28 and 156 are Return and keypad Enter; they release every field that is
		// currently taking input.
		if (keyCode == 28 || keyCode == 156) {
			for (int i = 0; i < this.fields.size(); i++) {
				if (this.fields.get(i).func_146206_l()) {
					this.fields.get(i).func_146195_b(false);
				}
			}
		}
		// Key code 1 is Escape in LWJGL.
		if (keyCode == 1)
			field_146297_k.field_71439_g.func_71053_j();
		// Prices are written back after every key, so typed values take effect without pressing
		// Close.
		save();
	}

	/**
	 * Called when the mouse is clicked. Args : mouseX, mouseY, clickedButton
	 */
	@Override
	protected void func_73864_a(int par1, int par2, int par3) {
		// The superclass handles button clicks first, and those can rebuild the fields through
		// setButtons. Only after that do the fields get the click.
		super.func_73864_a(par1, par2, par3);
		for (int i = 0; i < this.fields.size(); i++) {
			fields.get(i).func_146192_a(par1, par2, par3);
		}
	}

	/**
	 * Copies each numeric field back into the matching price slot of clas. Text that does not
	 * parse leaves the old price untouched.
	 */
	protected void save() {
		for (int i = 0, f = 0; i < clas.primaries.length; i++) {
			// f advances only after the first two tests pass, because && short-circuits. It
			// therefore counts exactly the fields setButtons created, and f - 1 re-reads that same
			// field. With primaries ["", "a", "b"], fields 0 and 1 map to indices 1 and 2.
			if (clas.primaries[i] != "" && GameRegistry.findItem("ctb", clas.primaries[i]) != null && isFloat(this.primaries.get(f++).func_146179_b())) {
				this.clas.primPrice[i] = Float.parseFloat(this.primaries.get(f - 1).func_146179_b());
			}
		}
		// Sub-view prices are saved only for the one selected weapon, matching the single set of
		// ammo and attachment fields that setButtons built.
		if (selPrim != -1) {
			for (int x = 0, f = 0; x < clas.primaryAmmo[selPrim].length; x++) {
				if (clas.primaryAmmo[selPrim][x] != "" && GameRegistry.findItem("ctb", clas.primaryAmmo[selPrim][x]) != null && isFloat(this.primaryAmmo.get(f++).func_146179_b())) {
					this.clas.primAmmoPrice[selPrim][x] = Float.parseFloat(this.primaryAmmo.get(f - 1).func_146179_b());
				}
			}
			for (int x = 0, f = 0; x < clas.primaryAttach[selPrim].length; x++) {
				if (clas.primaryAttach[selPrim][x] != "" && GameRegistry.findItem("ctb", clas.primaryAttach[selPrim][x]) != null && isFloat(this.primaryAtta.get(f++).func_146179_b())) {
					this.clas.primAttaPrice[selPrim][x] = Float.parseFloat(this.primaryAtta.get(f - 1).func_146179_b());
				}
			}
		}
		if (selSeco != -1) {
			for (int x = 0, f = 0; x < clas.secondaryAmmo[selSeco].length; x++) {
				if (clas.secondaryAmmo[selSeco][x] != "" && GameRegistry.findItem("ctb", clas.secondaryAmmo[selSeco][x]) != null && isFloat(this.secondaryAmmo.get(f++).func_146179_b())) {
					this.clas.secoAmmoPrice[selSeco][x] = Float.parseFloat(this.secondaryAmmo.get(f - 1).func_146179_b());
				}
			}
			for (int x = 0, f = 0; x < clas.secondaryAttach[selSeco].length; x++) {
				if (clas.secondaryAttach[selSeco][x] != "" && GameRegistry.findItem("ctb", clas.secondaryAttach[selSeco][x]) != null && isFloat(this.secondaryAtta.get(f++).func_146179_b())) {
					this.clas.secoAttaPrice[selSeco][x] = Float.parseFloat(this.secondaryAtta.get(f - 1).func_146179_b());
				}
			}
		}
		for (int i = 0, f = 0; i < clas.secondaries.length; i++) {
			if (clas.secondaries[i] != "" && GameRegistry.findItem("ctb", clas.secondaries[i]) != null && isFloat(this.secondaries.get(f++).func_146179_b())) {
				this.clas.secoPrice[i] = Float.parseFloat(this.secondaries.get(f - 1).func_146179_b());
			}
		}
		for (int i = 0, f = 0; i < clas.melee.length; i++) {
			if (clas.melee[i] != "" && GameRegistry.findItem("ctb", clas.melee[i]) != null && isFloat(this.melee.get(f++).func_146179_b())) {
				this.clas.meleePrice[i] = Float.parseFloat(this.melee.get(f - 1).func_146179_b());
			}
		}
		for (int i = 0, f = 0; i < clas.grenades.length; i++) {
			if (clas.grenades[i] != "" && GameRegistry.findItem("ctb", clas.grenades[i]) != null && isFloat(this.grenades.get(f++).func_146179_b())) {
				this.clas.grenadesPrice[i] = Float.parseFloat(this.grenades.get(f - 1).func_146179_b());
			}
		}
		// A clasID of -1 from the constructor fails this range check, so in that case the list is
		// left as it was.
		if (clasID >= 0 && clasID < CTBDataHandler.classes.size())
			CTBDataHandler.classes.set(clasID, clas);
		new CTBDataHandler(true);
	}

	/**
	 * Fired when a control is clicked. This is the equivalent of
	 * ActionListener.actionPerformed(ActionEvent e).
	 */
	protected void func_146284_a(GuiButton guiButton) {
		// Only buttons whose field_146124_l is true act. Buttons of a view that is not shown were
		// created with it set to false.
		if (guiButton.field_146124_l) {
			// Ids of 2000 and up must be tested before the 1000 test, because they also pass that
			// one.
			if (guiButton.field_146127_k >= 2000) {
				int id = guiButton.field_146127_k - 2000;
				// Clearing the other selection keeps exactly one sub-view's ammo and attachment
				// lists alive, which is what setButtons and save expect.
				selPrim = -1;
				selSeco = id;
				view = 2;
				this.setButtons();
			} else if (guiButton.field_146127_k >= 1000) {
				int id = guiButton.field_146127_k - 1000;
				selSeco = -1;
				selPrim = id;
				view = 1;
				this.setButtons();
			} else if (guiButton.field_146127_k == 1) {
				selSeco = -1;
				selPrim = -1;
				view = 0;
				this.setButtons();
			} else if (guiButton.field_146127_k == 0) {
				// Close saves, closes this screen, then opens mod GUI 11 through CTB.instance.
				save();
				field_146297_k.field_71439_g.func_71053_j();
				field_146297_k.field_71439_g.openGui(CTB.instance, 11, field_146297_k.field_71441_e, 0, 0, 0);
			}
		}

	}

	@Override
	public void func_73876_c() {
		super.func_73876_c();

		// Non-empty text that does not parse becomes "0.0". Empty text is allowed to stay so a
		// value can be cleared and retyped.
		for (int i = 0; i < this.fields.size(); i++)
			if (!isFloat(this.fields.get(i).func_146179_b()) && !this.fields.get(i).func_146179_b().equalsIgnoreCase(""))
				this.fields.get(i).func_146180_a("0.0");
	}

	/**
	 * Draws the screen and all the components in it.
	 */
	@Override
	public void func_73863_a(int par1, int par2, float par3) {
		// Only the scaled width is used, to place the attachment labels in line with their fields.
		ScaledResolution gs = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
		int w = gs.func_78326_a();
		gs.func_78328_b();

		this.func_146276_q_();
		super.func_73863_a(par1, par2, par3);

		if (view == 0) {
			// Labels are drawn 3 pixels below the top of the field row they belong to. The cast
			// assumes each registered primary is an ItemGun.
			for (int i = 0; i < clas.primaries.length; i++) {
				if (GameRegistry.findItem("ctb", clas.primaries[i]) != null) {
					ItemGun gun = (ItemGun) GameRegistry.findItem("ctb", clas.primaries[i]);
					this.field_146289_q.func_78261_a(gun.getName(), guiX + 20, guiY - 37 + i * 22, 14737632);
				}
			}
			for (int i = 0; i < clas.secondaries.length; i++) {
				if (GameRegistry.findItem("ctb", clas.secondaries[i]) != null) {
					ItemGun gun = (ItemGun) GameRegistry.findItem("ctb", clas.secondaries[i]);
					this.field_146289_q.func_78261_a(gun.getName(), guiX + 210, guiY - 37 + i * 22, 	14737632);
				}
			}
			for (int i = 0; i < clas.melee.length; i++) {
				if (GameRegistry.findItem("ctb", clas.melee[i]) != null) {
					ItemMelee me = (ItemMelee) GameRegistry.findItem("ctb", clas.melee[i]);
					this.field_146289_q.func_78261_a(me.func_77653_i(null), guiX + 20, guiY + 83 + i * 22, 14737632);
				}
			}
			for (int i = 0; i < clas.grenades.length; i++) {
				if (GameRegistry.findItem("ctb", clas.grenades[i]) != null) {
					ItemGrenade gr = (ItemGrenade) GameRegistry.findItem("ctb", clas.grenades[i]);
					this.field_146289_q.func_78261_a(gr.func_77653_i(null), guiX + 210, guiY + 83 + i * 22, 	14737632);
				}
			}
		} else if (view == 1) {
			for (int i = 0; i < clas.primaryAmmo[selPrim].length; i++) {
				if (GameRegistry.findItem("ctb", clas.primaryAmmo[selPrim][i]) != null) {
					this.field_146289_q.func_78261_a(((ItemAmmo) GameRegistry.findItem("ctb", clas.primaryAmmo[selPrim][i])).getDesc(), 40, i * 22, 14737632);
				}
			}
			int pos = 0;
			for (int i = 0; i < clas.primaryAttach[selPrim].length; i++) {
				if (GameRegistry.findItem("ctb", clas.primaryAttach[selPrim][i]) != null) {
					Item at = GameRegistry.findItem("ctb", clas.primaryAttach[selPrim][i]);
					// A bayonet is labelled "Long Bayonet" when its range is above 2.5, otherwise
					// "Bayonet". Every other attachment uses its own getDesc text.
					String s = (at instanceof ItemBayonet) ? (((ItemBayonet) at).range > 2.5f ? "Long Bayonet" : "Bayonet") : ((ItemAttachment) at).getDesc();
					// Label columns sit 110 pixels left of the field columns. The first ten labels
					// start at w - 265, later ones at w - 115.
					this.field_146289_q.func_78261_a(s, (pos >= 10 ? w - 70 : w - 220) - 45, (pos >= 10 ? pos - 10 : pos) * 22, 14737632);
					pos++;
				}
			}
		} else if (view == 2) {
			for (int i = 0; i < clas.secondaryAmmo[selSeco].length; i++) {
				if (GameRegistry.findItem("ctb", clas.secondaryAmmo[selSeco][i]) != null) {
					this.field_146289_q.func_78261_a(((ItemAmmo) GameRegistry.findItem("ctb", clas.secondaryAmmo[selSeco][i])).getDesc(), 40, i * 22, 14737632);
				}
			}
			int pos = 0;
			for (int i = 0; i < clas.secondaryAttach[selSeco].length; i++) {
				if (GameRegistry.findItem("ctb", clas.secondaryAttach[selSeco][i]) != null) {
					Item at = GameRegistry.findItem("ctb", clas.secondaryAttach[selSeco][i]);
					String s = (at instanceof ItemBayonet) ? (((ItemBayonet) at).range > 2.5f ? "Long Bayonet" : "Bayonet") : ((ItemAttachment) at).getDesc();
					this.field_146289_q.func_78261_a(s, (pos >= 10 ? w - 70 : w - 220) - 45, (pos >= 10 ? pos - 10 : pos) * 22, 14737632);
					pos++;
				}
			}
		}
		// Only fields for which func_146176_q returns true are drawn, which restricts drawing to
		// the groups of the current view.
		for (int i = 0; i < this.fields.size(); i++)
			if (this.fields.get(i).func_146176_q()) {
				this.fields.get(i).func_146194_f();
			}
	}

	/**
	 * Returns true for anything Float.parseFloat accepts, such as "1e2" or " 3 ", and false for
	 * empty text or any exception.
	 */
	public boolean isFloat(String s) {
		try {
			Float.parseFloat(s);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private int xSize = 176;
	private int ySize = 166;
	private int guiX;
	private int guiY;
	/**
	 * 0 is the main list, 1 the selected primary's extras, and 2 the selected secondary's extras.
	 */
	private int view = 0;
	private int pl = -1;
	/**
	 * An array index into clas.primaries, or -1 when no primary is selected; selSeco works the
	 * same way for clas.secondaries.
	 */
	private int selPrim = -1;
	private int selSeco = -1;
	private ArrayList<GuiTextField> primaries = new ArrayList<GuiTextField>();
	private ArrayList<GuiTextField> secondaries = new ArrayList<GuiTextField>();
	private ArrayList<GuiTextField> primaryAmmo = new ArrayList<GuiTextField>();
	private ArrayList<GuiTextField> primaryAtta = new ArrayList<GuiTextField>();
	private ArrayList<GuiTextField> secondaryAmmo = new ArrayList<GuiTextField>();
	private ArrayList<GuiTextField> secondaryAtta = new ArrayList<GuiTextField>();
	private ArrayList<GuiInvisButton> primEdit = new ArrayList<GuiInvisButton>();
	private ArrayList<GuiInvisButton> secoEdit = new ArrayList<GuiInvisButton>();
	private ArrayList<GuiTextField> fields = new ArrayList<GuiTextField>();
	private ArrayList<GuiTextField> melee = new ArrayList<GuiTextField>();
	private ArrayList<GuiTextField> grenades = new ArrayList<GuiTextField>();
	private GuiButton save;
	private GuiButton back;
	CTBClass clas;
	int clasID;

}
