/*
 * Declares the configured features behind this mod's world generation: two ore veins, a normal and
 * a giant tree built from the orbaya log and leaf blocks, and three simple vegetation features.
 * registerKey builds each key. bootstrap pairs each key with a Feature and its configuration, and
 * passes them through the private register helper. ModPlacedFeatures looks up each of these keys
 * to attach placement rules.
 */
package fr.lorrolio.ancestralmod.worldgen;

import fr.lorrolio.ancestralmod.block.ModBlocks;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.GiantTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class ModConfiguredFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_ANCYTHIUM_ORE_KEY = registerKey("ancythium_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_VERDANITE_ORE_KEY = registerKey("verdanite_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORBAYA_KEY = registerKey("orbaya");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORBAYA_GIANT_KEY = registerKey("orbaya_giant");
    public static final ResourceKey<ConfiguredFeature<?, ?>> RUINS_VINES_KEY = registerKey("ruins_vines");
    public static final ResourceKey<ConfiguredFeature<?, ?>> RUINS_FERNS_KEY = registerKey("ruins_ferns");
    public static final ResourceKey<ConfiguredFeature<?, ?>> RUINS_TALL_GRASS_KEY = registerKey("ruins_tall_grass");

    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        // Each target pairs a match test on a block tag with a state of an ore block. The ordinary
        // ancythium ore replaces blocks in the first tag and the deepslate variant replaces blocks
        // in the second, so one vein switches variant with the block it lands in.
        List<OreConfiguration.TargetBlockState> overworldAncythiumOres = List.of(OreConfiguration.m_161021_(new TagMatchTest(BlockTags.f_144266_), ModBlocks.ANCYTHIUM_ORE.get().m_49966_()),
                OreConfiguration.m_161021_(new TagMatchTest(BlockTags.f_144267_), ModBlocks.ANCYTHIUM_DEEPSLATE_ORE.get().m_49966_()));

        // The second OreConfiguration argument is the vein size: ancythium veins use 9, more than
        // twice verdanite's 4 below.
        register(context, OVERWORLD_ANCYTHIUM_ORE_KEY, Feature.f_65731_, new OreConfiguration(overworldAncythiumOres, 9));

        List<OreConfiguration.TargetBlockState> overworldVerdaniteOres = List.of(OreConfiguration.m_161021_(new TagMatchTest(BlockTags.f_144266_), ModBlocks.VERDANITE_ORE.get().m_49966_()),
                OreConfiguration.m_161021_(new TagMatchTest(BlockTags.f_144267_), ModBlocks.VERDANITE_DEEPSLATE_ORE.get().m_49966_()));

        register(context, OVERWORLD_VERDANITE_ORE_KEY, Feature.f_65731_, new OreConfiguration(overworldVerdaniteOres, 4));

        // StraightTrunkPlacer(4, 8, 0) gives a base height of 4 plus random extras up to 8 and 0,
        // so trunks run from 4 to 12 blocks. Foliage is a blob with constant radius 2, offset 0
        // and height 2. The two-layer feature size is (1, 0, 1).
        register(context, ORBAYA_KEY, Feature.f_65760_, new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.m_191382_(ModBlocks.ORBAYA_LOG.get()),
                new StraightTrunkPlacer(4, 8, 0),
                BlockStateProvider.m_191382_(ModBlocks.ORBAYA_LEAVES.get()),
                new BlobFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 2),
                new TwoLayersFeatureSize(1, 0, 1)).m_68251_());

        // Only the trunk placer differs from the normal tree: a two-by-two GiantTrunkPlacer with
        // base 10 and random extras up to 2 and 19, so heights range from 10 to 31. Leaves and
        // feature size are the same as the normal tree's.
        register(context, ORBAYA_GIANT_KEY, Feature.f_65760_, new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.m_191382_(ModBlocks.ORBAYA_LOG.get()),
                new GiantTrunkPlacer(10, 2, 19),
                BlockStateProvider.m_191382_(ModBlocks.ORBAYA_LEAVES.get()),
                new BlobFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 2),
                new TwoLayersFeatureSize(1, 0, 1)).m_68251_());

        // The vines feature takes no settings, so it gets the shared empty configuration. Its
        // count and its band of heights come from RUINS_VINES_PLACED_KEY in ModPlacedFeatures.
        register(context, RUINS_VINES_KEY, Feature.f_65776_, NoneFeatureConfiguration.f_67816_);

        // Ferns and tall grass reuse one simple-block feature, each with a single fixed vanilla
        // block state provider. The two entries differ only in the block.
        register(context, RUINS_FERNS_KEY, Feature.f_65741_,
                new SimpleBlockConfiguration(BlockStateProvider.m_191382_(Blocks.f_50360_)));

        register(context, RUINS_TALL_GRASS_KEY, Feature.f_65741_,
                new SimpleBlockConfiguration(BlockStateProvider.m_191382_(Blocks.f_50359_)));
    }

    /**
     * Unlike the other key helpers, this one is public, so code outside the class can also create
     * configured-feature keys in the ancestralmod namespace.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("ancestralmod", name));
    }

    /**
     * The generic bounds tie the configuration type to the feature's own type, so a mismatched
     * pair, such as an ore feature with a tree configuration, fails to compile.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstapContext<ConfiguredFeature<?, ?>> context,
            ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) {
        context.m_255272_(key, new ConfiguredFeature<>(feature, configuration));
    }
}
