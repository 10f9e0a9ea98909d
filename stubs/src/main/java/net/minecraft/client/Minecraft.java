// Stand-in for Minecraft 1.7.10's Minecraft: the one client, with its player, world, open screen, target, settings, textures, sounds and renderers; runs the client's input, tick and frame as the console host asks.
/*
 * For the console host (h4), the members it uses:
 *  - new Minecraft(File gameDir, Session session): makes the one client (func_71410_x() answers it).
 *  - serverLink: set it; the client's chat, respawn, window clicks, item and block use, attacks go to the server through it.
 *  - chatListener: set it to print what the client player is told (chatLog keeps every line).
 *  - setWorld(WorldClient, EntityClientPlayerMP): the client world and player (null, null to leave).
 *  - registerIcons(): after the mods' init, blocks and items register their icons.
 *  - field_71462_r (the open screen), func_147108_a(GuiScreen) to open or close one;
 *    GuiScreen.getButtons()/getTextFields() (GuiButton: id field_146127_k, text field_146126_j, enabled field_146124_l,
 *    visible field_146125_m, x/y field_146128_h/field_146129_i, width/height field_146120_f/field_146121_g;
 *    GuiTextField: func_146179_b text, field_146209_f/field_146210_g position, func_146206_l focused),
 *    GuiContainer.getSlots() and getSlotPosition(slot) (the slot's top left in screen coordinates);
 *    GuiScreen.hostMousePressed/hostMouseReleased/hostKeyTyped act on the screen directly.
 *  - input: Keyboard.setKeyDown / Mouse.setButton / setMouseScreenPosition(x, y), then pollInput() hands the changes
 *    to the open screen (key typed, mouse pressed/released) or to the key bindings and the game (attack, use, inventory, chat);
 *    typeText(String) types characters into the open screen; pressEscape().
 *  - a client tick (between ClientTickEvent START and END): runTick() = target (field_71476_x), input, held item,
 *    screen's func_73876_c, particles, sounds, music. Pieces: updateTarget(), pollInput(), updateScreen(), tickEffects().
 *  - a frame (between RenderTickEvent START and END): renderFrame(partialTicks) = field_71460_t.func_78480_b:
 *    the held item's IItemRenderer in first person, the in-game HUD (RenderGameOverlayEvent.Post of ALL; FontRenderer.hudLines
 *    keeps what it drew), then the open screen's func_73863_a at the mouse position.
 *  - field_71442_b (PlayerControllerMP: func_78769_a use item, func_78760_a use on block, func_78764_a attack,
 *    func_78768_b interact, func_78753_a window click), setCreative on it.
 */
package net.minecraft.client;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerLink;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.resources.ClasspathResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Session;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class Minecraft
{
    private static Minecraft field_71432_P;

    public PlayerControllerMP field_71442_b;
    private boolean field_71431_Q;
    public int field_71443_c;
    public int field_71440_d;
    public WorldClient field_71441_e;
    public RenderGlobal field_71438_f;
    public EntityClientPlayerMP field_71439_g;
    public EntityLivingBase field_71451_h;
    public EffectRenderer field_71452_i;
    private Session field_71449_j;
    public FontRenderer field_71466_p;
    public GuiScreen field_71462_r;
    public EntityRenderer field_71460_t;
    public MovingObjectPosition field_71476_x;
    public GameSettings field_71474_y;
    public boolean field_71415_G;
    private int field_71429_W;
    private int field_71467_ac;
    public TextureManager field_71446_o;
    private final IResourceManager field_110451_am;
    private final SoundHandler field_147127_av;
    private MusicTicker field_147126_aw;
    private final ItemRenderer itemRenderer;
    private final TextureMap blocksMap = new TextureMap(0);
    private final TextureMap itemsMap = new TextureMap(1);

    /** Host: where the client's packets go. */
    public ServerLink serverLink;
    /** Host: told each chat line the client player gets. */
    public ChatListener chatListener;
    /** Host: every chat line the client player got, in order. */
    public final List<String> chatLog = Collections.synchronizedList(new ArrayList<String>());

    private final boolean[] keysDown = new boolean[Keyboard.KEYBOARD_SIZE];
    private final boolean[] buttonsDown = new boolean[16];
    private int lastMouseX;
    private int lastMouseY;
    private long lastClickTime;

    /** Host: prints the client's chat. */
    public interface ChatListener
    {
        void chat(String line);
    }

    public Minecraft(File gameDir, Session session)
    {
        field_71432_P = this;
        this.field_71449_j = session;
        this.field_71443_c = Display.getWidth();
        this.field_71440_d = Display.getHeight();
        this.field_71474_y = new GameSettings(gameDir);
        this.field_110451_am = new ClasspathResourceManager();
        this.field_71446_o = new TextureManager(this.field_110451_am);
        this.field_71466_p = new FontRenderer();
        this.field_147127_av = new SoundHandler();
        this.field_147126_aw = new MusicTicker(this);
        this.itemRenderer = new ItemRenderer(this);
        this.field_71460_t = new EntityRenderer(this, this.field_110451_am);
        this.field_71438_f = new RenderGlobal(this);
        this.field_71452_i = new EffectRenderer();
        this.field_71442_b = new PlayerControllerMP(this);
        RenderManager.field_78727_a.field_78724_e = this.field_71446_o;
        TileEntityRendererDispatcher.field_147556_a.field_147553_e = this.field_71446_o;
    }

    public static Minecraft func_71410_x()
    {
        return field_71432_P;
    }

    /** Host: the client world and player (both null when leaving). */
    public void setWorld(WorldClient world, EntityClientPlayerMP player)
    {
        this.field_71441_e = world;
        this.field_71439_g = player;
        this.field_71451_h = player;
        this.field_71476_x = null;
        this.field_71452_i.func_78870_a(world);
        TileEntityRendererDispatcher.field_147556_a.func_147542_a(world, this.field_71446_o);
        RenderManager.field_78727_a.func_147938_a(this.field_71446_o, player, 0.0F);
        if (world != null && this.field_71462_r == null)
        {
            this.func_71381_h();
        }
    }

    /** Host: after the mods' init, every block and item registers its icons. */
    public void registerIcons()
    {
        this.field_71446_o.func_110580_a(TextureMap.field_110575_b, this.blocksMap);
        this.field_71446_o.func_110580_a(TextureMap.field_110576_c, this.itemsMap);
    }

    public IResourceManager func_110442_L()
    {
        return this.field_110451_am;
    }

    public TextureManager func_110434_K()
    {
        return this.field_71446_o;
    }

    public SoundHandler func_147118_V()
    {
        return this.field_147127_av;
    }

    public Session func_110432_I()
    {
        return this.field_71449_j;
    }

    public ItemRenderer getItemRenderer()
    {
        return this.itemRenderer;
    }

    /** The multiplayer server the client is on; the host only plays single player, so there is none. */
    public ServerData func_147104_D()
    {
        return null;
    }

    public boolean func_71372_G()
    {
        return this.field_71431_Q;
    }

    /** Switches full screen (there is no window here: only the setting follows). */
    public void func_71352_k()
    {
        this.field_71431_Q = !this.field_71431_Q;
        this.field_71474_y.field_74353_u = this.field_71431_Q;
    }

    public static boolean func_71379_u()
    {
        return field_71432_P != null && field_71432_P.field_71474_y.field_74348_k != 0;
    }

    /**
     * Opens a screen (null closes the open one): the old screen is told it closed; with no world the
     * title screen opens instead of none, and a dead player gets the death screen; the new one is sized
     * and initialised.
     */
    public void func_147108_a(GuiScreen screen)
    {
        if (this.field_71462_r != null)
        {
            this.field_71462_r.func_146281_b();
        }
        if (screen == null && this.field_71441_e == null)
        {
            screen = new GuiMainMenu();
        }
        else if (screen == null && this.field_71439_g != null && this.field_71439_g.func_110143_aJ() <= 0.0F)
        {
            screen = new GuiGameOver();
        }
        this.field_71462_r = screen;
        if (screen != null)
        {
            this.func_71364_i();
            ScaledResolution sr = new ScaledResolution(this, this.field_71443_c, this.field_71440_d);
            screen.func_146280_a(this, sr.func_78326_a(), sr.func_78328_b());
        }
        else
        {
            this.func_71381_h();
        }
    }

    /** The game takes the input again. */
    public void func_71381_h()
    {
        if (!this.field_71415_G)
        {
            this.field_71415_G = true;
            this.func_147108_a((GuiScreen)null);
            this.field_71429_W = 10000;
        }
    }

    /** The game lets go of the input (a screen is open): every key binding is released. */
    public void func_71364_i()
    {
        if (this.field_71415_G)
        {
            KeyBinding.func_74506_a();
            this.field_71415_G = false;
        }
    }

    // ---------------------------------------------------------------- host: chat

    /** A chat line for the client player. */
    public void printChat(String line)
    {
        this.chatLog.add(line);
        if (this.chatListener != null)
        {
            this.chatListener.chat(line);
        }
    }

    // ---------------------------------------------------------------- host: tick and frame

    /** One client tick (between ClientTickEvent START and END). */
    public void runTick()
    {
        if (this.field_71467_ac > 0)
        {
            --this.field_71467_ac;
        }
        this.updateTarget();
        if (this.field_71441_e != null && this.field_71442_b != null)
        {
            this.field_71442_b.func_78765_e();
        }
        if (this.field_71462_r == null && this.field_71439_g != null && this.field_71439_g.func_110143_aJ() <= 0.0F)
        {
            this.func_147108_a((GuiScreen)null);
        }
        if (this.field_71462_r != null)
        {
            this.field_71429_W = 10000;
        }
        this.pollInput();
        if (this.field_71441_e != null)
        {
            this.field_71460_t.func_78464_a();
        }
        this.updateScreen();
        this.tickEffects();
    }

    /** The client's target: what the view entity looks at within reach. */
    public void updateTarget()
    {
        if (this.field_71441_e != null && this.field_71451_h != null)
        {
            this.field_71460_t.func_78473_a(1.0F);
        }
        else
        {
            this.field_71476_x = null;
        }
    }

    /** The open screen's tick. */
    public void updateScreen()
    {
        if (this.field_71462_r != null)
        {
            this.field_71462_r.func_73876_c();
        }
    }

    /** Particles, sounds and music. */
    public void tickEffects()
    {
        if (this.field_71441_e != null)
        {
            this.field_71452_i.func_78868_a();
        }
        this.field_147127_av.func_73660_a();
        if (this.field_147126_aw != null)
        {
            this.field_147126_aw.func_73660_a();
        }
    }

    /** One frame (between RenderTickEvent START and END). */
    public void renderFrame(float partialTicks)
    {
        RenderManager.field_78727_a.func_147938_a(this.field_71446_o, this.field_71451_h, partialTicks);
        TileEntityRendererDispatcher.field_147556_a.func_147542_a(this.field_71441_e, this.field_71446_o);
        this.field_71460_t.func_78480_b(partialTicks);
    }

    // ---------------------------------------------------------------- host: input

    /** The mouse position in screen (GUI) coordinates. */
    public int[] getMouseScreenPosition()
    {
        ScaledResolution sr = new ScaledResolution(this, this.field_71443_c, this.field_71440_d);
        int x = Mouse.getX() * sr.func_78326_a() / this.field_71443_c;
        int y = sr.func_78328_b() - Mouse.getY() * sr.func_78328_b() / this.field_71440_d - 1;
        return new int[] {x, y};
    }

    /** Moves the mouse to a point in screen (GUI) coordinates. */
    public void setMouseScreenPosition(int x, int y)
    {
        ScaledResolution sr = new ScaledResolution(this, this.field_71443_c, this.field_71440_d);
        int px = x * this.field_71443_c / sr.func_78326_a();
        int py = (sr.func_78328_b() - 1 - y) * this.field_71440_d / sr.func_78328_b();
        Mouse.setPosition(px, py);
    }

    /**
     * Hands the changes of the keyboard and mouse since the last call to the open screen (key typed,
     * mouse pressed, dragged, released) or, with no screen, to the key bindings and the game: attack and
     * use, inventory, chat.
     */
    public void pollInput()
    {
        int[] pos = this.getMouseScreenPosition();
        if (pos[0] != this.lastMouseX || pos[1] != this.lastMouseY)
        {
            this.lastMouseX = pos[0];
            this.lastMouseY = pos[1];
            if (this.field_71462_r != null)
            {
                int held = -1;
                for (int b = 0; b < 3; ++b)
                {
                    if (this.buttonsDown[b])
                    {
                        held = b;
                        break;
                    }
                }
                if (held >= 0)
                {
                    this.field_71462_r.hostMouseDragged(pos[0], pos[1], held, System.currentTimeMillis() - this.lastClickTime);
                }
                else
                {
                    this.field_71462_r.hostMouseReleased(pos[0], pos[1], -1);
                }
            }
        }
        for (int b = 0; b < this.buttonsDown.length; ++b)
        {
            boolean down = Mouse.isButtonDown(b);
            if (down == this.buttonsDown[b])
            {
                continue;
            }
            this.buttonsDown[b] = down;
            if (this.field_71462_r != null)
            {
                if (down)
                {
                    this.lastClickTime = System.currentTimeMillis();
                    this.field_71462_r.hostMousePressed(pos[0], pos[1], b);
                }
                else
                {
                    this.field_71462_r.hostMouseReleased(pos[0], pos[1], b);
                }
            }
            else
            {
                KeyBinding.func_74510_a(b - 100, down);
                if (down)
                {
                    KeyBinding.func_74507_a(b - 100);
                }
            }
        }
        for (int k = 1; k < this.keysDown.length; ++k)
        {
            boolean down = Keyboard.isKeyDown(k);
            if (down == this.keysDown[k])
            {
                continue;
            }
            this.keysDown[k] = down;
            if (this.field_71462_r != null)
            {
                if (down)
                {
                    this.field_71462_r.hostKeyTyped(charOf(k), k);
                }
            }
            else
            {
                KeyBinding.func_74510_a(k, down);
                if (down)
                {
                    KeyBinding.func_74507_a(k);
                }
            }
        }
        if (this.field_71462_r == null && this.field_71439_g != null && this.field_71441_e != null)
        {
            this.gameKeys();
        }
    }

    /** The game's own keys, with no screen open. */
    private void gameKeys()
    {
        while (this.field_71474_y.field_151445_Q.func_151468_f())
        {
            this.func_147108_a(new GuiInventory(this.field_71439_g));
        }
        while (this.field_71474_y.field_74310_D.func_151468_f())
        {
            this.func_147108_a(new GuiChat());
        }
        if (this.field_71462_r == null && this.field_71474_y.field_74323_J.func_151468_f())
        {
            this.func_147108_a(new GuiChat("/"));
        }
        if (this.field_71462_r != null)
        {
            return;
        }
        if (this.field_71439_g.func_71039_bw())
        {
            if (!this.field_71474_y.field_74313_G.func_151470_d())
            {
                this.field_71442_b.func_78766_c(this.field_71439_g);
            }
            while (this.field_71474_y.field_74312_F.func_151468_f())
            {
            }
            while (this.field_71474_y.field_74313_G.func_151468_f())
            {
            }
        }
        else
        {
            while (this.field_71474_y.field_74312_F.func_151468_f())
            {
                this.func_147116_af();
            }
            while (this.field_71474_y.field_74313_G.func_151468_f())
            {
                this.func_147121_ag();
            }
        }
        if (this.field_71474_y.field_74313_G.func_151470_d() && this.field_71467_ac == 0 && !this.field_71439_g.func_71039_bw())
        {
            this.func_147121_ag();
        }
        if (!(this.field_71462_r == null && this.field_71474_y.field_74312_F.func_151470_d() && this.field_71415_G))
        {
            this.field_71429_W = 0;
        }
    }

    /** Left click: attacks the entity or hits the block under the crosshair. */
    private void func_147116_af()
    {
        if (this.field_71429_W > 0)
        {
            return;
        }
        this.field_71439_g.func_71038_i();
        MovingObjectPosition mop = this.field_71476_x;
        if (mop == null)
        {
            return;
        }
        if (mop.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY)
        {
            this.field_71442_b.func_78764_a(this.field_71439_g, mop.field_72308_g);
        }
        else if (mop.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK)
        {
            if (!this.field_71441_e.func_147437_c(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d))
            {
                this.field_71442_b.func_78743_b(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d, mop.field_72310_e);
            }
        }
    }

    /** Right click: interacts with the entity or uses the block under the crosshair, else uses the held item. */
    private void func_147121_ag()
    {
        this.field_71467_ac = 4;
        boolean useItem = true;
        ItemStack stack = this.field_71439_g.field_71071_by.func_70448_g();
        MovingObjectPosition mop = this.field_71476_x;
        if (mop != null)
        {
            if (mop.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY)
            {
                if (this.field_71442_b.func_78768_b(this.field_71439_g, mop.field_72308_g))
                {
                    useItem = false;
                }
            }
            else if (mop.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK)
            {
                int x = mop.field_72311_b;
                int y = mop.field_72312_c;
                int z = mop.field_72309_d;
                if (!this.field_71441_e.func_147437_c(x, y, z))
                {
                    int size = stack != null ? stack.field_77994_a : 0;
                    boolean allowed = !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(this.field_71439_g, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, x, y, z, mop.field_72310_e, this.field_71441_e));
                    if (allowed && this.field_71442_b.func_78760_a(this.field_71439_g, this.field_71441_e, stack, x, y, z, mop.field_72310_e, mop.field_72307_f))
                    {
                        useItem = false;
                        this.field_71439_g.func_71038_i();
                    }
                    if (stack == null)
                    {
                        return;
                    }
                    if (stack.field_77994_a == 0)
                    {
                        this.field_71439_g.field_71071_by.field_70462_a[this.field_71439_g.field_71071_by.field_70461_c] = null;
                    }
                    else if (stack.field_77994_a != size)
                    {
                        this.itemRenderer.func_78444_b();
                    }
                }
            }
        }
        if (useItem)
        {
            ItemStack held = this.field_71439_g.field_71071_by.func_70448_g();
            boolean allowed = true;
            if (held == null && (mop == null || mop.field_72313_a == MovingObjectPosition.MovingObjectType.MISS))
            {
                allowed = !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(this.field_71439_g, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1, this.field_71441_e));
            }
            if (held != null && allowed && this.field_71442_b.func_78769_a(this.field_71439_g, this.field_71441_e, held))
            {
                this.itemRenderer.func_78445_c();
            }
        }
    }

    /** Types text into the open screen, one key at a time (letters and digits with their key codes). */
    public void typeText(String text)
    {
        if (this.field_71462_r == null)
        {
            return;
        }
        for (char c : text.toCharArray())
        {
            if (this.field_71462_r == null)
            {
                return;
            }
            this.field_71462_r.hostKeyTyped(c, keyOf(c));
        }
    }

    /** Esc: closes the open screen as the screen handles it. */
    public void pressEscape()
    {
        if (this.field_71462_r != null)
        {
            this.field_71462_r.hostKeyTyped((char)27, Keyboard.KEY_ESCAPE);
        }
    }

    private static char charOf(int key)
    {
        boolean shift = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
        String name = Keyboard.getKeyName(key);
        if (key == Keyboard.KEY_RETURN || key == Keyboard.KEY_NUMPADENTER)
        {
            return '\r';
        }
        if (key == Keyboard.KEY_BACK)
        {
            return '\b';
        }
        if (key == Keyboard.KEY_ESCAPE)
        {
            return (char)27;
        }
        if (key == Keyboard.KEY_TAB)
        {
            return '\t';
        }
        if (key == Keyboard.KEY_SPACE)
        {
            return ' ';
        }
        if (name != null && name.length() == 1)
        {
            char c = name.charAt(0);
            return shift ? c : Character.toLowerCase(c);
        }
        switch (key)
        {
            case Keyboard.KEY_MINUS: return shift ? '_' : '-';
            case Keyboard.KEY_EQUALS: return shift ? '+' : '=';
            case Keyboard.KEY_PERIOD: return shift ? '>' : '.';
            case Keyboard.KEY_COMMA: return shift ? '<' : ',';
            case Keyboard.KEY_SLASH: return shift ? '?' : '/';
            case Keyboard.KEY_SEMICOLON: return shift ? ':' : ';';
            case Keyboard.KEY_APOSTROPHE: return shift ? '"' : '\'';
            case Keyboard.KEY_GRAVE: return shift ? '~' : '`';
            default: return (char)0;
        }
    }

    private static int keyOf(char c)
    {
        switch (c)
        {
            case '\r':
            case '\n':
                return Keyboard.KEY_RETURN;
            case '\b':
                return Keyboard.KEY_BACK;
            case ' ':
                return Keyboard.KEY_SPACE;
            case '-':
                return Keyboard.KEY_MINUS;
            case '.':
                return Keyboard.KEY_PERIOD;
            case ',':
                return Keyboard.KEY_COMMA;
            case '/':
                return Keyboard.KEY_SLASH;
            default:
                return Keyboard.getKeyIndex(String.valueOf(Character.toUpperCase(c)));
        }
    }
}
