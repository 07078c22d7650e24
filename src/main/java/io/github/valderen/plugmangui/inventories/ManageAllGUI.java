package io.github.valderen.plugmangui.inventories;

import io.github.valderen.plugmangui.utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Holder for the view that manages all plugins at once; the click listener recognises it by its
 * holder type.
 */
public class ManageAllGUI implements InventoryHolder {

    private Inventory inv;

    //Creates Inventory.
    public ManageAllGUI(int size, String title) {
        this.inv = Bukkit.createInventory(this, size, title);
        addItems();
    }

    /* This is where the ItemStacks are initialized.
     */
    private void addItems() {
        Utils.addFrame(inv);

        // The listener compares these whole names.
        inv.setItem(20, Utils.button(5, "§" + "a" + "§l" + "Enable All", "enable", "all plugins"));
        inv.setItem(22, Utils.button(14, "§" + "c" + "§l" + "Disable All", "disable", "all plugins"));
        inv.setItem(24, Utils.button(4, "§" + "e" + "§l" + "Restart All", "restart", "all plugins"));
        inv.setItem(29, Utils.button(1, "§" + "6" + "§l" + "Reload All", "reload", "all plugins"));
        inv.setItem(31, Utils.button(2, "§" + "d" + "§l" + "Check All", "check", "all plugins"));
        inv.setItem(33, Utils.button(3, "§" + "b" + "§l" + "Dump All", "dump", "all plugins"));
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }

}
