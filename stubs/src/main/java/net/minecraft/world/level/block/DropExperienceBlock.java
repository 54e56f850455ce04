// Stand-in for Minecraft 1.20.1 (net.minecraft): a block (an ore) that gives experience in a range when mined.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DropExperienceBlock extends Block {
    /**
     * xpRange is ignored in this stub; Minecraft drops experience from that range when the block
     * is mined.
     */
    public DropExperienceBlock(BlockBehaviour.Properties properties, IntProvider xpRange) {
        super(properties);
    }
}
