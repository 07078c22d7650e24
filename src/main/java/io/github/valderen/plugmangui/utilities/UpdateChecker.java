package io.github.valderen.plugmangui.utilities;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks SpigotMC for the newest version of a resource. The system property plugmangui.update-url
 * replaces the address in front of the id.
 */
public class UpdateChecker {

    private JavaPlugin plugin;
    private int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    /**
     * Hands the newest version to the consumer on an async task; on a failure it only logs.
     */
    public void getVersion(final Consumer<String> consumer) {
        Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
            String address = System.getProperty("plugmangui.update-url", "https://api.spigotmc.org/legacy/update.php?resource=");
            try (InputStream inputStream = new URL(address + this.resourceId).openStream(); Scanner scanner = new Scanner(inputStream, "UTF-8")) {
                if (scanner.hasNext()) {
                    consumer.accept(scanner.next());
                }
            } catch (IOException ex) {
                this.plugin.getLogger().warning("Cannot look for updates: " + ex);
            }
        });
    }

}
