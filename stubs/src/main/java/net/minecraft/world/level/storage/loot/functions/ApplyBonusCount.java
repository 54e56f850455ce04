// Stand-in for Minecraft 1.20.1 (net.minecraft): raises the dropped count by an enchantment's level (ore fortune formula).
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class ApplyBonusCount {
    public static LootItemFunction.Builder m_79915_(Enchantment enchantment) {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:apply_bonus");
        json.addProperty("enchantment", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
        json.addProperty("formula", "minecraft:ore_drops");
        return LootItemFunction.ofJson(json);
    }
}
