// Stand-in for the JEI API: what a slot's ingredients are to the recipe.
package mezz.jei.api.recipe;

/**
 * JEI also has CATALYST and RENDER_ONLY roles.
 */
public enum RecipeIngredientRole {
    INPUT,
    OUTPUT
}
