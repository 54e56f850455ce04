// Stand-in for Minecraft 1.20.1 (net.minecraft): a set of enabled feature flags (by name).
package net.minecraft.world.flag;

import java.util.Set;

public final class FeatureFlagSet {
    private final Set<String> names;

    FeatureFlagSet(Set<String> names) {
        this.names = Set.copyOf(names);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FeatureFlagSet set && set.names.equals(names);
    }

    @Override
    public int hashCode() {
        return names.hashCode();
    }

    @Override
    public String toString() {
        return "FeatureFlagSet" + names;
    }
}
