package io.github.valderen.plugmangui;

import io.github.valderen.plugmangui.enumerators.Message;
import io.github.valderen.plugmangui.inventories.PluginListGUI;
import io.github.valderen.plugmangui.listeners.Listeners;
import io.github.valderen.plugmangui.managers.ConfigManager;
import io.github.valderen.plugmangui.managers.MessageManager;
import io.github.valderen.plugmangui.utilities.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class the server enables; it keeps the managers that ConfigBoolean and Message read through.
 */
public class Main extends JavaPlugin {

    // Managers
    private static ConfigManager configManager;
    private static MessageManager messageManager;

    @Override
    public void onEnable() {
        // Both managers write their file with its defaults, so the folder must exist first.
        this.getDataFolder().mkdirs();
        configManager = new ConfigManager(this);
        messageManager = new MessageManager(this);

        // Registers itself.
        new Listeners(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Message.ONLY_PLAYERS.getString());
            return true;
        }

        Player p = (Player) sender;
        // The page is stored after opening, because opening fires onClose, which clears it.
        p.openInventory(new PluginListGUI(54, 1).getInventory());
        Utils.pageMap.put(p, 1);
        return true;
    }

    public static ConfigManager getConfigManager() {
        return configManager;
    }

    public static MessageManager getMessageManager() {
        return messageManager;
    }

}
