/*
 * Lets a player capture a villager by right-clicking it with an empty bucket, and release it by
 * clicking a block while holding the resulting item. Capture stores the villager's profession,
 * experience and level as one string, and its trades as JSON, in the item's persistent data under
 * two keys. It then removes the villager. Release reads both values back, spawns a new villager
 * beside the clicked block and restores them. The keys are created in onEnable, and both handlers
 * depend on them.
 */
package pro.jalrario.villagerbucket;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public final class VillagerBucketPlugin extends JavaPlugin implements Listener {

    /**
     * Holds "profession;experience;level" as one string, which the release handler splits on ";"
     * into exactly three parts.
     */
    private NamespacedKey villagerDataKey;
    private NamespacedKey tradesKey;
    private final Gson gson = new Gson();

    @Override
    public void onEnable() {
        villagerDataKey = new NamespacedKey(this, "villager_data");
        tradesKey = new NamespacedKey(this, "villager_trades");

        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("VillagerBucket has been enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info("VillagerBucket has been disabled!");
    }

    /**
     * Turns each recipe into a map: the result and every ingredient as ItemStack.serialize() maps,
     * plus uses, maxUses, the experience-reward flag, villager experience and price multiplier.
     * Gson then writes the whole list as one JSON array.
     */
    private String serializeRecipes(List<MerchantRecipe> recipes) {
        try {
            List<Map<String, Object>> serializedRecipes = new ArrayList<>();
            for (MerchantRecipe recipe : recipes) {
                Map<String, Object> recipeMap = new HashMap<>();
                recipeMap.put("result", recipe.getResult().serialize());
                List<Map<String, Object>> ingredients = new ArrayList<>();
                for (ItemStack ingredient : recipe.getIngredients()) {
                    ingredients.add(ingredient.serialize());
                }
                recipeMap.put("ingredients", ingredients);
                recipeMap.put("uses", recipe.getUses());
                recipeMap.put("maxUses", recipe.getMaxUses());
                recipeMap.put("experienceReward", recipe.hasExperienceReward());
                recipeMap.put("villagerExperience", recipe.getVillagerExperience());
                recipeMap.put("priceMultiplier", recipe.getPriceMultiplier());
                serializedRecipes.add(recipeMap);
            }
            return gson.toJson(serializedRecipes);
        } catch (Exception e) {
            getLogger().warning("Failed to serialize trades: " + e.getMessage());
            e.printStackTrace();
        }
        // An empty string marks a failed serialization, and the capture then stops.
        return "";
    }

    @SuppressWarnings("unchecked")
    private List<MerchantRecipe> deserializeRecipes(String data) {
        List<MerchantRecipe> recipes = new ArrayList<>();
        try {
            // Parsing into a raw List gives nested maps and turns every JSON number into a Double,
            // so a stored uses of 3 comes back as 3.0. That is why each number below is cast to
            // Double and then narrowed. If any recipe fails, the recipes built before it are still
            // returned.
            List<Map<String, Object>> serializedRecipes = gson.fromJson(data, List.class);
            for (Map<String, Object> recipeMap : serializedRecipes) {
                ItemStack result = ItemStack.deserialize((Map<String, Object>) recipeMap.get("result"));
                // Constructor argument order matches the keys written in serializeRecipes: result,
                // uses, maxUses, experience reward, villager experience, price multiplier.
                MerchantRecipe recipe = new MerchantRecipe(
                        result,
                        ((Double) recipeMap.get("uses")).intValue(),
                        ((Double) recipeMap.get("maxUses")).intValue(),
                        (Boolean) recipeMap.get("experienceReward"),
                        ((Double) recipeMap.get("villagerExperience")).intValue(),
                        ((Double) recipeMap.get("priceMultiplier")).floatValue()
                );

                // Ingredients are added after construction, in the order they were stored.
                List<Map<String, Object>> ingredients = (List<Map<String, Object>>) recipeMap.get("ingredients");
                for (Map<String, Object> ingredientMap : ingredients) {
                    recipe.addIngredient(ItemStack.deserialize(ingredientMap));
                }
                recipes.add(recipe);
            }
        } catch (Exception e) {
            getLogger().warning("Failed to deserialize trades: " + e.getMessage());
            e.printStackTrace();
        }
        return recipes;
    }


    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractAtEntityEvent event) {
        if (!(event.getRightClicked() instanceof Villager)) return;
        Villager villager = (Villager) event.getRightClicked();
        Player player = event.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand();
            // Only a plain bucket in the main hand starts a capture.
            if (item.getType() != Material.BUCKET) return;
            // Cancelling before any early return stops the normal villager interaction, even when
            // the capture is then abandoned.
            event.setCancelled(true);
            List<MerchantRecipe> recipes = villager.getRecipes();
            String serializedTrades = serializeRecipes(recipes);
            if (serializedTrades.isEmpty()) return;
            getLogger().info("Serialized trades: " + serializedTrades); // Debug info
            // A water bucket carries the data. The release handler recognises it only by the exact
            // display name set below.
            ItemStack villagerBucket = new ItemStack(Material.WATER_BUCKET);
            ItemMeta meta = villagerBucket.getItemMeta();
            if (meta == null) return;

            // This text must match the string compared in onPlayerInteract, or the bucket can
            // never be released.
            meta.setDisplayName("§6Bucket of Villager");
            meta.setLore(List.of(
                    "§7Profession: " + villager.getProfession().name(),
                    "§7Experience: " + villager.getVillagerExperience(),
                    "§7Trades: " + recipes.size()
            ));
            PersistentDataContainer container = meta.getPersistentDataContainer();
            // An example value is "FARMER;10;2". The three fields are written in the order that
            // the release handler parses them.
            container.set(villagerDataKey, PersistentDataType.STRING,
                    villager.getProfession().name() + ";" +
                            villager.getVillagerExperience() + ";" +
                            villager.getVillagerLevel());
            container.set(tradesKey, PersistentDataType.STRING, serializedTrades);

            villagerBucket.setItemMeta(meta);
            // The capture item replaces the whole main-hand stack. The villager is removed only
            // after the item is in the player's hand.
            player.getInventory().setItemInMainHand(villagerBucket);
            villager.remove();
            player.sendMessage("§aVillager captured in bucket! §7(with " + recipes.size() + " trades)");
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // A clicked block is required because the villager spawns next to it.
        if (!event.hasBlock() || !event.hasItem()) return;
        Player player = event.getPlayer();
        ItemStack item = event.getItem();
        if (item == null || item.getType() != Material.WATER_BUCKET) return;
        ItemMeta meta = item.getItemMeta();
        if (meta == null || !meta.hasDisplayName() ||
                !meta.getDisplayName().equals("§6Bucket of Villager")) return;
        event.setCancelled(true);
        PersistentDataContainer container = meta.getPersistentDataContainer();
        String data = container.get(villagerDataKey, PersistentDataType.STRING);
        String tradesData = container.get(tradesKey, PersistentDataType.STRING);
        getLogger().info("Retrieved trades data: " + tradesData); // Debug info
        // The event is already cancelled here, so a bucket without villager data stays in the hand
        // unchanged.
        if (data == null) return;
        String[] parts = data.split(";");
        if (parts.length != 3) return;
        // Spawns in the block touching the clicked face. For example, clicking the top of a block
        // at y=64 spawns the villager at y=65.
        Villager villager = (Villager) player.getWorld().spawnEntity(
                event.getClickedBlock().getRelative(event.getBlockFace()).getLocation(),
                EntityType.VILLAGER
        );
        villager.setProfession(Villager.Profession.valueOf(parts[0]));
        villager.setVillagerExperience(Integer.parseInt(parts[1]));
        villager.setVillagerLevel(Integer.parseInt(parts[2]));

        // When trade data is missing or empty, setRecipes is not called, and the villager keeps
        // whatever trades it spawned with.
        if (tradesData != null && !tradesData.isEmpty()) {
            List<MerchantRecipe> recipes = deserializeRecipes(tradesData);
            villager.setRecipes(recipes);
            player.sendMessage("§aVillager released from bucket! §7(restored " + recipes.size() + " trades)");
        } else {
                player.sendMessage("§aVillager released from bucket! §c(no trades found)");
        }
        // Empty the hand that actually held the villager bucket
        if (event.getHand() == EquipmentSlot.OFF_HAND) {
            player.getInventory().setItemInOffHand(new ItemStack(Material.BUCKET));
        } else {
            player.getInventory().setItemInMainHand(new ItemStack(Material.BUCKET));
        }
    }
}
