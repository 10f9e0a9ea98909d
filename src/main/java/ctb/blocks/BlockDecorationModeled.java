package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.loading.Settings;
import ctb.renders.tile.RenderTileInInventory;
import ctb.tileentity.TileEntityDecoration;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Prop drawn from a model (ctb:models/decor/props/<name>.bmodel) by RenderCTBProp. It stands
 * height blocks tall, faces the way it was placed (meta 0 to 3) and is turned a further rotation
 * degrees when drawn.
 */
public class BlockDecorationModeled extends BlockContainer
{
	/** Extra turn in degrees applied when drawing. */
	public float rotation = 0F;
	/** When false, entities walk through the prop. */
	public boolean collision = true;
	/** Height of the prop, in blocks. */
	public float height;

	public BlockDecorationModeled(Material material, float height)
	{
		super(material);
		this.height = height;
		func_149647_a(CTB.tabmisc);
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, height, 1.0F);
		CTB.blockList.add(this);
	}

	@Override
	public int func_149645_b()
	{
		return renderNormal() ? 0 : RenderTileInInventory.renderId;
	}

	@Override
	public boolean func_149686_d()
	{
		return renderNormal();
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	protected boolean renderNormal()
	{
		return !CTB.isServer() && getRenderSetting();
	}

	@SideOnly(Side.CLIENT)
	private boolean getRenderSetting()
	{
		return Settings.renderNormal;
	}

	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, height, 1.0F);
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// No collision box at all for walk-through props.
		if (!collision)
			return null;
		this.func_149719_a(world, x, y, z);
		return super.func_149668_a(world, x, y, z);
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// The facing quarter from the placer's yaw, 0 to 3.
		int m = MathHelper.func_76128_c((double)(placer.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
		world.func_72921_c(x, y, z, m, 3);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityDecoration();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("ctb:decor/props/" + func_149739_a().substring(5));
	}
}
