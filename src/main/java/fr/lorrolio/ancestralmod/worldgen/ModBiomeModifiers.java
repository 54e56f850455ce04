/*
 * Declares two Forge biome modifiers that add this mod's ore placed features to world generation.
 * Each public key is built by registerKey in the ancestralmod namespace. bootstrap registers an
 * AddFeaturesBiomeModifier under each key, and each modifier resolves a placed-feature key that
 * ModPlacedFeatures declares and registers.
 */
package fr.lorrolio.ancestralmod.worldgen;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBiomeModifiers {
    public static final ResourceKey<BiomeModifier> ADD_ANCYTHIUM_ORE = registerKey("add_ancythium_ore");
    public static final ResourceKey<BiomeModifier> ADD_VERDANITE_ORE = registerKey("add_verdanite_ore");

    public static void bootstrap(BootstapContext<BiomeModifier> context) {
        var placedFeatures = context.m_255420_(Registries.f_256988_);
        var biomes = context.m_255420_(Registries.f_256952_);


        // Both modifiers target the same biome tag and the UNDERGROUND_ORES decoration step. They
        // differ only in which placed feature they add.
        context.m_255272_(ADD_ANCYTHIUM_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.ANCYTHIUM_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_VERDANITE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.VERDANITE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
    }

    /**
     * Keys go into the Forge biome-modifier registry under the ancestralmod namespace, so two
     * fields given the same name would produce the same key.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS, new ResourceLocation("ancestralmod", name));
    }
}
