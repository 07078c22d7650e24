// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private final short damage;
    private ItemMeta meta;

    /**
     * The amount is dropped, unlike Bukkit, which keeps it.
     */
    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.damage = damage;
    }

    public Material getType() {
        return type;
    }

    public short getDurability() {
        return damage;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    // A copy: changes reach the stack only through setItemMeta.
    public ItemMeta getItemMeta() {
        return meta == null ? new ItemMeta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    /**
     * Empty here, while Bukkit adds the enchantment.
     */
    public void addEnchantment(Enchantment enchantment, int level) {
    }

}
