/*
 * Runs a six-slot forge that, on each tick where the level's f_46443_ flag is false, moves
 * solution items into a capped internal reserve and advances a progress counter while a recipe
 * matches the four input slots and the output slot can take its result. tick calls
 * handleAncestralSolutionInput, then canCraft, then craftItem. canCraft and craftItem each call
 * findRecipe again, so the recipe is matched anew on every tick and again at the moment of
 * crafting. progress and ancestralSolutionAmount are shared with the menu through data and are
 * written to and read from a CompoundTag along with the items. Item-handler capabilities split
 * access by face: the top routes each known item to one slot, and other faces block only the
 * output slot.
 */
package fr.lorrolio.ancestralmod.blockentity;

import fr.lorrolio.ancestralmod.item.ModItems;
import fr.lorrolio.ancestralmod.menu.AncestralForgeMenu;
import fr.lorrolio.ancestralmod.recipe.AncestralForgeRecipe;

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

public class AncestralForgeBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Slots 0-3 are recipe inputs, 4 takes solution items and 5 holds results; both capability
     * handlers wrap this same container, so automation and the menu act on one shared inventory.
     */
    private final SimpleContainer items = new SimpleContainer(6);

    /**
     * Both handlers stay empty until onLoad replaces them, so getCapability hands out empty
     * optionals wherever onLoad's condition fails.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    private LazyOptional<IItemHandler> lazyItemHandlerTop = LazyOptional.empty();

    /**
     * Exposes four ints to the menu by index: 0 progress, 1 its maximum, 2 stored solution, 3 its
     * maximum.
     */
    protected final ContainerData data;
    private int progress = 0;
    /**
     * At one step per craftable tick, a craft needs 100 consecutive ticks.
     */
    private static final int MAX_PROGRESS = 100;

    /**
     * Solution is held as a number, separate from the item in slot 4; each craft uses one unit and
     * each tick can add at most one.
     */
    private int ancestralSolutionAmount = 0;
    private static final int MAX_ANCESTRAL_SOLUTION = 20;

    // Indices des slots
    private static final int SLOT_INPUT_1 = 0;
    private static final int SLOT_INPUT_2 = 1;
    private static final int SLOT_INPUT_3 = 2;
    private static final int SLOT_INPUT_4 = 3;
    private static final int SLOT_ANCESTRAL_SOLUTION = 4;
    private static final int SLOT_OUTPUT = 5;

    public AncestralForgeBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.ANCESTRAL_FORGE.get(), pPos, pBlockState);

        // Reads and writes go straight to this entity's fields, so a value set through the menu
        // changes the live counter; writes to indices 1 and 3 are ignored.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int pIndex) {
                return switch (pIndex) {
                    case 0 -> AncestralForgeBlockEntity.this.progress;
                    case 1 -> MAX_PROGRESS;
                    case 2 -> AncestralForgeBlockEntity.this.ancestralSolutionAmount;
                    case 3 -> MAX_ANCESTRAL_SOLUTION;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0 -> AncestralForgeBlockEntity.this.progress = pValue;
                    case 2 -> AncestralForgeBlockEntity.this.ancestralSolutionAmount = pValue;
                }
            }

            @Override
            public int m_6499_() {
                return 4;
            }
        };
    }

    /**
     * Solution is absorbed before canCraft runs, so a freshly inserted solution item can make
     * crafting possible in the same tick. Any tick where canCraft is false resets progress to
     * zero, so taking out an input loses all accumulated progress.
     */
    public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
        if (pLevel.f_46443_) {
            return;
        }

        handleAncestralSolutionInput();

        if (canCraft()) {
            this.progress++;
            m_6596_();

            // Example: starting at 0, the 100th craftable tick brings progress to 100, crafts once
            // and restarts at 0.
            if (this.progress >= MAX_PROGRESS) {
                craftItem();
                this.progress = 0;
            }
        } else {
            this.progress = 0;
        }
    }

    /**
     * Absorbs at most one item per tick, and only while the reserve is below 20. A stack of 16
     * with an empty reserve drains over 16 ticks; with 10 stored, absorption stops at 20 and 6
     * items stay in the slot.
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
     * True only with at least one unit of solution, a matching recipe, and an output slot that can
     * take the whole result.
     */
    private boolean canCraft() {
        if (ancestralSolutionAmount <= 0) return false;

        Optional<AncestralForgeRecipe> recipe = findRecipe();
        if (recipe.isEmpty()) return false;

        ItemStack outputSlot = items.m_8020_(SLOT_OUTPUT);
        ItemStack result = recipe.get().m_8043_(null);

        // The output fits if empty, or if it holds the same item and its m_41613_ plus the
        // result's stays within the result's m_41741_; e.g. 63 plus 1 against 64 passes, 64 plus 1
        // fails, and progress then resets on each tick.
        return outputSlot.m_41619_() ||
                (outputSlot.m_41720_() == result.m_41720_() &&
                        outputSlot.m_41613_() + result.m_41613_() <= result.m_41741_());
    }

    /**
     * Matches the recipe again instead of reusing canCraft's result and does nothing if none
     * matches.
     */
    private void craftItem() {
        Optional<AncestralForgeRecipe> recipe = findRecipe();
        if (recipe.isEmpty()) return;

        // Consomme les items
        for (int i = SLOT_INPUT_1; i <= SLOT_INPUT_4; i++) {
            items.m_8020_(i).m_41774_(1);
        }

        this.ancestralSolutionAmount--;

        // Place le résultat
        ItemStack outputSlot = items.m_8020_(SLOT_OUTPUT);
        ItemStack result = recipe.get().m_8043_(null);

        // An empty output is set to the result's m_41777_; a filled one, which canCraft checked
        // for the same item and room, grows by the result's m_41613_.
        if (outputSlot.m_41619_()) {
            items.m_6836_(SLOT_OUTPUT, result.m_41777_());
        } else {
            outputSlot.m_41769_(result.m_41613_());
        }

        m_6596_();
    }

    /**
     * Builds a four-slot container holding the stacks of input slots 0-3 and asks f_58857_'s
     * recipe lookup for an AncestralForgeRecipe matching it; slot 4 and the output play no part in
     * matching.
     */
    private Optional<AncestralForgeRecipe> findRecipe() {
        SimpleContainer container = new SimpleContainer(4);
        for (int i = 0; i < 4; i++) {
            container.m_6836_(i, items.m_8020_(i));
        }

        return f_58857_.m_7465_().m_44015_(
                AncestralForgeRecipe.Type.INSTANCE,
                container,
                f_58857_
        );
    }

    public int getAncestralSolutionAmount() {
        return ancestralSolutionAmount;
    }

    public int getMaxAncestralSolution() {
        return MAX_ANCESTRAL_SOLUTION;
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Ancestral Forge");
    }

    /**
     * The menu receives both this entity and data, so it reads progress and solution through the
     * index scheme in the constructor.
     */
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        return new AncestralForgeMenu(pContainerId, pPlayerInventory, this, data);
    }

    /**
     * The top face gets the slot-filtered handler; every other side, a null side included, gets
     * the handler that only blocks the output slot. Other capabilities fall through to the
     * superclass.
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

    /**
     * Handlers are built only when f_58857_ is set and its f_46443_ flag is false. Both are
     * created lazily and wrap items directly, so inserts through them change the forge's own
     * slots.
     */
    @Override
    public void onLoad() {
        super.onLoad();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            // Handler pour les côtés (insertion partout sauf dans la sortie)
            this.lazyItemHandler = LazyOptional.of(() -> new InvWrapper(items) {
                @Override
                public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
                    // Pas d'insertion dans le slot de sortie
                    if (slot == SLOT_OUTPUT) {
                        // Returning the whole stack unchanged reports that nothing was inserted.
                        return stack; // Permet uniquement l'extraction
                    }
                    return super.insertItem(slot, stack, simulate);
                }
            });

            // Handler pour le dessus (entrées)
            this.lazyItemHandlerTop = LazyOptional.of(() -> new InvWrapper(items) {
                @Override
                public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
                    // Empêche toute insertion dans le slot de sortie
                    if (slot == SLOT_OUTPUT) {
                        return stack;
                    }

                    // Vérifie quel item peut aller dans quel slot
                    if (stack.m_150930_(ModItems.ANCESTRAL_HEART.get())) {
                        if (slot == SLOT_INPUT_1) {
                            return super.insertItem(slot, stack, simulate);
                        }
                        return stack;
                    }

                    if (stack.m_150930_(ModItems.ANCESTRAL_PICKAXE_HEAD.get()) ||
                            stack.m_150930_(ModItems.ANCESTRAL_AXE_HEAD.get()) ||
                            stack.m_150930_(ModItems.ANCESTRAL_SHOVEL_HEAD.get())) {
                        if (slot == SLOT_INPUT_2) {
                            return super.insertItem(slot, stack, simulate);
                        }
                        return stack;
                    }

                    if (stack.m_150930_(ModItems.ANCESTRAL_HANDLE.get())) {
                        if (slot == SLOT_INPUT_3) {
                            return super.insertItem(slot, stack, simulate);
                        }
                        return stack;
                    }

                    if (stack.m_150930_(ModItems.PICKAXE_MOLD.get()) ||
                            stack.m_150930_(ModItems.AXE_MOLD.get()) ||
                            stack.m_150930_(ModItems.SHOVEL_MOLD.get())) {
                        if (slot == SLOT_INPUT_4) {
                            return super.insertItem(slot, stack, simulate);
                        }
                        return stack;
                    }

                    if (stack.m_150930_(ModItems.ANCESTRAL_SOLUTION.get())) {
                        if (slot == SLOT_ANCESTRAL_SOLUTION) {
                            return super.insertItem(slot, stack, simulate);
                        }
                        return stack;
                    }

                    return stack; // Bloque tout le reste
                }
            });
        }
    }

    /**
     * Invalidates both handler optionals so holders drop them; if onLoad never built them, this
     * acts on the initial empty optionals.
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
     * Counters go under fixed keys that m_142466_ reads back, so renaming a key here without
     * changing it there loses stored values.
     */
    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        pTag.m_128405_("AncestralSolutionAmount", ancestralSolutionAmount);
        pTag.m_128405_("Progress", progress);

        // Only non-empty slots are written, each tagged with its index; loading empties the slots
        // missing from the list.
        ListTag itemList = new ListTag();
        for (int i = 0; i < items.m_6643_(); i++) {
            ItemStack itemStack = items.m_8020_(i);
            if (!itemStack.m_41619_()) {
                CompoundTag slotTag = new CompoundTag();
                // The index is stored as a byte; loading masks it with 255 to read it back as
                // 0-255.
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
        // Restores the counters using the same keys m_183515_ writes.
        ancestralSolutionAmount = pTag.m_128451_("AncestralSolutionAmount");
        progress = pTag.m_128451_("Progress");

        // Only filled slots are saved, so every slot is emptied before the listed ones are read.
        items.m_6211_();
        ListTag itemList = pTag.m_128437_("Items", 10);
        for (int i = 0; i < itemList.size(); i++) {
            CompoundTag slotTag = itemList.m_128728_(i);
            // The range check drops any index beyond the container's slots, so a malformed entry
            // cannot be placed outside the six slots.
            int slot = slotTag.m_128445_("Slot") & 255;
            if (slot >= 0 && slot < items.m_6643_()) {
                items.m_6836_(slot, ItemStack.m_41712_(slotTag));
            }
        }
    }
}
