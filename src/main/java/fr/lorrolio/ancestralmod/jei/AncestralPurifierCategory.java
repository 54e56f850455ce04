/*
 * Supplies JEI with a purifier category and its single hard-coded recipe, which turns ANCYTHIUM
 * and a vanilla item into ANCESTRAL_SOLUTION. ModJEIPlugin registers the category first and then
 * calls registerRecipes. setRecipe lays out the two Item inputs and the output stack on the
 * purifier background.
 */
package fr.lorrolio.ancestralmod.jei;

import fr.lorrolio.ancestralmod.block.ModBlocks;
import fr.lorrolio.ancestralmod.item.ModItems;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class AncestralPurifierCategory implements IRecipeCategory<AncestralPurifierCategory.PurifierRecipe> {

    public static final ResourceLocation UID = new ResourceLocation("ancestralmod", "ancestral_purifier");
    public static final RecipeType<PurifierRecipe> RECIPE_TYPE = RecipeType.create("ancestralmod", "ancestral_purifier", PurifierRecipe.class);
    private final IDrawable background;
    private final IDrawable icon;

    public AncestralPurifierCategory(final IGuiHelper guiHelper) {
        // The 176×75 region matches getWidth and getHeight.
        background = guiHelper.createDrawable(new ResourceLocation("ancestralmod", "textures/gui/ancestral_purifier_gui.png"), 0, 0, 176, 75);
        icon = guiHelper.createDrawableItemStack(new ItemStack(ModBlocks.ANCESTRAL_PURIFIER.get()));
    }

    @Override
    public RecipeType<PurifierRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Ancestral Purifier");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(final IRecipeLayoutBuilder builder, final PurifierRecipe recipe, final IFocusGroup focuses) {
        // Both inputs sit side by side at x 35 and 60 with the output further right at x 120, and
        // all three share y 34.
        builder.addSlot(RecipeIngredientRole.INPUT, 35, 34).addItemStack(new ItemStack(recipe.input1));
        builder.addSlot(RecipeIngredientRole.INPUT, 60, 34).addItemStack(new ItemStack(recipe.input2));
        builder.addSlot(RecipeIngredientRole.OUTPUT, 120, 34).addItemStack(recipe.output);
    }

    @Override
    public int getWidth() {
        return 176;
    }

    @Override
    public int getHeight() {
        return 75;
    }

    /**
     * Only one recipe is listed, so JEI shows a single page for this category.
     */
    public static void registerRecipes(final IRecipeRegistration registration) {
        final List<PurifierRecipe> recipes = new ArrayList<>();
        recipes.add(new PurifierRecipe(
                ModItems.ANCYTHIUM.get(),
                Items.f_42589_,
                new ItemStack(ModItems.ANCESTRAL_SOLUTION.get())
        ));
        registration.addRecipes(RECIPE_TYPE, recipes);
    }

    /**
     * Same shape as InfuserRecipe: Items for inputs, an ItemStack for the output.
     */
    public static class PurifierRecipe {
        public final Item input1;
        public final Item input2;
        public final ItemStack output;

        public PurifierRecipe(final Item input1, final Item input2, final ItemStack output) {
            this.input1 = input1;
            this.input2 = input2;
            this.output = output;
        }
    }
}
