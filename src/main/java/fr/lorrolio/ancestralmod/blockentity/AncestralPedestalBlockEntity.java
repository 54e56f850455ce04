/*
 * Holds one displayed stack and, on each server tick, runs one effect chosen by that stack's item.
 * The effects are a periodic pass over nearby BonemealableBlock blocks, a reflective push of
 * nearby furnaces' cooking progress, or a randomly delayed spawn of the mob that matches one of
 * three soul items. Each effect has its own counter, and the branch that runs resets the other
 * counters, so switching items restarts their timing. On the client, tick only emits particles and
 * ticks the cached ItemEntity that the renderer draws. setDisplayItem and the item-handler
 * capability both refresh the block-state flags, mark the entity changed and notify the level, and
 * the save method also fills the update tag sent to clients.
 */
package fr.lorrolio.ancestralmod.blockentity;

import fr.lorrolio.ancestralmod.Config;
import fr.lorrolio.ancestralmod.block.custom.AncestralPedestal;
import fr.lorrolio.ancestralmod.item.ModItems;

import java.lang.reflect.Field;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AncestralPedestalBlockEntity extends BlockEntity {
    
    /**
     * Only index 0 of this container is ever read or written, so it behaves as a single display
     * slot.
     */
    private final SimpleContainer items = new SimpleContainer(1);
    
    /**
     * Stays empty until onLoad runs on the server, so on the client getCapability hands out an
     * empty optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    
    // Cache de l'ItemEntity pour l'animation
    private ItemEntity cachedItemEntity = null;
    
    /**
     * Advances only while the first branch of tick runs and returns to 0 in every other branch, so
     * the 900-tick wait starts over after any switch of item.
     */
    private int bonemealTick = 0;
    private static final int BONEMEAL_INTERVAL = 900; // 45 secondes entre chaque application
    
    /**
     * Same scheme as bonemealTick: applyCharcoalEffect fires on every fifth tick that the second
     * branch runs.
     */
    private int charcoalTick = 0;
    private static final int CHARCOAL_INTERVAL = 5; // 0.25 secondes entre chaque tick
    
    /**
     * Unlike the other two counters, mobSpawnTick and mobSpawnDelay are written to the save tag,
     * so a reload keeps the mob timer but restarts the other two.
     */
    private int mobSpawnTick = 0;
    /**
     * Zero marks "no delay drawn yet", and handleMobSpawning replaces it with 1200 plus a random
     * term.
     */
    private int mobSpawnDelay = 0; // Delai aleatoire d'apparition
    
    /**
     * Both fields stay null if the lookup below throws NoSuchFieldException, and
     * applyCharcoalEffect then returns at once.
     */
    private static Field COOKING_PROGRESS_FIELD;
    private static Field COOKING_TOTAL_TIME_FIELD;
    
    static {
        try {
            // Looked up by the game's runtime (SRG) names: f_58318_ cookingProgress, f_58319_ cookingTotalTime.
            COOKING_PROGRESS_FIELD = AbstractFurnaceBlockEntity.class.getDeclaredField("f_58318_");
            COOKING_PROGRESS_FIELD.setAccessible(true);
            
            COOKING_TOTAL_TIME_FIELD = AbstractFurnaceBlockEntity.class.getDeclaredField("f_58319_");
            COOKING_TOTAL_TIME_FIELD.setAccessible(true);
        } catch (NoSuchFieldException e) {
        }
    }
    
    public AncestralPedestalBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.ANCESTRAL_PEDESTAL.get(), pPos, pBlockState);
    }
    
    public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
        // Client side: this branch does no world changes, only visuals, and it returns before the
        // effect branches.
        if (pLevel.f_46443_) {
            if (!items.m_8020_(0).m_41619_()) {
                spawnParticles(pLevel, pPos);
                
                // The cached entity exists only after the renderer has asked for it through
                // getOrCreateItemEntity.
                if (cachedItemEntity != null) {
                    cachedItemEntity.m_8119_();
                }
            }
            return;
        }
        
        ItemStack displayItem = items.m_8020_(0);
        
        // Items are compared by identity, so the stack's count and tag play no part in picking the
        // branch.
        if (displayItem.m_41720_() == Items.f_42499_) {
            bonemealTick++;
            
            if (bonemealTick >= BONEMEAL_INTERVAL) {
                applyBonemealEffect(pLevel, pPos);
                bonemealTick = 0;
            }
            
            charcoalTick = 0;
            mobSpawnTick = 0;
        } else if (displayItem.m_41720_() == Items.f_42414_) {
            charcoalTick++;
            
            if (charcoalTick >= CHARCOAL_INTERVAL) {
                applyCharcoalEffect(pLevel, pPos);
                charcoalTick = 0;
            }
            
            bonemealTick = 0;
            mobSpawnTick = 0;
        } else if (displayItem.m_41720_() == ModItems.ZOMBIE_SOUL.get() ||
                   displayItem.m_41720_() == ModItems.SKELETON_SOUL.get() ||
                   displayItem.m_41720_() == ModItems.CREEPER_SOUL.get()) {
            bonemealTick = 0;
            charcoalTick = 0;
            // mobSpawnTick is left to handleMobSpawning here. In the other branches only
            // mobSpawnTick is cleared and mobSpawnDelay is kept, so a delay already drawn is
            // reused when a soul item returns without setDisplayItem.
            handleMobSpawning(pLevel, pPos, displayItem);
        } else {
            bonemealTick = 0;
            charcoalTick = 0;
            mobSpawnTick = 0;
        }
    }
    
    /**
     * Scans a box of (2·radius+1) × 3 × (2·radius+1) blocks around the pedestal, one layer below
     * to one above. For example, radius 2 gives 5 × 5 × 3 = 75 positions, and each
     * BonemealableBlock there that passes m_7370_ gets m_214148_ once.
     */
    private void applyBonemealEffect(Level pLevel, BlockPos pPos) {
        int radius = Config.pedestalRadius;
        
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                for (int y = -1; y <= 1; y++) {
                    BlockPos cropPos = pPos.m_7918_(x, y, z);
                    BlockState cropState = pLevel.m_8055_(cropPos);
                    
                    if (cropState.m_60734_() instanceof BonemealableBlock bonemealable) {
                        // Vérifier si la plante peut être accélérée
                        if (bonemealable.m_7370_(pLevel, cropPos, cropState, pLevel.f_46443_)) {
                            // The ServerLevel cast holds because tick reaches this call only after
                            // the client-side return.
                            bonemealable.m_214148_((ServerLevel) pLevel, pLevel.f_46441_, cropPos, cropState);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Moves forward the cooking progress of every AbstractFurnaceBlockEntity in the same box that
     * applyBonemealEffect scans.
     */
    private void applyCharcoalEffect(Level pLevel, BlockPos pPos) {
        if (COOKING_PROGRESS_FIELD == null || COOKING_TOTAL_TIME_FIELD == null) {
            return;
        }
        
        int radius = Config.pedestalRadius;
        // Run every 5 ticks, a bonus of 5·(m−1) adds about m−1 progress per tick on top of the
        // furnace's own step. For example, m = 2.0 gives 5. For m = 1.5, (int) 2.5 gives 2, which
        // is 0.4 per tick, about 1.4× speed, and m = 1.0 gives 0.
        int speedBonus = (int)((Config.charcoalSpeedMultiplier - 1.0) * 5);
        
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                for (int y = -1; y <= 1; y++) {
                    BlockPos furnacePos = pPos.m_7918_(x, y, z);
                    BlockEntity blockEntity = pLevel.m_7702_(furnacePos);
                    
                    if (blockEntity instanceof AbstractFurnaceBlockEntity furnace) {
                        try {
                            int cookingProgress = COOKING_PROGRESS_FIELD.getInt(furnace);
                            int cookingTotalTime = COOKING_TOTAL_TIME_FIELD.getInt(furnace);
                            
                            // Only furnaces that are already cooking are pushed. Capping at
                            // total−1 leaves the last step, and so the finished item, to the
                            // furnace's own tick. For example, with total 200, progress 198 and
                            // bonus 5, progress becomes 199.
                            if (cookingProgress > 0 && cookingTotalTime > 0) {
                                int newProgress = Math.min(cookingProgress + speedBonus, cookingTotalTime - 1);
                                COOKING_PROGRESS_FIELD.setInt(furnace, newProgress);
                            }
                        } catch (IllegalAccessException e) {
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Counts ticks toward a random delay and spawns one mob when the delay is reached. After the
     * spawn, both values go back to 0, so the next call draws a new delay.
     */
    private void handleMobSpawning(Level pLevel, BlockPos pPos, ItemStack soul) {
        // Calculer le délai aléatoire si pas encore défini (entre 1 et 2,5 minutes)
        if (mobSpawnDelay == 0) {
            mobSpawnDelay = 1200 + pLevel.f_46441_.m_188503_(1800); // 60-150 secondes
        }
        
        mobSpawnTick++;
        
        if (mobSpawnTick >= mobSpawnDelay) {
            spawnMobNearPedestal(pLevel, pPos, soul);
            mobSpawnTick = 0;
            mobSpawnDelay = 0; // Réinitialiser pour le prochain cycle
        }
    }
    
    /**
     * Places the mob at the block centre plus (r − 0.5)·2·radius on x and on z, with a separate
     * random r for each axis. For example, radius 3 and r = 0.9 give an offset of +2.4 blocks.
     */
    private void spawnMobNearPedestal(Level pLevel, BlockPos pPos, ItemStack soul) {
        // Générer une position aléatoire dans le rayon du piédestal
        int radius = Config.pedestalRadius;
        double randomX = pPos.m_123341_() + 0.5 + (pLevel.f_46441_.m_188500_() - 0.5) * (radius * 2);
        double randomZ = pPos.m_123343_() + 0.5 + (pLevel.f_46441_.m_188500_() - 0.5) * (radius * 2);
        double spawnY = pPos.m_123342_() + 1.0; // Spawn au niveau du sol, 1 bloc au-dessus du piédestal
        
        // A stack that is none of the three souls spawns nothing; tick only calls this method for
        // those three items.
        if (soul.m_150930_(ModItems.ZOMBIE_SOUL.get())) {
            Zombie zombie = new Zombie(EntityType.f_20501_, pLevel);
            zombie.m_6034_(randomX, spawnY, randomZ);
            pLevel.m_7967_(zombie);
        } else if (soul.m_150930_(ModItems.SKELETON_SOUL.get())) {
            Skeleton skeleton = new Skeleton(EntityType.f_20524_, pLevel);
            skeleton.m_6034_(randomX, spawnY, randomZ);
            pLevel.m_7967_(skeleton);
        } else if (soul.m_150930_(ModItems.CREEPER_SOUL.get())) {
            Creeper creeper = new Creeper(EntityType.f_20558_, pLevel);
            creeper.m_6034_(randomX, spawnY, randomZ);
            pLevel.m_7967_(creeper);
        }
    }
    
    /**
     * Only draws when a random roll is under 0.6. The particle sits around a point 1.3 blocks
     * above the block, with horizontal jitter scaled by 0.5 and vertical by 0.3, and random speeds
     * scaled by 0.3 and 0.2.
     */
    private void spawnParticles(Level pLevel, BlockPos pPos) {
        if (pLevel.f_46441_.m_188500_() < 0.6) {
            double x = pPos.m_123341_() + 0.5 + (pLevel.f_46441_.m_188500_() - 0.5) * 0.5;
            double y = pPos.m_123342_() + 1.3 + (pLevel.f_46441_.m_188500_() - 0.5) * 0.3;
            double z = pPos.m_123343_() + 0.5 + (pLevel.f_46441_.m_188500_() - 0.5) * 0.5;
            
            pLevel.m_7106_(ParticleTypes.f_123809_, x, y, z, 
                (pLevel.f_46441_.m_188500_() - 0.5) * 0.3, 
                (pLevel.f_46441_.m_188500_() - 0.5) * 0.2, 
                (pLevel.f_46441_.m_188500_() - 0.5) * 0.3);
        }
    }
    
    /**
     * Gives out the live container, so changes made through it skip the flag refresh, the counter
     * resets and the client update that setDisplayItem performs.
     */
    public SimpleContainer getItems() {
        return items;
    }
    
    public ItemStack getDisplayItem() {
        return items.m_8020_(0);
    }
    
    /**
     * Clearing cachedItemEntity makes the next render build an entity for the new stack. All four
     * timers are reset, including the drawn mob delay, so every effect starts over.
     */
    public void setDisplayItem(ItemStack stack) {
        items.m_6836_(0, stack.m_41777_());
        cachedItemEntity = null;
        bonemealTick = 0;
        charcoalTick = 0;
        mobSpawnTick = 0;
        mobSpawnDelay = 0;
        updateBlockState();
        m_6596_();
        
        // The level is null before the entity is placed, and then only the stored stack and the
        // counters change.
        if (f_58857_ != null) {
            f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
        }
    }
    
    /**
     * Runs only on the server. It writes the block state only when HAS_BONE_MEAL or HAS_SOUL
     * actually differs, so an unchanged item causes no extra block update.
     */
    private void updateBlockState() {
        if (f_58857_ != null && !f_58857_.f_46443_) {
            ItemStack item = items.m_8020_(0);
            BlockState state = m_58900_();
            boolean hasBoneMeal = item.m_150930_(Items.f_42499_);
            boolean hasSoul = item.m_150930_(ModItems.ZOMBIE_SOUL.get()) || 
                             item.m_150930_(ModItems.SKELETON_SOUL.get()) || 
                             item.m_150930_(ModItems.CREEPER_SOUL.get());
            
            BlockState newState = state
                .m_61124_(AncestralPedestal.HAS_BONE_MEAL, hasBoneMeal)
                .m_61124_(AncestralPedestal.HAS_SOUL, hasSoul);
            
            if (!state.equals(newState)) {
                f_58857_.m_46597_(m_58899_(), newState);
            }
        }
    }
    
    /**
     * Returns null for an empty stack and clears the cache. Otherwise it builds the entity once at
     * 0,0,0, since the renderer places it through the pose stack, and it reuses that entity until
     * setDisplayItem or m_142466_ clears it.
     */
    public ItemEntity getOrCreateItemEntity() {
        ItemStack itemStack = getDisplayItem();
        if (itemStack.m_41619_()) {
            cachedItemEntity = null;
            return null;
        }
        
        if (cachedItemEntity == null && f_58857_ != null) {
            cachedItemEntity = new ItemEntity(f_58857_, 0, 0, 0, itemStack.m_41777_());
            cachedItemEntity.m_20242_(true);
        }
        
        return cachedItemEntity;
    }
    
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Only the item-handler capability is answered here; every other request goes to the
        // parent class.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }
    
    @Override
    public void onLoad() {
        super.onLoad();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            // The handler is created on the server only, so on the client the capability stays
            // empty. A change made through it updates the flags, the save and the clients as
            // setDisplayItem does.
            lazyItemHandler = LazyOptional.of(() -> new InvWrapper(items) {
                @Override
                public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
                    return changed(super.insertItem(slot, stack, simulate), simulate);
                }

                @Override
                public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
                    return changed(super.extractItem(slot, amount, simulate), simulate);
                }

                // Simulated calls change nothing, so only a real insert or extract refreshes the
                // flags, marks the entity changed and notifies the level. The handler's result is
                // returned unchanged.
                private ItemStack changed(ItemStack result, boolean simulate) {
                    if (!simulate) {
                        updateBlockState();
                        m_6596_();
                        f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
                    }
                    return result;
                }
            });
        }
    }
    
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating lets holders of the optional drop the handler once the block entity is
        // removed.
        lazyItemHandler.invalidate();
    }
    
    @Override
    public @Nullable Packet<ClientGamePacketListener> m_58483_() {
        // The packet's contents come from m_5995_ below.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
    
    @Override
    public CompoundTag m_5995_() {
        // Adds the full save data, including Items, so the client has the stack it needs for
        // particles and rendering.
        CompoundTag tag = super.m_5995_();
        m_183515_(tag);
        return tag;
    }
    
    @Override
    protected void m_183515_(@NotNull CompoundTag pTag) {
        super.m_183515_(pTag);
        
        // Only slot 0 is written, tagged "Slot" 0. An empty stack gives an empty list, which
        // m_142466_ reads back as an empty slot.
        ListTag listtag = new ListTag();
        ItemStack itemstack = items.m_8020_(0);
        if (!itemstack.m_41619_()) {
            CompoundTag compoundtag = new CompoundTag();
            compoundtag.m_128344_("Slot", (byte)0);
            listtag.add(itemstack.m_41739_(compoundtag));
        }
        
        pTag.m_128365_("Items", listtag);
        pTag.m_128405_("MobSpawnTick", mobSpawnTick);
        pTag.m_128405_("MobSpawnDelay", mobSpawnDelay);
    }
    
    @Override
    public void m_142466_(@NotNull CompoundTag pTag) {
        super.m_142466_(pTag);
        
        // The first entry of the list is read and its "Slot" byte is ignored.
        ListTag listtag = pTag.m_128437_("Items", 10);
        if (listtag.size() > 0) {
            CompoundTag compoundtag = listtag.m_128728_(0);
            items.m_6836_(0, ItemStack.m_41712_(compoundtag));
        } else {
            items.m_6836_(0, ItemStack.f_41583_);
        }
        
        // Cleared so the next render shows the newly loaded stack rather than the old cached
        // entity.
        cachedItemEntity = null;
        mobSpawnTick = pTag.m_128451_("MobSpawnTick");
        mobSpawnDelay = pTag.m_128451_("MobSpawnDelay");
    }
}
