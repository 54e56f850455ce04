// Stand-in for Minecraft 1.20.1 (net.minecraft): a pool of structure pieces used by jigsaw structures (worldgen/template_pool registry entry).
package net.minecraft.world.level.levelgen.structure.pools;

public class StructureTemplatePool {
}
