// Stand-in for Minecraft 1.20.1 (net.minecraft): kinds of slot clicks the stand-in menu handles.
package net.minecraft.world.inventory;

/**
 * Only two of vanilla's seven click kinds exist here.
 */
public enum ClickType {
    PICKUP,
    QUICK_MOVE
}
