// Bukkit API stand-in.
package org.bukkit.inventory;

public class PlayerInventory {
    private ItemStack mainHand, offHand;

    public ItemStack getItemInMainHand() { return mainHand; }
    public void setItemInMainHand(ItemStack item) { mainHand = item; }
    public ItemStack getItemInOffHand() { return offHand; }
    public void setItemInOffHand(ItemStack item) { offHand = item; }
}
