/*
 * A container block backed by TileItemS that is never rendered; its bounds are a 1/16 slab and its
 * collision box has no height. A right-click by a creative player opens GUI 2 on the server. For
 * any other player, an empty tile just absorbs the click. In the western or TDM modes the click
 * opens the loot GUI and copies the tile's item list to the player. In other modes the server
 * gives a random-sized copy of the tile's item. Both paths clear currentItem and send a
 * PacketTileClient to all clients.
 */
package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.handlers.CTBDataHandler;
import ctb.items.AmmoType;
import ctb.items.ItemAmmo;
import ctb.items.ItemGun;
import ctb.packet.PacketTileClient;
import ctb.tileentity.TileItemS;

import java.util.Random;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockItem extends BlockContainer
{
	public BlockItem(Material mat)
	{
		super(Material.field_151580_n);
		CTB.blockList.add(this);
	}

	/**
	 * Render type of the block; -1 means it is not rendered
	 */
	public int func_149645_b()
	{
		return -1;
	}

	public boolean func_149686_d()
	{
		return false;
	}

	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int par6, float par7, float par8, float par9)
	{
		if (player.field_71075_bZ.field_75098_d)
		{
			// The client stops here; the server-side call opens the GUI.
			if (player.field_70170_p.field_72995_K) return true;
			player.openGui(CTB.instance, 2, world, x, y, z);
		}
		else
		{
			TileItemS tis = (TileItemS) world.func_147438_o(x, y, z);
			// A missing tile or a tile with no item still consumes the click.
			if (tis == null || tis.currentItem == null)
				return true;
			
			// Clears held key state on the client before a screen opens.
			if (player.field_70170_p.field_72995_K) KeyBinding.func_74506_a();
			if (CTBDataHandler.western || CTBDataHandler.gameType.equalsIgnoreCase("TDM"))
			{
				player.openGui(CTB.instance, 9, world, x, y, z);
				if (!player.field_70170_p.field_72995_K)
				{
					tis.currentItem = null;
					// The player's loot choice takes the tile's item list.
					CTBPlayer.get(player).lootChoice = tis.items;
					CTB.ctbChannel.sendToAll(new PacketTileClient(player, 0, x, y, z));
				}
			}
			else if (!player.field_70170_p.field_72995_K)
			{
				Random rand = new Random();
				// Count is 1 plus a random number below a cap. Food, and mag-type ammo when
				// tis.type > 0, use cap 1, so the count is always 1. Otherwise the cap is the
				// stack limit up to 15: a limit of 64 gives 1 to 15, and a limit of 1 always gives
				// 1.
				int dank = 1 + rand.nextInt((tis.currentItem.func_77973_b() instanceof ItemFood || (tis.currentItem.func_77973_b() instanceof ItemAmmo && ((ItemAmmo) tis.currentItem.func_77973_b()).type == AmmoType.mag && tis.type > 0)) ? 1 : tis.currentItem.func_77973_b().getItemStackLimit(tis.currentItem) > 15 ? 15 : tis.currentItem.func_77973_b().getItemStackLimit(tis.currentItem));
				ItemStack ammo = null;
				tis.currentItem.field_77994_a = dank;
				// In TDM a gun comes loaded, with "ammo" at its maximum and "sammo" at 0, plus a
				// full stack of its ammo. enfieldRev takes the second ammo entry and every other
				// gun takes the first.
				if (tis.currentItem.func_77973_b() instanceof ItemGun && CTBDataHandler.gameType.equalsIgnoreCase("TDM"))
				{
					ItemGun gun = ((ItemGun) tis.currentItem.func_77973_b());
					gun.createNBTData(tis.currentItem);
					tis.currentItem.field_77990_d.func_74768_a("ammo", gun.getMaxAmmo());
					tis.currentItem.field_77990_d.func_74768_a("sammo", 0);
					if (gun.ammo.length > 0)
					{
						if (gun == CTB.enfieldRev) ammo = new ItemStack(gun.ammo[1]);
						else ammo = new ItemStack(gun.ammo[0]);
						ammo.field_77994_a = ammo.func_77976_d();
					}
				}
				// A copy is handed out because the tile's own stack is cleared just below.
				ItemStack it = tis.currentItem.func_77946_l();
				if (!player.field_71071_by.func_70441_a(it))
					player.func_70099_a(it, 1);
				if (ammo != null)
					player.field_71071_by.func_70441_a(ammo);
				tis.currentItem = null;
				// Clients learn that the tile is now empty.
				CTB.ctbChannel.sendToAll(new PacketTileClient(player, 0, x, y, z));
			}
			// Syncs the player's inventory container so the client sees the new stacks.
			player.field_71069_bz.func_75142_b();
		}
		return true;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister icon)
	{
		// substring(5) strips the leading "tile." of the unlocalized name to form the icon name.
		this.field_149761_L = icon.func_94245_a("ctb:" + this.func_149739_a().substring(5));
	}

	@Override
	public TileEntity func_149915_a(World world, int idk)
	{
		return new TileItemS();
	}

	/**
	 * Collision box; flat at the bottom of the block
	 */
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		byte layers = 0;
		float pixel = 0.0625F;
		// With layers 0 the top equals y, so the collision box has zero height and spans only the
		// current x/z bounds.
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + layers * pixel, z + field_149757_G);
	}

	/**
	 * Updates the blocks bounds based on its current state. Args: world, x, y, z
	 */
	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		this.func_111047_d(world.func_72805_g(x, y, z));
	}

	protected void func_111047_d(int meta)
	{
		byte layers = 0;
		// With layers 0 this is 1 * 1 / 16.0F = 0.0625, one pixel. The integer product is widened
		// before the float divide.
		float height = 1 * (1 + layers) / 16.0F;
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, height, 1.0F);
	}
}
