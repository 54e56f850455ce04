// Stand-in for Minecraft 1.20.1 (net.minecraft): a two-by-two giant trunk.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

public class GiantTrunkPlacer extends TrunkPlacer {
    public GiantTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected String typeName() {
        return "minecraft:giant_trunk_placer";
    }
}
