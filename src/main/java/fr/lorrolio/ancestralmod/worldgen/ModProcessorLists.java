/*
 * Registers two structure processor lists, each holding a single PedestalProcessor built with a
 * different mod item. The ancestral heart goes with the first ruin list and the empty mold with
 * the second. Both keys are built by registerKey in the ancestralmod namespace.
 */
package fr.lorrolio.ancestralmod.worldgen;

import fr.lorrolio.ancestralmod.item.ModItems;
import fr.lorrolio.ancestralmod.worldgen.processor.PedestalProcessor;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

public class ModProcessorLists {
    public static final ResourceKey<StructureProcessorList> RUIN_PROCESSORS = registerKey("ruin_processors");
    public static final ResourceKey<StructureProcessorList> RUIN2_PROCESSORS = registerKey("ruin2_processors");

    public static void bootstrap(BootstapContext<StructureProcessorList> context) {
        // The ModItems entries are read with get() while bootstrap runs, so those items must
        // already be registered by then.
        context.m_255272_(RUIN_PROCESSORS, new StructureProcessorList(List.of(
                new PedestalProcessor(ModItems.ANCESTRAL_HEART.get()))));

        context.m_255272_(RUIN2_PROCESSORS, new StructureProcessorList(List.of(
                new PedestalProcessor(ModItems.EMPTY_MOLD.get()))));
    }

    /**
     * Keys go to the processor-list registry under the ancestralmod namespace, with ids
     * ancestralmod:ruin_processors and ancestralmod:ruin2_processors.
     */
    private static ResourceKey<StructureProcessorList> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_257011_, new ResourceLocation("ancestralmod", name));
    }
}
