// Stand-in for Minecraft 1.7.10's EntityAIBreakDoor: on hard difficulty a creature stuck at a wooden door hits it until it breaks (240 ticks).
package net.minecraft.entity.ai;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.MathHelper;
import net.minecraft.world.EnumDifficulty;

public class EntityAIBreakDoor extends EntityAIBase
{
    private EntityLiving theEntity;
    private int entityPosX;
    private int entityPosY;
    private int entityPosZ;
    private int breakingTime;
    private int previousBreakProgress = -1;

    public EntityAIBreakDoor(EntityLiving entity)
    {
        this.theEntity = entity;
    }

    /** The door block just ahead of a creature walking into something, if any. */
    private boolean findDoor()
    {
        if (!this.theEntity.isCollidedHorizontally || !this.theEntity.func_70661_as().getCanBreakDoors())
        {
            return false;
        }
        float yaw = this.theEntity.field_70177_z * (float)Math.PI / 180.0F;
        int x = MathHelper.func_76128_c(this.theEntity.field_70165_t - (double)MathHelper.func_76126_a(yaw));
        int y = MathHelper.func_76128_c(this.theEntity.field_70163_u);
        int z = MathHelper.func_76128_c(this.theEntity.field_70161_v + (double)MathHelper.func_76134_b(yaw));
        for (int dy = 0; dy < 2; ++dy)
        {
            Block block = this.theEntity.field_70170_p.func_147439_a(x, y + dy, z);
            if (block instanceof BlockDoor)
            {
                this.entityPosX = x;
                this.entityPosY = y + dy;
                this.entityPosZ = z;
                return true;
            }
        }
        return false;
    }

    public boolean func_75250_a()
    {
        return this.theEntity.field_70170_p.field_73013_u == EnumDifficulty.HARD && this.findDoor();
    }

    public void func_75249_e()
    {
        this.breakingTime = 0;
    }

    public boolean func_75253_b()
    {
        double d = this.theEntity.func_70092_e((double)this.entityPosX, (double)this.entityPosY, (double)this.entityPosZ);
        return this.breakingTime <= 240 && this.theEntity.field_70170_p.func_147439_a(this.entityPosX, this.entityPosY, this.entityPosZ) instanceof BlockDoor && d < 4.0D;
    }

    public void func_75246_d()
    {
        ++this.breakingTime;
        int progress = (int)((float)this.breakingTime / 240.0F * 10.0F);
        if (progress != this.previousBreakProgress)
        {
            this.previousBreakProgress = progress;
        }
        if (this.breakingTime == 240)
        {
            this.theEntity.field_70170_p.func_147468_f(this.entityPosX, this.entityPosY, this.entityPosZ);
        }
    }
}
