// Stand-in for Minecraft 1.20.1 (net.minecraft): the vanilla enchantments the mod names, registered under their minecraft ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    public static final Enchantment f_44977_ = register("sharpness", 5);
    public static final Enchantment f_44981_ = register("fire_aspect", 2);
    public static final Enchantment f_44987_ = register("fortune", 3);
    public static final Enchantment f_44988_ = register("power", 5);
    public static final Enchantment f_44989_ = register("punch", 2);
    public static final Enchantment f_44990_ = register("flame", 1);

    private static Enchantment register(String name, int maxLevel) {
        // The stub Enchantment ignores maxLevel and keeps no maximum, unlike Minecraft's
        // enchantments.
        Enchantment enchantment = new Enchantment(maxLevel);
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("minecraft", name), enchantment);
        return enchantment;
    }
}
