/*
 * Declares the key for the ruin start template pool in the template-pool registry, built by
 * createKey under the ancestralmod namespace.
 */
package fr.lorrolio.ancestralmod.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class ModTemplatePools {
    /**
     * The slash in the name gives the id ancestralmod:ruin/start_pool. Resource paths may contain
     * slashes, and this one groups the pool under a ruin folder in data files.
     */
    public static final ResourceKey<StructureTemplatePool> RUIN_START = createKey("ruin/start_pool");

    public static void bootstrap(BootstapContext<StructureTemplatePool> context) {
    }

    private static ResourceKey<StructureTemplatePool> createKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256948_, new ResourceLocation("ancestralmod", name));
    }
}
