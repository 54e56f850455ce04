// Stand-in for Minecraft 1.20.1 (net.minecraft.client.gui.screens.inventory): a written-book reader that
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;

public class BookViewScreen extends Screen {
    public interface BookAccess {
        int m_5732_();

        FormattedText m_98310_(int index);

        FormattedText m_7303_(int index);
    }

    private static final int BOOK_WIDTH = 192;
    private static final int TEXT_LEFT = 36;
    private static final int TEXT_TOP = 32;
    private static final int TEXT_WIDTH = 114;
    private static final int TEXT_COLOR = 0x000000;
    private static final int KEY_PAGE_UP = 266;
    private static final int KEY_PAGE_DOWN = 267;

    private final BookAccess book;
    private int currentPage;
    private Button backButton;
    private Button forwardButton;

    public BookViewScreen(BookAccess book) {
        super(Component.m_237113_("Book"));
        this.book = book;
    }

    @Override
    protected void m_7856_() {
        int left = (f_96543_ - BOOK_WIDTH) / 2;
        m_142416_(Button.m_253074_(Component.m_237113_("Done"), b -> m_7379_())
                .m_252987_(f_96543_ / 2 - 100, 196, 200, 20).m_253136_());
        backButton = m_142416_(Button.m_253074_(Component.m_237113_("<"), b -> turnBack())
                .m_252987_(left + 43, 157, 23, 13).m_253136_());
        forwardButton = m_142416_(Button.m_253074_(Component.m_237113_(">"), b -> turnForward())
                .m_252987_(left + 116, 157, 23, 13).m_253136_());
        updateButtons();
    }

    public void turnForward() {
        if (currentPage < book.m_5732_() - 1) {
            currentPage++;
        }
        updateButtons();
    }

    public void turnBack() {
        if (currentPage > 0) {
            currentPage--;
        }
        updateButtons();
    }

    private void updateButtons() {
        if (backButton != null) {
            backButton.f_93624_ = currentPage > 0;
            forwardButton.f_93624_ = currentPage < book.m_5732_() - 1;
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Only the dimmed background fill is recorded; the game also draws the book texture behind
        // the page.
        m_280273_(guiGraphics);
        int left = (f_96543_ - BOOK_WIDTH) / 2;
        int pages = book.m_5732_();
        String indicator = "Page " + (Math.min(currentPage, Math.max(pages - 1, 0)) + 1) + " of " + Math.max(pages, 1);
        guiGraphics.m_280056_(f_96547_, indicator, left + BOOK_WIDTH - 44 - f_96547_.width(indicator), 18, TEXT_COLOR, false);
        if (currentPage < pages) {
            // All wrapped lines are recorded here, while the game's reader shows at most 14 lines
            // on a page (128 pixels divided by the 9-pixel line height).
            guiGraphics.m_280554_(f_96547_, book.m_98310_(currentPage), left + TEXT_LEFT, TEXT_TOP, TEXT_WIDTH, TEXT_COLOR);
        }
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == KEY_PAGE_UP) {
            turnBack();
            return true;
        }
        if (keyCode == KEY_PAGE_DOWN) {
            turnForward();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
