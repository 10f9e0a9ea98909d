// Stand-in for Minecraft 1.7.10's FoodStats: a player's food level and saturation; eating raises them, exhaustion lowers them, a full bar heals and an empty one starves.
package net.minecraft.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.EnumDifficulty;

public class FoodStats
{
    private int foodLevel = 20;
    private float foodSaturationLevel = 5.0F;
    private float foodExhaustionLevel;
    private int foodTimer;
    private int prevFoodLevel = 20;

    public void func_75122_a(int food, float saturation)
    {
        this.foodLevel = Math.min(food + this.foodLevel, 20);
        this.foodSaturationLevel = Math.min(this.foodSaturationLevel + (float)food * saturation * 2.0F, (float)this.foodLevel);
    }

    public void onUpdate(EntityPlayer player)
    {
        EnumDifficulty difficulty = player.field_70170_p.field_73013_u;
        this.prevFoodLevel = this.foodLevel;
        if (this.foodExhaustionLevel > 4.0F)
        {
            this.foodExhaustionLevel -= 4.0F;
            if (this.foodSaturationLevel > 0.0F)
            {
                this.foodSaturationLevel = Math.max(this.foodSaturationLevel - 1.0F, 0.0F);
            }
            else if (difficulty != EnumDifficulty.PEACEFUL)
            {
                this.foodLevel = Math.max(this.foodLevel - 1, 0);
            }
        }
        if (this.foodLevel >= 18 && player.shouldHeal())
        {
            ++this.foodTimer;
            if (this.foodTimer >= 80)
            {
                player.func_70691_i(1.0F);
                this.addExhaustion(3.0F);
                this.foodTimer = 0;
            }
        }
        else if (this.foodLevel <= 0)
        {
            ++this.foodTimer;
            if (this.foodTimer >= 80)
            {
                if (player.func_110143_aJ() > 10.0F || difficulty == EnumDifficulty.HARD || player.func_110143_aJ() > 1.0F && difficulty == EnumDifficulty.NORMAL)
                {
                    player.func_70097_a(DamageSource.starve, 1.0F);
                }
                this.foodTimer = 0;
            }
        }
        else
        {
            this.foodTimer = 0;
        }
    }

    public int getFoodLevel()
    {
        return this.foodLevel;
    }

    public boolean needFood()
    {
        return this.foodLevel < 20;
    }

    public void addExhaustion(float amount)
    {
        this.foodExhaustionLevel = Math.min(this.foodExhaustionLevel + amount, 40.0F);
    }

    public float getSaturationLevel()
    {
        return this.foodSaturationLevel;
    }

    public void setFoodLevel(int level)
    {
        this.foodLevel = level;
    }

    public void readNBT(NBTTagCompound tag)
    {
        if (tag.func_74764_b("foodLevel"))
        {
            this.foodLevel = tag.func_74762_e("foodLevel");
            this.foodTimer = tag.func_74762_e("foodTickTimer");
            this.foodSaturationLevel = tag.func_74760_g("foodSaturationLevel");
            this.foodExhaustionLevel = tag.func_74760_g("foodExhaustionLevel");
        }
    }

    public void writeNBT(NBTTagCompound tag)
    {
        tag.func_74768_a("foodLevel", this.foodLevel);
        tag.func_74768_a("foodTickTimer", this.foodTimer);
        tag.func_74776_a("foodSaturationLevel", this.foodSaturationLevel);
        tag.func_74776_a("foodExhaustionLevel", this.foodExhaustionLevel);
    }
}
