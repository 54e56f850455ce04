// Stand-in for Forge 47: tells data providers whether a resource (model, texture) exists.
package net.minecraftforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    public static final ResourceType MODEL = new ResourceType("assets", "models", ".json");
    public static final ResourceType TEXTURE = new ResourceType("assets", "textures", ".png");

    private final List<Path> existingFolders;
    private final boolean enabled;
    private final Set<String> generated = new HashSet<>();

    public ExistingFileHelper(Collection<Path> existingFolders, boolean enabled) {
        this.existingFolders = List.copyOf(existingFolders);
        this.enabled = enabled;
    }

    public boolean exists(ResourceLocation location, ResourceType type) {
        if (!enabled) {
            return true;
        }
        // Any minecraft location counts as existing without a lookup, where Forge checks it in the
        // game's own resources.
        if (location.m_135827_().equals("minecraft")) {
            return true;
        }
        String path = type.path(location);
        if (generated.contains(path)) {
            return true;
        }
        for (Path folder : existingFolders) {
            if (Files.exists(folder.resolve(path))) {
                return true;
            }
        }
        return Thread.currentThread().getContextClassLoader().getResource(path) != null;
    }

    public void trackGenerated(ResourceLocation location, ResourceType type) {
        generated.add(type.path(location));
    }

    public record ResourceType(String packFolder, String prefix, String suffix) {
        String path(ResourceLocation location) {
            return packFolder + "/" + location.m_135827_() + "/" + prefix + "/" + location.m_135815_() + suffix;
        }
    }
}
