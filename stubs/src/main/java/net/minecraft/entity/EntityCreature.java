// Stand-in for Minecraft 1.7.10's EntityCreature: a creature with a home area, a path-weighting of blocks, and the old (task-less) chase-and-attack AI.
package net.minecraft.entity;

import net.minecraft.pathfinding.PathEntity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving
{
    private PathEntity pathToEntity;
    protected Entity entityToAttack;
    protected boolean hasAttacked;
    protected int fleeingTick;
    private ChunkCoordinates homePosition = new ChunkCoordinates(0, 0, 0);
    private float maximumHomeDistance = -1.0F;

    public EntityCreature(World world)
    {
        super(world);
    }

    protected boolean isMovementCeased()
    {
        return false;
    }

    /** The old AI: find something to attack, walk a path to it, and attack it within reach. */
    protected void updateOldAI()
    {
        this.hasAttacked = this.isMovementCeased();
        float range = 16.0F;
        if (this.entityToAttack == null)
        {
            this.entityToAttack = this.findPlayerToAttack();
            if (this.entityToAttack != null)
            {
                this.pathToEntity = this.func_70661_as().func_75494_a((EntityLivingBase)this.entityToAttack);
            }
        }
        else if (this.entityToAttack.func_70089_S())
        {
            float dist = this.entityToAttack.func_70032_d(this);
            if (this.func_70685_l(this.entityToAttack))
            {
                this.attackEntity(this.entityToAttack, dist);
            }
        }
        else
        {
            this.entityToAttack = null;
        }

        if (this.entityToAttack != null && !this.hasAttacked && this.field_70146_Z.nextInt(20) == 0 && this.entityToAttack instanceof EntityLivingBase)
        {
            this.pathToEntity = this.func_70661_as().func_75494_a((EntityLivingBase)this.entityToAttack);
        }
        else if (!this.hasAttacked && (this.pathToEntity == null && this.field_70146_Z.nextInt(180) == 0 || this.field_70146_Z.nextInt(120) == 0 || this.fleeingTick > 0))
        {
            this.updateWanderPath();
        }

        if (this.pathToEntity != null && !this.hasAttacked)
        {
            this.func_70661_as().func_75484_a(this.pathToEntity, 1.0D);
            this.pathToEntity = null;
        }
        this.func_70661_as().onUpdateNavigation();
        this.updateMoveHelper();
        if (this.func_70661_as().func_75500_f())
        {
            super.updateOldAI();
        }
        boolean liquid = this.func_70090_H() || this.func_70058_J();
        if (this.field_70146_Z.nextFloat() < 0.8F && liquid)
        {
            this.field_70703_bu = true;
        }
    }

    /** Picks a nearby spot with the best path weight to walk to. */
    protected void updateWanderPath()
    {
        boolean found = false;
        int bx = -1;
        int by = -1;
        int bz = -1;
        float best = -99999.0F;
        for (int i = 0; i < 10; ++i)
        {
            int x = MathHelper.func_76128_c(this.field_70165_t + (double)this.field_70146_Z.nextInt(13) - 6.0D);
            int y = MathHelper.func_76128_c(this.field_70163_u + (double)this.field_70146_Z.nextInt(7) - 3.0D);
            int z = MathHelper.func_76128_c(this.field_70161_v + (double)this.field_70146_Z.nextInt(13) - 6.0D);
            float weight = this.func_70783_a(x, y, z);
            if (weight > best)
            {
                best = weight;
                bx = x;
                by = y;
                bz = z;
                found = true;
            }
        }
        if (found)
        {
            this.pathToEntity = this.func_70661_as().func_75488_a((double)bx, (double)by, (double)bz);
        }
    }

    protected Entity findPlayerToAttack()
    {
        return null;
    }

    protected void attackEntity(Entity target, float distance)
    {}

    /** How much the creature likes to stand on the block; higher is better. */
    public float func_70783_a(int x, int y, int z)
    {
        return 0.0F;
    }

    public Entity func_70777_m()
    {
        return this.entityToAttack;
    }

    public void setTarget(Entity target)
    {
        this.entityToAttack = target;
    }

    public boolean hasPath()
    {
        return this.pathToEntity != null;
    }

    public boolean func_110176_b(int x, int y, int z)
    {
        return this.maximumHomeDistance == -1.0F ? true : this.homePosition.getDistanceSquared(x, y, z) < this.maximumHomeDistance * this.maximumHomeDistance;
    }

    public void setHomeArea(int x, int y, int z, int distance)
    {
        this.homePosition.func_71571_b(x, y, z);
        this.maximumHomeDistance = (float)distance;
    }

    public ChunkCoordinates getHomePosition()
    {
        return this.homePosition;
    }

    public float getMaximumHomeDistance()
    {
        return this.maximumHomeDistance;
    }

    public void detachHome()
    {
        this.maximumHomeDistance = -1.0F;
    }

    public boolean hasHome()
    {
        return this.maximumHomeDistance != -1.0F;
    }
}
