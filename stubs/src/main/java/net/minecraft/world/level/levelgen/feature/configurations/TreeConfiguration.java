// Stand-in for Minecraft 1.20.1 (net.minecraft): settings of the tree feature: trunk and foliage blocks and placers, minimum size.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

public class TreeConfiguration implements FeatureConfiguration {
    private final BlockStateProvider trunkProvider;
    private final TrunkPlacer trunkPlacer;
    private final BlockStateProvider foliageProvider;
    private final FoliagePlacer foliagePlacer;
    private final FeatureSize minimumSize;

    private TreeConfiguration(TreeConfigurationBuilder builder) {
        this.trunkProvider = builder.trunkProvider;
        this.trunkPlacer = builder.trunkPlacer;
        this.foliageProvider = builder.foliageProvider;
        this.foliagePlacer = builder.foliagePlacer;
        this.minimumSize = builder.minimumSize;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        // Decorators, dirt provider, force_dirt and ignore_vines are always written at the
        // defaults of Minecraft's builder, which, unlike this stub's builder, can change them.
        json.add("decorators", new JsonArray());
        JsonObject dirt = new JsonObject();
        dirt.addProperty("type", "minecraft:simple_state_provider");
        JsonObject dirtState = new JsonObject();
        dirtState.addProperty("Name", "minecraft:dirt");
        dirt.add("state", dirtState);
        json.add("dirt_provider", dirt);
        json.add("foliage_placer", foliagePlacer.toJson());
        json.add("foliage_provider", foliageProvider.toJson());
        json.addProperty("force_dirt", false);
        json.addProperty("ignore_vines", false);
        json.add("minimum_size", minimumSize.toJson());
        json.add("trunk_placer", trunkPlacer.toJson());
        json.add("trunk_provider", trunkProvider.toJson());
        return json;
    }

    public static class TreeConfigurationBuilder {
        private final BlockStateProvider trunkProvider;
        private final TrunkPlacer trunkPlacer;
        private final BlockStateProvider foliageProvider;
        private final FoliagePlacer foliagePlacer;
        private final FeatureSize minimumSize;

        public TreeConfigurationBuilder(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer,
                BlockStateProvider foliageProvider, FoliagePlacer foliagePlacer, FeatureSize minimumSize) {
            this.trunkProvider = trunkProvider;
            this.trunkPlacer = trunkPlacer;
            this.foliageProvider = foliageProvider;
            this.foliagePlacer = foliagePlacer;
            this.minimumSize = minimumSize;
        }

        public TreeConfiguration m_68251_() {
            return new TreeConfiguration(this);
        }
    }
}
