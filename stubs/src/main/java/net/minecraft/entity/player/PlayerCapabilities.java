// Stand-in for Minecraft 1.7.10's PlayerCapabilities: what a player may do (creative mode, flying, invulnerable, editing the world).
package net.minecraft.entity.player;

import net.minecraft.nbt.NBTTagCompound;

public class PlayerCapabilities
{
    public boolean disableDamage;
    public boolean field_75100_b;
    public boolean field_75101_c;
    public boolean field_75098_d;
    public boolean allowEdit = true;
    private float flySpeed = 0.05F;
    private float walkSpeed = 0.1F;

    public void writeCapabilitiesToNBT(NBTTagCompound tag)
    {
        NBTTagCompound abilities = new NBTTagCompound();
        abilities.func_74757_a("invulnerable", this.disableDamage);
        abilities.func_74757_a("flying", this.field_75100_b);
        abilities.func_74757_a("mayfly", this.field_75101_c);
        abilities.func_74757_a("instabuild", this.field_75098_d);
        abilities.func_74757_a("mayBuild", this.allowEdit);
        abilities.func_74776_a("flySpeed", this.flySpeed);
        abilities.func_74776_a("walkSpeed", this.walkSpeed);
        tag.func_74782_a("abilities", abilities);
    }

    public void readCapabilitiesFromNBT(NBTTagCompound tag)
    {
        if (tag.func_74764_b("abilities"))
        {
            NBTTagCompound abilities = tag.func_74775_l("abilities");
            this.disableDamage = abilities.func_74767_n("invulnerable");
            this.field_75100_b = abilities.func_74767_n("flying");
            this.field_75101_c = abilities.func_74767_n("mayfly");
            this.field_75098_d = abilities.func_74767_n("instabuild");
            if (abilities.func_74764_b("flySpeed"))
            {
                this.flySpeed = abilities.func_74760_g("flySpeed");
                this.walkSpeed = abilities.func_74760_g("walkSpeed");
            }
            if (abilities.func_74764_b("mayBuild"))
            {
                this.allowEdit = abilities.func_74767_n("mayBuild");
            }
        }
    }

    public float getFlySpeed()
    {
        return this.flySpeed;
    }

    public float getWalkSpeed()
    {
        return this.walkSpeed;
    }
}
