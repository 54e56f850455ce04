// Stand-in for Minecraft 1.20.1 (net.minecraft): one slot of a menu over one slot of a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container f_40218_;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public boolean m_8010_(Player player) {
        return true;
    }

    public ItemStack m_7993_() {
        return f_40218_.m_8020_(slot);
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    public void m_6654_() {
        f_40218_.m_6596_();
    }

    public int m_6641_() {
        return f_40218_.m_6893_();
    }

    public int m_5866_(ItemStack stack) {
        return Math.min(m_6641_(), stack.m_41741_());
    }

    public ItemStack m_6201_(int count) {
        return f_40218_.m_7407_(slot, count);
    }

    public ItemStack insertFromPlayer(ItemStack stack, int count) {
        if (stack.m_41619_() || !m_5857_(stack)) {
            return stack;
        }
        ItemStack current = m_7993_();
        int room = m_5866_(stack) - (current.m_41619_() ? 0 : current.m_41613_());
        int moved = Math.min(Math.min(count, stack.m_41613_()), room);
        if (moved <= 0) {
            return stack;
        }
        if (current.m_41619_()) {
            m_5852_(stack.m_41620_(moved));
        } else if (ItemStack.m_150942_(current, stack)) {
            stack.m_41774_(moved);
            current.m_41769_(moved);
            m_5852_(current);
        }
        return stack;
    }

    public ItemStack takeByPlayer(int count, int limit, Player player) {
        if (!m_8010_(player)) {
            return ItemStack.f_41583_;
        }
        int wanted = Math.min(count, limit);
        if (wanted <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack taken = m_6201_(wanted);
        if (!taken.m_41619_()) {
            m_142406_(player, taken);
        }
        return taken;
    }
}
