// Stand-in for Minecraft 1.20.1 (net.minecraft): settings of the ore feature: target rules, vein size, discard chance.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.data.DataProvider;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class OreConfiguration implements FeatureConfiguration {
    private final List<TargetBlockState> targetStates;
    private final int size;
    private final float discardChanceOnAirExposure;

    public OreConfiguration(List<TargetBlockState> targetStates, int size) {
        this(targetStates, size, 0.0F);
    }

    public OreConfiguration(List<TargetBlockState> targetStates, int size, float discardChanceOnAirExposure) {
        // Minecraft's constructor accepts any size and checks 0..64, and discard chance 0..1, only
        // when decoding.
        if (size < 0 || size > 64) {
            throw new IllegalArgumentException("Ore vein size must be within 0..64, got " + size);
        }
        this.targetStates = List.copyOf(targetStates);
        this.size = size;
        this.discardChanceOnAirExposure = discardChanceOnAirExposure;
    }

    public static TargetBlockState m_161021_(RuleTest target, BlockState state) {
        return new TargetBlockState(target, state);
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("discard_chance_on_air_exposure", discardChanceOnAirExposure);
        json.addProperty("size", size);
        JsonArray targets = new JsonArray();
        for (TargetBlockState target : targetStates) {
            JsonObject entry = new JsonObject();
            entry.add("state", DataProvider.stateJson(target.state()));
            entry.add("target", target.target().toJson());
            targets.add(entry);
        }
        json.add("targets", targets);
        return json;
    }

    public record TargetBlockState(RuleTest target, BlockState state) {
    }
}
