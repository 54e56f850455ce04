// Stand-in for Minecraft 1.20.1 (net.minecraft): where a click hit a block (point, face, block position).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult {
    /**
     * All arguments are dropped; the game's result keeps them.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
    }
}
