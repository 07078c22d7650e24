// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Player implements HumanEntity, CommandSender {

    private final String name;
    private final boolean op;
    private Inventory openInventory;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public boolean isOp() {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    // Text that starts with a slash runs as this player's command.
    public void chat(String message) {
        if (message.startsWith("/")) {
            System.out.println(name + " issued server command: " + message);
            Bukkit.dispatchCommand(this, message.substring(1));
        } else {
            System.out.println("<" + name + "> " + message);
        }
    }

    /**
     * Returns the Inventory, or null when nothing is open, where Bukkit returns a never-null
     * InventoryView.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    // Closes the window open before, then shows this one.
    public void openInventory(Inventory inventory) {
        closeInventory();
        openInventory = inventory;
        System.out.println(name + " opened " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                System.out.println("  " + slot + " " + item.getType() + ":" + item.getDurability() + " " + meta.getDisplayName());
                if (meta.getLore() != null) {
                    for (String line : meta.getLore()) {
                        System.out.println("    | " + line);
                    }
                }
            }
        }
    }

    public void closeInventory() {
        if (openInventory != null) {
            openInventory = null;
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
        }
    }

}
