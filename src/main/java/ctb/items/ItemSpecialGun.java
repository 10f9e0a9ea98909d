/*
 * Restricted guns that only kit owners or listed usernames may keep. The constructor works out
 * from the kit id whether the gun is a kit item. If no locally available pack in CTB.localKits
 * unlocks it, the constructor removes it from the creative tab, and in every case it then hides
 * the gun from NEI. On each inventory tick, func_77663_a asks ownedByPlayer whether the holder has
 * a matching pack in KitAPI.playerKits or a listed name; if not, the server warns the player and
 * the gun is stripped from the inventory.
 */
package ctb.items;

import codechicken.nei.api.API;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;

import ctb.CTB;
import ctb.handlers.api.Kit;
import ctb.handlers.api.KitAPI;
import ctb.handlers.api.KitPack;
import ctb.handlers.api.KitRegistry;
import ctb.handlers.api.SkinApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemSpecialGun extends ItemGun
{
    public static String[] devs =
    { "PlayerAlpha", "PlayerBravo", "PlayerCharlie", "PlayerDelta" };

    public static String[] headmins =
    { "PlayerCharlie", "PlayerEcho", "PlayerAlpha", "PlayerDelta", "PlayerFoxtrot", "PlayerGolf", "PlayerHotel", "PlayerDelta", "PlayerBravo" };

    /**
     * Names allowed to keep these guns whatever kits they own; ItemSpecialMelee checks the same
     * list.
     */
    public static String[] usernames =
    { "PlayerCharlie", "PlayerIndia", "PlayerJuliet", "PlayerEcho", "PlayerKilo", "PlayerAlpha", "PlayerDelta", "PlayerGolf", "PlayerHotel", "PlayerFoxtrot", "PlayerBravo", "PlayerLima", "PlayerMike" };

    public static EnumChatFormatting col;

    @Override
    public String func_77653_i(ItemStack p_77653_1_)
    {
        return super.func_77653_i(p_77653_1_);
    }

    @Override
    @SuppressWarnings(
    { "rawtypes", "unchecked" })
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean par4)
    {
        // Appends one line after the base gun tooltip: kit items say so, and non-kit items mark
        // themselves as beta-tester only.
        super.func_77624_a(itemStack, player, list, par4);
        if (isKitItem)
            list.add(EnumChatFormatting.GOLD + "Kit Item");
        else
            list.add(EnumChatFormatting.RED + "For Beta-Testers Only!");
    }

    private boolean isKitItem = true;
    /**
     * Kit id; -1000 or lower means the gun is not tied to a kit.
     */
    private int kit = -1000;

    public ItemSpecialGun(String resourceName, GunStats sts, ItemGun.GunType gType, Item[] ammos, double wet, String sName, int kit)
    {
        super(resourceName, sts, gType, ammos, wet, sName);
        this.kit = kit;
        // Values below -1000 also clear isKitItem and, like -1000 itself, skip the kit
        // lookup below.
        if (kit <= -1000)
            isKitItem = false;

        boolean hasKit = false;
        // Walks the local kit pack ids, skipping out-of-range ones, and counts the gun as
        // available once a pack id equals the kit's id or its kitID.
        if (kit > -1000)
        {
            for (int i = 0; i < CTB.localKits.size(); i++)
            {
                int id = CTB.localKits.get(i);
                if (id >= 0 && id < KitRegistry.kits.size())
                {
                    KitPack pack = KitRegistry.getKitPackByID(id);
                    Kit kt = KitRegistry.getKitByID(kit);
                    if (pack.id == kt.id || pack.id == kt.kitID)
                    {
                        hasKit = true;
                        break;
                    }
                }
            }
        }
        // Without a matching local pack the gun has no creative tab, so it cannot be taken from
        // the creative menu.
        if (!hasKit)
            this.func_77637_a(null);
        hideItem();
    }

    public void hideItem()
    {
        for (Iterator modsIT = Loader.instance().getModList().iterator(); modsIT.hasNext();)
        {
            ModContainer modc = (ModContainer) modsIT.next();
            if ("Not Enough Items".equalsIgnoreCase(modc.getName().trim()) || "NEI".equalsIgnoreCase(modc.getName().trim()) || "NotEnoughItems".equalsIgnoreCase(modc.getModId().trim()))
            {
                API.hideItem(new ItemStack(this));
            }
        }
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected)
    {
        // Runs each tick the stack sits in an entity's inventory; holders that are not players are
        // left alone.
        super.func_77663_a(stack, world, entity, slot, selected);
        if (entity instanceof EntityPlayer)
        {
            EntityPlayer p = (EntityPlayer) entity;
            if (p.func_70005_c_().equalsIgnoreCase("playernovember") && kit == -1000)
                return;
            // Owners keep the gun; anyone else gets a server message matching the gun's kind and
            // loses it.
            if (ownedByPlayer(p))
                return;
            if (!Arrays.asList(usernames).contains(p.func_70005_c_()))
            {
                if (!world.field_72995_K)
                {
                    if (isKitItem)
                    {
                        ChatComponentText tex = new ChatComponentText("Nice try. Sorry, this item is a reward for people who help keep Call to Battle alive.");
                        ChatStyle st = new ChatStyle();
                        st.func_150238_a(EnumChatFormatting.RED);
                        tex.func_150255_a(st);
                        p.func_145747_a(tex);
                    }
                    else
                        p.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_RED + "This weapon is available to devs only." + EnumChatFormatting.DARK_RED + "It it either an unfinished weapon, or a reward for all beta testers"));
                }
                // func_146027_a with metadata -1 removes every stack of this item whatever its
                // damage value, and the ticking stack is also decremented.
                p.field_71071_by.func_146027_a(this, -1);
                stack.field_77994_a--;
            }
            else if (stack.field_77990_d == null && SkinApi.hasSkin(p, "exclusiveblitzkriegdecal"))
            {

            }
        }
    }

    public boolean ownedByPlayer(EntityPlayer player)
    {
        if (isKitItem)
        {
            // Looks up the player's kit pack ids by username; a player with no entry goes straight
            // to the username list.
            ArrayList<Integer> kits = KitAPI.playerKits.get(player.func_70005_c_());
            if (kits != null)
                for (int i = 0; i < kits.size(); i++)
                {
                    int id = kits.get(i);
                    if (id >= 0 && id < KitRegistry.kits.size())
                    {
                        KitPack pack = KitRegistry.getKitPackByID(id);
                        Kit kt = KitRegistry.getKitByID(kit);
                        if (pack.id == kt.id || pack.id == kt.kitID)
                            return true;
                    }
                }

        }
        // Non-kit guns, and kit guns without a matching pack, fall back to the username list.
        return Arrays.asList(usernames).contains(player.func_70005_c_());
    }

    public String getKitName()
    {
        // Returns an empty string when the registry lookup yields null.
        Kit kt = KitRegistry.getKitByID(kit);
        return kt != null ? kt.name : "";
    }
}
