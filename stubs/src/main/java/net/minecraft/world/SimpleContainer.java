// Stand-in for Minecraft 1.20.1 (net.minecraft): a container with a fixed number of real slots.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> slots;

    public SimpleContainer(int size) {
        this.slots = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            this.slots.add(ItemStack.f_41583_);
        }
    }

    @Override
    public int m_6643_() {
        return slots.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < slots.size() ? slots.get(slot) : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        if (slot < 0 || slot >= slots.size() || count <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack current = slots.get(slot);
        if (current.m_41619_()) {
            return ItemStack.f_41583_;
        }
        ItemStack taken = current.m_41620_(count);
        if (current.m_41619_()) {
            slots.set(slot, ItemStack.f_41583_);
        }
        m_6596_();
        return taken;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // Out-of-range slots are ignored and null becomes empty here; vanilla's list throws on
        // both.
        if (slot < 0 || slot >= slots.size()) {
            return;
        }
        ItemStack value = stack == null ? ItemStack.f_41583_ : stack;
        if (!value.m_41619_() && value.m_41613_() > m_6893_()) {
            value.m_41764_(m_6893_());
        }
        slots.set(slot, value);
        m_6596_();
    }

    public void m_6211_() {
        for (int i = 0; i < slots.size(); i++) {
            slots.set(i, ItemStack.f_41583_);
        }
        m_6596_();
    }

    /**
     * Vanilla notifies registered listeners here; this stub has none and does nothing.
     */
    @Override
    public void m_6596_() {
    }

    @Override
    public String toString() {
        return slots.toString();
    }
}
