// Stand-in for Minecraft 1.20.1 (net.minecraft): the player's inventory (36 main slots, 4 armour, 1 offhand) as a Container.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public ItemStack m_36056_() {
        return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    /**
     * Minecraft tries the selected slot, then the offhand, then the other main slots in order,
     * while this stub merges into the offhand last; it also fills empty slots starting from the
     * selected one, where Minecraft starts at slot 0, and it does not place a damaged item whole
     * into one free slot as Minecraft does.
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        int before = stack.m_41613_();
        if (stack.m_41753_()) {
            for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
                mergeInto(orderedMainIndex(i), stack);
            }
            for (int i = 0; i < f_35976_.size() && !stack.m_41619_(); i++) {
                ItemStack off = f_35976_.get(i);
                if (!off.m_41619_() && ItemStack.m_150942_(off, stack)) {
                    int room = Math.min(off.m_41741_(), m_6893_()) - off.m_41613_();
                    int moved = Math.min(room, stack.m_41613_());
                    if (moved > 0) {
                        off.m_41769_(moved);
                        stack.m_41774_(moved);
                    }
                }
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            int index = orderedMainIndex(i);
            if (f_35974_.get(index).m_41619_()) {
                int moved = Math.min(stack.m_41613_(), Math.min(stack.m_41741_(), m_6893_()));
                f_35974_.set(index, stack.m_41620_(moved));
            }
        }
        boolean stored = stack.m_41613_() < before || stack.m_41619_();
        if (stored) {
            m_6596_();
        }
        return stored;
    }

    private int orderedMainIndex(int i) {
        if (i == 0) {
            return f_35977_;
        }
        return i <= f_35977_ ? i - 1 : i;
    }

    private void mergeInto(int index, ItemStack stack) {
        ItemStack target = f_35974_.get(index);
        if (target.m_41619_() || !ItemStack.m_150942_(target, stack)) {
            return;
        }
        int room = Math.min(target.m_41741_(), m_6893_()) - target.m_41613_();
        int moved = Math.min(room, stack.m_41613_());
        if (moved > 0) {
            target.m_41769_(moved);
            stack.m_41774_(moved);
        }
    }

    public boolean m_36063_(ItemStack stack) {
        for (List<ItemStack> part : parts()) {
            for (ItemStack held : part) {
                if (!held.m_41619_() && ItemStack.m_150942_(held, stack)) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<List<ItemStack>> parts() {
        return List.of(f_35974_, f_35975_, f_35976_);
    }

    public ListTag m_36026_(ListTag list) {
        saveSlots(list, f_35974_, 0);
        saveSlots(list, f_35975_, 100);
        saveSlots(list, f_35976_, 150);
        return list;
    }

    private static void saveSlots(ListTag list, List<ItemStack> part, int firstSlot) {
        for (int i = 0; i < part.size(); i++) {
            ItemStack stack = part.get(i);
            if (!stack.m_41619_()) {
                CompoundTag entry = new CompoundTag();
                entry.m_128344_("Slot", (byte) (firstSlot + i));
                stack.m_41739_(entry);
                list.add(entry);
            }
        }
    }

    public void m_36035_(ListTag list) {
        clearPart(f_35974_);
        clearPart(f_35975_);
        clearPart(f_35976_);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            int slot = entry.m_128445_("Slot") & 255;
            ItemStack stack = ItemStack.m_41712_(entry);
            if (stack.m_41619_()) {
                continue;
            }
            if (slot < f_35974_.size()) {
                f_35974_.set(slot, stack);
            } else if (slot >= 100 && slot < 100 + f_35975_.size()) {
                f_35975_.set(slot - 100, stack);
            } else if (slot >= 150 && slot < 150 + f_35976_.size()) {
                f_35976_.set(slot - 150, stack);
            }
        }
    }

    private static void clearPart(List<ItemStack> part) {
        for (int i = 0; i < part.size(); i++) {
            part.set(i, ItemStack.f_41583_);
        }
    }

    @Override
    public int m_6643_() {
        return f_35974_.size() + f_35975_.size() + f_35976_.size();
    }

    private List<ItemStack> partOf(int slot) {
        if (slot < f_35974_.size()) {
            return f_35974_;
        }
        if (slot < f_35974_.size() + f_35975_.size()) {
            return f_35975_;
        }
        return f_35976_;
    }

    private int indexInPart(int slot) {
        if (slot < f_35974_.size()) {
            return slot;
        }
        if (slot < f_35974_.size() + f_35975_.size()) {
            return slot - f_35974_.size();
        }
        return slot - f_35974_.size() - f_35975_.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        if (slot < 0 || slot >= m_6643_()) {
            return ItemStack.f_41583_;
        }
        return partOf(slot).get(indexInPart(slot));
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack current = m_8020_(slot);
        if (current.m_41619_() || count <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack taken = current.m_41620_(count);
        if (current.m_41619_()) {
            partOf(slot).set(indexInPart(slot), ItemStack.f_41583_);
        }
        m_6596_();
        return taken;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot < 0 || slot >= m_6643_()) {
            return;
        }
        partOf(slot).set(indexInPart(slot), stack == null ? ItemStack.f_41583_ : stack);
        m_6596_();
    }

    /**
     * Does nothing here; Minecraft's inventory counts its changes in this call.
     */
    @Override
    public void m_6596_() {
    }
}
