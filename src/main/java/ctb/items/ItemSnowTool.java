/*
 * Spreads snow layers outward from the block the player looks at on a server-side right-click, or
 * cycles the centre height when the player sneaks instead. The click handler ray-traces 50 blocks
 * from the eyes and picks the cell above the hit block. It hands that cell to setSnowBlock, which
 * recurses to the four horizontal neighbours with a layer value one lower at each step, so the
 * snow forms a diamond that tapers to zero. The height setting is a static field shared by every
 * instance and every player.
 */
package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBPlayer;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class ItemSnowTool extends Item
{
    public ItemSnowTool()
    {
        CTB.itemList.add(this);
        this.func_77637_a(CreativeTabs.field_78027_g);

    }

    /**
     * Centre height handed to setSnowBlock; sneak-clicks cycle it 4, 5, 6, 2, 3, and so on.
     * Because it is static, one player's change affects every user on the server.
     */
    private static int height = 4;

    @Override
    public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer entityplayer)
    {
        // 0.01745329 is pi/180, so these lines turn yaw and pitch from degrees into radians before
        // building the look direction; the yaw is also shifted by pi.
        float cosYaw = MathHelper.func_76134_b(-entityplayer.field_70177_z * 0.01745329F - 3.141593F);
        float sinYaw = MathHelper.func_76126_a(-entityplayer.field_70177_z * 0.01745329F - 3.141593F);
        float cosPitch = -MathHelper.func_76134_b(-entityplayer.field_70125_A * 0.01745329F);
        float sinPitch = MathHelper.func_76126_a(-entityplayer.field_70125_A * 0.01745329F);
        double length = 50.0D;
        Vec3 eyePos = Vec3.func_72443_a(entityplayer.field_70165_t, entityplayer.field_70163_u + 1.62D - entityplayer.field_70129_M, entityplayer.field_70161_v);
        Vec3 lookEnd = eyePos.func_72441_c(sinYaw * cosPitch * length, sinPitch * length, cosYaw * cosPitch * length);
        // Traces blocks from the eye position to 50 blocks ahead, with liquids counted as hits
        // through the true argument; look is null when nothing is in range.
        MovingObjectPosition look = world.func_72901_a(eyePos, lookEnd, true);

        Vec3 loc = getPosition(0, entityplayer);

        // Only the server changes state; the snow placed there reaches clients through block
        // updates.
        if (!world.field_72995_K)
        {
            if (entityplayer.func_70093_af())
            {
                height++;
                if (height > 6)
                    height = 2;

                entityplayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "The center height will now be " + height));

            } else {

                if (look != null && look.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK)
                {
                    loc = Vec3.func_72443_a(look.field_72311_b, look.field_72312_c, look.field_72309_d);

                    int x = (int) loc.field_72450_a;
                    int y = (int) loc.field_72448_b + 1;
                    int z = (int) loc.field_72449_c;

                    // When the hit block is already a snow layer, y drops back onto it so that
                    // layer is thickened rather than a new one stacked above; a hit at y=64 on
                    // snow gives 64, not 65.
                    if (world.func_147439_a(x, y - 1, z) == Blocks.field_150431_aC)
                        y--;

                    setSnowBlock(world, x, y, z, height);

                }
            }
        }

        return itemstack;
    }

    /**
     * Recursive fill: type is the layer metadata to place here, and each step outward lowers it by
     * one. With type 4 the centre gets 4, its neighbours 3, and cells four steps away 0, after
     * which recursion stops; a negative type returns at once.
     */
    public void setSnowBlock(World world, int x, int y, int z, int type)
    {
        if (type < 0)
            return;

        int index = 0;

        Block below;
        // Lets the target fall through air or snow beneath it so the snow follows the ground down
        // slopes. It may descend at most two blocks; a third step returns without placing
        // anything.
        for (below = world.func_147439_a(x, y - 1, z); below == Blocks.field_150350_a || below == Blocks.field_150431_aC; below = world.func_147439_a(x, y - 1, z))
        {
            y--;
            index++;

            if (index > 2)
                return;
        }
        Block b = world.func_147439_a(x, y, z);
        int mdata = world.func_72805_g(x, y, z);

        // && binds tighter than ||, so snow goes into air, or raises existing snow only when its
        // metadata is below type; a cell already at or above type ends the spread there, so
        // revisits never lower higher snow.
        if (b == Blocks.field_150350_a || b == Blocks.field_150431_aC && mdata < type)
        {
            // Flag 2 sends the change to clients.
            world.func_147465_d(x, y, z, Blocks.field_150431_aC, type, 2);
            if (type > 0)
            {
                setSnowBlock(world, x + 1, y, z, type - 1);
                setSnowBlock(world, x - 1, y, z, type - 1);
                setSnowBlock(world, x, y, z + 1, type - 1);
                setSnowBlock(world, x, y, z - 1, type - 1);
            }
        }

    }

    /**
     * Manhattan distance, the sum of absolute axis differences; (0,0,0) to (1,2,-3) gives 6.
     */
    public double distanceTo(Vec3 vec, Vec3 vec2)
    {
        double d0 = Math.abs(vec.field_72450_a - vec2.field_72450_a);
        double d1 = Math.abs(vec.field_72448_b - vec2.field_72448_b);
        double d2 = Math.abs(vec.field_72449_c - vec2.field_72449_c);

        return d0 + d1 + d2;
    }

    @SideOnly(Side.CLIENT)

    /**
     * Registers the icon for this item.
     */
    public void func_94581_a(IIconRegister p_94581_1_)
    {
        // func_77658_a returns the unlocalized name with its five-character "item." prefix, which
        // substring(5) drops to form the texture name under the ctb domain.
        this.field_77791_bV = p_94581_1_.func_94245_a("ctb:" + this.func_77658_a().substring(5));
    }

    /**
     * Returns the player's feet position lowered by 0.8 for stance 1 and by 0.5 for stance 2, and
     * unchanged otherwise; pt and blind do not alter the result.
     */
    public Vec3 getPosition(float pt, EntityPlayer entityPlayer)
    {
        CTBPlayer player = CTBPlayer.get(entityPlayer);
        float blind = 0f;

        if (player.getStance() == 1) return Vec3.func_72443_a(entityPlayer.field_70165_t, entityPlayer.field_70163_u - 0.80F + blind, entityPlayer.field_70161_v);
        if (player.getStance() == 2) return Vec3.func_72443_a(entityPlayer.field_70165_t, entityPlayer.field_70163_u - 0.5F + blind, entityPlayer.field_70161_v);
        return Vec3.func_72443_a(entityPlayer.field_70165_t, entityPlayer.field_70163_u + blind, entityPlayer.field_70161_v);

    }
}
