// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Location;

public record Block(int x, int y, int z) {
    public Block getRelative(BlockFace face) { return new Block(x + face.modX, y + face.modY, z + face.modZ); }

    /**
     * The location carries no world, unlike Bukkit's, which holds the block's world.
     */
    public Location getLocation() { return new Location(x, y, z); }
}
