// Stand-in for Minecraft 1.20.1 (net.minecraft): the sink data providers write their files through.
package net.minecraft.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CachedOutput {
    private final List<Path> writtenPaths = new ArrayList<>();
    private int unchangedFiles;

    /**
     * Needs no hash, comparing bytes on disk; the game's writeIfNeeded also takes a content
     * HashCode.
     */
    public void writeIfNeeded(Path path, byte[] content) {
        try {
            if (Files.exists(path) && Arrays.equals(Files.readAllBytes(path), content)) {
                unchangedFiles++;
            } else {
                Path parent = path.getParent();
                if (parent != null) {
                    Files.createDirectories(parent);
                }
                Files.write(path, content);
            }
            writtenPaths.add(path);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not write " + path, e);
        }
    }

    public List<Path> writtenPaths() {
        return Collections.unmodifiableList(writtenPaths);
    }

    public int unchangedFiles() {
        return unchangedFiles;
    }
}
