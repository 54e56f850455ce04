/*
 * Defines the ruins biome for data generation and the blocks that cover its ground. bootstrap
 * registers the biome built by ruinsBiome under RUINS_BIOME. makeSurfaceRules returns layers that
 * apply only inside that same biome. Because the key links them, the biome entry, the surface
 * rules and the region that places the biome must all use RUINS_BIOME.
 */
package fr.lorrolio.ancestralmod.worldgen.biome;

import fr.lorrolio.ancestralmod.block.ModBlocks;
import fr.lorrolio.ancestralmod.worldgen.ModPlacedFeatures;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.AmbientMoodSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.SurfaceRules;

public class ModBiomes {
	/**
	 * Key in the ancestralmod namespace with path ruins_biome. It names the entry that bootstrap
	 * writes and is the biome that makeSurfaceRules tests for.
	 */
	public static final ResourceKey<Biome> RUINS_BIOME =
			ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("ancestralmod", "ruins_biome"));

	public static void bootstrap(BootstapContext<Biome> context) {
		context.m_255272_(RUINS_BIOME, ruinsBiome(context));
	}

	public static Biome ruinsBiome(BootstapContext<Biome> context) {
		MobSpawnSettings.Builder mobSpawnSettings = new MobSpawnSettings.Builder();

		// The builder gets two registry lookups from the bootstrap context, and the placed-feature
		// keys added below are looked up against them.
		BiomeGenerationSettings.Builder biomeGenerationSettings = new BiomeGenerationSettings
				.Builder(context.m_255420_(Registries.f_256988_), context.m_255420_(Registries.f_257003_));

		// All five features go into the vegetal decoration step in this order: the two ORBAYA
		// features first, then vines, ferns and tall grass.
		biomeGenerationSettings.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, ModPlacedFeatures.ORBAYA_PLACED_KEY);
		biomeGenerationSettings.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, ModPlacedFeatures.ORBAYA_GIANT_PLACED_KEY);

		biomeGenerationSettings.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, ModPlacedFeatures.RUINS_VINES_PLACED_KEY);
		biomeGenerationSettings.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, ModPlacedFeatures.RUINS_FERNS_PLACED_KEY);
		biomeGenerationSettings.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, ModPlacedFeatures.RUINS_TALL_GRASS_PLACED_KEY);

		// No entries are added to the spawn builder, so the biome gets no spawns of its own. The
		// two 0.6F arguments and the colour values are passed on exactly as written.
		return new Biome.BiomeBuilder().m_264558_(true).m_47611_(0.6F).m_47609_(0.6F).m_47601_(biomeGenerationSettings.m_255380_())
				.m_47605_(mobSpawnSettings.m_48381_())
				.m_47603_(new BiomeSpecialEffects.Builder().m_48034_(0x3D5A6F).m_48037_(0x0D0E13).m_48040_(0x7FA5C3)
						.m_48019_(0x85928F).m_48043_(0x5A9B3F).m_48045_(0x5A9B3F).m_48027_(AmbientMoodSettings.f_47387_).m_48018_())
				.m_47592_();
	}

	public static SurfaceRules.RuleSource makeSurfaceRules() {
		// Each rule places the default state of a mod block, and both rules are reused in the two
		// branches below.
		final SurfaceRules.RuleSource moss = SurfaceRules.m_189390_(ModBlocks.RUINS_MOSS.get().m_49966_()),
				stone = SurfaceRules.m_189390_(ModBlocks.RUINS_STONE.get().m_49966_());
		// Everything sits under a condition on RUINS_BIOME, so other biomes skip these rules.
		// SurfaceRules.f_189375_ and SurfaceRules.f_189376_ each lead to the same choice: stone
		// where the Noises.f_189265_ test at 0.60 passes, and otherwise moss. Stone is listed
		// first so it is tried first, and moss is the fallback.
		return SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.m_189416_(RUINS_BIOME),
				SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189375_,
						SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.m_189409_(Noises.f_189265_, 0.60),
								stone), moss)),
						SurfaceRules.m_189394_(SurfaceRules.f_189376_, SurfaceRules.m_198272_(
								SurfaceRules.m_189394_(SurfaceRules.m_189409_(Noises.f_189265_, 0.60), stone), moss)))));
	}
}
