// Stand-in for Minecraft 1.7.10's EntityAITasks: a creature's tasks by priority; each tick the running ones continue or stop, and idle ones start when no running task of higher priority holds their mutex bits.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EntityAITasks
{
    public List<EntityAITasks.EntityAITaskEntry> field_75782_a = new ArrayList<EntityAITasks.EntityAITaskEntry>();
    private List<EntityAITasks.EntityAITaskEntry> executingTaskEntries = new ArrayList<EntityAITasks.EntityAITaskEntry>();
    private int tickCount;
    private int tickRate = 3;

    public void func_75776_a(int priority, EntityAIBase task)
    {
        this.field_75782_a.add(new EntityAITasks.EntityAITaskEntry(priority, task));
    }

    public void removeTask(EntityAIBase task)
    {
        Iterator<EntityAITasks.EntityAITaskEntry> it = this.field_75782_a.iterator();
        while (it.hasNext())
        {
            EntityAITasks.EntityAITaskEntry entry = it.next();
            if (entry.action == task)
            {
                if (this.executingTaskEntries.contains(entry))
                {
                    entry.action.func_75251_c();
                    this.executingTaskEntries.remove(entry);
                }
                it.remove();
            }
        }
    }

    /**
     * Every third tick all tasks are re-checked (stop those that may not go on, start those that
     * may); in between only the running ones are asked whether to go on. Then each running task
     * does its work.
     */
    public void onUpdateTasks()
    {
        // A task list cleared from outside drops its running tasks too.
        this.executingTaskEntries.retainAll(this.field_75782_a);
        List<EntityAITasks.EntityAITaskEntry> starting = new ArrayList<EntityAITasks.EntityAITaskEntry>();
        if (this.tickCount++ % this.tickRate == 0)
        {
            for (EntityAITasks.EntityAITaskEntry entry : new ArrayList<EntityAITasks.EntityAITaskEntry>(this.field_75782_a))
            {
                boolean running = this.executingTaskEntries.contains(entry);
                if (running)
                {
                    if (this.canUse(entry) && entry.action.func_75253_b())
                    {
                        continue;
                    }
                    entry.action.func_75251_c();
                    this.executingTaskEntries.remove(entry);
                }
                if (this.canUse(entry) && entry.action.func_75250_a())
                {
                    starting.add(entry);
                    this.executingTaskEntries.add(entry);
                }
            }
        }
        else
        {
            Iterator<EntityAITasks.EntityAITaskEntry> it = this.executingTaskEntries.iterator();
            while (it.hasNext())
            {
                EntityAITasks.EntityAITaskEntry entry = it.next();
                if (!entry.action.func_75253_b())
                {
                    entry.action.func_75251_c();
                    it.remove();
                }
            }
        }
        for (EntityAITasks.EntityAITaskEntry entry : starting)
        {
            entry.action.func_75249_e();
        }
        for (EntityAITasks.EntityAITaskEntry entry : new ArrayList<EntityAITasks.EntityAITaskEntry>(this.executingTaskEntries))
        {
            entry.action.func_75246_d();
        }
    }

    /**
     * A task may run unless a running task of the same or higher priority (lower or equal number)
     * shares its bits, or a running lower-priority task that shares them cannot be interrupted.
     */
    private boolean canUse(EntityAITasks.EntityAITaskEntry entry)
    {
        for (EntityAITasks.EntityAITaskEntry other : this.field_75782_a)
        {
            if (other == entry || !this.executingTaskEntries.contains(other))
            {
                continue;
            }
            if (entry.priority >= other.priority)
            {
                if ((entry.action.func_75247_h() & other.action.func_75247_h()) != 0)
                {
                    return false;
                }
            }
            else if (!other.action.func_75252_g())
            {
                return false;
            }
        }
        return true;
    }

    public boolean isRunning(EntityAIBase task)
    {
        for (EntityAITasks.EntityAITaskEntry entry : this.executingTaskEntries)
        {
            if (entry.action == task)
            {
                return true;
            }
        }
        return false;
    }

    public class EntityAITaskEntry
    {
        public EntityAIBase action;
        public int priority;

        public EntityAITaskEntry(int priority, EntityAIBase action)
        {
            this.priority = priority;
            this.action = action;
        }
    }
}
