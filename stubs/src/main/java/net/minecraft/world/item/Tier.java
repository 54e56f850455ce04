// Stand-in for Minecraft 1.20.1 (net.minecraft): a tool material (harvest level, durability, speed...).
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

/**
 * Lacks vanilla's getEnchantmentValue.
 */
public interface Tier {
    int getUses();

    float getSpeed();

    float getAttackDamageBonus();

    int getLevel();

    Ingredient getRepairIngredient();
}
