// Stand-in for Minecraft 1.20.1 (net.minecraft): a menu = slots over containers + synced ints, with clicks and shift-moves.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    @Nullable
    private final MenuType<?> menuType;
    private final List<ContainerData> dataSources = new ArrayList<>();
    private final List<Integer> dataIndices = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;
    @Nullable
    private AbstractContainerMenu clientMenu;

    /**
     * The container id is ignored here; Minecraft keeps it in the menu's containerId field to
     * match packets to the window.
     */
    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> m_6772_() {
        if (menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return menuType;
    }

    protected static void m_38869_(Container container, int minSize) {
        int size = container.m_6643_();
        if (size < minSize) {
            throw new IllegalArgumentException("Container size " + size + " is smaller than expected " + minSize);
        }
    }

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    protected void m_38884_(ContainerData data) {
        for (int i = 0; i < data.m_6499_(); i++) {
            dataSources.add(data);
            dataIndices.add(i);
        }
    }

    public void m_7511_(int id, int value) {
        dataSources.get(id).m_8050_(dataIndices.get(id), value);
    }

    public int syncedData(int id) {
        return dataSources.get(id).m_6413_(dataIndices.get(id));
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    public void m_142503_(ItemStack stack) {
        this.carried = stack == null ? ItemStack.f_41583_ : stack;
    }

    public void linkClientMenu(@Nullable AbstractContainerMenu client) {
        this.clientMenu = client;
    }

    /**
     * Copies straight into a linked client menu instead of sending packets through a synchronizer
     * as Minecraft does, and does nothing when no client menu is linked.
     */
    public void m_38946_() {
        AbstractContainerMenu client = clientMenu;
        if (client == null) {
            return;
        }
        int slotCount = Math.min(f_38839_.size(), client.f_38839_.size());
        for (int i = 0; i < slotCount; i++) {
            ItemStack serverStack = f_38839_.get(i).m_7993_();
            Slot clientSlot = client.f_38839_.get(i);
            if (!ItemStack.m_41728_(serverStack, clientSlot.m_7993_())) {
                clientSlot.m_5852_(serverStack.m_41777_());
            }
        }
        if (!ItemStack.m_41728_(carried, client.carried)) {
            client.carried = carried.m_41777_();
        }
        int dataCount = Math.min(dataSources.size(), client.dataSources.size());
        for (int i = 0; i < dataCount; i++) {
            int value = syncedData(i);
            if (client.syncedData(i) != value) {
                client.m_7511_(i, value);
            }
        }
    }

    /**
     * Treats every click type other than QUICK_MOVE as a plain pickup and ignores index -999,
     * which Minecraft uses to drop the carried stack outside the window; swaps, throws, clones and
     * drags are not handled.
     */
    public void m_150399_(int slotIndex, int button, ClickType clickType, Player player) {
        if (slotIndex < 0 || slotIndex >= f_38839_.size()) {
            return;
        }
        Slot slot = f_38839_.get(slotIndex);
        if (clickType == ClickType.QUICK_MOVE) {
            ItemStack moved = m_7648_(player, slotIndex);
            while (!moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved)) {
                moved = m_7648_(player, slotIndex);
            }
            return;
        }
        ItemStack inSlot = slot.m_7993_();
        if (inSlot.m_41619_()) {
            if (!carried.m_41619_()) {
                int count = button == 0 ? carried.m_41613_() : 1;
                m_142503_(slot.insertFromPlayer(carried, count));
            }
        } else if (slot.m_8010_(player)) {
            if (carried.m_41619_()) {
                int count = button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2;
                m_142503_(slot.takeByPlayer(count, Integer.MAX_VALUE, player));
            } else if (slot.m_5857_(carried)) {
                if (ItemStack.m_150942_(inSlot, carried)) {
                    int count = button == 0 ? carried.m_41613_() : 1;
                    m_142503_(slot.insertFromPlayer(carried, count));
                } else if (carried.m_41613_() <= slot.m_5866_(carried)) {
                    ItemStack previous = inSlot;
                    slot.m_5852_(carried);
                    m_142503_(previous);
                }
            } else if (ItemStack.m_150942_(inSlot, carried)) {
                int room = carried.m_41741_() - carried.m_41613_();
                ItemStack taken = slot.takeByPlayer(inSlot.m_41613_(), room, player);
                carried.m_41769_(taken.m_41613_());
            }
        }
        slot.m_6654_();
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int step = reverse ? -1 : 1;
        if (stack.m_41753_()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && i >= start && i < end; i += step) {
                Slot slot = f_38839_.get(i);
                ItemStack target = slot.m_7993_();
                if (target.m_41619_() || !ItemStack.m_150942_(stack, target)) {
                    continue;
                }
                int limit = Math.min(slot.m_6641_(), stack.m_41741_());
                int room = limit - target.m_41613_();
                if (room <= 0) {
                    continue;
                }
                int amount = Math.min(room, stack.m_41613_());
                target.m_41769_(amount);
                stack.m_41774_(amount);
                slot.m_6654_();
                moved = true;
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; i >= start && i < end; i += step) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    int amount = Math.min(stack.m_41613_(), slot.m_5866_(stack));
                    slot.m_5852_(stack.m_41620_(amount));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
