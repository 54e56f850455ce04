// Stand-in for Minecraft 1.20.1 (net.minecraft): the style of a chat component (colour, bold, underline...).
package net.minecraft.network.chat;

import java.util.Objects;

import net.minecraft.ChatFormatting;

import org.jetbrains.annotations.Nullable;

public final class Style {
    public static final Style EMPTY = new Style(null, false, false);

    @Nullable
    private final ChatFormatting color;
    private final boolean bold;
    private final boolean underlined;

    private Style(@Nullable ChatFormatting color, boolean bold, boolean underlined) {
        this.color = color;
        this.bold = bold;
        this.underlined = underlined;
    }

    public Style applyFormat(ChatFormatting format) {
        return switch (format) {
            case BOLD -> new Style(color, true, underlined);
            case UNDERLINE -> new Style(color, bold, true);
            // Any other format, even ITALIC or RESET, becomes the colour here; Minecraft sets the
            // matching flag, or returns EMPTY for RESET.
            default -> new Style(format, bold, underlined);
        };
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Style s && s.color == color && s.bold == bold && s.underlined == underlined;
    }

    @Override
    public int hashCode() { return Objects.hash(color, bold, underlined); }

    @Override
    public String toString() { return "Style{color=" + color + ", bold=" + bold + ", underlined=" + underlined + "}"; }
}
