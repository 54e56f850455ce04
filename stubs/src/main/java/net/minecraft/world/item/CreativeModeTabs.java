// Stand-in for Minecraft 1.20.1 (net.minecraft): keys of the vanilla creative tabs the mod adds to, and those tabs.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256788_ = key("building_blocks");
    public static final ResourceKey<CreativeModeTab> f_256968_ = key("ingredients");

    static {
        register(f_256788_, "itemGroup.buildingBlocks");
        register(f_256968_, "itemGroup.ingredients");
    }

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("minecraft", name));
    }

    private static void register(ResourceKey<CreativeModeTab> key, String title) {
        // These tabs get no display generator here, so they list no items, unlike Minecraft's.
        CreativeModeTab tab = CreativeModeTab.builder().m_257941_(Component.m_237115_(title)).m_257652_();
        RegistryManager.ACTIVE.getRegistry(Registries.f_279569_).register(key.m_135782_(), tab);
    }
}
