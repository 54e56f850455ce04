// Stand-in for Forge 47: events about a mob spawning; FinalizeSpawn is posted when a natural spawn is finalized.
package net.minecraftforge.event.entity.living;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;

public class MobSpawnEvent extends LivingEvent {
    private final Mob mob;

    protected MobSpawnEvent(Mob mob, ServerLevel level, double x, double y, double z) {
        super(mob);
        this.mob = mob;
    }

    @Override
    public Mob getEntity() {
        return mob;
    }

    public static class FinalizeSpawn extends MobSpawnEvent {
        public FinalizeSpawn(Mob mob, ServerLevel level, double x, double y, double z) {
            super(mob, level, x, y, z);
        }
    }
}
