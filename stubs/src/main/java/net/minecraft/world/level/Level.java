// Stand-in for Minecraft 1.20.1 (net.minecraft): a world: block states by position (air by default), block
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public abstract class Level implements LevelReader {
    private static final ResourceKey<Biome> DEFAULT_BIOME =
            ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("minecraft", "plains"));

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();

    private final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, ResourceKey<Biome>> biomes = new HashMap<>();
    private final StructureManager structureManager = new StructureManager();
    @Nullable
    private Level clientMirror;
    @Nullable
    private RecipeManager recipeManager;

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blockStates.get(pos);
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /**
     * Flag bit 1 (neighbour updates) is ignored and the new state's onPlace is never run, unlike
     * Minecraft; a client mirror, if set, gets the same change at once.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos key = pos;
        BlockState old = m_8055_(key);
        if (old == state) {
            return false;
        }
        if (state.m_60795_()) {
            blockStates.remove(key);
        } else {
            blockStates.put(key, state);
        }
        old.m_60734_().m_6810_(old, this, key, state, false);
        if (state.m_155947_()) {
            BlockEntity existing = blockEntities.get(key);
            if (existing != null && existing.m_58903_().m_155262_(state)) {
                existing.m_155250_(state);
            } else {
                if (existing != null) {
                    m_46747_(key);
                }
                BlockEntity created = ((EntityBlock) state.m_60734_()).m_142194_(key, state);
                if (created != null) {
                    addBlockEntity(created);
                }
            }
        }
        if (clientMirror != null) {
            clientMirror.m_7731_(key, state, flags);
        }
        if ((flags & 2) != 0) {
            m_7260_(key, old, state, flags);
        }
        return true;
    }

    private void addBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.m_58899_();
        blockEntity.m_142339_(this);
        blockEntity.m_6339_();
        blockEntities.put(pos, blockEntity);
        blockEntity.onLoad();
    }

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) {
            removed.m_7651_();
        }
    }

    /**
     * Copies the server block entity's update data straight into the mirror's block entity instead
     * of sending packets, and when the update packet is null it still copies the full update tag,
     * which Minecraft would not send.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (f_46443_ || clientMirror == null) {
            return;
        }
        BlockEntity serverBlockEntity = m_7702_(pos);
        BlockEntity clientBlockEntity = clientMirror.m_7702_(pos);
        if (serverBlockEntity == null || clientBlockEntity == null) {
            return;
        }
        Packet<ClientGamePacketListener> packet = serverBlockEntity.m_58483_();
        if (packet instanceof ClientboundBlockEntityDataPacket dataPacket) {
            CompoundTag data = dataPacket.sendThroughBuffer().getTag();
            if (data != null) {
                clientBlockEntity.handleUpdateTag(data);
            }
        } else if (packet == null) {
            clientBlockEntity.handleUpdateTag(serverBlockEntity.m_5995_().m_6426_());
        }
    }

    public void setClientMirror(@Nullable Level clientLevel) {
        this.clientMirror = clientLevel;
        if (clientLevel != null) {
            if (clientLevel.recipeManager == null) {
                clientLevel.recipeManager = this.m_7465_();
            }
            for (Map.Entry<BlockPos, BlockState> entry : new ArrayList<>(blockStates.entrySet())) {
                clientLevel.m_7731_(entry.getKey(), entry.getValue(), 0);
                m_7260_(entry.getKey(), entry.getValue(), entry.getValue(), 2);
            }
        }
    }

    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || entities.contains(entity)) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public List<Entity> entities() {
        List<Entity> present = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.m_213877_()) {
                present.add(entity);
            }
        }
        return Collections.unmodifiableList(present);
    }

    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player player && !player.m_213877_()) {
                players.add(player);
            }
        }
        return players;
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    /**
     * Does nothing in this stub, whereas a Minecraft level plays or broadcasts the sound.
     */
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /**
     * Null unless assigned, which only setClientMirror does for a mirror; Minecraft's levels
     * always have a recipe manager.
     */
    public RecipeManager m_7465_() {
        return recipeManager;
    }

    /**
     * Biomes are kept per exact block position with plains as default, unlike Minecraft, which
     * stores them per 4×4×4 cell.
     */
    public Holder<Biome> m_204166_(BlockPos pos) {
        ResourceKey<Biome> key = biomes.getOrDefault(pos, DEFAULT_BIOME);
        return Holder.Reference.forKey(key);
    }

    public void setBiome(BlockPos pos, ResourceKey<Biome> biome) {
        biomes.put(pos, biome);
    }

    public StructureManager m_215010_() {
        return structureManager;
    }

    public void tick() {
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            if (blockEntity.m_58901_() || blockEntities.get(blockEntity.m_58899_()) != blockEntity) {
                continue;
            }
            tickBlockEntity(blockEntity);
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_()) {
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::m_213877_);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void tickBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.m_58899_();
        BlockState state = m_8055_(pos);
        if (!(state.m_60734_() instanceof EntityBlock entityBlock)) {
            return;
        }
        BlockEntityTicker ticker = entityBlock.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType) blockEntity.m_58903_());
        if (ticker != null) {
            ticker.m_155252_(this, pos, state, blockEntity);
        }
    }
}
