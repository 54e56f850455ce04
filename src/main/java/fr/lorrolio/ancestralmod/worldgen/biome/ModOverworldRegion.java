/*
 * Places the ruins biome in an overworld TerraBlender region. The constructor fixes the region
 * type and takes the weight. addBiomes feeds climate-to-biome pairs to the mapper. It first adds
 * the vanilla overworld layout with three vanilla biomes swapped for RUINS_BIOME, then adds one
 * more climate point that maps straight to RUINS_BIOME.
 */
package fr.lorrolio.ancestralmod.worldgen.biome;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;

import terrablender.api.Region;
import terrablender.api.RegionType;

public class ModOverworldRegion extends Region {
	public ModOverworldRegion(ResourceLocation name, int weight) {
		super(name, RegionType.OVERWORLD, weight);
	}

	@Override
	public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
		// Range from 0.4 to 1.0, used as the fourth parameter of the extra climate point below.
		Climate.Parameter erosionPeaks = Climate.Parameter.m_186822_(0.4F, 1.0F);
		// Wherever the copied vanilla layout would put one of these three Biomes constants in this
		// region, RUINS_BIOME is used instead.
		addModifiedVanillaOverworldBiomes(mapper, modifiedVanillaOverworldBuilder -> {
			modifiedVanillaOverworldBuilder.replaceBiome(Biomes.f_48202_, ModBiomes.RUINS_BIOME);
			modifiedVanillaOverworldBuilder.replaceBiome(Biomes.f_48176_, ModBiomes.RUINS_BIOME);
			modifiedVanillaOverworldBuilder.replaceBiome(Biomes.f_48157_, ModBiomes.RUINS_BIOME);
		});

		// This entry is added on top of the replaced vanilla ones. The parameters follow
		// constructor order, and the final offset is 0.
		mapper.accept(Pair.of(new Climate.ParameterPoint(
				Climate.Parameter.m_186822_(-0.2F, 0.2F),
				Climate.Parameter.m_186822_(-0.2F, 0.2F),
				Climate.Parameter.m_186822_(0.7F, 1.0F),
				erosionPeaks,
				Climate.Parameter.m_186822_(-0.1F, 0.1F),
				Climate.Parameter.m_186820_(0.0F),
				0), ModBiomes.RUINS_BIOME));
	}
}
