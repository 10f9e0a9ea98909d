/*
 * A client-side container screen that edits one entry of CTBDataHandler.classes across five pages
 * selected by screen. Page 0 edits the name, supply points, slot limit, paratrooper flag, class
 * type and side, and offers twenty numbered loadout files to save, load or delete. Pages 1 to 4
 * read item slots from a ContainerCreateClass built for the same class, page and weapon index.
 * Every button press first runs update(), which copies the current page into clas, writes clas
 * back into the list and constructs a CTBDataHandler with true. Page and weapon changes send a
 * PacketOpenGui to the server instead of redrawing in place.
 */
package ctb.gui.gamemode.setup;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.buttons.GuiColoredButton;
import ctb.gui.container.ContainerCreateClass;
import ctb.handlers.CTBClass;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.ClassType;
import ctb.handlers.Position;
import ctb.packet.PacketOpenGui;

import java.io.File;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * State shared by the handlers: screen picks the page (0 to 4) and selWeap the weapon index (0 to
 * 4). Both change only through the arrow buttons, which wrap around at each end.
 */
@SideOnly(Side.CLIENT)
public class GuiClassCreation extends GuiContainer
{

    private GuiButton more;
    private GuiButton less;
    private GuiButton save;
    private GuiButton typeb;
    private GuiButton parab;
    private GuiButton sideb;
    
    public boolean func_73868_f() {return false;}

    /**
     * am is kept between 1 and 100 by ids 5001 and 5002. sz only grows while it is below the max
     * stack size of slot 0's stack, and never drops below 1.
     */
    private int am = 1;
    private int sz = 1;
    
    /**
     * These fields are drawn and enabled only on page 0, and update() parses their text into clas
     * only on that page.
     */
    private GuiTextField amount;
    private GuiTextField limit;
    private GuiTextField name;
    
    private GuiButton up;
    private GuiButton down;

    private RenderItem itemRender = new RenderItem();

    /**
     * ctype is an index for ClassType.getClassType that cycles 0 to 4. side is 1 or 2, and only 2
     * is labelled Axis. clasID is checked against the list size before every write-back.
     */
    private int ctype = 0;
    private int side = 1;
    private CTBClass clas;
    private int clasID;
    private boolean para;
    private int screen = 0;
    private InventoryPlayer iv;
    private int selWeap = 0;

    private GuiButton next;
    private GuiButton prev;

    /**
     * The container and clas both come from CTBDataHandler.classes.get(id), so the slots shown
     * belong to the class, page and weapon index this screen edits.
     */
    public GuiClassCreation(InventoryPlayer inventory, int id, int screen, int selWeap)
    {
        super(new ContainerCreateClass(inventory, CTBDataHandler.classes.get(id), screen, selWeap));
        clas = CTBDataHandler.classes.get(id);
        this.screen = screen;
        clasID = id;
        iv = inventory;
        this.selWeap = selWeap;
    }

    /**
     * Runs when the screen closes. It turns key repeat back off (func_73866_w_ turned it on) and
     * stores clas at clasID while that index is still inside the list. Text typed since the last
     * update() is not copied into clas here.
     */
    public void func_146281_b()
    {
        Keyboard.enableRepeatEvents(false);
        
        if(this.clasID >= 0 && clasID<CTBDataHandler.classes.size())
        {
            CTBDataHandler.classes.set(this.clasID, clas);
        }
        
        new CTBDataHandler(true);
    }

    /**
     * Characters reach at most one field: the first of name, amount and limit whose func_146206_l
     * is true. The key code is then checked separately, so Enter both types into a focused field
     * and triggers the Save handler.
     */
    protected void func_73869_a(char typedChar, int keyCode)
    {
        if (name.func_146206_l())
        {
            name.func_146201_a(typedChar, keyCode);
        }
        else if (amount.func_146206_l())
        {
            amount.func_146201_a(typedChar, keyCode);
        }
        else if (limit.func_146206_l())
        {
            limit.func_146201_a(typedChar, keyCode);
        }

        // LWJGL key codes 28 and 156 are the main and numpad Enter keys, and they run the same
        // path as clicking Save. Code 1 is Escape, which makes the same player call the Save
        // branch uses to close.
        if (keyCode == 28 || keyCode == 156)
        {
            this.func_146284_a(save);
        }
        else if (keyCode == 1)
        {
            this.field_146297_k.field_71439_g.func_71053_j();
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
    {
        // super runs first, then each field receives the same coordinates no matter what super
        // handled.
        super.func_73864_a(mouseX, mouseY, mouseButton);
        name.func_146192_a(mouseX, mouseY, mouseButton);
        amount.func_146192_a(mouseX, mouseY, mouseButton);
        limit.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2 + 2;
        this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2 + 3;
        this.field_146999_f = 240;
        this.field_147000_g = 208;
        int leftOffset = (this.field_146294_l - 240)/2;
        int topOffset = (this.field_146295_m - 100)/2;
        // side and ctype are read from clas before the buttons are built, so the initial labels
        // match the stored class.
        side = clas.side;
        ctype = ClassType.getValue(clas.type);

        ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);

        int w = scaledresolution.func_78326_a();
        int h = scaledresolution.func_78328_b();

        // All controls are placed from the scaled width w and height h, not from the container
        // size. Save is centred along the bottom edge.
        save = new GuiButton(5003, w / 2 - 40, h - 20, 80, 20, "Save");

        amount = new GuiTextField(this.field_146289_q, w/2 - 25, 55, 50, 20);
        amount.func_146195_b(false);
        // amount and limit are capped at 5 characters and name at 25. Only name starts with
        // func_146195_b(true).
        amount.func_146203_f(5);
        amount.func_146180_a(Float.toString(clas.sPoints));
        amount.func_146184_c(true);
        
        limit = new GuiTextField(this.field_146289_q, w/2 - 25, 90, 50, 20);
        limit.func_146195_b(false);
        limit.func_146203_f(5);
        limit.func_146180_a(Integer.toString(clas.maxSlots));
        limit.func_146184_c(true);
        
        name = new GuiTextField(this.field_146289_q, w/2 - 80, 10, 160, 20);
        name.func_146195_b(true);
        name.func_146203_f(25);
        name.func_146180_a(clas.cname);
        name.func_146184_c(true);

        // The arrows sit 5 pixels outside Save's 80-pixel width. With w = 320, Save spans 120 to
        // 200, down starts at 95 and up starts at 205. prev and next reuse those x positions at
        // the top edge.
        down = new GuiButton(5006, w/2 - save.field_146120_f/2 -20 - 5, h - 20, 20, 20, "<");
        up = new GuiButton(5007, w/2 + save.field_146120_f/2 + 5, h - 20, 20, 20, ">");
        prev = new GuiButton(5008, w/2 - save.field_146120_f/2 -20 - 5, 0, 20, 20, "<");
        next = new GuiButton(5009, w/2 + save.field_146120_f/2 + 5, 0, 20, 20, ">");

        para = clas.paratrooper;

        // parab reuses id 5008, the same id as prev. func_146284_a matches prev by reference
        // before its id-5008 branch, so only parab reaches the paratrooper toggle.
        parab = new GuiColoredButton(5008, w / 2 - 40, h/2, 80, 20, this.para ? "Para = True" : "Para = False", new Position(0.5D,0.5D,0.2D));
        typeb = new GuiColoredButton(5004, w / 2 - 40, h/2+40, 80, 20, ClassType.getClassType(ctype).toString(), new Position(0.5D,0.5D,0.2D));
        sideb = new GuiColoredButton(5005, w / 2 - 40, h/2+60, 80, 20, this.side == 2 ? "Axis" : "Allies", new Position(0.5D,0.5D,0.2D));

        // Must run after every button object above exists, because setButtons adds them to the
        // list by reference.
        setButtons();

        Keyboard.enableRepeatEvents(true);
    }

    /**
     * Clears and rebuilds the whole button list. It is called again after a loadout file is saved
     * or deleted so that slot's labels switch. up, down and save are always present. Page 0 adds
     * the settings buttons and one button per loadout number, pages 1 and 2 add prev and next, and
     * pages 3 and 4 add nothing more.
     */
    public void setButtons()
    {
        ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);

        int w = scaledresolution.func_78326_a();
        int h = scaledresolution.func_78328_b();
        
        this.field_146292_n.clear();

        this.field_146292_n.add(this.up);
        this.field_146292_n.add(this.down);


        this.field_146292_n.add(this.save);
        if (screen == 0)
        {
            this.field_146292_n.add(parab);
            this.field_146292_n.add(typeb);
            this.field_146292_n.add(sideb);
            
            int paneLeft = (this.field_146294_l - paneWidth) / 2;
            int paneTop = (this.field_146295_m - paneHeight) / 2; 
            
            // Loadouts 1 to 10 form a left column and 11 to 20 a right column, spaced 25 pixels
            // apart. With a height of 300, paneTop is 49, so loadout 1 sits at y 21 and loadout 10
            // at y 246. Loadout 11 returns to y 21.
            for(int x = 1 ; x < 21; x++)
            {
                File file = new File(CTB.mcDir,"Call to Battle/classloadouts/classLoadout" + x + ".dat");
                if (file.exists())
                {
                    if(x > 10)
                    {
                        // In the right column the 80-wide button touches the right edge, and the
                        // delete button sits 5 pixels to its left.
                        this.field_146292_n.add(new GuiButton(6000 + x, w - 80, paneTop-53 + ((x-10) * 25), 80, 20, "Load " + x));
                        this.field_146292_n.add(new GuiButton(7000 + x, w - 105, paneTop-53 + ((x-10) * 25), 20, 20, "X"));
                    }
                    else
                    {
                        // An existing file gets a Load button with id 6000+x and a delete button
                        // with id 7000+x. func_146284_a recovers the file number by subtracting
                        // the base.
                        this.field_146292_n.add(new GuiButton(6000 + x, 0, paneTop-53 + (x * 25), 80, 20, "Load " + x));
                        this.field_146292_n.add(new GuiButton(7000 + x, 85, paneTop-53 + (x * 25), 20, 20, "X"));
                    }
                }
                else
                {
                    if(x > 10)
                    {
                        this.field_146292_n.add(new GuiButton(6000 + x, w - 80, paneTop-53 + ((x-10) * 25), 80, 20, "Save " + x));
                    }
                    else
                    {
                        // Once field_146999_f has been set to 240, this width is 80, which matches
                        // the other Save and Load buttons.
                        this.field_146292_n.add(new GuiButton(6000 + x, 0, paneTop-53 + (x * 25), this.field_146999_f - 160, 20, "Save " + x));
                    }
                }
            }
        }
        if(screen == 1 || screen == 2)
        {
            this.field_146292_n.add(prev);
            this.field_146292_n.add(next);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // super runs first, so the labels drawn after it appear on top.
        super.func_73863_a(mouseX, mouseY, partialTicks);

        ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);

        int w = scaledresolution.func_78326_a();
        int h = scaledresolution.func_78328_b();

        if (screen == 0)
        {
            // Each label is centred by subtracting half its string width from w/2. Each one sits
            // 10 pixels above its field: y 45 over amount at 55, and y 80 over limit at 90.
            this.field_146289_q.func_78261_a("Supply Points", w/2-this.field_146289_q.func_78256_a("Supply Points")/2,45,0xe0e0e0);
            this.field_146289_q.func_78261_a("Slots", w/2-this.field_146289_q.func_78256_a("Slots")/2,80,0xe0e0e0);
        }
        
        if(screen == 1)
        {
            // selWeap runs 0 to 4, so the heading shows weapon numbers 1 to 5.
            String s = "Primary " + (this.selWeap + 1);
            this.field_146289_q.func_78261_a(s, w/2-this.field_146289_q.func_78256_a(s)/2,10,0xe0e0e0);
        }
        if(screen == 2)
        {
            String s = "Secondary " + (this.selWeap + 1);
            this.field_146289_q.func_78261_a(s, w/2-this.field_146289_q.func_78256_a(s)/2,10,0xe0e0e0);
        }
        
        this.renderItem();
    }

    /**
     * paneHeight feeds paneTop in setButtons and renderItem: paneTop = (height - 202) / 2.
     */
    protected int paneWidth = 256;
    protected int paneHeight = 202;

    /**
     * Any parse exception yields false, so the empty string returns false. Float.parseFloat also
     * accepts forms such as "1e3", "NaN", "2f" and " 5" with surrounding whitespace.
     */
    public boolean isFloat(String s)
    {
        try
        {
            Float.parseFloat(s);
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
    
    /**
     * Stricter than isFloat. Both " 5" and "5.0" throw and return false, as do values beyond the
     * int range.
     */
    public boolean isInteger(String s)
    {
        try
        {
            Integer.parseInt(s);
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
    
    /**
     * Only changes GL state. The matrix push is popped with no draw in between, and the sequence
     * ends with 2D texturing disabled on OpenGlHelper.field_77476_b before switching back to
     * field_77478_a.
     */
    public void renderItem()
    {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPushMatrix();
        GL11.glScalef(1.0F, 1.0F, 1.0F);

        int paneLeft = (this.field_146294_l - paneWidth) / 2;
        int paneTop = (this.field_146295_m - paneHeight) / 2;

        GL11.glPopMatrix();

        RenderHelper.func_74518_a();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
    }


    /**
     * Each element is cast to Integer and unboxed before comparing. A null element throws
     * NullPointerException, and a non-Integer element throws ClassCastException.
     */
    public int getAmountOf(List list, int value)
    {
        int count = 0;
        for(int index = 0; index < list.size(); index++)
        {
            if(((Integer)list.get(index)) == value) count++;
        }
        return count;
    }

    /**
     * Runs every tick, re-applying the container offsets and size. It also clears invalid text:
     * "1.5x" in amount becomes "0.0" and "abc" in limit becomes "0". Empty text is left alone so
     * the user can clear a field and retype.
     */
    @Override
    public void func_73876_c()
    {
        super.func_73876_c();

        this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2 + 2;
        this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2 + 3;
        this.field_146999_f = 240;
        this.field_147000_g = 208;

        if (!isFloat(this.amount.func_146179_b()) && !this.amount.func_146179_b().equalsIgnoreCase(""))
        {
            this.amount.func_146180_a("0.0");
        }

        if (!isInteger(this.limit.func_146179_b()) && !this.limit.func_146179_b().equalsIgnoreCase(""))
        {
            this.limit.func_146180_a("0");
        }
    }

    /**
     * Commits only the current page into clas. On page 0 a field that does not parse, including an
     * empty one, leaves the stored value unchanged.
     */
    protected void update()
    {
        if(screen == 0)
        {
            clas.type = ClassType.getClassType(ctype);
            clas.side = side;
            clas.paratrooper = para;
            clas.cname = this.name.func_146179_b();

            if (isFloat(this.amount.func_146179_b()))
            {
                clas.sPoints = Float.parseFloat(this.amount.func_146179_b());
            }
            
            if(isInteger(this.limit.func_146179_b()))
            {
                clas.maxSlots = Integer.parseInt(this.limit.func_146179_b());
            }
        }
        else if(this.screen == 1)
        {
            // Slot layout for weapon pages: slot 0 holds the weapon, slot 1+i ammo entry i and
            // slot 5+i attachment entry i. An empty slot stores "".
            clas.primaries[selWeap] = getID(field_147002_h.func_75139_a(0));
            for(int i = 0 ; i < clas.primaryAmmo[selWeap].length; i++)
            {
                clas.primaryAmmo[selWeap][i] = getID(field_147002_h.func_75139_a(1+i));
            }
            for(int i = 0 ; i < clas.primaryAttach[selWeap].length; i++)
            {
                clas.primaryAttach[selWeap][i] = getID(field_147002_h.func_75139_a(5+i));
            }
        }
        else if(this.screen == 2)
        {
            clas.secondaries[selWeap] = getID(field_147002_h.func_75139_a(0));
            for(int i = 0 ; i < clas.secondaryAmmo[selWeap].length; i++)
            {
                clas.secondaryAmmo[selWeap][i] = getID(field_147002_h.func_75139_a(1+i));
            }
            for(int i = 0 ; i < clas.secondaryAttach[selWeap].length; i++)
            {
                clas.secondaryAttach[selWeap][i] = getID(field_147002_h.func_75139_a(5+i));
            }
        }
        else if(this.screen == 3)
        {
            // Page 3 reads slots 0 to 7 into grenades and slots 8 to 15 into melee.
            for(int x = 0; x < 8; x++)
            {
                clas.grenades[x] = getID(field_147002_h.func_75139_a(x));
            }
            for(int x = 0; x < 8; x++)
            {
                clas.melee[x] = getID(field_147002_h.func_75139_a(x+8));
            }
        }
        else if(this.screen == 4)
        {
            // Each armor set x takes four consecutive slots starting at x*4. For example,
            // armor[2][3] reads slot 11, and the last set reads slots 36 to 39.
            for(int x = 0; x < 10; x++)
            {
                for(int i = 0 ; i < 4; i++)
                {
                    clas.armor[x][i] = getID(field_147002_h.func_75139_a(i+x*4));
                }
            }
        }
        // The same bounds-checked write-back and CTBDataHandler(true) construction as
        // func_146281_b, done after every commit.
        if(this.clasID >= 0 && clasID < CTBDataHandler.classes.size())
        {
            CTBDataHandler.classes.set(this.clasID, clas);
        }
        new CTBDataHandler(true);
    }

    protected void func_146284_a(GuiButton guibutton)
    {

        // Only acts when the button's field_146124_l is true. update() runs before every action,
        // so edits are stored before the page changes, a file is written, or the screen is
        // reopened.
        if (guibutton.field_146124_l)
        {
            update();
            if(guibutton == next)
            {
                // selWeap wraps around, so next at 4 gives 0 and prev at 0 gives 4. The screen is
                // then reopened through the server with id 8 and the new index.
                if(this.selWeap < 4)
                {
                    this.selWeap++;
                }
                else
                {
                    this.selWeap = 0;
                }
                CTB.ctbChannel.sendToServer(new PacketOpenGui(this.field_146297_k.field_71439_g, 8, this.clasID, this.screen, this.selWeap));
            }
            else if(guibutton == prev)
            {
                if(this.selWeap > 0)
                {
                    this.selWeap--;
                }
                else
                {
                    this.selWeap = 4;
                }
                CTB.ctbChannel.sendToServer(new PacketOpenGui(this.field_146297_k.field_71439_g, 8, this.clasID, this.screen, this.selWeap));
            }
            else if(guibutton == up)
            {
                if(this.screen < 4)
                {
                    this.screen++;
                }
                else
                {
                    this.screen = 0;
                }
                // Changing page passes 0.0 where next and prev pass selWeap.
                CTB.ctbChannel.sendToServer(new PacketOpenGui(this.field_146297_k.field_71439_g, 8, this.clasID, this.screen, 0.0));
            }
            else if(guibutton == down)
            {
                if(this.screen > 0)
                {
                    this.screen--;
                }
                else
                {
                    this.screen = 4;
                }
                CTB.ctbChannel.sendToServer(new PacketOpenGui(this.field_146297_k.field_71439_g, 8, this.clasID, this.screen, 0.0));
            }
            else if(guibutton.field_146127_k > 7000)
            {
                File file = new File(CTB.mcDir,"Call to Battle/classloadouts/classLoadout" + (guibutton.field_146127_k - 7000) + ".dat");
                if (file.exists())
                {
                    file.delete();
                }
                setButtons();
            }
            else if(guibutton.field_146127_k > 6000)
            {
                File file = new File(CTB.mcDir,"Call to Battle/classloadouts/classLoadout" + (guibutton.field_146127_k - 6000) + ".dat");
                // An empty loadout number saves the current clas, which update() has just
                // refreshed. An existing one is read into clas, and then the list screen is
                // opened.
                if (!file.exists())
                {
                    writeFile(file);
                }
                else
                {
                    readFile(file);
                    this.field_146297_k.field_71439_g.func_71053_j();
                    this.field_146297_k.field_71439_g.openGui(CTB.instance, 11, this.field_146297_k.field_71441_e, 0, 0, 0);
                }
                setButtons();
            }
            else if (guibutton.field_146127_k == 5003)
            {
                // Save commits again, closes, and opens gui 11 through CTB.instance.
                update();
                this.field_146297_k.field_71439_g.func_71053_j();
                this.field_146297_k.field_71439_g.openGui(CTB.instance, 11, this.field_146297_k.field_71441_e, 0, 0, 0);
            }
            else if (guibutton.field_146127_k == 5004)
            {
                // Cycles ctype through 0 to 4 and relabels the button from ClassType.
                if (this.ctype < 4)
                {
                    this.ctype++;
                }
                else
                {
                    this.ctype = 0;
                }
                this.typeb.field_146126_j = ClassType.getClassType(ctype).toString();
            }
            else if (guibutton.field_146127_k == 5005)
            {
                // Any side other than 1, including an unexpected 0, becomes 1.
                if (this.side == 1)
                {
                    this.side = 2;
                }
                else
                {
                    this.side = 1;
                }
                this.sideb.field_146126_j = this.side == 2 ? "Axis" : "Allies";
            }
            else if (guibutton.field_146127_k == 5001)
            {
                if(am < 100) am++;
            }
            else if (guibutton.field_146127_k == 5002)
            {
                if(am > 1)am--;
            }
            else if (guibutton.field_146127_k == 5006)
            {
                ItemStack stack = field_147002_h.func_75139_a(0).func_75211_c();
                if(stack != null)
                {
                    if(sz < stack.func_77976_d())sz++;
                }
            }
            else if (guibutton.field_146127_k == 5007)
            {
                if(sz > 1)sz--;
            }
            else if (guibutton.field_146127_k == 5008)
            {
                this.para = !this.para;
                this.parab.field_146126_j = this.para ? "Para = True" : "Para = False";
            }
        }
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        int guiXCentre = this.field_146294_l / 2;
        int guiYCentre = this.field_146295_m / 2;
        
        // Page 1 uses setPrimary, 2 setSecondary and 3 setOther. Any other page above 0, in
        // practice 4, uses setArmor. The texture is drawn at the container size, centred.
        if (screen > 0)
        {
            int guiLeft = (this.field_146294_l - this.field_146999_f) / 2;
            int guiTop = (this.field_146295_m - this.field_147000_g) / 2;
            ResourceLocation texturepath = screen == 1 ? new ResourceLocation("ctb:textures/gui/loadout/setPrimary.png") : (screen == 2? new ResourceLocation("ctb:textures/gui/loadout/setSecondary.png") : (screen == 3? new ResourceLocation("ctb:textures/gui/loadout/setOther.png") : new ResourceLocation("ctb:textures/gui/loadout/setArmor.png")));
            this.field_146297_k.field_71446_o.func_110577_a(texturepath);
            this.func_73729_b(guiLeft, guiTop, 0, 0, this.field_146999_f, this.field_147000_g);
        }

        // Fields are drawn and enabled only on page 0. Every other page disables them through
        // func_146184_c(false).
        if(screen == 0)
        {
            this.amount.func_146194_f();
            this.name.func_146194_f();
            this.limit.func_146194_f();
            amount.func_146184_c(true);
            name.func_146184_c(true);
            limit.func_146184_c(true);
        }
        else
        {
            amount.func_146184_c(false);
            name.func_146184_c(false);
            limit.func_146184_c(false);
        }
    }
    
    protected String getID(Slot slot)
    {
        // Returns only the name part of the item's Forge unique identifier, without the mod id, or
        // "" for an empty slot. These are the strings update() stores in clas.
        return slot.func_75211_c() != null ? GameRegistry.findUniqueIdentifierFor(slot.func_75211_c().func_77973_b()).name : "";
    }
    
    protected String[] getSlots(Integer id)
    {
        // Reads five consecutive slots starting at id. For example, id 5 reads slots 5 to 9.
        return new String[] {getID(field_147002_h.func_75139_a(id)),getID(field_147002_h.func_75139_a(id + 1)),getID(field_147002_h.func_75139_a(id + 2)),getID(field_147002_h.func_75139_a(id + 3)),getID(field_147002_h.func_75139_a(id + 4))};
    }

    protected String[] get4Slots(Integer id)
    {
        // The same as getSlots, but four slots: id 0 reads slots 0 to 3.
        return new String[] {getID(field_147002_h.func_75139_a(id)),getID(field_147002_h.func_75139_a(id + 1)),getID(field_147002_h.func_75139_a(id + 2)),getID(field_147002_h.func_75139_a(id + 3))};
    }
    
    private void writeFile(File file)
    {
        try
        {
            // mkdir creates one level at a time, so the parent folder is made before
            // classloadouts.
            File folder = new File(CTB.mcDir,"Call to Battle");
            if (!folder.exists())
            {
                folder.mkdir();
            }
            File folder2 = new File(CTB.mcDir,"Call to Battle/classloadouts");
            if (!folder2.exists())
            {
                folder2.mkdir();
            }
            
            NBTTagCompound nbt = new NBTTagCompound();
            // Uses the key "savedclass", which readFile passes to clas.read. Both must stay the
            // same for loadouts to load. Any exception is only printed.
            clas.write(nbt, "savedclass");
            if(!file.exists())
            {
                file.createNewFile();
            }
            CompressedStreamTools.func_74795_b(nbt, file);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void readFile(File file)
    {
        try
        {
            NBTTagCompound nbt = CompressedStreamTools.func_74797_a(file);
            clas.read(nbt, "savedclass");
        }
        catch(Exception e)
        {
            // A failed read is only printed; the load branch still closes (which stores the
            // class) and reopens the list.
            e.printStackTrace();
        }
    }
}
