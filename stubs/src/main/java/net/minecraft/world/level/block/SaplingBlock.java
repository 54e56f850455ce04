// Stand-in for Minecraft 1.20.1 (net.minecraft): a sapling, which knows the tree grower that would grow it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Never random-ticks or grows here, unlike Minecraft's sapling.
 */
public class SaplingBlock extends Block {
    private final AbstractTreeGrower treeGrower;

    public SaplingBlock(AbstractTreeGrower treeGrower, BlockBehaviour.Properties properties) {
        super(properties);
        this.treeGrower = treeGrower;
    }

    public AbstractTreeGrower treeGrower() {
        return treeGrower;
    }
}
