// Stand-in for Minecraft 1.20.1 (net.minecraft): keeps positions where a block state would survive (e.g. a sapling).
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPredicateFilter extends PlacementModifier {
    private final BlockState wouldSurvive;

    /**
     * Takes only a would-survive state; Minecraft's filter accepts any block predicate.
     */
    public BlockPredicateFilter(BlockState wouldSurvive) {
        this.wouldSurvive = wouldSurvive;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = typed("block_predicate_filter");
        JsonObject predicate = new JsonObject();
        predicate.addProperty("type", "minecraft:would_survive");
        predicate.add("state", DataProvider.stateJson(wouldSurvive));
        json.add("predicate", predicate);
        return json;
    }
}
