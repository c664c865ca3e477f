// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public record NamespacedKey(String key) {
    /**
     * Checks no characters here; Bukkit throws for an invalid key.
     */
    public NamespacedKey(JavaPlugin plugin, String key) { this(plugin.getName().toLowerCase() + ":" + key); }
}
