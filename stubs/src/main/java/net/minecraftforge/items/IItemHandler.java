// Stand-in for Forge 47: an inventory seen by automation: insert into and extract from numbered slots, optionally simulated.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * Forge's IItemHandler also has getSlots, getStackInSlot and isItemValid.
 */
public interface IItemHandler {
    @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate);

    @NotNull ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);
}
