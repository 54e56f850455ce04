/*
 * Declares keys for the ruin and ruin2 structures in the structure registry, built by registerKey
 * under the ancestralmod namespace.
 */
package fr.lorrolio.ancestralmod.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ModStructures {
    /**
     * The ids are ancestralmod:ruin and ancestralmod:ruin2, and any data that refers to these
     * structures has to use exactly those ids.
     */
    public static final ResourceKey<Structure> RUIN = registerKey("ruin");
    public static final ResourceKey<Structure> RUIN2 = registerKey("ruin2");

    public static void bootstrap(BootstapContext<Structure> context) {
    }

    private static ResourceKey<Structure> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation("ancestralmod", name));
    }
}
