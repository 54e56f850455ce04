// Stand-in for Minecraft 1.20.1 (net.minecraft): the known feature flags.
package net.minecraft.world.flag;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FeatureFlagRegistry {
    private final Set<String> names;

    FeatureFlagRegistry(Set<String> names) {
        this.names = new LinkedHashSet<>(names);
    }

    public FeatureFlagSet m_247355_() {
        return new FeatureFlagSet(names);
    }
}
