// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.MerchantRecipe;

public class Villager implements Entity {
    public enum Profession { NONE, FARMER, LIBRARIAN }

    private final World world;
    private final Location location;
    private Profession profession = Profession.NONE;
    private int experience;
    private int level;
    private List<MerchantRecipe> recipes = new ArrayList<>();

    public Villager(World world, Location location) { this.world = world; this.location = location; }

    public Location getLocation() { return location; }
    public void remove() { world.getEntities().remove(this); }

    public Profession getProfession() { return profession; }
    public void setProfession(Profession profession) { this.profession = profession; }
    public int getVillagerExperience() { return experience; }
    public void setVillagerExperience(int experience) { this.experience = experience; }
    public int getVillagerLevel() { return level; }
    /**
     * Any level is kept here; Bukkit throws for a level outside 1 to 5.
     */
    public void setVillagerLevel(int level) { this.level = level; }
    public List<MerchantRecipe> getRecipes() { return recipes; }
    public void setRecipes(List<MerchantRecipe> recipes) { this.recipes = new ArrayList<>(recipes); }

    @Override
    public String toString() { return profession + ", experience " + experience + ", level " + level + ", " + recipes; }
}
