// Stand-in for Minecraft 1.20.1 (net.minecraft): a saved structure piece: its size and blocks (read from a structure .nbt file).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class StructureTemplate {
    /**
     * Reads nothing from the tag, so templates here have no size or blocks; Minecraft loads both
     * from it.
     */
    public StructureTemplate(CompoundTag savedTag) {
    }

    public static List<StructureBlockInfo> processBlockInfos(LevelReader level, BlockPos offset, StructurePlaceSettings settings,
            List<StructureBlockInfo> blocks, List<StructureProcessor> processors) {
        java.util.ArrayList<StructureBlockInfo> result = new java.util.ArrayList<>();
        for (StructureBlockInfo original : blocks) {
            StructureBlockInfo current = original;
            for (StructureProcessor processor : processors) {
                if (current == null) {
                    break;
                }
                current = processor.m_7382_(level, offset, current.f_74675_(), original, current, settings);
            }
            if (current != null) {
                result.add(current);
            }
        }
        return result;
    }

    public record StructureBlockInfo(BlockPos f_74675_, BlockState f_74676_, @Nullable CompoundTag f_74677_) {
    }
}
