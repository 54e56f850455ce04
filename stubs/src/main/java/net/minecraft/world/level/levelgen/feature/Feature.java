// Stand-in for Minecraft 1.20.1 (net.minecraft): a kind of world generation feature (ore, tree, ...), identified by its registry name.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class Feature<FC extends FeatureConfiguration> {
    public static final Feature<OreConfiguration> f_65731_ = new Feature<>("ore");
    public static final Feature<TreeConfiguration> f_65760_ = new Feature<>("tree");
    public static final Feature<NoneFeatureConfiguration> f_65776_ = new Feature<>("vines");
    public static final Feature<SimpleBlockConfiguration> f_65741_ = new Feature<>("simple_block");

    private final ResourceLocation name;

    /**
     * Minecraft's Feature takes a codec and gets its name from the registry; this stub stores a
     * fixed minecraft name.
     */
    protected Feature(String vanillaName) {
        this.name = new ResourceLocation("minecraft", vanillaName);
    }

    public ResourceLocation name() {
        return name;
    }

    @Override
    public String toString() {
        return "Feature[" + name + "]";
    }
}
