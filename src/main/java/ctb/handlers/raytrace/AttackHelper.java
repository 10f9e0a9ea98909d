package ctb.handlers.raytrace;

import ctb.CTBPlayer;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.handlers.SavedBlock;
import ctb.items.ItemGun;
import ctb.loading.ItemLoader;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Server side of a shot or strike: traces the ray through the blocks and does what it does to
 * them. Entities are struck from the client (AttackHelperClient, PacketAttackEntities).
 *
 * A bullet goes through a block listed in ItemLoader.thickness while its power (a tenth of its
 * damage) is larger than the block's thickness, losing that much; any other solid block stops
 * it. Glass it passes or stops at breaks.
 */
public class AttackHelper
{
	public ItemGun item;
	public float width = 0.0F;
	public int damage;
	public boolean gun = true;
	public boolean gunm = false;

	public AttackHelper(ItemGun item)
	{
		this(item, false);
	}

	/**
	 * @param melee a bayonet or butt strike rather than a shot
	 */
	public AttackHelper(ItemGun item, boolean melee)
	{
		this.item = item;
		this.gun = !melee;
		this.gunm = melee;
		this.damage = (int)baseDamage(item);
	}

	/**
	 * The close-range damage of the gun's table in force (realism or balanced), a third with weak
	 * weapons.
	 */
	public static float baseDamage(ItemGun item)
	{
		float dmg = CTBDataHandler.realismMode ? item.stats.damage[0][0] : item.stats.balDamage[0][0];
		return CTBDataHandler.weakWeapons ? dmg / 3 : dmg;
	}

	public void shootBlocks(EntityPlayer p, double range, float pitchOff, float yawOff)
	{
		World world = p.field_70170_p;
		Vec3 start = eyePosition(p);
		Vec3 end = lookEnd(start, p.field_70177_z + yawOff, p.field_70125_A - pitchOff, range);
		ArrayList<MovingObjectPosition> reached = new ArrayList<MovingObjectPosition>();
		traceBlocks(world, start, end, gun ? damage / 10F : 0F, reached, null);

		for(MovingObjectPosition mop : reached)
		{
			Block block = world.func_147439_a(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d);
			if(isGlass(block))
			{
				saveBlock(world, mop.field_72311_b, mop.field_72312_c, mop.field_72309_d);
				world.func_147480_a(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d, false);
			}
		}
	}

	private static boolean isGlass(Block block)
	{
		return block == Blocks.field_150359_w || block == Blocks.field_150410_aZ || block == Blocks.field_150399_cn || block == Blocks.field_150397_co;
	}

	/**
	 * During a game the block is recorded so the map reset puts it back.
	 */
	private static void saveBlock(World world, int x, int y, int z)
	{
		SavedBlock bl = new SavedBlock();
		bl.blockType = world.func_147439_a(x, y, z);
		bl.meta = world.func_72805_g(x, y, z);
		bl.sec = 0;
		bl.pos = new Position(x, y, z);
		if(CTBDataHandler.hasGame() && !CTBDataHandler.removeContains(bl.pos) && !CTBDataHandler.savedBlocksContains(bl.pos))
			CTBDataHandler.brokenBlocks.add(bl);
	}

	/**
	 * Eye position, lowered for crouching (stance 1) and lying (stance 2).
	 */
	public static Vec3 eyePosition(EntityPlayer p)
	{
		CTBPlayer data = CTBPlayer.get(p);
		float diff = data.getStance() == 1 ? 0.42F : data.getStance() == 2 ? 0.82F : 0.0F;
		return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u + p.getDefaultEyeHeight() - diff, p.field_70161_v);
	}

	/**
	 * The point range blocks from start along the given yaw and pitch (degrees).
	 */
	public static Vec3 lookEnd(Vec3 start, float yaw, float pitch, double range)
	{
		float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292F - (float)Math.PI);
		float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292F - (float)Math.PI);
		float cosPitch = -MathHelper.func_76134_b(-pitch * 0.017453292F);
		float sinPitch = MathHelper.func_76126_a(-pitch * 0.017453292F);
		return start.func_72441_c((double)(sinYaw * cosPitch) * range, (double)sinPitch * range, (double)(cosYaw * cosPitch) * range);
	}

	/**
	 * Follows the ray from start to end through the blocks. Every block reached (passed or
	 * stopped at) goes into reached, nearest first, and the power left after it (0 where the ray
	 * stops) into powerLeft (when not null). Blocks that are not solid cost nothing.
	 *
	 * @return the distance from start at which the ray stops (its full length if nothing stops it)
	 */
	public static double traceBlocks(World world, Vec3 start, Vec3 end, float power, ArrayList<MovingObjectPosition> reached, ArrayList<Float> powerLeft)
	{
		double length = start.func_72438_d(end);
		if(length <= 0)
			return 0;
		Vec3 dir = Vec3.func_72443_a((end.field_72450_a - start.field_72450_a) / length, (end.field_72448_b - start.field_72448_b) / length, (end.field_72449_c - start.field_72449_c) / length);
		Vec3 from = start;
		float left = power;
		int lastX = 0, lastY = 0, lastZ = 0;
		boolean hasLast = false;

		for(int i = 0; i < 128; i++)
		{
			MovingObjectPosition mop = world.func_147447_a(from, end, false, true, false);
			if(mop == null || mop.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK)
				return length;

			double dist = start.func_72438_d(mop.field_72307_f);
			from = mop.field_72307_f.func_72441_c(dir.field_72450_a * 0.01D, dir.field_72448_b * 0.01D, dir.field_72449_c * 0.01D);

			// Leaving the block just entered gives it back once more: step on.
			if(hasLast && mop.field_72311_b == lastX && mop.field_72312_c == lastY && mop.field_72309_d == lastZ)
				continue;

			lastX = mop.field_72311_b;
			lastY = mop.field_72312_c;
			lastZ = mop.field_72309_d;
			hasLast = true;

			Block block = world.func_147439_a(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d);
			Float thick = block.func_149688_o().func_76220_a() ? ItemLoader.thickness.get(block) : Float.valueOf(0.0F);
			boolean stops = thick == null || (thick > 0 && thick >= left);
			if(!stops)
				left -= thick;
			if(reached != null)
				reached.add(mop);
			if(powerLeft != null)
				powerLeft.add(stops ? 0.0F : left);
			if(stops)
				return dist;
		}

		return length;
	}
}
