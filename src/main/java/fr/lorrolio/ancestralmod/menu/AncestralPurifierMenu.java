/*
 * Menu for the three-slot purifier block. It places two input slots and an output slot over the
 * player's inventory and hotbar, all sharing the block entity's container. Shift-clicks move
 * stacks between the block slots and the player slots. Only two synced values, progress and its
 * maximum, drive a single arrow. Taking the output on the server adds one ancestral point and
 * syncs the player's progression. The server supplies the block entity and its data, and the
 * client builds them from the opening buffer.
 */
package fr.lorrolio.ancestralmod.menu;

import fr.lorrolio.ancestralmod.block.ModBlocks;
import fr.lorrolio.ancestralmod.blockentity.AncestralPurifierBlockEntity;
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

public class AncestralPurifierMenu extends AbstractContainerMenu {

    /**
     * Block slots are menu indices 0–2, so the inventory starts at 3 and the hotbar at 30.
     */
    public static final int SLOT_COUNT = 3;
    private final AncestralPurifierBlockEntity blockEntity;
    private final SimpleContainer items;
    private final ContainerData data;

    /**
     * Client path: only two zeroed data values are created here, matching the progress pair read
     * below.
     */
    public AncestralPurifierMenu(int pContainerId, Inventory pPlayerInventory, FriendlyByteBuf pBuffer) {
        this(pContainerId, pPlayerInventory,
                pPlayerInventory.f_35978_.m_9236_().m_7702_(pBuffer.m_130135_()),
                new SimpleContainerData(2));
    }

    public AncestralPurifierMenu(int pContainerId, Inventory pPlayerInventory, BlockEntity blockEntity, ContainerData data) {
        super(ModMenus.ANCESTRAL_PURIFIER_MENU.get(), pContainerId);
        this.blockEntity = ((AncestralPurifierBlockEntity) blockEntity);
        // The fresh container applies only when no block entity was given; otherwise slot changes
        // write into the block.
        this.items = this.blockEntity != null
                ? this.blockEntity.getItems()
                : new SimpleContainer(SLOT_COUNT);
        this.data = data;

        // Checks that the container has at least three slots before binding any of them.
        this.m_38869_(this.items, SLOT_COUNT);

        // Adding block slots first keeps them at indices 0–2, which quick-move relies on.
        addSlots(items);
        addPlayerInventory(pPlayerInventory);
        addPlayerHotbar(pPlayerInventory);

        // Tracks the two values so the client's progress follows the server.
        this.m_38884_(data);
    }

    private void addSlots(SimpleContainer items) {
        this.m_38897_(new Slot(items, 0, 35, 34));
        this.m_38897_(new Slot(items, 1, 60, 34));
        // Slot 2 = sortie (output)
        this.m_38897_(new Slot(items, 2, 120, 34) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Empêche d’insérer manuellement dans la sortie
                return false;
            }

            @Override
            public void m_142406_(Player pPlayer, ItemStack pStack) {
                // Quand le joueur retire le résultat, on ajoute les points d’ancestral
                super.m_142406_(pPlayer, pStack);
                // Only the server grants the point and sends the sync, so the client never counts
                // it.
                if (!pPlayer.m_9236_().f_46443_) {
                    pPlayer.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION)
                            .ifPresent(progression -> {
                                progression.addAncestralPoints(1);
                                ModMessages.sendToClient(
                                        new ProgressionSyncS2CPacket(progression),
                                        (ServerPlayer) pPlayer);
                            });
                }
            }
        });
    }

    private void addPlayerInventory(Inventory pPlayerInventory) {
        for (int i = 0; i < 3; i++) {
            for (int l = 0; l < 9; l++) {
                // For example, i=0 and l=0 gives inventory index 9 at x=8, y=84.
                this.m_38897_(new Slot(pPlayerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    /**
     * Hotbar indices 0–8 sit on the bottom row at y=142.
     */
    private void addPlayerHotbar(Inventory pPlayerInventory) {
        for (int i = 0; i < 9; i++) {
            this.m_38897_(new Slot(pPlayerInventory, i, 8 + i * 18, 142));
        }
    }

    /**
     * Indices below 3 send the stack to player slots 3–38 from the end; player slots send it to
     * block slots 0–2. Returns the pre-move copy, or empty when nothing could move.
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

            // The stack was shrunk in place by the merge, so an empty one clears the slot.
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
                pPlayer, ModBlocks.ANCESTRAL_PURIFIER.get());
    }

    public AncestralPurifierBlockEntity getBlockEntity() {
        return this.blockEntity;
    }

    /**
     * Crafting while data value 0 is above zero.
     */
    public boolean isCrafting() {
        return data.m_6413_(0) > 0;
    }

    /**
     * Progress 45 of max 90 gives 45*22/90 = 11 pixels. A zero on either side gives 0 and skips
     * the division.
     */
    public int getScaledProgress() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        int progressArrowSize = 22;
        return (maxProgress != 0 && progress != 0)
                ? progress * progressArrowSize / maxProgress
                : 0;
    }

    /**
     * Hands out the same data holder the menu tracks, so reads give the synced values.
     */
    public ContainerData getData() {
        return this.data;
    }
}
