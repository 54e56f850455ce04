// Stand-in for Forge 47: events about a mob spawning; FinalizeSpawn comes before a natural spawn's own setup, skipped when cancelled.
package net.minecraftforge.event.entity.living;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;

import org.jetbrains.annotations.Nullable;

public class MobSpawnEvent extends LivingEvent {
    private final Mob mob;
    private final ServerLevel level;

    /**
     * The coordinates are dropped, while Forge's event keeps them behind getX, getY and getZ.
     */
    protected MobSpawnEvent(Mob mob, ServerLevel level, double x, double y, double z) {
        super(mob);
        this.mob = mob;
        this.level = level;
    }

    @Override
    public Mob getEntity() {
        return mob;
    }

    public ServerLevel getLevel() {
        return level;
    }

    /**
     * Lacks Forge's setters, setSpawnCancelled among them, so listeners can only read these
     * values.
     */
    public static class FinalizeSpawn extends MobSpawnEvent {
        private final DifficultyInstance difficulty;
        private final MobSpawnType spawnType;
        @Nullable
        private final SpawnGroupData spawnData;
        @Nullable
        private final CompoundTag spawnTag;

        public FinalizeSpawn(Mob mob, ServerLevel level, double x, double y, double z, DifficultyInstance difficulty,
                MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag spawnTag) {
            super(mob, level, x, y, z);
            this.difficulty = difficulty;
            this.spawnType = spawnType;
            this.spawnData = spawnData;
            this.spawnTag = spawnTag;
        }

        public DifficultyInstance getDifficulty() {
            return difficulty;
        }

        public MobSpawnType getSpawnType() {
            return spawnType;
        }

        @Nullable
        public SpawnGroupData getSpawnData() {
            return spawnData;
        }

        @Nullable
        public CompoundTag getSpawnTag() {
            return spawnTag;
        }
    }
}
