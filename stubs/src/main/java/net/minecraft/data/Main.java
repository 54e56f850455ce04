// Stand-in for Minecraft 1.20.1 (net.minecraft): the data generation start (writes src/generated/resources).
package net.minecraft.data;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;

public class Main {
    public static void main(String[] args) {
        Path gameDir = Paths.get("run");
        // The game's data main defaults --output to a folder named generated; this stub writes to
        // src/generated/resources instead.
        Path output = Paths.get("src", "generated", "resources");
        List<Path> existing = new ArrayList<>();
        boolean validate = false;
        boolean server = false;
        boolean client = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--gameDir" -> gameDir = Paths.get(valueOf(args, ++i));
                case "--output" -> output = Paths.get(valueOf(args, ++i));
                case "--existing" -> existing.add(Paths.get(valueOf(args, ++i)));
                case "--validate" -> validate = true;
                case "--server" -> server = true;
                case "--client" -> client = true;
                case "--all" -> {
                    server = true;
                    client = true;
                }
                // Options the game's data main accepts, such as --reports, --dev, --input or
                // --mod, are rejected here as unknown.
                default -> throw new IllegalArgumentException("Unknown argument " + args[i]);
            }
        }
        // With neither --server nor --client, this stub runs both sides; the game's data main runs
        // a side only when --all or that side's flag is given.
        if (!server && !client) {
            server = true;
            client = true;
        }
        DataGenerator generator = runDataGeneration(gameDir, output, existing, validate, server, client);
        CachedOutput written = generator.lastOutput();
        System.out.println("Data generation: " + generator.providersToRun().size() + " providers wrote "
                + written.writtenPaths().size() + " files (" + written.unchangedFiles() + " unchanged) into " + output.toAbsolutePath());
    }

    private static String valueOf(String[] args, int index) {
        if (index >= args.length) {
            throw new IllegalArgumentException("Missing value after " + args[index - 1]);
        }
        return args[index];
    }

    public static DataGenerator runDataGeneration(Path gameDir, Path output, Collection<Path> existing, boolean validate,
            boolean server, boolean client) {
        ModLoader.loadMods(gameDir);
        DataGenerator generator = new DataGenerator(output);
        ExistingFileHelper existingFileHelper = new ExistingFileHelper(existing, validate);
        CompletableFuture<HolderLookup.Provider> lookupProvider = CompletableFuture.completedFuture(new RegistryAccess());
        for (String modId : ModLoader.loadedModIds()) {
            ModLoader.modBus(modId).post(new GatherDataEvent(modId, generator, existingFileHelper, lookupProvider, server, client));
        }
        generator.run();
        return generator;
    }
}
