// Stand-in for Minecraft 1.20.1 (net.minecraft): extra (non-text) data a tooltip can show.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
