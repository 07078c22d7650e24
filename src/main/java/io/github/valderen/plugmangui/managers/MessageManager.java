/*
 * Keeps messages.yml in the plugin's data folder and serves its texts with '&' colour codes turned
 * into chat colours. The constructor creates the file if needed, loads it, writes default text for
 * each Message whose path is absent, and saves. Every lookup rereads the file first, so edits made
 * on disk apply at once. A lookup then fails with an exception when the path is missing, while I/O
 * and YAML errors are only printed.
 */
package io.github.valderen.plugmangui.managers;

import io.github.valderen.plugmangui.Main;
import io.github.valderen.plugmangui.enumerators.Message;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MessageManager {

    // Objects
    File messagesFile;
    FileConfiguration messagesConfig;
    Main plugin;

    public MessageManager(Main plugin) {
        // Initialize the instances.
        this.plugin = plugin;
        this.messagesFile = new File(plugin.getDataFolder(), "messages.yml");

        // Create the file if it does not exist.
        try {
            if (!this.messagesFile.exists()) {
                this.messagesFile.createNewFile();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Load the configuration file and set the defaults.
        this.messagesConfig = YamlConfiguration.loadConfiguration(this.messagesFile);
        this.setDefaults();
    }

    public String getString(String path) {
        this.load();

        if (!this.messagesConfig.contains(path)) {
            throw new NullPointerException("messages.yml does not contain '" + path + "'!");
        }

        // For example, "&cDenied" comes back with the & replaced by the section sign, so the
        // client shows it in red.
        return ChatColor.translateAlternateColorCodes('&', this.messagesConfig.getString(path));
    }

    public List<String> getStringList(String path) {
        this.load();

        if (!this.messagesConfig.contains(path)) {
            throw new NullPointerException("messages.yml does not contain '" + path + "'!");
        }

        // A new list is returned, so callers may change it without touching the loaded
        // configuration. A path that holds no list yields an empty result.
        List<String> retList = new ArrayList<>();
        for (String s : this.messagesConfig.getStringList(path)) {
            retList.add(ChatColor.translateAlternateColorCodes('&', s));
        }
        return retList;
    }

    public void setDefaults() {
        // Messages
        for (Message message : Message.values()) {
            if (!this.messagesConfig.contains(message.getPath())) {
                // List messages store their default lines as a YAML list so that getStringList can
                // read them, and the others get a single string.
                if (message.isList()) {
                    this.messagesConfig.set(message.getPath(), message.getDefaultListValue());
                } else {
                    this.messagesConfig.set(message.getPath(), message.getDefaultValue());
                }
            }
        }

        this.save();
    }

    // Private helper methods
    private void load() {
        try {
            this.messagesConfig.load(this.messagesFile);
        } catch (IOException | InvalidConfigurationException ex) {
            ex.printStackTrace();
        }
    }

    private void save() {
        try {
            this.messagesConfig.save(this.messagesFile);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

}
