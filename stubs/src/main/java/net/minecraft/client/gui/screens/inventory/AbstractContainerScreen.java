// Stand-in for Minecraft 1.20.1 (net.minecraft.client.gui.screens.inventory): a screen over a menu — a
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    private static final int LABEL_COLOR = 0x404040;
    private static final int SLOT_SIZE = 16;

    protected final T f_97732_;
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97730_ = 8;
    protected int f_97731_ = 6;
    protected int f_97735_;
    protected int f_97736_;

    private final Component playerInventoryTitle = Component.m_237113_("Inventory");
    private int playerInventoryLabelX = 8;
    private Slot hoveredSlot;

    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    @Override
    protected void m_7856_() {
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(guiGraphics, partialTick, mouseX, mouseY);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(f_97735_, f_97736_, 0.0F);
        hoveredSlot = null;
        for (Slot slot : f_97732_.f_38839_) {
            ItemStack stack = slot.m_7993_();
            if (!stack.m_41619_()) {
                guiGraphics.m_280203_(stack, slot.f_40220_, slot.f_40221_);
            }
            if (m_6774_(slot.f_40220_, slot.f_40221_, SLOT_SIZE, SLOT_SIZE, mouseX, mouseY)) {
                hoveredSlot = slot;
            }
        }
        // The game draws these two labels through an overridable method and highlights the hovered
        // slot; here the labels are drawn directly and no highlight is drawn.
        guiGraphics.m_280614_(f_96547_, f_96539_, f_97730_, f_97731_, LABEL_COLOR, false);
        // The label's y is worked out from f_97727_ on each frame here, whereas the game stores it
        // in a field once, at construction.
        guiGraphics.m_280614_(f_96547_, playerInventoryTitle, playerInventoryLabelX, f_97727_ - 94, LABEL_COLOR, false);
        guiGraphics.m_280168_().m_85849_();
    }

    protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    protected void m_280072_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (hoveredSlot != null && hoveredSlot.m_6657_()) {
            guiGraphics.m_280557_(f_96547_, hoveredSlot.m_7993_().m_41786_(), mouseX, mouseY);
        }
    }

    protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY) {
        double relativeX = mouseX - f_97735_;
        double relativeY = mouseY - f_97736_;
        return relativeX >= x - 1 && relativeX < x + width + 1 && relativeY >= y - 1 && relativeY < y + height + 1;
    }

    public int leftPos() {
        return f_97735_;
    }

    public int topPos() {
        return f_97736_;
    }
}
