// Stand-in for Minecraft 1.20.1 (net.minecraft): collects data providers and runs them into one output folder.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataGenerator {
    private static final Logger LOGGER = LoggerFactory.getLogger(DataGenerator.class);

    private final PackOutput packOutput;
    private final Map<String, DataProvider> providersToRun = new LinkedHashMap<>();
    private final List<DataProvider> allProviders = new ArrayList<>();
    private CachedOutput lastOutput;

    /**
     * Takes only the folder; the game's constructor also takes a game version and an
     * always-generate flag.
     */
    public DataGenerator(Path outputFolder) {
        this.packOutput = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return packOutput;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        String name = provider.getName();
        if (allProviders.stream().anyMatch(added -> added.getName().equals(name))) {
            throw new IllegalStateException("Duplicate provider: " + name);
        }
        allProviders.add(provider);
        if (run) {
            providersToRun.put(name, provider);
        }
        return provider;
    }

    public CachedOutput run() {
        CachedOutput output = new CachedOutput();
        for (DataProvider provider : providersToRun.values()) {
            int before = output.writtenPaths().size();
            long start = System.nanoTime();
            provider.run(output).join();
            LOGGER.info("{} wrote {} files in {} ms", provider.getName(), output.writtenPaths().size() - before,
                    (System.nanoTime() - start) / 1_000_000);
        }
        lastOutput = output;
        return output;
    }

    public List<DataProvider> providersToRun() {
        return List.copyOf(providersToRun.values());
    }

    public CachedOutput lastOutput() {
        return lastOutput;
    }
}
