// Stand-in for Minecraft 1.20.1 (net.minecraft): a component whose style and siblings can be changed.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;

import org.jetbrains.annotations.Nullable;

public class MutableComponent implements Component {
    @Nullable
    private final String literalText;
    @Nullable
    private final String translationKey;
    private final Object[] args;
    private Style style = Style.EMPTY;
    private final List<Component> siblings = new ArrayList<>();

    private MutableComponent(@Nullable String literalText, @Nullable String translationKey, Object[] args) {
        this.literalText = literalText;
        this.translationKey = translationKey;
        this.args = args;
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(Objects.requireNonNull(text), null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object[] args) {
        return new MutableComponent(null, Objects.requireNonNull(key), args == null ? new Object[0] : args.clone());
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        this.style = style.applyFormat(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        for (ChatFormatting format : formats) this.style = style.applyFormat(format);
        return this;
    }

    @Nullable
    public String translationKey() { return translationKey; }

    @Override
    public List<Component> getSiblings() { return siblings; }

    @Override
    public String contentsText() {
        if (literalText != null) return literalText;
        return LanguageTable.format(LanguageTable.getOrDefault(translationKey), args);
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(literalText, translationKey, args);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && Objects.equals(c.literalText, literalText)
                && Objects.equals(c.translationKey, translationKey) && Arrays.equals(c.args, args)
                && c.style.equals(style) && c.siblings.equals(siblings);
    }

    @Override
    public int hashCode() { return Objects.hash(literalText, translationKey, Arrays.hashCode(args), style, siblings); }

    /**
     * toString gives the displayed text here; Minecraft's toString gives a debug form listing the
     * contents, style and siblings.
     */
    @Override
    public String toString() { return getString(); }
}
