// Stand-in for Mojang's blaze3d (Minecraft 1.20.1): input constants, only the key type the mod names.
package com.mojang.blaze3d.platform;

public class InputConstants {
    private InputConstants() {
    }

    /**
     * Only KEYSYM here; Minecraft's enum also has SCANCODE and MOUSE.
     */
    public enum Type {
        KEYSYM
    }
}
