/*
 * Declares recipe serializers for the three ancestral machines under the "ancestralmod" namespace
 * through one deferred register. Each entry's supplier returns the serializer's shared INSTANCE.
 * The RegistryObject holders only resolve after register has attached SERIALIZERS to the mod event
 * bus and registration has run.
 */
package fr.lorrolio.ancestralmod.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "ancestralmod");

    /**
     * The name "ancestral_forge" joins the namespace to form the id
     * "ancestralmod:ancestral_forge"; the infuser and purifier entries follow the same pattern.
     */
    public static final RegistryObject<RecipeSerializer<AncestralForgeRecipe>> ANCESTRAL_FORGE_SERIALIZER =
            SERIALIZERS.register("ancestral_forge", () -> AncestralForgeRecipe.Serializer.INSTANCE);

    public static final RegistryObject<RecipeSerializer<AncestralInfuserRecipe>> ANCESTRAL_INFUSER_SERIALIZER =
            SERIALIZERS.register("ancestral_infuser", () -> AncestralInfuserRecipe.Serializer.INSTANCE);

    public static final RegistryObject<RecipeSerializer<AncestralPurifierRecipe>> ANCESTRAL_PURIFIER_SERIALIZER =
            SERIALIZERS.register("ancestral_purifier", () -> AncestralPurifierRecipe.Serializer.INSTANCE);

    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
    }
}
