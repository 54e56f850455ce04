// Stand-in for Minecraft 1.20.1 (net.minecraft.client.gui): a fixed-width font (6 px a character,
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public static final int CHARACTER_WIDTH = 6;
    public static final int LINE_HEIGHT = 9;

    public int m_92852_(FormattedText text) {
        return width(text.getString());
    }

    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String line : splitLines(text.getString(), maxWidth)) {
            lines.add(FormattedCharSequence.ofPlainText(line));
        }
        return lines;
    }

    public int width(String text) {
        // Every visible character counts as 6 pixels here, unlike the game's font, which adds up
        // each glyph's own width.
        return stripFormatting(text).length() * CHARACTER_WIDTH;
    }

    public static String stripFormatting(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '§' && i + 1 < text.length()) {
                i++;
                continue;
            }
            out.append(c);
        }
        return out.toString();
    }

    public List<String> splitLines(String text, int maxWidth) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder current = new StringBuilder();
            for (String word : paragraph.split(" ", -1)) {
                String candidate = current.length() == 0 ? word : current + " " + word;
                if (width(candidate) <= maxWidth) {
                    current.setLength(0);
                    current.append(candidate);
                    continue;
                }
                if (current.length() > 0) {
                    lines.add(current.toString());
                    current.setLength(0);
                }
                String rest = word;
                while (width(rest) > maxWidth && maxWidth >= CHARACTER_WIDTH) {
                    int cut = cutIndex(rest, maxWidth);
                    lines.add(rest.substring(0, cut));
                    rest = rest.substring(cut);
                }
                current.append(rest);
            }
            lines.add(current.toString());
        }
        return lines;
    }

    private int cutIndex(String text, int maxWidth) {
        int visible = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '§' && i + 1 < text.length()) {
                i++;
                continue;
            }
            if ((visible + 1) * CHARACTER_WIDTH > maxWidth) {
                return Math.max(i, 1);
            }
            visible++;
        }
        return text.length();
    }
}
