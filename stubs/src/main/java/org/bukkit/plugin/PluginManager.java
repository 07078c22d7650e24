// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

    private final List<Plugin> plugins = new ArrayList<>();
    private final List<Object[]> handlers = new ArrayList<>();

    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    public void addPlugin(Plugin plugin) {
        plugins.add(plugin);
    }

    // Binds each @EventHandler method to the event type of its one parameter.
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods count and the plugin need not be enabled, unlike Bukkit.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    public void callEvent(Object event) {
        // Handlers run in registration order, while Bukkit sorts them by priority.
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (IllegalAccessException | InvocationTargetException ex) {
                    System.err.println("Could not pass " + event.getClass().getSimpleName() + ": " + ex.getCause());
                }
            }
        }
    }

}
