/*
 * Boots the game and the JEI runtime, then checks the categories in order with their recipe
 * counts. It also checks the slot roles and positions of the forge's first recipe with its pickaxe
 * output, and that three click areas are registered.
 */
package fr.lorrolio.ancestralmod.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.lorrolio.ancestralmod.TestGame;
import java.util.stream.Collectors;
import mezz.jei.runtime.StandInJeiRuntime;
import org.junit.jupiter.api.Test;

class JeiTest {
    @Test void pluginRegistersCategoriesRecipesAndClickAreas() {
        TestGame.player();
        var jei = StandInJeiRuntime.start();
        // Each category contributes its uid, its recipe count and a trailing space, so order and
        // counts are checked together.
        assertEquals("ancestralmod:ancestral_purifier 1 ancestralmod:ancestral_infuser 3 ancestralmod:ancestral_forge 3 ", jei.categories().stream()
                .map(c -> c.getRecipeType().getUid() + " " + jei.recipes(c.getRecipeType()).size() + " ").collect(Collectors.joining()));
        var t = AncestralForgeCategory.RECIPE_TYPE;
        assertEquals("INPUT 33,19 INPUT 20,43 INPUT 46,43 INPUT 109,11 OUTPUT 108,53 ancestralmod:ancestral_pickaxe", jei.layout(t, jei.recipes(t).get(0)).slots().stream()
                .map(s -> s.role() + " " + s.x() + "," + s.y()).collect(Collectors.joining(" ")) + " " + jei.recipes(t).get(0).output.m_41720_());
        assertEquals(3, jei.clickAreas().size());
    }
}
