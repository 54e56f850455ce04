// Stand-in for Minecraft 1.20.1 (net.minecraft): finds structure templates by id in data/<ns>/structures/<path>.nbt on the class path.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> loaded = new HashMap<>();
    private final ClassLoader resources;

    public StructureTemplateManager() {
        this(Thread.currentThread().getContextClassLoader());
    }

    public StructureTemplateManager(ClassLoader resources) {
        this.resources = resources;
    }

    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return loaded.computeIfAbsent(id, this::load);
    }

    /**
     * Searches only the class path and rethrows read errors; Minecraft's manager also reads
     * resource packs and generated files, logging failures.
     */
    private Optional<StructureTemplate> load(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
        try (InputStream in = resources.getResourceAsStream(path)) {
            if (in == null) {
                return Optional.empty();
            }
            return Optional.of(new StructureTemplate(NbtIo.readCompressed(in)));
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read structure template " + path, e);
        }
    }
}
