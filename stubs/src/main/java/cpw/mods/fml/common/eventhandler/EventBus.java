// Stand-in for FML's EventBus: calls the @SubscribeEvent methods of registered objects whose parameter takes the posted event, by priority.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private static class Listener
	{
		final Object target;
		final Method method;
		final Class<?> eventType;
		final EventPriority priority;
		final boolean receiveCanceled;

		Listener(Object target, Method method, SubscribeEvent sub)
		{
			this.target = target;
			this.method = method;
			this.eventType = method.getParameterTypes()[0];
			this.priority = sub.priority();
			this.receiveCanceled = sub.receiveCanceled();
		}
	}

	private final List<Listener> listeners = new ArrayList<Listener>();

	public synchronized void register(Object target)
	{
		for (Listener l : listeners)
			if (l.target == target)
				return;
		Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
		boolean statics = target instanceof Class;
		for (Method m : c.getMethods())
		{
			SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
			if (sub == null)
				continue;
			if (m.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
			if (statics != Modifier.isStatic(m.getModifiers()))
				continue;
			m.setAccessible(true);
			listeners.add(new Listener(target, m, sub));
		}
	}

	public synchronized void unregister(Object target)
	{
		for (int i = listeners.size() - 1; i >= 0; i--)
			if (listeners.get(i).target == target)
				listeners.remove(i);
	}

	/** Calls every handler that takes this event, highest priority first; returns whether it ended cancelled. */
	public boolean post(Event event)
	{
		List<Listener> copy;
		synchronized (this)
		{
			copy = new ArrayList<Listener>(listeners);
		}
		for (EventPriority priority : EventPriority.values())
		{
			for (Listener l : copy)
			{
				if (l.priority != priority || !l.eventType.isInstance(event))
					continue;
				if (event.isCanceled() && !l.receiveCanceled)
					continue;
				try
				{
					l.method.invoke(l.target instanceof Class ? null : l.target, event);
				}
				catch (InvocationTargetException e)
				{
					Throwable cause = e.getCause();
					if (cause instanceof RuntimeException)
						throw (RuntimeException) cause;
					if (cause instanceof Error)
						throw (Error) cause;
					throw new RuntimeException(cause);
				}
				catch (IllegalAccessException e)
				{
					throw new RuntimeException(e);
				}
			}
		}
		return event.isCanceled();
	}
}
