/*
 * Registers the structure processor type that lets PedestalProcessor be read and written through
 * its codec.
 */
package fr.lorrolio.ancestralmod.worldgen.processor;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModStructureProcessorTypes {
	public static final DeferredRegister<StructureProcessorType<?>> PROCESSOR_TYPES =
			DeferredRegister.create(Registries.f_256983_, "ancestralmod");
	/**
	 * The outer lambda is the registry supplier, and the inner one is the StructureProcessorType,
	 * which returns PedestalProcessor.CODEC. get() works only after register has attached
	 * PROCESSOR_TYPES to the event bus and registration has run.
	 */
	public static final RegistryObject<StructureProcessorType<PedestalProcessor>> PEDESTAL_PROCESSOR =
			PROCESSOR_TYPES.register("pedestal_processor", () -> () -> PedestalProcessor.CODEC);

	public static void register(IEventBus eventBus){
		PROCESSOR_TYPES.register(eventBus);
	}
}
