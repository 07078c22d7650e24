/*
 * Builds a 54-slot chest view listing the server's plugins 28 per page, with a decorative border,
 * a sign showing total, enabled and disabled counts, a manage-all button and page arrows. The
 * constructor asks getRequiredPages for the title, then fills the view through addItems, which
 * takes its plugin slice from getPluginsForPage and builds each entry's lore with genLore. The
 * instance is the holder of its own inventory, so click handlers can recognize this view by the
 * holder's type. Plugin counts are read from the plugin manager on each call, so every new
 * instance reflects the current plugin state.
 */
package io.github.valderen.plugmangui.inventories;

import io.github.valderen.plugmangui.utilities.ItemBuilder;
import io.github.valderen.plugmangui.utilities.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class PluginListGUI implements InventoryHolder {

    /**
     * Created once in the constructor; getInventory returns this same instance.
     */
    private Inventory inv;

    //Creates Inventory.
    public PluginListGUI(int size, int page) {
        // The page count in the title comes from getRequiredPages, so page 2 with 30 plugins reads
        // "Page 2/2". addItems writes up to slot 53, so size must be 54.
        this.inv = Bukkit.createInventory(this, size, "Plugins (" + "§l" + "Page " + page + "/" + getRequiredPages() + "§r)");
        addItems(page);
    }

    /* This is where the ItemStacks are initialized.
     * @param page
     * The page whose plugins are shown in the Inventory.
     */
    private void addItems(int page) {
        // Each plugin lands in exactly one branch of the loop below, so the total always equals
        // enabled plus disabled.
        ItemBuilder sign = new ItemBuilder(Material.SIGN, 1, 0);
        int total = 0;
        int enabled = 0;
        int disabled = 0;
        for (Plugin pl : Bukkit.getPluginManager().getPlugins()) {
            total++;
            if (pl.isEnabled()) {
            enabled++;
            } else {
            disabled++;
            }
        }
        // When Utils.legacy() is true, the name gets two leading spaces.
        sign.setDisplayName((Utils.legacy() ? "  " : "") + "§7[§" + "f" + "§l" + total + "§7] [§" + "a" + "§l" + enabled + "§7] [§" + "c" + "§l" + disabled + "§7]");

        ItemBuilder glassBuilder = new ItemBuilder(Material.getMaterial(160), 1, 15);
        glassBuilder.setDisplayName("§" + "7" + "Decoration");
        ItemStack glass = glassBuilder.build();

        // Slots 0-7 here, plus slot 8 from the i - 1 write further down, make up the top row.
        for (int i = 0; i < 8; i++) {
        inv.setItem(i, glass);
        }

        for (int i = 45; i < 54; i++) {
        inv.setItem(i, glass);
        }

        // Each multiple of 9 from 9 to 36 starts a row, giving the left column 9, 18, 27 and 36.
        // The slot before each, 8, 17, 26 and 35, closes the previous row on the right. Slot 44 is
        // set separately because 45 falls outside this loop. With the top and bottom rows this
        // leaves exactly 28 empty interior slots, 4 rows of 7, which hold one page.
        for (int i = 9; i < 45; i++) {
        if (i % 9 == 0) {
            inv.setItem(i, glass);
            inv.setItem(i - 1, glass);
        }
        }

        inv.setItem(44, glass);

        ItemBuilder manageAll = new ItemBuilder(Material.getMaterial(151), 1, 0);
        manageAll.setDisplayName("§" + "c" + "§l" + "Manage All Plugins");
        manageAll.setLore(Arrays.asList("", "§" + "7" + "§l" + "Contains options to:", "§" + "7" + "Disable, enable, reload, restart,", "§" + "7" + "check and dump all plugins.", "", "§" + "6" + "▸ §" + "e" + "Click to manage §6all§e!"));
        inv.setItem(49, manageAll.build());

        // Slots 4 and 49 overwrite border glass, so they do not use any of the 28 free slots.
        inv.setItem(4, sign.build());

        // addItem fills the first empty slot, which can only be an interior slot here; entries
        // past the 28th find no space and are not shown. On later pages the first entry (i == 0)
        // is skipped. Page 2 receives indices 27 to 82, so skipping index 27 makes it start at 28,
        // right after page 1's indices 0-27.
        int i = 0;
        for (Plugin pl : getPluginsForPage(page)) {
        if (page == 1) {
            // The data value differs for enabled and disabled plugins; the click listener
            // recognizes plugin entries by material id 35 alone, not by this value.
            int data = 5;
            if (!pl.isEnabled()) {
            data = 14;
            }
            ItemBuilder plBuilder = new ItemBuilder(Material.getMaterial(35), 1, data);
            plBuilder.setDisplayName((pl.isEnabled() ? "§" + "a" + "§l" : "§" + "c" + "§l") + pl.getName());
            plBuilder.setLore(genLore(pl));
            inv.addItem(plBuilder.build());
        } else {
            if (i != 0) {
            int data = 5;
            if (!pl.isEnabled()) {
                data = 14;
            }
            ItemBuilder plBuilder = new ItemBuilder(Material.getMaterial(35), 1, data);
            plBuilder.setDisplayName((pl.isEnabled() ? "§" + "a" + "§l" : "§" + "c" + "§l") + pl.getName());
            plBuilder.setLore(genLore(pl));
            inv.addItem(plBuilder.build());
            }
        }
        i++;
        }

        ItemBuilder next = new ItemBuilder(Material.getMaterial(262), 1, 0);
        next.setDisplayName("§" + "c" + "§l" + "Next Page");
        next.setLore(Arrays.asList("§" + "7" + "Takes you to the next page.", "", "§" + "6" + "▸ §" + "e" + "Click to go to the §6next page§e!"));
        ItemBuilder previous = new ItemBuilder(Material.getMaterial(262), 1, 0);
        previous.setDisplayName("§" + "c" + "§l" + "Previous Page");
        previous.setLore(Arrays.asList("§" + "7" + "Takes you to the previous page.", "", "§" + "6" + "▸ §" + "e" + "Click to go to the §6previous page§e!"));
        // Arrows go into slots 47 and 51, replacing border glass. With 30 plugins (2 pages), page
        // 1 gets only Next and page 2 only Previous.
        if (page != 1) {
        inv.setItem(47, previous.build());
        }
        if (page != getRequiredPages()) {
        inv.setItem(51, next.build());
        }
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }

    /*
     * Generates the lore shown on a plugin's item.
     * @param pl
     * The plugin to create the lore for.
     */
    private List<String> genLore(Plugin pl) {
        // Lines come in order: description (omitted when null), version, author or authors,
        // status, then a click hint.
        List<String> lore = new ArrayList<String>();
        if (pl.getDescription().getDescription() != null) {
        lore.add("  §7Description:");
        // The description is passed to Utils.splitString with 30, and each returned piece becomes
        // its own indented line.
        for (String s : Utils.splitString(pl.getDescription().getDescription(), 30)) {
            lore.add("    §f" + s);
        }
        }
        lore.add("  §7Version: §f" + pl.getDescription().getVersion());
        List<String> authors = pl.getDescription().getAuthors();
        // An empty author list adds nothing, one author uses the singular label, and two or more
        // are listed one per line. One specific author name gets a red heart appended wherever it
        // occurs.
        if (!authors.isEmpty()) {
        if (authors.size() == 1) {
            lore.add("  §7Author: §f" + authors.get(0).replace("Alvero", "Alvero §" + "c" + "❤"));
        } else {
            lore.add("  §7Authors:");
            for (String a : authors) {
            lore.add("    §7- §f" + a.replace("Alvero", "Alvero §" + "c" + "❤"));
            }
        }
        }
        lore.add("  §7Status: " + (pl.isEnabled() ? "§" + "a" + "Enabled" : "§" + "c" + "Disabled"));
        lore.add("");
        lore.add("§" + "6" + "▸ §" + "e" + "Click to manage §6" + pl.getName() + "§e!");
        return lore;
    }

    /* Gets the total amount of pages needed to list all plugins, 28 per page.
     */
    public int getRequiredPages() {
        // Counts the multiples of 28 below the number of plugins: 28 plugins give 1 page, 29 give 2.
        int pages = 0;
        int total = Bukkit.getPluginManager().getPlugins().length;
        for (int i = 0; i < total; i++) {
        if (i % 28 == 0) {
            pages++;
        }
        }
        // With no plugins the loop never runs and 0 is returned.
        return pages;
    }

    /* Gets a List<Plugin> object consisting of the plugins which are on a specific page.
     * @param page
     * The current page.
     */
    public List<Plugin> getPluginsForPage(int page) {
        // Copied into a new list, so building the page never touches the manager's own array.
        List<Plugin> plList = new ArrayList<Plugin>(Arrays.asList(Bukkit.getPluginManager().getPlugins()));
        List<Plugin> items = new ArrayList<Plugin>();
        // Covers positions last - 28 to last + 27, where position n is index n - 1 and 0 is
        // skipped. Page 1 gives indices 0-54, page 2 gives 27-82, capped at the list size.
        int last = 28 * page;
        for (int i = last - 28; i < last + 28; i++) {
        if (i != 0) {
            // size() >= i keeps i - 1 a valid index, so the last page simply returns fewer
            // plugins.
            if (plList.size() >= i) {
            items.add(plList.get(i - 1));
            }
        }
        }
        return items;
    }

}
