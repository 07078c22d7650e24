// Stand-in for a Bukkit server: loads the jars in plugins/, then reads console lines (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {

    private static final Map<String, Player> players = new HashMap<>();

    private static final CommandSender console = message -> System.out.println("[CONSOLE] " + message);

    public static void main(String[] args) throws Exception {
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        ClassLoader[] loaders = new ClassLoader[jars.length];
        for (int i = 0; i < jars.length; i++) {
            loaders[i] = new URLClassLoader(new URL[] {jars[i].toURI().toURL()});
        }
        start(new File("plugins"), loaders);
        run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    // Starts an empty server and enables the plugin whose plugin.yml each class loader holds.
    public static void start(File pluginsFolder, ClassLoader... loaders) throws Exception {
        Bukkit.pluginManager = new PluginManager();
        Bukkit.scheduler = new BukkitScheduler();
        players.clear();
        for (ClassLoader loader : loaders) {
            PluginDescriptionFile description;
            try (InputStream yml = loader.getResourceAsStream("plugin.yml")) {
                description = new PluginDescriptionFile(new Yaml().load(yml));
            }
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
            plugin.init(description, new File(pluginsFolder, description.getName()));
            Bukkit.pluginManager.addPlugin(plugin);
            // Each plugin is enabled as soon as it is added, whereas a Bukkit server loads all
            // plugins before enabling any.
            plugin.setEnabled(true);
            System.out.println("Enabled " + description.getName() + " v" + description.getVersion());
        }
    }

    // Handles each line, then waits for the tasks that are still running.
    public static void run(BufferedReader in) throws IOException, InterruptedException {
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                handle(line.trim());
            } catch (RuntimeException ex) {
                System.out.println("Cannot run '" + line + "': " + ex);
            }
        }
        Bukkit.scheduler.awaitTasks();
    }

    private static void handle(String line) {
        String[] words = line.split(" ", 3);
        Player player = players.get(words.length > 1 ? words[1] : "");
        switch (words[0]) {
            case "plugin":
                Map<?, ?> yaml = new Yaml().load(line.substring(7));
                JavaPlugin placeholder = new JavaPlugin() { };
                placeholder.init(new PluginDescriptionFile(yaml), null);
                Bukkit.pluginManager.addPlugin(placeholder);
                placeholder.setEnabled(!Boolean.FALSE.equals(yaml.get("enabled")));
                break;
            case "join":
                player = new Player(words[1], words.length > 2 && words[2].equals("op"));
                players.put(words[1], player);
                Bukkit.pluginManager.callEvent(new PlayerJoinEvent(player));
                break;
            case "quit":
                players.remove(words[1]);
                Bukkit.pluginManager.callEvent(new PlayerQuitEvent(player));
                break;
            case "chat":
                player.chat(words[2]);
                break;
            case "click":
                int slot = Integer.parseInt(words[2].split(" ")[0]);
                Inventory open = player.getOpenInventory();
                // Slots past the window's are the player's own inventory, empty here.
                Inventory clicked = open == null || slot < 0 ? null : slot < open.getSize() ? open : new Inventory(null, 36, "");
                InventoryClickEvent click = new InventoryClickEvent(player, open, clicked, clicked == open && open != null ? open.getItem(slot) : null, words[2].endsWith(" shift"));
                Bukkit.pluginManager.callEvent(click);
                System.out.println("click " + (click.isCancelled() ? "cancelled" : "not cancelled"));
                break;
            case "close":
                player.closeInventory();
                break;
            default:
                if (!line.isEmpty()) {
                    Bukkit.dispatchCommand(console, line);
                }
        }
    }

}
