/*
 * Combines the stacks in two input slots into a third, output slot. On each server tick, a
 * matching AncestralPurifierRecipe is looked up from the two inputs. Progress counts toward 78
 * while the output slot can take the result, and reaching 78 consumes one item from each input and
 * adds the result. Progress falls back to 0 whenever no recipe matches or the output has no room.
 * ContainerData exposes progress and its maximum to AncestralPurifierMenu, and the server-only
 * item handler refuses inserts into the output slot.
 */
package fr.lorrolio.ancestralmod.blockentity;

import fr.lorrolio.ancestralmod.menu.AncestralPurifierMenu;
import fr.lorrolio.ancestralmod.recipe.AncestralPurifierRecipe;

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

public class AncestralPurifierBlockEntity extends BlockEntity implements MenuProvider {
    
    private final SimpleContainer items = new SimpleContainer(3);
    
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    
    /**
     * Index 0 reads and writes progress, and index 1 always reads 78, which is what the menu uses
     * to show how far the craft has gone.
     */
    protected final ContainerData data;
    private int progress = 0;
    
    /**
     * Ticks of matching input needed per craft.
     */
    private static final int MAX_PROGRESS = 78;
    
    private static final int SLOT_INPUT_1 = 0;
    private static final int SLOT_INPUT_2 = 1;
    private static final int SLOT_OUTPUT = 2;
    
    public AncestralPurifierBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.ANCESTRAL_PURIFIER.get(), pPos, pBlockState);
        
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int pIndex) {
                return switch (pIndex) {
                    case 0 -> AncestralPurifierBlockEntity.this.progress;
                    case 1 -> MAX_PROGRESS;
                    default -> 0;
                };
            }
            
            @Override
            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    // Writes to any other index are ignored because the maximum is a constant.
                    case 0 -> AncestralPurifierBlockEntity.this.progress = pValue;
                }
            }
            
            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }
    
    /**
     * findRecipe runs through canCraft every tick and again in craftItem on the finishing tick.
     */
    public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
        if (pLevel.f_46443_) {
            return;
        }
        
        if (canCraft()) {
            progress++;
            // Marked changed on each tick that progress advances so the saved "Progress" stays
            // current.
            m_6596_();
            
            if (progress >= MAX_PROGRESS) {
                craftItem();
                progress = 0;
            }
        } else {
            // Any gap, such as one input removed at progress 77, drops progress back to 0 and the
            // craft starts over.
            progress = 0;
        }
    }
    
    /**
     * Checks that a recipe matches and that its result fits. The output fits when it is empty or
     * holds the same item with room for the result's count. For example, with a maximum of 64, 60
     * plus 4 passes but 62 plus 4 fails; the stacks' tags are not compared.
     */
    private boolean canCraft() {
        Optional<AncestralPurifierRecipe> recipe = findRecipe();
        if (recipe.isEmpty()) {
            return false;
        }
        
        ItemStack result = recipe.get().m_8043_(null);
        ItemStack output = items.m_8020_(SLOT_OUTPUT);
        
        return output.m_41619_() || 
               (output.m_41720_() == result.m_41720_() && output.m_41613_() + result.m_41613_() <= result.m_41741_());
    }
    
    /**
     * Takes exactly 1 from each input slot with m_41774_ and computes the result from the recipe
     * object already found, so shrinking the inputs first does not change the result.
     */
    private void craftItem() {
        Optional<AncestralPurifierRecipe> recipe = findRecipe();
        if (recipe.isEmpty()) {
            return;
        }
        
        items.m_8020_(SLOT_INPUT_1).m_41774_(1);
        items.m_8020_(SLOT_INPUT_2).m_41774_(1);
        
        ItemStack result = recipe.get().m_8043_(null);
        ItemStack output = items.m_8020_(SLOT_OUTPUT);
        
        if (output.m_41619_()) {
            items.m_6836_(SLOT_OUTPUT, result.m_41777_());
        } else {
            output.m_41769_(result.m_41613_());
        }
        
        m_6596_();
    }
    
    /**
     * The recipe sees only the two input slots, in slot order, as a two-slot container; the output
     * slot takes no part in matching.
     */
    private Optional<AncestralPurifierRecipe> findRecipe() {
        SimpleContainer container = new SimpleContainer(2);
        container.m_6836_(0, items.m_8020_(SLOT_INPUT_1));
        container.m_6836_(1, items.m_8020_(SLOT_INPUT_2));
        
        return this.f_58857_.m_7465_().m_44015_(AncestralPurifierRecipe.Type.INSTANCE, container, this.f_58857_);
    }
    
    public int getProgress() {
        return progress;
    }
    
    public int getMaxProgress() {
        return MAX_PROGRESS;
    }
    
    @Override
    public Component m_5446_() {
        return Component.m_237113_("Ancestral Purifier");
    }
    
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // Passing data lets the menu track progress without reading this block entity's fields.
        return new AncestralPurifierMenu(pContainerId, pPlayerInventory, this, this.data);
    }
    
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }
    
    @Override
    public void onLoad() {
        super.onLoad();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            // Inserts into the output slot come back whole, which refuses them. Extraction is not
            // overridden, so every slot can be emptied through the handler, inputs included.
            lazyItemHandler = LazyOptional.of(() -> new InvWrapper(items) {
                @Override
                public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
                    if (slot == SLOT_OUTPUT) {
                        return stack;
                    }
                    return super.insertItem(slot, stack, simulate);
                }
            });
        }
    }
    
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }
    
    public SimpleContainer getItems() {
        return items;
    }
    
    @Override
    protected void m_183515_(@NotNull CompoundTag pTag) {
        super.m_183515_(pTag);
        // Only filled slots are written, each tagged with its index in "Slot".
        pTag.m_128405_("Progress", progress);
        
        ListTag listtag = new ListTag();
        for (int i = 0; i < items.m_6643_(); i++) {
            ItemStack itemstack = items.m_8020_(i);
            if (!itemstack.m_41619_()) {
                CompoundTag compoundtag = new CompoundTag();
                compoundtag.m_128344_("Slot", (byte) i);
                itemstack.m_41739_(compoundtag);
                listtag.add(compoundtag);
            }
        }
        pTag.m_128365_("Items", listtag);
    }
    
    @Override
    public void m_142466_(@NotNull CompoundTag pTag) {
        super.m_142466_(pTag);
        progress = pTag.m_128451_("Progress");
        
        // Only filled slots are saved, so every slot is emptied before the listed ones are read.
        items.m_6211_();
        ListTag listtag = pTag.m_128437_("Items", 10);
        for (int i = 0; i < listtag.size(); i++) {
            CompoundTag compoundtag = listtag.m_128728_(i);
            // The mask reads the stored byte as 0 to 255, and entries naming a slot past 2 are
            // skipped.
            int slot = compoundtag.m_128445_("Slot") & 255;
            if (slot >= 0 && slot < items.m_6643_()) {
                items.m_6836_(slot, ItemStack.m_41712_(compoundtag));
            }
        }
    }
    
    @Override
    public @Nullable Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
    
    @Override
    public CompoundTag m_5995_() {
        // The update tag is built by m_187482_, and m_58483_ carries it to clients.
        return this.m_187482_();
    }
}
