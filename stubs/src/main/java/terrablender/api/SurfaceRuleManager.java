// Stand-in for the Terrablender API: the surface rules mods add, by dimension category and namespace.
package terrablender.api;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.SurfaceRules;

import org.jetbrains.annotations.Nullable;

public class SurfaceRuleManager {
    private static final Map<RuleCategory, Map<String, SurfaceRules.RuleSource>> RULES = new EnumMap<>(RuleCategory.class);

    /**
     * Only an overworld category exists in this stub, whereas Terrablender's rule categories also
     * include the nether.
     */
    public enum RuleCategory {
        OVERWORLD
    }

    public static synchronized void addSurfaceRules(RuleCategory category, String namespace, SurfaceRules.RuleSource rules) {
        RULES.computeIfAbsent(category, c -> new LinkedHashMap<>()).put(namespace, rules);
    }

    public static synchronized Map<String, SurfaceRules.RuleSource> rulesOf(RuleCategory category) {
        return Collections.unmodifiableMap(new LinkedHashMap<>(RULES.getOrDefault(category, Map.of())));
    }

    @Nullable
    public static BlockState evaluate(RuleCategory category, ResourceKey<Biome> biome, boolean onFloor, double noise) {
        for (SurfaceRules.RuleSource rules : rulesOf(category).values()) {
            BlockState state = rules.evaluate(biome, onFloor, noise);
            if (state != null) {
                return state;
            }
        }
        return null;
    }
}
