// Stand-in for Minecraft 1.20.1 (net.minecraft): the settings a structure template is placed with.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructurePlaceSettings {
}
