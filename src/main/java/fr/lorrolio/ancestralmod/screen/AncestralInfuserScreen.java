package fr.lorrolio.ancestralmod.screen;

import fr.lorrolio.ancestralmod.menu.AncestralInfuserMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen for the infuser menu. It draws two mirrored progress arrows and a solution gauge over a
 * 176 by 166 background.
 */
public class AncestralInfuserScreen extends AbstractContainerScreen<AncestralInfuserMenu> {

    // Texture for the GUI
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("ancestralmod", "textures/gui/ancestral_infuser_gui.png");

    // Coordinates for the left progress arrow
    private static final int PROGRESS_ARROW_LEFT_X = 42;
    private static final int PROGRESS_ARROW_LEFT_Y = 37;

    // Coordinates for the right progress arrow
    private static final int PROGRESS_ARROW_RIGHT_X = 87;
    private static final int PROGRESS_ARROW_RIGHT_Y = 37;

    // Dimensions for both arrows
    private static final int PROGRESS_ARROW_WIDTH = 22;
    private static final int PROGRESS_ARROW_HEIGHT = 16;

    // Coordinates and dimensions for ancestral solution gauge
    private static final int ANCESTRAL_SOLUTION_GAUGE_X = 147;
    private static final int ANCESTRAL_SOLUTION_GAUGE_Y = 13;
    private static final int ANCESTRAL_SOLUTION_GAUGE_WIDTH = 20;
    private static final int ANCESTRAL_SOLUTION_GAUGE_HEIGHT = 36;

    // Texture coordinates for filled arrows and gauges
    private static final int FILLED_ARROW_LEFT_U = 0;
    private static final int FILLED_ARROW_LEFT_V = 166;

    private static final int FILLED_ARROW_RIGHT_U = 0;
    /**
     * The right arrow sprite sits in its own texture row, below the left one's 16 rows.
     */
    private static final int FILLED_ARROW_RIGHT_V = 182;

    private static final int FILLED_GAUGE_U = 176;
    private static final int FILLED_GAUGE_V = 0;

    // Constructor for the screen
    public AncestralInfuserScreen(AncestralInfuserMenu pMenu, Inventory pPlayerInventory, Component pComponent) {
        super(pMenu, pPlayerInventory, pComponent);
        // These two values are used below as the drawn width and height of the background and to
        // center it.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97730_ = 10000; // Move the title label off-screen
        this.f_97731_ = 10000;
    }

    // This method is called to render the background elements of the GUI
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        // Calculate screen position
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // Draw the main GUI background texture
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        // Render the custom UI elements
        renderProgressArrows(guiGraphics, x, y);
        renderSolutionGauge(guiGraphics, x, y);
    }

    // Render the progress arrows with scaled values based on crafting progress
    private void renderProgressArrows(GuiGraphics guiGraphics, int x, int y) {
        // Both arrows share one scaled value, so they advance together. It has to stay within 0 to
        // 22, or the right arrow's U would go negative.
        if (f_97732_.isCrafting()) {
            int progressWidth = f_97732_.getScaledProgress();

            // Draw the filled portion of the left arrow
            guiGraphics.m_280218_(TEXTURE, x + PROGRESS_ARROW_LEFT_X,
                    y + PROGRESS_ARROW_LEFT_Y, FILLED_ARROW_LEFT_U, FILLED_ARROW_LEFT_V, progressWidth, PROGRESS_ARROW_HEIGHT);

            // Draw the filled portion of the right arrow, growing from its right edge
            guiGraphics.m_280218_(TEXTURE, x + PROGRESS_ARROW_RIGHT_X + PROGRESS_ARROW_WIDTH - progressWidth,
                    y + PROGRESS_ARROW_RIGHT_Y,
                    PROGRESS_ARROW_WIDTH - progressWidth, FILLED_ARROW_RIGHT_V, progressWidth, PROGRESS_ARROW_HEIGHT);
        }
    }

    // Render the solution gauge with a height based on the current ancestral solution amount
    private void renderSolutionGauge(GuiGraphics guiGraphics, int x, int y) {
        // The gauge fills from the bottom. A height of 36 gives yOffset 0 and shows the whole
        // sprite, while a height of 0 draws nothing.
        int solutionHeight = f_97732_.getScaledSolution();
        int yOffset = ANCESTRAL_SOLUTION_GAUGE_HEIGHT - solutionHeight;
        guiGraphics.m_280218_(TEXTURE, x + ANCESTRAL_SOLUTION_GAUGE_X,
                y + ANCESTRAL_SOLUTION_GAUGE_Y + yOffset, FILLED_GAUGE_U,
                FILLED_GAUGE_V + yOffset, ANCESTRAL_SOLUTION_GAUGE_WIDTH, solutionHeight);
    }

    // Override the render method to include custom rendering and tooltips
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // The background is drawn first and the tooltip last, so the hover text stays above slots
        // and items.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
        this.m_280072_(guiGraphics, pMouseX, pMouseY); // Render tooltip on hover
    }

    // Override the tooltip rendering to provide information about the solution gauge
    @Override
    protected void m_280072_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
        super.m_280072_(pGuiGraphics, pMouseX, pMouseY);

        // Display a tooltip when hovering over the solution gauge
        if (this.m_6774_(ANCESTRAL_SOLUTION_GAUGE_X, ANCESTRAL_SOLUTION_GAUGE_Y,
                ANCESTRAL_SOLUTION_GAUGE_WIDTH, ANCESTRAL_SOLUTION_GAUGE_HEIGHT, pMouseX, pMouseY)) {
            // The hover test uses the gauge constants without the panel offset that drawing adds.
            pGuiGraphics.m_280557_(f_96547_, Component.m_237113_(f_97732_.getSolution() + " / " + f_97732_.getMaxSolution()
                    + " Ancestral Solution"), pMouseX, pMouseY);
        }
    }
}
