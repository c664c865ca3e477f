// Bukkit API stand-in.
package org.bukkit.persistence;

public record PersistentDataType<Z>(Class<Z> complexType) {
    /**
     * Only the string type exists here.
     */
    public static final PersistentDataType<String> STRING = new PersistentDataType<>(String.class);
}
