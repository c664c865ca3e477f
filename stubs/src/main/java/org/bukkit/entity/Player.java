// Bukkit API stand-in; components named as getters.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.World;
import org.bukkit.inventory.PlayerInventory;

public record Player(World getWorld, PlayerInventory getInventory, List<String> getMessages) {
    public Player(World world) { this(world, new PlayerInventory(), new ArrayList<>()); }

    /**
     * Only records the message for getMessages, where Bukkit sends it to the player.
     */
    public void sendMessage(String message) { getMessages.add(message); }
}
