/*
 * Registers with JEI a two-input infuser category and its hard-coded recipes, following the same
 * path as the other categories: ModJEIPlugin constructs it to register the category, then calls
 * registerRecipes. Inputs are stored as Item and turned into a stack only when setRecipe lays them
 * out.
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

public class AncestralInfuserCategory implements IRecipeCategory<AncestralInfuserCategory.InfuserRecipe> {

    public static final ResourceLocation UID = new ResourceLocation("ancestralmod", "ancestral_infuser");
    public static final RecipeType<InfuserRecipe> RECIPE_TYPE = RecipeType.create("ancestralmod", "ancestral_infuser", InfuserRecipe.class);
    private final IDrawable background;
    private final IDrawable icon;

    public AncestralInfuserCategory(final IGuiHelper guiHelper) {
        // The 176×75 size must match getWidth and getHeight.
        background = guiHelper.createDrawable(new ResourceLocation("ancestralmod", "textures/gui/ancestral_infuser_gui.png"), 0, 0, 176, 75);
        icon = guiHelper.createDrawableItemStack(new ItemStack(ModBlocks.ANCESTRAL_INFUSER.get()));
    }

    @Override
    public RecipeType<InfuserRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Ancestral Infuser");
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
    public void setRecipe(final IRecipeLayoutBuilder builder, final InfuserRecipe recipe, final IFocusGroup focuses) {
        // A new single-item ItemStack is built from each Item every time a recipe is laid out. The
        // output sits at x 67, between the two inputs at 22 and 112.
        builder.addSlot(RecipeIngredientRole.INPUT, 22, 34).addItemStack(new ItemStack(recipe.input1));
        builder.addSlot(RecipeIngredientRole.INPUT, 112, 34).addItemStack(new ItemStack(recipe.input2));
        builder.addSlot(RecipeIngredientRole.OUTPUT, 67, 34).addItemStack(recipe.output);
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
     * Two recipes combine ANCYTHIUM with a vanilla item to yield a ruins block, and the third
     * infuses ANCYTHIUM_INGOT with ANCYTHIUM.
     */
    public static void registerRecipes(final IRecipeRegistration registration) {
        final List<InfuserRecipe> recipes = new ArrayList<>();
        recipes.add(new InfuserRecipe(
                ModItems.ANCYTHIUM.get(),
                Items.f_151016_,
                new ItemStack(ModBlocks.RUINS_MOSS.get())
        ));
        recipes.add(new InfuserRecipe(
                ModItems.ANCYTHIUM.get(),
                Items.f_41905_,
                new ItemStack(ModBlocks.RUINS_STONE.get())
        ));
        recipes.add(new InfuserRecipe(
                ModItems.ANCYTHIUM_INGOT.get(),
                ModItems.ANCYTHIUM.get(),
                new ItemStack(ModItems.INFUSED_ANCYTHIUM.get())
        ));
        registration.addRecipes(RECIPE_TYPE, recipes);
    }

    /**
     * Inputs are plain Items while the output is an ItemStack, so only the output can carry a
     * count or tag.
     */
    public static class InfuserRecipe {
        public final Item input1;
        public final Item input2;
        public final ItemStack output;

        public InfuserRecipe(final Item input1, final Item input2, final ItemStack output) {
            this.input1 = input1;
            this.input2 = input2;
            this.output = output;
        }
    }
}
