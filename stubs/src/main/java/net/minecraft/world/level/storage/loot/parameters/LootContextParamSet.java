// Stand-in for Minecraft 1.20.1 (net.minecraft): a kind of loot table (block, entity, chest...), written as the table's "type".
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParamSet(ResourceLocation name) {
}
