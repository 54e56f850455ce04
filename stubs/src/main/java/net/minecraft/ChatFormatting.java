// Stand-in for Minecraft 1.20.1 (net.minecraft): the chat colours and formats the mod uses.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public enum ChatFormatting {
    DARK_GREEN('2', 0x00AA00),
    DARK_RED('4', 0xAA0000),
    DARK_PURPLE('5', 0xAA00AA),
    GOLD('6', 0xFFAA00),
    GRAY('7', 0xAAAAAA),
    DARK_GRAY('8', 0x555555),
    AQUA('b', 0x55FFFF),
    RED('c', 0xFF5555),
    LIGHT_PURPLE('d', 0xFF55FF),
    YELLOW('e', 0xFFFF55),
    BOLD('l', null),
    UNDERLINE('n', null);

    private final char code;

    /**
     * The colour is dropped; Minecraft's enum stores it and returns it.
     */
    ChatFormatting(char code, @Nullable Integer color) {
        this.code = code;
    }

    @Override
    public String toString() { return "\u00a7" + code; }
}
