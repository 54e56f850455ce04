/*
 * Defines a four-ingredient recipe in which the ingredient at each index must accept the item in
 * the same container slot, in a fixed order. The recipe hands back the shared Type and Serializer
 * singletons from m_6671_ and m_7707_. The serializer builds recipes from JSON with an output
 * object and an ingredients array. It exchanges them over the network as a count, then each
 * ingredient, then the output.
 */
package fr.lorrolio.ancestralmod.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class AncestralForgeRecipe implements Recipe<SimpleContainer> {

    private final ResourceLocation id;
    private final ItemStack output;
    /**
     * The ingredient at index i is tested against container slot i.
     */
    private final NonNullList<Ingredient> recipeItems;

    public AncestralForgeRecipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {

        // When m_5776_ is true, the slots are not inspected and the result is false.
        if(pLevel.m_5776_()) {
            return false;
        }
        // Slots 0 to 3 are compared with ingredients 0 to 3 one by one, with no swapping. For
        // example, an item that fits ingredient 0 but sits in slot 1 fails. The list therefore
        // needs at least four entries, which the JSON path always gives.
        return recipeItems.get(0).test(pContainer.m_8020_(0)) &&
                recipeItems.get(1).test(pContainer.m_8020_(1)) &&
                recipeItems.get(2).test(pContainer.m_8020_(2)) &&
                recipeItems.get(3).test(pContainer.m_8020_(3));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess pRegistryAccess) {
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Every width and height is accepted, so grid size never rules this recipe out.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    // Le Type
    public static class Type implements RecipeType<AncestralForgeRecipe> {
        public static final Type INSTANCE = new Type();
        public static final String ID = "ancestral_forge";
    }

    // Le Serializer
    public static class Serializer implements RecipeSerializer<AncestralForgeRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("ancestralmod", "ancestral_forge");

        @Override
        public AncestralForgeRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // The list starts as four entries of Ingredient.f_43901_. The loop overwrites one
            // entry per JSON element, so an array of two leaves indices 2 and 3 at f_43901_, and
            // those are still tested during matching.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(4, Ingredient.f_43901_);

            for (int i = 0; i < ingredients.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new AncestralForgeRecipe(pRecipeId, output, inputs);
        }

        @Override
        public @Nullable AncestralForgeRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            // The size comes from the first integer in the buffer, which m_6178_ writes as the
            // ingredient count. Both methods must keep the same field order: count, each
            // ingredient, then the output.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(pBuffer.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(pBuffer));
            }

            ItemStack output = pBuffer.m_130267_();
            return new AncestralForgeRecipe(pRecipeId, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, AncestralForgeRecipe pRecipe) {
            pBuffer.writeInt(pRecipe.m_7527_().size());

            for (Ingredient ingredient : pRecipe.m_7527_()) {
                ingredient.m_43923_(pBuffer);
            }
            // m_8043_ ignores its argument in this class, so passing null works here.
            pBuffer.m_130055_(pRecipe.m_8043_(null));
        }
    }
}
