/*
 * Client-side crafting screen that lists one nation's recipes. The recipes are filtered by the
 * selected tab and shown in pages of seven item buttons; the screen also shows the selected
 * recipe's requirements and sends a craft request to the server. addButtons rebuilds every button
 * from the static country and from the page, selTab and selItem fields. func_146284_a changes
 * those fields according to the clicked button's id range and calls addButtons again. func_73863_a
 * redraws the background, requirement icons and country flags each frame, using the same layout
 * arithmetic as addButtons. GuiItemButton is an inner class, so each item button reads the outer
 * selItem and calls the outer renderItem.
 */
package ctb.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.buttons.GuiInvisButton;
import ctb.items.AmmoType;
import ctb.items.ItemAmmo;
import ctb.items.ItemAttachment;
import ctb.items.ItemGun;
import ctb.items.ItemMelee;
import ctb.packet.PacketMisc;
import ctb.recipes.Recipe;
import ctb.recipes.Recipes;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public class GuiCraftStation extends GuiScreen {

	private int guiX;
	private int guiY;
	private GuiButton craft, previous, next;
	/**
	 * Static, so the chosen nation survives closing and reopening the screen. It indexes
	 * CTB.nations, except that 1000 selects the "Mexico" recipe list.
	 */
	public static int country = 0;
	/**
	 * When true, no country buttons are added and no flag rectangles are drawn, so the current
	 * country cannot be changed from this screen.
	 */
	public static boolean limitCountry = false;

	public boolean func_73868_f() {
		return false;
	}

	private int page = 0;

	public GuiCraftStation() {
		// Clamps a negative country to 0 so that CTB.nations[country] is not read with a negative
		// index.
		if (country <= 0) {
			country = 0;
		}

		itemRender = new RenderItem();
	}

	private RenderItem itemRender;

	/**
	 * Centres a 176 by 166 panel, giving guiX/guiY and guiLeft/guiTop the same values. The craft
	 * and paging buttons are created once here and re-added on every addButtons call.
	 */
	public void func_73866_w_() {
		super.func_73866_w_();
		int xSize = 176;
		guiLeft = (field_146294_l - xSize) / 2;
		int ySize = 166;
		guiTop = (field_146295_m - ySize) / 2;
		guiX = (field_146294_l - xSize) / 2;
		guiY = (field_146295_m - ySize) / 2;
		craft = new GuiButton(0, guiX + 80, guiY + 143, xSize - 100, 20,
				"Craft");
		previous = new GuiButton(1, guiX - 5, guiY + 143, xSize - 160, 20, ">");
		next = new GuiButton(2, guiX - 25, guiY + 143, xSize - 160, 20, "<");

		addButtons();
	}

	/**
	 * Clears and refills field_146292_n: the craft and paging buttons, up to seven recipe buttons
	 * for the current tab and page, six tab buttons, and one invisible button per nation that has
	 * recipes.
	 */
	private void addButtons() {

		String nation = country == 1000 ? "Mexico" : CTB.nations[country];

		field_146292_n.clear();
		field_146292_n.add(craft);
		// The craft button starts with field_146124_l false and is switched on further down only
		// if the selected recipe can be crafted.
		craft.field_146124_l = false;

		field_146292_n.add(previous);
		field_146292_n.add(next);

		ArrayList<Recipe> recipes = Recipes.getRecipies(nation);
		ArrayList<ItemStack> stacks = new ArrayList<ItemStack>();
		// pos keeps each kept stack's index in the full recipe list. Button ids and selItem
		// therefore refer to the unfiltered list, which is the list func_146284_a and the craft
		// packet index into.
		ArrayList<Integer> pos = new ArrayList<Integer>();
		for (int i = 0; i < recipes.size(); i++) {
			// Tab filters: 0 guns, 1 mag/sclip/belt ammo, 2 bullet ammo, 3 attachments and melee,
			// 4 armor, 5 everything not matched by the other tabs.
			if (selTab == 0) {
				if (recipes.get(i).getCrafted().func_77973_b() instanceof ItemGun) {
					stacks.add(recipes.get(i).getCrafted());
					pos.add(i);
				}
			} else if (selTab == 1) {
				if (recipes.get(i).getCrafted().func_77973_b() instanceof ItemAmmo) {
					ItemAmmo ammo = ((ItemAmmo) recipes.get(i).getCrafted()
							.func_77973_b());
					if (ammo.type == AmmoType.mag || ammo.type == AmmoType.sclip
							|| ammo.type == AmmoType.belt) {
						stacks.add(recipes.get(i).getCrafted());
						pos.add(i);
					}
				}
			} else if (selTab == 2) {
				if (recipes.get(i).getCrafted().func_77973_b() instanceof ItemAmmo) {
					ItemAmmo ammo = ((ItemAmmo) recipes.get(i).getCrafted()
							.func_77973_b());
					if (ammo.type == AmmoType.bullet) {
						stacks.add(recipes.get(i).getCrafted());
						pos.add(i);
					}
				}
			} else if (selTab == 3) {
				if (recipes.get(i).getCrafted().func_77973_b() instanceof ItemAttachment
						|| recipes.get(i).getCrafted().func_77973_b() instanceof ItemMelee) {
					stacks.add(recipes.get(i).getCrafted());
					pos.add(i);
				}
			} else if (selTab == 4) {
				if (recipes.get(i).getCrafted().func_77973_b() instanceof ItemArmor) {
					stacks.add(recipes.get(i).getCrafted());
					pos.add(i);
				}
			} else if (selTab == 5) {
				if (!(recipes.get(i).getCrafted().func_77973_b() instanceof ItemGun)
						&& !(recipes.get(i).getCrafted().func_77973_b() instanceof ItemAmmo)
						&& !(recipes.get(i).getCrafted().func_77973_b() instanceof ItemAttachment)
						&& !(recipes.get(i).getCrafted().func_77973_b() instanceof ItemMelee)
						&& !(recipes.get(i).getCrafted().func_77973_b() instanceof ItemArmor)) {
					stacks.add(recipes.get(i).getCrafted());
					pos.add(i);
				}
			}
		}

		int times = 1;
		boolean set = false;

		if (selTab == 0) {
			// A page covers slots page*7 to page*7+6; for example, page 1 covers filtered items 7
			// to 13. times runs from 1 to 7, giving y offsets 18 to 126. Empty slots still advance
			// times, so a short page leaves blank rows below.
			for (int i = page * 7; i < (page + 1) * 7; i++) {
				// The first slot of the page becomes selItem, so changing page or tab selects the
				// top item. On an empty page selItem keeps its previous value.
				if (!set) {
					if (i < pos.size()) {
						selItem = pos.get(i);
					}
					set = true;
				}
				if (i < stacks.size()) {
					field_146292_n.add(new GuiItemButton(2000 + pos.get(i),
							guiX - 19, guiY + (times * 18), 20, 20, "",
							stacks.get(i)));
				}
				times++;
			}
		} else {

			for (int i = page * 7; i < (page + 1) * 7; i++) {
				if (!set) {
					if (i < pos.size()) {
						selItem = pos.get(i);
					}
					set = true;
				}
				if (i < stacks.size()) {
					GuiItemButton but = new GuiItemButton(2000 + pos.get(i),
							guiX - 19, guiY + (times * 18), 20, 20, "",
							stacks.get(i));
					// Recipe buttons on every tab except guns render their item at the smaller
					// scale.
					but.scaleLarge = false;
					field_146292_n.add(but);
				}
				times++;
			}

		}

		// Bounds check, because selItem can be left over from a nation with a longer recipe list.
		if (selItem < recipes.size()) {
			if (recipes.get(selItem).canCraft(field_146297_k.field_71439_g)) {
				craft.field_146124_l = true;
			}
		}

		// Tab buttons use ids 3000 to 3005, which func_146284_a maps to selTab 0 to 5 by
		// subtracting 3000. They are spaced 24 pixels apart and drawn with a frame (last argument
		// true).
		field_146292_n.add(new GuiItemButton(3000, guiX + 200, guiY - 9 + 24,
				32, 23, "", new ItemStack(CTB.blyskawica), true));
		field_146292_n.add(new GuiItemButton(3001, guiX + 200, guiY - 9 + 48,
				32, 23, "", new ItemStack(CTB.lahtiMag), true));
		field_146292_n.add(new GuiItemButton(3002, guiX + 200, guiY - 9 + 72,
				32, 23, "", new ItemStack(CTB.ari58Bullet), true));
		field_146292_n.add(new GuiItemButton(3003, guiX + 200, guiY - 9 + 96,
				32, 23, "", new ItemStack(CTB.unertlScope), true));
		field_146292_n.add(new GuiItemButton(3004, guiX + 200, guiY - 9 + 120,
				32, 23, "", new ItemStack(CTB.germanShirtRifleman), true));
		field_146292_n.add(new GuiItemButton(3005, guiX + 200, guiY - 9 + 144,
				32, 23, "", new ItemStack(CTB.wirecutters), true));

		// Обновляем кнопки стран

		int amount = 0;

		// считаем страны, у которых есть рецепты
		for (int i = 0; i < CTB.nations.length; i++) {
			String nationName = CTB.nations[i];
			if (Recipes.countryHasRecipies(nationName)) {
				amount++;
			}
		}

		int xPos = 0;
		int yPos = 0;

		// amountCounter is the number of flags in the current row, capped at five. A row of n
		// flags starts at width/2 - 25n - 15 and steps 60 pixels. For example, three nations give
		// x offsets of -90, -30 and +30 from centre, each flag 50 wide. After the fifth flag, the
		// next row (60 pixels lower) takes what is left: 7 nations leave 2 for row two.
		int amountCounter = Math.min(5, amount);

		if (!limitCountry) {
			for (int i = 0; i < CTB.nations.length; i++) {

				String nationName = CTB.nations[i];

				if (Recipes.countryHasRecipies(nationName)) {
					field_146297_k.field_71446_o
							.func_110577_a(new ResourceLocation(
									"ctb:textures/gui/countries/" + nationName
											+ "base.png"));
					int nX = field_146294_l / 2 - (amountCounter * 25) - 15 + (60 * xPos);
					int nY = field_146295_m / 2 - 200 + (60 * yPos);

					// The id is 4000 plus the index into CTB.nations, not the screen position, so
					// skipping nations without recipes does not shift ids. These buttons are
					// invisible; func_73863_a draws the flags at the same spots.
					field_146292_n.add(new GuiInvisButton(4000 + i, nX, nY,
							50, 50, ""));

						xPos++;
						if (xPos > 4) {
							xPos = 0;
							yPos++;
							amountCounter = Math.min(5, (amount - (yPos * 5)));
						}
				}
			}

		}

	}

	private int tim = 20;

	// КЛИКАНЬЕ ПО КНОПКАМ
	protected void func_146284_a(GuiButton guibutton) {

		// stacks is rebuilt with the same filters as addButtons only to count pages. The filters
		// must match, or page bounds will disagree with the buttons shown.
		String nation = country == 1000 ? "Mexico" : CTB.nations[country];

		ArrayList<Recipe> recipes = Recipes.getRecipies(nation);
		ArrayList<ItemStack> stacks = new ArrayList<ItemStack>();

		for (Recipe recipe : recipes) {
			if (selTab == 0) {

				if (recipe.getCrafted().func_77973_b() instanceof ItemGun) {
					stacks.add(recipe.getCrafted());
				}

			} else if (selTab == 1) {

				if (recipe.getCrafted().func_77973_b() instanceof ItemAmmo) {
					ItemAmmo ammo = ((ItemAmmo) recipe.getCrafted().func_77973_b());
					if (ammo.type == AmmoType.mag || ammo.type == AmmoType.sclip || ammo.type == AmmoType.belt) {
						stacks.add(recipe.getCrafted());
					}
				}

			} else if (selTab == 2) {

				if (recipe.getCrafted().func_77973_b() instanceof ItemAmmo) {
					ItemAmmo ammo = ((ItemAmmo) recipe.getCrafted().func_77973_b());
					if (ammo.type == AmmoType.bullet) {
						stacks.add(recipe.getCrafted());
					}
				}

			} else if (selTab == 3) {

				if (recipe.getCrafted().func_77973_b() instanceof ItemAttachment || recipe.getCrafted().func_77973_b() instanceof ItemMelee) {
					stacks.add(recipe.getCrafted());
				}

			} else if (selTab == 4) {

				if (recipe.getCrafted().func_77973_b() instanceof ItemArmor) {
					stacks.add(recipe.getCrafted());
				}

			} else if (selTab == 5) {

				if (!(recipe.getCrafted().func_77973_b() instanceof ItemGun)
						&& !(recipe.getCrafted().func_77973_b() instanceof ItemAmmo)
						&& !(recipe.getCrafted().func_77973_b() instanceof ItemAttachment)
						&& !(recipe.getCrafted().func_77973_b() instanceof ItemMelee)
						&& !(recipe.getCrafted().func_77973_b() instanceof ItemArmor)) {
					stacks.add(recipe.getCrafted());
				}

			}
		}

		// Clicks are ignored on buttons whose field_146124_l is false, so a craft button left
		// false sends nothing.
		if (guibutton.field_146124_l) {

			// Id thresholds are tested from highest to lowest, so each range (4000+, 3000+, 2000+,
			// 1000+) is caught before a lower one. Reordering them would, for example, route a tab
			// id into the item branch.
			if (guibutton.field_146127_k >= 4000) {
				country = guibutton.field_146127_k - 4000;
				page = 0;
				addButtons();
			} else if (guibutton.field_146127_k >= 3000) {
				selTab = guibutton.field_146127_k - 3000;
				page = 0;
				addButtons();
			} else if (guibutton.field_146127_k >= 2000) {
				// id is an index into the current nation's full recipe list (see pos in
				// addButtons). The craft state is recomputed without rebuilding the buttons.
				int id = guibutton.field_146127_k - 2000;
				selItem = id;
				craft.field_146124_l = recipes.get(id).canCraft(
						field_146297_k.field_71439_g);
			} else if (guibutton.field_146127_k >= 1000) {
				country = guibutton.field_146127_k - 1000;
				page = 0;
				addButtons();
			} else if (guibutton.field_146127_k == 1) {

				// Id 1 moves forward and wraps to page 0. The last page is (size-1)/7, so 15 items
				// give page 2. With no items, -1/7 truncates to 0 and the page stays 0.
				if (page >= ((stacks.size() - 1) / 7)) {
					page = 0;
				} else {
					page += 1;
				}

				addButtons();

			} else if (guibutton.field_146127_k == 2) {

				if (page <= 0) {
					// Going back from page 0 jumps to (stacks.size() - 1) / 7, for example page 2
					// with 15 items.
					page = (stacks.size() - 1) / 7;
				} else {
					page -= 1;
				}

				addButtons();

			} else if (guibutton.field_146127_k == 0) {

				// canCraft is checked on the client before sending. The packet carries the recipe
				// index and the country so the same recipe can be identified.
				if (recipes.get(selItem).canCraft(field_146297_k.field_71439_g)) {
					craft.field_146124_l = true;
					CTB.ctbChannel.sendToServer(new PacketMisc(1,field_146297_k.field_71439_g, selItem, country));
				} else {
					craft.field_146124_l = false;
				}

				craft.field_146124_l = recipes.get(selItem).canCraft(field_146297_k.field_71439_g);

			}

		}

	}

	/**
	 * Draws the background texture, then the selected recipe's requirements, then the country
	 * flags, and finally calls super.
	 */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {

		if (country <= 0) {
			country = 0;
		}

		String nation = country == 1000 ? "Mexico" : CTB.nations[country];

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		// left and top centre a 256 by 202 pane that is used only to position requirements. The
		// background texture is placed relative to the screen centre instead.
		int left = (field_146294_l - paneWidth) / 2;
		int top = (field_146295_m - paneHeight) / 2;

		GL11.glPushMatrix();
		GL11.glScalef(1.0F, 1.0F, 1.0F);

		int guiXCentre = field_146294_l / 2;
		int guiYCentre = field_146295_m / 2;

		field_146297_k.field_71446_o
				.func_110577_a(new ResourceLocation("ctb:textures/gui/craftstationnoflags.png"));
		func_73729_b(guiXCentre - 120, guiYCentre - 69, 0, 0, 250, 150);

		GL11.glPopMatrix();

		if (tim > 0) {
			tim--;
		}

		ArrayList<Recipe> recipes = Recipes.getRecipies(nation);

		// Bounds check, since selItem may still hold an index from another nation's list.
		if (selItem >= 0 && selItem < recipes.size()) {
			ItemStack[] reqs = recipes.get(selItem).getRequirements();

			for (int i = 0; i < reqs.length; i++) {
				// Requirement i is drawn at left + 35*(i+2), so the first is at left+70 and the
				// second at left+105. Its count label sits 20 pixels right of the icon and 25
				// pixels below it.
				renderItem(reqs[i], left + 35 + 35 * (i + 1), top + 80);
				// рисуем надпись xN напротив требуемых предметов

				GL11.glPushMatrix();

				// Depth testing is off while the count text is drawn, so the text appears over the
				// item just rendered.
				GL11.glDisable(GL11.GL_DEPTH_TEST);
				field_146289_q
						.func_78261_a(EnumChatFormatting.DARK_GRAY + "x"
								+ reqs[i].field_77994_a, left + 35
								+ 35 * (i + 1) + 20, top + 105, 0xe0e0e0);
				GL11.glPopMatrix();
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

				// The crafted item's name is drawn inside the loop: once per requirement at the
				// same spot, and not at all when the requirement array is empty.
				field_146289_q
						.func_78261_a(
								EnumChatFormatting.WHITE
										+ recipes.get(selItem).getCrafted()
												.func_82833_r()
										+ " x"
										+ recipes.get(selItem).getCrafted().field_77994_a,
								left + 70, top + 145, 0xe0e0e0);
			}
		}

		// Отрисовываем прямоугольники стран
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		int amount = 0;

		// считаем страны, у которых есть рецепты
		for (int i = 0; i < CTB.nations.length; i++) {
			String nationName = CTB.nations[i];
			if (Recipes.countryHasRecipies(nationName)) {
				amount++;
			}
		}

		int xPos = 0;
		int yPos = 0;

		int amountCounter = Math.min(5, amount);

		if (!limitCountry) {
			for (int i = 0; i < CTB.nations.length; i++) {

				String nationName = CTB.nations[i];

				if (Recipes.countryHasRecipies(nationName)) {
					field_146297_k.field_71446_o
							.func_110577_a(new ResourceLocation(
									"ctb:textures/gui/countries/" + nationName
											+ "base.png"));
					// Same layout arithmetic as addButtons, so each flag lands under its invisible
					// button. Changing one without the other misaligns clicks.
					int nX = field_146294_l / 2 - (amountCounter * 25) - 15
							+ (60 * xPos);
					int nY = field_146295_m / 2 - 200 + (60 * yPos);

					this.drawFullRect(nX, nY, 50, 50);

					xPos++;
					if (xPos > 4) {
						xPos = 0;
						yPos++;
						amountCounter = Math.min(5, amount - (yPos * 5));
					}
				}

			}

		}

		// super draws field_146292_n after the background and flags, so the buttons appear on top.
		super.func_73863_a(mouseX, mouseY, partialTicks);

	}

	/**
	 * Stretches the whole currently bound texture (UV 0 to 1) over the rectangle at depth
	 * field_73735_i. The caller must bind the texture first.
	 */
	public void drawFullRect(int x, int y, int width, int height) {
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(x + 0, y + height, this.field_73735_i, 0.0D,
				1D);
		tessellator.func_78374_a(x + width, y + height, this.field_73735_i, 1D,
				1D);
		tessellator.func_78374_a(x + width, y + 0, this.field_73735_i, 1D, 0.0D);
		tessellator.func_78374_a(x + 0, y + 0, this.field_73735_i, 0.0D, 0.0D);
		tessellator.func_78381_a();
	}

	protected int paneWidth = 256;
	protected int paneHeight = 202;
	protected int guiLeft, guiTop;

	/**
	 * Defaults to the large scale without the overlay.
	 */
	public void renderItem(ItemStack item, int x, int y) {
		renderItem(item, x, y, true);
	}

	public void renderItem(ItemStack item, int x, int y, boolean scaleLarge) {
		renderItem(item, x, y, scaleLarge, false);
	}

	/**
	 * When disableLight is true, a green "[]" overlay is drawn via func_94148_a at a slightly
	 * shifted scale; item buttons use this to mark the selected recipe. Large mode scales by 2.
	 * Small mode shifts by 6 and 4.5 and scales by 1.1.
	 */
	public void renderItem(ItemStack item, int x, int y, boolean scaleLarge,
			boolean disableLight) {
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		GL11.glEnable(GL11.GL_LIGHTING);
		RenderHelper.func_74520_c();

		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, 0.0F);

		if (scaleLarge) {
			if (disableLight) {
				GL11.glPushMatrix();
				GL11.glTranslatef(-6.0F, -7.0F, 0.0F);
				GL11.glScalef(2.0F, 2.0F, 2.0F);
				itemRender.func_94148_a(field_146297_k.field_71466_p,
						field_146297_k.func_110434_K(), item, 0, 0, EnumChatFormatting.GREEN + "[]");
				GL11.glPopMatrix();
			}

			GL11.glScalef(2.0F, 2.0F, 2.0F);

		} else {
			if (disableLight) {
				GL11.glPushMatrix();
				GL11.glTranslatef(-2.75F, -2.5F, 0.0F);
				GL11.glScalef(1.4F, 1.4F, 1.0F);
				itemRender.func_94148_a(field_146297_k.field_71466_p,
						field_146297_k.func_110434_K(), item, 0, 0, EnumChatFormatting.GREEN + "[]");
				GL11.glPopMatrix();
			}

			GL11.glTranslatef(6.0F, 4.5F, 0.0F);
			GL11.glScalef(1.1F, 1.1F, 1.0F);
		}

		// An item whose func_77973_b() is null is skipped, but the state restore below still runs.
		if (item.func_77973_b() != null) {
			itemRender.func_77015_a(field_146297_k.field_71466_p,
					field_146297_k.func_110434_K(), item, 0, 0);
		}

		GL11.glPopMatrix();
		// Restores lighting, normal rescaling and colour so later text and quads are not lit or
		// tinted.
		RenderHelper.func_74518_a();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	@SideOnly(Side.CLIENT)
	public class GuiItemButton extends GuiButton {
		protected int field_146120_f;
		protected int field_146121_g;
		public int field_146128_h;
		public int field_146129_i;
		public String field_146126_j;
		public int field_146127_k;
		public boolean field_146124_l;
		public boolean drawButton;
		public ItemStack item;
		boolean scaleLarge = true;

		/**
		 * Used for the tab buttons; passing true makes func_146112_a draw the framed background
		 * and label.
		 */
		GuiItemButton(int id, int x, int y, int width, int height,
				String displayString, ItemStack i, boolean showButton) {
			this(id, x, y, width, height, displayString, i);
			drawButton = showButton;
		}

		GuiItemButton(int id, int x, int y, int width, int height,
				String displayString, ItemStack i) {
			super(id, x, y, width, height, displayString);
			this.field_146120_f = 200;
			this.field_146121_g = 20;
			this.field_146124_l = true;
			this.drawButton = false;
			this.field_146127_k = id;
			this.field_146128_h = x;
			this.field_146129_i = y;
			this.field_146120_f = width;
			this.field_146121_g = height;
			this.field_146126_j = displayString;
			this.item = i;
		}

		/**
		 * Returns 0 when field_146124_l is false, 2 when par1 is true, and 1 otherwise.
		 * func_146112_a uses this value to pick the texture row 46 + k*20.
		 */
		public int func_146114_a(boolean par1) {
			byte b0 = 1;

			if (!this.field_146124_l) {
				b0 = 0;
			} else if (par1) {
				b0 = 2;
			}

			return b0;
		}

		protected void func_146119_b(Minecraft par1Minecraft, int par2, int par3) {
		}

		public void func_146118_a(int par1, int par2) {
		}

		/**
		 * Click test: requires field_146124_l and field_146125_m, and that the point falls inside
		 * x to x+width and y to y+height.
		 */
		public boolean func_146116_c(Minecraft par1Minecraft, int par2,
				int par3) {
			return this.field_146124_l && this.field_146125_m
					&& par2 >= this.field_146128_h
					&& par3 >= this.field_146129_i
					&& par2 < this.field_146128_h + this.field_146120_f
					&& par3 < this.field_146129_i + this.field_146121_g;
		}

		public boolean func_146115_a() {
			return this.field_146123_n;
		}

		public void func_146111_b(int par1, int par2) {
		}

		public void func_146113_a(SoundHandler par1SoundHandler) {
			par1SoundHandler.func_147682_a(PositionedSoundRecord.func_147674_a(
					new ResourceLocation("gui.button.press"), 1.0F));
		}

		public int func_146117_b() {
			return this.field_146120_f;
		}

		public int func_154310_c() {
			return this.field_146121_g;
		}

		@Override
		public void func_146112_a(Minecraft par1Minecraft, int par2, int par3) {
			if (this.drawButton) {
				// масштабирование кнопки
				GL11.glPushMatrix();

				// Moves to the button, shifts by -9 and -6, scales by 1.5, then shifts by 3 and 3
				// in scaled space. The hover test below uses the same -9 and -6 offset with the
				// unscaled width and height.
				GL11.glTranslatef(field_146128_h, field_146129_i, 0);

				GL11.glTranslatef(-9, -6, 0);

				GL11.glScalef(1.5F, 1.5F, 1f);

				GL11.glTranslatef(3, 3, 0);

				FontRenderer fontrenderer = par1Minecraft.field_71466_p;
				par1Minecraft
						.func_110434_K()
						.func_110577_a(field_146122_a);
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				this.field_146123_n = par2 >= this.field_146128_h - 9
						&& par3 >= this.field_146129_i - 6
						&& par2 < this.field_146128_h - 9 + this.field_146120_f
						&& par3 < this.field_146129_i - 6
								+ this.field_146121_g;
				int k = this.func_146114_a(this.field_146123_n);
				GL11.glEnable(GL11.GL_BLEND);
				OpenGlHelper.func_148821_a(770, 771, 1, 0);
				GL11.glBlendFunc(770, 771);
				// Draws two 10-pixel slices from row 46 + k*20: the left edge at u 0 and the right
				// edge at u 190.
				this.func_73729_b(0, 0, 0, 46 + k * 20, 10, 20);
				this.func_73729_b(10, 0, 190, 46 + k * 20, 10, 20);
				this.func_146119_b(par1Minecraft, par2, par3);
				int l = 14737632;

				// Text colour priority: packedFGColour if it is nonzero, otherwise the disabled
				// colour, then the hover colour, then the default.
				if (packedFGColour != 0) {
					l = packedFGColour;
				} else if (!this.field_146124_l) {
					l = 10526880;
				} else if (this.field_146123_n) {
					l = 16777120;
				}

				this.func_73732_a(fontrenderer, this.field_146126_j,
						this.field_146128_h + this.field_146120_f / 2,
						this.field_146129_i + (this.field_146121_g - 8)
								/ 2, l);

				// конец масштабирования
				GL11.glPopMatrix();
			}

			// The item is drawn for every button, framed or not. The overlay appears when the id
			// minus 2000 equals the outer selItem.
			renderItem(item, field_146128_h - 7, field_146129_i - 8,
					scaleLarge, (field_146127_k - 2000 == selItem));
			GL11.glDisable(GL11.GL_LIGHTING);

		}
	}

	/**
	 * selItem indexes the current nation's full recipe list. selTab picks one of the six category
	 * filters, from 0 to 5.
	 */
	private int selItem;
	private int selTab;
}
