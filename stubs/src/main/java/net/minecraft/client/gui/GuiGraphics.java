// Stand-in for Minecraft 1.20.1 (net.minecraft.client.gui): nothing is drawn; every string, item stack,
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record DrawnText(String text, int x, int y, int color, boolean shadow) {
        public String plain() {
            return Font.stripFormatting(text);
        }
    }

    public record DrawnItem(ItemStack stack, int x, int y) {
    }

    public record DrawnTooltip(List<String> lines, int x, int y) {
    }

    public record DrawnTexture(ResourceLocation texture, int x, int y, int width, int height, float u, float v) {
    }

    public record DrawnFill(int x1, int y1, int x2, int y2, int color) {
    }

    private final PoseStack pose = new PoseStack();
    private final List<DrawnText> texts = new ArrayList<>();
    private final List<DrawnItem> items = new ArrayList<>();
    private final List<DrawnTooltip> tooltips = new ArrayList<>();
    private final List<DrawnTexture> textures = new ArrayList<>();
    private final List<DrawnFill> fills = new ArrayList<>();

    public GuiGraphics() {
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return keepText(font, text.getString(), x, y, color, shadow);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        return keepText(font, text, x, y, color, shadow);
    }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        return keepText(font, text.plainText(), x, y, color, shadow);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        String s = text.getString();
        keepText(font, s, x - font.width(s) / 2, y, color, true);
    }

    public void m_280137_(Font font, String text, int x, int y, int color) {
        keepText(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void m_280554_(Font font, FormattedText text, int x, int y, int width, int color) {
        int lineY = y;
        for (String line : font.splitLines(text.getString(), width)) {
            keepText(font, line, x, lineY, color, false);
            lineY += Font.LINE_HEIGHT;
        }
    }

    /**
     * Nothing is drawn. The string is only recorded at its rounded, pose-transformed position,
     * though the return value still moves past the text width as the game's does.
     */
    private int keepText(Font font, String text, int x, int y, int color, boolean shadow) {
        double[] at = pose.transformPoint(x, y, 0);
        texts.add(new DrawnText(text, (int) Math.round(at[0]), (int) Math.round(at[1]), color, shadow));
        return x + font.width(text) + (shadow ? 1 : 0);
    }

    public void m_280203_(ItemStack stack, int x, int y) {
        double[] at = pose.transformPoint(x, y, 0);
        items.add(new DrawnItem(stack, (int) Math.round(at[0]), (int) Math.round(at[1])));
    }

    public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
        tooltips.add(new DrawnTooltip(List.of(text.getString()), mouseX, mouseY));
    }

    /**
     * The tooltip image is ignored and only the line strings are recorded, where the game draws
     * the lines and the image inside a tooltip box.
     */
    public void m_280677_(Font font, List<Component> lines, Optional<TooltipComponent> image, int mouseX, int mouseY) {
        List<String> strings = new ArrayList<>();
        for (Component line : lines) {
            strings.add(line.getString());
        }
        tooltips.add(new DrawnTooltip(strings, mouseX, mouseY));
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        keepTexture(texture, x, y, width, height, u, v);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        keepTexture(texture, x, y, width, height, u, v);
    }

    /**
     * The region and texture sizes are ignored. Only the destination rectangle, scaled by the
     * pose, and the u and v offsets are recorded.
     */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        keepTexture(texture, x, y, width, height, u, v);
    }

    private void keepTexture(ResourceLocation texture, int x, int y, int width, int height, float u, float v) {
        double[] at = pose.transformPoint(x, y, 0);
        double[] scale = pose.currentScale();
        textures.add(new DrawnTexture(texture, (int) Math.round(at[0]), (int) Math.round(at[1]),
                (int) Math.round(width * scale[0]), (int) Math.round(height * scale[1]), u, v));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        double[] a = pose.transformPoint(x1, y1, 0);
        double[] b = pose.transformPoint(x2, y2, 0);
        fills.add(new DrawnFill((int) Math.round(Math.min(a[0], b[0])), (int) Math.round(Math.min(a[1], b[1])),
                (int) Math.round(Math.max(a[0], b[0])), (int) Math.round(Math.max(a[1], b[1])), color));
    }

    public void m_280656_(int x1, int x2, int y, int color) {
        m_280509_(Math.min(x1, x2), y, Math.max(x1, x2) + 1, y + 1, color);
    }

    public boolean showsText(String fragment) {
        for (DrawnText t : texts) {
            if (t.plain().contains(fragment)) {
                return true;
            }
        }
        return false;
    }

    public List<DrawnItem> items() {
        return Collections.unmodifiableList(items);
    }

    public List<DrawnTooltip> tooltips() {
        return Collections.unmodifiableList(tooltips);
    }

    public List<DrawnTexture> textures() {
        return Collections.unmodifiableList(textures);
    }
}
