// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Map;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }

    public Material getType() { return type; }
    /**
     * Returns the stack's own meta, so edits apply without setItemMeta; Bukkit returns a copy.
     */
    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }
    public Map<String, Object> serialize() { return Map.of("type", type.name(), "amount", amount); }

    public static ItemStack deserialize(Map<String, Object> map) {
        return new ItemStack(Material.valueOf((String) map.get("type")), ((Number) map.get("amount")).intValue());
    }

    @Override
    public String toString() { return amount + " " + type; }
}
