package fr.lorrolio.ancestralmod.screen;

import fr.lorrolio.ancestralmod.menu.AncestralPurifierMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen for the purifier menu, with a single progress arrow and no gauge.
 */
public class AncestralPurifierScreen extends AbstractContainerScreen<AncestralPurifierMenu> {

    // Texture for the GUI
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("ancestralmod", "textures/gui/ancestral_purifier_gui.png");

    // Coordinates and dimensions for the progress arrow
    private static final int PROGRESS_ARROW_X = 84;
    private static final int PROGRESS_ARROW_Y = 35;
    private static final int PROGRESS_ARROW_WIDTH = 22;
    private static final int PROGRESS_ARROW_HEIGHT = 16;

    // Constructor for the purifier screen
    public AncestralPurifierScreen(AncestralPurifierMenu pMenu, Inventory pPlayerInventory, Component pComponent) {
        super(pMenu, pPlayerInventory, pComponent);
        // These two values size the background and are used to center it.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97730_ = 10000; // Move the title label off-screen
        this.f_97731_ = 10000;
    }

    // This method renders the background of the GUI
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        // Calculate screen position
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // Draw the main GUI background texture
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        // Render the progress arrow if crafting is active
        renderProgressArrow(guiGraphics, x, y);
    }

    // Render the progress arrow with scaled width based on crafting progress
    private void renderProgressArrow(GuiGraphics guiGraphics, int x, int y) {
        // The arrow is drawn only while crafting, and it grows by width from the sprite at texture
        // (0, 166).
        if (f_97732_.isCrafting()) {
            guiGraphics.m_280218_(TEXTURE, x + PROGRESS_ARROW_X, y + PROGRESS_ARROW_Y,
                    0, 166, f_97732_.getScaledProgress(), PROGRESS_ARROW_HEIGHT);
        }
    }

    // Override the render method to include custom rendering and tooltips
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // The background is drawn first and the tooltip last, so the tooltip overlays everything
        // else.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
        this.m_280072_(guiGraphics, pMouseX, pMouseY); // Render tooltip on hover
    }
}
