/*
 * Describes for JEI a four-input, one-output forge recipe and supplies the fixed list of recipes
 * it shows. ModJEIPlugin builds one instance with JEI's gui helper to register the category, then
 * calls the static registerRecipes to hand over the ForgeRecipe list. When a recipe is displayed,
 * JEI asks setRecipe to place each ItemStack of a ForgeRecipe into fixed slots over the 176×75
 * background texture.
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
import net.minecraft.world.item.ItemStack;

public class AncestralForgeCategory implements IRecipeCategory<AncestralForgeCategory.ForgeRecipe> {

    /**
     * UID and RECIPE_TYPE use the same namespace and path; RECIPE_TYPE is the key that ties
     * recipes, this category and the screen click area together.
     */
    public static final ResourceLocation UID = new ResourceLocation("ancestralmod", "ancestral_forge");
    public static final RecipeType<ForgeRecipe> RECIPE_TYPE = RecipeType.create("ancestralmod", "ancestral_forge", ForgeRecipe.class);
    private final IDrawable background;
    private final IDrawable icon;

    public AncestralForgeCategory(final IGuiHelper guiHelper) {
        // Takes the 176×75 region from the texture's top-left corner. getWidth and getHeight
        // return the same numbers, so the background and the layout must be changed together.
        background = guiHelper.createDrawable(new ResourceLocation("ancestralmod", "textures/gui/ancestral_forge_gui.png"), 0, 0, 176, 75);
        icon = guiHelper.createDrawableItemStack(new ItemStack(ModBlocks.ANCESTRAL_FORGE.get()));
    }

    @Override
    public RecipeType<ForgeRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        // Returns a literal component, so the title is the same in every language.
        return Component.m_237113_("Ancestral Forge");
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
    public void setRecipe(final IRecipeLayoutBuilder builder, final ForgeRecipe recipe, final IFocusGroup focuses) {
        // Slot coordinates are pixels relative to the background's top-left. input1 to input4 map
        // to four positions, and a recipe always fills all four input slots plus the output.
        builder.addSlot(RecipeIngredientRole.INPUT, 33, 19).addItemStack(recipe.input1);
        builder.addSlot(RecipeIngredientRole.INPUT, 20, 43).addItemStack(recipe.input2);
        builder.addSlot(RecipeIngredientRole.INPUT, 46, 43).addItemStack(recipe.input3);
        builder.addSlot(RecipeIngredientRole.INPUT, 109, 11).addItemStack(recipe.input4);
        builder.addSlot(RecipeIngredientRole.OUTPUT, 108, 53).addItemStack(recipe.output);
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
     * The recipes are hard-coded here rather than read from recipe data, so adding a forge recipe
     * means adding a ForgeRecipe to this list.
     */
    public static void registerRecipes(final IRecipeRegistration registration) {
        final List<ForgeRecipe> recipes = new ArrayList<>();
        // All three recipes share the heart and the handle. Only the head, the mold and the
        // resulting tool vary, and the mold goes in input4's slot.
        recipes.add(new ForgeRecipe(
                new ItemStack(ModItems.ANCESTRAL_HEART.get()),
                new ItemStack(ModItems.ANCESTRAL_PICKAXE_HEAD.get()),
                new ItemStack(ModItems.ANCESTRAL_HANDLE.get()),
                new ItemStack(ModItems.PICKAXE_MOLD.get()),
                new ItemStack(ModItems.ANCESTRAL_PICKAXE.get()))
        );
        recipes.add(new ForgeRecipe(
                new ItemStack(ModItems.ANCESTRAL_HEART.get()),
                new ItemStack(ModItems.ANCESTRAL_SHOVEL_HEAD.get()),
                new ItemStack(ModItems.ANCESTRAL_HANDLE.get()),
                new ItemStack(ModItems.SHOVEL_MOLD.get()),
                new ItemStack(ModItems.ANCESTRAL_SHOVEL.get()))
        );
        recipes.add(new ForgeRecipe(
                new ItemStack(ModItems.ANCESTRAL_HEART.get()),
                new ItemStack(ModItems.ANCESTRAL_AXE_HEAD.get()),
                new ItemStack(ModItems.ANCESTRAL_HANDLE.get()),
                new ItemStack(ModItems.AXE_MOLD.get()),
                new ItemStack(ModItems.ANCESTRAL_AXE.get()))
        );
        registration.addRecipes(RECIPE_TYPE, recipes);
    }

    /**
     * Holds exactly the five stacks setRecipe reads, in that fixed role order; the fields are
     * final and set once in the constructor.
     */
    public static class ForgeRecipe {
        public final ItemStack input1;
        public final ItemStack input2;
        public final ItemStack input3;
        public final ItemStack input4;
        public final ItemStack output;

        public ForgeRecipe(final ItemStack input1, final ItemStack input2, final ItemStack input3, final ItemStack input4, final ItemStack output) {
            this.input1 = input1;
            this.input2 = input2;
            this.input3 = input3;
            this.input4 = input4;
            this.output = output;
        }
    }

}
