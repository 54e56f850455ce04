// Stand-in for Minecraft 1.20.1 (net.minecraft): a placed structure and its pieces (boxes of block positions).
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;

import org.jetbrains.annotations.Nullable;

public class StructureStart {
    public static final StructureStart f_73561_ = new StructureStart(null, List.of());

    private final List<Piece> pieces;

    /**
     * The structure is ignored here; Minecraft's StructureStart keeps it, with the chunk position
     * and reference count.
     */
    public StructureStart(@Nullable ResourceKey<Structure> structure, List<Piece> pieces) {
        this.pieces = List.copyOf(pieces);
    }

    public boolean m_73603_() {
        return !pieces.isEmpty();
    }

    public record Piece(BlockPos from, BlockPos to) {
        public boolean contains(BlockPos pos) {
            return within(pos.m_123341_(), from.m_123341_(), to.m_123341_())
                    && within(pos.m_123342_(), from.m_123342_(), to.m_123342_())
                    && within(pos.m_123343_(), from.m_123343_(), to.m_123343_());
        }

        private static boolean within(int value, int a, int b) {
            return value >= Math.min(a, b) && value <= Math.max(a, b);
        }
    }
}
