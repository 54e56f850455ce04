// Stand-in for Minecraft 1.20.1 (net.minecraft): the game's feature flags (vanilla, bundle, 1.20 experiments).
package net.minecraft.world.flag;

import java.util.Set;

public final class FeatureFlags {
    public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry(
            Set.of("minecraft:vanilla", "minecraft:bundle", "minecraft:update_1_20"));

    private FeatureFlags() {
    }
}
