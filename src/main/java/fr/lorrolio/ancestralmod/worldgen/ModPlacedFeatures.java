/*
 * Gives each configured feature from ModConfiguredFeatures its placement rules and registers the
 * result as a placed feature under a key in the ancestralmod namespace. bootstrap fetches each
 * configured feature through the context by its key. It then builds a modifier list, with
 * ModOrePlacement, with a vanilla vegetation helper or by hand, and hands both to register, which
 * stores a PlacedFeature. The two ore keys declared here are the ones ModBiomeModifiers adds to
 * biomes.
 */
package fr.lorrolio.ancestralmod.worldgen;

import fr.lorrolio.ancestralmod.block.ModBlocks;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class ModPlacedFeatures {
    public static final ResourceKey<PlacedFeature> ANCYTHIUM_ORE_PLACED_KEY = registerKey("ancythium_ore_placed");
    public static final ResourceKey<PlacedFeature> VERDANITE_ORE_PLACED_KEY = registerKey("verdanite_ore_placed");
    public static final ResourceKey<PlacedFeature> ORBAYA_PLACED_KEY = registerKey("orbaya_placed");
    public static final ResourceKey<PlacedFeature> ORBAYA_GIANT_PLACED_KEY = registerKey("orbaya_giant_placed");
    public static final ResourceKey<PlacedFeature> RUINS_VINES_PLACED_KEY = registerKey("ruins_vines_placed");
    public static final ResourceKey<PlacedFeature> RUINS_FERNS_PLACED_KEY = registerKey("ruins_ferns_placed");
    public static final ResourceKey<PlacedFeature> RUINS_TALL_GRASS_PLACED_KEY = registerKey("ruins_tall_grass_placed");

    public static void bootstrap(BootstapContext<PlacedFeature> context) {
        // Configured features are fetched by key rather than built here, so each key used below
        // must be one that ModConfiguredFeatures.bootstrap registers.
        var configuredFeatures = context.m_255420_(Registries.f_256911_);

        // Ancythium gets 12 vein attempts per chunk, placed between heights -64 and 80.
        register(context, ANCYTHIUM_ORE_PLACED_KEY,
                configuredFeatures.m_255043_(ModConfiguredFeatures.OVERWORLD_ANCYTHIUM_ORE_KEY),
                ModOrePlacement.commonOrePlacement(12,
                        HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(80))));

        // Verdanite gets fewer attempts, 7 per chunk, over a wider band from -80 to 80, built with
        // a different HeightRangePlacement factory than ancythium's.
        register(context, VERDANITE_ORE_PLACED_KEY,
                configuredFeatures.m_255043_(ModConfiguredFeatures.OVERWORLD_VERDANITE_ORE_KEY),
                ModOrePlacement.commonOrePlacement(7,
                        HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-80),
                                VerticalAnchor.m_158922_(80))));

        // Both orbaya trees pass the sapling block to the same VegetationPlacements helper. They
        // differ only in the numbers given to PlacementUtils.m_195364_: 8, 0.1 and 2 here, against
        // 1, 0.1 and 1 for the giant tree.
        register(context, ORBAYA_PLACED_KEY,
                configuredFeatures.m_255043_(ModConfiguredFeatures.ORBAYA_KEY),
                VegetationPlacements.m_195481_(
                        PlacementUtils.m_195364_(8, 0.1f, 2),
                        ModBlocks.ORBAYA_SAPLING.get()));

        register(context, ORBAYA_GIANT_PLACED_KEY,
                configuredFeatures.m_255043_(ModConfiguredFeatures.ORBAYA_GIANT_KEY),
                VegetationPlacements.m_195481_(
                        PlacementUtils.m_195364_(1, 0.1f, 1),
                        ModBlocks.ORBAYA_SAPLING.get()));

        // Each attempt is spread over the chunk and between heights 64 and 100, where walls and
        // trees give the vines something to hang on, and kept to the biome.
        register(context, RUINS_VINES_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.RUINS_VINES_KEY),
                List.of(PlacementUtils.m_195364_(50, 0.1f, 2), InSquarePlacement.m_191715_(),
                        HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(64), VerticalAnchor.m_158922_(100)),
                        BiomeFilter.m_191561_()));

        // Unlike the vines, ferns and tall grass have no explicit height range. The shared
        // PlacementUtils.f_195352_ modifier takes that position in the list, between spreading and
        // the biome filter.
        register(context, RUINS_FERNS_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.RUINS_FERNS_KEY),
                List.of(PlacementUtils.m_195364_(12, 0.1f, 2), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195352_,
                        BiomeFilter.m_191561_()));

        // Tall grass differs from ferns only in its first count argument, 20 against 12.
        register(context, RUINS_TALL_GRASS_PLACED_KEY,
                configuredFeatures.m_255043_(ModConfiguredFeatures.RUINS_TALL_GRASS_KEY),
                List.of(PlacementUtils.m_195364_(20, 0.1f, 2), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195352_,
                        BiomeFilter.m_191561_()));
    }

    /**
     * Keys go to the placed-feature registry. Changing a name string changes the id that
     * ModBiomeModifiers resolves through the two ore key fields.
     */
    private static ResourceKey<PlacedFeature> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("ancestralmod", name));
    }

    private static void register(BootstapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key,
            Holder<ConfiguredFeature<?, ?>> configuration,
            List<PlacementModifier> modifiers) {
        // List.copyOf gives the PlacedFeature an unmodifiable list that later changes to the
        // caller's list cannot reach. It also throws a NullPointerException if any modifier is
        // null.
        context.m_255272_(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }
}
