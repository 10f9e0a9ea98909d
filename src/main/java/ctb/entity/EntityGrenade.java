package ctb.entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import ctb.CTB;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.handlers.SavedBlock;
import ctb.items.ItemGrenade;
import ctb.packet.PacketMGClient;
import ctb.packet.client.PacketAddSmoke;
import ctb.particle.ParticleEffects;
import ctb.physics.DestructionPhysics;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/**
 * Thrown hand grenade. It flies from the thrower's eyes along the look, bounces and rolls, and
 * goes off when its fuse (in ticks) has run out, or on the first hit for impact grenades. Smoke
 * grenades only release smoke. The grenade item (gIt) decides the model, the blast and the kill
 * feed icon.
 */
public class EntityGrenade extends Entity implements IEntityAdditionalSpawnData
{
	public ItemGrenade gIt;
	/** True for objects dropped from above (shells, bombs): they fall nose first and do not roll. */
	public boolean drops = false;
	public boolean exploded = false;
	public float roll, prevRoll;
	/** Ticks left until the blast. */
	public int fuse = 80;
	/** Blast strength. */
	public float power = 3.0F;

	private EntityLivingBase thrower;
	private String throwerName = "";
	/** Ticks a finished grenade stays, so clients can show the blast. */
	private int deadTime = 0;

	public EntityGrenade(World world)
	{
		super(world);
		this.func_70105_a(0.25F, 0.25F);
	}

	/**
	 * A grenade leaving the thrower's hand with fuse ticks left.
	 */
	public EntityGrenade(World world, EntityLivingBase thrower, ItemGrenade item, int fuse)
	{
		this(world);
		this.thrower = thrower;
		this.throwerName = thrower.func_70005_c_();
		this.gIt = item;
		this.fuse = fuse;
		if (item != null && item.shrapnel)
			this.power = 3.0F;
		else
			this.power = 2.0F;

		this.func_70012_b(thrower.field_70165_t, thrower.field_70163_u + (double)thrower.func_70047_e() - 0.1D, thrower.field_70161_v, thrower.field_70177_z, thrower.field_70125_A);
		float yaw = this.field_70177_z / 180.0F * (float)Math.PI;
		float pitch = this.field_70125_A / 180.0F * (float)Math.PI;
		float speed = item != null && item.speed > 0 ? item.speed : 1.0F;
		this.field_70159_w = (double)(-MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch)) * speed;
		this.field_70179_y = (double)(MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch)) * speed;
		this.field_70181_x = (double)(-MathHelper.func_76126_a((this.field_70125_A + 10.0F) / 180.0F * (float)Math.PI)) * speed;
		// The thrower's own run carries over.
		this.field_70159_w += thrower.field_70159_w;
		this.field_70179_y += thrower.field_70179_y;
		if (!thrower.field_70122_E)
			this.field_70181_x += thrower.field_70181_x;
	}

	@Override
	protected void func_70088_a()
	{
	}

	/**
	 * Sets who made this, for the kill feed and damage credit.
	 */
	public void setCaller(EntityLivingBase caller)
	{
		this.thrower = caller;
		this.throwerName = caller != null ? caller.func_70005_c_() : "";
	}

	/**
	 * The entity that threw this grenade, looked up by name after a reload.
	 */
	public EntityLivingBase func_85052_h()
	{
		if (this.thrower == null && this.throwerName != null && this.throwerName.length() > 0)
		{
			for (Object o : this.field_70170_p.field_73010_i)
				if (this.throwerName.equals(((EntityPlayer)o).func_70005_c_()))
					this.thrower = (EntityPlayer)o;
		}
		return this.thrower;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		this.prevRoll = this.roll;

		if (this.exploded)
		{
			if (++this.deadTime > 5 && !this.field_70170_p.field_72995_K)
				this.func_70106_y();
			return;
		}

		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;

		this.field_70181_x -= (gIt != null && gIt.falls) ? 0.08D : 0.04D;
		double mx = this.field_70159_w, my = this.field_70181_x, mz = this.field_70179_y;
		this.func_70091_d(mx, my, mz);

		// A move cut short on an axis means a block was in the way there.
		boolean hitX = Math.abs(this.field_70165_t - this.field_70169_q - mx) > 1.0E-4D;
		boolean hitY = Math.abs(this.field_70163_u - this.field_70167_r - my) > 1.0E-4D;
		boolean hitZ = Math.abs(this.field_70161_v - this.field_70166_s - mz) > 1.0E-4D;
		boolean hit = hitX || hitY || hitZ;

		// Walls throw it back, the ground makes it bounce lower each time.
		if (hitX)
			this.field_70159_w = -mx * 0.4D;
		if (hitZ)
			this.field_70179_y = -mz * 0.4D;
		if (this.field_70122_E)
		{
			if (my < -0.1D)
				this.field_70181_x = -my * 0.3D;
			this.field_70159_w *= 0.7D;
			this.field_70179_y *= 0.7D;
		}
		else
		{
			this.field_70159_w *= 0.98D;
			this.field_70181_x *= 0.98D;
			this.field_70179_y *= 0.98D;
		}

		// Rolls with its speed over the ground, facing where it flies.
		double flat = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		if (!this.drops)
			this.roll += (float)flat * 60.0F;
		if (flat > 0.01D)
		{
			this.field_70126_B = this.field_70177_z;
			this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
		}
		this.field_70127_C = this.field_70125_A;
		this.field_70125_A = (float)(Math.atan2(this.field_70181_x, flat) * 180.0D / Math.PI);

		if (this.field_70170_p.field_72995_K)
		{
			// Counted here too so the client stops drawing the grenade body with the server.
			if (this.fuse > 0)
				--this.fuse;
			return;
		}

		if ((gIt != null && gIt.impact && hit) || --this.fuse <= 0)
		{
			this.explode();
		}
	}

	/**
	 * Sets the grenade off. On the server this makes the blast (or the smoke) and tells every
	 * client; on a client it shows the flash.
	 */
	public void explode()
	{
		if (this.exploded)
			return;
		this.exploded = true;
		this.fuse = 0;

		if (this.field_70170_p.field_72995_K)
		{
			if (gIt == null || !gIt.smoke)
			{
				ParticleEffects.spawnParticle("hugeexplode", this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, 0.0D, 0.0D, 0.0D, 200);
				for (int i = 0; i < 8; i++)
					ParticleEffects.spawnParticle("bombingsmall", this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, 0.0D, 0.0D, 0.0D, 200);
			}
			return;
		}

		if (gIt != null && gIt.smoke)
		{
			PacketAddSmoke smoke = new PacketAddSmoke((float)this.field_70165_t, (float)this.field_70163_u + 1.0F, (float)this.field_70161_v, 10, (int)this.field_70177_z);
			CTB.ctbChannel.sendToAll(smoke);
			this.field_70170_p.func_72956_a(this, "random.fizz", 2.0F, 0.8F);
			return;
		}

		CTB.ctbChannel.sendToAll(new PacketMGClient(1, this));
		blast(this.field_70170_p, this, this.field_70165_t, this.field_70163_u + 0.1D, this.field_70161_v, this.power, false, true);
	}

	/**
	 * A blast at x, y, z with the given strength, made by exploder (whose source shows in the kill
	 * feed). Blocks only break while explosions may break blocks; each broken block is kept for the
	 * map reset and, with physics on, what stood on it may collapse.
	 */
	public static void blast(World world, Entity exploder, double x, double y, double z, float power, boolean incendiary, boolean physics)
	{
		if (world.field_72995_K)
			return;

		// Explosion rays can carry up to 1.3 * power / 0.75 blocks through air.
		int r = (int)Math.ceil(power * 1.3F / 0.75F) + 1;
		int bx = MathHelper.func_76128_c(x), by = MathHelper.func_76128_c(y), bz = MathHelper.func_76128_c(z);

		// What stood around the blast before it, to find what it broke.
		ArrayList<SavedBlock> before = new ArrayList<SavedBlock>();
		for (int i = -r; i <= r; i++)
			for (int j = -r; j <= r; j++)
				for (int k = -r; k <= r; k++)
				{
					Block block = world.func_147439_a(bx + i, by + j, bz + k);
					if (block != Blocks.field_150350_a)
					{
						SavedBlock bl = new SavedBlock();
						bl.blockType = block;
						bl.meta = world.func_72805_g(bx + i, by + j, bz + k);
						bl.pos = new Position(bx + i, by + j, bz + k);
						before.add(bl);
					}
				}

		Explosion explosion = incendiary ? new FlameSplosion(world, exploder, x, y, z, power) : new Explosion(world, exploder, x, y, z, power)
		{
			/**
			 * Kills by a grenade or shell count for whoever threw or called it.
			 */
			@Override
			public EntityLivingBase func_94613_c()
			{
				if (this.field_77283_e instanceof EntityGrenade)
					return ((EntityGrenade)this.field_77283_e).func_85052_h();
				return this.field_77283_e instanceof EntityLivingBase ? (EntityLivingBase)this.field_77283_e : null;
			}
		};
		explosion.field_82755_b = CTBDataHandler.explosionBreak;
		explosion.func_77278_a();
		explosion.func_77279_a(true);

		DestructionPhysics destruction = new DestructionPhysics(by);
		for (SavedBlock bl : before)
		{
			int px = (int)bl.pos.x, py = (int)bl.pos.y, pz = (int)bl.pos.z;
			if (world.func_147439_a(px, py, pz) == bl.blockType)
				continue;
			if (CTBDataHandler.hasGame() && !CTBDataHandler.removeContains(bl.pos) && !CTBDataHandler.savedBlocksContains(bl.pos))
				CTBDataHandler.brokenBlocks.add(bl);
			if (physics)
				destruction.testBlocksAround(world, px, py, pz);
		}

		// Layers above the blast are tested bottom up, each once.
		if (physics)
		{
			while (true)
			{
				int lowest = Integer.MAX_VALUE;
				for (Integer layer : destruction.layers.keySet())
					if (!destruction.doneLayers.contains(layer) && layer < lowest)
						lowest = layer;
				if (lowest == Integer.MAX_VALUE)
					break;
				destruction.doneLayers.add(lowest);
				ArrayList<Position> positions = new ArrayList<Position>(destruction.layers.get(lowest));
				for (Position p : positions)
					destruction.testBlocksAround(world, (int)p.x, (int)p.y, (int)p.z);
			}
		}
	}

	@Override
	public boolean func_70067_L()
	{
		return !this.exploded;
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74768_a("fuse", this.fuse);
		tag.func_74776_a("power", this.power);
		tag.func_74757_a("drops", this.drops);
		tag.func_74778_a("thrower", this.throwerName == null ? "" : this.throwerName);
		if (gIt != null)
			tag.func_74768_a("item", Item.func_150891_b(gIt));
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		this.fuse = tag.func_74762_e("fuse");
		this.power = tag.func_74760_g("power");
		this.drops = tag.func_74767_n("drops");
		this.throwerName = tag.func_74779_i("thrower");
		if (tag.func_74764_b("item") && Item.func_150899_d(tag.func_74762_e("item")) instanceof ItemGrenade)
			this.gIt = (ItemGrenade)Item.func_150899_d(tag.func_74762_e("item"));
	}

	@Override
	public void writeSpawnData(ByteBuf buffer)
	{
		buffer.writeInt(gIt != null ? Item.func_150891_b(gIt) : -1);
		buffer.writeBoolean(this.drops);
		buffer.writeInt(this.fuse);
	}

	@Override
	public void readSpawnData(ByteBuf buffer)
	{
		int id = buffer.readInt();
		if (id >= 0 && Item.func_150899_d(id) instanceof ItemGrenade)
			this.gIt = (ItemGrenade)Item.func_150899_d(id);
		this.drops = buffer.readBoolean();
		this.fuse = buffer.readInt();
	}
}
