// Stand-in for Minecraft 1.7.10's SoundManager: keeps the sounds that are playing (no audio device: a one-shot sound ends at the next update, a tickable one when it says it is done, a repeating one when stopped).
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SoundManager
{
    /** Playing sounds by their source name. */
    private final Map<String, ISound> field_148629_h = new HashMap<String, ISound>();
    /** The same, by sound. */
    private final Map<ISound, String> field_148630_i = new HashMap<ISound, String>();
    private final List<ITickableSound> field_148625_l = new ArrayList<ITickableSound>();

    public void func_148611_c(ISound sound)
    {
        if (sound == null || this.field_148630_i.containsKey(sound))
        {
            return;
        }
        String source = UUID.randomUUID().toString();
        this.field_148629_h.put(source, sound);
        this.field_148630_i.put(sound, source);
        if (sound instanceof ITickableSound)
        {
            this.field_148625_l.add((ITickableSound)sound);
        }
    }

    public void func_148602_b(ISound sound)
    {
        String source = this.field_148630_i.remove(sound);
        if (source != null)
        {
            this.field_148629_h.remove(source);
        }
        this.field_148625_l.remove(sound);
    }

    public boolean func_148597_a(ISound sound)
    {
        return this.field_148630_i.containsKey(sound);
    }

    /** Updates the tickable sounds and ends those that are done, and the one-shot sounds. */
    public void func_148605_d()
    {
        for (ITickableSound sound : new ArrayList<ITickableSound>(this.field_148625_l))
        {
            sound.func_73660_a();
        }
        Iterator<Map.Entry<String, ISound>> it = this.field_148629_h.entrySet().iterator();
        while (it.hasNext())
        {
            ISound sound = it.next().getValue();
            boolean done = sound instanceof ITickableSound ? ((ITickableSound)sound).func_147667_k() : !sound.func_147657_c();
            if (done)
            {
                it.remove();
                this.field_148630_i.remove(sound);
                this.field_148625_l.remove(sound);
            }
        }
    }
}
