/*
 * Builds a centered codex-style menu that shows the player's ancestral point total next to a coin
 * icon, plus three textured buttons. m_7856_ copies the point count out of the player's
 * PlayerProgressionProvider capability into ancestralPoints, and rendering only reads that cached
 * field. Two buttons hand a new RPGProgressionScreen or an AncestralSkillsScreen (given this menu
 * as its parent) to m_91152_, and the third calls m_7379_. Rendering draws the shadow, book
 * texture, scaled title, divider and points line, then lets the base class draw the buttons over
 * them.
 */
package fr.lorrolio.ancestralmod.client.gui;

import fr.lorrolio.ancestralmod.rpg.PlayerProgressionProvider;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class AncestralMainMenuScreen extends Screen {

    private static final ResourceLocation BOOK_TEXTURE = new ResourceLocation("ancestralmod", "textures/gui/codex_gui.png");
    private static final ResourceLocation BUTTON_TEXTURE = new ResourceLocation("ancestralmod", "textures/gui/codex_button.png");
    private static final ResourceLocation BUTTON_HOVER_TEXTURE = new ResourceLocation("ancestralmod", "textures/gui/codex_button_hover.png");
    private static final ResourceLocation COIN_TEXTURE = new ResourceLocation("ancestralmod", "textures/item/ancestral_coin.png");

    private static final int GUI_WIDTH = 300;
    private static final int GUI_HEIGHT = 180;
    /**
     * Stays 0 when there is no player or no capability, so the menu then shows zero points.
     */
    private int ancestralPoints = 0;

    public AncestralMainMenuScreen() {
        super(Component.m_237115_("gui.ancestralmod.main_menu.title"));
    }

    @Override
    protected void m_7856_() {
        // When f_91074_ is null the lookup is skipped and ancestralPoints keeps its previous
        // value.
        if (this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).ifPresent(cap ->
                    this.ancestralPoints = cap.getAncestralPoints()
            );
        }
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // All three buttons share x = centerX + 20 and a 110 by 30 size, stacked 35 pixels apart
        // (centerY - 45, centerY - 10, centerY + 25).
        this.m_142416_(new CodexButton(centerX + 20, centerY - 45, 110, 30, Component.m_237115_("gui.ancestralmod.main_menu.progression"),
                (button) -> this.f_96541_.m_91152_(new RPGProgressionScreen())));

        this.m_142416_(new CodexButton(centerX + 20, centerY - 10, 110, 30, Component.m_237115_("gui.ancestralmod.main_menu.skills"),
                (button) -> this.f_96541_.m_91152_(new AncestralSkillsScreen(this))));

        this.m_142416_(new CodexButton(centerX + 20, centerY + 25, 110, 30, Component.m_237115_("gui.ancestralmod.main_menu.close"),
                (button) -> this.m_7379_()));
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        // Top-left corner of the book; for example a 400 by 240 area gives x = 50 and y = 30.
        int x = (this.f_96543_ - GUI_WIDTH) / 2;
        int y = (this.f_96544_ - GUI_HEIGHT) / 2;

        // A translucent black rectangle offset 5 pixels right and down acts as a drop shadow. It
        // is drawn before the book texture so that only the offset strip stays visible.
        guiGraphics.m_280509_(x + 5, y + 5, x + GUI_WIDTH + 5, y + GUI_HEIGHT + 5, 0x88000000);
        guiGraphics.m_280163_(BOOK_TEXTURE, x, y, 0.0F, 0.0F, GUI_WIDTH, GUI_HEIGHT, GUI_WIDTH, GUI_HEIGHT);
        guiGraphics.m_280168_().m_85836_();
        // The title is drawn at local (0, 0) after this translation and the 1.2 scale, so
        // drawNoShadowCentered centers it on x + 75 of the book.
        guiGraphics.m_280168_().m_252880_(x + 75, y + 30, 0.0F);
        guiGraphics.m_280168_().m_85841_(1.2f, 1.2f, 1.2f);
        Component menuTitle = Component.m_237113_("Ancestral RPG").m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.BOLD);
        drawNoShadowCentered(guiGraphics, menuTitle, 0, 0, 0x303030);
        guiGraphics.m_280168_().m_85849_();
        // Divider line from x + 30 to x + 120 at height y + 48, under the title.
        guiGraphics.m_280656_(x + 30, x + 120, y + 48, 0xFF8B7355);
        Component pointsText = Component.m_237110_("gui.ancestralmod.main_menu.points", this.ancestralPoints)
                .m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD);

        // The coin is 16 wide plus a 2-pixel gap, so text and coin together take textWidth + 18
        // and are centered on x + 70. For example, textWidth 50 gives totalWidth 68, startX = x +
        // 36 and the coin at x + 88.
        int textWidth = this.f_96547_.m_92852_(pointsText);
        int totalWidth = textWidth + 18;
        int startX = x + 70 - (totalWidth / 2);

        guiGraphics.m_280614_(this.f_96547_, pointsText, startX, y + 65, 0x006400, false);
        // The coin is placed 4 pixels higher than the text (y + 61 against y + 65) so the 16-pixel
        // icon sits roughly level with the shorter line of text.
        guiGraphics.m_280163_(COIN_TEXTURE, startX + textWidth + 2, y + 61, 0.0F, 0.0F, 16, 16, 16, 16);

        // Called last so the buttons render on top of the book.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Centers text on x by subtracting half its measured width; integer division drops the odd
     * pixel.
     */
    private void drawNoShadowCentered(GuiGraphics guiGraphics, Component text, int x, int y, int color) {
        guiGraphics.m_280614_(this.f_96547_, text, x - this.f_96547_.m_92852_(text) / 2, y, color, false);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * Replaces the default look with one of two stretched textures, chosen by m_198029_. The label
     * is centered assuming 8 pixels of text height, so on a 30-high button it sits 11 pixels down.
     */
    private class CodexButton extends Button {
        public CodexButton(int x, int y, int width, int height, Component message, OnPress onPress) {
            super(x, y, width, height, message, onPress, f_252438_);
        }

        @Override
        public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            ResourceLocation texture = this.m_198029_() ? BUTTON_HOVER_TEXTURE : BUTTON_TEXTURE;
            guiGraphics.m_280163_(texture, this.m_252754_(), this.m_252907_(), 0.0F, 0.0F, this.f_93618_, this.f_93619_, this.f_93618_, this.f_93619_);
            int textColor = this.m_198029_() ? 0x000000 : 0x404040;
            guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, this.m_6035_(),
                    this.m_252754_() + (this.f_93618_ - Minecraft.m_91087_().f_91062_.m_92852_(this.m_6035_())) / 2,
                    this.m_252907_() + (this.f_93619_ - 8) / 2, textColor, false);
        }
    }
}
