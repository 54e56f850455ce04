/*
 * Builds a four-page book from translation keys and shows it in the vanilla book screen. It uses
 * client-only classes, so AncestralGuideItem calls it through DistExecutor.
 */
package fr.lorrolio.ancestralmod.item.custom;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;

public class AncestralGuideItemClient {
    public static void openBook() {
        // The pages are translatable components, so their text comes from the language entries
        // guide.ancestralmod.pedestal.page1 to page4.
        List<Component> pages = List.of(
                Component.m_237115_("guide.ancestralmod.pedestal.page1"),
                Component.m_237115_("guide.ancestralmod.pedestal.page2"),
                Component.m_237115_("guide.ancestralmod.pedestal.page3"),
                Component.m_237115_("guide.ancestralmod.pedestal.page4")
        );

        // The page count is the list size, and both page accessors return the same component for a
        // given index.
        BookViewScreen.BookAccess bookAccess = new BookViewScreen.BookAccess() {
            @Override
            public int m_5732_() {
                return pages.size();
            }

            @Override
            public FormattedText m_98310_(int pIndex) {
                return pages.get(pIndex);
            }

            @Override
            public FormattedText m_7303_(int pIndex) {
                return pages.get(pIndex);
            }
        };

        Minecraft.m_91087_().m_91152_(new BookViewScreen(bookAccess));
    }
}
