// Stand-in for Minecraft 1.20.1 (net.minecraft): why a mob spawned.
package net.minecraft.world.entity;

/**
 * Only NATURAL here; Minecraft has many more.
 */
public enum MobSpawnType {
    NATURAL
}
