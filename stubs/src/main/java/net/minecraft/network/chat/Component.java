// Stand-in for Minecraft 1.20.1 (net.minecraft): a chat/text component (literal or translatable, with style and siblings).
package net.minecraft.network.chat;

import java.util.List;

public interface Component extends FormattedText {
    static MutableComponent m_237113_(String text) {
        return MutableComponent.literal(text);
    }

    static MutableComponent m_237115_(String key) {
        return MutableComponent.translatable(key, new Object[0]);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return MutableComponent.translatable(key, args);
    }

    List<Component> getSiblings();

    String contentsText();

    MutableComponent m_6881_();

    @Override
    default String getString() {
        StringBuilder sb = new StringBuilder(contentsText());
        for (Component sibling : getSiblings()) sb.append(sibling.getString());
        return sb.toString();
    }
}
