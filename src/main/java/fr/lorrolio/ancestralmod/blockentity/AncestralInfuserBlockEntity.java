/*
 * Runs a four-slot infuser that, on each tick where the level's f_46443_ flag is false, moves
 * solution items into a capped internal reserve and advances progress while a recipe matches the
 * two input slots and the output can take its result. tick calls handleAncestralSolutionInput,
 * then canCraft, then craftItem, and canCraft and craftItem each match the recipe again through
 * findRecipe. progress and ancestralSolutionAmount reach the menu through data and are written to
 * and read from a CompoundTag with the items. The top face routes each known item to one slot,
 * while other faces block only the output slot.
 */
package fr.lorrolio.ancestralmod.blockentity;

import fr.lorrolio.ancestralmod.item.ModItems;
import fr.lorrolio.ancestralmod.menu.AncestralInfuserMenu;
import fr.lorrolio.ancestralmod.recipe.AncestralInfuserRecipe;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AncestralInfuserBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Slots 0 and 1 are recipe inputs, 2 holds results and 3 takes solution items; the output sits
     * between inputs and solution, unlike the forge's layout.
     */
    private final SimpleContainer items = new SimpleContainer(4);

    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    private LazyOptional<IItemHandler> lazyItemHandlerTop = LazyOptional.empty();

    /**
     * Index scheme for the menu: 0 progress, 1 its maximum, 2 stored solution, 3 its maximum.
     */
    protected final ContainerData data;
    private int progress = 0;
    private static final int MAX_PROGRESS = 100;

    private static final int SLOT_INPUT_1 = 0;
    private static final int SLOT_INPUT_2 = 1;
    private static final int SLOT_OUTPUT = 2;
    private static final int SLOT_ANCESTRAL_SOLUTION = 3;

    /**
     * Solution is held as a number apart from slot 3; each craft uses one unit, at most 20 are
     * stored.
     */
    private int ancestralSolutionAmount = 0;
    private static final int MAX_ANCESTRAL_SOLUTION = 20;

    public AncestralInfuserBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.ANCESTRAL_INFUSER.get(), pPos, pBlockState);

        // Reads and writes go straight to the fields; writes to indices 1 and 3 are ignored.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int pIndex) {
                return switch (pIndex) {
                    case 0 -> AncestralInfuserBlockEntity.this.progress;
                    case 1 -> MAX_PROGRESS;
                    case 2 -> AncestralInfuserBlockEntity.this.ancestralSolutionAmount;
                    case 3 -> MAX_ANCESTRAL_SOLUTION;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0 -> AncestralInfuserBlockEntity.this.progress = pValue;
                    case 2 -> AncestralInfuserBlockEntity.this.ancestralSolutionAmount = pValue;
                }
            }

            @Override
            public int m_6499_() {
                return 4;
            }
        };
    }

    /**
     * Absorbing solution first lets an item inserted this tick count toward canCraft at once. A
     * tick where crafting is impossible resets progress to 0, so removing an input discards
     * accumulated progress.
     */
    public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
        if (pLevel.f_46443_) return;

        handleAncestralSolutionInput();

        if (canCraft()) {
            this.progress++;
            m_6596_();

            if (this.progress >= MAX_PROGRESS) {
                craftItem();
                this.progress = 0;
            }
        } else {
            this.progress = 0;
        }
    }

    /**
     * At most one item per tick moves into the reserve, only while it is below 20; with 18 stored
     * and 5 items in the slot, two ticks bring it to 20 and 3 items remain.
     */
    private void handleAncestralSolutionInput() {
        ItemStack solutionSlot = items.m_8020_(SLOT_ANCESTRAL_SOLUTION);

        if (!solutionSlot.m_41619_() &&
                solutionSlot.m_41720_() == ModItems.ANCESTRAL_SOLUTION.get() &&
                this.ancestralSolutionAmount < MAX_ANCESTRAL_SOLUTION) {

            this.ancestralSolutionAmount++;
            solutionSlot.m_41774_(1);
            m_6596_();
        }
    }

    /**
     * Matches the recipe first and checks the solution reserve last, so the recipe is looked up on
     * every tick even with an empty reserve.
     */
    private boolean canCraft() {
        Optional<AncestralInfuserRecipe> recipe = findRecipe();
        if (recipe.isEmpty()) return false;

        ItemStack result = recipe.get().m_8043_(null);
        ItemStack output = items.m_8020_(SLOT_OUTPUT);
        // Room means an empty output, or the same item whose m_41613_ plus the result's stays
        // within the result's m_41741_; with a limit of 64 and a result of 1, an output of 63
        // passes and 64 fails.
        boolean hasSpaceForOutput = output.m_41619_() ||
                (output.m_41720_() == result.m_41720_() &&
                        output.m_41613_() + result.m_41613_() <= result.m_41741_());

        return ancestralSolutionAmount > 0 && hasSpaceForOutput;
    }

    /**
     * Each craft takes one item from each of the two input slots and one unit of solution; if the
     * recipe no longer matches, nothing changes.
     */
    private void craftItem() {
        Optional<AncestralInfuserRecipe> recipe = findRecipe();
        if (recipe.isEmpty()) return;

        items.m_8020_(SLOT_INPUT_1).m_41774_(1);
        items.m_8020_(SLOT_INPUT_2).m_41774_(1);
        ancestralSolutionAmount--;

        ItemStack result = recipe.get().m_8043_(null);
        ItemStack output = items.m_8020_(SLOT_OUTPUT);

        // An empty output is set to the result's m_41777_; otherwise the stack canCraft already
        // checked grows by the result's m_41613_.
        if (output.m_41619_()) {
            items.m_6836_(SLOT_OUTPUT, result.m_41777_());
        } else {
            output.m_41769_(result.m_41613_());
        }

        m_6596_();
    }

    /**
     * Only the two input slots are matched; solution and output take no part in recipe lookup
     * through f_58857_.
     */
    private Optional<AncestralInfuserRecipe> findRecipe() {
        SimpleContainer container = new SimpleContainer(2);
        container.m_6836_(0, items.m_8020_(SLOT_INPUT_1));
        container.m_6836_(1, items.m_8020_(SLOT_INPUT_2));

        return f_58857_.m_7465_().m_44015_(
                AncestralInfuserRecipe.Type.INSTANCE,
                container,
                f_58857_
        );
    }

    /**
     * These getters return the same values data exposes at indices 0 to 3.
     */
    public int getProgress() {
        return progress;
    }

    public int getMaxProgress() {
        return MAX_PROGRESS;
    }

    public int getAncestralSolutionAmount() {
        return ancestralSolutionAmount;
    }

    public int getMaxAncestralSolution() {
        return MAX_ANCESTRAL_SOLUTION;
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Ancestral Infuser");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // The menu receives this entity and data, so its progress and solution readings follow the
        // index scheme in the constructor.
        return new AncestralInfuserMenu(pContainerId, pPlayerInventory, this, data);
    }

    /**
     * The top face gets the filtered handler; every other side, including null, gets the one that
     * only blocks the output.
     */
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            if (side == Direction.UP) {
                return lazyItemHandlerTop.cast();
            } else {
                return lazyItemHandler.cast();
            }
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        // Handlers are built only when f_58857_ is set and its f_46443_ flag is false, and both
        // wrap items directly.
        super.onLoad();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            // Sides may insert any item into slots 0, 1 and 3; returning the stack unchanged means
            // nothing was inserted.
            this.lazyItemHandler = LazyOptional.of(() -> new InvWrapper(items) {
                @Override
                public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
                    // Bloque l'insertion depuis les côtés sur le slot de sortie
                    if (slot == SLOT_OUTPUT) {
                        return stack;
                    }
                    return super.insertItem(slot, stack, simulate);
                }
            });

            // Routes solution to slot 3, ANCYTHIUM_INGOT to slot 0 and ANCYTHIUM to slot 1; an
            // item aimed at any other slot, or any unlisted item, is returned whole.
            this.lazyItemHandlerTop = LazyOptional.of(() -> new InvWrapper(items) {
                @Override
                public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
                    // Bloque l'insertion dans le slot de sortie
                    if (slot == SLOT_OUTPUT) {
                        return stack;
                    }

                    // Accepte uniquement l'ancestral solution dans le slot dédié
                    if (stack.m_150930_(ModItems.ANCESTRAL_SOLUTION.get())) {
                        if (slot == SLOT_ANCESTRAL_SOLUTION) {
                            return super.insertItem(slot, stack, simulate);
                        }
                        return stack;
                    }

                    // Accepte uniquement l'ancythium ingot dans le slot 1
                    if (stack.m_150930_(ModItems.ANCYTHIUM_INGOT.get())) {
                        if (slot == SLOT_INPUT_1) {
                            return super.insertItem(slot, stack, simulate);
                        }
                        return stack;
                    }

                    // Accepte uniquement l'ancythium dans le slot 2
                    if (stack.m_150930_(ModItems.ANCYTHIUM.get())) {
                        if (slot == SLOT_INPUT_2) {
                            return super.insertItem(slot, stack, simulate);
                        }
                        return stack;
                    }

                    return stack;
                }
            });
        }
    }

    /**
     * Invalidates both handler optionals; if onLoad never built them, this acts on the initial
     * empty optionals.
     */
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
        lazyItemHandlerTop.invalidate();
    }

    public SimpleContainer getItems() {
        return items;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    /**
     * Writes the counters under keys that m_142466_ reads back, then each non-empty slot as a
     * compound carrying its index as a byte.
     */
    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        pTag.m_128405_("AncestralSolutionAmount", ancestralSolutionAmount);
        pTag.m_128405_("Progress", progress);

        ListTag itemList = new ListTag();
        for (int i = 0; i < items.m_6643_(); i++) {
            ItemStack itemStack = items.m_8020_(i);
            if (!itemStack.m_41619_()) {
                CompoundTag slotTag = new CompoundTag();
                slotTag.m_128344_("Slot", (byte) i);
                itemStack.m_41739_(slotTag);
                itemList.add(slotTag);
            }
        }
        pTag.m_128365_("Items", itemList);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // Restores the counters with the same keys m_183515_ writes.
        ancestralSolutionAmount = pTag.m_128451_("AncestralSolutionAmount");
        progress = pTag.m_128451_("Progress");

        // Only filled slots are saved, so every slot is emptied before the listed ones are read.
        items.m_6211_();
        ListTag itemList = pTag.m_128437_("Items", 10);
        for (int i = 0; i < itemList.size(); i++) {
            CompoundTag slotTag = itemList.m_128728_(i);
            // Masking with 255 reads the byte back as 0-255, and the range check skips any index
            // beyond the four slots.
            int slot = slotTag.m_128445_("Slot") & 255;
            if (slot >= 0 && slot < items.m_6643_()) {
                items.m_6836_(slot, ItemStack.m_41712_(slotTag));
            }
        }
    }
}
