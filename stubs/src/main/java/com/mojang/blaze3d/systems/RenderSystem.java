// Stand-in for Mojang's blaze3d (Minecraft 1.20.1): render state calls do nothing (nothing is drawn).
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private RenderSystem() {
    }

    /**
     * Does nothing here, while Minecraft binds the texture to the slot.
     */
    public static void setShaderTexture(int slot, ResourceLocation texture) {
    }

    public static void enableBlend() {
    }
}
