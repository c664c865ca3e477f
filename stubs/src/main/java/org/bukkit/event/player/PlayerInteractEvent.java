// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class PlayerInteractEvent extends PlayerEvent {
    private final Block block;
    private final BlockFace face;
    private final EquipmentSlot hand;

    public PlayerInteractEvent(Player player, Block block, BlockFace face, EquipmentSlot hand) {
        super(player);
        this.block = block;
        this.face = face;
        this.hand = hand;
    }

    public boolean hasBlock() { return block != null; }
    public boolean hasItem() { return getItem().getType() != Material.AIR; }
    public Block getClickedBlock() { return block; }
    public BlockFace getBlockFace() { return face; }
    public EquipmentSlot getHand() { return hand; }

    /**
     * Reads the hand's current item at each call; Bukkit returns the item given when the event was
     * made.
     */
    public ItemStack getItem() {
        PlayerInventory inventory = getPlayer().getInventory();
        return hand == EquipmentSlot.HAND ? inventory.getItemInMainHand() : inventory.getItemInOffHand();
    }
}
