/*
 * Each provider owns one PlayerProgression and exposes it through a single LazyOptional, for the
 * PLAYER_PROGRESSION capability only. Saving and loading delegate to the progression's own NBT
 * methods, so its fields round-trip through one CompoundTag.
 */
package fr.lorrolio.ancestralmod.rpg;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Attached to every player by ModEvents; hands out one PlayerProgression and saves it with the
 * player.
 */
public class PlayerProgressionProvider implements ICapabilitySerializable<CompoundTag> {
    public static final Capability<PlayerProgression> PLAYER_PROGRESSION = CapabilityManager.get(new CapabilityToken<>() { });

    private final PlayerProgression progression = new PlayerProgression();
    /**
     * The same optional is returned on every query, so all callers share this one progression.
     */
    private final LazyOptional<PlayerProgression> optional = LazyOptional.of(() -> progression);

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        return cap == PLAYER_PROGRESSION ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        progression.saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Loads into the existing object instead of replacing it, so optionals already handed out
        // see the loaded data.
        progression.loadNBTData(nbt);
    }
}
