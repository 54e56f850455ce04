// Stand-in for Minecraft 1.20.1 (net.minecraft): surface rules: which block the surface of a biome is made of.
package net.minecraft.world.level.levelgen;

import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

import org.jetbrains.annotations.Nullable;

public class SurfaceRules {
    /**
     * Reads only the passed flag; Minecraft's on-floor condition checks the stone depth at the
     * position.
     */
    public static final ConditionSource f_189375_ = new ConditionSource() {
        @Override
        public boolean test(ResourceKey<Biome> biome, boolean onFloor, double noise) {
            return onFloor;
        }

        @Override
        public String toString() {
            return "ON_FLOOR";
        }
    };

    /**
     * Always true in this stub, while Minecraft's under-floor condition also depends on the stone
     * depth.
     */
    public static final ConditionSource f_189376_ = new ConditionSource() {
        @Override
        public boolean test(ResourceKey<Biome> biome, boolean onFloor, double noise) {
            return true;
        }

        @Override
        public String toString() {
            return "UNDER_FLOOR";
        }
    };

    public interface ConditionSource {
        boolean test(ResourceKey<Biome> biome, boolean onFloor, double noise);
    }

    public interface RuleSource {
        @Nullable
        BlockState evaluate(ResourceKey<Biome> biome, boolean onFloor, double noise);
    }

    public static RuleSource m_189390_(BlockState state) {
        return new RuleSource() {
            @Override
            public BlockState evaluate(ResourceKey<Biome> biome, boolean onFloor, double noise) {
                return state;
            }

            @Override
            public String toString() {
                return "state(" + state + ")";
            }
        };
    }

    public static RuleSource m_189394_(ConditionSource condition, RuleSource rule) {
        return new RuleSource() {
            @Override
            public BlockState evaluate(ResourceKey<Biome> biome, boolean onFloor, double noise) {
                return condition.test(biome, onFloor, noise) ? rule.evaluate(biome, onFloor, noise) : null;
            }

            @Override
            public String toString() {
                return "ifTrue(" + condition + ", " + rule + ")";
            }
        };
    }

    public static RuleSource m_198272_(RuleSource... rules) {
        if (rules.length == 0) {
            throw new IllegalArgumentException("Need at least 1 rule for a sequence");
        }
        List<RuleSource> list = List.of(rules);
        return new RuleSource() {
            @Override
            public BlockState evaluate(ResourceKey<Biome> biome, boolean onFloor, double noise) {
                for (RuleSource rule : list) {
                    BlockState state = rule.evaluate(biome, onFloor, noise);
                    if (state != null) {
                        return state;
                    }
                }
                return null;
            }

            @Override
            public String toString() {
                return "sequence" + list;
            }
        };
    }

    @SafeVarargs
    public static ConditionSource m_189416_(ResourceKey<Biome>... biomes) {
        Set<ResourceKey<Biome>> set = Set.of(biomes);
        return new ConditionSource() {
            @Override
            public boolean test(ResourceKey<Biome> biome, boolean onFloor, double noise) {
                return set.contains(biome);
            }

            @Override
            public String toString() {
                return "isBiome" + set;
            }
        };
    }

    public static ConditionSource m_189409_(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold) {
        return new ConditionSource() {
            @Override
            public boolean test(ResourceKey<Biome> biome, boolean onFloor, double value) {
                // The noise key appears only in toString; Minecraft samples the named noise at the
                // position instead of taking a passed value.
                return value >= minThreshold;
            }

            @Override
            public String toString() {
                return "noise(" + noise.m_135782_() + " >= " + minThreshold + ")";
            }
        };
    }
}
