// Example on the stand-in server: a villager is caught in a bucket and let out on a block.
package example;

import java.util.List;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;

public class VillagerBucketExample {
    public static Villager spawnFarmer(World world) {
        Villager villager = (Villager) world.spawnEntity(new Location(0, 64, 0), EntityType.VILLAGER);
        villager.setProfession(Villager.Profession.FARMER);
        villager.setVillagerExperience(42);
        villager.setVillagerLevel(2);
        MerchantRecipe wheat = new MerchantRecipe(new ItemStack(Material.EMERALD), 3, 16, true, 2, 0.05f);
        wheat.addIngredient(new ItemStack(Material.WHEAT, 20));
        MerchantRecipe bread = new MerchantRecipe(new ItemStack(Material.BREAD, 6), 0, 12, false, 5, 0.2f);
        bread.addIngredient(new ItemStack(Material.EMERALD, 1));
        bread.addIngredient(new ItemStack(Material.WHEAT, 3));
        villager.setRecipes(List.of(wheat, bread));
        return villager;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.start();
        World world = new World();
        Player player = new Player(world);
        PlayerInventory hands = player.getInventory();
        hands.setItemInMainHand(new ItemStack(Material.BUCKET));
        server.getPluginManager().callEvent(new PlayerInteractAtEntityEvent(player, spawnFarmer(world)));
        var bucket = hands.getItemInMainHand().getItemMeta();
        System.out.println(bucket.getDisplayName() + " " + bucket.getLore());
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, new Block(5, 63, 5), BlockFace.UP, EquipmentSlot.HAND));
        Villager villager = (Villager) world.getEntities().get(0);
        System.out.println(villager.getLocation() + " " + villager);
        System.out.println(player.getMessages() + ", in hand: " + hands.getItemInMainHand());
        server.stop();
    }
}
