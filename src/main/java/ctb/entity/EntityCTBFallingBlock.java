package ctb.entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * A block of a collapsing building on its way down (DestructionPhysics). Blocks that can collide
 * settle where they land and are recorded so the map reset clears them again; the others (thrown
 * far by a blast) break on landing. With hurtEntities set it crushes what it lands on.
 */
public class EntityCTBFallingBlock extends Entity implements IEntityAdditionalSpawnData
{
	/** Settles as a block on landing rather than breaking. */
	public boolean canCollide = false;

	private Block block = Blocks.field_150348_b;
	private int meta;
	private boolean hurtEntities;
	private int fallTime;
	/** Fall distance at the moment of landing, kept before the move resets it. */
	private float landedFall;

	public EntityCTBFallingBlock(World world)
	{
		super(world);
		this.func_70105_a(0.98F, 0.98F);
		this.field_70129_M = this.field_70131_O / 2.0F;
	}

	public EntityCTBFallingBlock(World world, double x, double y, double z, Block block, int meta)
	{
		this(world);
		this.block = block;
		this.meta = meta;
		this.func_70107_b(x, y, z);
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
	}

	@Override
	protected void func_70088_a()
	{
	}

	public Block func_145805_f()
	{
		return this.block;
	}

	public void func_145806_a(boolean hurt)
	{
		this.hurtEntities = hurt;
	}

	@Override
	public boolean func_70067_L()
	{
		return !this.field_70128_L;
	}

	@Override
	protected void func_70069_a(float distance)
	{
		super.func_70069_a(distance);
		this.landedFall = distance;
	}

	@Override
	public void func_70071_h_()
	{
		if (this.block == null || this.block == Blocks.field_150350_a)
		{
			this.func_70106_y();
			return;
		}

		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		++this.fallTime;
		this.field_70181_x -= 0.04D;
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		this.field_70159_w *= 0.98D;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= 0.98D;

		if (this.field_70170_p.field_72995_K)
			return;

		if (this.field_70122_E)
		{
			this.land();
		}
		else if (this.fallTime > 600 || this.field_70163_u < 0)
		{
			// Lost in the void or stuck falling.
			this.func_70106_y();
		}
	}

	/**
	 * Settles at the spot it came down on, or breaks to nothing when it cannot collide or the spot
	 * is taken.
	 */
	private void land()
	{
		int x = MathHelper.func_76128_c(this.field_70165_t);
		int y = MathHelper.func_76128_c(this.field_70163_u);
		int z = MathHelper.func_76128_c(this.field_70161_v);
		this.func_70106_y();

		if (this.hurtEntities)
		{
			int fallen = (int)Math.ceil(this.landedFall);
			if (fallen > 0 || this.fallTime > 5)
			{
				List list = new ArrayList(this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D));
				for (Object o : list)
				{
					((Entity)o).func_70097_a(new DamageSource("fallingBlock"), (float)Math.min(Math.max(fallen, 1) * 2, 40));
				}
			}
		}

		if (this.canCollide && this.field_70170_p.func_147439_a(x, y, z) == Blocks.field_150350_a)
		{
			this.field_70170_p.func_147465_d(x, y, z, this.block, this.meta, 3);
			// Placed blocks are cleared again by the map reset.
			if (CTBDataHandler.hasGame())
			{
				Position pos = new Position(x, y, z);
				if (!CTBDataHandler.removeContains(pos))
					CTBDataHandler.removeBlocks.add(pos);
			}
		}
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74768_a("block", Block.func_149682_b(this.block));
		tag.func_74768_a("meta", this.meta);
		tag.func_74757_a("canCollide", this.canCollide);
		tag.func_74757_a("hurt", this.hurtEntities);
		tag.func_74768_a("time", this.fallTime);
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		this.block = Block.func_149729_e(tag.func_74762_e("block"));
		this.meta = tag.func_74762_e("meta");
		this.canCollide = tag.func_74767_n("canCollide");
		this.hurtEntities = tag.func_74767_n("hurt");
		this.fallTime = tag.func_74762_e("time");
	}

	@Override
	public void writeSpawnData(ByteBuf buffer)
	{
		buffer.writeInt(Block.func_149682_b(this.block));
		buffer.writeInt(this.meta);
	}

	@Override
	public void readSpawnData(ByteBuf buffer)
	{
		this.block = Block.func_149729_e(buffer.readInt());
		this.meta = buffer.readInt();
	}
}
