/*
 * Drives the villager bucket plugin through the stub server. JUnit makes a new instance for each
 * test, so each test gets a fresh server started from plugin.yml, a world with one farmer and a
 * player with empty hands. Helpers put an item in a hand, then fire an entity click to capture or
 * an upward block click to release, and return whether a handler cancelled the event. Assertions
 * then read the world's entities, the hand items, the lore and the player's messages.
 */
package pro.jalrario.villagerbucket;

import static org.junit.jupiter.api.Assertions.*;

import example.VillagerBucketExample;
import java.util.List;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class VillagerBucketPluginTest {
    private final Server server = new Server();
    private final JavaPlugin plugin = server.start();
    private final World world = new World();
    private final Player player = new Player(world);
    private final PlayerInventory inventory = player.getInventory();
    /**
     * The farmer stands at 0, 64, 0 with experience 42, level 2 and two trades, the figures the
     * lore check expects.
     */
    private final Villager villager = VillagerBucketExample.spawnFarmer(world);

    /**
     * Needed because a field initialiser calls start, which throws a checked Exception that every
     * constructor must then declare.
     */
    VillagerBucketPluginTest() throws Exception { }

    private boolean cancelled(PlayerEvent event) {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    private boolean capture(Material inHand, Entity clicked) {
        inventory.setItemInMainHand(new ItemStack(inHand));
        return cancelled(new PlayerInteractAtEntityEvent(player, clicked));
    }

    private boolean release(EquipmentSlot hand) {
        // The clicked block is at y 63 and the face is UP, so the neighbouring block is 1, 64, 1,
        // where the released villager is expected.
        return cancelled(new PlayerInteractEvent(player, new Block(1, 63, 1), BlockFace.UP, hand));
    }

    private static ItemStack namedBucket() {
        ItemStack bucket = new ItemStack(Material.WATER_BUCKET);
        // The edit sticks because the stub hands back the stack's own meta; the bucket gets a name
        // but no villager data.
        bucket.getItemMeta().setDisplayName("§6Bucket of Villager");
        return bucket;
    }

    @Test
    void serverEnablesThePluginFromPluginYmlWithBothHandlers() {
        assertInstanceOf(VillagerBucketPlugin.class, plugin);
        assertEquals(2, server.getPluginManager().getHandlers().size());
    }

    @Test
    void emptyBucketCapturesTheVillager() {
        assertTrue(capture(Material.BUCKET, villager));
        assertEquals(List.of(), world.getEntities());
        assertEquals(Material.WATER_BUCKET, inventory.getItemInMainHand().getType());
        var meta = inventory.getItemInMainHand().getItemMeta();
        assertEquals("§6Bucket of Villager", meta.getDisplayName());
        assertEquals(List.of("§7Profession: FARMER", "§7Experience: 42", "§7Trades: 2"), meta.getLore());
    }

    @Test
    void bucketReleasesTheVillagerWithItsTradesOnTheNeighbouringBlock() {
        // Taken before capture so that profession, experience, level and trades can all be
        // compared afterwards as one string.
        String expected = villager.toString();
        capture(Material.BUCKET, villager);
        assertTrue(release(EquipmentSlot.HAND));
        // Index 0 works because capture removed the farmer, so the released villager is the only
        // entity.
        Villager released = (Villager) world.getEntities().get(0);
        assertEquals(new Location(1, 64, 1), released.getLocation());
        assertEquals(expected, released.toString());
        assertEquals(Material.BUCKET, inventory.getItemInMainHand().getType());
    }

    @Test
    void otherClicksSpawnNothingAndABucketWithoutVillagerDataIsKept() {
        Entity pig = () -> { };
        assertFalse(capture(Material.BUCKET, pig));
        assertFalse(capture(Material.WATER_BUCKET, villager));
        assertFalse(release(EquipmentSlot.HAND));
        ItemStack bucket = namedBucket();
        inventory.setItemInMainHand(bucket);
        assertTrue(release(EquipmentSlot.HAND));
        assertEquals(List.of(villager), world.getEntities());
        assertSame(bucket, inventory.getItemInMainHand());
    }

    @Test
    void offHandBucketWithoutTradesReleasesTheVillager() {
        ItemStack bucket = namedBucket();
        bucket.getItemMeta().getPersistentDataContainer().set(
                new NamespacedKey(plugin, "villager_data"), PersistentDataType.STRING, "LIBRARIAN;5;2");
        inventory.setItemInOffHand(bucket);
        release(EquipmentSlot.OFF_HAND);
        // Index 1, because the farmer from the field initialiser still sits at index 0.
        assertEquals(Villager.Profession.LIBRARIAN, ((Villager) world.getEntities().get(1)).getProfession());
        assertEquals(List.of("§aVillager released from bucket! §c(no trades found)"), player.getMessages());
        assertEquals(Material.BUCKET, inventory.getItemInOffHand().getType());
        assertEquals(Material.AIR, inventory.getItemInMainHand().getType());
    }
}
