/*
 * Shows a client screen of numeric text fields, one for each setting of the held gun's
 * ModelBeardieBase, and writes edits back to that model as they are typed. The constructor takes
 * the model from the held ItemGun. If the held item is not an ItemGun, it calls func_71053_j on
 * the player. setButtons builds the fields in a fixed order, and save maps each field by its index
 * back to one model property, so the two orders must stay aligned. Each key press goes to the
 * focused fields and is followed by save, and mouse clicks go to every field. func_73863_a draws
 * the labels using the same column arithmetic as setButtons.
 */
package ctb.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBPlayer;
import ctb.items.ItemGun;
import ctb.models.ModelBeardieBase;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;

/**
 * Provides a means for a player to configure the model
 * settings of the weapon they are holding.
 */
@SideOnly(Side.CLIENT)
public class GuiAdjustWeapon extends GuiScreen
{
    /**
     * Fields in creation order. A field's index, 0 to 25, is what save uses to pick the model
     * property.
     */
    private ArrayList<GuiTextField> textFields = new ArrayList<GuiTextField>();
    /**
     * Stays null when the held item is not an ItemGun. setButtons then creates no fields, so save
     * has nothing to parse.
     */
    private ModelBeardieBase gunModel;

    public GuiAdjustWeapon(EntityPlayer player)
    {
        // Repeat events are switched on here and switched off again in func_146281_b.
        Keyboard.enableRepeatEvents(true);

        ItemStack itemstack = player.func_70694_bm();
        if(itemstack != null && itemstack.func_77973_b() instanceof ItemGun)
        {
            ItemGun gun = (ItemGun)itemstack.func_77973_b();
            gunModel = gun.model;
        }
        else
        {
            player.func_71053_j();
        }

        // Filled in here if still null, because func_73869_a and save read the client player
        // through it.
        if(this.field_146297_k == null)
            this.field_146297_k = Minecraft.func_71410_x();
    }

    /**
     * Called when the screen is closed.
     */
    @Override
    public void func_146281_b()
    {
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void func_73866_w_()
    {
        setButtons();
    }

    /**
     * Clears the old buttons and fields first, so repeated func_73866_w_ calls rebuild the screen
     * instead of adding duplicate fields.
     */
    protected void setButtons()
    {
        this.field_146292_n.clear();
        textFields.clear();

        if(gunModel == null)
            return;

        // Creation order sets the save indexes: scale is 0, mOff is 1 to 3 and sPos is 4 to 6.
        addTextField(10, 25, "" + gunModel.scale);
        addTextField(10, 70, "" + gunModel.mOffX);
        addTextField(10, 100, "" + gunModel.mOffY);
        addTextField(10, 130, "" + gunModel.mOffZ);
        addTextField(10, 180, "" + gunModel.sPosX);
        addTextField(10, 210, "" + gunModel.sPosY);
        addTextField(10, 240, "" + gunModel.sPosZ);

        // The first column sits at x = 10. Each later column starts at the previous position plus
        // the func_78256_a value of the preceding label plus 20. These labels must match those
        // measured in func_73863_a, or fields and headings drift apart.
        int mxCorner = this.field_146289_q.func_78256_a("Transform (mOff)") + 20;
        // lhPos takes indexes 7 to 9 and lhRot takes 10 to 12.
        addTextField(mxCorner, 25, "" + gunModel.lhPosX);
        addTextField(mxCorner, 55, "" + gunModel.lhPosY);
        addTextField(mxCorner, 85, "" + gunModel.lhPosZ);
        addTextField(mxCorner, 135, "" + gunModel.lhRotX);
        addTextField(mxCorner, 165, "" + gunModel.lhRotY);
        addTextField(mxCorner, 195, "" + gunModel.lhRotZ);

        mxCorner += this.field_146289_q.func_78256_a("Left Hand (lhPos)") + 20;
        // rhPos takes indexes 13 to 15 and rhRot takes 16 to 18.
        addTextField(mxCorner, 25, "" + gunModel.rhPosX);
        addTextField(mxCorner, 55, "" + gunModel.rhPosY);
        addTextField(mxCorner, 85, "" + gunModel.rhPosZ);
        addTextField(mxCorner, 135, "" + gunModel.rhRotX);
        addTextField(mxCorner, 165, "" + gunModel.rhRotY);
        addTextField(mxCorner, 195, "" + gunModel.rhRotZ);

        mxCorner += this.field_146289_q.func_78256_a("Right hand (rhPos)") + 20;
        // tpscale is index 19 and tpOff is 20 to 22.
        addTextField(mxCorner, 25, "" + gunModel.tpscale);
        addTextField(mxCorner, 70, "" + gunModel.tpOffX);
        addTextField(mxCorner, 100, "" + gunModel.tpOffY);
        addTextField(mxCorner, 130, "" + gunModel.tpOffZ);

        mxCorner += this.field_146289_q.func_78256_a("TP View (tpscale)") + 20;
        // mgOff takes the last indexes, 23 to 25.
        addTextField(mxCorner, 25, "" + gunModel.mgOffX);
        addTextField(mxCorner, 55, "" + gunModel.mgOffY);
        addTextField(mxCorner, 85, "" + gunModel.mgOffZ);
    }

    /**
     * Builds a 35 by 20 field at (x, y) that starts unfocused and holds defText. It passes max(6,
     * length) to func_146203_f: "0.5" gives 6 and "-0.012345" gives 9, so the starting text always
     * fits within that value.
     */
    protected void addTextField(int x, int y, String defText)
    {
        GuiTextField textFeild = new GuiTextField(this.field_146289_q, x, y, 35, 20);
        textFeild.func_146195_b(false);
        textFeild.func_146203_f(Math.max(6, defText.length()));
        textFeild.func_146180_a(defText);
        textFeild.func_146184_c(true);
        textFeild.func_146189_e(true);

        textFields.add(textFeild);
    }

    /**
     * Fired when a key is typed. This is the equivalent of KeyListener.keyTyped(KeyEvent e).
     */
    @Override
    protected void func_73869_a(char c, int key)
    {
        // Only fields whose func_146206_l() is true receive the key.
        for(int i = 0; i < textFields.size(); i++)
            if(textFields.get(i).func_146206_l())
                textFields.get(i).func_146201_a(c, key);

        // Key codes 28 and 156 drop focus from the focused fields without leaving the screen.
        if(key == 28 || key == 156)
        {
            for(int i = 0; i < textFields.size(); i++)
                if(textFields.get(i).func_146206_l())
                    textFields.get(i).func_146195_b(false);
        }

        // Key code 1 calls func_71053_j on the client player, and save still runs afterwards.
        if(key == 1)
            this.field_146297_k.field_71439_g.func_71053_j();
        // Saving after every key means the model picks up each value as soon as its text parses.
        save();
    }

    /**
     * Called when the mouse is clicked.
     */
    @Override
    protected void func_73864_a(int xPos, int yPos, int mouseButton)
    {
        super.func_73864_a(xPos, yPos, mouseButton);

        // Every field receives the click, not just the one under the cursor.
        for(int i = 0; i < textFields.size(); i++)
            textFields.get(i).func_146192_a(xPos, yPos, mouseButton);
    }

    /**
     * Parses the fields in index order and assigns each value to its model property. A single try
     * surrounds the whole loop, so the first field that fails to parse stops it, for example an
     * empty field or a lone "-". Fields before that one are applied; later ones keep their old
     * model values until the next successful call.
     */
    protected void save()
    {
        try
        {
            for(int i = 0; i < textFields.size(); i++)
            {
                switch(i)
                {
                    // Cases 0 to 25 must follow the order of the addTextField calls in setButtons.
                    case 0:
                    gunModel.scale = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 1:
                    gunModel.mOffX = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 2:
                    gunModel.mOffY = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 3:
                    gunModel.mOffZ = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 4:
                    {
                        // The old value is kept so that sighted is set to 1 only when the parsed
                        // value differs and a client player exists. Retyping 1.5 over 1.5 leaves
                        // sighted alone.
                        float prev = gunModel.sPosX;
                        gunModel.sPosX = Float.parseFloat(textFields.get(i).func_146179_b());
                        if(this.field_146297_k.field_71439_g != null && gunModel.sPosX != prev)
                            CTBPlayer.get(this.field_146297_k.field_71439_g).sighted = 1;
                        break;
                    }
                    case 5:
                    {
                        float prev = gunModel.sPosY;
                        gunModel.sPosY = Float.parseFloat(textFields.get(i).func_146179_b());
                        if(this.field_146297_k.field_71439_g != null && gunModel.sPosY != prev)
                            CTBPlayer.get(this.field_146297_k.field_71439_g).sighted = 1;
                        break;
                    }
                    case 6:
                    {
                        float prev = gunModel.sPosZ;
                        gunModel.sPosZ = Float.parseFloat(textFields.get(i).func_146179_b());
                        if(this.field_146297_k.field_71439_g != null && gunModel.sPosZ != prev)
                            CTBPlayer.get(this.field_146297_k.field_71439_g).sighted = 1;
                        break;
                    }
                    case 7:
                    gunModel.lhPosX = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 8:
                    gunModel.lhPosY = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 9:
                    gunModel.lhPosZ = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 10:
                    gunModel.lhRotX = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 11:
                    gunModel.lhRotY = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 12:
                    gunModel.lhRotZ = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 13:
                    gunModel.rhPosX = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 14:
                    gunModel.rhPosY = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 15:
                    gunModel.rhPosZ = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 16:
                    gunModel.rhRotX = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 17:
                    gunModel.rhRotY = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 18:
                    gunModel.rhRotZ = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 19:
                    gunModel.tpscale = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 20:
                    gunModel.tpOffX = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 21:
                    gunModel.tpOffY = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 22:
                    gunModel.tpOffZ = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 23:
                    gunModel.mgOffX = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 24:
                    gunModel.mgOffY = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                    case 25:
                    gunModel.mgOffZ = Float.parseFloat(textFields.get(i).func_146179_b());
                    break;
                }
            }
        }
        catch(Exception e){}
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void func_73863_a(int xPos, int yPos, float ticks)
    {
        // Labels sit at fixed y values just above their fields, and the column positions repeat
        // the arithmetic in setButtons.
        super.func_73863_a(xPos, yPos, ticks);
        this.field_146289_q.func_78261_a("Scale", 10, 10, 0xffffff);
        this.field_146289_q.func_78261_a("Transform (mOff)", 10, 55, 0xffffff);
        this.field_146289_q.func_78261_a("Sight Pos (sPos)", 10, 165, 0xffffff);

        int mxCorner = this.field_146289_q.func_78256_a("Transform (mOff)") + 20;
        this.field_146289_q.func_78261_a("Left Hand (lhPos)", mxCorner, 10, 0xffffff);
        this.field_146289_q.func_78261_a("Rotation (lhRot)", mxCorner, 115, 0xffffff);

        mxCorner += this.field_146289_q.func_78256_a("Left Hand (lhPos)") + 20;
        this.field_146289_q.func_78261_a("Right Hand (rhPos)", mxCorner, 10, 0xffffff);
        this.field_146289_q.func_78261_a("Rotation (rhRot)", mxCorner, 115, 0xffffff);

        mxCorner += this.field_146289_q.func_78256_a("Right hand (rhPos)") + 20;
        this.field_146289_q.func_78261_a("TP View (tpscale)", mxCorner, 10, 0xffffff);
        this.field_146289_q.func_78261_a("Offset (tpOff)", mxCorner, 55, 0xffffff);

        mxCorner += this.field_146289_q.func_78256_a("TP View (tpscale)") + 20;
        this.field_146289_q.func_78261_a("MG Offset (mgOffset)", mxCorner, 10, 0xffffff);

        // Each field's func_146194_f is called after the labels are drawn.
        for(int i = 0; i < textFields.size(); i++)
            textFields.get(i).func_146194_f();
    }
}
