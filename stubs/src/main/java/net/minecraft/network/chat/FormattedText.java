// Stand-in for Minecraft 1.20.1 (net.minecraft): text that may carry formatting.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
