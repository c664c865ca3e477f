// Bukkit API stand-in; components named as getters.
package org.bukkit.inventory;

import java.util.*;

public record MerchantRecipe(ItemStack getResult, int getUses, int getMaxUses, boolean hasExperienceReward,
                             int getVillagerExperience, float getPriceMultiplier, List<ItemStack> getIngredients) {
    public MerchantRecipe(ItemStack result, int uses, int maxUses, boolean experienceReward,
                          int villagerExperience, float priceMultiplier) {
        this(result, uses, maxUses, experienceReward, villagerExperience, priceMultiplier, new ArrayList<>());
    }

    /**
     * Takes any number of ingredients; Bukkit throws once two are present.
     */
    public void addIngredient(ItemStack item) { getIngredients.add(item); }
}
