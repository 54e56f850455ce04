// Stand-in for Minecraft 1.20.1 (net.minecraft): writes the loot tables of its sub providers under data/<ns>/loot_tables.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_tables");
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        Map<ResourceLocation, com.google.gson.JsonObject> written = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders) {
            entry.provider().get().generate((id, table) -> {
                if (written.containsKey(id)) {
                    throw new IllegalStateException("Duplicate loot table " + id);
                }
                written.put(id, table.toJson(entry.paramSet(), id));
            });
        }
        for (ResourceLocation required : requiredTables) {
            if (!written.containsKey(required)) {
                throw new IllegalStateException("Missing built-in table: " + required);
            }
        }
        // Tables are saved without the validation pass the game's provider runs over every table
        // before writing; that pass fails the run on any problem it reports.
        written.forEach((id, json) -> DataProvider.saveStable(output, json, pathProvider.json(id)));
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Loot Tables";
    }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}
