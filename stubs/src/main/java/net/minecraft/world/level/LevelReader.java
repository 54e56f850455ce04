// Stand-in for Minecraft 1.20.1 (net.minecraft): a readable world (block states and block entities).
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
