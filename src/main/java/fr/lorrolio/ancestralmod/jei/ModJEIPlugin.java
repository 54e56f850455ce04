/*
 * Wires the three category classes into JEI. JEI finds the class through @JeiPlugin and calls
 * registerCategories before registerRecipes, so each RECIPE_TYPE has a category before recipes of
 * that type arrive. registerGuiHandlers then maps a rectangle on each machine screen to its
 * category's RECIPE_TYPE.
 */
package fr.lorrolio.ancestralmod.jei;

import fr.lorrolio.ancestralmod.screen.AncestralForgeScreen;
import fr.lorrolio.ancestralmod.screen.AncestralInfuserScreen;
import fr.lorrolio.ancestralmod.screen.AncestralPurifierScreen;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class ModJEIPlugin implements IModPlugin {

    public static final ResourceLocation PLUGIN_UID = new ResourceLocation("ancestralmod", "jei_plugin");

    @Override
    public @NotNull ResourceLocation getPluginUid() {
        return PLUGIN_UID;
    }

    @Override
    public void registerCategories(final IRecipeCategoryRegistration registration) {
        // Each category gets the gui helper from the registration's JEI helpers, which its
        // constructor uses to build the background and icon.
        registration.addRecipeCategories(
                new AncestralPurifierCategory(registration.getJeiHelpers().getGuiHelper()),
                new AncestralInfuserCategory(registration.getJeiHelpers().getGuiHelper()),
                new AncestralForgeCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(final @NotNull IRecipeRegistration registration) {
        // These calls pair one-to-one with the categories registered above; a recipe list whose
        // RECIPE_TYPE has no registered category would have nowhere to appear.
        AncestralPurifierCategory.registerRecipes(registration);
        AncestralInfuserCategory.registerRecipes(registration);
        AncestralForgeCategory.registerRecipes(registration);
    }

    @Override
    public void registerGuiHandlers(final IGuiHandlerRegistration registration) {
        // The arguments are x, y, width and height of a clickable area in the screen's GUI
        // coordinates. Clicking it opens JEI on the given recipe type, so each rectangle must stay
        // aligned with its screen's texture.
        registration.addRecipeClickArea(AncestralPurifierScreen.class, 84, 35, 22, 16, AncestralPurifierCategory.RECIPE_TYPE);
        registration.addRecipeClickArea(AncestralInfuserScreen.class, 42, 37, 22, 16, AncestralInfuserCategory.RECIPE_TYPE);
        registration.addRecipeClickArea(AncestralForgeScreen.class, 66, 50, 35, 18, AncestralForgeCategory.RECIPE_TYPE);
    }
}
