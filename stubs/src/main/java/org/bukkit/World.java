// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.*;

public class World {
    private final List<Entity> entities = new ArrayList<>();

    public List<Entity> getEntities() { return entities; }

    /**
     * Ignores the type and always makes a Villager; Bukkit spawns the type given.
     */
    public Entity spawnEntity(Location location, EntityType type) {
        Villager villager = new Villager(this, location);
        entities.add(villager);
        return villager;
    }
}
