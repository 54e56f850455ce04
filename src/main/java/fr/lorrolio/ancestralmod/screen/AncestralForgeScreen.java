package fr.lorrolio.ancestralmod.screen;

import fr.lorrolio.ancestralmod.menu.AncestralForgeMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen for the forge menu. On top of the 176 by 166 background it draws a solution gauge, two
 * progress arrows and a three-frame hint on an empty slot.
 */
public class AncestralForgeScreen extends AbstractContainerScreen<AncestralForgeMenu> {

    // Texture for the GUI
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("ancestralmod", "textures/gui/ancestral_forge_gui.png");

    // Coordinates and dimensions for the ancestral solution gauge
    private static final int ANCESTRAL_SOLUTION_GAUGE_X = 147;
    private static final int ANCESTRAL_SOLUTION_GAUGE_Y = 13;
    private static final int ANCESTRAL_SOLUTION_GAUGE_WIDTH = 20;
    private static final int ANCESTRAL_SOLUTION_GAUGE_HEIGHT = 36;

    // Texture coordinates for the filled state of the gauge
    private static final int FILLED_GAUGE_U = 176;
    private static final int FILLED_GAUGE_V = 0;

    // Coordinates and dimensions for the first progress arrow
    private static final int PROGRESS_ARROW_1_X = 66;
    private static final int PROGRESS_ARROW_1_Y = 50;
    private static final int PROGRESS_ARROW_1_WIDTH = 35;
    private static final int PROGRESS_ARROW_1_HEIGHT = 18;

    // Texture coordinates for the filled state of the first arrow
    private static final int FILLED_ARROW_1_U = 0;
    private static final int FILLED_ARROW_1_V = 166;

    // Coordinates and dimensions for the second progress arrow
    private static final int PROGRESS_ARROW_2_X = 112;
    private static final int PROGRESS_ARROW_2_Y = 31;
    private static final int PROGRESS_ARROW_2_WIDTH = 10;
    private static final int PROGRESS_ARROW_2_HEIGHT = 14;

    // Texture coordinates for the filled state of the second arrow
    private static final int FILLED_ARROW_2_U = 0;
    private static final int FILLED_ARROW_2_V = 185;

    // Coordinates for the animated slot
    private static final int ANIMATED_SLOT_X = 20;
    private static final int ANIMATED_SLOT_Y = 43;

    // Texture coordinates for the animated slot
    private static final int ANIMATED_SLOT_U = 176;
    /**
     * The three hint frames sit 17 texture rows apart, and each is 16 pixels tall.
     */
    private static final int ANIMATED_SLOT_V1 = 38;
    private static final int ANIMATED_SLOT_V2 = 55;
    private static final int ANIMATED_SLOT_V3 = 72;

    // Size of the animated slot
    private static final int ANIMATED_SLOT_SIZE = 16;

    // Constructor for the screen
    public AncestralForgeScreen(AncestralForgeMenu pMenu, Inventory pPlayerInventory, Component pComponent) {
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
        // Integer division centers the panel; for example, a width of 427 gives (427 - 176) / 2 =
        // 125.
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // Draw the main GUI background texture
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        // Render each UI element
        renderSolutionGauge(guiGraphics, x, y);
        renderProgressArrows(guiGraphics, x, y);
        renderAnimatedSlot(guiGraphics, x, y);
    }

    // Render the animated slot with changing textures based on system time
    private void renderAnimatedSlot(GuiGraphics guiGraphics, int x, int y) {
        if (!f_97732_.m_38853_(1).m_6657_()) { // Check if the slot is empty
            // Get time-based animation frame
            int timer = (int) ((System.currentTimeMillis() / 1250) % 3); // Change texture every 1.25 seconds
            // timer is always 0, 1 or 2, so the cycle repeats every 3.75 s. For example, 2600 ms
            // gives 2600 / 1250 = 2, which selects the third frame.
            int v = switch (timer) {
                case 1 -> ANIMATED_SLOT_V2;
                case 2 -> ANIMATED_SLOT_V3;
                default -> ANIMATED_SLOT_V1;
            };
            // Draw the animated slot texture
            guiGraphics.m_280218_(TEXTURE, x + ANIMATED_SLOT_X, y + ANIMATED_SLOT_Y, ANIMATED_SLOT_U, v, ANIMATED_SLOT_SIZE, ANIMATED_SLOT_SIZE);
        }
    }

    // Render the progress arrows with scaled values based on crafting progress
    private void renderProgressArrows(GuiGraphics guiGraphics, int x, int y) {
        // Nothing is drawn while idle, so the empty arrows on the background stay visible. Arrow 1
        // fills by width, up to 35. Arrow 2 fills by height from its top, up to 14.
        if (f_97732_.isCrafting()) {
            // Draw the filled portion of the first arrow
            guiGraphics.m_280218_(TEXTURE, x + PROGRESS_ARROW_1_X, y + PROGRESS_ARROW_1_Y, FILLED_ARROW_1_U, FILLED_ARROW_1_V,
                    f_97732_.getScaledProgress1(), PROGRESS_ARROW_1_HEIGHT);

            // Draw the filled portion of the second arrow
            guiGraphics.m_280218_(TEXTURE, x + PROGRESS_ARROW_2_X, y + PROGRESS_ARROW_2_Y, FILLED_ARROW_2_U, FILLED_ARROW_2_V,
                    PROGRESS_ARROW_2_WIDTH, f_97732_.getScaledProgress2());
        }
    }

    // Render the solution gauge with a height based on the current ancestral solution amount
    private void renderSolutionGauge(GuiGraphics guiGraphics, int x, int y) {
        // The gauge fills from the bottom. With a scaled height of 9, yOffset is 36 - 9 = 27, so
        // the screen row and the texture row both move down 27 and only the bottom 9 rows of the
        // full sprite are drawn. The scaled value has to stay within 0 to 36.
        int solutionHeight = f_97732_.getScaledSolution();
        int yOffset = ANCESTRAL_SOLUTION_GAUGE_HEIGHT - solutionHeight;
        guiGraphics.m_280218_(TEXTURE, x + ANCESTRAL_SOLUTION_GAUGE_X, y + ANCESTRAL_SOLUTION_GAUGE_Y + yOffset,
                FILLED_GAUGE_U, FILLED_GAUGE_V + yOffset, ANCESTRAL_SOLUTION_GAUGE_WIDTH, solutionHeight);
    }

    // Override the render method to include custom rendering and tooltips
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // The background is drawn first so everything super draws lands on top of it. The tooltip
        // is drawn last so nothing covers it.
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
            // The hover test is given the gauge constants without the x, y panel offset that
            // drawing adds.
            pGuiGraphics.m_280557_(f_96547_, Component.m_237113_(f_97732_.getSolution() + " / " + f_97732_.getMaxSolution()
                    + " Ancestral Solution"), pMouseX, pMouseY);
        }
    }
}
