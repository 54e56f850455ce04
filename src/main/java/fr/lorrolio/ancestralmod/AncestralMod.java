/*
 * Bootstraps the mod: the constructor runs once when the loader builds the mod. It attaches every
 * deferred register to the mod event bus, adds the setup and creative-tab listeners, and registers
 * this instance on the Forge game bus. It also initialises the challenge and skill registries and
 * the packet messages, and registers the common config. Later lifecycle events call back into
 * commonSetup and addCreative. Two nested client-only classes are found through their annotations:
 * one binds screens, a renderer and a key mapping on the mod bus, and the other opens a menu
 * screen on the game bus when that key fires.
 */
package fr.lorrolio.ancestralmod;

import com.mojang.logging.LogUtils;

import fr.lorrolio.ancestralmod.block.ModBlocks;
import fr.lorrolio.ancestralmod.blockentity.AncestralPedestalBlockEntityRenderer;
import fr.lorrolio.ancestralmod.blockentity.ModBlockEntities;
import fr.lorrolio.ancestralmod.client.ModKeyBindings;
import fr.lorrolio.ancestralmod.client.gui.AncestralMainMenuScreen;
import fr.lorrolio.ancestralmod.item.ModCreativeModTabs;
import fr.lorrolio.ancestralmod.item.ModItems;
import fr.lorrolio.ancestralmod.menu.ModMenus;
import fr.lorrolio.ancestralmod.network.ModMessages;
import fr.lorrolio.ancestralmod.recipe.ModRecipes;
import fr.lorrolio.ancestralmod.rpg.ChallengeRegistry;
import fr.lorrolio.ancestralmod.rpg.SkillRegistry;
import fr.lorrolio.ancestralmod.screen.AncestralForgeScreen;
import fr.lorrolio.ancestralmod.screen.AncestralInfuserScreen;
import fr.lorrolio.ancestralmod.screen.AncestralPurifierScreen;
import fr.lorrolio.ancestralmod.worldgen.ModStructures;
import fr.lorrolio.ancestralmod.worldgen.biome.ModTerrablender;
import fr.lorrolio.ancestralmod.worldgen.processor.ModStructureProcessorTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(AncestralMod.MOD_ID)
public class AncestralMod {
    public static final String MOD_ID = "ancestralmod";
    public static final Logger LOGGER = LogUtils.getLogger();

    public AncestralMod() {
        // Lifecycle and registry events arrive on this mod bus, while gameplay events such as
        // server start arrive on the game bus registered below.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.addListener(this::commonSetup);

        // Registering the instance rather than the class is what lets the non-static
        // @SubscribeEvent method onServerStarting receive game bus events.
        MinecraftForge.EVENT_BUS.register(this);

        // Registers must be attached during construction, before the registry events fire. Loading
        // ModBlocks also adds its block items to ModItems' register, which is why both registers
        // have to exist by then.
        ModCreativeModTabs.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenus.register(modEventBus);
        ModRecipes.register(modEventBus);
        ModStructureProcessorTypes.register(modEventBus);

        // Rejoindre les points de terminaison d'initialisation des systèmes ici
        ChallengeRegistry.init();
        SkillRegistry.init();

        ModMessages.register(); // Enregistrer les messages de paquet

        // Enregistrer la fonction ici pour ajouter un élément à un onglet créatif - Vous pouvez ajouter à des onglets vanilla et modded
        modEventBus.addListener(this::addCreative);

        // Config.SPEC is registered as a COMMON config, and Config.onLoad copies its values into
        // static fields once the file is read.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers the lambda until after the parallel setup phase and runs it on the
        // main thread, where registering biomes does not race other mods.
        event.enqueueWork(() -> {
            ModTerrablender.registerBiomes();
            // Logs the ruin structure's key once biome registration has run, which gives a visible
            // confirmation in the log at startup.
            LOGGER.info("ANCESTRAL MOD: Structure ruin is registered as {}", ModStructures.RUIN.m_135782_());
        });
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // The event fires once per tab, and the keys are compared by reference to vanilla
        // constants. A tab matching neither branch gets nothing from this mod.
        if(event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.accept(ModItems.ANCYTHIUM);
            event.accept(ModItems.VERDANITE);
            event.accept(ModItems.ANCESTRAL_SOLUTION);
            event.accept(ModItems.ANCESTRAL_CODEX);
        }

        // Blocks go to a second vanilla tab; accept receives the RegistryObject itself, so each
        // item is resolved only when the tab contents are built.
        if(event.getTabKey() == CreativeModeTabs.f_256788_) {
            event.accept(ModBlocks.RUINS_STONE);
            event.accept(ModBlocks.RUINS_MOSS);
            event.accept(ModBlocks.ANCESTRAL_PURIFIER);
            event.accept(ModBlocks.ANCESTRAL_INFUSER);
            event.accept(ModBlocks.ANCESTRAL_FORGE);
            event.accept(ModBlocks.ANCESTRAL_PEDESTAL);
        }
    }

    // Vous pouvez utiliser SubscribeEvent et laisser l'événement Forge Bus déterminer quelles méthodes appeler à la place.
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Faire quelque chose lorsque le serveur démarre
    }

    // Vous pouvez utiliser EventBusSubscriber afin que l'événement bus de mod automatique reconnaisse cette classe, afin que le bus de mode puisse découvrir des méthodes dans cette classe.
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Pairs each registered menu type with a screen constructor, so that opening that menu
            // on the client builds the matching screen. The .get() calls only work because the
            // registries are filled before client setup.
            MenuScreens.m_96206_(ModMenus.ANCESTRAL_PURIFIER_MENU.get(), AncestralPurifierScreen::new);
            MenuScreens.m_96206_(ModMenus.ANCESTRAL_INFUSER_MENU.get(), AncestralInfuserScreen::new);
            MenuScreens.m_96206_(ModMenus.ANCESTRAL_FORGE_MENU.get(), AncestralForgeScreen::new);
            // Ties the pedestal's block entity type to its renderer, so placed pedestals are drawn
            // by AncestralPedestalBlockEntityRenderer.
            BlockEntityRenderers.m_173590_(ModBlockEntities.ANCESTRAL_PEDESTAL.get(), AncestralPedestalBlockEntityRenderer::new);
        }

        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            // The mapping has to be registered through this mod bus event, or ClientForgeEvents
            // would poll a key that never appears in the controls.
            event.register(ModKeyBindings.ADVANCEMENT_KEY);
        }
    }

    // The client tick is a game bus event, so the key is read here rather than in ClientModEvents.
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientForgeEvents {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Checking only the END phase keeps the test to once per client tick instead of twice.
            if (event.phase == TickEvent.Phase.END && ModKeyBindings.ADVANCEMENT_KEY.m_90859_()) {
                // Each time the check passes, a fresh AncestralMainMenuScreen replaces whatever
                // screen is currently open.
                Minecraft.m_91087_().m_91152_(new AncestralMainMenuScreen());
            }
        }
    }

}
