// Stand-in for Forge 47: an IItemHandler over a vanilla Container.
package net.minecraftforge.items.wrapper;

import java.util.Objects;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;

/**
 * Only insert, extract and slot limit exist here; Forge's IItemHandler also has getSlots,
 * getStackInSlot and isItemValid.
 */
public class InvWrapper implements IItemHandler {
    private final Container inv;

    public InvWrapper(Container inv) {
        this.inv = inv;
    }

    /**
     * Compares only item and tag; Forge's stacking check also requires compatible capabilities.
     */
    private static boolean canStackTogether(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.m_41783_(), b.m_41783_());
    }

    private static ItemStack copyWithCount(ItemStack stack, int count) {
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(count);
        return copy;
    }

    @Override
    public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        if (!inv.m_7013_(slot, stack)) return stack;

        ItemStack existing = inv.m_8020_(slot);
        int limit = Math.min(stack.m_41741_(), getSlotLimit(slot));
        if (!existing.m_41619_()) {
            if (!canStackTogether(existing, stack)) return stack;
            limit = Math.min(limit, existing.m_41741_());
            int room = limit - existing.m_41613_();
            if (room <= 0) return stack;
            int moved = Math.min(room, stack.m_41613_());
            if (!simulate) {
                inv.m_6836_(slot, copyWithCount(stack, existing.m_41613_() + moved));
                inv.m_6596_();
            }
            return moved == stack.m_41613_() ? ItemStack.f_41583_ : copyWithCount(stack, stack.m_41613_() - moved);
        }

        if (limit <= 0) return stack;
        int moved = Math.min(limit, stack.m_41613_());
        if (!simulate) {
            inv.m_6836_(slot, copyWithCount(stack, moved));
            inv.m_6596_();
        }
        return moved == stack.m_41613_() ? ItemStack.f_41583_ : copyWithCount(stack, stack.m_41613_() - moved);
    }

    @Override
    public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = inv.m_8020_(slot);
        if (amount <= 0 || existing.m_41619_()) return ItemStack.f_41583_;
        ItemStack taken = copyWithCount(existing, Math.min(amount, existing.m_41613_()));
        if (!simulate) {
            inv.m_7407_(slot, taken.m_41613_());
            inv.m_6596_();
        }
        return taken;
    }

    @Override
    public int getSlotLimit(int slot) {
        return inv.m_6893_();
    }
}
