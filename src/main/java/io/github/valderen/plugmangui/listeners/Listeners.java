/*
 * Handles clicks in the three plugin-management views and turns them into page changes, view
 * switches or PlugMan commands sent as the player's own chat commands. The holder type of the
 * clicked inventory picks the branch. The manage-all and single-plugin views map item names to
 * commands, while the plugin list moves between pages or opens a management view. Two shared maps
 * in Utils carry per-player state between clicks: the list page in pageMap and the chosen plugin
 * name in pluginMap. Both maps are cleared whenever the player closes any inventory or quits, and
 * operators also get an update check on join when the config enables it.
 */
package io.github.valderen.plugmangui.listeners;

import io.github.valderen.plugmangui.Main;
import io.github.valderen.plugmangui.enumerators.ConfigBoolean;
import io.github.valderen.plugmangui.enumerators.Message;
import io.github.valderen.plugmangui.inventories.ManageAllGUI;
import io.github.valderen.plugmangui.inventories.ManageSingularGUI;
import io.github.valderen.plugmangui.inventories.PluginListGUI;
import io.github.valderen.plugmangui.utilities.UpdateChecker;
import io.github.valderen.plugmangui.utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Constructing an instance registers it with Bukkit, so no separate registration call is needed.
 */
public class Listeners implements Listener {
    Main plugin;

    public Listeners(Main plugin) {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @SuppressWarnings("deprecation")
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // Any exception ends the handler quietly. For example, a click outside the window gives a
        // null clicked inventory, and the holder lookup below then throws.
        try {
            Player p = (Player) e.getWhoClicked();
            ItemStack item = e.getCurrentItem();
            // A shift-click in the player's own inventory would move its item into the open view.
            Object top = e.getInventory().getHolder();
            if (e.isShiftClick() && (top instanceof PluginListGUI || top instanceof ManageAllGUI || top instanceof ManageSingularGUI)) e.setCancelled(true);
            // The holder is checked on the clicked inventory rather than the top one, so clicks
            // inside the player's own inventory fall through and are not cancelled by these
            // branches.
            if (e.getClickedInventory().getHolder() instanceof ManageAllGUI) {
                e.setCancelled(true);

                if (!valid(item)) return;

                String displayName = item.getItemMeta().getDisplayName();

                // Names are compared with their formatting codes included, ignoring only case, so
                // they must match the item names of that view exactly.
                if (displayName.equalsIgnoreCase("§" + "a" + "§l" + "Enable All")) {
                    p.closeInventory();
                    p.chat("/plugman enable all");
                }
                if (displayName.equalsIgnoreCase("§" + "c" + "§l" + "Disable All")) {
                    p.closeInventory();
                    p.chat("/plugman disable all");
                }
                if (displayName.equalsIgnoreCase("§" + "e" + "§l" + "Restart All")) {
                    p.closeInventory();
                    p.chat("/plugman restart all");
                }
                if (displayName.equalsIgnoreCase("§" + "6" + "§l" + "Reload All")) {
                    p.closeInventory();
                    p.chat("/plugman reload all");
                }
                if (displayName.equalsIgnoreCase("§" + "d" + "§l" + "Check All")) {
                    p.closeInventory();
                    p.chat("/plugman check all");
                }
                if (displayName.equalsIgnoreCase("§" + "b" + "§l" + "Dump All")) {
                    p.closeInventory();
                    p.chat("/plugman dump all");
                }
                if (displayName.equalsIgnoreCase("§" + "c" + "§l" + "Back to Plugin List")) {
                    // openInventory closes the current view first, which fires onClose and removes
                    // the player's entries, so the page is stored only after opening.
                    p.openInventory(new PluginListGUI(54, 1).getInventory());
                    Utils.pageMap.put(p, 1);
                }
            }

            if (e.getClickedInventory().getHolder() instanceof ManageSingularGUI) {
                e.setCancelled(true);

                if (!valid(item)) return;

                String displayName = item.getItemMeta().getDisplayName();

                // Each action sends the command before closing the view. Closing fires onClose,
                // which removes the pluginMap entry, and the command would then read null instead
                // of the plugin name.
                if (displayName.contains("Enable Plugin")) {
                    p.chat("/plugman enable " + Utils.pluginMap.get(p));
                    p.closeInventory();
                }
                if (displayName.contains("Disable Plugin")) {
                    p.chat("/plugman disable " + Utils.pluginMap.get(p));
                    p.closeInventory();
                }
                if (displayName.contains("Restart Plugin")) {
                    p.chat("/plugman restart " + Utils.pluginMap.get(p));
                    p.closeInventory();
                }
                if (displayName.contains("Reload Plugin")) {
                    p.chat("/plugman reload " + Utils.pluginMap.get(p));
                    p.closeInventory();
                }
                if (displayName.contains("Check Plugin")) {
                    p.chat("/plugman check " + Utils.pluginMap.get(p));
                    p.closeInventory();
                }
                if (displayName.equalsIgnoreCase("§" + "c" + "§l" + "Back to Plugin List")) {
                    p.openInventory(new PluginListGUI(54, 1).getInventory());
                    Utils.pageMap.put(p, 1);
                }
            }

            // From here on, only clicks in the plugin list itself are handled.
            if (!(e.getClickedInventory().getHolder() instanceof PluginListGUI)) return;

            // Reads the page stored when this list was opened; with no entry, the unboxing throws
            // and the catch below ends the handler.
            int current = Utils.pageMap.get(p);

            e.setCancelled(true);

            if (valid(item)) {
                String displayName = item.getItemMeta().getDisplayName();
                // The page is stored after the open call, because opening cleared the previous
                // entry through onClose.
                if (displayName.contains("Next Page")) {
                    p.openInventory(new PluginListGUI(54, current + 1).getInventory());
                    Utils.pageMap.put(p, current + 1);
                }
                if (displayName.contains("Previous Page")) {
                    p.openInventory(new PluginListGUI(54, current - 1).getInventory());
                    Utils.pageMap.put(p, current - 1);
                }
                if (displayName.contains("Manage All")) {
                    p.openInventory(new ManageAllGUI(54, "Managing: " + "§" + "l" + "All Plugins").getInventory());
                }
                // Plugin entries are recognized by material id 35 alone. Stripping color codes
                // from the name leaves the plugin name, which becomes both the title suffix and
                // the argument for later commands.
                if (item.getType() == Material.getMaterial(35)) {
                    p.openInventory(new ManageSingularGUI(54, "Managing: " + "§" + "l" + ChatColor.stripColor(displayName), ChatColor.stripColor(displayName)).getInventory());
                    Utils.pluginMap.put(p, ChatColor.stripColor(displayName));
                }
            }
        } catch (Exception e1) {}
    }

    /**
     * Lets callers read getItemMeta().getDisplayName() without failing, by rejecting null, air,
     * items without meta and meta without a display name.
     */
    private boolean valid(ItemStack item) {
        if (item == null) return false;
        if (item.getType() == Material.AIR) return false;
        if (!item.hasItemMeta()) return false;
        return item.getItemMeta().hasDisplayName();
    }

    /**
     * Converts '&' codes to the section-sign form used in the names compared above.
     */
    private String color(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        // Runs on every close, including the one caused by opening another view from a click, so
        // any state needed afterwards must be put back after the open call.
        Player p = (Player) e.getPlayer();
        Utils.pageMap.remove(p);
        Utils.pluginMap.remove(p);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        final Player p = e.getPlayer();
        if (p.isOp() && ConfigBoolean.CHECK_FOR_UPDATES.getBoolean()) {
            // The callback receives the fetched version. Any difference from the running version,
            // ignoring case, sends the message, not only a newer version.
            new UpdateChecker(plugin, 87599).getVersion(version -> {
                if (!plugin.getDescription().getVersion().equalsIgnoreCase(version)) {
                    // %outdated% becomes the running version and %newest% the fetched one.
                    p.sendMessage(Message.OUTDATED.getString()
                            .replaceAll("%outdated%", plugin.getDescription().getVersion())
                            .replaceAll("%newest%", version));
                }
            });
        }
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        // Removes the player's entries so the maps keep no players who have left.
        Player p = e.getPlayer();
        Utils.pageMap.remove(p);
        Utils.pluginMap.remove(p);
    }
}
