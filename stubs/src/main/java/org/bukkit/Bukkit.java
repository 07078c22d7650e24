// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static PluginManager pluginManager = new PluginManager();
    static BukkitScheduler scheduler = new BukkitScheduler();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static String getBukkitVersion() {
        // This is fixed here, where Bukkit reports the running server's version, so legacy() is
        // always false.
        return "1.12.2-R0.1-SNAPSHOT";
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(owner, size, title);
    }

    // Runs the command line (without its slash) through the plugin whose plugin.yml declares it.
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        String label = words[0].toLowerCase();
        for (Plugin plugin : pluginManager.getPlugins()) {
            // Only declared names match here, not aliases as in Bukkit.
            if (plugin.isEnabled() && plugin.getDescription().getCommands().containsKey(label)) {
                return ((JavaPlugin) plugin).onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 1, words.length));
            }
        }
        sender.sendMessage("Unknown command");
        return false;
    }

}
