// Stand-in for Minecraft 1.20.1 (net.minecraft): a line of text ready to draw (the stand-in keeps its plain text).
package net.minecraft.util;

public interface FormattedCharSequence {
    String plainText();

    static FormattedCharSequence ofPlainText(String text) {
        return new FormattedCharSequence() {
            @Override public String plainText() { return text; }
            @Override public String toString() { return text; }
        };
    }
}
