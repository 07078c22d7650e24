/*
 * Keeps config.yml in the plugin's data folder and answers boolean lookups from it. The
 * constructor creates the file if needed, loads it, adds each ConfigBoolean entry that is absent,
 * then saves, so values a user has edited are kept. Each getBoolean call rereads the file first,
 * so edits made on disk are seen without rebuilding the manager. I/O errors are printed rather
 * than thrown.
 */
package io.github.valderen.plugmangui.managers;

import io.github.valderen.plugmangui.Main;
import io.github.valderen.plugmangui.enumerators.ConfigBoolean;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

    // Objects
    File file;
    FileConfiguration config;
    Main plugin;

    public ConfigManager(Main plugin) {
        // Initialize the instances.
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), "config.yml");

        // Create the file if it does not exist.
        try {
            if (!this.file.exists()) {
                this.file.createNewFile();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Load the configuration file and set the defaults.
        this.config = YamlConfiguration.loadConfiguration(this.file);
        // Runs after loading so that defaults fill only the paths the file lacks.
        this.setDefaults();
    }

    public boolean getBoolean(String path) {
        this.load();

        if (!this.config.contains(path)) {
            // A missing path raises an exception instead of Bukkit's fallback of false, so a
            // mistyped path is not silently read as false.
            throw new NullPointerException("config.yml does not contain '" + path + "'!");
        }

        return this.config.getBoolean(path);
    }

    public void setDefaults() {
        // ConfigBooleans
        for (ConfigBoolean value : ConfigBoolean.values()) {
            if (!this.config.contains(value.getPath())) {
                this.config.set(value.getPath(), value.getDefaultValue());
            }
        }

        this.save();
    }

    // Private helper methods
    private void load() {
        try {
            this.config.load(this.file);
        } catch (IOException | InvalidConfigurationException ex) {
            ex.printStackTrace();
        }
    }

    private void save() {
        try {
            this.config.save(this.file);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

}
