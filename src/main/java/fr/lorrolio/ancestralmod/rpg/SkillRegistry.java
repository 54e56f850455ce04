/*
 * Defines skills and keeps them in SKILLS, an insertion-ordered map from id to Skill. init
 * registers speed, strength and vitality in that order with base costs 15, 25 and 30. Each Skill
 * derives its per-level cost from baseCost, and its icon, name and description from its supplier
 * and translation key.
 */
package fr.lorrolio.ancestralmod.rpg;

import fr.lorrolio.ancestralmod.item.ModItems;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class SkillRegistry {
    public static final Map<String, Skill> SKILLS = new LinkedHashMap<>();

    public static void init() {
        register(new Skill("speed", "rpg.ancestralmod.skill.speed", 15, Integer.MAX_VALUE, () -> new ItemStack(Items.f_42501_)));
        register(new Skill("strength", "rpg.ancestralmod.skill.strength", 25, Integer.MAX_VALUE, () -> new ItemStack(Items.f_42593_)));
        register(new Skill("vitality", "rpg.ancestralmod.skill.vitality", 30, Integer.MAX_VALUE, () -> new ItemStack(ModItems.ANCESTRAL_HEART.get())));
    }

    /**
     * A duplicate id replaces the Skill but keeps the key's original position in iteration order.
     */
    private static void register(Skill skill) { SKILLS.put(skill.id, skill); }

    public static class Skill {
        public final String id;
        public final String translationKey;
        public final int baseCost;
        public final int maxLevel;
        private final Supplier<ItemStack> iconSupplier;

        public Skill(String id, String translationKey, int baseCost, int maxLevel, Supplier<ItemStack> iconSupplier) {
            this.id = id;
            this.translationKey = translationKey;
            this.baseCost = baseCost;
            this.maxLevel = maxLevel;
            this.iconSupplier = iconSupplier;
        }

        /**
         * Multiplies by 1.1 per current level and truncates toward zero, so speed costs 15, 16 and
         * 18 at levels 0, 1 and 2. Once the product passes the int range, the cast yields
         * Integer.MAX_VALUE.
         */
        public int getCost(int currentLevel) { return (int) (baseCost * Math.pow(1.1, currentLevel)); }
        public ItemStack getIcon() { return iconSupplier.get(); }
        /**
         * For speed this builds the key "rpg.ancestralmod.skill.speed.name"; getDescription
         * appends ".desc" instead.
         */
        public Component getName() { return Component.m_237115_(translationKey + ".name"); }
        public Component getDescription() { return Component.m_237115_(translationKey + ".desc"); }
    }
}
