// Stand-in for Minecraft 1.20.1 (net.minecraft): a set of structures sharing one placement (worldgen/structure_set registry entry).
package net.minecraft.world.level.levelgen.structure;

public class StructureSet {
}
