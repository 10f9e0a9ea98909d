// Stand-in for Minecraft 1.7.10's PathNavigate: finds a walking path over the world's blocks (A* over standable spots) and steers a creature along it.
package net.minecraft.pathfinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class PathNavigate
{
    private EntityLiving theEntity;
    private World worldObj;
    private PathEntity currentPath;
    private double speed;
    private boolean noSunPathfind;
    private int totalTicks;
    private int ticksAtLastPos;
    private Vec3 lastPosCheck = Vec3.func_72443_a(0.0D, 0.0D, 0.0D);
    private boolean canPassOpenWoodenDoors = true;
    private boolean canPassClosedWoodenDoors;
    private boolean avoidsWater;
    private boolean canSwim;

    public PathNavigate(EntityLiving entity, World world)
    {
        this.theEntity = entity;
        this.worldObj = world;
    }

    public void func_75491_a(boolean avoid)
    {
        this.avoidsWater = avoid;
    }

    public boolean func_75486_a()
    {
        return this.avoidsWater;
    }

    public void func_75498_b(boolean breakDoors)
    {
        this.canPassClosedWoodenDoors = breakDoors;
    }

    public void setEnterDoors(boolean enter)
    {
        this.canPassOpenWoodenDoors = enter;
    }

    public boolean getCanBreakDoors()
    {
        return this.canPassClosedWoodenDoors;
    }

    public void setAvoidSun(boolean avoid)
    {
        this.noSunPathfind = avoid;
    }

    public void func_75489_a(double speed)
    {
        this.speed = speed;
    }

    public void setCanSwim(boolean swim)
    {
        this.canSwim = swim;
    }

    /** How far a path may reach: the creature's follow range. */
    public float getPathSearchRange()
    {
        IAttributeInstance range = this.theEntity.func_110148_a(SharedMonsterAttributes.field_111265_b);
        return range == null ? 16.0F : (float)range.getAttributeValue();
    }

    public PathEntity func_75488_a(double x, double y, double z)
    {
        return this.canNavigate() ? this.findPath(MathHelper.func_76128_c(x), (int)y, MathHelper.func_76128_c(z)) : null;
    }

    public boolean func_75492_a(double x, double y, double z, double speed)
    {
        PathEntity path = this.func_75488_a((double)MathHelper.func_76128_c(x), (double)((int)y), (double)MathHelper.func_76128_c(z));
        return this.func_75484_a(path, speed);
    }

    public PathEntity func_75494_a(Entity target)
    {
        return this.canNavigate() ? this.findPath(MathHelper.func_76128_c(target.field_70165_t), MathHelper.func_76128_c(target.field_70121_D.field_72338_b + 0.5D), MathHelper.func_76128_c(target.field_70161_v)) : null;
    }

    public boolean func_75497_a(Entity target, double speed)
    {
        PathEntity path = this.func_75494_a(target);
        return path != null ? this.func_75484_a(path, speed) : false;
    }

    /** Follows the given path from now on; false for a missing or empty one. */
    public boolean func_75484_a(PathEntity path, double speed)
    {
        if (path == null)
        {
            this.currentPath = null;
            return false;
        }
        if (!path.isSamePath(this.currentPath))
        {
            this.currentPath = path;
        }
        if (this.currentPath.getCurrentPathLength() == 0)
        {
            return false;
        }
        this.speed = speed;
        Vec3 pos = this.getEntityPosition();
        this.ticksAtLastPos = this.totalTicks;
        this.lastPosCheck.field_72450_a = pos.field_72450_a;
        this.lastPosCheck.field_72448_b = pos.field_72448_b;
        this.lastPosCheck.field_72449_c = pos.field_72449_c;
        return true;
    }

    public PathEntity func_75505_d()
    {
        return this.currentPath;
    }

    public boolean func_75500_f()
    {
        return this.currentPath == null || this.currentPath.isFinished();
    }

    public void func_75499_g()
    {
        this.currentPath = null;
    }

    /** One tick of following: skip reached points, give up when stuck, steer to the next point. */
    public void onUpdateNavigation()
    {
        ++this.totalTicks;
        if (this.func_75500_f())
        {
            return;
        }
        if (this.canNavigate())
        {
            this.pathFollow();
        }
        if (!this.func_75500_f())
        {
            Vec3 target = this.currentPath.getPosition(this.theEntity);
            if (target != null)
            {
                this.theEntity.setMoveTo(target.field_72450_a, target.field_72448_b, target.field_72449_c, this.speed);
            }
        }
    }

    private void pathFollow()
    {
        Vec3 pos = this.getEntityPosition();
        int end = this.currentPath.getCurrentPathLength();
        float reach = this.theEntity.field_70130_N * this.theEntity.field_70130_N;
        if (reach < 0.25F)
        {
            reach = 0.25F;
        }
        for (int i = this.currentPath.getCurrentPathIndex(); i < end; ++i)
        {
            Vec3 point = this.currentPath.getVectorFromIndex(this.theEntity, i);
            double dx = point.field_72450_a - pos.field_72450_a;
            double dz = point.field_72449_c - pos.field_72449_c;
            if (dx * dx + dz * dz < (double)reach && Math.abs(point.field_72448_b - pos.field_72448_b) < 1.5D)
            {
                this.currentPath.setCurrentPathIndex(i + 1);
            }
            else
            {
                break;
            }
        }
        if (this.totalTicks - this.ticksAtLastPos > 100)
        {
            if (pos.func_72436_e(this.lastPosCheck) < 2.25D)
            {
                this.func_75499_g();
            }
            this.ticksAtLastPos = this.totalTicks;
            this.lastPosCheck.field_72450_a = pos.field_72450_a;
            this.lastPosCheck.field_72448_b = pos.field_72448_b;
            this.lastPosCheck.field_72449_c = pos.field_72449_c;
        }
    }

    private Vec3 getEntityPosition()
    {
        return Vec3.func_72443_a(this.theEntity.field_70165_t, (double)MathHelper.func_76128_c(this.theEntity.field_70121_D.field_72338_b + 0.5D), this.theEntity.field_70161_v);
    }

    private boolean canNavigate()
    {
        return this.theEntity.field_70122_E || this.canSwim && (this.theEntity.func_70090_H() || this.theEntity.func_70058_J()) || this.theEntity.func_70115_ae();
    }

    /** A* from the creature's feet to the goal block; the path to the closest reachable point when the goal itself cannot be reached. */
    private PathEntity findPath(int gx, int gy, int gz)
    {
        int sx = MathHelper.func_76128_c(this.theEntity.field_70121_D.field_72340_a + (double)(this.theEntity.field_70130_N / 2.0F));
        int sy = MathHelper.func_76128_c(this.theEntity.field_70121_D.field_72338_b + 0.5D);
        int sz = MathHelper.func_76128_c(this.theEntity.field_70121_D.field_72339_c + (double)(this.theEntity.field_70130_N / 2.0F));
        float range = this.getPathSearchRange();
        HashMap<Integer, PathPoint> points = new HashMap<Integer, PathPoint>();
        PathPoint start = this.point(points, sx, sy, sz);
        PathPoint goal = new PathPoint(gx, gy, gz);
        start.field_75836_e = 0.0F;
        start.field_75833_f = start.distanceTo(goal);
        start.field_75834_g = start.field_75833_f;
        PriorityQueue<PathPoint> open = new PriorityQueue<PathPoint>(64, new java.util.Comparator<PathPoint>()
        {
            public int compare(PathPoint a, PathPoint b)
            {
                return Float.compare(a.field_75834_g, b.field_75834_g);
            }
        });
        open.add(start);
        start.index = 0;
        PathPoint closest = start;
        int expanded = 0;
        while (!open.isEmpty() && expanded < 2000)
        {
            PathPoint current = open.poll();
            current.index = -1;
            ++expanded;
            if (current.equals(goal))
            {
                closest = current;
                break;
            }
            if (current.distanceTo(goal) < closest.distanceTo(goal))
            {
                closest = current;
            }
            current.visited = true;
            for (PathPoint next : this.neighbours(points, current))
            {
                if (next.visited || next.distanceTo(start) > range)
                {
                    continue;
                }
                float cost = current.field_75836_e + current.distanceTo(next);
                if (!next.func_75831_a() || cost < next.field_75836_e)
                {
                    next.previous = current;
                    next.field_75836_e = cost;
                    next.field_75833_f = next.distanceTo(goal);
                    next.field_75834_g = cost + next.field_75833_f;
                    if (next.func_75831_a())
                    {
                        open.remove(next);
                    }
                    open.add(next);
                    next.index = 0;
                }
            }
        }
        if (closest == start)
        {
            return null;
        }
        List<PathPoint> list = new ArrayList<PathPoint>();
        for (PathPoint p = closest; p != null; p = p.previous)
        {
            list.add(0, p);
        }
        return new PathEntity(list.toArray(new PathPoint[list.size()]));
    }

    private PathPoint point(HashMap<Integer, PathPoint> points, int x, int y, int z)
    {
        PathPoint p = new PathPoint(x, y, z);
        Integer key = Integer.valueOf(p.hashCode());
        PathPoint old = points.get(key);
        if (old != null && old.equals(p))
        {
            return old;
        }
        points.put(key, p);
        return p;
    }

    /** The spots reachable in one step: level, one up, or a fall of a few blocks. */
    private List<PathPoint> neighbours(HashMap<Integer, PathPoint> points, PathPoint from)
    {
        List<PathPoint> out = new ArrayList<PathPoint>();
        int[][] dirs = {{0, 1}, {-1, 0}, {1, 0}, {0, -1}};
        int height = MathHelper.func_76123_f(this.theEntity.field_70131_O);
        boolean headroom = this.isClear(from.field_75839_a, from.field_75837_b + height, from.field_75838_c, 1);
        for (int[] d : dirs)
        {
            int x = from.field_75839_a + d[0];
            int z = from.field_75838_c + d[1];
            int y = from.field_75837_b;
            if (this.isClear(x, y, z, height))
            {
                int drop = 0;
                while (!this.isStandable(x, y - 1, z) && drop <= this.theEntity.func_82143_as() && y > 0)
                {
                    if (this.isWater(x, y - 1, z))
                    {
                        if (this.avoidsWater)
                        {
                            drop = 99;
                        }
                        break;
                    }
                    --y;
                    ++drop;
                }
                if (drop <= this.theEntity.func_82143_as())
                {
                    out.add(this.point(points, x, y, z));
                }
            }
            else if (headroom && this.isClear(x, y + 1, z, height) && this.isStandable(x, y, z))
            {
                out.add(this.point(points, x, y + 1, z));
            }
        }
        return out;
    }

    /** Whether the blocks from y up through the given height let the creature through. */
    private boolean isClear(int x, int y, int z, int height)
    {
        for (int i = 0; i < height; ++i)
        {
            Block block = this.worldObj.func_147439_a(x, y + i, z);
            if (block == null)
            {
                continue;
            }
            Material m = block.func_149688_o();
            if (m == Material.field_151587_i)
            {
                return false;
            }
            if (m.func_76220_a())
            {
                return false;
            }
        }
        return true;
    }

    private boolean isStandable(int x, int y, int z)
    {
        Block block = this.worldObj.func_147439_a(x, y, z);
        return block != null && (block.func_149688_o().func_76220_a() || this.canSwim && this.isWater(x, y, z));
    }

    private boolean isWater(int x, int y, int z)
    {
        Block block = this.worldObj.func_147439_a(x, y, z);
        return block != null && block.func_149688_o() == Material.field_151586_h;
    }
}
