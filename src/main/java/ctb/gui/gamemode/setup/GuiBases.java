/*
 * Client screen that lets the player edit the shared base list in CTBDataHandler.bases, shown four
 * bases per page. setButtons rebuilds every per-base button and garrison text field for the
 * current page and view type. The click and key handlers change a base, then call changeName and
 * usually setButtons, so the screen always mirrors the list. Button ids encode both the action and
 * the absolute base index: 1000+ rename, 2000+ delete, 3000+ side, 4000+ spawn, 6000+ layer. The
 * draw method records prevPage, and clicks are ignored until that matches page.
 */
package ctb.gui.gamemode.setup;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.util.ChatAllowedCharacters;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiBases extends GuiScreen {
	private int xSize = 176;
	private int ySize = 166;
	private int guiX;
	private int guiY;
	/**
	 * Selects which per-base buttons are clickable: 0 shows delete, side and spawn buttons, 1
	 * shows layer buttons; the change button toggles it.
	 */
	private int type = 0;
	private GuiButton change;
	private GuiButton left;
	private GuiButton right;

	private GuiButton doneButton;
	private CTBDataHandler data;

	/**
	 * The game keeps running while this screen is open.
	 */
	@Override
	public boolean func_73868_f() {
		return false;
	}

	public GuiBases() {
		super();
		this.itemRender = new RenderItem();
		data = new CTBDataHandler();
	}

	private int stackSize = 1;
	/**
	 * Zero-based index of the last page, recomputed by setButtons.
	 */
	private int page = 0;
	private int maxPages = 0;
	/**
	 * names holds only the current page's names and is edited in place, while anames holds every
	 * name in list order and is what changeName writes back.
	 */
	private ArrayList<String> names = new ArrayList<String>();
	private ArrayList<String> anames = new ArrayList<String>();
	private float lastMouseX;
	private float lastMouseY;
	private RenderItem itemRender;
	/**
	 * Row within the current page (0 to 3) whose name is being typed, or -1 when none.
	 */
	private int editingName = -1;
	private GuiButton lde;
	private GuiButton rde;

	private ArrayList<GuiButton> nameButtons = new ArrayList<GuiButton>();
	private ArrayList<GuiButton> delButtons = new ArrayList<GuiButton>();
	private ArrayList<GuiButton> sideButtons = new ArrayList<GuiButton>();
	private ArrayList<GuiButton> spawnButtons = new ArrayList<GuiButton>();
	private ArrayList<GuiButton> enSpawnButtons = new ArrayList<GuiButton>();
	private ArrayList<GuiButton> depButtons = new ArrayList<GuiButton>();
	private ArrayList<GuiButton> enDepButtons = new ArrayList<GuiButton>();
	private ArrayList<GuiButton> ldepButtons = new ArrayList<GuiButton>();
	private ArrayList<GuiButton> rdepButtons = new ArrayList<GuiButton>();

	/**
	 * Parallel lists: fieldIDs.get(i) is the absolute base index whose garrison fields.get(i)
	 * edits.
	 */
	private ArrayList<GuiTextField> fields = new ArrayList<GuiTextField>();
	private ArrayList<Integer> fieldIDs = new ArrayList<Integer>();

	protected int guiLeft;

	protected int guiTop;

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		this.guiLeft = (this.field_146294_l - xSize) / 2;
		this.guiTop = (this.field_146295_m - ySize) / 2;
		guiX = (field_146294_l - xSize) / 2;
		guiY = (field_146295_m - ySize) / 2;
		int buttonWidth = xSize / 2 - 10;
		// Ids 1 to 4 are the navigation buttons; per-base ids start at 1000 so they never collide
		// with these.
		left = new GuiButton(1, guiX + 30, guiY + 170, xSize - 160, 20, "<");
		right = new GuiButton(2, this.guiX + 128, this.guiY + 170, this.xSize
				- 160, 20, ">");
		this.doneButton = new GuiButton(3, guiX + 49, guiY + 170, xSize - 100,
				20, "Exit");
		change = new GuiButton(4, this.guiX + 128, this.guiY + 190,
				this.xSize - 100, 17, "Normal");
		// Lets a held key such as backspace repeat; func_146281_b turns it off again.
		Keyboard.enableRepeatEvents(true);

		setButtons();
	}

	public static String sideName[] = new String[] { "Players", "Allies",
			"Axis" };

	/**
	 * Discards and recreates all buttons and fields, so any reference to an old button is stale
	 * after a call.
	 */
	public void setButtons() {
		anames.clear();
		nameButtons.clear();
		names.clear();
		delButtons.clear();
		sideButtons.clear();
		spawnButtons.clear();
		enSpawnButtons.clear();
		this.depButtons.clear();
		this.enDepButtons.clear();
		field_146292_n.clear();

		this.fields.clear();
		this.fieldIDs.clear();
		// Names are reloaded from the list below, so a pending edit is dropped.
		editingName = -1;

		int i = 0;
		int pos = 0;
		maxPages = 0;

		int cP = 0;
		int nmpos = 0;

		for (CTBBase base : CTBDataHandler.bases) {
			anames.add(base.name);
		}

		// Keeps only bases whose index divided by 4 equals page; for page 1 that is indices 4 to
		// 7.
		for (CTBBase base : CTBDataHandler.bases) {
			if (nmpos / 4 > page) {
				nmpos++;
				continue;
			}
			if (nmpos / 4 < page) {
				nmpos++;
				continue;
			}
			names.add(base.name);
			nmpos++;
		}

		field_146292_n.add(left);
		field_146292_n.add(right);
		field_146292_n.add(change);
		field_146292_n.add(doneButton);
		// anames was just read from the list, so this writes the unchanged names back.
		changeName();

		for (CTBBase base : CTBDataHandler.bases) {

			// cP counts 1 to 4 and each fifth base starts a new page: with 9 bases maxPages ends
			// at 2, with 8 or fewer than 5 it stays at 1 or 0.
			cP++;
			if (cP == 5) {
				cP = 1;
				maxPages += 1;
			}

			if (pos / 4 > page) {
				pos++;
				continue;
			}
			if (pos / 4 < page) {
				pos++;
				continue;
			}

			// The id uses the absolute index pos while the y position uses the row i, so rows sit
			// 40 pixels apart on every page.
			GuiButton nameButton = new GuiButton(1000 + pos, this.guiX - 18,
					this.guiY + 12 + 40 * i, this.xSize - 20, 20, base.name);

			GuiTextField field = new GuiTextField(field_146289_q, this.guiX
					- 55, this.guiY + 12 + 40 * i, 35, 20);

			field.func_146195_b(false);
			// Caps the field at four characters and fills it with the base's current garrison.
			field.func_146203_f(4);
			field.func_146180_a("" + base.garrison);
			field.func_146184_c(true);
			field.func_146189_e(true);

			fields.add(field);
			fieldIDs.add(pos);
			nameButtons.add(nameButton);
			field_146292_n.add(nameButton);

			GuiButton delete = new GuiButton(2000 + pos, this.guiX + 178,
					this.guiY + 22 + 40 * i, this.xSize - 160, 20, "x");
			delButtons.add(delete);

			// Out-of-range sides are reset so the sideName lookup below cannot overflow.
			if (base.originalSide < 0 || base.originalSide >= sideName.length) {
				base.originalSide = 0;
			}

			GuiButton sideButton = new GuiButton(3000 + pos, this.guiX - 18,
					this.guiY + 31 + 40 * i, this.xSize - 100, 17, "Side: "
							+ sideName[base.originalSide]);
			sideButtons.add(sideButton);

			GuiButton spawnButton = new GuiButton(4000 + pos, this.guiX + 60,
					this.guiY + 31 + 40 * i, this.xSize - 110, 17,
					"Edit Base Spawn");
			spawnButtons.add(spawnButton);

			// Buttons of every kind are created and kept in their lists, but only those for the
			// current type go into field_146292_n, which is what gets drawn and clicked.
			if (type == 0) {
				field_146292_n.add(delete);
				field_146292_n.add(sideButton);
				field_146292_n.add(spawnButton);
			}

			GuiButton depButton = new GuiButton(6000 + pos, this.guiX - 18,
					this.guiY + 31 + 40 * i, this.xSize + 37, 17, "Layer: "
							+ base.layer);
			this.depButtons.add(depButton);
			if (type == 1)
				field_146292_n.add(depButton);

			pos++;
			i++;
		}
	}

	/**
	 * Called when the gui is closed.
	 */
	public void func_146281_b() {
		Keyboard.enableRepeatEvents(false);
		changeName();
	}

	/**
	 * Copies anames over the base names by index, stopping at the shorter list, then constructs
	 * CTBDataHandler with true.
	 */
	private void changeName() {
		for (int i = 0; i < CTBDataHandler.bases.size(); i++) {
			if (i < anames.size())
				CTBDataHandler.bases.get(i).name = anames.get(i);
		}
		new CTBDataHandler(true);
	}

	/**
	 * Fired when a control is clicked. This is the equivalent of
	 * ActionListener.actionPerformed(ActionEvent e).
	 */
	protected void func_146284_a(GuiButton button) {
		Position p = new Position(this.field_146297_k.field_71439_g.field_70165_t,
				this.field_146297_k.field_71439_g.field_70163_u,
				this.field_146297_k.field_71439_g.field_70161_v);

		// prevPage is set on each draw, so after a page change further clicks wait until the new
		// page has been drawn.
		if (prevPage != page) {
			return;
		}

		if (button.field_146124_l) {
			if (button.field_146127_k == 0) {
				FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
			} else if (button.field_146127_k == 1) {
				// Paging wraps: back from page 0 goes to the last page, forward from the last goes
				// to 0.
				if (page <= 0) {
					page = maxPages;
				} else {
					page--;
				}
				setButtons();
			} else if (button.field_146127_k == 2) {
				if (page >= maxPages) {
					page = 0;
				} else {
					page++;
				}
				setButtons();
			} else if (button.field_146127_k == 3) {
				FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
			}

			else if (button.field_146127_k == 4) {
				if (this.type < 1)
					this.type++;
				else
					this.type = 0;
				setButtons();
			} else if (button.field_146127_k < 7000) {
				if (button.field_146127_k >= 6000) {
					if (this.type == 1) {
						int id = button.field_146127_k - 6000;

						// Layer counts up to a cap and then wraps to 0; the cap is 20 for one
						// particular player name and 10 for others, so layer 10 under cap 10
						// becomes 0.
						if (CTBDataHandler.bases.get(id).layer < (this.field_146297_k.field_71439_g
								.func_70005_c_().equalsIgnoreCase("ExampleUser") ? 20
								: 10))
							CTBDataHandler.bases.get(id).layer++;
						else
							CTBDataHandler.bases.get(id).layer = 0;

						changeName();
						setButtons();
					}

				} else if (button.field_146127_k >= 5000) {
					int i = button.field_146127_k - 5000;
				} else if (button.field_146127_k >= 4000) {
					int id = button.field_146127_k - 4000;

					// Opens GUI 20, passing the base index in the first coordinate argument.
					this.field_146297_k.field_71439_g.openGui(CTB.instance, 20,
							this.field_146297_k.field_71441_e, id, 0, 0);

				} else if (button.field_146127_k >= 3000) {
					int id = button.field_146127_k - 3000;

					int side = CTBDataHandler.bases.get(id).originalSide;

					// Cycles the original side 0, 1, 2, 0; side is incremented alongside it and
					// both are reset together after 2.
					if (side < 2) {
						CTBDataHandler.bases.get(id).originalSide++;
						CTBDataHandler.bases.get(id).side++;
					} else {
						CTBDataHandler.bases.get(id).originalSide = 0;
						CTBDataHandler.bases.get(id).side = 0;
					}

					changeName();
					setButtons();
				} else if (button.field_146127_k >= 2000) {
					int id = button.field_146127_k - 2000;
					CTBBase bs = id < CTBDataHandler.bases.size() ? CTBDataHandler.bases
							.get(id) : null;

					if (bs != null)
						CTBDataHandler.bases.remove((CTBBase) bs);
					setButtons();
					// If the deletion removed the last page, step back one; with 5 bases, deleting
					// the fifth from page 1 makes maxPages 0 and page 0.
					if (page > maxPages && page > 0) {
						page--;
						setButtons();
					}

				}

				else if (button.field_146127_k >= 1000) {
					int id = button.field_146127_k - 1000;
					// editingName is relative to the current page
					editingName = editingName == id - page * 4 ? -1 : id - page * 4;
					if (editingName == -1) {
						changeName();
					}

				}
			}
		}

	}

	/**
	 * Fired when a key is typed. This is the equivalent of
	 * KeyListener.keyTyped(KeyEvent e).
	 */

	protected void func_73869_a(char typedChar, int keyCode) {
		super.func_73869_a(typedChar, keyCode);

		// Each focused field receives the key; garrison is updated only when the whole text
		// parses, so an empty field leaves the stored value alone.
		for (int i1 = 0; i1 < this.fields.size(); i1++) {
			if (this.fields.get(i1).func_146206_l()) {
				this.fields.get(i1).func_146201_a(typedChar, keyCode);
				if (this.isInt(this.fields.get(i1).func_146179_b())) {
					int id = this.fieldIDs.get(i1);

					CTBBase bs = id >= 0 && id < CTBDataHandler.bases.size() ? CTBDataHandler.bases
							.get(id) : null;

					if (bs != null) {
						bs.garrison = Integer.parseInt(this.fields.get(i1)
								.func_146179_b());
						changeName();
					}
				}
			}
		}

		if (editingName != -1) {
			String name = names.get(editingName);

			// Key code 28 is Enter and finishes the edit; 14 is Backspace.
			if (keyCode == 28) {
				editingName = -1;
				changeName();
				return;
			}

			if (keyCode == 14 && name.length() > 0) {
				names.set(editingName,
						name.substring(0, name.length() - (0 + 1)));
			}

			// Appends an allowed character while the name read before this key is under 24
			// characters.
			if (ChatAllowedCharacters.func_71566_a(typedChar) & name.length() < 24) {
				names.set(editingName, name + typedChar);
			}
			// Maps the page-relative row back to the absolute index and saves on every keystroke.
			anames.set(editingName + page * 4, names.get(editingName));
			changeName();
		} else if (keyCode == this.field_146297_k.field_71474_y.field_151445_Q
				.func_151463_i()) {
			this.field_146297_k.field_71439_g.func_71053_j();
		}
	}

	protected void func_73864_a(int p_73864_1_, int p_73864_2_, int p_73864_3_) {
		super.func_73864_a(p_73864_1_, p_73864_2_, p_73864_3_);

		for (int i = 0; i < this.fields.size(); i++) {
			this.fields.get(i).func_146192_a(p_73864_1_, p_73864_2_,
					p_73864_3_);
		}
	}

	/**
	 * True for any text Integer.parseInt accepts, including a leading minus; false for empty or
	 * out-of-range text.
	 */
	public boolean isInt(String s) {
		try {
			int i = Integer.parseInt(s);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Updates the screen.
	 */
	public void func_73876_c() {
		super.func_73876_c();

		for (int i = 0; i < this.fields.size(); i++) {

			// Non-numeric text is reset to "0", but an empty field is allowed so the player can
			// clear it while typing.
			if (!this.isInt(this.fields.get(i).func_146179_b())
					&& !this.fields.get(i).func_146179_b()
							.equalsIgnoreCase("")) {
				this.fields.get(i).func_146180_a("0");
			}
		}

		if (!names.isEmpty() && !nameButtons.isEmpty()) {
			for (int i = 0; i < names.size(); i++) {
				String s = names.get(i);
				// Wraps the name being edited in > and < markers on its button.
				if (editingName == i) {
					StringBuilder sb = new StringBuilder(s);
					sb.insert(0, ">").append("<");
					s = sb.toString();
				}
				((GuiButton) nameButtons.get(i)).field_146126_j = s;
			}
		}

		// Refreshes the change button's label from type every tick.
		if (this.type == 1) {
			((GuiButton) change).field_146126_j = "Layer";
		} else if (this.type == 2) {
			((GuiButton) change).field_146126_j = "EnDependancies";
		} else {
			((GuiButton) change).field_146126_j = "Normal";
		}
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

		// Pane offsets position only the page label; the background texture is centred separately
		// at 250 by 210.
		int paneX = (this.field_146294_l - this.paneWidth) / 2;
		int paneY = (this.field_146295_m - this.paneHeight) / 2;

		GL11.glPushMatrix();
		GL11.glScalef(1.0f, 1.0f, 1.0f);

		int xSizeOfTexture = 176;
		int ySizeOfTexture = 130;
		
		int guiXCentre = this.field_146294_l / 2;
		int guiYCentre = this.field_146295_m / 2;

		this.field_146297_k.field_71446_o
		.func_110577_a(new ResourceLocation("ctb:textures/gui/bases.png"));
		this.func_73729_b(guiXCentre - 120, guiYCentre - 80, 0, 0, 250, 210);

		int pos = 0;
		int shown = 0;

		GL11.glPopMatrix();

		super.func_73863_a(mouseX, mouseY, partialTicks);

		lastMouseX = (float) mouseX;
		lastMouseY = (float) mouseY;

		// Pages display one-based: page 0 with maxPages 2 reads "Page 1/3".
		this.field_146289_q.func_78261_a(EnumChatFormatting.BLUE + "Page "
				+ (page + 1) + "/" + (maxPages + 1), paneX + 98, paneY + 178,
				14737632);

		int guiLeftCopy = guiLeft;
		int guiTopCopy = guiTop;

		prevPage = page;

		// Fields are drawn after super has drawn the buttons, so they appear on top.
		for (int i = 0; i < this.fields.size(); i++) {
			this.fields.get(i).func_146194_f();
		}
	}

	int prevPage = 0;
	protected int paneWidth = 256;

	protected int paneHeight = 202;
}
