/*
 * Restricted melee weapons held back the same way as ItemSpecialGun: owning the kit, or having a
 * name on the shared username list, decides who may keep one. The constructor marks the weapon as
 * a kit item unless the kit id is -1000 or lower. It also drops the weapon from the creative tab
 * when no local kit pack unlocks it. On each inventory tick, func_77663_a repeats the ownership
 * test for player holders; when it fails, the server messages the player and the weapon is
 * removed.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemSpecialMelee extends ItemMelee
{
    private boolean isKitItem = true;
    private int kit = -1000;

    /**
     * Passes a one-element array holding null as the gun list.
     */
    public ItemSpecialMelee(float dmg, int spd, float rng, float wdth, String sName, String name, int kit)
    {
        this(new Item[]
        { null }, dmg, spd, rng, wdth, sName, name, kit);
    }

    public ItemSpecialMelee(Item[] guns, float dmg, int spd, float rng, float wdth, String sName, String name, int kit)
    {
        super(guns, dmg, spd, rng, wdth, sName, name);

        this.kit = kit;
        if (kit <= -1000)
            isKitItem = false;

        boolean hasKit = false;
        if (kit > -1000)
        {
            for (int i = 0; i < CTB.localKits.size(); i++)
            {
                int id = CTB.localKits.get(i);
                if (id >= 0 && id < KitRegistry.kits.size())
                {
                    // Reads KitRegistry.kits directly and also bounds-checks kit, so a kit id past
                    // the end of the list leaves hasKit false.
                    if (kit < KitRegistry.kits.size())
                    {
                        KitPack pack = KitRegistry.kits.get(id);
                        Kit kt = (Kit) KitRegistry.kits.get(kit);
                        if (pack.id == kt.id || pack.id == kt.kitID)
                        {
                            hasKit = true;
                            break;
                        }
                    }
                }
            }
        }
        // No matching local pack means no creative tab.
        if (!hasKit)
            this.func_77637_a(null);
    }

    /**
     * Hides this item from the Not Enough Items list when a loaded mod matches that mod's name or
     * id, ignoring case and spaces.
     */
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
        super.func_77663_a(stack, world, entity, slot, selected);
        if (entity instanceof EntityPlayer)
        {
            EntityPlayer p = (EntityPlayer) entity;
            // Kit owners return early and keep the weapon; a player with no entry falls through to
            // the username test.
            if (isKitItem)
            {
                ArrayList<Integer> kits = KitAPI.playerKits.get(p.func_70005_c_());
                if (kits != null)
                    for (int i = 0; i < kits.size(); i++)
                    {
                        int id = kits.get(i);
                        if (id >= 0 && id < KitRegistry.kits.size())
                        {
                            KitPack pack = KitRegistry.getKitPackByID(id);
                            Kit kt = KitRegistry.getKitByID(kit);
                            if (pack.id == kt.id || pack.id == kt.kitID)
                                return;
                        }
                    }
            }
            // Besides the shared username list, a stack carrying the NBT boolean "devheldit" set
            // to true is kept by anyone; a stack with no NBT counts as untagged.
            if (!Arrays.asList(ItemSpecialGun.usernames).contains(p.func_70005_c_()) && (stack.field_77990_d == null || !stack.field_77990_d.func_74767_n("devheldit")))
            {
                if (!world.field_72995_K)
                {
                    if (isKitItem)
                    {
                        ChatComponentText tex = new ChatComponentText("Nice try. Sorry, this item is a reward for people who actually help keep Call to Battle alive.");
                        ChatStyle st = new ChatStyle();
                        st.func_150238_a(EnumChatFormatting.RED);
                        tex.func_150255_a(st);
                        p.func_145747_a(tex);
                    }
                    else
                        p.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_RED + "This weapon is available to devs only." + EnumChatFormatting.DARK_RED + "It it either an unfinished weapon, or a reward for all beta testers"));
                }
                // Clears every stack of this item from the inventory, whatever its damage value,
                // and decrements the ticking stack.
                p.field_71071_by.func_146027_a(this, -1);
                stack.field_77994_a--;
            }
        }
    }
}
