package io.github.valderen.plugmangui.utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Utils {

    // The page of the list each player has open; the listener needs it to handle list clicks.
    public static HashMap<Player, Integer> pageMap = new HashMap<Player, Integer>();
    // The plugin each player manages in the singular view.
    public static HashMap<Player, String> pluginMap = new HashMap<Player, String>();

    /* True on a 1.8 server, whose item names are shown differently.
     */
    public static boolean legacy() {
        return Bukkit.getBukkitVersion().startsWith("1.8");
    }

    /* Splits text into lines of at most width characters, breaking between words; a longer word
     * stands on a line of its own.
     */
    public static List<String> splitString(String text, int width) {
        List<String> lines = new ArrayList<String>();
        String line = "";
        for (String word : text.trim().split("\\s+")) {
            if (!line.isEmpty() && line.length() + 1 + word.length() > width) {
                lines.add(line);
                line = "";
            }
            line = line.isEmpty() ? word : line + " " + word;
        }
        if (!line.isEmpty()) {
            lines.add(line);
        }
        return lines;
    }

    /* Fills the border of a 54-slot manage view with glass, and slot 49 with the button back to
     * the plugin list.
     */
    public static void addFrame(Inventory inv) {
        ItemBuilder glass = new ItemBuilder(Material.getMaterial(160), 1, 15);
        glass.setDisplayName("§" + "7" + "Decoration");
        for (int i = 0; i < 54; i++) {
            if (i < 9 || i >= 45 || i % 9 == 0 || i % 9 == 8) {
                inv.setItem(i, glass.build());
            }
        }

        ItemBuilder back = new ItemBuilder(Material.getMaterial(262), 1, 0);
        back.setDisplayName("§" + "c" + "§l" + "Back to Plugin List");
        back.setLore(Arrays.asList("§" + "7" + "Takes you back to the plugin list.", "", "§" + "6" + "▸ §" + "e" + "Click to go §6back§e!"));
        inv.setItem(49, back.build());
    }

    /* Builds a stained clay button of the given colour; its lore names the action and its target.
     */
    public static ItemStack button(int data, String displayName, String action, String target) {
        ItemBuilder button = new ItemBuilder(Material.getMaterial(159), 1, data);
        button.setDisplayName(displayName);
        button.setLore(Arrays.asList("", "§" + "6" + "▸ §" + "e" + "Click to " + action + " §6" + target + "§e!"));
        return button.build();
    }

}
