/*
 * Spawner items that place an EntitySoldier where the player clicks, equipped from this item's
 * weapon and outfit lists and assigned to a side. A click on a block face goes through
 * func_77648_a and spawns one cell out from that face. A right-click aimed at a liquid goes
 * through func_77659_a and spawns at the liquid block. Both paths act only on the server, call
 * spawnCreature and take one item unless the player is in creative mode.
 */
package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.entity.EntitySoldier;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Facing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class ItemSoldierSpawner extends Item
{
    /**
     * Shown in the display name, giving for example "Spawn Soldier".
     */
    public String name = "Soldier";
    /**
     * Candidate held items; spawnCreature picks one at random, and an empty array leaves the
     * soldier unarmed.
     */
    public Item[] weapons = new Item[]
    {};
    /**
     * Each inner array is one outfit. Entries 0 to 2 are always equipped and entry 3 may be null,
     * so outfits need four entries whenever naked is false. With no outfits, soldiers spawn
     * unclothed.
     */
    public Item[][] clothes = new Item[][]
    {};
    /**
     * Passed to setSide on each spawned soldier.
     */
    public int side = 0;
    /**
     * When true, the clothes list is ignored even if it has outfits.
     */
    public boolean naked = false;
    /**
     * Passed to the soldier's invisibility setter at spawn.
     */
    public boolean invisibility = false;

    public ItemSoldierSpawner(String name, Item[] weapons, Item[][] clothes, int side)
    {
        this.name = name;
        this.weapons = weapons;
        this.clothes = clothes;
        this.side = side;

        this.func_77637_a(CTB.tabmisc);
        CTB.itemList.add(this);
    }

    /**
     * This constructor keeps the default empty weapon and outfit lists, so its soldiers spawn
     * without a held item or clothes.
     */
    public ItemSoldierSpawner(String name, int side, boolean naked, boolean invis)
    {

        this.name = name;
        this.side = side;
        invisibility = invis;
        this.naked = naked;

        this.func_77637_a(CTB.tabmisc);
        CTB.itemList.add(this);
    }

    @Override
    /**
     * Returns the display name of this item stack.
     */
    public String func_77653_i(ItemStack stack)
    {
        return "Spawn " + name;
    }

    /**
     * Called when a Block is right-clicked with this Item
     */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int face, float hitX, float hitY, float hitZ)
    {
        // On the client the click is reported as handled without spawning; the server spawns the
        // entity.
        if (world.field_72995_K)
        {
            return true;
        } else
        {
            Block block = world.func_147439_a(x, y, z);
            // Moves from the clicked block to the neighbouring cell on the clicked face using the
            // Facing offset tables; face 1, the top, adds 1 to y.
            x += Facing.field_71586_b[face];
            y += Facing.field_71587_c[face];
            z += Facing.field_71585_d[face];
            double d0 = 0.0D;

            // Clicking the top of a block with render type 11 lifts the spawn point by 0.5.
            if (face == 1 && block.func_149645_b() == 11)
            {
                d0 = 0.5D;
            }

            // Spawns at the horizontal centre of the target cell.
            Entity entity = this.spawnCreature(world, stack.func_77952_i(), (double) x + 0.5D, (double) y + d0, (double) z + 0.5D);

            if (entity != null)
            {
                if (!player.field_71075_bZ.field_75098_d)
                {
                    // Only players outside creative mode lose one item.
                    --stack.field_77994_a;
                }
            }

            return true;
        }
    }

    /**
     * Called whenever this item is equipped and the right mouse button is pressed. Args: itemStack, world, entityPlayer
     */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        if (world.field_72995_K)
        {
            return stack;
        } else
        {
            // The ray trace includes liquids (true), so the player can aim at a water or lava
            // surface.
            MovingObjectPosition movingobjectposition = this.func_77621_a(world, player, true);

            if (movingobjectposition == null)
            {
                return stack;
            } else
            {
                if (movingobjectposition.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK)
                {
                    int i = movingobjectposition.field_72311_b;
                    int j = movingobjectposition.field_72312_c;
                    int k = movingobjectposition.field_72309_d;

                    // func_72962_a checks whether the player may modify this block and
                    // func_82247_a whether they may edit it from the hit side with this stack;
                    // failing either returns the stack unchanged.
                    if (!world.func_72962_a(player, i, j, k))
                    {
                        return stack;
                    }

                    if (!player.func_82247_a(i, j, k, movingobjectposition.field_72310_e, stack))
                    {
                        return stack;
                    }

                    // Only liquid blocks spawn here, and the coordinates are not centred as they
                    // are in the block-face path.
                    if (world.func_147439_a(i, j, k) instanceof BlockLiquid)
                    {
                        Entity entity = this.spawnCreature(world, stack.func_77952_i(), (double) i, (double) j, (double) k);

                        if (entity != null)
                        {
                            // Copies a custom stack name onto the soldier as its name tag.
                            if (entity instanceof EntityLivingBase && stack.func_82837_s())
                            {
                                ((EntityLiving) entity).func_94058_c(stack.func_82833_r());
                            }

                            if (!player.field_71075_bZ.field_75098_d)
                            {
                                --stack.field_77994_a;
                            }
                        }
                    }
                }

                return stack;
            }
        }
    }

    /**
     * Used for the weapon, outfit and skin choices; the spawn yaw uses the world's random instead.
     */
    Random rand = new Random();

    /**
     * Spawns a soldier of this spawner's side with a random weapon and outfit at the given location.
     */
    public EntitySoldier spawnCreature(World world, int meta, double x, double y, double z)
    {

        EntitySoldier soldier = new EntitySoldier(world);
        // Random yaw in 0 to 360 degrees, wrapped into the -180 to 180 range by func_76142_g, with
        // zero pitch; head and body yaw are set to match it.
        soldier.func_70012_b(x, y, z, MathHelper.func_76142_g(world.field_73012_v.nextFloat() * 360.0F), 0.0F);
        soldier.field_70759_as = soldier.field_70177_z;
        soldier.field_70761_aq = soldier.field_70177_z;

        // Runs the entity's spawn setup with no shared data before the equipment is assigned.
        soldier.func_110161_a((IEntityLivingData) null);

        if (weapons.length != 0)
            soldier.func_70062_b(0, new ItemStack(weapons[rand.nextInt(weapons.length)]));

        // Slot 0 is the held item; a held ItemGun triggers createGun.
        if (soldier.func_71124_b(0) != null)
            if (soldier.func_71124_b(0).func_77973_b() instanceof ItemGun) soldier.createGun();

        if (!naked && clothes.length != 0)
        {
            // Picks one whole outfit so pieces from different outfits are never mixed; slots 1 to
            // 3 take entries 0 to 2, and slot 4 takes entry 3 only when it is non-null.
            Item[] cloth = clothes[rand.nextInt(clothes.length)];

            soldier.func_70062_b(1, new ItemStack(cloth[0]));
            soldier.func_70062_b(2, new ItemStack(cloth[1]));
            soldier.func_70062_b(3, new ItemStack(cloth[2]));
            if (cloth[3] != null)
                soldier.func_70062_b(4, new ItemStack(cloth[3]));

            // Soldiers whose outfit has CTB.jaHelm as entry 3 get skin 1 or 2 at random.
            if (cloth[3] == CTB.jaHelm) soldier.setSkin(rand.nextInt(2) + 1);
        }

        // Side and invisibility are applied before func_72838_d adds the soldier to the world.
        soldier.setSide(side);
        soldier.func_82142_c(invisibility);
        world.func_72838_d(soldier);
        return soldier;
    }

    @SideOnly(Side.CLIENT)

    /**
     * Registers the icon for this item.
     */
    public void func_94581_a(IIconRegister p_94581_1_)
    {
        // Textures sit in the soldier subfolder, named from the unlocalized name without its
        // "item." prefix.
        this.field_77791_bV = p_94581_1_.func_94245_a("ctb:soldier/" + this.func_77658_a().substring(5));
    }
}
