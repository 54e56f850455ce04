// Stand-in for Forge 47: the context of the active mod: keeps the configs it registers.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    /**
     * A single context is shared by all threads; Forge keeps one per thread.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private String activeModId;
    private final List<ModConfig> configs = new ArrayList<>();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        if (activeModId == null) throw new IllegalStateException("registerConfig called while no mod is being built");
        configs.add(new ModConfig(type, spec, activeModId));
    }

    public void setActiveModId(String modId) {
        this.activeModId = modId;
    }

    public List<ModConfig> registeredConfigs() {
        return configs;
    }
}
