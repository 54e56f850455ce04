// Stand-in for Minecraft 1.20.1 (net.minecraft): a kind of recipe (recipes are looked up by type).
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
