/*
 * Menu for the four-slot infuser block. It binds the block entity's container to four slots placed
 * above the player's inventory and hotbar. Shift-clicks move stacks between the block slots and
 * the player slots. Four synced values are read out as a progress arrow and a solution gauge. Slot
 * 2 is an output that refuses inserts, and taking from it on the server adds one ancestral point
 * and syncs the player's progression to their client. The server passes the block entity and live
 * data, while the client rebuilds both from the opening buffer.
 */
package fr.lorrolio.ancestralmod.menu;

import fr.lorrolio.ancestralmod.block.ModBlocks;
import fr.lorrolio.ancestralmod.blockentity.AncestralInfuserBlockEntity;
import fr.lorrolio.ancestralmod.network.ModMessages;
import fr.lorrolio.ancestralmod.network.ProgressionSyncS2CPacket;
import fr.lorrolio.ancestralmod.rpg.PlayerProgressionProvider;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class AncestralInfuserMenu extends AbstractContainerMenu {

    /**
     * Block slots are menu indices 0–3, so the inventory starts at 4 and the hotbar at 31.
     */
    public static final int SLOT_COUNT = 4;
    private final AncestralInfuserBlockEntity blockEntity;
    private final SimpleContainer items;
    private final ContainerData data;

    /**
     * Client path: the block entity comes from the player's level at the buffered position, and
     * the four data values start at zero until synced.
     */
    public AncestralInfuserMenu(int pContainerId, Inventory pPlayerInventory, FriendlyByteBuf pBuffer) {
        this(pContainerId, pPlayerInventory,
                pPlayerInventory.f_35978_.m_9236_().m_7702_(pBuffer.m_130135_()), new SimpleContainerData(4));
    }

    public AncestralInfuserMenu(int pContainerId, Inventory pPlayerInventory, BlockEntity blockEntity, ContainerData data) {
        super(ModMenus.ANCESTRAL_INFUSER_MENU.get(), pContainerId);
        this.blockEntity = ((AncestralInfuserBlockEntity) blockEntity);
        // Using the block's container means stacks placed here are stored in the block itself.
        this.items = this.blockEntity != null ? this.blockEntity.getItems() : new SimpleContainer(SLOT_COUNT);
        this.data = data;

        // Checks that the container has at least four slots before any are bound.
        this.m_38869_(this.items, SLOT_COUNT);

        addSlots(items);
        addPlayerInventory(pPlayerInventory);
        addPlayerHotbar(pPlayerInventory);

        this.m_38884_(data);
    }

    private void addSlots(SimpleContainer items) {
        this.m_38897_(new Slot(items, 0, 22, 34));
        this.m_38897_(new Slot(items, 1, 112, 34));
        // The output sits in the middle at x=67, between input slots 0 and 1, and slot 3 sits
        // apart at the lower right.
        this.m_38897_(new Slot(items, 2, 67, 34) {

            @Override
            public boolean m_5857_(ItemStack stack) {
                return false; // on empêche l'insertion manuelle
            }

            @Override
            public void m_142406_(Player pPlayer, ItemStack pStack) {
                super.m_142406_(pPlayer, pStack);
                // Server-only reward: one point per take, followed by a sync packet so the client
                // shows the new total.
                if (!pPlayer.m_9236_().f_46443_) {
                    pPlayer.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).ifPresent(progression -> {
                        progression.addAncestralPoints(1);
                        ModMessages.sendToClient(new ProgressionSyncS2CPacket(progression), (ServerPlayer) pPlayer);
                    });
                }
            }
        });
        this.m_38897_(new Slot(items, 3, 149, 58));
    }

    private void addPlayerInventory(Inventory pPlayerInventory) {
        for (int i = 0; i < 3; i++) {
            for (int l = 0; l < 9; l++) {
                // For example, i=2 and l=8 gives inventory index 35, drawn at x=152, y=120.
                this.m_38897_(new Slot(pPlayerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    /**
     * Hotbar indices 0–8 sit on one row at y=142.
     */
    private void addPlayerHotbar(Inventory pPlayerInventory) {
        for (int i = 0; i < 9; i++) {
            this.m_38897_(new Slot(pPlayerInventory, i, 8 + i * 18, 142));
        }
    }

    /**
     * A block slot below index 4 sends its stack into player slots 4–39, hotbar first. A player
     * slot sends its stack into block slots 0–3. An empty result means no move happened.
     */
    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(pIndex);

        if (slot != null && slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            itemstack = slotStack.m_41777_();

            if (pIndex < SLOT_COUNT) {
                if (!this.m_38903_(slotStack, SLOT_COUNT, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(slotStack, 0, SLOT_COUNT, false)) {
                return ItemStack.f_41583_;
            }

            // The merge shrank slotStack; clear the slot if nothing is left, otherwise just mark
            // it changed.
            if (slotStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
            // A shift-click take runs the slot's take hook too, as a normal click does.
            slot.m_142406_(pPlayer, slotStack);
        }

        return itemstack;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // Closes once the block is gone or the player is more than 8 blocks away.
        return m_38889_(ContainerLevelAccess.m_39289_(blockEntity.m_58904_(), blockEntity.m_58899_()),
                pPlayer, ModBlocks.ANCESTRAL_INFUSER.get());
    }

    public AncestralInfuserBlockEntity getBlockEntity() {
        return blockEntity;
    }

    /**
     * Reports crafting while data value 0 is positive.
     */
    public boolean isCrafting() {
        return data.m_6413_(0) > 0;
    }

    /**
     * Arrow length out of 22: progress 30 of 60 gives 660/60 = 11. A zero max or zero progress
     * gives 0.
     */
    public int getScaledProgress() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        int progressArrowSize = 22;

        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    /**
     * Gauge out of 36 from data values 2 and 3: 250 of 500 gives 18.
     */
    public int getScaledSolution() {
        int solution = this.data.m_6413_(2);
        int maxSolution = this.data.m_6413_(3);
        int gaugeHeight = 36;

        return maxSolution != 0 && solution != 0 ? solution * gaugeHeight / maxSolution : 0;
    }

    /**
     * Unscaled values read straight from data indices 2 and 3.
     */
    public int getSolution() {
        return this.data.m_6413_(2);
    }

    public int getMaxSolution() {
        return this.data.m_6413_(3);
    }
}
