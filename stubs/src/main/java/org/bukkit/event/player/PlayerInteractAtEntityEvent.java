// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;

public class PlayerInteractAtEntityEvent extends PlayerEvent {
    private final Entity clicked;

    /**
     * Has no hand or clicked position, both of which Bukkit's event carries.
     */
    public PlayerInteractAtEntityEvent(Player player, Entity clicked) { super(player); this.clicked = clicked; }

    public Entity getRightClicked() { return clicked; }
}
