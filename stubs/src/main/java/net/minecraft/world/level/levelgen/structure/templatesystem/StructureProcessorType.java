// Stand-in for Minecraft 1.20.1 (net.minecraft): the registered type of a structure processor: the codec that reads and writes it.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;

@FunctionalInterface
public interface StructureProcessorType<P extends StructureProcessor> {
    Codec<P> codec();
}
