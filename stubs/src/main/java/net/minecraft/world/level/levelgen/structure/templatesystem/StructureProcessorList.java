// Stand-in for Minecraft 1.20.1 (net.minecraft): a list of structure processors (worldgen/processor_list registry entry).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;

public class StructureProcessorList {
    private final List<StructureProcessor> processors;

    public StructureProcessorList(List<StructureProcessor> processors) {
        this.processors = List.copyOf(processors);
    }

    public List<StructureProcessor> list() {
        return processors;
    }
}
