/*
 * Menu for the six-slot forge block, used on both the server and the client. It lays out the block
 * entity's six item slots above the player's 27 inventory slots and 9 hotbar slots. Shift-clicks
 * move stacks between those two groups. Four synced data values become two progress arrows and a
 * gauge on the screen. The server builds the menu with the block entity and its live data, while
 * the client rebuilds it from the opening buffer. Taking the output from slot 5 on the server
 * grants 10 ancestral points and sends the new progression to that player.
 */
package fr.lorrolio.ancestralmod.menu;

import fr.lorrolio.ancestralmod.block.ModBlocks;
import fr.lorrolio.ancestralmod.blockentity.AncestralForgeBlockEntity;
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

public class AncestralForgeMenu extends AbstractContainerMenu {

    /**
     * Menu indices 0 to 5 belong to the block, so player slots start at 6 and shift-click routing
     * splits on this value.
     */
    public static final int SLOT_COUNT = 6;
    private final AncestralForgeBlockEntity blockEntity;
    private final SimpleContainer items;
    private final ContainerData data;

    /**
     * Client path: finds the block entity in the player's level at the position read from the
     * buffer and starts with four zeroed data values that syncing overwrites. An entity of another
     * type makes the cast below throw.
     */
    public AncestralForgeMenu(int pContainerId, Inventory pPlayerInventory, FriendlyByteBuf pBuffer) {
        this(pContainerId, pPlayerInventory,
                pPlayerInventory.f_35978_.m_9236_().m_7702_(pBuffer.m_130135_()),
                new SimpleContainerData(4));
    }

    public AncestralForgeMenu(int pContainerId, Inventory pPlayerInventory, BlockEntity blockEntity, ContainerData data) {
        super(ModMenus.ANCESTRAL_FORGE_MENU.get(), pContainerId);
        this.blockEntity = ((AncestralForgeBlockEntity) blockEntity);
        // Shares the block's own container, so edits in the menu change the block's stored items
        // directly; a fresh empty container is used only when the block entity is null.
        this.items = this.blockEntity != null
                ? this.blockEntity.getItems()
                : new SimpleContainer(SLOT_COUNT);
        this.data = data;

        this.m_38869_(this.items, SLOT_COUNT);

        // Call order fixes menu indices: block 0–5, inventory 6–32, hotbar 33–41.
        addSlots(items);
        addPlayerInventory(pPlayerInventory);
        addPlayerHotbar(pPlayerInventory);

        // Adds the data values to syncing so the client copy follows the block's progress and
        // solution numbers.
        this.m_38884_(data);
    }

    private void addSlots(SimpleContainer items) {
        this.m_38897_(new Slot(items, 0, 33, 19));
        this.m_38897_(new Slot(items, 1, 20, 43));
        this.m_38897_(new Slot(items, 2, 46, 43));
        this.m_38897_(new Slot(items, 3, 109, 11));
        this.m_38897_(new Slot(items, 4, 149, 58));
        // Output slot: the player cannot place items here, and each take triggers the reward
        // below.
        this.m_38897_(new Slot(items, 5, 109, 54) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            @Override
            public void m_142406_(Player pPlayer, ItemStack pStack) {
                super.m_142406_(pPlayer, pStack);
                // Runs only where the level is not client-side, so points are added once and the
                // player can be cast to ServerPlayer.
                if (!pPlayer.m_9236_().f_46443_) {
                    pPlayer.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).ifPresent(progression -> {
                        progression.addAncestralPoints(10);
                        ModMessages.sendToClient(new ProgressionSyncS2CPacket(progression), (ServerPlayer) pPlayer);
                    });
                }
            }
        });
    }

    /**
     * Maps row i and column l to inventory indices 9–35; for example, i=1 and l=2 gives index 20,
     * drawn at x=44, y=102.
     */
    private void addPlayerInventory(Inventory pPlayerInventory) {
        for (int i = 0; i < 3; i++) {
            for (int l = 0; l < 9; l++) {
                this.m_38897_(new Slot(pPlayerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory pPlayerInventory) {
        for (int i = 0; i < 9; i++) {
            this.m_38897_(new Slot(pPlayerInventory, i, 8 + i * 18, 142));
        }
    }

    /**
     * A stack in a block slot (index below 6) goes to slots 6–41, filled from the end so the
     * hotbar comes first. A player stack goes to block slots 0–5. Returns a copy of the original
     * stack, or empty when nothing moved.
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

            // The move shrinks slotStack in place; an emptied stack clears the slot, and a partial
            // move only marks it changed.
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
                pPlayer, ModBlocks.ANCESTRAL_FORGE.get());
    }

    public AncestralForgeBlockEntity getBlockEntity() {
        return blockEntity;
    }

    public boolean isCrafting() {
        return data.m_6413_(0) > 0;
    }

    /**
     * Arrow width: progress 50 of max 100 gives 50*35/100 = 17. A zero on either side gives 0 and
     * avoids dividing by zero.
     */
    public int getScaledProgress1() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
    int arrowWidth = 35;

        return maxProgress != 0 && progress != 0 ? progress * arrowWidth / maxProgress : 0;
    }

    /**
     * Same ratio on a 14-pixel arrow: 50 of 100 gives 7.
     */
    public int getScaledProgress2() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        int arrowHeight = 14;

        return maxProgress != 0 && progress != 0 ? progress * arrowHeight / maxProgress : 0;
    }

    /**
     * Gauge height from data values 2 and 3: 300 of 1000 gives 10800/1000 = 10 after integer
     * division.
     */
    public int getScaledSolution() {
        int solution = this.data.m_6413_(2);
        int maxSolution = this.data.m_6413_(3);
        int gaugeHeight = 36;

        return maxSolution != 0 && solution != 0 ? solution * gaugeHeight / maxSolution : 0;
    }

    public int getSolution() {
        return this.data.m_6413_(2);
    }

    public int getMaxSolution() {
        return this.data.m_6413_(3);
    }
}
