// Bukkit API stand-in.
package org.bukkit;

public enum Material { AIR, BUCKET, WATER_BUCKET, EMERALD, WHEAT, BREAD }
