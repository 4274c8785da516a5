// Stand-in for the Bukkit server API: hands events to the @EventHandler methods of registered listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1)
				handlers.add(new Object[] { listener, m });
	}

	// A handler that throws is logged and the others still run, as on a server.
	public void callEvent(Event event) {
		// Runs in registration order, ignoring priority and ignoreCancelled, unlike Bukkit.
		for (Object[] h : handlers) {
			Method m = (Method) h[1];
			if (!m.getParameterTypes()[0].isInstance(event))
				continue;
			try {
				m.invoke(h[0], event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + h[0].getClass().getName());
				e.printStackTrace(System.out);
			}
		}
	}
}
