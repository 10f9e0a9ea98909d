// Stand-in for Minecraft 1.7.10's EntitySenses: remembers for one tick which entities a creature can and cannot see.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntitySenses
{
    private EntityLiving entity;
    private List<Entity> seenEntities = new ArrayList<Entity>();
    private List<Entity> unseenEntities = new ArrayList<Entity>();

    public EntitySenses(EntityLiving entity)
    {
        this.entity = entity;
    }

    public void clearSensingCache()
    {
        this.seenEntities.clear();
        this.unseenEntities.clear();
    }

    public boolean func_75522_a(Entity other)
    {
        if (this.seenEntities.contains(other))
        {
            return true;
        }
        if (this.unseenEntities.contains(other))
        {
            return false;
        }
        boolean seen = this.entity.func_70685_l(other);
        if (seen)
        {
            this.seenEntities.add(other);
        }
        else
        {
            this.unseenEntities.add(other);
        }
        return seen;
    }
}
