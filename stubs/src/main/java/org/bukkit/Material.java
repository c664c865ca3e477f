// Bukkit API stand-in.
package org.bukkit;

public enum Material { BUCKET, WATER_BUCKET, EMERALD, WHEAT, BREAD }
