// Stand-in for Minecraft 1.20.1 (net.minecraft): whether tooltips show advanced (F3+H) details.
package net.minecraft.world.item;

public interface TooltipFlag {
    /**
     * Only NORMAL here; vanilla also has ADVANCED.
     */
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
