/*
 * Writes the mod's worldgen registry entries into generated data. BUILDER links each registry key
 * to the bootstrap method of a mod worldgen class. The constructor passes that builder to the
 * Forge provider, which runs the bootstraps against the registry lookup and saves the entries for
 * the "ancestralmod" namespace.
 */
package fr.lorrolio.ancestralmod.datagen;

import fr.lorrolio.ancestralmod.worldgen.ModBiomeModifiers;
import fr.lorrolio.ancestralmod.worldgen.ModConfiguredFeatures;
import fr.lorrolio.ancestralmod.worldgen.ModPlacedFeatures;
import fr.lorrolio.ancestralmod.worldgen.ModProcessorLists;
import fr.lorrolio.ancestralmod.worldgen.ModStructures;
import fr.lorrolio.ancestralmod.worldgen.ModTemplatePools;
import fr.lorrolio.ancestralmod.worldgen.biome.ModBiomes;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class ModWorldGenProvider extends DatapackBuiltinEntriesProvider {
    /**
     * Seven registries are filled: six named by Registries fields and the Forge biome modifier
     * registry. Each one gets the bootstrap of the matching mod class.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder().
            m_254916_(Registries.f_256948_, ModTemplatePools::bootstrap).
            m_254916_(Registries.f_256944_, ModStructures::bootstrap).
            m_254916_(Registries.f_257011_, ModProcessorLists::bootstrap).
            m_254916_(Registries.f_256911_, ModConfiguredFeatures::bootstrap).
            m_254916_(Registries.f_256988_, ModPlacedFeatures::bootstrap).
            m_254916_(Registries.f_256952_, ModBiomes::bootstrap)
            .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::bootstrap);

    public ModWorldGenProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> registries) {
        // Set.of("ancestralmod") limits the output to that one namespace.
        super(pOutput, registries, BUILDER, Set.of("ancestralmod"));
    }
}
