// Stand-in for Minecraft 1.20.1 (net.minecraft): an enchantment kind with its maximum level.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantment {
    /**
     * The level is ignored here, unlike Minecraft, where each enchantment reports its own maximum
     * level.
     */
    public Enchantment(int maxLevel) {
    }

    @Override
    public String toString() {
        ResourceLocation key = ForgeRegistries.ENCHANTMENTS.getKey(this);
        return key == null ? super.toString() : key.toString();
    }
}
