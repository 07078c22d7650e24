package io.github.valderen.plugmangui.inventories;

import io.github.valderen.plugmangui.utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Holder for the view that manages one plugin; the click listener recognises it by its holder type
 * and reads the plugin's name from pluginMap.
 */
public class ManageSingularGUI implements InventoryHolder {

    private Inventory inv;

    //Creates Inventory.
    public ManageSingularGUI(int size, String title, String name) {
        this.inv = Bukkit.createInventory(this, size, title);
        addItems(name);
    }

    /* This is where the ItemStacks are initialized.
     * @param name
     * The plugin the buttons act on.
     */
    private void addItems(String name) {
        Utils.addFrame(inv);

        // The listener matches these names with contains.
        inv.setItem(20, Utils.button(5, "§" + "a" + "§l" + "Enable Plugin", "enable", name));
        inv.setItem(22, Utils.button(14, "§" + "c" + "§l" + "Disable Plugin", "disable", name));
        inv.setItem(24, Utils.button(4, "§" + "e" + "§l" + "Restart Plugin", "restart", name));
        inv.setItem(30, Utils.button(1, "§" + "6" + "§l" + "Reload Plugin", "reload", name));
        inv.setItem(32, Utils.button(2, "§" + "d" + "§l" + "Check Plugin", "check", name));
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }

}
