// Stand-in for Minecraft 1.20.1 (net.minecraft): changes blocks of a structure template as it is placed.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

import org.jetbrains.annotations.Nullable;

public abstract class StructureProcessor {
    @Nullable
    public StructureTemplate.StructureBlockInfo m_7382_(LevelReader level, BlockPos offset, BlockPos pos,
            StructureTemplate.StructureBlockInfo blockInfo, StructureTemplate.StructureBlockInfo relativeBlockInfo,
            StructurePlaceSettings settings) {
        return relativeBlockInfo;
    }

    protected abstract StructureProcessorType<?> m_6953_();

    /**
     * Public accessor absent from Minecraft's class, where m_6953_ stays protected.
     */
    public final StructureProcessorType<?> processorType() {
        return m_6953_();
    }
}
