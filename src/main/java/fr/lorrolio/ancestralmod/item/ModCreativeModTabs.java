/*
 * Registers two creative-mode tabs under the ancestralmod namespace through one DeferredRegister,
 * one filled with the mod's items and one with its blocks. Each tab is built lazily from a
 * supplier, so the builder, the ItemStack lambda and the two-argument lambda run only once
 * register has attached CREATIVE_MODE_TABS to an event bus and the registry event fires. The
 * two-argument lambdas read ModItems and ModBlocks through get(), so those registers must be
 * attached to the same bus. Each lambda pushes its entries to the output in the order of the
 * calls, so reordering the calls reorders the tab.
 */
package fr.lorrolio.ancestralmod.item;

import fr.lorrolio.ancestralmod.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModTabs {

    /**
     * The string is the namespace, so the two tabs get the ids ancestralmod:ancestral_items_tab
     * and ancestralmod:ancestral_blocks_tab. Registering the same path twice on this register is
     * rejected when the second field is initialized.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "ancestralmod");

    // ====== ONGLET ITEMS ANCESTRAUX ======
    public static final RegistryObject<CreativeModeTab> ANCESTRAL_ITEMS_TAB =
            CREATIVE_MODE_TABS.register("ancestral_items_tab",
                    () -> CreativeModeTab.builder()
                            .m_257737_(() -> new ItemStack(ModItems.ANCYTHIUM.get()))
                            .m_257941_(Component.m_237115_("creativetab.ancestralmod.ancestral_items"))
                            .m_257501_((itemDisplayParameters, output) -> {

                                // Matériaux de base
                                output.m_246326_(ModItems.ANCYTHIUM.get());
                                // Each get() resolves its RegistryObject at the moment the lambda
                                // runs, not when this class loads. It therefore fails if ModItems
                                // has not yet been registered on the bus.
                                output.m_246326_(ModItems.ANCYTHIUM_INGOT.get());
                                output.m_246326_(ModItems.ANCESTRAL_SOLUTION.get());

                                // Matériaux spéciaux
                                output.m_246326_(ModItems.INFUSED_ANCYTHIUM.get());
                                output.m_246326_(ModItems.ANCESTRAL_CODEX.get());
                                output.m_246326_(ModItems.ANCESTRAL_GUIDE.get());

                                // Monnaie et artefacts
                                output.m_246326_(ModItems.ANCESTRAL_COIN.get());
                                output.m_246326_(ModItems.ANCESTRAL_HEART.get());

                                // Verdanite
                                output.m_246326_(ModItems.VERDANITE.get());
                                output.m_246326_(ModItems.VERDANITE_INGOT.get());

                                // Outils
                                output.m_246326_(ModItems.ANCESTRAL_PICKAXE.get());
                                output.m_246326_(ModItems.ANCESTRAL_PICKAXE_HEAD.get());
                                output.m_246326_(ModItems.ANCESTRAL_AXE.get());
                                output.m_246326_(ModItems.ANCESTRAL_AXE_HEAD.get());
                                output.m_246326_(ModItems.ANCESTRAL_SHOVEL_HEAD.get());
                                output.m_246326_(ModItems.ANCESTRAL_HANDLE.get());
                                // ANCESTRAL_SHOVEL is pushed after the handle rather than next to
                                // the pickaxe and axe, so it comes after all the tool parts in the
                                // output. Moving this call moves it there.
                                output.m_246326_(ModItems.ANCESTRAL_SHOVEL.get());

                                // Armures
                                output.m_246326_(ModItems.ANCESTRAL_HELMET.get());
                                output.m_246326_(ModItems.ANCESTRAL_CHESTPLATE.get());
                                output.m_246326_(ModItems.ANCESTRAL_LEGGINGS.get());
                                output.m_246326_(ModItems.ANCESTRAL_BOOTS.get());

                                // Moules
                                output.m_246326_(ModItems.EMPTY_MOLD.get());
                                output.m_246326_(ModItems.PICKAXE_MOLD.get());
                                output.m_246326_(ModItems.AXE_MOLD.get());
                                output.m_246326_(ModItems.SHOVEL_MOLD.get());

                                // Âmes
                                output.m_246326_(ModItems.ZOMBIE_SOUL.get());
                                output.m_246326_(ModItems.SKELETON_SOUL.get());
                                output.m_246326_(ModItems.CREEPER_SOUL.get());
                            })
                            .m_257652_());

    // ====== ONGLET BLOCKS ANCESTRAUX ======
    public static final RegistryObject<CreativeModeTab> ANCESTRAL_BLOCKS_TAB =
            CREATIVE_MODE_TABS.register("ancestral_blocks_tab",
                    () -> CreativeModeTab.builder()
                            .m_257737_(() -> new ItemStack(ModBlocks.RUINS_STONE.get()))
                            .withTabsBefore(ANCESTRAL_ITEMS_TAB.getId())
                            .m_257941_(Component.m_237115_("creativetab.ancestralmod.ancestral_blocks"))
                            .m_257501_((itemDisplayParameters, output) -> {
                                // Blocs des ruines
                                output.m_246326_(ModBlocks.RUINS_STONE.get());
                                // The withTabsBefore call above takes ANCESTRAL_ITEMS_TAB.getId(),
                                // which is known as soon as that field is registered. This tab is
                                // therefore ordered after the items tab without building it first.
                                output.m_246326_(ModBlocks.RUINS_MOSS.get());

                                // Bois Orbaya
                                output.m_246326_(ModBlocks.ORBAYA_LOG.get());
                                output.m_246326_(ModBlocks.ORBAYA_LEAVES.get());
                                output.m_246326_(ModBlocks.ORBAYA_SAPLING.get());
                                output.m_246326_(ModBlocks.ORBAYA_PLANKS.get());

                                // Minerais
                                output.m_246326_(ModBlocks.ANCYTHIUM_ORE.get());
                                output.m_246326_(ModBlocks.ANCYTHIUM_DEEPSLATE_ORE.get());
                                output.m_246326_(ModBlocks.VERDANITE_ORE.get());
                                output.m_246326_(ModBlocks.VERDANITE_DEEPSLATE_ORE.get());

                                // Blocs ancestraux
                                output.m_246326_(ModBlocks.ANCESTRAL_PURIFIER.get());
                                output.m_246326_(ModBlocks.ANCESTRAL_INFUSER.get());
                                output.m_246326_(ModBlocks.ANCESTRAL_FORGE.get());
                                // Blocks go to the output directly as ItemLike values, which
                                // resolve to their block items. For example, ANCESTRAL_PEDESTAL
                                // resolves to the BlockItem that ModItems registers as
                                // ancestral_pedestal.
                                output.m_246326_(ModBlocks.ANCESTRAL_PEDESTAL.get());
                            })
                            .m_257652_());

    /**
     * Call this once with the bus on which registry events fire. Until it runs, none of the
     * suppliers above are invoked and both tab fields have nothing to return.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
