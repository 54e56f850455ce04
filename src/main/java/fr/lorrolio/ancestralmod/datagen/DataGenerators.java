/*
 * Runs once per data run when Forge posts GatherDataEvent on the mod bus. It reads the generator's
 * pack output, the existing-file helper and the registry lookup future from the event, then adds
 * each provider under the event's includeServer or includeClient flag, so a run asked only for
 * client assets skips recipes, loot, tags and worldgen, and the reverse. The lookup future is
 * handed on unresolved to the tag and worldgen providers, and this method never waits on it.
 */
package fr.lorrolio.ancestralmod.datagen;

import fr.lorrolio.ancestralmod.AncestralMod;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Adds every data provider of the mod to the data run: server data (recipes, loot tables, block
 * tags, worldgen entries) and client assets (block states, models).
 */
@Mod.EventBusSubscriber(modid = AncestralMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        generator.addProvider(event.includeServer(), new ModRecipeProvider(packOutput));
        // Set.of() lists no loot tables that must exist, and the single entry builds the block
        // tables from ModBlockLootTableProvider under the parameter set it names.
        generator.addProvider(event.includeServer(), new LootTableProvider(packOutput, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(ModBlockLootTableProvider::new, LootContextParamSets.f_81421_))));
        generator.addProvider(event.includeServer(), new ModBlockTagProvider(packOutput, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new ModWorldGenProvider(packOutput, lookupProvider));

        generator.addProvider(event.includeClient(), new ModBlockStateProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModBlockModelProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(packOutput, existingFileHelper));
    }
}
