// Stand-in for the JEI API: where plugins mark areas of their screens that open recipe categories.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface IGuiHandlerRegistration {
    <C extends AbstractContainerMenu> void addRecipeClickArea(
            Class<? extends AbstractContainerScreen<C>> screenClass, int x, int y, int width, int height, RecipeType<?>... recipeTypes);
}
