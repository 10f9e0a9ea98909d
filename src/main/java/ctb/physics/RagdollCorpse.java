package ctb.physics;

import java.util.ArrayList;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

/**
 * Body left behind by a dead player or soldier. Its skeleton is a set of joints joined by bones of
 * fixed length, moved each client tick by Verlet steps under gravity, kept out of solid blocks.
 * RagdollEvents adds corpses to corpseList (players also to pcorpseList), steps them and drops
 * them after CTB.corpseLife ticks.
 */
public class RagdollCorpse
{
	public static ArrayList<RagdollCorpse> corpseList = new ArrayList<RagdollCorpse>();
	public static ArrayList<RagdollCorpse> pcorpseList = new ArrayList<RagdollCorpse>();

	public boolean isPlayer;
	/** The dead player, or null for other bodies. */
	public EntityPlayer p;
	/** The dead entity. */
	public Entity entity;
	public int ticksExisted = 0;
	public Skeleton skeleton;

	private final World world;

	static final int HEAD = 0, NECK = 1, PELVIS = 2, LHAND = 3, RHAND = 4, LFOOT = 5, RFOOT = 6;
	/** Joint pairs joined by a bone, with the bone's thickness in pixels. */
	static final int[][] BONES = new int[][] {{HEAD, NECK, 4}, {NECK, PELVIS, 4}, {NECK, LHAND, 2}, {NECK, RHAND, 2}, {PELVIS, LFOOT, 2}, {PELVIS, RFOOT, 2}};

	public RagdollCorpse(float x, float y, float z, Entity e)
	{
		this.entity = e;
		this.world = e.field_70170_p;
		this.isPlayer = e instanceof EntityPlayer;
		if (this.isPlayer)
			this.p = (EntityPlayer)e;
		// The body lies along the way the entity faced.
		this.skeleton = new Skeleton(x - 0.5F, y - 1.0F, z - 0.5F, e.field_70177_z);
	}

	/**
	 * One tick of the body's physics.
	 */
	public void update()
	{
		++this.ticksExisted;
		this.skeleton.step();
	}

	/**
	 * Draws the bones as thin bars at their place between the last and this tick.
	 */
	public void display(double partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f(0.35F, 0.3F, 0.25F, 1.0F);
		// 7 is GL_QUADS.
		GL11.glBegin(7);
		for (int[] bone : BONES)
		{
			Joint a = this.skeleton.joints[bone[0]];
			Joint b = this.skeleton.joints[bone[1]];
			float ax = (float)(a.px + (a.x - a.px) * partialTicks), ay = (float)(a.py + (a.y - a.py) * partialTicks), az = (float)(a.pz + (a.z - a.pz) * partialTicks);
			float bx = (float)(b.px + (b.x - b.px) * partialTicks), by = (float)(b.py + (b.y - b.py) * partialTicks), bz = (float)(b.pz + (b.z - b.pz) * partialTicks);
			float w = bone[2] / 16.0F;
			GL11.glVertex3f(ax - w, ay, az);
			GL11.glVertex3f(ax + w, ay, az);
			GL11.glVertex3f(bx + w, by, bz);
			GL11.glVertex3f(bx - w, by, bz);
			GL11.glVertex3f(ax, ay, az - w);
			GL11.glVertex3f(ax, ay, az + w);
			GL11.glVertex3f(bx, by, bz + w);
			GL11.glVertex3f(bx, by, bz - w);
		}
		GL11.glEnd();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glPopMatrix();
	}

	/**
	 * One point of the skeleton with its place this tick and the last.
	 */
	public static class Joint
	{
		public double x, y, z, px, py, pz;

		Joint(double x, double y, double z)
		{
			this.x = this.px = x;
			this.y = this.py = y;
			this.z = this.pz = z;
		}
	}

	public class Skeleton
	{
		public Joint[] joints = new Joint[7];
		private double[] lengths = new double[BONES.length];

		/**
		 * An upright body at x, y, z (feet) facing yaw degrees, which then falls.
		 */
		Skeleton(float x, float y, float z, float yaw)
		{
			double sx = Math.cos(yaw / 180.0D * Math.PI) * 0.25D;
			double sz = Math.sin(yaw / 180.0D * Math.PI) * 0.25D;
			joints[HEAD] = new Joint(x, y + 1.8D, z);
			joints[NECK] = new Joint(x, y + 1.5D, z);
			joints[PELVIS] = new Joint(x, y + 0.75D, z);
			joints[LHAND] = new Joint(x + sx * 1.5D, y + 0.8D, z + sz * 1.5D);
			joints[RHAND] = new Joint(x - sx * 1.5D, y + 0.8D, z - sz * 1.5D);
			joints[LFOOT] = new Joint(x + sx * 0.5D, y, z + sz * 0.5D);
			joints[RFOOT] = new Joint(x - sx * 0.5D, y, z - sz * 0.5D);

			for (int i = 0; i < BONES.length; i++)
				lengths[i] = distance(joints[BONES[i][0]], joints[BONES[i][1]]);
		}

		/**
		 * A shove of the whole body (knockback of the killing blow). The upper body takes it fully,
		 * the legs half.
		 */
		public void push(float x, float y, float z)
		{
			for (int i = 0; i < joints.length; i++)
			{
				double f = (i == LFOOT || i == RFOOT || i == PELVIS) ? 0.5D : 1.0D;
				joints[i].px -= x * f;
				joints[i].py -= y * f;
				joints[i].pz -= z * f;
			}
		}

		void step()
		{
			for (Joint j : joints)
			{
				double vx = (j.x - j.px) * 0.98D;
				double vy = (j.y - j.py) * 0.98D - 0.04D;
				double vz = (j.z - j.pz) * 0.98D;
				j.px = j.x;
				j.py = j.y;
				j.pz = j.z;
				j.x += vx;
				j.y += vy;
				j.z += vz;
			}

			// A few passes bring the bones back to length.
			for (int pass = 0; pass < 4; pass++)
			{
				for (int i = 0; i < BONES.length; i++)
				{
					Joint a = joints[BONES[i][0]];
					Joint b = joints[BONES[i][1]];
					double d = distance(a, b);
					if (d < 1.0E-6D)
						continue;
					double diff = (d - lengths[i]) / d * 0.5D;
					double dx = (b.x - a.x) * diff, dy = (b.y - a.y) * diff, dz = (b.z - a.z) * diff;
					a.x += dx;
					a.y += dy;
					a.z += dz;
					b.x -= dx;
					b.y -= dy;
					b.z -= dz;
				}

				for (Joint j : joints)
					collide(j);
			}
		}

		/**
		 * A joint inside a solid block is put back on its top and loses its sideways speed there.
		 */
		private void collide(Joint j)
		{
			int bx = MathHelper.func_76128_c(j.x);
			int by = MathHelper.func_76128_c(j.y);
			int bz = MathHelper.func_76128_c(j.z);
			if (world.func_147439_a(bx, by, bz).func_149688_o() != Material.field_151579_a && !(world.func_147439_a(bx, by, bz) instanceof BlockLiquid))
			{
				j.y = by + 1.0D;
				j.py = j.y;
				j.px = j.x - (j.x - j.px) * 0.5D;
				j.pz = j.z - (j.z - j.pz) * 0.5D;
			}
		}

		private double distance(Joint a, Joint b)
		{
			double dx = a.x - b.x, dy = a.y - b.y, dz = a.z - b.z;
			return Math.sqrt(dx * dx + dy * dy + dz * dz);
		}
	}
}
