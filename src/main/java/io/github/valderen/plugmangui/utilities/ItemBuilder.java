/*
 * Builds an ItemStack step by step by editing a cached copy of its meta and writing that copy back
 * in build. Name and lore are also kept in fields, so the getters return what was set through this
 * builder, or null if nothing was.
 */
package io.github.valderen.plugmangui.utilities;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    ItemStack itemStack;
    ItemMeta meta;

    String displayName;
    List<String> lore;

    public ItemBuilder(Material material, int amount, int data) {
        // The data value is cast to short, so values outside that range wrap around.
        this.itemStack = new ItemStack(material, amount, (short) data);
        this.meta = itemStack.getItemMeta();
    }

    public void setDisplayName(String displayName) {
        this.meta.setDisplayName(displayName);
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setLore(List<String> lore) {
        this.meta.setLore(lore);
        this.lore = lore;
    }

    public List<String> getLore() {
        return this.lore;
    }

    public void hideFlags() {
        this.meta.addItemFlags(ItemFlag.values());
    }

    public void addEnchantment(Enchantment enchantment, int level) {
        // Keep the cached meta in sync so build() does not drop the enchantment.
        this.itemStack.setItemMeta(this.meta);
        this.itemStack.addEnchantment(enchantment, level);
        this.meta = this.itemStack.getItemMeta();
    }

    public ItemStack build() {
        this.itemStack.setItemMeta(this.meta);
        return this.itemStack;
    }

}
