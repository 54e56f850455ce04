/*
 * Declares the mod's block entity types in a deferred register under the ancestralmod namespace,
 * so each type is built only when Forge fires the block entity registry event, after register has
 * attached the register to the mod event bus. Each entry pairs one block entity constructor with
 * its matching block from ModBlocks, and the four ids resolve as ancestralmod:ancestral_purifier
 * and so on.
 */
package fr.lorrolio.ancestralmod.blockentity;

import fr.lorrolio.ancestralmod.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "ancestralmod");

    public static final RegistryObject<BlockEntityType<AncestralPurifierBlockEntity>> ANCESTRAL_PURIFIER =
            BLOCK_ENTITIES.register("ancestral_purifier",
                    () -> BlockEntityType.Builder.m_155273_(
                            AncestralPurifierBlockEntity::new,
                            ModBlocks.ANCESTRAL_PURIFIER.get()
                    ).m_58966_(null)
            );

    public static final RegistryObject<BlockEntityType<AncestralInfuserBlockEntity>> ANCESTRAL_INFUSER =
            BLOCK_ENTITIES.register("ancestral_infuser",
                    () -> BlockEntityType.Builder.m_155273_(
                            AncestralInfuserBlockEntity::new,
                            ModBlocks.ANCESTRAL_INFUSER.get()
                    ).m_58966_(null)
            );

    public static final RegistryObject<BlockEntityType<AncestralForgeBlockEntity>> ANCESTRAL_FORGE =
            BLOCK_ENTITIES.register("ancestral_forge",
                    () -> BlockEntityType.Builder.m_155273_(
                            AncestralForgeBlockEntity::new,
                            ModBlocks.ANCESTRAL_FORGE.get()
                    ).m_58966_(null)
            );

    public static final RegistryObject<BlockEntityType<AncestralPedestalBlockEntity>> ANCESTRAL_PEDESTAL =
            BLOCK_ENTITIES.register("ancestral_pedestal",
                    () -> BlockEntityType.Builder.m_155273_(
                            AncestralPedestalBlockEntity::new,
                            ModBlocks.ANCESTRAL_PEDESTAL.get()
                    ).m_58966_(null)
            );

    /**
     * This must be called with the mod event bus during mod construction; otherwise none of the
     * four types are registered, and get() on their registry objects throws.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
