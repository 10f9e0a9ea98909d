/*
 * Finds a block path for an entity with a best-first search over grid points. The int and Entity
 * overloads of createEntityPathTo feed the private overload, which picks start and goal points and
 * a size box, then hands them to addToPath. addToPath pulls points from the CTBPath queue and asks
 * findPathOptions for neighbours. getSafePoint and func_82565_a decide whether a neighbour column
 * can be stood in and at what height. pointMap and the path queue are shared by all of these
 * during one search, and isPathingInWater may be switched off for one search and is put back
 * before it returns.
 */
package ctb.entity.ai;

import ctb.CTB;
import ctb.blocks.BlockBunkerDoor;
import ctb.blocks.BlockMetalLadder;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.pathfinding.PathEntity;
import net.minecraft.util.IntHashMap;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class CTBPathFinder {
	/**
	 * Read only by createEntityPathTo for the start-height water check; func_82565_a and
	 * getLadderHeight read blocks from the entity's own world field instead.
	 */
	private IBlockAccess worldMap;

	/**
	 * Open queue for the current search: addToPath adds points, dequeues the next one and
	 * re-prioritises queued points by their summed cost.
	 */
	private CTBPath path = new CTBPath();

	/**
	 * Keyed by CTBPathPoint.makeHash of a coordinate, so revisiting a block during one search
	 * reuses the same point with its cost, parent and isFirst flag.
	 */
	private IntHashMap pointMap = new IntHashMap();

	/** candidate neighbour points collected by findPathOptions */
	private CTBPathPoint[] pathOptions = new CTBPathPoint[32];

	/** permit entity to enter doors */
	private boolean isWoddenDoorAllowed;

	/** permit entity to move through blocks that are obstructing him */
	private boolean isMovementBlockAllowed;

	/**
	 * When true, func_82565_a returns -1 for water, which makes getSafePoint refuse to drop into
	 * it.
	 */
	private boolean isPathingInWater;

	/** specifies whether or not the entity can swim or not */
	private boolean canEntityDrown;
	private static final String __OBFID = "CL_00000576";

	/**
	 * Stores the four flags as given; getVerticalOffset passes three of them on every neighbour
	 * check, and canEntityDrown gates the start-in-water handling.
	 */
	public CTBPathFinder(IBlockAccess blockAccess, boolean woddenDoorAllowed,
			boolean movementBlockAllowed, boolean pathingInWater,
			boolean entityCanDrown) {
		this.worldMap = blockAccess;
		this.isWoddenDoorAllowed = woddenDoorAllowed;
		this.isMovementBlockAllowed = movementBlockAllowed;
		this.isPathingInWater = pathingInWater;
		this.canEntityDrown = entityCanDrown;
	}

	/**
	 * The target's double coordinates go straight to the private overload, so no +0.5 centring is
	 * applied, unlike the int overload.
	 */
	public PathEntity createEntityPathTo(Entity entity, Entity target,
			float maxDistance) {
		return createEntityPathTo(entity, target.field_70165_t,
				target.field_70121_D.field_72338_b, target.field_70161_v,
				maxDistance);
	}

	/**
	 * Aims at block centres, e.g. block (10, 64, -3) becomes (10.5, 64.5, -2.5).
	 */
	public PathEntity createEntityPathTo(Entity entity, int x, int y, int z,
			float maxDistance) {
		return createEntityPathTo(entity, x + 0.5F, y + 0.5F, z + 0.5F,
				maxDistance);
	}

	/**
	 * maxDistance is only passed through; findPathOptions uses it to drop candidates too far from
	 * the goal.
	 */
	private PathEntity createEntityPathTo(Entity entity, double x, double y,
			double z, float maxDistance) {
		this.path.func_75848_a();
		this.pointMap.func_76046_c();
		// Saved so the flag changed by the drowning branch is restored after the search.
		boolean previousPathingInWater = this.isPathingInWater;
		// Adding 0.5 before flooring rounds to the nearest block, e.g. 64.4 gives 64 and 64.6
		// gives 65.
		int y1 = MathHelper.func_76128_c(entity.field_70121_D.field_72338_b
				+ 0.5D);

		// For an entity that can drown and for which func_70090_H is true, the start height climbs
		// past the two block types that func_82565_a treats as water, so the search starts on the
		// first block above them.
		if (this.canEntityDrown && entity.func_70090_H()) {
			y1 = (int) entity.field_70121_D.field_72338_b;
			for (Block block = this.worldMap.func_147439_a(
					MathHelper.func_76128_c(entity.field_70165_t), y1,
					MathHelper.func_76128_c(entity.field_70161_v)); block == Blocks.field_150358_i
					|| block == Blocks.field_150355_j; block = this.worldMap
					.func_147439_a(
							MathHelper.func_76128_c(entity.field_70165_t),
							y1,
							MathHelper.func_76128_c(entity.field_70161_v))) {
				++y1;
			}
			previousPathingInWater = this.isPathingInWater;
			this.isPathingInWater = false;
		} else {
			y1 = MathHelper.func_76128_c(entity.field_70121_D.field_72338_b
					+ 0.5D);
		}

		CTBPathPoint pointClosestToEntity = this.openPoint(
				MathHelper.func_76128_c(entity.field_70121_D.field_72340_a), y1,
				MathHelper.func_76128_c(entity.field_70121_D.field_72339_c));
		// The goal shifts x and z back by half of field_70130_N before flooring, e.g.
		// field_70130_N 0.6 and x 10.5 give floor(10.2) = 10.
		CTBPathPoint pointClosestToTarget = this
				.openPoint(
						MathHelper.func_76128_c(x - (entity.field_70130_N / 2.0F)),
						MathHelper.func_76128_c(y),
						MathHelper.func_76128_c(z - (entity.field_70130_N / 2.0F)));
		// Used as a size, not a position: each extent is a dimension field plus one, floored, e.g.
		// 0.6 gives 1 and 1.8 gives 2. It reaches func_82565_a as the number of blocks to scan
		// along each axis.
		CTBPathPoint entitySize = new CTBPathPoint(
				MathHelper.func_76141_d(entity.field_70130_N + 1.0F),
				MathHelper.func_76141_d(entity.field_70131_O + 1.0F),
				MathHelper.func_76141_d(entity.field_70130_N + 1.0F));

		PathEntity pathEntity = this.addToPath(entity,
				pointClosestToEntity, pointClosestToTarget, entitySize,
				maxDistance);
		// Restores the flag the drowning branch may have cleared.
		this.isPathingInWater = previousPathingInWater;
		return pathEntity;
	}

	/**
	 * field_75836_e is the summed squared step lengths from the start, field_75833_f the squared
	 * distance to the goal, and the queue priority their sum. Returns the full path once the goal
	 * is dequeued. Otherwise it returns a path to the expanded point that came closest, or null.
	 */
	private PathEntity addToPath(Entity entity,
			CTBPathPoint pointClosestToEntity,
			CTBPathPoint pointClosestToTarget, CTBPathPoint entitySize,
			float maxDistance) {
		pointClosestToEntity.field_75836_e = 0.0F;
		pointClosestToEntity.field_75833_f = pointClosestToEntity
				.distanceToSquared(pointClosestToTarget);
		pointClosestToEntity.field_75834_g = pointClosestToEntity.field_75833_f;
		this.path.func_75848_a();
		this.path.addPoint(pointClosestToEntity);
		CTBPathPoint currentPathPoint = pointClosestToEntity;

		while (!this.path.func_75845_e()) {
			CTBPathPoint current = this.path.dequeue();

			// The goal is recognised when it is dequeued rather than when first queued, so its
			// parent chain is whatever the cheapest relinking left it as.
			if (current.equals(pointClosestToTarget)) {
				return this.createEntityPath(pointClosestToEntity,
						pointClosestToTarget);
			}

			// Fallback end point: if the goal is walled off, the expanded point with the smallest
			// squared distance to it ends the returned path; ties keep the earlier point.
			if (current.distanceToSquared(pointClosestToTarget) < currentPathPoint
					.distanceToSquared(pointClosestToTarget)) {
				currentPathPoint = current;
			}

			// Marks the point as expanded; findPathOptions skips points with isFirst set, so
			// expanded points are never offered as options again.
			current.isFirst = true;
			int optionCount = this.findPathOptions(entity, current, entitySize,
					pointClosestToTarget, maxDistance);

			for (int j = 0; j < optionCount; ++j) {
				CTBPathPoint option = this.pathOptions[j];
				// A neighbour is relinked when it is not yet queued or the route through current
				// is cheaper, e.g. cost 5 plus a step of squared length 1 gives 6, replacing an
				// earlier 8.
				float newCost = current.field_75836_e
						+ current.distanceToSquared(option);

				if (!option.func_75831_a() || newCost < option.field_75836_e) {
					option.field_75841_h = current;
					option.field_75836_e = newCost;
					option.field_75833_f = option
							.distanceToSquared(pointClosestToTarget);

					// An already queued point has its priority changed in place; a fresh one
					// stores the sum in field_75834_g and is added.
					if (option.func_75831_a()) {
						this.path.changeDistance(option, option.field_75836_e
								+ option.field_75833_f);
					} else {
						option.field_75834_g = option.field_75836_e
								+ option.field_75833_f;
						this.path.addPoint(option);
					}
				}
			}
		}

		// Null when no expanded point got strictly closer to the goal than the start, e.g. when
		// the start has no usable neighbours.
		if (currentPathPoint == pointClosestToEntity) {
			return (PathEntity) null;
		} else {
			return this.createEntityPath(pointClosestToEntity,
					currentPathPoint);
		}
	}

	/**
	 * Decides where a mover entering column (x, z) at height y ends up. Offset 2 is kept as is,
	 * without falling. Offsets 1 and 3 are used as found; otherwise it steps up by i when that
	 * height scores 1. The point then drops while the block below scores 1. The parameter named
	 * pointClosestToTarget is only forwarded as the scan box.
	 */
	private CTBPathPoint getSafePoint(Entity entity, int x, int y, int z,
			CTBPathPoint pointClosestToTarget, int i) {
		CTBPathPoint safePoint = null;
		int offset = this.getVerticalOffset(entity, x, y, z, pointClosestToTarget);

		if (offset == 2) {
			return this.openPoint(x, y, z);
		}

		if (offset == 1 || offset == 3) {
			safePoint = this.openPoint(x, y, z);
		}

		// Blocks scoring -3 or -4 can't be stepped over, even when the block above is clear.
		if (safePoint == null && i > 0 && offset != -3 && offset != -4
				&& this.getVerticalOffset(entity, x, y + i, z,
						pointClosestToTarget) == 1) {
			safePoint = this.openPoint(x, y + i, z);
			y += i;
		}

		if (safePoint != null) {
			int fallDistance = 0;
			int belowOffset = 0;

			// Stops at y 0; the point is only reopened while y stays positive.
			while (y > 0) {
				belowOffset = this.getVerticalOffset(entity, x, y - 1, z,
						pointClosestToTarget);

				// While pathing in water, a drop that would land in water rejects the column.
				if (this.isPathingInWater && belowOffset == -1) {
					return null;
				}

				if (belowOffset != 1) {
					break;
				}

				// Limits the drop, e.g. with a limit of 3 the checks see 0, 1 and 2 and pass; a
				// fourth clear block below returns null.
				if (fallDistance++ >= entity.func_82143_as()) {
					return null;
				}

				--y;

				if (y > 0) {
					safePoint = this.openPoint(x, y, z);
				}
			}

			// Landing above a block scored -2 is refused even when the drop was within the limit.
			if (belowOffset == -2) {
				return null;
			}
		}

		return safePoint;
	}

	/**
	 * Returns a mapped point or creates and adds one
	 */
	private final CTBPathPoint openPoint(int x, int y, int z) {
		int hash = CTBPathPoint.makeHash(x, y, z);
		CTBPathPoint point = (CTBPathPoint) this.pointMap.func_76041_a(hash);

		if (point == null) {
			point = new CTBPathPoint(x, y, z);
			this.pointMap.func_76038_a(hash, point);
		}

		return point;
	}

	/**
	 * Classifies the given position for this path finder's settings; see
	 * func_82565_a for the returned values.
	 */
	public int getVerticalOffset(Entity entity, int x, int y, int z,
			CTBPathPoint pointClosestToTarget) {
		return func_82565_a(entity, x, y, z, pointClosestToTarget,
				this.isPathingInWater, this.isMovementBlockAllowed,
				this.isWoddenDoorAllowed);
	}

	/**
	 * Returns the path entity
	 */
	private PathEntity createEntityPath(CTBPathPoint start,
			CTBPathPoint end) {
		// Two passes over the parent chain: the first counts points, starting at 1 for end. The
		// second fills the array from the back, so start → A → end gives {start, A, end}.
		int i = 1;
		CTBPathPoint point;

		for (point = end; point.field_75841_h != null; point = point.field_75841_h) {
			++i;
		}

		CTBPathPoint[] points = new CTBPathPoint[i];
		point = end;
		--i;

		for (points[i] = end; point.field_75841_h != null; points[i] = point) {
			point = point.field_75841_h;
			--i;
		}

		return new PathEntity(points);
	}

	/**
	 * The listed blocks are ignored by func_82565_a, so rubble, sandbags and boxes never block a
	 * path.
	 */
	private static boolean isRubble(Block b, int meta) {
		return b == CTB.brick_pile_large || b == CTB.brick_pile_medium
				|| b == CTB.brick_pile_small || b == CTB.sbrick_pile_large
				|| b == CTB.sbrick_pile_medium || b == CTB.sbrick_pile_small
				|| b == CTB.sandbaghf || b == CTB.ammoBox || b == CTB.medicalBox;
	}

	/**
	 * Classifies the blocks covered by an entity-sized box at the given
	 * position. Returns 3 for a ladder; 2 if water or a trapdoor was passed;
	 * 1 if unobstructed; 0 if blocked (or a door that may not be entered);
	 * -1 for water while pathing in water; -2 for barbed wire or lava;
	 * -3 for fences, fence gates, walls and rails the entity is not on; -4 for a blocking trapdoor.
	 * Air, bunker doors, spawn protection, rubble and thin snow are ignored.
	 */
	public static int func_82565_a(Entity entity, int x, int y, int z,
			CTBPathPoint pointClosestToTarget, boolean isPathingInWater,
			boolean isMovementBlockAllowed, boolean isTempDoorAllowed) {
		// Set by water or field_150415_aT blocks; turns a clear result from 1 into 2 when nothing
		// returns early.
		boolean passable = false;
		Block prevBlock = null;
		int prevMeta = 0;

		// Scans the box with corner (x, y, z) and extents from the point passed in, which callers
		// fill with the size box; e.g. size (1, 2, 1) checks blocks y and y + 1 of one column.
		for (int x1 = x; x1 < x + pointClosestToTarget.field_75839_a; ++x1) {
			for (int y1 = y; y1 < y + pointClosestToTarget.field_75837_b; ++y1) {
				for (int z1 = z; z1 < z + pointClosestToTarget.field_75838_c; ++z1) {
					Block block = entity.field_70170_p.func_147439_a(x1, y1, z1);
					int meta = entity.field_70170_p.func_72805_g(x1, y1, z1);
					// A field_150431_aC block is skipped only with meta below 4 and when the block
					// scanned just before it differs. prevBlock carries over between columns, so
					// the loop order matters.
					boolean smallSnow = false;
					if (block == Blocks.field_150431_aC) {
						if ((prevBlock != Blocks.field_150431_aC) && (meta < 4)) {
							smallSnow = true;
						}
					}
					prevBlock = block;
					prevMeta = meta;

					// Anything not ignored is classified below, and the first returning check wins
					// for the whole box.
					if (block != Blocks.field_150350_a
							&& !(block instanceof BlockBunkerDoor)
							&& block != CTB.spawnProtect
							&& !isRubble(block, meta)
							&& smallSnow == false) {
						if (block == Blocks.field_150468_ap
								|| block instanceof BlockMetalLadder) {
							return 3;
						}

						if (block == Blocks.field_150415_aT) {
							passable = true;
						} else if (block != Blocks.field_150355_j
								&& block != Blocks.field_150358_i) {
							// Door types return 0 at once when doors are not allowed.
							if (!isTempDoorAllowed
									&& (block == Blocks.field_150466_ao || block instanceof BlockBunkerDoor)) {
								return 0;
							}
						} else {
							// Water gives -1 only while pathing in water; otherwise it just marks
							// the box passable and scanning continues.
							if (isPathingInWater) {
								return -1;
							}

							passable = true;
						}
						int renderType = block.func_149645_b();

						// Barbed wire is checked before the solidity tests, so it scores -2
						// whatever else applies.
						if (block == CTB.barbedWire
								|| block == CTB.barbedWireFence) {
							return -2;
						}

						// Render type 9 gives -3 unless the entity's own block or the one below it
						// is also type 9, so a mover already on that type may continue along it.
						if (block.func_149645_b() == 9) {
							int ex = MathHelper.func_76128_c(entity.field_70165_t);
							int ey = MathHelper.func_76128_c(entity.field_70163_u);
							int ez = MathHelper.func_76128_c(entity.field_70161_v);

							if (entity.field_70170_p.func_147439_a(ex, ey, ez).func_149645_b() != 9
									&& entity.field_70170_p.func_147439_a(ex, ey - 1, ez).func_149645_b() != 9) {
								return -3;
							}
						} else if (!block.func_149655_b(entity.field_70170_p, x1,
								y1, z1)
								|| block == Blocks.field_150431_aC) {
							// With movement through blocks allowed, a door skips the checks below
							// and counts as clear.
							if (!isMovementBlockAllowed
									|| block != Blocks.field_150466_ao
									&& !(block instanceof BlockBunkerDoor)) {
								// Render types 11 and 32 and field_150396_be give -3.
								// field_150415_aT gives -4, and any material other than
								// field_151587_i gives 0. That material gives -2 unless
								// func_70058_J is true.
								if (renderType == 11
										|| block == Blocks.field_150396_be
										|| renderType == 32) {
									return -3;
								}

								if (block == Blocks.field_150415_aT) {
									return -4;
								}

								Material material = block.func_149688_o();

								if (material != Material.field_151587_i) {
									return 0;
								}

								if (!entity.func_70058_J()) {
									return -2;
								}
							}
						}
					}
				}
			}
		}

		return passable ? 2 : 1;
	}

	/**
	 * Returns the offset of the first non-ladder block from y in the given direction, e.g. three
	 * ladder blocks going up give 3. It returns 0 when (x, y, z) is not a ladder.
	 */
	private int getLadderHeight(World world, int x, int y, int z, int direction) {
		Block block = world.func_147439_a(x, y, z);
		int ladderHeight = 0;
		while (block == Blocks.field_150468_ap
				|| block instanceof BlockMetalLadder) {
			ladderHeight += direction;
			block = world.func_147439_a(x, y + ladderHeight, z);
		}
		return ladderHeight;
	}

	/**
	 * Collects the reachable neighbours of the given point (plus ladder
	 * ends for some orderings) into pathOptions in a randomly chosen order
	 * and returns how many were added.
	 */
	private int findPathOptions(Entity entity,
			CTBPathPoint pointClosestToEntity,
			CTBPathPoint pointClosestToTarget, CTBPathPoint entitySize,
			float dis) {
		// A new Random each call picks one of four neighbour orders, and only orders 0 and 1 look
		// for a ladder end. As addToPath calls this, the parameter named pointClosestToTarget
		// holds the size box. The one named entitySize holds the goal point, so each distanceTo
		// check compares a candidate's distance to the goal with dis.
		Random random = new Random();
		int type = random.nextInt(4);
		int count = 0;
		// A stepHeight of 1 lets getSafePoint try one block higher; orders 2 and 3 never set it,
		// so they never step up.
		byte stepHeight = 0;
		int ladderHeightUp = 0;
		int ladderHeightDown = 0;
		if (type == 0) {
			if (this.getVerticalOffset(entity,
					pointClosestToEntity.field_75839_a,
					pointClosestToEntity.field_75837_b + 1,
					pointClosestToEntity.field_75838_c,
					pointClosestToTarget) == 1) {
				stepHeight = 1;
			}
			// A ladder below is counted downwards, e.g. two ladder blocks give -2, and the
			// candidate is placed at the current y - 2.
			if (this.getVerticalOffset(entity,
					pointClosestToEntity.field_75839_a,
					pointClosestToEntity.field_75837_b - 1,
					pointClosestToEntity.field_75838_c,
					pointClosestToTarget) == 3) {
				ladderHeightDown = getLadderHeight(entity.field_70170_p,
						pointClosestToEntity.field_75839_a,
						pointClosestToEntity.field_75837_b - 1,
						pointClosestToEntity.field_75838_c, -1);
				stepHeight = 1;
				CTBPathPoint ladderDownPoint = this.getSafePoint(entity,
						pointClosestToEntity.field_75839_a,
						pointClosestToEntity.field_75837_b + ladderHeightDown,
						pointClosestToEntity.field_75838_c,
						pointClosestToTarget, stepHeight);

				if (ladderDownPoint != null 
						&& !ladderDownPoint.isFirst && ladderDownPoint.distanceTo(entitySize) < dis) {
					this.pathOptions[count++] = ladderDownPoint;
				}
			}
		}
		if (type == 1) {
			if (this.getVerticalOffset(entity,
					pointClosestToEntity.field_75839_a,
					pointClosestToEntity.field_75837_b + 1,
					pointClosestToEntity.field_75838_c,
					pointClosestToTarget) == 1) {
				stepHeight = 1;
			}
			if (this.getVerticalOffset(entity,
					pointClosestToEntity.field_75839_a,
					pointClosestToEntity.field_75837_b,
					pointClosestToEntity.field_75838_c,
					pointClosestToTarget) == 3) {
				ladderHeightUp = getLadderHeight(entity.field_70170_p,
						pointClosestToEntity.field_75839_a,
						pointClosestToEntity.field_75837_b,
						pointClosestToEntity.field_75838_c, 1);
				stepHeight = 1;

				// Meta 2 moves +z, 3 -z, 4 +x and 5 -x, and any other value keeps the column. E.g.
				// meta 4 on a three-block ladder gives the point at x + 1, y + 3.
				if (ladderHeightUp > 0) {
					// step off the top of the ladder away from the face it is attached to
					int topX = 0;
					int topZ = 0;
					int face = entity.field_70170_p
							.func_72805_g(
									pointClosestToEntity.field_75839_a,
									pointClosestToEntity.field_75837_b,
									pointClosestToEntity.field_75838_c);
					if (face == 2) {
						topZ = 1;
					} else if (face == 3) {
						topZ = -1;
					} else if (face == 4) {
						topX = 1;
					} else if (face == 5) {
						topX = -1;
					}

					CTBPathPoint ladderUpPoint = this.getSafePoint(entity,
							pointClosestToEntity.field_75839_a + topX,
							pointClosestToEntity.field_75837_b + ladderHeightUp,
							pointClosestToEntity.field_75838_c + topZ,
							pointClosestToTarget, stepHeight);

					if (ladderUpPoint != null && !ladderUpPoint.isFirst && ladderUpPoint.distanceTo(entitySize) < dis) {
						this.pathOptions[count++] = ladderUpPoint;
					}
				}
			}
		}
		// All four side neighbours are computed in every order; the order only decides their
		// sequence in pathOptions.
		CTBPathPoint pointPosZ = this.getSafePoint(
				entity,
				pointClosestToEntity.field_75839_a,
				pointClosestToEntity.field_75837_b,
				pointClosestToEntity.field_75838_c + 1,
				pointClosestToTarget, stepHeight);
		CTBPathPoint pointNegX = this.getSafePoint(
				entity,
				pointClosestToEntity.field_75839_a - 1,
				pointClosestToEntity.field_75837_b,
				pointClosestToEntity.field_75838_c, pointClosestToTarget,
				stepHeight);
		CTBPathPoint pointPosX = this.getSafePoint(
				entity,
				pointClosestToEntity.field_75839_a + 1,
				pointClosestToEntity.field_75837_b,
				pointClosestToEntity.field_75838_c, pointClosestToTarget,
				stepHeight);
		CTBPathPoint pointNegZ = this.getSafePoint(
				entity,
				pointClosestToEntity.field_75839_a,
				pointClosestToEntity.field_75837_b,
				pointClosestToEntity.field_75838_c - 1,
				pointClosestToTarget, stepHeight);

		// A candidate is kept only if it exists, is not expanded and lies under dis from the goal.
		if (type == 0) {
			if (pointPosZ != null && !pointPosZ.isFirst && pointPosZ.distanceTo(entitySize) < dis) {
				this.pathOptions[count++] = pointPosZ;
			}
			if (pointNegX != null && !pointNegX.isFirst && pointNegX.distanceTo(entitySize) < dis) {
				this.pathOptions[count++] = pointNegX;
			}
			if (pointPosX != null && !pointPosX.isFirst && pointPosX.distanceTo(entitySize) < dis) {
				this.pathOptions[count++] = pointPosX;
			}
			if (pointNegZ != null && !pointNegZ.isFirst && pointNegZ.distanceTo(entitySize) < dis) {
				this.pathOptions[count++] = pointNegZ;
			}
		} else if (type == 1) {
			if (pointNegZ != null && !pointNegZ.isFirst && pointNegZ.distanceTo(entitySize) < dis) {
				this.pathOptions[count++] = pointNegZ;
			}
			if (pointPosX != null && !pointPosX.isFirst && pointPosX.distanceTo(entitySize) < dis) {
				this.pathOptions[count++] = pointPosX;
			}
			if (pointNegX != null && !pointNegX.isFirst && pointNegX.distanceTo(entitySize) < dis) {
				this.pathOptions[count++] = pointNegX;
			}
			if (pointPosZ != null && !pointPosZ.isFirst && pointPosZ.distanceTo(entitySize) < dis) {
				this.pathOptions[count++] = pointPosZ;
			}
		} else if (type == 3) {
			if (pointNegZ != null && !pointNegZ.isFirst && pointNegZ.distanceTo(entitySize) < dis) {
				this.pathOptions[count++] = pointNegZ;
			}
			if (pointPosZ != null && !pointPosZ.isFirst && pointPosZ.distanceTo(entitySize) < dis) {
				this.pathOptions[count++] = pointPosZ;
			}
			if (pointPosX != null && !pointPosX.isFirst && pointPosX.distanceTo(entitySize) < dis) {
				this.pathOptions[count++] = pointPosX;
			}
			if (pointNegX != null && !pointNegX.isFirst && pointNegX.distanceTo(entitySize) < dis) {
				this.pathOptions[count++] = pointNegX;
			}
		} else {
			if (pointNegX != null && !pointNegX.isFirst && pointNegX.distanceTo(entitySize) < dis) {
				this.pathOptions[count++] = pointNegX;
			}
			if (pointPosZ != null && !pointPosZ.isFirst && pointPosZ.distanceTo(entitySize) < dis) {
				this.pathOptions[count++] = pointPosZ;
			}
			if (pointNegZ != null && !pointNegZ.isFirst && pointNegZ.distanceTo(entitySize) < dis) {
				this.pathOptions[count++] = pointNegZ;
			}
			if (pointPosX != null && !pointPosX.isFirst && pointPosX.distanceTo(entitySize) < dis) {
				this.pathOptions[count++] = pointPosX;
			}
		}

		// At most five: one ladder end plus four sides.
		return count;
	}
}
