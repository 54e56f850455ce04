/*
 * Boots the game through TestGame and checks the state at start. It counts how many entries each
 * registry holds under the ancestralmod namespace, checks that the mod's overworld region comes
 * first in TerraBlender's list, and checks that the player's inventory contains the codex.
 */
package fr.lorrolio.ancestralmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import net.minecraft.core.registries.Registries;
import terrablender.api.RegionType;
import terrablender.api.Regions;

class ModStartTest {
    /**
     * Maps each registry key to a string, keeps those equal to ancestralmod and counts them, so
     * entries of other mods in the same registry are ignored.
     */
    private static long modEntries(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().map(ResourceLocation::m_135827_).filter(Predicate.isEqual("ancestralmod")).count();
    }

    @Test
    void startRegistersTheModAndGivesTheCodex() {
        // Called first because it boots the game that fills these registries.
        var player = TestGame.player();
        assertEquals(14, modEntries(ForgeRegistries.BLOCKS));
        assertEquals(42, modEntries(ForgeRegistries.ITEMS));
        assertEquals(4, modEntries(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(3, modEntries(ForgeRegistries.MENU_TYPES));
        assertEquals(3, modEntries(ForgeRegistries.RECIPE_SERIALIZERS));
        assertEquals(2, modEntries(RegistryManager.ACTIVE.getRegistry(Registries.f_279569_)));
        assertEquals(1, modEntries(RegistryManager.ACTIVE.getRegistry(Registries.f_256983_)));
        assertEquals(new ResourceLocation("ancestralmod", "overworld"), Regions.get(RegionType.OVERWORLD).get(0).getName());
        assertTrue(player.m_150109_().m_36063_(new ItemStack(fr.lorrolio.ancestralmod.item.ModItems.ANCESTRAL_CODEX.get())));
    }
}
