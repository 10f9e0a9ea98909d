/*
 * Defines a soldier that stays put: its inherited tasks are cleared, one attribute base is set to
 * 0 and another to 40, and func_70623_bb does nothing.
 */
package ctb.entity;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityJoinSide extends EntitySoldier
{

    public EntityJoinSide(World world)
    {
        super(world);
        this.field_70714_bg.field_75782_a.clear();
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
    }

    public boolean func_70650_aV()
    {
        return false;
    }

    protected void func_70623_bb()
    {}
}
